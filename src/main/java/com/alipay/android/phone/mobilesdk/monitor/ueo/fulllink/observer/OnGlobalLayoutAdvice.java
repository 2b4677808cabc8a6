/*
 * Waits for the first global layout of a screen's view tree, then posts an OnGlobalLayoutRunnable
 * to the work handler with the app ID, class simple name and layout time. For the fragment
 * onViewCreated hook, the view comes from the fragment and the app ID from its
 * FragmentApplication. For any other method name, the target must be a BaseFragmentActivity or
 * BaseActivity, which supplies its app track ID and decor view. The listener removes itself on its
 * first callback when its observer is still alive.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.observer;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;

import com.alipay.android.phone.mobilesdk.apm.util.HandlerFactory;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable.OnGlobalLayoutRunnable;
import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.fragment.BaseFragment;
import com.alipay.mobile.framework.app.fragment.FragmentApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

public class OnGlobalLayoutAdvice implements Advice{
    @Override
    public void onCallBefore(String methodName, Object o, Object[] objects) {

    }

    @Override
    public Pair<Boolean, Object> onCallAround(String methodName, Object o, Object[] objects) {
        return null;
    }

    @Override
    public void onCallAfter(String methodName, Object o, Object[] objects) {

    }

    @Override
    public void onExecutionBefore(String methodName, Object o, Object[] objects) {

    }

    @Override
    public Pair<Boolean, Object> onExecutionAround(String methodName, Object o, Object[] objects) {
        return null;
    }

    @Override
    public void onExecutionAfter(String methodName, Object target, Object[] args) {
        try {
            View view = null;
            String appId = null;
            String name = null;
            if ("void com.alipay.mobile.framework.app.fragment.BaseFragment.onViewCreated(View, Bundle)".equals(methodName)) {
                // The fragment path needs a FragmentApplication with a non-empty app ID and a
                // non-null view. Otherwise view stays null and nothing is registered.
                if (target instanceof BaseFragment) {
                    BaseFragment fragment = (BaseFragment) target;
                    FragmentApplication fragmentApplication = fragment.getFragmentApplication();
                    if (fragmentApplication != null) {
                        appId = fragmentApplication.getAppId();
                        if (!TextUtils.isEmpty(appId)) {
                            view = fragment.getView();
                            if (view != null) {
                                name = fragment.getClass().getSimpleName();
                            }
                        }
                    }
                }
            } else {
                Activity activity = null;
                // A target of neither activity type leaves activity null, so no listener is added.
                if (target instanceof BaseFragmentActivity) {
                    activity = (BaseFragmentActivity) target;
                    appId = ((BaseFragmentActivity) activity).getAppTrackId();
                    name = activity.getClass().getSimpleName();
                } else if (target instanceof BaseActivity) {
                    activity = (BaseActivity) target;
                    appId = ((BaseActivity) activity).getAppTrackId();
                    name = activity.getClass().getSimpleName();
                }
                if (activity != null && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(name)) {
                    // peekDecorView returns null while the decor view is not yet created, and then
                    // no listener is registered.
                    view = activity.getWindow().peekDecorView();
                }
            }
            if ( view != null) {
                ViewTreeObserver observer = view.getViewTreeObserver();
                // A dead observer cannot accept listeners, so registering is skipped rather than
                // letting addOnGlobalLayoutListener throw.
                if (observer.isAlive()) {
                    // Final copies so the anonymous listener can capture the values found above.
                    final String finalAppId = appId;
                    final String finalName = name;
                    final View finalView = view;
                    observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public final void onGlobalLayout() {
                            // The observer is fetched again from the view because the one used at
                            // registration may no longer be alive. Removing through a dead
                            // observer would throw, hence the isAlive check.
                            ViewTreeObserver currObserver = finalView.getViewTreeObserver();
                            if (currObserver.isAlive()) {
                                currObserver.removeOnGlobalLayoutListener(this);
                            }
                            // The time is read inside the layout callback, so it marks when layout
                            // happened, not when the work thread runs the task.
                            long currRealtime = SystemClock.elapsedRealtime();
                            Runnable task = new OnGlobalLayoutRunnable(finalAppId, finalName, currRealtime);
                            HandlerFactory.getInstance().getWorkHandler().post(task);
                        }
                    });
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("UeoFullLink", e);
        }
    }
}
