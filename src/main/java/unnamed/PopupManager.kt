package unnamed

import android.app.Activity
import android.app.Application
import com.alibaba.fastjson.JSONObject
import com.alibaba.yymidservice.popup.popupcenter.PopupPriorityManager
import com.alibaba.yymidservice.popup.request.PopupListener
import com.alibaba.yymidservice.popup.request.PopupReportRequest
import com.alibaba.yymidservice.popup.request.bean.PopupDetailBean
import com.alibaba.yymidservice.popup.request.bean.PopupResponseBean
import com.taobao.movie.android.app.home.alerttask.OverlayWindowManager.IHomeMemberGreeting
import com.taobao.movie.android.app.home.popup.PopupManager as HomePopupManager

/**
 * The popup centre: it holds the scene types it serves (set once at start-up), asks for the
 * popups of a page scene and reports a popup as shown. The home page's own popup flow is
 * [HomePopupManager]; the members the pages reach through this class hand on to it.
 */
class PopupManager private constructor() {

    private var application: Application? = null
    private val sceneTypes = ArrayList<String>()
    /** The popups the last answer for each scene carried. */
    private val scenePopups = HashMap<String, List<PopupDetailBean>>()

    fun init(application: Application, sceneTypes: List<String>?) {
        this.application = application
        this.sceneTypes.clear()
        sceneTypes?.let { this.sceneTypes.addAll(it) }
        Logger4.info(TAG, "PopupManager init sceneTypes = ${this.sceneTypes}")
    }

    fun getSceneTypes(): List<String> = sceneTypes

    /** Whether the home tab is the one shown. */
    fun isHomeTabSelected(): Boolean = HomePopupManager.isHomePage()

    /**
     * Asks for the popups of [scene] on [activity]; a scene that was not configured at init is
     * skipped. The answer goes through the page's [PopupPriorityManager].
     */
    fun checkPopup(activity: Activity, scene: String?) {
        if (activity.isFinishing || scene.isNullOrEmpty()) {
            return
        }
        if (sceneTypes.isNotEmpty() && !sceneTypes.contains(scene)) {
            Logger4.info(TAG, "PopupManager checkPopup scene not configured: $scene")
            return
        }
        PopupPriorityManager(activity).startRequest(scene, sceneTypes, null, object : PopupListener {
            override fun onSuccess(t: PopupResponseBean) {
                Logger4.info(TAG, "PopupManager checkPopup $scene show = ${t.show?.size ?: 0}")
                scenePopups[scene] = t.show ?: emptyList()
            }

            override fun onFail(code: String?, msg: String?) {
                Logger4.info(TAG, "PopupManager checkPopup $scene fail $code $msg")
            }
        })
    }

    /** The popups the last answer for [scene] carried (see [checkPopup]); null before any answer. */
    fun getPopups(activity: Activity?, scene: String): List<PopupDetailBean>? = scenePopups[scene]

    /** Reports the popup [pkId] as shown in [cityCode]; a popup without an id is not reported. */
    fun report(activity: Activity?, cityCode: String, pkId: String?, extra: JSONObject?) {
        if (pkId.isNullOrEmpty()) {
            return
        }
        Logger4.info(TAG, "PopupManager report pkId = $pkId cityCode = $cityCode extra = $extra")
        val request = PopupReportRequest()
        request.pkId = pkId
        request.cityCode = cityCode
        request.extra = extra
        DoloresRequestBuilder.of(request).executeAsync()
            .doOnKTFail { Logger4.info(TAG, "PopupManager report $pkId fail ${it.errorCode} ${it.errorMsg}") }
    }

    companion object {
        private const val TAG = "PopupManager"

        private val holder: PopupManager by lazy { PopupManager() }

        @JvmStatic
        fun getInstance(): PopupManager = holder

        @get:JvmName("instance")
        val instance: PopupManager
            get() = holder

        @JvmStatic
        fun setHomeMemberGreeting(greeting: IHomeMemberGreeting) = HomePopupManager.setHomeMemberGreeting(greeting)
    }
}
