/*
 * Gets the binding's root view from an IpChange handler held in a static field and casts its
 * result to LinearLayout; if the runtime reports no support, getRoot returns null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class TicketRemindCodeViewBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    @Override
    public View getRoot() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1394753052")) {
            // Passes this as the only argument, under the same key just checked.
            return (LinearLayout) ipChange.ipc$dispatch("1394753052", new Object[]{this});
        } else {
            return null;
        }
    }
}
