/*
 * A ViewBinding whose root view comes only from a static IpChange handler; getRoot forwards to it
 * when AndroidInstantRuntime accepts the method's key.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ComponentFilmVideoListMoreBinding implements ViewBinding {
    /**
     * One handler shared by every instance, read fresh on each call.
     */
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "647132966")) {
            return (LinearLayout) change.ipc$dispatch("647132966", new Object[]{this});
        }
        // Reached when no handler accepts the key.
        return null;
    }

}
