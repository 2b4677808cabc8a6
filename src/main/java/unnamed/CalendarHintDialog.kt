/*
 * Shows a modal hint dialog that points the user to their calendar and shows a ticket's movie
 * name, count and logo. Callers store the ticket data and an action listener first. onCreate then
 * reads those fields once to inflate the layout, look up the views, size the container, apply dark
 * or light styling and fill in the texts. Clicking the go-calendar button forwards to the
 * listener, and a click on either button closes the dialog.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.trade.R
import kotlin.math.min

@StabilityInferred(parameters = 0)
class CalendarHintDialog(context: Context) : Dialog(context, R.style.ticket_tip_dialog), View.OnClickListener {

    // 跳转我的日历按钮
    private var goCalendarButton: View? = null

    // 关闭按钮
    private var closeButton: View? = null

    /**
     * Receives clicks on the go-calendar button only, just before the dialog closes; when it is
     * null, that button only dismisses the dialog.
     */
    private var onActionClickListener: View.OnClickListener? = null

    private var calendarImage: ImageView? = null

    private var calendarBackground: ImageView? = null

    private var ticketImageBackground: FrameLayout? = null

    private var ticketInfoBackground: FrameLayout? = null

    private var movieNameView: TextView? = null

    private var ticketCountView: TextView? = null

    private var getTicketIcon: ImageView? = null

    private var dialogContainer: FrameLayout? = null

    private var movieName: String? = null

    private var ticketCount: String? = null

    private var logoUrl: String? = null

    /**
     * Only stores the values. onCreate reads them once, so they must be set before the dialog is
     * first shown; later calls leave the views unchanged.
     */
    fun setTicketInfo(movieName: String?, ticketCount: String?, logoUrl: String?) {
        this.movieName = movieName
        this.ticketCount = ticketCount
        this.logoUrl = logoUrl
    }

    fun setOnActionClickListener(c: View.OnClickListener?) {
        onActionClickListener = c
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // Touches outside the dialog are ignored, while the back key still cancels it.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        setContentView(R.layout.calendar_hint_dialog_v2)
        // Both buttons use the dialog itself as their listener, so their clicks arrive in onClick.
        goCalendarButton = findViewById(R.id.btn_go_my_calendar)
        goCalendarButton?.setOnClickListener(this)
        closeButton = findViewById(R.id.btn_close)
        closeButton?.setOnClickListener(this)
        calendarImage = findViewById(R.id.calender_img) as ImageView?
        calendarBackground = findViewById(R.id.calender_bg) as ImageView?
        ticketImageBackground = findViewById(R.id.calender_ticket_img_bg) as FrameLayout?
        ticketInfoBackground = findViewById(R.id.calender_ticket_info_bg) as FrameLayout?
        movieNameView = findViewById(R.id.movie_name) as TextView?
        ticketCountView = findViewById(R.id.ticket_count) as TextView?
        getTicketIcon = findViewById(R.id.calender_get_ticket_icon) as ImageView?
        dialogContainer = findViewById(R.id.calendar_dialog_container) as FrameLayout?
        val ticketLogoView: MoImageView? = findViewById(R.id.calender_ticket_logo) as MoImageView?
        ticketLogoView?.let { logoUrl.let { it1 -> it.setUrl(it1) } }

        // The container width is the smaller of the screen width and dpToPxInt(450F), minus
        // dpToPxInt(76F). With a 1080 screen, 1350 for 450 and 228 for 76, the width is 1080 - 228
        // = 852. The cast expects the container's params to be FrameLayout ones.
        val params = dialogContainer?.layoutParams as FrameLayout.LayoutParams
        params.width = min(DensityUtil.getScreenWidth(), DisplayHelper.dpToPxInt(450F)) - DisplayHelper.dpToPxInt(76F)
        dialogContainer?.layoutParams = params

        // Both branches style the same views and differ only in drawables and accent colours. The
        // two ticket backgrounds get mirrored corner values, 12, 9, 12, 9 and 9, 12, 9, 12.
        if (ColorTheme.isDarkMode()) {
            goCalendarButton?.setBackgroundResource(R.drawable.bg_calendar_btn_dm)
            calendarImage?.setImageResource(R.drawable.calendar_dialog_dm)
            calendarBackground?.setBackgroundResource(R.drawable.calendar_dialog_bg_dm)
            ShapeBuilder.create().stroke(1, ColorResolver.INSTANCE.parseColor("#33FF5000"))
                .corners(DisplayHelper.dpToPx(12F), DisplayHelper.dpToPx(9F),
                    DisplayHelper.dpToPx(12F), DisplayHelper.dpToPx(9F))
                .solid(ColorResolver.INSTANCE.parseColor("#FFFFFF"))
                .into(ticketImageBackground)
            ShapeBuilder.create().stroke(1, ColorResolver.INSTANCE.parseColor("#33FF5000"))
                .corners(DisplayHelper.dpToPx(9F), DisplayHelper.dpToPx(12F),
                    DisplayHelper.dpToPx(9F), DisplayHelper.dpToPx(12F))
                .gradient(GradientDrawable.Orientation.LEFT_RIGHT,
                    ColorResolver.INSTANCE.parseColor("#FFEDE5"),
                    ColorResolver.INSTANCE.parseColor("#FFFFFF"))
                .into(ticketInfoBackground)
            getTicketIcon?.setBackgroundResource(R.drawable.calendar_dialog_get_dm)
        } else {
            goCalendarButton?.setBackgroundResource(R.drawable.bg_calendar_btn_tpp)
            calendarImage?.setImageResource(R.drawable.calendar_dialog_tpp)
            calendarBackground?.setBackgroundResource(R.drawable.calendar_dialog_bg_tpp)
            ShapeBuilder.create().stroke(1, ColorResolver.INSTANCE.parseColor("#33FF335C"))
                .corners(DisplayHelper.dpToPx(12F), DisplayHelper.dpToPx(9F),
                    DisplayHelper.dpToPx(12F), DisplayHelper.dpToPx(9F))
                .solid(ColorResolver.INSTANCE.parseColor("#FFFFFF"))
                .into(ticketImageBackground)
            ShapeBuilder.create().stroke(1, ColorResolver.INSTANCE.parseColor("#33FF335C"))
                .corners(DisplayHelper.dpToPx(9F), DisplayHelper.dpToPx(12F),
                    DisplayHelper.dpToPx(9F), DisplayHelper.dpToPx(12F))
                .gradient(GradientDrawable.Orientation.LEFT_RIGHT,
                    ColorResolver.INSTANCE.parseColor("#FFF0F6"),
                    ColorResolver.INSTANCE.parseColor("#FFFFFF"))
                .into(ticketInfoBackground)
            getTicketIcon?.setBackgroundResource(R.drawable.calendar_dialog_get_tpp)
        }
        movieNameView?.let {
            TextViewHelper2.bindText(it, movieName, 0, 2)
        }
        // Hidden when the count is null or empty. Otherwise "3" becomes "共3张" with only "3" in
        // bold, the span covering offsets 1 to 2. SPAN_EXCLUSIVE_EXCLUSIVE keeps the "张" appended
        // afterwards outside the bold span.
        if (ticketCount.isNullOrEmpty()) {
            ticketCountView?.visibility = View.GONE
        } else {
            ticketCountView?.visibility = View.VISIBLE
            val sp: SpannableStringBuilder = SpannableStringBuilder()
            sp.append("共")
            var start = sp.length
            sp.append(ticketCount)
            var end = sp.length
            sp.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sp.append("张")
            ticketCountView?.text = sp
        }

    }

    /**
     * For the go-calendar button the listener runs first, then every click dismisses the dialog,
     * so the close button only dismisses it.
     */
    override fun onClick(v: View) {
        if (R.id.btn_go_my_calendar == v.id) {
            onActionClickListener?.onClick(v)
        }
        dismiss()
    }
}
