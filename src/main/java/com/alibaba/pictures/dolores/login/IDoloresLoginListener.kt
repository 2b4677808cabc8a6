/*
 * Callbacks reporting how a login attempt ended: success, failure or cancellation.
 */
package com.alibaba.pictures.dolores.login

interface IDoloresLoginListener {

    fun onLoginSuccess()

    fun onLoginFail()

    fun onLoginCancel()


}
