/*
 * A ViewBinding that has no fields besides the patch hook, so getRoot has no stored root and
 * depends on dispatch through $ipChange.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class FilmDetailAnchorTabLayoutItemBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // If the runtime accepts this key, the patched return value is cast to RelativeLayout; if
        // not, null comes back since no view was ever bound.
        return AndroidInstantRuntime.support(ipChange, "1390473214") ? (RelativeLayout) ipChange.ipc$dispatch("1390473214", new Object[]{this}) : null;
    }
}
