/*
 * Handles the broadcast that ends a server exchange, as one link in a receiver chain where
 * unmatched actions go to next. A reply is accepted only when its senderClidInit extra equals the
 * stored session id. On success, each object in replyList is sent by its runtime type into
 * SearchHolder, Banners, Targeting, the re-engagement store, shared preferences or priority state,
 * and CommSender.send runs after the loop. On an error string or an empty list, the exchange is
 * marked failed. Both paths work with threads waiting on threadLock: they clear
 * searchRequestActive and call notifyAll so the waiters wake.
 */
package app.blocklist;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.WindowManager;

import com.calldorado.CalldoradoEventsManager;
import com.calldorado.android.Banners;
import com.calldorado.android.GoogleSyncService;
import com.calldorado.android.Targeting;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.db.dao.ReEngagementDao;
import com.calldorado.data.ReEngagement;
import com.calldorado.data.Search;

import core.BannerProfiles;
import core.BannerZones;
import core.TargetingCurrent;
import core.TargetingHistoric;
import core.TargetingNameLists;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class CommEndReceiver extends BaseReceiver {

    private static final String tag = CommEndReceiver.class.getSimpleName();

    public CommEndReceiver(Context context) {
        super(context);
    }

    @Override
    public void handleIntent(Intent intent) {
        // This receiver doesn't check enabled before handling, so replies are processed even while
        // it is disabled, and a success reply can change enabled further down.
        if (intent.getAction().equals("com.calldorado.android.intent.COMM_END")) {
            AppLogger.log(tag, " processing intent ...");
            this.intent = intent;
			
			/* get the result of the intent */
            String senderGuidInit = null;
            // A missing extra yields null, which leads to the ignore branch at the end.
            try {
                senderGuidInit = intent.getStringExtra("senderClidInit");
            } catch (Exception e) {
                AppLogger.log(tag, "No senderPid - old client");
            }

            // A null or different sender id is only logged and ignored, so replies meant for
            // another session change nothing.
            if ((senderGuidInit != null) && (senderGuidInit.equals(settings.getSearchHolder().getSessionId()))) {
                String errorString = intent.getStringExtra("errorString");
                List replyList = (List) intent.getSerializableExtra("replyList");
                // The isAb flag is read from the nested requestBundle, defaults to false, and is
                // only passed on to processSearch.
                boolean shouldFetchSearchService = intent.getBundleExtra("requestBundle").getBoolean("isAb", false);
                // Success needs both no error string and at least one reply; anything else takes
                // the failure branch.
                if ((errorString == null) && (replyList != null) && (replyList.size() != 0)) {
                    AppLogger.log(tag, "comm ok ");
					/*
					 * Mark as complete
					 */
                    settings.getSearchHolder().onCommSuccess();
                    // Replies are handled in list order, so a later object of the same type
                    // overwrites the state set by an earlier one.
                    for (Object obj : replyList) {
                        if (obj instanceof CommReply) {
                            CommReply reply = (CommReply) obj;
                            AppLogger.log(tag, "return code: " + reply.getReturnCode());
                            AppLogger.log(tag, "package name: " + context.getPackageName());
                            // Of the non-zero codes, only the five cases below show a dialog; any
                            // other non-zero code is only logged above.
                            if (reply.getReturnCode() != 0) {
                                switch (reply.getReturnCode()) {
                                    case 11:
                                        AppLogger.logWarning(tag, "invalid binary");
                                        AlertDialog.Builder builderINV = new AlertDialog.Builder(context);
                                        builderINV.setMessage("Invalid binary id").setTitle("Calldorado");
                                        AlertDialog invalidBinary = builderINV.create();
                                        // TYPE_SYSTEM_ALERT lets the dialog appear from a
                                        // non-Activity context such as this receiver, and the
                                        // platform requires the system alert window permission for
                                        // it.
                                        invalidBinary.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                                        invalidBinary.show();
                                        break;
                                    case 13:
                                        AppLogger.logWarning(tag, "wrong package");
                                        AlertDialog.Builder builderW = new AlertDialog.Builder(context);
                                        builderW.setMessage("package name already in use by another calldorado account!")
                                                .setTitle("Calldorado");
                                        AlertDialog wrongPackage = builderW.create();
                                        wrongPackage.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                                        wrongPackage.show();
                                        break;
                                    case 14:
                                        AppLogger.logWarning(tag, "invalid account");
                                        AlertDialog.Builder builderIAI = new AlertDialog.Builder(context);
                                        builderIAI.setMessage("Invalid account id").setTitle("Calldorado");
                                        AlertDialog invalidAccount = builderIAI.create();
                                        invalidAccount.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                                        invalidAccount.show();
                                        break;
                                    case 15:
                                        AppLogger.logWarning(tag, "invalid distributor id");
                                        AlertDialog.Builder builderIDI = new AlertDialog.Builder(context);
                                        builderIDI.setMessage("Invalid distributor id").setTitle("Calldorado");
                                        AlertDialog invalidDistributor = builderIDI.create();
                                        invalidDistributor.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                                        invalidDistributor.show();
                                        break;
                                    case 99:
                                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                        // Unlike the fixed messages above, this case shows the
                                        // error text the server sent.
                                        builder.setMessage(reply.getErrorMessage()).setTitle("Calldorado");
                                        AlertDialog error = builder.create();
                                        error.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                                        error.show();
                                        break;
                                }
                            } else {
                                // Success
                                // For the first time, notify the app that
                                // everything went fine
                                if (!settings.getSearchHolder().isSdkReady()) {
                                    // Only the first zero-code reply sets the ready flag and fires
                                    // finishedLoadingSDK; later replies skip both.
                                    settings.getSearchHolder().setSdkReady();
                                    CalldoradoEventsManager.getInstance().finishedLoadingSDK();
                                }
                                SearchHolder sh = settings.getSearchHolder();
                                sh.setClientId(reply.getClientId());
                                settings.getSearchHolder().setAdCount(reply.getAdCount());
                                // When the revision changes, it is stored, and a missing priority
                                // list, or one whose revision no longer matches, is replaced by an
                                // empty list.
                                if (reply.getRevision() != sh.getRevision()) {
                                    sh.setRevision(reply.getRevision());
                                    if (sh.getPriorityList() == null || sh.getRevision() != sh.getPriorityList().getRevision()) {
                                        // Clear priority list
                                        PriorityList pl = new PriorityList();
                                        List<String> tmpList = new ArrayList<String>();
                                        pl.setEntries(tmpList);
                                        sh.setPriorityList(pl);
                                    }
                                }
                                sh.setSessionToken(reply.getSessionToken());
                                sh.setUserTag(reply.getUserTag());
                                sh.setLocale(reply.getLocale());
                                sh.setRegion(reply.getRegion());
                                sh.setCountry(reply.getCountry());
                                sh.setTimezone(reply.getTimezone());
                                sh.setFlags(reply.getFlags());
                                sh.setServerSettings(reply.getServerSettings());
                                // The AB group and enabled flag are overwritten only when the
                                // reply carries them, so if a value is absent the previous one
                                // stays.
                                if (reply.getAbGroup() != null) {
                                    sh.setABGroup(reply.getAbGroup());
                                }
                                if (reply.getAbEnabled() != null) {
                                    sh.setAbEnabled(reply.getAbEnabled());
                                }
                                Date now = new Date();
                                Date expiry = sh.getExpiry();
                                // Long.MAX_VALUE means no expiry is set yet, so only the first
                                // reply sets it. Example: daysRemaining 30 adds 30 × 86,400,000 =
                                // 2,592,000,000 ms to now. Later replies leave it unchanged.
                                if (expiry.getTime() == Long.MAX_VALUE) {
                                    Date newExpiry = new Date(now.getTime() + TimeUnit.MILLISECONDS.convert(reply.getDaysRemaining(),
                                            TimeUnit.DAYS));
                                    sh.setExpiry(newExpiry);
                                }
                                // enabled becomes true only once the current time is past the
                                // stored expiry; with the 30-day example above, it stays false for
                                // those 30 days.
                                enabled = (Calendar.getInstance(TimeZone.getDefault()).getTime().after(sh.getExpiry()));
                            }
                        } else if (obj instanceof Search) {
                            // Search replies go to processSearch, which wakes the threads waiting
                            // for them.
                            processSearch((Search) obj, shouldFetchSearchService);
                        } else if (obj instanceof BannerZones) {
                            BannerZones data = (BannerZones) obj;
                            Banners banners = settings.getBanners();
                            // The profile id is stored together with the zones that come in the
                            // same object.
                            banners.setBannerProfileId(data.getBannerProfileId());
                            banners.setBannerZones(data);
                        } else if (obj instanceof BannerProfiles) {
                            Banners banners = settings.getBanners();
                            banners.setBannerProfiles((BannerProfiles) obj);
                        } else if (obj instanceof TargetingHistoric) {
                            Targeting targeting = settings.getTargeting();
                            targeting.setTargetingHistoric((TargetingHistoric) obj);
                        } else if (obj instanceof TargetingCurrent) {
                            Targeting targeting = settings.getTargeting();
                            targeting.setTargetingCurrent((TargetingCurrent) obj);
                            // Each incoming current-targeting object also sets the single-target
                            // flag.
                            targeting.setSingleTargetAvailable(true);
                        } else if (obj instanceof TargetingNameLists) {
                            Targeting targeting = settings.getTargeting();
                            targeting.setTargetingNameLists((TargetingNameLists) obj);
                        } else if (obj instanceof ProfileList) {
                            ProfileList profileList = (ProfileList) obj;
                            // Set profile
                            SearchHolder sh = settings.getSearchHolder();
                            // A non-empty list replaces the stored one and sets the index back to
                            // 0, so stepping starts again at the first profile; a null or empty
                            // list clears the stored profiles.
                            if (profileList != null && profileList.getProfiles() != null
                                    && profileList.getProfiles().size() != 0) {
                                sh.setProfileList(profileList);
                                // Reset progress
                                sh.setProfileIndex(0);
                            } else {
                                sh.clearProfiles();
                            }
                        } else if (obj instanceof SkuRecord) {
                            SkuRecord skuRecord = (SkuRecord) obj;
                            SearchHolder sh = settings.getSearchHolder();
                            sh.setSkuRecord(skuRecord);
                            // After the SKU record is stored, GoogleSyncService is started with an
                            // explicit intent.
                            Intent syncIntent = new Intent(context, GoogleSyncService.class);
                            context.startService(syncIntent);
                        } else if (obj instanceof ReEngagementReply) {
                            ReEngagementReply reply = (ReEngagementReply) obj;
                            processReEngagements(reply);
                        } else if (obj instanceof XmlReply) {
                            XmlReply xmlReply = (XmlReply) obj;
                            AppLogger.log(tag, "return code: " + xmlReply.getReturnCode());
                            // XML replies with a non-zero return code are skipped without changing
                            // anything.
                            if (xmlReply.getReturnCode() == 0) {
                                String xlid = xmlReply.getXlid();
                                AppLogger.log(tag, "xlid: " + xlid);
                                String data = xmlReply.getData();
                                AppLogger.log(tag, "data: " + data);
                                XMLAttributes mXMLAttributes = XMLAttributes.getInstance(context);
                                // The theme is saved first and then applied.
                                mXMLAttributes.saveTheme(xmlReply);
                                mXMLAttributes.applyTheme(xmlReply);
                                // The private preferences file is named after the package plus
                                // "settings"; the screen toggles are copied from XMLAttributes so
                                // the stored flags match the theme just received, and
                                // set_settings_from_xml is cleared.
                                SharedPreferences.Editor prefsEditor = context.getSharedPreferences(
                                        context.getPackageName() + "settings", Context.MODE_PRIVATE).edit();
                                prefsEditor.putBoolean("set_settings_from_xml", false);
                                prefsEditor.putBoolean("wic", mXMLAttributes.isWicEnabled());
                                prefsEditor.putBoolean("wic_in_contacts", mXMLAttributes.isWicInContacts());
                                prefsEditor.putBoolean("redial", mXMLAttributes.isRedialEnabled());
                                prefsEditor.putBoolean("redial_in_contacts", mXMLAttributes.isRedialInContacts());
                                prefsEditor.putBoolean("missed_call", mXMLAttributes.isMissedCallEnabled());
                                prefsEditor.putBoolean("missed_call_in_contacts", mXMLAttributes.isMissedCallInContacts());
                                prefsEditor.putBoolean("completed_call", mXMLAttributes.isCompletedCallEnabled());
                                prefsEditor.putBoolean("completed_call_in_contacts", mXMLAttributes.isCompletedCallInContacts());
                                // commit writes to storage before the method goes on.
                                prefsEditor.commit();

                                // Only a version of 0 is raised, to 1, on the first XML reply;
                                // PriorityReceiver raises it further on local changes.
                                if (settings.getSearchHolder().getConfigVersion() == 0) {
                                    settings.getSearchHolder().setConfigVersion(1);
                                }
                            }
                        } else if (obj instanceof DeviceInfo) {
                            processPackageInfo((DeviceInfo) obj);
                        } else if(obj instanceof ProfileSettings){
                            processScreenPriority((ProfileSettings)obj);
                        }
                    }
                    // Runs once after every reply in the list has been handled, with this
                    // receiver's tag.
                    CommSender commSender = new CommSender();
                    commSender.send(context, tag);

                } else {
                    // This extra log only tells an empty or missing list apart from an error
                    // string; both take the same failure path.
                    if ((replyList == null) || (replyList.size() == 0)) {
                        AppLogger.log(tag, "ERROR!!!!! reply list is empty or null!!");
                    }

                    AppLogger.log(tag, "ERROR!!!!! COMM_END COMMUNICATION ERROR: " + errorString);
                    // The failure state changes under the lock that waiting threads use, so they
                    // see it as soon as notifyAll wakes them.
                    synchronized (threadLock) {

						/* Notify waiting threads */
                        settings.getSearchHolder().onCommFailed();
                        // Clearing the flag tells the waiters that no search reply will come for
                        // this request.
                        searchRequestActive = false;
                        CalldoradoEventsManager.getInstance().onLoadingError(errorString);
                        threadLock.notifyAll();
                    }
                }
                AppLogger.logEnd(tag);
            } else {
                AppLogger.log(tag, "SenderGuidInit (" + senderGuidInit + ") != Application bndi ("
                        + settings.getSearchHolder().getSessionId() + "). Ignore");
            }
        } else {
            // Other actions are forwarded; at the end of the chain, where next is null, the intent
            // is dropped.
            if (next != null) {
                next.handleIntent(intent);
            }
        }

    }

    /**
     * Applies a screen-priority list only when none is stored or the incoming timestamp is
     * strictly later; a list with an equal or older timestamp is ignored.
     */
    private void processScreenPriority(ProfileSettings screenPriority) {

        AppSettings appSettings = AppSettings.getInstance(context);
        PriorityState obj = appSettings.getPriorityState();

        if (obj.getScreenPriority() == null || screenPriority.getTimestamp().after(obj.getScreenPriority().getTimestamp())) {

            // This loop only logs the entries being replaced.
            if(obj.getScreenPriority()!=null && obj.getScreenPriority().getEntries()!=null) {
                for (PriorityEntry entry : obj.getScreenPriority().getEntries()) {
                    AppLogger.log(tag, "localScreenPriority getPackageName: " + entry.getPackageName());
                }
            }
            appSettings.getPriorityState().setScreenPriority(screenPriority);

            // Every entry whose package matches this app's package, ignoring case, sets the
            // SearchHolder priority, so if several entries match, the last one wins.
            for (PriorityEntry entry : screenPriority.getEntries()) {
                if(context.getPackageName().equalsIgnoreCase(entry.getPackageName())){
                    appSettings.getSearchHolder().setScreenPriority(entry.getPriority());
                    AppLogger.log(tag, "Found prio "+entry.getPriority());
                }
            }
            // A PacemakerBroadcaster is created with the context only after an update has been
            // applied, and the instance is not kept.
            new PacemakerBroadcaster(context);
        }
    }

    /**
     * Stores a search reply and wakes any threads waiting for it; shouldFetchSearchService is only
     * logged.
     */
    private void processSearch(Search search, boolean shouldFetchSearchService) {
        AppLogger.log(tag, "processSearch - isAbSearch:" + shouldFetchSearchService);
        AppLogger.log(tag, "searh obj = " + search + " return val : " + search.getRetCode());
        AppLogger.log(tag, "Lock count Search: " + threadLock.getHoldCount());
        synchronized (threadLock) {
            AppLogger.log(tag, "Lock held by processSearch: " + threadLock.isHeldByCurrentThread());
	
	/*
	 * Now stop the thread and notify.
	 */
            settings.getSearchHolder().setServerSearch(search);
            // The search is stored above in either case, but threads are notified only while a
            // request is marked active.
            if (searchRequestActive == true) {

                AppLogger.log("ReceiverThread", "Search ready. Notifying threads.");

                // Notifying threads
                Iterator<Thread> iterator = receiverThreads.iterator();
                // This loop only logs the registered threads' names; notifyAll below is what wakes
                // them.
                while (iterator.hasNext()) {
                    Thread thread = (Thread) iterator.next();
                    AppLogger.log("ReceiverThread", "Notifying " + thread.getName());
                }
                searchRequestActive = false;
                // notifyAll wakes every thread waiting on threadLock, and the flag has been
                // cleared first so each of them sees the request as finished.
                threadLock.notifyAll();
            } else {
                // A reply that arrives late is still stored above, but no thread is notified.
                AppLogger.logError("ReceiverThread", "searchActive was already false when the reply arrived...");
            }
        }

    }

    /**
     * Syncs the local re-engagement store with the reply's list and status.
     */
    private void processReEngagements(ReEngagementReply reply) {
        List<ReEngagement> reEngagements = reply.getReEngagements();
        ReEngagementDao reEngagementDao = ReEngagementDao.getInstance(context);

        /*
         * A non-empty list replaces all locally stored re-engagements.
         */
        if (!reEngagements.isEmpty()) {
            // A non-empty incoming list first removes every stored entry and then inserts the new
            // ones.
            AppLogger.log(tag, "Nr of re-engagements removed: " + reEngagementDao.removeAllReEngagements());
            for (ReEngagement r : reEngagements) {
                AppLogger.log(tag, "Inserting re-engagement : " + r.toString());
                reEngagementDao.insertReEngagement(r);
            }
        }

        // Status is compared as the string "0"; this runs after the inserts, so a reply with
        // entries and status "0" leaves the store empty.
        if (reply.getStatus().equals("0")) {
            reEngagementDao.removeAllReEngagements();
        }
    }

    /**
     * Stores the device info in SearchHolder and then saves it through PackageInfoSaver; the loop
     * only logs each PacemakerInfo.
     */
    private void processPackageInfo(DeviceInfo devInfo) {
        settings.getSearchHolder().setDeviceInfo(devInfo);
        AppLogger.log(tag, "processPackageInfo" + devInfo.getDeviceId());
        for (PacemakerInfo packag : devInfo.getPacemakerInfos()) {
            AppLogger.log(tag, "processPackageInfo packag.getName(): " + packag.getName());
            AppLogger.log(tag, "processPackageInfo  packag.getClid(): " + packag.getClientId());
            AppLogger.log(tag, "processPackageInfo packag.getApid():" + packag.getAppId());
        }
        PackageInfoSaver packageInfoSaver = new PackageInfoSaver();
        packageInfoSaver.save(context, devInfo);
    }

}
