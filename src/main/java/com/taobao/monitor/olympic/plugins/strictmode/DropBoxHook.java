package com.taobao.monitor.olympic.plugins.strictmode;

/**
 * Before API 28 a thread policy violation with the drop-box penalty goes to the system through
 * IActivityManager: installs the ActivityManagerHook that catches it there.
 */
public class DropBoxHook {

    public void install() {
        new ActivityManagerHook().hook();
    }
}
