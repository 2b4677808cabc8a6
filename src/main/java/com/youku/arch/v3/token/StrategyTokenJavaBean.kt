package com.youku.arch.v3.token

/**
 * A token read from config: for each device type ("phone", "pad"), its attributes ("value", ...).
 */
class StrategyTokenJavaBean {
    var name: String? = null
    var value: Map<String, Map<String, Any?>>? = null
}
