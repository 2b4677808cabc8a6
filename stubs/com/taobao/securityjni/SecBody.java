// Stand-in for the older security SDK (no package registry serves it): no secure store, device body or cipher is present; lookups and encryption give null.
package com.taobao.securityjni;

import android.content.ContextWrapper;

public class SecBody {
    public SecBody(ContextWrapper context) {
    }

    public String getSecBodyData(String time) {
        return null;
    }
}
