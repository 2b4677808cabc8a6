/*
 * Gives the picture GaiaX module a two-button confirm dialog built with the app's MovieDialog
 * builder. The single override first hands the call to surgeonFlag under key "1" when that key is
 * supported, and returns whatever Dialog comes back. Otherwise it sets the title, message and both
 * buttons with their own listeners and returns the created dialog.
 */
package com.taobao.movie.android.app.home.gaiax

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.commonui.component.MovieDialog
import com.youku.gaiax.provider.module.proxy.PictureGaiaxProviderAbs

class PictureGaiaxProviderImpl : PictureGaiaxProviderAbs() {
    override fun PictureCommonDialog(activity: Activity, title: String, message: String, negative: String, positive: String, positiveListener: DialogInterface.OnClickListener, negativeListener: DialogInterface.OnClickListener): Dialog {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`("1", arrayOf(this, activity, title, message, negative, positive, positiveListener, negativeListener)) as Dialog
        }
        val builder = MovieDialog.Builder(activity)
        builder.setTitle(title).setMessage(message)
            .setPositiveButton(positive, positiveListener)
            .setNegativeButton(negative, negativeListener)
        // Nothing here calls show(), so displaying and dismissing the dialog is left to the
        // caller.
        return builder.create()
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null

    }
}
