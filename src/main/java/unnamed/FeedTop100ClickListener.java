/*
 * Click listener that forwards each click to a FeedTop100VideoMediaItem; kind is stored, but every
 * value takes the default branch, so item.onClick(view) always runs.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.smartvideo.item.FeedTop100VideoMediaItem;

public final class FeedTop100ClickListener implements View.OnClickListener {

    public final int kind;
    public final FeedTop100VideoMediaItem item;

    public FeedTop100ClickListener(FeedTop100VideoMediaItem item, int i) {
        this.kind = i;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch(this.kind) {
            default:
                this.item.onClick(view);
                return;
        }
    }
}
