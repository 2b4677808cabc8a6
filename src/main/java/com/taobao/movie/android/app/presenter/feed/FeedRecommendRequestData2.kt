/*
 * Pairs a presenter with a fetch-type string in a function object that accepts a decoded
 * FeedDoubleRowListInfoResponseVo.
 */
package com.taobao.movie.android.app.presenter.feed

import com.taobao.movie.android.app.oscar.biz.mtop.FeedDoubleRowListInfoResponseVo

class FeedRecommendRequestData2(
    private val presenter: FeedRecommendPresenter?,
    private val fetchType: String?
) : (FeedDoubleRowListInfoResponseVo) -> Unit {
    override fun invoke(resp: FeedDoubleRowListInfoResponseVo) {
        // Throws on every call, whatever the response holds.
        throw NullPointerException()
    }
}
