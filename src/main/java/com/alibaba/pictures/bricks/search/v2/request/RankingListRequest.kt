/*
 * Configures the hot-search ranking request. The init block sets the API name, a version that
 * depends on the client, and the channel, and clears the ecode and session flags; cityId defaults
 * to the current city when the object is built.
 */
package com.alibaba.pictures.bricks.search.v2.request

import com.alibaba.pictures.bricks.base.DamaiBaseRequest
import com.alibaba.pictures.bricks.search.v2.bean.SearchRankWordRes
import com.alibaba.pictures.bricks.util.isDmClient
import com.velnotor.oneservice.appinfo.AppInfoProviderProxy

/**
 * 搜索推荐页-->热门搜索
 */

class RankingListRequest : DamaiBaseRequest<SearchRankWordRes>() {

    init {
        API_NAME = "mtop.damai.wireless.search.rangkinglist.get"
        VERSION = RANK_LIST_REQUEST_VERSION
        dmChannel = AppInfoProviderProxy.getDMChannel()
        NEED_ECODE = false
        NEED_SESSION = false
    }

    var cityId: String = AppInfoProviderProxy.getCityId()

    companion object {
        // Computed once, when the companion object initializes: 4.0 when isDmClient() is true,
        // otherwise 2.0. getRankListVersion returns this same value.
        private val RANK_LIST_REQUEST_VERSION: String = if (isDmClient()) "4.0" else "2.0"

        fun getRankListVersion(): String {
            return RANK_LIST_REQUEST_VERSION
        }
    }
}
