/*
 * Preference screen backed by the wallpaper_settings preferences file, with ad placements and
 * share buttons around the preference list. onCreate first loads the preference XML and sets up
 * ads through Advert. It then swaps in main_admob, wires the buttons and the two clickable
 * preferences, disables shake and calls showStickee. One listener routes preference taps by key,
 * and onClick routes button taps by view id to store, share and social-post intents. The activity
 * registers for preference changes in onCreate and unregisters in onDestroy.
 */
package com.landalin.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.calldorado.android.ui.SettingsActivity;
import com.landalin.advert.Advert;

import java.util.List;

public class WallpaperSettings  extends PreferenceActivity implements View.OnClickListener,
	SharedPreferences.OnSharedPreferenceChangeListener {

	Button proButton, fbButton, twitButton, shareButton, vkButton;
	boolean unityAds;
	Boolean myAdsClick;
	
	Advert adverts;
	private WallpaperSettings _self = null;
	SharedPreferences prefs = null;
	Intent intent;
	
	/**
	 * Placements 1, 3, 4 and 5 are always initialised. Placement 2 and the unityAds flag depend on
	 * the unity_ads resource reading yes.
	 */
	private void initAds(Advert adverts) {
		adverts.init(1);
		unityAds = false;
		if(getResources().getString(R.string.unity_ads).equalsIgnoreCase("yes")) {
			unityAds = true;
			adverts.init(2);
		}
		adverts.init(3);
		adverts.init(4);
		adverts.init(5);
	}
 
	/**
	 * Shared by the call_id and more_apps preferences. Keys are compared ignoring case, and
	 * returning true marks every click as handled, including keys that have no branch.
	 */
	Preference.OnPreferenceClickListener clickListener = new Preference.OnPreferenceClickListener() {
		@Override
		public boolean onPreferenceClick(Preference preference) {
			
			String prefKey = preference.getKey();
			Log.i("prefKey= ",prefKey);
			if(prefKey.equalsIgnoreCase("call_id")) {
				Intent settingsIntent = new Intent(getBaseContext(), SettingsActivity.class);
				// NEW_TASK with CLEAR_TOP brings an existing settings screen to the top instead of
				// stacking another, and EXCLUDE_FROM_RECENTS keeps it out of the recents list.
				settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				startActivity(settingsIntent);  	    	
			} else if(prefKey.equalsIgnoreCase("more_apps")) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
		        intent.setData(Uri.parse("market://details?id=com.example.multicamera"));
				startActivity(intent);
			}
			return true;
		}
	};
 	
	@Override
	@SuppressWarnings("deprecation")
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);    
        _self =this;
		// Opens the same file name that the next line gives the preference manager, so prefs reads
		// the values this screen stores.
		prefs = getSharedPreferences("wallpaper_settings", MODE_PRIVATE);
		getPreferenceManager().setSharedPreferencesName("wallpaper_settings");
		// Preferences are added only after the file name is set, so their values are stored in
		// wallpaper_settings.
		addPreferencesFromResource(R.xml.wallpaper_settings);    
		myAdsClick = prefs.getBoolean("my_ads_click", false);
		adverts = new Advert(this);
        initAds(adverts);
        // Prepares what showRecycledAds shows when back is pressed.
        adverts.initRecycledAds(4, 1);
        
        // A PreferenceActivity layout must contain a ListView with the id android.R.id.list, so
        // main_admob holds the preference list alongside the buttons.
        setContentView(R.layout.main_admob);
        
         adverts.init(0);
         adverts.show(0);
         adverts.showSlider();
  
         // This local shadows the prefs field. It is the manager's instance for
         // wallpaper_settings, the same one onDestroy unregisters from.
         final SharedPreferences prefs = this.getPreferenceManager().getSharedPreferences();        
         prefs.registerOnSharedPreferenceChangeListener(this);
         proButton = (Button) findViewById(R.id.proButton);
         proButton.setClickable(true);
 	    proButton.setOnClickListener(this);
 	    // The pro button is wired up but hidden, so its onClick branch runs only if the button is
 	    // shown again.
 	    proButton.setVisibility(View.GONE);

	    fbButton = (Button) findViewById(R.id.fbButton);
	    fbButton.setClickable(true);
	    fbButton.setOnClickListener(this);
	    twitButton = (Button) findViewById(R.id.twitButton);
	    twitButton.setClickable(true);
	    twitButton.setOnClickListener(this);
	    shareButton = (Button) findViewById(R.id.shareButton);
	    shareButton.setClickable(true);
	    shareButton.setOnClickListener(this);
	    
	    Preference callID = findPreference("call_id");
		callID.setOnPreferenceClickListener(clickListener);
		Preference freeApp = findPreference("more_apps");
		freeApp.setOnPreferenceClickListener(clickListener);

		CheckBoxPreference shake = (CheckBoxPreference) findPreference("shake");
		// The shake option stays listed but greyed out; the null check allows the XML to leave it
		// out.
		if(shake != null) shake.setEnabled(false);
		
		adverts.showStickee();
	}
	
	@Override
	public void onBackPressed() {
		// Shows the recycled ads prepared in onCreate before the normal back handling closes the
		// screen.
		adverts.showRecycledAds();
		super.onBackPressed();
	}
	
	@Override
	public void onResume(){
		super.onResume();
		adverts.onResume(4);
		if(unityAds) adverts.onResume(2);
	}
	
	@Override
	public void onPause(){
		super.onPause();
		adverts.onPause();
		
	}

  @Override
  @SuppressWarnings("deprecation")
	protected void onDestroy() {
        getPreferenceManager().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
  }
  
  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
	  
	  
  }  
  
  @Override
  public void onClick(View v) {
	  // A fresh ACTION_VIEW intent is stored in the field on every click; only the pro branch uses
	  // it.
	  Button clicked = (Button) v;intent = new Intent(Intent.ACTION_VIEW);
	  if (clicked.getId() == proButton.getId()) {
 	    	intent.setData(Uri.parse("market://details?id=com.example.juice"));
 	        startActivity(intent);   
 	} else if(clicked.getId() == shareButton.getId()) {
 	    	Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

 	    	emailIntent.setType("text/plain");
 	    	// The share text ends with the market prefix followed by the app_name string resource.
 	    	String message = getResources().getString(R.string.share_message) +
 	    		"market://details?id=" + getResources().getString(R.string.app_name);
 	    	emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.wallpaper_name));
 	    	emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
 	    	
 	    	startActivity(Intent.createChooser(emailIntent, "Share via"));
 	    	
 	 } else if(clicked.getId() == fbButton.getId()) {
		    	// This local shadows the intent field. The first resolved activity whose class
		    	// name contains facebook is launched directly, and when nothing matches, the click
		    	// does nothing.
		    	final Intent intent = new Intent(Intent.ACTION_SEND);
		        intent.setType("text/plain");

		        intent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" +
		        	getResources().getString(R.string.app_name));

		        final PackageManager pm = v.getContext().getPackageManager();
		        final List<ResolveInfo> matches = pm.queryIntentActivities(intent, 0);
		        for (final ResolveInfo info : matches)
		            if (info.activityInfo.name.contains("facebook")) {
		                final ActivityInfo activity = info.activityInfo;
		                final ComponentName name = new ComponentName(activity.applicationInfo.packageName,             activity.name);
		                intent.addCategory(Intent.CATEGORY_LAUNCHER);
		                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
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
	  tweet = tweet + "http://play.google.com/store/apps/details?id=" +
		  		getResources().getString(R.string.app_name);
	  
	  // The tweet text goes into the query as it is, with url left empty.
	  String url = String.format("https://twitter.com/intent/tweet?text=%s&url=%s",
	  		tweet, "");
	  		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

	  		final PackageManager pm = getPackageManager();
	  		final List<ResolveInfo> matches = pm.queryIntentActivities(i, 0);
	  		// Without a break, the last com.twitter package found is the one used. When none
	  		// matches, the view intent goes to whatever handles the link.
	  		for (final ResolveInfo info : matches) {
	  			if (info.activityInfo.packageName.toLowerCase().startsWith("com.twitter")) {
	  				i.setPackage(info.activityInfo.packageName);
	  			}
	  		}
	  		startActivity(i);	  
  }
  
}
