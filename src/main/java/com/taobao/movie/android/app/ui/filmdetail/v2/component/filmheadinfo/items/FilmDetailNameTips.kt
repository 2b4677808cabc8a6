/*
 * Shows a film's name, and its English name when present, in a popup with a dark translucent panel
 * with 5 dp corners. The constructor inflates and fills the layout and sets the popup's size and
 * touch behavior. show then anchors the popup below a view. As in the other methods, InstrumentAPI
 * support sends the call to surgeonFlag instead.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.filmheadinfo.items

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.bricks.databinding.FilmDetailFilmNameTipsBinding
import unnamed.AppEntry
import unnamed.DensityUtil4
import unnamed.ResourceUtils
import unnamed.ShapeBuilder

class FilmDetailNameTips(
    filmName: String,
    filmNameEn: String?,
    width: Int,
) : PopupWindow() {

    companion object {
        private var surgeonFlag: ISurgeon? = null
    }

    init {
        // Inflated with the application context and no parent, so the popup does not depend on an
        // activity context for inflation.
        val contentView = LayoutInflater.from(AppEntry.instance.getApplication()).inflate(getLayoutId(), null)
        val binding = FilmDetailFilmNameTipsBinding.bind(contentView)
        setWidth(width)
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
        setContentView(contentView)
        // Outside touches plus focus let the popup be dismissed by tapping outside it or pressing
        // back.
        setOutsideTouchable(true)
        setFocusable(true)
        ShapeBuilder.create().radius(DensityUtil4.dpToPx(5f)).solidColor(ResourceUtils.getColor(R.color.transparent_black_96)).into(binding.rlTips)
        binding.filmNameTxt.text = filmName
        // Blank or null English names hide the line entirely instead of leaving an empty row.
        if (filmNameEn.isNullOrBlank()) {
            binding.filmNameEnTxt.visibility = View.GONE
        } else {
            binding.filmNameEnTxt.visibility = View.VISIBLE
            binding.filmNameEnTxt.text = filmNameEn
        }
       // A non-null background is set so outside-touch dismissal works. Being transparent, it
       // leaves only the rounded panel visible.
       setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun getLayoutId(): Int {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this)) as Int
        }
        return R.layout.film_detail_film_name_tips
    }

    fun show(view: View) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, view))
            return
        }
        // Gravity.END aligns the popup's end edge with the anchor's end edge. The 5 dp x offset
        // then shifts it further toward the end, and the y offset is 0.
        PopupWindowCompat.showAsDropDown(this, view, DensityUtil4.dpToPx(5f).toInt(), 0, Gravity.END)
    }
}
