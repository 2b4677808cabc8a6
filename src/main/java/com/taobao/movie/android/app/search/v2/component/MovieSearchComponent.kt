/*
 * Search component that overrides request creation so that every page request is built as a GET
 * request by MecRequestFactory. The pattern name and version that pick which search result it
 * serves come from its creator.
 */
package com.taobao.movie.android.app.search.v2.component

import android.content.Context
import com.alibaba.pictures.bricks.component.SearchComponent
import com.youku.arch.v3.core.IContext
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.io.IRequest
import unnamed.MecRequestFactory

class MovieSearchComponent(
    requestPatternName: String,
    requestPatterVersion: String,
    context: IContext,
    config: Node
) : SearchComponent(requestPatternName, requestPatterVersion, context, config) {

    /**
     * Ignores the given context and requestType: it uses the page context's activity and the fixed
     * type 2L, and forwards args, params and both extras unchanged.
     */
    override fun createRequest(
        context: Context?,
        requestType: Long,
        args: MutableMap<String, Any>,
        requestParams: MutableMap<String, String>,
        extra: String?,
        subExtra: String?
    ): IRequest {
        return MecRequestFactory.instance.buildGetRequest(
            pageContext.activity,
            2L,
            args,
            requestParams,
            extra,
            subExtra
        )
    }
}
