// Stand-in for the security guard SDK (no package registry serves it): no secure store, signing or VM is present; every lookup and signing call fails with SecException, so callers take their no-security path.
package com.alibaba.wireless.security.open.middletier;

import com.alibaba.wireless.security.open.SecException;
import java.util.Map;

public interface IUnifiedSecurityComponent {
    void init(Map<String, Object> params) throws SecException;

    Map<String, String> getSecurityFactors(Map<String, Object> params) throws SecException;
}
