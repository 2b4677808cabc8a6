/*
 * Gives logging its view of the network. isConnect returns the flag kept in
 * LoggingGeneralListener, and isNetworkAvailable asks NetworkUtils using the log context's
 * application context.
 */
package com.alipay.mobile.tianyanadapter.logging;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.network.NetworkInfoGetter;
import com.alipay.mobile.common.transport.utils.NetworkUtils;

final  class LoggingNetworkReceiver$1 implements NetworkInfoGetter {
        LoggingNetworkReceiver$1() {
        }
        
        public boolean isConnect() {
            return LoggingGeneralListener.isConnect;
        }
        
        public boolean isNetworkAvailable() {
            try {
                return NetworkUtils.isNetworkAvailable(LoggerFactory.getLogContext().getApplicationContext());
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("LoggingNetworkReceiver", new StringBuilder().append("isNetworkAvailable,e=").append(e).toString());
                // When the check throws, the error is logged and the network is reported as
                // available.
                return true;
            }
        }
}
