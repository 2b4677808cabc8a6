/*
 * Shows the "more" entry of a billboard feed. The item's data is a URL string, and tapping the
 * root layout navigates to that URL and records a moreMovieClick event that carries movieId.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.home.R;

import unnamed.UtTracker;

public class FeedBillboardMoreItem extends RecyclerExtDataItem {
    /**
     * Package-private id sent as the tracking "ID" parameter; this class never assigns it, so it
     * stays null unless set from the same package.
     */
    String movieId;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        bindView((ViewHolder)viewHolder);
    }


    public void bindView(final ViewHolder viewHolder) {
        // The lambda captures this bind's holder, so a recycled holder gets a listener tied to the
        // item now bound.
        viewHolder.feedBillboardMoreRootLay.setOnClickListener(v -> onMoreClick(viewHolder,v));
    }

    private void onMoreClick(ViewHolder viewHolder,View view) {
        // data is cast to String; any other type throws ClassCastException.
        MovieNavigator.navigateByUrl(viewHolder.itemView.getContext(), (String)data);
        UtTracker.trackClick("moreMovieClick", new String[]{"ID", movieId});

    }

    @Override
    public int getLayoutId() {
        return R.layout.feed_billboard_more_item_layout;
    }

    /**
     * Created with null data, so the URL has to be supplied before a tap navigates anywhere.
     */
    protected FeedBillboardMoreItem() {
        super(null);
    }



    public static class ViewHolder extends CustomRecyclerViewHolder {


        public ConstraintLayout feedBillboardMoreRootLay;

        public ViewHolder(View view) {
            super(view);
            feedBillboardMoreRootLay = view.findViewById(R.id.feed_billboard_more_root_layout);

        }


    }
}
