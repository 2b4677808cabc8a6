/*
 * Shows a promotion entry for a snack order, built from a list of banners. Only the first banner
 * fills the tag, the joined marker and the title. The list size drives the count text, and a click
 * hands the whole list to orderEvent.onEvent with 22. The activity view is made visible only at
 * the end of a bind that had at least one banner.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.trade.R;

import java.util.List;

import unnamed.CollectionUtils6;

public class SalesOrderActivityHolder extends CustomRecyclerViewHolder {
    private static transient ISurgeon $surgeonFlag;

    private View activityView;
    private RoundedTextView activityTag;
    private TextView activityTitle;
    private TextView activityDesc;
    private View activityArrow;
    private TextView activityJoinedTag;

    public SalesOrderActivityHolder(View itemView) {
        super(itemView);
        activityView = itemView.findViewById(R.id.sale_activity_view);
        activityTag = itemView.findViewById(R.id.activity_tag);
        activityTitle = itemView.findViewById(R.id.activity_title);
        activityDesc = itemView.findViewById(R.id.activity_desc);
        activityArrow = itemView.findViewById(R.id.activity_arrow);
        activityJoinedTag = (TextView)findViewById(R.id.activity_tag_joined);
    }

    public void renderData(final List<SchedulePageNotifyBannerViewMo> banners, final OrderEvent orderEvent) {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "1")) {
            $surgeon.surgeon$dispatch("1", new Object[]{this, banners, orderEvent});
        }
        else {
            // An empty list returns before any view is touched, so activityView keeps its previous
            // visibility and listener.
            if (CollectionUtils6.isEmpty(banners)) {
                return;
            }
            SchedulePageNotifyBannerViewMo vidTag = banners.get(0);
            if (TextUtils.isEmpty(vidTag.tag)) {
                activityTag.setVisibility(View.GONE);
            } else {
                activityTag.setText(vidTag.tag);
                activityTag.setVisibility(View.VISIBLE);
            }
            // Checked after the tag, so a joined banner hides the tag even when the tag has text;
            // a null hasJoined counts as not joined.
            if (vidTag.hasJoined != null && vidTag.hasJoined) {// 已参加活动
                activityJoinedTag.setVisibility(View.VISIBLE);
                activityTag.setVisibility(View.GONE);
            } else {
                activityJoinedTag.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(vidTag.title)) {
                // Each <b> and </b> is rewritten as a colored font tag before Html.fromHtml, so
                // bold markers show as colored text; an empty title leaves the previous text in
                // place.
                Spanned spanned = Html.fromHtml(vidTag.title.replaceAll("<b>","<font color=\"#ff2e62\">").replaceAll("</b>","</font>"));
                activityTitle.setText(spanned);
            }
            // With three banners the description shows 3 followed by fixed text; a single banner
            // hides it but keeps its space.
            if (banners.size() > 1) {
                activityDesc.setText(banners.size() + "个活动");
                activityDesc.setVisibility(View.VISIBLE);
            } else {
                activityDesc.setVisibility(View.INVISIBLE);
            }

            // The listener captures the same list passed to this bind, so the event receives every
            // banner, not just the first.
            activityView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderEvent != null) {
                        orderEvent.onEvent(22,
                                banners);
                    }
                }
            });

            activityView.setVisibility(View.VISIBLE);
        }
    }

}
