/*
 * Sends click-tracking events for the group-buying (splice) and direct-buy sku flows through
 * UtTracker, in two styles: click().spm(...).args(...).setFlag(false).send() events and
 * tracer()/tracerFor(view) position events finished with commit(). Every public method first
 * builds a string map with one of two private helpers, from PriceBean or SplicePrice data. Some
 * methods then add method-specific keys before handing the map to the chain. The spm block or
 * position names the layer or list, and the action names the control. Several methods pick the
 * layer from Type, with NEW_SPLICE giving spliceorderlayer and any other Type giving
 * jointeamlayer; the object keeps no state.
 */
package unnamed

import android.view.View

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.PriceBean
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SpliceParams
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SplicePrice
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SpliceTeam
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.Type

/**
 * SpliceTracker - 拼团相关的埋点方法
 * 提供统一的跟踪 API，支持ViewTracer和UtTracker两种方式
 */
object SpliceTracker {

    // ========== 基础参数构建方法 ==========

    private fun buildItemParams(itemId: String?, priceBean: PriceBean?): HashMap<String, String> {
        // Starts from an empty map and adds item_id only when itemId is non-null; with both
        // arguments null the result is an empty map, so callers can pass it on without null
        // checks.
        return HashMap<String, String>().apply {
            itemId?.let { put("item_id", it) }
            // A PriceBean contributes its sku id, index and price name, with numbers stringified:
            // skuId 1001 and index 2 give x_skuId "1001" and x_index "2".
            priceBean?.let {
                put("x_skuId", it.skuId.toString())
                put("x_index", it.index.toString())
                put("x_priceName", it.priceName)
            }
        }
    }

    private fun buildSpliceParams(itemId: String?, splicePrice: SplicePrice?): HashMap<String, String> {
        return HashMap<String, String>().apply {
            itemId?.let { put("item_id", it) }
            splicePrice?.let {
                // String fields are skipped when null or empty, so a SplicePrice with an empty
                // ruleId yields no x_ruleId key rather than an empty value.
                if (!it.skuId.isNullOrEmpty()) put("x_skuId", it.skuId)
                if (!it.ruleId.isNullOrEmpty()) put("x_ruleId", it.ruleId)
                if (!it.status.isNullOrEmpty()) put("x_status", it.status)
                // The join limit and index are always written once splicePrice is non-null, in
                // their toString form.
                put("x_jion_limit", it.joinRateLimit.toString())
                put("x_index", it.index.toString())
            }
        }
    }

    // ========== UtTracker 跟踪方法 ==========

    /**
     * UtTracker: 直购按钮增减点击
     */
    fun trackDirectBuyChange(
        isIncrease: Boolean,
        itemId: String?,
        priceBean: PriceBean?
    ) {
        val params = buildItemParams(itemId, priceBean)
        // The action name carries the direction, so plus and minus taps on the same layer are
        // reported as separate events.
        val action = if (isIncrease) "increase" else "decrease"
        UtTracker.instance.click()
            .spm("directbuylayer", action)
            .args(params)
            .setFlag(false)
            .send()
    }

    /**
     * UtTracker: 底部直购按钮点击
     */
    fun trackDirectBuyBottom(
        itemId: String?,
        priceBean: PriceBean?
    ) {
        val params = buildItemParams(itemId, priceBean)
        UtTracker.instance.click()
            .spm("bottom", "directbuy")
            .args(params)
            .setFlag(false)
            .send()
    }

    /**
     * UtTracker: 拼团列表单项加入按钮点击
     */
    fun trackJoinTeam(
        itemId: String?,
        splicePrice: SplicePrice?,
        spliceTeam: SpliceTeam?
    ) {
        val params = buildSpliceParams(itemId, splicePrice)
        // The team's index becomes the action suffix: index 3 gives join_3, and a null team or
        // null index gives join_0.
        val index = spliceTeam?.index?.toInt() ?: 0
        
        UtTracker.instance.click()
            .spm("jointeam", "join_${index}")
            .args(params)
            .setFlag(false)
            .send()
    }

