/*
 * Wraps several ad SDKs (AdMob, AppBrain, Unity Ads, MobileCore, StartApp, Calldorado) behind
 * integer network ids, so callers pick a network by number. init(id) must run for a network before
 * show(id), showInterstitial or the lifecycle hooks use it, since the AdMob view and request and
 * the StartApp instance stay null until then. showUnityAds and showRecycledAds limit how often ads
 * appear: they keep the last show time in the "wallpaper_settings" preferences under
 * "prev_show_time" and act only once more than videoShowPeriod has passed. The activity forwards
 * onResume, onPause and onBackPressed so the SDKs follow its lifecycle.
 */
package com.landalin.advert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.appbrain.AppBrain;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.MobileCore.AD_UNITS;
import com.ironsource.mobilcore.MobileCore.AD_UNIT_TRIGGER;
import com.ironsource.mobilcore.MobileCore.LOG_TYPE;
import com.landalin.activities.R;
import com.landalin.utilities.Time;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

public class Advert implements IUnityAdsListener {
	
	/**
	 * Developer identifier passed to MobileCore.init.
	 */
	public static final String DEV_HASH = "YOUR_MOBILECORE_DEV_HASH";
	/**
	 * Network ids read by init, show, onResume and onBackPressed, and stored as the entries of
	 * recycledAds; no switch here has a case for ALL.
	 */
	public static final int ADMOB = 0;
	public static final int APPBRAIN = 1;
	public static final int UNITY = 2;
	public static final int MOBILECORE = 3;
	public static final int STARTAPP= 4;
	public static final int CALLDORADO=5;
	public static final int ALL = 6;
	
	public static final boolean UNITY3D_DEBUG = false;	
	/**
	 * Minimum gap in milliseconds (30 s) between throttled shows, compared against currentTime -
	 * prevShowTime.
	 */
	public static final long videoShowPeriod = 30000L;

	Context context = null;
	SharedPreferences prefs = null;
	Activity activity;
	
	public long currentTime;
	public long prevShowTime;
	
	private InterstitialAd interstitial;
	private StartAppAd startAppAd;
	
	AdView adView;
	AdRequest adRequest;
	
	/**
	 * Network ids in rotation order for showRecycledAds; null until initRecycledAds is called.
	 */
	int[] recycledAds;
	/**
	 * Position in recycledAds, persisted under "cur_ad_index" so the rotation continues across
	 * runs.
	 */
	int currentAdIndex;
	
	public Advert(Activity act)
	{
		activity=act;
	}

	 /**
	  * For ADMOB this only builds the request and finds the banner view, and show(ADMOB) loads it
	  * later. For STARTAPP it creates the startAppAd instance that show, onBackPressed and the
	  * showUnityAds fallback rely on.
	  */
	 public void init(int advertiser)
	 {
		 switch (advertiser)
		 {
		 case ADMOB:
			 adRequest = new AdRequest.Builder()
		     .addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
			 
			 adView = (AdView) activity.findViewById(R.id.adView); 
			 break;
			 
		 case APPBRAIN:
			 AppBrain.init(activity);
		 
		 case UNITY:     
			 UnityAds.init(activity, activity.getResources().getString(R.string.unity3d_id), this);
		     UnityAds.setDebugMode(UNITY3D_DEBUG);
		     UnityAds.setTestMode(UNITY3D_DEBUG);
		     break;
		     
		 case MOBILECORE:
			 // Registered before MobileCore.init. When the Stickeez unit reports init success it
			 // is loaded, and when it reports ready it is shown, so the stickee appears without
			 // any further call.
			 MobileCore.setAdUnitEventListener(new AdUnitEventListener()
			 {

				@Override
				public void onAdUnitEvent(AD_UNITS adUnit, EVENT_TYPE eventType,AD_UNIT_TRIGGER... arg2)
				{
					if(adUnit == AD_UNITS.STICKEEZ && eventType == EVENT_TYPE.AD_UNIT_INIT_SUCCEEDED) 
		            {
		            	MobileCore.loadAdUnit(AD_UNITS.STICKEEZ, AD_UNIT_TRIGGER.MAIN_MENU);
		            }                   
		            else if(adUnit == AD_UNITS.STICKEEZ && eventType == EVENT_TYPE.AD_UNIT_READY) 
		            {
		            	MobileCore.showStickee(activity, AD_UNIT_TRIGGER.MAIN_MENU);
		            }
				}			 
			 });	
			 MobileCore.init(activity, DEV_HASH, LOG_TYPE.DEBUG, AD_UNITS.STICKEEZ);
			 break;
			 
		 case STARTAPP:		 
			 StartAppSDK.init(activity, activity.getResources().getString(R.string.start_app_id), false);
			 startAppAd = new StartAppAd(activity);
			 break;
			 
		 case CALLDORADO:
		  	 // Calldorado is started by a broadcast. setPackage limits delivery to this app's own
		  	 // package.
		  	 Intent intent = new Intent();
		  	 intent.setAction("com.calldorado.android.intent.INITSDK");
		  	 intent.setPackage(activity.getApplicationContext().getPackageName());
		  	 activity.sendBroadcast(intent);
		  	 break;
		 }
	 }
	 
