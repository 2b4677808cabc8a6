/*
 * Color callback for the upcoming-film header. When a drawable arrives, it is applied to the
 * header's item view and the poster's load-success listener is cleared. When no color is
 * available, nothing happens.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;

import pnf.this_.object.does.not.Exist;

class PosterLoadCallback2 implements PaletteColorCache.ColorCallback {
    final UpcomingHeaderItem holder;

    PosterLoadCallback2(UpcomingHeaderItem item) {
        this.holder = item;
    }

    @Override
    public void onColorReady(Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        // Nothing is applied while the header's viewHolder is null.
        if (this.holder.viewHolder != null) {
            DisplayUtils.applyDrawable(this.holder.viewHolder.itemView, (Drawable) obj);
            ((SimpleDraweeView) this.holder.viewHolder.findView(R.id.film_detail_filmposter)).setLoadSuccessListener(null);
        }
    }

    @Override
    public void onColorUnavailable() {
        Exist.b(Exist.a() ? 1 : 0);
    }
}
