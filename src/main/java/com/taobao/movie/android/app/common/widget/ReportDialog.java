/*
 * Bottom sheet that offers four report reasons and a cancel button. Tapping a reason maps it to
 * type 1 to 4, opens a separate confirmation AlertDialog and then closes this sheet. Confirming
 * passes the type to the listener set through setExtraButtonListener, while declining only closes
 * the confirmation.
 */
package com.taobao.movie.android.app.common.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

import unnamed.DensityUtil4;

public class ReportDialog extends AppCompatDialog implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Optional; when it is null, confirming a report does nothing.
     */
    private ExtraPopupWindow.ExtraButtonListener extraButtonListener;

    public ReportDialog(Context context) {
        super(context, R.style.alert_dialog_theme_translant);
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, v});
            return;
        }
        // The cancel button matches none of these ids, so it only reaches dismiss. For item3, type
        // 3 is submitted and then the sheet closes. The confirmation it opened stays up, because
        // it is a dialog of its own.
        if (v.getId() == R.id.item1) {
            submitReportContent(1);
        } else if (v.getId() == R.id.item2) {
            submitReportContent(2);
        } else if (v.getId() == R.id.item3) {
            submitReportContent(3);
        } else if (v.getId() == R.id.item4) {
            submitReportContent(4);
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);

        final View view = LayoutInflater.from(getContext()).
                inflate(R.layout.comment_report_dialog_view, null);
        setContentView(view);

        view.findViewById(R.id.item1).setOnClickListener(this);
        view.findViewById(R.id.item2).setOnClickListener(this);
        view.findViewById(R.id.item3).setOnClickListener(this);
        view.findViewById(R.id.item4).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full screen width, pinned to the bottom, sliding in and out from below.
        lp.width = DensityUtil4.getScreenWidth();
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.slide_in_out_bottom_anim);
    }

    public void setExtraButtonListener(ExtraPopupWindow.ExtraButtonListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, listener});
            return;
        }
        extraButtonListener = listener;
    }

    /**
     * type is captured by the positive-button listener, so the value chosen here is what report
     * receives. The second argument passed to report is always an empty string. Nothing is
     * reported until the user confirms.
     */
    public void submitReportContent(final int type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, type});
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("确认举报该内容吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this, dialog, which});
                    return;
                }
                // The field is read at confirm time, so a listener set or cleared after the
                // confirmation opened is the one used.
                if (extraButtonListener != null)
                    extraButtonListener.report(type, "");
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this, dialog, which});
                    return;
                }
                // Declining only closes the confirmation; the report sheet has already been
                // dismissed by onClick.
                dialog.dismiss();
            }
        }).show();
    }

}
