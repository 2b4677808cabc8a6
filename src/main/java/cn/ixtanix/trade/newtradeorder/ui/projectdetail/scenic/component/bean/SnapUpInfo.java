/*
 * Holds sale-start timing from a response and derives the milliseconds left until sale start from
 * whichever time source is usable.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean;

import android.os.SystemClock;

import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class SnapUpInfo implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public static final String REQ_FINISH_TIME = "REQ_FINISH_TIME";
    public String onSaleTime;
    //毫秒，离开售时间
    public Long countdownTime;
    //毫秒时间戳，正式开售时间
    public Long upTime;
    public long reqFinishTime = -1L;

    //返回剩余的起售差值(毫秒)，正为未开抢;负数表示已开始抢购;无法计算时返回-1
    public long getSurplusMills() {
        if (InstrumentAPI.support(SnapUpInfo.$surgeonFlag, "1")) {
            return (long) SnapUpInfo.$surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        // 服务器中心时间差
        if (upTime != null && upTime > 0 && TimeSyncer.isSynced()) {
            return upTime - TimeSyncer.h.i();
        }
        // 按请求完成后经过的本地时间计算
        if (countdownTime != null && countdownTime > 0 && reqFinishTime > 0) {
            long prjDuration = SystemClock.elapsedRealtime() - reqFinishTime;
            return countdownTime - prjDuration;
        }
        return -1L;
    }

}
