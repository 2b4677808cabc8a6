package unnamed

import android.content.Context
import com.youku.arch.v3.data.Request

object MecRequestFactory {
    /**
     * All MEC get calls use this fixed API name. Null client type and version are passed through
     * unchanged.
     */
    fun buildGetRequest(context: Context?, apiVersion: Long, args: Map<String, Any>, 
                       requestParams: Map<String, String>, clientType: String? = null, clientVersion: String? = null): Request {
        return ApiRequestFactory.buildRequest(context, "mtop.damai.mec.aristotle.get", apiVersion, args, requestParams, clientType, clientVersion)
    }
}
