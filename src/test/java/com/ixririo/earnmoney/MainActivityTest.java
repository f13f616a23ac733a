/*
 * Checks MainActivity's drawer and the My Earning screen. On start, the tasks fragment shows the
 * saved cash; the home button opens the drawer; the second drawer row switches to
 * MyEarningFragment. The three withdrawal buttons answer with toasts that depend on the cash.
 */
package com.ixririo.earnmoney;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends AppTest {

	private static MainActivity showMyEarning(MainActivity activity) {
		((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(null, 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void showsTasksWithCashAndDrawerSwitchesToMyEarning() {
		MainActivity activity = startMain(0.5f, "yes").get();
		assertEquals("0.5 $", ((TextView) activity.findViewById(R.id.tvEarningVal)).getText().toString());
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof TaskFragment);

		activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		// The drawer opens by animation, so the clock is advanced a second and computeScroll is
		// called to let it reach the open state before the check.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
		drawer.computeScroll();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(drawer.isDrawerOpen(activity.findViewById(R.id.left_drawer)));
		assertTrue(showMyEarning(activity).getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MyEarningFragment);
	}

	private static List<String> myEarningToasts(float cash) {
		// Collects, on the same activity, the toast of each button in order: recharge, gift,
		// PayPal.
		MainActivity activity = showMyEarning(startMain(cash, "yes").get());
		List<String> toasts = new ArrayList<String>();
		for (int id : new int[] {R.id.btnRecharge, R.id.btnGift, R.id.btnPaypal}) {
			activity.findViewById(id).performClick();
			toasts.add(ShadowToast.getTextOfLatestToast());
		}
		return toasts;
	}

	@Test
	public void myEarningWithdrawsFromOneDollar() {
		// Cash 0.999 gets the earn-more message and 1.0 gets the withdraw one, so the cutoff lies
		// above 0.999 and at or below 1.0.
		assertEquals(asList("Please Earn atleast 5.0$ to get Free Mobile Recharge. ",
				"Please Earn atleast 5.0$ to Get Gift Card. ",
				"Please Earn atleast 5.0$ to get Money by Paypal. "), myEarningToasts(0.999f));
		String withdraw = "Please email us at withdraw@payouts.example for your payment withdraw processing. Thanks.";
		assertEquals(asList(withdraw, withdraw, withdraw), myEarningToasts(1.0f));
	}
}
