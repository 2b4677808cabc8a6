/*
 * Holds the parameters for loading the cinema page: city, location, paging, the show and activity
 * in context, and the filter selections as strings. hasUserParam reports whether any filter is
 * chosen. After a response, resetByServer overwrites the selections with the server's
 * CinemasPageFilter and isEquals checks whether a response matches the current selection, while
 * syncWithScheme copies context and selections from another params object, keeping a few local
 * values.
 */
package com.taobao.movie.android.integration.oscar.model;

import android.text.TextUtils;

import com.taobao.movie.android.integration.model.RegionMo;

import java.io.Serializable;

//影院页面公共参数
public class CinemasPageParams implements Serializable {
    /**
     * 0 means no date chosen: resetByServer stores 0 when the server sends none, and
     * syncWithScheme keeps a non-zero value here.
     */
    public long showDate;// yyyyMMdd
    public String cityCode;
    public String areaCode;
    public int pageSize;
    public int pageIndex;

    public long activityId;//年度票选Id
    public String activityType;

    public String pageCode = "";//页面上报参数key=show_page,arguments=电影详情页面 场次上报参数
    public double latitude;
    public double longitude;
    public String showId;
    public int scenarioType; //8：tab,外生物
    public String showName;
    public RegionMo region;//当前所选城市
    public boolean isDateFlow;

    //所选的筛选条件
    public String regionName = "";
    public String support = "";
    public String supportList = "";

    //TODO：date flow 同步到 showTime
    public String showTime = "";//时间筛选：早场、午场、晚场、通宵

    public String brandCode = "";

    public String memberSupport = "";
    public String sortType = "";

    public String mallCode;
    public String versionCode = "";
    public String subwayCode;
    public String stationCode;
    public String presaleCode;
    public String externalSupport = "";

    public String shareOrderId;
    public String shareOrderType;

    public String coupon;

    /**
     * True when any of twelve filter strings is non-null and non-empty. sortType, showDate and
     * presaleCode are not checked, so choosing only a sort order or a date still gives false.
     */
    public boolean hasUserParam() {
        return !TextUtils.isEmpty(regionName)
                || !TextUtils.isEmpty(support)
                || !TextUtils.isEmpty(supportList)
                || !TextUtils.isEmpty(showTime)
                || !TextUtils.isEmpty(brandCode)
                || !TextUtils.isEmpty(memberSupport)
                || !TextUtils.isEmpty(areaCode)
                || !TextUtils.isEmpty(mallCode)
                || !TextUtils.isEmpty(subwayCode)
                || !TextUtils.isEmpty(stationCode)
                || !TextUtils.isEmpty(versionCode)
                || !TextUtils.isEmpty(externalSupport);
    }

    /**
     * Does nothing when result or its filter is null. Otherwise every selection field is replaced,
     * and null or empty server values become "", so afterwards these fields are never null;
     * presaleCode and the paging and location fields are left alone.
     */
    public void resetByServer(CinemasPageResult result) {
        if (result == null || result.cinemaFilter == null) {
            return;
        }

        regionName = !TextUtils.isEmpty(result.cinemaFilter.regionName) ? result.cinemaFilter.regionName : "";
        showTime = !TextUtils.isEmpty(result.cinemaFilter.time) ? result.cinemaFilter.time : "";
        // Unboxes the server's Long, using 0 when it is null.
        showDate = result.cinemaFilter.chooseDate != null ? result.cinemaFilter.chooseDate : 0;
        support = !TextUtils.isEmpty(result.cinemaFilter.support) ? result.cinemaFilter.support : "";
        supportList = !TextUtils.isEmpty(result.cinemaFilter.supportList) ? result.cinemaFilter.supportList : "";
        memberSupport = !TextUtils.isEmpty(result.cinemaFilter.memberSupport) ? result.cinemaFilter.memberSupport : "";
        brandCode = !TextUtils.isEmpty(result.cinemaFilter.brandCode) ? result.cinemaFilter.brandCode : "";
        externalSupport = !TextUtils.isEmpty(result.cinemaFilter.externalSupport) ? result.cinemaFilter.externalSupport : "";
        sortType = result.cinemaFilter.sortType != null ? result.cinemaFilter.sortType.toString() : "";
        versionCode = !TextUtils.isEmpty(result.cinemaFilter.versionCode) ? result.cinemaFilter.versionCode : "";
        areaCode = !TextUtils.isEmpty(result.cinemaFilter.areaCode) ? result.cinemaFilter.areaCode : "";
        mallCode = !TextUtils.isEmpty(result.cinemaFilter.mallCode) ? result.cinemaFilter.mallCode : "";
        subwayCode = !TextUtils.isEmpty(result.cinemaFilter.subwayCode) ? result.cinemaFilter.subwayCode : "";
        stationCode = !TextUtils.isEmpty(result.cinemaFilter.stationCode) ? result.cinemaFilter.stationCode : "";
    }

