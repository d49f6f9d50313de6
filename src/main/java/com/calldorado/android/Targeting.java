/*
 * Builds the flat key/value parameter list sent with banner requests. Each call's caller name and
 * phone number are combined with stored targeting state: a single-target flag, current and
 * historic entries, and pattern-based name lists. The stored pieces follow one pattern: a setter
 * updates the field under its own lock and commits JSON (or a flag) to a private preferences file,
 * and a getter loads lazily while the field is null. setTargetingNameLists merges incoming lists
 * into the stored ones. matchEntries tests a name or phone against list patterns.
 * buildTargetingParams puts it all together, taking current or historic entries depending on the
 * single-target flag.
 */
package com.calldorado.android;

import android.content.Context;
import android.content.SharedPreferences;

import app.blocklist.AppLogger;
import app.blocklist.AppSettings;
import core.NameList;
import core.TargetingCurrent;
import core.TargetingHistoric;
import core.TargetingNameLists;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Targeting {

    Context context = null;
    private final String prefsName = "calldorado.targeting";
    private final Object nameListsLock = new Object();

    TargetingNameLists nameLists = null;

    private final Object currentLock = new Object();
    TargetingCurrent currentTargeting = null;
    private final Object historicLock = new Object();
    TargetingHistoric targetingHistoric = null;
    /**
     * The Boolean is boxed so that null means "not yet loaded from preferences".
     */
    Boolean singleTargetAvailable;
    private final Object  singleTargetLock = new Object();

    String name = null;
    String phoneNumber = null;
    String zipCode = null;
    /**
     * This list is reused by every call to buildTargetingParams. It is cleared at the start, and
     * callers get this same object back, so the next build changes a list they still hold.
     */
    List<String> requestParams = new ArrayList<>();

    public Targeting(Context context) {
        this.context = context;
    }

    /**
     * Returns "0" when no historic targeting is stored or the stored JSON fails to parse. The
     * second getter call returns the cached field.
     */
    public String getTargetingId(){
        if(getTargetingHistoric() != null){
            return getTargetingHistoric().getId();
        }else{
            return "0";
        }
    }

    /**
     * zipCode is left untouched, and the false flag is also persisted, not just cleared in memory.
     */
    public void clearTargeting() {
        name = null;
        phoneNumber = null;

        setSingleTargetAvailable(false);
    }

    public String getLowerCaseName() {
        if (this.name != null)
            return this.name.toLowerCase();
        else
            return null;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        // Removes spaces, dots, slashes, hyphens and parentheses, so "(555) 123-4567" becomes
        // "5551234567". This is the same normalization matchEntries applies to phone targets.
        if (phoneNumber != null)
            this.phoneNumber = phoneNumber.trim()
                    .replace(" ", "").replace(".", "").replace("/", "")
                    .replace("-", "").replace("(", "").replace(")", "");
        else
            this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public Boolean isSingleTargetAvailable() {
        synchronized (singleTargetLock) {
            // Defaults to false when nothing is stored, then serves the cached value.
            if (this.singleTargetAvailable == null) {
                SharedPreferences preferences = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                this.singleTargetAvailable = preferences.getBoolean("singleTargetAvailable", false);
            }
        }
        return this.singleTargetAvailable;
    }

    public void setSingleTargetAvailable(Boolean singleTargetAvailable) {
        synchronized (singleTargetLock) {
            this.singleTargetAvailable = singleTargetAvailable;

            SharedPreferences preferences = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor context = preferences.edit();
            // A null flag is cached as null but persisted as false, so the next
            // isSingleTargetAvailable reloads and returns false.
            if (this.singleTargetAvailable != null)
                context.putBoolean("singleTargetAvailable", this.singleTargetAvailable);
            else
                context.putBoolean("singleTargetAvailable", false);

            context.commit();
        }
    }

    public void setTargetingHistoric(TargetingHistoric targetingHistoric) {
        synchronized (historicLock) {
            this.targetingHistoric = targetingHistoric;

            SharedPreferences preferences = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor context = preferences.edit();
            // Null is stored as an empty string, which the getter reads as "nothing stored" and
            // returns null.
            if (this.targetingHistoric != null)
                context.putString("TargetingHistoric", String.valueOf(TargetingHistoric.toJson(targetingHistoric)));
            else
                context.putString("TargetingHistoric", "");

            context.commit();
        }
    }

    public TargetingHistoric getTargetingHistoric() {
        synchronized (historicLock) {
            if (this.targetingHistoric == null) {
                SharedPreferences preferences = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                try {
                    String targeting = preferences.getString("TargetingHistoric", "");
                    // An empty string marks nothing stored. A JSON parse error below leaves the
                    // field null, so the parse is retried on the next call.
                    if (!targeting.isEmpty())
                        this.targetingHistoric = TargetingHistoric.fromJson(new JSONObject(targeting));
                } catch (JSONException e) {
                    e.printStackTrace();
                    this.targetingHistoric = null;
                }
            }

            return this.targetingHistoric;
        }
    }

    public void setTargetingCurrent(TargetingCurrent targetingCurrent) {
        synchronized (currentLock) {
            this.currentTargeting = targetingCurrent;

            SharedPreferences preferences = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor context = preferences.edit();
            if (this.currentTargeting != null)
                context.putString("targetingCurrent", String.valueOf(TargetingCurrent.toJson(targetingCurrent)));
            else
                context.putString("targetingCurrent", "");

            context.commit();
        }
    }

    public TargetingCurrent getTargetingCurrent() {
        synchronized (currentLock) {
            if (this.currentTargeting == null) {
                SharedPreferences preferences = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                try {
                    String targeting = preferences.getString("targetingCurrent", "");
                    if (!targeting.isEmpty())
                        this.currentTargeting = TargetingCurrent.fromJson(new JSONObject(targeting));
                } catch (JSONException e) {
                    e.printStackTrace();
                    this.currentTargeting = null;
                }
            }

            return this.currentTargeting;
        }
    }

    public void setTargetingNameLists(TargetingNameLists nameLists) {
        synchronized (nameListsLock) {
            // Merge the received name-lists into the stored ones
            TargetingNameLists accum = new TargetingNameLists();
            // This call takes nameListsLock again. Java monitors are reentrant, so it does not
            // deadlock.
            TargetingNameLists stored = this.getTargetingNameLists();
            // On the first store, the incoming lists are kept as they are, including any lists
            // with no patterns.
            if (stored == null)
                accum = nameLists;
            else {
                // Add the existing list-names that are not received in the new data
                for (NameList storedList : stored.getNameLists()) {
                    // A stored list is replaced by an incoming list with the same name (ignoring
                    // case) only if that incoming list has patterns. An incoming same-named list
                    // with no patterns deletes the stored one. Stored lists with no incoming
                    // counterpart are kept. For example, stored {A, B} and incoming {a with 2
                    // patterns, B with none, C with 1} give {a, C}.
                    boolean found = false;
                    // There is no break here, so if several incoming lists share a stored list's
                    // name, each one that has patterns is added.
                    for (NameList newList : nameLists.getNameLists()) {
                        if (newList.getListName().equalsIgnoreCase(storedList.getListName())) {
                            if (newList.getPatterns().size() > 0)
                                accum.getNameLists().add(newList);
                            found = true;
                        }
                    }

                    if (!found)
                        accum.getNameLists().add(storedList);
                }

                // Add the new list-names found in the new data received
                for (NameList newList : nameLists.getNameLists()) {
                    boolean found = false;
                    for (NameList newListAccum : accum.getNameLists()) {
                        if (newList.getListName().equalsIgnoreCase(newListAccum.getListName())) {
                            found = true;
                            break;
                        }
                    }

                    // A new list is added only if no list of that name is already in the result
                    // and it has patterns. This skips lists already placed by the first loop.
                    if (!found && newList.getPatterns().size() > 0)
                        accum.getNameLists().add(newList);
                }
            }

            this.nameLists = accum;
            // An empty merge result becomes null, so it is persisted as an empty string and later
            // reads return null.
            if ((this.nameLists == null) || (this.nameLists.getNameLists().size() == 0))
                this.nameLists = null;

            SharedPreferences preferences = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor context = preferences.edit();
            if (this.nameLists != null)
                context.putString("targetingNameLists", String.valueOf(TargetingNameLists.toJson(this.nameLists)));
            else
                context.putString("targetingNameLists", "");

            context.commit();
        }
    }

    public TargetingNameLists getTargetingNameLists() {
        synchronized (nameListsLock) {
            if (this.nameLists == null) {
                SharedPreferences preferences = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                try {
                    String nameLists = preferences.getString("targetingNameLists", "");
                    if (!nameLists.isEmpty())
                        this.nameLists = TargetingNameLists.fromJson(new JSONObject(nameLists));
                } catch (JSONException e) {
                    e.printStackTrace();
                    this.nameLists = null;
                }
            }

            return this.nameLists;
        }
    }

    public List<String> buildTargetingParams() {
        // Cleared first so parameters from the previous call do not carry over.
        requestParams.clear();

        // Client version encoded as major * 1000 + minor * 100 + patch
        String version = AppSettings.getInstance(context).getVersion();
        String []parts = version.split("\\.");
        String intVersion = "0";
        // Only an x.y.z version is encoded. For example, "2.5.13" gives 2000 + 500 + 13 = 2513,
        // while "2.5" gives "0". Parts that are not numbers throw NumberFormatException.
        if (parts.length == 3)
            intVersion = Integer.toString(
                    (Integer.parseInt(parts[0])) * 1000 +
                            (Integer.parseInt(parts[1])) * 100 +
                            (Integer.parseInt(parts[2])));
        requestParams.add("client_ver");
        requestParams.add(intVersion);

        // The name is lowercased here. matchEntries also lowercases patterns and targets, so case
        // never affects a match.
        String name = getLowerCaseName();
        String phone = getPhoneNumber();

        if (name != null) {
            // Each matched list adds its key and then its value, so the parameters alternate key,
            // value. Lists missing either one add nothing.
            List<NameList> entries = matchEntries(name, "name");
            if (!entries.isEmpty()) {
                (entries).forEach(nameList -> {
                    //Add key value pair as param for banner server
                    if (nameList.getKey() != null &&
                            nameList.getValue() != null) {
                        String nameListKey = nameList.getKey();
                        String nameListValue = nameList.getValue();

                        requestParams.add(nameListKey);
                        requestParams.add(nameListValue);
                    }
                });
            }
        }

        if (phone != null) {
            // matchEntries normalizes the phone again, but it has already been normalized by
            // setPhoneNumber.
            List<NameList> entries = matchEntries(phone, "phone");
            if (!entries.isEmpty()) {
                (entries).forEach(nameList -> {
                    //Add key value pair as param for banner server
                    if (nameList.getKey() != null &&
                            nameList.getValue() != null) {
                        String nameListKey = nameList.getKey();
                        String nameListValue = nameList.getValue();

                        requestParams.add(nameListKey);
                        requestParams.add(nameListValue);
                    }
                });
            }
        }

        // The normalized number is always sent as "ph_no" when set, whether or not any phone list
        // matched.
        if (phoneNumber != null) {
            requestParams.add("ph_no");
            requestParams.add(phoneNumber);
        }

        // The single-target flag chooses the source: current entries when it is true, historic
        // entries otherwise. Entries are appended as they are, and nothing is added when the
        // chosen source is absent.
        if (isSingleTargetAvailable()) {
            if (getTargetingCurrent() != null)
                requestParams.addAll(getTargetingCurrent().getEntries());
        } else {
            if (getTargetingHistoric() != null)
                requestParams.addAll(getTargetingHistoric().getEntries());
        }

        // Logs the complete parameter list, including the phone number, under the tag "TARGET".
        AppLogger.log("TARGET", requestParams.toString());
        return requestParams;
    }

    /**
     * Returns the lists of the given type ("name" or "phone", compared ignoring case) that have at
     * least one pattern matching the target. Each list appears at most once, in stored order. If
     * no lists are stored, the result is empty.
     */
    public ArrayList matchEntries(String target, String type) {
        // Accumulate the applicable name-lists for the provided type (name, phone)
        List<NameList> nameLists = new ArrayList<>();
        TargetingNameLists tnamelists = this.getTargetingNameLists();
        if (tnamelists != null)
            for (NameList nameList : tnamelists.getNameLists())
                if (nameList.getType().equalsIgnoreCase(type))
                    nameLists.add(nameList);

        List<NameList> matchedNameList = new ArrayList<>();

        // Only the target is normalized. Patterns keep any separators, so a pattern such as
        // "555-12*" can never match a normalized phone.
        if (type.equalsIgnoreCase("phone"))
            target = target.trim()
                    .replace(" ", "").replace(".", "").replace("/", "")
                    .replace("-", "").replace("(", "").replace(")", "");

        // Analyze if the name or phone number to test matches any of the patterns for the list
        for (NameList nameList : nameLists) {
            boolean isMatch = false;
            // A pattern starting and ending with "*" means contains, a leading "*" means ends
            // with, a trailing "*" means starts with, and no "*" means equals ignoring case. Every
            // "*" is removed before comparing, so the pattern "*" becomes "" and matches any
            // target. For example, "*smith" matches "john smith", and "55*" matches "5551234".
            for (String valueItem : nameList.getPatterns()) {
                valueItem = valueItem.toLowerCase();
                if (valueItem.startsWith("*")) {
                    if (valueItem.endsWith("*")) {
                        String value = valueItem.replace("*", "");
                        if (target.toLowerCase().contains(value)) {
                            isMatch = true;
                        }
                    } else {
                        String value = valueItem.replace("*", "");
                        if (target.toLowerCase().endsWith(value)) {
                            isMatch = true;
                        }
                    }
                } else if (valueItem.endsWith("*")) {
                    String value = valueItem.replace("*", "");
                    if (target.toLowerCase().startsWith(value)) {
                        isMatch = true;
                    }
                } else if (target.equalsIgnoreCase(valueItem)) {
                    isMatch = true;
                }
            }

            // Once any pattern matches, later patterns cannot clear the match, so the list is
            // added once.
            if (isMatch)
                matchedNameList.add(nameList);
        }

        // The raw cast works because matchedNameList was created as an ArrayList.
        return (ArrayList) matchedNameList;
    }

}
