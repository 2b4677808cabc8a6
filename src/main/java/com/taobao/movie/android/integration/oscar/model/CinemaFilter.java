/*
 * Deprecated holder for a cinema filter: the selected region, date, feature, time slot, sort and
 * brand, plus the option lists the server returns. Each option class implements filterable, so one
 * generic filter component can read an option's code, label and description and test it against a
 * selected code. In getSelectName an empty code, or 0 for SupportFeature, means nothing is picked,
 * so a category label is shown instead. isEmpty reports whether no selection is set.
 */
package com.taobao.movie.android.integration.oscar.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.Logger4;

@Deprecated
public class CinemaFilter implements Serializable {

    //region 接口response字段

    public String regionName; //请求的区 如 ”1011“或"全部”
    public long chooseDate; //精确的请求日期，若为0，则为默认日期

    public int support;     //影院特殊数据类型
    public String memberSupport;   //选择特色代码
    public String time;       //时段
    public String sortType;    //当前选中排序代码，即上次请求服务器返回的代码

    //具体支持列表，然后筛选组件自动生成
    public List<Brand> brandSupports; //品牌
    public List<SupportFeature> supports; //特色
    public List<MemberSupport> memberSupports; //特色
    public List<SortType> sortTypes; //排序
    public List<TimeMap> timeMap; //时段

    public ArrayList<String> regionNames; //区域列表
    //日期列表
    public ArrayList<Long> supportDates;
    //日期：对应暂停售列表
    public Map<String, Map<String, String>> supportDateMap;

    //endregion

    //region 观影中心筛选条件 选中代码
    public String brandCode;
    //endregion

    //解析状态标识
    public boolean parseDone = false;

    /**
     * 对filter里的数组数据进行getter，用于生成Filter的选项
     */
    public interface filterable {
        /**
         * The option's identifier. Each isEqualValue compares the given code against this same
         * value.
         */
        String getCode();

        /**
         * Label for the filter header. It is a fixed category word when the option's code is
         * empty, and otherwise the option's text.
         */
        String getSelectName();

        String getName();

        /**
         * May be null. Only Brand (desc) and MemberSupport (subtitle) return text.
         */
        String getDesc();

        /**
         * True when the given code selects this option. Every implementation here accepts null
         * without throwing.
         */
        boolean isEqualValue(String code);
    }

    public static class SortType implements filterable, Serializable {
        public String sortCode;
        public String desc;

        public SortType(String sortCode, String desc) {
            this.sortCode = sortCode;
            this.desc = desc;
        }

        @Override
        public String getCode() {
            return sortCode;
        }

        @Override
        public String getName() {
            return desc;
        }

        @Override
        public String getDesc() {
            return null;
        }

        @Override
        public String getSelectName() {
            // Sort code "1" shows the fixed label "离我最近" (nearest to me) instead of desc.
            if (TextUtils.equals(sortCode, "1")) {
                return "离我最近";
            }
            return desc;
        }

        @Override
        public boolean isEqualValue(String code) {
            return TextUtils.equals(code, sortCode);
        }
    }

    public static class TimeMap implements filterable, Serializable {
        public String timeRange;
        public String desc;

        public TimeMap(String timeRange, String desc) {
            this.timeRange = timeRange;
            this.desc = desc;
        }

        @Override
        public String getCode() {
            return timeRange;
        }

        @Override
        public String getName() {
            return desc;
        }

        @Override
        public String getDesc() {
            return null;
        }

        @Override
        public String getSelectName() {
            // A null or empty timeRange means no time slot is chosen, so the generic "时段" label is
            // shown.
            if (TextUtils.isEmpty(timeRange)) {
                return "时段";
            }
            return desc;
        }

        @Override
        public boolean isEqualValue(String code) {
            return TextUtils.equals(timeRange, code);
        }
    }

    public static class SupportFeature implements filterable, Serializable {
        /**
         * The constructor sets only desc, so supportCode stays 0 unless it is assigned later. 0
         * shows the generic feature label.
         */
        public int supportCode = 0;
        public String desc;

