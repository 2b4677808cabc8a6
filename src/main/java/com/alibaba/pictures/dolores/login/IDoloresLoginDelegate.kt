/*
 * Contract for checking the session, logging in with results sent to a listener, and recording
 * per-api session registration outcomes.
 */
package com.alibaba.pictures.dolores.login

interface IDoloresLoginDelegate {

    fun isSessionValid(): Boolean

    fun doLogin(showUI: Boolean, loginListener: IDoloresLoginListener)

    fun registerSession(api: String?)

    fun doRegisterSessionFail(api: String?)

}
