/*
 * Full-screen confirm dialog that shows a title and message from a ChargeCardItemVO, with bold
 * tags recoloured by emphasize before Html.fromHtml renders them. A click on cancel reports 0 and
 * a click on confirm reports 1 to the MCardRechargePopupWindow70.EventListener, and any click
 * dismisses the dialog. Each method first checks the static surgeon flag, and when it reports
 * support for that method's key, the call goes to it and the local body is skipped.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.mcard.model.ChargeCardItemVO;
import com.taobao.movie.android.trade.R;

public class CardRechargeDialog extends Dialog implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    private TextView titleView;
    private TextView contentView;
    private MCardRechargePopupWindow70.EventListener listener;

    public CardRechargeDialog( Context context, ChargeCardItemVO data, MCardRechargePopupWindow70.EventListener listener) {
        super(context, R.style.alert_dialog_theme_translant);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_card_recharge_pay, null);
        // Android requires features to be requested before content is added, so this must stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        // The back key can still cancel, but that path bypasses onClick, so the listener gets no
        // event.
        setCanceledOnTouchOutside(false);
        setContentView(inflate);

        this.listener = listener;
        this.titleView = findViewById(R.id.title);
        this.contentView = findViewById(R.id.content);
        // With null data both views keep whatever text the inflated layout gives them.
        if (data != null) {
            titleView.setText(Html.fromHtml(emphasize(data.title)));
            contentView.setText(Html.fromHtml(emphasize(data.message)));
        }

        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);

        // The window fills the screen in both directions, and the area behind it is dimmed by 0.6.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setDimAmount(0.6f);
    }

    public String emphasize(String original) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this, original});
        }
        // Example: "Pay <b>30</b>" becomes "Pay <font color=\"#FE556A\"> 30 </font>", adding
        // spaces inside the tags; null or empty input comes back unchanged.
        if (!TextUtils.isEmpty(original)) {
            original = original.replaceAll("<b>", "<font color=\"#FE556A\"> ");
            original = original.replaceAll("</b>", " </font>");
        }
        return original;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        // A cancel click with no listener falls to the else-if, fails the confirm id test, and
        // still reaches dismiss.
        if(v.getId() == R.id.cancel && listener != null){
            listener.event(0);
        }else if(v.getId() == R.id.confirm){
            if(listener!=null){
                listener.event(1);
            }
        }
        dismiss();
    }
}
