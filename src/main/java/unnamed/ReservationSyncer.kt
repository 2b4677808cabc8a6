/*
 * Reconciles locally stored reservations with the server's reservation list. loadReservedItems
 * first refreshes some local items through the older item-info request and updateCache, then
 * always moves on to requestItemList. Its result goes to syncReservations, which merges each item
 * into three local stores: ReservationManager records, ReservationStore spectator strings and
 * PriceChangeTipsStorage SKU data. Where the local data is newer or the server lacks it,
 * DengjiRequest submissions push it back. Both flows stop when logged out.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SkuSaveInfo
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.request.DengjiRequest
import cn.ixtanix.mine.grablist.MyGrabbingListFragment
import cn.ixtanix.mine.grablist.bean.ItemInfoListRequest
import cn.ixtanix.mine.grablist.bean.ItemInfoListRequestOld
import cn.ixtanix.mine.grablist.bean.ItemListBean
import com.alibaba.fastjson.JSON
import com.alibaba.pictures.bricks.component.reservation.ReservationBean
import com.alibaba.pictures.bricks.component.reservation.ServerItemBean
import com.alibaba.pictures.dolores.business.FailAction
import com.alibaba.pictures.dolores.business.SuccessAction
import com.alibaba.pictures.dolores.response.DoloresResponse
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.galvemex.android.h5container.utils.SpCacheUtil
import org.json.JSONException
import org.json.JSONObject

/**
 * Either argument may be null. With no context the local maps are not loaded, and with no fragment
 * the callbacks update nothing on screen.
 */
class ReservationSyncer(var context: Context?, val fragment: MyGrabbingListFragment?) {
    private fun requestItemList() {
        if (!LoginManagerProxy.isLogin()) {
            return
        }
        // Only these two callbacks reload the fragment and end its refresh, so the success and
        // failure paths both call them. The try below lets that still happen when the sync throws.
        DoloresRequestBuilder.of(ItemInfoListRequest())
                .withFilter(MtopRequestConfig().apply { fourthFlag = false })
                .executeAsync()
                .doOnSuccess(object : SuccessAction<ItemListBean> {
                    override fun onSuccess(bizResponse: ItemListBean) {
                        try {
                            syncReservations(bizResponse.model.itemList)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            e.printStackTrace()
                        }
                        fragment?.reloadData()
                        fragment?.getRefreshLayout()?.finishRefresh()
                    }
                })
                .doOnFail(object : FailAction<ItemListBean> {
                    override fun onFail(lh: DoloresResponse<ItemListBean>?) {
                        fragment?.reloadData()
                        fragment?.getRefreshLayout()?.finishRefresh()
                        return
                    }

                })
    }

