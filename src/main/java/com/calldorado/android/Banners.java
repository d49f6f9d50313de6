/*
 * Keeps the banner profile ID, the banner zones and the banner profiles in memory, backed by a
 * private SharedPreferences file, so they survive restarts. Each value has its own lock, so work
 * on one never blocks the other two. Setters update the field and commit at once. Getters load
 * from preferences only while the field is null, rebuilding zones and profiles from JSON.
 * getZoneBannerIds and getProfilesByName read only through these getters, so they see stored data
 * even on a fresh instance.
 */
package com.calldorado.android;

import android.content.Context;
import android.content.SharedPreferences;

import core.BannerProfiles;
import core.BannerZone;
import core.BannerZones;

import com.calldorado.data.BannerProfile;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Banners {

    /**
     * One preferences file holds all three values, under the keys "bpid", "bannerZones" and
     * "bannerProfiles".
     */
    private String prefsName = "calldorado.banners";

    private Context context = null;

    private String bannerProfileId = null;
    /**
     * Each cached value has its own monitor, so for example a zone lookup never waits on a profile
     * write.
     */
    private Object profileIdLock = new Object();

    private Object zonesLock = new Object();
    private Object profilesLock = new Object();

    private BannerZones bannerZones = null;
    private BannerProfiles bannerProfiles = null;

    public Banners(Context context) {
        this.context = context;
    }

    public void setBannerProfileId(String bannerProfileId) {
        synchronized (profileIdLock) {
            this.bannerProfileId = bannerProfileId;

            SharedPreferences preferences = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor context = preferences.edit();
            // A null ID is saved as an empty string, which getBannerProfileId turns into "0".
            if (this.bannerProfileId != null)
                context.putString("bpid", this.bannerProfileId);
            else
                context.putString("bpid", "");

            // commit writes synchronously, so the value is on disk before the setter returns and a
            // new instance will read it.
            context.commit();
        }
    }

    public String getBannerProfileId() {
        synchronized (profileIdLock) {
            // The field stays null after a null set, so the next call re-reads preferences. For
            // example, setBannerProfileId(null) followed by getBannerProfileId() returns "0".
            if (this.bannerProfileId == null) {
                SharedPreferences preferences = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                this.bannerProfileId = preferences.getString("bpid", "");
                if (this.bannerProfileId.isEmpty()) {
                    this.bannerProfileId = "0";
                }
            }

            return this.bannerProfileId;
        }
    }

    public void setBannerZones(BannerZones bannerZones) {
        synchronized (zonesLock) {
            this.bannerZones = bannerZones;

            SharedPreferences preferences = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor context = preferences.edit();
            if (this.bannerZones != null)
                context.putString("bannerZones", String.valueOf(BannerZones.toJson(bannerZones)));
            else
                context.putString("bannerZones", "");

            context.commit();
        }
    }

    public BannerZones getBannerZones() {
        synchronized (zonesLock) {
            // A missing or empty key leaves the field null, so every call re-reads preferences
            // until a value is set.
            if (this.bannerZones == null) {
                SharedPreferences preferences = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                try {
                    String zones = preferences.getString("bannerZones", "");
                    if ((zones != null) && (!zones.isEmpty()))
                        this.bannerZones = BannerZones.fromJson(new JSONObject(zones));
                } catch (JSONException e) {
                    e.printStackTrace();
                    this.bannerZones = null;
                }
            }

            return this.bannerZones;
        }
    }

    public void setBannerProfiles(BannerProfiles bannerProfiles) {
        synchronized (profilesLock) {
            this.bannerProfiles = bannerProfiles;

            SharedPreferences preferences = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor context = preferences.edit();
            if (this.bannerProfiles != null)
                context.putString("bannerProfiles", String.valueOf(BannerProfiles.toJson(bannerProfiles)));
            else
                context.putString("bannerProfiles", "");

            context.commit();
        }
    }

    public BannerProfiles getBannerProfiles() {
        synchronized (profilesLock) {
            if (this.bannerProfiles == null) {
                SharedPreferences preferences = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                try {
                    String profiles = preferences.getString("bannerProfiles", "");
                    if ((profiles != null) && (!profiles.isEmpty()))
                        this.bannerProfiles = BannerProfiles.fromJson(new JSONObject(profiles));
                } catch (JSONException e) {
                    e.printStackTrace();
                    this.bannerProfiles = null;
                }
            }

            return this.bannerProfiles;
        }
    }

    public ArrayList<String> getZoneBannerIds(String zoneId) {
        // Find the banner IDs for the specified zone
        BannerZones zones = getBannerZones();
        // Zone IDs are compared ignoring case, and the first match wins. The result is null both
        // when no zones are stored and when no zone matches.
        if (zones != null)
            for (BannerZone zone : zones.getZones())
                if (zone.getZoneId().equalsIgnoreCase(zoneId))
                    return zone.getBannerIds();

        return null;
    }

    /**
     * A null list of names gives null. Otherwise each name adds the first profile whose name
     * matches ignoring case, so the output follows the input order. Unmatched names are skipped
     * and repeated names give repeated entries. For example, ["a", "x", "A"] with a single stored
     * profile "A" gives [A, A]. If no profiles are stored, the result is an empty list.
     */
    public ArrayList<BannerProfile> getProfilesByName(ArrayList<String> profileNames) {
        if (profileNames != null) {
            ArrayList<BannerProfile> list = new ArrayList<>();

            BannerProfiles bprofiles = this.getBannerProfiles();
            if (bprofiles != null) {
                for (String profileName : profileNames) {
                    List<BannerProfile> profiles = bprofiles.getProfiles();
                    for (BannerProfile profile : profiles) {
                        if (profile.getName().equalsIgnoreCase(profileName)) {
                            list.add(profile);
                            break;
                        }
                    }
                }
            }
            return list;
        }
        return null;
    }

}
