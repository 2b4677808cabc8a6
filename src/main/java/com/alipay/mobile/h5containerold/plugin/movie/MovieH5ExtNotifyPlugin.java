/*
 * Bridges notification calls from the page onto the app's LocalBroadcastManager. An
 * addNotifyListener call registers a MovieH5ExtNotifyReceiver under the given name and records
 * whether that receiver keeps answering. A postNotification call turns a name and a data object
 * into a local broadcast whose extras are the data's values as strings, and removeNotifyListener
 * unregisters a receiver by name. The two maps share the same name keys and the receiver reads one
 * of them, so they must change together. A h5PageStarted event or release clears every
 * registration, so listeners last only for one page load.
 */
package com.alipay.mobile.h5containerold.plugin.movie;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5containerold.api.H5Intent;
import com.alipay.mobile.h5containerold.api.H5IntentFilter;
import com.alipay.mobile.h5containerold.api.H5Plugin;
import com.alipay.mobile.h5containerold.util.H5Utils;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulacore.env.H5Environment;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MovieH5ExtNotifyPlugin implements H5Plugin {
    public static final String TAG = "MovieH5ExtNotifyPlugin";
    private static final String ADD_NOTIFY_LISTENER = "addNotifyListener";
    private static final String REMOVE_NOTIFY_LISTENER = "removeNotifyListener";
    private static final String POST_NOTIFY = "postNotification";
    private static final String NOTIFY_PREFIX = "NEBULANOTIFY_";
    private static final String BROADCAST_NAME = "name";
    private static final String DATA = "data";
    /**
     * Shared with MovieH5ExtNotifyReceiver, which unregisters itself through this manager.
     */
    LocalBroadcastManager mBroadcastManager = null;

    /**
     * Maps each listener name to its keep flag. The receiver reads the flag on every delivery, and
     * a name already present here blocks a second registration.
     */
    Map<String, Boolean> mBroadcastNameRemMap = null;
    /**
     * Holds the receiver for each name so that resetParam and removeNotifyListener can unregister
     * it.
     */
    private Map<String, BroadcastReceiver> mReceiverMap = null;

    public MovieH5ExtNotifyPlugin() {
        mBroadcastManager = LocalBroadcastManager.getInstance(H5Environment.getContext());
        mBroadcastNameRemMap = new HashMap<String, Boolean>();
        mReceiverMap = new HashMap<String, BroadcastReceiver>();

    }

    @Override
    public void getFilter(H5IntentFilter filter) {
        filter.addAction(POST_NOTIFY);
        filter.addAction(ADD_NOTIFY_LISTENER);
        filter.addAction(REMOVE_NOTIFY_LISTENER);
        // Listening for h5PageStarted lets interceptIntent drop every listener when a new page
        // starts.
        filter.addAction("h5PageStarted");
    }

    @Override
    public void onRelease() {
        resetParam();
    }

    /**
     * Clears the keep flags, then unregisters each stored receiver and empties the map. After this
     * call no name counts as registered.
     */
    private void resetParam() {
        mBroadcastNameRemMap.clear();
        H5Log.d(TAG, "H5_PAGE_STARTED unregisterReceiver");
        for (BroadcastReceiver r : mReceiverMap.values()) {
            mBroadcastManager.unregisterReceiver(r);
        }
        mReceiverMap.clear();
    }

    @Override
    public boolean interceptIntent(H5Intent intent) {
        if ("h5PageStarted".equals(intent.getAction())) {
            resetParam();
        }
        // Returning false lets the page-start event go on to other handlers after the reset.
        return false;
    }

    @Override
    public boolean handleIntent(H5Intent intent) {
        String action = intent.getAction();

        if (ADD_NOTIFY_LISTENER.equals(action)) {
            JSONObject jsonObject = intent.getParam();
            String broadcastName = H5Utils.getString(jsonObject, BROADCAST_NAME);
            if (TextUtils.isEmpty(broadcastName)) {
                JSONObject errRet = new JSONObject();
                errRet.put("message", "param name must not null");
                errRet.put("error", H5Intent.Error.INVALID_PARAM.ordinal());
                intent.sendBack(errRet);
                H5Log.d(TAG, "broadcastname none");
                return true;
            } else if (mBroadcastNameRemMap.containsKey(broadcastName)) {
                JSONObject errRet = new JSONObject();
                errRet.put("message", "repeat event");
                // A duplicate name is refused with code 12 and does not replace the existing
                // receiver.
                errRet.put("error", 12);
                intent.sendBack(errRet);
                H5Log.d(TAG, "repeat event");
                return true;
            } else {
                // keep defaults to true, so a listener without the flag answers every broadcast
                // through keepSend, while keep=false makes it answer once.
                boolean bKeepalive = H5Utils.getBoolean(jsonObject, "keep", true);

                // The flag is stored before registering because the receiver reads it when a
                // broadcast arrives.
                mBroadcastNameRemMap.put(broadcastName, bKeepalive);
                // The receiver keeps this H5Intent and answers the call through it on each
                // broadcast, so the reply channel stays in use after this method returns.
                BroadcastReceiver broadcastReceiver = new MovieH5ExtNotifyReceiver(this, broadcastName, intent);
                // The IntentFilter action is the name exactly as given, with no prefix added.
                mBroadcastManager.registerReceiver(broadcastReceiver, new IntentFilter(broadcastName));
                H5Log.d(TAG, "register receiver");
                mReceiverMap.put(broadcastName, broadcastReceiver);
                return true;
            }
        } else if (REMOVE_NOTIFY_LISTENER.equals(action)) {
            JSONObject jsonObject = intent.getParam();
            String broadcastName = H5Utils.getString(jsonObject, BROADCAST_NAME);
            if (TextUtils.isEmpty(broadcastName)) {
                JSONObject errRet = new JSONObject();
                errRet.put("message", "param name must not null");
                errRet.put("error", H5Intent.Error.INVALID_PARAM.ordinal());
                intent.sendBack(errRet);
                H5Log.d(TAG, "broadcastname none");
                return true;
            } else {
                // A name with no stored receiver skips this block, and the method returns false at
                // the end without sending a reply.
                if (mReceiverMap.containsKey(broadcastName)) {
                    mBroadcastManager.unregisterReceiver(mReceiverMap.get(broadcastName));
                    mBroadcastNameRemMap.remove(broadcastName);
                    intent.sendBack("success", "true");
                    return true;
                }
            }
        } else if (POST_NOTIFY.equals(action)) {
            postNotify(intent);
            return true;
        }

        // Actions not handled here return false, and that includes h5PageStarted.
        return false;
    }

    /**
     * Example: name "seat" with data {"count":2} sends action NEBULANOTIFY_seat with the extra
     * count="2". A missing or empty name gets an INVALID_PARAM error reply, and nothing is
     * broadcast.
     */
    private void postNotify(H5Intent intent) {
        JSONObject jsParam = intent.getParam();
        String name = H5Utils.getString(jsParam, "name", null);
        JSONObject jsonObject = H5Utils.getJSONObject(jsParam, DATA, null);
        if (TextUtils.isEmpty(name)) {
            JSONObject errRet = new JSONObject();
            errRet.put("error", H5Intent.Error.INVALID_PARAM.ordinal());
            errRet.put("message", "参数错误");
            intent.sendBack(errRet);
            return;
        } else {
            Intent it = new Intent();
            it.setAction(NOTIFY_PREFIX + name);
            // a notification without data is broadcast without extras
            if (jsonObject != null) {
                Set<String> sNameSet = jsonObject.keySet();
                for (String sName : sNameSet) {
                    // Every value becomes a string through String.valueOf, so numbers and nested
                    // objects arrive as text. A new Object() is passed as getValue's default.
                    it.putExtra(sName, String.valueOf(H5Utils.getValue(jsonObject, sName, new Object())));
                }
            }
            mBroadcastManager.sendBroadcast(it);
            // The caller gets success once the broadcast is sent, whether or not any listener
            // received it.
            intent.sendBack("success", "true");
            return;
        }
    }
}
