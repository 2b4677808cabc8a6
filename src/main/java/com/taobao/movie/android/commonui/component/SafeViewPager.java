/*
 * A ViewPager whose swiping can be switched off, and which logs rather than throws two exceptions
 * the parent's touch interception can raise. One locked flag, set by setLocked or flipped by
 * toggleLock, is read on every touch; while it is true both touch handlers return false without
 * consulting the parent.
 */
package com.taobao.movie.android.commonui.component;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

public class SafeViewPager extends ViewPager {

    private final static String TAG = SafeViewPager.class.getSimpleName();

    /**
     * Starts false, so a new pager swipes normally until locked.
     */
    private boolean locked = false;

    public SafeViewPager(Context context) {
        super(context);
    }

    public SafeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        boolean result = false;
        if (!locked) {
            // If the parent throws either exception it is logged, and result stays false so the
            // gesture goes to children.
            try {
                result = super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e1) {
                LogCatLog.e(TAG, e1);
            } catch (ArrayIndexOutOfBoundsException e2) {
                LogCatLog.e(TAG, e2);
            }
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // While locked, returning false means the pager consumes no touch, so no page drag begins.
        return !locked ? super.onTouchEvent(ev) : false;
    }

    /**
     * 切换锁定状态
     */
    public void toggleLock() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Two calls in a row restore the previous state.
        locked = !locked;
    }

    /**
     * @param locked 是否锁定滚动
     */
    public void setLocked(boolean locked) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        this.locked = locked;
    }

    /**
     * @return 是否锁定滚动
     */
    public boolean isLocked() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return locked;
    }
}
