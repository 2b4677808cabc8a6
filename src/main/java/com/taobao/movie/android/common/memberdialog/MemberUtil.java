/*
 * Both methods forward to $surgeonFlag only when InstrumentAPI reports a handler for their id, and
 * otherwise do nothing. addMemberEntry passes its two arguments plus a trailing null.
 */
package com.taobao.movie.android.common.memberdialog;

import android.view.ViewGroup;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseActivity;

public class MemberUtil {
    private static transient ISurgeon $surgeonFlag;

    public static void reset() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[0]);
        }
    }

    public static void addMemberEntry(ViewGroup parent, BaseActivity baseActivity) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{parent, baseActivity, null});
        }
    }

}
