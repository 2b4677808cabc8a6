/*
 * Helpers that pull digits out of text and format bytes as hex. Each method first asks
 * InstrumentAPI whether the static $surgeonFlag handles its string id, and if so returns the
 * dispatched result instead of running its own body. parseNumberOrDefault builds on extractDigits,
 * and bufferToHex and bytesToHex build on byteToHex.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.nio.ByteBuffer;

public class HexStringUtils {
    /**
     * Never assigned in this class; each method reads it once into a local before the support
     * check.
     */
    private static transient ISurgeon $surgeonFlag;

    public static int parseNumberOrDefault(String allDigits) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (Integer) surgeon.surgeon$dispatch("13", new Object[]{allDigits});
        }
        try {
            // Only digits are kept, so "a1b2" parses as 12 and "-5" as 5. Input with no digits
            // gives -1, and an overflow such as "99999999999" throws NumberFormatException, which
            // is caught and also gives -1.
            String str = extractDigits(allDigits);
            if (str != null && !"".equals(str)) {
                return Integer.parseInt(extractDigits(allDigits));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return -1;
    }

    /**
     * 提取字符串中的数字
     */
    public static String extractDigits(String digitstr) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            return (String) surgeon.surgeon$dispatch("12", new Object[]{digitstr});
        }
        String backDigits = "";
        if (digitstr == null || digitstr.length() == 0) {
            return backDigits;
        }
        // Only the ASCII characters '0' to '9' pass this test. A null or empty input returns ""
        // before the loop runs.
        for (int i = 0; i < digitstr.length(); i++) {
            if (digitstr.charAt(i) >= '0' && digitstr.charAt(i) <= '9') {
                backDigits = StringBuilderUtil.createBuilder(backDigits).append(digitstr.charAt(i)).toString();
            }
        }
        return backDigits;
    }

    /**
     * 将一个字节转为十六进制字符串。
     */
    public static String byteToHex(byte b) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (String) surgeon.surgeon$dispatch("10", new Object[]{b});
        }
        // Masking with 0xFF maps a negative byte into 0 to 255, so -1 becomes "ff". A single-digit
        // result is left-padded, so 10 becomes "0a". The output is always two lowercase
        // characters.
        String hex = Integer.toHexString(b & 0xFF);
        if (hex.length() == 1) {
            hex = StringConcatUtils.concat("0", hex);
        }
        return hex;
    }

    /**
     * 将字节缓冲区的内容转为十六进制字符串。
     */
    public static String bufferToHex(ByteBuffer buffer) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (String) surgeon.surgeon$dispatch("8", new Object[]{buffer});
        }
        String str = "";
        if (buffer == null || buffer.limit() == 0) {
            return null;
        }

        // The slice covers the span from the buffer's position to its limit, and absolute get(n)
        // leaves the caller's position untouched; for example, bytes {1, -1} give "01ff". The
        // empty check uses limit, so a fully read buffer returns "" rather than null.
        ByteBuffer sliceBuffer = buffer.slice();

        for (int n = 0; n < sliceBuffer.limit(); n++) {
            byte b = sliceBuffer.get(n);
            str = StringBuilderUtil.createBuilder(str).append(byteToHex(b)).toString();
        }

        return str;
    }

    public static String bytesToHex(byte[] b) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{b});
        }
        StringBuffer result = new StringBuffer();
        // A null array throws NullPointerException; an empty array returns "".
        for (int i = 0; i < b.length; i++) {
            result.append(byteToHex(b[i]));
        }
        return result.toString();
    }
}
