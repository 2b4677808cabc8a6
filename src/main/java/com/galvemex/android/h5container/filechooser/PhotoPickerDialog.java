/*
 * A dialog for choosing a photo source, with three rows from R.layout.photo_picker_dialog:
 * tv_first calls onAlbum, tv_second calls onCamera and tv_cancel calls onDismiss on the registered
 * listener, and each then dismisses the dialog. Every constructor inflates the layout and wires
 * the clicks at once. onCreate, run when the dialog is first shown, pins the window to the bottom
 * at full display width with dialog_animation_style and lets an outside touch cancel it.
 * setSecondVisible hides or shows the second row together with its divider. Each method first lets
 * a static hook take over when it supports that method's key.
 */
package com.galvemex.android.h5container.filechooser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.galvemex.android.h5container.R;

public class PhotoPickerDialog extends Dialog {
    private static transient ISurgeon $surgeonFlag;

    private Context mContext;
    private Activity mActivity;
    private OnDialogClickListener mListener;

    private View lineView;
    private TextView secondTv;

    public PhotoPickerDialog(Context context) {
        super(context);
        initView(context);
    }

    public PhotoPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected PhotoPickerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    /**
     * context must be an Activity, or the cast throws ClassCastException. The inflated root is set
     * as content before registerListener looks up its children.
     */
    private void initView(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, context});
            return;
        }
        mContext = context;
        mActivity = (Activity) context;

        View view = LayoutInflater.from(context).inflate(R.layout.photo_picker_dialog, null);
        setContentView(view);
        registerListener(view);
    }

    private void registerListener(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, view});
            return;
        }
        // Every handler calls mListener without a null check, so setOnDialogClickListener must be
        // called before the dialog can be clicked.
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // Within this class onDismiss is called only here, so a back press or an outside
                // touch closes the dialog without it.
                mListener.onDismiss();
                dismiss();
            }
        });

        view.findViewById(R.id.tv_first).setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                mListener.onAlbum();
                dismiss();
            }
        });

        // The divider and the second row are kept in fields for setSecondVisible; they are set
        // during construction, so that method works before show().
        lineView = view.findViewById(R.id.line);
        secondTv = view.findViewById(R.id.tv_second);
        secondTv.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                mListener.onCamera();
                dismiss();
            }
        });
    }

    private void setDialogAttributes() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // The width is the full default display width in pixels, and BOTTOM gravity anchors the
        // window to the bottom of the screen.
        lp.width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth();
        lp.windowAnimations = R.style.dialog_animation_style;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        // Window attributes are set here rather than in the constructor, so they take effect when
        // the dialog is first shown.
        super.onCreate(savedInstanceState);
        setDialogAttributes();
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, listener});
            return;
        }
        mListener = listener;
    }

    public void setSecondVisible(boolean visible) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, visible});
            return;
        }
        // The divider and the row always switch together. GONE, unlike INVISIBLE, frees their
        // space, so the dialog gets shorter.
        lineView.setVisibility(visible ? View.VISIBLE : View.GONE);
        secondTv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Each method runs on the click's thread before the dialog dismisses itself.
     */
    public interface OnDialogClickListener {
        void onAlbum();
        void onCamera();
        void onDismiss();
    }
}
