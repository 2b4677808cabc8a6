/*
 * Builds and parses internal navigation URLs. buildActionUrl puts a scheme prefix, chosen by
 * business type, in front of a page name, and parseActionPath reverses that to get the page back.
 * Other helpers store a request code in a Bundle under a fixed key and check query flags that ask
 * to keep the original link. toStringValue turns values into strings for URL joining, serializing
 * anything that is not a primitive or String to JSON.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import com.alibaba.pictures.cornerstone.protocol.INavigator

/**
 * 业务侧统一内部导航协议url
 *
 * URL协议格式: damai://V1/{page}?{query}
 */
object ActionUriHelper {

    /**
     * 构建页面跳转URL
     *
     * @param pageName 目标页面
     * @param bizType  业务类型
     */
    fun buildActionUrl(
        pageName: String,
        bizType: INavigator.ActionBizType
    ): String {
        // The when has no else branch, so it must cover every ActionBizType constant. A new
        // constant therefore needs its own branch here.
        return when (bizType) {
            INavigator.ActionBizType.TPP, INavigator.ActionBizType.DENGTA -> StringConcatUtils.concat(
                "tbmovie://taobao.com/",
                pageName
            )

            INavigator.ActionBizType.DM -> StringConcatUtils.concat(
                "damai://V1/",
                pageName
            )

            INavigator.ActionBizType.DM_INNER -> StringConcatUtils.concat(
                "damai://",
                pageName
            )
        }
    }


    /**
     * 解析导航action
     *
     * @param targetUri 解析目标
     * @return 导航的目标页面
     */
    fun parseActionPath(targetUri: Uri?): String? {
        if (targetUri == null) {
            return null
        }
        var path = targetUri.authority
        val schema = targetUri.scheme
        if (schema != "damai"
            && schema != "tbmovie"
        ) {
            return null
        } else if ("V1" == path
            || "taobao.com" == path
        ) {
            val uriPath = targetUri.path
            if (uriPath != null && uriPath.startsWith("/")) {
                path = targetUri.path
                path = path?.substring(1)
            }
        }
        return path
    }

    /**
     * A bundle passed in gets the key added in place; null gets a new Bundle.
     */
    fun putRequestCode(bundle: Bundle?, requestCode: Int): Bundle {
        val ret = bundle ?: Bundle()
        ret.putInt("Pic_Nav_Request_Code", requestCode)
        return ret
    }

    /**
     * 是否带有保留原始链接（只跳转H5）的参数
     */
    fun hasKeepOriginParam(pageUri: Uri): Boolean {
        // Parameter names are matched case-sensitively, so both spellings are listed. 'Intercept'
        // accepts 'no' or 'true', while lowercase 'intercept' accepts only 'no'.
        val keepOrigin = pageUri.getQueryParameter("keepOrigin") == "1"
                || pageUri.getQueryParameter("keeporigin") == "1"
                || pageUri.getQueryParameter("intercept") == "no"
                || pageUri.getQueryParameter("Intercept") == "no"
                || pageUri.getQueryParameter("bizpass_force_h5") == "1"
                || pageUri.getQueryParameter("Intercept") == "true"
        return keepOrigin
    }

    fun hasKeepOriginScheme(pageUri: Uri): Boolean {
        // This is narrower than hasKeepOriginParam: it needs a damai or tbmovie scheme, and only
        // the keepOrigin spellings count.
        val keepOrigin =
            (pageUri.scheme == "damai"
                    || pageUri.scheme == "tbmovie")
                    && (pageUri.getQueryParameter("keepOrigin") == "1"
                    || pageUri.getQueryParameter("keeporigin") == "1")
        return keepOrigin
    }

    /**
     * 拼接的时候，String类型不能转换为Json字符串，会在String两边增加\"导致path不匹配及无法解析
     */
    fun toStringValue(any: Any?): String? {
        if (any == null) {
            return null
        } else if (any is String || any is Int || any is Short || any is Long || any is Float || any is Double || any is Char || any is Byte || any is Boolean) {
            return any.toString()
        } else {
            return  AppEntry.jsonSerializer.toJsonString(any)
        }
    }

    fun getRequestCode(bundle: Bundle?): Int? {
        // A null bundle gives null, and a bundle without the key gives 0, the default of
        // Bundle.getInt.
        return bundle?.getInt("Pic_Nav_Request_Code")
    }

}
