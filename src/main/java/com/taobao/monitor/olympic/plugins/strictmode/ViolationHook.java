package com.taobao.monitor.olympic.plugins.strictmode;

/**
 * Before API 28 a VM policy violation goes to the system through IActivityManager: installs the
 * ActivityManagerHook that catches it there.
 */
public class ViolationHook {

    public void install() {
        new ActivityManagerHook().hook();
    }
}
