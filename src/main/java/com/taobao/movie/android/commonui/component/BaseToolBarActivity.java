/*
 * Activity base that uses a Toolbar as the support action bar and drives an MTitleBarView inside
 * it as the title bar. setSupportActionBar turns off home-as-up, turns on custom views, finds the
 * view with id titlebar in the toolbar, makes this activity its double-click listener, hands it to
 * initTitleBar and stores it in both mTitleBar and realMTitleBar. setupActionBar is a no-op here
 * and onCreateOptionsMenu returns false, so no options menu is shown unless the surgeon handles
 * these calls.
 */
package com.taobao.movie.android.commonui.component;

import android.os.Bundle;
import android.view.Menu;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.widget.MTitleBarView;

public class BaseToolBarActivity extends BaseActivity {
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, toolbar});
        } else if (toolbar == null) {
        } else {
            super.setSupportActionBar(toolbar);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(false);
                supportActionBar.setDisplayShowCustomEnabled(true);
            }
            // The toolbar must contain a view with id titlebar, since the result is used below
            // without a null check.
            MTitleBarView mTitleBarView = toolbar.findViewById(R.id.titlebar);
            this.mTitleBar = mTitleBarView;
            mTitleBarView.setOnDoubleClickListener(this);
            initTitleBar(this.mTitleBar);
            // Both fields point to the same title bar instance after this call.
            this.realMTitleBar = this.mTitleBar;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ISurgeon surgeon = $surgeonFlag;
        // Returning false keeps the options menu from being displayed.
        return !InstrumentAPI.support(surgeon, "4") ? false : ((Boolean) surgeon.surgeon$dispatch("4", new Object[]{this, menu})).booleanValue();
    }

    @Override // com.taobao.movie.android.commonui.component.BaseActivity
    protected void setupActionBar() {
        ISurgeon surgeon = $surgeonFlag;
        // The inherited setupActionBar is skipped; the action bar is set up only through
        // setSupportActionBar.
        if (!InstrumentAPI.support(surgeon, "2")) {
            return;
        }
        surgeon.surgeon$dispatch("2", new Object[]{this});
    }
}
