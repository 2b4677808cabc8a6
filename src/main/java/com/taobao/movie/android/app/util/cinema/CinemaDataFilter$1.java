/*
 * Runs on its own thread to build a text record of a cinema list and hand it to the monitor
 * reporter under the CINEMA_DATA point. The constructor captures the owning CinemaDataFilter and
 * the list, and run walks that list once to build the record.
 */
package com.taobao.movie.android.app.util.cinema;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.sdk.infrastructure.monitor.MonitorPoint;
import com.taobao.movie.android.sdk.infrastructure.monitor.MonitorReporter;

import java.util.List;

public class CinemaDataFilter$1 extends Thread {
    /**
     * When set, run forwards to this object instead of its own body; the field is static, so it
     * covers every instance.
     */
    public static transient volatile IpChange $ipChange;
    public final CinemaDataFilter this$0;
    public final List val$orgList;

    public CinemaDataFilter$1(CinemaDataFilter cinemaDataFilter, List list) {
        this.this$0 = cinemaDataFilter;
        this.val$orgList = list;
    }

    @Override // java.lang.Runnable
    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Serialize the key fields of each cinema and report them to the monitor
            StringBuffer stringBuffer = new StringBuffer();
            // Each element is cast to CinemaMo, so an element of another type throws
            // ClassCastException. An empty list reports an empty string, and two cinemas give
            // "{...;},{...;}," with a trailing comma.
            for (CinemaMo cinemaMo : (List<CinemaMo>) this.val$orgList) {
                stringBuffer.append("{");
                stringBuffer.append(cinemaMo.id).append(";");
                stringBuffer.append(cinemaMo.cinemaName).append(";");
                stringBuffer.append(cinemaMo.alwaysGO).append(";");
                stringBuffer.append(cinemaMo.availableTodayScheduleCount).append(";");
                stringBuffer.append(cinemaMo.noShowDisplayPrice).append(";");
                stringBuffer.append(cinemaMo.distance).append(";");
                stringBuffer.append("},");
            }
            MonitorReporter.report(MonitorPoint.CINEMA_DATA, stringBuffer.toString());
            return;
        }
        ipChange.ipc$dispatch("run.()V", new Object[]{this});
    }
}
