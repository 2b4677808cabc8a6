/*
 * Keeps the offset between the local clock and the server clock, measured by one asynchronous
 * request, and uses it to convert times in both directions. asyncTime notes the send time; on
 * success it sets timeDiff to the server's millisecond value plus half the round trip minus the
 * local time, then marks TimeSyncer as synced. Until a response succeeds, timeDiff stays 0 and
 * server time equals local time.
 */
package com.taobao.movie.android.sdk.mtop.shawshank.time;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.sdk.mtop.shawshank.Shawshank;
import com.taobao.movie.android.sdk.mtop.shawshank.ShawshankDefaultListener;
import com.taobao.movie.android.sdk.mtop.shawshank.ShawshankRequest;
import com.taobao.movie.android.sdk.mtop.shawshank.ShawshankResponse;

import java.util.Date;
import java.util.TimeZone;

import unnamed.AppLogger;

public class ServerTime {
    /**
     * Server clock minus local clock in milliseconds, 0 until a successful response.
     */
    static long timeDiff=0;

    public static void asyncTime(){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        final long sendTime = System.currentTimeMillis();
        final Shawshank shawshank = new Shawshank();
        ShawshankRequest request = new ShawshankRequest<>();
        request.setRequest(new Request());
        request.setClz(Response.class);
        request.setAutoCancel(false);
        request.setMovieApi(false);
        final ShawshankDefaultListener<Response> listener=new ShawshankDefaultListener<Response>() {

            @Override
            public void onSuccess(ShawshankResponse<Response> response) {
                H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
                Date d = new Date();
                TimeZone tz1 = TimeZone.getDefault();
                TimeZone tz2 = TimeZone.getTimeZone("GMT+8");//获取东八区时间
                long dstDiff = tz1.getOffset(d.getTime()) - tz2.getOffset(d.getTime());
                long receiveTime=System.currentTimeMillis();
                // 取往返耗时的一半作为网络延迟补偿
                long deteTmp=(receiveTime- sendTime)>>1;
                try {
                    // Example: sent at 1000, received at 1200, server reports 5000, so the delay
                    // is 100 and timeDiff = 5100 - 1200 = 3900. A null model or non-numeric t is
                    // caught, keeping the old offset, yet isSynced is still set below.
                    timeDiff = Long.parseLong(response.model.t)+deteTmp
                            - System.currentTimeMillis();
                }catch (Exception e){
                    AppLogger.e("asyncTime",e);
                }

                TimeSyncer.isSynced=true;
            }
        };
        request.setListener(listener);
        shawshank.asyncRequest(request,false);
    }

    public static long getCurrentServerTime() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Adding the offset turns the current local time into server time; serverTime2LocalTime
        // applies the reverse subtraction.
        return System.currentTimeMillis() + timeDiff;
    }

    public static long serverTime2LocalTime(long time) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return time-timeDiff;
    }

}
