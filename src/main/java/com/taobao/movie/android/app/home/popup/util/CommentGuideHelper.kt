/*
 * Opens the comment guide page and suspends until its popup result arrives. commentShow stores
 * properties as popupData, starts FilmReviewActivity only while the home page is in front, calls
 * block(true, null) and then awaits the result. Every exit path clears popupData through dismiss.
 */
package com.taobao.movie.android.app.home.popup.util

import android.app.Activity
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.fastjson.JSONObject
import com.alibaba.yymidservice.popup.util.PopupBaseHelper
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmReviewActivity
import com.taobao.movie.android.integration.oscar.model.CommentGuide
import unnamed.AppEntry

@StabilityInferred(parameters = 0)
class CommentGuideHelper : PopupBaseHelper<Boolean>() {

    suspend fun commentShow(
        activity: Activity,
        guide: CommentGuide?,
        traceId: String?,
        properties: Map<String, JSONObject>?,
        block: (Boolean, JSONObject?) -> Unit
    ): Boolean {
        // Assigned before the null check so that dismiss clears it on any early return.
        popupData = properties

        if (guide == null) {
            dismiss()
            return false
        }

        // If the home page is not in front, or start returns false, popupData is cleared and the
        // result is false.
        if (!(if (AppEntry.getDispatcher().isHomePageFront(true)) {
                FilmReviewActivity.start(AppEntry.getDispatcher().topActivity, guide, popupData)
            } else {
                false
            })
        ) {
            dismiss()
            return false
        }

        block(true, null)

        // A null result counts as false.
        val res = popupAwait() ?: false
        dismiss()
        return res
    }

    private fun dismiss() {
        popupData = null
    }

    companion object {

        private val singleton = lazy {
            CommentGuideHelper()
        }

        fun getInstance(): CommentGuideHelper = singleton.value
    }
}
