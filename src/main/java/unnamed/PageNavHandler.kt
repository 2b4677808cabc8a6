/*
 * Collects a navigation request through chained setters and, in toPage, routes it to one of the
 * navigator's handlers. The setters only store the context, URI, extra bundle, request code,
 * business type and interceptor flag, so a URI must be set through withUri, withUrl or withAction
 * before toPage is called. toPage runs the navigator's interceptor unless skipped, then writes the
 * request code into the params. It then picks the web, Flutter or native handler from the URI's
 * scheme and action path, and returns that handler's result.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.cornerstone.protocol.INavigator

/**
 * The navigator may be null; every dispatch then yields false instead of throwing.
 */
open class PageNavHandler(private val navigator: INavigator?) : INavigator.INavHandler {
    private var context: Context? = null
    private var bizType: INavigator.ActionBizType? = null
    private var uri: Uri? = null
    private var urlString: String? = null
    private var requestCode: Int? = null
    /**
     * Defaults to false, so the interceptor runs unless skipInterceptor is called.
     */
    private var skipInterceptor: Boolean = false
    private var params: Bundle? = null

    override fun addRequestCode(requestCode: Int): INavigator.INavHandler {
        this.requestCode = requestCode
        return this
    }

    override fun from(context: Context?): INavigator.INavHandler {
        this.context = context
        return this
    }

    override fun skipInterceptor(skip: Boolean?): INavigator.INavHandler {
        // a missing value counts as skipping
        this.skipInterceptor = skip ?: true
        return this
    }

    override fun toPage(pageRequestCode: Int?): Boolean {
        val handleFlutterPage: Boolean
        AppEntry.getDeviceInfo().debug("NavigatorHandler", "--toPage start :: pageUrl=" + this.uri.toString() + "--")
        // Without a URI nothing is dispatched and the call reports failure.
        if (this.uri == null) {
            AppEntry.getDeviceInfo().error("NavigatorHandler", "toPage fail,this.pageUri==null")
            return false
        }
        AppEntry.getDeviceInfo().error("NavigatorHandler", "skipInterceptor=" + this.skipInterceptor)
        if (!this.skipInterceptor) {
            var handleInterceptor: Boolean
            if (navigator != null && uri != null) {
                handleInterceptor = navigator.handleInterceptor(this.context, this.uri!!, this.params, pageRequestCode)
            } else {
                handleInterceptor = false
            }
            // When the interceptor claims the request, routing stops here and none of the handlers
            // below is called.
            if (handleInterceptor) {
                AppEntry.getDeviceInfo().error("NavigatorHandler", "handleInterceptor result = true")
                return true
            }
        }
        // The stored request code is written into params through ActionUriHelper, separately from
        // the pageRequestCode argument that every handler also receives.
        if (this.requestCode != null) {
            var bundle: Bundle? = this.params
            val intValue = requestCode
            this.params = ActionUriHelper.putRequestCode(bundle, intValue!!)
        }
        // Only http and https count as web URLs, and the comparison is case sensitive, so any
        // other scheme, or none, falls through to action path parsing.
        val isWebUrl = this.uri?.scheme == "http" || this.uri?.scheme == "https"
        if (isWebUrl) {
            // For web pages the params are appended to the URI's query before the URI is handed on
            // as a string.
            this.uri = UriQueryUtils.appendBundleToUri(this.uri, this.params, true)
            handleFlutterPage = navigator?.handleH5Url(this.context, this.uri.toString(), this.params, pageRequestCode) ?: false
        } else {
            val actionPath = ActionUriHelper.parseActionPath(this.uri)
            // Only the exact spellings Flutter and flutter select the Flutter route.
            if (actionPath == "Flutter" || actionPath == "flutter") {
                if (navigator != null && uri != null) {
                    var bundle2 = UriQueryUtils.extractQueryBundle(this.uri, this.params)
                    val string: String? =
                        if (bundle2 != null) bundle2.getString("flutter_path") else null
                    // Without a non-empty flutter_path the Flutter route returns false rather than
                    // falling back to the native handler.
                    if (!string.isNullOrEmpty()) {
                        // flutter_path and args are cleared before the bundle is passed on, since
                        // the path goes as its own argument and args is replaced by its parsed
                        // keys.
                        bundle2!!.putString("flutter_path", null)
                        // a JSON "args" entry is spread into the bundle as string values
                        val obj: Any? = bundle2.get("args")
                        val strJson = if (obj is String) AppEntry.getEventBus().parseJsonObject(obj) else null
                        val bundle3 = if ((obj is String) && (strJson is JSONObject)) {
                            val bundle4 = Bundle()
                            val json: JSONObject = strJson
                            for (key in json.keys) {
                                bundle4.putString(key, ActionUriHelper.toStringValue(json.get(key)))
                            }
                            bundle4
                        } else {
                            null
                        }
                        bundle2.putString("args", null)
                        if (bundle3 != null) {
                            // Entries from the extracted bundle are copied over the parsed args,
                            // so they win on a key clash; e.g. args {"id":"1"} with id=2 in the
                            // bundle yields id=2.
                            bundle3.putAll(bundle2)
                            bundle2 = bundle3
                        }
                        handleFlutterPage = navigator.handleFlutterPage(this.context, string, bundle2, pageRequestCode)
                    } else {
                        handleFlutterPage = false
                    }
                } else {
                    handleFlutterPage = false
                }
            } else {
                val parseActionPath = ActionUriHelper.parseActionPath(this.uri)
                handleFlutterPage = if (navigator == null) {
                    false
                } else {
                    val bundle5 = UriQueryUtils.extractQueryBundle(this.uri, this.params)
                    // Only this native route receives bizType, which only withAction sets.
                    navigator.handleNativePageAction(this.context, this.uri!!, parseActionPath, this.bizType, bundle5, pageRequestCode)
                }
            }
        }
        if (handleFlutterPage) {
            return true
        }
        return false
    }

    override fun withAction(action: String?, actionBizType: INavigator.ActionBizType): INavigator.INavHandler {
        // A null action becomes an empty string before the action URL is built.
        val buildActionUrl = ActionUriHelper.buildActionUrl(action ?: "", actionBizType)
        this.bizType = actionBizType
        return withUrl(buildActionUrl)
    }

    override fun withParams(bundle: Bundle?): INavigator.INavHandler {
        this.params = bundle
        return this
    }

    override fun withUri(uri: Uri?): INavigator.INavHandler {
        this.uri = uri
        return this
    }

    override fun withUrl(url: String?): INavigator.INavHandler {
        // The URL is trimmed and stored; a null or blank result leaves any earlier URI unchanged,
        // and a parse exception is only logged.
        this.urlString = url?.trim()
        try {
            if (!(this.urlString == null || this.urlString!!.length == 0)) {
                withUri(Uri.parse(this.urlString))
            }
        } catch (e: Exception) {
            AppEntry.getDeviceInfo().error("NavigatorHandler", e.toString())
        }
        return this
    }

    override fun disableAnimation(disable: Boolean): INavigator.INavHandler {
        return this
    }
}
