/*
 * Holds a response's raw bytes and status fields, and builds a JSONObject from those bytes the
 * first time json is read, at most once per response.
 */
package unnamed

import org.json.JSONObject
import java.nio.charset.Charset

class HttpUrlResponse {

    @Volatile
    private var parsed = false

    var json: JSONObject? = null
        get() {
            if (null == field && !parsed) {
                parseJson(this)
            }
            return field
        }
        private set

    var rawBytes: ByteArray? = null
    var code: Int? = null
    var message: String? = null
    var success: Boolean? = null

    val label: String?
        get() = null

    val isError: Boolean?
        get() = false

    val isReady: Boolean?
        get() = false

    companion object {

        fun parseJson(response: HttpUrlResponse, charset: Charset = Charset.forName("UTF-8")) {
            if (!response.parsed) {
                // The volatile flag lets callers skip the lock once parsing is done, and the
                // second check stops a thread that waited on the lock from parsing again.
                synchronized(response) {
                    if (!response.parsed) {
                        run {
                            val bytes = response.rawBytes ?: return@run
                            try {
                                val s = String(bytes, charset)
                                response.json = JSONObject(s)
                            } catch (e: Exception) {
                                NetLogger.error("HttpUrlResponse", "parseJsonByte:" + e.message)
                            }
                        }
                        // Set even when rawBytes is null or parsing fails, so json then stays null
                        // and setting rawBytes later starts no new parse.
                        response.parsed = true
                    }
                }
            }
        }
    }

}
