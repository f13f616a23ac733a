package com.ixririo.earnmoney;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

public class SplashScreen extends AppCompatActivity{

	private Thread SplashThread;

	Animation animFadeInCoverImg, animFadeInText;
	ImageView ivCover, ivFooter;
	TextView tvTitle, tvLoading;
	SharedPreferences prefs;
	SharedPreferences.Editor edit;
	String email;
	ProgressDialog pd;
	
	@Override
	protected void onCreate(Bundle bundle) {		
		super.onCreate(bundle);
		setContentView(R.layout.splashscreen);		
		prefs = getSharedPreferences("CA", MODE_PRIVATE);
		edit = prefs.edit();
		email = prefs.getString("Email", "");

		// Set thread with 4 seconds waiting
		SplashThread = new Thread() {
			@Override
			public void run() {
				try {
					synchronized (this) {
						wait(4000);
					}
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}

				finish();

				if (email.equals("")) {
					Intent signup = new Intent(SplashScreen.this,
							RegisterActivity.class);
					startActivity(signup);
				} else {
					new UpdatePostOnParseTask().execute();
					Intent signup = new Intent(SplashScreen.this,
							MainActivity.class);
					startActivity(signup);
				}
			}
		};

		SplashThread.start();

		
	}

	@Override
	protected void onResume() {
		super.onResume();	
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	private class UpdatePostOnParseTask extends AsyncTask{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object... objects) {
        	String earned = null;
            ParseQuery<ParseObject> query = ParseQuery.getQuery("UserRegistered");
            if(!email.equals("")){
            query.whereEqualTo("Email", email);
            try {
                earned = query.getFirst().getString("Earned");
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            if(earned != null){
            edit.putFloat("Cash", Float.parseFloat(earned));
            edit.commit();
            }
            }
            return earned;
        }
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
        }
    }
}
