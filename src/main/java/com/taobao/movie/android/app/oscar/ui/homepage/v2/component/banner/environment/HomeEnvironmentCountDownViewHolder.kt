/*
 * Prepares banner data for an environment slot that has a countdown. getBannerMo rewrites the
 * bound BannerMo in place: it saves the original extensions and picUrl as the background to show
 * after the countdown, then folds the countdown lottie and a height into new extensions JSON.
 * isSameEnvironmentData adds the countdown fields to the parent comparison, so a change in any of
 * them counts as different data. Both methods can be forwarded through surgeonFlag.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.environment

import android.view.View
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.integration.oscar.model.HomeBreadLottie
import unnamed.JsonUtils2
import unnamed.Logger4

/**
 * <pre>
 *  可倒计时的环境层卡坑位
 * </pre>
 */
class HomeEnvironmentCountDownViewHolder(itemView: View): HomeEnvironmentViewHolder(itemView) {

    override fun isSameEnvironmentData(data: BannerMo?): Boolean {
        if (!InstrumentAPI.support(surgeonFlag, "2")) {
            // Fields are compared with those stored on homeEnvironmentBannerHelper. If that helper
            // is null, each right side is null, so the check passes only when the matching data
            // fields are null as well.
            return super.isSameEnvironmentData(data) && data?.countDownTime == homeEnvironmentBannerHelper?.countDownTime
                && data?.countDownEndBackgroundExtension == homeEnvironmentBannerHelper?.countDownEndBackgroundExtension
                && data?.countDownEndBackgroundImg == homeEnvironmentBannerHelper?.countDownEndBackgroundImg
        } else {
            return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this, data)) as Boolean
        }
    }

    override fun getBannerMo(): BannerMo {
        if (!InstrumentAPI.support(surgeonFlag, "1")) {
            val bannerMo = value as BannerMo
            //倒计时结束展示的坑位背景图
            bannerMo.countDownEndBackgroundExtension = bannerMo.extensions
            // bannerMo is the bound value itself, not a copy. The first call saves the original
            // extensions; a repeat call would save the JSON written below.
            bannerMo.countDownEndBackgroundImg = bannerMo.picUrl
            bannerMo.smallPicUrl2 = bannerMo.countDownBackground
            // The height comes from the height field of the original extensions JSON, e.g.
            // {"height":120} gives 120. It stays 106 when extensions is null, holds no height, or
            // fails to parse.
            var heightVal = 106
            //默认106dp
            if (bannerMo.extensions != null) {
                try {
                    val lottie = JsonUtils2.parseClassObject(
                        bannerMo.extensions,
                        HomeBreadLottie::class.java
                    )
                    if (lottie?.height != null) {
                        heightVal = lottie.height.toInt()
                    }
                } catch (e: Exception) {
                    Logger4.error("HomeEnvironment", "lottie:parse error")
                }
            }
            // Both branches write a fresh HomeBreadLottie with the chosen height, so other fields
            // of the old extensions are dropped. Only whether the lottie field is set differs.
            if (bannerMo.countDownLottie != null) {
                val lottie = HomeBreadLottie()
                lottie.lottie = bannerMo.countDownLottie
                lottie.height = heightVal
                bannerMo.extensions = JsonUtils2.toJsonStringSafe(lottie)
            } else {
                val lottie = HomeBreadLottie()
                lottie.height = heightVal
                bannerMo.extensions = JsonUtils2.toJsonStringSafe(lottie)
            }
            return bannerMo
        } else {
            return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this)) as BannerMo
        }
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
