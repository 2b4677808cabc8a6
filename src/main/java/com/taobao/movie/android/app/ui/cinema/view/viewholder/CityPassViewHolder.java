/*
 * Holds the views of a city-pass banner row and fills them from a BannerTipVO. The icon comes from
 * its URL and the title from its name with bold tags removed. The banner code decides whether the
 * activity tag goes into the description view or the activity view.
 */
package com.taobao.movie.android.app.ui.cinema.view.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.seat.model.BannerTipVO;
import com.taobao.movie.android.trade.R;

public class CityPassViewHolder extends CustomRecyclerViewHolder {
    public SimpleDraweeView cityPassIcon;
    public TextView        cityPassTitle;
    public TextView cityPassDesc;
    public TextView cityPassActivity;

    public CityPassViewHolder(View v) {
        super(v);
        cityPassIcon = v.findViewById(R.id.city_pass_icon);
        cityPassTitle = v.findViewById(R.id.city_pass_title);
        cityPassDesc = v.findViewById(R.id.city_pass_desc);
        cityPassActivity = v.findViewById(R.id.city_pass_activity);

    }

    public void onBind(BannerTipVO bannerTipVO) {
        // A null banner returns at once, so the views keep whatever they showed before.
        if (bannerTipVO == null) return;

        cityPassIcon.setUrl(bannerTipVO.icon);

        // Only the literal "<b>" and "</b>" tags are removed. For example, "<b>City</b> pass"
        // becomes "City pass", and an empty or null name gives an empty title.
        String title = TextUtils.isEmpty(bannerTipVO.name) ? "" : bannerTipVO.name.replaceAll("<b>", "").replaceAll("</b>", "");

        cityPassTitle.setText(title);

        // Cinema and "my" codes are treated alike. Codes ending in activity0 show the tag in the
        // description, and codes ending in activity1 show it in the activity view. Any other code
        // leaves both views' visibility and text as they were.
        if (TextUtils.equals(bannerTipVO.code, "cinema_cp_open0_activity0") ||
                TextUtils.equals(bannerTipVO.code, "my_cp_open0_activity0")) {
            //未开通&&无活动
            cityPassActivity.setVisibility(View.GONE);
            cityPassDesc.setText(bannerTipVO.activityTag);
            cityPassDesc.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(bannerTipVO.code, "cinema_cp_open0_activity1") ||
                TextUtils.equals(bannerTipVO.code, "my_cp_open0_activity1")) {
            //未开通&&有活动
            cityPassDesc.setVisibility(View.GONE);
            cityPassActivity.setText(bannerTipVO.activityTag);
            cityPassActivity.setVisibility(View.VISIBLE);
        }

    }

}
