/*
 * A list item that shows a list of LongVideoKanKanVo as a horizontal, page-snapping carousel
 * nested in the outer list. The holder builds the inner RecyclerView, its snap helper, decoration
 * and adapter once. Each bind rebuilds the inner adapter's items from the data, wrapping each
 * entry in a LongVideoExpressItem that shares this item's event listener, then returns to the
 * first card.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.LongVideoKanKanVo;

import java.util.ArrayList;

import unnamed.DensityUtil;

public class LongVideoExpressContainer extends RecyclerExtDataItem<LongVideoExpressContainer.ViewHolder, ArrayList<LongVideoKanKanVo>> {

    public LongVideoExpressContainer(ArrayList<LongVideoKanKanVo> data, OnItemEventListener eventListener) {
        super(data, eventListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_adapter_video_express_container;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        // Clears first so a recycled holder does not keep cards from an earlier bind; data must be
        // non-null, and an empty list gives an empty carousel.
        holder.videoExpressAdapter.clearItems();
        //add item video data
        for (LongVideoKanKanVo LongVideoKanKanVo : data) {
            LongVideoExpressItem LongVideoExpressItem = new LongVideoExpressItem(LongVideoKanKanVo, eventListener);
            holder.videoExpressAdapter.addItem(LongVideoExpressItem);
        }
        holder.videoExpressAdapter.notifyDataSetChanged();

        // A recycled holder keeps its old scroll position, so the carousel is reset to the first
        // card.
        holder.rvArticleFilmExpress.scrollToPosition(0);

    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public RecyclerView rvArticleFilmExpress;
        CustomRecyclerAdapter videoExpressAdapter;

        public ViewHolder(View view) {
            super(view);
            rvArticleFilmExpress = view.findViewById(R.id.rv_smart_video_express);

            LinearLayoutManager expressLayoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
            rvArticleFilmExpress.setLayoutManager(expressLayoutManager);
            // Makes a fling settle on one card at a time, like a pager.
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(rvArticleFilmExpress);
            rvArticleFilmExpress.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Adds a 12dp inset before the first card and after the last; cards in between
                    // get no extra offset.
                    if (parent.getChildLayoutPosition(view) == 0) {
                        outRect.left = DensityUtil.dip2px(12);
                    } else if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
                        outRect.right = DensityUtil.dip2px(12);
                    }
                }
            });

            // Created once per holder and reused by every bind through clearItems and addItem.
            videoExpressAdapter = new CustomRecyclerAdapter(view.getContext());
            rvArticleFilmExpress.setAdapter(videoExpressAdapter);

        }
    }



}
