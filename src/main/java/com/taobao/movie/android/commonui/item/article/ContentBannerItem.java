/*
 * Binds a horizontal strip of banners inside a single list row. Each bind rebuilds the inner
 * adapter from the List<BannerMo> item data: one ContentBannerCellItem per banner, each given the
 * full list and this item's listener. The holder creates the horizontal layout manager, the
 * spacing decoration and the adapter once.
 */
package com.taobao.movie.android.commonui.item.article;

import android.graphics.Rect;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

import java.util.List;

import unnamed.BaseListItem;
import com.taobao.movie.android.utils.DensityUtils;
import unnamed.FilmRecommendAdapter;

public class ContentBannerItem extends BaseListItem {

    public ContentBannerItem(List<BannerMo> data, ItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.content_banner_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;
        bindBanners(vh);
    }

    public void bindBanners(ViewHolder vh) {
        // Clearing first keeps repeated binds from adding duplicates, and notifyDataSetChanged
        // then redraws the whole inner list. An empty list leaves an empty strip.
        vh.adapter.clearItems();
        for (BannerMo mo : (List<BannerMo>)data) {
            vh.adapter.addItem(new ContentBannerCellItem(mo, (List<BannerMo>)getData(), listener));
        }
        vh.adapter.notifyDataSetChanged();
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public RecyclerView recycleView;
        public FilmRecommendAdapter adapter;

        public ViewHolder(View view) {
            super(view);
            // A non-recyclable holder is kept out of RecyclerView's recycled pool, so this holder
            // and its inner adapter are not handed to another row while the flag is set.
            setIsRecyclable(false);
            recycleView = (RecyclerView) view.findViewById(R.id.recycler_view);
            recycleView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Spacing in dp: the first cell gets 20 on the left, the last gets 10 on the
                    // left and 20 on the right, and every other cell gets 10 on the left. Example
                    // with three cells: 20, then 10, then 10 plus 20 on the right. With a single
                    // cell the first branch wins, so its right inset stays 0.
                    if (parent.getChildLayoutPosition(view) == 0) {
                        outRect.left = (int) DensityUtils.dp2px(20);
                    } else if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
                        outRect.left = (int) DensityUtils.dp2px(10);
                        outRect.right = (int) DensityUtils.dp2px(20);
                    } else {
                        outRect.left = (int) DensityUtils.dp2px(10);
                    }
                }
            });
            adapter = new FilmRecommendAdapter(view.getContext());
            recycleView.setAdapter(adapter);
        }
    }

}
