/*
 * Builds the request and the cache key for one mtop API on the show-detail pattern, and both
 * depend on the same config switch. When the switch is on, the pattern version is 3.2 and a
 * comboConfigRule arg is added; when it is off, the version is 2.0. buildRequest fills the
 * caller's requestParams and args maps in place before passing them to ApiRequestFactory.
 * buildCacheKey reads the switch again, so the key matches the request only if the switch has not
 * changed in between.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.velnotor.onearch.adapter.request.DRParam
import com.youku.arch.v3.data.Request

/**
 * 影片详情（show_detail）下 ARISTOTLE mtop 请求相关的构造与 key 拼装。
 */
object FilmDetailRequests {
    /** This object, for callers that read FilmDetailRequests.instance. */
    @JvmField
    val instance: FilmDetailRequests = this


    private const val MTOP_API_NAME = "mtop.film.life.aristotle.get"

    private const val MTOP_API_VERSION_IN_REQUEST = "3.0"

    private const val PATTERN_NAME = "tpp_show_detail"

    /** The mtop api of the page, reported as the business name of page-state monitor points. */
    fun getBizName(): String = MTOP_API_NAME

    private fun useShowDetailConfigRules(): Boolean =
        AppServices.configs().isExpected("config_switch_film_detail_use_config_rules", "on", true)

    fun buildRequest(
        showId: Long,
        args: MutableMap<String, Any>,
        requestParams: MutableMap<String, String>,
        drChildKey: String?,
        drChildValue: String?,
    ): Request {
        val useRules = useShowDetailConfigRules()
        requestParams.apply {
            put("patternName", PATTERN_NAME)
            put(
                "patternVersion",
                if (useRules) "3.2" else "2.0",
            )
            if (useRules) {
                args.put("comboConfigRule", "true")
            }
            // The dr parameter is added only when both key and value are non-null, and it is
            // serialized as a one-element JSON array.
            if (drChildKey != null && drChildValue != null) {
                val childParam = DRParam(drChildKey, drChildValue)
                put("dr", "[" + JSON.toJSONString(childParam) + "]")
            }
        }
        return ApiRequestFactory.createRequest(
            null,
            MTOP_API_NAME,
            showId,
            args,
            requestParams,
            null,
            null,
        ).apply {
            // The request version is always 3.0, whatever patternVersion was sent.
            version = MTOP_API_VERSION_IN_REQUEST
        }
    }

    fun buildCacheKey() =
        "$MTOP_API_NAME" + if (useShowDetailConfigRules()) {
            "_" + PATTERN_NAME + "_3.2"
        } else {
            "_" + PATTERN_NAME + "_2.0"
        }
}
