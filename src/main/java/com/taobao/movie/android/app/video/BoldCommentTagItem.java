/*
 * A comment tag row that reuses the parent binding, then enlarges the title and count text to size
 * 17, gives the title fake-bold rendering and colours the count with a primary black colour
 * resource.
 */
package com.taobao.movie.android.app.video;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.community.R;

import unnamed.ResourceUtils;

public class BoldCommentTagItem extends CommentTagItem {
    private static transient ISurgeon $surgeonFlag;

    public BoldCommentTagItem(Integer commentsCount) {
        super(commentsCount);
    }

    @Override
    public void onBindViewHolder(CommentTagItem.ViewHolder holder) {
        CommentTagItem.ViewHolder holder1 = holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder1});
            return;
        }
        // The parent binds first, so the size, bold and colour set below replace whatever it
        // applied to the same views.
        super.onBindViewHolder(holder1);
        holder1.title.setTextSize(17);
        holder1.title.getPaint().setFakeBoldText(true);
        holder1.count.setTextSize(17);
        holder1.count.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_black));
    }
}
