/*
 * Shows a full-screen, non-cancelable dialog offering a combined purchase, with a highlighted
 * message and button texts from an optional TipMessage. onCreate binds the views and fills
 * whatever texts are present; onClick handles the two buttons. Cancel notifies the caller's
 * doCancle callback, dismisses the dialog and tracks a "no" click, while buy only dismisses it and
 * tracks "yes", with no callback for buy.
 */
package com.taobao.movie.android.app.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.taobao.movie.android.integration.seat.model.TipMessage;
import com.taobao.movie.android.trade.R;

import unnamed.OptionalWrapper;
import unnamed.TextColorUtil;
import unnamed.UtTracker2;

public class McardUnionBuyDialog extends AppCompatDialog implements View.OnClickListener {

    private TextView messageTv;
    private TextView cancleTv;
    private TextView buyTv;
    private McardUnionBuyDialogInterface unionBuyDialogInterface;
    private TipMessage tipMessage;

    public McardUnionBuyDialog(Context context, TipMessage tipMessage, McardUnionBuyDialogInterface unionBuyDialogInterface) {
        super(context, R.style.DialogTheme);
        this.unionBuyDialogInterface = unionBuyDialogInterface;
        this.tipMessage = tipMessage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.mcard_union_buy_dialog, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(contentView);

        messageTv = contentView.findViewById(R.id.message_text);
        cancleTv = contentView.findViewById(R.id.cancle);
        cancleTv.setOnClickListener(this);

        buyTv = contentView.findViewById(R.id.buy);
        buyTv.setOnClickListener(this);

        // Every text is optional: a null tipMessage, confirmText or cancelText keeps the layout's
        // own text.
        if (OptionalWrapper.ofNullable(tipMessage).isPresent()) {
            // The message is passed to TextColorUtil with the color "#FF285F".
            TextColorUtil.setColorText(tipMessage.message, messageTv, "#FF285F");
            if (OptionalWrapper.ofNullable(tipMessage.confirmText).isPresent()) {
                buyTv.setText(tipMessage.confirmText);
            }
            if (OptionalWrapper.ofNullable(tipMessage.cancelText).isPresent()) {
                cancleTv.setText(tipMessage.cancelText);
            }
        }

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        window.setDimAmount(0.0f);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancle) {
            if (OptionalWrapper.ofNullable(unionBuyDialogInterface).isPresent()) {
                // The callback runs before the dialog is dismissed and before the click is
                // tracked.
                unionBuyDialogInterface.doCancle();
            }
            dismiss();
            UtTracker2.trackControl("ButtonClick", "confirm", "no");
        } else if (v.getId() == R.id.buy) {
            // Buy notifies no callback; the only effects are dismissal and the tracked event.
            dismiss();
            UtTracker2.trackControl("ButtonClick", "confirm", "yes");
        }
    }

    public interface McardUnionBuyDialogInterface{
        void doCancle();
    }
}
