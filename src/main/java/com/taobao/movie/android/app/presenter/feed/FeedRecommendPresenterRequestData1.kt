/*
 * A function object that takes a nullable DoloresRequest for FeedDoubleRowListInfoResponseVo; the
 * presenter is only a constructor parameter, and every invoke throws NullPointerException whatever
 * request is passed.
 */
package com.taobao.movie.android.app.presenter.feed

import com.alibaba.pictures.dolores.request.DoloresRequest
import com.taobao.movie.android.app.oscar.biz.mtop.FeedDoubleRowListInfoResponseVo
import unnamed.FeedDoubleRowPresenter

class FeedRecommendPresenterRequestData1(presenter: FeedDoubleRowPresenter):(DoloresRequest<FeedDoubleRowListInfoResponseVo>?)->Unit {
    override fun invoke(request: DoloresRequest<FeedDoubleRowListInfoResponseVo>?) {
        throw NullPointerException()
    }
}
