// Stand-in for the ACCS push SDK's anti-brush (captcha) helper (com.taobao.accs.antibrush): fetches the
// captcha image; this build has no ACCS connection to send an answer on, so an answer is never
// accepted.
package com.taobao.accs.antibrush;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class AntiBrush {

    private static volatile boolean checking;

    private AntiBrush() {
    }

    /** The captcha image at imageUrl, or null when it cannot be fetched. */
    public static byte[] a(Context context, String imageUrl) {
        if (imageUrl == null || imageUrl.length() == 0) {
            return null;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(imageUrl).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (conn.getResponseCode() != 200) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** Sends the user's answer: without an ACCS connection it cannot be checked, so it fails. */
    public static boolean a(Context context, String checkcode, CheckCodeDO checkCode) {
        return false;
    }

    /** Marks whether a captcha check is running; the page clears it when it closes. */
    public static void a(Context context, boolean isChecking) {
        checking = isChecking;
    }
}
