package com.alipay.security.mobile.fingerprint.samsung;

/**
 * Outcome of a fingerprint agent task as ResultUtils.resolveResult reports it: SUCCESS and UPDATE
 * pass, everything else is FAILED.
 */
public enum ResultUtils$Status {
    SUCCESS, UPDATE, FAILED
}
