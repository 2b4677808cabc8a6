/*
 * Builds the URL for an SSO API call, opens an HTTP or HTTPS connection, reads the body
 * (gunzipping it when the server says so) and hands the bytes to a response object for parsing.
 * Subclasses add their API-specific values through assembleParams. generateUrl merges those with
 * the device fields of the param object, packs the data values into one JSON string under "data",
 * and appends everything as query parameters to one of two base URLs. doRequest runs the whole
 * sequence: build the URL, pick a connector, connect, record httpCode on the response, read the
 * body, then call parse. For HTTPS, the connection gets a TLS socket factory, wrapped in a tunnel
 * factory when a proxy is found.
 */
package com.taobao.android.ssologinwrapper.remote;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;
import com.taobao.android.ssologinwrapper.remote.httpscer.SSLTunnelSocketFactory;
import com.taobao.android.ssologinwrapper.remote.httpscer.X509TrustManagerStrategy;
import com.taobao.android.ssologinwrapper.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import org.apache.http.HttpHost;
import org.json.JSONObject;

/**
 * SsoRemoteRequest is the  base request for all sso related request;
 */
public abstract class SsoRemoteRequest {

    /**
     * Default user agent, passed only to the proxy tunnel factory in getHttpsApiConnector.
     */
    private final String UA = "anclient";

    /**
     * Used only to look up HTTPS proxy settings.
     */
    private Context appContext = null;
    private String userAgent = UA;

    public SsoRemoteRequest(Context context) {
        appContext = context;
    }


    /**
     * any api need implement this method to assemble it's params for request
     */
    protected abstract void assembleParams(HashMap<String, String> urlParams, HashMap<String, String> dataParams, ISsoRemoteRequestParam requestParams);


