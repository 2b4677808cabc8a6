/*
 * Shows or dismisses a progress dialog using the first matching host type, in this order:
 * BaseActivity, StateViewManager.IStateFeature, then IBaseActivityProxy. Any other activity falls
 * back to a DialogHelperViewModel obtained through ViewModelExt. An activity implementing several
 * of these uses the earliest match. Both functions check in the same order, so a dialog shown by
 * one is dismissed through the same host type.
 */
package com.taobao.movie.android.commonui.utils

import com.alibaba.pictures.bricks.base.IBaseActivityProxy
import com.velnotor.onearch.adapter.state.StateViewManager
import com.taobao.movie.android.arch.ViewModelExt
import com.taobao.movie.android.commonui.component.BaseActivity

/**
 * ProgressDialog 的扩展方法
 */


/**
 * 关闭 progress dialog
 */
public fun androidx.fragment.app.FragmentActivity.dismissProgressDialog2() {
    if (this is BaseActivity) {
        dismissProgressDialog()
    } else if (this is StateViewManager.IStateFeature) {
        (this as StateViewManager.IStateFeature).hideLoadingDialog(this)
    } else if (this is IBaseActivityProxy) {
        (this as IBaseActivityProxy).hideLoadingDialog()
    } else {
        // Fallback for plain FragmentActivity: the dialog helper comes from a
        // DialogHelperViewModel obtained for this activity, matching the lookup in
        // showProgressDialog2.
        ViewModelExt.obtainViewModel(this, DialogHelperViewModel::class.java)
            .getDialogHelper(this).dismissProgressDialog()
    }
}

/**
 * 显示 progress dialog
 */
public fun androidx.fragment.app.FragmentActivity.showProgressDialog2(msg: String) {
    if (this is BaseActivity) {
        showProgressDialog(msg)
    } else if (this is StateViewManager.IStateFeature) {
        (this as StateViewManager.IStateFeature).showLoadingDialog(this, msg)
    } else if (this is IBaseActivityProxy) {
        (this as IBaseActivityProxy).showLoadingDialog(msg)
    } else {
        // Same view model lookup as dismissProgressDialog2 uses, so both calls go through a
        // DialogHelperViewModel obtained the same way for the activity.
        ViewModelExt.obtainViewModel(this, DialogHelperViewModel::class.java)
            .getDialogHelper(this).showProgressDialog(msg)
    }
}
