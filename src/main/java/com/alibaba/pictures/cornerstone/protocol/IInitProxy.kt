package com.alibaba.pictures.cornerstone.protocol

import android.content.Context
import unnamed.ServiceProxy

/**
 * 作为SDK插件化的通用接口
 */
interface IInitProxy<T> {

    /** 初始化预处理**/
    fun preInit(context: Context?, serviceProxy: ServiceProxy<T>?)

    /** 初始化并返回status状态**/
    fun init(context: Context?, serviceProxy: ServiceProxy<T>?): Boolean

    /** 初始化后处理**/
    fun afterInit()
}
