package com.alipay.mobile.framework.collection;

import android.os.Bundle;

/**
 * Parameters kept in the given Bundle itself (not a copy), for use from one thread.
 */
public class MutableBundle implements IMutableBundle {
    protected final Bundle bundle;

    protected MutableBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public static MutableBundle from(Bundle bundle) {
        return new MutableBundle(bundle);
    }
}
