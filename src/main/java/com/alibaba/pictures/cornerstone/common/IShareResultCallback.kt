package com.alibaba.pictures.cornerstone.common

/** Told whether a share started through the share manager went out, and on which channel. */
interface IShareResultCallback {
    fun onShareResult(channel: ShareChannelEnum?, success: Boolean)
}
