/*
 * Builds a one-line text record from a list and a label, and reports it as a "binary" event when
 * reporting is enabled. Each method writes the label followed by ":=", then appends each element
 * in its own form followed by "|". For example, logLongs with label "k" and the list 1, 2 gives
 * "k:=1|2|", and an empty list gives just "k:=". Each method first checks the surgeon hook; when
 * the hook supports that method's id, the arguments go to the hook and nothing is reported.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.nio.ByteBuffer;
import java.util.List;

public class BinaryLogger {

    /**
     * The hook is consulted at the top of every method. When InstrumentAPI reports support for the
     * method's id string, the call goes to the hook instead of the body.
     */
    private static transient ISurgeon $surgeonFlag;

    public static void logStrings(List<String> list, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{list, str});
            return;
        }
        // Returning before any string is built means no concatenation work is done while reporting
        // is off.
        if (!TrackingUtils.isReportEnabled()) {
            return;
        }
        String concat = StringConcatUtils.concat(str, ":=");
        for (String item : list) {
            concat = StringJoiner.join(concat, item, "|");
        }
        TrackingUtils.reportEvent("binary", concat);
    }

    public static void logByteBuffers(List<ByteBuffer> list, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{list, str});
            return;
        }
        String concat;
        if (TrackingUtils.isReportEnabled()) {
            concat = StringConcatUtils.concat(str, ":=");
            for (ByteBuffer bufferToHex : list) {
                concat = StringBuilderUtil2.createBuilder(concat).append(HexStringUtils.bufferToHex(bufferToHex)).append("|").toString();
            }
            TrackingUtils.reportEvent("binary", concat);
        }
    }

    public static void logLongsAsBytes(List<Long> list, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{list, str});
            return;
        }
        String concat;
        if (TrackingUtils.isReportEnabled()) {
            concat = StringConcatUtils.concat(str, ":=");
            for (Long longValue : list) {
                // The long is first turned into its decimal text, and the bytes of that text are
                // hex-encoded. So 12 becomes the hex of the characters '1' and '2', not of the
                // number's binary value, and a null element throws on unboxing.
                concat = StringBuilderUtil2.createBuilder(concat).append(HexStringUtils.bytesToHex(String.valueOf(longValue.longValue()).getBytes())).append("|").toString();
            }
            TrackingUtils.reportEvent("binary", concat);
        }
    }

    public static void logLongs(List<Long> list, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{list, str});
            return;
        }
        String concat;
        if (TrackingUtils.isReportEnabled()) {
            concat = StringConcatUtils.concat(str, ":=");
            for (Long l : list) {
                // String concatenation of a null element appends the text "null" here instead of
                // throwing.
                concat = concat + l + "|";
            }

            TrackingUtils.reportEvent("binary", concat);
        }
    }

}
