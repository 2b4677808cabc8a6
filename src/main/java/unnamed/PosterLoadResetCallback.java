/*
 * Colour callback for the header's URL-based background fetch: if the item still has a view
 * holder, it applies the delivered Drawable as the item background and then removes the poster
 * view's load-success listener, so onLoadSuccess stops reacting to later poster loads. An
 * unavailable colour changes nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;

class PosterLoadResetCallback implements PaletteColorCache.ColorCallback {
    final NowPlayingHeaderItem owner;

    PosterLoadResetCallback(NowPlayingHeaderItem nowPlayingHeaderItem) {
        this.owner = nowPlayingHeaderItem;
    }

    @Override public void onColorReady(Object obj) {
        if (owner.viewHolder != null) {
            Drawable drawable = (Drawable)obj;
            DisplayUtils.setBackground(owner.viewHolder.itemView, drawable);
            //每次加载完成，都要清一下，不然每次图片加载完成都会执行一遍
            SimpleDraweeView poster = (SimpleDraweeView)owner.viewHolder.findView(R.id.film_detail_filmposter);
            poster.setLoadSuccessListener(null);
        }
    }

    @Override public void onColorUnavailable() {

    }
}
