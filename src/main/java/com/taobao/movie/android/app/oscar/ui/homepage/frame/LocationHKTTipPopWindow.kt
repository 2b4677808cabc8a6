/*
 * Shows a full-width popup with a transparent background below an anchor view, and decides whether
 * that tip should appear at all. The show call waits on the anchor's message queue, then measures
 * the arrow and content block and picks one of three horizontal placements. It writes
 * RelativeLayout rules and margins into both children, then drops the popup down with only a
 * vertical offset. A boolean under KEY_HAS_SHOWN_HKT_LOCATION_TIP in AppEntry.getAbGroups() links
 * the two halves: shouldShowHktTip reads it with default true, and each show writes false.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.frame

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout

import com.taobao.movie.android.app.home.activity.hktmainpage.HKTManager
import com.taobao.movie.android.home.R

import unnamed.AppEntry
import unnamed.DensityUtil4
import unnamed.LocationSdk
import unnamed.UiUtils

class LocationHKTTipPopWindow (val context: Context?) : PopupWindow(context) {

    private var rootView:View? = null
    private var arrow:ImageView? = null
    private var contentBlock:View? = null

    init {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        rootView = LayoutInflater.from(context).inflate(R.layout.popwindow_hkt_location_tip, null)
        contentView = rootView
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        arrow = rootView?.findViewById(R.id.location_tip_pop_img_arrow)
        contentBlock = rootView?.findViewById(R.id.location_tip_pop_content_block)
    }


    /**
     * @param anchor 定位的view
     * @param xOffsetDp 偏移x 左负右正
     * @param yOffsetDp 偏移y 上负下正
     */
    fun showAsDropDownAuto(anchor: View?, xOffsetDp:Float = 0F, yOffsetDp:Float = 0F) {
        // This is checked again inside the posted runnable, because the context can die between
        // posting and running.
        if(!UiUtils.isContextAlive(context)){
            return
        }
        // Posting defers placement until the anchor's queued work has run, so its window position
        // and size are current.
        anchor?.post(Runnable {
            if(UiUtils.isContextAlive(context)){
                postShowAsDropDown(anchor, xOffsetDp, yOffsetDp)
                // Writing false makes later shouldShowHktTip calls return false, since its read
                // defaults to true only while the key is unset.
                setHasShownTip(false)
            }
        })
    }

    private fun postShowAsDropDown(anchor: View?, xOffsetDp: Float, yOffsetDp: Float) {
        if(arrow == null || rootView == null || anchor == null || contentBlock == null){
            return
        }
        // xOffset moves only the arrow's margin, while yOffset moves the whole popup.
        val xOffset = DensityUtil4.dp2px(xOffsetDp).toInt()
        val yOffset = DensityUtil4.dp2px(yOffsetDp).toInt()
        val paddingStart = rootView!!.paddingLeft
        val paddingEnd = rootView!!.paddingRight
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        val itemStart = location[0]
        val paddingLeft = location[0]
        // The anchor has been laid out by now, so its laid-out size is used as given by its
        // parent.
        val width = anchor.width
        val height = anchor.height
        arrow!!.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val arrowW = arrow!!.measuredWidth
        val arrowH = arrow!!.measuredHeight
        val cb = contentBlock!!
        // The block is measured EXACTLY at its layout-param width, so blockW is that pixel value.
        cb.measure(View.MeasureSpec.makeMeasureSpec(cb.layoutParams.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        val blockW = cb.measuredWidth
        //item中心至content左侧的距离
        val itemCenterX = itemStart + width / 2 - paddingStart
        //item中心至右侧的距离
        val itemCenterXRight = DensityUtil4.getScreenWidth() - paddingEnd - paddingLeft - width / 2

        var rule = RelativeLayout.ALIGN_PARENT_LEFT
        var left = 0
        var right = 0
        var blockLeft = 0

        // Continuing with blockW 600 and arrowW 20: both sides exceed 300, so the arrow margin is
        // 530 and the block margin is 240, centring both on 540. A short left side keeps the block
        // at margin 0, and a short right side aligns both children to the parent's right.
        if(itemCenterXRight > blockW / 2 && itemCenterX > blockW / 2){
            // 箭头居中
            left = itemCenterX - arrowW / 2 + xOffset
            blockLeft = itemCenterX - blockW / 2
        }else if(itemCenterX < blockW / 2){
            //气泡靠左，箭头对准item中心
            left = itemCenterX - arrowW / 2 + xOffset
        }else if(itemCenterXRight < blockW / 2){
            //气泡靠右，箭头对准item中心
            rule = RelativeLayout.ALIGN_PARENT_RIGHT
            right = itemCenterXRight - arrowW / 2 - xOffset
        }else {
            //箭头居中
            left = itemCenterX - arrowW / 2 + xOffset
        }

        val layoutParams = arrow!!.layoutParams
        if(layoutParams is RelativeLayout.LayoutParams){
            layoutParams.addRule(rule)
            layoutParams.leftMargin = left
            layoutParams.rightMargin = right
            arrow!!.layoutParams = layoutParams
        }
        val lp = cb.layoutParams
        if(lp is RelativeLayout.LayoutParams){
            lp.addRule(rule)
            lp.leftMargin = blockLeft
            cb.layoutParams = lp
        }

        // Horizontal placement lives entirely in the child margins, so the popup gets x 0.
        showAsDropDown(anchor, 0, yOffset, 0)
    }

    companion object {
        const val KEY_HAS_SHOWN_HKT_LOCATION_TIP = "KEY_HAS_SHOWN_HKT_LOCATION_TIP"

        /**
         * A city counts if its name contains any entry as a substring.
         */
        private val HKT_CITY_LIST = listOf("香港", "澳门", "广州", "深圳", "珠海", "佛山", "惠州", "东莞", "中山", "江门", "肇庆")

        /**
         * 判断是否需要显示HKT定位气泡
         */
        fun shouldShowHktTip() : Boolean {
            val location = LocationSdk.getLocationClient().lastKnownLocation
            // A missing location or an empty city returns false before the list or the stored flag
            // is checked.
            return if(location?.city.isNullOrEmpty()) {
                false
            } else {
                var isHktCity = false
                for (city in HKT_CITY_LIST) {
                    if(location?.city?.contains(city) == true){
                        isHktCity = true
                    }
                }
                // The stored flag must be true, hasGalveMexH5Fragment must be false and the city
                // must match.
                AppEntry.getAbGroups().getBoolean(KEY_HAS_SHOWN_HKT_LOCATION_TIP, true)
                        && !HKTManager.hasGalveMexH5Fragment()
                        && isHktCity
            }
        }

        fun setHasShownTip(bShow: Boolean) {
            AppEntry.getAbGroups().putBoolean(KEY_HAS_SHOWN_HKT_LOCATION_TIP, bShow)
        }
    }
}
