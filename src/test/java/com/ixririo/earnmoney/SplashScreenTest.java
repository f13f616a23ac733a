/*
 * Checks where SplashScreen goes next. With no saved email it opens RegisterActivity. With a saved
 * email it opens MainActivity and copies the user's Earned value from the server into the local
 * Cash.
 */
package com.ixririo.earnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashScreenTest extends AppTest {

	private static String nextScreen(SplashScreen splash) throws Exception {
		// The next screen starts asynchronously, so this polls; peek leaves the intent in place
		// for the read below.
		waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void firstStartOpensRegister() throws Exception {
		assertEquals(RegisterActivity.class.getName(), nextScreen(Robolectric.setupActivity(SplashScreen.class)));
	}

	@Test
	public void registeredUserGetsEarnedFromServerAndOpensMain() throws Exception {
		String email = saveUser("0.75");
		prefs().edit().putString("Email", email).commit();
		assertEquals(MainActivity.class.getName(), nextScreen(Robolectric.setupActivity(SplashScreen.class)));
		waitUntil(() -> prefs().getFloat("Cash", 0) == 0.75f);
	}
}
