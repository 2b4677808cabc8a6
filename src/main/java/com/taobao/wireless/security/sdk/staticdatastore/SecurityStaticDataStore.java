/*
 * Reads app keys, extra data and key types from the security SDK's static data store, fetching a
 * SecurityGuardManager for the stored context on every call. Each method returns a fallback
 * instead of throwing: null for the two string lookups and 4 for the key type. The fallback is
 * used when no manager comes back or a SecException is raised, whose stack trace is printed.
 */
package com.taobao.wireless.security.sdk.staticdatastore;

import android.content.ContextWrapper;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public final class SecurityStaticDataStore implements IStaticDataStoreComponent {
    private ContextWrapper context;

    public SecurityStaticDataStore(ContextWrapper contextWrapper) {
        this.context = contextWrapper;
    }

    @Override
    public final String getAppKeyByIndex(int i) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        String str = null;
        try {
            SecurityGuardManager instance = SecurityGuardManager.getInstance(this.context);
            if (instance != null) {
                // Every lookup in this class passes an empty string as the second argument, and a
                // null answer from the component is passed straight back.
                str = instance.getStaticDataStoreComp().getAppKeyByIndex(i, "");
            }
        } catch (SecException e) {
            e.printStackTrace();
        }
        return str;
    }

    @Override
    public final String getExtraData(String str) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        String str2 = null;
        try {
            SecurityGuardManager instance = SecurityGuardManager.getInstance(this.context);
            if (instance != null) {
                str2 = instance.getStaticDataStoreComp().getExtraData(str, "");
            }
        } catch (SecException e) {
            e.printStackTrace();
        }
        return str2;
    }

    @Override
    public final int getKeyType(String str) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Stays 4 unless the component answers, so a missing manager and a SecException both yield
        // 4.
        int i = 4;
        try {
            SecurityGuardManager instance = SecurityGuardManager.getInstance(this.context);
            if (instance != null) {
                i = instance.getStaticDataStoreComp().getKeyType(str, "");
            }
        } catch (SecException e) {
            e.printStackTrace();
        }
        return i;
    }
}
