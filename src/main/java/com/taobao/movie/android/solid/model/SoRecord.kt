package com.taobao.movie.android.solid.model

import java.io.Serializable

/**
 * so库记录数据
 */
data class SoRecord(val soLibName: String, var isSystemLoaded: Boolean = false) : Serializable
