/*
 * Binds a card offer row from an MCardItemVO and sends taps to an OrderEvent callback according to
 * itemStatus. Statuses 1 and 3 show the action text and the struck-through original price and make
 * the whole row tappable, sending codes 10 and 11. Status 5, status 6 and every other value,
 * including null, hide the price area, disable the row and show a button that sends 12, 13 or 14.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.integration.order.model.MCardItemVO;
import com.taobao.movie.android.trade.R;

public class OrderingMCardOpen73Holder extends CustomRecyclerViewHolder {
    private TextView mTitleView;
    private TextView mDescView;
    private TextView mPriceView;
    private TextView mOriginPriveView;
    private View rightArea;
    private Button rightButton;

    public OrderingMCardOpen73Holder(View itemView) {
        super(itemView);

        mTitleView = itemView.findViewById(R.id.order_mcard_open_title);
        mDescView = itemView.findViewById(R.id.order_mcard_open_desc);
        mPriceView = itemView.findViewById(R.id.order_mcard_open_price_tip);
        mOriginPriveView = itemView.findViewById(R.id.order_mcard_open_origin_price_tip);
        rightArea = itemView.findViewById(R.id.right_area);
        rightButton = itemView.findViewById(R.id.right_button);
    }

    /**
     * A null item leaves every view as it was.
     */
    public void renderData(final MCardItemVO itemVO, final OrderEvent orderEvent) {
        if (itemVO == null) {
            return;
        }

        String desc = itemVO.profitDesc;

        // The <b> and </b> tags are removed before Html.fromHtml parses the rest, so other markup
        // still applies but bold text does not. Null or empty text clears the view.
        if (!TextUtils.isEmpty(desc)) {
            desc = desc.replace("<b>", "");
            desc = desc.replace("</b>", "");
            mDescView.setText(Html.fromHtml(desc));
        } else {
            mDescView.setText("");
        }

        if (!TextUtils.isEmpty(itemVO.cardName)) {
            mTitleView.setText(itemVO.cardName);
        } else {
            mTitleView.setText("");
        }
        // ORs the strike-through flag into the paint's existing flags, so running it again on
        // every render has no further effect.
        mOriginPriveView.getPaint().setFlags(mOriginPriveView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // itemStatus is a nullable Integer, so each branch checks for null before comparing; a
        // null value falls through to the final else.
        if (itemVO.itemStatus != null && 1 == itemVO.itemStatus.intValue()){
            rightArea.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.GONE);
            mPriceView.setVisibility(View.VISIBLE);
            itemView.setEnabled(true);
            // The listener sits on the whole row, so a tap anywhere sends code 10 with a null
            // payload.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderEvent != null) {
                        orderEvent.onEvent(10, null);
                    }
                }
            });

            if (!TextUtils.isEmpty(itemVO.actionDesc)) {
                mPriceView.setText(itemVO.actionDesc);
            } else {
                mPriceView.setText("");
            }

            if (!TextUtils.isEmpty(itemVO.originPriceTitle)) {
                mOriginPriveView.setVisibility(View.VISIBLE);
                mOriginPriveView.setText(itemVO.originPriceTitle);
            } else {
                mOriginPriveView.setVisibility(View.GONE);
            }
        } else if (itemVO.itemStatus != null && 3 == itemVO.itemStatus.intValue()){
            rightArea.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.GONE);
            mPriceView.setVisibility(View.VISIBLE);
            itemView.setEnabled(true);
            // Same layout as status 1, except that a row tap sends code 11.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderEvent != null) {
                        orderEvent.onEvent(11, null);
                    }
                }
            });

            if (!TextUtils.isEmpty(itemVO.actionDesc)) {
                mPriceView.setText(itemVO.actionDesc);
            } else {
                mPriceView.setText("");
            }

            // Here the original-price view is shown with its text, or hidden.
            if (!TextUtils.isEmpty(itemVO.originPriceTitle)) {
                mOriginPriveView.setVisibility(View.VISIBLE);
                mOriginPriveView.setText(itemVO.originPriceTitle);
            } else {
                mOriginPriveView.setVisibility(View.GONE);
            }
        } else if (itemVO.itemStatus != null && 5 == itemVO.itemStatus){
            rightArea.setVisibility(View.GONE);
            rightButton.setVisibility(View.VISIBLE);
            mPriceView.setVisibility(View.GONE);
            mOriginPriveView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(itemVO.actionButtonTitle)) {
                rightButton.setText(itemVO.actionButtonTitle);
            } else {
                // A null or empty actionButtonTitle falls back to the fixed label 刷新.
                rightButton.setText("刷新");
            }
            itemView.setEnabled(false);
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderEvent != null) {
                        orderEvent.onEvent(12, null);
                    }
                }
            });
        } else if (itemVO.itemStatus != null && 6 == itemVO.itemStatus){
            rightArea.setVisibility(View.GONE);
            rightButton.setVisibility(View.VISIBLE);
            mPriceView.setVisibility(View.GONE);
            mOriginPriveView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(itemVO.actionButtonTitle)) {
                rightButton.setText(itemVO.actionButtonTitle);
            } else {
                rightButton.setText("刷新");
            }
            itemView.setEnabled(false);
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderEvent != null) {
                        orderEvent.onEvent(13, null);
                    }
                }
            });
        } else {
            rightArea.setVisibility(View.GONE);
            rightButton.setVisibility(View.VISIBLE);
            mPriceView.setVisibility(View.GONE);
            mOriginPriveView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(itemVO.actionButtonTitle)) {
                rightButton.setText(itemVO.actionButtonTitle);
            } else {
                rightButton.setText("刷新");
            }
            itemView.setEnabled(false);
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderEvent != null) {
                        orderEvent.onEvent(14, null);
                    }
                }
            });
        }

    }
}
