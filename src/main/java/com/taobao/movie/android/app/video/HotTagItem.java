/*
 * A comment section header with a fixed title that binds like its parent, then sets the title to
 * text size 17 with fake bold.
 */
package com.taobao.movie.android.app.video;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.RecyclerExtDataItem;

public class HotTagItem extends CommentTagItem {

    public HotTagItem() {
        super("最热评论");
    }

    public HotTagItem(RecyclerExtDataItem.OnItemEventListener listener) {
        // Same fixed title, with the listener handed to the parent.
        super("最热评论",listener);
    }


    @Override
    public void onBindViewHolder(CommentTagItem.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        super.onBindViewHolder(holder);
        holder.title.setTextSize(17);
        holder.title.getPaint().setFakeBoldText(true);
    }
}
