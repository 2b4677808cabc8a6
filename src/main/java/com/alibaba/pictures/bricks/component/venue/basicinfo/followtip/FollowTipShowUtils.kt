/*
 * Shows a non-focusable popup below an anchor view with a tips image and a close button, and
 * records the day it was dismissed. The constructor inflates the layout, finds both child views
 * and computes the left shift. show loads the image, configures the window and drops it below the
 * anchor, and dismiss saves today's date before closing. Each method first offers the call to the
 * companion's ISurgeon under its own key, and when InstrumentAPI reports support it hands the call
 * off and returns.
 */
package com.alibaba.pictures.bricks.component.venue.basicinfo.followtip

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.alibaba.pictures.R
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.CalendarUtils2
import unnamed.DensityUtil5

class FollowTipShowUtils constructor(context: Context) :
    PopupWindow(context) {
    override fun dismiss() {
        val iSurgeon = `$surgeonFlag`
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon!!.`surgeon$dispatch`("3", arrayOf(this))
            return
        }
        // The date is saved as a yyyy-MM-dd string in the default locale, so every dismissal on
        // the same day writes the same value, and it is stored before the window closes.
        CalendarUtils2.putString(
            "VenueDetail_pop_out_date", SimpleDateFormat(
                "yyyy-MM-dd", Locale.getDefault()
            ).format(Date())
        )
        super.dismiss()
    }

    private val rootView: View =
        LayoutInflater.from(context).inflate(R.layout.tips_popup_venue_window, null, false)
    private val mTipsPopupWindowWidth = 163
    val tipsImageView: MoImageView
        get() {
            val iSurgeon = `$surgeonFlag`
            return if (InstrumentAPI.support(
                    iSurgeon,
                    "1"
                )
            ) iSurgeon!!.`surgeon$dispatch`("1", arrayOf(this)) as MoImageView else field
        }
    private val closeBtn: View

    /**
     * Pixel value of 163 × 0.6 = 97.8 dp, passed negated to showAsDropDown to move the popup left.
     */
    private var xoffset: Int

    private val context: Context

    fun setOnClickListener(onClickListener: (view: View) -> Unit): FollowTipShowUtils {
        val iSurgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(
                iSurgeon,
                "2"
            )
        ) iSurgeon!!.`surgeon$dispatch`(
            "2",
            arrayOf(this, onClickListener)
        ) as FollowTipShowUtils else {
            // Only the close button gets the listener, and each click is routed through
            // dispatchClick.
            closeBtn.setOnClickListener { view -> onClickListener.dispatchClick(view) }
            this
        }
    }

    fun show(v: View?) {
        val iSurgeon = `$surgeonFlag`
        if (InstrumentAPI.support(
                iSurgeon,
                "4"
            )
        ) {
            iSurgeon!!.`surgeon$dispatch`("4", arrayOf(this, v))
            return
        }
        if (v == null) {
            return
        }
        tipsImageView.setUrl("https://img.example/imgextra/i4/O1CN01H5pYcw27qRE7cAwLf_!!6000000007848-2-tps-489-171.png")
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        contentView = rootView
        isFocusable = false
        isOutsideTouchable = false
        isClippingEnabled = true
        // A spec of 0 means unspecified, so the content takes its natural size before update
        // applies the settings above.
        contentView.measure(0, 0)
        update()
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        showAsDropDown(v, -xoffset, 0, 0)
    }

    init {
        // rootView is declared above this block, so it is already inflated when these lookups run.
        tipsImageView = rootView.findViewById(R.id.venue_follow_tips_image)
        closeBtn = rootView.findViewById(R.id.close_button)
        // The popup is shown shifted left by 60% of its width.
        xoffset = DensityUtil5.dpToPx(context, (mTipsPopupWindowWidth * 0.6).toFloat())
        this.context = context
        // The width starts at 163 dp, and show later replaces it with WRAP_CONTENT.
        width = DensityUtil5.dpToPx(context, mTipsPopupWindowWidth.toFloat())
    }

    companion object {
        @Transient
        private var `$surgeonFlag`:
            ISurgeon? = null

        private fun Function1<View, Unit>.dispatchClick(it: View) {
            val iSurgeon = `$surgeonFlag`
            if (InstrumentAPI.support(
                    iSurgeon,
                    "5"
                )
            ) {
                iSurgeon!!.`surgeon$dispatch`("5", arrayOf(this, it))
                return
            }
            invoke(it)
        }
    }
}
