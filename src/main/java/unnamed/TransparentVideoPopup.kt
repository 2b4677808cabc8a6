/*
 * Plays a transparent video popup as a suspending call. showTransparentVideo stores the coroutine
 * continuation and result callback, gets a video controller from the show delegate, registers
 * itself on that controller as its popup extra and passes it the banner. The controller then
 * reports back through the overridden callbacks: showNext resumes the stored continuation with the
 * outcome, report fires the callback, and showExpose and videoClick send tracking with the extra
 * data map. setShowDelegate must be called first, since the controller comes from the delegate.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.taobao.movie.android.app.home.alerttask.OverlayWindowManager
import com.taobao.movie.android.app.home.popup.PopupExtraInterface
import com.taobao.movie.android.app.oscar.ui.smartvideo.alphavideo.AlphaMovieControllerNew
import com.taobao.movie.android.app.oscar.ui.smartvideo.alphavideo.ITVideo
import com.taobao.movie.android.app.oscar.ui.smartvideo.alphavideo.TVideoMovieControllerNew
import com.taobao.movie.android.integration.oscar.model.BannerMo
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * 描述：透明素材视频
 */
class TransparentVideoPopup : PopupExtraInterface {

    private var videoController: ITVideo? = null
    private var showDelegate: OverlayWindowManager.ITransVideoShowDelegate? = null
    private var pendingContinuation: Continuation<PopupResult>? = null
    private var resultCallback: ((Boolean, JSONObject?) -> Unit)? = null
    /**
     * Non-null entries of the dataMap given to showTransparentVideo; used for tracking and cleared
     * when showNext gets 1.
     */
    private var extraDataMap: HashMap<String, JSONObject>? = null

    private val utHelper = PopupUtImpl()

    fun setShowDelegate(delegate: OverlayWindowManager.ITransVideoShowDelegate?) {
        showDelegate = delegate
    }

    /**
     * 支持透明视频
     * @param banner 透明视频
     * @return 播放结果
     */
    suspend fun showTransparentVideo(activity: Activity, banner: BannerMo?, popupId: String?, dataMap: Map<String, JSONObject?>?, callback: (Boolean, JSONObject?) -> Unit): PopupResult {
        // Rebuilt only when dataMap is given; null values are dropped, e.g. {a: x, b: null} keeps
        // only a.
        if (dataMap != null) {
            extraDataMap = HashMap()
            dataMap.forEach {
                if (it.value != null) {
                    extraDataMap?.put(it.key, it.value!!)
                }
            }
        }
        // The call stays suspended until a resume: at once below when no usable controller exists,
        // or later from showNext.
        return suspendCoroutine { continuation ->
            pendingContinuation = continuation
            resultCallback = callback
            showDelegate?.apply {
                //是否使用渲染播放器
                val needRenderController = TVideoWhitelist.isAlphaVideoEnabled(banner)
                initContainer(needRenderController)
                this@TransparentVideoPopup.videoController = getVideoController()
            }

            //播放透明视频(适配TVideoMovieControllerNew和AlphaMovieControllerNew两种模式)
            videoController?.run {
                // With the whitelist on, a controller that is not TVideoMovieControllerNew resumes
                // with Empty at once but still gets setData; with it off, a controller that is not
                // AlphaMovieControllerNew gets the banner without being registered.
                if (TVideoWhitelist.isAlphaVideoEnabled(banner)) {
                    (this as? TVideoMovieControllerNew)?.apply {
                        setPopupExtra(this@TransparentVideoPopup)
                    } ?: run {
                        ContinuationHelper.resumeSafely(continuation, PopupResult.Empty)
                    }
                } else {
                    (this as? AlphaMovieControllerNew)?.apply {
                        setPopupExtra(this@TransparentVideoPopup)
                    }
                }
                setData(banner)
            } ?: run {
                // No controller: the call resumes with Empty right away.
                ContinuationHelper.resumeSafely(continuation, PopupResult.Empty)
            } ?: run {
                Logger2.warn("PopupManager", "TransparentVideoUtil 透明视频数据为null")
                ContinuationHelper.resumeSafely(continuation, PopupResult.Empty)
            }
        }
    }


    //是否处理埋点
    override fun isUtValid(): Boolean {
        // A null from isValid counts as not valid.
        return utHelper.isValid(extraDataMap) ?: false
    }

    override fun report() {
        // Tells the caller of showTransparentVideo that the popup was shown, with no extra JSON.
        resultCallback?.invoke(true, null)
    }

    override fun showExpose(view: View) {
        // Exposure tracking for the given view, using the stored extra data.
        utHelper.itemUt(view, null, extraDataMap, false)
    }

    //播发结束
    override fun showNext(index: Int) {
        // 1 resumes with Empty and drops the extra data, 2 resumes with Success, any other index
        // resumes with Empty; the continuation field itself is kept.
        when (index) {
            1 -> {
                pendingContinuation?.let {
                    ContinuationHelper.resumeSafely(it, PopupResult.Empty)
                    extraDataMap = null
                }
            }
            2 -> {
                pendingContinuation?.let {
                    ContinuationHelper.resumeSafely(it, PopupResult.Success)
                }
            }
            else -> {
                pendingContinuation?.let {
                    ContinuationHelper.resumeSafely(it, PopupResult.Empty)
                }
            }
        }
    }

    override fun videoClick() {
        //透明视频点击
        utHelper.confirmUt(null, extraDataMap, true)
    }
}
