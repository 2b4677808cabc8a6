/*
 * When the colour is ready and the upcoming header still has a view holder, applies the delivered
 * Drawable as its item background; an unavailable colour is ignored.
 */
package unnamed;

import android.graphics.drawable.Drawable;

class UpcomingPosterLoadCallback implements PaletteColorCache.ColorCallback {
    final UpcomingHeaderItem owner;

    UpcomingPosterLoadCallback(UpcomingHeaderItem nowPlayingHeaderItem) {
        this.owner = nowPlayingHeaderItem;
    }

    @Override public void onColorReady(Object obj) {
        if (owner.viewHolder != null) {
            Drawable drawable = (Drawable)obj;
            DisplayUtils.setBackground(owner.viewHolder.itemView, drawable);
        }
    }

    @Override public void onColorUnavailable() {

    }
}
