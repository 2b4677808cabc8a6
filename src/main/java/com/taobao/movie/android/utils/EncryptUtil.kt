/*
 * Encrypts text with the Security Guard SDK's dynamic data encryption component, and yields null
 * if the manager or that component is null.
 */
package com.taobao.movie.android.utils

import android.content.Context
import com.taobao.wireless.security.sdk.SecurityGuardManager

object EncryptUtil {
    @JvmStatic
    fun encryptText(context: Context, text: String): String? {
        val securityGuardManager = SecurityGuardManager.getInstance(context)
        return securityGuardManager?.dynamicDataEncryptComp?.dynamicEncrypt(text)
    }
}
