/*
 * Lists activity extension kinds, each pairing an integer code with a Chinese description.
 */
package com.taobao.movie.android.common.constants

enum class ActivityExtType(var code: Int, var desc: String) {
    FCODE(1, "预售"), HUIJIN(2, "实时扣减"), COUPON(3, "代金券"), SALES(4, "卖品"),
    TUAN(5, "团购"), DISCOUNTCARD(6, "影城卡折上折"),
}
