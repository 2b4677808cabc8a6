/*
 * Base activity that shows one fragment. onCreate inflates a frame layout.
 * findOrCreateViewFragment then reuses any fragment already in R.id.contentFrame, or asks the
 * subclass's createFragment for a new one, and replaceFragmentInActivity commits it into that
 * frame. Subclasses only supply createFragment. Each non-abstract method first offers its call to
 * the static surgeon hook and skips its own body when the hook accepts it.
 */
package com.taobao.movie.android.app.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;

/**
 * 含有一个Fragment的Activity基类
 */

public abstract class BaseFragmentActivity extends BaseActivity {
    /**
     * Shared by all instances of this class. When InstrumentAPI.support accepts it for a method's
     * key, surgeon$dispatch does that method's work instead of the code below.
     */
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        // The content view is set first so the R.id.contentFrame container exists when the
        // fragment transaction runs.
        setContentView(R.layout.activity_frame);

        replaceFragmentInActivity(getSupportFragmentManager(),
                findOrCreateViewFragment(), R.id.contentFrame);
    }

    @NonNull
    protected abstract Fragment createFragment();

    private void replaceFragmentInActivity(@NonNull FragmentManager fragmentManager,
                                           @NonNull Fragment fragment,
                                           int frameId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, fragmentManager, fragment, frameId});
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(frameId, fragment);
        // commit() schedules the transaction to run later rather than executing it at once.
        transaction.commit();
    }

    @NonNull
    protected Fragment findOrCreateViewFragment() {
        Fragment fragment;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Fragment) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        fragment = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // After the activity is recreated, the fragment manager restores the earlier fragment into
        // contentFrame, so that fragment is reused instead of adding a second copy. createFragment
        // is called only when the frame is empty.
        return fragment != null ? fragment : createFragment();
    }
}
