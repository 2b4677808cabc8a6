/*
 * Specializes the shared alert dialog for short tip messages: a one-item body built from text or
 * ready item data, a pair of cancel and confirm buttons, and a dismiss hook. The string overloads
 * of setBodyContent feed into the item-data overload, which wraps the item in a one-element list
 * for the body. Item spacing is computed from the two padding fields each time offsets are
 * requested, so changes must happen before the body is laid out.
 */
package com.taobao.movie.android.dialog

import android.content.DialogInterface
import android.graphics.Rect
import android.view.Gravity
import android.view.View

import com.alibaba.fastjson.JSONObject
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.morecyclerview.commonitem.MoIconDesItemData

import unnamed.DensityUtil
import unnamed.ResourceUtils

class MoTipAlertDialog : MoAlertDialog() {

    /**
     * Invoked from onDismiss, always with true and a null payload.
     */
    var callback: ((Boolean, JSONObject?) -> Unit)? = null

    /**
     * Pixel value converted from dp when the dialog is created; used as the left and right inset
     * of every body item.
     */
    var normalHorPadding: Int = DensityUtil.dpToPx(20f)

    /**
     * Bottom inset of every body item, and also the first item's top inset when there is no title
     * description.
     */
    var paddingBottom: Int = DensityUtil.dpToPx(21f)

    /**
     * Only the first item gets a top offset; later items start at 0, so the gap between items is
     * the previous item's bottom padding.
     */
    override fun onSetBodyItemOffset(outRect: Rect, view: View, position: Int, count: Int) {
        outRect?.let {
            if (position == 0) {
                it.left = normalHorPadding
                val des = mTitleDes
                // Without a title description the first item gets the full bottom padding on top as well
                it.top = if (des.isNullOrEmpty()) paddingBottom else DensityUtil.dpToPx(6f)
                it.right = normalHorPadding
                it.bottom = paddingBottom
            } else {
                it.left = normalHorPadding
                it.top = 0
                it.right = normalHorPadding
                it.bottom = paddingBottom
            }
        }
    }

    /**
     * A null argument leaves the current body unchanged rather than clearing it.
     */
    fun setBodyContent(data: MoIconDesItemData?) {
        if (data != null) {
            val dataList = ArrayList<MoIconDesItemData>()
            dataList.add(data)
            this.setBodyDataList(dataList)
        }
    }

    /**
     * Builds a gray text item of size 15; a null gravity falls back to centered.
     */
    fun setBodyContent(des: String?, tvGravity: Int?) {
        val iconDesData = MoIconDesItemData()
        iconDesData.des = des
        iconDesData.desSize = 15F
        iconDesData.desColor = ResourceUtils.getColor(R.color.color_tpp_primary_text_gray_33)
        iconDesData.desTVGravity = tvGravity ?: Gravity.CENTER
        setBodyContent(iconDesData)
    }

    fun setBodyContent(des: String?) {
        setBodyContent(des, Gravity.CENTER)
    }

    /**
     * Null texts fall back to the default cancel and confirm labels, both at size 17 with the left
     * one in the subtitle color and the right one in blue; returns this for chaining.
     */
    fun setupLeftRightBtn(
        leftBtnText: String?,
        rightBtnText: String?,
        btnListener: OnBottomActionBtnClickListener
    ): MoTipAlertDialog {
        val cancleBtnText = leftBtnText ?: "取消"
        this.setFirstActionBtnInfo(cancleBtnText, ResourceUtils.getColor(R.color.color_tpp_primary_subtitle), 17F, true)
        val confirmBtnText = rightBtnText ?: "确认"
        this.setSecondActionBtnInfo(confirmBtnText, ResourceUtils.getColor(R.color.tpp_secondary_blue), 17F, true)
        this.setOnBottomActionBtnClickListener(btnListener)
        return this
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The base dismissal runs before the callback fires.
        super.onDismiss(dialog)
        callback?.invoke(true, null)
    }
}
