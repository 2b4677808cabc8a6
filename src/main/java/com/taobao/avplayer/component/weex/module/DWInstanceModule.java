/*
 * Script-callable Weex module exposing player actions: hiding and showing the component, toasts,
 * data sync, config and tracking queries, opening urls and closing the logo. Each method casts
 * mWXSDKInstance to DWWXSDKInstance and acts through its back-references, so the module only works
 * when registered on such an instance. The queries answer asynchronously through WXBridgeManager
 * callbacks keyed by the instance id and the caller's callbackId.
 */
package com.taobao.avplayer.component.weex.module;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.taobao.avplayer.DWEnvironment;
import com.taobao.avplayer.IDWObject;
import com.taobao.avplayer.component.weex.DWWXSDKInstance;
import com.taobao.avplayer.util.DWLogUtils;
import com.taobao.avplayer.utils.DWViewUtil;
import com.taobao.interactive.sdk.R;
import com.taobao.weex.bridge.WXBridgeManager;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXModuleAnno;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DWInstanceModule extends WXModule implements IDWObject {

    @WXModuleAnno
    public void invisibale() {
        ((DWWXSDKInstance) mWXSDKInstance).hideComponent();
    }

    @WXModuleAnno
    public void visible() {
        ((DWWXSDKInstance) mWXSDKInstance).showComponent();
    }

    @WXModuleAnno
    public void toast(String param) {

        String message = "";
        int duration = 0;
        String isFullScreen = "false";
        if (!TextUtils.isEmpty(param)) {
            try {
                // param arrives as URL-encoded JSON; if decoding or parsing fails, the error is
                // logged and the defaults are kept, so message stays empty and no toast is shown.
                String decodeParam = URLDecoder.decode(param, "utf-8");
                JSONObject jsonObject = new JSONObject(decodeParam);
                message = jsonObject.optString("message");
                duration = jsonObject.optInt("duration");
                isFullScreen = jsonObject.optString("isFullScreen");
            } catch (Exception e) {
                DWLogUtils.logError("[DWInstanceModule] alert param parse error " + DWLogUtils.getExceptionMsg(e));
            }
        }
        if (TextUtils.isEmpty(message)) {
            DWLogUtils.logError("[DWInstanceModule] toast param parse is null ");
        } else {
            // Only the exact string false shows the toast inside the player; a missing key reads
            // as an empty string and so takes the system Toast path.
            if (isFullScreen.equals("false")) {
                final View view = LayoutInflater.from(mWXSDKInstance.getContext()).inflate(R.layout.dw_toast, null);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                // Without a video container, nothing is shown at all.
                if (null != ((DWWXSDKInstance) mWXSDKInstance).dwInstance.getVideoContainer()) {
                    ((DWWXSDKInstance) mWXSDKInstance).dwInstance.getVideoContainer().addView(view, params);
                    TextView textView = view.findViewById(R.id.dw_toast_tv);
                    textView.setText(message);
                    view.setVisibility(View.VISIBLE);
                    view.bringToFront();
                    // After 3000 ms the view is removed, with the instance, player and container
                    // checked again first because any of them may be gone by then.
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != mWXSDKInstance
                                    && null != ((DWWXSDKInstance) mWXSDKInstance).dwInstance
                                    && null != ((DWWXSDKInstance) mWXSDKInstance).dwInstance.getVideoContainer()) {
                                ((DWWXSDKInstance) mWXSDKInstance).dwInstance.getVideoContainer().removeView(view);
                            }
                        }
                    }, 3000);
                }
            } else {
                int showTime;
                // A duration above 3 maps to LENGTH_LONG, so 4 gives a long toast while 3 or 0
                // gives a short one.
                if (duration > 3) {
                    showTime = Toast.LENGTH_LONG;
                } else {
                    showTime = Toast.LENGTH_SHORT;
                }

                Toast toast = Toast.makeText(mWXSDKInstance.getContext(), message, showTime);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    /**
     * Passes the data unchanged through the instance to the matching component's refreshComponent.
     */
    @WXModuleAnno
    public void syncData(String data) {
        ((DWWXSDKInstance) mWXSDKInstance).syncDataToComponent(data);
    }

    @WXModuleAnno
    public void getConfig(String callbackId) {
        // Width and height are sent as strings while sdkVersion keeps its own type, and all three
        // are serialised with fastjson.
        Map<String, Object> params = new HashMap<>();
        params.put("sdkVersion", DWEnvironment.sdkVersion);
        params.put("width", Integer.toString(DWViewUtil.getDisplayWidth()));
        params.put("height", Integer.toString(DWViewUtil.getDisplayHeight()));
        WXBridgeManager.getInstance().callback(mWXSDKInstance.getInstanceId(), callbackId, JSON.toJSONString(params));
    }

    @WXModuleAnno
    public void getUTParams(String callbackId) {
        // The tracking map comes from the player instance and is serialised as it is.
        Map<String, String> params = ((DWWXSDKInstance) mWXSDKInstance).getUTParams();
        WXBridgeManager.getInstance().callback(mWXSDKInstance.getInstanceId(), callbackId, JSON.toJSONString(params));
    }

    /**
     * Empty urls are dropped, and the rest go to the player's event adapter.
     */
    @WXModuleAnno
    public void openUrlAction(String url) {
        if (!TextUtils.isEmpty(url)) {
            ((DWWXSDKInstance) mWXSDKInstance).dwInstance.getDWEventAdapter().openUrl(url);
        }
    }

    /**
     * Only the logo is removed, through the instance's logo controller.
     */
    @WXModuleAnno
    public void closeAction() {
        ((DWWXSDKInstance) mWXSDKInstance).closeLogo();
    }
}
