/*
 * Activity subclass with one public constant, STATE_HIDDEN, set to 0 in a static initializer.
 */
package com.network.diagnosis.toolchain;

import com.taobao.tao.BaseActivity;

public class ErrorViewActivity extends BaseActivity {
    public static final int STATE_HIDDEN;

    static {
        STATE_HIDDEN = 0;
    }
}
