/*
 * Shows one snack order as a row in a RecyclerView list and turns taps on that row into tracking
 * events and item events. onBindViewHolder fills the views that ViewHolder cached, using the
 * BizOrdersMo data. For popcorn orders it uses the sale status to show either a payment countdown
 * with pay and cancel buttons, or a status label and an optional more button, through
 * bindStatusText and bindMoreButton. Static companion handlers and MenuClickListener cover the
 * cinema, pay, cancel, more and delete taps. Each tracking call goes through sendClickTrack or
 * sendExposeTrack, which add the order and show ids from data. Each method first offers its call
 * to its class's ISurgeon flag through InstrumentAPI.support; if that returns true, the arguments
 * go to surgeon$dispatch and the method's own body is skipped.
 */
package com.taobao.movie.android.app.ui.product.item

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.ut.ClickCat
import com.alibaba.pictures.ut.ExposureDog
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.oscar.ui.cinema.activity.ScheduleListRootActivity
import com.taobao.movie.android.app.ui.filmdetail.v2.widget.TipsPopupWindow
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.commonui.widget.TimerTextView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.product.model.BizOrdersMo
import com.taobao.movie.android.integration.product.model.GoodsOrderStatus
import com.taobao.movie.appinfo.MovieAppInfo
import unnamed.BooleanUtil
import unnamed.CharAppender
import unnamed.CollectionUtils6
import unnamed.SnackItemClickListener
import unnamed.SnackViewClickListener
import unnamed.StringBuilderUtil
import unnamed.TextViewAppender2
import unnamed.TouchAreaHelper
import com.alibaba.pictures.ut.DogCat

/**
 * A list item bound to a nullable BizOrdersMo. The item is itself the listener for row clicks,
 * long presses and the countdown timeout, so one instance handles all three. bindStatusText and
 * onTimeout reach the timer and status views through boundHolder, so both assume that a ViewHolder
 * is bound.
 */
