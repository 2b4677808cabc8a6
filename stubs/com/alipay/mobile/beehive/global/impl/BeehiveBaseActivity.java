// Stand-in for the Beehive component library's base activity (com.alipay.mobile.beehive.global.impl): a plain
// Activity that can show a toast; a page names its tracking id and object (no tracker reads them here).
package com.alipay.mobile.beehive.global.impl;

import android.app.Activity;
import android.widget.Toast;

public class BeehiveBaseActivity extends Activity {
    public void toast(String text, int duration) {
        Toast.makeText(this, text, duration).show();
    }

    protected String getSpmID() {
        return null;
    }

    protected Object getSpmObject() {
        return null;
    }
}
