/*
 * Binds one PerformanceMo into a home page performance card with poster, category mark, tag, name
 * and show time. Empty category or tag hides that label, so recycled holders don't keep old
 * labels. The poster gets exposure tracking keyed by the item's index among items of its type. The
 * row click tracks the same parameters and sends event 165 with a string naming the page, module
 * and index. cityCode is given at construction and used only in tracking.
 */
package com.taobao.movie.android.commonui.item.homepage;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.PerformanceMo;

import unnamed.BaseListItem;
import unnamed.ClickListener;
import unnamed.TrackUtil;

public class HomepagePerformanceItem extends BaseListItem<HomepagePerformanceItem.ViewHolder, PerformanceMo> {

    public HomepagePerformanceItem(PerformanceMo data, String cityCode, ItemEventListener listener) {
        super(data, listener);
        // Field initializers run before the rest of the constructor body, so this assignment
        // replaces the "" default, even when the passed value is null.
        this.cityCode = cityCode;
    }

    public String cityCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.oscar_homepage_performance_item;
    }

    @Override
    public void bindItemView(ViewHolder holder) {
        holder.performancePoster.setUrl(data.poster);
        // Each label is hidden whenever its text is empty and made visible again otherwise. This
        // resets state left on the recycled holder.
        if (TextUtils.isEmpty(data.category)) {
            holder.performanceMark.setVisibility(View.GONE);
        } else {
            holder.performanceMark.setVisibility(View.VISIBLE);
            holder.performanceMark.setText(data.category);
        }

        if (TextUtils.isEmpty(data.tag)) {
            holder.performanceTag.setVisibility(View.GONE);
        } else {
            holder.performanceTag.setVisibility(View.VISIBLE);
            holder.performanceTag.setText(data.tag);
        }
        holder.performanceName.setText(data.name);
        holder.performanceOpenTime.setText(data.showTime);

        // For example, index 2 gives the spm "PerformShow.2".
        TrackUtil.bindTrackSpm(holder.performancePoster, "PerformShow." + getIndexOfType());

        TrackUtil.bindTrackParams(holder.performancePoster,
                "cityCode", cityCode,
                "performSpuId", data.id,
                "performType", data.category,
                "performIndex", "" + getIndexOfType(),
                "alg", data.alg,
                "scm", data.scm
        );

        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                TrackUtil.trackCustom("PerformClick",
                        "cityCode", cityCode,
                        "performSpuId", data.id,
                        "performType", data.category,
                        "performIndex", "" + getIndexOfType(),
                        "alg", data.alg,
                        "scm", data.scm);

                // The payload is the current page name joined to the spm. For example, page "Home"
                // and index 2 give "Home.PerformShow.2".
                onEvent(165, TrackUtil.getCurrentPageName() + ".PerformShow." + getIndexOfType());
            }
        });
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public SimpleDraweeView performancePoster;
        public TextView performanceMark;
        public TextView performanceTag;
        public TextView performanceName;
        public TextView performanceOpenTime;

        public ViewHolder(View itemView) {
            super(itemView);
            performancePoster = (SimpleDraweeView) itemView.findViewById(R.id.sv_homepage_performance_image);
            performanceMark = (TextView) itemView.findViewById(R.id.tv_homepage_performance_mark);
            performanceTag = (TextView) itemView.findViewById(R.id.tv_homepage_performance_tag);

            performanceName = (TextView) itemView.findViewById(R.id.tv_homepage_performance_name);
            performanceOpenTime = (TextView) itemView.findViewById(R.id.tv_homepage_performance_open_time);
        }
    }
}
