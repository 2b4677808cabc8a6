// Stand-in for the real-person identity verification SDK (no package registry serves it): no verification can run; nothing is sent.
package com.alibaba.security.realidentity.ui.activity;

import android.app.Activity;

public class RPWebViewActivity extends Activity {
}
