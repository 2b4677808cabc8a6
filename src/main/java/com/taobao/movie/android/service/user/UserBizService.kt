/*
 * Sends user requests through DoloresRequestBuilder and relays each request's lifecycle to an
 * optional MtopResultListener. These cover member info, profile reads and updates, used phone
 * numbers and a Youku favor sync setting. Each method fills a request object, starts it with
 * executeAsync, then chains start, cache-hit, success and fail handlers that call the listener's
 * onPreExecute, hitCache, onSuccess and onFail. The object keeps no state of its own. Every
 * listener call is null-safe, so a null listener still sends the request but receives nothing. On
 * failure, resultCode is passed as both of onFail's first two arguments.
 */
package com.taobao.movie.android.service.user

import com.taobao.movie.android.app.presenter.bricks.MtopResultListener
import com.taobao.movie.android.app.profile.biz.motp.request.GetUserUsedPhoneRequest
import com.taobao.movie.android.app.profile.biz.motp.request.UpdateSyncYoukuFavorRequest
import com.taobao.movie.android.app.profile.biz.motp.request.UpdateUserProfileRequest
import com.taobao.movie.android.app.profile.biz.motp.request.UserMemberInfoRequest
import com.taobao.movie.android.app.profile.biz.motp.request.UserProfileRequest
import com.taobao.movie.android.app.profile.biz.motp.request.control.UserProfileControl
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO
import com.taobao.movie.android.integration.profile.model.UserProfile
import unnamed.DoloresRequestBuilder

object UserBizService {

    /**
     * The cache handler passes fromCache and the cached MemberChangeResultVO, which may be null,
     * to the listener before any network result arrives.
     */
    fun getUserMemberInfo(
            cityCode: String, listener: MtopResultListener<MemberChangeResultVO?>?) {
        val request = UserMemberInfoRequest()
        request.cityCode = cityCode
        val memberInfo = DoloresRequestBuilder.withRequest(request).executeAsync()

        memberInfo.doOnKTStart {
            listener?.onPreExecute()
        }.doOnKTHitCache { fromCache: Boolean, memberInfo: MemberChangeResultVO? ->
            listener?.hitCache(fromCache, memberInfo)
        }.doOnKTSuccess {
            listener?.onSuccess(it)
        }.doOnKTFail { response ->
            listener?.onFail(response.resultCode, response.resultCode, response.errorMsg)
        }
    }

    fun getUserProfile(field: String?, control: UserProfileControl?, cityCode: String?, listener: MtopResultListener<UserProfile?>?) {
        // Delegates with needYouku set to false, so callers of this overload never ask for Youku
        // data.
        getUserProfile(field, control, cityCode, false, listener)
    }

    fun getUserProfile(field: String?, control: UserProfileControl?, cityCode: String?, needYouku: Boolean, listener: MtopResultListener<UserProfile?>?) {

        val request = UserProfileRequest()
        request.field = field
        // With a null control, updateControl is skipped and the request keeps whatever control
        // settings it starts with.
        control?.let {
            request.updateControl(it)
        }
        request.cityCode = cityCode
        request.needYouku = needYouku

        val memberInfo = DoloresRequestBuilder.withRequest(request).executeAsync()

        memberInfo.doOnKTStart {
            listener?.onPreExecute()
        }.doOnKTHitCache { fromCache: Boolean, profile: UserProfile? ->
            listener?.hitCache(fromCache, profile)
        }.doOnKTSuccess { userProfile: UserProfile ->
            listener?.onSuccess(userProfile)
        }.doOnKTFail { response ->
            listener?.onFail(response.resultCode, response.resultCode, response.errorMsg)
        }
    }

    /**
     * Builds a fresh UserProfileControl with every flag turned on and sets needYouku to true, so
     * this is the broadest profile query here. The field and cityCode arguments pass through
     * unchanged.
     */
    fun getAllUserProfile(field: String?, cityCode: String?, listener: MtopResultListener<UserProfile?>?) {
        val control = UserProfileControl()
        control.setAllTrue()
        getUserProfile(field, control, cityCode, true, listener)
    }

    /**
     * The chain has no cache-hit handler, so the listener's hitCache is never called for this
     * request. Only start, success and fail reach it.
     */
    fun getUserUsedPhone(listener: MtopResultListener<List<String>?>?) {
        val request = GetUserUsedPhoneRequest()
        val memberInfo = DoloresRequestBuilder.withRequest(request).executeAsync()

        memberInfo.doOnKTStart {
            listener?.onPreExecute()
        }.doOnKTSuccess {
            listener?.onSuccess(it)
        }.doOnKTFail {
            listener?.onFail(it.resultCode, it.resultCode, it.errorMsg)
        }
    }

    /**
     * Each argument is copied onto the request as given, including nulls. The success or cached
     * value is a Boolean that goes straight to the listener.
     */
    fun updateUserProfile(
            posterWall: String?, userIcon: String?, nickName: String?, userPhone: String?,
            highlight: String?, gender: String?, listener: MtopResultListener<Boolean?>?) {
        val request = UpdateUserProfileRequest()
        request.posterWall = posterWall
        request.userIcon = userIcon
        request.nickName = nickName
        request.userPhone = userPhone
        request.highlight = highlight
        request.gender = gender
        val memberInfo = DoloresRequestBuilder.withRequest(request).executeAsync()

        memberInfo.doOnKTStart {
            listener?.onPreExecute()
        }.doOnKTHitCache { fromCache: Boolean, success: Boolean? ->
            listener?.hitCache(fromCache, success)
        }.doOnKTSuccess {
            listener?.onSuccess(it)
        }.doOnKTFail { response ->
            listener?.onFail(response.resultCode, response.resultCode, response.errorMsg)
        }
    }

    /**
     * The bizType and status integers are forwarded without checking. Their meaning is decided by
     * the request and its server, not here.
     */
    fun updateUserSyncYoukuFavor(bizType: Int, status: Int, listener: MtopResultListener<Boolean?>?) {

        val request = UpdateSyncYoukuFavorRequest()
        request.bizType = bizType
        request.status = status
        val memberInfo = DoloresRequestBuilder.withRequest(request).executeAsync()

        memberInfo.doOnKTStart {
            listener?.onPreExecute()
        }.doOnKTHitCache { fromCache: Boolean, success: Boolean? ->
            listener?.hitCache(fromCache, success)
        }.doOnKTSuccess {
            listener?.onSuccess(it)
        }.doOnKTFail { response ->
            listener?.onFail(response.resultCode, response.resultCode, response.errorMsg)
        }
    }
}
