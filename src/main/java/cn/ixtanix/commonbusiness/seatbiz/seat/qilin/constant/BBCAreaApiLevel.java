/*
 * Lazily created singleton that holds the area API level string. The value is "1.3" when
 * SvgDecryptSwitch is enabled at construction and "1.2" otherwise.
 */
package cn.ixtanix.commonbusiness.seatbiz.seat.qilin.constant;

import cn.ixtanix.commonbusiness.config.SvgDecryptSwitch;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class BBCAreaApiLevel {
    private static transient ISurgeon $surgeonFlag;
    private String apiLevel = "1.3";
    private static BBCAreaApiLevel instance = null;

    /**
     * The switch is read only once, here, so toggling it after the first getInstance call does not
     * change the stored level.
     */
    private BBCAreaApiLevel(){
        if (!SvgDecryptSwitch.isEnabled()){
            apiLevel = "1.2";
        }
    }

    /**
     * synchronized makes concurrent first calls share one instance. When key "1" is supported, the
     * method returns whatever surgeon$dispatch yields instead.
     */
    public synchronized static BBCAreaApiLevel getInstance(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (BBCAreaApiLevel) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        if (instance == null){
            instance = new BBCAreaApiLevel();
        }
        return instance;
    }

    public String getApiLevel(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return apiLevel;
    }
}
