/*
 * Shows a banner with the special happy-coin text and slides it into place from above the first
 * time it is attached to a window. setHappyCoinDialogVo hides the whole view when the text is null
 * or empty and otherwise shows it. onAttachedToWindow starts a translationY animation from −105dp
 * to 0 using CoinInterpolator. The animator field doubles as the "already played" flag, so
 * re-attaching does not replay it.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.movie.android.integration.order.model.HappyCoinDialogVo;
import com.taobao.movie.android.trade.R;

import unnamed.CoinInterpolator;
import unnamed.DensityUtil4;

public class HappyCoinTopView extends FrameLayout {

    /**
     * Duration in milliseconds, as ObjectAnimator.setDuration expects.
     */
    private static final int DEFAULT_DURATION = 800;
    private ObjectAnimator objectAnimator;


    public HappyCoinTopView(@NonNull Context context) {
        this(context, null);
    }

    public HappyCoinTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HappyCoinTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.order_result_happy_coin_top, this, true);
        // The text field is assigned here, so the setter depends on the constructors having run
        // init.
        textView = findViewById(R.id.order_result_dialog_top_msg);
    }

    private TextView textView;

    private void startAnimate() {
        objectAnimator = ObjectAnimator.ofFloat(this, "translationY",
                -DensityUtil4.dp2px(105.0F), 0);
        objectAnimator.setDuration(DEFAULT_DURATION);
        objectAnimator.setInterpolator(new CoinInterpolator(0.4F));
        objectAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only the first attach animates, because the animator stays non-null once created.
        if (objectAnimator == null) {
            startAnimate();
        }
    }

    public void setHappyCoinDialogVo(HappyCoinDialogVo source) {
        if (source == null || TextUtils.isEmpty(source.happycoin_special)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        textView.setText(source.happycoin_special);
    }

}
