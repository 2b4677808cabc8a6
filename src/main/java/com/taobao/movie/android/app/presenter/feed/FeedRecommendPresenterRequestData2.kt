/*
 * A callback that takes a FeedDoubleRowListInfoResponseVo and is built from a presenter and a
 * fetchType; invoke throws NullPointerException for every vo.
 */
package com.taobao.movie.android.app.presenter.feed

import com.taobao.movie.android.app.oscar.biz.mtop.FeedDoubleRowListInfoResponseVo
import unnamed.FeedDoubleRowPresenter

class FeedRecommendPresenterRequestData2(presenter:FeedDoubleRowPresenter,private val fetchType:String):(FeedDoubleRowListInfoResponseVo)->Unit {
    override fun invoke(vo: FeedDoubleRowListInfoResponseVo) {
        throw NullPointerException()
    }
}
