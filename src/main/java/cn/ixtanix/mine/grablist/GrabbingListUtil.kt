/*
 * Reconciles the locally cached reservations, audience lists and SKU selections with the server's
 * list of grabbed items for the logged-in user, then reloads the owning fragment. Control starts
 * at syncReservedItems, which may first ask the server about selected stored reservations and
 * recompute their status through updateCacheFromItemList, and then continues to fetchItemInfoList.
 * That request's item list goes to syncReservations, which updates the reservation, audience and
 * SKU caches for each item. It also sends back to the server any local data the server lacks or
 * holds in an older form. All requests are asynchronous, so the fragment is refreshed from the
 * callbacks of the second request, on success or failure.
 */
package cn.ixtanix.mine.grablist

import android.content.Context
import android.text.TextUtils
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.FollowRelationBean
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SkuSaveInfo
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.request.DengjiRequest
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.utils.SkuCacheUtils
import cn.ixtanix.mine.grablist.bean.ItemInfoBean
import cn.ixtanix.mine.grablist.bean.ItemInfoListRequest
import cn.ixtanix.mine.grablist.bean.ItemInfoListRequestOld
import cn.ixtanix.mine.grablist.bean.ItemListBean
import cn.ixtanix.trade.base.AudienceUtil
import cn.ixtanix.utils.LogUtil
import com.alibaba.fastjson.JSON
import com.alibaba.pictures.bricks.component.reservation.ReservationBean
import com.alibaba.pictures.bricks.component.reservation.ServerItemBean
import com.alibaba.pictures.bricks.orderresult.ReservationHelper
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy
import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy
import com.alibaba.pictures.dolores.Dolores
import com.alibaba.pictures.dolores.business.FailAction
import com.alibaba.pictures.dolores.business.SuccessAction
import com.alibaba.pictures.dolores.response.DoloresResponse
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.alibaba.pictures.request.RequestConfig
import com.alibaba.yymidservice.util.FastJsonTools
import com.galvemex.android.h5container.utils.SpCacheUtil
import org.json.JSONException
import org.json.JSONObject

/**
 * Both references are nullable. Most cache work goes through safe calls on context and is skipped
 * when it is null, while updateReservation requires it to be non-null. fragment is used only after
 * the item list request, to reload and to end the refresh.
 */
class GrabbingListUtil constructor(context: Context?, fragment: MyGrabbingListFragment?) {

    var context = context
    /**
     * Callers can read fragment but cannot replace it after construction.
     */
    var fragment = fragment
        private set

    /**
     * Returns early when ReservationHelper gives no reservation key. Loads the local reservation
     * map once and shares it with updateReservation, so records added or removed there are seen by
     * the pass over missing items below. Each of the three per-item updates has its own try, so an
     * exception in one neither skips the others nor stops later items.
     */
    private fun syncReservations(serverItems: List<ServerItemBean>?) {
        val reservationKey = ReservationHelper.getReservationKey() ?: return
        ReservationHelper.requestRefresh()
        val map: HashMap<String, ReservationBean>? = context?.let { ReservationHelper.getReservations(it) }
        // A null or empty server list skips the per-item loop, but the pass over missing
        // reservations below still runs.
        val itemList: List<ServerItemBean>? = serverItems?.takeIf { it.isNotEmpty() }
        itemList?.forEach {
            try {
                updateReservation(it, map)
            } catch (e: Exception) {
                e.printStackTrace()
                e.toString()
            }
            try {
                updateAudience(it)
            } catch (e: Exception) {
                e.printStackTrace()
                e.toString()
            }

            try {
                updateSkuInfo(it)
            } catch (e: Exception) {
                e.printStackTrace()
                e.toString()
            }
        }
        // local reservations that the server list no longer contains
        map?.values?.filter { serverItems?.none { x -> x.id == it.itemId } == true }?.forEach { bean ->
            val name = bean.projectName
            // For an empty server list every local reservation counts as missing, because none()
            // on an empty list is true. For a null list no reservation counts as missing, because
            // the safe call yields null and null == true is false.
            val spectatorInfo = bean.spectatorInfo
            spectatorInfo?.also { uploadAudiencesData(bean.itemId, it) }
            // Only numeric item ids can look up a cached SKU, which is then uploaded with
            // saved=true, so operateType is 2.
            bean.itemId.toLongOrNull()?.apply {
                SkuCacheUtils.getSku(this)?.let { uploadSkuData(bean.itemId, it, true) }
            }
        }
    }

