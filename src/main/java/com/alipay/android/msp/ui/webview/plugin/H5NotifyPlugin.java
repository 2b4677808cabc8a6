/*
 * Lets pages talk through the app's local broadcasts. postNotification sends a broadcast whose
 * action is NEBULANOTIFY_ plus the given name, with the data fields as string extras.
 * addNotifyListener registers a receiver for a name and forwards each matching broadcast's extras
 * to the page. Two maps, filled by addNotifyListener, track each name's keep flag and its
 * receiver. removeNotifyListener and onRelease unregister receivers through them. onPrepare must
 * run before handleEvent, since it creates the broadcast manager and both maps.
 */
package com.alipay.android.msp.ui.webview.plugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.msp.R;
import com.alipay.android.msp.ui.webview.jsbridge.H5Event;
import com.alipay.android.msp.ui.webview.web.H5Utils;
import com.alipay.android.msp.ui.webview.web.IH5WebView;
import com.alipay.android.msp.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * h5通信插件
 *
 */
public class H5NotifyPlugin extends BaseH5Plugin {
    public static final String NOTIFY_PREFIX           = "NEBULANOTIFY_";

    private static final String NOTIFY_LISTENER         = "addNotifyListener";

    private static final String REMOVE_NOTIFY_LISTENER  = "removeNotifyListener";

    private static final String POST_NOTIFY = "postNotification";

    private static final String BROADCAST_NAME         = "name";

    private static final String DATA         = "data";

    private Context             mContext;

    LocalBroadcastManager mBroadcastManager = null;
   
    // 记录那些事件未移除的标示
    Map<String, Boolean> mBroadcastNameRemMap = null;

    /**
     * Receiver registered for each listened name, kept so removeNotifyListener and onRelease can
     * unregister it.
     */
    private Map<String, BroadcastReceiver> mReceiverMap = null;

    IH5WebView                  mWebView;

    public H5NotifyPlugin(IH5WebView webView) {
        mWebView = webView;
        mContext = webView.getContext();
    }

    @Override
    public void onPrepare(H5PluginFilter filter) {
        filter.addAction(POST_NOTIFY);
        filter.addAction(NOTIFY_LISTENER);
        filter.addAction(REMOVE_NOTIFY_LISTENER);
        // h5PageStarted is added to the filter, but handleEvent returns false for it and does
        // nothing.
        filter.addAction("h5PageStarted");

        mBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        mBroadcastNameRemMap = new HashMap<String, Boolean>();
        mReceiverMap = new HashMap<String, BroadcastReceiver>();
    }

    @Override
    public boolean handleEvent(Context context, final H5Event event) {
        String action = event.action;
        
        if (NOTIFY_LISTENER.equals(action)) {
            JSONObject param = event.param;
            final String name = H5Utils.getString(param, BROADCAST_NAME);
            
            if(TextUtils.isEmpty(name)){
                JSONObject errorObj = new JSONObject();
                errorObj.put("message", "param name must not null");
                errorObj.put("error", -1);
                mWebView.callJsBack(errorObj, event.id);
                return true;
            }
            
            // 判断是否重复
            if(mBroadcastNameRemMap.containsKey(name)){
                // 已经存在次通知，则不能填加相同的名字去订制
                JSONObject errorObj = new JSONObject();
                errorObj.put("message", "repeat event");
                errorObj.put("error", 12);
                mWebView.callJsBack(errorObj, event.id);
                
                return true;
            }
            // keep defaults to true: the receiver stays registered and each broadcast replies with
            // the JS callback kept; with keep false, the first broadcast is sent as a final reply
            // and the receiver unregisters itself.
            final boolean keep = H5Utils.getBoolean(param, "keep", true);
            
            // 记录通知事件
            mBroadcastNameRemMap.put(name, keep);
            
            BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context arg0, Intent intent) {
                    // The receiver does nothing once its name is gone from the keep map, so
                    // broadcasts arriving after removal or release are dropped even while the
                    // receiver is still registered.
                    if(intent != null && mBroadcastNameRemMap != null && mBroadcastNameRemMap.get(name) != null && mWebView != null && mBroadcastManager != null && !TextUtils.isEmpty(name)){
                        Bundle bundle = new Bundle();
                        try{
                            // Starts from an empty bundle, so a broadcast without extras still
                            // produces a reply with an empty object.
                            if(intent.getExtras() != null){
                                bundle = intent.getExtras();
                            }
                        }catch (Exception e) {
                            LogUtil.printExceptionStackTrace(e);
                        }
                        
                        if(mBroadcastNameRemMap.get(name)){
                             mWebView.callJsBackWithCallbackKept(H5Utils.toJSONObject(bundle), event.id);
                        }else{
                            mWebView.callJsBack(H5Utils.toJSONObject(bundle), event.id);
                            // The one-shot case unregisters and forgets the name, so the same name
                            // can be added again without the repeat error.
                            mBroadcastManager.unregisterReceiver(this);
                            mBroadcastNameRemMap.remove(name);
                        }
                    }
                }
            };
            
