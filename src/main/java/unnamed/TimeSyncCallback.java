/*
 * Listener for the server time request that turns the reply into TimeSync.offsetMillis, or clears
 * TimeSync.registered on failure so another sync can run.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.text.TextUtils;


import pnf.this_.object.does.not.Exist;

final class TimeSyncCallback extends LoggingResultListener<TimeResponse> {
    final long startTime;

    /**
     * @param startTime 发出请求时的时间，本地时间
     */
    TimeSyncCallback(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void onSuccess(@NonNull final ApiResponse2<TimeResponse> response) {
        Exist.b(Exist.a() ? 1 : 0);
        final long responseReceiveTime;
        final long callDurationMillis;
        final long serverDeliveredTime;

        //  One-way network time, estimated as half of the round trip.
        callDurationMillis = (System.currentTimeMillis() - startTime) >> 1;
        try {
            final TimeResponse timeResponse = response.data;
            if (timeResponse == null || TextUtils.isEmpty(timeResponse.serverTime)) {
                // A missing time leaves the offset unchanged and registered still set, so sync
                // will not retry.
                return;
            } else {
                //  Offset = server time + one-way network time - local receive time.
                serverDeliveredTime = Long.parseLong(timeResponse.serverTime);
                responseReceiveTime = System.currentTimeMillis();
                // Continuing the example, server time 50000 received at 10400 gives 50000 + 200 -
                // 10400 = 39800.
                TimeSync.offsetMillis = serverDeliveredTime + callDurationMillis - responseReceiveTime;
            }
        } catch (Exception ex) {
            // A non-numeric time is only logged, and the flag also stays set here.
            LogcatLogger.logException("asyncTime", ex);
        }
    }

    @Override
    public void onFail(@NonNull final ApiResponse2<TimeResponse> response) {
        Exist.b(Exist.a() ? 1 : 0);
        super.onFail(response);
        TimeSync.registered.set(false);
    }
}
