/*
 * Builds and binds the ticket-grabbing tips row of a list. The creator inflates the layout and
 * reports view type 32. Its nested holder fills two text lines, a button label and a pulsing scale
 * animation from a TicketTipsBean. hasSetStrategy decides from ReservationStore and
 * PriceChangeTipsStorage whether the setup is done, and updateGrabState switches text, label,
 * animation and isAlReady together from that answer. bindView registers a callback with the outer
 * view, so later REFRESH_STATUS or SHOW_STRATEGY_TIP messages re-run updateGrabState or show a
 * tooltip whose shown flag is kept per project id in PreferenceStore.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ExecuteType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TicketTipsBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.CallBack
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.Event
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView

import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.alibaba.pictures.picturesbiz.view.tooltip.SimpleTooltip
import com.alibaba.pictures.tradecore.R
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.galvemex.android.h5container.utils.FragmentExtKt
import com.youku.arch.v3.util.DisplayUtil

import unnamed.HolderCreator
import unnamed.PriceChangeTipsStorage
import unnamed.ProductDetailTracker
import unnamed.NumberUtil
import unnamed.isPioneerOpen
import unnamed.ReservationStore
import unnamed.NavigatorProxy
import unnamed.AppEnvironment
import unnamed.LoginManagerProxy
import unnamed.PreferenceStore

/**
 * Supplies rows of view type 32 bound to TicketTipsBean.
 */
