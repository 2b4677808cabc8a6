/*
 * Hook that NebulaH5HookActivity runs, when MovieNavigator holds one, before H5 configuration.
 */
package com.taobao.movie.android.common.h5nebula.global

interface TinyInsideInitDelegate {
    fun initTinyInside()
}
