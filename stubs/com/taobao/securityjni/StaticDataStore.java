// Stand-in for the older security SDK (no package registry serves it): no secure store, device body or cipher is present; lookups and encryption give null.
package com.taobao.securityjni;

import android.content.ContextWrapper;
import com.taobao.securityjni.tools.DataContext;

public class StaticDataStore {
    public StaticDataStore(ContextWrapper context) {
    }

    public String getAppKey(DataContext context) {
        return null;
    }
}
