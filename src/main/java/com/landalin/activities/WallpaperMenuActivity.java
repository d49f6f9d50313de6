/*
 * Main menu that sets up ad placements through Advert and turns button clicks into intents. The
 * intents open store pages, the live wallpaper chooser, an email form, a share sheet and social
 * posts. onCreate runs initAds and showSplash before inflating menu_admob, then shows placement 0
 * and the slider. Next it looks up every button and routes it to onClick, which tells the buttons
 * apart by view id. unityAds is set once in initAds and decides which placement codes the back and
 * resume handlers pass to Advert.
 */
package com.landalin.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.landalin.advert.Advert;

import java.util.List;

public class WallpaperMenuActivity extends Activity implements View.OnClickListener {
    Button vkButton, fbButton, twitButton, exitButton, rateButton;
    Button setButton, contactButton, proButton, shareButton, myAdsButton;
    String siteLink, landalinPage, marketLink, myAdAppName, myAppName;
    LinearLayout layout_2;
    String market = "Google";
    boolean unityAds;
    Advert adverts;
    
	/**
	 * Placements 1, 4 and 5 are always initialised. Placement 2 is initialised only when the
	 * unity_ads string resource reads yes in any letter case, which also sets unityAds.
	 */
	private void initAds(Advert adverts) {
		adverts.init(1);
		unityAds = false;
		if(getResources().getString(R.string.unity_ads).equalsIgnoreCase("yes")) {
			unityAds = true;
			adverts.init(2);
		}
		adverts.init(4);
		adverts.init(5);
		
	}
 	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adverts = new Advert(this);
        initAds(adverts);
        adverts.showSplash(savedInstanceState);
        
        setContentView(R.layout.menu_admob);
        
      // These calls come after setContentView, so the menu_admob layout is already in place.
      adverts.init(0);
      adverts.show(0);
      adverts.showSlider();
        
