/*
 * Describes a network cache source by URL and holds a converter that turns the loaded text into a
 * JSON string.
 */
package com.taobao.movie.android.sdk.mtop.shawshank;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

public class ShawshankNetCacheProperty {
    public String cacheUrl;
    public ResultConverter converter = new DefaultResultConverter();

    public interface ResultConverter {
        /**
         * Convert the loaded Result to compatible String
         *
         * @param result loaded String to be converted
         */
        String convert(String result);
    }

    public class DefaultResultConverter implements ResultConverter {

        @Override
        public String convert(String result) {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            if (result == null) {
                return null;
            }
            // Example: returnValue({"a":1}) becomes "returnValue" :{"a":1}), then drops its last
            // ')' and is wrapped to {"returnCode":"0","returnValue" :{"a":1}}.
            String temp = result.trim();
            if (temp.startsWith("returnValue(")) {
                // replace changes every occurrence of this text, not just the leading one.
                temp = temp.replace("returnValue(", "\"returnValue\" :");
            }
            // A trailing ')' is stripped even when the returnValue( prefix was absent.
            if (temp.endsWith(")")) {
                temp = temp.substring(0, temp.length() - 1);
            }
            temp = "{\"returnCode\":\"0\"," + temp + "}";
            return temp;
        }
    }

    public String getCacheUrl() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return cacheUrl;
    }

    public ShawshankNetCacheProperty(String cacheUrl) {
        this.cacheUrl = cacheUrl;
    }

}
