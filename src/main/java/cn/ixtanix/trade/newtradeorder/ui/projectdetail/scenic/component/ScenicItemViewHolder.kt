/*
 * Fills one scenic list row from a ScenicItem: name, audience text, price, promotion and service
 * tags, a status button and an optional sale countdown, and wires exposure tracking and click
 * navigation. bind is the entry point and stores the bean in refBean, which the countdown's finish
 * callback checks by identity before redrawing the button. The timer view is created on the first
 * positive countdown and reused after that. The fade behind the description is recomputed after
 * every bind and every layout change of descTv. Scenic-type items send the button to a sight page
 * with countdown data and the row to a project page; other items send both to the buy-ticket
 * screen.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component

import android.graphics.Rect
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.BuyButtonStatus
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicItem
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.ScenicDetailBuyTicketActivity
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.model.ScenicUT
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.model.ScenicUtil
import cn.ixtanix.uikit.tag.DMCommonTagView
import cn.ixtanix.uikit.tag.DMTagType

import com.alibaba.pictures.bricks.view.BricksTimerLayout
import com.alibaba.pictures.bricks.view.DMCommonPriceView
import com.alibaba.pictures.tradecore.R
import com.google.android.flexbox.FlexboxLayout
import com.youku.arch.v3.core.PageContext

import unnamed.AppEnvironment
import unnamed.DamaiProjectNavigator
import unnamed.LoginManagerProxy
import unnamed.SessionCache
import unnamed.SightNavigator
import unnamed.inflaterOf

/**
 * Holds one row's views, found once at construction, and rebinds them on each bind call.
 */
