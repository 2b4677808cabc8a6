/*
 * Receives loaded skin bitmaps. When any have arrived, it sets the button's background and
 * foreground from the two keys and starts the button.
 */
package unnamed;

import android.graphics.Bitmap;

import com.taobao.movie.android.app.home.widget.HomeMarketingButton;

import java.util.Map;

public class SkinImageCallback implements SkinBitmapLoader.BitmapsCallback {

    final HomeMarketingButton button;
    final String backgroundKey;
    final String foregroundKey;

    public SkinImageCallback(HomeMarketingButton button, String backgroundKey, String foregroundKey) {
        this.button = button;
        this.backgroundKey = backgroundKey;
        this.foregroundKey = foregroundKey;
    }

    @Override
    public void onBitmapsLoaded(Map<String, Bitmap> result) {
        try {
            // A null or empty map leaves the button unstarted. A missing key passes null to its
            // setter, and any exception is only logged.
            if (result != null && result.size() > 0) {
                button.setBackgroundBitmap(result.get(backgroundKey));
                button.setForegroundBitmap(result.get(foregroundKey));
                button.start();
            }
        } catch (Exception e) {
            LogUtils.logException("setSkinAnimationImage", e);
        }
    }
}
