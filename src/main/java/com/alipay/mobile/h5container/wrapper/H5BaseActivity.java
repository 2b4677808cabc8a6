package com.alipay.mobile.h5container.wrapper;

import android.support.v4.app.FragmentActivity;

/**
 * Wrapper for android.support.v4.app.FragmentActivity.
 */
public class H5BaseActivity extends FragmentActivity {
    
}
