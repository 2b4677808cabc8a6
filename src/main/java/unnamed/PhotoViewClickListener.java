/*
 * Click listener for a PhotoAndVideoUploadView photo holder that keeps the holder and its
 * PhotoAndVideoModel, so one listener type can serve both the mask view and the notice text.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.model.PhotoAndVideoModel;
import com.taobao.movie.android.app.oscar.ui.film.widget.PhotoAndVideoUploadView;

public final class PhotoViewClickListener implements View.OnClickListener {
    public final int index;

    public final PhotoAndVideoUploadView.PhotoViewHolder holder;

    public final PhotoAndVideoModel model;

    public PhotoViewClickListener(PhotoAndVideoUploadView.PhotoViewHolder photoViewHolder, PhotoAndVideoModel photoAndVideoModel, int i) {
        this.index = i;
        this.holder = photoViewHolder;
        this.model = photoAndVideoModel;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 runs the mask-view handler, and any other value runs the notice-text handler;
        // each is given the holder, the model and the clicked view.
        switch (this.index) {
            case 0:
                PhotoAndVideoUploadView.PhotoViewHolder.onMaskViewClick(this.holder, this.model, view);
                return;
            default:
                PhotoAndVideoUploadView.PhotoViewHolder.onNoticeTextClick(this.holder, this.model, view);
                return;
        }
    }
}
