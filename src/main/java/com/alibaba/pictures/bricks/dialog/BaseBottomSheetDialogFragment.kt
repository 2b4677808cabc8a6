/*
 * show skips while the dialog is visible, first removes this fragment, and then attaches only if
 * it is not added and the manager's state is unsaved.
 */
package com.alibaba.pictures.bricks.dialog

import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun show(manager: FragmentManager, tag: String?) {
        if (dialog?.isShowing == true) return
        // 将当前fragment从manager中移除
        manager.beginTransaction().remove(this).commitAllowingStateLoss()
        if (!this.isAdded && !manager.isStateSaved) {
            super.show(manager, tag)
        }
    }
}
