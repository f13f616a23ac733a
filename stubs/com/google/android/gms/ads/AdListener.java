/*
 * Stand-in for Google Mobile Ads' AdListener: no registry here serves the SDK and ad services
 * are not rebuilt. The app overrides the callbacks it needs.
 */
package com.google.android.gms.ads;

public class AdListener {

	public void onAdLoaded() {
	}

	public void onAdOpened() {
	}

	public void onAdLeftApplication() {
	}

	public void onAdClosed() {
	}
}
