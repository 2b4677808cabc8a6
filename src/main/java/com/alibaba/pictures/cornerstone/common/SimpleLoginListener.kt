/*
 * Gives empty implementations of the login and account bind callbacks, so subclasses override only
 * the events they need.
 */
package com.alibaba.pictures.cornerstone.common

public open class SimpleLoginListener :
    IAccountLoginBindListener {

    override fun onLoginSuccess() {
    }

    override fun onLoginCancel() {
    }

    override fun onLoginFail() {
    }

    override fun onLoginOut() {

    }

    override fun onTBAccountBind() {

    }

    override fun onTBAccountUnBind() {

    }
}
