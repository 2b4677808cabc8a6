/*
 * When the colour is ready and the header item still has a view holder, sets the delivered
 * Drawable as the item view's background; an unavailable colour is ignored.
 */
package unnamed;

import android.graphics.drawable.Drawable;

class PosterLoadCallback implements PaletteColorCache.ColorCallback {
    final NowPlayingHeaderItem owner;

    PosterLoadCallback(NowPlayingHeaderItem nowPlayingHeaderItem) {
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
