/*
 * Builds a caller-information panel for an activity: the caller's item view with a column of call
 * and save buttons on the right, optionally under a headline and followed by a re-engagement
 * section. The constructor reads the search result, the launching intent's missedCall flag and the
 * call state. init then builds the layout, and setItem fills the item view and adjusts the
 * buttons, so setItem needs the layout to exist first. Each button click refreshes the contact,
 * flag and direction fields, reports a stats event and writes a timestamped event row. The call
 * button then broadcasts a call request; the save button saves the contact and shows a footer
 * message.
 */
package app.blocklist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calldorado.analytics.CalldoradoStatsReceiver;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.contact.ContactApi;
import com.calldorado.android.db.dao.EventDao;
import com.calldorado.android.db.dao.EventModel;
import com.calldorado.android.ui.views.FooterMessage;
import com.calldorado.android.ui.views.HeadlineView;
import com.calldorado.android.ui.views.ItemView;
import com.calldorado.android.ui.views.reengagement.ReEngagementView;
import com.calldorado.data.Item;
import com.calldorado.data.Phone;
import com.calldorado.data.ReEngagement;
import com.calldorado.data.Search;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Shows the caller's item together with a call button and a save button.
 */
public class CallerInfoView {
    /**
     * Both buttons are recreated on every buildLayout call, so these always point at the most
     * recent layout; init, setItem and the click handlers all go through them.
     */
    Button callButton, saveButton;
    protected Callback callback;
    /**
     * Set from the search in the constructor and replaced by setItem; the click handlers read this
     * field at click time, so they see the latest item.
     */
    protected Item item;
    boolean redial;
    /**
     * Computed in the constructor and recomputed at each button click from the current item,
     * contacts and call state, so their values can change after construction.
     */
    protected boolean isIncoming, inContacts, isFlagged;
    AppSettings settings;
    ThemeDimens theme;
    ItemView itemView;
    /**
     * Once a non-null value is stored here, buildLayout no longer asks the provider, so a rebuild
     * does not add a second re-engagement section.
     */
    protected ReEngagement reEngagement;
    protected HeadlineView headlineView;
    protected FooterMessage footerMessage;
    protected WindowManager windowManager;
    LinearLayout topLayout;
    private ReEngagementView reEngagementView;
    private final String logTag = CallerInfoView.class.getSimpleName();
    public FrameLayout rootLayout;
    protected Activity activity;
    /**
     * Read from the launching intent's missedCall extra, false when absent; it never changes
     * afterward and chooses the event action in both click handlers.
     */
    protected final boolean missedCall;