    /**
     * For each returned item that has a local reservation, stores upTime as
     * startSellTimeFromProjectDetail and recomputes the status. The whole map is then written back
     * as JSON under the reservation key, so removals made here persist. Example: itemSaleStatus
     * "2", upTime 1000, server time 1500 gives status 1. Any other sale status with the same times
     * gives status 0, and if the reservation is not within today it is dropped together with its
     * SKU and audience caches.
     */
    private fun updateCacheFromItemList(listBean: ItemListBean) {
        val reservationKey = ReservationHelper.getReservationKey() ?: return
        ReservationHelper.requestRefresh()
        val map: HashMap<String, ReservationBean>? = context?.let { ReservationHelper.getReservations(it) }
        val itemList: List<ItemInfoBean>? = listBean.result?.takeIf { it.isNotEmpty() }
        itemList?.forEach { bean ->
            LogUtil.logEvent("updateCache", "====== forEach 项目数据更新老逻辑: " + bean.projectName + " : " + bean.formatTime() + ' ')

            map?.get(bean.itemId)?.also { reservation ->
                val startSellTime = try {
                    // An unparsable upTime becomes 0, so any positive server time is treated as
                    // past the start of sale.
                    bean.upTime.toLong()
                } catch (e: Exception) {
                    e.printStackTrace()
                    0L
                }
                // The raw string is stored even when parsing failed, which marks the reservation
                // as having a detail time.
                reservation.startSellTimeFromProjectDetail = bean.upTime
                if (bean.itemSaleStatus == "2" || bean.itemSaleStatus == "4") {
                    val serverTime = TimeSyncer.getInstance().getServerTime()
                    reservation.status = if (serverTime >= startSellTime) 1 else 0
                } else {
                    reservation.status = 0
                    if (TimeSyncer.getInstance().getServerTime() > startSellTime
                            && !reservation.isTimeWithinToday
                    ) {
                        map?.remove(bean.itemId)
                        bean.itemId.toLongOrNull()?.also { SkuCacheUtils.removeSku(it) }
                        context?.let { AudienceUtil.clearSavedData(bean.itemId, it) }
                    }
                }
                LogUtil.logEvent(
                    "updateCache",
                    "====== 项目数据更新老逻辑，更新项目 : " + bean.projectName + " : " + reservation.status + " -- " + ReservationHelper.formatTime(
                        reservation.startSellTime
                    ) + ' '
                )
            }
        }
        // If context is null, nothing is written, and the map is null as well.
        context?.let {
            SpCacheUtil.getInstance(it)
                .putString(reservationKey, FastJsonTools.toJson(map))
        }
    }
    
