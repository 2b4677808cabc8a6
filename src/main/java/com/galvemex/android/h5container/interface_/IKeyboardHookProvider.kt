/*
 * Declares a contract for switching back-key hooking on or off, querying it, and handling back
 * presses.
 */
package com.galvemex.android.h5container.interface_

interface IKeyboardHookProvider {

    companion object {
        const val NAME = "KeyboardHookProvider"

    }

    fun setHookBackKey(enableHook: Boolean)
    fun isBackHooked(): Boolean

    fun onBackPressed(): Boolean

}
