package com.ixririo.earnmoney;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.Calendar;
import java.util.List;

@SuppressWarnings("deprecation")
public class RegisterActivity extends Activity implements View.OnClickListener{

	
	Fragment fragment = null;	
	public String isBackPressed = "no";	
	String[] titles = { "Home","Home","About Us","Share"};
    static int color = 0xff424242;
	PendingIntent pendingIntent;
	public AlarmManager alarmManager;
	Intent alarmIntent;
	public String fromNotif = "no";
	LayoutInflater inflater;
	ConnectionDetector detect;	
	Button btnStart;
	EditText etEmail;
	AlertDialog alert ;
	SharedPreferences prefs;
	SharedPreferences.Editor edit;
	 static Rect rect;
	 static Bitmap output;
	 static Canvas canvas;
	 static Paint paint;
	 static float roundPx;
	 static RectF rectF;
	 Bitmap bitmap,circularBitmap; 
	 ImageView circularImageView;
	AdView mview;
	private ActionBarDrawerToggle mDrawerToggle;
	private CharSequence mDrawerTitle;
	private CharSequence mTitle; 
	private DrawerLayout mDrawerLayout;
	FragmentManager fragmentManager;
	List<NavigationItemObject> navItems;
	View listHeaderView;
	AlertDialog.Builder dialog;
	ProgressDialog pd;
	private ListView mDrawerList;
	private Toolbar topToolBar;
	
	 protected void onCreate(Bundle savedInstanceState) {
	       super.onCreate(savedInstanceState);
	       setContentView(R.layout.register_user);
	       etEmail = (EditText) findViewById(R.id.etEmail);
	       btnStart = (Button) findViewById(R.id.btnStart);
	       btnStart.setOnClickListener(this);
	        
	       prefs = getSharedPreferences("CA", MODE_PRIVATE);
	       edit = prefs.edit();
	       detect = new ConnectionDetector(this);
	      
	 }
	@Override
	public void onClick(View v) {
	   switch(v.getId())
	   {
	       case R.id.btnStart : 
	    	   if(etEmail.getText().toString().trim().equals(""))
	    	   {
	    		   Toast.makeText(getApplicationContext(), "Please provide Email above.", Toast.LENGTH_SHORT).show();
	    	   }else{
	    		   if(detect.isConnectingToInternet()) {
				    	  
		            	new UpdatePostOnParseTask().execute();
		            	btnStart.setEnabled(false);
				      }else if (!detect.isConnectingToInternet()) {
							alert = detect.netwokErrorDialog(this);
							alert.show();
				   }
	    	   }
	            break;
	   }
	}
	
	private class UpdatePostOnParseTask extends AsyncTask{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //progress dialog
            pd = new ProgressDialog(RegisterActivity.this);
            pd.setMessage(Html.fromHtml("<b>Please Wait..</b>"));
            pd.setIndeterminate(true);
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected String doInBackground(Object... objects) {
            ParseObject userObject = new ParseObject("UserRegistered");
            userObject.put("UserId", String.valueOf(Calendar.getInstance().getTimeInMillis()));
            userObject.put("Email", etEmail.getText().toString().trim());
            userObject.put("CreatedOn", Calendar.getInstance().getTime().toString());
            userObject.put("Earned", "0");
            try {
                userObject.save();
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }

            return "yes";
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            pd.dismiss();
            if(o!=null){
                Toast.makeText(getApplicationContext(), "Registered Successfully!!", Toast.LENGTH_SHORT).show();
                edit.putFloat("Cash", (float) 0.005);
                edit.putString("Email", etEmail.getText().toString().trim());
                edit.commit();
                Intent signup = new Intent(RegisterActivity.this,
						MainActivity.class);
				startActivity(signup);
			}else{
				btnStart.setEnabled(true);
				Toast.makeText(getApplicationContext(), "Registration failed, please try again.", Toast.LENGTH_SHORT).show();
			}
        }
    }
}
