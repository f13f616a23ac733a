/*
 * Reports whether the device has a connected active network, and builds the dialog shown when it
 * has none. The Context given to the constructor is kept and used for each later check.
 */
package com.ixririo.earnmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {

	private Context context;

	public ConnectionDetector(Context context) {
		this.context = context;
	}

	public boolean isConnectingToInternet() {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// No active network gives null, which counts as offline.
		return info != null && info.isConnected();
	}

	public AlertDialog netwokErrorDialog(Activity activity) {
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.no_internet_title)
				.setMessage(R.string.no_internet)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
