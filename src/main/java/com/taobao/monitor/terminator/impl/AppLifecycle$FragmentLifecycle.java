/*
 * Fragment lifecycle listener for an AndroidX FragmentManager. Every override first runs the base
 * callback, which does nothing by default, and then throws a NullPointerException, so the
 * exception goes back to whatever dispatches the event.
 */
package com.taobao.monitor.terminator.impl;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

/**
 * Each callback gets the dispatching FragmentManager and the fragment concerned. No callback keeps
 * either one.
 */
public class AppLifecycle$FragmentLifecycle extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        super.onFragmentActivityCreated(fm, f, savedInstanceState);
        // requireNonNull throws a NullPointerException on a null argument, so control leaves here
        // and the throw on the next line is not reached. The same holds in each callback below.
        Objects.requireNonNull(null);
        throw null;
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        super.onFragmentAttached(fm, f, context);
        Objects.requireNonNull(null);
        throw null;
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        super.onFragmentCreated(fm, f, savedInstanceState);
        Objects.requireNonNull(null);
        throw null;
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        super.onFragmentDestroyed(fm, f);
        Objects.requireNonNull(null);
        throw null;
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        super.onFragmentDetached(fm, f);
        Objects.requireNonNull(null);
        throw null;
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        super.onFragmentPaused(fm, f);
        Objects.requireNonNull(null);
        throw null;
    }

    /**
     * The pre-attach and pre-create callbacks arrive before the attached and created callbacks for
     * the same fragment.
     */
    @Override
    public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
        super.onFragmentPreAttached(fm, f, context);
        Objects.requireNonNull(null);
        throw null;
    }

    @Override
    public void onFragmentPreCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        super.onFragmentPreCreated(fm, f, savedInstanceState);
        Objects.requireNonNull(null);
        throw null;
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        super.onFragmentResumed(fm, f);
        Objects.requireNonNull(null);
        throw null;
    }

    /**
     * outState is the Bundle that the fragment's state is being saved into.
     */
    @Override
    public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
        super.onFragmentSaveInstanceState(fm, f, outState);
        Objects.requireNonNull(null);
        throw null;
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        super.onFragmentStarted(fm, f);
        Objects.requireNonNull(null);
        throw null;
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
        super.onFragmentStopped(fm, f);
        Objects.requireNonNull(null);
        throw null;
    }

    /**
     * v is the fragment's newly created root view.
     */
    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState);
        Objects.requireNonNull(null);
        throw null;
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        super.onFragmentViewDestroyed(fm, f);
        Objects.requireNonNull(null);
        throw null;
    }

}
