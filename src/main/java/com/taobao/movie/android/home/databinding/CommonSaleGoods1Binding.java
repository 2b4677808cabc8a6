/*
 * View binding whose root is one RoundedTextView.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.widget.RoundedTextView;

public final class CommonSaleGoods1Binding implements ViewBinding {
    /**
     * Static, so it is shared by all instances. Transient, so Java serialization skips it.
     */
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // The dispatched value is cast to RoundedTextView once AndroidInstantRuntime.support
        // allows this key.
        return AndroidInstantRuntime.support(ipChange, "979916420") ? (RoundedTextView) ipChange.ipc$dispatch("979916420", new Object[]{this}) : null;
    }
}
