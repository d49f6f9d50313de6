package core;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One ad zone and the names of the banner profiles it walks, in order.
 */
public class BannerZone implements Serializable {
    private final String zoneId;
    private final ArrayList<String> bannerIds;

    public BannerZone(String zoneId, ArrayList<String> bannerIds) {
        this.zoneId = zoneId;
        // The list is stored as given, not copied, so later changes by the caller show through.
        this.bannerIds = bannerIds;
    }

    public String getZoneId() {
        return zoneId;
    }

    public ArrayList<String> getBannerIds() {
        return bannerIds;
    }
}
