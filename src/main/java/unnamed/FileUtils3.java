/*
 * Computes a lowercase hex MD5 of a file by streaming it through a FileChannel, and reports the
 * CPU, APK and runtime architectures as a custom tracking event. getFileMd5 delegates to
 * md5OfFile. md5OfFile returns null for a null path or any failure, and otherwise a 32-character
 * string built by toHex.
 */
package unnamed;

import com.taobao.update.utils.CpuArchUtils;
import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class FileUtils3 {
    /**
     * HexDigits
     */
    private final static char HEX_DIGITS[] = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private final static String TAG = FileUtils3.class.getSimpleName();

    /**
     * Reads exactly the first 16 bytes, which an MD5 digest always supplies, and turns each byte
     * into two characters, high nibble first.
     */
    private static final String toHex(byte[] values) {
        char [] chars = new char[32];
        int offset = 0;
        for(int index=0; index<16;index++) {
            byte value = values[index];
            // The byte is sign-extended to int before the shift, and the mask keeps only the high
            // nibble. For 0xA3 (-93), 0xFFFFFFA3 >>> 4 is 0x0FFFFFFA, and & 0x0f gives 10, which
            // maps to 'a'.
            chars[offset++] = HEX_DIGITS[(value >>> 4) & 0x0f];
            chars[offset++] = HEX_DIGITS[value & 0x0f];
        }
        return new String(chars);
    }

    public final static String md5OfFile(String path) {
        if(path == null)
            return null;
        String value = null;
        FileInputStream in = null;
        FileChannel ch = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Reads in 128 KiB chunks, so a 1 MiB file takes eight reads and eight 1 ms pauses.
            ByteBuffer buf = ByteBuffer.allocate(128*1024);
            int len;
            in = new FileInputStream(path);
            ch = in.getChannel();
            while((len = ch.read(buf)) != -1) {
                digest.update(buf.array(), 0, len);
                ((Buffer) buf).position(0);
                Thread.sleep(1);
            }
            value = toHex(digest.digest());
        } catch (Exception e) {
            // any failure, including an interrupted sleep, yields null
        }finally {
                // The stream and its channel are closed separately, and each close failure is
                // logged and ignored, so the computed value is still returned.
                if(in!= null) {
                    try{
                        in.close();
                    }catch (IOException e){
                        Logger4.d(TAG, e);
                    }
                }
                if(ch != null) {
                    try{
                        ch.close();
                    }catch (IOException e){
                        Logger4.d(TAG, e);
                    }
                }
        }
        return value;
    }

    public static void reportCpuArch(Context context) {
        try {
            Map<String, String > args = new HashMap<>();
            // Concatenation turns each result into a String, and a null result becomes the text
            // null rather than a null map value.
            args.put("cpu_arch", "" + CpuArchUtils.getCpuArch());
            args.put("apk_arch", "" + CpuArchUtils.getApkArch(context));
            args.put("runtime_arch", "" + CpuArchUtils.getRuntimeArch(context));
            UtTracker.instance.newCustomEvent().setEventName("CpuArch").setProperties(args).send();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The main page's idle-time call. It deletes nothing: at this point the page reports the CPU
     * and APK architecture, so this is {@link #reportCpuArch(Context)}.
     */
    public static void clearTempFiles(Context context) {
        reportCpuArch(context);
    }

    public static String getFileMd5(String path) {
        return md5OfFile(path);
    }
}
