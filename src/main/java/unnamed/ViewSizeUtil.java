package unnamed;

import android.view.View;

import com.taobao.movie.android.common.util.SmartVideoWatermarkOrangeUtil;

/**
 * Sizes a video cover and its rounded foreground to the cover size, as the sibling video rows do
 * through SmartVideoWatermarkOrangeUtil.applyShrinkLogoMargins.
 */
public final class ViewSizeUtil {

    private ViewSizeUtil() {
    }

    public static void resize(View coverView, View foregroundView, int width, int height) {
        SmartVideoWatermarkOrangeUtil.applyShrinkLogoMargins(coverView, foregroundView, width, height);
    }
}
