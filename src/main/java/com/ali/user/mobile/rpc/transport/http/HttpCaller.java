/*
 * Posts string key-value pairs as a form-encoded HTTP POST to the URL held by an RpcConfig and
 * returns the response body as UTF-8 text. The pairs come either from a map or from the
 * NameValuePair elements of a list, and they keep their insertion order. call() posts once and, on
 * an RpcException, may post again with the current environment's domain replaced by its IP. post()
 * sets headers and timeouts, writes the encoded body, rejects any status but 200 and unwraps gzip.
 * It disconnects in a finally block and reports failures as RpcException.
 */
package com.ali.user.mobile.rpc.transport.http;

import com.ali.user.mobile.app.config.LoginDNS;
import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.net.util.NetworkUtils;
import com.ali.user.mobile.rpc.config.RpcConfig;
import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.rpc.transport.RpcCaller;

import org.apache.http.NameValuePair;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class HttpCaller implements RpcCaller {

    private RpcConfig mRpcConfig;

    private Map<String, String> reqData;

    private static final String TAG = "login.HttpCaller";

    public HttpCaller(RpcConfig mRpcConfig, Map<String, String> reqData) {
        this.mRpcConfig = mRpcConfig;
        this.reqData = reqData;
    }

    /**
     * The caller of one proxied method: serviceObj is the serializer's packet, its form fields
     * (name-value pairs) become the posted data.
     */
    public HttpCaller(RpcConfig mRpcConfig, Method method, Object serviceObj) {
        // Starts from an empty LinkedHashMap, so the body keeps the list's order; a repeated name
        // keeps its first position but takes the last value. Anything that is not a List, and any
        // element that is not a NameValuePair, adds nothing, which leaves an empty body.
        this(mRpcConfig, new LinkedHashMap<String, String>());
        if (serviceObj instanceof List) {
            for (Object field : (List<?>) serviceObj) {
                if (field instanceof NameValuePair) {
                    reqData.put(((NameValuePair) field).getName(), ((NameValuePair) field).getValue());
                }
            }
        }
    }

    @Override
    public String call() throws RpcException {
        String body;
        try {
            body = post(mRpcConfig.getUrl());
        } catch (RpcException rpeE) {
            // retry once against the environment's IP when the domain request fails
            if (mRpcConfig.getUrl().contains(LoginDNS.getCurrentEnvDomain())) {
                // Every occurrence of the domain is replaced, and if this second post fails its
                // RpcException propagates unchanged. The code-2 network-unavailable error from
                // post is caught here too, so with no connection it surfaces either from this
                // retry or as the code-4 error below.
                body = post(mRpcConfig.getUrl().replace(LoginDNS.getCurrentEnvDomain(), LoginDNS.getCurrentEnvIp()));
            } else {
                // The first exception's code and message are dropped; the caller sees only code 4
                // with an empty message.
                throw new RpcException(Integer.valueOf(4), "");
            }
        }
        return body;
    }

    /**
     * Joins the fields as name=value pairs separated by &, with both sides URL-encoded as UTF-8.
     * For example {a="1 2", b="x&y"} gives a=1+2&b=x%26y, and an empty map gives an empty string.
     * A null value makes URLEncoder throw, and post turns that into an RpcException.
     */
    private String getPostDataString() throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : reqData.entrySet()) {
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }

        return result.toString();
    }

    /**
     * The connectivity check is outside the try, so its code-2 RpcException is not rewrapped.
     */
    private String post(String urlString) {
        if (!NetworkUtils.isNetworkAvailable()) {
            throw new RpcException(Integer.valueOf(2), "network is not available");
        }
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlString);
            conn = (HttpURLConnection) url.openConnection();
            // Headers must be set before getOutputStream opens the connection, because request
            // properties cannot be changed after that.
            addHeader(conn);
            conn.setReadTimeout(3000);
            conn.setConnectTimeout(3000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            try {
                writer.write(getPostDataString());

                writer.flush();
            } finally {
                writer.close();
            }
            os.close();
            int responseCode = conn.getResponseCode();

            if (responseCode != HttpURLConnection.HTTP_OK) {
                // This RpcException is caught by the catch (Exception) below and rethrown as a new
                // code-4 exception whose message is this one's toString.
                throw new RpcException(Integer.valueOf(4), "status:" + responseCode);
            }
            InputStream btInputStream = null;
            String encodeType = conn.getContentEncoding();
            // Content-Encoding is matched by substring, so any value containing gzip is
            // decompressed; when the header is missing the stream is read as is.
            if (encodeType != null && encodeType.contains("gzip")) {
                btInputStream = new GZIPInputStream(conn.getInputStream());
            } else {
                btInputStream = conn.getInputStream();
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int count = 0;
            try {
                while ((count = btInputStream.read(buf)) != -1) {
                    baos.write(buf, 0, count);
                }
            } finally {
                btInputStream.close();
            }
            baos.close();
            return new String(baos.toByteArray(), "UTF-8");


        } catch (MalformedURLException e) {
            AliUserLog.e(TAG, e);
            throw new RpcException(Integer.valueOf(4), "" + e);
        } catch (IOException e) {
            AliUserLog.e(TAG, e);
            throw new RpcException(Integer.valueOf(4), "" + e);
        } catch (Exception e) {
            AliUserLog.e(TAG, e);
            throw new RpcException(Integer.valueOf(4), "" + e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void addHeader(HttpURLConnection conn) {
        String apdid = AppInfo.getInstance().getApdid();
        boolean isDeploy = DataProviderFactory.getDataProvider().isUnitDeploy();
        conn.setRequestProperty("did", apdid);
        conn.setRequestProperty("isUnitDeployed", "" + isDeploy);
        conn.setRequestProperty("Accept-Encoding", "gzip");
        conn.setRequestProperty("Accept-Charset", "utf-8");
        conn.setRequestProperty("Connection", "keep-alive");
        conn.setRequestProperty("User-Agent", "ANDROID");
        conn.setRequestProperty("Content-type", "application/x-www-form-urlencoded");
    }
}
