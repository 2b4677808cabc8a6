// Stand-in for a phone maker's push SDK (no package registry serves it): push is reported as unsupported; nothing registers and no message arrives.
package com.heytap.msp.push.encrypt;

import java.security.GeneralSecurityException;

/** This stand-in decodes nothing: every call fails, and callers take their failure path. */
public class AESEncrypt {
    public static String decrypt(String key, String content) throws GeneralSecurityException {
        throw new GeneralSecurityException("no cipher in this stand-in");
    }
}
