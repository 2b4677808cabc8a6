package unnamed

import android.content.Context
import com.youku.arch.v3.data.Request

object MecRequestFactory {
    /** This object, for callers that read MecRequestFactory.instance. */
    @JvmField
    val instance: MecRequestFactory = this

    /**
     * All MEC get calls use this fixed API name. Null client type and version are passed through
     * unchanged.
     */
    fun buildGetRequest(context: Context?, apiVersion: Long, args: Map<String, Any>, 
                       requestParams: Map<String, String>, clientType: String? = null, clientVersion: String? = null): Request {
        return ApiRequestFactory.createRequest(context, "mtop.damai.mec.aristotle.get", apiVersion, args as MutableMap<String, Any>, requestParams as MutableMap<String, String>, clientType, clientVersion)
    }

    /**
     * The MEC get call with the page's args and its request params (patternName, patternVersion),
     * no dr entry.
     */
    fun buildRequest(context: Context?, strategy: Long, args: Map<String, Any>, requestParams: Map<String, Any>): Request {
        val params = HashMap<String, String>()
        requestParams.forEach { (k, v) -> params[k] = v.toString() }
        return ApiRequestFactory.createRequest(context, "mtop.damai.mec.aristotle.get", strategy, args as MutableMap<String, Any>, params, null, null)
    }
}
