// Stand-in for a hot-patch bridge (no package registry serves it): no patch is ever installed, so every patched method runs its own body.
package com.alipay.instantrun;

public interface ChangeQuickRedirect {
    boolean isSupport(String methodName, String paramsClassTypes, Object[] paramsArray);

    Object accessDispatch(String methodName, String paramsClassTypes, Object[] paramsArray);
}
