/*
 * Holds one set of caller-ID state objects for each application context: the stored settings,
 * banners, targeting, priority, window preferences, call state, a window controller and an
 * optional loading task. getInstance rebuilds the whole set whenever it is handed a different
 * application context. The constructor reloads the saved family app list, so package checks answer
 * before any new reply arrives.
 */
package app.blocklist;

import android.content.Context;
import android.content.pm.PackageManager;

import com.calldorado.android.Banners;
import com.calldorado.android.Targeting;
import com.calldorado.data.Item;
import com.calldorado.data.Phone;

import core.LoadingTask;

/**
 * The caller-ID part's state objects, one of each per process.
 */
public class AppSettings {
    private static AppSettings instance;

    private final Context context;
    private final SearchHolder searchHolder;
    private final Banners banners;
    private final Targeting targeting;
    private final PriorityState priorityState;
    private final WicPrefs wicPrefs;
    private final PhoneState phoneState;
    private final WicController wicController = new WicController();
    private LoadingTask loadingTask;

    private AppSettings(Context context) {
        this.context = context;
        searchHolder = new SearchHolder(context);
        banners = new Banners(context);
        targeting = new Targeting(context);
        priorityState = new PriorityState(context);
        wicPrefs = new WicPrefs(context);
        phoneState = new PhoneState(context);
        // Without this load, the family package set stays empty after a process restart until a
        // new device list is saved.
        CiaAppChecker.setPackages(PackageInfoSaver.load(context));
    }

    public static synchronized AppSettings getInstance(Context context) {
        Context app = context.getApplicationContext();
        // The contexts are compared by identity. Using the application context keeps an activity
        // from being held by the static instance.
        if (instance == null || instance.context != app) instance = new AppSettings(app);
        return instance;
    }

    public SearchHolder getSearchHolder() {
        return searchHolder;
    }

    /**
     * The stored settings; they are the SearchHolder's.
     */
    public SearchHolder getSettings() {
        return searchHolder;
    }

    public Banners getBanners() {
        return banners;
    }

    public Targeting getTargeting() {
        return targeting;
    }

    public PriorityState getPriorityState() {
        return priorityState;
    }

    public WicPrefs getWicPrefs() {
        return wicPrefs;
    }

    public WicController getWicController() {
        return wicController;
    }

    public PhoneState getCallState() {
        return phoneState;
    }

    public LoadingTask getLoadingTask() {
        return loadingTask;
    }

    public void setLoadingTask(LoadingTask loadingTask) {
        this.loadingTask = loadingTask;
    }

    /**
     * The stored loading task, when it is a banner loader.
     */
    public AdLoader getAdLoader() {
        // Null when no task was set, or when the task is another kind of LoadingTask.
        return loadingTask instanceof AdLoader ? (AdLoader) loadingTask : null;
    }

    /**
     * Keeps the caller the user chose on the after-call screen: its name and first number.
     */
    public void saveSearch(Context context, Item item) {
        Phone phone = Item.getFirstPhone(item);
        // commit writes at once. When the item has no phone, "phone" is stored as null.
        context.getSharedPreferences("calldorado.saved", Context.MODE_PRIVATE).edit().putString("name", item.getName())
                .putString("phone", phone == null ? null : phone.getNumber()).commit();
    }

    public String getVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Null if the package manager cannot find this app's own package.
            return null;
        }
    }
}
