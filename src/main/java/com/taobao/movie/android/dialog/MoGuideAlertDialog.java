/*
 * Guide-style dialog built on MoAlertDialog. It darkens and centres the window, replaces the title
 * with an inflated layout holding a close button and description text, and gives every body item
 * the same padding. onCreatTitleView must run before onBindTitleView, because binding writes to
 * mTitleDes, which that inflation sets. Each override first offers the call to the instrumentation
 * flag under its own key and skips its body when the flag handles it.
 */
package com.taobao.movie.android.dialog;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

import unnamed.DensityUtil4;
import unnamed.ResourceUtils;

/**
 * 自定义的引导弹框
 */
public class MoGuideAlertDialog extends MoAlertDialog {

    private static transient ISurgeon $surgeonFlag;

    private View mTitleCloseBtn;//关闭按钮
    private TextView mTitleDes;//标题描述

    /**
     * Body item insets from DensityUtil4.dp2px: horizontal from 20, vertical from 12, computed
     * when the dialog object is created.
     */
    private int paddingH = DensityUtil4.dp2px(20);
    private int paddingV = DensityUtil4.dp2px(12);

    @Override
    public void onContentViewCreated() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        super.onContentViewCreated();
        // #E0000000 is black with alpha 0xE0 (224 of 255), so the backdrop is a mostly opaque dark
        // layer behind the centred dialog.
        setSelfWindowStyle(Color.parseColor("#E0000000"),Gravity.CENTER,0f);
        // The dialog style is applied after the base class setup has run.
        setDialogStyle(null,0f, ResourceUtils.getColor(R.color.tpp_primary_red));
    }

    @Override
    public View onCreatTitleView(LayoutInflater inflater, LinearLayout parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (View) surgeon.surgeon$dispatch("4", new Object[]{this, inflater, parent});
        }
        View rootView = inflater.inflate(R.layout.guide_dialog_title_layout,parent,false);
        mTitleCloseBtn = rootView.findViewById(R.id.guid_dialog_title_close_btn);
        mTitleDes = rootView.findViewById(R.id.guid_dialog_title_des_tv);
        // The close button dismisses the dialog through dismissDialog, which ignores the clicked
        // view.
        mTitleCloseBtn.setOnClickListener(this::dismissDialog);
        return rootView;
    }

    @Override
    public View onCreatHeadTopView(LayoutInflater inflater, LinearLayout parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View) surgeon.surgeon$dispatch("2", new Object[]{this, inflater, parent});
        }
        return super.onCreatHeadTopView(inflater, parent);
    }

    @Override
    public void onBindTitleView(View titleView, String titleStr) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, titleView, titleStr});
            return;
        }
        // A null or empty title hides the whole title view; otherwise the text goes into
        // mTitleDes, not into titleView itself.
        if (TextUtils.isEmpty(titleStr))
        {
            titleView.setVisibility(View.GONE);
        }else {
            titleView.setVisibility(View.VISIBLE);
            mTitleDes.setText(titleStr);
        }
    }

    private void dismissDialog(View v){
        dismiss();
    }

    @Override
    protected void onSetBodyItemOffset(Rect outRect, View view, int index, int lineCount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, outRect, view, index, lineCount});
            return;
        }
        if (outRect == null)
        {
            return;
        }
        // Every item gets the same inset whatever its index or lineCount; a null rect is ignored.
        outRect.set(paddingH,paddingV,paddingH,paddingV);
    }

}
