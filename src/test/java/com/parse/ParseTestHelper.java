package com.parse;

/** Each test's Application initializes Parse again; its static state must go first. */
public class ParseTestHelper {

	public static void reset() {
		Parse.getEventuallyQueue();
		Parse.eventuallyQueue = null;
		Parse.destroy();
	}
}
