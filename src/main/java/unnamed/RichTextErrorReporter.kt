/*
 * Reports product-detail and rich-text failures under the fixed codes -3000, -3003, -3004 and
 * -3005. Each method builds alarm content with the inherited buildAlarmContent and hands it, with
 * a code and a title, to ErrorReporter3.report. Load failures are skipped when isIgnoredCode
 * accepts the code, and image failures are skipped when isNetworkError matches. The three methods
 * other than reportLoadFailure catch and print any Exception, so their reporting errors do not
 * reach the caller.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.repository.Version
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.xflush.ProjectDetailXFlushUtil
import com.alibaba.pictures.richtext.sdk.bean.ErrType
import com.alibaba.pictures.richtext.sdk.bean.FailInfo
import java.util.HashMap

/**
 * 商品详情/富文本错误上报（-3000/-3003/-3004/-3005）。
 */
object RichTextErrorReporter : ProjectDetailXFlushUtil() {
    /** This object, for callers that read RichTextErrorReporter.instance. */
    @JvmField
    val instance: RichTextErrorReporter = this

    /**
     * 商品详情加载失败上报（-3000）
     */
    fun reportLoadFailure(
        imgUrl: String?,
        projectId: String?,
        apiVer: Version,
        errCode: String?,
        imgMsg: String?,
        err: String?
    ) {
        if (!isIgnoredCode(errCode)) {
            val details = ProjectDetailXFlushUtil.buildAlarmContent(errCode, imgMsg, imgUrl, projectId, err)
            // The title depends on apiVer, and only Version.NEW gets the NEW-prefixed title.
            ErrorReporter3.report(details, "-3000", if (apiVer == Version.NEW) "NEW商品详情加载失败" else "商品详情加载失败")
        }
    }
    /**
     * 富文本解析失败（-3004）
     */
    fun reportRichTextParseFailure(
        errorCode: String,
        errorMsg: String,
        projectId: String,
        projectName: String,
        map: HashMap<String, String>
    ) {
        try {
            // Writes errMsg into the caller's map, so the map passed in is changed.
            map["errMsg"] = errorMsg
            ErrorReporter3.report(ProjectDetailXFlushUtil.buildAlarmContent(errorCode, JsonUtils.toJson(map), "api", projectId, projectName), "-3004", "富文本解析失败")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 图片加载失败（-3003）
     */
    fun reportImageFailure(
        errCode: String?,
        msg: String?,
        projectId: String?,
        previewUrl: String?,
        source: String?,
        extra: HashMap<String, String>
    ) {
        try {
            if (isNetworkError(errCode, msg, previewUrl)) {
                return
            }
            // A null message is stored as "unknown", and the caller's extra map is modified.
            extra["errMsg"] = msg ?: "unknown"
            ErrorReporter3.report(ProjectDetailXFlushUtil.buildAlarmContent(errCode, JsonUtils.toJson(extra), previewUrl, projectId, source), "-3003", "富文本图片加载失败")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 富文本警告（-3005）
     */
    fun reportRichTextWarning(
        type: ErrType,
        fail: FailInfo,
        projectId: String?,
        projectName: String?
    ) {
        try {
            val extra = HashMap<String, String>()
            // Copies the failure's extra entries into a new map, so FailInfo's own map stays
            // untouched.
            fail.extra?.let { extra.putAll(it) }
            // Any type other than parse failure or download failure is labelled LocalSplitFail.
            val typeDesc = when (type) {
                ErrType.HTML_PARSE_FAIL -> "ParseFail"
                ErrType.IMG_DOWNLOAD_FAIL -> "DownloadFail"
                else -> "LocalSplitFail"
            }
            extra["type"] = typeDesc
            ErrorReporter3.report(
                ProjectDetailXFlushUtil.buildAlarmContent(fail.code, JsonUtils.toJson(extra), "api", projectId ?: "", projectName),
                "-3005",
                "景点富文本告警"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun isNetworkError(errCode: String?, imgMsg: String?, previewUrl: String?): Boolean {
        // The result is true only when all three values are non-null, previewUrl is an image URL,
        // and either the message contains the network-error text or the code is "-12". For
        // example, code -12 on an image URL is skipped.
        return previewUrl != null && errCode != null && imgMsg != null
            && (ProjectUrlHelper.isImageUrl(previewUrl)
            && (imgMsg.contains("网络错误") || "-12" == errCode))
    }
}
