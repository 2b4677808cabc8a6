/*
 * Binds the trailing "see all" card of the homepage now-showing list. Its data is an Integer show
 * count. A null or non-positive count shows only the 查看全部 title. A positive count adds a divider
 * and the count followed by 部, for example 12 gives "12部". Every bind tags the card with the
 * nowshowing.allitem spm, makes a tap open the full show list, and paints the background as a
 * 6dp-rounded solid color.
 */
package com.taobao.movie.android.common.item.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.android.utils.ShapeHelper;
import com.taobao.movie.android.utils.ScreenUtil;

import unnamed.ExposureTracker;

public class HomepageShowMoreItem extends RecyclerDataItem {
    public static transient volatile IpChange $ipChange;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindMoreItem((ViewHolder) holder);
    }

    public HomepageShowMoreItem(Integer showCount, RecyclerDataItem.OnItemEventListener listener) {
        super(showCount, listener);
    }

    /**
     * The divider and count are hidden as well as shown in the two branches, so a recycled holder
     * never keeps a stale count.
     */
    public void bindMoreItem(ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (this.data == null || ((Integer) this.data).intValue() <= 0) {
                viewHolder.moreTitle.setText("查看全部");
                viewHolder.moreDivider.setVisibility(8);
                viewHolder.moreCount.setVisibility(8);
            } else {
                viewHolder.moreTitle.setText(viewHolder.itemView.getContext().getText(R.string.film_detail_all_tag));
                viewHolder.moreDivider.setVisibility(0);
                viewHolder.moreCount.setVisibility(0);
                viewHolder.moreCount.setText(String.valueOf(this.data) + "部");
            }
            ExposureTracker.bindSpm(viewHolder.itemView, "nowshowing.allitem");
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ShowListActivity.start(view.getContext(), false, "");
                }
            });
            ShapeHelper.create().radius(ScreenUtil.dpToPxFloat(6.0f)).solidColor(ResHelper.getColor(R.color.deliver_not_select)).into(viewHolder.view);
            return;
        }
        ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/common/item/homepage/HomepageShowMoreItem$ViewHolder;)V", new Object[]{this, viewHolder});
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            return R.layout.oscar_homepage_show_more_item;
        }
        return ((Number) ipChange.ipc$dispatch("getLayoutId.()I", new Object[]{this})).intValue();
    }

    /**
     * Holds the title, divider and count views, plus the container that takes the rounded
     * background.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public static transient volatile IpChange $ipChange;
        public View moreDivider;
        public TextView moreCount;
        public TextView moreTitle;
        public View view;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView.findViewById(R.id.rl_show_more_item);
            this.moreTitle = (TextView) itemView.findViewById(R.id.tv_homepage_show_more_title);
            this.moreDivider = itemView.findViewById(R.id.tv_homepage_show_more_divider);
            this.moreCount = (TextView) itemView.findViewById(R.id.tv_homepage_show_more_count);
        }
    }
}
