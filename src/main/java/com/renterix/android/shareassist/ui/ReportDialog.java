/*
 * Shows a bottom sheet with four report reasons and a cancel button, and turns a tapped reason
 * into a confirmation prompt. Each reason maps to a type from 1 to 4 and carries the tapped view's
 * text. The listener given to the constructor receives both only after the user accepts the
 * prompt. The sheet dismisses itself on every tap, so the prompt is shown on its own.
 */
package com.renterix.android.shareassist.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.taobao.movie.android.share.R;

public class ReportDialog extends AppCompatDialog implements View.OnClickListener {

    /**
     * May be null; notifyItemClick then drops the chosen reason without any notice.
     */
    private OnReportItemClickListener itemClickListener;

    public ReportDialog(Context context, OnReportItemClickListener clickListener) {
        super(context, R.style.alert_dialog_theme_translant);
        itemClickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.comment_report_dialog_view,null);
        setContentView(view);
        view.findViewById(R.id.item1).setOnClickListener(this);
        view.findViewById(R.id.item2).setOnClickListener(this);
        view.findViewById(R.id.item3).setOnClickListener(this);
        view.findViewById(R.id.item4).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            // Set to the full screen width in pixels so the sheet spans edge to edge when it is
            // pinned to the bottom.
            wlp.width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(wlp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.slide_in_out_bottom_anim);
        }
    }

    @Override
    public void onClick(View view) {
        // Stays null when the tapped view is not a TextView, so listeners must accept a null
        // reason text.
        String rt = null;
        if (view instanceof TextView) {
            rt = ((TextView) view).getText().toString();
        }
        if (view.getId() == R.id.item1) {
            showConfirm(1, rt);
        } else if (view.getId() == R.id.item2) {
            showConfirm(2, rt);
        } else if (view.getId() == R.id.item3) {
            showConfirm(3,rt);
        } else if (view.getId() == R.id.item4) {
            showConfirm(4,rt);
        }
        // Runs for the cancel button and for every reason tap, after showConfirm has already shown
        // its prompt.
        dismiss();
    }

    private void showConfirm(final int type, final String rt) {
        new AlertDialog.Builder(getContext())
                .setMessage("确认举报该内容吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> notifyItemClick(type, rt, dialog, which))
                .show();
    }


    /**
     * The dialog and button index are passed through but not read; only the type and the text
     * reach the listener.
     */
    private void notifyItemClick(int type, @Nullable String rt, DialogInterface dialog, int which) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(type, rt);
        }
    }

    public interface OnReportItemClickListener {
        void onItemClick(int type, @Nullable String rt);
    }
}
