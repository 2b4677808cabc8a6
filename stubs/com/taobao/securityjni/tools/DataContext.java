// Stand-in for the older security SDK (no package registry serves it): no secure store, device body or cipher is present; lookups and encryption give null.
package com.taobao.securityjni.tools;

public class DataContext {
    public int index;
    public byte[] extData;

    public DataContext() {
    }

    public DataContext(int index, byte[] extData) {
        this.index = index;
        this.extData = extData;
    }
}
