// Stand-in for the Beehive component library's base fragment activity
// (com.alipay.mobile.beehive.global.impl): a plain support FragmentActivity; no page is tracked.
package com.alipay.mobile.beehive.global.impl;

import android.support.v4.app.FragmentActivity;

public class BeehiveBaseFragmentActivity extends FragmentActivity {
    protected Object getSpmObject() {
        return null;
    }

    protected String getSpmID() {
        return null;
    }
}
