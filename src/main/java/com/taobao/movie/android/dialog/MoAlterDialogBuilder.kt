/*
 * Builds a dialog anchored to the bottom that lists phone numbers, or returns null for a null or
 * empty list. Both the cancel button and a tap on any row dismiss it.
 */
package com.taobao.movie.android.dialog

import android.view.Gravity
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.morecyclerview.commonitem.DialogPhoneNumberData
import com.taobao.movie.android.utils.ResHelper

object MoAlterDialogBuilder {
    fun createPhoneNumberDialog(phoneNumbers: List<String?>?): MoAlertDialog? {
        if (phoneNumbers.isNullOrEmpty()) return null
        val dialog = MoAlertDialog()
        dialog.setSelfWindowStyle(
            ResHelper.parseColorOrZero("#66000000"),
            Gravity.BOTTOM,
            0f,
            true
        )
        dialog.setFirstActionBtnInfo(
            "取消",
            ResHelper.getColor(R.color.color_tpp_primary_main_title),
            17f,
            false
        )
        dialog.setOnBottomActionBtnClickListener { _, _ -> dialog.dismiss() }
        dialog.configBodyItemClickListener { _, _, _, _ -> dialog.dismiss() }
        val content: MutableList<DialogPhoneNumberData> = mutableListOf()
        // Null entries are skipped, so a list holding only nulls still gives a dialog, with an
        // empty body.
        for (phoneNumber in phoneNumbers) {
            if (phoneNumber != null) {
                DialogPhoneNumberData().let {
                    it.phoneNumber = phoneNumber
                    content.add(it)
                }
            }
        }

        dialog.setBodyDataList(content)
        return dialog
    }
}
