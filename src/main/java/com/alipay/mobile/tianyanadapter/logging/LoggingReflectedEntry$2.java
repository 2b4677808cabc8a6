/*
 * Registered with TianyanLoggingHolder during setup. It builds a new AlipayLoggingHttpClient on
 * every call rather than reusing one.
 */
package com.alipay.mobile.tianyanadapter.logging;

import com.alipay.mobile.common.logging.api.http.BaseHttpClient;
import com.alipay.tianyan.mobilesdk.TianyanLoggingDelegator;

final  class LoggingReflectedEntry$2 implements TianyanLoggingDelegator.LoggingHttpClientGetter {
        LoggingReflectedEntry$2() {
        }
        
        @Override
        public BaseHttpClient getHttpClient() {
            return new AlipayLoggingHttpClient();
        }
}
