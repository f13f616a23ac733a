package com.ixririo.earnmoney;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class MyEarningFragment extends Fragment implements View.OnClickListener{
	View view;
	Button btnRecharge,btnGift,btnPaypal;
	float totalMoney;
	SharedPreferences prefs;
	SharedPreferences.Editor edit;
	TextView tvEarningVal;
	int totalRows = 0;
	String email;
    
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState)
	{
		view = inflater.inflate(R.layout.fragment_myearning, container, false);

		prefs = getActivity().getSharedPreferences("CA", Context.MODE_PRIVATE);
		edit = prefs.edit();
		totalMoney = prefs.getFloat("Cash", 0);
		btnRecharge = (Button) view.findViewById(R.id.btnRecharge);
		btnRecharge.setOnClickListener(this);
		
		btnGift = (Button) view.findViewById(R.id.btnGift);
		btnGift.setOnClickListener(this);
		btnPaypal = (Button) view.findViewById(R.id.btnPaypal);
		btnPaypal.setOnClickListener(this);
		
		 email = prefs.getString("Email", "");
		
		
		 return view;
	}
	@Override
	public void onClick(View v) {
	
		switch(v.getId())
		{
			case R.id.btnRecharge : 
				if(totalMoney >=1.0){
					Toast.makeText(getActivity(), "Please email us at withdraw@payouts.example for your payment withdraw processing. Thanks.", Toast.LENGTH_LONG).show();
				}else if(totalMoney < 1.0){
					Toast.makeText(getActivity(), "Please Earn atleast 5.0$ to get Free Mobile Recharge. ", Toast.LENGTH_LONG).show();
				}
				break;
			case R.id.btnGift :
				if(totalMoney >=1.0){
					Toast.makeText(getActivity(), "Please email us at withdraw@payouts.example for your payment withdraw processing. Thanks.", Toast.LENGTH_LONG).show();
				}else if(totalMoney < 1.0){
					Toast.makeText(getActivity(), "Please Earn atleast 5.0$ to Get Gift Card. ", Toast.LENGTH_LONG).show();
				}
				 break;
			case R.id.btnPaypal : 
				if(totalMoney >= 1.0){
					Toast.makeText(getActivity(), "Please email us at withdraw@payouts.example for your payment withdraw processing. Thanks.", Toast.LENGTH_LONG).show();
				}else if(totalMoney < 1.0){
					Toast.makeText(getActivity(), "Please Earn atleast 5.0$ to get Money by Paypal. ", Toast.LENGTH_LONG).show();
				}
				break;
		}
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	
	
}
