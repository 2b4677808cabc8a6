/*
 * getRoot returns the static $ipChange handler's result as a LinearLayout when the key is
 * accepted, and null otherwise.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarCinemasScoreTagBlockBinding implements ViewBinding {
    private static transient IpChange $ipChange;
    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-918271312")) {
            return (LinearLayout) ipChange.ipc$dispatch("-918271312", new Object[]{this});
        }
        // There is no stored root to fall back to, so an unset handler or a rejected key yields
        // null.
        return null;
    }
}
