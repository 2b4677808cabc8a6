/*
 * Binds one order record (a BizOrdersMo) into a ticket card inside a recycler list, and turns taps
 * on that card into tracking events and list events. onBindViewHolder fills in the shared fields
 * first: title, cinema, poster, count, hall and seats, time, price, souvenir strip and tags. It
 * then picks a status string and shows the status label, the pay timer and up to two right-hand
 * buttons that fit that status. Helper binders style and label those buttons through
 * updateRightButton. Clicks land on the static handlers in the companion object, each of which
 * tracks the click and then raises a list event or opens a page. Almost every method first asks
 * InstrumentAPI whether surgeonFlag handles its key; if it does, the call goes to that dispatcher
 * and the local body is skipped.
 */
package com.taobao.movie.android.app.ui.product.item

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.ut.ClickCat
import com.alibaba.pictures.ut.ExposureDog
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.oscar.ui.cinema.activity.ScheduleListRootActivity
import com.taobao.movie.android.app.ui.filmdetail.v2.widget.TipsPopupWindow
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.commonui.widget.TimerTextView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.product.model.BizOrdersMo
import com.taobao.movie.android.integration.product.model.ProductFullStatus
import com.taobao.movie.appinfo.MovieAppInfo
import unnamed.BooleanUtil
import unnamed.CollectionUtils
import unnamed.DensityUtil
import unnamed.MoImageFitHelper
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.StringBuilderUtil
import unnamed.TicketClickListener
import unnamed.TicketItemClickListener
import unnamed.TouchAreaHelper
import com.alibaba.pictures.ut.DogCat

/**
 * List item for one order card. It is its own click, long-click and timer-timeout listener, so
 * onBindViewHolder can pass `this` to the item view and the timer. Button helpers read views from
 * boundHolder, while onBindViewHolder mostly uses the holder it is given.
 */
