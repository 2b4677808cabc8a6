/*
 * Applies a color-cache result as the background of an artiste header item's row, skipping it
 * while no view holder is bound; an unavailable color is ignored.
 */
package unnamed;

import android.graphics.drawable.Drawable;

class BackgroundLoadCallback implements PaletteColorCache.ColorCallback {
    final ArtisteHeaderItem owner;

    BackgroundLoadCallback(ArtisteHeaderItem owner) {
        this.owner = owner;
    }

    @Override
    public void onColorReady(Object bitmap) {
        if (owner.viewHolder != null) {
            DisplayUtils.setBackground(owner.viewHolder.itemView, (Drawable) bitmap);
        }
    }

    @Override
    public void onColorUnavailable() {
    }
};
