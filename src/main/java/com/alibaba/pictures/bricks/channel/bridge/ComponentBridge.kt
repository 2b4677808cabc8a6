package com.alibaba.pictures.bricks.channel.bridge

/** Holds the host app's ComponentFilterBridge for the components that read the city from it. */
class ComponentBridge private constructor() {

    var bridge: ComponentFilterBridge? = null

    fun getCityId(): String? = bridge?.getCityId()

    fun getCityName(): String? = bridge?.getCityName()

    companion object {
        private val INSTANCE by lazy { ComponentBridge() }

        @JvmStatic
        fun getInstance(): ComponentBridge = INSTANCE
    }
}
