package com.galvemex.android.h5container.api

import android.taobao.windvane.jsbridge.api.WVCamera
import android.taobao.windvane.jsbridge.api.WVUploadService

/** The container's camera jsapi: a taken photo goes to the upload service that the app registers. */
object TMCamera {
    @JvmStatic
    fun registerUploadService(serviceClass: Class<out WVUploadService>) {
        WVCamera.registerUploadService(serviceClass)
    }
}
