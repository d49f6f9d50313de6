/*
 * Shows a short confirmation bar that hides itself 4000 ms after it is built. The bar has bold 22
 * sp text with a check icon on the right, on the footer background color. The constructor posts a
 * delayed Runnable to a Handler, and that Runnable sends a Message flagged "hideFooter" to the
 * same Handler. Its HideMessageCallback then sets the bar to GONE if it is still on screen.
 * Detaching from the window drops any pending Runnable or Message, so neither fires for a bar that
 * is no longer attached.
 */
package com.calldorado.android.ui.views;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.blocklist.AppLogger;
import app.blocklist.ResourceLoader;

import com.calldorado.android.XMLAttributes;

public class FooterMessage extends RelativeLayout {

    private final String TAG = FooterMessage.class.getSimpleName();
    private final TextView messageText;
    private final ImageView checkIcon;
    /**
     * A fixed id set on the bar itself; findViewById on a view matches the view's own id first, so
     * the callback finds this bar.
     */
    private final int ID = 223;
    private Handler handler;

    public FooterMessage(final Context context, final String message) {
        super(context);

        setId(ID);
        // The message is kept in the content description, and it reappears in the hide log.
        setContentDescription("FooterMessage-" + message);

        AppLogger.d(TAG, "message displayed");
        final LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        // Adds 10 dp of padding on the left and right, converted to pixels and rounded up; for
        // example, 15 px at density 1.5.
        setPadding((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics())), 0,
                (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics())), 0);
        setBackgroundColor(XMLAttributes.getInstance(context).getFooterBackgroundColor());

        final LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_VERTICAL);
        messageText = buildTextView(message);
        addView(messageText, textParams);

        checkIcon = new ImageView(context);
        byte[] bitmapAsByteArray = ResourceLoader.loadBytes(context, "message_icon_check");
        // The check icon is decoded from the bytes loaded under "message_icon_check".
        checkIcon.setImageBitmap(BitmapFactory.decodeByteArray(bitmapAsByteArray, 0, bitmapAsByteArray.length));
        LayoutParams iconParams =
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        addView(checkIcon, iconParams);

        removeViewAfter(4000);

    }

    private TextView buildTextView(final String text) {
        final TextView textView = new TextView(getContext());
        textView.setContentDescription("Message text view");
        textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        textView.setTextColor(XMLAttributes.getInstance(getContext()).getTextColor());
        textView.setText(text);

        return textView;
    }

    private void removeViewAfter(final int ms) {

        // Created without an explicit Looper, so it binds to the looper of the thread running the
        // constructor, and the hide runs on that thread.
        handler = new Handler(new HideMessageCallback());


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                final Message msg = new Message();
                final Bundle data = new Bundle();
                data.putBoolean("hideFooter", true);
                msg.setData(data);
                handler.sendMessage(msg);

            }
        }, ms);

    }

    /**
     * The message is not removed; it is only set to GONE
     * and stays in the view hierarchy.
     */
    final class HideMessageCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(final Message msg) {
            // Only a flagged message hides the bar, and only while the bar is shown; a bar that is
            // already hidden or off screen only gets a log line.
            if (msg.getData().getBoolean("hideFooter") && isShown()) {
                RelativeLayout thisMessage = (RelativeLayout) findViewById(ID);
                if (thisMessage != null && thisMessage.isShown()) {
                    thisMessage.setVisibility(GONE);
                    AppLogger.d(FooterMessage.class.getSimpleName(), thisMessage.getContentDescription() + " was shown and is gone");
                }
            } else {
                AppLogger.d(FooterMessage.class.getSimpleName(), "message was already gone when the callback was called");
            }
            return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        AppLogger.d(TAG, "onDetachedFromWindow");
        // Passing null removes every pending callback and message on this handler, including the
        // delayed Runnable.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();

        AppLogger.d(TAG, "footer message handler was still active and was removed");
    }
}
