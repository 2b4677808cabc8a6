/*
 * Wraps one PolicyFlags set in a package-visible final field.
 */
package com.taobao.monitor.olympic;

public class PolicyHolder {
    final StrictModeDispatcher.PolicyFlags policy;
    public PolicyHolder(StrictModeDispatcher.PolicyFlags policy) {
        this.policy = policy;
    }
}
