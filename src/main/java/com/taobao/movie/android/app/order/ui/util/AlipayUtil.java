/*
 * Checks whether any installed app can open an alipays scheme URI, by asking the package manager
 * to resolve a view intent for it.
 */
package com.taobao.movie.android.app.order.ui.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class AlipayUtil {

    private static transient IpChange $ipChange;

    public static boolean isAlipayInstalled(Context context) {
        IpChange ipChange = $ipChange;
        // If the runtime supports a replacement, its dispatched result is returned; otherwise no
        // resolving activity means false.
        return AndroidInstantRuntime.support(ipChange, "813421304") ? ((Boolean) ipChange.ipc$dispatch("813421304", new Object[]{context})).booleanValue() : new Intent("android.intent.action.VIEW", Uri.parse("alipays://platformapi/startApp")).resolveActivity(context.getPackageManager()) != null;
    }
}
