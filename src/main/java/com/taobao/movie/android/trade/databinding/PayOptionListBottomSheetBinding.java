/*
 * Inflates the pay_option_list_bottom_sheet layout and binds its LinearLayout root plus four
 * required children: a close icon, a PayOptionListPanel, a pay TextView and a TMDigitTextView
 * price. Both inflate and getRoot first ask InstrumentAPI whether the static ISurgeon in
 * $surgeonFlag supports their key, "3" for inflate and "1" for getRoot, and forward to it if so.
 * Otherwise inflate builds the view tree itself. The binding step is then guarded again by key "4"
 * before the children are looked up by ID.
 */
package com.taobao.movie.android.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.kit.ui.TMDigitTextView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.ui.widget.PayOptionListPanel;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.trade.R;

public final class PayOptionListBottomSheetBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final IconFontTextView iconClose;
    @NonNull
    public final PayOptionListPanel payOptionListPanel;
    @NonNull
    public final TextView tvPay;
    @NonNull
    public final TMDigitTextView tvPrice;

    /**
     * The constructor is private, so instances come only from inflate, which has already checked
     * every view for null.
     */
    private PayOptionListBottomSheetBinding(@NonNull LinearLayout linearLayout, @NonNull IconFontTextView iconCloseView, @NonNull PayOptionListPanel payOptionListPanelView, @NonNull TextView payView, @NonNull TMDigitTextView priceView) {
        this.rootView = linearLayout;
        this.iconClose = iconCloseView;
        this.payOptionListPanel = payOptionListPanelView;
        this.tvPay = payView;
        this.tvPrice = priceView;
    }

    @NonNull
    public static PayOptionListBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (PayOptionListBottomSheetBinding) surgeon.surgeon$dispatch("3", new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToParent is forced to false here so the tree is inflated on its own, and attaching
        // happens just below. With attachToParent true, a null parent would throw
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.pay_option_list_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ISurgeon bindSurgeon = $surgeonFlag;
        // Key "4" lets the handler take over the binding of the root that is already inflated.
        if (!InstrumentAPI.support(bindSurgeon, "4")) {
            // id is updated before each lookup, and the lookups stop at the first null. So when a
            // child is missing, id names the first absent view.
            int id = R.id.icon_close;
            IconFontTextView iconClose = (IconFontTextView) ViewBindings.findChildViewById(root, id);
            if (iconClose != null) {
                id = R.id.pay_option_list_panel;
                PayOptionListPanel payOptionListPanel = (PayOptionListPanel) ViewBindings.findChildViewById(root, id);
                if (payOptionListPanel != null) {
                    id = R.id.tv_pay;
                    TextView tvPay = (TextView) ViewBindings.findChildViewById(root, id);
                    if (tvPay != null) {
                        id = R.id.tv_price;
                        TMDigitTextView tvPrice = (TMDigitTextView) ViewBindings.findChildViewById(root, id);
                        if (tvPrice != null) {
                            return new PayOptionListBottomSheetBinding((LinearLayout) root, iconClose, payOptionListPanel, tvPay, tvPrice);
                        }
                    }
                }
            }
            // For example, if tv_pay is absent, id still holds R.id.tv_pay and the message reports
            // its resource name.
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return (PayOptionListBottomSheetBinding) bindSurgeon.surgeon$dispatch("4", new Object[]{root});
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.rootView;
    }
}
