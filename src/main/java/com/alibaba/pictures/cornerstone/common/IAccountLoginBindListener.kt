/*
 * Extends ILoginListener with callbacks for binding and unbinding a TB account.
 */
package com.alibaba.pictures.cornerstone.common

interface IAccountLoginBindListener:ILoginListener {
    fun onTBAccountBind()
    fun onTBAccountUnBind()
}
