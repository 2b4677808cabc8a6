/*
 * Writes debug dumps of lists of buffers, longs and strings to CoreLogger under the key "binary".
 * Each method first lets the surgeon hook take the whole call. It then returns early unless
 * CoreLogger.isDebugEnabled is true, and only after that builds one line from the list.
 */
package cn.ixtanix.seatdecoder.common.decoder.serialize.quantumbinrary.util;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.nio.ByteBuffer;
import java.util.List;

public class DebugUtil {

    // hot-patch hook installed by the surgeon runtime
    private static transient ISurgeon $surgeonFlag;

    public static void dumpBuffers(List<ByteBuffer> buffers,String message) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{buffers, message});
            return;
        }
        if (!CoreLogger.isDebugEnabled()) {
            return;
        }
        // The line is the message, then ":=", then each element followed by "|", so dumpLongs([1,
        // 2], "ids") logs "ids:=1|2|" and an empty list logs "ids:=".
        String line = message + ":=";
        for (ByteBuffer buf : buffers) {
            line = line + StringUtil.bufferToString(buf) + "|";
        }
        CoreLogger.log("binary",line);
    }

    public static void dumpLongBytes(List<Long> longs,String message) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{longs, message});
            return;
        }
        if (!CoreLogger.isDebugEnabled()) {
            return;
        }
        String line = message + ":=";
        for (long l : longs) {
            // Each long becomes its decimal text and then that text's bytes in the platform
            // default charset, so 42 passes the bytes of "4" and "2"; a null element throws
            // NullPointerException when unboxed.
            line = line + StringUtil.bytesToString(String.valueOf(l).getBytes()) + "|";
        }
        CoreLogger.log("binary",line);

    }

    public static void dumpLongs(List<Long> longs,String message) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{longs, message});
            return;
        }
        if (!CoreLogger.isDebugEnabled()) {
            return;
        }
        String line = message + ":=";
        for (Long l : longs) {
            // The boxed Long is appended as it is, so a null element shows as "null".
            line = line + l + "|";
        }
        CoreLogger.log("binary",line);

    }

    public static void dumpStrings(List<String> strings,String message) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{strings, message});
            return;
        }
        if (!CoreLogger.isDebugEnabled()) {
            return;
        }
        String line = message + ":=";
        for (String l : strings) {
            line = line + l + "|";
        }
        CoreLogger.log("binary",line);

    }
}
