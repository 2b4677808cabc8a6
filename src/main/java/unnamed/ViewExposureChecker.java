/*
 * Decides whether a view counts as exposed. The screen must be on, and the view must be shown, at
 * least 20 pixels wide and high, and visible with a parent. Its visible on-screen area must also
 * reach the given percentage of its full area.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.PowerManager;
import android.view.View;

public class ViewExposureChecker {
    public static boolean isViewExposed(View view, int exposurePercent) {
        try {
            // Any Throwable, such as one from a null view, counts as not exposed.
            return checkExposureState(view, exposurePercent) == 0;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * @return 0表示曝光，1屏幕未点亮，2界面不可见，3界面宽或高小于20，4没有达到曝光比例
     */
    private static int checkExposureState(View view, int exposurePercent) throws Throwable {
        boolean exposed = true;
        int state = 0;
        int fullExposedRate = 100;
        PowerManager manager = (PowerManager) view.getContext().getSystemService(Context.POWER_SERVICE);
        // 检查屏幕是否点亮
        boolean isScreenOn = manager != null && manager.isScreenOn();
        if (!isScreenOn) {
            state = 1;
        } else {
            // 检查手机窗口是否可见
            if (!view.isShown()) {
                state = 2;
            } else {
                // 正在显示的控件不一定有宽高
                if (view.getWidth() < 20 || view.getHeight() < 20) {
                    state = 3;
                } else {
                    // 检查控制本身是否可见
                    if (view.getVisibility() != View.VISIBLE || view.getParent() == null) {
                        exposed = false;
                    } else {
                        // 可见面积低于控件面积的指定比例时视为未曝光
                        Rect rect = new Rect();
                        if (view.getGlobalVisibleRect(rect)) {
                            // Both areas are computed as long, so the product of two ints cannot
                            // overflow.
                            long rectArea = (long) com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.height(rect)
                                    * com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.width(rect);
                            long sumArea = (long) view.getHeight() * view.getWidth();
                            // Example: a 200 x 100 view with exposurePercent 50 needs 20000 * 50 /
                            // 100 = 10000 visible pixels, so a visible 100 x 90 rectangle (9000)
                            // gives state 4.
                            if (sumArea <= 0 || rectArea < sumArea * exposurePercent / fullExposedRate) {
                                exposed = false;
                            }
                        } else {
                            // A view with no part on screen counts as not exposed.
                            exposed = false;
                        }
                    }
                    if (!exposed) {
                        state = 4;
                    }
                }
            }
        }
        return state;
    }
}
