/*
 * Packages a nullable FeedRecommendPresenter as a function object that takes a nullable Dolores
 * request, so it can be passed wherever a lambda fits.
 */
package com.taobao.movie.android.app.presenter.feed

import com.alibaba.pictures.dolores.request.DoloresRequest
import com.taobao.movie.android.app.oscar.biz.mtop.FeedDoubleRowListInfoResponseVo

class FeedRecommendRequestData1(private val presenter: FeedRecommendPresenter?) :
    (DoloresRequest<FeedDoubleRowListInfoResponseVo>?) -> Unit {
    override fun invoke(request: DoloresRequest<FeedDoubleRowListInfoResponseVo>?) {
        // Every call throws, including when the argument is null.
        throw NullPointerException()
    }
}
