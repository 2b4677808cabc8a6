/*
 * Renders the trailing "show all" row of the now-showing list, whose data is a film count. When
 * the count is positive, fillViewHolder shows the all-films title with a divider and a count such
 * as "12部". When the count is null or not positive, it shows a plain "查看全部" title and hides both
 * extras. Clicking the row logs NowShowingAllItemClick and forwards item event 133 through
 * onEvent.
 */
package com.taobao.movie.android.commonui.item.homepage;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.component.R;

import unnamed.BaseListItem;
import unnamed.ClickListener;
import unnamed.TrackUtil;

public class HomepageShowMoreItem extends BaseListItem<Integer, HomepageShowMoreItem.ViewHolder> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        fillViewHolder((ViewHolder) viewHolder);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView moreTitle;
        public View moreDivider;
        public TextView moreCount;

        public ViewHolder(View itemView) {
            super(itemView);

            moreTitle = (TextView) itemView.findViewById(R.id.tv_homepage_show_more_title);
            moreDivider = itemView.findViewById(R.id.tv_homepage_show_more_divider);
            moreCount = (TextView) itemView.findViewById(R.id.tv_homepage_show_more_count);
        }
    }

    public HomepageShowMoreItem(Integer count, ItemEventListener itemEventListener) {
        super(count, itemEventListener);
    }

    public void fillViewHolder(final HomepageShowMoreItem.ViewHolder viewHolder) {
        dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
        // The null test must come first, because the cast unboxes the Integer and would throw on
        // null.
        if (data != null && (int) data > 0) {
            viewHolder.moreTitle.setText(viewHolder.itemView.getContext().getText(R.string.film_detail_all_tag));
            viewHolder.moreDivider.setVisibility(View.VISIBLE);
            viewHolder.moreCount.setVisibility(View.VISIBLE);
            viewHolder.moreCount.setText(data + "部");
        } else {
            viewHolder.moreTitle.setText("查看全部");
            // Divider and count are hidden rather than emptied, so a recycled row shows only the
            // title.
            viewHolder.moreDivider.setVisibility(View.GONE);
            viewHolder.moreCount.setVisibility(View.GONE);
        }

        // The tag is fixed, because there is a single "show all" row and nothing to index.
        TrackUtil.setTrackTag(viewHolder.itemView, "nowshowing.allitem");
        viewHolder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View view) {
                dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
                TrackUtil.trackEvent("NowShowingAllItemClick", new String[0]);

                // 133: "show all" item clicked
                onEvent(133);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_homepage_show_more_item;
    }
}
