/*
 * Adds a HappyCoinDialogDouble view, a double-up button and two success texts to the base layout,
 * and loads a background image into image_bg. Pressing the button logs a click event and asks the
 * wheel container to run again. If the run starts, the button is disabled; when the wheel reports
 * its end, the button is hidden and, if the data has a happycoin_double value, the success texts
 * are shown. setContentData passes happycoin_double to the double view.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.VerticalWheelContain;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.integration.order.model.HappyCoinDialogVo;
import com.taobao.movie.android.trade.R;

import unnamed.EventTracker;
import unnamed.UtTracker;

/**
 * Large variant of the happy coin dialog content, with a double button
 */
public class HappyCoinDialogContentLarge extends HappyCoinDialogBaseContent {
    private static transient ISurgeon $surgeonFlag;
    /**
     * These are assigned in init, which runs from the base constructor. They have no initializers,
     * so those assignments survive.
     */
    private HappyCoinDialogDouble dialogDoubleView;
    private Button doubleButton;
    private TextView successView;
    private TextView successMsgView;

    @Override
    public int getContainId() {
        ISurgeon surgeon = $surgeonFlag;
        // Uses the same contain id as the other two variants; only the layout differs.
        return InstrumentAPI.support(surgeon, "3") ? ((Number) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue() : R.id.happy_coin_dialog_contain;
    }

    @Override
    public int getLayout() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "4") ? ((Number) surgeon.surgeon$dispatch("4", new Object[]{this})).intValue() : R.layout.order_result_happy_coin_dialog_content_large;
    }

    public HappyCoinDialogContentLarge(@NonNull Context context) {
        this(context, null);
    }

    public HappyCoinDialogContentLarge(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HappyCoinDialogContentLarge(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // super.init inflates the layout first, so the lookups below can find its views.
        super.init();
        dialogDoubleView = findViewById(R.id.happy_coin_dialog_double);
        doubleButton = findViewById(R.id.happy_coin_dialog_double_button);
        successView = findViewById(R.id.happy_coin_dialog_double_success);
        successMsgView = findViewById(R.id.happy_coin_dialog_double_success_msg);
        // Loads a background image from a fixed remote address into image_bg.
        CommonImageProloadUtil.loadBackground(findViewById(R.id.image_bg), "http://images.example/tfs/TB1ZpK1eRKw3KVjSZFOXXarDVXa-900-1245.png");
        doubleButton.setOnClickListener(new OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // The click is logged before the wheel is asked to run, so a press during the
                // automatic spin is tracked even though no new run starts.
                EventTracker.trackEvent(UtTracker.instance, "HappyCoinDoubleBtnClick", "member.dcoin");
                boolean b = happyCoinDialogContain.startAnimate(new VerticalWheelContain.AnimationEndListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void animationEnd() {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }
                        animationFinish();
                    }
                });
                // If the wheel was missing or already running, the button stays enabled, so the
                // user can press it again after the current spin.
                if (b) {
                    doubleButton.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void setContentData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        if (dialogDoubleView != null && happyCoinDialogVo != null) {
            // happycoin_double is passed even when it is null.
            dialogDoubleView.setHappyCoinDialogMo(happyCoinDialogVo.happycoin_double);
        }
    }

    /**
     * Reached only from the end callback of a button-triggered run, since the automatic spin
     * passes no listener.
     */
    private void animationFinish() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // The button is hidden whatever the data; the success texts appear only when
        // happycoin_double is set.
        doubleButton.setVisibility(View.GONE);
        if (happyCoinDialogVo != null && happyCoinDialogVo.happycoin_double != null){
            successView.setVisibility(View.VISIBLE);
            successMsgView.setVisibility(View.VISIBLE);
        }
    }
}