    /**
     * UtTracker: 拼团列表浮层中的加入按钮点击
     */
    fun trackJoinTeamLayer(
        itemId: String?,
        splicePrice: SplicePrice?,
        index: Int?
    ) {
        val params = buildSpliceParams(itemId, splicePrice)
        // The spm block carries the price index, for example teamlist2 for index 2, or teamlist0
        // when splicePrice or its index is null; the action is the join_ prefix and index (0 when
        // the index is null).
        UtTracker.instance.click()
            .spm("teamlist${splicePrice?.index ?: "0"}", "join_${index ?: 0}")
            .args(params)
            .setFlag(false)
            .send()
    }

    /**
     * UtTracker: 拼团列表浮层中的发起拼团按钮点击
     */
    fun trackCreateTeam(
        itemId: String?,
        splicePrice: SplicePrice?
    ) {
        val params = buildSpliceParams(itemId, splicePrice)
        // Uses the same teamlist-plus-price-index block naming as trackJoinTeamLayer, for example
        // teamlist1 for price index 1, with tocreate as the action.
        UtTracker.instance.click()
            .spm("teamlist${splicePrice?.index ?: "0"}", "tocreate")
            .args(params)
            .setFlag(false)
            .send()
    }

    /**
     * UtTracker: 购买设置按钮点击
     */
    fun trackOpenSetting(
        itemId: String?,
        splicePrice: SplicePrice?,
        isChecked: Boolean
    ) {
        // The apply on the next line runs on the map returned by buildSpliceParams and adds
        // x_checked as "true" or "false".
        val params = buildSpliceParams(itemId, splicePrice)
        .apply { put("x_checked", isChecked.toString()) }
        UtTracker.instance.click()
            .spm("spliceorderlayer", "opensetting")
            .args(params)
            .setFlag(false)
            .send()
    }

    /**
     * UtTracker: 组团订单票价选择
     */
    fun trackChoosePrice(
        itemId: String?,
        splicePrice: SplicePrice?,
        isUserChecked: Boolean
    ) {
        // x_byuser records isUserChecked; the action suffix is the price index, for example
        // chooseprice_2, or chooseprice_0 when splicePrice or its index is null.
        val params = buildSpliceParams(itemId, splicePrice)
        .apply { put("x_byuser", isUserChecked.toString()) }
        UtTracker.instance.click()
            .spm("spliceorderlayer", "chooseprice_${splicePrice?.index ?: "0"}")
            .args(params)
            .setFlag(false)
            .send()
    }

    /**
     * UtTracker: 更多团按钮点击
     */
    fun trackMoreTeam(
        itemId: String?,
        priceBean: PriceBean?
    ) {
        val params = buildItemParams(itemId, priceBean)
        UtTracker.instance.click()
            .spm("jointeam", "moreteam")
            .args(params)
            .setFlag(false)
            .send()
    }

    /**
     * UtTracker: 提交按钮点击
     */
    fun trackSubmit(
        type: Type,
        spliceParams: SpliceParams,
        splicePrice: SplicePrice?,
        count: Int,
        currentTeam: SpliceTeam?
    ) {
        // NEW_SPLICE submits are reported under spliceorderlayer; every other Type goes to
        // jointeamlayer.
        val layer = if (type == Type.NEW_SPLICE) "spliceorderlayer" else "jointeamlayer"
        // The item id comes from spliceParams rather than from a separate argument; perform id,
        // price id and selected count are always added.
        val params = buildSpliceParams(spliceParams.itemId, splicePrice).apply {
            put("x_performId", spliceParams.performId)
            put("x_priceId", spliceParams.priceId)
            put("x_select_count", count.toString())
            // Team fields are added only when a current team exists, so a submit with a null
            // currentTeam carries no x_team_flowmixid or x_current_tickets.
            currentTeam?.let {
                put("x_team_flowmixid", it.flowMixId)
                put("x_current_tickets", it.currentTickets.toString())
            }
        }
        
        UtTracker.instance.click()
            .spm(layer, "submit")
            .args(params)
            .setFlag(false)
            .send()
    }

