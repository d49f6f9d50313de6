package com.calldorado.data;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One phone number of an item, with its type (mobile, work ...).
 */
public class Phone implements Serializable {
    private String number;
    private String type;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setType(String type) {
        this.type = type;
    }

    static Phone fromJson(JSONObject json) {
        Phone phone = new Phone();
        phone.number = json.optString("number", null);
        phone.type = json.optString("type", null);
        return phone;
    }

    @Override
    public String toString() {
        return number + (type == null ? "" : " (" + type + ")");
    }
}
