// Stand-in for the mini-app container (lite processes): no lite process runs here.
// The activity slots of lite processes (none is declared here).
package com.alipay.mobile.liteprocess;

import android.app.Activity;

public class LiteProcessActivity extends Activity {
    public static final Class[] ACTIVITY_CLASSES = new Class[0];
}
