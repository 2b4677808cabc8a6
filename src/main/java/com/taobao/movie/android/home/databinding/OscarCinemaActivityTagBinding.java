/*
 * Implements ViewBinding with a getRoot that delegates entirely to an instant patch and otherwise
 * returns null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarCinemaActivityTagBinding implements ViewBinding {
    // Instant-patch hook; when set, calls are redirected to it.
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-250569501")) {
            // Forwards the call with this as the only argument, and the result must be a
            // LinearLayout or the cast throws ClassCastException.
            return (LinearLayout) change.ipc$dispatch("-250569501", new Object[]{this});
        }
        return null;
    }

}
