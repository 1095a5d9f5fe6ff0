/*
 * Serves as the app's landing screen, with a banner ad and an interstitial that shows itself as
 * soon as it loads. The "next" tile opens HomePgFlashClap, where the clap-triggered flash is
 * switched on and off, and closes this screen. Other tiles rate the app, share a store link,
 * search the store or open three featured listings. Most of these handlers also replace the
 * interstitial field and load a new ad, which shows when it loads. Back opens
 * RecommendedAppsActivity, whose cancel button returns here.
 */
package com.lorvefen.flash.light.onclapping;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ShareCompat;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class WelcomePgFlash extends Activity
{
	TextView head_main_s;

	Typeface face;

	AdRequest adRequest1;

	LinearLayout select;
	LinearLayout rate_suitapp;
	LinearLayout share_suitapp;
	LinearLayout recomm_apps,mobilecaller,bpscanner,camera;


	TextView t1_hf,t3_hf,t4_hf,t5_hf;

	/**
	 * Press feedback shared by the next, rate, share and recommend tiles. It fades a view from
	 * full opacity to 20%.
	 */
	private AlphaAnimation buttonClickeffect;

	/**
	 * Reassigned by several click handlers. Each ad listener shows whatever this field holds at
	 * the moment its ad loads.
	 */
	private InterstitialAd interstitial;

	private final static String AD_UNIT_ID1 = "ca-app-pub-0000000000000000/0000000000";

	AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome_pg);

		//		Admob Banner
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequests = new AdRequest.Builder().build();
		adView.loadAd(adRequests);

		//        Single Interestial
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
		requestNewInterstitial();
		// Shows the first interstitial over this screen as soon as it has loaded.
		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
				super.onAdLoaded();
				interstitial.show();
			}});

		buttonClickeffect = new AlphaAnimation(1F, 0.2F);

		select=(LinearLayout)findViewById(R.id.next_pg_id);
		rate_suitapp=(LinearLayout)findViewById(R.id.rate_app_id);
		share_suitapp=(LinearLayout)findViewById(R.id.share_app_id);
		recomm_apps=(LinearLayout)findViewById(R.id.btn_recom_id);
		mobilecaller=(LinearLayout)findViewById(R.id.layot_s1);
		bpscanner=(LinearLayout)findViewById(R.id.layot_s2);
		camera=(LinearLayout)findViewById(R.id.layot_s3);
		
		
		// One Animation instance is set on all three featured tiles, so they share it.
		Animation zoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin);
		mobilecaller.setAnimation(zoomin);
		bpscanner.setAnimation(zoomin);
		camera.setAnimation(zoomin);

		select.setOnClickListener(new OnClickListener() 
		{                
			@Override
			public void onClick(View v) 
			{
				v.startAnimation(buttonClickeffect);
				Intent in=new Intent(getApplicationContext(), HomePgFlashClap.class);
				startActivity(in);
				// HomePgFlashClap's back handler starts a new WelcomePgFlash rather than returning
				// to this one, so this instance finishes here.
				finish();
			}
		});
		rate_suitapp.setOnClickListener(new OnClickListener() 
		{        
			@Override
			public void onClick(View v) 
			{
				v.startAnimation(buttonClickeffect);

				// The field is replaced before requestNewInterstitial because that method loads
				// into whatever the field currently holds.
				interstitial = new InterstitialAd(WelcomePgFlash.this);
				interstitial.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
				requestNewInterstitial();
				interstitial.setAdListener(new AdListener() {
					public void onAdLoaded() {
						super.onAdLoaded();
						interstitial.show();
					}});

				// The link is built from the running package name, so it points to this app's own
				// store page with no hard-coded id.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName()));
				startActivity(browserIntent);
			}
		});

		//		share app
		share_suitapp.setOnClickListener(new OnClickListener() 
		{      
			@Override
			public void onClick(View v) 
			{
				v.startAnimation(buttonClickeffect);

				Intent myIntent = new Intent(Intent.ACTION_SEND);

				myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
				myIntent.putExtra(Intent.EXTRA_SUBJECT, "Title Of The Post");
				myIntent.putExtra(Intent.EXTRA_TEXT, "http://www.tutorial.example");
				String shareBody = "https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName();
				// The shared text is "Flash On Clapping", a space, and then the store URL built
				// from the package name.
				shareBody = "Flash On Clapping"+" "+shareBody;
				myIntent = ShareCompat.IntentBuilder.from(WelcomePgFlash.this)
						.setType("text/plain")
						.setText(shareBody)
						.getIntent();
				// A chooser lets the user pick the target app for the plain-text share.
				startActivity(Intent.createChooser(myIntent, "Share Application"));

				interstitial = new InterstitialAd(WelcomePgFlash.this);
				interstitial.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
				requestNewInterstitial();
				interstitial.setAdListener(new AdListener() {
					public void onAdLoaded() {
						super.onAdLoaded();
						interstitial.show();
					}});
			}
		});

		//		recommend apps
		recomm_apps.setOnClickListener(new OnClickListener() 
		{      
			@Override
			public void onClick(View v) 
			{
				v.startAnimation(buttonClickeffect);

				// Opens a store search for the developer's apps, not a single listing.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=Acmeapps&c=apps&hl=en"));
				startActivity(intent);

				interstitial = new InterstitialAd(WelcomePgFlash.this);
				interstitial.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
				requestNewInterstitial();
				interstitial.setAdListener(new AdListener() {
					public void onAdLoaded() {
						super.onAdLoaded();
						interstitial.show();
					}});
			}
		});
		//		featured apps
		mobilecaller.setOnClickListener(new OnClickListener() 
		{      
			@Override
			public void onClick(View v) 
			{
				Intent in0 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.acmeapps.truecallertracker"));
				startActivity(in0);

				interstitial = new InterstitialAd(WelcomePgFlash.this);
				interstitial.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
				requestNewInterstitial();
				interstitial.setAdListener(new AdListener() {
					public void onAdLoaded() {
						super.onAdLoaded();
						interstitial.show();
					}});
			}
		});
		bpscanner.setOnClickListener(new OnClickListener() 
		{      
			@Override
			public void onClick(View v) 
			{
				Intent in0 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.acmedev.bloodpressurescanner"));
				startActivity(in0);

				interstitial = new InterstitialAd(WelcomePgFlash.this);
				interstitial.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
				requestNewInterstitial();
				interstitial.setAdListener(new AdListener() {
					public void onAdLoaded() {
						super.onAdLoaded();
						interstitial.show();
					}});
			}
		});
		camera.setOnClickListener(new OnClickListener() 
		{      
			@Override
			public void onClick(View v) 
			{
				Intent in0 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.acmeapps.anglecamera"));
				startActivity(in0);

				interstitial = new InterstitialAd(WelcomePgFlash.this);
				interstitial.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
				requestNewInterstitial();
				interstitial.setAdListener(new AdListener() {
					public void onAdLoaded() {
						super.onAdLoaded();
						interstitial.show();
					}});
			}
		});
	}

	/**
	 * Builds a default AdRequest and loads it into the current interstitial field, so the field
	 * must already be set.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}

	@Override
	public void onBackPressed() {
		// Loads a new ad into the current interstitial. Its listener shows the ad when it loads,
		// even though this screen finishes below.
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

		// Back does not leave the app here; it moves the user to the recommended-apps screen.
		Intent in = new Intent(getApplicationContext(), RecommendedAppsActivity.class);
		startActivity(in);
		finish();
		super.onBackPressed();
	}
}
