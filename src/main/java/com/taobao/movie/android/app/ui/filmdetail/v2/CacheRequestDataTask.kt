/*
 * Runs after a successful response: it lets the fragment filter data.nodes, writes the JSON back
 * into rawData and then stores the response in the local cache.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2

import com.youku.arch.v3.data.local.LocalDataSource
import com.youku.arch.v3.io.IResponse

class CacheRequestDataTask(private val response: IResponse, private val fragment: FilmDetailFragment) : () -> Unit {

    override fun invoke() {
        if (response.isSuccess){
            val nodes =
                    response.jsonObject?.getJSONObject("data")?.getJSONArray("nodes")
            fragment.filterNeedCacheData(nodes)
            // Serialized after filtering, so the cached raw data matches the JSON as it stands
            // now.
            response.rawData = response.jsonObject?.toJSONString()
            LocalDataSource.getInstance().put(response)
        }
    }
}
