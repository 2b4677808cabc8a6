/*
 * Serializable countdown data that keeps the remaining time in milliseconds (rcdt) and in seconds
 * (countdown), plus a sale start time as a number and as a string.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class Countdown implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    /**
     * 统一以毫秒为单位命名
     */
    public long rcdt;                    //倒计时时间
    public long sellStartTime;           //开售时间
    public String sellStartTimeStr;      //开售时间的字符串

    public long countdown;               //与rcdt含义一样，区别是：单位不同，countdown单位是秒

    /**
     * 兼容接口countdown字段，只是单位是秒。
     */
    @JSONField(deserialize = false, serialize = false)
    public void setCompatCountdown(long countdownWithSecond) {
        ISurgeon surgeon$dispatch = $surgeonFlag;
        if (InstrumentAPI.support(surgeon$dispatch, "1")) {
            surgeon$dispatch.surgeon$dispatch("1", new Object[]{this, Long.valueOf(countdownWithSecond)});
            return;
        }
        // Keeps both units in step: 90 seconds sets countdown to 90 and rcdt to 90000. The
        // JSONField annotation keeps fastjson from calling this setter during parsing or writing.
        this.countdown = countdownWithSecond;
        this.rcdt = countdownWithSecond * 1000;     //统一转换成以毫秒为单位
    }
}
