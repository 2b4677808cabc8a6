// Stand-in for the native security engine (com.alipay.mobile.security.senative, not part of this build): init fails, so risk data is never encrypted or sent.
package com.alipay.mobile.security.senative;

import android.content.Context;

public class APSE {
    /** The engine instance for a context. */
    public static APSE a(Context context) {
        return new APSE();
    }

    /** The native library is not in this build: initialisation fails. */
    public void init(Context context) {
        throw new UnsupportedOperationException("native security engine not in this build");
    }

    /** Nothing is encrypted without the engine. */
    public byte[] encryptAndSignRds(Context context, byte[] data) {
        return null;
    }
}
