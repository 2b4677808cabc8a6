/*
 * Shows a grid of poster images, marks the chosen one with a check indicator and reports taps as
 * image URLs. Each tap reads the position from the clicked image's tag and passes the URL at that
 * position to the listener, if one is set.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.film.widget.FilmImage;

import pnf.this_.object.does.not.Exist;

public class PosterAdapter extends ImageGridAdapter {
    /**
     * The initial value is non-null, so bindViewHolder can call equals before any selection is made.
     */
    private String selectedId = "";
    private PosterItemClickListener listener;

    public PosterAdapter(Context context, PosterItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Exist.b(Exist.a() ? 1 : 0);
        bindViewHolder((ImageHolder) viewHolder, position);
    }

    /**
     * Does not redraw anything; the mark changes on the next bind.
     */
    public void setSelectedId(String selectedId) {
        Exist.b(Exist.a() ? 1 : 0);
        this.selectedId = selectedId;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (view instanceof FilmImage) {
            int position = (int) view.getTag();
            if (listener != null) {
                listener.onItemClick(imageUrls.get(position));
            }
        }
    }

    @Override
    public void bindViewHolder(ImageHolder holder, int position) {
        Exist.b(Exist.a() ? 1 : 0);
        super.bindViewHolder(holder, position);
        // The check appears only on position 0, and only when its URL equals selectedId. Every
        // other case hides the indicator, which also clears it on recycled holders.
        if (position == 0 && selectedId.equals(imageUrls.get(position))) {
            holder.image.setIndicatorImage(R.drawable.poster_checked);
            holder.image.setIndicatorImageVisibility(View.VISIBLE);
        } else {
            holder.image.setIndicatorImageVisibility(View.GONE);
        }
    }

    public interface PosterItemClickListener {
        public void onItemClick(String url);
    }
}
