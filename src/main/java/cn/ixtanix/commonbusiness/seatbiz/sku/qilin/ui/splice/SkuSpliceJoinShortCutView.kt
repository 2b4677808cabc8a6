/*
 * Shows a shortcut strip of joinable group-order teams for a price and cycles through them in a
 * ViewFlipper. bindPriceBean rebuilds one flipper child and one holder for each team whose timer
 * is still valid. flippingTeamList mirrors those children so that a per-second timer can drop
 * teams as they expire. The timer starts when the shortcut layout is attached to a window and is
 * cancelled when it is detached. Clicks on the top hot area, the list opener and each team item go
 * to the SpliceJoinViewAction listener.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice

import android.graphics.Color
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.PriceBean
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SpliceExtraInfo
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SplicePrice
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SpliceTeam
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.adapter.SpliceJoinTeamAdapter
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.adapter.SpliceJoinTeamAdapter.SpliceJoinTeamViewHolder
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.view.RoundRadiusImageView
import com.alibaba.pictures.picturesbiz.R
import unnamed.SpliceJoinSelection
import unnamed.SpliceTracker

class SkuSpliceJoinShortCutView(
    private val root: View,
    val listener: SpliceJoinViewAction
) {
    /**
     * Bean currently bound; while it is null, timer ticks and list-open clicks do nothing.
     */
    private var priceBean: PriceBean? = null
    private val shortcutLayout = root.findViewById<View>(R.id.id_sku_splice_join_shortcut_layout)
    private val fastTipText = root.findViewById<TextView>(R.id.id_sku_splice_join_fast_tip_tv)
    private val openJoinListV = root.findViewById<View>(R.id.id_sku_splice_open_join_list)
    private val topHotArea = root.findViewById<View>(R.id.id_sku_splice_join_top_hot_area)
    private val teamFlipper = root.findViewById<ViewFlipper>(R.id.id_sku_splice_join_team_flipper)
    /**
     * Holders kept in the same order as the flipper's children; the timer walks this list to find
     * expired teams and remove their views.
     */
    private val flippingTeamList = ArrayList<SpliceJoinTeamViewHolder>()

    // Every second, removes teams whose countdown has ended and refreshes the flipper state.
    private val countDownTimer = object : CountDownTimer(Long.MAX_VALUE, 1000L) {
        // The total of Long.MAX_VALUE means onFinish is effectively never reached; cancelling on
        // detach is what stops the ticks.
        override fun onTick(millisUntilFinished: Long) {
            if (priceBean == null) {
                return
            }
            val childCount = teamFlipper.childCount
            val iterator = flippingTeamList.iterator()
            while (iterator.hasNext()) {
                val holder = iterator.next()
                val flowTeamModel = holder.flowTeamModel
                // A holder with no team model also counts as expired; the iterator's remove keeps
                // the loop valid while it deletes.
                if (flowTeamModel == null || !flowTeamModel.isTimerValid()) {
                    iterator.remove()
                    teamFlipper.stopFlipping()
                    teamFlipper.removeView(holder.itemView)
                }
            }
            val newChildCount = teamFlipper.childCount
            // 8 is View.GONE and 0 is View.VISIBLE, so the strip hides once every team has
            // expired.
            shortcutLayout.visibility = if (newChildCount <= 0) 8 else 0
            // This acts only when something was removed, and any removal has already stopped
            // flipping. For example, 3 children dropping to 2 restarts flipping, while dropping to
            // 1 leaves a single static item.
            if (newChildCount != childCount) {
                if (newChildCount > 1) {
                    teamFlipper.startFlipping()
                } else {
                    teamFlipper.stopFlipping()
                }
            }
        }

        override fun onFinish() {
        }
    }

    init {
        val backgroundView = root.findViewById<RoundRadiusImageView>(R.id.id_sku_splice_join_shortcut_bg_img)
        // Pioneer mode selects a different background image and stroke color.
        val openState = isPioneerOpen()
        backgroundView.setImageResource(if (openState) R.drawable.sku_splice_join_shortcut_bg_pioneer else R.drawable.sku_splice_join_shortcut_bg)
        backgroundView.setStrokeColor(Color.parseColor(if (openState) "#FFFFFF" else "#FFDCFE"))
        // Ticks run only while the strip is in a window, so a detached view does no per-second
        // work.
        shortcutLayout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                countDownTimer.start()
            }

            override fun onViewDetachedFromWindow(v: View) {
                countDownTimer.cancel()
            }
        })
        // Shared by the top hot area and the list opener. It tracks the click and forwards it only
        // when a bean is bound with splice ordering enabled.
        val clickFunc: (View) -> Unit = { view ->
            val bean = priceBean
            if (bean != null && bean.enableSpliceOrder) {
                SpliceTracker.trackMoreTeam(bean.itemId.toString(), bean)
                listener.onOpenJoinListClick(view, bean)
            }
        }
        topHotArea.setOnClickListener { clickFunc(it) }
        openJoinListV.setOnClickListener { clickFunc(it) }
    }

    /**
     * Rebinding an equal non-null bean does nothing. Otherwise every previous team view and holder
     * is discarded before the strip is rebuilt.
     */
    fun bindPriceBean(bean: PriceBean?) {
        val localBean = priceBean
        if (localBean != null && localBean == bean) {
            return
        }
        flippingTeamList.clear()
        teamFlipper.stopFlipping()
        teamFlipper.removeAllViews()
        val spliceExtraInfo: SpliceExtraInfo? = bean?.spliceOrderInfo
        // A null bean, disabled splice ordering or missing splice info clears the binding and
        // hides the strip.
        if (bean == null || !bean.enableSpliceOrder || spliceExtraInfo == null) {
            priceBean = null
            shortcutLayout.visibility = 8
            return
        }
        priceBean = bean
        fastTipText.text = spliceExtraInfo.joinTip
        val priceList = spliceExtraInfo.spliceOrderList
        if (priceList != null) {
            var index = 0
            for (price in priceList) {
                val flowList = price.flowList
                if (flowList != null) {
                    for (team in flowList) {
                        // Teams whose timer has already run out are skipped, so only live teams
                        // get views.
                        if (team.isTimerValid()) {
                            val itemView = LayoutInflater.from(root.context).inflate(R.layout.sku_splice_join_splice_team_item, teamFlipper, false)
                            val holder = SpliceJoinTeamViewHolder(
                                SpliceJoinTeamAdapter.HolderType.SKU_SHORTCUT,
                                itemView,
                                object : SpliceJoinTeamAdapter.IItemClickListener {
                                    override fun onItemClick(position: Int, clickedPrice: SplicePrice?, clickedTeam: SpliceTeam?) {
                                        // Validity is checked again at click time because the team
                                        // may have expired after it was bound.
                                        if (clickedPrice != null && clickedTeam != null && clickedTeam.isTimerValid()) {
                                            listener.onJoinSpliceTeamClick(itemView, SpliceJoinSelection(clickedPrice, clickedTeam))
                                        }
                                    }
                                }
                            )
                            // team.index counts from 0 across all prices, but bindData receives
                            // the already incremented value. So the first team gets index 0 and is
                            // passed 1.
                            team.index = index
                            index++
                            holder.bindData(price, team, priceBean?.itemId.toString(), index)
                            flippingTeamList.add(holder)
                            teamFlipper.addView(itemView)
                        }
                    }
                }
            }
        }
        val childC = teamFlipper.childCount
        // Flipping needs at least two children; with 0 or 1 it stays stopped.
        if (childC > 1) {
            teamFlipper.startFlipping()
        } else {
            teamFlipper.stopFlipping()
        }
        val shouldShow = childC > 0
        shortcutLayout.visibility = if (shouldShow) 0 else 8
        // The view-tracking event fires only when at least one team is shown.
        if (shouldShow) {
            val localBean2 = priceBean
            if (localBean2 != null) {
                SpliceTracker.trackMoreTeamView(openJoinListV, localBean2.itemId.toString(), localBean2)
            }
        }
    }

    /**
     * Same as binding null: it removes all team views and hides the strip.
     */
    fun clearPriceBean() {
        bindPriceBean(null)
    }
}
