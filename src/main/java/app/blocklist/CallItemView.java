/*
 * Builds one caller-info row as a view tree and wires its call button to log a call event before
 * dialing. buildLayout fills fields it shares with CallerInfoView: rootLayout, topLayout,
 * headlineView, callButton, saveButton and itemView. It nests a themed RelativeLayout inside the
 * root, with an optional headline on top. Below that go a vertical topLayout holding the ItemView
 * and a right-aligned column with the call and save buttons. The viewType given to the constructor
 * only decides which LayoutParams class the root gets, so it must match the parent the row is
 * placed in.
 */
package app.blocklist;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calldorado.android.XMLAttributes;
import com.calldorado.android.contact.ContactApi;
import com.calldorado.android.db.dao.EventDao;
import com.calldorado.android.db.dao.EventModel;
import com.calldorado.android.ui.views.HeadlineView;
import com.calldorado.android.ui.views.ItemView;
import com.calldorado.data.Item;
import com.calldorado.data.Phone;
import com.calldorado.data.Search;

import java.util.Calendar;
import java.util.TimeZone;

public class CallItemView extends CallerInfoView {
 private final String TAG = CallItemView.class.getSimpleName();
    /**
     * Compared only against ViewType.TYPE_FRAME; every other value, TYPE_LIST included, gets
     * list-row layout params.
     */
    int viewType;

    public CallItemView(Activity activity, Search item, int viewType) {
        super(activity, item);
        this.viewType = viewType;
    }

    /**
     * Runs the whole build in one pass. isBranded adds a headline at the top, pushes both the
     * content and the button column below it, and gives the call button an extra 25 dp top margin.
     */
    @Override
    public void buildLayout(boolean isBranded) {
        rootLayout.setBackgroundColor(Color.TRANSPARENT);
        ViewGroup.LayoutParams rootParams;

        // LayoutParams must be of the parent's type: FrameLayout params when the row sits in a
        // FrameLayout, AbsListView params when it is a list item.
        if (viewType == ViewType.TYPE_FRAME) {
            rootParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        } else {
            rootParams = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
        }

        rootLayout.setLayoutParams(rootParams);

        final RelativeLayout contentLayout = new RelativeLayout(activity);
        // The root stays transparent, so the visible background comes from the theme color set on
        // this inner layout.
        contentLayout.setBackgroundColor(theme.getBackgroundColor());

        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        if (isBranded) {
            headlineView = new HeadlineView(activity);
            // A fixed id is needed because RelativeLayout BELOW rules refer to views by id; both
            // contentParams and saveBtnParams use it.
            headlineView.setId(82);
            RelativeLayout.LayoutParams headlineParams =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);

            headlineParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            contentLayout.addView(headlineView, headlineParams);
            contentParams.addRule(RelativeLayout.BELOW, headlineView.getId());
        }

        if (topLayout == null) {
            topLayout = new LinearLayout(activity);
            topLayout.setContentDescription("listItemAbTop");
            topLayout.setLayoutParams(contentParams);

            topLayout.setOrientation(LinearLayout.VERTICAL);
        }

        // buttonsSourceLayout
        final LinearLayout buttonsSourceLayout = new LinearLayout(activity);
        buttonsSourceLayout.setContentDescription("buttonAndsource");
        buttonsSourceLayout
                .setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        buttonsSourceLayout.setOrientation(LinearLayout.VERTICAL);

