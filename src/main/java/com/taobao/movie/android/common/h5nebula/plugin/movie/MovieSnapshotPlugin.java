/*
 * Handles the H5 bridge "snapshot" action by capturing the current activity's content as a bitmap
 * and replying to the page with a JSON result. When saveToGallery is "true", PluginSaveImageTask
 * writes the image and its listener sends the reply with the returned URI. Otherwise the bitmap is
 * stored in BitmapTransformManager under a fixed file URL, and that URL is returned. The result
 * carries success false unless the capture and the save or store succeed.
 */
package com.taobao.movie.android.common.h5nebula.plugin.movie;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.taobao.movie.android.common.util.BitmapTransformManager;
import com.taobao.movie.android.sdk.infrastructure.utils.ScreenCapUtil;

/**
 * 用于快照截图插件
 */
public class MovieSnapshotPlugin extends H5SimplePlugin {

    @Override
    public void onPrepare(H5EventFilter filter) {
        // Registers the action so that snapshot events are passed to this plugin.
        filter.addAction("snapshot");
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
        boolean handled = false;
        String action = event.getAction();

        // Returns true only when the action matches and H5PluginUtil.isAllowed accepts the event;
        // otherwise the event is left for other handlers.
        if ("snapshot".equals(action) && H5PluginUtil.isAllowed(event)) {
            saveSnapshot(event, bridgeContext);
            handled = true;
        }
        return handled;
    }

    private void saveSnapshot(H5Event event, H5BridgeContext context) {
        // 1. 获取参数
        JSONObject params = event.getParam();
        // Without parameters, the plugin replies with failure before any capture is attempted.
        if(params == null) {
            JSONObject failure = new JSONObject();
            failure.put("success", false);
            context.sendBridgeResult(failure);
            return;
        }
        String range = params.getString("range");
        String saveToGallery = params.getString("saveToGallery");
        String dataType = params.getString("dataType");
        Bitmap bitmap = ScreenCapUtil.captureActivityContent(event.getActivity());
        // The result starts as a failure, so a null capture or a failed store still replies with
        // success false.
        final JSONObject result = new JSONObject();
        result.put("success", false);
        if(bitmap != null) {
            // Only the exact string "true" selects saving; null, absent or "TRUE" take the
            // in-memory branch.
            if (TextUtils.equals("true", saveToGallery)) {
                Activity mActivity = event.getActivity();
                PluginSaveImageTask saveTask = new PluginSaveImageTask(mActivity, bitmap);
                // The reply is deferred until the task calls onSaveSuccess, so the result and
                // context are held in final locals for the listener.
                final H5BridgeContext bridgeContext = context;
                saveTask.setSaveListener(new PluginSaveImageTask.SaveListener() {
                    @Override
                    public void onSaveSuccess(boolean success, String uri) {
                        if (success) {
                            result.put("fileURL", uri);
                            result.put("success", true);
                        }
                        bridgeContext.sendBridgeResult(result);
                    }
                });
                saveTask.execute();
            } else {
                // 返回给h5交互
                try {
                    // If storing throws, fileURL and success stay unset and the page receives
                    // failure.
                    BitmapTransformManager.getInstance().putBitmap("file:///bitmapTransform/pluginCache", bitmap);
                    result.put("fileURL", "file:///bitmapTransform/pluginCache");
                    result.put("success", true);
                }catch (Exception e){
                }
                context.sendBridgeResult(result);
            }
        } else {
            context.sendBridgeResult(result);
        }
    }
}
