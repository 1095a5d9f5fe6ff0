package com.lorvefen.flash.light.onclapping;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

public class HomePgFlashClap extends Activity
{
	Button b1;
	TextView t1;
	/**
	 * Mirrors the service state (0 off, 1 on). The click handler toggles on it, so it must agree
	 * with the button image chosen at startup.
	 */
	int serviceState;

	com.facebook.ads.AdView adViewFB;
	private StartAppAd startAppAd = new StartAppAd(this);
	private InterstitialAd interstitial;

	private final static String AD_UNIT_ID1 = "ca-app-pub-0000000000000000/0000000000";
	private NativeAdsManager manager;
	AdRequest adRequest,adRequest1;
	AdView adView;
	private NativeAdScrollView scrollView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_pg_flashclap);

		//the service listens on the microphone
		if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
		{
			requestPermissions(new String[] { Manifest.permission.RECORD_AUDIO }, 1);
		}

		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequests = new AdRequest.Builder().build();
		adView.loadAd(adRequests);

		//button
		b1=(Button)findViewById(R.id.button1);
		b1.setBackgroundResource(R.drawable.service_off_img);

		//service already running: show it as on
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// Marks the button as on if FlashLightService is still running from an earlier visit.
		// Without this, serviceState stays 0 and the first tap would start it again instead of
		// stopping it.
		for (RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
		{
			if (FlashLightService.class.getName().equals(service.service.getClassName()))
			{
				b1.setBackgroundResource(R.drawable.service_on_img);
				serviceState=1;
			}
		}

		//textview
		t1=(TextView)findViewById(R.id.textView1);

		//button click toggles the flash service
		adRequest = new AdRequest.Builder().build();
		b1.setOnClickListener(new OnClickListener()
		{  
			@Override
			public void onClick(View v)
			{
				// Zero means off: start the service. Any other value stops it.
				if(serviceState==0)
				{
					b1.setBackgroundResource(R.drawable.service_on_img);


					Intent intent = new Intent(HomePgFlashClap.this, FlashLightService.class);
					intent.putExtra("name","SurvivingwithAndroid"); 
					startService(intent);
					serviceState=1;
				}
				else
				{
					b1.setBackgroundResource(R.drawable.service_off_img);
					Intent intent = new Intent(HomePgFlashClap.this, FlashLightService.class);
					stopService(intent);
					serviceState=0;
				}
			}
		});

		//interstetial ad
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
		adRequest1 = new AdRequest.Builder().build();
		// The interstitial is shown as soon as its load completes.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}
		});
		interstitial.loadAd(adRequest1);
	}

	public void displayInterstitial() {
		// isLoaded is false until a load has finished, so show is never called early.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	@Override
	public void onBackPressed() {

		// Back always leads to WelcomePgFlash and closes this screen.
		Intent inrec = new Intent(getApplicationContext(), WelcomePgFlash.class);
		startActivity(inrec);
		finish();

		super.onBackPressed();
	}  
}
