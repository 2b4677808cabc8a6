/*
 * Shows a full-screen, non-cancelable error message whose only way out is its single acknowledge
 * button. The constructor stores the text, and onCreate binds the views, fills in the text and
 * sizes the window to the whole screen without dimming what lies behind it.
 */
package com.taobao.movie.android.app.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.taobao.movie.android.trade.R;

import unnamed.TextColorUtil;

public class MockParmsErrorDialog extends AppCompatDialog implements View.OnClickListener {

    private TextView messageTv;
    private TextView btnKnow;
    private String msg;

    public MockParmsErrorDialog(Context context, String msg) {
        super(context, R.style.DialogTheme);
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.mock_params_error_dialog, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside taps are disabled, leaving btn_iknow as the only way to close.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(contentView);

        messageTv = contentView.findViewById(R.id.message_text);

        btnKnow = contentView.findViewById(R.id.btn_iknow);
        btnKnow.setOnClickListener(this);

        // A null or empty msg keeps the layout's default text; otherwise TextColorUtil renders it
        // with the color "#FF285F".
        if(!TextUtils.isEmpty(msg)) {
            TextColorUtil.setColorText(msg, messageTv, "#FF285F");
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
        // Only the acknowledge button is wired to this handler, and it just dismisses.
        if (v.getId() == R.id.btn_iknow) {
            dismiss();
        }
    }
}
