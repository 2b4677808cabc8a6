/*
 * Implements the INetConnection contract over HttpURLConnection. Parameters given to setParams are
 * read only when openConnection builds the URL, so they must be set first; openConnection creates
 * the connection that setMethod, addHeader, setBody and connect then use without a null check.
 * setMethod and addHeader must come before setBody or connect, since HttpURLConnection rejects
 * those settings once connected. getResponseCode, getHeadFields, getResponse and disconnect
 * tolerate a missing connection and return 0, null or nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.orange.inner.INetConnection;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * orange配置网络请求实现
 */
public class HttpNetConnection implements INetConnection {
    private HttpURLConnection connection;
    /**
     * Set by setParams and consumed only in openConnection; changes made afterwards do not reach
     * the URL.
     */
    private Map<String, String> params;

    @Override
    public void openConnection(String csUrl) throws IOException {
        String fullParam = "";
        if (params != null && !params.isEmpty()) {
            StringBuilder builder = new StringBuilder(64);
            try {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Entries with a null key are skipped; a null value is sent as an empty value.
                    if (entry.getKey() == null) {
                        continue;
                    }
                    // URLEncoder turns spaces into '+', which the replace rewrites as %20, so key
                    // a with value "x y" yields a=x%20y; pairs follow the map's iteration order.
                    builder.append(URLEncoder.encode(entry.getKey(), "utf-8")).append("=").append(
                        URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "utf-8")
                            .replace("+", "%20"))
                        .append("&");
                }
                // Drops the trailing '&' left after the last pair.
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
            } catch (UnsupportedEncodingException ignored) {
            }
            fullParam = builder.toString();
        }
        StringBuilder builder = new StringBuilder(csUrl);
        // The query part is appended only when at least one pair was built.
        if (!TextUtils.isEmpty(fullParam)) {
            builder.append('?').append(fullParam);
        }
        URL url = new URL(builder.toString());
        connection = (HttpURLConnection) url.openConnection();
        // Connecting and reading each time out after 5000 ms.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        connection.setUseCaches(false);
        connection.setDoInput(true);
    }

    @Override
    public void setMethod(String method) throws ProtocolException {
        if (!TextUtils.isEmpty(method)) {
            connection.setRequestMethod(method);
            // HttpURLConnection.getOutputStream needs doOutput set, so setBody works only after
            // POST is chosen here; an empty method leaves the default GET.
            if ("POST".equalsIgnoreCase(method)) {
                // 允许写入请求体
                connection.setDoOutput(true);
            }
        }
    }

    @Override
    public void addHeader(String name, String value) {
        connection.addRequestProperty(name, value);
    }

    @Override
    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void setBody(byte[] body) throws IOException {
        // Getting the output stream connects implicitly, so the method and headers must already be
        // set.
        DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
        dos.write(body);
        dos.flush();
        try {
            dos.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public void connect() throws IOException {
        connection.connect();
    }

    @Override
    public Map<String, List<String>> getHeadFields() {
        if (connection == null) {
            return null;
        }
        return connection.getHeaderFields();
    }

    @Override
    public String getResponse() throws IOException {
        if (connection == null) {
            return null;
        }
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        // For an error status HttpURLConnection.getInputStream throws, so the IOException reaches
        // the caller once the finally block has closed the streams.
        try {
            is = connection.getInputStream();
            baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];
            int len = -1;
            // Reads 2048-byte chunks until end of stream and decodes the whole body as UTF-8.
            while ((len = is.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            return new String(baos.toByteArray(), "utf-8");
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @Override
    public int getResponseCode() throws IOException {
        if (connection == null) {
            // 0 signals that openConnection was never called.
            return 0;
        }
        return connection.getResponseCode();
    }

    @Override
    public void disconnect() {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
