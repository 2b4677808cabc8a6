/*
 * Provides the ViewBinding root for this item: getRoot sends the call to the $ipChange hook's
 * ipc$dispatch and casts the result to FrameLayout when AndroidInstantRuntime.support accepts the
 * hook for that key.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ItemEmojiBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1084462144") ? (FrameLayout) ipChange.ipc$dispatch("1084462144", new Object[]{this}) : null;
    }
}
