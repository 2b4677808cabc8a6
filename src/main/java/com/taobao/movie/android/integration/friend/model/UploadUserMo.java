/*
 * Serializable contact entry: a name plus a phones list that addPhone creates on demand.
 */
package com.taobao.movie.android.integration.friend.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UploadUserMo implements Serializable {
    public String name;
    public List<String> phones;
    private static transient ISurgeon $surgeonFlag;

    public void addPhone(String phone) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, phone});
            return;
        }
        // phones stays null until the first addPhone; it then starts with capacity 1, and later
        // values, including null or repeats, are appended as given.
        if (phones == null) {
            phones = new ArrayList<>(1);
        }
        phones.add(phone);
    }
}
