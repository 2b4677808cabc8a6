/*
 * Shows a list of BannerMo as a horizontally scrolling row inside a parent list. The ViewHolder
 * builds a nested RecyclerView once, with a horizontal LinearLayoutManager, spacing decoration and
 * its own CustomRecyclerAdapter. Each bind rebuilds that adapter's items as ContentBannerCellItem
 * objects that share this item's list and event listener. Cell clicks therefore reach the listener
 * given to this item.
 */
package com.taobao.movie.android.common.item.article;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

import java.util.List;

import unnamed.DensityUtil4;

public class ContentBannerItem extends RecyclerExtDataItem<ContentBannerItem.ViewHolder, List<BannerMo>> {
    private static transient ISurgeon $surgeonFlag;

    public ContentBannerItem(List<BannerMo> bannerMos, OnItemEventListener listener) {
        super(bannerMos, listener);
    }

    @Override
    public int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (int) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return R.layout.content_banner_item;
    }

    @Override
    public void onBindViewHolder(ContentBannerItem.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;

        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, viewHolder});
            return;
        }

        // Items are cleared before they are added again, so rebinding replaces the cells instead
        // of appending duplicates. A single notifyDataSetChanged follows the full rebuild.
        viewHolder.adapter.clearItems();
        // An empty list leaves the strip with no cells.
        for (BannerMo mo : data) {
            // Every cell receives the same list from getData(), which it passes along with its
            // click event.
            viewHolder.adapter.addItem(new ContentBannerCellItem(mo, getData(), eventListener));
        }
        viewHolder.adapter.notifyDataSetChanged();

    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public RecyclerView recycleView;
        public CustomRecyclerAdapter adapter;

        public ViewHolder(View view) {
            super(view);
            // This keeps the outer list from recycling this holder, along with its nested list and
            // adapter, for another position.
            setIsRecyclable(false);
            recycleView = view.findViewById(R.id.recycler_view);
            recycleView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, outRect, view, parent, state});
                        return;
                    }
                    super.getItemOffsets(outRect, view, parent, state);
                    // Spacing: the first cell gets 20dp on the left, middle cells 10dp on the
                    // left, and the last cell 10dp left plus 20dp right. That gives 10dp gaps and
                    // 20dp ends. With a single banner only the first branch matches, so it gets
                    // 20dp left and no right offset.
                    if (parent.getChildLayoutPosition(view) == 0) {
                        outRect.left = (int) DensityUtil4.dp2px(20.0f);
                    } else if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
                        outRect.left = (int) DensityUtil4.dp2px(10.0f);
                        outRect.right = (int) DensityUtil4.dp2px(20.0f);
                    } else {
                        outRect.left = (int) DensityUtil4.dp2px(10.0f);
                    }
                }
            });
            // The adapter is created once per holder; binding only swaps its items.
            adapter = new CustomRecyclerAdapter(view.getContext());

            recycleView.setAdapter(adapter);
        }
    }
}
