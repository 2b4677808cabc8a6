/*
 * A horizontal layout that inflates an egg image and a label from a layout chosen by getLayoutId,
 * lets callers set the label text, and plays a short vertical shake on the image. Each constructor
 * runs initView, which asks getLayoutId for the layout resource, so a subclass changes the look
 * only by overriding that method. Apart from the constructors, each method first offers its call
 * to the hotpatch hook and skips its own body when the hook takes it.
 */
package com.taobao.movie.android.app.ui.filmdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

import unnamed.DensityUtil4;

public class EasterEggView extends LinearLayout {
    // Hotpatch hook: when set, calls are routed through it
    private static transient ISurgeon $surgeonFlag;
    /**
     * Target of shakeEgg; the inflated layout must contain it, since shakeEgg uses it without a
     * null check.
     */
    private View vEasterEgg;
    private TextView tvLabel;

    public EasterEggView(Context context) {
        super(context);
        initView(context);
    }

    public EasterEggView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EasterEggView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context});
            return;
        }
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        tvLabel = findViewById(R.id.tv_label);
        vEasterEgg = findViewById(R.id.iv_easter_egg);
        // With clipping off on both, the egg can still draw when shakeEgg moves it above this
        // layout's bounds.
        setClipChildren(false);
        setClipToPadding(false);
    }

    protected int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.view_easter_egg;
    }

    public void setDefaultLabel() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        setLabel(getResources().getString(R.string.easter_egg_default_label));
    }

    public void setLabel(String text) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, text});
            return;
        }
        // A layout without tv_label leaves this null, and the label call then does nothing.
        if (tvLabel != null) {
            tvLabel.setText(text);
        }
    }

    public void shakeEgg() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // Moves up by 1.5 dp. Each pass takes 70 ms, and 3 repeats in reverse mode give up, down,
        // up, down over 280 ms, ending back at rest.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -DensityUtil4.dp(1.5f));
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(70);
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);
        vEasterEgg.startAnimation(animation);
    }
}