            // Filters on the name exactly as given, without the NEBULANOTIFY_ prefix that
            // postNotify puts in front of its action.
            mBroadcastManager.registerReceiver(broadcastReceiver, new IntentFilter(name));
            
            // 记录通知事件
            mReceiverMap.put(name, broadcastReceiver);
        } else if (REMOVE_NOTIFY_LISTENER.equals(action)) {
            final String name = H5Utils.getString(event.param, BROADCAST_NAME);
            
            if(TextUtils.isEmpty(name)){
                JSONObject errorObj = new JSONObject();
                errorObj.put("message", "param name must not null");
                errorObj.put("error", -1);
                mWebView.callJsBack(errorObj, event.id);
                return true;
            }
            
            // 如果通知事件已经注册过，则需要去除相关广播
            if(mReceiverMap.containsKey(name)){
                mBroadcastManager.unregisterReceiver(mReceiverMap.get(name));
                mBroadcastNameRemMap.remove(name);
                JSONObject successObj = new JSONObject();
                successObj.put("success", "true");
                mWebView.callJsBack(successObj, event.id);
            }else{
                // An unknown name is still answered with success "true", so repeated removals look
                // the same to the page.
                JSONObject errorObj = new JSONObject();
                errorObj.put("success", "true");
                mWebView.callJsBack(errorObj, event.id);
            }
        } 
        else if(POST_NOTIFY.equals(action)){
            postNotify(event, mWebView);
        }

        // Claims only the three notify actions; h5PageStarted and anything else return false.
        return NOTIFY_LISTENER.equals(action) || REMOVE_NOTIFY_LISTENER.equals(action) || POST_NOTIFY.equals(action);
    }
    
    private void postNotify(H5Event event, IH5WebView webView) {
        JSONObject param = event.param;
        String name = H5Utils.getString(param, BROADCAST_NAME, null);
        JSONObject data = H5Utils.getJSONObject(param, DATA, null);
        if (TextUtils.isEmpty(name)) {
            JSONObject errorObj = new JSONObject();
            errorObj.put("error", -1);
            errorObj.put("message", mContext.getResources().getString(R.string.h5_invalidparam));
            webView.callJsBack(errorObj, event.id);
        } else {
            Intent extrasIntent = new Intent();
            // For the name foo the action is NEBULANOTIFY_foo, and each data value is converted
            // with String.valueOf, so numbers and nested objects arrive as strings.
            extrasIntent.setAction(NOTIFY_PREFIX + name);
            if (data != null) {
                Set<String> keys = data.keySet();
                for (String key : keys) {
                    extrasIntent.putExtra(key, String.valueOf(H5Utils.getValue(data, key, new Object())));
                }
            }
            JSONObject resultObject = new JSONObject();
            resultObject.put("success", "true");
            // Success is reported whether or not any receiver matched the action.
            mBroadcastManager.sendBroadcast(extrasIntent);
            webView.callJsBack(resultObject, event.id);
        }
    }
    
    @Override
    public void onRelease() {
        super.onRelease();
        resetParam();
    }
    
    private void resetParam(){
        // Clearing the keep map first makes any receiver that still fires ignore its broadcast;
        // then each stored receiver is unregistered and the receiver map is emptied.
        mBroadcastNameRemMap.clear();
        for (BroadcastReceiver rec : mReceiverMap.values()) {
            mBroadcastManager.unregisterReceiver(rec);
        }
        mReceiverMap.clear();
    }
    
}
