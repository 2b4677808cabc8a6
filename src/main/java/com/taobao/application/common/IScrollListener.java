/*
 * Callback contract for scroll monitoring: a start with its source type, per-frame costs in
 * nanoseconds, an end with a details string, and a notice that frame monitoring has stopped.
 */
package com.taobao.application.common;

import android.app.Activity;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IScrollListener {

    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @interface ScrollType {
    }

    /**
     * Values for the ScrollType-annotated parameter. The annotation is source-retained, so nothing
     * checks them at run time.
     */
    int SCROLL_TYPE_FINGER = 0x01;
    int SCROLL_TYPE_VIEW = 0x02;

    void onScrollStart(Activity activity, @ScrollType int scrollType);

    void onDoFrame(long frameCostNanos);

    void onScrollEnd(Activity activity, String details);

    void onStopMonitorDoFrame();

}
