/*
 * Runs the app interactively under Robolectric. It restores saved preferences, launches the app's
 * launch activity, then reads one command per line from standard input, applies it to what is
 * showing and prints the resulting screen. A command is a view name to tap, name=text to type,
 * "away" or "back"; screens the app starts are opened through settle. At end of input the activity
 * is stopped and the preferences are saved for the next run.
 */
package com.ixririo.earnmoney;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

/**
 * The start (start.sh): Robolectric hosts the app as a phone does; see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	public static void main(String[] args) {
		// Exit status is 0 only when the test passes, so a calling script can tell failure apart.
		System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
	}

	private Context app = RuntimeEnvironment.getApplication();
	private ActivityController<? extends Activity> controller;
	private Activity activity;
	/**
	 * Counts the toasts already printed, so show prints only a newly shown one.
	 */
	private int toasts;

	@Test
	public void start() throws Exception {
		// Preferences persist across runs in appdata/CA.xml; they are copied into the app's data
		// directory before launch and back out after input ends.
		File prefs = new File(app.getDataDir(), "shared_prefs/CA.xml"), saved = new File("appdata/CA.xml");
		prefs.getParentFile().mkdirs();
		saved.getParentFile().mkdirs();
		if (saved.exists()) {
			Files.copy(saved.toPath(), prefs.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		// line starts empty, so the first pass only waits out startup and prints the first screen;
		// a null from readLine ends the loop.
		for (String line = ""; line != null; line = in.readLine()) {
			View[] roots = roots();
			// The limit of 2 keeps any later '=' in the typed text: "a=b=c" names view a and types
			// b=c.
			String[] touch = line.split("=", 2);
			// The lookup starts at roots[0], which is the dialog when one is showing, so commands
			// reach the dialog rather than the screen behind it.
			View view = line.isEmpty() ? null : walk(roots[0], touch[0]);
			if (line.equals("away")) {
				// Sends the activity to the background and back, which runs its pause and resume
				// code.
				controller.pause().stop().restart().start().resume();
			} else if (line.equals("back") && roots.length > 1) {
				ShadowDialog.getLatestDialog().cancel();
			} else if (line.equals("back")) {
				activity.onBackPressed();
			} else if (view instanceof TextView && touch.length == 2) {
				((TextView) view).setText(touch[1]);
			} else if (view != null && view.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) view.getParent();
				// List rows are clicked through their AdapterView, so the item listener fires.
				list.performItemClick(view, list.getPositionForView(view), 0);
			} else if (view != null) {
				view.performClick();
			} else if (!line.isEmpty()) {
				System.out.println("No view " + touch[0]);
			}
			// Startup gets 5 s to settle; each later command gets 2 s.
			settle(line.isEmpty() ? 5000 : 2000);
			show();
		}
		// Pausing and stopping runs the activity's leave-screen code, and the wait lets that work
		// finish before the preferences file is copied out.
		controller.pause().stop();
		settle(2000);
		if (prefs.exists()) {
			Files.copy(prefs.toPath(), saved.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	private void open(Intent intent) throws Exception {
		// The previous activity is paused and stopped but not finished; the new one receives the
		// intent that started it.
		if (controller != null) {
			controller.pause().stop();
		}
		controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		activity = controller.get();
	}

	/** Runs the app for a while, and opens the screens that it starts. */
	private void settle(int millis) throws Exception {
		for (int waited = 0; waited < millis; waited += 100) {
			// Each step advances the main looper's clock 100 ms and also sleeps 100 ms of real
			// time, so both posted delays and background threads move on.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Intent next = shadowOf(activity).getNextStartedActivity();
			// Only intents naming a component in this package are opened; others, such as a
			// chooser, are printed instead.
			if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
				open(next);
			} else if (next != null) {
				System.out.println("The app opens outside it: " + next.toUri(0));
			}
			Thread.sleep(100);
		}
	}

	private View[] roots() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		View screen = activity.getWindow().getDecorView();
		return dialog != null && dialog.isShowing() ? new View[] {dialog.getWindow().getDecorView(), screen} : new View[] {screen};
	}

	/** Finds the shown view with that id, text or description; with no name, prints each one with a text. */
	private View walk(View view, String name) {
		CharSequence text = view.getContentDescription();
		if (view instanceof TextView) {
			// A text view with no text is named by its hint instead.
			text = ((TextView) view).length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint();
		}
		// Ids above 0xFFFFFF carry a package byte, as resource ids do; smaller ones, such as
		// View.NO_ID, have no entry name to look up.
		String id = view.getId() > 0xFFFFFF ? view.getResources().getResourceEntryName(view.getId()) : null;
		if (!view.isShown()) {
			// A hidden view ends the search of its whole subtree.
			return null;
		} else if (name == null && text != null) {
			System.out.println(view.getClass().getSimpleName() + (id == null ? "" : " " + id) + ": " + text);
		} else if (name != null && (name.equals(id) || name.equals(String.valueOf(text)))) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = walk(((ViewGroup) view).getChildAt(i), name);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private void show() {
		shadowOf(Looper.getMainLooper()).idle();
		View[] roots = roots();
		System.out.println("== " + activity.getClass().getSimpleName());
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		}
		// Walks the roots backwards, so the screen prints before the dialog over it.
		for (int i = roots.length - 1; i >= 0; i--) {
			walk(roots[i], null);
		}
	}
}
