/*
 * Draws text in a heavy face from the app's assets, and lets code switch that face off and back on
 * for each view. PuHuiNumTypeface here is this class's own companion field, not the numeric view's
 * field of the same name. Init, enablePuHui, the span factory and the getters all read it at call
 * time, so replacing it affects only later calls, not views already styled.
 */
package com.alibaba.pictures.bricks.view

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.style.TypefaceSpan
import androidx.annotation.RequiresApi
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import unnamed.AppEntry

open class PuHuiTiTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        typeface = PuHuiNumTypeface
    }

    fun disablePuHui() {
        setTypeface(Typeface.DEFAULT)
        // With a null face and NORMAL style this overload clears any fake bold and skew, then
        // falls back to the platform default face.
        setTypeface(null, Typeface.NORMAL)
    }

    fun enablePuHui() {
        applyPuHuiTypeface(this)
    }

    fun setEnablePuHui(enable: Boolean) {
        if (enable) {
            enablePuHui()
        } else {
            disablePuHui()
        }
    }

    companion object {
        @JvmStatic
        var PuHuiNumTypeface: Typeface = Typeface.createFromAsset(
            AppEntry.dispatcher.application.applicationContext.assets,
            "Alibaba-PuHuiTi-Heavy.otf"
        )

        val puHuiTypeface: Typeface
            get() = PuHuiNumTypeface

        fun getTypeface(): Typeface = PuHuiNumTypeface

        @JvmStatic
        fun getPuHuiTiTypeface(): Typeface = PuHuiNumTypeface

        /** A span that draws its text in the PuHuiTi face (API 28 and up). */
        @RequiresApi(Build.VERSION_CODES.P)
        fun createTypefaceSpan(): TypefaceSpan = TypefaceSpan(PuHuiNumTypeface)

        /**
         * A null view is skipped, and a RuntimeException thrown while setting the face is printed
         * and swallowed, so callers never see it.
         */
        fun applyPuHuiTypeface(textView: TextView?) {
            try {
                textView?.setTypeface(PuHuiNumTypeface)
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }
    }
}
