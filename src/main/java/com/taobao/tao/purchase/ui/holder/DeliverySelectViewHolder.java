/*
 * Shows a DeliveryMethodComponent in two rows inflated together. The upper row holds the component
 * title and the selected method name, and the lower row holds the delivery time of the selected
 * DeliveryMethodOption. createView finds both rows and their views and fixes the lower title once.
 * bindData refreshes the upper texts, then decides from the selected option whether the lower row
 * and its arrow are visible.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.android.magic.event.BindEvent;
import com.taobao.android.magic.event.ScanEvent;
import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodOption;

/**
 * 配送相关UI.
 * <ol>
 * <li> 上部分为配送方式选择. </li>
 * <li> 下部分为配送时间选择. </li>
 * </ol>
 */
@ScanEvent
public class DeliverySelectViewHolder extends PurchaseViewHolder {

    /**
     * The two rows carry separate event names: showDeliveryDialog for the upper row and
     * selectDeliveryDate for the lower row.
     */
    @BindEvent("showDeliveryDialog")
    public RelativeLayout upperLayout;
    @BindEvent("selectDeliveryDate")
    public RelativeLayout lowerLayout;

    private TextView upperTitleView;
    private TextView upperDescView;
    private TextView lowerTitleView;
    private TextView lowerDescView;
    private View arrowView;

    public DeliverySelectViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        View view = View.inflate(context, R.layout.purchase_delivery, null);
        upperLayout = (RelativeLayout) view.findViewById(R.id.rl_upper);
        lowerLayout = (RelativeLayout) view.findViewById(R.id.rl_lower);
        upperTitleView = (TextView) upperLayout.findViewById(R.id.tv_title);
        upperDescView = (TextView) upperLayout.findViewById(R.id.tv_desc);
        lowerTitleView = (TextView) lowerLayout.findViewById(R.id.tv_title);
        lowerDescView = (TextView) lowerLayout.findViewById(R.id.tv_desc);
        arrowView = lowerLayout.findViewById(R.id.iv_arrow);

        // The lower title is constant, so it is set once here rather than on every bind.
        lowerTitleView.setText("配送时间");
        return view;
    }

    @Override
    protected void bindData() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        DeliveryMethodComponent component = (DeliveryMethodComponent) this.component;
        String method = component.getSelectedMethodName();
        if (method == null) {
            method = "未选择";
        }
        upperTitleView.setText(component.getTitle());
        upperDescView.setText(method);

        DeliveryMethodOption methodOption = (DeliveryMethodOption) component.getSelectedOption();
        // When no option is selected, the whole lower row is hidden.
        if (methodOption == null) {
            lowerLayout.setVisibility(View.GONE);
        } else {
            boolean required = methodOption.isRequired();
            String time = methodOption.getDeliveryTime();
            // The lower row shows when a time exists or a date is required. For example, a
            // required option with an empty time shows 未选择, while a non-required option with an
            // empty time hides the row.
            if (!TextUtils.isEmpty(time) || required) {
                lowerLayout.setVisibility(View.VISIBLE);
                lowerDescView.setText(TextUtils.isEmpty(time) ? "未选择" : time);
                // For a required option, a non-empty date display text replaces the time and the
                // arrow is shown. Otherwise the arrow is hidden and the time text stays.
                if (required) {
                    String date = methodOption.getDateOption().getDisplayText();
                    if (!TextUtils.isEmpty(date)) {
                        lowerDescView.setText(date);
                    }
                    arrowView.setVisibility(View.VISIBLE);
                } else {
                    arrowView.setVisibility(View.GONE);
                }
            } else {
                lowerLayout.setVisibility(View.GONE);
            }
        }
    }
}
