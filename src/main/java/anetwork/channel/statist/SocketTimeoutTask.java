/*
 * Reports an HTTP socket timeout for one request on a background thread;
 * Statistics.onSocketTimeout starts it. It appends "|socket" to the owning Statistics' timeoutType
 * and builds the argument map with StatisticsUtil.getArgsMap. It then adds the url, host, local
 * DNS IP, DNS info, a fixed result code different from the connect-timeout one, and exception type
 * "nw". The map goes to Statistics.commitNetworkException, and exceptions are only logged.
 */
package anetwork.channel.statist;

import android.os.AsyncTask;

import java.net.URL;
import java.util.Map;

import mtopsdk.common.util.TBSdkLog;

class SocketTimeoutTask extends AsyncTask<Void, Integer, Void> {
    final URL url;
    final Statistics statistics;

    SocketTimeoutTask(Statistics statistics, URL url) {
        this.statistics = statistics;
        this.url = url;
    }

    @Override
    protected Void doInBackground(Void... params) {

        try {
            // Appending rather than overwriting keeps earlier markers, such as close reasons or a
            // connect timeout, in one string.
            if (statistics.statData != null) {
                statistics.statData.timeoutType = statistics.statData.timeoutType + "|socket";
            }
            Map<String, String> commitArgs = StatisticsUtil.getArgsMap("HTTP Socket Timeout", null, statistics.mConfig);
            if (commitArgs != null) {
                // A null URL falls back to empty host and url strings instead of failing.
                String host = url == null ? "" : url.getHost();
                commitArgs.put("url", url == null ? "" : url.toString());
                commitArgs.put("localIp", StatisticsUtil.getLocalDnsIp(host));
                commitArgs.put("dns", StatisticsUtil.getDnsInfo().toString());
                commitArgs.put("host", host);

                commitArgs.put("resultCode", String.valueOf(-204));
                commitArgs.put("exceptionType", "nw");
                Statistics.commitNetworkException(commitArgs);
                if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.DebugEnable)) {
                    TBSdkLog.d("ANet.Statistics", statistics.seqNo, "[onSocketTimeout] commit Network Exception args=" + commitArgs);
                }
            }
        } catch (Exception e) {
            TBSdkLog.w("ANet.Statistics", "[onSocketTimeout] commit Network Exception error.", e);
        }
        return null;
    }

}
