/*
 * Returns a DefaultWXConnection bound to the given context, or null when the context is null.
 */
package com.alibaba.aliweex.adapter.module.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class WXConnectionFactory {

    @Nullable
    public static IWXConnection create(@NonNull Context context) {
        return context == null ? null : new DefaultWXConnection(context);
    }
}
