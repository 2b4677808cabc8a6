/*
 * Reads a dimension resource as whole pixels for the context.
 */
package com.youku.arch.v3.util;

import android.content.Context;

public class DimenUtil {

    public static int getDimensionPixelSize(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }
}
