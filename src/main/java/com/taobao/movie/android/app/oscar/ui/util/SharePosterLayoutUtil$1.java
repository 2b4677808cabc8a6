/*
 * Runnable that, when run, sets a view's layout height to a stored value. The float is truncated
 * to int, so 120.9 becomes 120.
 */
package com.taobao.movie.android.app.oscar.ui.util;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class SharePosterLayoutUtil$1 implements Runnable {
    private static transient ISurgeon $surgeonFlag;
    final float finalHeight;
    final View sharePoster;

    SharePosterLayoutUtil$1(View view, float f) {
        this.sharePoster = view;
        this.finalHeight = f;
    }

    @Override
    public void run() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // The cast requires the view's current layout params to be MarginLayoutParams.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.sharePoster.getLayoutParams();
        marginLayoutParams.height = (int) this.finalHeight;
        this.sharePoster.setLayoutParams(marginLayoutParams);
    }
}
