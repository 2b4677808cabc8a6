package com.alipay.mobile.framework.collection;

import android.os.Bundle;

/**
 * Parameters kept in the given Bundle itself (not a copy), meant to be shared between threads
 * (StartAppParams wraps the scene parameters in it).
 */
public class SynchronizedBundle extends MutableBundle {

    protected SynchronizedBundle(Bundle bundle) {
        super(bundle);
    }

    public static SynchronizedBundle from(Bundle bundle) {
        return new SynchronizedBundle(bundle);
    }
}
