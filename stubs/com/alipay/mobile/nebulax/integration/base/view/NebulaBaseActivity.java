// Stand-in for the mini-app container (Nebula-X integration): the base of its app activities; it
// holds the shadow micro-app (mApp) the activity fills from the running app.
package com.alipay.mobile.nebulax.integration.base.view;

import android.support.v4.app.FragmentActivity;

import com.alipay.mobile.nebulax.integration.mpaas.main.NXShadowApplication;

public class NebulaBaseActivity extends FragmentActivity {
    protected NXShadowApplication mApp = new NXShadowApplication();

    /** No saved container session is kept here, so an activity is never a restored one. */
    protected boolean isRestore() {
        return false;
    }
}
