/* Stand-in for Google Mobile Ads, which no registry here serves (ad services are not rebuilt). A full screen placeholder; a tap is the user leaving the app through the ad, back closes it. */
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class InterstitialAd implements View.OnClickListener, DialogInterface.OnDismissListener {

	private Context context;
	private AdListener listener = new AdListener();

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Reports loaded at once here; real interstitials load asynchronously.
	 */
	public void loadAd(AdRequest request) {
		listener.onAdLoaded();
	}

	public void show() {
		TextView ad = new TextView(context);
		ad.setText("Ad");
		ad.setTextSize(48);
		ad.setGravity(Gravity.CENTER);
		ad.setBackgroundColor(0xFFFFE082);
		ad.setOnClickListener(this);
		Dialog dialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
		dialog.setContentView(ad);
		dialog.setOnDismissListener(this);
		dialog.show();
		listener.onAdOpened();
	}

	@Override
	public void onClick(View v) {
		listener.onAdLeftApplication();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		listener.onAdClosed();
	}
}
