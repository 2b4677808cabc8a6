/*
 * Holds one on/off flag, false until enable() is called and cleared again by disable().
 */
package com.taobao.update.datasource;

public class UpdateStrategy {

    private boolean enabled;

    public void disable() {
        this.enabled = false;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void enable() {
        this.enabled = true;
    }
}
