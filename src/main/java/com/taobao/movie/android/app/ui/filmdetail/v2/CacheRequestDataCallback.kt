/*
 * Runs on a successful response and does nothing on failure. It filters data.nodes through the
 * fragment, rewrites rawData from the JSON object after that step, then stores the response in
 * LocalDataSource.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2

import com.youku.arch.v3.data.local.LocalDataSource
import com.youku.arch.v3.io.IResponse

class CacheRequestDataCallback(
        private val response: IResponse,
        private val fragment: FilmDetailFragmentV2
) : () -> Unit {

    override fun invoke() {
        if (response.isSuccess) {
            fragment.filterNeedCacheData(response.jsonObject?.getJSONObject("data")
                    ?.getJSONArray("nodes"))
            response.rawData = response.jsonObject?.toJSONString()
            LocalDataSource.getInstance().put(response)
        }
    }

}
