/*
 * Broadcast receiver that reloads the TppWeexPageFragment it was built with whenever it fires. The
 * fragment registers it on its activity for DEBUG_INSTANCE_REFRESH, and only in debuggable builds.
 */
package com.taobao.movie.android.common.weex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.alibaba.ip.runtime.IpChange;

public class DebugRefreshReceiver extends BroadcastReceiver {
    public static transient volatile IpChange $ipChange;
    public final TppWeexPageFragment fragment;

    public DebugRefreshReceiver(TppWeexPageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void onReceive(Context context, Intent intent) {
        IpChange ipChange = $ipChange;
        // If a handler is set in $ipChange, the call goes to it with the method signature and
        // arguments, and the reload below is skipped.
        if(ipChange != null && (ipChange instanceof IpChange)){
            ipChange.ipc$dispatch("onReceive.(Landroid/content/Context;Landroid/content/Intent;)V", new Object[]{this, context, intent});
            return;
        }
        fragment.reload();
    }
}
