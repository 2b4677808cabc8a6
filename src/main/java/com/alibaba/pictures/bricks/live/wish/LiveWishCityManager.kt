/*
 * Collects a city that the user wants an ip to come to, and sends a want request for it.
 * showCityWantDialog stores the params, callback and fragment in fields. If the params already
 * carry a city id, it sends the request at once; otherwise it opens a reused bottom city picker.
 * Picker clicks go through CityClickListener, which shows a toast when the city already has
 * sellable projects, otherwise calls requestWant, and dismisses the picker either way.
 * CityWantService reports back to WantStateListener, which shows and hides loading on the stored
 * fragment and passes the follow state, ip id and last requested city id to the callback.
 */
package com.alibaba.pictures.bricks.live.wish

import android.text.TextUtils
import cn.ixtanix.projectfiltercopy.commonview.CitySelectBottomDialog
import cn.ixtanix.projectfiltercopy.floatview.CityFloatLayer
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.CityWantRequest
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.CityWantService
import com.alibaba.pictures.bricks.component.home.FollowStateBean
import com.alibaba.pictures.bricks.live.wish.bean.SelectCityParams
import com.alibaba.pictures.bricks.util.toast.BricksToastUtil
import com.velnotor.onearch.adapter.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.AppEnvironment
import unnamed.CityWantRequestBuilder

class LiveWishCityManager {
    /**
     * Set by every requestWant call and read in doOnSuccess, so with overlapping requests the
     * callback reports the most recently requested city.
     */
    private var cityId: String? = null
    private var cityDialog: CitySelectBottomDialog? = null
    private var cityParams: SelectCityParams? = null
    private var callBack: WantCallBack? = null
    private var fragment: BaseFragment? = null
    /**
     * Both listeners hold this manager and read its fields when called back, so they see whatever
     * the latest showCityWantDialog call stored.
     */
    private val wantStateListener: CityWantService.WantCityStateListener = WantStateListener(this)
    private val cityClickListener: CityFloatLayer.CustomOnCityClickListener = CityClickListener(this)

    interface WantCallBack {
        fun callBack(isFollowed: Boolean, ipID: String?, cityId: String?)
    }

    /**
     * Maps the flag to "1" or "0" for the request; a missing ip id is sent as an empty string.
     */
    private fun requestWant(isFollowing: Boolean, cityId: String?, cityName: String?) {
        val followStr = if (isFollowing) {
            "1"
        } else {
            "0"
        }
        this.cityId = cityId
        val ipId = cityParams?.ipId ?: ""
        val request = CityWantRequestBuilder.build(
            cityId,
            cityName,
            followStr,
            ipId,
            CityWantRequest.PageName.DM_APP_LOCAL_DETAIL.value
        )
        CityWantService.requestCityWant(request, wantStateListener)
    }