class MyTicketItem(data: BizOrdersMo?, onItemEventListener: RecyclerExtDataItem.OnItemEventListener<*>?) :
    RecyclerExtDataItem<MyTicketItem.ViewHolder, BizOrdersMo>(data, onItemEventListener), View.OnClickListener,
    View.OnLongClickListener, TimerTextView.OnTimeoutListener {
    /**
     * Slot numbers used by updateRightButton. 1 selects ticketRightBottomOne and 2 selects
     * ticketRightBottomTwo; any other number is ignored.
     */
    private val leftButtonIndex = 1
    private val rightButtonIndex = 2
    /**
     * Set once, when the item is built. It is the local reference point for the pay countdown.
     * Each rebind subtracts the time that has passed since then, so the timer does not restart
     * from the full server-given window.
     */
    private var createTimeMillis = System.currentTimeMillis()
    /**
     * Maps a slot number to its button and restyles it. It reads the button from boundHolder, so
     * the change lands on whichever holder boundHolder refers to when this runs.
     */
    private fun updateRightButton(index: Int, isRed: Boolean, isWide: Boolean) {
        // Same guard as in every method here: if InstrumentAPI reports that surgeonFlag handles
        // this key, the call and its arguments go to the dispatcher and the body below does not
        // run.
        if(InstrumentAPI.support(surgeonFlag, "12")) {
            surgeonFlag!!.`surgeon$dispatch`("12",
                arrayOf(this@MyTicketItem, index, isRed, isWide))
            return
        }
        if (index == leftButtonIndex) {
            styleButton(boundHolder.ticketRightBottomOne, isRed, isWide)
        } else if (index == rightButtonIndex) {
            styleButton(boundHolder.ticketRightBottomTwo, isRed, isWide)
        }
    }

    /**
     * Applies one of two looks: red background with red text, or gray background with gray text.
     * It also sets one of two widths. A null button is skipped without error.
     */
    private fun styleButton(btn: TextView?, isRed: Boolean, isWide: Boolean) {
        if(InstrumentAPI.support(surgeonFlag, "13")) {
            surgeonFlag!!.`surgeon$dispatch`("13", arrayOf(this@MyTicketItem, btn, isRed, isWide))
            return
        }
        if (btn != null) {
            if (isRed) {
                btn.setBackgroundResource(R.drawable.comment_ticket_item_btn_red_bg)
                btn.setTextColor(btn.context.resources.getColor(R.color.cb_red_app))
            } else {
                btn.setBackgroundResource(R.drawable.comment_ticket_item_btn_gray_bg)
                btn.setTextColor(btn.context.resources.getColor(R.color.cg_2))
            }
            val layoutParams = btn.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                // The width only changes when the button sits in a ConstraintLayout; under any
                // other parent only the colours change. isWide=true gives 108dp and false gives
                // 82dp, converted to pixels by DensityUtil.
                layoutParams.width = if (isWide) DensityUtil.dp2px(108.0f) else DensityUtil.dp2px(82.0f)
                btn.layoutParams = layoutParams
            }
        }
    }

    /**
     * Inflation layout for the card, unless the dispatcher answers for key "5" and returns its own
     * layout id.
     */
    override fun getLayoutId(): Int {
        return if(InstrumentAPI.support(surgeonFlag, "5")) {
            surgeonFlag!!.`surgeon$dispatch`("5", arrayOf<Any>(this)) as Int
        } else {
            R.layout.comment_ticket_item
        }
    }

    /**
     * Shows or hides the "more" action. When shown, its baseline is aligned to clickPointBelow so
     * it sits level with that view. Callers pass the first right button, or the price label for
     * rebooked orders.
     */
    private fun bindMoreButton(show: Boolean, holder: ViewHolder, clickPointBelow: View?) {
        if(InstrumentAPI.support(surgeonFlag, "17")) {
            surgeonFlag!!.`surgeon$dispatch`("17",
                arrayOf(this@MyTicketItem, show, holder, clickPointBelow))
            return
        }
        val ticketMore = holder.ticketMore
        if (ticketMore != null) {
            if (show) {
                // Grows the tappable area beyond the visible text by 10, in units set by
                // TouchAreaHelper. The small target stays easy to hit this way.
                TouchAreaHelper.expandTouchArea(ticketMore, 10)
                ticketMore.visibility = View.VISIBLE
                if (clickPointBelow != null) {
                    val constraintSet = ConstraintSet()
                    constraintSet.connect(ticketMore.id, ConstraintSet.BASELINE, clickPointBelow.id, ConstraintSet.BASELINE)
                    // The alignment only takes effect through ConstraintLayout.LayoutParams. Under
                    // another parent type the more button stays visible but is not re-aligned.
                    val moreLayoutParams = ticketMore.layoutParams
                    if (moreLayoutParams is ConstraintLayout.LayoutParams) {
                        moreLayoutParams.baselineToBaseline = clickPointBelow.id
                        ticketMore.layoutParams = moreLayoutParams
                    }
                }
                // Code 3 goes to TicketClickListener together with the view and this item. The
                // listener is set again on every bind, so a recycled view never keeps another
                // order's handler.
                ticketMore.setOnClickListener(TicketClickListener(ticketMore, this, 3))
                // Each exposure and click id in this file uses position - 1. An item at list
                // position 3 reports "morebutton.ditem_2".
                sendExposure(DogCat.exposure(ticketMore).controlName("MoreExpose")
                    .spm("morebutton.ditem_" + (this.position - 1)))
            } else {
                // Clearing the listener, and not just hiding the view, stops a recycled GONE view
                // from reacting for a previous order.
                ticketMore.visibility = View.GONE
                ticketMore.setOnClickListener(null)
            }
        }
    }

    /**
     * Adds orderId, show_id (from filmId) and type (orderBizType) to a click record and sends it.
     * It uses data!!, so calling it with no data throws.
     */
    private fun trackOrderClick(cat: ClickCat) {
        if(InstrumentAPI.support(surgeonFlag, "10")) {
            surgeonFlag!!.`surgeon$dispatch`("10", arrayOf(this@MyTicketItem, cat))
            return
        }
        cat.arg("orderId", data!!.tbOrderId)
            .arg("show_id", data!!.filmId)
            .arg("type", data!!.orderBizType)
            .send()
    }

    /**
     * Exposure version of trackOrderClick. It attaches the same three order arguments and sends,
     * and it also needs non-null data.
     */
    private fun sendExposure(exposureDog: ExposureDog) {
        if(InstrumentAPI.support(surgeonFlag, "11")) {
            surgeonFlag!!.`surgeon$dispatch`("11", arrayOf(this@MyTicketItem, exposureDog))
            return
        }
        exposureDog.arg("orderId", data!!.tbOrderId)
            .arg("show_id", data!!.filmId)
            .arg("type", data!!.orderBizType)
            .send()
    }

    /**
     * Fills the card in a fixed order: shared fields, souvenir strip, tags, then status-specific
     * widgets, then reservation overrides. Later steps overwrite earlier ones, so the order
     * matters.
     */
    override fun onBindViewHolder(holder: ViewHolder) {
        if(InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this@MyTicketItem, holder))
            return
        }
        // With no data nothing is bound at all. No exposure is sent and no listener is set.
        if (data == null) {
            return
        }
        // An exposure is sent on every bind. The same card can report several times as it scrolls
        // back into view.
        sendExposure(DogCat.exposure(holder.itemView).controlName("MovieTicketCardExpose")
            .spm("commentcard.ditem_" + (this.position - 1)))
        // The item view handles both its own click and long click. See onClick and onLongClick for
        // how reservation orders are treated differently.
        holder.itemView.setOnClickListener(this)
        holder.itemView.setOnLongClickListener(this)
        val ticketMovieName = holder.ticketMovieName
        if (ticketMovieName != null) {
            BooleanUtil.setTextSafely(ticketMovieName, data!!.title, 0, 2)
        }
        val ticketCinemaName = holder.ticketCinemaName
        if (ticketCinemaName != null) {
            // A null cinema name hides the row. Any non-null value, even an empty one, shows it.
            if (data!!.cinemaName != null) {
                ticketCinemaName.visibility = View.VISIBLE
                val ticketCinemaNameIconf = holder.ticketCinemaNameIconf
                if (ticketCinemaNameIconf != null) {
                    var cinemaNameIconIsShow = false
                    // For reservation (RS) orders the cinema name is not tappable, and its icon is
                    // made INVISIBLE rather than GONE, so the row keeps its layout width. All
                    // other order types get a tappable name with a visible icon.
                    if (data!!.orderBizType == BizOrdersMo.OrderBizType.RS.type) {
                        ticketCinemaName.setOnClickListener(null)
                        cinemaNameIconIsShow = false
                    } else {
                        cinemaNameIconIsShow = true
                        ticketCinemaName.setOnClickListener(TicketClickListener(this, ticketCinemaName, 0))
                    }
                    if (cinemaNameIconIsShow) {
                        ticketCinemaNameIconf.visibility = View.VISIBLE
                    } else {
                        ticketCinemaNameIconf.visibility = View.INVISIBLE
                    }
                }
                ticketCinemaName.text = data!!.cinemaName
            } else {
                // Without a cinema name, both the name and its icon are hidden and the old
                // listener is cleared.
                val ticketCinemaNameIconf = holder.ticketCinemaNameIconf
                ticketCinemaNameIconf?.visibility = View.INVISIBLE
                ticketCinemaName.visibility = View.GONE
                ticketCinemaName.setOnClickListener(null)
            }
        }
        // A null or empty logoUrl falls back to a bundled default poster, so a recycled poster
        // never shows another order's image.
        if (data!!.logoUrl.isNullOrEmpty()) {
            val ticketPoster = holder.ticketPoster
            ticketPoster?.setLocalDrawable(R.drawable.ticket_list_default_film_poster)
        } else {
            val ticketPoster = holder.ticketPoster
            ticketPoster?.setUrl(data!!.logoUrl)
        }
        val ticketNum = holder.ticketNum
        if (ticketNum != null) {
            // A count of zero or less hides the label. A count of 3 shows "共3张".
            if (data!!.count <= 0) {
                ticketNum.visibility = View.GONE
            } else {
                ticketNum.visibility = View.VISIBLE
                ticketNum.text = "共" + data!!.count + "张"
            }
        }
        val ticketHallAndSeat = holder.ticketHallAndSeat
        if (ticketHallAndSeat != null) {
            // Builds "hall seat seat …" from hallName and seatInfo. Dispatcher key "16" can
            // replace the whole result. An empty seat list leaves just the hall name.
            var hallAndSeatStr: String? = data!!.hallName
            val seatInfo = data!!.seatInfo
            if(InstrumentAPI.support(surgeonFlag, "16")) {
                hallAndSeatStr = surgeonFlag!!.`surgeon$dispatch`("16",
                    arrayOf<Any?>(this@MyTicketItem, hallAndSeatStr, seatInfo)) as String?
            } else if (seatInfo != null && !seatInfo.isEmpty()) {
                val hallName = hallAndSeatStr
                var seatIndex = 0
                // Only the first seat may omit the leading space, and only when the hall name is
                // empty. Hall "Hall 5" with seats A1 and A2 gives "Hall 5 A1 A2"; hall "" with the
                // same seats gives "A1 A2".
                for (seat in seatInfo) {
                    // seats after the first, or after a non-empty hall name, are separated by a space
                    hallAndSeatStr = StringBuilderUtil.createBuilder(hallAndSeatStr)
                        .append(if (seatIndex != 0 || !hallName.isNullOrEmpty()) " " + seat else seat)
                        .toString()
                    seatIndex++
                }
            }
            BooleanUtil.setTextSafely(ticketHallAndSeat, hallAndSeatStr, 0, 2)
        }
        val ticketTime = holder.ticketTime
        if (ticketTime != null) {
            BooleanUtil.setTextSafely(ticketTime, data!!.dateStr, 0, 2)
        }
        // The shown price is amount, plus onlineSalePrice when online sales exist and the order is
        // not rebooked, plus any positive unionCouponPrice. For example, amount 4500 +
        // onlineSalePrice 1200 + unionCouponPrice 300 gives 6000, which is passed to formatPrice.
        var price = data!!.amount
        // Rebooked orders (endorse true) never add the online-sale price, even when hasOnlineSales
        // is set and onlineSalePrice is above zero.
        if (data!!.hasOnlineSales && data!!.onlineSalePrice > 0 && !BooleanUtil.isTrue(data!!.endorse)) {
            price += data!!.onlineSalePrice
        }
        val unionCouponPrice = data!!.unionCouponPrice
        if (unionCouponPrice > 0) {
            price += unionCouponPrice
        }
        val ticketPrice = holder.ticketPrice
        ticketPrice?.text = CollectionUtils.formatPrice(price.toLong())

        /**
         * 电子纪念票
         */
        val llCommemorativeTicket = holder.llCommemorativeTicket
        // The souvenir strip has three states: already granted, can be claimed, or hidden. It is
        // reset on every bind.
        if (llCommemorativeTicket != null) {
            val souvenirVipItem = data!!.souvenirVipItem
            // hasSouvenirVip is checked first. A record that also has canGetSouvenirBack set shows
            // the granted state.
            if (souvenirVipItem != null && souvenirVipItem.hasSouvenirVip) {
                //已配送
                llCommemorativeTicket.visibility = View.VISIBLE
                llCommemorativeTicket.background =
                    ResourceUtils.getDrawable(
                        R.drawable.comment_ticket_item_commemorative_ticket_bg)
                val commemorativeTicketImage = holder.commemorativeTicketImage
                if (commemorativeTicketImage != null) {
                    MoImageFitHelper.loadFitWidthView(
                        commemorativeTicketImage,
                        DensityUtil.dp2px(15.0f),
                        "https://img.example/imgextra/souvenir_ticket_logo.png")
                }
                val comTicketTitle = holder.comTicketTitle
                // Uses the server text when present, else a fixed default. The button label is
                // formatted the same way with a fallback word.
                comTicketTitle?.text = data!!.souvenirVipItem?.content ?: "恭喜你获得电子纪念票"
                val commemorativeTicketShow = holder.commemorativeTicketShow
                commemorativeTicketShow?.text = ResourceUtils.getFormattedString(R.string.commemorative_ticket_show,data!!.souvenirVipItem?.button ?: "查看")
                // The listener code and the exposure "type" argument differ between the two
                // branches: 0 and "0" here, 1 and "1" in the claim branch. onSouvenirVipClick and
                // onSouvenirTicketClick send the same "type" values.
                llCommemorativeTicket.setOnClickListener(TicketItemClickListener(this, 0))
                sendExposure(DogCat.exposure(llCommemorativeTicket).controlName("SouvenirTicketExpose")
                    .spm("souvenirticket.ditem_" + (this.position - 1)).arg("type", "0"))
            } else if (souvenirVipItem != null && souvenirVipItem.canGetSouvenirBack) {
                //未配送
                llCommemorativeTicket.visibility = View.VISIBLE
                // The claim state draws a left-to-right gradient with 4dp corners instead of the
                // fixed drawable used by the granted state.
                ShapeBuilder.create()
                    .gradient(GradientDrawable.Orientation.LEFT_RIGHT, ResourceUtils.getColor(R.color.color_FDF4EF),
                        ResourceUtils.getColor(R.color.color_FFEDE7))
                    .cornerRadius(DensityUtil.dp2pxFloat(4.0f))
                    .applyTo(llCommemorativeTicket)
                val commemorativeTicketImage = holder.commemorativeTicketImage
                if (commemorativeTicketImage != null) {
                    MoImageFitHelper.loadFitWidthView(
                        commemorativeTicketImage,
                        DensityUtil.dp2px(15.0f),
                        "https://img.example/imgextra/souvenir_ticket_logo.png")
                }
                // Both getBackPrice and content must be non-empty to build the formatted title. If
                // either is missing, a fixed sentence is used instead.
                if (data!!.souvenirVipItem?.getBackPrice.isNullOrEmpty() || data!!.souvenirVipItem?.content.isNullOrEmpty()) {
                    holder.comTicketTitle?.text =  "可补领该影片的电子纪念票"
                } else {
                    holder.comTicketTitle?.text =  ResourceUtils.getFormattedString(R.string.commemorative_ticket_content_show,
                        data!!.souvenirVipItem?.getBackPrice,data!!.souvenirVipItem?.content)
                }
                holder.commemorativeTicketShow?.text =  ResourceUtils.getFormattedString(R.string.commemorative_ticket_show,data!!.souvenirVipItem?.button ?: "补领")
                llCommemorativeTicket.setOnClickListener(TicketItemClickListener(this, 1))
                sendExposure(DogCat.exposure(llCommemorativeTicket).controlName("SouvenirTicketExpose")
                    .spm("souvenirticket.ditem_" + (this.position - 1)).arg("type", "1"))
            } else {
                // Without souvenir data, or with neither flag set, the strip is hidden and its
                // listener cleared.
                llCommemorativeTicket.visibility = View.GONE
                llCommemorativeTicket.setOnClickListener(null)
            }
        }

        // Tags are drawn before dispatcher key "2" is checked. They are always set by the local
        // code unless showTags itself is dispatched.
        showTags()
        // A second dispatch point: if key "2" is handled, everything after this line is skipped.
        // The shared fields above stay bound, but the status, timer, buttons and reservation
        // overrides are left to the dispatcher.
        if(InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this@MyTicketItem, holder))
            return
        }
        // Only reservation (RS) orders read reservationShowStatus. ST orders and every other type
        // read fullTicketStatus.
        val fullStatus: String?
        fullStatus = if (data!!.orderBizType == BizOrdersMo.OrderBizType.ST.type) {
            data!!.fullTicketStatus
        } else if (data!!.orderBizType == BizOrdersMo.OrderBizType.RS.type) {
            data!!.reservationShowStatus
        } else {
            data!!.fullTicketStatus
        }
        // The unpaid state shows the countdown and two buttons: a red pay button on the left and a
        // cancel button on the right.
        if (fullStatus == ProductFullStatus.UN_PAY.status) { // 待支付
            bindMoreButton(false, holder, holder.ticketRightBottomOne)
            holder.ticketStatus?.visibility = View.GONE
            // Remaining milliseconds equal the server window times 1000, minus the time since the
            // item was built. For payEndTime - nowTime = 900 and an item built 30 s ago, this
            // gives 900000 - 30000 = 870000 ms.
            val timeRemaining = (data!!.payEndTime - data!!.nowTime) * 1000 - (System.currentTimeMillis() - createTimeMillis)
            val ticketTimer = holder.ticketTimer
            if (ticketTimer != null) {
                // A window that has already run out hides the timer, and no timeout listener is
                // set for it.
                if (timeRemaining > 0) {
                    ticketTimer.setTimerHint(R.string.order_ticket_v2_left_time)
                    ticketTimer.setOnTimeoutListener(this)
                    ticketTimer.startTimer(timeRemaining)
                    ticketTimer.setTimeColor(-49828)
                    ticketTimer.visibility = View.VISIBLE
                } else {
                    ticketTimer.visibility = View.GONE
                }
            }
            // Restyles the left slot as red and narrow before its label and listener are set. The
            // right button keeps whatever style an earlier bind left on it.
            updateRightButton(leftButtonIndex, true, false)
            val btnPay = holder.ticketRightBottomOne
            btnPay?.apply {
                visibility = View.VISIBLE
                text = "立即付款"
                sendExposure(DogCat.exposure(btnPay).controlName("SaleGoodsUnpayExpose")
                    .spm("saleunpay.ditem_" + (position - 1)))
                setOnClickListener(TicketClickListener(this@MyTicketItem, btnPay, 1))
            }
            val ticketCancel = holder.ticketRightBottomTwo
            ticketCancel?.apply {
                visibility = View.VISIBLE
                text = "取消付款"
                sendExposure(DogCat.exposure(ticketCancel).controlName("CancelPayExpose")
                    .spm("cancelpay.ditem_" + (position - 1)))
                setOnClickListener(TicketClickListener(this@MyTicketItem, ticketCancel, 2))
            }
        } else if (fullStatus == ProductFullStatus.PAY_SUCCESS.status) { // 已付款
            // Paid but not yet issued: a status label, no timer, no more button and no right
            // buttons.
            bindMoreButton(false, holder, holder.ticketRightBottomOne)
            holder.ticketTimer?.visibility = View.GONE
            holder.ticketStatus?.let {
                it.visibility = View.VISIBLE
                it.text = "出票中"
            }
            hideRightButtons()
        } else if (fullStatus == ProductFullStatus.TRADE_SUCCESS.status || fullStatus == ProductFullStatus.ISSUE_SUCCESS.status) { // 已出票
            // Issued: more button shown, and a single film-comment button in the left slot; the
            // right slot is hidden.
            bindMoreButton(true, holder, holder.ticketRightBottomOne)
            holder.ticketTimer?.visibility = View.GONE
            holder.ticketStatus?.let {
                it.visibility = View.VISIBLE
                it.text = "已出票"
            }
            holder.ticketRightBottomOne?.let { bindCommentButton(it, leftButtonIndex) }
            holder.ticketRightBottomTwo?.visibility = View.GONE
        } else if (fullStatus == ProductFullStatus.USED.status) { // 已使用
            // Shown (used): the buttons depend on cinemaEvaluateStatus and on whether a film
            // comment exists.
            bindMoreButton(true, holder, holder.ticketRightBottomOne)
            holder.ticketTimer?.visibility = View.GONE
            holder.ticketStatus?.let {
                it.visibility = View.VISIBLE
                it.text = "已放映"
            }
            // Status 2 with no commentId puts the film comment on the left and the cinema one on
            // the right. Status 1 in both cases, and 2 with a comment, put the cinema button on
            // the left. Any value other than 1, 2 or -1 matches no branch here and leaves both
            // buttons untouched.
            if (data!!.cinemaEvaluateStatus != null) {
                if (data!!.cinemaEvaluateStatus == 1 &&
                    data!!.commentId == null
                ) {
                    holder.ticketRightBottomOne?.let { bindCinemaCommentButton(it, leftButtonIndex) }
                    holder.ticketRightBottomTwo?.let { bindCommentButton(it, rightButtonIndex) }
                } else if (data!!.cinemaEvaluateStatus == 2 &&
                    data!!.commentId == null
                ) {
                    holder.ticketRightBottomOne?.let { bindCommentButton(it, leftButtonIndex) }
                    holder.ticketRightBottomTwo?.let { bindCinemaCommentButton(it, rightButtonIndex) }
                } else if (data!!.cinemaEvaluateStatus == 1 &&
                    data!!.commentId != null
                ) {
                    holder.ticketRightBottomOne?.let { bindCinemaCommentButton(it, leftButtonIndex) }
                    holder.ticketRightBottomTwo?.let { bindCommentButton(it, rightButtonIndex) }
                } else if (data!!.cinemaEvaluateStatus == 2 &&
                    data!!.commentId != null
                ) {
                    holder.ticketRightBottomOne?.let { bindCinemaCommentButton(it, leftButtonIndex) }
                    holder.ticketRightBottomTwo?.let { bindCommentButton(it, rightButtonIndex) }
                } else if (data!!.cinemaEvaluateStatus == -1) {
                    // -1 shows only the film-comment button and hides the right slot. A null
                    // status below does the same.
                    holder.ticketRightBottomOne?.let { bindCommentButton(it, leftButtonIndex) }
                    holder.ticketRightBottomTwo?.visibility = View.GONE
                }
            } else {
                holder.ticketRightBottomOne?.let { bindCommentButton(it, leftButtonIndex) }
                holder.ticketRightBottomTwo?.visibility = View.GONE
            }
        } else if (fullStatus == ProductFullStatus.REFUNDED.status) { // 已退款
            // Refunded: more button shown; the left slot shows refund progress only if a progress
            // URL exists.
            bindMoreButton(true, holder, holder.ticketRightBottomOne)
            holder.ticketTimer?.visibility = View.GONE
            holder.ticketStatus?.let {
                it.visibility = View.VISIBLE
                it.text = "已退款"
            }
            holder.ticketRightBottomOne?.let { bindRefundButton(it, leftButtonIndex) }
            holder.ticketRightBottomTwo?.visibility = View.GONE
        } else if (fullStatus == ProductFullStatus.FAILED.status) { // 出票失败
            // Issue failed: more button and status label shown; both right buttons hidden.
            bindMoreButton(true, holder, holder.ticketRightBottomOne)
            holder.ticketTimer?.visibility = View.GONE
            holder.ticketStatus?.let {
                it.visibility = View.VISIBLE
                it.text = "出票失败"
            }
            hideRightButtons()
        } else if (fullStatus == ProductFullStatus.REFUNDING.status ||
            fullStatus == ProductFullStatus.RESERVATION_FAILED_REFUNDING.status
        ) { // 退款进行中
            // Refunding, and reservation-failed refunding: no more button; refund progress in the
            // left slot if a URL exists.
            bindMoreButton(false, holder, holder.ticketRightBottomOne)
            holder.ticketTimer?.visibility = View.GONE
            holder.ticketStatus?.let {
                it.visibility = View.VISIBLE
                it.text = "退款中"
            }
            holder.ticketRightBottomOne?.let { bindRefundButton(it, leftButtonIndex) }
            holder.ticketRightBottomTwo?.visibility = View.GONE
        } else if (fullStatus == ProductFullStatus.ENDORSE_SUCCESS_NO_REFUND.status // 改签成功
            || fullStatus == ProductFullStatus.ENDORSE_SUCCESS_REFUNDING.status
            || fullStatus == ProductFullStatus.ENDORSE_SUCCESS_REFUNDED.status
            || fullStatus == ProductFullStatus.ENDORSE_SUCCESS_REFUND_FAILED.status
        ) {
            // Every rebooked status anchors the more button to the price label instead of to the
            // first right button.
            bindMoreButton(true, holder, holder.ticketPriceLab)
            holder.ticketTimer?.visibility = View.GONE
            holder.ticketStatus?.let {
                it.visibility = View.VISIBLE
                it.text = "已改签"
            }
            hideRightButtons()
        } else if (fullStatus == ProductFullStatus.ENDORSING.status) { // 改签中
            bindMoreButton(false, holder, holder.ticketPriceLab)
            holder.ticketTimer?.visibility = View.GONE
            holder.ticketStatus?.let {
                it.visibility = View.VISIBLE
                it.text = "改签中"
            }
            hideRightButtons()
        } else if (fullStatus == ProductFullStatus.RESERVATION_BOOKING.status ||
            fullStatus == ProductFullStatus.RESERVATION_SUCCESS_GROUPING.status
        ) { //预约排片成功、想看凑团成功
            // Reservation booked, or group reached: a gray "view" button on the left. No
            // bindMoreButton call here; the reservation block below hides it for RS orders.
            val ticketRightBottomOne = holder.ticketRightBottomOne
            ticketRightBottomOne?.apply {
                val index = leftButtonIndex
                // return@apply only leaves this apply block when key "9" is handled. The right
                // button, timer and status lines after it still run.
                if(InstrumentAPI.support(surgeonFlag, "9")) {
                    surgeonFlag!!.`surgeon$dispatch`("9", arrayOf(this@MyTicketItem, this@apply, index))
                    return@apply
                }
                text = "查看"
                visibility = View.VISIBLE
                updateRightButton(index, false, false)
                setOnClickListener(
                    TicketClickListener(
                        this@apply,
                        this@MyTicketItem,
                        4
                    )
                )
            }
            holder.ticketRightBottomTwo?.apply {
                visibility = View.GONE
            }
            holder.ticketTimer?.apply {
                visibility = View.GONE
            }
            // The status label is made visible here without setting text. The text comes from
            // reservationShowDesc in the RS block below.
            holder.ticketStatus?.apply {
                visibility = View.VISIBLE
            }
        } else { //其他状态
            // Any status not listed above hides the timer, the status label, the more button and
            // both right buttons.
            bindMoreButton(false, holder, holder.ticketRightBottomOne)
            holder.ticketTimer?.visibility = View.GONE
            holder.ticketStatus?.visibility = View.GONE
            hideRightButtons()
        }

        // Runs after the status branch so its settings win for RS orders. The status label shows
        // reservationShowDesc (hidden while unpaid), the booking tag is shown, and the more button
        // is always hidden.
        if (data!!.orderBizType == BizOrdersMo.OrderBizType.RS.type) {
            //预约
            if (fullStatus == ProductFullStatus.UN_PAY.status) {
                holder.ticketStatus?.visibility = View.GONE
            } else {
                holder.ticketStatus?.let { BooleanUtil.setTextSafely(it, data!!.reservationShowDesc, 0, 2) }
            }
            val ticketRebookTag = holder.bookingTag
            if (ticketRebookTag != null) {
                ticketRebookTag.visibility = View.VISIBLE
                ticketRebookTag.text = "预约放映"
                ShapeBuilder.create().cornerRadius(DensityUtil.dp2pxFloat(5.0f))
                    .solidColor(ResourceUtils.parseColor("#B3090909"))
                    .applyTo(ticketRebookTag)
            }
            bindMoreButton(false, holder, holder.ticketRightBottomOne)
        } else {
            holder.bookingTag?.visibility = View.GONE
        }
    }

    /**
     * Draws three tags from data: the rebook tag when endorse is true, the snack tag, and the
     * festival tag. It reads views from boundHolder.
     */
    private fun showTags() {
        if(InstrumentAPI.support(surgeonFlag, "14")) {
            surgeonFlag!!.`surgeon$dispatch`("14", arrayOf<Any>(this@MyTicketItem))
            return
        }
        val ticketRebookTag = boundHolder.ticketRebookTag
        if (ticketRebookTag != null) {
            if (data!!.endorse) {
                ticketRebookTag.visibility = View.VISIBLE
                ticketRebookTag.text = "改签票"
            } else {
                ticketRebookTag.visibility = View.GONE
            }
        }
        val ticketHasSnackTag = boundHolder.ticketHasSnackTag
        if (ticketHasSnackTag != null) {
            // The snack tag shows if there are any saleGoods or if hasOnlineSales is set; either
            // is enough.
            if (!data!!.saleGoods.isNullOrEmpty() || data!!.hasOnlineSales) {
                ticketHasSnackTag.visibility = View.VISIBLE
                ticketHasSnackTag.text = "含小食"
            } else {
                ticketHasSnackTag.visibility = View.GONE
            }
        }
        // Only the first special schedule is checked. A non-null tag on it shows the festival tag
        // with that text; a null list, an empty list, a null first entry or a null tag hides it.
        if (data!!.specialSchedules != null && !data!!.specialSchedules.isEmpty() && data!!.specialSchedules.get(0) != null && data!!.specialSchedules
                .get(0).tag != null
        ) {
            // 影展标签
            boundHolder.ticketFilmFestivalTag?.let {
                it.visibility = View.VISIBLE
                it.text = data!!.specialSchedules.get(0).tag
            }
        } else {
            boundHolder.ticketFilmFestivalTag?.visibility = View.GONE
        }
    }

    /**
     * Hides both right buttons on boundHolder without touching their listeners or styles.
     */
    private fun hideRightButtons() {
        if(InstrumentAPI.support(surgeonFlag, "15")) {
            surgeonFlag!!.`surgeon$dispatch`("15", arrayOf<Any>(this@MyTicketItem))
            return
        }
        boundHolder.ticketRightBottomTwo?.visibility = View.GONE
        boundHolder.ticketRightBottomOne?.visibility = View.GONE
    }

    /**
     * Cinema review button. Status 1 gives a red narrow "rate cinema" button, status 2 gives a
     * gray wide "view cinema review" button, and anything else hides the button.
     */
    private fun bindCinemaCommentButton(btn: TextView, index: Int) {
        if(InstrumentAPI.support(surgeonFlag, "7")) {
            surgeonFlag!!.`surgeon$dispatch`("7", arrayOf(this@MyTicketItem, btn, index))
            return
        }
        val cinemaCommentStatus = data!!.cinemaEvaluateStatus
        if (cinemaCommentStatus != null && cinemaCommentStatus == 1) {
            // 可评价
            updateRightButton(index, true, false)
            btn.visibility = View.VISIBLE
            btn.text = "评价影院"
            sendExposure(DogCat.exposure(btn).controlName("WriteCinemaCommentExpose")
                .spm("writecinema.ditem_" + (this.position - 1)))
            btn.setOnClickListener(TicketItemClickListener(this, 2))
        } else if (cinemaCommentStatus != null && cinemaCommentStatus == 2) {
            // The wide form, 108dp instead of 82dp, is used only for the longer "view cinema
            // review" label.
            updateRightButton(index, false, true)
            btn.visibility = View.VISIBLE
            btn.text = "查看影院评价"
            sendExposure(DogCat.exposure(btn).controlName("ReadCinemaCommentExpose")
                .spm("readcinema.ditem_" + (this.position - 1)))
            btn.setOnClickListener(TicketItemClickListener(this, 3))
        } else {
            btn.visibility = View.GONE
        }
    }

    /**
     * Film review button. It is always shown: gray "view" when commentId exists, red "write"
     * otherwise.
     */
    private fun bindCommentButton(btn: TextView, index: Int) {
        if(InstrumentAPI.support(surgeonFlag, "8")) {
            surgeonFlag!!.`surgeon$dispatch`("8", arrayOf(this@MyTicketItem, btn, index))
            return
        }
        // Both forms share listener code 4. onCommentClick later picks the tracking name from
        // commentId, so the branch below only changes the style, label and exposure.
        btn.setOnClickListener(TicketItemClickListener(this, 4))
        btn.visibility = View.VISIBLE
        if (data!!.commentId != null) { //查看评价
            updateRightButton(index, false, false)
            sendExposure(DogCat.exposure(btn).controlName("ReadCommentExpose")
                .spm("readcomment.ditem_" + (this.position - 1)))
            btn.text = "查看影评"
        } else { //写评论
            updateRightButton(index, true, false)
            sendExposure(DogCat.exposure(btn).controlName("WriteCommentExpose")
                .spm("writecomment.ditem_" + (this.position - 1)))
            btn.text = "写影评"
        }
    }

    /**
     * Refund-progress button. It is hidden when refundProgressUrl is null or empty, and otherwise
     * shown gray with listener code 5.
     */
    private fun bindRefundButton(btn: TextView, index: Int) {
        if(InstrumentAPI.support(surgeonFlag, "6")) {
            surgeonFlag!!.`surgeon$dispatch`("6", arrayOf<Any>(this@MyTicketItem, btn, index))
            return
        }
        if (data!!.refundProgressUrl.isNullOrEmpty()) {
            btn.visibility = View.GONE
        } else {
            btn.visibility = View.VISIBLE
            btn.text = "退款进度"
            btn.setOnClickListener(TicketClickListener(this, btn, 5))
            sendExposure(DogCat.exposure(btn).controlName("RefundProgressExpose")
                .spm("refundprogress.ditem_" + (this.position - 1)))
            updateRightButton(index, false, false)
        }
    }

    /**
     * Holds the card's views, each looked up once by id when the holder is created. Every
     * property's getter and setter first checks this class's own surgeonFlag. Its keys are
     * separate from the item's keys even where the numbers match.
     */
    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<MyTicketItem?>(itemView) {
        /**
         * A view that is missing from the layout comes back null from findViewById. This is why
         * every use in MyTicketItem null-checks these properties.
         */
        var ticketCinemaName: TextView? = itemView.findViewById(R.id.comment_ticket_cinema_name)
            get() {
                if (InstrumentAPI.support(surgeonFlag, "1")) {
                    return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(this)) as TextView?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "2")) {
                    surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        var ticketCinemaNameIconf: IconFontTextView? = itemView.findViewById(R.id.comment_ticket_cinema_name_iconf)
            get() {
                if (InstrumentAPI.support(surgeonFlag, "3")) {
                    return surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any>(this)) as IconFontTextView?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "4")) {
                    surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        var ticketTimer: TimerTextView? = itemView.findViewById(R.id.comment_ticket_timer)
            get() {
                if (InstrumentAPI.support(surgeonFlag, "5")) {
                    return surgeonFlag!!.`surgeon$dispatch`("5", arrayOf<Any>(this)) as TimerTextView?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "6")) {
                    surgeonFlag!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        var ticketStatus: TextView? = itemView.findViewById(R.id.comment_ticket_status)
            get() {
                if (InstrumentAPI.support(surgeonFlag, "7")) {
                    return surgeonFlag!!.`surgeon$dispatch`("7", arrayOf<Any>(this)) as TextView?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "8")) {
                    surgeonFlag!!.`surgeon$dispatch`("8", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        var ticketPoster: MoImageView? = itemView.findViewById(R.id.comment_ticket_poster)
            get() {
                if (InstrumentAPI.support(surgeonFlag, "9")) {
                    return surgeonFlag!!.`surgeon$dispatch`("9", arrayOf<Any>(this)) as MoImageView?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "10")) {
                    surgeonFlag!!.`surgeon$dispatch`("10", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        var ticketMovieName: TextView? = itemView.findViewById(R.id.comment_ticket_movie_name)
            get() {
                if (InstrumentAPI.support(surgeonFlag, "11")) {
                    return surgeonFlag!!.`surgeon$dispatch`("11", arrayOf<Any>(this)) as TextView?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "12")) {
                    surgeonFlag!!.`surgeon$dispatch`("12", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        var ticketTime: TextView? = itemView.findViewById(R.id.comment_ticket_time)
            get() {
                if (InstrumentAPI.support(surgeonFlag, "13")) {
                    return surgeonFlag!!.`surgeon$dispatch`("13", arrayOf<Any>(this)) as TextView?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "14")) {
                    surgeonFlag!!.`surgeon$dispatch`("14", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        var ticketHallAndSeat: TextView? = itemView.findViewById(R.id.comment_ticket_hall_and_seat)
            get() {
                if (InstrumentAPI.support(surgeonFlag, "15")) {
                    return surgeonFlag!!.`surgeon$dispatch`("15", arrayOf<Any>(this)) as TextView?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "16")) {
                    surgeonFlag!!.`surgeon$dispatch`("16", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        // 改签标签
        var ticketRebookTag: TextView? = itemView.findViewById(R.id.comment_ticket_rebook_tag)
            get() {
                if (InstrumentAPI.support(surgeonFlag, "17")) {
                    return surgeonFlag!!.`surgeon$dispatch`("17", arrayOf<Any>(this)) as TextView?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "18")) {
                    surgeonFlag!!.`surgeon$dispatch`("18", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        // 含小食标签
        var ticketHasSnackTag: TextView? = itemView.findViewById(R.id.comment_ticket_has_snack_tag)
            get() {
                if (InstrumentAPI.support(surgeonFlag, "19")) {
                    return surgeonFlag!!.`surgeon$dispatch`("19", arrayOf<Any>(this)) as TextView?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "20")) {
                    surgeonFlag!!.`surgeon$dispatch`("20", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        // 影展标签
        var ticketFilmFestivalTag: TextView? = itemView.findViewById(R.id.comment_ticket_festival_tag)
            get() {
                if (InstrumentAPI.support(surgeonFlag, "21")) {
                    return surgeonFlag!!.`surgeon$dispatch`("21", arrayOf<Any>(this)) as TextView?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "22")) {
                    surgeonFlag!!.`surgeon$dispatch`("22", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        // 电子纪念票
        var llCommemorativeTicket: LinearLayout? = itemView.findViewById(R.id.ll_commemorative_ticket)
            get() {
                if (InstrumentAPI.support(surgeonFlag, "23")) {
                    return surgeonFlag!!.`surgeon$dispatch`("23", arrayOf<Any>(this)) as LinearLayout?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "24")) {
                    surgeonFlag!!.`surgeon$dispatch`("24", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        //电子纪念票 小图
        var commemorativeTicketImage: MoImageView? = itemView.findViewById(R.id.commemorative_ticket_img)
            get() {
                if (InstrumentAPI.support(surgeonFlag, "25")) {
                    return surgeonFlag!!.`surgeon$dispatch`("25", arrayOf<Any>(this)) as MoImageView?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "26")) {
                    surgeonFlag!!.`surgeon$dispatch`("26", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        //电子纪念票 文案提示
        var commemorativeTicketShow: IconFontTextView? = itemView.findViewById(R.id.commemorative_ticket_show)
            get() {
                if (InstrumentAPI.support(surgeonFlag, "27")) {
                    return surgeonFlag!!.`surgeon$dispatch`("27", arrayOf<Any>(this)) as IconFontTextView?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "28")) {
                    surgeonFlag!!.`surgeon$dispatch`("28", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        //电子纪念票 标题
        var comTicketTitle: TextView? = itemView.findViewById(R.id.commemorative_ticket_title)
            get() {
                if (InstrumentAPI.support(surgeonFlag, "43")) {
                    return surgeonFlag!!.`surgeon$dispatch`("43", arrayOf<Any>(this)) as TextView?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "44")) {
                    surgeonFlag!!.`surgeon$dispatch`("44", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        var ticketNum: TextView? = itemView.findViewById(R.id.comment_ticket_num)
            get() {
                if (InstrumentAPI.support(surgeonFlag, "29")) {
                    return surgeonFlag!!.`surgeon$dispatch`("29", arrayOf<Any>(this)) as TextView?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "30")) {
                    surgeonFlag!!.`surgeon$dispatch`("30", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        var ticketPriceLab: TextView? = itemView.findViewById(R.id.comment_ticket_price_lab)
            get() {
                if (InstrumentAPI.support(surgeonFlag, "31")) {
                    return surgeonFlag!!.`surgeon$dispatch`("31", arrayOf<Any>(this)) as TextView?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "32")) {
                    surgeonFlag!!.`surgeon$dispatch`("32", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        var ticketPriceTag: TextView? = itemView.findViewById(R.id.comment_ticket_price_tag)
            get() {
                if (InstrumentAPI.support(surgeonFlag, "33")) {
                    return surgeonFlag!!.`surgeon$dispatch`("33", arrayOf<Any>(this)) as TextView?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "34")) {
                    surgeonFlag!!.`surgeon$dispatch`("34", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        var ticketPrice: TextView? = itemView.findViewById(R.id.comment_ticket_price)
            get() {
                if (InstrumentAPI.support(surgeonFlag, "35")) {
                    return surgeonFlag!!.`surgeon$dispatch`("35", arrayOf<Any>(this)) as TextView?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "36")) {
                    surgeonFlag!!.`surgeon$dispatch`("36", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        var ticketRightBottomOne: TextView? = itemView.findViewById(R.id.comment_ticket_right_bottom_one)
            get() {
                if (InstrumentAPI.support(surgeonFlag, "37")) {
                    return surgeonFlag!!.`surgeon$dispatch`("37", arrayOf<Any>(this)) as TextView?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "38")) {
                    surgeonFlag!!.`surgeon$dispatch`("38", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        var ticketRightBottomTwo: TextView? = itemView.findViewById(R.id.comment_ticket_right_bottom_two)
            get() {
                if (InstrumentAPI.support(surgeonFlag, "39")) {
                    return surgeonFlag!!.`surgeon$dispatch`("39", arrayOf<Any>(this)) as TextView?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "40")) {
                    surgeonFlag!!.`surgeon$dispatch`("40", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        // "· · ·"更多操作
        var ticketMore: TextView? = itemView.findViewById(R.id.comment_ticket_more)
            get() {
                if (InstrumentAPI.support(surgeonFlag, "41")) {
                    return surgeonFlag!!.`surgeon$dispatch`("41", arrayOf<Any>(this)) as TextView?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "42")) {
                    surgeonFlag!!.`surgeon$dispatch`("42", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        //预约标签
        var bookingTag: TextView? = itemView.findViewById(R.id.tv_booking_tag)
            get() {
                if (InstrumentAPI.support(surgeonFlag, "45")) {
                    return surgeonFlag!!.`surgeon$dispatch`("45", arrayOf<Any>(this)) as TextView?
                }
                return field
            }
            set(value) {
                if (InstrumentAPI.support(surgeonFlag, "46")) {
                    surgeonFlag!!.`surgeon$dispatch`("46", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        companion object {
            @Transient
            private var surgeonFlag: ISurgeon? = null
        }
    }

    /**
     * Card tap: always tracked first. Reservation (RS) orders then open ticketDetailUrl; other
     * orders raise event 4097. A null view for an RS order only tracks.
     */
    override fun onClick(view: View?) {
        if(InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag!!.`surgeon$dispatch`("3", arrayOf(this, view))
            return
        }
        trackOrderClick(DogCat.click().controlName("MovieTicketCardClick")
            .spm("commentcard.ditem_" + (this.position - 1)).immediate(true))
        if (data!!.orderBizType == BizOrdersMo.OrderBizType.RS.type) {
            if (view != null) {
                MovieNavigator.canOpenUrl(view.context!!, data!!.ticketDetailUrl)
            }
        } else {
            onEvent(4097)
        }
    }

    /**
     * Always returns true, so the long press is consumed. RS orders do nothing further; other
     * orders dispatch 4100 with this item.
     */
    override fun onLongClick(view: View?): Boolean {
        return if(InstrumentAPI.support(surgeonFlag, "4")) {
            surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any?>(this@MyTicketItem, view)) as Boolean
        } else {
            if (data!!.orderBizType == BizOrdersMo.OrderBizType.RS.type) {
                true
            } else {
                dispatchEvent(4100, this)
                true
            }
        }
    }

    /**
     * Called by the pay timer when the countdown ends. Event 4099 is dispatched in every case,
     * even when the views are not touched.
     */
    override fun onTimeout() {
        if(InstrumentAPI.support(surgeonFlag, "18")) {
            surgeonFlag!!.`surgeon$dispatch`("18", arrayOf<Any>(this@MyTicketItem))
            return
        }
        // The identity check skips hiding views when the holder has since been rebound to another
        // item, so a recycled card does not lose its timer.
        if (boundHolder.bindItem === this) {
            val ticketTimer = boundHolder.ticketTimer
            ticketTimer?.visibility = View.GONE
            val ticketStatus = boundHolder.ticketStatus
            ticketStatus?.visibility = View.GONE
        }
        dispatchEvent(4099, this)
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null

        /**
         * Reading and writing a cinema review both raise event 16385; only the tracking name
         * differs (see onWriteCinemaCommentClick).
         */
        @JvmStatic
        fun onReadCinemaCommentClick(item: MyTicketItem, view: View?) {
            if(InstrumentAPI.support(surgeonFlag, "26")) {
                surgeonFlag!!.`surgeon$dispatch`("26", arrayOf(item, view))
                return
            }
            item.trackOrderClick(DogCat.click().controlName("ReadCinemaComment")
                .spm("readcinema.ditem_" + (item.position - 1)))
            item.onEvent(16385)
        }

        /**
         * Raises 16387, then tracks with type "0". onSouvenirTicketClick does the same with type
         * "1". immediate(true) is set on both click records.
         */
        @JvmStatic
        fun onSouvenirVipClick(item: MyTicketItem, view: View?) {
            if(InstrumentAPI.support(surgeonFlag, "20")) {
                surgeonFlag!!.`surgeon$dispatch`("20", arrayOf(item, view))
                return
            }
            item.onEvent(16387)
            item.trackOrderClick(DogCat.click().controlName("SouvenirTicketClick")
                .spm("souvenirticket.ditem_" + (item.position - 1)).arg("type", "0").immediate(true))

        }

        @JvmStatic
        fun onSouvenirTicketClick(item: MyTicketItem, view: View?) {
            if(InstrumentAPI.support(surgeonFlag, "21")) {
                surgeonFlag!!.`surgeon$dispatch`("21", arrayOf(item, view))
                return
            }
            item.onEvent(16387)
            item.trackOrderClick(DogCat.click().controlName("SouvenirTicketClick")
                .spm("souvenirticket.ditem_" + (item.position - 1)).arg("type", "1").immediate(true))
        }

        /**
         * Pay tap: tracked, then RS orders open the detail URL using the button's context, and
         * others raise event 4098.
         */
        @JvmStatic
        fun onSaleUnpayClick(item: MyTicketItem, view: TextView, v: View?) {
            if(InstrumentAPI.support(surgeonFlag, "22")) {
                surgeonFlag!!.`surgeon$dispatch`("22", arrayOf(item, view, v))
                return
            }
            item.trackOrderClick(DogCat.click().controlName("SaleGoodsUnpayClick").spm("saleunpay.ditem_" + (item.position - 1)))
            if (item.data!!.orderBizType == BizOrdersMo.OrderBizType.RS.type) {
                MovieNavigator.canOpenUrl(view.context, item.data!!.ticketDetailUrl)
            } else {
                item.onEvent(4098)
            }
        }

        /**
         * Cancel tap: RS orders open the detail URL. Others go through dispatchEvent with the
         * item, not onEvent as the pay handler does.
         */
        @JvmStatic
        fun onCancelPayClick(item: MyTicketItem, btn: TextView, view: View?) {
            if(InstrumentAPI.support(surgeonFlag, "23")) {
                surgeonFlag!!.`surgeon$dispatch`("23", arrayOf(item, btn, view))
                return
            }
            item.trackOrderClick(DogCat.click().controlName("CancelPay").spm("cancelpay.ditem_" + (item.position - 1)))
            if (item.data!!.orderBizType == BizOrdersMo.OrderBizType.RS.type) {
                MovieNavigator.canOpenUrl(btn.context, item.data!!.ticketDetailUrl)
            } else {
                item.dispatchEvent(16388, item)
            }
        }

        /**
         * Opens refundProgressUrl. bindRefundButton only shows this button when that URL is
         * non-empty.
         */
        @JvmStatic
        fun onRefundProgressClick(item: MyTicketItem, view: TextView, v: View?) {
            if(InstrumentAPI.support(surgeonFlag, "24")) {
                surgeonFlag!!.`surgeon$dispatch`("24", arrayOf(item, view, v))
                return
            }
            item.trackOrderClick(DogCat.click().controlName("RefundProgressClick")
                .spm("refundprogress.ditem_" + (item.position - 1)))
            MovieNavigator.canOpenUrl(view.context, item.data!!.refundProgressUrl)
        }

        /**
         * Does nothing when cinemaId is null; the click is not even tracked.
         */
        @JvmStatic
        fun onCinemaNameClick(item: MyTicketItem, view: TextView, v: View?) {
            if(InstrumentAPI.support(surgeonFlag, "19")) {
                surgeonFlag!!.`surgeon$dispatch`("19", arrayOf(item, view, v))
                return
            }
            val cinemaId = item.data!!.cinemaId
            cinemaId?.let {
                item.trackOrderClick(DogCat.click().controlName("CinemaClick").spm("cinema.ditem_" + (item.position - 1)))
                // The intent is built against the application object but started from the tapped
                // view's context. It carries "action"="cinemadetail" and the cinema id under
                // "cinemaid".
                val i = Intent(
                    MovieAppInfo.getInstance().application, ScheduleListRootActivity::class.java)
                i.putExtra("action", "cinemadetail")
                i.putExtra("cinemaid", it)
                view.context.startActivity(i)
            }
        }

        /**
         * Chooses ReadComment or WriteComment from commentId for tracking. Both cases then raise
         * the same event 16386.
         */
        @JvmStatic
        fun onCommentClick(item: MyTicketItem, v: View?) {
            if(InstrumentAPI.support(surgeonFlag, "27")) {
                surgeonFlag!!.`surgeon$dispatch`("27", arrayOf(item, v))
                return
            }
            val cat = DogCat.click()
            if (item.data!!.commentId != null) {
                cat.controlName("ReadComment").spm("readcomment.ditem_" + (item.position - 1))
            } else {
                cat.controlName("WriteComment").spm("writecomment.ditem_" + (item.position - 1))
            }
            item.trackOrderClick(cat)
            item.onEvent(16386)
        }

        @JvmStatic
        fun onWriteCinemaCommentClick(item: MyTicketItem, v: View?) {
            if(InstrumentAPI.support(surgeonFlag, "25")) {
                surgeonFlag!!.`surgeon$dispatch`("25", arrayOf(item, v))
                return
            }
            item.trackOrderClick(DogCat.click().controlName("WriteCinemaComment")
                .spm("writecinema.ditem_" + (item.position - 1)))
            item.onEvent(16385)
        }

        /**
         * Opens ticketDetailUrl with no tracking, unlike the other handlers.
         */
        @JvmStatic
        fun onTicketDetailClick(view: TextView, item: MyTicketItem, v: View?) {
            if(InstrumentAPI.support(surgeonFlag, "28")) {
                surgeonFlag!!.`surgeon$dispatch`("28", arrayOf(view, item, v))
                return
            }
            MovieNavigator.canOpenUrl(view.context, item.data!!.ticketDetailUrl)
        }

        /**
         * Pops a one-option menu at half the tapped view's width. It sends the delete exposure and
         * the more-button click at once, before the user has chosen anything.
         */
        @JvmStatic
        fun onMoreClick(view: TextView, item: MyTicketItem, v: View) {
            if(InstrumentAPI.support(surgeonFlag, "29")) {
                surgeonFlag!!.`surgeon$dispatch`("29", arrayOf(view, item, v))
                return
            }
            val popupWindow = TipsPopupWindow(view.context,
                v,
                "删除订单",
                TipsPopupWindow.USE_LEFT_LAYOUT)
            popupWindow.setPopupWindowWidth(-2)
            popupWindow.setTipsTextView(13f)
            // Choosing delete raises 4101, tracks DeleteClick and dismisses the popup. Nothing
            // happens if the popup is closed another way.
            popupWindow.setOnClickListener { _: View ->
                item.onEvent(4101)
                item.trackOrderClick(DogCat.click().controlName("DeleteClick")
                    .spm("deletebutton.ditem_" + (item.position - 1)))
                popupWindow.dismiss()
            }
            popupWindow.show(view.width / 2)
            DogCat.exposureDog().controlName("DeleteExpose")
                .spm("deletebutton.ditem_" + (item.position - 1)).also { exposureDog: ExposureDog ->
                    item.sendExposure(
                        exposureDog
                    )
                }
            DogCat.click().controlName("MoreClick")
                .spm("morebutton.ditem_" + (item.position - 1)).also { cat: ClickCat ->
                    item.trackOrderClick(
                        cat
                    )
                }
        }
    }
}