	 /**
	  * Keeps the varargs array as given; showRecycledAds indexes it, so it must be set and
	  * non-empty first.
	  */
	 public void initRecycledAds(int...ads)
	 {
		 recycledAds=ads;
	 }
	 
	 /**
	  * Needs R.id.adView in the activity's layout for the ADMOB step to find its banner view.
	  */
	 public void initAllAds()
	 {
		 init(ADMOB);		 
		 init(APPBRAIN);	 
		 init(UNITY);		 	
		 init(MOBILECORE);
		 init(STARTAPP);		 	 
		 init(CALLDORADO);
	 }
	 
	 /**
	  * prev_show_time defaults to 0, so the first call always passes the gap check. Example: prev
	  * 100000, now 125000 gives sub 25000, which is not above 30000, so nothing happens. If Unity
	  * cannot show, the time is still recorded and a StartApp ad is shown instead, which requires
	  * init(STARTAPP).
	  */
	 public void showUnityAds()
	 {
		 prefs= activity.getSharedPreferences("wallpaper_settings", Context.MODE_PRIVATE);
		 prevShowTime = prefs.getLong("prev_show_time", 0);		 
		 currentTime = System.currentTimeMillis();
		 
		 Log.i("currentTime= ", Time.getCurrentTime(currentTime));
		 Log.i("prevShowTime= ",Time.getTime(prevShowTime));
		
		 long sub = currentTime-prevShowTime;
		 Log.i("sub= ", Time.getStrTime(sub));	
		 Log.i("showPeriod= ", Time.getStrTime(videoShowPeriod));	 
		
		 if (sub > videoShowPeriod) 
		 {
			 if(UnityAds.canShow())
			 {
				 prefs= activity.getSharedPreferences("wallpaper_settings", Context.MODE_PRIVATE);
				 Log.i("Video Show Started at= ", Long.toString(System.currentTimeMillis()));		
				 prevShowTime = System.currentTimeMillis();
				 // commit() writes the timestamp synchronously, before the video starts.
				 prefs.edit().putLong("prev_show_time", prevShowTime).commit();
			 
				 UnityAds.show();
			 }
			 
			 else
			 {				 
				 prefs.edit().putLong("prev_show_time", System.currentTimeMillis()).commit();			 
				 startAppAd.onBackPressed();
			 }
		 
		 }	 
	 }
	 
	 public void showSlider()
	 {
		 StartAppAd.showSlider(activity);
	 }
	 
	 public void showSplash(Bundle savedInstanceState)
	 {
		 StartAppAd.showSplash(activity, savedInstanceState);
	 }
	 
	 /**
	  * A network needs its init call first. Unity is shown only when it reports it can show, and
	  * ids without a case here do nothing.
	  */
	 public void show(int advert)
	 {
		 switch (advert)
		 {
		 case ADMOB:
			 adView.loadAd(adRequest);
			 break;
			 
		 case APPBRAIN:
			 AppBrain.getAds().showInterstitial(activity);
			 break;
		 
		 case UNITY:
			 if(UnityAds.canShow())
				 UnityAds.show();
			 break;
			 
		 case MOBILECORE:
			 showStickee();
			 break;
			 
		 case STARTAPP:
			 startAppAd.onBackPressed();
			 break; 
		 }
	 }
	 