        marketLink = "market://details?id=";
        siteLink = "http://play.google.com/store/apps/details?id=";
        landalinPage = "market://search?q=pub:ExampleDev";
        myAdAppName = "com.example.juice";
        myAppName = getResources().getString(R.string.app_name);
        // Each button is looked up in menu_admob and registered with this activity, whose onClick
        // compares view ids.
        myAdsButton = (Button) findViewById(R.id.appsButton);
        myAdsButton.setClickable(true);
	    myAdsButton.setOnClickListener(this);
        proButton = (Button) findViewById(R.id.proButton);
        proButton.setClickable(true);
	    proButton.setOnClickListener(this);
        setButton = (Button) findViewById(R.id.setButton);
        setButton.setClickable(true);
	    setButton.setOnClickListener(this);
	    contactButton = (Button) findViewById(R.id.contactButton);
	    contactButton.setClickable(true);
	    contactButton.setOnClickListener(this);
	    exitButton = (Button) findViewById(R.id.exitButton);
	    exitButton.setClickable(true);
	    exitButton.setOnClickListener(this);
	    fbButton = (Button) findViewById(R.id.fbButton);
	    fbButton.setClickable(true);
	    fbButton.setOnClickListener(this);
	    twitButton = (Button) findViewById(R.id.twitButton);
	    twitButton.setClickable(true);
	    twitButton.setOnClickListener(this);
	    shareButton = (Button) findViewById(R.id.shareButton);
	    shareButton.setClickable(true);
	    shareButton.setOnClickListener(this);
    }

	/**
	 * Returns true while the active network is connected or connecting. When there is no active
	 * network, getActiveNetworkInfo returns null and the result is false.
	 */
	public boolean isOnline() {
	    ConnectivityManager cm = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	        return true;
	    }
	    return false;
	}
	
	@Override
	public void onBackPressed() {
		// The back press goes to placement 2 when unityAds is set and to placement 4 otherwise,
		// before the normal back handling finishes the activity.
		if(unityAds) {
			adverts.onBackPressed(2);
		}
		else adverts.onBackPressed(4);
		super.onBackPressed();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// Placement 4 is always resumed; placement 2 is resumed only when initAds enabled it.
		adverts.onResume(4);
		if(unityAds) adverts.onResume(2);
	}
	
	@Override
	public void onPause(){
		super.onPause();
		adverts.onPause();
	}

	@Override
	public void onClick(View v) {
		// The cast holds because only Buttons register this listener.
		Button clicked = (Button) v;
	    if (clicked.getId() == myAdsButton.getId()) {
	    	Intent intent = new Intent(Intent.ACTION_VIEW);
	        intent.setData(Uri.parse(marketLink + myAdAppName));
	        startActivity(intent);
	    } else if (clicked.getId() == proButton.getId()) {
	        Intent intent = new Intent(Intent.ACTION_VIEW);
	        intent.setData(Uri.parse(marketLink + "com.example.multicamera"));
	        startActivity(intent);
	    } else if (clicked.getId() == setButton.getId()) {
	    	Toast toast = Toast.makeText(this,getResources()
	    			.getString(R.string.choose_message), Toast.LENGTH_LONG);
	    	toast.show();
	    	Intent setIntent = new Intent();
	    	// Opens the system live wallpaper picker by its action string; the choose_message
	    	// toast shown just before stays visible over it.
	    	setIntent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
	    	startActivity(setIntent);
	    } else if (clicked.getId() == contactButton.getId())
	    {
	    	// Starts a chooser over ACTION_SEND with a fixed recipient, the wallpaper name as
	    	// subject and an empty body.
	    	Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

	    	emailIntent.setType("text/plain");
	    	String[] addr = {"developer@example.com"};
	    	
	    	String message = "";
	    	emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.wallpaper_name));
	    	emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
	    	emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, addr);	    	
	    	startActivity(Intent.createChooser(emailIntent, "Share via"));
	    } else if (clicked.getId() == shareButton.getId()) {
	    	Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

	    	emailIntent.setType("text/plain");
	    	// The shared text ends with the market prefix followed by the app_name string
	    	// resource.
	    	String message = getResources().getString(R.string.share_message) + marketLink + myAppName;
	    	emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.wallpaper_name));
	    	emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
	    	
	    	startActivity(Intent.createChooser(emailIntent, "Share via"));
	    	
	    } else if (clicked.getId() == exitButton.getId())
	    {
    		// Shows placement 1 just before the activity finishes.
    		adverts.show(1);
	    	finish();
	    }
	    else if(clicked.getId() == fbButton.getId()) {
	    	// Looks up the activities that accept a plain-text share and launches the first whose
	    	// class name contains facebook; when nothing matches, the click does nothing.
	    	final Intent intent = new Intent(Intent.ACTION_SEND);
	        intent.setType("text/plain");

	        intent.putExtra(Intent.EXTRA_TEXT, siteLink + myAppName);

	        final PackageManager pm = v.getContext().getPackageManager();
	        final List<ResolveInfo> matches = pm.queryIntentActivities(intent, 0);
	        for (final ResolveInfo info : matches)
	            if (info.activityInfo.name.contains("facebook")) {
	                final ActivityInfo activity = info.activityInfo;
	                final ComponentName name = new ComponentName(activity.applicationInfo.packageName,             activity.name);
	                intent.addCategory(Intent.CATEGORY_LAUNCHER);
	                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
	                // Setting the component makes the intent explicit, so no chooser appears.
	                intent.setComponent(name);
	                v.getContext().startActivity(intent);
	                break;
	            }
	    } else if(clicked.getId() == twitButton.getId()) {
	    	postToTwitter();
	    }
	}
	
	private void postToTwitter() {
		String tweet = getResources().getString(R.string.twit_message);
		tweet = tweet + siteLink + myAppName;
		
		// The tweet text goes into the query as it is, and the url parameter is left empty.
		String url = String.format("https://twitter.com/intent/tweet?text=%s&url=%s",
				tweet,
				"");
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

		final PackageManager pm = getPackageManager();
		final List<ResolveInfo> matches = pm.queryIntentActivities(i, 0);
		// There is no break, so if several com.twitter packages resolve the intent, the last one
		// listed is used. When none matches, the intent goes to whatever handles the link.
		for (final ResolveInfo info : matches) {
			if (info.activityInfo.packageName.toLowerCase().startsWith("com.twitter")) {
				i.setPackage(info.activityInfo.packageName);
				}
		}

		startActivity(i);
	}
}
