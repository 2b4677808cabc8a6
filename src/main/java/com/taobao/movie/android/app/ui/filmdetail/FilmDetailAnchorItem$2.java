/*
 * Runnable tied to one FilmDetailAnchorItem and one of its view holders; running it moves the
 * holder to its own anchor index and may hide its view once.
 */
package com.taobao.movie.android.app.ui.filmdetail;

import com.android.alibaba.ip.runtime.IpChange;

public class FilmDetailAnchorItem$2 implements Runnable {
    public static transient volatile IpChange $ipChange;
    public final FilmDetailAnchorItem this$0;
    public final FilmDetailAnchorItem.ViewHolder val$viewHolder;

    public FilmDetailAnchorItem$2(FilmDetailAnchorItem filmDetailAnchorItem, FilmDetailAnchorItem.ViewHolder viewHolder) {
        this.this$0 = filmDetailAnchorItem;
        this.val$viewHolder = viewHolder;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        // With no $ipChange set, the local body runs; otherwise the call goes to ipc$dispatch.
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.val$viewHolder.changeAnchor(this.val$viewHolder.index);
            // The hide applies only to the item's current holder while hide state is 0. Setting
            // the state to 1 makes later runs only change the anchor.
            if (this.val$viewHolder == FilmDetailAnchorItem.getViewHolder(this.this$0) && FilmDetailAnchorItem.getHideState(this.this$0) == 0) {
                // 4 is View.INVISIBLE, which keeps the view's layout space.
                this.val$viewHolder.itemView.setVisibility(4);
                FilmDetailAnchorItem.setHideState(this.this$0, 1);
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("run.()V", new Object[]{this});
    }
}
