/*
 * Shows the splice teams a user can join, followed by one final row for starting a new team.
 * setSplicePrice rebuilds the list from flowList and then appends the SplicePrice itself, so the
 * last position is never a SpliceTeam and always gets the launch view type. Click callbacks reach
 * holders only through the listener captured when each holder is created, so setItemClickListener
 * should come before the list is shown; projectItemId is copied into holders on each bind. Join
 * rows run a countdown against server time and switch their button to a timed-out style when it
 * ends or when they reattach after the end time.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SplicePrice
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SpliceTeam
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.view.DMCommonPriceView
import com.alibaba.pictures.bricks.view.DMCountDownViewV2
import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.alibaba.pictures.bricks.view.SpliceTeamView
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.alibaba.pictures.picturesbiz.R
import unnamed.BuilderUtils
import unnamed.ColorResolver
import unnamed.DensityUtil3
import unnamed.PriceFormatter
import unnamed.SpliceTracker

class SpliceJoinTeamAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids: team rows use 1 and the trailing row uses 2. The same values are passed as
     * itemType to onItemClick so the caller can tell the two kinds of click apart.
     */
    companion object ViewTypes {
        val launchOneType: Int get() = 2
        val joinTeamType: Int get() = 1
    }

    /**
     * Holds SpliceTeam entries followed by exactly one SplicePrice, which may be null, so after
     * the first setSplicePrice the count is at least 1.
     */
    private val items = ArrayList<Any?>()
    private var itemClickListener: IItemClickListener? = null
    private var splicePrice: SplicePrice? = null
    private var projectItemId: String? = null

    /**
     * Example: a flowList of 3 teams gives 4 items, with positions 0 to 2 as join rows and
     * position 3 as the launch row; a null price gives a single null item, which binds as the
     * launch row.
     */
    fun setSplicePrice(splicePrice: SplicePrice?) {
        this.splicePrice = splicePrice
        items.clear()

        splicePrice?.flowList?.let { items.addAll(it) }

        // 最后一个默认为发起新团
        items.add(splicePrice)

        notifyDataSetChanged()
    }

    /**
     * Only stores the id and does not notify; rows pick it up at their next bind.
     */
    fun setProjectItemId(projectItemId: String?) {
        this.projectItemId = projectItemId
    }

    /**
     * Any view type other than joinTeamType gets the launch layout. Join holders made here always
     * use JOIN_SPLICE_LAYER.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == joinTeamType) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.sku_splice_join_splice_team_item, parent, false)
            // The listener is read now, so a listener set after this holder is created never
            // reaches it.
            return SpliceJoinTeamViewHolder(HolderType.JOIN_SPLICE_LAYER, v, itemClickListener)
        }
        val v = LayoutInflater.from(parent.context).inflate(R.layout.sku_splice_launch_one_team_item, parent, false)
        return SpliceLaunchOneViewHolder(v, itemClickListener)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Guards against positions that are stale after the list was replaced.
        if (items.isEmpty()) {
            return
        }

        if (position >= items.size) {
            return
        }

        val viewType = getItemViewType(position)

        // The type is checked again before the cast; a holder of the wrong class is skipped
        // without binding.
        if (viewType == joinTeamType && items[position] is SpliceTeam) {
            (holder as? SpliceJoinTeamViewHolder)?.bindData(splicePrice, items[position] as? SpliceTeam, projectItemId, position)
        } else {
            (holder as? SpliceLaunchOneViewHolder)?.bindData(splicePrice, projectItemId, position)
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // A null or SplicePrice item, such as the trailing row, falls through to
            // launchOneType.
            items.isNotEmpty() && position < items.size && items[position] is SpliceTeam -> {
                joinTeamType
            }
            else -> launchOneType
        }
    }

    /**
     * Has to be called before holders are created, because each holder captures the listener once
     * at construction.
     */
    fun setItemClickListener(itemClickListener: IItemClickListener) {
        this.itemClickListener = itemClickListener
    }


    /**
     * Join rows report joinTeamType together with the price and team, and the launch row reports
     * launchOneType with both arguments null.
     */
    interface IItemClickListener {
        fun onItemClick(itemType: Int, splicePrice: SplicePrice?, splicePriceFlow: SpliceTeam?)
    }

    /**
     * holderType chooses the tracking calls, padding, button height and button colors; every other
     * value is filled in by bindData.
     */
    class SpliceJoinTeamViewHolder(private val holderType: HolderType, itemView: View, onItemClickListener: IItemClickListener?) :
        RecyclerView.ViewHolder(itemView) {
        var spliceTeamView: SpliceTeamView? = null
        var priceTV: DMCommonPriceView? = null
        var cutPriceTV: TextView? = null

        var needJoinCountBlock: View? = null
        var needJoinCount: TextView? = null
        var countDownTimerTV: DMCountDownViewV2? = null
        var actionBtn: PuHuiTiTextView? = null

        /**
         * These fields are copied in bindData so that the click and attach listeners see the
         * values of the latest bind.
         */
        var itemPosition: Int? = null
        var splicePrice: SplicePrice? = null
        var flowTeamModel: SpliceTeam? = null
        var projectItemId: String? = null
        /**
         * True once the team's end time has passed; it blocks click callbacks and selects the
         * disabled button style.
         */
        var isTimeOut = false
        /**
         * Set on detach so that the next attach recomputes the remaining time instead of trusting
         * a stopped timer.
         */
        var detachedFlag = false

        init {
            spliceTeamView = itemView.findViewById(R.id.id_sku_splice_team_head_v)
            priceTV = itemView.findViewById(R.id.id_sku_splice_price_tv)
            cutPriceTV = itemView.findViewById(R.id.id_sku_splice_cut_line_price_tv)

            needJoinCountBlock = itemView.findViewById(R.id.id_sku_splice_need_join_count_block)
            needJoinCount = itemView.findViewById(R.id.id_sku_splice_join_ticket_count)
            countDownTimerTV = itemView.findViewById(R.id.id_sku_splice_team_timer_down)
            countDownTimerTV?.showDayTv(true)
            countDownTimerTV?.setTimeTvBackgroundColor(Color.TRANSPARENT)
            countDownTimerTV?.setColonTvSize(10F)
            countDownTimerTV?.setHourTvTextSize(10F)
            countDownTimerTV?.setMinuteTvTextSize(10F)
            countDownTimerTV?.setSecondTvTextSize(10F)
            countDownTimerTV?.setColonTvTextColorHex("#666666")
            countDownTimerTV?.setHourTvTextColor("#666666")
            countDownTimerTV?.setMinuteTvTextColor("#666666")
            countDownTimerTV?.setSecondTvTextColor("#666666")

            actionBtn = itemView.findViewById(R.id.id_sku_splice_team_action_btn)

            // The countdown stops while the row is off screen, and on reattach the remaining time
            // is computed again from flowEndTime and server time, so time spent detached is not
            // lost.
            countDownTimerTV?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    if (detachedFlag) {
                        isTimeOut = handleTimerDisplay(flowTeamModel)
                        handleRenderActionBtn()
                        detachedFlag = false
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    detachedFlag = true
                    countDownTimerTV?.stopCountDown()
                }
            })
            // When the timer reaches zero, the row switches to the timed-out button without
            // waiting for a rebind.
            countDownTimerTV?.setCountDownEndListener {
                isTimeOut = true
                handleRenderActionBtn()
            }

            // Tracking fires on every click, including timed-out rows, but the callback fires only
            // while the team has not timed out.
            itemView.setOnClickListener {
                if (holderType == HolderType.JOIN_SPLICE_LAYER) {
                    SpliceTracker.trackJoinTeamLayer(projectItemId, splicePrice, itemPosition)
                } else {
                    SpliceTracker.trackJoinTeam(projectItemId, splicePrice, flowTeamModel)
                }
                if (!isTimeOut) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(joinTeamType, splicePrice, flowTeamModel)
                    }
                }
            }

            adjustStyle()

            // 样式调整根据holderType改变
            if (holderType == HolderType.JOIN_SPLICE_LAYER) {
                // The layer style uses 21dp side padding and 15dp top and bottom padding, with a
                // 28dp button; the other style uses no padding and a 24dp button.
                itemView.setPadding(
                    DensityUtil3.dp2px(itemView.context, 21f),
                    DensityUtil3.dp2px(itemView.context, 15f),
                    DensityUtil3.dp2px(itemView.context, 21f),
                    DensityUtil3.dp2px(itemView.context, 15f)
                )
                actionBtn?.layoutParams?.height = DensityUtil3.dp2px(itemView.context, 28F)
                if (isPioneerOpen()) {
                    actionBtn?.enablePuHui()
                } else {
                    actionBtn?.disablePuHui()
                }
            } else {
                itemView.setPadding(0, 0, 0, 0)
                actionBtn?.layoutParams?.height = DensityUtil3.dp2px(itemView.context, 24F)
                if (isPioneerOpen()) {
                    actionBtn?.enablePuHui()
                } else {
                    actionBtn?.disablePuHui()
                }
            }
        }


        /**
         * Runs once at construction, so a later change of isPioneerOpen shows only in holders
         * created after it.
         */
        private fun adjustStyle() {
            if (isPioneerOpen()) {
                priceTV?.setDisplayStyle(DMCommonPriceView.DMPriceViewStyle.STYLE_PIONEER, DMCommonPriceView.FontSizeLevel.LEVEL_NORMAL_SUFFIX)
                needJoinCount?.setTextColor(ColorResolver.getColor(R.color.color_bricks_primary_pioneer))
            } else {
                needJoinCount?.setTextColor(ColorResolver.getColor(R.color.color_bricks_primary_red))
                priceTV?.setDisplayStyle(DMCommonPriceView.DMPriceViewStyle.STYLE_DEFAULT, DMCommonPriceView.FontSizeLevel.LEVEL_NORMAL_SUFFIX)
            }
        }

        /**
         * Text is white when timed out or in the layer style, otherwise the color_FF7600 or
         * color_FF3299 resource depending on the pioneer flag. The background is one of eight
         * drawables chosen by pioneer flag, timeout state and holder type.
         */
        private fun handleRenderActionBtn() {
            val isPioneer = isPioneerOpen()
            val isJoinSpliceLayer = (holderType == HolderType.JOIN_SPLICE_LAYER)
            val textColor = if (isTimeOut) {
                ColorResolver.getColor(R.color.color_bricks_primary_white)
            } else if (isJoinSpliceLayer) {
                ColorResolver.getColor(R.color.color_bricks_primary_white)
            } else if (isPioneer) {
                ColorResolver.getColor(R.color.color_FF7600)
            } else {
                ColorResolver.getColor(R.color.color_FF3299)
            }
            actionBtn?.setTextColor(textColor)
            var btnBg =  if (isPioneer) {
                if (isTimeOut) {
                    if (isJoinSpliceLayer) {
                        ColorResolver.getDrawable(R.drawable.bricks_splice_order_item_btn_disable_bg_pioneer)
                    } else {
                        ColorResolver.getDrawable(R.drawable.bricks_splice_order_item_btn_disable_bg_pioneer_sku)
                    }
                } else {
                    if (isJoinSpliceLayer) {
                        ColorResolver.getDrawable(R.drawable.bricks_splice_order_item_btn_bg_pioneer)
                    } else {
                        ColorResolver.getDrawable(R.drawable.bricks_splice_order_item_btn_bg_pioneer_sku)
                    }
                }
            } else {
                if (isTimeOut) {
                    if (isJoinSpliceLayer) {
                        ColorResolver.getDrawable(R.drawable.bricks_splice_order_item_btn_disable_bg)
                    } else {
                        ColorResolver.getDrawable(R.drawable.bricks_splice_order_item_btn_disable_bg_sku)
                    }
                } else {
                    if (isJoinSpliceLayer) {
                        ColorResolver.getDrawable(R.drawable.bricks_splice_order_item_btn_bg)
                    } else {
                        ColorResolver.getDrawable(R.drawable.bricks_splice_order_item_btn_bg_sku)
                    }
                }
            }
            if (isTimeOut) {
                actionBtn?.setText("超时失败")
            } else {
                actionBtn?.setText("加入拼单")
            }
            actionBtn?.background = btnBg

        }

        /**
         * If either argument is null, it returns before touching any field or view, so the views
         * keep whatever an earlier bind left.
         */
        fun bindData(splicePrice: SplicePrice?, flowTeamModel: SpliceTeam?, projectItemId: String?, position: Int) {
            if (flowTeamModel == null || splicePrice == null) {
                return
            }

            this.projectItemId = projectItemId
            this.itemPosition = position
            this.splicePrice = splicePrice
            this.flowTeamModel = flowTeamModel

            if (holderType == HolderType.JOIN_SPLICE_LAYER) {
                SpliceTracker.trackJoinTeamLayerView(itemView, this.projectItemId, this.splicePrice, itemPosition)
            } else {
                SpliceTracker.trackJoinTeamView(itemView, this.projectItemId, this.splicePrice, this.flowTeamModel)
            }

            spliceTeamView?.setHeadUrl(flowTeamModel.userAvatar)

            // Prices are stored in hundredths, for example 12800 becomes 128.0 before
            // PriceFormatter formats it and "/张" is added.
            val v = PriceFormatter.formatPrice(splicePrice.spliceOrderPrice.toDouble() / 100)
            priceTV?.setPriceDes(v, "/张")

            val readableCutPrice = PriceFormatter.formatPrice(splicePrice.originalPrice.toDouble() / 100)
            // The crossed-out original price is shown with a '¥' prefix.
            cutPriceTV?.text = BuilderUtils.newBuilderFromChar('¥').append(readableCutPrice).toString()

            // Seats still open, for example a joinRateLimit of 5 and currentTickets of 3 shows 2.
            // Zero still shows "0", and a negative result hides the block.
            val needJoinCountNumber = splicePrice.joinRateLimit - flowTeamModel.currentTickets
            if (needJoinCountNumber >= 0) {
                needJoinCountBlock?.visibility = View.VISIBLE
                needJoinCount?.text = needJoinCountNumber.toString()
            } else {
                needJoinCountBlock?.visibility = View.GONE
            }

            // isTimeOut has to be updated before handleRenderActionBtn, which reads it to pick the
            // text and background.
            isTimeOut = handleTimerDisplay(flowTeamModel)
            handleRenderActionBtn()
        }

        /**
         * Remaining time is flowEndTime minus server time. A null team counts its end as 0 and so
         * is timed out and shows zero. An end 10,000 ms away starts a 10-second countdown and
         * returns false. Any running countdown is stopped first, so a rebound holder does not keep
         * the previous team's timer.
         */
        fun handleTimerDisplay(team: SpliceTeam?): Boolean {
            val flowTime = (team?.flowEndTime ?: 0L) - TimeSyncer.instance.getServerTimeMillis()
            return if (flowTime <= 0L) {
                countDownTimerTV?.stopCountDown()
                countDownTimerTV?.renderDisplayUI(0L)
                true
            } else {
                countDownTimerTV?.stopCountDown()
                countDownTimerTV?.setCountTime(flowTime)?.startCountDown()
                false
            }
        }
    }

    /**
     * Trailing row that shows an empty-state or prompt text and, when creation is allowed, a
     * tappable link for launching a new team.
     */
    class SpliceLaunchOneViewHolder(itemView: View, val onItemClickListener: IItemClickListener?) : RecyclerView.ViewHolder(itemView) {
        var launchOneTv: TextView? = null
        var launchOnePreTv: TextView? = null
        var launchOneArrow: View? = null
        var projectItemId: String? = null

        init {
            launchOnePreTv = itemView.findViewById(R.id.splice_order_launch_one_pre)
            launchOneTv = itemView.findViewById(R.id.splice_order_launch_one)
            launchOneArrow = itemView.findViewById(R.id.splice_order_launch_one_arrow)

            adjustStyle()
        }

        private fun adjustStyle() {
            if (isPioneerOpen()) {
                launchOneTv?.setTextColor(ColorResolver.getColor(R.color.color_bricks_primary_pioneer))
            } else {
                launchOneTv?.setTextColor(ColorResolver.getColor(R.color.color_bricks_primary_red))
            }
        }

        /**
         * With no teams, the row fills the parent and says no team is available, with a trailing
         * comma when a team can be created so the link text follows on. With teams, it wraps its
         * content and asks whether none fits.
         */
        fun bindData(splicePrice: SplicePrice?, projectItemId: String?, position: Int) {
            this.projectItemId = projectItemId

            var launchOnePreTvText: String = ""

            val taskCnt = splicePrice?.flowList

            if (taskCnt.isNullOrEmpty()) {
                itemView.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                launchOnePreTvText =
                    if (splicePrice?.canCreate !=  null && splicePrice.canCreate) {
                        "暂无可加入的队伍，"
                    } else {
                        "暂无可加入的队伍"
                    }
            } else {
                itemView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                launchOnePreTvText = "没有合适的队伍？"

            }
            launchOnePreTv?.text = launchOnePreTvText

            // The click reports launchOneType with null price and team, as the launch row carries
            // no team.
            if (splicePrice?.canCreate == true) {
                launchOneTv?.visibility = View.VISIBLE
                launchOneArrow?.visibility = View.VISIBLE
                itemView.visibility = View.VISIBLE

                itemView.setOnClickListener {
                    SpliceTracker.trackCreateTeam(this.projectItemId, splicePrice)
                    onItemClickListener?.onItemClick(launchOneType, null, null)
                }

                SpliceTracker.trackCreateTeamView(itemView, this.projectItemId, splicePrice)

            } else {
                launchOneTv?.visibility = View.GONE
                launchOneArrow?.visibility = View.GONE

                // When creation is not allowed, the row stays visible only if there are no teams,
                // to show the empty message; otherwise it is hidden.
                if (splicePrice?.flowList.isNullOrEmpty()) {
                    itemView.visibility = View.VISIBLE
                } else {
                    itemView.visibility = View.GONE
                }

                // Clears any listener left from an earlier bind where creation was allowed, since
                // holders are reused.
                itemView.setOnClickListener(null)
            }
        }
    }

    /**
     * Chooses between the two layouts, tracking calls and button styles of the join holder.
     */
    enum class HolderType {
        SKU_SHORTCUT, JOIN_SPLICE_LAYER
    }

}
