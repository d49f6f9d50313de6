package com.calldorado.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The answer to a number look-up: a return code (0 is OK) and the items found, best first.
 */
public class Search implements Serializable {
    private Integer retCode;
    private List<Item> items = new ArrayList<Item>();

    public Integer getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public List<Item> getItems() {
        return items;
    }

    public static boolean hasItems(Search search) {
        return search != null && search.items != null && !search.items.isEmpty();
    }

    public static Item getItem(Search search) {
        return hasItems(search) ? search.items.get(0) : null;
    }

    /**
     * Makes item the search's first item.
     */
    public static void setItem(Search search, Item item) {
        search.items.add(0, item);
    }

    public static Search fromJson(JSONObject json) throws JSONException {
        Search search = new Search();
        search.retCode = json.optInt("retCode");
        JSONArray items = json.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) search.items.add(Item.fromJson(items.getJSONObject(i)));
        return search;
    }

    @Override
    public String toString() {
        return "Search{retCode=" + retCode + ", items=" + items + "}";
    }
}
