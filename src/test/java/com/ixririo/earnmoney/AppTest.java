/*
 * Shared base for the app's Robolectric tests. It resets Parse after each test, seeds the app's
 * "CA" preferences, starts MainActivity, and reads or writes UserRegistered rows on the Parse
 * server. Tests that wait on server work call waitUntil, which keeps the main looper running so
 * that callbacks posted to it are delivered.
 */
package com.ixririo.earnmoney;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.parse.Parse;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseTestHelper;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.Callable;

/** Tests run against the Parse server that backend.sh starts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@After
	public void resetParse() {
		ParseTestHelper.reset();
	}

	/** A server that refuses the app or is not there. */
	static void useServer(String url) {
		ParseTestHelper.reset();
		// Reinitializes Parse for the rest of the test with the given URL and the app id "none",
		// after resetting the state left by the Application's own initialize.
		Parse.initialize(new Parse.Configuration.Builder(RuntimeEnvironment.getApplication()).applicationId("none").server(url).build());
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("CA", Context.MODE_PRIVATE);
	}

	static ActivityController<MainActivity> startMain(float cash, String rateUsEarningAdded) {
		// commit writes synchronously, so the values are in place before the activity reads them
		// during setup.
		prefs().edit().putFloat("Cash", cash).putString("RateUsEarningAdded", rateUsEarningAdded).commit();
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	static String saveUser(String earned) throws ParseException {
		// nanoTime makes each email unique, so rows left by earlier runs or tests on the same
		// server do not match.
		String email = "user" + System.nanoTime() + "@example.com";
		ParseObject user = new ParseObject("UserRegistered");
		user.put("Email", email);
		user.put("Earned", earned);
		user.save();
		return email;
	}

	static ParseObject serverObject(String email) throws ParseException {
		List<ParseObject> found = ParseQuery.getQuery("UserRegistered").whereEqualTo("Email", email).find();
		// Null when no row has that email; when several rows match, the first one the query
		// returns.
		return found.isEmpty() ? null : found.get(0);
	}

	static void waitUntil(Callable<Boolean> done) throws Exception {
		// Polls up to 100 times, about 10 seconds in all. Each round runs pending main-looper
		// work, then sleeps 100 ms so background threads can progress; the final assert fails the
		// test if the condition never held.
		for (int i = 0; i < 100 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		assertTrue(done.call());
	}
}
