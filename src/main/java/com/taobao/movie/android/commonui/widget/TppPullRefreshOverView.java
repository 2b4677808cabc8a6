/*
 * Pull-to-refresh header built from three Lottie views inflated in init. onOpen enters the pull
 * state and shows the pull animation, and onScroll then scrubs it in proportion to the pull
 * distance beyond a 35dp threshold. onLoad leaves the pull state and plays the release animation
 * once; when that ends, the refresh animation is shown and started. onFinish hides the pull view.
 * Animations can be replaced from JSON strings, and parse failures are logged. Several callbacks
 * do nothing beyond the instrumentation hook check that every method starts with.
 */
package com.taobao.movie.android.commonui.widget;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

import unnamed.SimpleAnimatorListener;
import unnamed.Logger4;

public class TppPullRefreshOverView extends OverView {
    private static transient ISurgeon $surgeonFlag;
    private LottieAnimationView pullAnimationView;
    private LottieAnimationView refreshAnimationView;
    /**
     * True from onOpen until onLoad; outside that window onScroll does not move the pull
     * animation.
     */
    private boolean isPullStatues = false;
    private LottieAnimationView refreshStartAnimationView;
    private View refreshView;
    /**
     * Pixel value of 35dp; at density 3 this is 105 px.
     */
    private float triggerPullAnimationHeight;

    public TppPullRefreshOverView(Context context) {
        super(context);
    }

    public TppPullRefreshOverView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public TppPullRefreshOverView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Static accessor used by the anonymous listener in onLoad.
     */
    static LottieAnimationView getRefreshAnimationView(TppPullRefreshOverView tppPullRefreshOverView) {
        return tppPullRefreshOverView.refreshAnimationView;
    }

    static LottieAnimationView getRefreshStartAnimationView(TppPullRefreshOverView tppPullRefreshOverView) {
        return tppPullRefreshOverView.refreshStartAnimationView;
    }

