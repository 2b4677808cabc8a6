/*
 * A recycler list item that shows one text string and opens the film hall when the row is tapped.
 * Binding writes the string into the holder's text view and attaches a shared click listener, and
 * the layout id tells the list which layout to inflate for the holder. Each overridden method
 * first checks the hotfix hook; if a patch supports its key, the call goes to the patch and the
 * local body is skipped.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.community.R;

import unnamed.OpenFilmHallListener;

public class CommunityFilmHallMoreVideoItem extends RecyclerExtDataItem<CommunityFilmHallMoreVideoItem.ViewHolder, String> {
    // Hotfix hook: when a patch is installed, calls are dispatched to it
    private static transient ISurgeon $surgeonFlag;

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? (Integer) surgeon.surgeon$dispatch("2", new Object[]{this}) : R.layout.community_filmhall_more_video_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        // data is the String given to the constructor, so a null string reaches setText as null.
        holder.moreTxt.setText((CharSequence) data);
        // The same singleton listener is set on every bind, so the tap does not depend on which
        // item is bound to a recycled view.
        holder.itemView.setOnClickListener(OpenFilmHallListener.INSTANCE);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView moreTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            // The lookup runs once per holder, and every later bind reuses the stored view.
            moreTxt = itemView.findViewById(R.id.tv_more_content);
        }
    }

    public CommunityFilmHallMoreVideoItem(String data) {
        super(data);
    }
}
