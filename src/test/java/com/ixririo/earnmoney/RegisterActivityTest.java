/*
 * Drives RegisterActivity by typing an email and tapping start, then checks what each outcome
 * leaves behind: the toast, the saved preferences, the next activity and the UserRegistered row on
 * the server. The tests cover a successful registration, a blank email, no network, and a server
 * that refuses the app.
 */
package com.ixririo.earnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends AppTest {

	private static RegisterActivity register(String email) {
		RegisterActivity activity = Robolectric.setupActivity(RegisterActivity.class);
		((EditText) activity.findViewById(R.id.etEmail)).setText(email);
		activity.findViewById(R.id.btnStart).performClick();
		return activity;
	}

	@Test
	public void registersOnServerAndOpensMain() throws Exception {
		// A fresh email each run ensures the server lookup at the end finds only this run's row.
		String email = "new" + System.nanoTime() + "@example.com";
		RegisterActivity activity = register(email);
		waitUntil(() -> "Registered Successfully!!".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(email, prefs().getString("Email", ""));
		// A new user starts with 0.005 cash locally, while the server row records Earned as "0".
		assertEquals(0.005f, prefs().getFloat("Cash", 0), 0);
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals("0", serverObject(email).getString("Earned"));
	}

	@Test
	public void emptyEmailOrNoNetworkSavesNothing() throws Exception {
		RegisterActivity activity = register(" ");
		assertEquals("Please provide Email above.", ShadowToast.getTextOfLatestToast());

		// With no active network info the app counts as offline, so this registration must stop at
		// the error dialog.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		String email = "offline" + System.nanoTime() + "@example.com";
		activity = register(email);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// Gives any background save time to happen before checking that none did.
		Thread.sleep(1000);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(prefs().contains("Email"));
		assertNull(serverObject(email));
	}

	@Test
	public void refusedRegistrationStaysOnRegister() throws Exception {
		useServer("http://localhost:1337/parse/");
		RegisterActivity activity = register("refused@example.com");
		// The start button being enabled again marks the end of the failed attempt; polling on it
		// keeps the looper running until then.
		waitUntil(() -> activity.findViewById(R.id.btnStart).isEnabled());
		assertEquals("Registration failed, please try again.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(prefs().contains("Email"));
	}
}