	 /**
	  * Example: recycledAds {ADMOB, UNITY, STARTAPP}, stored index 2, 40 s since the last show:
	  * STARTAPP is shown, index 0 and the new time are stored. Under the gap nothing is shown and
	  * the stored values stay unchanged.
	  */
	 public void showRecycledAds()
	 {
		 prefs= activity.getSharedPreferences("wallpaper_settings", Context.MODE_PRIVATE);
		 prevShowTime = prefs.getLong("prev_show_time", 0);
		 currentAdIndex=prefs.getInt("cur_ad_index", 0);
		 
		 currentTime = System.currentTimeMillis();
		 
		 Log.i("currentTime= ", Time.getCurrentTime(currentTime));
		 Log.i("prevShowTime= ",Time.getTime(prevShowTime));
		
		 long sub = currentTime-prevShowTime;
		 			
		 Log.i("sub= ", Time.getStrTime(sub));	
		 Log.i("showPeriod= ", Time.getStrTime(videoShowPeriod));
		 
		 if (sub > videoShowPeriod) 
		 {
			 // A stored index beyond a shorter array passed in a later run starts over.
			 if(currentAdIndex>=recycledAds.length)
				 currentAdIndex=0;
			 show(recycledAds[currentAdIndex]);

			 // Wraps past the last entry so the stored index always names a valid slot for the
			 // next run.
			 currentAdIndex++;
			 if(currentAdIndex>=recycledAds.length)
				 currentAdIndex=0;
			 			
			 prefs.edit().putInt("cur_ad_index",currentAdIndex).commit();
			 
			 prevShowTime = System.currentTimeMillis();
			 prefs.edit().putLong("prev_show_time", prevShowTime).commit();
		 }
			
		 currentAdIndex++;
		 if(currentAdIndex>=recycledAds.length)
			 currentAdIndex=0;
	 }
	 
	 @SuppressWarnings("deprecation")
	public void showInterstitial()
	 {	 
		 // A new interstitial is created for each call. It uses the adRequest built by init(ADMOB)
		 // and shows itself from the listener once loaded.
		 interstitial = new InterstitialAd(activity);		
		 interstitial.setAdUnitId(activity.getResources().getString(R.string.inter_id));

		 interstitial.loadAd(adRequest);
		 
		 interstitial.setAdListener(new AdListener() 
		 {
			 @Override
		     public void onAdLoaded() 
		     {
		    	 displayInterstitial();
		     }
		 });		 
	 }

	 private void displayInterstitial()
	 {
	    // Shows only when the ad reports loaded, otherwise does nothing.
	    if (interstitial.isLoaded())	        
	    	  interstitial.show();	   
	 }
	 
	 public void showStickee()
	 {
		 MobileCore.showStickee(activity, AD_UNIT_TRIGGER.DEFAULT);
	 }
	 
	 public void directToMarket()
	 {
		 MobileCore.directToMarket(activity, AD_UNIT_TRIGGER.DEFAULT);
	 }
	 
	 /**
	  * This instance is the Unity Ads listener set in init(UNITY); none of its callbacks react to
	  * events.
	  */
	 @Override
	 public void onFetchCompleted() 
	 { 
	 }

	 @Override
	 public void onFetchFailed() 
	 { 
	 }

	 @Override
	 public void onShow() 
	 { 
	 }

	 @Override
	 public void onHide() 
	 {
	 }

	 @Override
	 public void onVideoStarted() 
	 { 
	 }

	 @Override
	 public void onVideoCompleted(String rewardItemKey, boolean skipped) 
	 {		 
	 }
		 
		/**
		 * Rebinds Unity to the current activity and resumes StartApp only if it was created. The
		 * MobileCore direct-to-market unit is requested whatever id is passed.
		 */
		public void onResume(int advertiser)
		{
			switch (advertiser)
			{
			case UNITY:
				UnityAds.changeActivity(activity);	
				break;
			
			case STARTAPP:
				if (startAppAd != null)
					startAppAd.onResume();
				break;				
			}
			
			MobileCore.loadAdUnit(AD_UNITS.DIRECT_TO_MARKET, AD_UNIT_TRIGGER.DEFAULT);
		}
		
		public void onPause()
		{
			if (startAppAd != null)
				 startAppAd.onPause(); 
		}
		
		/**
		 * The Unity path falls back to StartApp when no video is ready, so init(STARTAPP) must
		 * have run.
		 */
		public void onBackPressed(int advertiser)
		{
			switch (advertiser)
			{
			case UNITY:
				if (UnityAds.canShow()) 
					UnityAds.show();
				
				else 
				{		
					startAppAd.onBackPressed();	
				}
				
				break;
				
			case STARTAPP:
				 startAppAd.onBackPressed();
				break;
			}			   	   
		}
}
