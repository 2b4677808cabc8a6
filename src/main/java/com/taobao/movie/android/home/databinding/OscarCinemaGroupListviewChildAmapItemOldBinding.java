/*
 * getRoot returns the static $ipChange handler's result as a RelativeLayout when that handler is
 * present and accepts the key.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarCinemaGroupListviewChildAmapItemOldBinding implements ViewBinding {
    private static transient IpChange $ipChange;
    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "592675536")) {
            return (RelativeLayout) ipChange.ipc$dispatch("592675536", new Object[]{this});
        }
        // Without an accepting handler the method returns null, because this binding keeps no root
        // view field.
        return null;
    }
}
