/*
 * Trailing tile that ends the home page performance list and leads to the full list.
 * bindPerformanceMore sets a fixed label, tags it for exposure tracking and gives the inner view a
 * rounded background. It also installs a click handler that logs AllPerformClick with the tab name
 * and raises item event 164 carrying morePerformancesUrl from the PerformanceModuleVO. setTabName
 * returns the item so it can be chained after the constructor.
 */
package com.taobao.movie.android.common.item.homepage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.uiInfo.PerformanceModuleVO;
import com.taobao.movie.android.utils.ResourceUtil;
import unnamed.ShapeBuilder;
import com.taobao.movie.android.utils.DensityUtils;

import unnamed.DebouncedClickListener;
import unnamed.UtHelper;

public class HomepagePerformanceMoreItem extends RecyclerExtDataItem {

    private static transient IpChange $ipChange;
    /**
     * Null unless setTabName is called, in which case the click event sends that null as the
     * tab_name value.
     */
    private String tabName;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // Assumes the holder is this class's ViewHolder; any other type throws ClassCastException.
        bindPerformanceMore((ViewHolder) holder);
    }

    public HomepagePerformanceMoreItem(PerformanceModuleVO performanceModuleVO, OnItemEventListener onItemEventListener) {
        super(performanceModuleVO, onItemEventListener);
    }

    /**
     * Returns this so calls chain, e.g. new HomepagePerformanceMoreItem(vo,
     * listener).setTabName(name). When the IpChange hook handles the key, its return value is used
     * instead.
     */
    public HomepagePerformanceMoreItem setTabName(String tabName) {
        IpChange $ipChange = HomepagePerformanceMoreItem.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "25203")) {
            return (HomepagePerformanceMoreItem) $ipChange.ipc$dispatch("25203", new Object[]{this, tabName});
        }
        this.tabName = tabName;
        return this;
    }

    @Override
    public int getLayoutId() {
        IpChange $ipChange = HomepagePerformanceMoreItem.$ipChange;
        return !AndroidInstantRuntime.support($ipChange, "25201") ? R.layout.oscar_homepage_performance_more_item
                : ((Integer) $ipChange.ipc$dispatch("25201", new Object[]{this})).intValue();
    }

    public void bindPerformanceMore(ViewHolder holder) {
        IpChange $ipChange = HomepagePerformanceMoreItem.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "25202")) {
            $ipChange.ipc$dispatch("25202", new Object[]{this, holder});
        } else {
            holder.moreTitle.setText("查看全部");
            // The exposure tag joins "AllPerformShow." with the label view's numeric id, and the
            // args pair "title" with the same label text set just above.
            UtHelper.setExposureTag(holder.moreTitle, "AllPerformShow." + holder.moreTitle.getId());
            UtHelper.setExposureArgs(holder.moreTitle, new String[]{"title", "查看全部"});
            holder.itemView.setOnClickListener(new DebouncedClickListener() {

                private static transient IpChange $ipChange;

                @Override
                public void onClicked(View v) {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "25186")) {
                        change.ipc$dispatch("25186", new Object[]{this, v});
                    } else {
                        // tabName is read at click time, so a setTabName call made after binding
                        // is still reflected.
                        UtHelper.clickEvent("AllPerformClick", new String[]{"tab_name", tabName});
                        // data is the PerformanceModuleVO given to the constructor; its
                        // morePerformancesUrl travels with event 164 to the item's listener.
                        onEvent(164, ((PerformanceModuleVO) data).morePerformancesUrl);
                    }
                }

            });
            // Styles the inner rl_performance_more_item view rather than itemView, with 6dp
            // corners and the deliver_not_select color.
            ShapeBuilder.create().setCornerRadius(DensityUtils.dp2px(6.0f)).setSolidColor(ResourceUtil.getColor(R.color.deliver_not_select)).applyTo(holder.view);
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        public TextView moreTitle;
        public View view;

        public ViewHolder(View itemView) {
            super(itemView);
            // view is the inner container styled during bind, and moreTitle is the label text
            // view.
            view = itemView.findViewById(R.id.rl_performance_more_item);
            moreTitle = itemView.findViewById(R.id.tv_homepage_performance_more_title);
        }
    }
}
