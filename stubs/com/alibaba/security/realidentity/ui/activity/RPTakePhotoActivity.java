// Stand-in for the real-person identity verification SDK (no package registry serves it): no verification can run; nothing is sent.
package com.alibaba.security.realidentity.ui.activity;

import android.app.Activity;
import java.util.HashMap;

public class RPTakePhotoActivity extends Activity {
    /** The values handed to this page. */
    public HashMap<String, String> v = new HashMap<>();
}
