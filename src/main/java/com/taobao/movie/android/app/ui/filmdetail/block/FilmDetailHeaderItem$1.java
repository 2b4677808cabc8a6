/*
 * Runnable that lines up the bottom of the header's myCommentBlock with the bottom of
 * filmPosterContainer. If the poster ends lower, it adds the gap to the comment block's top
 * margin. It reads getBottom, so it gives useful values only after both views have been laid out.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.alibaba.ip.runtime.IpChange;

public class FilmDetailHeaderItem$1 implements Runnable {
    public static transient volatile IpChange $ipChange;
    public final FilmDetailHeaderItem this$0;
    public final FilmDetailHeaderItem.ViewHolder val$viewHolder;

    public FilmDetailHeaderItem$1(FilmDetailHeaderItem filmDetailHeaderItem, FilmDetailHeaderItem.ViewHolder viewHolder) {
        this.this$0 = filmDetailHeaderItem;
        this.val$viewHolder = viewHolder;
    }

    @Override // java.lang.Runnable
    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
            return;
        }
        // Bottoms are in parent coordinates. Before layout both read 0, the test below fails, and
        // nothing changes.
        int bottom = this.val$viewHolder.myCommentBlock.getBottom();
        int bottom2 = this.val$viewHolder.filmPosterContainer.getBottom();
        // Push the comment block down so it does not end above the poster's bottom edge
        if (bottom2 > bottom) {
            // Example: poster bottom 600 and comment bottom 450 give i = 150, so the top margin
            // grows by 150 px and the block's bottom moves to 600 if its height stays the same.
            int i = bottom2 - bottom;
            ViewGroup.LayoutParams layoutParams = this.val$viewHolder.myCommentBlock.getLayoutParams();
            // Only RelativeLayout params are adjusted. With any other params the block stays where
            // it is.
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) layoutParams;
                layoutParams2.setMargins(layoutParams2.leftMargin, layoutParams2.topMargin + i, layoutParams2.rightMargin, layoutParams2.bottomMargin);
                // Setting the params again requests a new layout, so the larger margin takes
                // effect.
                this.val$viewHolder.myCommentBlock.setLayoutParams(layoutParams2);
            }
        }
    }
}
