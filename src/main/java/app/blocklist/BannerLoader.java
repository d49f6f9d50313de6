/*
 * Loads a banner for one zone by trying that zone's banner profiles in order. The constructor
 * reads banners, targeting and the retry count and delay from AppSettings, and resolves the
 * profile list once. loadBanner takes the profile at profileIndex, skips invalid or unsupported
 * profiles through nextProfile, and otherwise starts an ad loader that is handed this object.
 * nextProfile moves to the next profile, restarts from the first one up to retryCount times, and
 * then clears targeting and reports failure; finishLoading reports success with the active loader.
 */
package app.blocklist;

import android.content.Context;

import com.calldorado.android.Banners;
import com.calldorado.android.Targeting;
import com.calldorado.android.ad.BannerLoadingService;
import com.calldorado.android.ad.adaptor.DFPLoader;
import com.calldorado.data.BannerProfile;

import core.LoadingListener;

import java.util.ArrayList;

/**
 * Loads a banner by walking through the banner profiles of a zone,
 * retrying the whole list as configured.
 */
public class BannerLoader
{
	/**
	 * Debugging
	 */
	private static final String tag = BannerLoader.class.getSimpleName();
	/**
	 * Load settings
	 */
    private boolean forceReload, allowCache, allowRefresh, allowFallback;
	/**
	 * Profile management
	 */
	private Context context;
	private BannerProfile currentProfile;
	private AdLoader loader;
	/**
	 * retryAttempt counts the extra passes over the whole list already made; retryCount is the
	 * most allowed.
	 */
	private int retryAttempt, retryCount;
	private int profileIndex = 0;
	private Banners banners = null;
	private Targeting targeting = null;
	private ArrayList<BannerProfile> profiles = null;
	private LoadingListener callback = null;
	private int retryDelay = 0;
	
	
	public BannerLoader(Context context, String zoneId, BannerLoadingService loaderCallback, boolean forceReload, boolean allowCache, boolean allowRefresh, boolean allowFallback)
	{
		AppSettings settings = AppSettings.getInstance(context.getApplicationContext());
		this.context = context;
		callback = loaderCallback;
		banners = settings.getBanners();
		targeting = settings.getTargeting();
		
		retryCount = settings.getSearchHolder().getRetryCount();
		retryDelay = settings.getSearchHolder().getRetryDelay();
		profileIndex = 0;
		retryAttempt = 0;

		profiles = banners.getProfilesByName(banners.getZoneBannerIds(zoneId));
		AppLogger.log(tag, "Banner profiles: "+profiles);
		this.forceReload = forceReload;
		this.allowCache = allowCache;
		this.allowRefresh = allowRefresh;
		this.allowFallback = allowFallback;
	}
	
	public void loadBanner()
	{
		// An index equal to the size also lands here; nextProfile then pushes the index past the
		// end, so it goes to the retry or failure branch.
		if(profiles==null || profiles.isEmpty() || profileIndex==profiles.size()) {
			nextProfile();
			return;
		}

        currentProfile = profiles.get(profileIndex);

		currentProfile.configure(currentProfile);

        if(!currentProfile.isValid()) {
            nextProfile();
            return;
        }

        // Reset so that an unsupported provider can't reuse the previous profile's loader through
        // the null check below.
        loader = null;

		// Only the provider string "dfp", in any case, maps to a loader; any other value falls
		// through to nextProfile.
		if (currentProfile.getSdkProvider().equalsIgnoreCase("dfp")) {
			loader = new DFPLoader(this);
		}

        /*
         * Check if the adLoader was set.
         * If it is not set, then the provided SDKHandler is not supported,
         * so call next profile. If it is set, start loading.
         */
		if (loader != null) {
			loader.init();
			loader.load(forceReload, allowCache, allowRefresh, allowFallback);
		} else {
			nextProfile();
		}

	}

	public Banners getBanners() {
		return banners;
	}
	
	public Context getContext()
	{
		return context;
	}
	
	public void nextProfile()
	{
		// Example: with 3 profiles and retryCount 1, indexes 0, 1 and 2 are tried, index 3 starts
		// one more pass from 0, and the failure callback fires after six attempts.
		profileIndex++;
		if(profiles!=null && profileIndex<profiles.size()) {
			loadBanner();
		} else if(retryAttempt<retryCount) {
			AppLogger.log(tag, "retrys<retryCount : retry : "+retryAttempt+" : retryCount = "+retryCount);
			retryAttempt++;
			profileIndex=0;
			try {
				// This blocks the calling thread for retryDelay milliseconds before the next pass.
				Thread.sleep(retryDelay);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			loadBanner();
		} else {
			// Targeting is cleared on failure here and on success in finishLoading.
			targeting.clearTargeting();
			callback.onFailed();
		}
	}
	
	public void finishLoading()
	{
		try{
			clearTargeting();
			AppLogger.log("loader", "finish loading");
			// The loader passed is the one last created by loadBanner, which is the one that
			// loaded.
			callback.onSuccess(loader);
		}catch(NullPointerException e){
			// the callback may be null
		}
	}
	
	public void clearTargeting()
	{
		targeting.clearTargeting();
	}
	
	public BannerProfile getCurrentProfile()
	{
		return currentProfile;
	}
	
	public Targeting getTargeting()
	{
		return targeting;
	}
}
