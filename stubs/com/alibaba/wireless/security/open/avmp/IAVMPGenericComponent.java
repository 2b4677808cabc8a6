// Stand-in for the security guard SDK (no package registry serves it): no secure store, signing or VM is present; every lookup and signing call fails with SecException, so callers take their no-security path.
package com.alibaba.wireless.security.open.avmp;

import com.alibaba.wireless.security.open.SecException;

public interface IAVMPGenericComponent {
    IAVMPGenericInstance createAVMPInstance(String name, String bizName) throws SecException;

    interface IAVMPGenericInstance {
        <T> T invokeAVMP(String method, Class<T> returnType, Object... args) throws SecException;
    }
}
