/*
 * Pairs a presenter and fetch-type string in a function object that receives the whole
 * DoloresResponse wrapper rather than the bare response value.
 */
package com.taobao.movie.android.app.presenter.feed

import com.alibaba.pictures.dolores.response.DoloresResponse
import com.taobao.movie.android.app.oscar.biz.mtop.FeedDoubleRowListInfoResponseVo

class FeedRecommendRequestData3(
    private val presenter: FeedRecommendPresenter?,
    private val fetchType: String?
) : (DoloresResponse<FeedDoubleRowListInfoResponseVo>) -> Unit {
    override fun invoke(response: DoloresResponse<FeedDoubleRowListInfoResponseVo>) {
        // Any response ends in NullPointerException.
        throw NullPointerException()
    }
}
