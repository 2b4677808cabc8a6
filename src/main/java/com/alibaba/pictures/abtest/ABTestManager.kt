package com.alibaba.pictures.abtest

import android.app.Application

/**
 * Starts the A/B test client with its config (environment, scenario list, user, debug); the
 * buckets themselves are kept by [com.alibaba.pictures.abtest.provider.ABTestProvider].
 */
object ABTestManager {

    @JvmStatic
    val instance: ABTestManager
        get() = this

    private var application: Application? = null
    private var config: Config? = null

    fun init(application: Application, config: Config) {
        this.application = application
        this.config = config
    }

    fun getConfig(): Config? = config

    /** 0 online, 1 prepare, 2 test; list: the scenario codes asked for. */
    class Config private constructor() {
        private var environment = 0
        private var list: List<String>? = null
        private var userId: String? = null
        private var debug = false

        fun setEnvironment(environment: Int) {
            this.environment = environment
        }

        fun getEnvironment(): Int = environment

        fun setList(list: List<String>?) {
            this.list = list
        }

        fun getList(): List<String>? = list

        fun setUserId(userId: String?) {
            this.userId = userId
        }

        fun getUserId(): String? = userId

        fun setDebug(debug: Boolean) {
            this.debug = debug
        }

        fun isDebug(): Boolean = debug

        companion object {
            @JvmStatic
            val instance: Config = Config()
        }
    }
}
