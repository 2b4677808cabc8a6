/*
 * Builds the network request for search result list components. For each page it adds the device
 * utdid to the args. It then builds a GET request through MecRequestFactory, passing the page
 * activity and a fixed request type of 2.
 */
package com.alibaba.pictures.bricks.component

import android.annotation.SuppressLint
import android.content.Context
import com.ut.device.UTDevice
import com.youku.arch.v3.core.IContext
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.io.IRequest
import unnamed.MecRequestFactory

/**
 * 搜索结果列表组件所用的mec，搜索的特殊处理可写这里
 */
class DMSearchComponent(
    requestPatternName: String,
    requestPatterVersion: String,
    context: IContext,
    config: Node
) : SearchComponent(requestPatternName, requestPatterVersion, context, config) {
    @SuppressLint("HardwareIds")
    override fun createRequest(
        context: Context?,
        servicesRequestType: Long,
        args: MutableMap<String, Any>,
        requestParams: MutableMap<String, String>,
        moduleNodeId: String?,
        componentNodeId: String?,
    ): IRequest {
        val utdid = UTDevice.getUtdid(pageContext.activity)
        // The caller's args map is changed in place, so it also ends up holding the utdid.
        args["utdid"] = utdid;
        return MecRequestFactory.instance.buildGetRequest(
            pageContext.activity,
            2L,
            args,
            requestParams,
            moduleNodeId,
            componentNodeId,
        )
    }
}
