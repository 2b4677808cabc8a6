/*
 * A ViewBinding whose declared root type is the project's TrackerFrameLayout2; because the class
 * holds no views, that root can only come from the $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.order.ui.widget.TrackerFrameLayout2;

public final class ExchangeTicketPopupWindowLayoutBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // The object from ipc$dispatch must be a TrackerFrameLayout2 or the cast throws; with no
        // supported patch for this key, the method returns null.
        return AndroidInstantRuntime.support(ipChange, "-384974586") ? (TrackerFrameLayout2) ipChange.ipc$dispatch("-384974586", new Object[]{this}) : null;
    }
}
