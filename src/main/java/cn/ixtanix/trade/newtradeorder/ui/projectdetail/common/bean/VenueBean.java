package cn.ixtanix.trade.newtradeorder.ui.projectdetail.common.bean;

import java.io.Serializable;

/**
 * Venue of a project: name, city, address (a custom address wins), distance and show count.
 */
public class VenueBean implements Serializable {

    public String venueId;
    public String venueName;
    public String venueCityName;
    public String venueAddr;
    public String venueAddrCustom;
    public String distance;
    public String showCountText;
    public boolean notMainLand;
    /** A scenic spot (trip) rather than a theatre; its page is the scenic detail. */
    public boolean isTrip;

    public String getVenueName() {
        return venueName;
    }

    public String getVenueCityName() {
        return venueCityName;
    }

    public String getVenueAddr() {
        return venueAddr;
    }

    public String getVenueAddrCustom() {
        return venueAddrCustom;
    }

    public String getDistance() {
        return distance;
    }

    /** True for a venue outside the mainland (no mainland map). */
    public boolean notMainLandProject() {
        return notMainLand;
    }


    public boolean isTrip() {
        return isTrip;
    }
}
