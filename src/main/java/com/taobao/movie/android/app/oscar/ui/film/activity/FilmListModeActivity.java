/*
 * Hosts FilmListModeFragment directly in the window's root content view. The title bar is given a
 * null custom title, and the fragment is added only on first creation. Both methods first check
 * InstrumentAPI.support and, when their key is supported, hand the call to surgeon$dispatch
 * instead.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.os.Bundle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmListModeFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;

public class FilmListModeActivity extends BaseActivity {
    private static transient ISurgeon $surgeonFlag;
    FilmListModeFragment fragment;

    @Override
    public void initTitleBar(MTitleBar mTitleBar) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            mTitleBar.setCustomTitle(null);
        } else {
            surgeon.surgeon$dispatch("2", new Object[]{this, mTitleBar});
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        if (bundle == null) {
            this.fragment = new FilmListModeFragment();
            // Uses commit() rather than commitAllowingStateLoss(). When bundle is non-null, the
            // fragment manager restores the fragment, but this field stays null.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, this.fragment).commit();
        }
    }
}
