/*
 * Shows an artist's name in a pop-up bubble with rounded corners. The width is fixed to the given
 * maxWidth and the height wraps the text. All setup happens at construction, and the caller then
 * calls show(anchor) to display it.
 */
package com.alibaba.pictures.bricks.component.artist.head

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.widget.PopupWindowCompat

import com.alibaba.pictures.R
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

import unnamed.AppEntry
import unnamed.ColorResolver
import unnamed.DisplayHelper
import unnamed.ShapeBuilder2

class ArtistNameTips(artistName: String, maxWidth: Int) : PopupWindow() {

    companion object {
        // Hot-patch dispatch hook
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    init {
        // The layout is inflated with the application context and no parent, so the root's layout
        // attributes are not applied. getLayoutId runs here, so a patch for "2" can swap the
        // layout.
        val contentView =
            LayoutInflater.from(AppEntry.instance.application).inflate(getLayoutId(), null)
        val artistNameTxt = contentView.findViewById<TextView>(R.id.artist_name_txt)
        val rootView = contentView.findViewById<View>(R.id.rl_tips)
        setWidth(maxWidth)
        height = WindowManager.LayoutParams.WRAP_CONTENT
        setContentView(contentView)
        // Together with the background drawable set below, these settings let a tap outside or the
        // back key close the pop-up.
        isOutsideTouchable = true
        isFocusable = true
        // The dark rounded 5dp shape is applied to the inner rl_tips view, not to the window
        // itself.
        ShapeBuilder2.create()
            .radius(DisplayHelper.instance.dpToPx(5.0f))
            .fillColor(ColorResolver.instance.resolve(R.color.color_bricks_primary_90_black))
            .into(rootView)
        artistNameTxt.text = artistName

        // The window background is transparent, so only the rounded bubble can be seen.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    }

    fun getLayoutId(): Int {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon!!.`surgeon$dispatch`("2", arrayOf<Any>(this)) as Int
        }
        return R.layout.artist_detail_artist_name_tips
    }

    fun show(anchor: View) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any>(this, anchor))
            return
        }
        // The pop-up drops below the anchor, aligned to the anchor's end edge and offset 5dp
        // horizontally.
        PopupWindowCompat.showAsDropDown(this, anchor, DisplayHelper.instance.dpToPx(5.0f).toInt(), 0, Gravity.END)
    }
}
