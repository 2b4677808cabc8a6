/*
 * Carries the cinema list page's filter state as returned by the server: for each filter category
 * a selected value string beside the list of options to offer, plus the selectable dates.
 * getValueByType turns a filter type into its selected value, and CinemasPageParams.resetByServer
 * and isEquals read these fields to copy or compare the selection.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CinemasPageFilter implements Serializable {
    /******
     * 通用
     *********/
    public String areaCode;
    public List<Long> supportDates;
    public List<DateFilterMo> dateFilters;
    public String groupId;
    public String hallSupport;

    //影院列表
    public String regionName;
    public List<CinemaFilterMo> regionNameFilters;//区域
    public String support;
    public List<CinemaFilterMo> supportFilters;//电影院功能

    /**
     * Starts as "" while the other selected values start as null; getValueByType does not read it.
     */
    public String supportList = "";
    public List<CinemaFilterMo> fastFilters;//快捷功能

    public String brandCode;
    public List<CinemaFilterMo> brandFilters;//品牌
    public List<FilterGroupMo> filterGroupList;//外部影院页-快捷筛选功能数据

    public String sortType;
    public List<CinemaFilterMo> sortTypeFilters;//排序

    /**
     * Boxed, so it may be null; CinemasPageParams reads null as 0.
     */
    public Long chooseDate;
    public Map<Long, Map<String, String>> specialDateMap;//特殊场次
    public String time;
    public List<CinemaFilterMo> timeFilters;//时间

    public String memberSupport;
    public List<CinemaFilterMo> memberSupportFilters;//会员功能

    public String externalSupport;
    public List<CinemaFilterMo> memberFilters;//开卡会员功能

    public List<CinemaFilterMo> languageFilters;//语言版本

    public String versionCode;
    public List<CinemaFilterMo> versionFilters;//特效

    //商圈
    public String mallCode;
    public List<CinemaFilterMo> areaMallFilters;
    //地铁
    public String subwayCode;
    public String stationCode;
    public List<CinemaFilterMo> subwayStationFilters;

    /**
     * One selectable day in dateFilters; the two flags mark whether that day has special or
     * pre-sale schedules.
     */
    public static class DateFilterMo {
        public String day;//26
        public String dateStr;//format yyyyMMdd 20160926
        public long date;//format 毫秒 20160926
        public boolean hasSpecialSchedule;
        public boolean hasPreSchedule;
    }

    /**
     * Never returns null: a null selection becomes "", except sort, which falls back to
     * "sorttype". Any type without its own case also yields "". A null type throws
     * NullPointerException, since switching on a null enum does.
     */
    public String getValueByType(CinemaFilterMo.FilterType type) {
        switch (type) {
            case TYPE_AREA: {
                return regionName != null ? regionName : "";
            }
            case TYPE_FEATURE: {
                return support != null ? support : "";
            }
            case TYPE_MEMBER_FEATURE: {
                return memberSupport != null ? memberSupport : "";
            }
            case TYPE_VERSION: {
                return versionCode != null ? versionCode : "";
            }
            case TYPE_TIME: {
                return time != null ? time : "";
            }
            case TYPE_BRAND: {
                return brandCode != null ? brandCode : "";
            }
            case TYPE_SORT: {
                // Example: sortType null gives "sorttype", so an unset sort is not reported as
                // empty.
                return sortType != null ? sortType : "sorttype";
            }

            case TYPE_SUBWAY: {
                return subwayCode != null ? subwayCode : "";
            }

            case TYPE_SUBWAY_STATION: {
                return stationCode != null ? stationCode : "";
            }

            // The mall-area type reads areaCode, the same field as the general area code.
            case TYPE_MALL_AREA: {
                return areaCode != null ? areaCode : "";
            }

            case TYPE_MALL: {
                return mallCode != null ? mallCode : "";
            }

            default: {
                return "";
            }
        }
    }
}
