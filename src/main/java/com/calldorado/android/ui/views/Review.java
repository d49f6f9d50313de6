package com.calldorado.android.ui.views;

/**
 * A user's rating of a caller: stars from 1 to 5 and an optional text.
 */
public class Review {
    private final int rating;
    private final String text;

    public Review(int rating, String text) {
        this.rating = rating;
        this.text = text;
    }

    public Integer getRating() {
        return rating;
    }

    public String getText() {
        return text;
    }
}
