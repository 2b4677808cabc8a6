/*
 * Shows a short text tip in a popup that is displayed as a drop-down from an anchor view and lined
 * up with it by gravity. The constructor inflates the layout, finds the tip TextView, sizes the
 * window to wrap its content, makes it focusable and outside-touchable, and makes a tap on the
 * content zone dismiss it. Callers then style the tip with the setters and show it with showAt or
 * showWithGravity. Each method, and two steps of the constructor, can be taken over by the surgeon
 * flag, which skips the code it replaces.
 */
package com.taobao.movie.android.app.popdialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.widget.BasePopup;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.ResHelper;

public class SimpleTipPop extends BasePopup {
    private static transient ISurgeon $surgeonFlag;

    private TextView tipText;

    public SimpleTipPop(Context context) {
        super(context);
        setContentView(R.layout.normal_tip_pop_layout);
        // When key "1" is handled, tipText is never looked up, so every setter below skips its
        // work unless it is handled too.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
        } else if (mRootView != null) {
            tipText = mRootView.findViewById(R.id.normal_pop_tip_tv);
        }

        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mWindow.setOutsideTouchable(true);
        mWindow.setFocusable(true);
        ISurgeon surgeon1 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon1, "10")) {
            surgeon1.surgeon$dispatch("10", new Object[]{this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT});
        } else {
            mWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        mRootView.findViewById(R.id.contentzone).setOnClickListener(v -> dismiss());
    }

    /**
     * 设置背景
     */
    public void setTipBackground(int backgroundRes){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, backgroundRes});
            return;
        }
        // A resource id of 0 is treated as none and leaves the current background in place.
        if(tipText!=null && backgroundRes!=0){
            tipText.setBackground(ResHelper.getDrawable(backgroundRes));
        }
    }

    /**
     * 设置文本
     */
    public void setTipText(String text){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, text});
            return;
        }
        // Null or empty text leaves whatever text the view already shows.
        if(tipText!=null && !TextUtils.isEmpty(text)){
            tipText.setText(text);
        }
    }

    /**
     * 设置大小
     */
    public void setTipSize(int width,int height){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, width, height});
            return;
        }
        if(tipText!=null){
            // The width and height go into the layout params as they are, so either pixel sizes or
            // constants such as WRAP_CONTENT work.
            ViewGroup.LayoutParams params = tipText.getLayoutParams();
            params.height = height;
            params.width = width;
            tipText.setLayoutParams(params);
        }
    }

    public void showAt(View anchorview,int gravity,int yoffset){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, anchorview, gravity, yoffset});
            return;
        }
        // showAt never adds a horizontal shift; only the gravity alignment and yoffset move the
        // tip.
        showWithGravity(anchorview, gravity, 0, yoffset);
    }

    @Override
    public void dismiss() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        super.dismiss();
    }

    public void showWithGravity(View anchorView, int gravity, int xoffet, int yoffset) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, anchorView, gravity, xoffet, yoffset});
            return;
        }
        // If either the root or the anchor is null, the offset stays 0 and only xoffet shifts the
        // tip.
        int offsetXforGravity = 0;
        if (null != mRootView && null != anchorView) {
            // Measuring with 0 specs (UNSPECIFIED, size 0) lets the root report the width it wants
            // before it is shown.
            mRootView.measure(0, 0);

            int width = mRootView.getMeasuredWidth();
            // getWidth is 0 until the anchor has been laid out. With a root width of 200, that
            // gives -200 for RIGHT and -100 for the centred case.
            int anchorViewWidth = anchorView.getWidth();
            // Only exact LEFT or RIGHT match, and START, END or combined flags are centred. For
            // example, with root 200 and anchor 80, LEFT gives 0, RIGHT gives -120 and anything
            // else gives -60.
            if (gravity == Gravity.LEFT) {
                offsetXforGravity = 0;
            } else if (gravity == Gravity.RIGHT) {
                offsetXforGravity = anchorViewWidth - width;
            } else {
                offsetXforGravity = (anchorViewWidth - width) / 2;
            }
        }

        if (null != getWindow()) {
            // The gravity offset and xoffet add up. For example, RIGHT with root 200, anchor 80
            // and xoffet 10 gives an x offset of -110.
            getWindow().showAsDropDown(anchorView, offsetXforGravity + xoffet, yoffset);
        }
    }
}