    fun showCityWantDialog(
        params: SelectCityParams?,
        fragment: BaseFragment?,
        callBack: WantCallBack?
    ) {
        cityParams = params
        this.callBack = callBack
        this.fragment = fragment
        // params must not be null, since the !! throws otherwise. A null or empty city id opens
        // the picker; any other id skips it and requests at once with the params' follow flag.
        if (TextUtils.isEmpty(params!!.cityId)) {
            // No dialog is shown if the fragment is null or not added, because its child fragment
            // manager is needed to show it.
            val currentFragment = fragment ?: return
            if (!currentFragment.isAdded) return
            val childFragmentManager = currentFragment.childFragmentManager
            // The dialog instance is kept and reused, so the title, click listener and style are
            // applied again on each call.
            if (cityDialog == null) {
                cityDialog = CitySelectBottomDialog()
            }
            cityDialog?.let {
                it.setTitleStr(cityParams?.title)

                it.setOnCityClickListener(cityClickListener)

                it.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.custom_bottom_sheet)
                // Prevents showing a second copy while a dialog with this tag is already in the
                // child fragment manager.
                if (!it.isAdded && childFragmentManager.findFragmentByTag("cityWantDialog") == null) {
                    it.show(childFragmentManager, "cityWantDialog")
                }
            }
        } else {
            requestWant(params.follow, params.cityId, params.cityName)
        }

    }

    private class WantStateListener(private val manager: LiveWishCityManager) : CityWantService.WantCityStateListener {
        override fun doOnKTStart() {
            manager.fragment?.let {
                // Loading is shown and hidden only while the activity exists and is not finishing.
                if (it.activity != null && !it.activity!!.isFinishing) {
                    it.showLoadingDialog(it.activity)
                }
            }
        }

        override fun doOnKTFinish() {
            manager.fragment?.let {
                if (it.activity != null && !it.activity!!.isFinishing) {
                    it.hideLoadingDialog(it.activity)
                }
            }
        }

        override fun doOnSuccess(bean: FollowStateBean) {
            // Only the exact string "true" counts as success; anything else shows a toast, and the
            // callback is not called.
            if (bean.success == "true") {
                val ipId = manager.cityParams?.ipId
                manager.callBack?.let { callBack ->
                    val isFollowed = bean.isFollowed()
                    callBack.callBack(isFollowed, ipId, manager.cityId)
                }
            } else {
                BricksToastUtil.showMessage("请稍后重试哦~")
            }
        }
    }

    private class CityClickListener(private val manager: LiveWishCityManager) : CityFloatLayer.CustomOnCityClickListener {
        override fun onLocationCityClick(cityId: String?, cityName: String?) {
            // A null city id or missing params ignores the click and leaves the picker open.
            // Otherwise a city with sellable projects gets a toast instead of a request, and the
            // picker is dismissed in both cases.
            if (cityId != null && manager.cityParams != null) {
                if (manager.cityParams!!.isHasSellableProject(cityId)) {
                    BricksToastUtil.showToast(
                        AppEnvironment.instance.appContext,
                        null,
                        "该城市已上架，快去看看吧～"
                    )
                } else {
                    // Every picker click sends a follow (true) request.
                    requestWantStatic(manager, true, cityId, cityName)
                }
                dismissDialog(manager)
            }
        }

        // The hot-city callback delivers the city name first and the city id second.
        override fun onHotCityClick(cityName: String?, cityId: String?, cityImgUrl: String?) {
            if (cityId != null && manager.cityParams != null) {
                if (manager.cityParams!!.isHasSellableProject(cityId)) {
                    BricksToastUtil.showToast(
                        AppEnvironment.instance.appContext,
                        null,
                        "该城市已上架，快去看看吧～"
                    )
                } else {
                    requestWantStatic(manager, true, cityId, cityName)
                }
                dismissDialog(manager)
            }
        }

        override fun onGroupCityClick(headerName: String?, groupCityChildName: String?) {
            // The header name serves as the city id for both the sellable check and the request,
            // and the child name serves as the city name.
            if (headerName != null && manager.cityParams != null) {
                if (manager.cityParams!!.isHasSellableProject(headerName)) {
                    BricksToastUtil.showToast(
                        AppEnvironment.instance.appContext,
                        null,
                        "该城市已上架，快去看看吧～"
                    )
                } else {
                    requestWantStatic(manager, true, headerName, groupCityChildName)
                }
                dismissDialog(manager)
            }
        }
    }

    companion object {
        /**
         * Gives the nested listener classes one route to the private requestWant.
         */
        private fun requestWantStatic(
            manager: LiveWishCityManager,
            isFollowing: Boolean,
            cityId: String?,
            cityName: String?
        ) {
            manager.requestWant(isFollowing, cityId, cityName)
        }

        private fun dismissDialog(manager: LiveWishCityManager) {
            // Allowing state loss lets the dismiss run even after the host's state has been saved.
            manager.cityDialog?.dismissAllowingStateLoss()
        }
    }
}
