package com.velnotor.gaiax.container.util

/**
 * Which host app the shared GaiaX container runs in. This build is the ticket app, never the
 * show-ticket (damai) app.
 */
object ChannelUtil {

    @JvmStatic
    fun isTppApp(): Boolean = true

    @JvmStatic
    fun isDamaiApp(): Boolean = false
}
