/*
 * Drives an environment banner slot that offers a lottery draw. getBannerMo stores the bound
 * EnvironmentDrawMo in drawData and builds a BannerMo from its picture plus lottie/height
 * extensions JSON. onItemClick depends on drawData having been set by that earlier call. When a
 * logged-in user clicks and a lotteryMixId is present, the draw runs through LotteryDrawViewModel
 * and a result opens HomeEnvDrawRedPacketActivity. An error code of 2000 or more marks the slot as
 * no longer drawable and refreshes it.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.environment

import android.view.View
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.home.redpacket.HomeEnvDrawRedPacketActivity
import com.taobao.movie.android.app.ui.schedule.widget.LotteryDrawViewModel
import com.taobao.movie.android.arch.obtainViewModel
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.integration.oscar.model.EnvironmentDrawMo
import com.taobao.movie.android.integration.oscar.model.HomeBreadLottie
import com.taobao.movie.android.integration.profile.model.LotteryDrawResultModel
import unnamed.FeatureToggle
import unnamed.JsonUtils2
import unnamed.ToastHelper2

/**
 * <pre>
 *  环境层可抽奖的样式
 * </pre>
 */
class HomeEnvironmentDrawViewHolder(itemView: View): HomeEnvironmentViewHolder(itemView) {

    /**
     * Assigned only in getBannerMo; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var drawData: EnvironmentDrawMo

    override fun getBannerMo(): BannerMo {
        if (!InstrumentAPI.support(surgeonFlag, "1")) {
            drawData = value as EnvironmentDrawMo
            val bannerMo = BannerMo()
            bannerMo.bigPicUrl = drawData.picUrl
            val lottie = HomeBreadLottie()
            lottie.lottie = drawData.lottie
            lottie.height = drawData.height
            bannerMo.extensions = JsonUtils2.toJsonStringSafe(lottie)
            return bannerMo
        } else {
            return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this)) as BannerMo
        }
    }

    /**
     * canDraw is cleared and the history item marked dirty before refreshData, so the refresh sees
     * the change. Later clicks then return early at the canDraw check.
     */
    private fun setWithoutDrawData() {
        if (!InstrumentAPI.support(surgeonFlag, "3")) {
            drawData.canDraw = false
            historyItem?.setDirty(true)
            refreshData()
        } else {
            surgeonFlag!!.`surgeon$dispatch`("3", arrayOf(this))
        }
    }

    override fun onItemClick(view: View) {
        if (!InstrumentAPI.support(surgeonFlag, "2")) {
            super.onItemClick(view)
            // Without a BaseActivity there is no progress dialog or view-model owner, so the click
            // ends after the parent handling.
            val baseActivity = pageContext.activity as? BaseActivity
                ?: return
            if (!LoginHelper.isLoggedIn()) {
                // Unless forwarded, the login callback does nothing, so after logging in the user
                // must click again to draw.
                LoginHelper.login(true) { loginSuccess: Int ->
                    if (InstrumentAPI.support(surgeonFlag, "4")) {
                        surgeonFlag!!.`surgeon$dispatch`("4", arrayOf(loginSuccess))
                    }
                }
                return
            }
            if (!drawData.canDraw) {
                return
            }
            val lotteryMixIdStr: String? = drawData.lotteryMixId
            // A null lotteryMixId makes the click do nothing beyond the parent handling.
            if (lotteryMixIdStr != null) {
                FeatureToggle.enable()
                baseActivity.showProgressDialog("")
                val lotteryDrawViewModel = baseActivity.obtainViewModel(LotteryDrawViewModel::class.java
                )
                lotteryDrawViewModel.doLottery(
                    lotteryMixIdStr,
                    null,
                    { model: LotteryDrawResultModel? ->
                        baseActivity.dismissProgressDialog()
                        // A null model only closes the dialog and opens no page.
                        if (model != null) {
                            HomeEnvDrawRedPacketActivity.Companion.start(
                                baseActivity,
                                model,
                                drawData.newBackLogoUrl,
                                drawData.popBackGroundColor,
                                fragment?.getUTPageName(),
                                itemAction?.trackInfo?.spmb
                            )
                        }
                    },
                    { errorCode: Int, errorMsg: String? ->
                        if (errorCode >= 2000) {
                            setWithoutDrawData()
                        }
                        FeatureToggle.disable()
                        baseActivity.dismissProgressDialog()
                        // Null or empty messages produce no toast.
                        if (!errorMsg.isNullOrEmpty()) {
                            ToastHelper2.showToast(0, errorMsg, false)
                        }
                    }
                )
            }
        } else {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this, view))
        }
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
