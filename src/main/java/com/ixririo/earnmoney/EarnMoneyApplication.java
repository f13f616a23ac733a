/*
 * Points the Parse client at the app id and server URL from string resources when the process
 * starts, before any activity runs.
 */
package com.ixririo.earnmoney;

import android.app.Application;

import com.parse.Parse;

public class EarnMoneyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		Parse.initialize(new Parse.Configuration.Builder(this)
				.applicationId(getString(R.string.parse_app_id))
				.server(getString(R.string.parse_server_url))
				.build());
	}
}
