/*
 * Reports an HTTP connect timeout for one request on a background thread, so the work does not run
 * on the thread that called Statistics.onConnectTimeout. doInBackground first appends "|connect"
 * to timeoutType in the owning Statistics' StatisticData. It then builds an argument map through
 * StatisticsUtil.getArgsMap and adds the url, local DNS IP, DNS info, a fixed result code and
 * exception type "nw". Finally it passes the map to Statistics.commitNetworkException. Any
 * exception is logged as a warning instead of being thrown.
 */
package anetwork.channel.statist;

import android.os.AsyncTask;

import java.net.URL;
import java.util.Map;

import mtopsdk.common.util.TBSdkLog;

class ConnectTimeoutTask extends AsyncTask<Void, Integer, Void> {
    final URL url;
    final Statistics statistics;

    ConnectTimeoutTask(Statistics statistics, URL url) {
        this.statistics = statistics;
        this.url = url;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // Appending keeps any earlier markers, such as stream or session close reasons, in the
            // same string.
            if (statistics.statData != null) {
                statistics.statData.timeoutType = statistics.statData.timeoutType + "|connect";
            }
            Map<String, String> commitArgs = StatisticsUtil.getArgsMap("HTTP Connect Timeout", null, statistics.mConfig);
            if (commitArgs != null) {
                // A null URL becomes empty host and url strings, so the map is still filled and
                // committed.
                String host = url == null ? "" : url.getHost();
                commitArgs.put("url", url == null ? "" : url.toString());
                commitArgs.put("localIp", StatisticsUtil.getLocalDnsIp(host));
                commitArgs.put("dns", StatisticsUtil.getDnsInfo().toString());

                commitArgs.put("resultCode", String.valueOf(-203));
                commitArgs.put("exceptionType", "nw");
                Statistics.commitNetworkException(commitArgs);
                if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.DebugEnable)) {
                    TBSdkLog.d("ANet.Statistics", statistics.seqNo, "[onConnectTimeout] commit Network Exception args=" + commitArgs);
                }
            }
        } catch (Exception e) {
            TBSdkLog.w("ANet.Statistics", "[onConnectTimeout] commit Network Exception error.", e);
        }
        return null;
    }

}
