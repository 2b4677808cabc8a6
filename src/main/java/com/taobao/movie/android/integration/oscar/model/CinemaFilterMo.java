/*
 * A node in a tree of cinema filter options. Each node has a code, titles and a FilterType, and
 * may have children in subFilters and a back-link in parent. Each FilterType constant works out
 * its module and section from its name while it is built, which groups related types. Nodes
 * compare and hash by code alone.
 */
package com.taobao.movie.android.integration.oscar.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class CinemaFilterMo implements Serializable {
    public static final String CINEMA_TYPE_ID = "2";
    public static final String CINEMA_TYPE_ID_IN_FAST_FILTER = "supportList";
    public static final String CINEMA_SERVICE_ID = "3";

    public String code;
    public String groupId;
    public String localGroupId;
    public String title;
    public String subTitle;
    public FilterType type;
    public List<CinemaFilterMo> subFilters;
    public int count;
    public TipMessageMo tipMessage;
    public CinemaFilterMo parent; //记录父级

    public enum FilterType {
        TYPE_AREA("area"),
        TYPE_FEATURE("feature"), // 观影特色
        TYPE_MEMBER_FEATURE("member"), //会员特权
        TYPE_TIME("time"),
        TYPE_SORT("sort"),
        TYPE_BRAND("brand"),
        TYPE_SUBWAY("subway"), //周边
        TYPE_SUBWAY_STATION("subway_station"), //周边
        TYPE_MALL_AREA("mall_area"), //商圈
        TYPE_MALL("mall"), //商圈
        TYPE_VERSION("version"), // 版本
        TYPE_FILTER_ALL("filter"),
        TYPE_EXTERNAL("external");
        public String name;
        public String module; //记录大类，对于具体区域等，设置为区域
        public String section; //记录区域的子类，如地铁等，便于存储区域信息

        /**
         * initGroup runs inside the constructor, so module and section are set once, when the enum
         * constants are created.
         */
        FilterType(String name) {
            this.name = name;
            initGroup(name);
        }

        /**
         * For example, TYPE_SUBWAY_STATION gets module "area" and section "subway", and TYPE_MALL
         * gets module "area" and section "mall". TYPE_AREA gets module "area" with section null.
         * TYPE_VERSION gets module "feature". TYPE_FILTER_ALL and TYPE_EXTERNAL match no branch,
         * so both of their fields stay null.
         */
        private void initGroup(String name) {
            if ("area".equals(name) || "subway".equals(name) || "subway_station".equals(name) || "mall_area".equals(name) || "mall".equals(name)) {
                module = "area";
                if ("subway".equals(name) || "subway_station".equals(name)) {
                    section = "subway";
                } else if ("mall_area".equals(name) || "mall".equals(name)) {
                    section = "mall";
                }
            } else if ("brand".equals(name) || "time".equals(name) || "sort".equals(name)) {
                module = name;
            } else if ("feature".equals(name) || "member".equals(name) || "version".equals(name)) {
                module = "feature";
            }
        }
    }


    /**
     * Compares only code, through TextUtils.equals. Title, type and tree links are ignored, and
     * two nodes with null codes are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof CinemaFilterMo) {
            return TextUtils.equals(((CinemaFilterMo) o).code, this.code);
        }
        return false;
    }

    /**
     * Hashes code alone, which matches equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(code);
    }
}
