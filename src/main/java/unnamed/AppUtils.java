/*
 * Static helpers used across the app: dp-to-pixel conversion from cached screen metrics, log
 * forwarding, a SHA-1 hex digest, an error report for a subscriber used more than once, and
 * per-channel ARGB colour blending. initScreenMetrics has to run before dpToPx. Until then density
 * is 0, and every conversion rounds 0.5 down to 0.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.alibaba.wireless.security.aopsdk.replace.android.view.Display;

import io.reactivex.exceptions.ProtocolViolationException;

import java.security.MessageDigest;

public class AppUtils {

    /**
     * Both fields are written by initScreenMetrics; as public statics, they are shared by the
     * whole process.
     */
    public static float density;    //屏幕密度
    public static int screenWidth;      //屏幕宽度

    /**
     * Adding 0.5 before the int cast rounds a positive value to the nearest pixel. Example: 10dp
     * at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dpToPx(float dp){
        return (int) (dp * density + 0.5f);
    }
    public static void logDebug(String tag, String msg) {

        com.alibaba.gaiax.studio.third.socket.websocket.b.c().d(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        com.alibaba.gaiax.studio.third.socket.websocket.b.c().i(tag, msg);

    }

    /**
     * logWarn and logError both go to the e method of the same instance; logWarn just passes no
     * throwable.
     */
    public static void logWarn(String tag, String msg) {
        com.alibaba.gaiax.studio.third.socket.websocket.b.c().e(tag, msg);

    }

    public static void logError(String tag, String msg, Throwable tr) {

        com.alibaba.gaiax.studio.third.socket.websocket.b.c().e(tag, msg, tr);
    }

    /**
     * A null context returns early and keeps the earlier screenWidth and density. The width is
     * read through the getwidthPixels helper rather than from the field directly.
     */
    public static void initScreenMetrics(Context context) throws Throwable {
        if (context == null) {
            return;
        }
        final DisplayMetrics dm = new DisplayMetrics();
        Display.getMetrics(((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(), dm);
        screenWidth = com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getwidthPixels(dm);
        density = dm.density;
    }

    public static void reportDuplicateSubscription(Class<?> subscriberClass) {
        ErrorLogger4.onError(new ProtocolViolationException("It is not allowed to subscribe with a(n) "
                + subscriberClass.getName()
                + " multiple times. Please create a fresh instance of "
                + subscriberClass.getName()
                + " and subscribe that to the target source instead."));
    }

    /**
     * Returns null for input that ConfigUtil2.isEmpty rejects and for any digest or encoding
     * exception. Otherwise it returns 40 lowercase hex characters, two for each of the 20 digest
     * bytes. %02x pads 0x0a to "0a" and prints a negative byte such as -1 as "ff".
     */
    public static String sha1Hex(String adHostKey) {
        try {

            if (ConfigUtil2.isEmpty(adHostKey)) {
                return null;
            }

            MessageDigest digester = MessageDigest.getInstance("SHA-1");
            digester.update(adHostKey.getBytes("UTF-8"));

            byte[] result = digester.digest();

            StringBuilder buf = new StringBuilder();

            for (int i = 0; i < result.length; i++) {
                buf.append(String.format("%02x", result[i]));
            }

            return buf.toString();

        } catch (Exception e) {

            return null;
        }
    }

    /**
     * Each 8-bit channel is interpolated on its own as start + (int)((end - start) * ratio),
     * truncated toward zero. The & 0xff after each shift removes sign extension, so alpha 0xFF
     * reads as 255. Example: ratio 0.5 from 0xFF000000 to 0xFFFFFFFF keeps alpha 255 and gives
     * each colour channel (int)(255 * 0.5) = 127, so the result is 0xFF7F7F7F. Channels are not
     * clamped, so ratio needs to stay within 0..1.
     */
    public static int blendColors(float ratio, int startColor, int endColor) {
        int startAlpha = (startColor >> 24) & 0xff;
        int startRed = (startColor >> 16) & 0xff;
        int startGreen = (startColor >> 8) & 0xff;
        int startBlue = startColor & 0xff;
        int endAlpha = (endColor >> 24) & 0xff;
        int endRed = (endColor >> 16) & 0xff;
        int endGreen = (endColor >> 8) & 0xff;
        int endBlue = endColor & 0xff;
        return ((startAlpha + ((int) (((float) (endAlpha - startAlpha)) * ratio))) << 24) | ((startRed + ((int) (((float) (endRed - startRed)) * ratio))) << 16) | ((startGreen + ((int) (((float) (endGreen - startGreen)) * ratio))) << 8) | (startBlue + ((int) (((float) (endBlue - startBlue)) * ratio)));
    }
}
