/*
 * Page loader that runs the default failure handling and then reports failed remote loads to a
 * CmsMtopMonitor with a fixed return code; other failures get only the default handling.
 */
package com.taobao.movie.android.onearch.loader.v2

import com.velnotor.onearch.adapter.loader.v2.GenericPagerLoader
import com.taobao.movie.android.onearch.core.MVPageContainer
import com.taobao.movie.android.sdk.infrastructure.monitor.business.CmsMtopMonitor
import com.youku.arch.v3.core.ModelValue
import com.youku.arch.v3.io.IResponse

/**
 * 页容器的Loader,重写handleLoadFailure方法完成mtop监控的接入
 */
open class MVPageLoader(pageContainer: MVPageContainer<ModelValue>) : GenericPagerLoader(pageContainer) {

    override fun handleLoadFailure(response: IResponse) {
        super.handleLoadFailure(response)
        // Only a failed response whose source is "remote" is reported; a failure from any other
        // source skips the monitor.
        if (!response.isSuccess && "remote" == response.source) {
            val monitor = CmsMtopMonitor()
            monitor.returnCode = "1930003"
            val request = response.request
            request?.run {
                // bizScene joins the API name with the pattern name and version from the data
                // params, for example "api=>home=>2"; a missing value is appended as "null".
                val content = StringBuilder()
                content.append(apiName)
                content.append("=>")
                content.append(getDataParams()?.get("patternName")?.toString())
                content.append("=>")
                content.append(getDataParams()?.get("patternVersion")?.toString())
                monitor.bizScene = content.toString()
                monitor.bizMsg = response.retMessage
            }
            monitor.isResultExpected = false
            monitor.release()
        }
    }
}
