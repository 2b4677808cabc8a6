/*
 * Reads a uuid from a system content provider by calling its queryBusinessData method with a
 * Bundle that lists the requested keys. Each failure path is logged, except a null context, and
 * returns an empty string: a null context, a null result bundle, a false result flag or any
 * exception. Callers therefore only need to check for emptiness.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Bundle

class HonorTokenProvider {
    companion object {
        fun fetchHonorToken(context: Context?): String {
            if (context == null) return ""
            try {
                val selectResult = context.contentResolver.call(
                    Uri.parse("content://com.hihonor.brain.kitservice.provider.KitProvider"),
                    "queryBusinessData",
                    "globalReach",
                    Bundle().apply {
                        putStringArrayList("queryParamList", arrayListOf("uuid"))
                    }
                )
                if (selectResult == null) {
                    Logger3.d("Android_LiveView：", "getHonorToken failed!", "resultBundle is null")
                } else {
                    // getBoolean defaults to false, so a missing result key counts as switched
                    // off.
                    val result = selectResult.getBoolean("result")
                    if (!result) {
                        Logger3.d("Android_LiveView：", "getHonorToken failed!", "业务开关关闭，不需要展示卡片")
                    } else {
                        return selectResult.getString("uuid") ?: ""
                    }
                }
            } catch (e: Exception) {
                Logger3.d("Android_LiveView：", "getHonorToken failed!", e.message)
                e.printStackTrace()
            }
            return ""
        }
    }
}
