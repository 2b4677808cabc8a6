/*
 * Implements ViewBinding, and getRoot fetches a RelativeLayout root from the ISurgeon kept in the
 * static $surgeonFlag field.
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class AddQuestionTopSelectFilmLayoutBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Reading the static field into a local means the support check and the dispatch cannot
        // observe two different ISurgeon values.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (RelativeLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
