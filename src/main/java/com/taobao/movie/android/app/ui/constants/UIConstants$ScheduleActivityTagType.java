/*
 * Keeps a second activity tag table with its own code numbering, in which each constant pairs a
 * code with a label and a color resource id, and getTagTypeByCode maps a code back to its
 * constant.
 */
package com.taobao.movie.android.app.ui.constants;

import com.taobao.movie.android.home.R;

public enum UIConstants$ScheduleActivityTagType {
    /**
     * QUAN and CARD have the same label and color and differ only in their code.
     */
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
    public int color_2;
    public String tag;

    private UIConstants$ScheduleActivityTagType(int code, String tag, int color_2) {
        this.code = code;
        this.tag = tag;
        this.color_2 = color_2;
    }

    public static UIConstants$ScheduleActivityTagType getTagTypeByCode(int i) {
        UIConstants$ScheduleActivityTagType[] values = values();
        // The fixed bound of 10 equals the number of declared constants, so a constant added later
        // stays unreachable unless this bound is raised.
        for (int i2 = 0; i2 < 10; i2++) {
            UIConstants$ScheduleActivityTagType type = values[i2];
            if (type.code == i) {
                return type;
            }
        }
        // A code with no constant, such as 9, falls back to HUI.
        return HUI;
    }
}
