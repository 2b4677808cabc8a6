/*
 * Decides whether a URL may open in PHA mode: the bundle's "pha" value must be "true", the remote
 * openPha switch must be on, and the URL must not match the remote block-list regex.
 */
package com.taobao.movie.android.common.h5windvane

import android.os.Bundle

import com.alibaba.pictures.cornerstone.Cornerstone

import java.util.regex.Pattern

/**
 * PHA开关维护类
 */
object MoviePhaSwitcher {

    fun isPhaAllowed(bundle: Bundle?, url: String?): Boolean {
        //首先判断是否有开关打开
        if ("true" != bundle?.getString("pha", null)) return false
        //判断pha是否打开
        val openPha = Cornerstone.config().getString("movie_windvane", "openPha", "true") == "true"
        if (!openPha) return false
        //url命中黑名单时不打开pha
        return !(url?.takeIf { i -> i.isNotEmpty() }?.let { u ->
            Cornerstone.config().getString("movie_windvane", "phaBlockList", null)?.let {
                try {
                    Pattern.compile(
                        it,
                        Pattern.CASE_INSENSITIVE
                    ).matcher(u).find()
                } catch (e: Exception) {
                    false
                }
            }
        } ?: false)
    }
}
