package com.lorvefen.flash.light.onclapping;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The activity is its own grid click listener, so a tap goes to onItemClick with the cell's
 * position.
 */
public class RecommendedAppsActivity extends Activity implements OnItemClickListener 
{
	/**
	 * Replaced by the cancel handler, and the ad listeners show whatever this field holds when
	 * their ad loads.
	 */
	private InterstitialAd interstitial;
	AdRequest adRequest1;

	//interstetial single
	private final static String AD_UNIT_ID1 = "ca-app-pub-0000000000000000/0000000000";

	//APPICONS
	static final int[] APPICONS ={
		R.drawable.lancher_icon_new,//calltracker
		R.drawable.sticker1,//love stickers
		R.drawable.lancher,//lovestickers
		R.drawable.lancher1,//livewallpaper
		R.drawable.lancher2,//bubble shooter
		R.drawable.appicon,//finburprank
		R.drawable.lancher_xray,//xray
		R.drawable.appiconnewcaller,//call tracker
		R.drawable.iconlove,//cartoon love
		R.drawable.lancher_icon,//mood scanner prank
		R.drawable.lanchericon_caller //TRUE CALLER
	}; 

	//APPS
	static final String[] APPS ={	
		"Mobile Number Tracker",
		"Love Stickers",
		"Love Smileys Stickers",
		"Transparent Wallpaper",
		"Funny Bubble Shooter",
		"Fingure Blood Pressure Prank",
		"X-Ray Scanner Prank",
		"Caller Locator Info",
		"Cartoon Love Stickers",
		"Mood Scanner Prank",
		"True Caller Locator"};

	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		// Must run before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_recommended_apps);

		//interstitial
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
		requestNewInterstitial();
		// Shows the interstitial on top of the grid as soon as it finishes loading, with no user
		// action.
		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
				super.onAdLoaded();
				interstitial.show();
			}});
		//----------------Grid View--------------------------------
		GridView grid = (GridView) findViewById(R.id.listView1);
		// The adapter reads the static arrays directly, so it needs no constructor arguments.
		CustomAdapter ca = new CustomAdapter();
		grid.setAdapter(ca);
		grid.setOnItemClickListener(this);

		//zoom
		zoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin);

		//----------------Grid View ENDS--------------------------------

				Button cancelButton = (Button) findViewById(R.id.cancelButton);
				cancelButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// A new InterstitialAd is assigned to the field before
						// requestNewInterstitial, because that method loads into whatever the
						// field holds.
						interstitial = new InterstitialAd(RecommendedAppsActivity.this);
						interstitial.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
						requestNewInterstitial();
						interstitial.setAdListener(new AdListener() {
							public void onAdLoaded() {
								super.onAdLoaded();
								interstitial.show();
							}});

						// Finishing after starting WelcomePgFlash removes this screen from the
						// back stack.
						Intent in = new Intent(getApplicationContext(), WelcomePgFlash.class);
						startActivity(in);
						finish();
					}
				});
				Button exitButton = (Button) findViewById(R.id.exitButton);
				exitButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Exit only finishes this activity and opens no other screen.
						finish();
					}});
	}

	/**
	 * Builds a default AdRequest and loads it into the current interstitial field, so callers must
	 * assign that field first.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}

	
	 ScaleAnimation scale;
	   /**
	    * Loaded in onCreate; getView reads it only when the grid lays out its cells, which happens
	    * after onCreate returns.
	    */
	   Animation zoomin;

	 /**
	  * Supplies one cell per entry in APPICONS. Clicks are handled by position alone, so getItem
	  * and getItemId return placeholder values.
	  */
	 class CustomAdapter extends BaseAdapter 
	 {

		 @Override
				public int getCount() {
					// APPS is indexed with the same positions, so it needs at least as many
					// entries as APPICONS; both hold 11.
					return APPICONS.length;
				}

				@Override
				public Object getItem(int arg0) 
				{
					return null;
				}

				@Override
				public long getItemId(int arg0) {
					return 0;
				}

				@Override
				public View getView(int position, View v, ViewGroup arg2) 
				{
					// The recycled view passed in is ignored, so every call inflates a new cell
					// from R.layout.custom.
					v = getLayoutInflater().inflate(R.layout.custom, null);

					LinearLayout l_main = (LinearLayout) v.findViewById(R.id.layout_siri);
					
					TextView t2 = (TextView) v.findViewById(R.id.textView2);
					ImageView imageView = (ImageView) v.findViewById(R.id.imageView_rec);

					t2.setText(APPS[position]);
					imageView.setImageResource(APPICONS[position]);

					
					// Every cell shares the single zoomin Animation instance.
					l_main.setAnimation(zoomin);
					
					return v;
				}
	 }
	
	/**
	 * The case order must match the order of APPS and APPICONS. For example, position 3 shows
	 * "Transparent Wallpaper" and opens the wallpaper listing in case 3. Positions above 10 match
	 * no case and do nothing.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,	long id) 
	{
		switch (position) 
		{
		case 0:
			Intent in0 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.acmeapps.truecallertracker"));
			startActivity(in0);
			break;
		case 1:
			Intent in1 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.acmeapps.cartoonstickers"));
			startActivity(in1);
			break;
		case 2:
			Intent in2 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.acmeapps.lovestickers"));
			startActivity(in2);
			break;
		case 3:
			Intent in3 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.acmeapps.mirrorwallpaper"));
			startActivity(in3);
			break;
		case 4:
			Intent in4 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.acmeapps.bubbleshooter"));
			startActivity(in4);
			break;
		case 5:
			Intent in5 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.acmeapps.bpscannerprank"));
			startActivity(in5);
			break;
		case 6:
			Intent in6 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.acmeapps.xrayscannerprank"));
			startActivity(in6);
			break;
		case 7:
			Intent in7 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.acmeapps.callerlocatorinfo"));
			startActivity(in7);
			break;
		case 8:
			Intent in8 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.acmestudio.cartoonstickers"));
			startActivity(in8);
			break;
		case 9:
			Intent in9 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.acmeapps.moodscanner"));
			startActivity(in9);
			break;
		case 10:
			Intent in10 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.acmedev.locationtracker"));
			startActivity(in10);
			break;

		}
	}

}
