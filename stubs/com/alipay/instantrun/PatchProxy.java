// Stand-in for a hot-patch bridge (no package registry serves it): no patch is ever installed, so every patched method runs its own body.
package com.alipay.instantrun;

public class PatchProxy {
    /** With no patch installed the answer is always "not supported", and the caller runs its own body. */
    public static PatchProxyResult proxy(Object[] params, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                         String methodName, Class[] paramTypes, Class returnType) {
        return new PatchProxyResult();
    }
}
