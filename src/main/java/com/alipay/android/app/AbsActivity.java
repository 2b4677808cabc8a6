package com.alipay.android.app;

import android.support.v4.app.FragmentActivity;

/** Base of the cashier's activities. */
public abstract class AbsActivity extends FragmentActivity {
}
