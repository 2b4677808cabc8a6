/*
 * Drives the splice-order bottom bar of a SKU panel. The left action starts a group order and the
 * right action switches to buying directly. Construction looks up the views, styles the buttons by
 * isPioneerOpen() and hides the bar. bindPrice then stores the PriceBean, shows the bar, styles
 * and labels the left action, shows or hides the tip strip, installs this object as click listener
 * and records exposure events. onClick reads the stored PriceBean, so clicks do nothing until
 * bindPrice has run. Each public method may instead be forwarded to surgeonFlag through
 * InstrumentAPI.support.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.widget.TextView
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.PriceBean
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.SpliceBottomAction
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.SpliceBottomBarStyle
import com.alibaba.pictures.bricks.util.isFastClick
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.alibaba.pictures.picturesbiz.R
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class SpliceBottomBarController(
    private val root: View,
    private val listener: SpliceBottomAction
) : View.OnClickListener {

    /**
     * The views are looked up once from root, and init dereferences several of them right away, so
     * root must contain these ids.
     */
    private val bottomLayout = root.findViewById<View>(R.id.id_sku_splice_bottom_layout)
    private val tipLayout = root.findViewById<View>(R.id.id_sku_splice_bottom_tip_layout)
    private val tipText = root.findViewById<TextView>(R.id.id_sku_splice_bottom_tip_tv)
    private val tipColorChip = root.findViewById<View>(R.id.id_sku_splice_bottom_tip_color_chip)

    private val leftActionLayout = root.findViewById<View>(R.id.id_sku_splice_bottom_left_action_layout)
    private val leftActionText = root.findViewById<PuHuiTiTextView>(R.id.id_sku_splice_bottom_left_action_tv)
    private val leftTipText = root.findViewById<TextView>(R.id.id_sku_splice_bottom_left_tip_tv)

    private val rightActionLayout = root.findViewById<View>(R.id.id_sku_splice_bottom_right_action_layout)
    private val rightActionText = root.findViewById<PuHuiTiTextView>(R.id.id_sku_splice_bottom_right_action_tv)

    private val rightTipText = root.findViewById<TextView>(R.id.id_sku_splice_bottom_right_tip_tv)
    private var priceBean: PriceBean? = null
    /**
     * Read once at construction; used by init and by the left-button styling in bindPrice.
     */
    private val isPuHuiEnabled = isPioneerOpen()
    init {
        if (isPuHuiEnabled) {
            leftActionText.enablePuHui()
            rightActionText.enablePuHui()
            rightActionLayout.setBackgroundResource(R.drawable.pioneer_btn_default_r2)
        } else {
            leftActionText.disablePuHui()
            rightActionText.disablePuHui()
            rightActionLayout.setBackgroundResource(R.drawable.bg_submit_button_waiting_right)
        }
        // The bar starts hidden, so the first bindPrice sees a non-visible bar and records
        // exposure.
        bottomLayout.setVisibility(View.GONE)
    }

    fun setRightTipText(tip: String?) {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "5")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "5",
                arrayOf(this, tip)
            )
        } else {
            if (tip.isNullOrEmpty()) {
                rightTipText.setVisibility(View.GONE)
            } else {
                rightTipText.setText(tip)
                rightTipText.setVisibility(View.VISIBLE)
            }
        }
    }

    fun bindPrice(m: PriceBean) {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "2",
                arrayOf(this, m)
            )
        } else {
            // Both previous values are captured before being overwritten, because the exposure
            // check at the end compares against them.
            val lastVisibility = bottomLayout.getVisibility()
            val lastPriceBean = priceBean
            this.priceBean = m
            bottomLayout.setVisibility(View.VISIBLE)
            // Only a non-null spliceOrderInfo with canInitiate gets the active styling; the same
            // condition gates the left click in onClick.
            if (m.spliceOrderInfo != null && m.spliceOrderInfo.canInitiate) {
                val backgroundResId: Int
                val downAmountColor: Int
                if (isPuHuiEnabled) {
                    backgroundResId = R.drawable.bg_submit_button_splice_pioneer
                    downAmountColor = ColorResolver.resolve(R.color.color_FF7600)
                } else {
                    backgroundResId = R.drawable.bg_submit_button_splice
                    downAmountColor = ColorResolver.resolve(R.color.color_FF3299)
                }
                leftActionLayout.setBackgroundResource(backgroundResId)
                leftActionText.setTextColor(downAmountColor)
                leftTipText.setTextColor(downAmountColor)
            } else {
                // 发起成团
                if (isPuHuiEnabled) {
                    leftActionLayout.setBackgroundResource(R.drawable.bg_submit_bottom_splice_disable_pioneer)
                } else {
                    leftActionLayout.setBackgroundResource(R.drawable.bg_submit_bottom_splice_disable)
                }
                // -0x1 is 0xFFFFFFFF as an ARGB int, so both texts turn opaque white on the
                // disabled background.
                leftActionText.setTextColor(-0x1)
                leftTipText.setTextColor(-0x1)
            }

            // 黄条提示
            val tipString = m.spliceOrderInfo?.buttonTip ?: ""
            // This inner check lets the tip section alone be forwarded under key "3". The button
            // text, listeners and exposure tracking after it run in both cases.
            val surgeonFlag = surgeonFlag
            if (InstrumentAPI.support(surgeonFlag, "3")) {
                surgeonFlag!!.`surgeon$dispatch`(
                    "3",
                    arrayOf(this, tipString)
                )
            } else {
                // A null spliceOrderInfo or buttonTip becomes "" above and hides the tip strip.
                if (tipString.isEmpty()) {
                    tipLayout.setVisibility(View.GONE)
                } else {
                    tipLayout.setVisibility(View.VISIBLE) //设置为可见
                    tipText.setText(tipString)
                    if(isPioneerOpen()){
                        tipText.setTextColor(Color.parseColor("#030E24"))
                        tipText.setBackgroundResource(R.drawable.bg_shape_rect_radius_10_solid_fff36f_pioneer)
                        tipColorChip.setBackgroundResource(R.drawable.bg_shape_rect_top_radius_10_solid_fff36f_pioneer)
                    }else{
                        tipText.setTextColor(Color.parseColor("#FF5000"))
                        tipText.setBackgroundResource(R.drawable.bg_shape_rect_radius_10_solid_fff2de)
                        tipColorChip.setBackgroundResource(R.drawable.bg_shape_rect_top_radius_10_solid_fff2de)
                    }
                }
            }
            // 按钮文字
            val btnString = m.spliceOrderInfo?.buttonText ?: ""
            leftTipText.setText(btnString)
            // 点击监听
            leftActionLayout.setOnClickListener(this)
            rightActionLayout.setOnClickListener(this)

            // Exposure is recorded when the bar was not visible before this call or the SKU
            // changed. The first bind after construction or after hideBottomBar tracks; rebinding
            // the same skuId while visible does not; a different skuId does.
            if (lastVisibility != View.VISIBLE || (lastPriceBean != null && lastPriceBean.skuId != m.skuId)) {
                val projectId = "" + m.itemId
                // 立即购买按钮曝光
                SpliceTracker.trackDirectBuyView(rightActionLayout, projectId, m)
                // 发起成团曝光
                SpliceTracker.trackCreateOrderView(leftActionLayout, projectId, m)
            }
        }
    }

    fun hideBottomBar() {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "4")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "4",
                arrayOf(this)
            )
        } else {
            // priceBean is kept, and the next bindPrice sees the bar hidden and tracks exposure
            // again.
            bottomLayout.setVisibility(View.GONE)
        }
    }

    override fun onClick(v: View) {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "6")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "6",
                arrayOf(this, v)
            )
        } else {
            // A click for which isFastClick(150L) is true is dropped before any state is read.
            if (v.isFastClick(150L)) {
                return
            }
            val m = priceBean
            // Both buttons do nothing while no PriceBean is bound or enableSpliceOrder is false,
            // and that includes the right one.
            if (m == null || !m.enableSpliceOrder) {
                return
            }
            val id = v.getId()
            val projectId = "" + m.itemId
            // The left button starts a splice order only when canInitiate holds, matching the
            // active styling from bindPrice; otherwise the click is ignored. The right button
            // always tracks and asks the listener to switch to the BUY_NOW style.
            if (id == R.id.id_sku_splice_bottom_left_action_layout) {
                // 发起成团
                if (m.spliceOrderInfo != null && m.spliceOrderInfo.canInitiate) {
                    SpliceTracker.trackCreateOrder(projectId, m)
                    listener.onStartSpliceClick(m)
                }
            } else if (id == R.id.id_sku_splice_bottom_right_action_layout) {
                // 切换到 立即购买
                SpliceTracker.trackDirectBuyBottom(projectId, m)
                listener.onSpliceSwitchBottomBarStyleClick(SpliceBottomBarStyle.BUY_NOW, m)
            }
        }
    }

    companion object {
        /**
         * Dispatch hook checked at the start of every method; each method reads it into a local
         * before testing it.
         */
        private var surgeonFlag: ISurgeon? = null
    }
}
