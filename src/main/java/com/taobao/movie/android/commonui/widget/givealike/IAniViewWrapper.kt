/*
 * Controls for an animation view: start it, stop it, and ask whether it is playing.
 */
package com.taobao.movie.android.commonui.widget.givealike

interface IAniViewWrapper {
    fun start()
    fun stop()
    fun isPlaying(): Boolean
}
