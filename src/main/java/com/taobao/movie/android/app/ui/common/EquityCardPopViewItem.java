/*
 * A RecyclerView list item that shows an equity card with an icon, title and subtitle from a
 * SchedulePageNotifyBannerViewMo. The ViewHolder looks up the card's views once, and
 * setCardByModel fills them on each bind. bindCard sets this item as the card's click listener,
 * and a click reports event code 2 with the item's data to the inherited eventListener.
 */
package com.taobao.movie.android.app.ui.common;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;

public class EquityCardPopViewItem extends RecyclerExtDataItem implements View.OnClickListener {


    /**
     * The item starts with null data, and getData must return a SchedulePageNotifyBannerViewMo
     * before binding.
     */
    protected EquityCardPopViewItem() {
        super(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.equity_card_pop_item;
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        View mCardItem;
        SimpleDraweeView equityIcon;
        TextView title;
        TextView subTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            mCardItem = itemView.findViewById(R.id.equity_pop_item);
            // The icon, title and subtitle are looked up inside the card view rather than the
            // whole item view.
            equityIcon = mCardItem.findViewById(R.id.equity_icon);
            title = mCardItem.findViewById(R.id.title);
            subTitle = mCardItem.findViewById(R.id.sub_title);
        }

        void setCardByModel(SchedulePageNotifyBannerViewMo data) {
            if (mCardItem != null) {
                // The icon image comes from the model's tag field.
                equityIcon.setUrl(data.tag);
                // The title and subtitle turn <b> into red font tags before HTML parsing, e.g.
                // "Save <b>10</b>" shows "10" in red. Empty text clears the view's current text.
                if (!TextUtils.isEmpty(data.title)) {
                    String t = data.title.replace("<b>", "<font color=\"#FF0000\">").replace("</b>",
                        "</font>");
                    title.setText(Html.fromHtml(t));
                } else {
                    title.setText("");
                }
                if (!TextUtils.isEmpty(data.subTitle)) {
                    String s = data.subTitle.replace("<b>", "<font color=\"#FF0000\">").replace(
                        "</b>", "</font>");
                    subTitle.setText(Html.fromHtml(s));
                } else {
                    subTitle.setText("");
                }
            }
        }
    }

    // ---------------------- 列表ViewHolder相关
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        bindCard(viewHolder);
    }

    public void bindCard(ViewHolder holder) {
        SchedulePageNotifyBannerViewMo data = (SchedulePageNotifyBannerViewMo) getData();
        // Because the listener is set on every bind, a recycled holder's card reports clicks to
        // the item bound to it last.
        holder.mCardItem.setOnClickListener(this);
        holder.setCardByModel(data);
    }

    @Override
    public void onClick(View v) {
            // Nothing is reported when no listener is set; the third event argument is always null
            // here.
            if (eventListener != null) {
                eventListener.onEvent(2, getData(), null);
            }
    }

}
