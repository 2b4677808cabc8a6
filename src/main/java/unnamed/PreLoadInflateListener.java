package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailVideoAndPhotoItem;

/**
 * Hands a cell layout inflated ahead of time to the film detail's video and photo row: kind 0 is a
 * video cell, any other kind a photo cell.
 */
public final class PreLoadInflateListener implements AsyncLayoutInflater.OnInflateFinishedListener {
    public final FilmDetailVideoAndPhotoItem item;
    public final int kind;

    public PreLoadInflateListener(FilmDetailVideoAndPhotoItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onInflateFinished(View view, int resid, ViewGroup parent) {
        if (this.kind == 0) {
            FilmDetailVideoAndPhotoItem.preloadVideoViewHolder(this.item, view, resid, parent);
        } else {
            FilmDetailVideoAndPhotoItem.preloadPhotoViewHolder(this.item, view, resid, parent);
        }
    }
}
