/*
 * Pairs an LceeDefaultPresenter for an IFeedDoubleRowView with three callback classes written as
 * Kotlin function types. One takes a DoloresResponse, one a nullable DoloresRequest, and one the
 * bare FeedDoubleRowListInfoResponseVo. Each callback stores a nullable presenter, and the two
 * response-side callbacks also store a fetchType string. Each invoke hands itself and its argument
 * to its own class's surgeonFlag under key "1". Every class, the presenter included, has a
 * separate companion flag, so the same key is checked against a different field in each class.
 */
package com.taobao.movie.android.app.presenter.feed

import com.alibaba.pictures.dolores.request.DoloresRequest
import com.alibaba.pictures.dolores.response.DoloresResponse
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter
import com.taobao.movie.android.app.vinterface.feed.IFeedDoubleRowView

class FeedRecommendPresenter :
    LceeDefaultPresenter<IFeedDoubleRowView>() {
    /**
     * Can be passed wherever a (DoloresResponse<FeedDoubleRowListInfoResponseVo>) -> Unit is
     * expected. The hook receives this object, so it can read presenter and fetchType from it.
     */
    class ResponseCallback(val presenter: FeedRecommendPresenter?, val fetchType: String?) :
        (DoloresResponse<com.taobao.movie.android.app.oscar.biz.mtop.FeedDoubleRowListInfoResponseVo>) -> kotlin.Unit {
        public override fun invoke(response: DoloresResponse<com.taobao.movie.android.app.oscar.biz.mtop.FeedDoubleRowListInfoResponseVo>): kotlin.Unit {
            if (InstrumentAPI.support(surgeonFlag, "1")) {
                surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, response))
            } else {
                // not supported without a patch; always fails
                throw kotlin.NullPointerException()
            }
        }

        companion object {
            private var surgeonFlag: ISurgeon? = null
        }
    }

    /**
     * The request parameter is nullable, so the hook may receive null as the second element of the
     * argument array.
     */
    class RequestCallback(val presenter: FeedRecommendPresenter?) :
        (DoloresRequest<com.taobao.movie.android.app.oscar.biz.mtop.FeedDoubleRowListInfoResponseVo>?) -> kotlin.Unit {
        public override fun invoke(request: DoloresRequest<com.taobao.movie.android.app.oscar.biz.mtop.FeedDoubleRowListInfoResponseVo>?): kotlin.Unit {
            if (InstrumentAPI.support(surgeonFlag, "1")) {
                surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, request))
            } else {
                // not supported without a patch; always fails
                throw kotlin.NullPointerException()
            }
        }

        companion object {
            private var surgeonFlag: ISurgeon? = null
        }
    }

    /**
     * Unlike ResponseCallback, this receives the response object itself rather than the
     * DoloresResponse that wraps it.
     */
    class ResponseVoCallback(val presenter: FeedRecommendPresenter?, val fetchType: String?) :
        (com.taobao.movie.android.app.oscar.biz.mtop.FeedDoubleRowListInfoResponseVo) -> kotlin.Unit {
        public override fun invoke(vo: com.taobao.movie.android.app.oscar.biz.mtop.FeedDoubleRowListInfoResponseVo): kotlin.Unit {
            if (InstrumentAPI.support(surgeonFlag, "1")) {
                surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, vo))
            } else {
                // not supported without a patch; always fails
                throw kotlin.NullPointerException()
            }
        }

        companion object {
            private var surgeonFlag: ISurgeon? = null
        }
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null
    }
}
