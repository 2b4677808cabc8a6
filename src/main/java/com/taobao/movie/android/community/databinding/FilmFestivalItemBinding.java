/*
 * Returns a LinearLayout root from the static $surgeonFlag dispatcher when key "1" is supported,
 * else null; no child views are held.
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class FilmFestivalItemBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "1")) {
            // This binding is wrapped in a one-element array as the dispatch argument.
            return (LinearLayout) ipChange.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
