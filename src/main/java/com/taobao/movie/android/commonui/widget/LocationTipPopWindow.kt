/*
 * Shows a full-width drop-down bubble asking the user to turn on location, with its arrow pointing
 * at the horizontal center of an anchor view, and the companion decides whether the bubble may
 * appear at all. Callers may first call configPopStyle, then call showAsDropDownAuto, which
 * applies the stored style and posts postShowAsDropDown to the anchor. postShowAsDropDown measures
 * the views and sets RelativeLayout rules and margins before showing. Closing the bubble, or
 * denying the permission request started by the action button, calls markCanShowFlag(false). That
 * stores a timestamp and makes canShow return false until markCanShowFlag(true) or onAppQuit.
 */
package com.taobao.movie.android.commonui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.taobao.movie.android.bricks.R
import unnamed.AppEntry
import unnamed.DensityUtil
import unnamed.LocationPermissionUtil
import unnamed.PermissionListenerAdapter
import unnamed.PermissionUtil
import unnamed.ResourceUtils
import unnamed.UiUtils

/**
 * 定位状态提示 pop
 */
class LocationTipPopWindow(val context: Context?) :
  PopupWindow(context) {

  var arrow: ImageView? = null
  var actionBtn: View? = null
  var actionClose: View? = null
  var contentBlock: View? = null
  var contentTitle: TextView? = null
  var contentDes: TextView? = null

  // preferred config, can be invoke before calling showAsDropDownAuto()
  private var contentBlockWidth: Float? = null
  /**
   * These style values are only stored here and are applied in showAsDropDownAuto, so
   * configPopStyle has to be called before that method to take effect.
   */
  private var contentBlockDrawable: Drawable? = null
  @DrawableRes
  private var arrowImageRes: Int? = null

  var rootView: View? = null

  init {
    // The popup spans the full window width, so the arrow and content are placed horizontally by
    // margins inside the root layout and not by a popup x offset.
    width = WindowManager.LayoutParams.MATCH_PARENT;
    height = WindowManager.LayoutParams.WRAP_CONTENT;
    rootView =
      LayoutInflater.from(context).inflate(R.layout.popwindow_location_tip, null);
    contentView = rootView;
    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    initView(rootView)
  }

  /**
   * 构造布局
   */
  private fun initView(view: View?) {
    view ?: return

    arrow = view.findViewById(R.id.location_tip_pop_img_arrow)
    actionBtn = view.findViewById(R.id.location_tip_pop_action_btn)
    actionClose = view.findViewById(R.id.location_tip_pop_action_close)

    contentBlock = view.findViewById(R.id.location_tip_pop_content_block)

    contentTitle = view.findViewById(R.id.location_tip_pop_content_title)
    contentDes = view.findViewById(R.id.location_tip_pop_content_des)


    // The content block is made non-clickable, so only the action and close views react to taps.
    contentBlock?.isClickable = false

    // 去打开
    actionBtn?.setOnClickListener {
      // The popup is dismissed before the permission check, so the bubble is gone whether or not a
      // request is made.
      dismiss()
      if (context != null && !LocationPermissionUtil.hasLocationPermission(context)) {
        PermissionUtil.requestLocationPermission(context, object : PermissionListenerAdapter() {
          override fun onPermissionGranted() {
          }

          override fun onPermissionDenied(permission: Array<out String>) {
            // A denial records the close time, so canShow stays false for this process and for 48
            // hours after.
            markCanShowFlag(false)
          }
        })
      }
    }

    // 关闭
    actionClose?.setOnClickListener {
      markCanShowFlag(false)
      dismiss()
    }
  }

  private fun postShowAsDropDown(anchor: View?, x: Float, y: Float) {
    val arrowView = arrow
    val rootLayout = rootView
    val contentView = contentBlock
    anchor ?: return
    rootLayout ?: return
    contentView ?: return
    arrowView ?: return
    // x and y arrive in dp and are converted to pixels here.
    val xOffset = DensityUtil.dp2pxFloat(x).toInt()
    val yOffset = DensityUtil.dp2pxFloat(y).toInt()

    val paddingLeft = rootLayout.paddingLeft
    val paddingRight = rootLayout.paddingRight

    val locations = IntArray(2) { _ -> 0 }
    anchor.getLocationInWindow(locations)
    val xInScreen = locations[0]
    val yInScreen = locations[0]
    // The anchor has been laid out by now, so its laid-out size is used as given by its parent.

    // 定位视图 尺寸和中心坐标点
    val anchorWidth = anchor.width
    val anchorHeight = anchor.height
    val anchorCenterXInScreen = xInScreen + anchorWidth / 2

    // 箭头尺寸
    arrowView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    val arrowMeasureWidth = arrowView.measuredWidth
    val arrowMeasureHeight = arrowView.measuredHeight


    // The content is measured at exactly its layout-param width, which showAsDropDownAuto may have
    // just set from contentBlockWidth, with an unconstrained height.
    contentView.measure(
      View.MeasureSpec.makeMeasureSpec(
        contentView.layoutParams.width,
        View.MeasureSpec.EXACTLY
      ), View.MeasureSpec.UNSPECIFIED
    )

    // content尺寸
    val contentMeasureWidth = contentView.measuredWidth

    // gapOfLeft runs from the root's left padding edge to the anchor center, and gapOfRight runs
    // from that center to the right padding edge.
    val gapOfLeft = anchorCenterXInScreen - paddingLeft
    val gapOfRight =
      DensityUtil.screenWidth() - paddingRight - xInScreen - anchorWidth / 2
    val leftMarginOfArrow: Int
    val leftMarginOfContent: Int
    val rightMarginOfArrow: Int

    val alignRule: Int

    // Example with screen 1080, no padding, anchor x=100 and width 200, content 600 and arrow 40:
    // gapOfLeft is 200 and gapOfRight is 880. Since 200 < 300, the second branch applies: the
    // content sits flush left and the arrow's left margin is 200-20=180.
    when {
      // 箭头尖尖居中
      gapOfRight > contentMeasureWidth / 2 && gapOfLeft > contentMeasureWidth / 2 -> {
        alignRule = RelativeLayout.ALIGN_PARENT_LEFT
        leftMarginOfArrow = gapOfLeft - arrowMeasureWidth / 2 + xOffset
        rightMarginOfArrow = 0

        leftMarginOfContent = gapOfLeft - contentMeasureWidth / 2
      }
      // 内容左侧强制依定位视图居中，无法居中的话， 箭头完全靠左侧
      gapOfLeft < contentMeasureWidth / 2 -> {
        alignRule = RelativeLayout.ALIGN_PARENT_LEFT
        leftMarginOfContent = 0
        leftMarginOfArrow = gapOfLeft - arrowMeasureWidth / 2 + xOffset
        rightMarginOfArrow = 0
      }
      // 内容右侧强制依定位视图居中，无法居中的话， 箭头完全靠右侧
      gapOfRight < contentMeasureWidth / 2 -> {
        alignRule = RelativeLayout.ALIGN_PARENT_RIGHT
        leftMarginOfContent = 0
        leftMarginOfArrow = 0
        // The right-aligned arrow mirrors the left formula, and xOffset is subtracted so that a
        // positive offset still moves it to the right.
        rightMarginOfArrow = gapOfRight - arrowMeasureWidth / 2 - xOffset

      }
      else -> {
        alignRule = RelativeLayout.ALIGN_PARENT_LEFT
        leftMarginOfContent = 0
        leftMarginOfArrow = gapOfLeft - arrowMeasureWidth / 2 + xOffset
        rightMarginOfArrow = 0
      }
    }
    // Both alignment rules are removed before adding the new one, so a rule from an earlier show
    // cannot remain alongside it.
    arrowView.layoutParams?.let {
      if (it is RelativeLayout.LayoutParams) {
        it.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
        it.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        it.addRule(alignRule)
        it.leftMargin = leftMarginOfArrow
        it.rightMargin = rightMarginOfArrow

        arrowView.layoutParams = it
      }
    }


    // Only the left margin of the content changes. In the right-aligned case it is 0, and the
    // content's position comes from ALIGN_PARENT_RIGHT.
    contentView.layoutParams?.let {
      if (it is RelativeLayout.LayoutParams) {
        it.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
        it.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        it.addRule(alignRule)
        it.leftMargin = leftMarginOfContent
        contentView.layoutParams = it
      }
    }

    // The x offset is 0 because horizontal placement is already done through the margins.
    showAsDropDown(anchor, 0, yOffset, Gravity.NO_GRAVITY)
  }

  /**
   * A null drawable, width or arrow resource leaves that part of the layout unchanged. The values
   * persist across later shows.
   */
  fun configPopStyle(drawable: Drawable?, width: Float?, @DrawableRes arrowImageRes: Int?) {
    this.contentBlockDrawable = drawable
    this.contentBlockWidth = width
    this.arrowImageRes = arrowImageRes
  }

  fun configPopStyle(@DrawableRes drawableRes: Int, width: Float?, @DrawableRes arrowImageRes: Int?) {
    configPopStyle(drawable = ResourceUtils.getDrawable(drawableRes), width = width, arrowImageRes = arrowImageRes)
  }


  /**
   * 参考 [PopupWindow.showAsDropDown] ,自动定位到 对齐[anchor]的相应位置<br/>
   *
   * 若 [anchor]为null，则忽略定位操作, 可以注册 [PopupWindow.setOnDismissListener]，自行处理
   *
   * @param anchor 定位依据
   * @param xOffset 水平偏移量
   * @param yOffset 垂直偏移量
   */
  fun showAsDropDownAuto(
    anchor: View?,
    xOffset: Float = 0f,
    yOffset: Float = 0f) {

    if (!UiUtils.isContextAlive(context)) { // activity finish or destroy
      return
    }

    contentBlock?.let { contentLayout ->
      contentBlockDrawable?.let {
        contentLayout.background = it
      }

      // The width is given in dp and is written into the layout params as pixels before measuring.
      contentBlockWidth?.let { width ->
        contentLayout.layoutParams.width = DensityUtil.dp2px(width)
      }
    }

    arrowImageRes?.let { rs ->
      arrow?.setImageResource(rs)
    }

    // Posting defers positioning until the anchor has been laid out, so its size and location are
    // valid. With a null anchor nothing is shown.
    anchor?.post {
      // The context is checked again because the activity may finish between post and run.
      if (UiUtils.isContextAlive(context)) {// activity finish or destroy. abort show.
        postShowAsDropDown(anchor, xOffset, yOffset)
      }
    }
  }

  companion object {

    /**
     * This preference key holds the time in milliseconds of the last close or denial.
     */
    const val KEY_LAST_DENIED_CLOSE_TIME = "KEY_LAST_DENIED_CLOSE_TIME"

    // 每48小时弹幕一次
    const val LOCATION_GUIDE_POP_LIMIT = 48 * 60 * 60 * 1000

    /**
     * null means not evaluated yet. true is re-evaluated on each canShow call. false sticks until
     * markCanShowFlag(true) or onAppQuit.
     */
    var  canShowLocationGuide: Boolean? = null

    /**
     * 是否能呈现地理位置未开启提示气泡
     * 已允许定位时不展示；
     * 未允许定位时， 在离上次关闭时间（[KEY_LAST_DENIED_CLOSE_TIME]）达到规定阈值前， 不再展示
     * */
    fun canShow(context: Context?): Boolean {
      var tCanShow = canShowLocationGuide
      // With a null context the permission check is skipped. If no close time is stored, the
      // default 0 makes the elapsed time exceed the 48-hour limit.
      if (tCanShow == null || tCanShow == true) {
        tCanShow = (context == null || !LocationPermissionUtil.hasLocationPermission(context)) &&
            System.currentTimeMillis() - AppEntry.abGroups.getLong(KEY_LAST_DENIED_CLOSE_TIME, 0) > LOCATION_GUIDE_POP_LIMIT
      }
      AppEntry.deviceInfo.d("LocationTipPopWindow", "canShow() tCanShow==null=$tCanShow")
      canShowLocationGuide = tCanShow
      return tCanShow
    }

    /**
     * true clears the stored close time, while false stamps the current time and so starts a new
     * 48-hour wait.
     */
    fun markCanShowFlag(canShow: Boolean) {
      canShowLocationGuide = canShow
      if (canShow) {
        AppEntry.abGroups.removeKey(KEY_LAST_DENIED_CLOSE_TIME)
      } else{
        AppEntry.abGroups.putLong(KEY_LAST_DENIED_CLOSE_TIME, System.currentTimeMillis())
      }
    }



    /**
     * Resetting to null makes the next canShow recompute from permission and stored time.
     */
    fun onAppQuit() {
      canShowLocationGuide = null
    }
  }

}
