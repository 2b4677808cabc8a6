package com.alibaba.pictures.cornerstone.common

/** Told how a sign-in attempt ended, and when the user signs out. */
interface ILoginListener {
    fun onLoginSuccess()
    fun onLoginCancel()
    fun onLoginFail()
    fun onLoginOut()
}
