/*
 * Renders the bottom confirm-and-pay bar of an ordering screen. The init block inflates one layout
 * into this LinearLayout, caches its child views and applies theme colors and the price font.
 * renderData reads an OrderingPaymentState and fills the price block, the tip zone, the reduce tag
 * and the right button, then shows either a charge-card row or a coupon-package row below them.
 * The add*Click methods connect host listeners and callback interfaces. needShow and isOpen are
 * written by renderChargeCard and read by setClickable, hasChargeCard and the switch listener, so
 * they only reflect the most recent render.
 */
package com.taobao.movie.android.app.order.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import com.taobao.movie.android.integration.order.model.ChargeCardItemVO
import com.taobao.movie.android.integration.order.model.CouponPackageTipsVO
import com.taobao.movie.android.integration.order.model.OrderingPaymentState
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO
import com.taobao.movie.android.trade.R
import com.alibaba.pictures.kit.ui.shape.BorderShapeBuilder
import unnamed.ColorTheme
import unnamed.CodeTextFormatter
import unnamed.DensityUtil4
import unnamed.DisplayHelper
import unnamed.EventTracker
import unnamed.OrderViewHelper
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.TextBuilder
import unnamed.TouchAreaHelper
import unnamed.UiUtils
import unnamed.UtTracker

