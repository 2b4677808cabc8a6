/*
 * Describes one request to the pioneer search page endpoint. The init block fixes the API name,
 * version 2.2 and the channel, and turns off the ecode and session flags.
 */
package com.alibaba.pictures.bricks.search.v2.request

import com.alibaba.pictures.bricks.base.DamaiBaseRequest
import com.alibaba.pictures.bricks.search.v2.bean.PioneerSearchBean
import com.velnotor.oneservice.appinfo.AppInfoProviderProxy

/**
 * 先锋秀专属搜索入口
 */
class PioneerSearchRequest : DamaiBaseRequest<PioneerSearchBean>() {

    init {
        API_NAME = "mtop.damai.search.pioneer.page.get"
        VERSION = "2.2"
        dmChannel = AppInfoProviderProxy.getDMChannel()
        NEED_ECODE = false
        NEED_SESSION = false
    }

    /**
     *默认传1
     */
    var version: String? = "1"

    /**
     * Read from AppInfoProviderProxy once, when the object is built, so a later city change only
     * shows up if this is reassigned.
     */
    var comboCityId: String = AppInfoProviderProxy.getCityId()
}