    /**
     * Inflates the layout into this view and binds the three animation views. The other methods
     * dereference these fields, so init must run before any of them.
     */
    @Override // com.taobao.movie.android.commonui.widget.OverView
    public void init() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.tpp_pullrefresh_overview, this, true);
        LottieAnimationView lottieAnimationView = findViewById(R.id.pull_animation);
        this.pullAnimationView = lottieAnimationView;
        lottieAnimationView.setAnimation("community_pull_light.json");
        LottieAnimationView lottieAnimationView2 = findViewById(R.id.refresh_start_animation);
        this.refreshStartAnimationView = lottieAnimationView2;
        lottieAnimationView2.setAnimation("community_release_light.json");
        LottieAnimationView lottieAnimationView3 = findViewById(R.id.refresh_animation);
        this.refreshAnimationView = lottieAnimationView3;
        lottieAnimationView3.setAnimation("community_refresh_light.json");
        this.refreshView = findViewById(R.id.refresh_area);
        // 35dp of pull before the pull animation starts to advance
        this.triggerPullAnimationHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35.0f, getResources().getDisplayMetrics());
    }

    @Override // com.taobao.movie.android.commonui.widget.OverView
    public void onFinish() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            iSurgeon.surgeon$dispatch("12", new Object[]{this});
        } else {
            // Only the pull view is hidden; the refresh view keeps whatever visibility it had.
            this.pullAnimationView.setVisibility(View.GONE);
        }
    }

    @Override // com.taobao.movie.android.commonui.widget.OverView
    public void onFlingToSecond(int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this, Integer.valueOf(i)});
        }
    }

    @Override // com.taobao.movie.android.commonui.widget.OverView
    public void onLoad() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // Leaving the pull state stops later scroll events from moving the pull animation, and
        // resetting its progress means the next pull starts from the beginning.
        this.isPullStatues = false;
        this.pullAnimationView.setProgress(0.0f);
        // onLoad can run once per refresh, so old listeners are cleared to keep more than one from
        // starting the refresh animation when the release animation ends.
        this.refreshStartAnimationView.removeAllAnimatorListeners();
        this.refreshStartAnimationView.addAnimatorListener(new SimpleAnimatorListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override // unnamed.SimpleAnimatorListener, android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "1")) {
                    iSurgeon2.surgeon$dispatch("1", new Object[]{this, animator});
                    return;
                }
                // Once the release animation ends, the refresh animation takes its place, starting
                // 5% in, and the release view is hidden.
                TppPullRefreshOverView.getRefreshAnimationView(TppPullRefreshOverView.this).setVisibility(View.VISIBLE);
                TppPullRefreshOverView.getRefreshAnimationView(TppPullRefreshOverView.this).setProgress(0.05f);
                TppPullRefreshOverView.getRefreshAnimationView(TppPullRefreshOverView.this).playAnimation();
                TppPullRefreshOverView.getRefreshStartAnimationView(TppPullRefreshOverView.this).setVisibility(View.GONE);
            }
        });
        // The listener is attached before playAnimation so the end of this run is not missed.
        this.refreshStartAnimationView.setVisibility(View.VISIBLE);
        this.refreshStartAnimationView.setProgress(0.0f);
        this.refreshStartAnimationView.playAnimation();
        this.pullAnimationView.setVisibility(View.GONE);
    }

    @Override // com.taobao.movie.android.commonui.widget.OverView
    public void onOpen() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // Enables scrubbing and shows only the pull view, hiding both animations left over from a
        // previous refresh.
        this.isPullStatues = true;
        this.pullAnimationView.setVisibility(View.VISIBLE);
        this.refreshStartAnimationView.setVisibility(View.GONE);
        this.refreshAnimationView.setVisibility(View.GONE);
    }

    @Override // com.taobao.movie.android.commonui.widget.OverView
    public void onOver() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this});
        }
    }

    @Override // com.taobao.movie.android.commonui.widget.OverView
    protected void onScroll(int i, int i2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2)});
            return;
        }
        // Below the threshold the method returns, so the pull animation keeps its last progress.
        // Example with a threshold of 105 px: i = 205 and i2 = 305 give (205 - 105) / (305 - 105)
        // = 0.5.
        float f = this.triggerPullAnimationHeight;
        if (i < f) {
            return;
        }
        float f2 = (i - f) / (i2 - f);
        // Pulling past i2 is clamped so progress never exceeds 1.
        if (f2 > 1.0f) {
            f2 = 1.0f;
        }
        if (this.isPullStatues) {
            this.pullAnimationView.setProgress(f2);
            this.pullAnimationView.invalidate();
        }
    }

    @Override // com.taobao.movie.android.commonui.widget.OverView
    public void onSecond() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this});
        }
    }

    @Override // com.taobao.movie.android.commonui.widget.OverView
    public void onSecondTip() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            iSurgeon.surgeon$dispatch("13", new Object[]{this});
        }
    }

    @Override // com.taobao.movie.android.commonui.widget.OverView
    public void setPullAnimation(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{this, str});
            return;
        }
        // The cache key is the string form of the JSON's hashCode, so identical JSON maps to the
        // same key. A null string throws inside the try and is only logged.
        try {
            LottieAnimationView lottieAnimationView = this.pullAnimationView;
            lottieAnimationView.setAnimationFromJson(str, "" + str.hashCode());
        } catch (Exception e) {
            Logger4.e("TppPullRefreshOverView", e.toString());
        }
    }

    @Override // com.taobao.movie.android.commonui.widget.OverView
    public void setRefreshAnimation(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this, str});
            return;
        }
        // Same cache-key scheme as setPullAnimation, and a null string is likewise only logged.
        try {
            LottieAnimationView lottieAnimationView = this.refreshAnimationView;
            lottieAnimationView.setAnimationFromJson(str, "" + str.hashCode());
        } catch (Exception e) {
            Logger4.e("TppPullRefreshOverView", e.toString());
        }
    }

    @Override // com.taobao.movie.android.commonui.widget.OverView
    public void setRefreshImage(Bitmap bitmap) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            iSurgeon.surgeon$dispatch("10", new Object[]{this, bitmap});
            return;
        }
        // refreshView is null before init or when the layout has no refresh_area view; in that
        // case the bitmap is ignored.
        View view = this.refreshView;
        if (view != null) {
            ViewCompat.setBackground(view, new BitmapDrawable(getResources(), bitmap));
        }
    }

    /**
     * Apart from the hook check, the color is not applied anywhere.
     */
    @Override // com.taobao.movie.android.commonui.widget.OverView
    public void setRefreshTextColor(int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            iSurgeon.surgeon$dispatch("11", new Object[]{this, Integer.valueOf(i)});
        }
    }
}
