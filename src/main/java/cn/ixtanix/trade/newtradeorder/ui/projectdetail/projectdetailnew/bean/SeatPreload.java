/*
 * Serializable city, item and perform identifiers that isValid checks before use.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class SeatPreload implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public String cityId;
    public long itemId;
    public long performId;

    public boolean isValid() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this})).booleanValue();
        }
        // All three conditions must hold. For example, itemId 0, performId -1 or a null or empty
        // cityId each make the result false.
        return itemId > 0 && performId > 0 && !TextUtils.isEmpty(cityId);
    }
}
