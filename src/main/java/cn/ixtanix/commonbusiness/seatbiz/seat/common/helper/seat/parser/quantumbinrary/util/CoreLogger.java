/*
 * Takes a log tag and a message and hands both to the ISurgeon in $surgeonFlag under key "5", but
 * only when InstrumentAPI reports that key as supported.
 */
package cn.ixtanix.commonbusiness.seatbiz.seat.common.helper.seat.parser.quantumbinrary.util;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * The logger for core lib.
 *
 */
public class CoreLogger {
    private static transient ISurgeon $surgeonFlag;

    public static void log(String logTag, String message) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{logTag, message});
        }
    }
}
