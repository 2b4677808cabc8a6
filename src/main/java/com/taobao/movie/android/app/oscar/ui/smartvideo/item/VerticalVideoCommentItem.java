/*
 * Comment item for the vertical video screen that reuses the article comment item binding and then
 * restyles the row: a user icon size of 40, the new favor button, a transparent style given the
 * device top inset, and a background picked by the comment's display status. Binding first offers
 * itself to the surgeon hook under key "1".
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.article.view.ArticleCommentItem2;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArticleComment2;
import com.taobao.movie.android.utils.DisplayUtil;

public class VerticalVideoCommentItem extends ArticleCommentItem2 {
    private static transient ISurgeon $surgeonFlag;

    public VerticalVideoCommentItem(ArticleComment2 comment2, RecyclerExtDataItem.OnItemEventListener listener) {
        super(comment2, listener);
        this.eventListener = listener;
        // Set after super() so the base item and its replies use the new favor style.
        this.showTopLine = true;
    }

    @Override
    public void onBindViewHolder(ArticleCommentItem2.ViewHolder holder) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        // The base binding runs first, so the style calls below override whatever it set.
        super.onBindViewHolder(holder);
        holder.item.setUserIconSize(40);
        holder.item.useNewFavorBtn();
        holder.item.setTransparentStyle(DisplayUtil.getDeviceTopInset());
        // Top comments (displayStatus 1) get a highlighted background
        if (((ArticleComment2) this.data).displayStatus == 1) {
            holder.item.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.verticle_video_top_comment_bg));
        } else {
            // Every other status is reset to transparent, which matters because recycled holders
            // could still carry the top-comment color from an earlier row.
            holder.item.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.transparent));
        }
    }
}
