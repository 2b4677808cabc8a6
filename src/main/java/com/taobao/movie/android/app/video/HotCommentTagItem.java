/*
 * A comment tag row with a fixed heading string, built with or without an item event listener. Its
 * binding keeps the parent behaviour and then sets the title to size 17 with fake-bold text.
 * Unlike BoldCommentTagItem, it leaves the count view as the parent styled it.
 */
package com.taobao.movie.android.app.video;

import com.taobao.listitem.recycle.RecyclerExtDataItem;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class HotCommentTagItem extends CommentTagItem{
    private static transient ISurgeon $surgeonFlag;

    public HotCommentTagItem() {
        super("最热评论");
    }

    public HotCommentTagItem(RecyclerExtDataItem.OnItemEventListener eventListener){
        super("最热评论",eventListener);
    }

    @Override
    public void onBindViewHolder(CommentTagItem.ViewHolder holder) {
        CommentTagItem.ViewHolder holder1 = holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder1});
            return;
        }
        super.onBindViewHolder(holder1);
        holder1.title.setTextSize(17);
        holder1.title.getPaint().setFakeBoldText(true);
    }
}