    /**
     * Merges one server list into local storage and does nothing without a storage key. The map
     * loaded here is shared with syncReservation, which adds new server items to it and removes
     * expired ones. Later the map is scanned for entries the server lacks.
     */
    private fun syncReservations(data: List<ServerItemBean>?) {
        val manager = ReservationManager
        if (manager.getStorageKey() == null) {
            return
        }
        manager.markDirty()
        val localReservations = context?.let { manager.loadReservations(it) }
        // Null or empty data skips the loop. Each step has its own try, so if one fails, for
        // example on a null or non-numeric id, the other steps and the remaining items still run.
        data?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, item ->
            try {
                syncReservation(item, localReservations)
            } catch (e: Exception) {
                e.printStackTrace()
                e.toString()
            }
            try {
                syncSpectatorInfo(item)
            } catch (e: Exception) {
                e.printStackTrace()
                e.toString()
            }
            try {
                syncSkuInfo(item)
            } catch (e: Exception) {
                e.printStackTrace()
                e.toString()
            }
        }
        // Local reservations that the server list does not contain are submitted again
        localReservations?.run {
            // When data is null, data?.any yields null, which is != false, so every entry is
            // filtered out and nothing is resubmitted. Example: server ids A and B with local A
            // and C submits only C.
            values.filterNot { localReservation ->
                data?.any { it.id == localReservation.itemId } != false
            }.map {
                if (it.spectatorInfo != null) {
                    submitSpectatorInfo(it.itemId, it.spectatorInfo!!)
                }

                // SKU data is keyed by a Long, so a non-numeric itemId gets no SKU resubmission.
                it.itemId.toLongOrNull()?.also { itemIdLong: Long ->
                    PriceChangeTipsStorage.getSku(itemIdLong)?.let { sku -> submitSkuInfo(it.itemId, sku, true) }
                }
            }
        }


    }

    /**
     * True only when second parses to a larger Long than first. Both empty gives false, and an
     * empty first with a present second gives true. An empty or unparsable second, or an
     * unparsable first, lands in the catch and gives false. Example: ("100", "200") is true and
     * ("200", "200") is false.
     */
    private fun isNewerTime(first: String?, second: String?): Boolean {
        if (first.isNullOrEmpty() && second.isNullOrEmpty()) {
            return false
        }
        if (first.isNullOrEmpty()) {
            return true
        }
        return try {
            second!!.toLong() > first.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Either keeps and resubmits the stored SKU choice or overwrites it with the server's. item.id
     * must be numeric; otherwise this throws and the caller's catch skips the step.
     */
    private fun syncSkuInfo(item: ServerItemBean) {
        item.formatTime()
        val itemId = item.id!!.toLong()
        val currentSkuSaveInfo = PriceChangeTipsStorage.getSku(itemId)
        // A positive local priceId wins when the server has no price id (empty or "0") or no
        // reserve time. In that case the local choice is sent as an update and kept.
        if (currentSkuSaveInfo != null && currentSkuSaveInfo.priceId > 0 && (item.priceId.isNullOrEmpty() || item.priceId == "0" || item.skuReserveTime.isNullOrEmpty())) {
            submitSkuInfo(item.id, currentSkuSaveInfo, true)
            return
        }
        // Inside this block the local choice is kept when the server time is missing or not newer.
        // currentSkuSaveInfo!! runs only when a server time is present, which here means the first
        // condition held, so it is non-null.
        if ((currentSkuSaveInfo != null && currentSkuSaveInfo.priceId != 0L) || item.skuReserveTime.isNullOrEmpty()) {
            if (item.skuReserveTime.isNullOrEmpty() || !isNewerTime(currentSkuSaveInfo!!.skuReserveTime, item.skuReserveTime)) {
                // Local is resent only when its time is strictly newer. Example: local 200 and
                // server 100 sends it, while equal times send nothing. Nothing from the server is
                // saved on this path.
                if (!currentSkuSaveInfo?.skuReserveTime.isNullOrEmpty() && isNewerTime(item.skuReserveTime, currentSkuSaveInfo?.skuReserveTime)) {
                    submitSkuInfo(item.id, currentSkuSaveInfo!!, true)
                }

                return
            }
        }

        // Reached when the server has a reserve time that is newer, or when no stored SKU with a
        // nonzero priceId exists. Inside apply, this is the new SkuSaveInfo, so the fallbacks keep
        // its defaults, not the previously stored values.
        PriceChangeTipsStorage.saveSku(itemId, SkuSaveInfo().apply {
            this.skuId = item.skuId
            this.skuReserveTime = item.skuReserveTime ?: TimeSyncer.h.i().toString()
            this.auctionUnit = item.auctionUnit
            this.packagesFlag = item.packagesFlag
            this.priceNum = item.priceCount
            this.priceId = item.priceId?.takeIf { it.isNotEmpty() }?.toLongOrNull() ?: this.priceId
            this.dataId = item.dateId ?: this.dataId
            this.priceName = item.price

            this.performId = item.performId?.takeIf { it.isNotEmpty() }?.toLongOrNull() ?: this.performId
            this.performName = item.performName ?: this.performName
        })
    }

    /**
     * Compares reserve times parsed from the stored and server spectator strings and returns at
     * once without a context.
     */
    private fun syncSpectatorInfo(item: ServerItemBean) {
        item.formatTime()
        val context = context
        if (context == null) {
            return
        }
        // With nothing stored locally, a server value is adopted as is.
        if (ReservationStore.getSavedValue(item.id, context).isNullOrEmpty() && !item.spectatorInfo.isNullOrEmpty()) {
            ReservationStore.saveAudiences(item.id!!, context, item.spectatorInfo!!)
        } else {
            val localBookTime = ReservationStore.getSavedValue(item.id, context)
            if (localBookTime!!.isEmpty()) {
                return
            }
            val localBookTimeFormat = ReservationStore.parseReserveTime(localBookTime)
            val serverBookTimeFormat = ReservationStore.parseReserveTime(item.spectatorInfo)
            if (localBookTimeFormat.isNullOrEmpty() && serverBookTimeFormat.isNullOrEmpty()) {
                return
            }

            // The server time is newer, so the server string is adopted and the stored
            // reservation's audience count is refreshed to match.
            if (isNewerTime(localBookTimeFormat, ReservationStore.parseReserveTime(item.spectatorInfo))) {
                ReservationStore.saveAudiences(item.id!!, context, item.spectatorInfo!!)
                val reservation = ReservationManager.loadReservations(context)[item.id]
                reservation?.let { reservationInfo ->
                    if (reservationInfo.spectatorInfo.isNullOrEmpty()) {
                        reservationInfo.audienceCount =
                                AudienceCacheUtil.getAudienceCount(
                                        reservationInfo.itemId,
                                        AppEnvironment.appContext
                                ).toString()
                    } else {
                        reservationInfo.spectatorInfo = item.spectatorInfo
                        try {
                            val audienceCount = JSON.parseArray(reservationInfo.spectatorInfo).size
                            reservationInfo.audienceCount = audienceCount.toString()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    ReservationManager.saveReservation(reservationInfo, item.id!!, context, false)
                }

                return
            }

            // The server is not newer but the times differ, so the local value is pushed. Example:
            // local 300 and server 200 submits local.
            if (localBookTimeFormat != ReservationStore.parseReserveTime(item.spectatorInfo)) {
                submitSpectatorInfo(item.id!!, localBookTime)
                return
            }
        }

    }

    /**
     * Sends the spectator string as an update (operateType 2) under PROJECT_GROUP, wrapped as the
     * "extras" field of a JSON object.
     */
    private fun submitSpectatorInfo(itemId: String, bookTime: String) {
        val request = DengjiRequest()
        request.group = "PROJECT_GROUP"
        request.targetId = itemId
        request.operateType = 2
        request.targetType = "BOOK_STRATEGY"
        val params = JSONObject()
        try {
            params.put("extras", bookTime)
            request.extras = params.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        DoloresRequestBuilder.of(request)
                .withFilter(
                        MtopRequestConfig().apply {
                            fourthFlag = true
                        }
                )
                .executeAsync()
                .doOnSuccess(SpectatorSuccessCallback(itemId))
                .doOnFail(SpectatorFailCallback(itemId))
    }

    /**
     * Sends nothing unless priceId is positive and priceName is non-blank. operateType is 2 for an
     * update and 1 otherwise; every call in this class passes true.
     */
    private fun submitSkuInfo(itemId: String?, skuSaveInfo: SkuSaveInfo, isUpdate: Boolean) {
        if (skuSaveInfo.priceId > 0L && !skuSaveInfo.priceName.isNullOrBlank()) {
            val request = DengjiRequest()
            request.operateType = if (isUpdate) 2 else 1
            request.group = "SKU_GROUP"
            // Without a sku id the price id is used as target
            request.targetId = if (skuSaveInfo.skuId.isNullOrBlank()) skuSaveInfo.priceId.toString() else skuSaveInfo.skuId
            // Example: a blank skuId with priceId 42 gives targetId "42" and isPriceId "1", while
            // skuId "s1" gives targetId "s1" and "0".
            request.isPriceId = if (skuSaveInfo.skuId.isNullOrBlank()) "1" else "0"
            request.targetType = "SKU_B"
            val params = JSONObject()
            try {
                params.put("itemId", itemId)
                params.put("isPriceId", if (skuSaveInfo.skuId.isNullOrBlank()) "1" else "0")
                params.put("skuReserveTime", skuSaveInfo.skuReserveTime ?: TimeSyncer.h.i().toString())
                params.put("auctionUnit", skuSaveInfo.auctionUnit.toString())
                params.put("price", skuSaveInfo.priceName)
                params.put("packagesFlag", skuSaveInfo.packagesFlag.toString())
                params.put("performId", skuSaveInfo.performId.toString())
                params.put("priceId", skuSaveInfo.priceId.toString())
                params.put("priceCount", skuSaveInfo.priceNum.toString())
                // dateId and deviceType are sent only when non-empty; the other fields are always
                // sent as strings.
                if (!TextUtils.isEmpty(skuSaveInfo.dataId)) {
                    params.put("dateId", skuSaveInfo.dataId)
                }
                if (!TextUtils.isEmpty(skuSaveInfo.deviceType)) {
                    params.put("deviceType", skuSaveInfo.deviceType)
                }
                params.put("performId", "${skuSaveInfo.performId}")
                params.put("performName", "${skuSaveInfo.performName}")
                request.extras = params.toString()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            DoloresRequestBuilder.of(request)
                    .withFilter(
                            MtopRequestConfig().apply {
                                fourthFlag = true
                            }
                    )
                    .executeAsync()
                    .doOnSuccess(SkuSuccessCallback(itemId))
                    .doOnFail(SkuFailCallback(itemId))
        }
    }

    /**
     * A missing local entry is built from the server item, saved and added to the shared map. An
     * existing entry changes only when the server's startSellTime is present and differs from the
     * recorded one; an unparsable time counts as 0.
     */
    private fun syncReservation(item: ServerItemBean, itemList: HashMap<String, ReservationBean>?) {
        item.formatTime()
        val itemId = item.id!!
        val local = itemList?.get(itemId)
        if (local == null) {
            val reservationInfo = ReservationBean().update(item)
            ReservationManager.saveReservation(reservationInfo, itemId, context!!, false)
            itemList?.put(itemId, reservationInfo)
        } else {

            if (!item.startSellTime.isNullOrEmpty() && item.startSellTime != local.startSellTimeFromProjectDetail) {
                val serverTime = try {
                    item.startSellTime.toLong()
                } catch (e: Exception) {
                    e.printStackTrace()
                    0L
                }
                local.update(item)
                local.startSellTimeFromProjectDetail = item.startSellTime

                // Sale status "2" or "4" sets status 0 while TimeSyncer.h.i() is below the sell
                // time, else 1. Example: h.i() 1000 with sell time 2000 gives 0, and with 500
                // gives 1.
                if (item.itemSaleStatus == "2" || item.itemSaleStatus == "4") {
                    local.status = if (TimeSyncer.h.i() < serverTime) 0 else 1
                } else {
                    local.status = 0
                    // For other sale statuses, when h.i() exceeds the sell time and
                    // isTimeWithinToday is false, the item is dropped from the map, the SKU cache
                    // and ReservationStore, then saved with true.
                    if (TimeSyncer.h.i() > serverTime && !local.isTimeWithinToday) {
                        itemList?.remove(item.id)
                        // 删除 客户端 选票缓存
                        item.id.toLongOrNull()?.let { PriceChangeTipsStorage.removeSku(it) }

                        context?.let { ReservationStore.clearReservation(item.id!!, it) }
                        ReservationManager.saveReservation(local, itemId, context!!, true)
                        return
                    }
                }

                ReservationManager.saveReservation(local, itemId, context!!, false)
            }
        }
    }

    /**
     * Ids come from local entries with status 1 or no recorded sell time. A null context leaves
     * itemIds null, and like an empty list it goes straight to requestItemList.
     */
    fun loadReservedItems() {
        if (!LoginManagerProxy.isLogin()) {
            return
        }
        val fourthRequest = ItemInfoListRequestOld().apply {
            this.itemIds = this@ReservationSyncer.context?.let { context ->
                ReservationManager.loadReservations(context).values
                        .filter { it.status == 1 || it.startSellTimeFromProjectDetail.isNullOrEmpty() }
                        .map { it.itemId }
            }
        }
        if (fourthRequest.itemIds != null && fourthRequest.itemIds.isNotEmpty()) {
            val config = MtopRequestConfig()
            config.fourthFlag = false
            DoloresRequestBuilder.of(fourthRequest)
                    .withFilter(config).executeAsync()
                    .doOnSuccess(object : SuccessAction<ItemListBean> {
                        override fun onSuccess(bizResponse: ItemListBean) {
                            updateCache(bizResponse)
                            finishLoading()
                        }
                    })
                    .doOnFail(object : FailAction<ItemListBean> {
                        override fun onFail(lh: DoloresResponse<ItemListBean>?) {
                            finishLoading()
                        }

                    })
        } else {
            requestItemList()

        }
    }

    /**
     * Uses syncReservation's status rules, but keyed by itemId and upTime, with no check that the
     * time changed and no save per item.
     */
    private fun updateCache(item2: ItemListBean) {
        val manager = ReservationManager
        val storageKey = manager.getStorageKey() ?: return
        manager.markDirty()
        val localReservations = context?.let { manager.loadReservations(it) }
        item2.result?.takeIf { it.isNotEmpty() }?.forEach { item ->
            DamaiLog.error("updateCache", "====== forEach 项目数据更新老逻辑: ${item.projectName} : ${item.formatTime()} ")
            localReservations?.let {
                it[item.itemId]?.let { local ->
                    val serverTime = try {
                        item.upTime.toLong()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0L
                    }
                    local.startSellTimeFromProjectDetail = item.upTime
                    if (item.itemSaleStatus == "2" || item.itemSaleStatus == "4") {
                        local.status = if (TimeSyncer.h.i() < serverTime) 0 else 1
                    } else {
                        local.status = 0
                        if (TimeSyncer.h.i() > serverTime && !local.isTimeWithinToday) {
                            it.remove(item.itemId)
                            // 删除 客户端 选票缓存
                            item.itemId.toLongOrNull()?.let { id -> PriceChangeTipsStorage.removeSku(id) }

                            context?.let {
                                ReservationStore.clearReservation(item.itemId, it)
                            }
                        }
                    }
                    DamaiLog.error("updateCache", "====== 项目数据更新老逻辑，更新项目 : ${item.projectName} : ${local.status} -- ${ReservationManager.formatTime(local.startSellTime)} ")
                }
            }
        }

        // One write stores the whole map under the storage key, which persists the removals above.
        // With no context nothing is written.
        context?.let { SpCacheUtil.getInstance(it).putString(storageKey, JsonUtil.toSafeJsonString(localReservations)) }
    }

    /**
     * Runs after the older request whatever its outcome.
     */
    private fun finishLoading() {
        requestItemList()
    }
}
