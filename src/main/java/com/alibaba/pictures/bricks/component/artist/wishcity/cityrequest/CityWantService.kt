/*
 * Sends a follow or "want" update for a city target as a dispatched CityWantRequest, first sending
 * the user to login if they are not logged in. requestCityWant copies a FollowUpdateParams onto
 * the request and forwards the start, success and finish stages to a WantCityStateListener; on
 * failure it shows a fixed toast. requestCityWantAndPost wraps requestCityWant with its own
 * listener: when the result's success field equals "true", it posts a "tour_city_want_change"
 * event carrying an ArtistTourCityBean, and it passes only start and finish on to its caller.
 */
package com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest

import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.ArtistTourCityBean
import com.alibaba.pictures.bricks.component.home.FollowStateBean
import com.alibaba.pictures.bricks.util.toast.BricksToastUtil
import com.youku.kubus.Event
import com.youku.kubus.EventBus
import unnamed.ColorResolver
import unnamed.LoginManagerProxy
import unnamed.RequestDispatcher

object CityWantService {

    @JvmStatic
    fun requestCityWant(
        cityWantParams: FollowUpdateParams,
        listener: WantCityStateListener?
    ) {
        // When logged out, the method returns right after starting login, so no request is sent
        // and the listener gets no callback at all, not even start or finish.
        if (!LoginManagerProxy.isLogin()) {
            LoginManagerProxy.doLogin(
                true,
                null
            )
            return
        }
        // Every request field is copied from the params except type, which is never sent and is
        // used only in the bean of the event posted by requestCityWantAndPost.
        RequestDispatcher.dispatch(CityWantRequest().apply {
            this.group = cityWantParams.group
            this.targetType = cityWantParams.targetType
            this.operateType = cityWantParams.operateType
            this.targetId = cityWantParams.targetId
            this.pageName = cityWantParams.pageName
            this.subTargetId = cityWantParams.subTargetId
            this.extras = cityWantParams.extras
            this.returnRelationStatus = 1
        }).doOnKTStart {
            listener?.doOnKTStart()
        }.doOnKTSuccess {
            listener?.doOnSuccess(it)
        }.doOnKTFail {
            // Failure is not passed to the listener: only a toast is shown here, and the
            // listener's own methods are start, success and finish.
            BricksToastUtil.show(
                "请稍后重试哦~"
            )
        }.doOnKTFinish {
            listener?.doOnKTFinish()
        }
    }


    /*
    * 请求想看想去城市
    * requestFrom  接口请求来源
    *
    * */
    @JvmStatic
    fun requestCityWantAndPost(
        cityId: String?,
        cityName: String?,
        cityWantParams: FollowUpdateParams,
        requestListener: WantCityRequestStateListener?,
        requestFrom: String
    ) {
        // The anonymous listener turns the raw FollowStateBean into a toast and a bus event, so
        // requestListener never sees the result itself.
        requestCityWant(cityWantParams,
            object : WantCityStateListener {
                override fun doOnKTStart() {
                    requestListener?.doOnKTStart()
                }

                override fun doOnSuccess(t: FollowStateBean) {
                    // success is compared with the string "true", so any other value, null
                    // included, shows the fixed retry toast and posts no event.
                    if (t.success == "true") {
                        if (t.isFollowed()) {
                            BricksToastUtil.show(
                                ColorResolver.getString(
                                    R.string.common_city_wish_text
                                )
                            )
                        }
                        val state =
                            if (t.isFollowed()) "1" else "0"
                        val event = Event("tour_city_want_change")
                        // requestFrom travels as the event message, so subscribers can tell which
                        // caller caused the change.
                        event.message = requestFrom
                        event.data = ArtistTourCityBean().apply {
                            this.cityId = cityId
                            this.cityName = cityName
                            this.wantSeeStatus = state
                            this.targetId = cityWantParams.targetId
                            // A null type in the params becomes -1 in the posted bean.
                            this.type = cityWantParams.type ?: -1
                        }
                        EventBus.getDefault().post(event)
                    } else {
                        BricksToastUtil.show(
                            "请稍后重试哦~"
                        )
                    }
                }

                override fun doOnKTFinish() {
                    requestListener?.doOnKTFinish()
                }

            }
        )
    }


    interface WantCityStateListener {
        fun doOnKTStart()

        fun doOnSuccess(t: FollowStateBean)

        fun doOnKTFinish()
    }

    interface WantCityRequestStateListener {
        fun doOnKTStart()

        fun doOnKTFinish()
    }

    interface WantCityIPStateListener {
        fun doOnSuccess(bean: ArtistTourCityBean)

        fun doOnKTStart()

        fun doOnKTFinish()
    }


    data class FollowUpdateParams @JvmOverloads constructor(
        val group: String,
        val targetType: String,
        val operateType: String,
        val targetId: String,
        val pageName: String? = null,
        val subTargetId: String? = null,
        val extras: String? = null,
        val type: Int? = null
    )
}
