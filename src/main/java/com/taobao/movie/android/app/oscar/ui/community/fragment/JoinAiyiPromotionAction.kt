/*
 * A shared no-argument action whose invocation does nothing at all.
 */
package com.taobao.movie.android.app.oscar.ui.community.fragment

object JoinAiyiPromotionAction : () -> Unit {
    override fun invoke() {
        // 无操作
    }
}
