/*
 * Shows the result screen for a search passed in the intent extras. It logs every extra, takes the
 * first item of the "search" Search, and builds its whole layout in code. A full-screen
 * RelativeLayout holds an ad strip pinned to the bottom and, above it, a vertical column with a
 * HeaderView and a ListView fed by ResultsListAdapter. When that item's first phone has a number,
 * an impression event is written through EventDao. Finally the ad container either starts a banner
 * request or shows the loader view, depending on the inherited postLoading flag.
 */
package com.calldorado.android.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import app.blocklist.AppLogger;
import app.blocklist.AppSettings;
import common.FirstTimeDialog;
import app.blocklist.StatusBarUtil;

import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ad.banners.AdViewContainer;
import com.calldorado.android.ad.interfaces.OnClickInterface;
import com.calldorado.android.db.dao.EventDao;
import com.calldorado.android.db.dao.EventModel;
import com.calldorado.android.ui.views.HeaderView;
import com.calldorado.data.Item;
import com.calldorado.data.Phone;
import com.calldorado.data.Search;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

/**
 * Passes itself to HeaderView as the OnClickInterface, so a tap on the header's settings icon
 * calls this activity's onAdClicked before SettingsActivity opens.
 */
public class ResultActivity extends AdActivity implements OnClickInterface {

    /**
     * Tag for logging
     */
    private static final String TAG = ResultActivity.class.getSimpleName();
    private RelativeLayout rootLayout;
    /**
     * The first item of the search; it drives both the logged phone number and the impression
     * event.
     */
    private Item item;
    private String phoneNumber;
    /**
     * Set once in onCreate from the "search" extra and shared with the list adapter and the
     * header-free rows it builds.
     */
    Search search = null;
    AppSettings appManager;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Taken before any layout work, so the banner timing log below covers the whole of
        // onCreate up to the ad request.
        final long startTime = System.currentTimeMillis();

        appManager = AppSettings.getInstance(getApplicationContext());

        /**
         * show the first-time dialog until it has been shown once,
         * then log the contents of the received bundle
         */
        if (!getSharedPreferences("calldorado", MODE_PRIVATE).getBoolean("first_time_dialog_shown", false)) {
            FirstTimeDialog firstTimeDialog = new FirstTimeDialog(this);
            firstTimeDialog.show();
        }

        // Extras are required here: every key is logged and the "search" entry is read from them
        // below.
        Bundle extras = getIntent().getExtras();

        Set<String> keys = extras.keySet();
        Iterator<String> keyIterator = keys.iterator();
        while (keyIterator.hasNext()) {
            final String key = keyIterator.next();
            final Object value = extras.get(key);

            if (!(value instanceof Search)) {

                AppLogger.d(TAG, "BUNDLE_KEY:" + key + ",VALUE:" + value);
            } else {
                AppLogger.d(TAG, "BUNDLE_KEY:" + key + ",VALUE:" + value.toString());
            }
        }


        // The "search" extra must hold a Search with at least one item; that item may have no
        // phone.
        search = (Search) extras.get("search");
        // isIncoming, isInContacts and isBusiness are not declared in this class and come from
        // AdActivity; they feed both these logs and the impression event.
        AppLogger.i(TAG, "isIncoming:" + isIncoming);
        item = search.getItems().get(0);
        // This number is used only for the log line; the event below reads the number straight
        // from the item's phone list.
        phoneNumber = Item.getFirstNumber(item);

        AppLogger.i(TAG, "IMPRESSION_PHONE:" + phoneNumber + " IS_IN_CONTACTS:" + isInContacts);