    /**
     * No views are built here except the empty root frame; init or buildLayout must run before
     * setItem or setHeadline.
     */
    public CallerInfoView(Activity activity, Search search) {
        settings = AppSettings.getInstance(activity.getApplicationContext());
        this.activity = activity;
        theme = new ThemeDimens(activity);

        Intent extra = activity.getIntent();
        item = Search.getItem(search);
        missedCall = extra.getBooleanExtra("missedCall", false);

        // Only the first phone is read; an item with no phone is in no contact.
        String phone = Item.getFirstNumber(item);
        inContacts = (phone != null && ContactApi.getApi().getContactByPhone(activity, phone) != null);
        AppLogger.debug(logTag, "IMPRESSION_PHONE:" + phone + " IS_IN_CONTACTS:" + inContacts);

        isFlagged = (item != null) && item.isFlagged();
        isIncoming = settings.getCallState().isIncoming();

        // The root frame is created here rather than in buildLayout, so getRootLayout returns the
        // same non-null object before and after building.
        rootLayout = new FrameLayout(activity);

        AppLogger.debug(logTag, settings.getCallState().toString()); // show current call state
    }

    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Always builds without a headline, so headlineView stays null on this path. redial swaps the
     * call button label; when showSaveButton is false the save button becomes INVISIBLE, which
     * keeps its space in the column instead of removing it.
     */
    public void init(boolean redial, boolean showSaveButton) {
        // Must run before the label and visibility changes below, because buildLayout creates
        // fresh buttons with default text and visibility.
        buildLayout(false);

        this.redial = redial;
        if (redial) {
            AppLogger.debug(logTag, "REDIAL:" + redial);
            AppLogger.debug(logTag, "SAVE:" + showSaveButton);
            callButton.setText(LocalizedStrings.getInstance().redial);
        }

        if (!showSaveButton) {
            saveButton.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Needs a layout built with includeHeadline true, the only place headlineView is created.
     */
    public void setHeadline(String headlineString) {
        headlineView.setHeadlineText(headlineString);
    }

    @SuppressWarnings("deprecation") // for setBackgroundDrawable()
    public void buildLayout(boolean includeHeadline) {
        rootLayout.setBackgroundColor(Color.TRANSPARENT);

        // Main layout
        RelativeLayout relativeLayout = new RelativeLayout(activity);
        relativeLayout.setBackgroundColor(theme.getBackgroundColor());
        // Full width but wrap-content height; with a headline it also gets a BELOW rule so the
        // item area starts under the headline.
        RelativeLayout.LayoutParams paramsFillScreen = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        if (includeHeadline) {
            headlineView = new HeadlineView(activity);
            headlineView.setId(82); // arbitrary value, needs to be set so other layout can be placed relative to this
            RelativeLayout.LayoutParams headlineLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            headlineLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            relativeLayout.addView(headlineView, headlineLayoutParams);

            paramsFillScreen.addRule(RelativeLayout.BELOW, headlineView.getId());
        }

        // topLayout survives across calls, so a rebuild appends another item view to the same
        // container instead of starting from an empty one.
        if (topLayout == null) {
            topLayout = new LinearLayout(activity);

            topLayout.setContentDescription("listItemAbTop");
            topLayout.setLayoutParams(paramsFillScreen);

            topLayout.setOrientation(LinearLayout.VERTICAL);
        }

        // Button (and source) layout
        LinearLayout buttonLayout = new LinearLayout(activity);
        buttonLayout.setContentDescription("buttonAndsource");
        buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        buttonLayout.setOrientation(LinearLayout.VERTICAL);

        // Buttons
        // Call button

        callButton = new Button(activity);
        callButton.setContentDescription("callButton");
        // 100 x 40 dp converted to pixels and rounded up; at density 1.5 this gives 150 x 60 px,
        // and at density 1.33 a 10 dp value becomes 13.3, rounded up to 14.
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, activity.getResources().getDisplayMetrics())), (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, activity.getResources().getDisplayMetrics())));
        if (includeHeadline) {
            // Only with a headline: pushes the first button down by 25 dp so it lines up below the
            // headline.
            buttonLayoutParams.topMargin = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, activity.getResources().getDisplayMetrics()));
        }

        callButton.setLayoutParams(buttonLayoutParams);
        // If the icon bytes come back null and a null access throws, only the icon and its padding
        // are skipped; the button still gets its text, colors and background below.
        try {
            byte[] phoneIconArray = ResourceLoader.loadBytes(activity, "call_icon_btn");
            Bitmap image = BitmapFactory.decodeByteArray(phoneIconArray, 0, phoneIconArray.length);
            BitmapDrawable bmd = new BitmapDrawable(activity.getResources(), image);
            // SRC_ATOP tints the icon's visible pixels with the configured call color, keeping its
            // shape and transparency.
            bmd.setColorFilter(XMLAttributes.getInstance(activity).getCallButtonColor(), PorterDuff.Mode.SRC_ATOP);
            callButton.setCompoundDrawablesWithIntrinsicBounds(bmd, null, null, null);
            // Left padding 5 dp, top and bottom 10 dp, right 0.
            callButton.setPadding((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, activity.getResources().getDisplayMetrics())),
                    (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics())),
                    0,
                    (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics()))
            );
        } catch (NullPointerException e) {
            AppLogger.error(CallerInfoView.class.getSimpleName(), "call btn bitmap is missing!");
        }

        callButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        callButton.setText(LocalizedStrings.getInstance().callNow);

        callButton.setGravity(Gravity.CENTER);
        callButton.setTextColor(XMLAttributes.getInstance(activity).getCallButtonColor());

        callButton.setBackgroundDrawable(ButtonBackgrounds.callButtonBackground(activity));

        buttonLayout.addView(callButton);

        // Save button

        saveButton = new Button(activity);
        saveButton.setContentDescription("saveButton");
        // Same 100 x 40 dp size as the call button, with a 10 dp gap above it.
        LinearLayout.LayoutParams saveButtonLayoutParams = new LinearLayout.LayoutParams((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, activity.getResources().getDisplayMetrics())), (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, activity.getResources().getDisplayMetrics())));
        saveButtonLayoutParams.topMargin = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics()));
        saveButton.setLayoutParams(saveButtonLayoutParams);

        try {
            byte[] saveIconArray = ResourceLoader.loadBytes(activity, "save_icon_btn");
            Bitmap image = BitmapFactory.decodeByteArray(saveIconArray, 0, saveIconArray.length);
            BitmapDrawable bmd = new BitmapDrawable(activity.getResources(), image);
            bmd.setColorFilter(XMLAttributes.getInstance(activity).getSaveButtonColor(), PorterDuff.Mode.SRC_ATOP);
            saveButton.setCompoundDrawablesWithIntrinsicBounds(bmd, null, null, null);
            saveButton.setPadding((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, activity.getResources().getDisplayMetrics())),
                    (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics())),
                    0,
                    (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics()))
            );
        } catch (NullPointerException e) {
            AppLogger.error(CallerInfoView.class.getSimpleName(), "save btn bitmap is missing!");
        }
        saveButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

        saveButton.setText(LocalizedStrings.getInstance().save);
        saveButton.setGravity(Gravity.CENTER);
        saveButton.setTextColor(XMLAttributes.getInstance(activity).getSaveButtonColor());
        saveButton.setBackgroundDrawable(ButtonBackgrounds.saveButtonBackground(activity));
        // Attaches the save button's touch and click listeners, so it must come after saveButton
        // is assigned above.
        setupSaveButton();
        buttonLayout.setPadding((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics())),
                (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics())),
                (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics())),
                (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics())));
        buttonLayout.addView(saveButton);

        // Call button tapped:
        callButton.setTag(item);
        callButton.setFocusable(false);

        // Tints the background while pressed and clears it on release or cancel; returning false
        // leaves the event unconsumed, so normal click handling still runs and fires the click
        // listener below.
        callButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View clickedView, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // ARGB value with alpha aa over white, drawn with SRC_ATOP so only the
                        // background's painted area is lightened.
                        clickedView.getBackground().setColorFilter(0xaaFFFFFF, PorterDuff.Mode.SRC_ATOP);
                        break;
                    case MotionEvent.ACTION_UP:
                        // A color of 0 is fully transparent, so the filter leaves the background
                        // as it was.
                        clickedView.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_ATOP);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        clickedView.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_ATOP);
                        break;
                }
                return false;
            }
        });

        // Order: refresh contact, flag and direction state, report stats, write the event row,
        // then broadcast the call request; the request is sent even when no row was written.
        callButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                AppLogger.debug(logTag, "Inserting call event to DB...");

                String phone = Item.getFirstNumber(item);
                inContacts = (phone != null && ContactApi.getApi().getContactByPhone(activity, phone) != null);

                isFlagged = ((item != null) && item.isFlagged());
                isIncoming = settings.getCallState().isIncoming();
                AppLogger.debug(logTag, "isIncoming:" + isIncoming);

                boolean isOutgoing = !settings.getCallState().isIncoming();
                AppLogger.debug(logTag, "isOutgoing:" + isOutgoing);

                if (isIncoming && isOutgoing) {
                    try {
                        throw new Exception("Both isIncoming and isOutgoing have the same value!");
                    } catch (Exception exception) {
                        AppLogger.error(logTag, exception.getMessage());
                    }
                }

                // The last argument is 1 here and 2 in the save button's handler.
                CalldoradoStatsReceiver.reportEvent(activity, isIncoming, isFlagged, inContacts, missedCall, 1);
                // Write call to the DB
                EventModel.dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                String currentDateandTime = EventModel.dateFormat.format(Calendar.getInstance().getTime());
                // A row is written only when the first phone has a number; item must be non-null
                // at click time because it is dereferenced here.
                if (item.getPhones() != null && item.getPhones().size() > 0 && item.getPhones().get(0).getNumber() != null) {
                    // Incoming plus missedCall gives MISSED, outgoing plus missedCall gives
                    // REDIAL, and any call without the flag gives COMPLETED; for example an
                    // outgoing call opened with missedCall true records REDIAL.
                    if (isIncoming && missedCall) {
                        EventDao.getInstance(activity.getApplicationContext()).insertEvent(new EventModel(
                                EventModel.CallAction.MISSED,
                                isFlagged,
                                isIncoming,
                                inContacts,
                                EventModel.EventKind.CALL,
                                currentDateandTime,
                                item.getName(),
                                item.getPhones().get(0).getNumber()));
                    } else if (!isIncoming && missedCall) {
                        EventDao.getInstance(activity.getApplicationContext()).insertEvent(new EventModel(
                                EventModel.CallAction.REDIAL,
                                isFlagged,
                                isIncoming,
                                inContacts,
                                EventModel.EventKind.CALL,
                                currentDateandTime,
                                item.getName(),
                                item.getPhones().get(0).getNumber()));
                    } else {
                        EventDao.getInstance(activity.getApplicationContext()).insertEvent(new EventModel(
                                EventModel.CallAction.COMPLETED,
                                isFlagged,
                                isIncoming,
                                inContacts,
                                EventModel.EventKind.CALL,
                                currentDateandTime,
                                item.getName(),
                                item.getPhones().get(0).getNumber()));
                    }
                }

                // Make the call
                sendCallIntent(item);
            }
        });


        // Built with the isFlagged value current at build time; setItem later fills in the item's
        // data.
        itemView = new ItemView(activity, false, isFlagged);
        itemView.setPadding((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics())),
                (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics())),
                (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics())),
                (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics())));
        topLayout.addView(itemView);


        // Queried only while nothing is stored; once a re-engagement is found, later builds skip
        // the lookup, the divider and the view.
        if (reEngagement == null) {
            reEngagement = ReEngagementProvider.getReEngagement(activity.getApplicationContext());

            if (reEngagement != null) {
                // A full-width divider with the theme's height and color separates the item from
                // the re-engagement view.
                View line = new View(activity);
                line.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        theme.getDividerHeight()));
                line.setBackgroundColor(theme.getDividerColor());
                topLayout.addView(line);

                reEngagementView = new ReEngagementView(activity, reEngagement, activity.getIntent());
                topLayout.addView(reEngagementView);
            }
        }


        relativeLayout.addView(topLayout, paramsFillScreen);

        // Wrap-content width and match-parent height, pinned to the right edge; with a headline it
        // also starts below it.
        RelativeLayout.LayoutParams buttonRelativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        buttonRelativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        if (includeHeadline) {
            buttonRelativeLayoutParams.addRule (RelativeLayout.BELOW, headlineView.getId());
        }
        relativeLayout.addView(buttonLayout, buttonRelativeLayoutParams);
        // Each call adds another RelativeLayout to rootLayout, and the frame draws its children
        // stacked on top of each other.
        rootLayout.addView(relativeLayout, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    }

    /**
     * Needs buildLayout to have run, since it uses itemView and both buttons, and item must be
     * non-null. For example an outgoing, unflagged item whose first number matches a contact gets
     * the redial label and a hidden save button.
     */
    public void setItem(Item item) {
        this.item = item;
        itemView.set(this.item);

        if (!isIncoming && !this.item.isFlagged()) {
           callButton.setText(LocalizedStrings.getInstance().redial);
        }

        // The save button hides only when the first phone is already a contact.
        if (!isIncoming && !this.item.isFlagged() && Item.getFirstPhone(this.item) != null
                && ContactApi.getApi().getContactByPhone(activity, Item.getFirstPhone(this.item).getNumber()) != null) {
            saveButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called from buildLayout after saveButton exists; calling it again replaces the listeners on
     * the current button.
     */
    public void setupSaveButton() {

        // Same press tint as the call button; returning false keeps click handling working.
        saveButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View clickedView, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        clickedView.getBackground().setColorFilter(0xaaFFFFFF, PorterDuff.Mode.SRC_ATOP);
                        break;
                    case MotionEvent.ACTION_UP:
                        clickedView.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_ATOP);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        clickedView.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_ATOP);
                        break;
                }
                return false;
            }
        });
        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hidden first, before the database and contact work, so the invisible button
                // takes no further taps.
                saveButton.setVisibility(View.INVISIBLE);
                AppLogger.info(logTag, "Inserting save event to DB...");

                String phone = Item.getFirstNumber(item);
                inContacts = (phone != null && ContactApi.getApi().getContactByPhone(activity, phone) != null);
                AppLogger.info(logTag, "PHONE_SAVED:" + phone + " IS_IN_CONTACTS:" + inContacts);

                isFlagged = ((item != null) && item.isFlagged());
                isIncoming = settings.getCallState().isIncoming();

                CalldoradoStatsReceiver.reportEvent(activity, isIncoming, isFlagged, inContacts, missedCall, 2);
                EventModel.dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                String currentDateandTime = EventModel.dateFormat.format(Calendar.getInstance().getTime());
                // Same three-way action choice as the call button, recorded with kind SAVE.
                if (item.getPhones() != null && item.getPhones().size() > 0 && item.getPhones().get(0).getNumber() != null) {
                    if (isIncoming && missedCall) {
                        EventDao.getInstance(activity.getApplicationContext()).insertEvent(new EventModel(
                                EventModel.CallAction.MISSED,
                                isFlagged,
                                isIncoming,
                                inContacts,
                                EventModel.EventKind.SAVE,
                                currentDateandTime,
                                item.getName(),
                                item.getPhones().get(0).getNumber()));
                    } else if (!isIncoming && missedCall) {
                        EventDao.getInstance(activity.getApplicationContext()).insertEvent(new EventModel(
                                EventModel.CallAction.REDIAL,
                                isFlagged,
                                isIncoming,
                                inContacts,
                                EventModel.EventKind.SAVE,
                                currentDateandTime,
                                item.getName(),
                                item.getPhones().get(0).getNumber()));
                    } else {
                        EventDao.getInstance(activity.getApplicationContext()).insertEvent(new EventModel(
                                EventModel.CallAction.COMPLETED,
                                isFlagged,
                                isIncoming,
                                inContacts,
                                EventModel.EventKind.SAVE,
                                currentDateandTime,
                                item.getName(),
                                item.getPhones().get(0).getNumber()));
                    }
                }

                // The contact is saved even when no event row was written, for example when the
                // first phone has no number.
                ContactApi.getApi().save(activity, item);

                // The window service comes from the clicked view's context, and the footer message
                // is added as a separate window.
                windowManager = ((WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE));
                footerMessage = new FooterMessage(view.getContext(), LocalizedStrings.getInstance().contactSaved);

                // Attached-dialog window, full width and wrap-content height; the not-touchable
                // and not-focusable flags let touches and key input pass to the windows beneath
                // it, and TRANSLUCENT allows a see-through background.
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                params.gravity = Gravity.BOTTOM;
                windowManager.addView(footerMessage, params);
            }
        });

    }

    /**
     * Sends a broadcast with the custom MAKE_CALL action and the first phone's number in the phone
     * extra; nothing is sent when the item, its first phone or that number is null.
     */
    protected void sendCallIntent(Item item) {
        if (item != null) {
            Phone phone = Item.getFirstPhone(item);
            if (phone != null && phone.getNumber() != null) {
                Intent i = new Intent();
                i.setAction("com.calldorado.android.intent.MAKE_CALL");
                i.putExtra("phone", phone.getNumber());

                activity.sendBroadcast(i);
            }
        }
    }

    /**
     * Declares no methods.
     */
    public interface Callback {

    }

}
