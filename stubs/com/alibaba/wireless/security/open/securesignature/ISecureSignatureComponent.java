// Stand-in for the security guard SDK (no package registry serves it): no secure store, signing or VM is present; every lookup and signing call fails with SecException, so callers take their no-security path.
package com.alibaba.wireless.security.open.securesignature;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardParamContext;

public interface ISecureSignatureComponent {
    String signRequest(SecurityGuardParamContext context, String authCode) throws SecException;
}
