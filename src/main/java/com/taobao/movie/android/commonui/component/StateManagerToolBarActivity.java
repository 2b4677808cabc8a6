/*
 * Activity base that installs a Toolbar as the support action bar and binds the MTitleBarView
 * inside it, replacing the inherited action bar setup. Without a patch hook, setupActionBar does
 * nothing and onCreateOptionsMenu returns false, so no options menu is shown.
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

public class StateManagerToolBarActivity extends StateManagerActivity {
    // hot-patch hook; when supported, calls are dispatched to it instead
    private static transient ISurgeon $surgeonFlag;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ISurgeon surgeon = $surgeonFlag;
        // Returning false tells Android not to display the menu.
        return InstrumentAPI.support(surgeon, "4") ? ((Boolean) surgeon.surgeon$dispatch("4", new Object[]{this, menu})).booleanValue() : false;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            super.onCreate(bundle);
        } else {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
        }
    }

    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            // A null toolbar is ignored, leaving mTitleBar and realMTitleBar unchanged.
            if (toolbar != null) {
                super.setSupportActionBar(toolbar);
                ActionBar supportActionBar = getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(false);
                    supportActionBar.setDisplayShowCustomEnabled(true);
                }
                // The toolbar must contain a view with id titlebar; otherwise findViewById gives
                // null and the next call fails.
                MTitleBarView mTitleBarView = toolbar.findViewById(R.id.titlebar);
                this.mTitleBar = mTitleBarView;
                mTitleBarView.setOnDoubleClickListener(this);
                initTitleBar(this.mTitleBar);
                // realMTitleBar is set only after initTitleBar has configured the bar.
                this.realMTitleBar = this.mTitleBar;
            }
        } else {
            surgeon.surgeon$dispatch("3", new Object[]{this, toolbar});
        }
    }

    @Override
    protected void setupActionBar() {
        ISurgeon surgeon = $surgeonFlag;
        // Empty unless patched, so the action bar is configured only through setSupportActionBar.
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        }
    }
}
