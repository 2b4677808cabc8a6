/*
 * Binds one row of the equity card popup. The constructor finds the icon, title and subtitle views
 * inside the item container. setCardByModel then fills them from a banner model, turning bold tags
 * into red font tags before rendering them as HTML.
 */
package com.taobao.movie.android.app.ui.common;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;

/**
 * 权益卡弹窗条目
 *
 */

public class EquityCardPopViewItem$ViewHolder extends CustomRecyclerViewHolder {
    View mCardItem;

    SimpleDraweeView equityIcon;
    TextView title;
    TextView subTitle;

    public EquityCardPopViewItem$ViewHolder(View itemView) {
        super(itemView);
        mCardItem = itemView.findViewById(R.id.equity_pop_item);
        equityIcon = (SimpleDraweeView) mCardItem.findViewById(R.id.equity_icon);
        title = (TextView) mCardItem.findViewById(R.id.title);
        subTitle  = (TextView) mCardItem.findViewById(R.id.sub_title);
    }

    /**
     * Does nothing when the container view was not found.
     */
    void setCardByModel(SchedulePageNotifyBannerViewMo model){
        if (mCardItem != null) {
            // The icon URL comes from the model's tag field.
            equityIcon.setUrl(model.tag);
            // An empty title leaves the view's current text unchanged.
            if (!TextUtils.isEmpty(model.title)) {
                // For example, "Save <b>10</b>" becomes "Save <font color="#FF0000">10</font>", so
                // 10 shows in red.
                title.setText(Html.fromHtml(model.title.replace("<b>", "<font color=\"#FF0000\">").replace("</b>","</font>")));
            }
            // The subtitle gets the same tag rewrite, and is skipped when empty.
            if (!TextUtils.isEmpty(model.subTitle)) {
                String subTitleTxt = model.subTitle.replace("<b>", "<font color=\"#FF0000\">").replace("</b>", "</font>");
                subTitle.setText(Html.fromHtml(subTitleTxt));
            }
        }

    }
}
