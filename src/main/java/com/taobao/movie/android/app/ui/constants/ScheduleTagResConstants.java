/*
 * Maps a schedule tag type code to a resource id: the tag background drawable when z is true, or
 * the paired text color when z is false. For example, the special price drawable pairs with
 * tpp_primary_red and the green stroke with tpp_secondary_green. getTagColorResource separately
 * gives a color for only a few codes.
 */
package com.taobao.movie.android.app.ui.constants;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.trade.R;

public class ScheduleTagResConstants {
    private static transient ISurgeon $surgeonFlag;

    public static int getTagResource(int i, boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Integer) iSurgeon.surgeon$dispatch("1", new Object[]{Integer.valueOf(i), Boolean.valueOf(z)})).intValue();
        }
        // Codes settled before the switch: -9 special price, -8 the bogo style, -6 the 88VIP
        // return at the end, 0 green, 12 blue, 14 and 32 special price, and -4 and -3 green.
        if (i != -9) {
            if (i == -8) {
                return z ? R.drawable.schedule_activity_bogo_stroke_bg : R.color.normal_bogo_color;
            }
            if (i != -6) {
                if (i != 0) {
                    if (i == 12) {
                        return z ? R.drawable.schedule_activity_blue_stroke_bg : R.color.tpp_secondary_blue;
                    }
                    if (i != 14 && i != 32) {
                        if (i != -4 && i != -3) {
                            // The outer default is taken for every code not listed in its cases,
                            // whatever its position, and hands the code to the inner switch. For
                            // example, 1 or -1 falls through both defaults to the red stroke
                            // style.
                            switch (i) {
                                default:
                                    switch (i) {
                                        case 201:
                                            return z ? R.drawable.schedule_exchangeable_entrance_bg : R.color.vip_color;
                                        case 202:
                                        case 203:
                                        case 204:
                                        case 205:
                                            return z ? R.drawable.schedule_luck_entrance_bg : R.color.common_color_1080;
                                        case 206:
                                            // 206 breaks out of the inner switch, and the break
                                            // after it leaves the outer one, so 206 reaches the
                                            // shared return below.
                                            break;
                                        default:
                                            return z ? R.drawable.schedule_activity_red_stroke_bg : R.color.tpp_primary_red;
                                    }
                                    break;
                                case 2:
                                case 4:
                                case 5:
                                case 8:
                                case 9:
                                    return z ? R.drawable.schedule_activity_special_price : R.color.tpp_primary_red;
                                case 3:
                                    return z ? R.drawable.schedule_activity_green_stroke_bg : R.color.tpp_secondary_green;
                                case 6:
                                    return z ? R.drawable.schedule_activity_purple_stroke_bg : R.color.tpp_secondary_purple;
                                case 7:
                                    return z ? R.drawable.schedule_activity_blue_stroke_bg : R.color.tpp_secondary_blue;
                            }
                        } else {
                            return z ? R.drawable.schedule_activity_green_stroke_bg : R.color.tpp_secondary_green;
                        }
                    } else {
                        return z ? R.drawable.schedule_activity_special_price : R.color.tpp_primary_red;
                    }
                } else {
                    return z ? R.drawable.schedule_activity_green_stroke_bg : R.color.tpp_secondary_green;
                }
            }
            // -6 and 206 share the 88VIP style
            return z ? R.drawable.schedule_88vip : R.color.BA8F5C;
        }
        return z ? R.drawable.schedule_activity_special_price : R.color.tpp_primary_red;
    }

    public static int getTagColorResource(int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        // Returns tpp_primary_red only for 32 and 202 to 205, and 0 for every other code. Since 0
        // is not a valid Android resource id, callers must treat it as no color.
        return InstrumentAPI.support(iSurgeon, "2") ? ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{Integer.valueOf(i)})).intValue() : (i == 32 || i == 202 || i == 203 || i == 204 || i == 205) ? R.color.tpp_primary_red : 0;
    }
}
