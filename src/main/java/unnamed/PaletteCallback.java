/*
 * Receives an asynchronous Palette result for one URL, releases the bitmap copy it was made from,
 * and reports either a gradient built from the extracted color or that no color is available.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;

class PaletteCallback implements Palette.PaletteAsyncListener {
    final PaletteColorCache owner;
    final Bitmap bitmap;
    final String url;
    final PaletteColorCache.ColorCallback callback;
    final int maskColor;

    PaletteCallback(PaletteColorCache owner, Bitmap bitmap, String url,
                    PaletteColorCache.ColorCallback callback, int maskColor) {
        this.owner = owner;
        this.bitmap = bitmap;
        this.url = url;
        this.callback = callback;
        this.maskColor = maskColor;
    }

    @Override
    public void onGenerated(Palette palette) {
        // The bitmap is the private copy made by fetchBackground, so recycling it leaves the
        // caller's bitmap untouched.
        bitmap.recycle();
        // Pairs with the increment in fetchBackground; preloadColor reads this count.
        owner.pendingCount--;
        LogUtils.logInfo(PaletteColorCache.TAG, "onGenerated url=" + url);
        if (palette == null) {
            if (callback != null) {
                callback.onColorUnavailable();
            }
        } else {
            int color = PaletteColorCache.extractDominantColor(palette);
            LogUtils.logInfo(PaletteColorCache.TAG, "onGenerated color=" + color);
            // Zero is what extractDominantColor returns when neither dark swatch exists, so only a
            // real color is cached.
            if (color == 0) {
                if (callback != null) {
                    callback.onColorUnavailable();
                }
            } else {
                owner.saveColor(url, color);
                if (callback != null) {
                    callback.onColorReady(PaletteColorCache.createGradient(maskColor, color));
                }
            }
        }
    }
}
