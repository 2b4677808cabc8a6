/*
 * Shows a full-screen dialog with no dim that slides in and out from the bottom and closes through
 * its acknowledge button. onCreate inflates the layout, wires the button to this class's onClick
 * and sizes the window. Taps outside the box are ignored, but the back key still cancels the
 * dialog. Each method defers to $surgeonFlag when InstrumentAPI supports its key.
 */
package com.taobao.movie.android.app.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.trade.R;

public class CineamCollectDialog extends Dialog implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    public CineamCollectDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public void onClick(View v) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, v});
            return;
        }
        if (v.getId() == R.id.btn_iknow) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.cineam_collect_dialog, null);
        // Called after inflation but still before setContentView, the point after which window
        // features can no longer be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        // With cancelable true and outside touches disabled, only the button or the back key
        // closes the dialog.
        setCanceledOnTouchOutside(false);
        setContentView(contentView);
        findViewById(R.id.btn_iknow).setOnClickListener(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;// 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setDimAmount(0);
        // The window animation style applies to both showing and dismissing, so the dialog slides
        // in and also slides out.
        dialogWindow.setWindowAnimations(
                R.style.slide_in_out_bottom_anim_activity);
    }
}
