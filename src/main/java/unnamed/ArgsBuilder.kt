package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.bricks.channel.params.PageArgument
import com.taobao.movie.android.common.scheme.NavigatorUtil

/**
 * Builds and reads the arguments of a channel page fragment: one PageArgument under KEY_PAGE_ARGS.
 * A page opened by a url (its target url, the intent's data) gets the url's query parameters as
 * extras, as the navigator gives them.
 */
object ArgsBuilder {

    const val KEY_PAGE_ARGS = "KEY_PAGE_ARGS"

    /** This object, for callers that read ArgsBuilder.instance. */
    @JvmField
    val instance: ArgsBuilder = this

    /** Whether the intent was opened with a target url (its data). */
    fun hasTargetUrl(intent: Intent?): Boolean {
        return intent?.data != null
    }

    /** Sets the url as the intent's target url and its query parameters as extras, as the navigator does. */
    fun injectTargetUrl(intent: Intent?, url: String) {
        if (intent == null) {
            return
        }
        val uri = Uri.parse(url)
        intent.data = uri
        intent.putExtras(NavigatorUtil.mergeUriParams(uri, intent.extras))
    }

    /** The arguments of a page of the given pattern; objArgs are its request arguments. */
    fun buildArguments(patternName: String, patternVersion: String, spmb: String, objArgs: JSONObject?): Bundle {
        val bundle = Bundle()
        bundle.putSerializable(KEY_PAGE_ARGS, PageArgument(patternName, patternVersion, spmb, objArgs?.toJSONString()))
        return bundle
    }

    fun build(patternName: String, patternVersion: String, spmb: String, objArgs: JSONObject?): Bundle {
        return buildArguments(patternName, patternVersion, spmb, objArgs)
    }

    /**
     * Flat arguments (the extras of a page opened by url) as page arguments: patternName,
     * patternVersion and spmb name the page, every other plain value is a request argument.
     */
    fun convertArguments(arguments: Bundle?): Bundle {
        val objArgs = JSONObject()
        arguments?.keySet()?.forEach { key ->
            val value = arguments.get(key)
            if (key != "patternName" && key != "patternVersion" && key != "spmb" &&
                (value is String || value is Number || value is Boolean)) {
                objArgs[key] = value
            }
        }
        return buildArguments(
            arguments?.getString("patternName") ?: "",
            arguments?.getString("patternVersion") ?: "",
            arguments?.getString("spmb") ?: "",
            objArgs
        )
    }

    fun getPageArgument(bundle: Bundle?): PageArgument? {
        return bundle?.getSerializable(KEY_PAGE_ARGS) as? PageArgument
    }

    fun parsePageArgument(bundle: Bundle?): PageArgument? = getPageArgument(bundle)

    fun parseFromBundle(bundle: Bundle?): PageArgument? = getPageArgument(bundle)

    fun extractArgument(bundle: Bundle?): PageArgument? = getPageArgument(bundle)
}
