/*
 * Static helpers that read values out of a response header map, gunzip a body and work out a
 * redirect target. Header lookups are exact, case-sensitive map keys: lowercase names such as
 * "content-length", the pseudo-header ":status", and "Location" for redirects.
 * parseContentEncoding changes the map it is given by removing the encoding entry, so a second
 * call on the same map returns false. The parse methods report a missing or bad value by returning
 * a sentinel and logging, not by throwing.
 */
package anetwork.channel.anet;

import anetwork.channel.entity.RequestConfig;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import mtopsdk.common.util.TBSdkLog;

public class ResponseHelper {
    private static final String TAG = "ANet.ResponseHelper";
    /**
     * header
     */
    private final static String HTTP_LENGTH = "content-length";
    private final static String MRES_LENGTH = "mres-length";
    private final static String M_BIN_LENGTH = "m-bin-length";
    private final static String STATUS_CODE = ":status";
    private final static String CONTENT_ENCODING = "content-encoding";

    /**
     * Parse the "content-encoding" header and remove it if value is "GZIP".
     */
    public static boolean parseContentEncoding(Map<String, List<String>> respoHeaders) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        List<String> values;
        if (respoHeaders != null) {
            values = respoHeaders.get(CONTENT_ENCODING);
            // Only the first value is checked, and case is ignored, so "gzip" and "GZIP" both
            // match; any other encoding leaves the map unchanged.
            if (values != null && "GZIP".equalsIgnoreCase(values.get(0))) {
                respoHeaders.remove(CONTENT_ENCODING);
                return true;
            }
        }
        return false;
    }

    public static int parseBodyLength(Map<String, List<String>> respoHeaders) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // Defaults to 0 when content-length is absent or not a number; -1 marks the two custom
        // headers as absent.
        int bodyLength = 0;
        int mres_length = -1;
        int m_bin_length = -1;

        try {
            // A null map, a missing key or a non-numeric value throws here and is caught, so each
            // header falls back on its own without affecting the others.
            bodyLength = Integer.valueOf(respoHeaders.get(HTTP_LENGTH).get(0));
        } catch (Exception e) {
            TBSdkLog.i(TAG, HTTP_LENGTH + " prase exception");
        }
        try {
            mres_length = Integer.valueOf(respoHeaders.get(MRES_LENGTH).get(0));

        } catch (Exception e) {
            TBSdkLog.i(TAG, MRES_LENGTH + " prase exception");
        }

        try {
            m_bin_length = Integer.valueOf(respoHeaders.get(M_BIN_LENGTH).get(0));
        } catch (Exception e) {
            TBSdkLog.i(TAG, M_BIN_LENGTH + " prase exception");
        }

        // Priority is m-bin-length, then mres-length, then content-length. For example,
        // content-length 500 and mres-length 300 with no m-bin-length gives 300. A header that
        // literally carries -1 counts as absent.
        if (m_bin_length != -1) {
            bodyLength = m_bin_length;
        } else if (mres_length != -1) {
            bodyLength = mres_length;
        }
        return bodyLength;
    }


    public static int parseStatusCode(Map<String, List<String>> respoHeaders) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // Returns -1 for a null map, a missing ":status" entry or a non-numeric value.
        if (respoHeaders != null) {
            try {
                int statusCode = Integer.valueOf(respoHeaders.get(STATUS_CODE).get(0));
                return statusCode;
            } catch (Exception e) {
                TBSdkLog.i(TAG, "status code prase exception");
            }
        }
        return -1;
    }

    /**
     * 解压用GZip压缩过的字节数组
     */
    public static byte[] unGZip(byte[] bytes) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // Null input, or data that is not a valid or complete gzip stream, gives null rather than
        // an exception.
        if (bytes != null) {
            ByteArrayOutputStream baos = null;
            GZIPInputStream gis = null;
            ByteArrayInputStream bis = null;
            try {
                bis = new ByteArrayInputStream(bytes);
                gis = new GZIPInputStream(bis);
                byte[] buffer = new byte[1024];
                baos = new ByteArrayOutputStream();
                int offset = -1;
                // Decompresses in 1024-byte chunks until end of stream, so output size is not
                // limited by the buffer.
                while ((offset = gis.read(buffer, 0, buffer.length)) != -1) {
                    baos.write(buffer, 0, offset);
                }
                baos.flush();
                return baos.toByteArray();
            } catch (IOException e) {
                TBSdkLog.w(TAG, "unzip error.", e);
            } catch (Exception e) {
                TBSdkLog.w(TAG, "unzip error.", e);
            } finally {
                if (baos != null) {
                    try {
                        baos.close();
                    } catch (IOException e) {
                        TBSdkLog.w(TAG, "close stream error.", e);
                    }
                }
                if (gis != null) {
                    try {
                        gis.close();
                    } catch (IOException e) {
                        TBSdkLog.w(TAG, "close stream error.", e);
                    }
                }
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException e) {
                        TBSdkLog.w(TAG, "close stream error.", e);
                    }
                }
            }
        }
        return null;
    }

    /**
     * try to get Redirect url if status code is a redirect (3xx other than 304)
     */
    public static URL tryGetRedirectLocation(RequestConfig config, int statusCode,
                                             Map<String, List<String>> resHeaders) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // Redirects are followed only when a config exists and asks for them; otherwise the caller
        // keeps the original response.
        if (config == null || !config.isNeedRedirect()) {
            return null;
        }

        // Only 300–399 count as redirects, and 304 is excluded below because it carries no new
        // location.
        if (statusCode < 300 || statusCode >= 400) {// not redirect
            return null;
        }

        if (statusCode == 304) {//304 NOT Modified
            return null;
        }
        // Only the first Location value is used; an absent or empty list falls through to null.
        List<String> locationValues = resHeaders.get("Location");
        if (locationValues != null && locationValues.size() > 0) {
            String finalLocation = locationValues.get(0);
            if (finalLocation == null) {
                return null;
            }
            // An absolute http or https location is used as is; a malformed one is printed and
            // ends in null.
            if (finalLocation.startsWith("http://") || finalLocation.startsWith("https://")) {
                try {
                    return new URL(finalLocation);
                } catch (MalformedURLException e1) {
                    e1.printStackTrace();
                }
            } else if (finalLocation.startsWith("//")) {
                try {
                    URL origUrl = config.getOrigUrl();
                    String scheme = origUrl != null ? origUrl.getProtocol() : "http";
                    return new URL(scheme + ":" + finalLocation);
                } catch (MalformedURLException e1) {
                    e1.printStackTrace();
                }
            } else {
                try {
                    return new URL(config.getOrigUrl(), finalLocation);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
