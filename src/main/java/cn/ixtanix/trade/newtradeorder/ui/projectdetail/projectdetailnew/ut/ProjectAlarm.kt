/*
 * Reports product-detail and rich-text failures as alarms through XFlushUtil.alarm, each kind with
 * its own alarm code and Chinese summary text. Every method gathers its context, serialises extra
 * fields with JsonUtil where it has them, and builds the content with buildAlarmContent, inherited
 * from ProjectDetailXFlushUtil. The three rich-text methods catch any exception and only print its
 * stack trace, so a reporting failure never reaches the caller.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.ut

import cn.ixtanix.common.app.xflush.XFlushUtil
import cn.ixtanix.common.util.JsonUtil
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.repository.Version
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.ToolP
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.xflush.ProjectDetailXFlushUtil

import com.alibaba.pictures.richtext.sdk.bean.ErrType
import com.alibaba.pictures.richtext.sdk.bean.FailInfo

/**
 * 特有告警
 */
object ProjectAlarm: ProjectDetailXFlushUtil() {

    fun reportProjectDetailFailure(projectId: String?, projectName: String?, apiVer: Version, errCode: String?, errMsg: String?, isGeetest: String?) {
        // isIgnoredCode is inherited; any code it accepts produces no alarm at all.
        if (!isIgnoredCode(errCode)) {
            // Only the title depends on the version; the content and alarm code are the same for
            // NEW and every other version.
            val msg = if (apiVer == Version.NEW) {
                "NEW商品详情加载失败"
            } else {
                "商品详情加载失败"
            }
            XFlushUtil.alarm(buildAlarmContent(errCode, errMsg, projectId, projectName, isGeetest), "-3000", msg)
        }
    }

    /**
     * 详情富文本解析失败告警
     */
    fun reportRichTextParseFailure(errorCode: String, errorMsg: String, projectId: String, projectName: String, map: HashMap<String, String>) {
        try {
            // This writes into the caller's map, so the caller sees the change and any errMsg
            // entry already there is overwritten.
            map["errMsg"] = errorMsg
            // The argument order differs from reportProjectDetailFailure: the literal "api" sits
            // where that method passes projectId.
            XFlushUtil.alarm(buildAlarmContent(errorCode, JsonUtil.toJson(map), "api", projectId, projectName), "-3004", "富文本解析失败")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 详情富文本图片加载失败告警
     */
    fun reportRichTextImageFailure(code: String?, msg: String?, request: String?, url: String?, itemId: String?, map: HashMap<String, String>) {
        try {
            // Network failures on image URLs are dropped before the caller's map is touched.
            if (isNetworkFailure(code, msg, url)) return
            map["errMsg"] = msg ?: "unknown"
            XFlushUtil.alarm(buildAlarmContent(code, JsonUtil.toJson(map), url, request, itemId), "-3003", "富文本图片加载失败")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun isNetworkFailure(code: String?, msg: String?, url: String?): Boolean {
        // Example: an image url with code "-12" and msg "timeout" returns true and is suppressed;
        // if url, code or msg is null the result is false and the failure is reported.
        return url != null && code != null && msg != null && ToolP.isImageUrl(url) && (msg.contains("网络错误") || "-12" == code)
    }

    /**
     * 详情景点富文本告警
     */
    fun reportRichTextFailure(type: ErrType, fail: FailInfo, itemId: String?, imageUrl: String?) {
        try {
            val map: HashMap<String, String> = HashMap()
            // Extra entries are copied into a fresh map, so fail.extra itself is not changed; an
            // extra "type" key is overwritten just below.
            fail.extra?.let { map.putAll(it) }
            // Any ErrType other than the two named ones is reported as "LocalSplitFail".
            val errType = when (type) {
                ErrType.HTML_PARSE_FAIL -> "ParseFail"
                ErrType.IMG_DOWNLOAD_FAIL -> "DownloadFail"
                else -> "LocalSplitFail"
            }
            map["type"] = errType
            val data = JsonUtil.toJson(map)
            // A null itemId is sent as an empty string, while imageUrl is passed through and may
            // stay null.
            XFlushUtil.alarm(buildAlarmContent(fail.code, data, "api", itemId ?: "", imageUrl), "-3005", "景点富文本告警")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