        /**
         * timestamp for the impression event
         */
        AppLogger.i(TAG, "Inserting impression event to DB...");
        final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.getDefault());
        // The timestamp is taken in UTC with the default locale and formatted with
        // EventModel.dateFormat, so the impression time stored with the event does not depend on
        // the device time zone.
        final String impressionTime = EventModel.dateFormat.format(calendar.getTime());

        /**
         * build all the elements of the layout
         */
        rootLayout = new RelativeLayout(this, null);
        final RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootParams);
        rootLayout.setBackgroundColor(XMLAttributes.getInstance(this).getBackgroundColor());

        RelativeLayout adLayout = new RelativeLayout(this);
        // The list column is placed ABOVE adLayout by its id, so adLayout gets its id before that
        // rule is built.
        StatusBarUtil.assignId(adLayout);
        adLayout.setBackgroundColor(XMLAttributes.getInstance(this).getBackgroundColor());
        final RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pinned to the bottom and only as tall as its content; the list column fills the space
        // left above it.
        adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        adLayout.setLayoutParams(adLayoutParams);

        final LinearLayout resultLayout = new LinearLayout(this);
        final RelativeLayout.LayoutParams listLayoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // With MATCH_PARENT height plus the ABOVE rule, the column ends where the ad strip begins
        // instead of running under it.
        listLayoutParams.addRule(RelativeLayout.ABOVE, adLayout.getId());
        resultLayout.setLayoutParams(listLayoutParams);
        resultLayout.setBackgroundColor(XMLAttributes.getInstance(this).getBackgroundColor());
        resultLayout.setOrientation(LinearLayout.VERTICAL);

        HeaderView headerView = new HeaderView(this, this);
        // Header height is a dp value from HeaderViewAttr, converted to pixels and rounded up; for
        // example, 48 dp at density 1.5 gives 72 px.
        headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, headerView.getHeaderViewAttr().getHeight(), getResources().getDisplayMetrics()))));
        resultLayout.addView(headerView);

        ListView results = new ListView(this);
        ViewGroup.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        results.setLayoutParams(linearLayoutParams);
        results.setDivider(new ColorDrawable(XMLAttributes.getInstance(this).getDividerColor()));
        // The divider height is converted from dp and rounded up, so 1 dp at density 1.5 becomes
        // ceil(1.5) = 2 px.
        results.setDividerHeight((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(this).getDividerHeight(), getResources().getDisplayMetrics())));
        // The adapter copies the search's items into its own list, so the rows reflect the items
        // as they are at this point.
        results.setAdapter(new ResultsListAdapter(this, search));
        resultLayout.addView(results);
        rootLayout.addView(resultLayout);

        adContainer = new AdViewContainer(this, null);
        final RelativeLayout.LayoutParams adContainerParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // -1 is the value of RelativeLayout.TRUE, so the container is centered inside the ad
        // strip.
        adContainerParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        adContainer.setLayoutParams(adContainerParams);
        adLayout.addView(adContainer);
        rootLayout.addView(adLayout);
        // The content is set only once the whole tree is built; the ad calls further down work on
        // the container inside it.
        setContentView(rootLayout);

        AppLogger.d(TAG, "CALENDAR_STRING:" + impressionTime);
        // An impression is stored only when the first item has at least one phone and that phone's
        // number is not null; otherwise nothing is written.
        if (item.getPhones() != null && item.getPhones().size() > 0) {
            if (item.getPhones().get(0).getNumber() != null) {

                // Recorded with the REDIAL action and the IMPRESSION kind, the UTC time string
                // from above, and the item's name and first phone number.
                EventModel model = new EventModel(
                        EventModel.CallAction.REDIAL,
                        isBusiness,
                        isIncoming,
                        isInContacts,
                        EventModel.EventKind.IMPRESSION,
                        impressionTime,
                        item.getName(),
                        item.getPhones().get(0).getNumber());

                EventDao.getInstance(getApplicationContext()).insertEvent(model);
            }
        }

        // With postLoading a new banner is requested, and only when the config enables banners;
        // otherwise an ad already held by the base activity is shown.
        if (postLoading) {
            if (AppSettings.getInstance(getApplicationContext()).getSettings().isBannerEnabled()) {
                AppLogger.d("Bannertime", "time from oncreate to start loading = " + (System.currentTimeMillis() - startTime) + " milliseconds");
                // The elapsed time logged just before this call runs from the start of onCreate to
                // this banner request.
                showAd(adContainer);
            }
        } else {
            showLoaderView(adContainer);
        }
    }
}
