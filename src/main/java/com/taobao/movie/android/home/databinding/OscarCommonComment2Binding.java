/*
 * getRoot returns the static $ipChange handler's result as a plain View, with no narrower cast.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarCommonComment2Binding implements ViewBinding {
    private static transient IpChange $ipChange;
    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1835343254")) {
            return (View) ipChange.ipc$dispatch("1835343254", new Object[]{this});
        }
        // Without an accepting handler the method returns null, because nothing in this class
        // holds a view.
        return null;
    }
}
