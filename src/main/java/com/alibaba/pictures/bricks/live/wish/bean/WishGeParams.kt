/*
 * Mutable holder for a wish URL, string variables and a downgrade image.
 */
package com.alibaba.pictures.bricks.live.wish.bean

/**
 * 许愿相关参数
 *
 */
class WishGeParams {
    var wishUrl = ""
    val variables = mutableMapOf<String, String>()
    var downgradeImage = ""
}
