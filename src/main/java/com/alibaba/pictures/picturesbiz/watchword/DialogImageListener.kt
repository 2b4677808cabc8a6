/*
 * Shows a downloaded bitmap inline before the dialog's optional text. On success it builds a
 * spannable that starts with a placeholder character, puts an image span over that character, and
 * sets the result as the activity text. On failure the dialog is left as it was.
 */
package com.alibaba.pictures.picturesbiz.watchword

import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageLoadException
import unnamed.FitHeightImageSpan

internal class DialogImageListener(
    private val text: String?,
    private val dialog: PasswordClipDataDialog,
    private val color: Int
) : DownloadImgListener<Bitmap> {

    override fun onDownloaded(path: String?, source: Bitmap) {
        val builder = SpannableStringBuilder()
            .append("*").append(" ")
        if (!text.isNullOrEmpty()) {
            builder.append(text)
        }
        // The span covers only index 0, the placeholder star. The image replaces it, and the
        // following space keeps a gap before the text.
        builder.setSpan(
            FitHeightImageSpan(dialog.context, source, color),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        dialog.binding.activityText.text = builder
    }

    override fun onFail(e: MoImageLoadException, path: String?) {
    }

}
