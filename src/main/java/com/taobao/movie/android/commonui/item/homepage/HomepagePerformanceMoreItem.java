/*
 * Renders a fixed "view all" cell at the end of a performance module. The title is constant. A tap
 * tracks the click and sends event 164 with the module's morePerformancesUrl.
 */
package com.taobao.movie.android.commonui.item.homepage;

import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.uiInfo.PerformanceModuleVO;

import unnamed.BaseListItem;
import unnamed.ClickListener;
import unnamed.TrackUtil;

public class HomepagePerformanceMoreItem extends BaseListItem<HomepagePerformanceMoreItem.ViewHolder, PerformanceModuleVO> {

    public HomepagePerformanceMoreItem(PerformanceModuleVO data, ItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_homepage_performance_more_item;
    }

    @Override
    public void bindItemView(ViewHolder holder) {
        holder.moreTitle.setText("查看全部");

        // The spm suffix is the title view's id resource number, not a list position, so every
        // such cell gets the same spm.
        TrackUtil.bindTrackSpm(holder.moreTitle, "AllPerformShow." + holder.moreTitle.getId());

        TrackUtil.bindTrackParams(holder.moreTitle, "title", "查看全部");
        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                TrackUtil.trackCustom("AllPerformClick");

                // The URL is read from data when the tap happens, so data must be non-null by
                // then.
                onEvent(164, data.morePerformancesUrl);
            }
        });
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView moreTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            moreTitle = (TextView) itemView.findViewById(R.id.tv_homepage_performance_more_title);
        }
    }
}
