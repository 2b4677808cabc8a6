// Stand-in for the mini-app container (Nebula-X integration): the activity that relaunches a
// restored mini-app; nothing is relaunched here, it finishes at once.
package com.alipay.mobile.nebulax.integration.mpaas.activity;

import android.app.Activity;
import android.os.Bundle;

public class NebulaRestoreActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
