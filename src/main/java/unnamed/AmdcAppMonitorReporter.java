/*
 * Registers an "amdc" measure under the "networkPrefer" module with a fixed set of eight dimension
 * keys, and commits string maps against that same module and name. Both methods use the same two
 * strings, so a change to one must be made in the other as well.
 */
package unnamed;

import anet.channel.util.ALog;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class AmdcAppMonitorReporter {

    public static void registerAmdcMeasures() {
        Exist.b(Exist.a() ? 1 : 0);
        KeyFilter keyFilter = KeyFilter.getInstance();
        keyFilter.addKey("errorCode");
        keyFilter.addKey("errorMsg");
        keyFilter.addKey("host");
        keyFilter.addKey("url");
        keyFilter.addKey("retryTimes");
        keyFilter.addKey("netType");
        keyFilter.addKey("proxyType");
        keyFilter.addKey("ttid");
        AnalyticsInit.register("networkPrefer", "amdc", null, keyFilter);
    }

    public static void commitAmdc(Map<String, String> amdcMap) {
        Exist.b(Exist.a() ? 1 : 0);
        // Any Throwable from building or committing is logged and swallowed, so callers never see
        // a failure.
        try {
            // Null or empty maps are skipped, and nothing is committed for them.
            if (amdcMap != null && !amdcMap.isEmpty()){
                ParamMap paramMap = ParamMap.getInstance();
                paramMap.putAllMap(amdcMap);
                AnalyticsInit.sdkConfig.commit("networkPrefer", "amdc", paramMap, null);
            }
        } catch (Throwable throwable) {
            ALog.b("commit amdc appmonitor error", null, throwable, new Object[0]);
        }
    }

}
