package com.calldorado.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A caller found by a search: name, numbers, where it was found, and whether it is a business.
 */
public class Item implements Serializable {
    private String id;
    private String name;
    private String source;
    private boolean business;
    private boolean flagged;
    private boolean rateable;
    private List<String> details = new ArrayList<String>();
    private List<Phone> phones = new ArrayList<Phone>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean getIsBusiness() {
        return business;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public boolean isRateable() {
        return rateable;
    }

    /**
     * Further lines about the item, such as its address.
     */
    public List<String> getDetails() {
        return details;
    }

    /**
     * True when the search found the number but no name for it.
     */
    public boolean isUnknown() {
        return name == null || name.isEmpty();
    }

    public List<Phone> getPhones() {
        return phones;
    }

    public void setPhones(List<Phone> phones) {
        this.phones = phones;
    }

    public static Phone getFirstPhone(Item item) {
        return item == null || item.phones == null || item.phones.isEmpty() ? null : item.phones.get(0);
    }

    /**
     * The number of the item's first phone, or null when it has none.
     */
    public static String getFirstNumber(Item item) {
        return getFirstPhone(item) == null ? null : getFirstPhone(item).getNumber();
    }

    static Item fromJson(JSONObject json) throws JSONException {
        Item item = new Item();
        item.id = json.optString("id", null);
        item.name = json.optString("name", null);
        item.source = json.optString("source", null);
        item.business = json.optBoolean("business");
        item.flagged = json.optBoolean("flagged");
        item.rateable = json.optBoolean("rateable");
        JSONArray details = json.optJSONArray("details");
        for (int i = 0; details != null && i < details.length(); i++) item.details.add(details.getString(i));
        JSONArray phones = json.optJSONArray("phones");
        for (int i = 0; phones != null && i < phones.length(); i++) item.phones.add(Phone.fromJson(phones.getJSONObject(i)));
        return item;
    }

    @Override
    public String toString() {
        return name + " " + phones + " from " + source + (business ? ", business" : "");
    }
}
