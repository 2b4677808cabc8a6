/*
 * Keeps the pioneer flag in memory and persists it through LocalKVProxy.
 */
package com.alibaba.pictures.cornerstone.common

import com.alibaba.pictures.cornerstone.proxy.LocalKVProxy

object PioneerSwitch {

    private const val KEY_PIONEER_OPEN = "pioneer_switch"

    /**
     * Read once when the object first initializes, defaulting to false if the key was never
     * stored.
     */
    private var pioneerOpen = LocalKVProxy.getBoolean(KEY_PIONEER_OPEN, false)

    var isPioneerOpen: Boolean
        get() = pioneerOpen
        set(value) {
            // Writing the same value again skips storage; a new value is persisted before the
            // cached copy changes.
            if (value != pioneerOpen) {
                LocalKVProxy.putBoolean(KEY_PIONEER_OPEN, value)
                this.pioneerOpen = value
            }
        }
}
