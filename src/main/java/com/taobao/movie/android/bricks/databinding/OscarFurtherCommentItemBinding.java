/*
 * Binding type that exposes no views. Its single method, getRoot, passes itself to the static
 * patch hook in $surgeonFlag when that hook supports its key, and casts the returned value to
 * LinearLayout.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class OscarFurtherCommentItemBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // An installed hotfix patch may take over this method.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
