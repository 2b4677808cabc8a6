package cn.ixtanix.commonbusiness.citycopy.model;

import java.io.Serializable;

/**
 * A city of the hot-city row of the city list. CityInfo only keeps a list of them; nothing reads
 * their fields yet.
 */
public class HotCityBean implements Serializable {
}
