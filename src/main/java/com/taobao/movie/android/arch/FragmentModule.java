/*
 * A lifecycle-aware helper bound to one BaseFragment. The constructor registers it as an observer
 * of the fragment's lifecycle. postData delivers a value to onReceiveData at once when the
 * fragment is at least STARTED, and otherwise holds it until onStart. The other methods read the
 * fragment's views, context, arguments and activity, and look up sibling modules by class through
 * the fragment. Every method apart from the constructor first checks InstrumentAPI.support with a
 * string key and, if it answers true, hands the call to surgeon$dispatch.
 */
package com.taobao.movie.android.arch;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseFragment;

import unnamed.NullChecks;

public abstract class FragmentModule<Fragment extends BaseFragment> implements DefaultLifecycleObserver, Module, BaseFragment.ExtLifecycle {
    private static transient ISurgeon $surgeonFlag;
    public Fragment fragment;
    /**
     * Set when postData arrives before STARTED; onStart clears it before delivering the stored
     * value.
     */
    protected boolean needSetup;
    /**
     * Only the latest value posted before start is kept, so earlier ones are overwritten and never
     * delivered.
     */
    protected Object data;

    public FragmentModule(@NonNull Fragment fragment) {
        this.fragment = fragment;
        // If the fragment is already started, the lifecycle replays onStart to this observer right
        // away, which delivers any pending data.
        fragment.getLifecycle().addObserver(this);
    }

    @Nullable
    public final <T extends View> T findViewById(@IdRes int id) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (T) surgeon.surgeon$dispatch("6", new Object[]{this, id});
        }
        if (id == View.NO_ID) {
            return null;
        }
        View view = fragment.getView();
        if (view != null) {
            return view.findViewById(id);
        }
        return null;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, owner});
            return;
        }
        // needSetup is cleared before delivery, so a later stop and start does not deliver the
        // same value again. For example, a value posted while CREATED is delivered on the first
        // onStart only. A null stored by postData is never delivered, because of the data != null
        // test.
        if (needSetup && data != null) {
            needSetup = false;
            onReceiveData(data);
        }
    }

    public void postData(@NonNull Object data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, data});
            return;
        }
        // isAtLeast also holds at RESUMED, so posts in either state go straight to onReceiveData.
        if (fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            onReceiveData(NullChecks.requireNonNull(data, "post data is null"));
        } else {
            this.data = data;
            needSetup = true;
        }
    }

    /**
     * Subclasses override this to receive posted data, called from postData or from onStart.
     */
    public void onReceiveData(@NonNull Object data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, data});
        }
    }

    @NonNull
    public Fragment getFragment() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Fragment) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return fragment;
    }

    @Nullable
    public <Activity extends FragmentActivity> Activity getActivity() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (Activity) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        // The cast is unchecked, so asking for the wrong activity type fails only where the result
        // is used as that type.
        return (Activity) fragment.getActivity();
    }

    @Nullable
    public Context getContext() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Context) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return fragment.getContext();
    }

    @Nullable
    public Bundle getBundle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Bundle) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        return fragment.getArguments();
    }

    @Nullable
    public <M extends Module> M getRealModule(Class<M> moduleClass) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (M) surgeon.surgeon$dispatch("9", new Object[]{this, moduleClass});
        }
        return (M) fragment.getRealModule(moduleClass);
    }

    @Nullable
    public <M> M getModule(Class<M> moduleClass) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (M) surgeon.surgeon$dispatch("10", new Object[]{this, moduleClass});
        }
        return fragment.getModule(moduleClass);
    }


    @Override
    public void onViewCreated() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        }
    }
}
