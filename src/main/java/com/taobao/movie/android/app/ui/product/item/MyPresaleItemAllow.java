/*
 * Binds one presale coupon from a BizCouponsMo into a recycled list row. The right side depends on
 * the parsed PresaleStatus. CAN_SEAT shows a clickable blue button, LOCKING shows a text label
 * instead, and every other status shows neither. onClick tells a button tap from a row tap by view
 * id.
 */
package com.taobao.movie.android.app.ui.product.item;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.order.ui.util.OrderUtil;
import com.taobao.movie.android.commonui.widget.WidgetHelper;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;
import com.taobao.movie.appinfo.util.LogUtil;

import java.util.Date;

public class MyPresaleItemAllow extends RecyclerExtDataItem implements View.OnClickListener {

    public MyPresaleItemAllow(BizCouponsMo data, OnItemEventListener listener) {
        super(data, listener);
    }

    public void bindView(CustomRecyclerViewHolder holder) {
        holder.itemView.setOnClickListener(this);

        TextView title = (TextView) holder.findViewById(R.id.title);
        TextView validDate = (TextView) holder.findViewById(R.id.valid_date);

        TextView subtitle = (TextView) holder.findViewById(R.id.subtitle);
        TextView rightText = (TextView) holder.findViewById(R.id.item_right_text);
        Button rightButton = (Button) holder.findViewById(R.id.item_right_btn);
        // The button is restyled blue on every bind before the status is known, so the color does
        // not depend on the branch taken below.
        WidgetHelper.setTextViewBackgroundAndTextColor(
                rightButton,
                ContextCompat.getColor(rightButton.getContext(), R.color.common_blue_color));

        // The title is set as given, with no fallback string as the coupon rows have.
        title.setText(((BizCouponsMo) data).title);

        Date date = new Date(((BizCouponsMo) data).gmtExpire);
        // gmtExpire is read as epoch milliseconds and passed to OrderUtil with the
        // coupon_expire_date label.
        OrderUtil.setValidityHtml(validDate,holder.itemView.getResources().getString(R.string.coupon_expire_date),date);

        if (!TextUtils.isEmpty(((BizCouponsMo) data).status)) {
            try {
                // The catch below takes any Exception, including IllegalArgumentException for an
                // unknown name. It hides both right-side views, clears the button listener and
                // logs through LogUtil under this class's tag.
                BizCouponsMo.PresaleStatus status = BizCouponsMo.PresaleStatus.valueOf(((BizCouponsMo) data).status);
                switch (status) {
                    // The only case that shows the button. Its literal label is set here and it
                    // gets this class as listener.
                    case CAN_SEAT:
                        rightText.setVisibility(View.GONE);
                        rightButton.setVisibility(View.VISIBLE);
                        rightButton.setText("选座");
                        rightButton.setOnClickListener(this);
                        break;
                    // The button is hidden with its listener removed, and the literal LOCKING
                    // label takes its place.
                    case LOCKING:
                        rightButton.setVisibility(View.GONE);
                        rightButton.setOnClickListener(null);

                        rightText.setVisibility(View.VISIBLE);
                        rightText.setText("兑换中");
                        break;
                    default:
                        // For any other constant both right-side views are hidden.
                        rightButton.setVisibility(View.GONE);
                        rightButton.setOnClickListener(null);

                        rightText.setVisibility(View.GONE);
                        break;
                }
            } catch (Exception e) {
                rightButton.setVisibility(View.GONE);
                rightButton.setOnClickListener(null);
                rightText.setVisibility(View.GONE);
                LogUtil.logException("MyPresaleItemAllow", e);
            }
        } else {
            // An empty status hides both right-side views.
            rightButton.setVisibility(View.GONE);
            rightText.setVisibility(View.GONE);
        }

        // The subtitle is bound after the status branch, so it is set even when the status parse
        // fails.
        if (!TextUtils.isEmpty(((BizCouponsMo) data).subTitle)) {
            subtitle.setText(((BizCouponsMo) data).subTitle);
            subtitle.setVisibility(View.VISIBLE);
        } else {
            subtitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The right button reports 513, and a tap anywhere else on the row reports 514.
        if (v.getId() == R.id.item_right_btn) {
            onEvent(513);
        } else {
            onEvent(514);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_presale_item_allow;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindView((CustomRecyclerViewHolder) holder);
    }
}
