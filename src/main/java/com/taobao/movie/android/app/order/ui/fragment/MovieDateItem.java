/*
 * Binds a MovieDateMo into a MovieDateBlockView card in a RecyclerView list, with click and
 * exposure tracking through UtTracker. The ViewHolder looks up the block view, its chat entry and
 * its poster once per inflated row and styles the poster. onBindViewHolder casts the holder and
 * hands it to bindCard, which pushes the data into the block, hides its date flag, shows the chat
 * entry only for a non-empty groupId, and wires both click listeners. The listeners read
 * MovieDateItem.this.data when the click happens, not when they were attached.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.filmdiscuss.MovieDateBlockView;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.scheme.SchemeBuilder;
import com.taobao.movie.android.commonui.moimage.ImageCorners;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.MovieDateMo;
import com.taobao.movie.android.utils.DensityUtils;

import unnamed.UtTracker;

public class MovieDateItem extends RecyclerExtDataItem {
    private static transient IpChange $ipChange;

    /**
     * The MovieDateMo becomes this.data in RecyclerExtDataItem; bindCard and the click listeners
     * cast it back.
     */
    public MovieDateItem(MovieDateMo movieDateMo, OnItemEventListener onItemEventListener) {
        super(movieDateMo, onItemEventListener);
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1167")) {
            return ((Number) ipChange.ipc$dispatch("1167", new Object[]{this})).intValue();
        } else {
            return R.layout.movie_date_item;
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        View chartEnter;
        MovieDateBlockView movieDateBlockView;

        public ViewHolder(View view) {
            super(view);
            // The layout must contain movie_date_block; without it the getChartEnter call on the
            // next line throws NullPointerException.
            MovieDateBlockView movieDateBlockView2 = (MovieDateBlockView) view.findViewById(R.id.movie_date_block);
            this.movieDateBlockView = movieDateBlockView2;
            this.chartEnter = movieDateBlockView2.getChartEnter();
            // The poster is optional: when iv_poster is absent the styling below is skipped.
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) this.movieDateBlockView.findViewById(R.id.iv_poster);
            if (simpleDraweeView != null) {
                simpleDraweeView.setBackgroundResource(R.drawable.order_result_movie_date_bg);
                // Existing rounding params are updated in place so their other settings stay; only
                // when none exist are new ones made. Either way the radius is 5dp converted to
                // pixels by DensityUtils.
                ImageCorners.CornerParams roundingParams = simpleDraweeView.getRoundingParams();
                if (roundingParams != null) {
                    roundingParams.setCornersRadius(DensityUtils.dp2px(5.0f));
                } else {
                    roundingParams = ImageCorners.CornerParams.fromCornersRadius((float) DensityUtils.dp2px(5.0f));
                }
                simpleDraweeView.setRoundingParams(roundingParams);
            }
        }
    }

    public void bindCard(final ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1169")) {
            ipChange.ipc$dispatch("1169", new Object[]{this, viewHolder});
            return;
        }
        viewHolder.movieDateBlockView.setData((MovieDateMo) this.data);
        // The date flag is hidden on every bind, whatever setData left it as.
        if (viewHolder.movieDateBlockView.getDateFlag() != null) {
            viewHolder.movieDateBlockView.getDateFlag().setVisibility(8);
        }
        // The chat entry is made visible and clickable only for a non-empty groupId; for a null or
        // empty groupId this method does not touch that view.
        if (!TextUtils.isEmpty(((MovieDateMo) this.data).groupId)) {
            viewHolder.chartEnter.setVisibility(0);
            viewHolder.chartEnter.setOnClickListener(new View.OnClickListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onClick(View view) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1153")) {
                        ipChange.ipc$dispatch("1153", new Object[]{this, view});
                        return;
                    }
                    // The "" + concatenation turns a null groupId or id into the text "null"
                    // instead of throwing.
                    UtTracker.trackClick("ChatRoomButtonClick", new String[]{"groupId", "" + ((MovieDateMo) MovieDateItem.this.data).groupId, "movieDateId", "" + ((MovieDateMo) MovieDateItem.this.data).id});
                    // Opens a chatroom scheme with id set to the groupId and from set to
                    // payResult.
                    MovieNavigator.openUrl(((ViewHolder) viewHolder).itemView.getContext(), SchemeBuilder.Builder.create("chatroom").param("id", ((MovieDateMo) MovieDateItem.this.data).groupId).param("from", "payResult").build());
                }
            });
        }
        // A click anywhere on the card opens the profile page first and then the item's detailUrl,
        // in that order.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(View view) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "954")) {
                    ipChange.ipc$dispatch("954", new Object[]{this, view});
                    return;
                }
                UtTracker.trackClick("OrderResultMovieDateCardClick", new String[]{"groupId", "" + ((MovieDateMo) MovieDateItem.this.data).groupId, "movieDateId", "" + ((MovieDateMo) MovieDateItem.this.data).id});
                MovieNavigator.openPage(((ViewHolder) viewHolder).itemView.getContext(), (Bundle) null, "profile");
                MovieNavigator.openUrl(((ViewHolder) viewHolder).itemView.getContext(), ((MovieDateMo) MovieDateItem.this.data).detailUrl);
            }
        });
        // Tags the row for exposure tracking with an empty argument list.
        UtTracker.setExposeTag(viewHolder.itemView, "OrderResultMovieDateCardShown.1");
        UtTracker.setExposeArgs(viewHolder.itemView, new String[0]);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        bindCard((ViewHolder) viewHolder);
    }
}
