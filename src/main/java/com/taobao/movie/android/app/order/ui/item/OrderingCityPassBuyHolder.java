/*
 * Binds a city-pass purchase banner to a recycled list row. renderData fills the title, a
 * bracketed tag line, a subtitle with colored highlights and a tip from the banner. It chooses
 * between the bundled tag image and a remote icon. It then wires two things to the OrderEvent
 * callback: a row click, and a retry button that replaces the tip and arrow for some statuses.
 * Most views are given an explicit value or visibility in both branches, so a reused row does not
 * keep state from an earlier bind.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.order.model.CityPassOrderingBannerVO;
import com.taobao.movie.android.trade.R;

import unnamed.TextViewAppender2;
import unnamed.StringBuilderUtil2;

public class OrderingCityPassBuyHolder extends CustomRecyclerViewHolder {
    private TextView titleView;
    private TextView upperDescView;
    private TextView descView;
    private TextView tipView;
    private ImageView activityTag;
    private SimpleDraweeView remoteActivityTag;
    private View arrowView;
    private Button refreshButton;

    public OrderingCityPassBuyHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.order_citypass_open_title);
        upperDescView = itemView.findViewById(R.id.order_citypass_open_price_desc);
        descView = itemView.findViewById(R.id.order_citypass_open_desc);
        tipView = itemView.findViewById(R.id.order_citypass_open_price_tip);
        activityTag = itemView.findViewById(R.id.activity_tag);
        remoteActivityTag = itemView.findViewById(R.id.remote_activity_tag);
        arrowView = itemView.findViewById(R.id.right_area);
        refreshButton = itemView.findViewById(R.id.right_button);
    }

    /**
     * A null banner returns at once and leaves the row exactly as the previous bind left it.
     * OrderEvent is never called here, only later from the click listeners this method installs.
     */
    public void renderData(final CityPassOrderingBannerVO banner, final OrderEvent orderEvent){
        if(banner == null){
            return;
        }
        // Only one of the two tag views is shown: a non-empty icon URL loads the remote image and
        // hides the bundled one, otherwise the bundled one is shown.
        if(!TextUtils.isEmpty(banner.icon)){
            activityTag.setVisibility(View.GONE);
            remoteActivityTag.setVisibility(View.VISIBLE);
            remoteActivityTag.setUrl(banner.icon);
        } else{
            activityTag.setVisibility(View.VISIBLE);
            remoteActivityTag.setVisibility(View.GONE);
        }

        // An empty name leaves whatever title the recycled row already had.
        if(!TextUtils.isEmpty(banner.name)){
            titleView.setText(banner.name);
        }
        // The helper gets a builder seeded with "(" plus the tag and ")" together with the target
        // view; with no tag the line is blanked.
        if(!TextUtils.isEmpty(banner.activityTag)){
            TextViewAppender2.setAndAppendText(StringBuilderUtil2.createBuilder("("), banner.activityTag, ")",
                    upperDescView);
        } else{
            upperDescView.setText("");
        }

        if(!TextUtils.isEmpty(banner.subTitle)){
            // Bold markers become font-color tags, so fromHtml renders highlighted parts in that
            // color rather than bold, e.g. "save <b>10</b>" shows "10" in #FF5E40.
            Spanned spanned = Html.fromHtml(
                    banner.subTitle.replace("<b>", "<font color=\"#FF5E40\">").replace("</b>", "</font>"));
            descView.setText(spanned);
        } else{
            descView.setText("");
        }

        if(!TextUtils.isEmpty(banner.desc)){
            tipView.setText(banner.desc);
        } else{
            tipView.setText("");
        }

        // A new listener is installed on every bind, capturing this banner, so a click reports
        // event 19 with the current banner.url; with a null orderEvent the click does nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(orderEvent != null) {
                    orderEvent.onEvent(19, banner.url);
                }
            }
        });

        if("2".equals(banner.status) || "5".equals(banner.status) || "999".equals(banner.status)){ // these statuses show the retry button instead of the tip
            refreshButton.setVisibility(View.VISIBLE);
            tipView.setVisibility(View.GONE);
            arrowView.setVisibility(View.GONE);
            // Retry sends event 20 with no payload; the status check above decides whether the
            // button is reachable at all.
            refreshButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(orderEvent != null) {
                        orderEvent.onEvent(20, null);
                    }
                }
            });
        } else{
            refreshButton.setVisibility(View.GONE);
            tipView.setVisibility(View.VISIBLE);
            arrowView.setVisibility(View.VISIBLE);
            // Clearing the listener keeps a reused row from holding a retry handler left over from
            // an earlier bind.
            refreshButton.setOnClickListener(null);
        }
    }
}
