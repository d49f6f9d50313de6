package com.calldorado.android.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.blocklist.LocalizedStrings;

/**
 * Lets the user rate a caller that can be rated: five stars, a text and a send button. The review
 * goes to the screen it is on, when that screen is a ReviewSentCallback.
 */
public class RatingView extends LinearLayout {
    private final String itemId;
    private final TextView companyName;
    private final ImageView[] stars = new ImageView[5];
    private final EditText text;
    private int rating;

    public interface ReviewSentCallback {
        void onReviewSent(Review review);
    }

    public RatingView(Context context, String itemId) {
        super(context);
        this.itemId = itemId;
        setOrientation(VERTICAL);
        LocalizedStrings.StringsBase strings = LocalizedStrings.getInstance();
        companyName = new TextView(context);
        addView(companyName);
        TextView title = new TextView(context);
        title.setText(strings.rateCompany);
        addView(title);
        LinearLayout starRow = new LinearLayout(context);
        for (int i = 0; i < stars.length; i++) {
            final int value = i + 1;
            stars[i] = new ImageView(context);
            stars[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRating(value);
                }
            });
            starRow.addView(stars[i]);
        }
        addView(starRow);
        text = new EditText(context);
        text.setHint(strings.writeReviewOptional);
        addView(text);
        final Button send = new Button(context);
        send.setText(strings.send);
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rating == 0) return;
                if (getContext() instanceof ReviewSentCallback)
                    ((ReviewSentCallback) getContext()).onReviewSent(new Review(rating, text.getText().toString()));
                send.setEnabled(false);
                send.setText(LocalizedStrings.getInstance().ratingSent);
            }
        });
        addView(send);
    }

    public String getItemId() {
        return itemId;
    }

    public void setBitmapImage(Bitmap star) {
        for (ImageView s : stars) s.setImageBitmap(star);
        setRating(rating);
    }

    public void setCompanyName(String name) {
        companyName.setText(name);
    }

    private void setRating(int rating) {
        this.rating = rating;
        for (int i = 0; i < stars.length; i++) stars[i].setAlpha(i < rating ? 1f : 0.3f);
    }
}
