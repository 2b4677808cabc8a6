/*
 * Builds a lottery-draw request for the given lottery id and the current city code, optionally
 * adding a JSON tracking data point and an asac value, then dispatches it bound to this view
 * model. Results go straight to the caller's callbacks rather than LiveData: success passes the
 * draw result model, and failure passes the result code and message.
 */
package com.taobao.movie.android.app.ui.schedule.widget

import com.taobao.movie.android.app.presenter.schedule.NewLotteryDrawRequest
import com.taobao.movie.android.app.ui.schedule.model.DataPointModel
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.integration.profile.model.LotteryDrawResultModel

import unnamed.RegionInfoProxy
import unnamed.RequestDispatcher
import unnamed.JsonUtils
import unnamed.SqmKeeper

class LotteryDrawViewModel : BaseViewModel() {

    /**
     * 参与抽奖
     */
    @JvmOverloads
    fun doLottery(
        lotteryMixId: String,
        asac: String? = null,
        onSuccess: (LotteryDrawResultModel) -> Unit,
        onFailed: (code: Int, msg: String) -> Unit,
        spmCnt: String? = null,
        isPlus: Boolean? = null
    ) {
        NewLotteryDrawRequest().apply {
            // The data point is attached only when spmCnt is non-empty; for example, "x" yields
            // the target spm "a2115o.x.0.0".
            if (!spmCnt.isNullOrEmpty()) {
                val dataPointModel = DataPointModel(
                    SqmKeeper.getInstance().getCurrentSpm(),
                    "a2115o." + spmCnt + ".0.0"
                ).also {
                    // A null isPlus leaves the lucky multiple unset, so it is not the same as
                    // false.
                    if (isPlus != null) {
                        it.setLuckyMultiple(isPlus)
                    }
                }
                dataPoint = JsonUtils.toJsonStringSafe(dataPointModel)
            }

            // A null or empty asac leaves the request's own default in place.
            if (!asac.isNullOrEmpty()) {
                this.asac = asac
            }
            this.lotteryMixId = lotteryMixId
            this.cityCode = RegionInfoProxy.INSTANCE.getCityCode()
        }.let { RequestDispatcher.dispatch(it, this@LotteryDrawViewModel) }.doOnKTSuccess {
            onSuccess.invoke(it)
        }.doOnKTFail {
            // A missing message becomes an empty string, so onFailed never receives null.
            onFailed.invoke(it.resultCode, it.message ?: "")
        }
    }
}
