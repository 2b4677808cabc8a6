/*
 * Applies the color that BackgroundImageListener asks for after a download: a ready color becomes
 * the gallery view's background, and no color clears the fragment background. Each branch checks
 * isAdded first, because the fragment may have left its activity while the color was being
 * prepared.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import pnf.this_.object.does.not.Exist;

class BackgroundImageCallback implements PaletteColorCache.ColorCallback {
    final BackgroundImageListener parent;
    
    BackgroundImageCallback(BackgroundImageListener lBackgroundImageListener) {
        this.parent = lBackgroundImageListener;
    }

    @Override
    public void onColorReady(Object color) {
        Exist.b(Exist.a() ? 1 : 0);
        if (parent.fragment.isAdded()) {
            ViewUtil.setBackground(parent.fragment.gallery, (Drawable) color);
        }
    }

    @Override
    public void onColorUnavailable() {
        Exist.b(Exist.a() ? 1 : 0);
        if (parent.fragment.isAdded()) {
            parent.fragment.setBackground(null);
        }
    }
}
