/*
 * Maps numeric activity codes and short label texts to display tags, each holding its code, its
 * label and a color resource id. All three lookups scan values() in declaration order and return
 * the first match. They differ only in their key and fallback: getTagByCode falls back to DEFAULT,
 * while getTagTypeByCode and getTagTypeByText fall back to HUI.
 */
package com.taobao.movie.android.app.ui.constants;

import android.text.TextUtils;

import com.taobao.movie.android.home.R;

public enum UIConstants$ActivityTagType {
    DEFAULT(-1, "", R.color.color_tpp_primary_subtitle),
    NEW(0, "新", R.color.tpp_primary_red),
    CU(1, "促", R.color.common_color_1049),
    CARD(2, "卡", R.color.tpp_secondary_green),
    HUI(3, "惠", R.color.common_color_1049),
    QUAN(4, "券", R.color.tpp_primary_red),
    GOODS(5, "食", R.color.common_color_1049),
    STAR(6, "星", R.color.tpp_secondary_purple),
    FESTIVAL(7, "节", R.color.tpp_secondary_blue),
    /**
     * This constant has the same label as QUAN, so getTagTypeByText returns QUAN for this label
     * because QUAN is declared first.
     */
    CINEAMQUAN(8, "券", R.color.tpp_primary_red),
    GOODS2(9, "食", R.color.common_color_1049),
    GOODS3(10, "食", R.color.common_color_1049),
    REPPACKET(11, "包", R.color.tpp_primary_red),
    FILM_FESTIVAL(12, "展", R.color.tpp_secondary_blue),
    BOGO(13, "买一赠一", R.color.common_color_1072),
    GOODS4(14, "食", R.color.common_color_1049),
    REST(15, "放心观影", R.color.tpp_primary_red),
    VIP(16, "会员", R.color.vip_color),
    /**
     * No constant has code 17, so getTagByCode(17) yields DEFAULT and getTagTypeByCode(17) yields
     * HUI.
     */
    SPECIAL(18, "特殊场次", R.color.vip_color),
    VIPBOGO(19, "淘麦VIP买一赠一", R.color.member_tag_bg);
    
    public int code;
    public int color_2;
    public String tag;

    private UIConstants$ActivityTagType(int code, String tag, int color_2) {
        this.code = code;
        this.tag = tag;
        this.color_2 = color_2;
    }

    public static UIConstants$ActivityTagType getTagByCode(int i) {
        UIConstants$ActivityTagType[] values = values();
        for (int i2 = 0; i2 < values.length; i2++) {
            UIConstants$ActivityTagType type = values[i2];
            if (type.code == i) {
                return type;
            }
        }
        // A lookup of -1 matches DEFAULT directly, so this fallback and that match give the same
        // result.
        return DEFAULT;
    }

    public static UIConstants$ActivityTagType getTagTypeByCode(int i) {
        UIConstants$ActivityTagType[] values = values();
        for (int i2 = 0; i2 < values.length; i2++) {
            UIConstants$ActivityTagType type = values[i2];
            if (type.code == i) {
                return type;
            }
        }
        return HUI;
    }

    public static UIConstants$ActivityTagType getTagTypeByText(String str) {
        UIConstants$ActivityTagType[] values = values();
        for (int i = 0; i < values.length; i++) {
            UIConstants$ActivityTagType type = values[i];
            // TextUtils.equals treats two nulls as equal, but every tag here is non-null, so a
            // null argument matches nothing and returns HUI.
            if (TextUtils.equals(type.tag, str)) {
                return type;
            }
        }
        return HUI;
    }
}
