/*
 * Wraps a RatingBar, a row of tip labels and a shimmer layer, all inflated from one layout into a
 * vertical, centred LinearLayout. The view registers itself as the bar's change listener. Each
 * change is first forwarded to any outer listener. It then stops the shimmer, swaps the bar's
 * tiled progress drawable between a disabled and a normal look, and highlights the one tip label
 * that matches the current whole star. doAnimator starts a timed shimmer, which the delayed
 * handler task or the next rating change ends.
 */
package com.taobao.movie.android.commonui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.taobao.movie.android.bricks.R;

//顶部的上星动画自定义控件
public class TipsRatingBar extends LinearLayout implements RatingBar.OnRatingBarChangeListener {

    /**
     * 星星
     */
    private RatingBar ratingBar;
    /**
     * tips container
     */
    private LinearLayout tipsContainer;
    /**
     * 对外的监听事件
     */
    private RatingBar.OnRatingBarChangeListener outerListener;
    /**
     * 动画
     */
    private ShimmerFrameLayout shimmerFrameLayout;
    /**
     * 延时停止动画
     */
    private Handler stopHandler;

    public TipsRatingBar(Context context) {
        super(context);
        init(context);
    }

    public TipsRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TipsRatingBar(Context context, AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TipsRatingBar(Context context, AttributeSet attrs,
                         int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor runs this after super. The layout must supply rating_bar, tips_container
     * and shimmer. The closing background call picks the disabled drawable when the bar starts
     * below half a star.
     */
    private void init(Context context) {
        setGravity(android.view.Gravity.CENTER_HORIZONTAL | android.view.Gravity.CENTER_VERTICAL);
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.common_tips_ratingbar, this, true);
        //init component
        ratingBar = (RatingBar) findViewById(R.id.rating_bar);
        tipsContainer = findViewById(R.id.tips_container);
        shimmerFrameLayout = findViewById(R.id.shimmer);
        ratingBar.setOnRatingBarChangeListener(this);
        setRatingBarBackground();
    }

    /**
     * 开始动画
     */
    public void doAnimator() {
        // Each call builds a fresh alpha shimmer of 2000 ms, repeated twice, and replaces any
        // previous one.
        shimmerFrameLayout.setShimmer(new Shimmer.AlphaHighlightBuilder().setDuration(2000).setRepeatCount(2).build());
        shimmerFrameLayout.showShimmer(true);
        // The Handler binds to the calling thread's looper, so call this on the main thread. The
        // stop runs after 4000 ms whatever the repeat count; a later doAnimator() cancels it, but it
        // still fires once detached.
        if (stopHandler != null) {
            stopHandler.removeCallbacksAndMessages(null);
        }
        stopHandler = new Handler();
        stopHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopAnimator();
            }
        }, 4000);
    }

    /**
     * Returns the bar's float rating widened to a double.
     */
    public double getRating() {
        return ratingBar.getRating();
    }

    public void stopAnimator() {
        // Hiding the shimmer leaves the stars fully opaque once it ends.
        shimmerFrameLayout.hideShimmer();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The outer listener sees the raw value first. This includes a user value below half a
        // star, which is raised to 0.5 only afterwards.
        if (outerListener != null) {
            outerListener.onRatingChanged(ratingBar, rating, fromUser);
        }

        stopAnimator();
        //for min is 半颗星 or 1颗星，不能为0
        if (fromUser && rating * 2f < 1f) {
            ratingBar.setRating(0.5f);
            setRatingBarBackground();
            return;
        }

        //set color
        int ratingN = (int) (rating * 2f);
        setRatingBarBackground();
        TextView textView;
        // Every child of the tips container is cast to TextView, so only TextViews may sit there.
        // All of them are reset to the disabled colour before one is highlighted.
        for (int i = 0; i < tipsContainer.getChildCount(); i++) {
            textView = (TextView) tipsContainer.getChildAt(i);
            textView.setTextColor(getResources().getColor(R.color.color_tpp_primary_disable));
            if (ratingN >= 1) {
                int cellIndex = (ratingN - 1) / 2;
                if (cellIndex == i) {
                    textView.setTextColor(getResources().getColor(R.color.tpp_secondary_orange));
                }
            }
        }
    }

    public void setOnRatingBarChangeListener(RatingBar.OnRatingBarChangeListener listener) {
        this.outerListener = listener;
    }

    /**
     * A drawable set here lasts only until the next rating change, when setRatingBarBackground
     * replaces it with one of its two tiled drawables.
     */
    public void setProgressDrawable(Drawable d) {
        ratingBar.setProgressDrawable(d);
    }

    public void setRating(float rate) {
        ratingBar.setRating(rate);
    }

    /**
     * 设置背景
     */
    public void setRatingBarBackground() {
        if (ratingBar.getRating() < 0.5) {
            ratingBar.setProgressDrawableTiled(getResources()
                    .getDrawable(R.drawable.oscar_comment_rating_bar_disable_bg));
        } else {
            ratingBar.setProgressDrawableTiled(getResources().getDrawable
                    (R.drawable.oscar_comment_rating_bar_bg));
        }
    }

}
