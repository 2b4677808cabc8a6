// Stand-in for the older security SDK (no package registry serves it): no secure store, device body or cipher is present; lookups and encryption give null.
package com.taobao.securityjni;

import android.content.ContextWrapper;
import com.taobao.securityjni.tools.DataContext;

/** No cipher is present: Put and Get give null, which callers treat as a failed operation. */
public class UtilWX {
    public UtilWX(ContextWrapper context) {
    }

    public String Put(String data) {
        return null;
    }

    public String Put(String data, DataContext context) {
        return null;
    }

    public String Get(String data) {
        return null;
    }

    public String Get(String data, DataContext context) {
        return null;
    }
}
