package com.taobao.movie.android.commonui.utils

import android.app.Activity
import java.lang.ref.WeakReference
import androidx.lifecycle.ViewModel
import com.taobao.movie.android.commonui.component.DialogHelper

class DialogHelperViewModel: ViewModel() {
    var dialogHelper: DialogHelper? = null
    private var helperActivity: WeakReference<Activity>? = null

    fun getDialogHelper(activity: Activity): DialogHelper {
        // Built on the first call; later calls for the same activity return that same helper,
        // and a new activity gets a new helper.
        if (dialogHelper == null || helperActivity?.get() !== activity) {
            dialogHelper = DialogHelper(activity)
            helperActivity = WeakReference(activity)
        }
        return dialogHelper!!
    }
}
