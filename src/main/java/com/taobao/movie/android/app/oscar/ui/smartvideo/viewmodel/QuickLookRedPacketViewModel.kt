/*
 * Sends a quick-look red packet request for a task and publishes the outcome through LiveData: a
 * successful draw result goes to takeTicketResponse, and a failure's message goes to
 * takeTicketErrorMsg.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.viewmodel

import androidx.lifecycle.MutableLiveData
import com.taobao.movie.android.app.profile.biz.motp.request.QuickLookRedPacketRequest
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.common.Region.RegionBiz
import com.taobao.movie.android.integration.order.model.RewardDrawResultMo
import unnamed.RequestDispatcher

class QuickLookRedPacketViewModel: BaseViewModel() {
    private val takeTicketResponseData = MutableLiveData<RewardDrawResultMo>()
    val takeTicketResponse: MutableLiveData<RewardDrawResultMo> get() = takeTicketResponseData
    private val takeTicketErrorMsgData = MutableLiveData<String>()
    val takeTicketErrorMsg: MutableLiveData<String> get() = takeTicketErrorMsgData
    private val takeTicketDialogDismissData = MutableLiveData<Long>()
    val takeTicketDialogDismiss: MutableLiveData<Long> get() = takeTicketDialogDismissData
    /**
     * The request carries the city code of the user's current region along with the task id, which
     * may be null.
     */
    fun takeQuickLookTicketRequest(taskId: String?){
        QuickLookRedPacketRequest().apply {
            cityCode = RegionBiz.getUserRegion().cityCode
            this.taskId = taskId
        }.let { RequestDispatcher.execute(it, this) }.doOnKTSuccess{
            takeTicketResponse.value = it
        }.doOnKTFail{
            // A failure with no message still posts an empty string, so observers hear about every
            // failure.
            takeTicketErrorMsg.value = it.message?: ""
        }

    }
}
