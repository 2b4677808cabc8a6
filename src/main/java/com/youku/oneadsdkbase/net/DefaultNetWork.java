/*
 * Runs HTTP GET requests off the calling thread and reports each outcome through INetCallback.
 * asyncCall hands the work to the thread pool taken from the shared config holder, and performGet
 * does the request. For a 200, 301 or 302 status, performGet reads the whole body into memory and
 * passes it to onSuccess. Any other status goes to onFailed with the status code and the server's
 * message. An exception is logged and reported as onFailed(-1, "").
 */
package com.youku.oneadsdkbase.net;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.youku.oneadsdkbase.net.request.IRequestConst;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.AdConfigHolder;
import unnamed.AdLogger;

/**
 * 网络类
 */
public class DefaultNetWork implements INetworkProxy {
    @Override
    public void asyncCall(final AdNetworkOptions netRequest, final INetCallback netCallback) {
        // Returns at once; both callbacks run on a pool thread, not on the caller's thread.
        AdConfigHolder.getInstance().getConfig().getThreadPoolProxy().execute("insightAd",
                new Runnable() {
                    @Override
                    public void run() {
                        performGet(netRequest, netCallback);
                    }
                }
        );
    }

    /**
     * Performs a GET HTTP or HTTPS request and passes the response to the callback
     */
    private void performGet(AdNetworkOptions request, INetCallback netCallback) {
        InputStream is = null;
        byte[] responseData = null;
        String url = request.getUrl();
        HttpURLConnection conn = null;
        try {
            // The allowed set keeps URL delimiters and '%' as they are, so existing escapes are
            // not encoded twice; a space still becomes %20.
            String destURL = Uri.encode(url, "@#&=*+-_.,:!?()/~'%");
            URL rulURL = new URL(destURL);
            conn = (HttpURLConnection) rulURL.openConnection();

            // User-Agent is the only header copied from the request's header map; a null map or an
            // empty value adds no header.
            String useragent = request.getHeaders() != null
                    ? request.getHeaders().get(IRequestConst.USER_AGENT) : null;
            if (!TextUtils.isEmpty(useragent)) {
                conn.setRequestProperty(IRequestConst.USER_AGENT, useragent);
            }

            conn.setConnectTimeout(request.getConnectTimeout());
            conn.setReadTimeout(request.getReadTimeout());
            conn.setRequestMethod(IRequestConst.METHOD_GET);
            conn.setRequestProperty(IRequestConst.CONTENT_TYPE, IRequestConst.CONTENT_TYPE_POST);
            // getResponseCode sends the request, so the timeouts and headers above must already be
            // set.
            int statusCode = conn.getResponseCode();
            AdLogger.logD("DefaultNetWork", "performGet: statusCode = "
                    + statusCode + ", destURL = " + destURL);
            if (statusCode == 200 || statusCode == 301 || statusCode == 302) {
                try {
                    is = conn.getInputStream();
                    if (null != is) {
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        // The body is read in 8192-byte chunks until read returns -1.
                        byte buffer[] = new byte[8192];
                        int count;
                        while ((count = is.read(buffer, 0, 8192)) != -1) {
                            bos.write(buffer, 0, count);
                        }
                        bos.flush();

                        responseData = bos.toByteArray();
                    }
                } catch (Exception ex) {
                    // A failed body read is passed to the outer handler and reported as failure; a
                    // null stream leaves responseData null instead.
                    throw ex;
                }

                if (null != netCallback) {
                    // responseData stays null when the input stream was null.
                    AdNetResponse response = new AdNetResponse(0, "",
                            statusCode, responseData);
                    netCallback.onSuccess(response);
                }
            } else {
                if (netCallback != null) {
                    netCallback.onFailed(statusCode, conn.getResponseMessage());
                }
            }
            // Returning here skips the trailing onFailed call. Only the catch path reaches it, and
            // that includes exceptions thrown from inside the callbacks above.
            return;
        } catch (Exception ex) {
            Log.e("DefaultNetWork", "performGet: ", ex);
            // This log line shows the raw URL, while the status log above shows the encoded one.
            AdLogger.logD("DefaultNetWork", "performGet: exception " + ex + ", destURL = " + url);
        } finally {
            // Runs on every path: the stream is closed first, then the connection.
            if (null != is) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

        // 仅在请求异常时回调
        if (netCallback != null) {
            // -1 marks an exception; it cannot be confused with an HTTP status code.
            netCallback.onFailed(-1, "");
        }
    }
}
