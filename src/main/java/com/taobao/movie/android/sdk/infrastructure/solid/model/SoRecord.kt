package com.taobao.movie.android.sdk.infrastructure.solid.model

import java.io.Serializable

/**
 * SO 库
 */
data class SoRecord(val soLibName: String, var isSystemLoaded: Boolean = false) : Serializable
