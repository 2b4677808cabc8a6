package com.alibaba.pictures.responsive

/** Holds the app's responsive-layout config, set once at start. */
class ResponsiveManager private constructor() {

    var config: IConfig? = null
        private set

    fun init(config: IConfig?) {
        this.config = config
    }

    companion object {
        private val INSTANCE by lazy { ResponsiveManager() }

        @JvmStatic
        fun getInstance(): ResponsiveManager = INSTANCE
    }
}
