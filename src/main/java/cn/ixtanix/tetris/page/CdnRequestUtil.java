/*
 * Fetches a URL with a plain GET and returns the body decoded as UTF-8, using readBytes to drain
 * and close the response stream. A non-200 status or any exception gives null. A connection that
 * was opened is disconnected in finally.
 */
package cn.ixtanix.tetris.page;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CdnRequestUtil {
    private static transient ISurgeon $surgeonFlag;

    public String fetchString(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this, url});
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Connect and read each time out after 1000 milliseconds; the resulting exception is
            // caught, so a slow server yields null instead of blocking.
            conn.setConnectTimeout(1000);
            conn.setReadTimeout(1000);
            conn.setRequestMethod("GET");
            // Any other status, including other 2xx codes, falls through to the null return.
            if (conn.getResponseCode() == 200) {
                byte[] bytes = readBytes(conn.getInputStream());
                return new String(bytes, "UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    public byte[] readBytes(InputStream inputStream) throws Exception {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (byte[]) surgeon.surgeon$dispatch("6", new Object[]{this, inputStream});
        }
        // Copies in 1024-byte chunks until read returns -1, and closes the stream in finally even
        // if a read throws. An empty stream gives an empty array.
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        try {
            while ((len = inputStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
        } finally {
            inputStream.close();
        }
        return outStream.toByteArray();
    }
}
