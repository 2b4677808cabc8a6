/*
 * A header view that inflates its layout as its only child, keeps references to a refresh area and
 * a rotating icon, and spins the icon while a loading flag is set. setRotateAnnimation records the
 * flag and then starts or ends the spin. The animator is built during construction and rebuilt on
 * start if it is null. Getters expose the two child views to callers.
 */
package com.taobao.movie.android.app.ui.article.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.taobao.movie.android.home.R;

import unnamed.ViewUtil;

public class HomeArticleDiscoverView extends FrameLayout {
    private View refreshZone;
    private View rotateIcon;
    /**
     * One full turn from 0 to 360 degrees per second, repeated without limit and with linear
     * timing, so the icon spins at a constant speed until it is ended.
     */
    private ObjectAnimator rotateAnimator;

    /**
     * Last flag passed to setRotateAnnimation; false until the first call.
     */
    private boolean loadingStatus;

    public HomeArticleDiscoverView(Context context) {
        super(context);
        initViews(context);
    }

    public HomeArticleDiscoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public HomeArticleDiscoverView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }


    private void initViews(Context context) {
        // Inflated with attachToRoot false and then added explicitly, so the layout root keeps its
        // own layout params and becomes this FrameLayout's single child.
        View view = LayoutInflater.from(context).inflate(getLayoutResId(), this, false);
        addView(view);

        rotateIcon = view.findViewById(R.id.rotate_icon);
        refreshZone = view.findViewById(R.id.refresh_zone);

        // Must run after rotateIcon is looked up, because the animator targets that view.
        setupAnimator(rotateIcon);
    }

    private int getLayoutResId() {
        return R.layout.oscar_homepage_article_title_layout;
    }


    private void setupAnimator(View view) {
        rotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0.0f, 360.0f);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
    }

    public void setRefreshZoneVisiable(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden refresh zone also gives up its space in the
        // layout.
        ViewUtil.setVisibility(refreshZone, visible ? VISIBLE : GONE);
    }

    /**
     * 开始旋转动画
     */
    private void startRotateAnimation() {
        if (rotateAnimator != null) {
            // The running check keeps a repeated start request from snapping the icon back to 0
            // degrees mid-spin.
            if (!rotateAnimator.isRunning())
                rotateAnimator.start();
        } else {
            // Recreates the animator against the current rotateIcon before starting it.
            setupAnimator(rotateIcon);
            rotateAnimator.start();
        }
    }

    /**
     * 停止旋转
     */
    private void stopRotateAnimation() {
        if (rotateAnimator != null)
            rotateAnimator.end();
    }

    public boolean getLoadingStatus() {
        return loadingStatus;
    }

    /**
     * loadingStatus 状态
     *
     * @param flag true-正在开启状态
     */
    public void setRotateAnnimation(boolean flag) {
        // The flag is stored before the animation changes, so getLoadingStatus reports the
        // requested state.
        loadingStatus = flag;
        if (loadingStatus) {
            startRotateAnimation();
        } else {
            stopRotateAnimation();
        }
    }


    public View getRefreshZone() {
        return refreshZone;
    }

    public View getRotateIcon() {
        return rotateIcon;
    }

}
