/*
 * Maps integer codes and short tag texts to activity tag entries, each with a display text and a
 * color resource id. Two separate enums serve general activity tags and schedule tags, and their
 * code numbering differs, so the same code can resolve to different entries in each.
 */
package com.taobao.movie.android.app.ui.constants;

import android.text.TextUtils;

import com.taobao.movie.android.home.R;

/**
 * 界面UI显示常量定义
 */
public class UIConstants {
    /**
     * Codes run from -1 to 16 with no gaps. Several entries share the same tag text and color, so
     * a lookup by text cannot tell them apart.
     */
    public enum ActivityTagType {
        DEFAULT(-1, "", R.color.color_tpp_primary_subtitle),
        NEW(0, "新", R.color.tpp_primary_red),
        CU(1, "促", R.color.common_color_1049),
        CARD(2, "卡", R.color.tpp_secondary_green),
        HUI(3, "惠", R.color.common_color_1049),
        QUAN(4, "券", R.color.tpp_primary_red),
        GOODS(5, "食", R.color.common_color_1049),
        STAR(6, "星", R.color.tpp_secondary_purple),
        FESTIVAL(7, "节", R.color.tpp_secondary_blue),
        CINEAMQUAN(8, "券", R.color.tpp_primary_red),
        GOODS2(9, "食", R.color.common_color_1049),
        GOODS3(10, "食", R.color.common_color_1049),
        REPPACKET(11, "包", R.color.tpp_primary_red),
        FILM_FESTIVAL(12, "展", R.color.tpp_secondary_blue),
        BOGO(13, "买一赠一", R.color.common_color_1072),
        GOODS4(14, "食", R.color.common_color_1049),
        REST(15, "放心观影", R.color.tpp_primary_red),
        VIP(16,"会员",R.color.vip_color);

        public int code;
        public String tag;
        public int color;//颜色值

        ActivityTagType(int code, String tag, int color) {
            this.code = code;
            this.tag = tag;
            this.color = color;
        }

        //请帮忙使用getTagByCode，这样可以返回正常的空数据
        public static ActivityTagType getTagTypeByCode(int code) {
            for (ActivityTagType type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
            return HUI;
        }

        /**
         * Returns the first entry in declaration order whose tag matches, so a shared text
         * resolves to the earlier entry: the GOODS text gives GOODS and never GOODS2 to GOODS4,
         * and QUAN wins over CINEAMQUAN. An empty string matches DEFAULT, while null or unknown
         * text falls back to HUI.
         */
        public static ActivityTagType getTagTypeByText(String text) {
            for (ActivityTagType type : values()) {
                if (TextUtils.equals(type.tag, text)) {
                    return type;
                }
            }
            return HUI;
        }

        public static ActivityTagType getTagByCode(int code) {
            for (ActivityTagType type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
            return DEFAULT;
        }

    }

    /**
     * Codes 9 to 11 have no entry here. Code 0 maps to QUAN, whereas ActivityTagType maps 0 to
     * NEW.
     */
    public enum ScheduleActivityTagType {
        QUAN(0, "卡", R.color.tpp_secondary_green),
        NEW(1, "新", R.color.tpp_primary_red),
        CU(2, "促", R.color.common_color_1049),
        CARD(3, "卡", R.color.tpp_secondary_green),
        HUI(4, "惠", R.color.common_color_1049),
        GOODS(5, "食", R.color.common_color_1049),
        STAR(6, "星", R.color.tpp_secondary_purple),
        FESTIVAL(7, "节", R.color.tpp_secondary_blue),
        GOODS2(8, "食", R.color.common_color_1049),
        FILE_FESTIVAL(12, "展", R.color.tpp_secondary_blue);

        public int code;
        public String tag;
        public int color;//颜色值

        ScheduleActivityTagType(int code, String tag, int color) {
            this.code = code;
            this.tag = tag;
            this.color = color;
        }

        /**
         * Falls back to HUI for any code without an entry, for example 10.
         */
        public static ScheduleActivityTagType getTagTypeByCode(int code) {
            for (ScheduleActivityTagType type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
            return HUI;
        }

    }
}