        public SupportFeature(String desc) {
            this.desc = desc;
        }

        @Override
        public String getCode() {
            // For example, supportCode 3 gives "3".
            return Integer.toString(supportCode);
        }

        @Override
        public String getDesc() {
            return null;
        }

        @Override
        public String getName() {
            return desc;
        }

        @Override
        public String getSelectName() {
            if (supportCode == 0) {
                return "特色";
            }
            return desc;
        }

        @Override
        public boolean isEqualValue(String code) {
            // Parses the code as an int. Null, empty or non-numeric text throws
            // NumberFormatException, which is swallowed and leaves false. For example, "3" matches
            // supportCode 3, "03" also matches, and "abc" does not.
            boolean equal = false;
            try {
                equal = Integer.parseInt(code) == supportCode;
            } catch (NumberFormatException e) {
                //Ignore
            }

            return equal;
        }
    }

    public static class Brand implements filterable, Serializable {
        public String brandCode;
        public String desc;
        public int count;

        /**
         * Leaves every field at its default, so getSelectName gives the generic brand label until
         * brandCode is set.
         */
        public Brand() {
        }

        public Brand(String brandCode, String desc, int count) {
            this.brandCode = brandCode;
            this.desc = desc;
            this.count = count;
        }

        @Override
        public String getCode() {
            return brandCode;
        }

        @Override
        public String getName() {
            return desc;
        }

        @Override
        public String getDesc() {
            return desc;
        }

        @Override
        public String getSelectName() {
            if (TextUtils.isEmpty(brandCode)) {
                return "品牌";
            }
            return desc;
        }

        @Override
        public boolean isEqualValue(String code) {
            // Logs both codes on every comparison, before comparing them.
            Logger4.log("Brand", code + "," + brandCode);
            return TextUtils.equals(brandCode, code);
        }
    }

    public static class MemberSupport implements filterable, Serializable {
        public String memberSupportCode;
        public String desc;
        public String subtitle;

        /**
         * The supportCode parameter is stored as memberSupportCode.
         */
        public MemberSupport(String supportCode, String desc, String subtitle) {
            memberSupportCode = supportCode;
            this.desc = desc;
            this.subtitle = subtitle;
        }


        @Override
        public String getCode() {
            return memberSupportCode;
        }


        @Override
        public String getName() {
            return desc;
        }

        @Override
        public String getDesc() {
            // Returns subtitle, not desc, unlike Brand, where both getName and getDesc return
            // desc.
            return subtitle;
        }

        @Override
        public String getSelectName() {
            if (TextUtils.isEmpty(memberSupportCode)) {
                return "特色";
            }
            return desc;
        }

        @Override
        public boolean isEqualValue(String code) {
            return TextUtils.equals(memberSupportCode, code);
        }
    }

    public static class Area implements filterable, Serializable {
        public String code;
        public String name;

        public Area(String code, String name) {
            this.code = code;
            this.name = name;
        }

        @Override
        public String getCode() {
            return code;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getDesc() {
            return null;
        }

        @Override
        public String getSelectName() {
            // A null or empty code shows the generic region label.
            if (TextUtils.isEmpty(code)) {
                return "区域";
            }
            return name;
        }

        @Override
        public boolean isEqualValue(String code) {
            return TextUtils.equals(code, this.code);
        }
    }

    /**
     * True only when regionName, time, brandCode and memberSupport are all null or empty, and
     * support and chooseDate are both zero or negative. sortType and the option lists are not
     * checked, so a sort choice alone still counts as empty. For example, support 0, chooseDate 0
     * and regionName "" give true if the other strings are empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(regionName)
                && TextUtils.isEmpty(time) && this.support <= 0
                && chooseDate <= 0
                && TextUtils.isEmpty(brandCode)
                && TextUtils.isEmpty(memberSupport)
                ;
    }

    public static final String DEFAULT_CODE = "DEFAULT_CODE";
}