public final class OrderingNewBottomView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
  private var mContext: Context? = null

  /**
   * True only while the last renderChargeCard call received a non-null card; renderData clears it
   * when the state has no card, and setClickable and hasChargeCard read it.
   */
  private var needShow = false

  private var payZone: View? = null

  private var tipZone: View? = null

  private var rightContainerView: View? = null

  private var leftContainerView: View? = null

  private var titleTV: TextView? = null

  private var subTitle: TextView? = null

  private var leftPricePrefix: TextView? = null

  private var priceTV: TextView? = null

  private var priceTip: TextView? = null

  private var upTitle: TextView? = null

  private var tvReduceTag: TextView? = null

  private var leftTitleDetail: TextView? = null

  private var leftSubTV: TextView? = null

  private var leftArrowTV: IconFontTextView? = null

  private var rightBtnTV: TextView? = null

  private var rightBtnSubTV: TextView? = null

  private var chargeCard: View? = null

  private var chargeCardBalance: TextView? = null

  private var chargePrice: TextView? = null

  private var chargecardSwitch: IconFontTextView? = null

  /**
   * Whether the charge card was in use at the last render, where useFlag 1 gives true. A switch
   * click does not flip it; only a later renderChargeCard call changes it.
   */
  private var isOpen = false

  private var couponPackageBottomItem: View? = null

  private var ivIconCouponPackage: MoImageView? = null

  private var ivLottieCouponPackage: SafeLottieAnimationView? = null

  private var llCouponPackage: LinearLayout? = null

  private var tvTitleCouponPackage: TextView? = null

  private var tvPriceCouponPackage: TextView? = null

  /**
   * The coupon VO last shown, handed back to the host on a row click. Hiding the row does not
   * clear it.
   */
  private var couponPackageTipsVO: CouponPackageTipsVO? = null

  private var iconfCouponPackage: IconFontTextView? = null

  /**
   * Loaded once in init and applied only to the main price text.
   */
  private var priceTypeface: Typeface? = null

  init {
    // Passing this as the root attaches the inflated children to this view, so this must run
    // before every findViewById below.
    LayoutInflater.from(context).inflate(R.layout.order_ordering_frag_payment_tool_bottom_panel_905, this)
    titleTV = findViewById<TextView>(R.id.order_bottom_panel_left_title)
    subTitle = findViewById<TextView>(R.id.order_bottom_panel_left_subtitle)
    leftPricePrefix = findViewById<TextView>(R.id.order_bottom_panel_left_price_yuan)
    priceTV = findViewById<TextView>(R.id.order_bottom_panel_left_price)
    priceTip = findViewById<TextView>(R.id.order_bottom_panel_price_tip)
    upTitle = findViewById<TextView>(R.id.order_bottom_panel_up_title)
    tvReduceTag = findViewById<TextView>(R.id.tv_reduce_tag)
    leftTitleDetail = findViewById<TextView>(R.id.order_bottom_panel_left_title_detail)
    leftArrowTV = findViewById<IconFontTextView>(R.id.order_bottom_panel_left_arrow)
    rightBtnTV = findViewById<TextView>(R.id.order_bottom_panel_btn_title)
    rightBtnSubTV = findViewById<TextView>(R.id.order_bottom_panel_btn_sub)
    leftContainerView = findViewById(R.id.order_bottom_panel_left)
    rightContainerView = findViewById(R.id.order_bottom_panel_right)
    payZone = findViewById(R.id.pay_zone)
    // Swallows clicks on the pay zone.
    payZone?.setOnClickListener(View.OnClickListener {
    })
    tipZone = findViewById(R.id.tip_zone)
    chargeCard = findViewById(R.id.chargecard_item)
    chargeCardBalance = findViewById<TextView>(R.id.name_and_balance)
    chargePrice = findViewById<TextView>(R.id.charge_price)
    chargecardSwitch = findViewById<IconFontTextView>(R.id.chargecard_open_switch)
    couponPackageBottomItem = findViewById(R.id.coupon_package_bottom_item)
    ivIconCouponPackage = findViewById<MoImageView>(R.id.iv_icon_coupon_package)
    ivLottieCouponPackage = findViewById<SafeLottieAnimationView>(R.id.iv_lottie_coupon_package)
    llCouponPackage = findViewById<LinearLayout>(R.id.ll_bottom_coupon_package)
    tvTitleCouponPackage = findViewById<TextView>(R.id.tv_title_coupon_package)
    tvPriceCouponPackage = findViewById<TextView>(R.id.tv_price_coupon_package)
    iconfCouponPackage = findViewById<IconFontTextView>(R.id.iconf_coupon_package)
    // themedRes picks one of two drawables according to the current ColorTheme; the same pattern
    // is used for the right container below.
    chargeCard?.setBackgroundResource(
      ColorTheme.themedRes(
        R.drawable.bg_order_payment_chargecard,
        R.drawable.bg_order_payment_chargecard_dm
      )
    )
    chargePrice?.setTextColor(ColorTheme.primaryColor())
    llCouponPackage?.setBackgroundColor(ColorTheme.themedColor(R.color.color_ffeaee))
    tvPriceCouponPackage?.setTextColor(ColorTheme.primaryColor())
    priceTV?.setTextColor(ColorTheme.primaryColor())
    titleTV?.setTextColor(ColorTheme.primaryColor())
    tvReduceTag?.setTextColor(ColorTheme.primaryColor())
    leftPricePrefix?.setTextColor(ColorTheme.primaryColor())
    leftTitleDetail?.setTextColor(ColorTheme.primaryColor())
    leftArrowTV?.setTextColor(ColorTheme.primaryColor())
    rightContainerView?.setBackgroundResource(
      ColorTheme.themedRes(
        R.drawable.select_seat_bottom_bg,
        R.drawable.select_seat_bottom_bg_dm
      )
    )
    // ResourcesCompat.getFont is nullable, so the typeface is applied only when the font actually
    // loaded.
    if (priceTypeface == null) {
      priceTypeface = ResourcesCompat.getFont(getContext(), R.font.rubik_medium)
    }
    priceTypeface?.also {
      priceTV?.setTypeface(it)
    }
  }

  /**
   * Replaces any earlier listener on the left container; passing null removes it.
   */
  public fun addShowDetailClick(l: View.OnClickListener?) {
    leftContainerView?.setOnClickListener(l)
  }

  /**
   * The confirm listener sits on the whole right container, so onTimeOut disabling that container
   * also stops confirm clicks.
   */
  public fun addConfirmOrderClick(l: View.OnClickListener?) {
    rightContainerView?.setOnClickListener(l)
  }

  /**
   * Does nothing when the state, its paymentSolutionCacVO or its confirmBarInfo is null, and the
   * views keep their earlier content. Otherwise it fills the price, tip, reduce tag, title, button
   * and arrow in that order, then the bottom row.
   */
  public fun renderData(state: OrderingPaymentState?) {
    if (state?.paymentSolutionCacVO != null) {
      val paymentSolutionCacVO = state.paymentSolutionCacVO
      val confirmBarItem = paymentSolutionCacVO.confirmBarInfo
      if (confirmBarItem != null) {
        val bestPaymentItem = paymentSolutionCacVO.bestPaymentItem
        renderPriceBlock(confirmBarItem.confirmAmout, confirmBarItem.payTypeDesc)
        if (!TextUtils.isEmpty(confirmBarItem.commonConfirmDesc)) {
          priceTip?.setVisibility(android.view.View.VISIBLE)
          priceTip?.setText(confirmBarItem.commonConfirmDesc)
        } else {
          priceTip?.setVisibility(android.view.View.GONE)
        }
        // The tag badge gets a 3dp rounded background and is shown only when a best payment item
        // exists with a non-empty reduceTag; in every other case it is GONE.
        if (bestPaymentItem != null && !TextUtils.isEmpty(bestPaymentItem.reduceTag)) {
          if (!TextUtils.isEmpty(bestPaymentItem.reduceTag)) {
            ShapeBuilder.create().cornerRadius(DensityUtil4.dpToPx(3.0f.toFloat())).solidColor(
              ResourceUtils.getColor(R.color.common_ordering_text_bg)
            ).applyTo(tvReduceTag)
            tvReduceTag?.setText(bestPaymentItem.reduceTag)
            tvReduceTag?.setVisibility(View.VISIBLE)
          }
        } else {
          tvReduceTag?.setVisibility(View.GONE)
        }
        // A non-empty totalReduceText fills the title and always shows the tip zone, leaving
        // subTitle untouched. Otherwise the title falls back to preOrderOriAmount or empty text,
        // and confirmAmoutDesc is wrapped in brackets, so "fee" becomes "(fee)".
        if (bestPaymentItem != null && !TextUtils.isEmpty(bestPaymentItem.totalReduceText)) {
          titleTV?.setText(bestPaymentItem.totalReduceText)
          tipZone?.setVisibility(android.view.View.VISIBLE)
        } else {
          if (!TextUtils.isEmpty(state.paymentSolutionCacVO.preOrderOriAmount)) {
            titleTV?.setText(state.paymentSolutionCacVO.preOrderOriAmount)
          } else {
            titleTV?.setText("")
          }
          if (!TextUtils.isEmpty(confirmBarItem.confirmAmoutDesc)) {
            subTitle?.setVisibility(android.view.View.VISIBLE)
            val sb = TextBuilder.start("(").append(confirmBarItem.confirmAmoutDesc).append(")")
            subTitle?.setText(sb.toString())
          } else {
            subTitle?.setVisibility(android.view.View.GONE)
          }
          // In the fallback branch the tip zone is hidden only when both the original amount and
          // the amount description are empty.
          if (TextUtils.isEmpty(state.paymentSolutionCacVO.preOrderOriAmount) && TextUtils.isEmpty(
              confirmBarItem.confirmAmoutDesc
            )
          ) {
            tipZone?.setVisibility(android.view.View.GONE)
          } else {
            tipZone?.setVisibility(android.view.View.VISIBLE)
          }
        }
        renderRightBtn(confirmBarItem.confirmButtonDesc, confirmBarItem.confirmButtonSubDesc)
        // Every render resets the arrow to the up glyph.
        changePriceArrow(false)
        // Each row is hidden here when its data is absent. Below, the charge card takes
        // precedence: when both are present, only the card is rendered and the coupon row keeps
        // whatever visibility it already had.
        if (state.paymentSolutionCacVO.chargeCardItem == null) {
          needShow = false
          chargeCard?.setVisibility(android.view.View.GONE)
        }
        if (state.paymentSolutionCacVO.couponPackageTipsVO == null) {
          couponPackageBottomItem?.setVisibility(android.view.View.GONE)
        }
        if (state.paymentSolutionCacVO.chargeCardItem != null) {
          renderChargeCard(state.paymentSolutionCacVO.chargeCardItem)
        } else if (state.paymentSolutionCacVO.couponPackageTipsVO != null) {
          renderCouponPackageItem(state.paymentSolutionCacVO)
        }
      }
    }
  }

  /**
   * Logs an exposure event on every call with a non-null VO, caches the VO for the click callback,
   * shows the row and gives it a background with 9dp top corners, square bottom corners and a
   * 0.5dp gradient border. A null argument or a null VO falls through to hide the row.
   */
  private fun renderCouponPackageItem(paymentSolutionCacVOP: PaymentSolutionCacVO?) {
    if (paymentSolutionCacVOP != null) {
      val vo = paymentSolutionCacVOP.couponPackageTipsVO
      if (vo != null) {
        UtTracker.tracker.newEvent().eventName("CinemaCouponExpose")
          .spmId("cinemacoupon.dbutton").commit()
        couponPackageTipsVO = vo
        couponPackageBottomItem?.setVisibility(View.VISIBLE)
        iconfCouponPackage?.also {
          // Enlarges the icon's tap area by 8, 2.5, 11 and 2.5 dp so the small glyph is easier to
          // hit.
          TouchAreaHelper.postTouchAreaExpansion(
            it,
            DisplayHelper.dpToPxInt(8.0f),
            DisplayHelper.dpToPxInt(2.5f),
            DisplayHelper.dpToPxInt(11.0f),
            DisplayHelper.dpToPxInt(2.5f)
          )
        }
        BorderShapeBuilder.create().cornerRadii(
          DisplayHelper.dpToPx(9.0f),
          DisplayHelper.dpToPx(9.0f), 0.0f, 0.0f
        ).gradient(
          DisplayHelper.dpToPxInt(0.5f), GradientDrawable.Orientation.TOP_BOTTOM,
          ResourceUtils.parseColor("#ffd9e0"), ResourceUtils.parseColor("#ffeaee")
        ).color(ResourceUtils.parseColor("#ffeaee")).apply(couponPackageBottomItem)
        // iconType "lottie" plays an animation from the URL, and any other type loads a static
        // image; exactly one of the two views is visible. With no URL both become INVISIBLE, which
        // keeps their space in the row.
        if (vo.iconUrl != null) {
          if (vo.iconType == "lottie") {
            ivLottieCouponPackage?.setVisibility(View.VISIBLE)
            ivLottieCouponPackage?.setAnimationFromUrl(vo.iconUrl)
            ivIconCouponPackage?.setVisibility(View.GONE)
          } else {
            ivIconCouponPackage?.setVisibility(View.VISIBLE)
            ivIconCouponPackage?.setUrl(vo.iconUrl)
            ivLottieCouponPackage?.setVisibility(View.GONE)
          }
        } else {
          ivLottieCouponPackage?.setVisibility(View.INVISIBLE)
          ivIconCouponPackage?.setVisibility(View.INVISIBLE)
        }
        tvTitleCouponPackage?.setText(vo.tips)
        tvPriceCouponPackage?.setText(vo.priceAfterSelectCoupon)
        // Returning here skips the final hide, which is reached only when there is no VO.
        return
      }
    }
    couponPackageBottomItem?.setVisibility(android.view.View.GONE)
  }

  /**
   * price is an Int formatted by OrderViewHelper.buildLargePriceText. A null price makes the text
   * INVISIBLE rather than GONE, so the layout keeps its width. upTitle is always visible, and an
   * empty description falls back to the fixed "合计:" label.
   */
  public fun renderPriceBlock(price: Int?, priceDes: String?) {
    if (price != null) {
      priceTV?.setText(OrderViewHelper.buildLargePriceText(price))
      priceTV?.setVisibility(android.view.View.VISIBLE)
    } else {
      priceTV?.setText("")
      priceTV?.setVisibility(android.view.View.INVISIBLE)
    }
    if (!TextUtils.isEmpty(priceDes)) {
      upTitle?.setVisibility(android.view.View.VISIBLE)
      upTitle?.setText(priceDes)
    } else {
      upTitle?.setVisibility(android.view.View.VISIBLE)
      upTitle?.setText("合计:")
    }
  }

  /**
   * An empty title falls back to the fixed "立即付款" label; an empty sub text is cleared and made
   * GONE so the title stands alone.
   */
  public fun renderRightBtn(rightBtnTitle: String?, rightBtnDes: String?) {
    if (!TextUtils.isEmpty(rightBtnTitle)) {
      rightBtnTV?.setText(rightBtnTitle)
    } else {
      rightBtnTV?.setText("立即付款")
    }
    if (!TextUtils.isEmpty(rightBtnDes)) {
      rightBtnSubTV?.setText(rightBtnDes)
      rightBtnSubTV?.setVisibility(android.view.View.VISIBLE)
    } else {
      rightBtnSubTV?.setText("")
      rightBtnSubTV?.setVisibility(android.view.View.GONE)
    }
  }

  /**
   * Sets the same title and tip zone that renderData writes, so whichever call runs last wins;
   * subTitle is not touched here.
   */
  public fun renderTotalReduceDes(totalDiscountDes: String?) {
    if (!TextUtils.isEmpty(totalDiscountDes)) {
      tipZone?.setVisibility(android.view.View.VISIBLE)
      titleTV?.setText(totalDiscountDes)
    } else {
      tipZone?.setVisibility(android.view.View.GONE)
      titleTV?.setText("")
    }
  }

  /**
   * Only the icon-font glyph string changes; the color was set once in init.
   */
  public fun changePriceArrow(down: Boolean) {
    if (down) {
      leftArrowTV?.setText(ResourceUtils.getString(R.string.icon_font_arrow_down))
    } else {
      leftArrowTV?.setText(ResourceUtils.getString(R.string.icon_font_arrow_up))
    }
  }

  /**
   * No method in this class enables the container again.
   */
  public fun onTimeOut() {
    rightContainerView?.setEnabled(false)
  }

  /**
   * Asks for the opposite of the last rendered state: a card rendered with useFlag 1 makes isOpen
   * true, so a click calls doSwitch(false). The icon stays as it is until the host calls
   * renderChargeCard again.
   */
  public fun addChargeCardButtonClick(cci: ChargeCardInterface) {
    chargecardSwitch?.setOnClickListener { view ->
      cci.doSwitch(!isOpen)
    }
  }

  /**
   * The click is tracked before doSelect is called. The VO passed is null if
   * renderCouponPackageItem has never shown a VO.
   */
  public fun addCouponPackageTipsClick(cpti: CouponPackageTipsInterface) {
    couponPackageBottomItem?.setOnClickListener { view ->
      EventTracker.trackClick(UtTracker.tracker, "CinemaCouponClick", "cinemacoupon.dbutton")
      cpti.doSelect(true, couponPackageTipsVO)
    }
  }

  /**
   * A null card sets needShow to false and hides the row. Otherwise needShow becomes true, and the
   * name and desc go to the balance text only when the name is non-empty; an empty name leaves the
   * previous text in place. useDesc or empty text is shown as the price.
   */
  public fun renderChargeCard(vo: ChargeCardItemVO?) {
    if (vo != null) {
      UiUtils.setVisibility2(chargeCard, android.view.View.VISIBLE)
      chargecardSwitch?.also {
        TouchAreaHelper.postTouchAreaExpansion(
          it,
          DisplayHelper.dpToPxInt(8.0f),
          DisplayHelper.dpToPxInt(2.5f),
          DisplayHelper.dpToPxInt(11.0f),
          DisplayHelper.dpToPxInt(2.5f)
        )
      }
      needShow = true
      if (!TextUtils.isEmpty(vo.name)) {
        chargeCardBalance?.also {
          CodeTextFormatter.appendAndSetText(
            StringBuilder().append(vo.name), vo
              .desc, it
          )
        }
      }
      if (!TextUtils.isEmpty(vo.useDesc)) {
        chargePrice?.setText(vo.useDesc)
      } else {
        chargePrice?.setText("")
      }
      // With itemStatus 3 the switch is hidden and isOpen keeps its previous value; no show event
      // is logged in that case.
      if (vo.itemStatus == 3) {
        chargecardSwitch?.setVisibility(android.view.View.GONE)
      } else {
        chargecardSwitch?.setVisibility(android.view.View.VISIBLE)
        // A checked glyph in the primary color marks the card as used. Any other useFlag, null
        // included, gives the unselected grey glyph and sets isOpen to false.
        if (vo.useFlag != null && vo.useFlag == 1) {
          chargecardSwitch?.setText(
            ResourceUtils
              .getString(R.string.icon_font_check_icon_fill)
          )
          chargecardSwitch?.setTextColor(ColorTheme.primaryColor())
          isOpen = true
        } else {
          chargecardSwitch?.setText(
            ResourceUtils
              .getString(R.string.icon_font_no_selected)
          )
          chargecardSwitch?.setTextColor(ResourceUtils.getColor(R.color.color_BFC4CF))
          isOpen = false
        }
        // The string template turns a null useFlag into the text "null" in the event parameter.
        UtTracker.tracker.newEvent().pageName("Page_MVOrderPay").eventName("ChargeCardSwitchShow")
          .param("useFlag", "${vo.useFlag}").commit()
      }
    } else {
      needShow = false
      UiUtils.setVisibility2(chargeCard, android.view.View.GONE)
    }
  }

  /**
   * Forwards the flag only to the charge-card switch, and only while a card is shown; otherwise
   * the call has no effect on any view.
   */
  override fun setClickable(clickable: Boolean) {
    if (needShow) {
      chargecardSwitch?.setClickable(clickable)
    }
  }

  /**
   * Reports needShow, so it is true only after the last render included a charge card.
   */
  public fun hasChargeCard(): Boolean = needShow

  /**
   * Implemented by the host; it receives the requested new state of the switch.
   */
  interface ChargeCardInterface {
    public fun doSwitch(`switch`: Boolean)
  }

  /**
   * The view always passes true as selected, together with the cached coupon VO.
   */
  interface CouponPackageTipsInterface {
    public fun doSelect(selected: Boolean, couponPackage: CouponPackageTipsVO?)
  }
}
