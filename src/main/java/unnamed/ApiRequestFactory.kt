/*
 * Builds an API request by writing into the caller's requestParams, which it mutates in place
 * along with args. args gets a platform code and is serialized to JSON under "args". The finished
 * map becomes the data params of a Request with version 3.0, a 10000 timeout and no session or
 * ecode.
 */
package unnamed

import android.content.Context
import com.alibaba.fastjson.JSON
import com.velnotor.onearch.adapter.request.DRParam
import com.youku.arch.v3.data.Request

object ApiRequestFactory {

    fun createRequest(
        context: Context?,
        apiName: String,
        strategy: Long,
        args: MutableMap<String, Any>,
        requestParams: MutableMap<String, String>,
        drKey: String?,
        drValue: String?
    ): Request {
        // The dr entry is added only when both key and value are non-empty, as a one-element JSON
        // array.
        if (!drKey.isNullOrEmpty() && !drValue.isNullOrEmpty()) {
            val drParams = DRParam(drKey, drValue)
            requestParams["dr"] = "[${JSON.toJSONString(drParams)}]"
        }
        args["platform"] = if (TextViewHelper2.isAlternatePlatform()) "271" else "4"
        val argString = JSON.toJSONString(args)
        requestParams["args"] = argString
        return Request.Builder()
            .setApiName(apiName)
            .setVersion("3.0")
            .setNeedECode(false)
            .setNeedSession(false)
            .setTimeout(10000)
            .setStrategy(strategy)
            .setDataParams(HashMap<String, Any>(requestParams))
            .build()
    }
}