    /**
     * False when out or its filter is null. Otherwise true only when seven values all match:
     * regionName, support, showTime against time, showDate against chooseDate (null read as 0),
     * memberSupport, brandCode and externalSupport. supportList, sortType, versionCode and the
     * area, mall and subway fields are ignored. TextUtils.equals counts "" and null as different,
     * so a local regionName of "" against a server null gives false.
     */
    public boolean isEquals(CinemasPageResult out) {

        if (out == null || out.cinemaFilter == null) {
            return false;
        }

        return !(!TextUtils.equals(regionName, out.cinemaFilter.regionName)
                || !TextUtils.equals(support, out.cinemaFilter.support)
                || !TextUtils.equals(showTime, out.cinemaFilter.time)
                || showDate != (out.cinemaFilter.chooseDate != null ? out.cinemaFilter.chooseDate : 0)
                || !TextUtils.equals(memberSupport, out.cinemaFilter.memberSupport)
                || !TextUtils.equals(brandCode, out.cinemaFilter.brandCode)
                || !TextUtils.equals(externalSupport, out.cinemaFilter.externalSupport));
    }

    /**
     * Returns at once when out is null. Most fields are copied as they are, nulls included.
     * showDate keeps its own non-zero value, else takes out's if positive, else 0: own 0 with
     * out's 20160926 gives 20160926, while own 20160926 stays whatever out holds. sortType changes
     * only when out's is non-empty. Location, paging, pageCode and scenarioType are not copied.
     */
    public void syncWithScheme(CinemasPageParams out) {
        if (out == null) {
            return;
        }
        this.activityId = out.activityId;
        this.activityType = out.activityType;
        this.showId = out.showId;
        this.showName = out.showName;
        this.showDate = this.showDate != 0 ? this.showDate : (out.showDate > 0 ? out.showDate : 0);
        this.presaleCode = out.presaleCode;
        this.sortType = !TextUtils.isEmpty(out.sortType) ? out.sortType : this.sortType;

        // Overwritten even with null or "", so after the sync hasUserParam reflects out's
        // selections, not the earlier ones.
        this.regionName = out.regionName;
        this.showTime = out.showTime;
        this.support = out.support;
        this.supportList = out.supportList;
        this.memberSupport = out.memberSupport;
        this.brandCode = out.brandCode;
        this.externalSupport = out.externalSupport;
        this.coupon = out.coupon;
        this.areaCode = out.areaCode;
        this.mallCode = out.mallCode;
        this.stationCode = out.stationCode;
        this.subwayCode = out.subwayCode;
        this.isDateFlow = out.isDateFlow;
        // Keeps the current region when out has none; cityCode follows whichever region results
        // and is left untouched when both are null.
        this.region = out.region == null ? this.region : out.region;
        if (this.region != null) {
            this.cityCode = this.region.cityCode;
        }
        this.versionCode = out.versionCode;
        this.shareOrderId = out.shareOrderId;
        this.shareOrderType = out.shareOrderType;
    }
}
