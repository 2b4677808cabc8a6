/*
 * Sends the tracking event for the save button on the add-address page. A lazily created singleton
 * from getInstance builds the click through ClickTrackHelper with DogCat.INSTANCE. Each method
 * defers to $surgeonFlag first when InstrumentAPI supports its key.
 */
package cn.ixtanix.commonbusiness.address.ut;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;
import java.util.Map;

import unnamed.ClickTrackHelper;

public class AddAddressUTHelper {
    private static AddAddressUTHelper instance;
    private static transient ISurgeon $surgeonFlag;

    public static AddAddressUTHelper getInstance() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (AddAddressUTHelper) iSurgeon.surgeon$dispatch("1", new Object[0]);
        } else if (instance == null) {
            instance = new AddAddressUTHelper();
        }
        return instance;
    }

    public void trackSaveClick(boolean isSavable) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(isSavable)});
            return;
        }
        // contentlabel is "1" when saving was possible and "0" otherwise, and the same flag goes
        // to setEnable, so the event records whether the save could go ahead at the time of the
        // tap.
        Map<String, String> map = new HashMap<>();
        if (isSavable) {
            map.put("contentlabel", "1");
        } else {
            map.put("contentlabel", "0");
        }
        ClickTrackHelper.buildClick(DogCat.INSTANCE, "page_addaddress", "top", "save", map).setEnable(isSavable).send();
    }
}
