package cn.ixtanix.commonbusiness.citycopy.net;

import java.io.Serializable;

/**
 * The city list answer of the channel pages. It is fetched, cached as JSON and handed on whole;
 * its parts are not read on this side.
 */
public class CityListResponse implements Serializable {
}
