/*
 * Shows a Weex page for the community screens and tracks it under the spm passed in its arguments.
 * Between onCreate and onDestroy it keeps a TopicDeletedReceiver registered with the local
 * broadcast manager, which relays topic deletions to the page, and each Weex instance it creates
 * gets a local icon font registered for it.
 */
package com.taobao.movie.android.app.community;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.weex.TppBaseWeexPageFragment;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.utils.FontDO;
import com.taobao.weex.utils.TypefaceUtil;

public class CommunityFragment extends TppBaseWeexPageFragment {
    public static transient volatile IpChange $ipChange;
    /**
     * Built with this fragment at construction, so registration in onCreate and removal in
     * onDestroy use the same receiver object.
     */
    private BroadcastReceiver topicDeletedNotification = new TopicDeletedReceiver(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onCreate.(Landroid/os/Bundle;)V", new Object[]{this, savedInstanceState});
            return;
        }
        // Default Weex page tracking is switched off before super.onCreate; only a non-empty
        // weexSpm argument, as CommunityActivity.createFragment writes, turns tracking back on
        // under that name.
        setDisableWeexPageUT(true);
        super.onCreate(savedInstanceState);
        if (!(getArguments() == null || TextUtils.isEmpty(getArguments().getString("weexSpm")))) {
            setUTPageName(getArguments().getString("weexSpm"));
            setUTPageEnable(true);
        }
        IntentFilter intentFilter = new IntentFilter("NEBULANOTIFY_topicDeletedNotification");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(this.topicDeletedNotification, intentFilter);
    }

    @Override
    public WXSDKInstance createWXSDKInstance(Context context) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            return (WXSDKInstance) ipChange.ipc$dispatch("createWXSDKInstance.(Landroid/content/Context;)Lcom/taobao/weex/WXSDKInstance;", new Object[]{this, context});
        }
        WXSDKInstance instance = super.createWXSDKInstance(context);
        syncFontToWeex("iconfont", "url('local:/iconfont.ttf')", instance);
        return instance;
    }

    private void syncFontToWeex(String fontFamily, String fontPath, WXSDKInstance instance) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("syncFontToWeex.(Ljava/lang/String;Ljava/lang/String;Lcom/taobao/weex/WXSDKInstance;)V", new Object[]{this, fontFamily, fontPath, instance});
        } else if (!TextUtils.isEmpty(fontFamily) && !TextUtils.isEmpty(fontPath)) {
            FontDO fontDO = new FontDO(fontFamily, fontPath, instance);
            TypefaceUtil.putFontDO(fontDO);
            TypefaceUtil.loadTypeface(fontDO, false);
        }
    }

    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onDestroy.()V", new Object[]{this});
            return;
        }
        // Unregistering before super.onDestroy keeps the manager from holding the receiver, and
        // through it this fragment, after destruction.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(this.topicDeletedNotification);
        super.onDestroy();
    }
}
