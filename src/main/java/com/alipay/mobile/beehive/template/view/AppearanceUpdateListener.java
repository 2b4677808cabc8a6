/*
 * Tells the view's loadingListener that the loading animation has appeared once the animated value
 * reaches 0.46, and marks the first appearance for statistics. setAntColor adds it once per view.
 */
package com.alipay.mobile.beehive.template.view;

import android.animation.ValueAnimator;

import com.alipay.android.phone.lottie.utils.LottieValueAnimator;
import com.alipay.mobile.antui.utils.AuiLogger;

/**
 * 加载出来更新回调
 *
 */
final class AppearanceUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AntLoadingView loadingView;

    AppearanceUpdateListener(AntLoadingView antLoadingView) {
        loadingView = antLoadingView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        try {
            Object object = animation.getAnimatedValue();
            // Falls back to the Lottie absolute value when the plain value is null; if both are
            // null, the value counts as 0.
            if(object == null && animation instanceof LottieValueAnimator) {
                object = ((LottieValueAnimator) animation).getAnimatedValueAbsolute();
            }
            //有值就用原生解析，没值就用lottie框架解析
            float currentValue = object == null ? 0 : (Float) object;
            // Each update at or above 0.46 repeats the call.
            if (currentValue >= 0.46 && loadingView.loadingListener != null) {
                //数据统计相关的
                loadingView.setFirstLoadingAppeared(true);
                loadingView.loadingListener.onLoadingAppeared();
            }
        } catch (Throwable e) {
            AuiLogger.error("BeeHive—AntLoadingView", "parse error :" + e);
        }
    }
}
