package cn.ixtanix.commonbusiness.citycopy.listener;

/**
 * Taps in the city list: the located city, a hot city, a city of the grouped list, or the row
 * asking for the location permission.
 */
public interface OnCityListItemClickListener {

    void onLocationCityClick(String flag, String cityName);

    void onHotCityClick(String cityId, String cityName, String province);

    void onGroupCityClick(String cityId, String cityName);

    void onRequestLocationPermission();
}
