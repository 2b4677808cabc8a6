/*
 * Receives pushed member-point data and exposes the matching record as LiveData, and canShow
 * decides whether it may be displayed. init must be called to register the callback under the
 * MEMBER_POINT key, and onCleared unregisters that same key.
 */
package com.taobao.movie.android.app.member.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.common.accs.ISyncDataCallback
import com.taobao.movie.android.integration.order.model.OrderSuccessMemCornMo
import unnamed.CollectionUtil
import unnamed.Logger2
import unnamed.SyncUsageRegistry

class MemberCommentTemplateViewModel : BaseViewModel() {
    private val _memCorn = MutableLiveData<OrderSuccessMemCornMo>()
    /**
     * Only the first item of a non-empty list is checked. It is published only when bizType is 2
     * and bizTag is MEMBER_POINT_RECEIVE.
     */
    private val syncMemCoinCallback = ISyncDataCallback<OrderSuccessMemCornMo> { list ->
        if (CollectionUtil.isEmpty(list)) {
            return@ISyncDataCallback
        }
        Logger2.info("happyCoin", "onDataReceive")
        val data = list[0]
        val bizTag = data?.bizTag
        val bizType = data?.bizType
        if (bizType == 2 && TextUtils.equals(bizTag, "MEMBER_POINT_RECEIVE")) {
            // setValue, unlike postValue, must be called on the main thread.
            memCorn.setValue(data)
        }
    }
    private var context: Context? = null
    val memCorn: MutableLiveData<OrderSuccessMemCornMo>
        get() = _memCorn

    fun canShow(): Boolean {
        val value = _memCorn.value
        // True while nothing has arrived or issuePoint is nonzero. It is false only for a received
        // record with issuePoint 0.
        return !(value != null && value.issuePoint == 0)
    }

    fun init(context: Context) {
        this.context = context
        SyncUsageRegistry.register("MEMBER_POINT", OrderSuccessMemCornMo::class.java, syncMemCoinCallback)
    }


    override fun onCleared() {
        SyncUsageRegistry.unregister("MEMBER_POINT")
        super.onCleared()
    }
}
