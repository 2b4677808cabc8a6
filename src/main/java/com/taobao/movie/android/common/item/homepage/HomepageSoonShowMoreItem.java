/*
 * Builds a recycler list item whose layout is fixed. On each bind it tags the row for exposure
 * tracking, attaches a click listener built from this item, and paints a rounded background on an
 * inner view. When the static $ipChange is set, each method forwards its call to it instead of
 * running its own body.
 */
package com.taobao.movie.android.common.item.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecycleItem;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.utils.ResHelper;
import unnamed.ShapeBuilder;
import com.taobao.movie.android.utils.ScreenUtil;

import unnamed.ExposureTracker;

public class HomepageSoonShowMoreItem extends RecycleItem {
    public static transient volatile IpChange $ipChange;

    /**
     * The cast assumes the adapter created the holder as this class's ViewHolder; any other holder
     * type throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        bindItemView((ViewHolder) viewHolder);
    }

    public HomepageSoonShowMoreItem(Integer num, RecycleItem.OnItemEventListener listener) {
        super(num, listener);
    }

    public void bindItemView(ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/common/item/homepage/HomepageSoonShowMoreItem$ViewHolder;)V", new Object[]{this, viewHolder});
            return;
        }
        // Runs on every bind, so a reused row view is retagged and gets a fresh listener each
        // time.
        ExposureTracker.setSpm(viewHolder.itemView, "soonshow.allitem");
        viewHolder.itemView.setOnClickListener(new SoonShowMoreClickListener(this));
        // The radius is 6dp converted to pixels for the current screen, and the shape goes on the
        // inner view found by ViewHolder, not on the whole row.
        ShapeBuilder.create().radius(ScreenUtil.dp2px(6.0f)).solidColor(ResHelper.getColor(R.color.deliver_not_select)).into(viewHolder.view);
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        return (ipChange == null || !(ipChange instanceof IpChange)) ? R.layout.oscar_homepage_soon_show_more_item : ((Number) ipChange.ipc$dispatch("getLayoutId.()I", new Object[]{this})).intValue();
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public static transient volatile IpChange $ipChange;
        public View view;

        public ViewHolder(View view) {
            super(view);
            // Looked up once when the holder is created; bindItemView styles this view, so the
            // layout must contain this id or the field is null.
            this.view = view.findViewById(R.id.rl_soon_show_more_item);
        }
    }
}
