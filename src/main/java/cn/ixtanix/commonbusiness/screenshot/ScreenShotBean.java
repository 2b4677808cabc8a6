/*
 * Serializable wrapper around a string-to-string map; put and clear each hand the call to the
 * registered dispatch handler when it supports their id, otherwise they act on the map themselves.
 */
package cn.ixtanix.commonbusiness.screenshot;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.HashMap;

public class ScreenShotBean implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public HashMap<String, String> mScreenShotMap = new HashMap<>();

    public void put(String key, String value) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, key, value});
        } else if (key != null) {
            this.mScreenShotMap.put(key, value);
        }
    }

    public void clear() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        } else if (this.mScreenShotMap != null) {
            this.mScreenShotMap.clear();
        }
    }
}
