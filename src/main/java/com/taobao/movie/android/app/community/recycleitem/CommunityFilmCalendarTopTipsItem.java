/*
 * Binds an ArtShowCalendarVO into the film calendar's header tip, made of an optional partner-info
 * label and a count line. The label's rounded background is built once when the holder is created,
 * and each bind only changes text and visibility.
 */
package com.taobao.movie.android.app.community.recycleitem;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.presenter.community.ArtShowCalendarVO;
import com.taobao.movie.android.community.R;

import unnamed.DensityUtil;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;
import unnamed.StringBuilderUtil;
import unnamed.TextViewAppender;

public class CommunityFilmCalendarTopTipsItem extends RecyclerExtDataItem<CommunityFilmCalendarTopTipsItem.ViewHolder,ArtShowCalendarVO> {

    public static class ViewHolder extends CustomRecyclerViewHolder {

        public TextView tvTitle;
        public TextView tvMun;


        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle =  itemView.findViewById(R.id.tv_film_calendar_top_title);
            tvMun = itemView.findViewById(R.id.tv_film_calendar_num);

            // The 6dp corner radius and primary background colour are applied once per holder, so
            // rebinding never rebuilds the shape.
            ShapeBuilder.create()
                    .cornerRadius(DensityUtil.dp(6))
                    .solidColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg))
                    .apply(tvTitle);
        }

    }

    public CommunityFilmCalendarTopTipsItem(ArtShowCalendarVO item, OnItemEventListener eventListener) {
        super(item, eventListener);
    }


    @Override
    public int getLayoutId() {
        return R.layout.community_film_calendar_top_tip_item;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder) {
        // With no data nothing is touched, so a recycled holder keeps whatever it showed before.
        if (null == getData()) {

            return;
        }
        // A null or empty partnerInfo hides the label with GONE so it takes no space in the
        // layout.
        if (TextUtils.isEmpty(getData().partnerInfo)) {
            holder.tvTitle.setVisibility(View.GONE);
        } else {
            holder.tvTitle.setText(getData().partnerInfo);
            holder.tvTitle.setVisibility(View.VISIBLE);
        }
        // count is placed between the "共" prefix and the "部" suffix through TextViewAppender.
        TextViewAppender.appendAndShow(StringBuilderUtil.newBuilder("共"),getData().count,"部",holder.tvMun);
    }
}
