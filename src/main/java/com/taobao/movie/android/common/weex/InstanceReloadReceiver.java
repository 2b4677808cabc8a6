/*
 * Broadcast receiver that reloads its TppWeexPageFragment when fired. The fragment registers it on
 * its activity for INSTANCE_RELOAD in every build. Unlike the debug receiver, it reloads only
 * while the fragment still returns a context.
 */
package com.taobao.movie.android.common.weex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.alibaba.ip.runtime.IpChange;

public class InstanceReloadReceiver extends BroadcastReceiver {
    public static transient volatile IpChange $ipChange;
    public final TppWeexPageFragment fragment;

    public InstanceReloadReceiver(TppWeexPageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void onReceive(Context context, Intent intent) {
        IpChange ipChange = $ipChange;
        // A handler set in $ipChange takes the call instead, and the context check and reload are
        // skipped.
        if(ipChange != null && (ipChange instanceof IpChange)){
            ipChange.ipc$dispatch("onReceive.(Landroid/content/Context;Landroid/content/Intent;)V", new Object[]{this, context, intent});
            return;
        }
        if (fragment.getContext() != null) {
            fragment.reload();
        }
    }
}
