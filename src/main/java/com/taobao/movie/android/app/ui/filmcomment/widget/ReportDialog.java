/*
 * Bottom sheet listing four report reasons and a cancel entry for the content identified by
 * reportId. Tapping a reason opens a confirmation alert, and only the alert's confirm button
 * submits the reason number with the id through FeedbackRequester. The sheet is dismissed on any
 * tap that reaches its handler. onCreate wires the entries to onClick and sizes the window, so
 * taps are handled only after it has run when the dialog is first shown. Each method first lets
 * the $surgeonFlag hook take the call when it supports that method's index.
 */
package com.taobao.movie.android.app.ui.filmcomment.widget;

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
import com.taobao.movie.android.home.R;

import unnamed.DensityUtil4;
import unnamed.FeedbackRequester;

public class ReportDialog extends AppCompatDialog implements View
        .OnClickListener {

    private static transient ISurgeon $surgeonFlag;
    /**
     * Id sent with each submitted report, fixed at construction.
     */
    private String reportId;

    public ReportDialog(Context context, String reportId) {
        super(context, R.style.alert_dialog_theme_translant);
        this.reportId = reportId;
    }

    /**
     * Asks for confirmation before sending. reason is 1 to 4, as mapped in onClick.
     */
    private void submitReportContent(final int reason) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, reason});
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("确认举报该内容吗？");
        AlertDialog defaultDialog = builder.setPositiveButton("确定", new DialogInterface
                .OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, i});
                            return;
                        }
                        // Sends the id and reason with an empty string and null as the last two
                        // arguments. The result is not handled here.
                        FeedbackRequester.getInstance().submitFeedback(reportId, reason, "",null);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, i});
                    return;
                }
                // Cancel only closes the alert, and nothing is sent.
                dialogInterface.dismiss();
            }
        }).show();
        // The alert's buttons exist only after show, so the colours are set after the call above.
        defaultDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getContext()
                .getResources().getColor(R.color.common_red_text_color));
        defaultDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getContext()
                .getResources().getColor(R.color.common_red_text_color));

    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view});
            return;
        }
        // item1 to item4 map to reasons 1 to 4. The cancel entry matches none of them and only
        // reaches the dismiss below.
        if (view.getId() == R.id.item1) {
            submitReportContent(1);
        } else if (view.getId() == R.id.item2) {
            submitReportContent(2);
        } else if (view.getId() == R.id.item3) {
            submitReportContent(3);
        } else if (view.getId() == R.id.item4) {
            submitReportContent(4);
        }
        // The sheet closes right after a reason is chosen, leaving only the confirmation alert on
        // screen.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        // Inflated with no parent and set as the whole dialog content.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout
                .comment_report_dialog_view, null);
        setContentView(contentView);
        contentView.findViewById(R.id.item1).setOnClickListener(this);
        contentView.findViewById(R.id.item2).setOnClickListener(this);
        contentView.findViewById(R.id.item3).setOnClickListener(this);
        contentView.findViewById(R.id.item4).setOnClickListener(this);
        contentView.findViewById(R.id.cancel).setOnClickListener(this);

        Window window = getWindow();
        WindowManager.LayoutParams lLayoutParams = window.getAttributes();
        // Full screen width, anchored to the bottom, with a slide animation.
        lLayoutParams.width = DensityUtil4.getScreenWidth();
        window.setAttributes(lLayoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.slide_in_out_bottom_anim);
    }
}
