/*
 * Serves getRoot for the user-nick widget layout only through the static IpChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class CommonWidgetUserNick2V2Binding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = CommonWidgetUserNick2V2Binding.$ipChange;
        // The dispatched result is cast to plain View, so any view type is accepted; when support
        // declines the key, the method falls through to null.
        if (AndroidInstantRuntime.support(change, "-669831111")) {
            return (View) change.ipc$dispatch("-669831111", new Object[]{this});
        }
        return null;
    }
}
