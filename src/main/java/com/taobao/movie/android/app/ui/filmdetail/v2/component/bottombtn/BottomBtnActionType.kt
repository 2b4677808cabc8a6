/*
 * Maps an integer code to one of ten bottom-button actions, and each enum constant carries its own
 * code.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.bottombtn

enum class BottomBtnActionType(val value: Int) {
    UN_SCHEDULE_WANT_SEE(0),//未上映想看
    UN_SCHEDULE_HAS_WANT_SEE(1),//未上映已想看
    UN_ON_SHOW_WANT_SEE(2), //未点映想看
    UN_ON_SHOW_HAS_WANT_SEE(3),//未点映已想看
    PRE_SALE(4),//新卖品预售
    TEST_SCREEN(5),//用户测试观影
    NORMAL(6),//正常流程
    SELLOUT(7),//卖光了
    EXCHANGE(8),//兑换
    NONE(9);//其他

    companion object {
        fun fromValue(value: Int?): BottomBtnActionType {
            // A null or unmatched code, such as 42, falls back to NONE.
            return values().find { it.value == value } ?: NONE
        }
    }
}
