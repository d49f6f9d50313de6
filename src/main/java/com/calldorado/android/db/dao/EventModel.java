package com.calldorado.android.db.dao;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Something the user saw or did on a caller-ID screen, for the event log.
 */
public class EventModel {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    public enum CallAction {MISSED, REDIAL, COMPLETED}

    public enum EventKind {CALL, SAVE, IMPRESSION, REVIEW}

    final CallAction action;
    final boolean businessOrFlagged;
    final boolean incoming;
    final boolean inContacts;
    final EventKind kind;
    final String timeUtc;
    final String nameOrSource;
    final String phone;
    final Integer rating;
    final String reviewText;

    public EventModel(CallAction action, boolean businessOrFlagged, boolean incoming, boolean inContacts, EventKind kind,
                      String timeUtc, String nameOrSource, String phone) {
        this(action, businessOrFlagged, incoming, inContacts, kind, timeUtc, nameOrSource, phone, null, null);
    }

    public EventModel(CallAction action, boolean businessOrFlagged, boolean incoming, boolean inContacts, EventKind kind,
                      String timeUtc, String nameOrSource, String phone, Integer rating, String reviewText) {
        this.action = action;
        this.businessOrFlagged = businessOrFlagged;
        this.incoming = incoming;
        this.inContacts = inContacts;
        this.kind = kind;
        this.timeUtc = timeUtc;
        this.nameOrSource = nameOrSource;
        this.phone = phone;
        this.rating = rating;
        this.reviewText = reviewText;
    }
}
