/*
 * Sets a share-poster view's height so that it keeps the bitmap's aspect ratio across the screen
 * width, less 20dp on each side. The height is computed on the calling thread, and the layout
 * change is posted to the main looper.
 */
package com.taobao.movie.android.app.oscar.ui.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.utils.ScreenUtil;

public class SharePosterLayoutUtil {
    /**
     * When AndroidInstantRuntime supports a method's id, that method passes its arguments here and
     * skips its own body.
     */
    private static transient IpChange $ipChange;

    public static void fitPosterHeight(final Bitmap bitmap, final View sharePoster) {
        if (AndroidInstantRuntime.support($ipChange, "431333279")) {
            $ipChange.ipc$dispatch("431333279", new Object[]{bitmap, sharePoster});
            return;
        }
        // Returns early on a missing bitmap or one with a non-positive side, which also keeps the
        // width divisor nonzero.
        if (bitmap == null || bitmap.getHeight() <= 0 || bitmap.getWidth() <= 0) {
            return;
        }
        if (!(sharePoster.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        // Example: a 1000x1500 bitmap on a 1080px screen where dp2px(20) is 60 gives 1.5 * (1080 -
        // 120) = 1440.
        final float finalHeight = (((float) bitmap.getHeight()) / ((float) bitmap.getWidth())) * ((float) (ScreenUtil.getScreenWidth() - (ScreenUtil.dp2px(20.0f) * 2)));
        // Posting lets callers on any thread resize the view, because the change runs on the UI
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            private static transient IpChange $ipChange;

            @Override
            public void run() {
                if (AndroidInstantRuntime.support($ipChange, "260511702")) {
                    $ipChange.ipc$dispatch("260511702", new Object[]{this});
                    return;
                }
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) sharePoster.getLayoutParams();
                lp.height = (int) finalHeight;
                sharePoster.setLayoutParams(lp);
            }
        });
    }
}
