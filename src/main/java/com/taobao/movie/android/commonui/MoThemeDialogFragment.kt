/*
 * Dialog fragment base that calls GrayThemeHelper.applyGrayToView on the activity and content view
 * once the view exists. It calls checkOnMainThread after each of the four show and dismiss entry
 * points.
 */
package com.taobao.movie.android.commonui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.taobao.movie.android.commonui.utils.GrayThemeHelper
import unnamed.checkOnMainThread

open class MoThemeDialogFragment : DialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GrayThemeHelper.applyGrayToView(activity, view)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The check runs only after the superclass call has returned.
        super.show(manager, tag)
        checkOnMainThread()
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, tag)
        checkOnMainThread()
    }

    override fun dismiss() {
        super.dismiss()
        checkOnMainThread()
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        checkOnMainThread()
    }

}
