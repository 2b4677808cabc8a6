// Stand-in for the real-person identity verification SDK (no package registry serves it): no verification can run; nothing is sent.
package com.alibaba.security.realidentity;

public enum RPResult {
    AUDIT_PASS,
    AUDIT_FAIL,
    AUDIT_NOT,
    AUDIT_IN_AUDIT,
    AUDIT_EXCEPTION
}
