/*
 * Shows a confirmation dialog anchored to the bottom of the screen, with a title and two buttons
 * built from a layout inflated in onCreate. The constructors only store texts and listeners.
 * onCreate copies each nonempty text onto its view, so null or empty strings leave the layout's
 * own text in place. Each button runs its stored listener, if any, and then dismisses the dialog.
 * The window is stretched to the screen width, pinned to the bottom and given a slide animation.
 * onCreate and each click handler first offer the call to $surgeonFlag and skip their own body
 * when InstrumentAPI.support accepts the key.
 */
package com.taobao.movie.android.commonui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

import unnamed.DensityUtil4;

public class PullUpDialog extends AlertDialog {
    private static transient ISurgeon $surgeonFlag;
    private Context context;
    private View.OnClickListener mCancelListener;
    private String mCancelTxt;
    private TextView mCancelView;
    private View.OnClickListener mOkListener;
    private String mOkTxt;
    private TextView mOkView;
    private String mTitle;
    private TextView titleView;

    public PullUpDialog(Context context, String title, String okTxt, View.OnClickListener okListener, String cancelTxt, View.OnClickListener cancelListener) {
        super(context);
        this.context = context;
        this.mTitle = title;
        this.mOkTxt = okTxt;
        this.mOkListener = okListener;
        this.mCancelTxt = cancelTxt;
        this.mCancelListener = cancelListener;
    }

    /**
     * Read the listener fields for the anonymous click handlers in onCreate. A null result means
     * the button only dismisses the dialog.
     */
    static View.OnClickListener getCancelListener(PullUpDialog pullUpDialog) {
        return pullUpDialog.mCancelListener;
    }

    static View.OnClickListener getOkListener(PullUpDialog pullUpDialog) {
        return pullUpDialog.mOkListener;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.pull_up_dialog_view, null);
        setContentView(inflate);
        TextView textView = inflate.findViewById(R.id.close_order_message);
        this.titleView = textView;
        // An empty or null title keeps whatever text the layout gives this view; the view stays
        // visible either way.
        if (!TextUtils.isEmpty(this.mTitle)) {
            this.titleView.setText(this.mTitle);
        }
        TextView textView2 = inflate.findViewById(R.id.close_order_ok);
        this.mOkView = textView2;
        if (!TextUtils.isEmpty(this.mOkTxt)) {
            this.mOkView.setText(this.mOkTxt);
        }
        this.mOkView.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                // The listener runs before dismiss, so it sees the dialog still showing. A missing
                // listener does not stop the dismissal.
                if (PullUpDialog.getOkListener(PullUpDialog.this) != null) {
                    PullUpDialog.getOkListener(PullUpDialog.this).onClick(view);
                }
                PullUpDialog.this.dismiss();
            }
        });
        TextView textView3 = inflate.findViewById(R.id.close_order_cancel);
        this.mCancelView = textView3;
        if (!TextUtils.isEmpty(this.mCancelTxt)) {
            this.mCancelView.setText(this.mCancelTxt);
        }
        this.mCancelView.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                if (PullUpDialog.getCancelListener(PullUpDialog.this) != null) {
                    PullUpDialog.getCancelListener(PullUpDialog.this).onClick(view);
                }
                PullUpDialog.this.dismiss();
            }
        });
        // Window attributes are changed after setContentView inside onCreate. The width comes from
        // DensityUtil4.getScreenWidth, so the dialog spans the full screen width.
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = DensityUtil4.getScreenWidth();
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.slide_in_out_bottom_anim);
    }

    /**
     * Short form: the title, both button texts and the cancel listener stay null. The layout's
     * texts show, and the cancel button only dismisses.
     */
    public PullUpDialog(Context context, View.OnClickListener okListener) {
        super(context);
        this.context = context;
        this.mOkListener = okListener;
    }
}