        // call button
        callButton = new Button(activity);
        callButton.setContentDescription("callButton");
        // All sizes use dip and are rounded up. For example, 100 by 40 dp at density 2
        // gives a button of 200 by 80 px.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams((int )
                Math.ceil(
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100.0F, activity.getResources()
                                .getDisplayMetrics())), (int) Math
                .ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0F, activity.getResources()
                        .getDisplayMetrics())));

        // Only the branded layout shifts the call button down, by 25 dp; at density 2 that is a 50
        // px top margin.
        if (isBranded) {
            layoutParams1.topMargin = (int) Math
                    .ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25.0F, activity.getResources()
                            .getDisplayMetrics()));
        }
        callButton.setLayoutParams(layoutParams1);

        // If the icon bytes are null, callDrawable.length throws NullPointerException. The catch
        // logs it and the button keeps no icon and none of the padding set in this block.
        try {
            byte[] callDrawable = ResourceLoader.loadBytes(activity, "call_icon_btn");
            Bitmap callBm = BitmapFactory.decodeByteArray(callDrawable, 0, callDrawable.length);
            BitmapDrawable callBmD = new BitmapDrawable(activity.getResources(), callBm);
            callBmD.setColorFilter(XMLAttributes.getInstance(activity).getCallButtonColor(), PorterDuff.Mode.SRC_ATOP);
            callButton.setCompoundDrawablesWithIntrinsicBounds(callBmD, null, null, null);
            // Padding is 5 dp left, 10 dp top, 0 right and 10 dp bottom, each rounded up to whole
            // pixels.
            callButton
                    .setPadding((int) Math.ceil(TypedValue
                            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, activity.getResources()
                                    .getDisplayMetrics())), (int) Math
                            .ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, activity.getResources()
                                    .getDisplayMetrics())), 0, (int) Math
                            .ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, activity.getResources()
                                    .getDisplayMetrics())));
        } catch (NullPointerException e) {
            AppLogger.error(CallerInfoView.class.getSimpleName(), "call btn bitmap is missing!");
        }

        callButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        // The label comes from the active LocalizedStrings set; for French it is the callNow text
        // from FrenchStrings.
        callButton.setText(LocalizedStrings.getInstance().callNow);
        callButton.setGravity(Gravity.CENTER);
        callButton.setTextColor(XMLAttributes.getInstance(activity).getCallButtonColor());
        callButton.setBackgroundDrawable(ButtonBackgrounds.callButtonBackground(activity));
        buttonsSourceLayout.addView(callButton);

        // save button
        saveButton = new Button(activity);
        saveButton.setContentDescription("saveButton");
        // Same 100 by 40 dp size as the call button; the 10 dp top margin spaces it below the call
        // button in the column.
        final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                (int) Math
                        .ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100.0F, activity.getResources()
                                .getDisplayMetrics())),
                (int) Math
                        .ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0F, activity.getResources()
                                .getDisplayMetrics()))
        );

        layoutParams2.topMargin = (int) Math.ceil(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, activity.getResources()
                        .getDisplayMetrics()));
        saveButton.setLayoutParams(layoutParams2);

        // Same icon pattern as the call button: a missing byte array is logged, and the save
        // button stays without icon or padding.
        try {
            byte[] saveDrawable = ResourceLoader.loadBytes(activity, "save_icon_btn");
            Bitmap saveBm = BitmapFactory.decodeByteArray(saveDrawable, 0, saveDrawable.length);
            BitmapDrawable saveBmD = new BitmapDrawable(activity.getResources(), saveBm);
            saveBmD.setColorFilter(XMLAttributes.getInstance(activity).getSaveButtonColor(), PorterDuff.Mode.SRC_ATOP);
            saveButton.setCompoundDrawablesWithIntrinsicBounds(saveBmD, null, null, null);
            saveButton.setPadding((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    5.0F, activity.getResources()
                            .getDisplayMetrics())), (int) Math.ceil(TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, activity.getResources()
                            .getDisplayMetrics())), 0, (int) Math.ceil(TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, activity.getResources()
                            .getDisplayMetrics())));
        } catch (NullPointerException e) {
            AppLogger.error(CallerInfoView.class.getSimpleName(), "save btn bitmap is missing!");
        }

        saveButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        saveButton.setText(LocalizedStrings.getInstance().save);
        saveButton.setGravity(Gravity.CENTER);
        saveButton.setTextColor(XMLAttributes.getInstance(activity).getSaveButtonColor());
        saveButton.setBackgroundDrawable(ButtonBackgrounds.saveButtonBackground(activity));
        // Called after the save button has its text, colors and background, and before it joins
        // the column.
        setupSaveButton();
        buttonsSourceLayout.setPadding((int) Math.ceil(
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, activity.getResources()
                                .getDisplayMetrics())),
                (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, activity.getResources()
                        .getDisplayMetrics())), (int) Math.ceil(TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, activity.getResources()
                        .getDisplayMetrics())), (int) Math.ceil(TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, activity.getResources()
                        .getDisplayMetrics())));

        buttonsSourceLayout.addView(saveButton);
        // The item is stored as the tag. The button is made non-focusable so it does not take
        // focus from the row that holds it.
        callButton.setTag(item);
        callButton.setFocusable(false);
        // Gives press feedback by tinting the background with translucent white on ACTION_DOWN and
        // clearing the tint on ACTION_UP or ACTION_CANCEL. Returning false leaves the event
        // unconsumed, so the click listener below still fires.
        callButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        ((Button) v).getBackground().setColorFilter(0xAAFFFFFF, PorterDuff.Mode.SRC_ATOP);
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        ((Button) v).getBackground().clearColorFilter();
                        break;
                    }
                }

                return false;
            }
        });
        // On tap, works out the contact, flag and direction state from the item and the current
        // call state. It writes one CALL event with a UTC timestamp when the item has a first
        // phone number, then starts the call through sendCallIntent.
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.info(TAG, "Inserting call event to DB...");

                // An item with no phones is in no contact; the check below then writes no event.
                String phoneCalled = Item.getFirstNumber(item);
                // The short-circuit skips the contact lookup when there is no number; inContacts
                // is then false.
                inContacts = phoneCalled != null && ContactApi.getApi().getContactByPhone(
                        activity, phoneCalled) != null;

                AppLogger.info(TAG, "PHONE_CALLED:" + phoneCalled
                        + " IS_IN_CONTACTS:" + inContacts);

                // A null item counts as not flagged.
                isFlagged = item != null && item.isFlagged();
                isIncoming = settings.getCallState().isIncoming();
                AppLogger.info(TAG, "isIncoming:" + isIncoming);
                boolean isOutgoing = !settings.getCallState().isIncoming();
                AppLogger.info(TAG, "isOutgoing:" + isOutgoing);

                if (isIncoming && isOutgoing) {
                    try {
                        throw new Exception("Both isIncoming and isOutgoing have the same value!");
                    } catch (Exception e) {
                        AppLogger.error(TAG, e.getMessage());
                    }
                }

                // The date format is a shared static, so its zone is set to UTC right before
                // formatting; the stored timestamp is therefore always UTC time.
                EventModel.dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String callEventTimestamp = EventModel.dateFormat.format(Calendar
                        .getInstance().getTime());

                // An event is written only when the first phone entry exists and has a number;
                // otherwise nothing is stored but the call still starts.
                if (item.getPhones() != null && item.getPhones().size() > 0
                        && item.getPhones().get(0).getNumber() != null) {
                    // The action is chosen from two flags. Incoming with missedCall gives MISSED,
                    // outgoing with missedCall gives REDIAL, and anything without missedCall gives
                    // COMPLETED. For example, isIncoming false and missedCall true gives REDIAL.
                    EventDao.getInstance(activity.getApplicationContext())
                            .insertEvent(
                                    new EventModel(
                                            isIncoming && missedCall ? EventModel.CallAction.MISSED
                                                    : (!isIncoming && missedCall) ? EventModel.CallAction.REDIAL
                                                    : EventModel.CallAction.COMPLETED,
                                            isFlagged, isIncoming, inContacts,
                                            EventModel.EventKind.CALL, callEventTimestamp,
                                            item.getName(), item.getPhones().get(0).getNumber()));
                }

                // Runs whether or not an event was written.
                sendCallIntent(item);
            }
        });
        // Receives the isFlagged value held when the layout is built, not the value the click
        // handler sets later.
        itemView = new ItemView(activity, false, isFlagged);
        itemView.setPadding((int) Math.ceil(TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, activity.getResources()
                        .getDisplayMetrics())), (int) Math.ceil(TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, activity.getResources()
                        .getDisplayMetrics())), (int) Math.ceil(TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, activity.getResources()
                        .getDisplayMetrics())), (int) Math.ceil(TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, activity.getResources()
                        .getDisplayMetrics())));
        topLayout.addView(itemView);
        // Added with contentParams, so in a branded row it sits below the headline.
        contentLayout.addView(topLayout, contentParams);
        // The column wraps its width, fills the height and is pinned to the right edge, so it lies
        // over the right side of topLayout; in a branded row it also starts below the headline.
        RelativeLayout.LayoutParams saveBtnParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        saveBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        if (isBranded) {
            saveBtnParams.addRule(RelativeLayout.BELOW, headlineView.getId());
        }

        contentLayout.addView(buttonsSourceLayout, saveBtnParams);
        // Fills the root in both directions, whichever LayoutParams class the root itself got.
        rootLayout.addView(contentLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Integer constants for the viewType constructor argument. Only TYPE_FRAME changes behavior in
     * buildLayout; VALUES lists both constants, and the constructor is protected, so the class
     * serves only as a holder.
     */
    public final static class ViewType {
        public static final int TYPE_FRAME = 1;
        public static final int TYPE_LIST = 2;

        private final static int[] VALUES = new int[]
                {TYPE_FRAME, TYPE_LIST};

        protected ViewType() {
        }
    }
}
