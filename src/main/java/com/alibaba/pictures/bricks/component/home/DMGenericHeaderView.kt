/*
 * Header view whose title is shown either as text or as an image. renderTitle treats a title
 * matching the web URL pattern as an image address: it hides the text and loads the image through
 * ImageLoaderProviderProxy. Any other title is shown as bold text and the image is cleared. Load
 * results go to two static companion callbacks that receive the image view and header as
 * arguments, and both end by showing the image view, using a bundled placeholder when no drawable
 * arrives. Each method forwards to the companion surgeonFlag handler under its own key when
 * InstrumentAPI reports support.
 */
package com.alibaba.pictures.bricks.component.home

import android.util.Patterns
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.component.header.GenericHeaderView
import com.velnotor.oneservice.image.FailEvent
import com.velnotor.oneservice.image.ImageLoaderProviderProxy
import com.velnotor.oneservice.image.SuccessEvent

class DMGenericHeaderView : GenericHeaderView {

    constructor(parent: View) : super(parent)

    override fun renderTitle(title: String?) {
        if (
            InstrumentAPI.support(
                surgeonFlag,
                "1"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`(
                "1",
                this,
                title
            )
            return
        }
        val titleText = view.findViewById<TextView>(R.id.title)
        val titleImage = view.findViewById<ImageView>(R.id.title_image)

        // WEB_URL must match the whole title, so text with a link inside it still renders as text.
        // In the URL branch, the image view's visibility is left as it is until a callback runs.
        if (Patterns.WEB_URL.matcher(title).matches()) {
            titleText?.visibility = View.GONE
            // The callbacks capture this header and the looked-up titleImage, which is null if the
            // layout has no title_image; every later call on it is null-safe.
            ImageLoaderProviderProxy.getProxy().load(
                title,
                { onRenderTitleSuccess(titleImage, this, it) },
                { onRenderTitleFailed(titleImage, this, it) }
            )
        } else {
            titleImage?.visibility = View.GONE

            val titlePaint = titleText?.paint
            // Clears any image left by an earlier URL title rendered in this same view.
            titleImage?.setImageBitmap(null)
            titleText?.visibility = View.VISIBLE
            titlePaint?.isFakeBoldText = true
            titleText?.text = title
        }
    }

    companion object{
        @Transient
        private var surgeonFlag: ISurgeon? = null
        @JvmStatic
        private fun onRenderTitleSuccess(
            titleImage: ImageView?,
            holder: DMGenericHeaderView,
            successEvent: SuccessEvent?
        ) {
            if (
                InstrumentAPI.support(
                    surgeonFlag,
                    "2"
                )
            ) {
                surgeonFlag!!.`surgeon$dispatch`(
                    "2",
                    titleImage,
                    holder,
                    successEvent
                )
                return
            }
            // A successful load that carries no drawable is handled like a failure and shows the
            // bricks_horicard_bg_titlepic placeholder.
            if (successEvent?.drawable == null) {
                titleImage?.setImageDrawable(
                    holder.view.context.getDrawable(
                        R.drawable.bricks_horicard_bg_titlepic
                    )
                )
                titleImage?.visibility = View.VISIBLE
            } else {
                titleImage?.visibility = View.VISIBLE
                titleImage?.setImageDrawable(successEvent.drawable)
            }
        }

        @JvmStatic
        private fun onRenderTitleFailed(
            titleImage: ImageView?,
            holder: DMGenericHeaderView,
            failEvent: FailEvent?
        ) {
            if (
                InstrumentAPI.support(
                    surgeonFlag,
                    "3"
                )
            ) {
                surgeonFlag!!.`surgeon$dispatch`(
                    "3",
                    titleImage,
                    holder,
                    failEvent
                )
                return
            }
            // The placeholder is taken from the header's own context; the title text stays GONE,
            // as set by the URL branch.
            titleImage?.setImageDrawable(
                holder.view.context.getDrawable(
                    R.drawable.bricks_horicard_bg_titlepic
                )
            )
            titleImage?.visibility = View.VISIBLE
        }
    }
}
