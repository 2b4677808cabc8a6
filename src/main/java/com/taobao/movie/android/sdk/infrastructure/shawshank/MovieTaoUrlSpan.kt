/*
 * A link span that hands its URL to the app session's handleUrl on click, when the view has a
 * context.
 */
package com.taobao.movie.android.sdk.infrastructure.shawshank

import android.view.View
import com.ali.user.mobile.register.old.TaoUrlSpan
import unnamed.AppEntry

class MovieTaoUrlSpan(url: String?) : TaoUrlSpan(url) {
    override fun onClick(widget: View) {
        if (widget.context != null) {
            AppEntry.getSession().handleUrl(widget.context, url)
        }
    }
}