    /**
     * UtTracker: 购买数量选择控件 ± 点击
     */
    fun trackCountChange(
        type: Type,
        isIncrease: Boolean,
        spliceParams: SpliceParams,
        countNow: Int,
        countExp: Int,
        splicePrice: SplicePrice?
    ) {
        // Adds both counts as strings, for example countNow 2 and countExp 3 give x_countNow "2"
        // and x_countExp "3", alongside the limit quantity and mq from spliceParams.
        val params = buildSpliceParams(spliceParams.itemId, splicePrice).apply {
            put("x_limitcount", spliceParams.limitQuantity.toString())
            put("x_mq", spliceParams.mq.toString())
            put("x_countNow", countNow.toString())
            put("x_countExp", countExp.toString())
        }
        
        val action = if (isIncrease) "increase" else "decrease"
        // Action and layer are picked independently, giving four block/action pairs; for example,
        // NEW_SPLICE with an increase gives spliceorderlayer/increase.
        val layer = if (type == Type.NEW_SPLICE) "spliceorderlayer" else "jointeamlayer"
        
        UtTracker.instance.click()
            .spm(layer, action)
            .args(params)
            .setFlag(false)
            .send()
    }

    /**
     * UtTracker: 一起拼团按钮点击
     */
    fun trackCreateOrder(
        itemId: String?,
        priceBean: PriceBean?
    ) {
        // Shares the bottom block with trackDirectBuyBottom; only the action, createspliceorder,
        // tells the two apart.
        val params = buildItemParams(itemId, priceBean)
        UtTracker.instance.click()
            .spm("bottom", "createspliceorder")
            .args(params)
            .setFlag(false)
            .send()
    }

    /**
     * UtTracker: 拼团列表中票名选择
     */
    fun trackChoosePriceTeam(
        itemId: String?,
        index: Int?,
        splicePrice: SplicePrice?
    ) {
        val params = buildSpliceParams(itemId, splicePrice)
        // Unlike the other teamlist events, the block has no index suffix; the chosen index goes
        // into the action instead, as chooseprice_0 when index is null.
        UtTracker.instance.click()
            .spm("teamlist", "chooseprice_${index ?: 0}")
            .args(params)
            .setFlag(false)
            .send()
    }

    // ========== ViewTracer 跟踪方法 ==========

    /**
     * ViewTracer: 直购按钮增减点击
     */
    fun trackDirectBuyChangeAlt(
        isIncrease: Boolean,
        itemId: String?,
        priceBean: PriceBean?
    ) {
        val params = buildItemParams(itemId, priceBean)
        val action = if (isIncrease) "increase" else "decrease"
        // The ViewTracer methods from here on send only the map built by the two helpers, without
        // the extra keys that their click counterparts add.
        UtTracker.instance.tracer()
            .withPage()
            .position("directbuylayer", action)
            .params(params)
            .commit()
    }

    /**
     * ViewTracer: 底部直购按钮点击
     */
    fun trackDirectBuyView(
        view: View,
        itemId: String?,
        priceBean: PriceBean?
    ) {
        val params = buildItemParams(itemId, priceBean)
        UtTracker.instance.tracer()
            .withPage()
            .position("bottom", "directbuy")
            .params(params)
            .commit()
    }

    /**
     * ViewTracer: 拼团列表单项加入按钮点击
     */
    fun trackJoinTeamView(
        view: View,
        itemId: String?,
        splicePrice: SplicePrice?,
        spliceTeam: SpliceTeam?
    ) {
        val params = buildSpliceParams(itemId, splicePrice)
        // Here the team index goes into the action without conversion; a null team or a null index
        // gives join_0.
        val index = spliceTeam?.index ?: 0
        // This chain binds to the view through tracerFor and, unlike the sibling methods, does not
        // call withPage.
        UtTracker.instance.tracerFor(view)
            .position("jointeam", "join_${index}")
            .params(params)
            .commit()
    }

