package unnamed;

import com.alibaba.pictures.cornerstone.common.RegionMo;

/**
 * The user's current city, as the region service keeps it (null before one is chosen).
 */
public final class CityInfoHolder {

    private CityInfoHolder() {
    }

    public static RegionMo getCityInfo() {
        return RegionInfoProxy.INSTANCE.getUserRegion();
    }

    public static RegionMo getRegion() {
        return getCityInfo();
    }
}
