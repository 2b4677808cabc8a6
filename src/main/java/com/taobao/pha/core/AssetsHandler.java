/*
 * Reads the pha-bridge.js asset into a string, and offers a request-interception hook that in this
 * class returns null for every URL.
 */
package com.taobao.pha.core;

import com.taobao.pha.core.ui.view.IWebResourceResponse;
import com.taobao.pha.core.utils.FileUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 注入 bridge js，支持自定义 js 替换
 */
public class AssetsHandler {

    public String readBridgeScript() {
        InputStream inputStream = FileUtils.open("pha-bridge.js");
        String bridge = null;
        // When FileUtils.open yields null the method returns null, while a read failure returns an
        // empty string, so callers can tell the two cases apart.
        if (null != inputStream) {
            BufferedReader bufferedReaderFromStream = null;
            try {
                // available() plus 10 is only an initial capacity hint; the builder grows if the
                // stream holds more.
                StringBuilder script = new StringBuilder(inputStream.available() + 10);
                bufferedReaderFromStream = new BufferedReader(new InputStreamReader(inputStream));
                char[] buf = new char[4096];
                int r;
                // Stops when read returns -1 at end of stream; each pass copies at most 4096
                // chars.
                while ((r = bufferedReaderFromStream.read(buf)) > 0) {
                    script.append(buf, 0, r);
                }
                bridge = script.toString();
            } catch (IOException e) {
                e.printStackTrace();
                bridge = "";
            } finally {
                if (null != bufferedReaderFromStream) {
                    try {
                        bufferedReaderFromStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bridge;
    }

    public IWebResourceResponse shouldInterceptRequest(String url) {
        return null;
    }
}
