/*
 * Activity that shows the scan portal layout, fills in a scan SDK configuration and initializes
 * the SDK on creation, then shows the text returned by a launched scan screen as a short toast.
 */
package com.taobao.movie.android.common.scan.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;

import unnamed.ScanSdk;
import unnamed.ScanSdkConfig;

public class MainScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_portal);

        // All config fields are set before ScanSdk.init receives the object, so the SDK starts
        // with this key, a null debug key and the enabled flag on.
        ScanSdkConfig config = new ScanSdkConfig();
        config.appKey = "YOUR_APP_KEY";
        config.debugKey = null;
        config.enabled = true;

        // init scan sdk
        ScanSdk.init(config);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 0 with RESULT_OK is handled; cancelled results, other request codes
        // and a null intent are ignored. If the extra is absent, getStringExtra returns null.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (data != null) {
                String res = data.getStringExtra("scan_result_text");
                Toast.makeText(this, res, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
