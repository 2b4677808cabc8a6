/*
 * Builds a full-screen, dimmed confirmation dialog for a recharge-card payment. All setup happens
 * in the constructor. The title and message come from a ChargeCardItemVO, and their <b> tags are
 * turned into coloured font tags before being rendered as HTML. Cancel reports 0 and confirm
 * reports 1 to the EventListener, and then the dialog is dismissed.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.taobao.movie.android.integration.mcard.model.ChargeCardItemVO;
import com.taobao.movie.android.trade.R;

public class MCardRechargePayDialog extends Dialog implements View.OnClickListener {
    private TextView titleView;
    private TextView contentView;
    private MCardRechargePopupWindow70.EventListener eventListener;

    public MCardRechargePayDialog(Context context, ChargeCardItemVO chargeCardItemVO, MCardRechargePopupWindow70.EventListener eventListener) {
        super(context, R.style.alert_dialog_theme_translant);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_card_recharge_pay, null);
        // This must come before setContentView, because Android refuses window feature requests
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(v);
        this.eventListener = eventListener;

        titleView = findViewById(R.id.title);
        contentView = findViewById(R.id.content);

        // With a null item, the layout's own title and message texts stay.
        if (chargeCardItemVO != null) {
            titleView.setText(Html.fromHtml(highlight(chargeCardItemVO.title)));
            contentView.setText(Html.fromHtml(highlight(chargeCardItemVO.message)));
        }
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);

        // Window attributes are changed after setContentView so that the dialog window fills the
        // screen. The dim amount of 0.6 darkens what lies behind it.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setDimAmount(0.6f);
    }

    /**
     * Example: "pay <b>30</b>" becomes "pay <font color="#FE556A"> 30 </font>", with a space added
     * inside each tag. A null or empty source is returned unchanged.
     */
    public String highlight(String source) {
        return !TextUtils.isEmpty(source) ? source.replaceAll("<b>", "<font color=\"#FE556A\"> ").replaceAll("</b>", " </font>") : source;
    }

    @Override
    public void onClick(View view) {
        // The event code is 0 for cancel and 1 for confirm. A click on either button dismisses the
        // dialog, even when no listener is set.
        if (view.getId() == R.id.cancel) {
            if (eventListener != null)
                eventListener.event(0);
        } else if (view.getId() == R.id.confirm) {
            if (eventListener != null)
                eventListener.event(1);
        }

        dismiss();
    }
}
