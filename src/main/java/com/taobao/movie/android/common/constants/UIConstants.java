package com.taobao.movie.android.common.constants;

import android.text.TextUtils;

import com.taobao.movie.android.bricks.R;

public class UIConstants {
    public enum ActivityTagType {
        DEFAULT(-1, "", R.color.tpp_ticket_tag_text),
        NEW(0, "新", R.color.tpp_primary_red),
        CU(1, "促", R.color.tpp_secondary_orange),
        CARD(2, "卡", R.color.tpp_primary_red),
        HUI(3, "惠", R.color.tpp_primary_red),
        QUAN(4, "券", R.color.tpp_primary_red),
        GOODS(5, "食", R.color.tpp_primary_red),
        STAR(6, "星", R.color.tpp_secondary_purple),
        FESTIVAL(7, "节", R.color.tpp_secondary_blue),
        CINEAMQUAN(8, "券", R.color.tpp_primary_red),
        GOODS2(9, "食", R.color.tpp_primary_red),
        GOODS3(10, "食", R.color.tpp_primary_red),
        REPPACKET(11, "包", R.color.tpp_primary_red),
        FILM_FESTIVAL(12, "展", R.color.tpp_secondary_blue),
        BOGO(13, "买一赠一", R.color.common_color_1072),
        GOODS4(14, "食", R.color.tpp_primary_red),
        REST(15, "放心观影", R.color.tpp_gray_7),
        VIP(16, "会员", R.color.tpp_primary_red),

        SPECIAL(18, "特殊场次", R.color.vip_color),
        VIPBOGO(19, "大麦VIP买一赠一", R.color.member_tag_bg),
        VIPPRICE(20, "大麦VIP会员价", R.color.member_tag_bg),
        DISCOUNT_TYPE(21, "特惠", R.color.tpp_primary_red),
        FULL_REDUCE_FAMILY(23, "大麦VIP满减家庭票", R.color.member_tag_bg),
        ;

        public int code;
        public String tag;
        public int color_2;

        private ActivityTagType(int code, String tag,int color_2) {
            this.code = code;
            this.tag = tag;
            this.color_2 = color_2;
        }

        //根据type获取对象
        public static ActivityTagType getTagByCode(int type) {
            for (ActivityTagType t : ActivityTagType.values()) {
                if (t.code == type) {
                    return t;
                }
            }
            return DEFAULT;
        }

        /**
         * Same search as getTagByCode, but an unmatched code yields HUI. Only -1 yields DEFAULT.
         */
        public static ActivityTagType getTagTypeByCode(int code) {
            for (ActivityTagType a : ActivityTagType.values()) {
                if (a.code == code) {
                    return a;
                }
            }
            return HUI;
        }

        /**
         * Where tags repeat, the first match in declaration order wins: "券" gives QUAN, never
         * CINEAMQUAN, and "食" gives GOODS. An empty tag matches DEFAULT. Null or unknown text yields
         * HUI.
         */
        public static ActivityTagType getTagTypeByText(String tag) {
            for (ActivityTagType a : ActivityTagType.values()) {
                if (TextUtils.equals(a.tag, tag)) {
                    return a;
                }
            }
            return HUI;
        }
    }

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
        /**
         * Holds a color resource id from R.color, not a color value.
         */
        public int color_2;
        private ScheduleActivityTagType(int code, String tag,int color_2) {
            this.code = code;
            this.tag = tag;
            this.color_2 = color_2;
        }

        /**
         * Unknown codes, e.g. 9, fall back to HUI. QUAN and CARD share the tag "卡", so the text alone
         * cannot tell them apart.
         */
        public static ScheduleActivityTagType getTagTypeByCode(int code) {
            for (ScheduleActivityTagType a : ScheduleActivityTagType.values()) {
                if (a.code == code) {
                    return a;
                }
            }
            return HUI;
        }
    }
}
