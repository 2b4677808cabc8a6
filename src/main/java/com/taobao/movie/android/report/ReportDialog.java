/*
 * Bottom-anchored dialog for picking a reason to report content. Each of four items maps to a
 * ReportReason, and a second alert must confirm it before the listener gets it. onCreate inflates
 * the layout, wires the four items and cancel to one click handler, and sets the window to full
 * screen width at the bottom. Every click dismisses this dialog. The confirmation alert stays open
 * after that and reads selectedReson when its positive button is pressed.
 */
package com.taobao.movie.android.report;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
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
import com.taobao.movie.android.business.R;

import unnamed.DensityUtil4;

public class ReportDialog extends AppCompatDialog implements View.OnClickListener {

    private static transient ISurgeon $surgeonFlag;

    private ReportListener listener;

    private Resources resources;

    private Context context;

    /**
     * Set only in onClick. The confirm button reads it after this dialog has already closed.
     */
    private ReportReason selectedReson;


    public ReportDialog(Context context, ReportListener listener) {
        super(context, R.style.alert_dialog_theme_translant);
        this.context = context;
        resources = context.getResources();
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, v});
            return;
        }
        // Any other id, such as the cancel button, leaves the reason null, so no confirmation
        // alert appears.
        if (v.getId() == R.id.item1) {
            selectedReson = ReportReason.ADVERT;
        } else if (v.getId() == R.id.item2) {
            selectedReson = ReportReason.MALICIOUS;
        } else if (v.getId() == R.id.item3) {
            selectedReson = ReportReason.ILLEGALITY;
        } else if (v.getId() == R.id.item4) {
            selectedReson = ReportReason.PORNOGRAPHIC;
        } else {
            selectedReson = null;
        }
        if (selectedReson != null) {
            // The alert is built on this dialog's context but is shown as its own window, separate
            // from this dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage("确认举报该内容吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                        return;
                    }
                    // With no listener, confirming does nothing.
                    if (listener != null) {
                        listener.onSelect(selectedReson);
                    }
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                        return;
                    }
                    // Cancelling closes only the alert, and nothing is reported.
                    dialog.dismiss();
                }
            }).show();
        }
        // This runs on every click, straight after the alert is shown, so the sheet closes whether
        // or not a reason was picked.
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
        View view = LayoutInflater.from(getContext()).inflate(R.layout.comment_report_dialog_view, null);
        setContentView(view);
        view.findViewById(R.id.item1).setOnClickListener(this);
        view.findViewById(R.id.item2).setOnClickListener(this);
        view.findViewById(R.id.item3).setOnClickListener(this);
        view.findViewById(R.id.item4).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);

        Window win = this.getWindow();

        WindowManager.LayoutParams lp = win.getAttributes();
        // The window is widened to the full screen width so the sheet spans the screen, then
        // pinned to the bottom with a slide animation.
        lp.width = DensityUtil4.getScreenWidth();
        win.setAttributes(lp);
        win.setGravity(Gravity.BOTTOM); //设置窗口在底部
        win.setWindowAnimations(R.style.slide_in_out_bottom_anim);//设置弹出窗动画
    }

    public interface ReportListener {
        void onSelect(ReportReason reason);
    }

    /**
     * Each reason has a display text and a numeric code from 1 to 4. Note that the constructor
     * takes the text first, then the code.
     */
    public enum ReportReason {
        ADVERT("广告、抄袭或垃圾信息", 1),
        MALICIOUS("人身攻击、恶意言论", 2),
        ILLEGALITY("违反法律法规", 3),
        PORNOGRAPHIC("色情、淫秽或低俗内容", 4);

        public int code;

        public String text;

        private ReportReason(String text, int code) {
            this.code = code;
            this.text = text;
        }
    }
}