    /**
     * return the url for request;
     */
    protected String generateUrl(ISsoRemoteRequestParam requestParam, boolean isHttps) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);

        // With no param object the URL is empty, so new URL in doRequest throws
        // MalformedURLException.
        if (requestParam == null) {
            return "";
        }

        HashMap<String, String> urlParams = new HashMap<String, String>();

        HashMap<String, String> dataParams = new HashMap<String, String>();
        // The subclass fills the maps first, so the fixed keys put below (ttid, imei, imsi, t,
        // device_id, deviceId, appKey, data) replace any of the same name it added.
        assembleParams(urlParams, dataParams, requestParam);

        urlParams.put("ttid", requestParam.getTtid());
        urlParams.put("imei", requestParam.getImei());
        urlParams.put("imsi", requestParam.getImsi());

        // A null or empty server time falls back to the device clock in epoch milliseconds.
        String serverTime = TextUtils.isEmpty(requestParam.getServerTime()) ? String.valueOf(System.currentTimeMillis()) : requestParam.getServerTime();
        urlParams.put("t", serverTime);

        // The device id is sent under both device_id and deviceId, and only when it is non-empty.
        if (!TextUtils.isEmpty(requestParam.getDeviceId())) {
            urlParams.put("device_id", requestParam.getDeviceId());
        }
        if (!TextUtils.isEmpty(requestParam.getDeviceId())) {
            urlParams.put("deviceId", requestParam.getDeviceId());
        }

        urlParams.put("appKey", requestParam.getAppKey());

        String baseUrl;
        if (isHttps) {
            baseUrl = Utils.BASE_API_URL_HTTPS;
        } else {
            baseUrl = Utils.BASE_API_URL_HTTP;
        }

        // All data values travel as one JSON string, e.g. {"ssoToken":"abc"} becomes the value of
        // the "data" query parameter.
        JSONObject jo = new JSONObject(dataParams);
        String data = jo.toString();
        urlParams.put("data", data);

        //assemble data;
        if (baseUrl != null && baseUrl.length() > 0) {
            Uri u = Uri.parse(baseUrl);
            Uri.Builder build = u.buildUpon();
            String path = u.getPath();
            // When the base URL has no path, an empty path segment is added before the query is
            // appended.
            if (null == path || path.length() == 0)
                build.appendPath("");
            // The query order follows HashMap iteration, not the order the keys were put.
            Object[] params = urlParams.entrySet().toArray();

            for (int i = 0; i < params.length; i++) {
                build = build.appendQueryParameter(
                        ((Map.Entry<String, String>) params[i]).getKey(),
                        ((Map.Entry<String, String>) params[i]).getValue());
            }

            return build.toString();

        }
        // Reached only when the chosen base URL is null or empty.
        return "";

    }

    /**
     * return the Response for request by requestParams;
     */
    public Object doRequest(ISsoRemoteRequestParam requestParam, SsoRemoteResponse response, boolean isHttps)
            throws IOException {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);

        String url = generateUrl(requestParam, isHttps);
        // The logged URL includes every parameter, the data JSON among them.
        Log.v("sso request", "url:" + url);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        URL apiUrl = null;
        HttpURLConnection conn = null;

        apiUrl = new URL(url);

        //create conn;
        if (isHttps) {
            conn = getHttpsApiConnector(apiUrl);
        } else {
            conn = getHttpApiConnector(apiUrl);
        }

        //gzip ;
        conn.setRequestProperty("Accept-Encoding", "gzip");
        // httpCode is stored before the body is read, so it is set even when getInputStream throws
        // for an error status and parse is never called.
        conn.connect();
        response.httpCode = conn.getResponseCode();

        InputStream is = conn.getInputStream();
        GZIPInputStream gis = null;
        DataInputStream dis = null;
        try {
            // The body is decompressed only when Content-Encoding is exactly "gzip", compared
            // case-sensitively.
            if (conn.getContentEncoding() != null && "gzip".compareTo(conn.getContentEncoding()) == 0) {
                gis = new GZIPInputStream(is);
                dis = new DataInputStream(gis);
            } else {
                dis = new DataInputStream(is);
            }
            byte[] buffer = new byte[2048];
            int readCount = 0;
            // Copies the body into baos in chunks of up to 2048 bytes until read returns -1.
            while ((readCount = dis.read(buffer, 0, 2048)) != -1) {
                baos.write(buffer, 0, readCount);
            }
        } finally {
            if (dis != null) {
                dis.close();
            }
            if (gis != null) {
                gis.close();
            }
            is.close();
        }

        // The caller gets whatever parse returns; GetSsoViewInfoResponse returns a new object and
        // leaves the passed response untouched apart from httpCode.
        return response.parse(baos.toByteArray());
    }

    /**
     * create connect for http
     */
    private HttpURLConnection getHttpApiConnector(URL url) throws IOException {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return (HttpURLConnection) url.openConnection();
    }

    /**
     * create connect for https;
     */
    private HttpsURLConnection getHttpsApiConnector(URL url) throws IOException {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);

        SSLSocketFactory ssf = null;
        try {
            boolean canSupportX509 = false;
            // The custom X509 trust manager is considered only above API level 8 (FROYO).
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
                canSupportX509 = true;
            }

            TrustManager[] trustActivity = null;

            if (canSupportX509 && X509TrustManagerStrategy.getX509TrustManager() != null) {
                trustActivity = new TrustManager[]{X509TrustManagerStrategy.getX509TrustManager()};
            } else {
                // null makes the SSLContext use the system's default trust managers
                Log.v("https", "use the default trust :" + canSupportX509 + ",v=" + Build.VERSION.SDK_INT);
                trustActivity = null;
            }

            // Passing null key managers means no client certificate is offered.
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustActivity, new SecureRandom());
            ssf = sc.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }

        SSLTunnelSocketFactory sslsf = null;
        // With a proxy, HTTPS sockets are opened through SSLTunnelSocketFactory, which is given
        // the proxy host, port, TLS factory and user agent.
        HttpHost hh = Utils.getHttpsProxyInfo(appContext);
        if (hh != null) {
            Log.d("https connector", "https:proxy:" + hh.getHostName() + ":" + hh.getPort());
            sslsf = new SSLTunnelSocketFactory(hh.getHostName(), hh.getPort(), ssf, userAgent);
        } else {
            Log.d("https connector", "https:proxy: none");
        }

        HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
        if (sslsf != null) {
            conn.setSSLSocketFactory(sslsf);
        } else {
            conn.setSSLSocketFactory(ssf);
        }

        // Only HTTPS connections get this header; plain HTTP connections keep their defaults.
        conn.setRequestProperty("Connection", "Keep-Alive");

        return conn;
    }


}