class ScenicItemViewHolder(itemView: View) :
    CacheViewHolder<ScenicItem>(itemView) {

    /**
     * Returned unchanged by getViewType.
     */
    private val viewType = 18
    private val rootId = R.layout.bricks_component_one_scenic_item_view
    /**
     * The bean from the latest bind, or null after a null bind; the timer callback compares
     * against it to detect rebinding.
     */
    private var refBean: ScenicItem? = null
    /**
     * Read once per holder; it picks the price style in init, price formatting in bind and bold
     * button text.
     */
    private val isInPioneer = AppEnvironment.appConfigProvider?.getIsPioneerOpen() ?: false

    private val nameTv = itemView.findViewById<TextView>(R.id.id_scenic_item_name_tv)
    private val descLayout = itemView.findViewById<View>(R.id.id_scenic_item_desc_layout)
    private val descTv = itemView.findViewById<TextView>(R.id.id_scenic_item_desc_tv)
    private val descPostTv = itemView.findViewById<View>(R.id.id_scenic_item_desc_tv_postfix)
    private val tagBox = itemView.findViewById<FlexboxLayout>(R.id.id_scenic_item_tag_flex)
    private val serviceBox = itemView.findViewById<FlexboxLayout>(R.id.id_scenic_item_service_flex)
    private val statusTv = itemView.findViewById<TextView>(R.id.id_scenic_item_status_tv)
    private val priceView = itemView.findViewById<DMCommonPriceView>(R.id.id_scenic_item_price_common)

    /**
     * Null until the first countdown; after that it stays in countDownContainer and is restarted,
     * so repeated binds do not add more timer views.
     */
    private var timerLayout: BricksTimerLayout? = null
    private val countDownContainer =
        itemView.findViewById<ViewGroup>(R.id.id_scenic_count_down_layout)//倒计时

    companion object Creator {

        // Inflates without attaching, so the parent only supplies layout params and the caller's
        // container adds the row.
        fun create(parentView: ViewGroup): ScenicItemViewHolder {
            val rootView =
                inflaterOf(parentView, "parentView").inflate(R.layout.bricks_component_one_scenic_item_view, parentView, false)

            return ScenicItemViewHolder(rootView)
        }

    }

    init {
        descTv.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Posted so the width check runs after the current layout pass has set descTv's
                // new width.
                descTv.post { updatePostfixView() }
            }
        })
        //设置品价组件的展示
        if (isInPioneer) {
            // The pioneer style pairs with the decimal shrinking done by formatPrice in bind.
            priceView.setDisplayStyle(
                DMCommonPriceView.DMPriceViewStyle.STYLE_PIONEER,
                DMCommonPriceView.FontSizeLevel.LEVEL_BIG
            )
        } else {
            priceView.setDisplayStyle(
                DMCommonPriceView.DMPriceViewStyle.STYLE_DEFAULT,
                DMCommonPriceView.FontSizeLevel.LEVEL_BIG
            )
        }
    }

    override fun getViewType(): Int {
        return viewType
    }

    //启动倒计时
    private fun startCountDownTimer(onSaleTime: String?, surplusAble: Long) {
        if (timerLayout == null) {
            timerLayout = BricksTimerLayout(itemView.context)
            countDownContainer.addView(timerLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        timerLayout?.visibility = View.VISIBLE
        // Captured so the finish callback acts on the bean that started this timer, even if the
        // holder is rebound before it fires.
        val boundBean = refBean
        timerLayout?.start(onSaleTime ?: "", surplusAble, true,object : BricksTimerLayout.OnFinishListener {
            override fun onTimeFinish() {
                // The bean bound when the timer started is updated, and its button is redrawn
                // only if that bean is still bound.
                boundBean?.btnStatus2SaleAble()
                //倒计时结束，将状态刷新
                if (refBean === boundBean) {
                    bindBtnStatus(boundBean?.buttonStatus)
                }
            }

        })

    }

    private fun updatePostfixView() {
        // Clipped text gets a gradient behind the postfix view; fully visible text gets none.
        if (isTextFullyVisible(descTv)) {
            descPostTv.background = null
        } else {
            descPostTv.setBackgroundResource(R.drawable.bg_component_scenic_right_white_g)
        }
    }

    override fun bind(bean: ScenicItem?, isFirst: Boolean, isLast: Boolean, pageContext: PageContext?) {
        // Set before the null check, so a null bind clears refBean and a pending timer will not
        // redraw the button, though the other views keep their old content.
        refBean = bean
        bean?.apply {
            nameTv.text = name
            descTv.text = targetAudience
            // Posted because descTv may not have a width yet when bind runs.
            descTv.post {
                updatePostfixView()
            }
            descLayout.visibility = if (!targetAudience.isNullOrEmpty()) View.VISIBLE else View.GONE
            priceView.visibility = if (!priceLow.isNullOrEmpty()) View.VISIBLE else View.GONE
            if (!priceLow.isNullOrEmpty()) {
                if(isInPioneer){
                    // For example "99.50" shows ".50" at 0.8 of the size of "99".
                    priceView.setPriceDes(priceLow?.formatPrice().toString(),"起")
                }else{
                    priceView.setPriceDes(priceLow,"起")
                }

            }
            bindPromotionTags(tagBox, bean)
            bindServiceTags(serviceBox, bean)
            bindBtnStatus(bean.buttonStatus)

            //倒计时处理
            val saleAble = bean.snapUpInfo?.surplusMills ?: -1L
            // A monotonic clock, so the click handler can subtract the time elapsed since bind
            // from saleAble regardless of wall-clock changes.
            val bindTime = SystemClock.elapsedRealtime()
            if (saleAble > 0) {
                countDownContainer.visibility = View.VISIBLE
                startCountDownTimer(bean.snapUpInfo?.onSaleTime, saleAble)
            } else {
                countDownContainer?.visibility = View.GONE
                // The timer view from an earlier bean may still exist, so it is hidden as well.
                timerLayout?.visibility = View.GONE
            }


            if (bean.isScenicType()) {//景区类型的数据

                //曝光
                if (isLast) {
                    ScenicUT.exposeItem(itemView, isFirst, bean.id, bean.index, bean)
                } else {
                    ScenicUtil.exposeItemBuy(statusTv, 1, bean.id, bean.index, bean)
                    ScenicUtil.exposeItemBuy(serviceBox, 2, bean.id, bean.index, bean)
                }
                //按钮点击处理
                statusTv.setOnClickListener {
                    // Reads the bean's buttonStatus at tap time, so a status changed by the
                    // finished countdown is the one used; only the isStatusGoSku case acts.
                    buttonStatus?.apply {
                        if (isStatusGoSku()) {
                            if (!isLast) {
                                ScenicUtil.clickItemBuy(1, bean.id, bean.index, bean)
                            }
                            //未登录时先登录
                            if (!LoginManagerProxy.isLogin()) {
                                // Returns without navigating; the user must tap again after
                                // logging in.
                                LoginManagerProxy.doLogin(true, null)
                                return@apply
                            }
                            var upTime: Long? = null
                            var onSaleCountTime: Long? = null
                            var itemName: String? = null
                            snapUpInfo?.apply {
                                // Milliseconds become whole seconds, e.g. 90500 gives 90. The
                                // value is the remaining time at the tap. The three
                                // countdown arguments are set only when both the seconds and
                                // upTime are positive; otherwise all stay null.
                                val countTime = (saleAble - (SystemClock.elapsedRealtime() - bindTime)) / 1000
                                // Example: saleAble 120000 with 29500 ms elapsed since bind gives
                                // 90500 / 1000 = 90.
                                if (countTime > 0) {
                                    this.upTime?.let {
                                        if (it > 0) {
                                            itemName = bean.name
                                            upTime = this.upTime
                                            onSaleCountTime = countTime
                                        }
                                    }
                                }

                            }
                            //放入缓存池
                            val entry= SessionCache.CacheEntry()
                            entry.selected=false
                            entry.name=bean.name
                            SessionCache.put2(this@ScenicItemViewHolder.itemId,entry)

                            // itemName, upTime and onSaleCountTime go as null when no countdown
                            // applies.
                            SightNavigator.navigate(
                                itemView.context,
                                "TravelSight",
                                8888,
                                bean.id,
                                itemName,
                                upTime,
                                onSaleCountTime,
                                bean.atomSplit
                            )
                        }
                    }
                }
                itemView.setOnClickListener {
                    // A context that is not a FragmentActivity makes the tap do nothing, including
                    // tracking.
                    val activity = itemView.context as? FragmentActivity ?: return@setOnClickListener
                    if (isLast) {
                        ScenicUT.clickItem(isFirst, bean.id, bean.index, bean)
                    } else {
                        ScenicUtil.clickItemBuy(3, bean.id, bean.index, bean)
                    }
                    DamaiProjectNavigator.navigateToProject(
                        activity,
                        null,
                        bean.id,
                        null,
                        null
                    )
                }

            } else {//非景区类型的数据
                if (isLast) {
                    ScenicUT.exposeItem(itemView, isFirst, bean.id, bean.index, bean)
                } else {
                    //曝光
                    ScenicUtil.exposeItemBuy(itemView, 3, bean.id, bean.index, bean)
                }
                // One listener is shared by the button and the row, so both taps track and
                // navigate the same way.
                val buyClick=View.OnClickListener {
                    val activity = itemView.context as? FragmentActivity ?: return@OnClickListener
                    if (isLast) {
                        ScenicUT.clickItem(isFirst, bean.id, bean.index, bean)
                    } else {
                        ScenicUtil.clickItemBuy(2, bean.id, bean.index, bean)
                    }
                    //放入缓存
                    val entry= SessionCache.CacheEntry()
                    entry.name=bean.name
                    SessionCache.put2(this@ScenicItemViewHolder.itemId,entry)
                    ScenicDetailBuyTicketActivity.Launcher.launch(activity,bean.id,bean.venueId)
                }
                statusTv.setOnClickListener(buyClick)
                itemView.setOnClickListener(buyClick)

            }

        }
    }

    /**
     * 详情按钮css
     */
    private fun bindBtnStatus(btnStatus: BuyButtonStatus?) {
        // A null status hides the button; this is called both from bind and from the timer's
        // finish callback.
        btnStatus?.apply {
            statusTv.paint.isFakeBoldText = isInPioneer
            statusTv.text = name
            // textSize is taken in dp units.
            statusTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
            val bgColor = bgRidByStatus
            statusTv.setBackgroundResource(bgColor.bgRid)
            statusTv.setTextColor(bgColor.textColor)
            statusTv.visibility = View.VISIBLE
        } ?: run {
            statusTv.visibility = View.GONE
        }
    }


    /**
     * 绑定左侧营销标签
     */
    private fun bindPromotionTags(parent: FlexboxLayout?, bean: ScenicItem) {
        parent ?: return
        // Cleared on every bind because the holder is reused; otherwise tags from earlier beans
        // would pile up.
        parent.removeAllViews()
        bean.tagModel?.marketPromotionTags?.forEach {
            it.addMarketTagView(parent, false)
        }
    }

    

    private fun bindServiceTags(parent: FlexboxLayout?, bean: ScenicItem) {
        parent ?: return
        parent?.removeAllViews()
        bean.tagModel?.commonTags?.forEach {
            // Tags with empty names are skipped; id 10 selects the blue service style.
            if (!it.name.isNullOrEmpty()) {
                val tagView = DMCommonTagView(parent.context)
                tagView.adjustTagHeight(false)
                tagView.setTagType(
                    if (10 == it.id) DMTagType.TAG_TYPE_SERVICES_BLUE else DMTagType.TAG_TYPE_SERVICES
                )
                    .setTagName(
                        it.name
                    )
                parent.addView(tagView)
            }
        }

        // Counts every commonTag, including empty-named ones skipped above, so the prefix line can
        // show even when no tag view was added.
        val size = bean.tagModel?.commonTags?.size ?: 0
        if (bean.isScenicType()) {
            // Scenic items always end with the buy-notice view, so their box never ends up empty.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.bricks_service_tag_buy_notice, parent, false)
            view.findViewById<View>(R.id.id_scenic_prefix_line).visibility = if (size > 0) View.VISIBLE else View.GONE
            parent.addView(view)
        }
        // Only non-scenic items with no named tags leave the box hidden.
        parent.visibility = if (parent.childCount > 0) View.VISIBLE else View.GONE
    }


    /**
     * Shrinks everything from the first '.' to the end, e.g. "128.50" spans ".50"; text without a
     * dot stays plain, and any exception falls back to the unstyled string.
     */
    private fun String.formatPrice(): SpannableString {
        var spannableString: SpannableString
        try {
            spannableString = SpannableString(this)
            val end = this.indexOf('.')
            if (end != -1) {
                val span = RelativeSizeSpan(0.8f)//设置大小
                spannableString.setSpan(span, end, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } catch (e: java.lang.Exception) {
            spannableString = SpannableString(this)
        }
        return spannableString
    }

    /**
     * Compares the text's ink bounds with the view width; null or empty text counts as visible, so
     * no fade is drawn. Before layout the width is 0, so any non-empty text counts as clipped
     * until the posted recheck.
     */
    private fun isTextFullyVisible(tv: TextView?): Boolean {
        tv ?: return true
        val paint = tv.paint ?: return true
        val text = tv.text.toString()
        if (text.isEmpty()) return true

        val bounds = Rect()
        paint.getTextBounds(text, 0, text?.length ?: 0, bounds)
        return bounds.width() <= tv.width
    }
}
