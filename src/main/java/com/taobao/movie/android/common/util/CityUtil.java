/*
 * Adds city information to navigation links. appendCityIfNeeded passes a link to appendCityParams
 * only when its needCity parameter asks for it. appendCityParams reads the user's region and
 * either rewrites an existing city code or appends cityCode and cityName. Links containing "/" get
 * plain query syntax; other links get the percent-encoded forms %3f, %3d and %26.
 * appendBizCityParams instead adds biz_cityCode and biz_cityName, preferring the located city and
 * falling back to RegionManager.
 */
package com.taobao.movie.android.common.util;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.pictures.piclocation.LocationInfoPic;
import com.alibaba.pictures.piclocation.LocationPicFactory;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.scheme.NavigatorUtil;
import com.taobao.movie.android.integration.model.RegionMo;

import java.util.Set;

import com.taobao.movie.android.common.Region.RegionManager;

public class CityUtil {
    /**
     * Empty input yields "". A null user region leaves the link untouched. A new
     * RegionExtServiceImpl is made on each call, and getUserRegion is read again for each field.
     */
    public static String appendCityParams(String linkUrl) {
        if (TextUtils.isEmpty(linkUrl)) return "";
        RegionExtServiceImpl regionService = new RegionExtServiceImpl();
        if (regionService.getUserRegion() != null) {
            // The check ignores case and matches anywhere, even inside another parameter's name.
            // In this branch cityName is not added.
            if (linkUrl.toLowerCase().contains("citycode")) {
                String cityCode = regionService.getUserRegion().cityCode;
                // A "/" marks a plain URL, where NavigatorUtil.addParam sets cityCode; without one
                // the link is handled as encoded text.
                if (linkUrl.contains("/")) {
                    linkUrl = NavigatorUtil.addParam(linkUrl, true, "cityCode", cityCode);
                } else {
                    // Keeps everything up to and including the last "citycode%3d" (11 characters),
                    // appends the code and drops whatever followed. For example,
                    // "abc%3FcityCode%3D110100%26x%3D1" with code 310000 is cut at 6 + 11 = 17,
                    // giving "abc%3FcityCode%3D310000".
                    linkUrl = linkUrl.substring(0, (linkUrl.toLowerCase().lastIndexOf("citycode%3d") + 11)) + cityCode;
                }

            } else {
                String cityCode = regionService.getUserRegion().cityCode;
                String cityName = regionService.getUserRegion().regionName;

                StringBuilder uri = new StringBuilder(linkUrl);
                if (linkUrl.contains("/")) {
                    // The separator depends on how the link ends: no "?" adds "?", a trailing "?"
                    // or "&" adds nothing, and anything else adds "&". For example, "a/b?x=1"
                    // becomes "a/b?x=1&cityCode=<code>&cityName=<name>". The values are appended
                    // as they are.
                    if (!linkUrl.contains("?")) {
                        uri.append("?").append("cityCode=")
                                .append(cityCode).append("&").append("cityName=")
                                .append(cityName);
                    } else {
                        if (linkUrl.endsWith("?")) {
                            uri.append("cityCode=")
                                    .append(cityCode).append("&").append("cityName=")
                                    .append(cityName);
                        } else if (linkUrl.endsWith("&")) {
                            uri.append("cityCode=")
                                    .append(cityCode).append("&").append("cityName=")
                                    .append(cityName);
                        } else {
                            uri.append("&").append("cityCode=")
                                    .append(cityCode).append("&").append("cityName=")
                                    .append(cityName);
                        }
                    }
                    linkUrl = uri.toString();
                } else {
                    // Mirrors the plain branch with %3f, %3d and %26. Matching ignores case
                    // through linkUrlLower, while the escapes appended are lower-case.
                    String linkUrlLower = linkUrl.toLowerCase();
                    if (!linkUrlLower.contains("%3f")) {
                        uri.append("%3f").append("cityCode%3d")
                                .append(cityCode).append("%26").append("cityName%3d")
                                .append(cityName);
                    } else {
                        if (linkUrlLower.endsWith("%3f")) {
                            uri.append("cityCode%3d")
                                    .append(cityCode).append("%26").append("cityName%3d")
                                    .append(cityName);
                        } else if (linkUrlLower.endsWith("%26")) {
                            uri.append("cityCode%3d")
                                    .append(cityCode).append("%26").append("cityName%3d")
                                    .append(cityName);
                        } else {
                            uri.append("%26").append("cityCode%3d")
                                    .append(cityCode).append("%26").append("cityName%3d")
                                    .append(cityName);
                        }
                    }
                    linkUrl = uri.toString();
                }
            }
        }
        return linkUrl;
    }

    /**
     * Any exception while parsing is caught and the link is returned unchanged. The link is also
     * unchanged when needCity is missing, empty or holds neither word.
     */
    public static String appendCityIfNeeded(String linkUrl) {
        if (TextUtils.isEmpty(linkUrl)) {
            return "";
        }
        try {
            Uri uri = Uri.parse(linkUrl);
            Set<String> params = uri.getQueryParameterNames();
            if (params != null && params.size() > 0) {
                for (String param : params) {
                    if ("needCity".equalsIgnoreCase(param)) {
                        String value = uri.getQueryParameter(param);
                        if (!TextUtils.isEmpty(value)) {
                            String needCity = value.toLowerCase();
                            // This is a substring match on the lower-cased value, so "TRUE" or
                            // "yes1" also count.
                            if (needCity.contains("yes") || needCity.contains("true")) {
                                return appendCityParams(linkUrl);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // no-op
        }
        return linkUrl;
    }

    public static String appendBizCityParams(String url) {
        String cityName;
        String cityCode;
        LocationInfoPic locationInfoPic = LocationPicFactory.INSTANCE.createLocator().getDangerousLocationPic();
        // The located city is used only when both its id and name are non-empty; otherwise
        // RegionManager.getInstance supplies the region.
        if (locationInfoPic != null && !TextUtils.isEmpty(locationInfoPic.cityId) && !TextUtils.isEmpty(locationInfoPic.cityName)) {
            cityName = locationInfoPic.cityName;
            cityCode = locationInfoPic.cityId;
        } else {
            RegionMo regionMo = RegionManager.getInstance();
            cityName = regionMo.regionName;
            cityCode = regionMo.cityCode;
        }
        url = NavigatorUtil.addParams(url, "biz_cityCode", cityCode,
                "biz_cityName", cityName);
        return url;
    }
}
