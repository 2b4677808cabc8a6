/*
 * Builds the CMS request for the show detail page and the cache key that goes with it. The cloud
 * config switch selects pattern version 3.2 with combo config rules, or 2.0 without them. Both
 * methods read the switch on each call, so a request and its key match only if the switch did not
 * change between the two calls.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2

import com.alibaba.fastjson.JSON
import com.alibaba.pictures.bricks.onearch.GenericCMSRequest
import com.alibaba.pictures.cornerstone.Cornerstone
import com.velnotor.onearch.adapter.request.DRParam
import com.youku.arch.v3.data.Request

object FilmDetailRequest {

    private var pattern: String = "tpp_show_detail"

    fun buildRequest(showId: Long,
                     args: MutableMap<String, Any>,
                     requestParams: MutableMap<String, String>,
                     requestKey: String?, requestValue: String?): Request {

        val isOpenRules = isOpenCmsRules()

        // Writes into the caller's map, so the caller sees these entries after the call returns.
        requestParams.put("patternName", pattern)
        requestParams.put("patternVersion", if (isOpenRules) "3.2" else "2.0")

        if (isOpenRules) {
            args["comboConfigRule"] = "true"
        }

        if (requestKey != null && requestValue != null) {
            var drParam = DRParam(requestKey, requestValue)
            // Sends a single DRParam serialized as a one-element JSON array, and only when both
            // the key and the value are present.
            requestParams["dr"] = "[${JSON.toJSONString(drParam)}]"
        }

        var request = GenericCMSRequest.createRequest(null,
                "mtop.film.life.aristotle.get",
                showId, args, requestParams, null, null)
        request.setVersion("3.0")
        return request
    }

    fun getRequestKey():String{
        var isOpenRules = isOpenCmsRules()
        var api = "mtop.film.life.aristotle.get"
        // For example, with the switch on this gives
        // "mtop.film.life.aristotle.get_tpp_show_detail_3.2".
        return "${api}_tpp_show_detail_${if(isOpenRules)"3.2" else "2.0"}"
    }

    private fun isOpenCmsRules(): Boolean {
        return Cornerstone.getCloudConfigProxy().isExpected("config_switch_film_detail_use_config_rules", "on", true)
    }
}
