/*
 * View binding whose only member reports the root view, which is taken from the dispatch target.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarCommonTagBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    @Override
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // When the key is supported the dispatched object must be a LinearLayout, or the cast
        // throws ClassCastException; otherwise the method returns null.
        return AndroidInstantRuntime.support(ipChange, "102478904")
                ? (LinearLayout) ipChange.ipc$dispatch("102478904", new Object[]{this}) : null;
    }

}
