/*
 * Maps a JavaScript bridge plugin name to a WindVane plugin class. Binding is refused, because
 * onBind returns null.
 */
package com.taobao.avplayer.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.taobao.windvane.jsbridge.IJsBridgeService;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.text.TextUtils;

import unnamed.InteractVideoPlugin;

/**
 * 互动服务的接口提供。
 */
public class DWH5PluginService extends Service implements IJsBridgeService {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public Class<? extends WVApiPlugin> a(String s) {
        // Only the exact name InteractVideoWVPlugin matches. A null name, an empty name or any
        // other name yields null.
        if(!TextUtils.isEmpty(s) && s.equals("InteractVideoWVPlugin")){
            return InteractVideoPlugin.class;
        }
        return null;
    }
}
