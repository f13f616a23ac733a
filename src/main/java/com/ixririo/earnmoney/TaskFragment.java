package com.ixririo.earnmoney;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.SaveCallback;

public class TaskFragment extends Fragment implements View.OnClickListener {

	View view;
	Button btnEarn1, btnEarn2, btnEarn3;
	Button btnEarn4, btnEarn5, btnShare, btnLikeFB;
	Button btnOK, btnCancel;
	float totalMoney;
	AlertDialog alert;
	SharedPreferences prefs;
	SharedPreferences.Editor edit;
	TextView tvEarningVal;
	AdRequest request;
	AdRequest request2;
	AdView mview1, mview2, mview3, mview4;
	InterstitialAd interstitial;
	float val=-1;
	 float val1 = (float) 0.002;
	 float val2 = (float) 0.002;
	 float val3 = (float) 0.003;
	 float val4 = (float) 0.002;
	 float val5 = (float) 0.003;
	 Boolean isInterestialAdLeftApplication = false;
	 Boolean isBannerAdLeftApplication = false;
	 String RateUsEarningAdded,FbLikeEarningAdded;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_task, container, false);
		prefs = getActivity().getSharedPreferences("CA", Context.MODE_PRIVATE);
		edit = prefs.edit();
		((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu);
		Toolbar top = (Toolbar) getActivity().findViewById(R.id.toolbar);
		tvEarningVal = (TextView) top.findViewById(R.id.tvEarningVal);
		totalMoney = prefs.getFloat("Cash", 0);
		RateUsEarningAdded = prefs.getString("RateUsEarningAdded","");
		FbLikeEarningAdded = prefs.getString("FbLikeEarningAdded","");
		tvEarningVal.setText(String.valueOf(totalMoney) + " $");

		btnEarn1 = (Button) view.findViewById(R.id.btnEarn1);
		btnEarn1.setOnClickListener(this);

		btnEarn2 = (Button) view.findViewById(R.id.btnEarn2);
		btnEarn2.setOnClickListener(this);

		btnEarn3 = (Button) view.findViewById(R.id.btnEarn3);
		btnEarn3.setOnClickListener(this);

		btnEarn4 = (Button) view.findViewById(R.id.btnEarn4);
		btnEarn4.setOnClickListener(this);

		btnEarn5 = (Button) view.findViewById(R.id.btnEarn5);
		btnEarn5.setOnClickListener(this);

		btnShare = (Button) view.findViewById(R.id.btnShare);
		btnShare.setOnClickListener(this);

		btnLikeFB = (Button) view.findViewById(R.id.btnLikeFB);
		btnLikeFB.setOnClickListener(this);
		
		mview1 = (AdView) view.findViewById(R.id.adView1);
		mview2 = (AdView) view.findViewById(R.id.adView2);
		request = new AdRequest.Builder().build();
		mview1.loadAd(request);
		mview2.loadAd(request);
		mview1.setAdListener(new AdListener() {
		    @Override
		    public void onAdLoaded() {
		        // Code to be executed when an ad finishes loading.
		    	super.onAdLoaded();
		    }

		    @Override
		    public void onAdOpened() {
		        // Code to be executed when an ad opens an overlay that
		        // covers the screen.
		    }

		    @Override
		    public void onAdLeftApplication() {
		        // Code to be executed when the user has left the app.
		    	super.onAdLeftApplication();
		    	isBannerAdLeftApplication = true;
		    	val = 7;
				if(val==7){
					Toast.makeText(getActivity(), "Congratulations. You got 0.002 $", Toast.LENGTH_SHORT).show();
				}
		    }

		    @Override
		    public void onAdClosed() {
		        // Code to be executed when when the user is about to return
		        // to the app after tapping on an ad.
		    }
		});
		mview2.setAdListener(new AdListener() {
		    @Override
		    public void onAdLoaded() {
		        // Code to be executed when an ad finishes loading.
		    	super.onAdLoaded();
		    }

		    @Override
		    public void onAdOpened() {
		        // Code to be executed when an ad opens an overlay that
		        // covers the screen.
		    }

		    @Override
		    public void onAdLeftApplication() {
		        // Code to be executed when the user has left the app.
		    	super.onAdLeftApplication();
		    	isBannerAdLeftApplication = true;
		    	val = 8;
				if(val==8){
					Toast.makeText(getActivity(), "Congratulations. You got 0.002 $", Toast.LENGTH_SHORT).show();
				}
		    }

		    @Override
		    public void onAdClosed() {
		        // Code to be executed when when the user is about to return
		        // to the app after tapping on an ad.
		    }
		});
		if(RateUsEarningAdded.equals("")){
			showRateUsPopup();
			}
		setRetainInstance(true);
		return view;
	}

	public void showAd() {
		interstitial = new InterstitialAd(getActivity());
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				interstitial.show();
			}

			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
				isInterestialAdLeftApplication = true;
			}
		});
		request2 = new AdRequest.Builder().build();
		interstitial.loadAd(request2);
	}

	public void showAlertDialog() {
		final CharSequence[] items = { "ON", "OFF" };

		AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
		dialog.setTitle("Set Daily Reminder:");
		dialog.setSingleChoiceItems(items, 0, null).setPositiveButton("OK",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btnEarn1 : val = 1; showAd();
			break;
		case R.id.btnEarn2 : val = 2; showAd();
			break;
		case R.id.btnEarn3 : val = 3; showAd();
			break;
		case R.id.btnEarn4 : val = 4; showAd();
			break;
		case R.id.btnEarn5 : val = 5; showAd();
			break;
		case R.id.btnOK:	
			val=9;
			alert.dismiss();
			Uri rateUsUri = Uri.parse("https://play.google.com/store/apps/details?id=com.ixririo.earnmoney");
            Intent rateUsIntent = new Intent(Intent.ACTION_VIEW, rateUsUri);
            startActivity(rateUsIntent);
			break;
		case R.id.btnCancel :alert.dismiss(); 
			break;
		case R.id.btnShare :
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			String shareBody = "Hi. Check out this amazing app to earn money by doing simple & easy tasks.Get from here:\nhttps://play.google.com/store/apps/details?id=com.ixririo.earnmoney";
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Earn Money Fast");
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);

			startActivity(Intent.createChooser(sharingIntent, "Share via"));
			val = 6;
								break;	
		case R.id.btnLikeFB :
			FbLikeEarningAdded = prefs.getString("FbLikeEarningAdded", "");
			Intent facebookAppIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("fb://page/100000000000000"));
			facebookAppIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			startActivity(facebookAppIntent);
			val = 10;
								break;
		case R.id.adView1 : 
								val=7;									
								break;
		case R.id.adView2 :	val=8;	
								break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		
		ParseQuery<ParseObject> query = ParseQuery.getQuery("UserRegistered");
		String email = prefs.getString("Email", "");
		if(!email.equals("")){
		query.whereEqualTo("Email", email);
		query.getFirstInBackground(new GetCallback<ParseObject>() {
			public void done(ParseObject parseObject, ParseException e1) {
		if(parseObject != null){
		parseObject.put("Earned", String.valueOf(totalMoney));
		parseObject.saveInBackground(new SaveCallback() {
			public void done(ParseException e) {
				if (e == null) {
					Log.e("appdev", "updated in DB");
				} else {
					Log.e("appdev", "updating failed in DB");
				}
			}
		});
		}
			}
		});
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		
			if(val==1 && isInterestialAdLeftApplication){
					totalMoney = (float) (totalMoney + 0.002);
					edit.putFloat("Cash", totalMoney);
					edit.commit();
					tvEarningVal.setText(String.valueOf(totalMoney)+" $");
					Log.e("appdev", "paisa mil gia by button1..");
			}else if(val==2 && isInterestialAdLeftApplication){
				totalMoney = (float) (totalMoney + 0.002);
				edit.putFloat("Cash", totalMoney);
				edit.commit();
				tvEarningVal.setText(String.valueOf(totalMoney)+" $");
			}else if(val==3 && isInterestialAdLeftApplication){
				totalMoney = (float) (totalMoney + 0.003);
				edit.putFloat("Cash", totalMoney);
				edit.commit();
				tvEarningVal.setText(String.valueOf(totalMoney)+" $");
			}else if(val==4 && isInterestialAdLeftApplication){
				totalMoney = (float) (totalMoney + 0.002);
				edit.putFloat("Cash", totalMoney);
				edit.commit();
				tvEarningVal.setText(String.valueOf(totalMoney)+" $");
			}else if(val==5 && isInterestialAdLeftApplication){
				totalMoney = (float) (totalMoney + 0.003);
				edit.putFloat("Cash", totalMoney);
				edit.commit();
				tvEarningVal.setText(String.valueOf(totalMoney)+" $");
			}else if(val==6){   /*share ...*/
				totalMoney = (float) (totalMoney + 0.001);
				edit.putFloat("Cash", totalMoney);
				edit.commit();
				tvEarningVal.setText(String.valueOf(totalMoney)+" $");
			}else if((val==7 || (val==8&&isBannerAdLeftApplication))){									
					totalMoney = (float) (totalMoney + 0.002);
					edit.putFloat("Cash", totalMoney);
					edit.commit();
					tvEarningVal.setText(String.valueOf(totalMoney)+" $");				
				}else if(val==9){
					totalMoney = (float) (totalMoney + 0.25);
					edit.putFloat("Cash", totalMoney);
					edit.putString("RateUsEarningAdded","yes");
					edit.commit();
					tvEarningVal.setText(String.valueOf(totalMoney)+" $");
				}else if(val==10 && FbLikeEarningAdded.equals("")){
					totalMoney = (float) (totalMoney + 0.005);
					edit.putFloat("Cash", totalMoney);
					edit.putString("FbLikeEarningAdded","yes");
					edit.commit();
					tvEarningVal.setText(String.valueOf(totalMoney)+" $");
				}
				val=-1;
				isInterestialAdLeftApplication = false;
				isBannerAdLeftApplication = false;
	
	}

	public void showRateUsPopup() {
		
		alert = new AlertDialog.Builder(getActivity()).create();
		final View convertView = getActivity().getLayoutInflater()
				.inflate(R.layout.custom, null);
		alert.setView(convertView);
		alert.setCancelable(false);
		btnOK = (Button) convertView.findViewById(R.id.btnOK);
		btnOK.setOnClickListener(this);
		btnCancel = (Button) convertView.findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(this);
		alert.show();
	}
}
