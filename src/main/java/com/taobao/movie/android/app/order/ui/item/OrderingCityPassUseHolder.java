/*
 * Binds the city-pass usage row from the promotionBanner inside a CityPassItemVO. It sets the
 * title, description and icon, then uses banner.code to pick the description color. The same code
 * decides whether an on/off switch image is shown. Tapping the switch reports event 23 with the
 * whole CityPassItemVO to the OrderEvent callback.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.order.model.CityPassItemVO;
import com.taobao.movie.android.integration.order.model.CityPassOrderingBannerVO;
import com.taobao.movie.android.trade.R;

import unnamed.UiUtils;
import unnamed.ResourceUtils;

public class OrderingCityPassUseHolder extends CustomRecyclerViewHolder {
    private TextView useDescTV;
    private TextView titleView;
    private ImageView activityTag;
    private SimpleDraweeView remoteActivityTag;
    private ImageView openSwitch;

    public OrderingCityPassUseHolder(final View itemView) {
        super(itemView);
        useDescTV = itemView.findViewById(R.id.use_citypass_desc);
        titleView = itemView.findViewById(R.id.use_citypass_title);
        activityTag = itemView.findViewById(R.id.activity_tag);
        remoteActivityTag = itemView.findViewById(R.id.remote_activity_tag);
        openSwitch = itemView.findViewById(R.id.block_citypass_open_switch);
    }

    /**
     * Returns early when either the item or its banner is null, leaving earlier content in place.
     */
    public void renderData(final CityPassItemVO cityPass, final OrderEvent orderEvent){
        if(cityPass == null || cityPass.promotionBanner == null){
            return;
        }
        CityPassOrderingBannerVO banner = cityPass.promotionBanner;
        if(banner != null){
            // An empty name keeps the previous title; the description is instead cleared to empty
            // text.
            if(!TextUtils.isEmpty(banner.name)){
                titleView.setText(banner.name);
            }

            if(!TextUtils.isEmpty(banner.desc)){
                useDescTV.setText(banner.desc);
            } else{
                useDescTV.setText("");
            }

            // Same icon rule as the purchase row: a remote icon wins when a URL is present,
            // otherwise the bundled tag is shown.
            if(!TextUtils.isEmpty(banner.icon)){
                activityTag.setVisibility(View.GONE);
                remoteActivityTag.setVisibility(View.VISIBLE);
                remoteActivityTag.setUrl(banner.icon);
            } else{
                activityTag.setVisibility(View.VISIBLE);
                remoteActivityTag.setVisibility(View.GONE);
            }

            // TextUtils.equals accepts a null code, which falls to the else branch and gets the
            // theme assist color; only "0" uses the fixed color literal.
            if(TextUtils.equals("0", banner.code)){
                useDescTV.setTextColor(0xFFFF2F62);
            } else{
                useDescTV.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));
            }

            // Only codes "0" and "1" show the switch, "0" with the open image and "1" with the
            // closed one; any other code, including null, hides it.
            if(TextUtils.equals("0", banner.code) || TextUtils.equals("1", banner.code)){
                UiUtils.setVisibility2(openSwitch, View.VISIBLE);
                openSwitch.setImageResource(TextUtils.equals("0", banner.code) ? R.drawable.ordering_mcard_switch_open : R.drawable.ordering_mcard_switch_close);
                // The click passes the cityPass captured at bind time, not the banner, so the
                // receiver gets the whole item.
                openSwitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderEvent.onEvent(23, cityPass);
                    }
                });
            } else{
                UiUtils.setVisibility2(openSwitch, View.GONE);
            }
        }
    }
}
