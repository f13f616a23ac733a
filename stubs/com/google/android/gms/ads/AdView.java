/* Stand-in for Google Mobile Ads, which no registry here serves (ad services are not rebuilt). A plain placeholder; a tap is the user leaving the app through the ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdView extends TextView implements View.OnClickListener {

	private AdListener listener = new AdListener();

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xFFFFE082);
		setGravity(Gravity.CENTER);
		setOnClickListener(this);
	}

	/**
	 * Reports loaded at once; real ads load asynchronously.
	 */
	public void loadAd(AdRequest request) {
		setText("Ad");
		listener.onAdLoaded();
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.onAdOpened();
		listener.onAdLeftApplication();
	}
}
