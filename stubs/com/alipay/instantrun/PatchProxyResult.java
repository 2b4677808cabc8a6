// Stand-in for a hot-patch bridge (no package registry serves it): no patch is ever installed, so every patched method runs its own body.
package com.alipay.instantrun;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
