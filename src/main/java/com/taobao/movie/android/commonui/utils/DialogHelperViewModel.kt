package com.taobao.movie.android.commonui.utils

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.taobao.movie.android.commonui.component.DialogHelper

class DialogHelperViewModel: ViewModel() {
    var dialogHelper: DialogHelper? = null

    fun getDialogHelper(activity: Activity): DialogHelper {
        // Built on the first call; later calls return that same helper, whatever activity they
        // pass.
        if (dialogHelper == null) {
            dialogHelper = DialogHelper(activity)
        }
        return dialogHelper!!
    }
}
