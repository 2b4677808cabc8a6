/*
 * Applies a color-cache result as the artiste header row's background, then removes the
 * load-success listener from the portrait image view; both steps are skipped while no view holder
 * is bound, and an unavailable color is ignored.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;

class PortraitLoadCallback implements PaletteColorCache.ColorCallback {
    final ArtisteHeaderItem owner;

    PortraitLoadCallback(ArtisteHeaderItem owner) {
        this.owner = owner;
    }

    @Override
    public void onColorReady(Object bitmap) {
        if (owner.viewHolder != null) {
            DisplayUtils.setBackground(owner.viewHolder.itemView, (Drawable) bitmap);
            ((SimpleDraweeView) owner.viewHolder.findView(
                    R.id.film_role_pic)).setLoadSuccessListener(null);
        }
    }

    @Override
    public void onColorUnavailable() {
    }
};