    /**
     * Returns false when both values are empty and true when only old is empty. Otherwise returns
     * true only if latest parses to a larger number. An empty or unparsable value makes toLong or
     * the !! throw, the exception is caught, and the result is false. Example: old "100" and
     * latest "200" give true, while old "200" and latest "" give false.
     */
    private fun isTimeNewer(old: String?, latest: String?): Boolean {
        if (old.isNullOrEmpty() && latest.isNullOrEmpty()) return false
        if (old.isNullOrEmpty()) return true
        try {
            return latest!!.toLong() > old.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Returns at once when no user is logged in. Collects the item ids of local reservations whose
     * status is 1 or that have no detail start time, and refreshes them through the old item-info
     * request without signing. Whether that request succeeds or fails, fetchItemInfoList follows.
     * A null or empty id list, for example when context is null, goes straight to
     * fetchItemInfoList.
     */
    fun syncReservedItems() {
        if (!LoginManagerProxy.isLogin()) return
        val itemInfoListRequest = ItemInfoListRequestOld()
        val list = this.context?.let {
            ReservationHelper.getReservations(it)
                .values
                .filter { bean -> bean.status == 1 || bean.startSellTimeFromProjectDetail.isNullOrEmpty() }
        }?.map { it.itemId }
        itemInfoListRequest.itemIds = list
        if (!list.isNullOrEmpty()) {
            val requestConfig = RequestConfig()
            requestConfig.isEnableSign = false
            Dolores.of(itemInfoListRequest)
                .withRequestConfig(requestConfig)
                .executeAsync()
                .doOnSuccess(object : SuccessAction<ItemListBean> {
                    override fun onSuccess(model: ItemListBean) {
                        updateCacheFromItemList(model)
                        fetchItemInfoList()
                    }
                })
                .doOnFail(object : FailAction<ItemListBean> {
                    override fun onFail(response: DoloresResponse<ItemListBean>?) {
                        fetchItemInfoList()
                    }
                })
        } else {
            fetchItemInfoList()
        }
    }

    private fun fetchItemInfoList() {
        // Checked again because this also runs from an asynchronous callback, after the login
        // state may have changed.
        if (!LoginManagerProxy.isLogin()) return

        val itemInfoListRequest = ItemInfoListRequest()
        val requestConfig = RequestConfig()
        requestConfig.isEnableSign = false
        Dolores.of(itemInfoListRequest)
            .withRequestConfig(requestConfig)
            .executeAsync()
            .doOnSuccess(object : SuccessAction<ItemListBean> {
                override fun onSuccess(model: ItemListBean) {
                    model.model.itemList?.size
                    // The sync is wrapped so that an exception from it still lets the fragment
                    // reload and end its refresh.
                    try {
                        syncReservations(model.model.itemList)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        "${e.printStackTrace()}"
                    }
                    fragment?.reloadData()
                    fragment?.refreshLayout?.finishRefresh()
                }
            })
            .doOnFail(object : FailAction<ItemListBean> {
                override fun onFail(response: DoloresResponse<ItemListBean>?) {
                    "ItemInfoListRequest fail : $response"
                    // The fragment is also reloaded on failure, so the refresh indicator ends in
                    // both branches.
                    fragment?.reloadData()
                    fragment?.refreshLayout?.finishRefresh()
                }
            })
    }

    /**
     * If there is no local record, builds one from the server item, saves it and adds it to the
     * shared map. An existing record changes only when the server's startSellTime is non-empty and
     * differs from the stored detail time. Example: server "2000" against stored "1000" updates
     * the record, while equal values leave it alone. The status rule matches
     * updateCacheFromItemList.
     */
    private fun updateReservation(itemBean: ServerItemBean, reservations: HashMap<String, ReservationBean>?) {
        val name = itemBean.name
        itemBean.formatTime()
        val bean = reservations?.get(itemBean.id)
        if (bean == null) {
            // 本地没有预约记录，服务器有预约记录，直接新建本地预约数据
            val reservation = ReservationBean().update(itemBean)
            // context must be non-null here. The NullPointerException is caught by the try in
            // syncReservations.
            ReservationHelper.saveReservation(reservation, itemBean.id, context!!)
            reservations?.put(itemBean.id, reservation)
        } else {
            if (!itemBean.startSellTime.isNullOrEmpty() && itemBean.startSellTime != bean.startSellTimeFromProjectDetail) {
                bean?.let {
                    val startSellTime = try {
                        itemBean.startSellTime.toLong()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0L
                    }
                    it.update(itemBean)
                    it.startSellTimeFromProjectDetail = itemBean.startSellTime
                    if (itemBean.itemSaleStatus == "2" || itemBean.itemSaleStatus == "4") {
                        val serverTime = TimeSyncer.getInstance().getServerTime()
                        it.status = if (serverTime >= startSellTime) 1 else 0
                    } else {
                        it.status = 0
                        // 服务器时间 > 预测时间，且不是今天的预约项目
                        if (TimeSyncer.getInstance().getServerTime() > startSellTime
                                && !it.isTimeWithinToday
                        ) {
                            // 去除预约项目
                            reservations?.remove(itemBean.id)
                            itemBean.id.toLongOrNull()?.also { SkuCacheUtils.removeSku(it) }
                            context?.let { AudienceUtil.clearSavedData(itemBean.id, it) }
                            ReservationHelper.formatTime(it.startSellTime)
                            ReservationHelper.saveReservation(it, itemBean.id, context!!, true)
                            return
                        }
                    }
                    ReservationHelper.formatTime(it.startSellTime)
                    ReservationHelper.saveReservation(it, itemBean.id, context!!)
                }
            }
        }
    }

    /**
     * If no audience list is stored locally but the server has one, the server copy is saved.
     * Otherwise the reserve times parsed from both lists are compared. A newer server time
     * overwrites the local list and updates the matching reservation. A differing time that is not
     * newer, such as local "200" against server "100", uploads the local list instead.
     */
    private fun updateAudience(itemBean: ServerItemBean?) {
        itemBean?.formatTime()
        itemBean?.let { item ->
            context?.let { c ->
                var audinceInfo = AudienceUtil.getAudienceInfo(item.id, c)
                if (audinceInfo.isNullOrEmpty() && !itemBean.spectatorInfo.isNullOrEmpty()) {
                    AudienceUtil.saveAudiences(item.id, c, itemBean.spectatorInfo)
                } else {
                    audinceInfo = AudienceUtil.getAudienceInfo(item.id, c)
                    // Reached with empty local info only when the server info is also empty, so
                    // there is nothing to compare.
                    if (audinceInfo!!.isEmpty()) return

                    val builderTime = AudienceUtil.parseReserveTime(audinceInfo)
                    val latestTime = AudienceUtil.parseReserveTime(item.spectatorInfo)
                    if (builderTime.isNullOrEmpty() && latestTime.isNullOrEmpty()) return

                    when {
                        isTimeNewer(builderTime, AudienceUtil.parseReserveTime(item.spectatorInfo)) -> {
                            AudienceUtil.saveAudiences(item.id, c, itemBean.spectatorInfo)
                            ReservationHelper.getReservations(c)[itemBean.id]?.let {
                                when {
                                    // When the reservation already holds spectator info, the count
                                    // is the length of the new JSON array. A parse failure leaves
                                    // the previous count in place. Otherwise the count comes from
                                    // the bricks AudienceUtil lookup.
                                    !it.spectatorInfo.isNullOrEmpty() -> {
                                        it.spectatorInfo = itemBean.spectatorInfo
                                        try {
                                            it.audienceCount = JSON.parseArray(it.spectatorInfo)
                                                .size.toString()
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                    else -> {
                                        it.audienceCount = com.alibaba.pictures.bricks.util.AudienceUtil.getAudienceCount(
                                            it.itemId,
                                            AppInfoProxy.getAppContext()
                                        ).toString()
                                    }
                                }
                                ReservationHelper.saveReservation(it, itemBean.id, c)
                            }
                        }
                        builderTime != AudienceUtil.parseReserveTime(itemBean.spectatorInfo) -> {
                            uploadAudiencesData(itemBean.id, audinceInfo)
                        }
                    }
                }
            }
        }
    }

    /**
     * The item id must parse as a Long, otherwise toLong or the !! throws to the caller's try.
     * There are three cases. First, if a local SKU with priceId > 0 exists while the server lacks
     * a priceId or reserve time, the local SKU is uploaded. Second, if the server has a reserve
     * time and the local SKU is missing, has priceId 0 or is older, a fresh SkuSaveInfo is built
     * from the server fields and cached. Third, if the local reserve time is newer than the
     * server's, it is uploaded.
     */
    private fun updateSkuInfo(itemBean: ServerItemBean?) {
        itemBean?.formatTime()
        val itemId = itemBean?.id
        val skuCacheBean = if (itemId != null) itemId.toLong() else null
        val localSku: SkuSaveInfo? = SkuCacheUtils.getSku(skuCacheBean!!)
        if (localSku != null && localSku.priceId > 0 && (TextUtils.isEmpty(itemBean?.priceId) || "0" == itemBean?.priceId || TextUtils.isEmpty(
                itemBean?.skuReserveTime
            ))
        ) {
            localSku.priceId.toString()
            uploadSkuData(itemBean?.id, localSku, true)
            return
        }

        // Example: local priceId 0 and server skuReserveTime "500" gives the rebuild branch. Local
        // time "300" against server "500" also rebuilds, while local "500" against server "300"
        // falls through to the upload branch.
        if ((localSku == null || localSku.priceId == 0L) && !TextUtils.isEmpty(itemBean!!.skuReserveTime) ||
            !TextUtils.isEmpty(itemBean!!.skuReserveTime) && isTimeNewer(localSku?.skuReserveTime, itemBean.skuReserveTime)
        ) {
            val name = itemBean!!.name
            val skuInfo = SkuSaveInfo()
            skuInfo.skuId = itemBean.skuId
            skuInfo.skuReserveTime = itemBean.skuReserveTime
                ?: TimeSyncer.getInstance().getServerTime().toString()
            skuInfo.auctionUnit = itemBean.auctionUnit
            skuInfo.packagesFlag = itemBean.packagesFlag
            skuInfo.priceNum = itemBean.priceCount
            // Only ids that parse as Long override the fields of the new SkuSaveInfo.
            itemBean.priceId?.toLongOrNull()?.apply { skuInfo.priceId = this }
            itemBean.dateId?.apply { skuInfo.dataId = this }
            skuInfo.priceName = itemBean.price
            itemBean.performId?.toLongOrNull()?.apply { skuInfo.performId = this }
            itemBean.performName?.apply { skuInfo.performName = this }
            SkuCacheUtils.saveSku(skuCacheBean, skuInfo)
        } else if (!TextUtils.isEmpty(localSku?.skuReserveTime) && isTimeNewer(
                itemBean!!.skuReserveTime,
                localSku?.skuReserveTime
            )
        ) {
            localSku?.let { uploadSkuData(itemBean.id, it, true) }
        }
    }

    /**
     * Sends a signed request in PROJECT_GROUP with operateType 2 and targetType BOOK_STRATEGY,
     * targeting the item id. The audience string is wrapped under the key "extras" in a JSON
     * object, and that object is serialized into request.extras. The response is not acted on.
     */
    private fun uploadAudiencesData(itemId: String, audiences: String) {
        val request = DengjiRequest()
        request.group = "PROJECT_GROUP"
        request.targetId = itemId
        request.operateType = 2
        request.targetType = "BOOK_STRATEGY"
        val extras = JSONObject()
        try {
            extras.put("extras", audiences)
            request.extras = extras.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val requestConfig = RequestConfig()
        requestConfig.isEnableSign = true
        Dolores.of(request)
            .withRequestConfig(requestConfig)
            .executeAsync()
            .doOnSuccess(object : SuccessAction<FollowRelationBean> {
                override fun onSuccess(model: FollowRelationBean) {}
            })
            .doOnFail(object : FailAction<FollowRelationBean> {
                override fun onFail(response: DoloresResponse<FollowRelationBean>?) {
                    response?.subCode
                }
            })
    }

    private fun uploadSkuData(itemId: String?, skuInfo: SkuSaveInfo, saved: Boolean) {
        // Nothing is sent without a positive priceId and a non-blank priceName.
        if (skuInfo.priceId <= 0 || skuInfo.priceName.isNullOrBlank()) return

        val request = DengjiRequest()
        request.operateType = if (saved) 2 else 1
        request.group = "SKU_GROUP"
        // Targets the skuId when present, otherwise the priceId. isPriceId tells which one was
        // used. Example: blank skuId with priceId 55 gives targetId "55" and isPriceId "1".
        request.targetId =
            if (!skuInfo.skuId.isNullOrBlank()) skuInfo.skuId else skuInfo.priceId.toString()
        request.isPriceId = if (skuInfo.skuId.isNullOrBlank()) "1" else "0"
        request.targetType = "SKU_B"
        val extras = JSONObject()
        try {
            extras.put("itemId", itemId)
            extras.put("isPriceId", if (skuInfo.skuId.isNullOrBlank()) "1" else "0")
            extras.put(
                "skuReserveTime",
                skuInfo.skuReserveTime ?: TimeSyncer.getInstance().getServerTime().toString()
            )
            extras.put("auctionUnit", skuInfo.auctionUnit.toString())
            extras.put("price", skuInfo.priceName)
            extras.put("packagesFlag", skuInfo.packagesFlag.toString())
            extras.put("performId", skuInfo.performId.toString())
            extras.put("priceId", skuInfo.priceId.toString())
            extras.put("priceCount", skuInfo.priceNum.toString())
            // dateId and deviceType are added only when non-empty, so the server never receives
            // them as empty strings.
            if (!TextUtils.isEmpty(skuInfo.dataId)) {
                extras.put("dateId", skuInfo.dataId)
            }
            if (!TextUtils.isEmpty(skuInfo.deviceType)) {
                extras.put("deviceType", skuInfo.deviceType)
            }
            extras.put("performId", "" + skuInfo.performId)
            extras.put("performName", "" + skuInfo.performName)
            request.extras = extras.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val requestConfig = RequestConfig()
        requestConfig.isEnableSign = true
        Dolores.of(request)
            .withRequestConfig(requestConfig)
            .executeAsync()
            .doOnSuccess(object : SuccessAction<FollowRelationBean> {
                override fun onSuccess(model: FollowRelationBean) {}
            })
            .doOnFail(object : FailAction<FollowRelationBean> {
                override fun onFail(response: DoloresResponse<FollowRelationBean>?) {
                    response?.subCode
                }
            })
    }
}