@Suppress("ALL")
@StabilityInferred(parameters = 0)
class MySnackItem(
    data: BizOrdersMo?,
    itemEventLisenter: RecyclerExtDataItem.OnItemEventListener<*>?
) : RecyclerExtDataItem<MySnackItem.ViewHolder, BizOrdersMo>(data, itemEventLisenter), View.OnClickListener, View.OnLongClickListener, TimerTextView.OnTimeoutListener {

    /**
     * Creation time in milliseconds. The data gives the pay window as payEndTime minus nowTime at
     * the time of fetch, so each bind subtracts the time passed since this moment. This stops a
     * later rebind, for example after scrolling, from restarting the countdown at its full length.
     */
    private val startTime = System.currentTimeMillis()

    /**
     * The layout id is fixed unless surgeon dispatch "8" takes over and returns its own Int.
     */
    override fun getLayoutId(): Int {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "8")) {
            return (surgeon!!.`surgeon$dispatch`("8", arrayOf<Any?>(this)) as Int)
        }
        return R.layout.comment_snack_item
    }

    /**
     * When data is null the method returns before it sets any listener or view.
     */
    override fun onBindViewHolder(holder: ViewHolder) {
        val viewHolder = holder as ViewHolder
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, viewHolder))
            return
        }
        if (data == null) {
            return
        }
        val item = data!!
        viewHolder.itemView.setOnClickListener(this)
        viewHolder.itemView.setOnLongClickListener(this)
        // The spm suffix is the adapter position minus one, so an item at position 3 reports
        // "foodcard.ditem_2". sendExposeTrack is called on every bind, not once per item.
        sendExposeTrack(DogCat.exposure(viewHolder.itemView).controlName("FoodCardExpose").spm(StringBuilderUtil.createBuilder("foodcard.ditem_").append(this.position - 1).toString()))
        val poiTextView = viewHolder.snackCinemaName
        if (poiTextView != null) {
            // The cinema name and its icon font view always share the same visibility. With no
            // name, the click listener is cleared too, so a reused row does not keep the previous
            // item's cinema tap.
            if (item.cinemaName != null) {
                viewHolder.snackCinemaNameIconf?.setVisibility(View.VISIBLE)
                poiTextView.setVisibility(View.VISIBLE)
                poiTextView.setText(item.cinemaName)
                // SnackViewClickListener gets this item, the view and index 0. The more button's
                // listener in bindMoreButton gets index 1, so the index is what tells the two
                // apart.
                poiTextView.setOnClickListener(SnackViewClickListener(this, poiTextView, 0))
            } else {
                viewHolder.snackCinemaNameIconf?.setVisibility(View.GONE)
                poiTextView.setVisibility(View.GONE)
                poiTextView.setOnClickListener(null)
            }
        }
        // A null or empty showPhoto falls back to the bundled default snack drawable instead of
        // loading a URL.
        if (!item.showPhoto.isNullOrEmpty()) {
            viewHolder.snackPoster?.setUrl(item.showPhoto)
        } else {
            viewHolder.snackPoster?.setLocalDrawable(R.drawable.ticket_list_default_snack)
        }
        val title = item.title
        if (title != null) {
            // When BooleanUtil reports multySaleTypeFlag as true, CharAppender adds one character
            // after the title; otherwise the title is shown unchanged.
            viewHolder.snackName?.setText(if (BooleanUtil.isTrue(item.multySaleTypeFlag)) CharAppender.appendChar(title, '等') else title)
        }
        val snackNum = viewHolder.snackNum
        if (snackNum != null) {
            // A count of zero or less hides the quantity label. A count of 3 shows "共3份".
            if (item.count <= 0) {
                snackNum.setVisibility(View.GONE)
            } else {
                snackNum.setVisibility(View.VISIBLE)
                snackNum.setText("共" + item.count + "份")
            }
        }
        val snackDetailStatus = viewHolder.snackDetailStatus
        if (snackDetailStatus != null) {
            BooleanUtil.bindText(snackDetailStatus, item.usedStatusDesc, 0, 2)
        }
        val snackTime = viewHolder.snackTime
        if (snackTime != null) {
            val stringBuilder = StringBuilder()
            // Only expireTimeDesc decides whether the line is visible. A validPeriodDesc without
            // an expireTimeDesc is not shown.
            if (item.expireTimeDesc.isNullOrEmpty()) {
                snackTime.setVisibility(View.GONE)
            } else {
                stringBuilder.append(item.expireTimeDesc)
                if (!item.validPeriodDesc.isNullOrEmpty()) {
                    // Two spaces separate the two parts. With expireTimeDesc "AB" and
                    // validPeriodDesc "CD", the text is "AB  CD", indexOf returns 4, and the span
                    // colours characters 4 up to 6 (end exclusive) in tpp_primary_red.
                    val str = stringBuilder.append("  ").append(item.validPeriodDesc).toString()
                    val index = str.indexOf(item.validPeriodDesc)
                    val spannableStringBuilder = SpannableStringBuilder(str)
                    spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.tpp_primary_red)), index, item.validPeriodDesc.length + index, 17)
                    snackTime.setText(spannableStringBuilder)
                } else {
                    snackTime.setText(stringBuilder.toString())
                }
                snackTime.setVisibility(View.VISIBLE)
            }
        }
        val snackPrice = viewHolder.snackPrice
        if (snackPrice != null) {
            // amount is converted to Long before CollectionUtils6 formats it. The price view is
            // made visible whenever it exists.
            snackPrice.setText(CollectionUtils6.formatAmount(item.amount.toLong()))
            snackPrice.setVisibility(View.VISIBLE)
        }
        // The whole sale-status section runs only for popcorn orders; other biz types skip it.
        if (item.bizType == BizOrdersMo.BizType.POPCORN.type) {
            val saleStatus = item.saleStatus
            // Statuses are compared by enum name, so saleStatus must match a GoodsOrderStatus
            // constant name exactly. Anything that doesn't match falls through to the final
            // branch.
            if (saleStatus == GoodsOrderStatus.ALL_WAIT_FOR_PAY.name) {
                viewHolder.snackStatus?.setVisibility(View.GONE)
                val snackTimer = viewHolder.snackTimer
                if (snackTimer != null) {
                    snackTimer.setTimerHint(R.string.order_ticket_v2_left_time)
                    // remaining payment time, less the time passed since this item was created
                    val currentTimeMillis = (item.payEndTime - item.nowTime) * 1000 - (System.currentTimeMillis() - this.startTime)
                    // Example: payEndTime 1000 and nowTime 100 give 900000 ms. If the item was
                    // created 30000 ms ago, the timer starts at 870000. A result of zero or less
                    // hides the timer, and this bind sets no timeout listener.
                    if (currentTimeMillis > 0) {
                        // Registering this item makes it the target of onTimeout when the
                        // countdown ends.
                        snackTimer.setOnTimeoutListener(this)
                        snackTimer.startTimer(currentTimeMillis)
                        snackTimer.setTimeColor(-49828)
                        snackTimer.setVisibility(0)
                    } else {
                        snackTimer.setVisibility(8)
                    }
                }
                val textView = viewHolder.snackRightBottomOne
                if (textView != null) {
                    // The pay button gets SnackItemClickListener index 0 and the cancel button
                    // gets index 1. Each button sends its own exposure with a separate control
                    // name and spm prefix.
                    textView.setText("立即付款")
                    sendExposeTrack(DogCat.exposure(textView).controlName("SaleFoodUnpayExpose").spm(StringBuilderUtil.createBuilder("saleunpay.ditem_").append(this.position - 1).toString()))
                    textView.setOnClickListener(SnackItemClickListener(this, 0))
                    textView.setVisibility(View.VISIBLE)
                }
                val textView2 = viewHolder.snackRightBottomTwo
                if (textView2 != null) {
                    textView2.setText("取消付款")
                    sendExposeTrack(DogCat.exposure(textView2).controlName("FoodCancelPayExpose").spm(StringBuilderUtil.createBuilder("cancelpay.ditem_").append(this.position - 1).toString()))
                    textView2.setOnClickListener(SnackItemClickListener(this, 1))
                    textView2.setVisibility(View.VISIBLE)
                }
                // While the order awaits payment the more button is hidden, so an unpaid order
                // offers no delete menu.
                bindMoreButton(false, viewHolder)
            } else if (saleStatus == GoodsOrderStatus.ALL_BUYING.name) {
                // bindStatusText hides the timer and both buttons, then shows the label. Its
                // second argument decides whether the more button appears: false for buying and
                // for the fallback case, true for the finished or refund states below.
                bindStatusText("购买中", false)
            } else if (saleStatus == GoodsOrderStatus.ALL_REFUNDED.name) {
                bindStatusText("已退款", true)
            } else if (saleStatus == GoodsOrderStatus.ALL_REFUNDING.name) {
                bindStatusText("退款中", true)
            } else if (saleStatus == GoodsOrderStatus.ALL_EXCHANGED.name) {
                bindStatusText("已兑换", true)
            } else if (saleStatus == GoodsOrderStatus.ALL_BUY_FAILURE.name) {
                bindStatusText("交易失败", true)
            } else if (saleStatus == GoodsOrderStatus.ALL_REFUNDED_FAILURE.name) {
                bindStatusText("退款失败", true)
            } else if (saleStatus == GoodsOrderStatus.ALL_EXPIRED_NOT_SUPPORT_REFUND.name) {
                bindStatusText("已过期", true)
            } else if (saleStatus == GoodsOrderStatus.ALL_WAIT_FOR_EXCHANGE.name) {
                bindStatusText("已购买", true)
            } else if (saleStatus == GoodsOrderStatus.PARTLY_EXCHANGED.name || saleStatus == GoodsOrderStatus.PARTLY_EXCHANGED_EXPIRED.name || saleStatus == GoodsOrderStatus.PARTLY_EXCHANGED_EXPIRED_REFUNDED.name || saleStatus == GoodsOrderStatus.PARTLY_EXCHANGED_EXPIRED_REFUNDED_FAILURE.name || saleStatus == GoodsOrderStatus.PARTLY_EXCHANGED_EXPIRED_REFUNDING.name || saleStatus == GoodsOrderStatus.PARTLY_EXCHANGED_REFUNDED.name || saleStatus == GoodsOrderStatus.PARTLY_EXCHANGED_REFUNDING.name || saleStatus == GoodsOrderStatus.PARTLY_EXCHANGED_REFUND_FAILURE.name) {
                bindStatusText("部分已兑换", true)
            } else if (saleStatus == GoodsOrderStatus.PARTLY_WAIT_FOR_EXCHANGE_REFUNDING.name) {
                bindStatusText("部分退款中", true)
            } else if (saleStatus == GoodsOrderStatus.PARTLY_WAIT_FOR_EXCHANGE_REFUNDED.name) {
                bindStatusText("部分已退款", true)
            } else if (saleStatus == GoodsOrderStatus.PARTLY_WAIT_FOR_EXCHANGE_REFUND_FAILURE.name) {
                bindStatusText("部分退款失败", true)
            } else {
                // An unmatched or null status passes an empty label and hides the more button.
                bindStatusText("", false)
            }
        }
        val snackTag = viewHolder.snackTag
        if (snackTag != null) {
            // The tag shows only for popcorn orders with a nonzero mainGroupTbOrderId. It then
            // holds a prefix, showName in title brackets and a suffix. If showName is empty, the
            // tag stays visible with blank text.
            if (item.bizType == BizOrdersMo.BizType.POPCORN.type && item.mainGroupTbOrderId != 0L) {
                snackTag.setVisibility(View.VISIBLE)
                if (!item.showName.isNullOrEmpty()) {
                    TextViewAppender2.appendAndSetText(StringBuilderUtil.createBuilder("随《"), item.showName, "》购买", snackTag)
                } else {
                    snackTag.setText("")
                }
            } else {
                snackTag.setVisibility(View.GONE)
            }
        }
    }

    /**
     * A row tap sends FoodCardClick tracking and then passes event 12289 to onEvent.
     * sendClickTrack uses data!!, so tapping an item with null data throws.
     */
    override fun onClick(view: View?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, view))
            return
        }
        sendClickTrack(DogCat.click().controlName("FoodCardClick").spm(StringBuilderUtil.createBuilder("foodcard.ditem_").append(this.position - 1).toString()))
        onEvent(12289)
    }

    /**
     * A long press dispatches event 12292 only for popcorn orders, yet true is returned for every
     * biz type, so the long press is always reported as consumed. data!! throws when data is null.
     */
    override fun onLongClick(view: View?): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "7")) {
            return (surgeon!!.`surgeon$dispatch`("7", arrayOf<Any?>(this, view)) as Boolean)
        }
        if (data!!.bizType == BizOrdersMo.BizType.POPCORN.type) {
            dispatchEvent(12292, this)
        }
        return true
    }

    /**
     * Runs when the countdown reaches zero. It hides the timer and status while the holder is still
     * bound to this item and leaves further handling to whoever receives event 12291.
     */
    override fun onTimeout() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon!!.`surgeon$dispatch`("9", arrayOf<Any?>(this))
            return
        }
        // The identity check matters because the timer can fire after the holder has been rebound
        // to another item; without it, the views of a different row would be hidden. Event 12291
        // is dispatched whether or not the views are hidden.
        if ((boundHolder as ViewHolder).getBindItem() === this) {
            (boundHolder as ViewHolder).snackTimer?.setVisibility(View.GONE)
            (boundHolder as ViewHolder).snackStatus?.setVisibility(View.GONE)
        }
        dispatchEvent(12291, this)
    }

    /**
     * Reads boundHolder rather than taking a holder parameter, so it acts on whichever holder is
     * bound at the time of the call. The call from onBindViewHolder assumes that this is the
     * holder being filled.
     */
    private fun bindStatusText(text: String, showDelete: Boolean) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, text, java.lang.Boolean.valueOf(showDelete)))
            return
        }
        (boundHolder as ViewHolder).snackTimer?.setVisibility(View.GONE)
        val snackStatus = (boundHolder as ViewHolder).snackStatus
        if (snackStatus != null) {
            BooleanUtil.bindText(snackStatus, text, 0, 2)
        }
        // Clearing both button listeners, and not just hiding the buttons, stops a reused holder
        // from keeping the pay and cancel handlers of an earlier unpaid order.
        val snackRightBottomOne = (boundHolder as ViewHolder).snackRightBottomOne
        if (snackRightBottomOne != null) {
            snackRightBottomOne.setOnClickListener(null)
            snackRightBottomOne.setVisibility(View.GONE)
        }
        val snackRightBottomTwo = (boundHolder as ViewHolder).snackRightBottomTwo
        if (snackRightBottomTwo != null) {
            snackRightBottomTwo.setOnClickListener(null)
            snackRightBottomTwo.setVisibility(View.GONE)
        }
        bindMoreButton(showDelete, boundHolder as ViewHolder)
    }

    /**
     * Both paths set visibility and the listener together, so the more view is never shown without
     * a handler, or hidden with one.
     */
    private fun bindMoreButton(showMore: Boolean, viewHolder: ViewHolder) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, java.lang.Boolean.valueOf(showMore), viewHolder))
            return
        }
        val snackMore = viewHolder.snackMore
        if (snackMore != null) {
            if (showMore) {
                // Enlarges the tap area by 10 through TouchAreaHelper before showing the view. The
                // exposure below is sent on every call that shows the button.
                TouchAreaHelper.expandTouchArea(snackMore, 10)
                snackMore.setVisibility(View.VISIBLE)
                snackMore.setOnClickListener(SnackViewClickListener(this, snackMore, 1))
                sendExposeTrack(DogCat.exposure(snackMore).controlName("FoodMoreExpose").spm(StringBuilderUtil.createBuilder("morebutton.ditem_").append(this.position - 1).toString()))
                return
            }
            snackMore.setVisibility(View.GONE)
            snackMore.setOnClickListener(null)
        }
    }

    private fun sendClickTrack(clickCat: ClickCat) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, clickCat))
            return
        }
        // Both tracking helpers add the same two params, orderId from tbOrderId and show_id from
        // filmId, so every click and exposure from this item carries them. Both read data!! and
        // throw if data is null.
        clickCat.addParam("orderId", data!!.tbOrderId).addParam("show_id", data!!.filmId).send()
    }

    private fun sendExposeTrack(exposureDog: ExposureDog) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, exposureDog))
            return
        }
        exposureDog.addParam("orderId", data!!.tbOrderId).addParam("show_id", data!!.filmId).send()
    }

    companion object {
        /**
         * Each class here has its own static, transient ISurgeon reference. Dispatch ids are local
         * to each class, so "1" in ViewHolder and "1" in MySnackItem are separate entries.
         */
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        @JvmStatic
        fun onCancelPayClick(item: MySnackItem, view: View?) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "12")) {
                surgeon!!.`surgeon$dispatch`("12", arrayOf<Any?>(item, view))
                return
            }
            val builder = DogCat.click()
            item.sendClickTrack(builder.controlName("FoodCancelPay").spm(StringBuilderUtil.createBuilder("cancelpay.ditem_").append(item.position - 1).toString()))
            item.dispatchEvent(16389, item)
        }

        @JvmStatic
        fun onCinemaNameClick(item: MySnackItem, view: TextView, view2: View?) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "10")) {
                surgeon!!.`surgeon$dispatch`("10", arrayOf<Any?>(item, view, view2))
                return
            }
            // data!! throws if the item has no data, and a null cinemaId returns before any
            // tracking. The Intent is built with the application context but started from the
            // clicked view's context, and passes the cinemadetail action together with the id.
            val cinemaId = item.data!!.cinemaId
            if (cinemaId == null) {
                return
            }
            val builder = DogCat.click()
            item.sendClickTrack(builder.controlName("FoodCinemaClick").spm(StringBuilderUtil.createBuilder("cinema.ditem_").append(item.position - 1).toString()))
            val intent = Intent(MovieAppInfo.getInstance().application, ScheduleListRootActivity::class.java)
            intent.putExtra("action", "cinemadetail")
            intent.putExtra("cinemaid", cinemaId)
            view.context.startActivity(intent)
        }

        @JvmStatic
        fun onUnpayClick(item: MySnackItem, v: View?) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "11")) {
                surgeon!!.`surgeon$dispatch`("11", arrayOf<Any?>(item, v))
                return
            }
            val builder = DogCat.click()
            item.sendClickTrack(builder.controlName("SaleFoodUnpayClick").spm(StringBuilderUtil.createBuilder("saleunpay.ditem_").append(item.position - 1).toString()))
            // Unlike cancel, pay goes through onEvent(12290) rather than dispatchEvent.
            item.onEvent(12290)
        }

        @JvmStatic
        fun showDeleteMenu(item: MySnackItem, anchor: TextView, v: View?) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "13")) {
                surgeon!!.`surgeon$dispatch`("13", arrayOf<Any?>(item, anchor, v))
                return
            }
            val builder = DogCat.click()
            item.sendClickTrack(builder.controlName("FoodMoreClick").spm(StringBuilderUtil.createBuilder("morebutton.ditem_").append(item.position - 1).toString()))
            // v!! throws if v is null. The popup uses the anchor's context, and show gets half the
            // anchor width as its offset, so an 80 px anchor gives 40. The delete exposure is sent
            // only after the popup is shown.
            val tipsPopupWindow = TipsPopupWindow(anchor.context, v!!, "删除订单", TipsPopupWindow.USE_LEFT_LAYOUT)
            tipsPopupWindow.setPopupWindowWidth(-2)
            tipsPopupWindow.setTipsTextView(13.0f)
            tipsPopupWindow.setOnClickListener(MenuClickListener(item, tipsPopupWindow))
            tipsPopupWindow.show(anchor.width / 2)
            item.sendExposeTrack(DogCat.exposureDog().controlName("FoodDeleteExpose").spm(StringBuilderUtil.createBuilder("deletebutton.ditem_").append(item.position - 1).toString()))
        }

        @JvmStatic
        fun trackClick(item: MySnackItem, clickCat: ClickCat) {
            item.sendClickTrack(clickCat)
        }
    }

    /**
     * Holds the views of comment_snack_item, each looked up once with findViewById when the holder
     * is created. An id missing from the layout leaves that property null, so the binding code
     * null-checks each view. Each getter and setter first offers the access to the holder's own
     * surgeon flag under its own id.
     */
    @StabilityInferred(parameters = 0)
    class ViewHolder(view: View) : CustomRecyclerViewHolder<MySnackItem?>(view) {
        var snackCinemaName: TextView? = view.findViewById(R.id.comment_snack_cinema_name)
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "1")) {
                    return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as TextView?
                }
                return field
            }
            set(value) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        var snackCinemaNameIconf: IconFontTextView? = view.findViewById(R.id.comment_snack_cinema_name_iconf)
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "3")) {
                    return surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this)) as IconFontTextView?
                }
                return field
            }
            set(value) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        var snackDetailStatus: TextView? = view.findViewById(R.id.comment_snack_detail_status)
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "13")) {
                    return surgeon!!.`surgeon$dispatch`("13", arrayOf<Any?>(this)) as TextView?
                }
                return field
            }
            set(value) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "14")) {
                    surgeon!!.`surgeon$dispatch`("14", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        /**
         * snackMore is shown, with a widened touch area and a listener, only when bindMoreButton
         * is called with showMore true.
         */
        var snackMore: TextView? = view.findViewById(R.id.comment_snack_more)
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "31")) {
                    return surgeon!!.`surgeon$dispatch`("31", arrayOf<Any?>(this)) as TextView?
                }
                return field
            }
            set(value) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "32")) {
                    surgeon!!.`surgeon$dispatch`("32", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        var snackName: TextView? = view.findViewById(R.id.comment_snack_name)
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "11")) {
                    return surgeon!!.`surgeon$dispatch`("11", arrayOf<Any?>(this)) as TextView?
                }
                return field
            }
            set(value) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "12")) {
                    surgeon!!.`surgeon$dispatch`("12", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        var snackNum: TextView? = view.findViewById(R.id.comment_snack_num)
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "19")) {
                    return surgeon!!.`surgeon$dispatch`("19", arrayOf<Any?>(this)) as TextView?
                }
                return field
            }
            set(value) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "20")) {
                    surgeon!!.`surgeon$dispatch`("20", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        var snackPoster: MoImageView? = view.findViewById(R.id.comment_snack_poster)
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "9")) {
                    return surgeon!!.`surgeon$dispatch`("9", arrayOf<Any?>(this)) as MoImageView?
                }
                return field
            }
            set(value) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "10")) {
                    surgeon!!.`surgeon$dispatch`("10", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        var snackPrice: TextView? = view.findViewById(R.id.comment_snack_price)
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "25")) {
                    return surgeon!!.`surgeon$dispatch`("25", arrayOf<Any?>(this)) as TextView?
                }
                return field
            }
            set(value) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "26")) {
                    surgeon!!.`surgeon$dispatch`("26", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        var snackPriceLab: TextView? = view.findViewById(R.id.comment_snack_price_lab)
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "21")) {
                    return surgeon!!.`surgeon$dispatch`("21", arrayOf<Any?>(this)) as TextView?
                }
                return field
            }
            set(value) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "22")) {
                    surgeon!!.`surgeon$dispatch`("22", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        var snackPriceTag: TextView? = view.findViewById(R.id.comment_snack_price_tag)
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "23")) {
                    return surgeon!!.`surgeon$dispatch`("23", arrayOf<Any?>(this)) as TextView?
                }
                return field
            }
            set(value) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "24")) {
                    surgeon!!.`surgeon$dispatch`("24", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        /**
         * snackRightBottomOne and snackRightBottomTwo carry the pay and cancel actions while the
         * order is unpaid. In every other popcorn status they are hidden and their listeners are
         * cleared.
         */
        var snackRightBottomOne: TextView? = view.findViewById(R.id.comment_snack_right_bottom_one)
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "27")) {
                    return surgeon!!.`surgeon$dispatch`("27", arrayOf<Any?>(this)) as TextView?
                }
                return field
            }
            set(value) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "28")) {
                    surgeon!!.`surgeon$dispatch`("28", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        var snackRightBottomTwo: TextView? = view.findViewById(R.id.comment_snack_right_bottom_two)
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "29")) {
                    return surgeon!!.`surgeon$dispatch`("29", arrayOf<Any?>(this)) as TextView?
                }
                return field
            }
            set(value) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "30")) {
                    surgeon!!.`surgeon$dispatch`("30", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        /**
         * snackStatus gets its label from bindStatusText. It is hidden while the order is unpaid,
         * and also when onTimeout runs for the bound item.
         */
        var snackStatus: TextView? = view.findViewById(R.id.comment_snack_status)
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "7")) {
                    return surgeon!!.`surgeon$dispatch`("7", arrayOf<Any?>(this)) as TextView?
                }
                return field
            }
            set(value) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "8")) {
                    surgeon!!.`surgeon$dispatch`("8", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        var snackTag: TextView? = view.findViewById(R.id.comment_snack_tag)
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "17")) {
                    return surgeon!!.`surgeon$dispatch`("17", arrayOf<Any?>(this)) as TextView?
                }
                return field
            }
            set(value) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "18")) {
                    surgeon!!.`surgeon$dispatch`("18", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        var snackTime: TextView? = view.findViewById(R.id.comment_snack_time)
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "15")) {
                    return surgeon!!.`surgeon$dispatch`("15", arrayOf<Any?>(this)) as TextView?
                }
                return field
            }
            set(value) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "16")) {
                    surgeon!!.`surgeon$dispatch`("16", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        /**
         * snackTimer is read both during binding and in onTimeout, which hides it when the
         * countdown ends if the holder still shows this item.
         */
        var snackTimer: TimerTextView? = view.findViewById(R.id.comment_snack_timer)
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "5")) {
                    return surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this)) as TimerTextView?
                }
                return field
            }
            set(value) {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "6")) {
                    surgeon!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        companion object {
            @Transient
            private var `$surgeonFlag`: ISurgeon? = null
        }
    }

}

/**
 * Click callback for the popup's delete entry; because it is a (View) -> Unit, it can be passed to
 * TipsPopupWindow.setOnClickListener. It tracks FoodDeleteClick, calls onEvent(12293) and then
 * dismisses the popup, so the window closes only after the event call returns. The constructor is
 * internal, so only code in this module can create one.
 */
class MenuClickListener internal constructor(
    private val item: MySnackItem,
    private val window: TipsPopupWindow
) : (View) -> Unit {

    override fun invoke(view: View) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, view))
            return
        }
        // Goes through MySnackItem.trackClick because sendClickTrack is private to the item.
        MySnackItem.trackClick(item, DogCat.click().controlName("FoodDeleteClick").spm(StringBuilderUtil.createBuilder("deletebutton.ditem_").append(item.position - 1).toString()))
        item.onEvent(12293)
        window.dismiss()
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
