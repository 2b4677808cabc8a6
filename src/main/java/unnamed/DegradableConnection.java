/*
 * Adapts the anetwork DegradableNetwork client to the INetConnection interface used by
 * com.taobao.orange. Calls must come in order: setParams, if used, before openConnection, which
 * creates the network and request; addHeader, setMethod and setBody then change that request;
 * connect obtains the Connection; getResponseCode, getHeadFields and getResponse read from it;
 * disconnect cancels it.
 */
package unnamed;

import android.os.RemoteException;

import anet.channel.request.ByteArrayEntry;

import anetwork.channel.Param;
import anetwork.channel.Request;
import anetwork.channel.aidl.Connection;
import anetwork.channel.aidl.ParcelableInputStream;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;
import anetwork.channel.entity.StringParam;

import com.taobao.orange.inner.INetConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DegradableConnection implements INetConnection {

    private DegradableNetwork network;
    private Connection connection;
    private Request request;
    /**
     * Holds the map from setParams; openConnection turns each entry into a StringParam on the
     * request, so it must be set before that call.
     */
    private Map<String, String> headers;

    @Override
    public void addHeader(String key, String value) {

        // There is no request before openConnection, so a header, method or body given earlier is
        // dropped silently.
        if (null != request) {
            request.addHeader(key, value);
        }

    }

    @Override
    public void connect() throws IOException {
        // Needs openConnection first, since both network and request are created there.
        connection = network.getConnection(request, null);
    }

    @Override
    public void disconnect() {
        // A RemoteException from cancel is swallowed.
        try {
            if (null != connection) {
                connection.cancel();
            }
        } catch (RemoteException e) {
        }
    }

    @Override
    public Map<String, List<String>> getHeadFields() {
        // Returns null both before connect and when the remote call fails with a RemoteException.
        if (null == connection) {
            return null;
        }
        try {
            return connection.getConnHeadFields();
        } catch (RemoteException e) {
        }
        return null;
    }

    @Override
    public String getResponse() throws IOException {
        String result = null;
        // Returns null when not connected; otherwise it reads the whole stream in 2048-byte chunks
        // and decodes once at the end as UTF-8, so a multi-byte character split across chunks
        // still decodes correctly.
        if (null == connection) {
            return result;
        }
        ParcelableInputStream inputStream = null;
        ByteArrayOutputStream bos = null;
        try {
            inputStream = connection.getInputStream();
            bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            result = new String(bos.toByteArray(), "utf-8");
        } catch (RemoteException e) {
            throw new IOException(e);
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (RemoteException e) {
                }
            }
            if (null != bos) {
                try {
                    bos.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }

    @Override
    public int getResponseCode() throws IOException {
        // Returns 0 when not connected, which no HTTP status uses.
        if (null == connection) {
            return 0;
        }

        try {
            return connection.getStatusCode();
        } catch (RemoteException e) {
            throw new IOException(e);
        }
    }

    @Override
    public void openConnection(String url) throws IOException {
        // Each call starts a fresh network and request, so settings from an earlier openConnection
        // do not carry over; charset is UTF-8 and both timeouts are 5000.
        network = new DegradableNetwork(com.taobao.orange.a_2.f);
        request = new RequestImpl(url);
        request.setCharset("utf-8");
        request.setConnectTimeout(5000);
        request.setReadTimeout(5000);

        // A null or empty params map adds nothing to the request.
        if (null != headers && !headers.isEmpty()) {
            List<Param> params = new ArrayList<Param>();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                Param p = new StringParam(entry.getKey(), entry.getValue());
                params.add(p);
            }
            request.setParams(params);
        }
    }

    @Override
    public void setBody(byte[] data) throws IOException {
        if (null != request) {
            request.setBodyEntry(new ByteArrayEntry(data));
        }
    }

    @Override
    public void setMethod(String method) throws ProtocolException {
        if (null != request) {
            request.setMethod(method);
        }
    }

    @Override
    public void setParams(Map<String, String> params) {
        this.headers = params;
    }
}
