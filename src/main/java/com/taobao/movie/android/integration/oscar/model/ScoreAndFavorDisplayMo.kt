/*
 * Serializable model telling the UI whether to show a score, a want-to-see count, or nothing.
 */
package com.taobao.movie.android.integration.oscar.model

import java.io.Serializable

class ScoreAndFavorDisplayMo : Serializable {
    /**
     * 类型
     * -1  不显示
     * 0   显示评分
     * 1   显示想看
     */
    var type: Int? = null
    var disPlayValue: String? = null
    var assistDes: String? = null

    companion object {
        /**
         * Plain vals, not const, holding the type codes documented above.
         */
        val DISPALY_TYPE_NONE = -1
        val DISPALY_TYPE_SCORE = 0
        val DISPALY_TYPE_WANT = 1
    }
}
