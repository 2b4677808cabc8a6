/*
 * On a successful response, has the fragment filter the data.nodes array, then stores the
 * serialized JSON on the response and caches it locally.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2

import com.youku.arch.v3.data.local.LocalDataSource
import com.youku.arch.v3.io.IResponse

class CacheResponseAction(
    private val response: IResponse,
    private val fragment: FilmDetailFragmentV2
) : Function0<Unit> {

    override fun invoke() {
        // Failed responses are neither filtered nor cached.
        if (response.isSuccess) {
            fragment.filterNeedCacheData(response.jsonObject?.getJSONObject("data")?.getJSONArray("nodes"))
            // raw data set
            response.setRawData(response.jsonObject?.toJSONString())
            // Runs after setRawData, so the response already carries the serialized JSON when it
            // is cached.
            LocalDataSource.getInstance().put(response)
        }
    }
}
