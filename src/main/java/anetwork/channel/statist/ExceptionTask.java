/*
 * Commits a network exception report for one request on a background thread;
 * Statistics.onException starts it. StatisticsUtil.getArgsMap builds the map from the message, the
 * throwable and the request config. The url, local DNS IP, DNS info and host are then added from
 * that config. Exception type "nw" and a result code are set before the map goes to
 * Statistics.commitNetworkException, and errors are only logged.
 */
package anetwork.channel.statist;

import android.os.AsyncTask;

import java.util.Map;

import mtopsdk.common.util.TBSdkLog;

class ExceptionTask extends AsyncTask<Void, Integer, Void> {
    final String msg;
    final Throwable t;
    final int errorCode;
    final Statistics statistics;

    ExceptionTask(Statistics statistics, String msg, Throwable t, int errorCode) {
        this.statistics = statistics;
        this.msg = msg;
        this.t = t;
        this.errorCode = errorCode;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            Map<String, String> argsMap = StatisticsUtil.getArgsMap(msg, t, statistics.mConfig);
            if (argsMap != null) {
                String host = statistics.mConfig.getHost();
                argsMap.put("url", statistics.mConfig.getOrigUrl() == null ? "" : statistics.mConfig.getOrigUrl().toString());
                argsMap.put("localIp", StatisticsUtil.getLocalDnsIp(host));
                argsMap.put("dns", StatisticsUtil.getDnsInfo().toString());
                argsMap.put("host", host);

                // When errorCode is 0, the result code already stored in statData (set by
                // onFinish) is reported instead. For example, errorCode 0 with a stored -1 reports
                // "-1". Any non-zero errorCode is reported as given.
                argsMap.put("resultCode", (errorCode == 0 ? statistics.statData.resultCode : errorCode) + "");
                argsMap.put("exceptionType", "nw");
                Statistics.commitNetworkException(argsMap);
                if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.DebugEnable)) {
                    TBSdkLog.d("ANet.Statistics", statistics.seqNo, "[onException] commit Network Exception args=" + argsMap);
                }
            }
        } catch (Exception e) {
            TBSdkLog.w("ANet.Statistics", "[onException] commit Network Exception error.", e);
        }
        return null;
    }

}
