/*
 * Turns data received on the persistent main stream into per-type messages for registered
 * listeners. onDataReceived decodes each chunk to text and passes it to onHandlerMessageSuccess.
 * That method reads the text as a JSON array and sends each object's JSON text to the listeners
 * registered for its "mt" value and to those registered for "ALL". onResponseCode sets a shared
 * flag on a 403, 405 or 500 response, and after that received data is no longer dispatched.
 */
package anetwork.channel.persistent;

import android.os.RemoteException;
import android.text.TextUtils;

import anetwork.channel.NetworkCallBack;
import anetwork.channel.NetworkEvent;
import anetwork.channel.aidl.ParcelableMsgListener;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.common.util.TBSdkLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageDispatcher implements NetworkCallBack.ProgressListener,NetworkCallBack.ResponseCodeListener {

    private String TAG = "ANet.MessageDispatcher";
    /**
     * Response codes that stop dispatch; only the keys are checked.
     */
    private static Map<Integer,Integer> errorCodeMap;
    /**
     * It is static, so one error response stops dispatch for every instance in the process, and
     * nothing in this class clears it.
     */
    private static boolean errorFlag = false;

    static {
        errorCodeMap = new HashMap<Integer, Integer>();
        errorCodeMap.put(405, 405);
        errorCodeMap.put(403, 403);
        errorCodeMap.put(500, 500);
    }

    @Override
    public void onDataReceived(NetworkEvent.ProgressEvent progressEvent, Object context) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        TBSdkLog.d(TAG, "msg event=" + progressEvent.toString());
        // Decodes with the platform default charset. Empty text, a chunk whose reported size is 2,
        // and any data after an error code are dropped.
        String str = new String(progressEvent.getBytedata());
        if (!TextUtils.isEmpty(str) && progressEvent.getSize() != 2 && errorFlag != true) {
            onHandlerMessageSuccess(str);
        }
    }

    public void onHandlerMessageSuccess(final String data) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        JSONArray jSONArray;
        int length;
        String str = null;
        try {
            // The input must be a JSON array. Anything else, or an element that is not an object,
            // throws JSONException and ends processing at that element, while earlier elements
            // have already been dispatched.
            jSONArray = new JSONArray(data);
            length = jSONArray.length();
            if (length >= 0) {
                TBSdkLog.d(TAG, "onHandlerMessageSuccess data=" + data);
            }
            if (jSONArray.length() > 0) {
                int i = 0;
                while (i < length) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    if (jSONObject != null) {
                        str = null;
                        try {
                            // A missing "mt" field leaves the type null, and the message is still
                            // passed on.
                            str = jSONObject.getString("mt");
                        } catch (Throwable th) {
                        }
                        onHandleMessage(str, jSONObject.toString());
                    }
                    i++;
                }
            }
        } catch (JSONException e) {
            TBSdkLog.e(TAG, "handlerMessage", e);
        }
    }


    /**
     * A failure in the type lookup or in the first dispatch is swallowed, which also skips the
     * "ALL" dispatch.
     */
    private void onHandleMessage(String str, String str2) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        String msgType;
        try {
            msgType = str;
            dispathcerMsg(RemoteMessageListenerCenter.getUserListenerList(msgType), str2);
            dispathcerMsg(RemoteMessageListenerCenter.getUserListenerList("ALL"), str2);
        } catch (Throwable th) {
        }
    }

    private void dispathcerMsg(ArrayList<ParcelableMsgListener> listeners, String data) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        if (listeners != null && !listeners.isEmpty()) {
            for (int i = 0; i < listeners.size(); i++) {
                try {
                    // A RemoteException from one listener is ignored, so the remaining listeners
                    // still get the message.
                    listeners.get(i).onMsg(data);
                } catch (RemoteException e) {

                }
            }
        }
    }


    @Override
    public boolean onResponseCode(int i, Map<String, List<String>> map, Object obj) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        if (errorCodeMap.containsKey(i)) {
            errorFlag = true;
            return true;
        }
        return false;
    }

}
