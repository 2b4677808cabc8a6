/*
 * Builds the confirm-order payment query (actionType 1) from the ordering page parameters and
 * hands it to the request layer's preload ahead of time. needPreload reads a config switch once,
 * defaulting to canPreload's value, and is meant to be checked before preLoad. preLoad turns
 * OrderingPageParam into a CacPaymentRequestMo, copies its fields onto an OrderPayment69Request,
 * converts it and submits it, logging timestamps between steps.
 */
package com.taobao.movie.android.app.presenter.order

import com.taobao.movie.android.app.order.biz.mtop.OrderPayment69Request
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo
import com.taobao.movie.android.integration.order.model.OrderingPageParam
import com.taobao.movie.android.integration.orange.ConfigUtil
import unnamed.DoloresRequestBuilder
import unnamed.LocationSdk
import unnamed.Logger4
import unnamed.RequestDispatcher

/**
 * @description 订单提交提前获取数据
 */
object OrderingNewCacVoPreLoader {

    /**
     * Always true; its string form becomes the config default below, so a missing key leaves
     * preloading on.
     */
    fun canPreload(): Boolean {
        return true
    }

    /**
     * Evaluated once on first access and kept for the process lifetime, so later config changes
     * are not seen; only the exact value "true" enables it.
     */
    private val needPreloadConfig: Boolean by lazy{
        ConfigUtil.getConfigCenterString("speedUpConfirmVC", canPreload().toString()) == "true"
    }

    fun needPreload(): Boolean{
        return needPreloadConfig
    }

    fun preLoad(orderingPageParam: OrderingPageParam) {
        Logger4.log("OrderingNewCacVoPreLoader", "preLoad-1:" + System.currentTimeMillis())
        //处理actionType-1的请求
        val cmo: CacPaymentRequestMo =
                CacPaymentRequestMo().apply { initParam(orderingPageParam) }
        Logger4.log("OrderingNewCacVoPreLoader", "preLoad-2:" + System.currentTimeMillis())
        // Unguarded fields are copied even when null; the guarded ones below overwrite the
        // request's own defaults only when cmo holds a non-empty string or a non-null flag.
        val request = OrderPayment69Request().apply {
            actionType = 1
            scheduleId = cmo.scheduleId
            seatIDs = cmo.seatIDs
            saleInfos = cmo.saleInfos
            preSaleCodes = cmo.preSaleCodes
            preSaleProcedure = cmo.preSaleProcedure

            couponCodes = cmo.couponCodes
            useActivityFlag = cmo.useActivityFlag
            if (!cmo.oriTbOrderId.isNullOrEmpty()) {
                this.oriTbOrderId = cmo.oriTbOrderId
            }
            if (!cmo.cancelOrderId.isNullOrEmpty()) {
                this.cancelOrderId = cmo.cancelOrderId
            }
            lockSeatApplyKey = cmo.lockSeatApplyKey
            useCouponFlag = cmo.useCouponFlag
            useMCardFlag = cmo.useMCardFlag
            unionBuyCardFlag = cmo.unionBuyCardFlag
            useSaleActivityFlag = cmo.useSaleActivityFlag
            useSaleCouponFlag = cmo.useSaleCouponFlag
            installAppLists = cmo.installAppLists
            saleCoupons = cmo.saleCoupons
            if (!cmo.subCardType.isNullOrEmpty()) {
                subCardType = cmo.subCardType
            }
            if (!cmo.channel.isNullOrEmpty()) {
                channel = cmo.channel
            }
            lastAddSaleId = cmo.lastAddSaleId
            cmo.cityPassUseFlag?.let {
                cityPassUseFlag = it
            }
            if (!cmo.uCardUseFlag.isNullOrEmpty()) {
                uCardUseFlag = cmo.uCardUseFlag
            }
            if (!cmo.uCardSaleUseFlag.isNullOrEmpty()) {
                uCardSaleUseFlag = cmo.uCardSaleUseFlag
            }
            cmo.useBankActivityFlag?.let {
                useBankActivityFlag = it
            }
            if (!cmo.bankActivityId.isNullOrEmpty()) {
                bankActivityId = cmo.bankActivityId
            }
            useChargeCardFlag = cmo.useChargeCardFlag
            useChargeCardFlagForCard = cmo.useChargeCardFlagForCard
            useCinemaCouponFlag = cmo.useCinemaCouponFlag
            cinemaCoupons = cmo.cinemaCoupons
            useSpecialPriceActivityFlag = cmo.useSpecialPriceActivityFlag
            useSalePreSaleCodeFlag = cmo.useSalePreSaleCodeFlag
            salePreSaleCodes = cmo.salePreSaleCodes
            useSaleCinemaCouponFlag = cmo.useSaleCinemaCouponFlag
            saleCinemaCoupons = cmo.saleCinemaCoupons
            useMemberActivityFlag = cmo.useMemberActivityFlag

            // Location is attached only when both coordinates are non-zero. For example, latitude
            // 30.2 with longitude 0.0 gives a product of 0.0, so nothing is sent; a null point is
            // also skipped.
            val locationPoint = LocationSdk.getLocationClient().dangerousLocationPic
            if (locationPoint != null && locationPoint.latitude * locationPoint.longitude != 0.0) {
                longitude = locationPoint.longitude.toString()
                latitude = locationPoint.latitude.toString()
            }
        }
        Logger4.log("OrderingNewCacVoPreLoader", "preLoad3:" + System.currentTimeMillis())
        // useBogoFlag is set to 1 only together with a non-empty bogoCoupon; otherwise both keep
        // the request's defaults.
        if (!cmo.bogoCoupon.isNullOrEmpty()) {
            request.bogoCoupon = cmo.bogoCoupon
            request.useBogoFlag = 1
        }
        request.scenarioType = cmo.scenarioType //用户购买场景
        // Nothing is returned, so the caller gets neither result nor error from this method.
        val requestDolores = RequestDispatcher.toDoloresRequest(request)
        DoloresRequestBuilder.preload(requestDolores, 10000L, null, 2)
    }
}
