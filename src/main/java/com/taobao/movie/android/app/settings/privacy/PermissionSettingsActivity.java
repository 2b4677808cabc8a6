/*
 * Activity that hosts PermissionSettingsFragment through BaseFragmentActivity, with its status bar
 * set transparent and dark via ImmersionStatusBar.
 */
package com.taobao.movie.android.app.settings.privacy;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.settings.BaseFragmentActivity;

import unnamed.ImmersionStatusBar;

public class PermissionSettingsActivity extends BaseFragmentActivity {
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        // The status bar is configured before super.onCreate, so the window is set up before the
        // base class sets the content view and adds the fragment.
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    protected Fragment createFragment() {
        ISurgeon surgeon = $surgeonFlag;
        // The base class calls this only when contentFrame holds no fragment yet, so each call
        // returns a new PermissionSettingsFragment.
        return (Fragment) (InstrumentAPI.support(surgeon, "2") ? surgeon.surgeon$dispatch("2", new Object[]{this}) : new PermissionSettingsFragment());
    }
}
