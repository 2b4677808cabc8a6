/*
 * Fragment module that binds an Appbar once the fragment's view exists and forwards title changes
 * to it. onViewCreated looks up the view id from getViewId, stores the result in titleBar and
 * calls onInit only when it was found. Until then, or when no such view exists, getAppbar returns
 * null and setTitle does nothing.
 */
package com.taobao.movie.android.commonui.component;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.arch.FragmentModule;
import com.taobao.movie.android.commonui.widget.Appbar;

public abstract class AppbarBaseModule<Fragment extends BaseFragment> extends FragmentModule<Fragment> implements AppbarModule {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Null until onViewCreated finds the view, and stays null if the id matches nothing.
     */
    protected Appbar titleBar;

    public AppbarBaseModule(@NonNull Fragment fragment) {
        super(fragment);
    }

    @Override // com.taobao.movie.android.commonui.component.AppbarModule
    @Nullable
    public Appbar getAppbar() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "3") ? this.titleBar : (Appbar) surgeon.surgeon$dispatch("3", new Object[]{this});
    }

    /**
     * Id of the Appbar inside the fragment's view, used once in onViewCreated.
     */
    public abstract int getViewId();

    public abstract void onInit();

    @Override
    public void onViewCreated() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        Appbar appbar = findViewById(getViewId());
        this.titleBar = appbar;
        if (appbar == null) {
            return;
        }
        // Reached only with a non-null titleBar, so subclasses can use it in onInit without
        // checking.
        onInit();
    }

    @Override // com.taobao.movie.android.commonui.component.AppbarModule
    public void setTitle(CharSequence charSequence) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, charSequence});
            return;
        }
        Appbar appbar = this.titleBar;
        if (appbar == null) {
            // Titles set before the Appbar is bound, or without one, are dropped, not kept for
            // later.
            return;
        }
        appbar.setTitle(charSequence);
    }
}
