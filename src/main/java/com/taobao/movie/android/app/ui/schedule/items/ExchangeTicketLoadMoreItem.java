/*
 * Renders the expand or collapse row at the end of a sticky ticket list. The model's state picks
 * the label and the arrow icon. A click hands the model to the registered callback and then logs a
 * click event. The model's type picks which click and exposure event names are used.
 */
package com.taobao.movie.android.app.ui.schedule.items;

import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.app.ui.schedule.model.ExchangeTicketLoadMoreModel;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.combolist.component.ComponentViewHolder;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListItem;

import unnamed.UTHelperExt;

public class ExchangeTicketLoadMoreItem extends StickyListItem<ExchangeTicketLoadMoreModel> {
    protected ExchangeTicketLoadMoreItem() {
        super(null, 0, false);
    }

    public TextView moreText;
    public View loadMoreLayout;
    public MIconfontTextView arrowIcon;

    /**
     * Called with the bound model on each click of the row, before the click event is logged. The
     * item changes no state itself, so the receiver decides what expanding or collapsing does.
     */
    private OnLoadMoreClick loadMoreListener;


    public interface OnLoadMoreClick {
        void onLoadMoreClick(ExchangeTicketLoadMoreModel data);
    }

    @Override
    protected void onBindView(ComponentViewHolder holder) {
        // The views are looked up again on every bind, so these public fields refer to the holder
        // bound most recently.
        moreText = holder.itemView.findViewById(R.id.more_txt);
        loadMoreLayout = holder.itemView.findViewById(R.id.load_more_layout);
        arrowIcon = (MIconfontTextView) holder.itemView.findViewById(R.id.arrow_icon_font);

        // Only EXPAND shows a count: num 3 gives "展开全部3张" with a down arrow. Any other state shows
        // "收起" with an up arrow.
        if (model.state == ExchangeTicketLoadMoreModel.EXPAND) {
            moreText.setText("展开全部" + model.num + "张");
            arrowIcon.setText(R.string.iconf_portrait_video_open_index_arrow);

        } else {
            moreText.setText("收起");
            arrowIcon.setText(R.string.iconf_comment_up_arrow);
        }

        loadMoreLayout.setOnClickListener(v -> {
            loadMoreListener.onLoadMoreClick(model);
            if (model.type == ExchangeTicketLoadMoreModel.EXCHANGE) {
                UTHelperExt.onCustomEvent("CouponPopAllExchangeCouponBtnClick");
            } else {
                UTHelperExt.onCustomEvent("CouponPopAllHoldCouponBtnClick");
            }
        });

        // The exposure tag appends the item view's id to the name. Every type other than EXCHANGE
        // gets the hold name.
        if (model.type == ExchangeTicketLoadMoreModel.EXCHANGE) {
            UTHelperExt.setExposeTag(holder.itemView, "CouponPopAllExchangeCouponBtnExpose." + holder
                    .itemView.getId());
            UTHelperExt.setExposeArgs(holder.itemView);
        } else {
            UTHelperExt.setExposeTag(holder.itemView, "CouponPopAllHoldCouponBtnExpose." + holder.itemView
                    .getId());
            UTHelperExt.setExposeArgs(holder.itemView);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.exchange_ticket_popup_load_more_item_layout;
    }





}
