/*
 * Fits a box of a given aspect ratio into the screen width less equal left and right dp margins.
 * It does this through one stateless method on a singleton.
 */
package com.alibaba.pictures.bricks.util.permissiondialog;

import android.content.Context;

import com.alibaba.pictures.cornerstone.util.DisplayHepler;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PermissionDialogUtil {
    private static transient ISurgeon $surgeonFlag;

    @NotNull
    public static final PermissionDialogUtil INSTANCE = new PermissionDialogUtil();

    private PermissionDialogUtil() {
    }

    public final int calculateFitSize(@Nullable Context context, int tempScreenWidth, int tempSuitableSize, int tempLeftMargin, int tempRatioLength, int tempRatioHeight) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this, context, tempScreenWidth, tempSuitableSize, tempLeftMargin, tempRatioLength, tempRatioHeight});
        }
        // A zero side of the ratio returns 0 instead of dividing by zero.
        if (tempRatioLength == 0) return 0;
        if (tempRatioHeight == 0) return 0;
        // Available width after removing the margin on both sides
        int availableWidth = tempScreenWidth - DisplayHepler.INSTANCE.dp2px(tempLeftMargin + tempLeftMargin);
        // The math is integer, multiplying before dividing. Take dp2px(40) = 120 on a 1080 width,
        // so availableWidth is 960, with ratio 16:9 and suitable size 800. Then 960*16/9 = 1706 ≥
        // 800, so 800*9/16 = 450 is returned. With suitable size 2000, 960 is returned.
        return (availableWidth * tempRatioLength / tempRatioHeight >= tempSuitableSize ? tempSuitableSize * tempRatioHeight / tempRatioLength : availableWidth);
    }
}
