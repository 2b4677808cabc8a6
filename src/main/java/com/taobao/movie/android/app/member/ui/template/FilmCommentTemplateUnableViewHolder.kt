/*
 * Base view holder for a comment-share template the user cannot use yet. It shows no comment text
 * and turns a click into one of two actions. Without access it opens a configured purchase URL, or
 * the member center when that config value is null or blank. With access and a listener set, it
 * prepares the template's font zip location and passes the parent directory and file name to
 * listener.downloadFont. The button label then switches to the downloading text only if
 * FontDownloadListener reports the template as downloading.
 */
package com.taobao.movie.android.app.member.ui.template

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.scheme.PageRouter
import com.taobao.movie.android.app.member.ui.listener.FontDownloadListener
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.member.MemberTemplateInfo
import com.taobao.movie.android.integration.orange.ConfigUtil
import unnamed.canAccessTemplate
import unnamed.prepareFontZipFile

abstract class FilmCommentTemplateUnableViewHolder(itemView: View) : FilmCommentTemplateBaseViewHolder(itemView) {
    /**
     * Looked up once when the holder is built; showDownloading is the only code here that writes
     * to it.
     */
    private val shareLetterEmptyBtnText = itemView.findViewById<TextView>(R.id.share_letter_empty_btn_text)

    private fun showDownloading() {
        shareLetterEmptyBtnText.text = "下载中"
    }

    /**
     * An empty builder means an unavailable template never shows any comment text.
     */
    override fun getCommentContent(info: MemberTemplateInfo): SpannableStringBuilder {
        return SpannableStringBuilder("")
    }

    // Without access the user is sent to the membership page, otherwise the template font is downloaded.
    fun onClick(info: MemberTemplateInfo) {
        if (!info.commentShareTemplate.canAccessTemplate()) {
            val memberBuyUrl: String? = ConfigUtil.getConfigCenterString(
                "config_member_buy_url",
                "https://t.movie-tickets.example/yep/page/m/5hbn0igkz7"
            )
            // A null or blank config value falls back to the native member center instead of a
            // URL.
            if (memberBuyUrl == null || memberBuyUrl.isBlank()) {
                PageRouter.openMemberCenter(context)
            } else {
                MovieNavigator.canOpenUrl(context, memberBuyUrl)
            }
        } else {
            // With no listener set, clicking an accessible template does nothing, with no download
            // and no label change.
            listener?.let { listener ->
                info.commentShareTemplate.prepareFontZipFile()?.let { file ->
                    file.parentFile?.let { parent ->
                        listener.downloadFont(
                            info.commentShareTemplate,
                            parent.absolutePath,
                            file.name
                        )
                        // Checked after downloadFont returns, so the label reflects the state that
                        // call left behind.
                        if (FontDownloadListener.isFontDownloading(info.commentShareTemplate)) {
                            showDownloading()
                        }
                    }
                }
            }
        }
    }

}
