/*
 * Two-button exclusive choice between a want button and a done button, inflated into this
 * LinearLayout. A click on either button goes through onClick to setWantBtnChecked or
 * setDoneBtnChecked. Those methods swap the two backgrounds, update status and pass the checked
 * button's id to the OnCheckedChangeListener. Callers read the choice through getStatus or
 * isWantBtnCheck. Each method first lets the $surgeonFlag hook take the call when it supports that
 * method's index.
 */
package com.taobao.movie.android.app.ui.filmcomment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

public class CommentRadioGroup extends LinearLayout implements View.OnClickListener {

    /**
     * Called on every set call, even when the same button was already checked.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(CommentRadioGroup group, int checkedId);
    }

    private static transient ISurgeon $surgeonFlag;
    View wantBtn;
    View doneBtn;
    // 1: want button checked, 2: done button checked
    int status = 2;
    /**
     * Null until set. The initial setDoneBtnChecked in init runs inside the constructor, before
     * any listener can be attached, so no callback fires for the default.
     */
    OnCheckedChangeListener onCheckedChangeListener;

    public CommentRadioGroup(Context context) {
        super(context);
        init();
    }

    public CommentRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommentRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // Inflates into this view so the lookups below find this group's children. The layout must
        // hold both ids, or the listener calls that follow throw.
        LinearLayout.inflate(getContext(), R.layout.comment_radio_group , this);
        wantBtn = findViewById(R.id.want_radio_btn);
        doneBtn = findViewById(R.id.done_radio_btn);
        wantBtn.setOnClickListener(this);
        doneBtn.setOnClickListener(this);
        // Starts with done checked, matching the initial status of 2.
        setDoneBtnChecked();
    }

    public int getStatus(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Integer) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return status;
    }

    public boolean isWantBtnCheck(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        return status == 1;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, v});
            return;
        }
        // Any clicked view other than the want button counts as done. Only the two buttons
        // register this listener.
        if(v.getId() == R.id.want_radio_btn){
            setWantBtnChecked();
        }else{
            setDoneBtnChecked();
        }
    }

    public void setDoneBtnChecked() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Clicking done again still repaints and notifies; an unchanged state is not checked for.
        wantBtn.setBackgroundResource(R.drawable.comment_btn_uncheck);
        doneBtn.setBackgroundResource(R.drawable.comment_btn_check);
        status = 2;
        if(onCheckedChangeListener != null){
            onCheckedChangeListener.onCheckedChanged(CommentRadioGroup.this, R.id.done_radio_btn);
        }
    }

    public void setOnCheckedChangeListener(
            OnCheckedChangeListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, listener});
            return;
        }
        onCheckedChangeListener = listener;
    }

    /**
     * Mirrors setDoneBtnChecked, setting status 1 and reporting the want button's id.
     */
    public void setWantBtnChecked() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        wantBtn.setBackgroundResource(R.drawable.comment_btn_check);
        doneBtn.setBackgroundResource(R.drawable.comment_btn_uncheck);
        status = 1;
        if(onCheckedChangeListener != null){
            onCheckedChangeListener.onCheckedChanged(CommentRadioGroup.this, R.id.want_radio_btn);
        }
    }
}
