/*
 * Finds the Activity behind a Context or a View by unwrapping ContextWrapper layers until an
 * Activity is reached. Each method first reads the shared static $ipChange; when
 * AndroidInstantRuntime.support accepts it for that method's key, the call is handed to
 * ipc$dispatch and that result is returned instead.
 */
package com.taobao.movie.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class ContextUtil {
    private static transient IpChange $ipChange;

    /**
     * 获取Activity
     */
    @Nullable
    public static <T extends Activity> T findActivity(@NonNull Context context) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-621855889")) {
            return (T) ((Activity) ipChange.ipc$dispatch("-621855889", new Object[]{context}));
        } else {
            ObjectUtil.requireNonNullWithMessage(context, "context is null");
            // Returns the first Activity in the wrapper chain; a context that is not a
            // ContextWrapper ends the loop, giving null.
            while ((context instanceof ContextWrapper)) {
                if ((context instanceof Activity)) {
                    return (T) context;
                }

                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }

    /**
     * 找到View的宿主Activity
     */
    @Nullable
    public static <T extends Activity> T findActivityFromView(@NonNull View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "519376869")) {
            return (T) ((Activity) ipChange.ipc$dispatch("519376869", new Object[]{view}));
        } else {
            ObjectUtil.requireNonNull(view);
            Context context=ObjectUtil.requireNonNullWithMessage(view, "view is null").getContext();
            // Same unwrapping as findActivity, so a View whose context is a wrapper around its
            // Activity still resolves to it.
            while ((context instanceof ContextWrapper)) {
                if ((context instanceof Activity)) {
                    return (T) context;
                }

                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }
}
