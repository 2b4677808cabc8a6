/*
 * A callback that takes an ApiResult2 wrapping FeedDoubleRowListInfoResponseVo and is built from a
 * presenter and a fetchType; invoke throws NullPointerException for every result, so neither value
 * is read.
 */
package com.taobao.movie.android.app.presenter.feed

import com.taobao.movie.android.app.oscar.biz.mtop.FeedDoubleRowListInfoResponseVo
import unnamed.ApiResult2
import unnamed.FeedDoubleRowPresenter

class FeedRecommendPresenterRequestData3(presenter:FeedDoubleRowPresenter,private val fetchType:String):(ApiResult2<FeedDoubleRowListInfoResponseVo>)->Unit {
    override fun invoke(lh: ApiResult2<FeedDoubleRowListInfoResponseVo>) {
        throw NullPointerException()
    }
}
