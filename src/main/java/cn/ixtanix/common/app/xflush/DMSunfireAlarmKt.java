/*
 * Reports an alarm by filling a DMXflushMonitorPoint with the business scene, type, code, message,
 * expected-result flag and an optional argument, then calling release on it. When the
 * instrumentation hook accepts the call, it takes over instead. Exceptions raised while building
 * or releasing the point are caught and printed rather than passed to the caller.
 */
package cn.ixtanix.common.app.xflush;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

public final class DMSunfireAlarmKt {

    private static transient ISurgeon $surgeonFlag;

    /**
     * A null bizType is reported under the literal name "bizType". A non-null arg is wrapped in a
     * one-entry map under the key "arg"; a null arg leaves the extra data unset.
     */
    public static final void reportAlarm(@Nullable String bizScene, @Nullable String bizType, @Nullable String arg, @Nullable String bizCode, @Nullable String bizMsg, boolean resultExpected) {
        ISurgeon iSurgeon = $surgeonFlag;
        // When InstrumentAPI.support accepts the flag for key "1", all six arguments are handed to
        // surgeon$dispatch in declaration order and the local body is skipped.
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{bizScene, bizType, arg, bizCode, bizMsg, resultExpected});
            return;
        }
        try {
            DMXflushMonitorPoint dMXflushMonitorPoint = new DMXflushMonitorPoint();
            if (arg != null) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("arg", arg);
                dMXflushMonitorPoint.setExtral(hashMap);
            }
            dMXflushMonitorPoint.setBizCode(bizCode);
            dMXflushMonitorPoint.setBizMsg(bizMsg);
            dMXflushMonitorPoint.setBizScene(bizScene);
            if (bizType == null) {
                bizType = "bizType";
            }
            dMXflushMonitorPoint.setMPointName(bizType);
            dMXflushMonitorPoint.setResultExpected(resultExpected);
            // The setters must all run before release so the released point carries every field.
            dMXflushMonitorPoint.release();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(Unit.INSTANCE);
        }
    }
}