    /**
     * ViewTracer: 拼团列表浮层中的加入按钮点击
     */
    fun trackJoinTeamLayerView(
        view: View,
        itemId: String?,
        splicePrice: SplicePrice?,
        index: Int?
    ) {
        val params = buildSpliceParams(itemId, splicePrice)
        // Combines tracerFor(view) with withPage; the block name follows the
        // teamlist-plus-price-index rule of trackJoinTeamLayer.
        UtTracker.instance.tracerFor(view)
            .withPage()
            .position("teamlist${splicePrice?.index ?: "0"}", "join_${index}")
            .params(params)
            .commit()
    }

    /**
     * ViewTracer: 拼团列表浮层中的发起拼团按钮点击
     */
    fun trackCreateTeamView(
        view: View,
        itemId: String?,
        splicePrice: SplicePrice?
    ) {
        val params = buildSpliceParams(itemId, splicePrice)
        UtTracker.instance.tracerFor(view)
            .withPage()
            .position("teamlist${splicePrice?.index ?: "0"}", "tocreate")
            .params(params)
            .commit()
    }

    /**
     * ViewTracer: 购买设置按钮点击
     */
    fun trackOpenSettingView(
        view: View,
        itemId: String?,
        splicePrice: SplicePrice?
    ) {
        val params = buildSpliceParams(itemId, splicePrice)
        UtTracker.instance.tracer()
            .withPage()
            .position("spliceorderlayer", "opensetting")
            .params(params)
            .commit()
    }

    /**
     * ViewTracer: 组团订单票价选择
     */
    fun trackChoosePriceView(
        view: View,
        itemId: String?,
        splicePrice: SplicePrice?
    ) {
        val params = buildSpliceParams(itemId, splicePrice)
        UtTracker.instance.tracer()
            .withPage()
            .position("spliceorderlayer", "chooseprice_${splicePrice?.index ?: "0"}")
            .params(params)
            .commit()
    }

    /**
     * ViewTracer: 更多团按钮点击
     */
    fun trackMoreTeamView(
        view: View,
        itemId: String?,
        priceBean: PriceBean?
    ) {
        val params = buildItemParams(itemId, priceBean)
        UtTracker.instance.tracer()
            .withPage()
            .position("jointeam", "moreteam")
            .params(params)
            .commit()
    }

    /**
     * ViewTracer: 提交按钮点击
     */
    fun trackSubmitView(
        view: View,
        type: Type,
        itemId: String?,
        splicePrice: SplicePrice?
    ) {
        val params = buildSpliceParams(itemId, splicePrice)
        // Applies the same Type-to-layer rule as trackSubmit, but sends only the SplicePrice map.
        val layer = if (type == Type.NEW_SPLICE) "spliceorderlayer" else "jointeamlayer"
        UtTracker.instance.tracer()
            .withPage()
            .position(layer, "submit")
            .params(params)
            .commit()
    }

    /**
     * ViewTracer: 购买数量选择控件 ± 点击
     */
    fun trackCountChangeView(
        view: View,
        type: Type,
        isIncrease: Boolean,
        itemId: String?,
        splicePrice: SplicePrice?
    ) {
        val params = buildSpliceParams(itemId, splicePrice)
        val action = if (isIncrease) "increase" else "decrease"
        val layer = if (type == Type.NEW_SPLICE) "spliceorderlayer" else "jointeamlayer"
        UtTracker.instance.tracer()
            .withPage()
            .position(layer, action)
            .params(params)
            .commit()
    }

    /**
     * ViewTracer: 一起拼团按钮点击
     */
    fun trackCreateOrderView(
        view: View,
        itemId: String?,
        priceBean: PriceBean?
    ) {
        val params = buildItemParams(itemId, priceBean)
        UtTracker.instance.tracer()
            .withPage()
            .position("bottom", "createspliceorder")
            .params(params)
            .commit()
    }

    /**
     * ViewTracer: 拼团列表中票名选择
     */
    fun trackChoosePriceTeamView(
        view: View,
        itemId: String?,
        index: Int?,
        splicePrice: SplicePrice?
    ) {
        val params = buildSpliceParams(itemId, splicePrice)
        // As in trackChoosePriceTeam, the block has no index suffix and the index goes into the
        // action.
        UtTracker.instance.tracerFor(view)
            .withPage()
            .position("teamlist", "chooseprice_$index")
            .params(params)
            .commit()
    }
}
