package com.taobao.movie.android.common.constants;

import com.taobao.movie.android.bricks.R;

public enum UIConstants$ScheduleActivityTagType {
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
    private UIConstants$ScheduleActivityTagType(int code, String tag,int color_2) {
        this.code = code;
        this.tag = tag;
        this.color_2 = color_2;
    }

    /**
     * Unknown codes, e.g. 9, fall back to HUI. QUAN and CARD share the tag "卡", so the text alone
     * cannot tell them apart.
     */
    public static UIConstants$ScheduleActivityTagType getTagTypeByCode(int code) {
        for (UIConstants$ScheduleActivityTagType a : UIConstants$ScheduleActivityTagType.values()) {
            if (a.code == code) {
                return a;
            }
        }
        return HUI;
    }
}
