package com.alibaba.pictures.dolores.login

import com.alibaba.pictures.dolores.DoloresBusiness

/**
 * Whether the user is signed in, as the login delegate that the app gave Dolores tells (no delegate: not signed in).
 */
class DoloresLoginHandler private constructor() {

    fun isLogin(): Boolean = DoloresBusiness.getLoginDelegate()?.isSessionValid() == true

    companion object {
        private val instance = DoloresLoginHandler()

        @JvmStatic
        fun getInstance(): DoloresLoginHandler = instance
    }
}
