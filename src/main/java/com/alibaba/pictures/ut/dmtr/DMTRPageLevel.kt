package com.alibaba.pictures.ut.dmtr

/**
 * @description 页面级别
 */
enum class DMTRPageLevel(val value: String) {
    // 路由级别
    LEVEL1("L_1"),

    // 页面级别
    LEVEL2("L_2")
}
