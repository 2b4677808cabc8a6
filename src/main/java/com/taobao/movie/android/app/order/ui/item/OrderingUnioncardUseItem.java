/*
 * Base list item for a bank or union card row, whose holder shows the card's name, icon, a red or
 * gray tip and an optional help icon. bindDate picks the tip style from the card's code and
 * useFlag. The whole row is clickable only when the arrow ends up visible, and the help icon is
 * wired when a useTip is present. Both clicks go through one listener class, which forwards the
 * card to OrderEvent with an event code chosen by click type and by whether the row sits in a card
 * list.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.order.model.UnionCardItemVO;
import com.taobao.movie.android.trade.R;

import unnamed.ColorTheme;
import unnamed.ResourceUtils;
import unnamed.UiUtils;

/**
 * 银行会员卡item
 */
public abstract class OrderingUnioncardUseItem extends RecyclerDataItem<OrderingUnioncardUseItem.OrderingUnionUseHolder, UnionCardItemVO> {

    protected OrderingUnioncardUseItem() {
        super(null);
    }

    public static class OrderingUnionUseHolder extends CustomRecyclerViewHolder {
        TextView mCardName;
        SimpleDraweeView mCardIcon;
        MIconfontTextView mQuestionIconfont;
        TextView mRedTips;
        TextView mGrayTips;
        IconFontTextView mArrow;

        public OrderingUnionUseHolder(View itemView) {
            super(itemView);
            mCardName = itemView.findViewById(R.id.block_unioncard_name);
            mCardIcon = itemView.findViewById(R.id.remote_union_icon);
            mQuestionIconfont = itemView.findViewById(R.id.block_unioncard_question);
            mRedTips = itemView.findViewById(R.id.block_unioncard_select_tips_red);
            mGrayTips = itemView.findViewById(R.id.block_unioncard_select_tips);
            mArrow = itemView.findViewById(R.id.block_unioncard_select_arrow);

            // Red tips always follow the theme colour; the gray tip colour is set on each bind
            // because it differs by state.
            mRedTips.setTextColor(ColorTheme.primaryColor());
        }

        /**
         * An empty name, icon or desc leaves that view untouched, so it keeps the value from the
         * holder's last bind.
         */
        public void bindDate(final UnionCardItemVO item, final OrderEvent event, final boolean isCardList) {
            if (item == null) {
                return;
            }

            if (!TextUtils.isEmpty(item.name)) {
                mCardName.setText(item.name);
            }
            if (!TextUtils.isEmpty(item.icon)) {
                mCardIcon.setUrl(item.icon);
            }

            // Codes 0 and 1 are the two normal states: useFlag 1 shows desc in the red tip and any
            // other value shows it in the gray one. Any other code, null included, takes the error
            // branch.
            if (TextUtils.equals("0", item.code) || TextUtils.equals("1", item.code)) {
                //已绑信，未绑信状态
                UiUtils.setVisibility2(mArrow, View.VISIBLE);
                mGrayTips.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));
                if (item.useFlag == 1) {
                    UiUtils.setVisibilityAll(View.GONE, mGrayTips);
                    UiUtils.setVisibilityAll(View.VISIBLE, mRedTips);
                    if (!TextUtils.isEmpty(item.desc)) {
                        mRedTips.setText(item.desc);
                    }
                } else {
                    UiUtils.setVisibilityAll(View.VISIBLE, mGrayTips);
                    UiUtils.setVisibilityAll(View.GONE, mRedTips);
                    if (!TextUtils.isEmpty(item.desc)) {
                        mGrayTips.setText(item.desc);
                    }
                }
            } else {
                // 异常状态
                mGrayTips.setTextColor(0xFFC8C8C8);
                UiUtils.setVisibilityAll(View.GONE, mArrow, mRedTips);
                UiUtils.setVisibilityAll(View.VISIBLE, mGrayTips);
                if (!TextUtils.isEmpty(item.desc)) {
                    mGrayTips.setText(item.desc);
                }
            }
            // Clickability follows the arrow's final visibility rather than the code, so the two
            // decisions stay in step.
            if (mArrow.getVisibility() == View.VISIBLE) {
                itemView.setOnClickListener(new UnionCardClickListener(isCardList, event, item, UnionCardClickListener.CLICK_TYPE_MAIN));
            } else {
                // Cleared so a recycled holder does not keep a listener from a card bound earlier
                // in a normal state.
                itemView.setOnClickListener(null);
            }
            if (!TextUtils.isEmpty(item.useTip)) {
                UiUtils.setVisibility2(mQuestionIconfont, View.VISIBLE);
                mQuestionIconfont.setOnClickListener(new UnionCardClickListener(isCardList, event, item, UnionCardClickListener.CLICK_TYPE_SUB));
            } else {
                UiUtils.setVisibility2(mQuestionIconfont, View.GONE);
            }
        }

        /**
         * Row click sends event 34 inside a card list and 24 elsewhere.
         */
        private static void handleCardClick(boolean isCardList, OrderEvent event, UnionCardItemVO item, View view) {
            if (isCardList) {
                event.onEvent(34, item);
            } else {
                event.onEvent(24, item);
            }
        }

        /**
         * Help icon click sends event 35 inside a card list and 25 elsewhere.
         */
        private static void handleCardQuestionClick(boolean isCardList, OrderEvent event, UnionCardItemVO item, View view) {
            if (isCardList) {
                event.onEvent(35, item);
            } else {
                event.onEvent(25, item);
            }
        }

        /**
         * One class serves both click targets: clickType picks the handler, and any value other
         * than CLICK_TYPE_SUB is treated as a main click.
         */
        private static class UnionCardClickListener implements View.OnClickListener {
            private static final int CLICK_TYPE_MAIN = 0;
            private static final int CLICK_TYPE_SUB = 1;

            private boolean isCardList;

            private OrderEvent event;

            private UnionCardItemVO item;

            private int clickType;

            private UnionCardClickListener(boolean isCardList, OrderEvent event, UnionCardItemVO item, int clickType) {
                this.isCardList = isCardList;
                this.event = event;
                this.item = item;
                this.clickType = clickType;
            }

            @Override
            public void onClick(View v) {
                if (clickType == CLICK_TYPE_SUB) {
                    handleCardQuestionClick(isCardList, event, item, v);
                } else {
                    handleCardClick(isCardList, event, item, v);
                }
            }
        }
    }
}
