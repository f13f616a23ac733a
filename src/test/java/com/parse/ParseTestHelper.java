package com.parse;

/** Each test's Application initializes Parse again; its static state must go first. */
public class ParseTestHelper {

	public static void reset() {
		Parse.getEventuallyQueue(); // initialize() makes it in the background: make or wait for it first
		// Cleared so the next initialize makes its own queue.
		Parse.eventuallyQueue = null;
		Parse.destroy();
	}
}
