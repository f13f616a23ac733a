/*
 * Checks the tasks screen's payouts. The tap helper presses a task, handles the ad dialog for the
 * two earn buttons, and brings the activity back through pause and resume. It then compares the
 * saved and shown cash with the expected sum. Further tests cover like and rate-us paying once,
 * the reminder choices, and onPause sending cash to the server without blocking.
 */
package com.ixririo.earnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TaskFragmentTest extends AppTest {

	private ActivityController<MainActivity> main;

	/** Taps the task, comes back to the app, and checks the cash that it pays. */
	private float tap(int id, float cash, double pays) {
		main.get().findViewById(id).performClick();
		// These two buttons show a full-screen ad dialog. Clicking its content before dismissing
		// is what pays; dismissing without a click pays nothing.
		if (id == R.id.btnEarn1 || id == R.id.btnEarn2) {
			Dialog interstitial = ShadowDialog.getLatestDialog();
			if (pays > 0) {
				((ViewGroup) interstitial.findViewById(android.R.id.content)).getChildAt(0).performClick();
			}
			interstitial.dismiss();
		}
		main.pause().resume();
		// The sum is taken in double and then narrowed to float; the label must equal
		// Float.toString of that value plus " $".
		float expected = (float) (cash + pays);
		assertEquals(expected, prefs().getFloat("Cash", 0), 0);
		assertEquals(expected + " $", ((TextView) main.get().findViewById(R.id.tvEarningVal)).getText().toString());
		return expected;
	}

	@Test
	public void payingTasksPayOnReturn() {
		main = startMain(0.005f, "yes");
		float cash = tap(R.id.btnEarn1, 0.005f, 0.002);
		cash = tap(R.id.btnEarn2, cash, 0);
		cash = tap(R.id.btnShare, cash, 0.001);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(main.get()).getNextStartedActivity().getAction());
		tap(R.id.adView1, cash, 0.002);
		assertEquals("Congratulations. You got 0.002 $", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void likeAndRateUsPayOnce() {
		// An empty RateUsEarningAdded makes the rate-us popup show on start; it is captured here
		// before later taps open other dialogs.
		main = startMain(0, "");
		Dialog popup = ShadowDialog.getLatestDialog();
		float cash = tap(R.id.btnLikeFB, 0, 0.005);
		// A second like pays nothing.
		tap(R.id.btnLikeFB, cash, 0);
		popup.findViewById(R.id.btnOK).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.ixririo.earnmoney",
				shadowOf(main.get()).getNextStartedActivity().getDataString());
		// Returning from the store page pays 0.25 once.
		main.pause().resume();
		assertEquals((float) (cash + 0.25), prefs().getFloat("Cash", 0), 0);
		int shown = ShadowDialog.getShownDialogs().size();
		// A new MainActivity after the reward must show no further dialog.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void reminderOffersOnAndOff() {
		main = startMain(0, "yes");
		((TaskFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.content_frame)).showAlertDialog();
		ListAdapter items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
		assertEquals("ON OFF", items.getItem(0) + " " + items.getItem(1));
	}

	@Test
	public void onPauseWritesEarnedToServer() throws Exception {
		String email = saveUser("0");
		prefs().edit().putString("Email", email).commit();
		main = startMain(0.125f, "yes");
		main.pause();
		waitUntil(() -> "0.125".equals(serverObject(email).getString("Earned")));
	}

	@Test
	public void onPauseDoesNotWaitForServer() {
		prefs().edit().putString("Email", "me@example.com").commit();
		main = startMain(0, "yes");
		// Switching to an unreachable port after start makes onPause's server write fail or stall,
		// which must not hold up pause for 5 s.
		useServer("http://localhost:1/");
		long start = System.currentTimeMillis();
		main.pause();
		assertTrue(System.currentTimeMillis() - start < 5000);
	}
}
