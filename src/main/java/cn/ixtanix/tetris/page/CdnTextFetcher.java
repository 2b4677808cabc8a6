/*
 * Downloads a URL with a plain HTTP GET and returns the body as UTF-8 text, or null on any non-200
 * status or any exception; readStreamBytes drains the response stream into the byte array that
 * fetchText decodes.
 */
package cn.ixtanix.tetris.page;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CdnTextFetcher {
    private static transient ISurgeon $surgeonFlag;

    public String fetchText(String urlText) {
        if (InstrumentAPI.support(this.$surgeonFlag, "5")) {
            return (String) this.$surgeonFlag.surgeon$dispatch("5", new Object[]{this, urlText});
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(urlText).openConnection();
            // Both timeouts are one second, so a slow host ends in an exception, a printed stack
            // trace and a null result rather than a long block.
            conn.setConnectTimeout(1000);
            conn.setReadTimeout(1000);
            conn.setRequestMethod("GET");
            if (conn.getResponseCode() == 200) {
                return new String(readStreamBytes(conn.getInputStream()), "UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public byte[] readStreamBytes(InputStream is) throws Exception {
        if (InstrumentAPI.support(this.$surgeonFlag, "6")) {
            return (byte[]) this.$surgeonFlag.surgeon$dispatch("6", new Object[]{this, is});
        }
        ByteArrayOutputStream outStr = new ByteArrayOutputStream();
        // Reads in 1024-byte chunks until read returns -1; a 2500-byte body takes at least three
        // reads, for example 1024, 1024 and 452.
        byte[] b = new byte[1024];
        while (true) {
            int count = is.read(b);
            if (count == -1) {
                break;
            }
            outStr.write(b, 0, count);
        }
        is.close();
        return outStr.toByteArray();
    }
}
