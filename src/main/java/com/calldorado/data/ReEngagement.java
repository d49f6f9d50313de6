package com.calldorado.data;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A message the server asks the after-call screen to show under the caller: a text and the link
 * it opens.
 */
public class ReEngagement implements Serializable {
    private String id;
    private String text;
    private String url;

    public ReEngagement(String id, String text, String url) {
        this.id = id;
        this.text = text;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public static ReEngagement fromJson(JSONObject json) {
        return new ReEngagement(json.optString("id"), json.optString("text"), json.optString("url"));
    }

    @Override
    public String toString() {
        return "ReEngagement{" + id + ", " + text + ", " + url + "}";
    }
}
