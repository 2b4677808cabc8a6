/*
 * Shows a bottom-anchored dialog with an optional message and two buttons, inflated from its
 * layout in onCreate. The constructors only store texts and listeners. onCreate copies each
 * nonempty button text onto its view, and hides the message view entirely when no title text was
 * given. Each button runs its stored listener, if any, and then dismisses. The window takes the
 * full screen width, sits at the bottom and slides in and out. onCreate and each click handler
 * first offer the call to $surgeonFlag and skip their own body when InstrumentAPI.support accepts
 * the key.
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

public class PullUpDialogDefault extends AlertDialog {
    private static transient ISurgeon $surgeonFlag;
    private Context context;
    private View.OnClickListener mCancelListener;
    private String mCancelTxt;
    private TextView mCancelView;
    private View.OnClickListener mOkListener;
    private String mOkTxt;
    private TextView mOkView;
    private String mTitle;
    private TextView messageView;

    public PullUpDialogDefault(Context context, String title, String okTxt, View.OnClickListener okListener, String cancelTxt, View.OnClickListener cancelListener) {
        super(context);
        this.context = context;
        this.mTitle = title;
        this.mOkTxt = okTxt;
        this.mOkListener = okListener;
        this.mCancelTxt = cancelTxt;
        this.mCancelListener = cancelListener;
    }

    /**
     * Read the listener fields for the anonymous click handlers. A null result leaves a button
     * that only dismisses the dialog.
     */
    static View.OnClickListener getCancelListener(PullUpDialogDefault pullUpDialogDefault) {
        return pullUpDialogDefault.mCancelListener;
    }

    static View.OnClickListener getOkListener(PullUpDialogDefault pullUpDialogDefault) {
        return pullUpDialogDefault.mOkListener;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.pull_up_dialog_default_view, null);
        setContentView(inflate);
        TextView textView = inflate.findViewById(R.id.message);
        this.messageView = textView;
        // Unlike the button texts, an empty or null title hides the message view with GONE, so it
        // takes no space in the layout. It is not left showing its layout text.
        if (!TextUtils.isEmpty(this.mTitle)) {
            this.messageView.setText(this.mTitle);
            this.messageView.setVisibility(View.VISIBLE);
        } else {
            this.messageView.setVisibility(View.GONE);
        }
        TextView textView2 = inflate.findViewById(R.id.confirm);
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
                // The listener runs while the dialog is still showing, and dismiss follows whether
                // or not a listener was given.
                if (PullUpDialogDefault.getOkListener(PullUpDialogDefault.this) != null) {
                    PullUpDialogDefault.getOkListener(PullUpDialogDefault.this).onClick(view);
                }
                PullUpDialogDefault.this.dismiss();
            }
        });
        TextView textView3 = inflate.findViewById(R.id.cancel);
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
                if (PullUpDialogDefault.getCancelListener(PullUpDialogDefault.this) != null) {
                    PullUpDialogDefault.getCancelListener(PullUpDialogDefault.this).onClick(view);
                }
                PullUpDialogDefault.this.dismiss();
            }
        });
        // Window attributes are set after setContentView. The width comes from
        // DensityUtil4.getScreenWidth, so the sheet spans the screen and is anchored at the bottom
        // with the slide animation style.
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = DensityUtil4.getScreenWidth();
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.slide_in_out_bottom_anim);
    }

    /**
     * Short form: the title is null, so the message view is hidden. The button texts come from the
     * layout, and cancel only dismisses.
     */
    public PullUpDialogDefault(Context context, View.OnClickListener okListener) {
        super(context);
        this.context = context;
        this.mOkListener = okListener;
    }
}
