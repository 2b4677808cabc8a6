package com.galvemex.android.h5container.utils

import android.Manifest
import android.os.Build

/** Small helpers of the container's pages. */
object H5Uitls {
    /** The permissions that saving a picture to the gallery needs on this system; null when it needs none. */
    @JvmStatic
    fun getSaveImgPermissions(): Array<String>? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) null else arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** Whether a page's document title is one to show: not empty, not the page's address, not a blank page. */
    @JvmStatic
    fun filterSysTitle(title: String): Boolean {
        val t = title.trim()
        return t.isNotEmpty() && !t.startsWith("http://") && !t.startsWith("https://") && t != "about:blank"
    }
}
