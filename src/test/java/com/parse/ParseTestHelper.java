package com.parse;

/** Robolectric starts the Application (and so Parse.initialize) for every test, while Parse's static state stays. */
public class ParseTestHelper {

	public static void reset() {
		Parse.eventuallyQueue = null;
		Parse.destroy();
	}
}
