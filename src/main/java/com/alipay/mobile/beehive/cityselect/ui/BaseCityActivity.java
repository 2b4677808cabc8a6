/*
 * Base activity for the city picker screens that closes itself when Android recreates it from
 * saved state. onSaveInstanceState stamps every saved bundle, and onCreate checks that stamp, the
 * auto-finish option and a config switch before finishing.
 */
package com.alipay.mobile.beehive.cityselect.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.ariver.integration.RVInitializer;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alipay.mobile.beehive.global.impl.BeehiveBaseFragmentActivity;

public class BaseCityActivity extends BeehiveBaseFragmentActivity {

    public static final String RESTORE_FLAG = "RESTORE_FLAG";
    public static final String RESTORE_AUTO_FINISH = "RESTORE_AUTO_FINISH";
    public static final String RESTORE_PARAMS = "RESTORE_PARAMS";

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Set up here, before onCreate runs, because onCreate looks up RVConfigService through
        // RVProxy.
        RVInitializer.setupProxy(newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh launch has a null bundle and skips this, so only a recreated instance can
        // auto-close.
        if (savedInstanceState != null && savedInstanceState.getBoolean(RESTORE_FLAG, false)) {
            // A missing key defaults to true, so auto-close applies unless the key was saved as
            // false.
            boolean autoClose = savedInstanceState.getBoolean(RESTORE_AUTO_FINISH, true);
            if (autoClose) {
                // Only the config value "0" keeps the activity open; an empty or any other value
                // finishes it.
                boolean isControlFinish = !TextUtils.equals(RVProxy.get(RVConfigService.class).getConfigWithProcessCache("picker_city_restore_finish", ""), "0");
                if (isControlFinish) {
                    this.finish();
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putBoolean(RESTORE_FLAG, true);
        }
    }
}