class VhCreatorTicketTips : HolderCreator<TicketTipsBean>() {
    override fun createViewHolder(outView: IOutView, parentView: ViewGroup, type: Int): BaseViewHolder<TicketTipsBean> {
        // When InstrumentAPI.support accepts index "2", the call and its arguments go to
        // surgeonFlag and the local body is skipped; every method below opens with the same guard
        // using its own index.
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this, outView, parentView, type)) as BaseViewHolder<TicketTipsBean>
        }
        // attachToRoot is false, so the parent only supplies layout params and the adapter
        // attaches the view itself.
        val inflate = LayoutInflater.from(parentView.context).inflate(R.layout.new_project_ticket_tips_layout, parentView, false)
        return TicketingTipsViewHolder(inflate, outView)
    }

    override fun getViewType(): Int {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return (surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this)) as Int?)!!
        }
        // Constant type the adapter matches rows against; VhCreatorTitleCommon returns 48.
        return 32
    }


    /**
     * Holds the tip views for one row; bindView may run again on the same holder, and the fields
     * below carry state between those calls.
     */
    class TicketingTipsViewHolder(itemView: View, outView: IOutView) : BaseViewHolder<TicketTipsBean>(itemView, outView) {

        private val mTv1 = itemView.findViewById<TextView>(R.id.goto_setinfo_tv1)
        private val mTv2 = itemView.findViewById<TextView>(R.id.goto_setinfo_tv2)
        private val mBtnView = itemView.findViewById<LinearLayout>(R.id.goto_setinfo_btn)
        private val mBtn = itemView.findViewById<PuHuiTiTextView>(R.id.goto_setinfo_btn_text)
        private val mTitle = itemView.findViewById<ImageView>(R.id.goto_setinfo_imgtitle)

        /**
         * Copied from the bean at each bind and read later by updateGrabState and showStrategyTip,
         * including from the async callback.
         */
        private var enableCalenderRemind = false
        private var isRealName = false
        /**
         * Set true by updateGrabState when no strategy is saved and false otherwise; checkLimit's
         * branch also resets it, and it picks the tracking argument in bindView.
         */
        private var isAlReady = false
        /**
         * A missing keyParam or projectId becomes the string "null" here, not a Kotlin null.
         */
        private val productId: String = outView.keyParam?.projectId.toString()
        /**
         * Replaced by each new start in breathAnimStart, so breathAnimEnd only cancels the most
         * recent set.
         */
        private var breathAnim = AnimatorSet()

        private fun getBindViewId(): Int {
            if (InstrumentAPI.support(surgeonFlag, "2")) {
                return (surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this)) as Int?)!!
            }
            return R.id.project_header_grab_tip
        }

        override fun bindView(bean: TicketTipsBean, position: Int) {
            if (InstrumentAPI.support(surgeonFlag, "1")) {
                surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, bean, position))
                return
            }
            // Copied before updateGrabState runs, because that method reads both fields.
            this.enableCalenderRemind = bean.enableCalenderRemind
            this.isRealName = bean.isRealName
            setTitleImage(R.drawable.project_mid_grab_title_url)
            updateGrabState()
            // Runs after updateGrabState, so when checkLimit returns true its message, label and
            // isAlReady = false override the state that was just set.
            val limitNum = ReservationStore.checkLimit(bean.purchaseLimitation, false, productId, itemView.context)
            if (limitNum) {
                mTv1.visibility = View.VISIBLE
                updateBtnState("去设置")
                breathAnimStart()
                // The HTML font tag colours only the quoted '去设置' inside the message.
                mTv2.text = Html.fromHtml("限购数量变更,已设置观演人失效,点击\"<font color='#ff2869'>去设置</font>\"重新设置")
                mTv2.visibility = View.VISIBLE
                isAlReady = false
            }
            // Re-registered on every bind so the click uses the bean currently bound, not an
            // earlier one.
            mBtn.setOnClickListener {
                onGotoSetClick(this, bean, it)
            }
            // When isPioneerOpen is false the button gets disablePuHui and a fake-bold paint
            // instead.
            if (!AppEnvironment.isPioneerOpen()) {
                mBtn?.disablePuHui()
                mBtn?.paint?.isFakeBoldText = true
            }

            // Only the two string constants are acted on, compared by equality; any other value
            // passed back is ignored.
            outView.execute(ExecuteType.TYPE_GET_COUNTDOWN_SHOW_STATUS, Event(0), object : CallBack {
                override fun callback(back: Any) {
                    if (InstrumentAPI.support(surgeonFlag, "1")) {
                        surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, back))
                        return
                    }
                    if (back == REFRESH_STATUS) {
                        updateGrabState()
                    } else if (back == SHOW_STRATEGY_TIP) {
                        showStrategyTip()
                    }
                }
            })

            // For example, with no strategy saved isAlReady is true, so a countDownStatus of 2
            // sends "2"; otherwise the literal "1" is sent.
            ProductDetailTracker.instance.trackStrategyWaistClick(itemView, productId, if (isAlReady) "" + outView.countDownStatus else "1")
        }

        /**
         * Sets the unset or set variant of text, label and animation from hasSetStrategy; bindView
         * and the REFRESH_STATUS callback both call it.
         */
        private fun updateGrabState() {
            if (InstrumentAPI.support(surgeonFlag, "11")) {
                surgeonFlag!!.`surgeon$dispatch`("11", arrayOf(this))
                return
            }
            if (!hasSetStrategy(outView.keyParam.projectId, enableCalenderRemind)) {
                // Default prompt; it is replaced only for real-name projects whose saved count for
                // this productId is 0.
                var tvText = "设置本次抢票信息，抢票快人一步！"
                if (isRealName) {
                    if (ReservationStore.getSavedCount(productId, itemView.context) == 0) {
                        tvText = "预选本次实名抢票观演人，抢票快人一步！"
                    }
                }
                setTvText(tvText, mTv2)
                updateBtnState("去设置")
                breathAnimStart()
                isAlReady = true
            } else {
                setTvText("已设置本次抢票信息，抢票快人一步！", mTv2)
                updateBtnState("已设置")
                breathAnimEnd()
                isAlReady = false
            }
        }

        private fun setTitleImage(resId: Int) {
            if (InstrumentAPI.support(surgeonFlag, "3")) {
                surgeonFlag!!.`surgeon$dispatch`("3", arrayOf(this, resId))
                return
            }
            // findViewById may return null when the layout lacks the id, so the view is checked
            // before use.
            if (mTitle != null)
                mTitle.setImageResource(resId)
        }

        private fun updateBtnState(text: String?) {
            if (InstrumentAPI.support(surgeonFlag, "4")) {
                surgeonFlag!!.`surgeon$dispatch`("4", arrayOf(this, text))
                return
            }
            if (mBtn != null)
                mBtn.text = text
        }


        private fun breathAnimStart() {
            if (InstrumentAPI.support(surgeonFlag, "6")) {
                surgeonFlag!!.`surgeon$dispatch`("6", arrayOf(this))
                return
            }
            // Prevents stacking a second pulse on mBtnView while one is already playing.
            if (breathAnim.isStarted || breathAnim.isRunning) {
                return
            }
            // Each axis goes 1 to 0.9 and back; with REVERSE, INFINITE and 800 ms per leg, one
            // full pulse takes 1600 ms until cancelled.
            val aScaleX: ObjectAnimator = ObjectAnimator.ofFloat(mBtnView, "scaleX", 1f, 0.9f)
            val aScaleY: ObjectAnimator = ObjectAnimator.ofFloat(mBtnView, "scaleY", 1f, 0.9f)
            aScaleY.repeatMode = ValueAnimator.REVERSE
            aScaleX.repeatMode = ValueAnimator.REVERSE
            aScaleY.repeatCount = ValueAnimator.INFINITE
            aScaleX.repeatCount = ValueAnimator.INFINITE
            breathAnim = AnimatorSet()
            breathAnim.playTogether(aScaleX, aScaleY)
            breathAnim.interpolator = LinearInterpolator()
            breathAnim.duration = 800L
            breathAnim.start()
        }

        private fun breathAnimEnd() {
            if (InstrumentAPI.support(surgeonFlag, "7")) {
                surgeonFlag!!.`surgeon$dispatch`("7", arrayOf(this))
                return
            }
            breathAnim.cancel()
        }

        private fun setTvText(tvText: String?, textView: TextView?) {
            if (InstrumentAPI.support(surgeonFlag, "5")) {
                surgeonFlag!!.`surgeon$dispatch`("5", arrayOf(this, tvText, textView))
                return
            }
            // Null or empty text hides the view instead of showing a blank line.
            if (TextUtils.isEmpty(tvText)) {
                textView?.visibility = View.GONE
            } else {
                textView?.visibility = View.VISIBLE
                textView?.text = tvText
            }
        }

        private fun showStrategyTip() {
            if (InstrumentAPI.support(surgeonFlag, "9")) {
                surgeonFlag!!.`surgeon$dispatch`("9", arrayOf(this))
                return
            }
            // Shows only when the fragment is valid, the row is visible, the tip has not been
            // shown for this project and no strategy is saved.
            if (FragmentExtKt.isValid(outView.fragment) && itemView.visibility == View.VISIBLE
                    && !hasShownStrategyTip() && !hasSetStrategy(outView.keyParam.projectId, enableCalenderRemind)) {
                if (isLoginAndSubscribeSKU()) {
                    // The flag is written before the tooltip appears, so hasShownStrategyTip
                    // blocks it on every later SHOW_STRATEGY_TIP for the same project id.
                    PreferenceStore.prefs.putBoolean(SP_KEY_STRATEGY_TIP_PREFIX + outView.keyParam.projectId, true)
                    viewShowStrategyTip()
                }
            }
        }

        private fun viewShowStrategyTip() {
            if (InstrumentAPI.support(surgeonFlag, "8")) {
                surgeonFlag!!.`surgeon$dispatch`("8", arrayOf(this))
                return
            }
            // Anchors the tooltip above the button; the 21 dp icon margin is converted to pixels
            // for the current density.
            mBtn?.let {
                SimpleTooltip.Builder(itemView.context)
                    .anchorView(it)
                    .text("记得完成抢票攻略哦")
                    .gravity(Gravity.TOP)
                    .textSize(12f)
                    .iconMaginBottom(DisplayUtil.dip2px(itemView.context, 21f))
                    .build()
                    .show()
            }
        }

        private fun hasShownStrategyTip(): Boolean {
            if (InstrumentAPI.support(surgeonFlag, "10")) {
                return surgeonFlag!!.`surgeon$dispatch`("10", arrayOf(this)) as Boolean
            }
            // For project id 123 the key read is "has_shown_strategy_tip_123"; absent keys read as
            // false.
            return PreferenceStore.prefs.getBoolean(SP_KEY_STRATEGY_TIP_PREFIX + outView.keyParam.projectId, false)
        }

        /**
         * A null id counts as not set.
         */
        private fun hasSetStrategy(projectId: Long?, enableCalenderRemind: Boolean): Boolean {
            if (InstrumentAPI.support(surgeonFlag, "13")) {
                return surgeonFlag!!.`surgeon$dispatch`("13", arrayOf(this, projectId, enableCalenderRemind)) as Boolean
            }
            if (projectId == null) {
                return false
            }
            // A strategy counts as set only when the state is saved and a PriceChangeTipsStorage
            // entry exists, plus a calendar reservation when reminders are enabled. For example:
            // saved, entry present, reminders on and calendar not reserved gives false.
            return (ReservationStore.isStateSaved(projectId.toString(), itemView.context)
                    && PriceChangeTipsStorage.find(projectId) != null)
                    && (!enableCalenderRemind || ReservationStore.isCalendarReserved(projectId.toString(), itemView.context))
        }

        private fun isLoginAndSubscribeSKU(): Boolean {
            if (InstrumentAPI.support(surgeonFlag, "12")) {
                return surgeonFlag!!.`surgeon$dispatch`("12", arrayOf(this)) as Boolean
            }
            // Not logged in, no stored entry for the parsed id, or any exception thrown while
            // checking all give false.
            return try {
                val login = LoginManagerProxy.instance.isLogin()
                if (!login) {
                    false
                } else (PriceChangeTipsStorage.find(NumberUtil.parseLongSafe(productId, -1L)) != null)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        companion object {
            /**
             * One static flag shared by every holder instance, kept apart from the outer creator's
             * flag; it starts null.
             */
            @Transient
            private var surgeonFlag: ISurgeon? = null

            const val SP_KEY_STRATEGY_TIP_PREFIX = "has_shown_strategy_tip_"
            const val REFRESH_STATUS = "refresh_status"
            const val SHOW_STRATEGY_TIP = "show_strategy_tip"

            /**
             * Tracking always fires first; the limit check and navigation happen only when
             * purchaseGuideUrl is non-empty.
             */
            private fun onGotoSetClick(holder: TicketingTipsViewHolder, bean: TicketTipsBean, view: View?) {
                if (InstrumentAPI.support(surgeonFlag, "14")) {
                    surgeonFlag!!.`surgeon$dispatch`("14", arrayOf(holder, bean, view))
                    return
                }
                ProductDetailTracker.instance.trackGotoSetClick(holder.productId, "" + holder.outView.countDownStatus)
                if (bean.purchaseGuideUrl.isNullOrEmpty()) return
                // Called with true here, whereas bindView passes false for the same check.
                ReservationStore.checkLimit(bean.purchaseLimitation, true, holder.outView.keyParam?.projectId.toString(), holder.itemView.context)
                NavigatorProxy.handleUrl(holder.itemView.context, bean.purchaseGuideUrl)
            }
        }
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
