/*
 * Shows a titleless dialog listing item titles. renderData stores the titles and two listeners,
 * and onCreate inflates one row per title, tagging each row with its index. A click on a row
 * passes that index to the click listener, a click on the cancel item calls the cancel listener,
 * and either click dismisses the dialog. onCreate builds the rows, so renderData has to run before
 * the dialog is first shown.
 */
package com.taobao.movie.android.commonui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

import java.util.ArrayList;

import com.taobao.movie.android.utils.CollectionUtils;

/**
 * 选项列表弹窗，点击选项或取消后关闭
 */
public class MidActionSheetDialog extends Dialog implements android.view.View.OnClickListener{

    /**
     * Set by renderData; when null or empty, onCreate adds no rows.
     */
    private ArrayList<String> items;
    private OnClickListener clickListener;
    /**
     * Both listener fields use the nested interfaces below; touching outside or pressing back
     * cancels the Dialog without calling them.
     */
    private OnCancelListener cancelListener;

    public MidActionSheetDialog(Context context) {
        super(context,R.style.ticket_tip_dialog);
        init(context);
    }

    public MidActionSheetDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    /**
     * This cancel listener is the platform DialogInterface one handed to Dialog, unrelated to the
     * cancelListener field.
     */
    protected MidActionSheetDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, context});
        }
    }


    @Override
    public void onClick(View v) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, v});
            return;
        }
        // The two ids are checked separately, and dismiss runs after any click, including one from
        // a view matching neither id.
        if (v.getId() == R.id.action_sheet_cancel_item) {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        }

        if (v.getId() == R.id.action_sheet_item) {
            // The tag is the row index set in onCreate.
            if (clickListener != null && v.getTag() != null && v.getTag() instanceof Integer) {
                clickListener.onClick((Integer) v.getTag());
            }
        }

        dismiss();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, savedInstanceState});
            return;
        }
        // requestWindowFeature has to precede setContentView, so it runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.mid_action_sheet_layout);
        findViewById(R.id.action_sheet_cancel_item).setOnClickListener(this);
        LinearLayout containLayout = findViewById(R.id.action_sheet_container);
        // Clears any children of the container before adding one row per title.
        containLayout.removeAllViews();
        if (!CollectionUtils.isEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                ViewGroup itemT = (ViewGroup) (LayoutInflater.from(getContext()).inflate(R.layout.mid_action_sheet_item_layout,containLayout, false));
                // This index tag is what onClick reports to the click listener.
                itemT.setTag(i);
                itemT.setOnClickListener(this);

                TextView nameT = itemT.findViewById(R.id.text);
                nameT.setText(items.get(i));
                containLayout.addView(itemT);
            }
        }
    }

    public interface OnClickListener {
        void onClick(int i);
    }

    public interface OnCancelListener {
        void onCancel();
    }

    private static transient ISurgeon $surgeonFlag;

    /**
     * Only stores references; the rows are built in onCreate, so calls after the dialog was first
     * created do not change the shown items.
     */
    public void renderData(ArrayList<String> titles, OnClickListener clickListener, OnCancelListener cancelListener) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, titles, clickListener, cancelListener});
            return;
        }
        this.cancelListener = cancelListener;
        this.clickListener = clickListener;
        this.items = titles;
    }
}
