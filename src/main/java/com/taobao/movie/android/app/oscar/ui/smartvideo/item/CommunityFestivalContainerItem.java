/*
 * Recycler item on the homepage show container base that, when bound, sets up the holder's title
 * area and soon-show tab, and that opens the film festival index screen when onClick receives the
 * container title or the billboard view. Both methods first offer their work to the surgeon hook
 * under their own key and return if it takes it. The protected constructor passes null for both
 * base arguments.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.community.FilmFestivalIndexActivity;
import com.taobao.movie.android.app.oscar.ui.community.item.HomepageShowContainerBaseItem;
import com.taobao.movie.android.community.R;

import org.jetbrains.annotations.Nullable;

public final class CommunityFestivalContainerItem extends HomepageShowContainerBaseItem implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void onBindViewHolder(@Nullable RecyclerView.ViewHolder holder) {
        HomepageShowContainerBaseItem.ViewHolder viewHolder = (HomepageShowContainerBaseItem.ViewHolder) holder;
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        // A null holder skips both setup steps without error.
        if (viewHolder != null) {
            viewHolder.initTitleContain();
        }
        if (viewHolder != null) {
            viewHolder.initSoonShowTab();
        }
    }

    @Override
    public void onClick(@Nullable View v) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, v});
            return;
        }
        Integer num = null;
        if (v != null) {
            num = Integer.valueOf(v.getId());
        }
        // Any other view id, or a null view, does nothing; the string "1" is passed to the
        // festival screen unchanged.
        if ((num != null && num.intValue() == R.id.tv_homepage_show_container_title) || (num != null && num.intValue() == R.id.billboard_layout)) {
            Context context = null;
            if (v != null) {
                context = v.getContext();
            }
            // start is called only once a context can be taken from the clicked view.
            if (context != null) {
                FilmFestivalIndexActivity.Companion.start(v.getContext(), "1");
            }
        }
    }

    protected CommunityFestivalContainerItem() {
        super(null, null);
    }
}
