// Stand-in for the security guard SDK (no package registry serves it): no secure store, signing or VM is present; every lookup and signing call fails with SecException, so callers take their no-security path.
package com.alibaba.wireless.security.open;

import java.util.HashMap;
import java.util.Map;

public class SecurityGuardParamContext {
    public String appKey;
    public int requestType;
    public Map<String, String> paramMap = new HashMap<>();
}
