/*
 * Seven fixed style constants, one of which ISheetContentOption.getSheetStyle returns.
 */
package com.alibaba.pictures.bricks.bottomsheet;

public enum SheetStyle {
    H_RATIO_MAX_80_AUTO_FILL,
    H_RATIO_50_80_AUTO_FILL,
    H_RATIO_60_FIXED,
    H_RATIO_80_FIXED,
    H_RATIO_60_80_WITH_PEEK,
    H_RATIO_60_90_WITH_PEEK,
    H_RATIO_MAX_100
}
