/*
 * Fragment that shows a single solid colour. newInstance stores the colour int in the fragment's
 * arguments under "color". onCreateView inflates fragment_color, and onViewCreated paints
 * fl_container with the stored colour. Each method first hands the call to the instrumentation
 * hook when the hook supports that method's id.
 */
package com.taobao.movie.android.app.home.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.home.R;

import unnamed.BundleFactory2;
import unnamed.Logger4;

public class ColorFragment extends BaseFragment {
    private static transient ISurgeon $surgeonFlag;

    public static ColorFragment newInstance(@ColorInt int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ColorFragment) surgeon.surgeon$dispatch("1", new Object[]{i});
        }
        // The colour is kept in the arguments bundle, which the fragment manager restores when it
        // recreates the fragment.
        Bundle a2 = BundleFactory2.ofInt("color", i);
        ColorFragment colorFragment = new ColorFragment();
        colorFragment.setArguments(a2);
        return colorFragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View) surgeon.surgeon$dispatch("2", new Object[]{this, layoutInflater, viewGroup, bundle});
        }
        Logger4.error("llyy", "onCreateView ColorFragment");
        return layoutInflater.inflate(R.layout.fragment_color, viewGroup, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, view, bundle});
            return;
        }
        super.onViewCreated(view, bundle);
        // A fragment created without newInstance has no arguments and keeps the layout's own
        // background.
        if (getArguments() != null) {
            view.findViewById(R.id.fl_container).setBackgroundColor(getArguments().getInt("color"));
        }
    }
}
