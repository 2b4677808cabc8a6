/*
 * Shows a centered warning bar that inflates its layout into itself and keeps the message view and
 * the right-hand button. It forwards text, click, timer and timeout settings to those two views.
 * Every public method uses the two views found in init, which each constructor calls after super.
 */
package com.taobao.movie.android.commonui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

public class WarningTipsView extends LinearLayout {
    /**
     * Checked first in each method: when InstrumentAPI.support accepts the method's id, the call
     * goes to surgeon$dispatch and the body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    private TimerTextView msgView;
    private MIconfontTextView rightBtn;

    public WarningTipsView(Context context) {
        super(context);
        init(context);
    }

    public WarningTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WarningTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WarningTipsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * 初始化警告文字显示的view
     */
    private void init(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context});
        } else {
            // Gravity信息,最小化view,在父view的中间。
            setGravity(Gravity.CENTER);
            setBackgroundColor(this.getResources().getColor(R.color.color_tpp_primary_bg));
            // 通过LayoutInflater的from方法能获取fromInflater实例
            LayoutInflater.from(context).inflate(R.layout.common_warning_tips, this, true);
            // The inflate above attaches to this view, so both ids are looked up among its own
            // children; a missing id leaves the field null.
            this.rightBtn = this.findViewById(R.id.tips_right_btn);
            this.msgView = this.findViewById(R.id.tips_text);
        }
    }

    public void setOnTimeoutListener(TimerTextView.OnTimeoutListener interval){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, interval});
        }else{
            // Passes the listener straight to the message view.
            msgView.setOnTimeoutListener(interval);
        }
    }

    public void setRightButton(CharSequence charSequence,View.OnClickListener onClickListener){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, charSequence, onClickListener});
        } else {
            // Also makes the button visible; nothing in this class hides it again.
            rightBtn.setText(charSequence);
            rightBtn.setOnClickListener(onClickListener);
            rightBtn.setVisibility(VISIBLE);
        }
    }

    public void setText(CharSequence charSequence){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, charSequence});
        }else{
            // Passes a null click listener, which removes any listener that an earlier
            // two-argument call set on the message.
            setText(charSequence,null);
        }
    }

    public void setTimerHint(int hintType){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, hintType});
        }else{
            msgView.setTimerHint(hintType);
        }
    }

    public void startTimer(long miliSaconds){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, miliSaconds});
        }else{
            // Forwards the millisecond value unchanged to the message view.
            msgView.startTimer(miliSaconds);
        }
    }

    /**
     * 設置文字
     */
    public void setText(CharSequence charSequence,View.OnClickListener onClickListener){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, charSequence, onClickListener});
        }else{
            // Both the text and the click listener go to the message view, not to the whole bar.
            msgView.setText(charSequence);
            msgView.setOnClickListener(onClickListener);
        }
    }

}
