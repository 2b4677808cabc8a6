/*
 * Decides whether to show a small red-packet popup and, if so, launches it and waits for the popup
 * result. start stores the packet data in the redPacket field and hands off to dataProcess.
 * dataProcess checks the data and the current activity. It reads a config switch that can make it
 * download the first background image before calling show. show checks the data again, sends a
 * show report, starts TinyRedPacketActivity, clears the stored packet and returns the awaited
 * popup result.
 */
package com.taobao.movie.android.app.home.popup.util

import android.text.TextUtils
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.yymidservice.popup.util.PopupBaseHelper
import com.taobao.movie.android.app.home.redpacket.TinyRedPacketActivity
import com.taobao.movie.android.app.oscar.biz.mtop.InteractionReportRequest
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo
import com.taobao.movie.appinfo.MovieAppInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import unnamed.CollectionUtils
import unnamed.DispatcherHolder
import unnamed.DispatcherLoader
import unnamed.LogUtil
import unnamed.PopupManager
import unnamed.UtTracker

class TinyRedPacketHelper : PopupBaseHelper<Boolean?>() {

    /**
     * Set by start and cleared by show after the page is launched, so a show with no new start
     * returns false.
     */
    private var redPacket: TinyRedPacketMo? = null


    /**
     * Returns false at once for null input; otherwise it returns dataProcess's result.
     */
    suspend fun start(redPacketMo: TinyRedPacketMo?): Boolean {
        UtTracker.record("RedPacket_Init_Run")
        if (redPacketMo != null) {
            redPacket = redPacketMo
            UtTracker.record("RedPacket_DataProcess_Recover")
            return dataProcess()
        } else {
            LogUtil.d(TAG, "TinyRedPacketUtil start 数据不满足需求")
            return false
        }
    }


    /**
     * 加载及展示
     */
    private suspend fun dataProcess(): Boolean {
        val redPacket = this.redPacket ?: run {
            LogUtil.d(TAG, "TinyRedPacketUtil dataProcess 数据不满足需求")
            return false
        }
        // Both lists must be non-empty because show needs drawRewards and the first
        // newBackLogoUrls entry is downloaded below.
        if (CollectionUtils.isEmpty(redPacket.drawRewards) || CollectionUtils.isEmpty(redPacket.newBackLogoUrls)) {
            LogUtil.d(TAG, "TinyRedPacketUtil dataProcess 数据不满足需求")
            return false
        }
        val activity = MovieAppInfo.getInstance().startedActivity
        if (activity == null || activity.isFinishing) {
            LogUtil.d(TAG, "TinyRedPacketUtil dataProcess 当前topLivingActivity是null或者isFinishing是true")
            return false
        }
        // Because the default is "false", a missing config value takes the else branch and shows
        // without downloading.
        if ("true" == ConfigUtil.getConfigCenterString("redpacket_background_download", RED_PACKET_BACKGROUND_DOWNLOAD)) {
            LogUtil.d(TAG, "TinyRedPacketUtil dataProcess 需要加载背景")
            // The image download runs on the IO dispatcher, and show() runs only after it
            // finishes, on DispatcherLoader.dispatcher. This branch returns the result of show().
            val shown = withContext(DispatcherHolder.ioDispatcher) {
                val downLoadImage = async {
                    // Only the first URL is fetched, and the downloaded result is never used.
                    MoImageDownloader.getInstance()
                        .load(this@TinyRedPacketHelper.redPacket!!.newBackLogoUrls[0])
                        .download(null)
                }
                downLoadImage.await()
                //进入show方法
                withContext(DispatcherLoader.dispatcher) {
                    LogUtil.d(TAG, "TinyRedPacketUtil dataProcess 背景加载完成，进入show()")
                    this@TinyRedPacketHelper.show()
                }
            }
            return shown
        } else {
            UtTracker.record("RedPacket_Finish")
            LogUtil.d(TAG, "TinyRedPacketUtil dataProcess 不需要加载背景，进入show()")
            return show()
        }
    }

    /**
     * 展示逻辑
     */
    private suspend fun show(): Boolean {
        val activity = MovieAppInfo.getInstance().startedActivity
        val redPacket = this.redPacket
        // This is checked again because show may run after the background download, when the
        // activity or the selected tab may have changed.
        if (activity == null || redPacket == null ||
            CollectionUtils.isEmpty(redPacket.drawRewards) || PopupManager.instance.isHomeTabSelected().not()) {
            LogUtil.d(TAG, "TinyRedPacketUtil show 数据不满足需求或不在首页tab")
            return false
        }
        LogUtil.d(TAG, "TinyRedPacketUtil show 展示逻辑开始执行")
        //上报埋点信息
        redPacket.ruleId?.let {
            if (!TextUtils.isEmpty(it)) {
                LogUtil.d(TAG, "TinyRedPacketUtil reportShow")
                InteractionReportRequest().apply {
                    bizId = it
                    bizType = "SKY"
                    async(null)
                }
            }
        }
        // The page is started with the stored packet before the field is cleared.
        TinyRedPacketActivity.start(activity, this.redPacket)

        //清空缓存数据
        this.redPacket = null
        this.redPacket = null
        // A null result from popupAwait counts as not shown.
        return popupAwait() ?: false
    }

    companion object {
        private const val TAG = "PopupManager"
        private const val RED_PACKET_BACKGROUND_DOWNLOAD = "false"

        /**
         * Kotlin's default synchronized lazy creates the single instance on the first getInstance
         * call and returns that same instance afterwards.
         */
        private val singletonLazy: Lazy<TinyRedPacketHelper> = lazy { TinyRedPacketHelper() }

        //单例
        fun getInstance(): TinyRedPacketHelper {
            return singletonLazy.value
        }
    }
}
