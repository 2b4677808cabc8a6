/*
 * Sends a follow or unfollow request. updateFollowRelation builds a fresh FollowNewRequest from
 * its three arguments and runs it asynchronously. It then reports the FollowDataBean result, or
 * the error code and message, through FollowRequestCallback.
 */
package cn.ixtanix.commonbusiness.search.request

import cn.ixtanix.commonbusiness.search.bean.FollowDataBean
import cn.ixtanix.network.FollowWantBaseRequest
import unnamed.DoloresRequestBuilder

/**
 * 关注与取消关注的接口, 使用新接口
 */
class FollowNewRequest: FollowWantBaseRequest<FollowDataBean>() {
        /**
     * 操作类型
     */
    var operateType:String? = null


        /**
     * 目标id
     */
    var targetId:String? = null


        /**
     * 目标类型
     */
    var targetType:String? = null


/**
 * Every instance sets both NEED_ECODE and NEED_SESSION to true, including the one built inside
 * updateFollowRelation.
 */
init {
    NEED_ECODE = true
    NEED_SESSION = getNeedSession()
}
    private fun getNeedSession(): Boolean {
        return true
    }
    /**
     * 发送请求
     */
    fun updateFollowRelation(operateType:String?, targetId:String?, targetType:String?, callback:FollowNewRequest.FollowRequestCallback) {
        // The request that goes out is this new instance, so it carries only the arguments, not
        // the fields of the object the method is called on.
        val request = FollowNewRequest()
        request.operateType = operateType
        request.targetId = targetId
        request.targetType = targetType
        DoloresRequestBuilder.of(request).executeAsync()
            .doOnKTSuccess { callback.onSuccess(it) }
            .doOnKTFail l@{  callback.onFail(it.errorCode, it.errorMsg); return@l }
    }

    interface FollowRequestCallback {
        fun onSuccess(data:FollowDataBean?)
        fun onFail(errorCode:String?, errorMessage:String?)
    }

}
