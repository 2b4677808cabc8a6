/*
 * Acts as the config-service delegate that onSetupLogging hands to Tianyan logging. Each method
 * forwards to a static LoggingReflectedEntry helper with the stored application context, and that
 * helper picks its config source by process.
 */
package com.alipay.mobile.tianyanadapter.logging;

import android.content.Context;

import com.alipay.tianyan.mobilesdk.TianyanLoggingDelegator;

import java.util.List;
import java.util.Map;

final  class LoggingReflectedEntry$1 implements TianyanLoggingDelegator.ConfigServiceDelegate {
        /**
         * The context captured at registration is used for every lookup this delegate makes.
         */
        final  Context applicationContext;
        
        LoggingReflectedEntry$1(Context applicationContext) {
            super();
            this.applicationContext = applicationContext;
        }
        
        @Override
        public String getConfigValueByKey(String key, String defValue) {
            return LoggingReflectedEntry.getConfigValue(this.applicationContext, key, defValue);
        }
        
        @Override
        public String getConfigValueByKeySimply(String key, String defValue) {
            return LoggingReflectedEntry.getConfigValueSimply(this.applicationContext, key, defValue);
        }
        
        @Override
        public Map<String, String> getAbTestIdsByKeySimply(List<String> keyList) {
            return LoggingReflectedEntry.getAbTestIdsByProcess(this.applicationContext, keyList);
        }
}
