/*
 * Shows a reward-ticket offer dialog and fills it from a QuickLookTicketDialogVo passed in the
 * arguments. onStart fills the ticket panels, the button gradient and the header art, then sends
 * tracking events and fades the view in. Tapping the take button calls the view model's request
 * and swaps the button for a progress bar. isLoading stays true until showTakeTicketSuccess or
 * showTakeTicketError clears it, and those two are the only members that hide the progress bar
 * again. Dismissal fades the view out before the fragment is removed, and onDismiss writes a
 * timestamp to the view model.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.dialog

import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.app.oscar.ui.smartvideo.viewmodel.QuickLookRedPacketViewModel
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.commonui.widget.RoundedTextViewNewStyle
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.order.model.QuickLookTicketDialogVo
import unnamed.BooleanUtil
import unnamed.ClickTrackBuilder
import unnamed.DensityUtil4
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.StringBuilderUtil2
import unnamed.ToastHelper2
import unnamed.TrackingBuilder
import unnamed.fadeIn
import unnamed.fadeOut

class QuickLookRedPacketDialog : DialogFragment(), View.OnClickListener {
    lateinit var takeTicketLayout: FrameLayout

    lateinit var takeTicketButton: TextView

    lateinit var takeTicketProgress: ProgressBar

    lateinit var topLottie: SafeLottieAnimationView

    lateinit var topImage: MoImageView

    lateinit var ticketLeftTitle: TextView

    lateinit var ticketLeftSubTitle: TextView

    lateinit var ticketRightTitle: TextView

    lateinit var ticketRightTagTxt: RoundedTextViewNewStyle

    lateinit var ticketRightTimeTxt: TextView

    lateinit var ticketLeftLayout: LinearLayout

    lateinit var ticketRightLayout: LinearLayout

    lateinit var closeButton: IconFontTextView

    lateinit var dialogBackgroundImage: MoImageView

    /**
     * Never assigned in this class; while it is null, taps on the take button and dismissals reach
     * no view model.
     */
    var redPacketViewModel: QuickLookRedPacketViewModel? = null

    /**
     * Set by takeTicketRequest and cleared only by showTakeTicketError or showTakeTicketSuccess;
     * while true, further take taps are ignored.
     */
    var isLoading: Boolean = false

    /**
     * Read from the arguments in onStart; when null, the layout keeps its defaults and tracking
     * sends empty strings.
     */
    var quickLookTicketDialogVo: QuickLookTicketDialogVo? = null

    companion object {
        // Argument key under which the dialog data is passed
        val QUICK_LOOK_DIALOG_VO = "quick_look_dialog_vo"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialogWithoutBackDim)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window is made title-less and transparent before the layout is inflated, so only the
        // layout's own drawables show as the dialog's frame.
        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawableResource(R.color.transparent)
        }

        // Binds every lateinit view here, so any member touching them before onCreateView throws
        // UninitializedPropertyAccessException.
        return inflater.inflate(R.layout.quick_look_red_packet_dialog, container)?.apply {
            takeTicketLayout = findViewById(R.id.fl_take_ticket)
            takeTicketButton = findViewById(R.id.tv_quick_look_btn)
            takeTicketProgress = findViewById(R.id.request_progress)
            topLottie = findViewById(R.id.top_lottie)
            topImage = findViewById(R.id.top_image)
            ticketLeftTitle = findViewById(R.id.tv_ticket_message)
            ticketLeftSubTitle = findViewById(R.id.tv_ticket_left_subtitle)
            ticketRightTitle = findViewById(R.id.tv_ticket_content)
            ticketRightTagTxt = findViewById(R.id.tv_ticket_tag)
            ticketRightTimeTxt = findViewById(R.id.tv_ticket_time)
            ticketLeftLayout = findViewById(R.id.ll_ticket_left)
            ticketRightLayout = findViewById(R.id.ll_right_ticket)
            closeButton = findViewById(R.id.close_btn)
            dialogBackgroundImage = findViewById(R.id.image_background)
            // Listeners go only on the outer take layout and the close button; onClick also
            // accepts the inner button id, but no listener is set on that view here.
            takeTicketLayout.setOnClickListener(this@QuickLookRedPacketDialog)
            closeButton.setOnClickListener(this@QuickLookRedPacketDialog)
        }
    }

    override fun onStart() {
        super.onStart()
        // Only outside taps are blocked; cancelability itself is unchanged, so back still cancels.
        dialog?.let { it.setCanceledOnTouchOutside(false) }
        // The arguments are read again on each onStart, so returning from the background redraws
        // everything and resends tracking.
        arguments?.let {
            it.getSerializable(QUICK_LOOK_DIALOG_VO) as? QuickLookTicketDialogVo
        }.apply {
            quickLookTicketDialogVo = this
        }
        // White panel backgrounds: the left panel gets 5dp of horizontal padding, the right one
        // 5dp of vertical padding.
        ShapeBuilder.create().setPadding(DensityUtil4.dp(5f), 0f, DensityUtil4.dp(5f), 0f)
            .setSolidColor(ResourceUtils.getColor(R.color.color_tpp_primary_white))
            .applyTo(ticketLeftLayout)

        ShapeBuilder.create().setPadding(0f, DensityUtil4.dp(5f), 0f, DensityUtil4.dp(5f))
            .setSolidColor(ResourceUtils.getColor(R.color.color_tpp_primary_white))
            .applyTo(ticketRightLayout)

        // Only the first reward is shown; an empty list is treated like a null one, so the panels
        // keep their layout text.
        quickLookTicketDialogVo?.let { quickLookTicketDialogVo ->
            quickLookTicketDialogVo.drawRewards?.takeIf { it.isNotEmpty() }
        }.apply {
            this?.let { drawRewards ->
                ticketLeftSubTitle.text = drawRewards[0].costPriceTip
                ticketRightTitle.text = drawRewards[0].drawDesc
                ticketRightTimeTxt.text = drawRewards[0].expireTime
                val costString = drawRewards[0].costPrice
                val price = BooleanUtil.formatPrice(costString)
                var costSpm: SpannableString
                // For codeType 3 the text is the price then the unit, and the 28dp span covers
                // only the digits (price "5" spans index 0 to 1). Flag 17 is
                // SPAN_INCLUSIVE_EXCLUSIVE.
                if (drawRewards[0].codeType == 3) {
                    costSpm = SpannableString(
                        StringBuilderUtil2.createBuilder(price).append(drawRewards[0].costUnit)
                            .toString()
                    )
                    costSpm.setSpan(AbsoluteSizeSpan(28, true), 0, price.length, 17)
                } else {
                    // Otherwise a yen sign is prefixed and the span starts at 1, so "¥12" enlarges
                    // only "12" and the sign stays small. Flag 18 is SPAN_INCLUSIVE_INCLUSIVE.
                    costSpm = SpannableString("\u00A5$price")
                    costSpm.setSpan(
                        AbsoluteSizeSpan(28, true),
                        1,
                        costSpm.length,
                        18
                    )
                }
                ticketLeftTitle.text = costSpm
                takeTicketButton.text = ResourceUtils.getString4(R.string.take_ticket_txt)
                val label = drawRewards[0].extMap.label.complexLabel
                // When a label exists, the title is cut to one line so the tag can show beside it.
                if (!label.isNullOrEmpty()) {
                    ticketRightTitle.maxLines = 1
                    ticketRightTagTxt.visibility = View.VISIBLE
                    ticketRightTagTxt.text = drawRewards[0].extMap.label.complexLabel
                }
            }
        }
        quickLookTicketDialogVo?.styleMap?.also {
            // The gradient is applied only when both colors are non-empty; otherwise the layout's
            // own background stays. A 360dp radius gives fully rounded ends.
            if (!it.btnStartColor.isNullOrEmpty() && !it.btnEndColor.isNullOrEmpty()) {
                ShapeBuilder.create().setCornerRadius(DensityUtil4.dp(360f))
                    .setGradient(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        it.btnStartColor?.run { BooleanUtil.parseGradientColor(trim(), 0, 1) }
                            ?: 0,
                        it.btnEndColor?.run { BooleanUtil.parseGradientColor(trim(), 0, 1) } ?: 0
                    ).applyTo(takeTicketLayout)
            }
        }

        // With three or more URLs, index 2 is the Lottie header, index 1 the background, and index
        // 0 is unused. With exactly two, index 0 is a static header image. With fewer than two,
        // nothing changes.
        quickLookTicketDialogVo?.newBackLogoUrls?.apply {
            if (size >= 3) {
                topLottie.setAnimationFromUrl(this[2])
                dialogBackgroundImage.setUrl(this[1])
                topLottie.visibility = View.VISIBLE
                topImage.visibility = View.GONE
            } else if (size == 2) {
                topLottie.visibility = View.GONE
                topImage.visibility = View.VISIBLE
                topImage.setUrl(this[0])
                dialogBackgroundImage.setUrl(this[1])
            }
        }
        redPacketUT()
        view?.let { it.fadeIn(400) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A fresh timestamp gives each dismissal a new value for observers of this field.
        redPacketViewModel?.takeTicketDialogDismiss?.value = System.currentTimeMillis()
    }

    override fun onClick(v: View?) {
        val vId = v?.id
        if ((vId == R.id.fl_take_ticket) || (vId == R.id.tv_quick_look_btn)) {
            takeTicketRequest()
        } else if (vId == R.id.close_btn) {
            dismiss()
        }
    }

    /**
     * The view fades out over 200 ms, and super.dismiss runs after the same delay so the animation
     * can finish.
     */
    override fun dismiss() {
        view?.let { it.fadeOut(200) }
        view?.postDelayed({ super.dismiss() }, 200)
    }

    fun takeTicketRequest() {
        // Stops repeat requests while one is in flight.
        if (isLoading) {
            return
        }

        isLoading = true

        // The progress bar replaces the button text until a success or error callback arrives.
        takeTicketButton.visibility = View.GONE
        takeTicketProgress.visibility = View.VISIBLE

        // A null taskId is passed through unchanged.
        redPacketViewModel?.takeQuickLookTicketRequest(
            quickLookTicketDialogVo?.taskId,
        )
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // After state is saved, committing the show transaction would throw, so the dialog is
        // silently not shown.
        if (!manager.isStateSaved) {
            super.show(manager, tag)
        }
    }

    /**
     * Restores the button so the user can retry; a toast appears only when a message is given.
     */
    fun showTakeTicketError(errorMsg: String?) {
        isLoading = false
        takeTicketButton.visibility = View.VISIBLE
        takeTicketProgress.visibility = View.GONE
        errorMsg?.run { ToastHelper2.showToast(0, this, false) }
    }

    fun showTakeTicketSuccess(status: Int?) {
        isLoading = false
        takeTicketProgress.visibility = View.GONE
        // Only status 1 brings the button back with success text; any other status leaves it
        // hidden.
        if (status == 1) {
            takeTicketButton.visibility = View.VISIBLE
            takeTicketButton.text = ResourceUtils.getString4(R.string.take_ticket_success_txt)
        }
        // Dismisses after 1000 ms through the overridden dismiss, so the 200 ms fade comes on top.
        takeTicketButton.postDelayed({ dismiss() }, 1000)
    }

    /**
     * Builds four events: a deliver event, a take click bound to takeTicketLayout, a close click
     * bound to closeButton, and an exposure bound to takeTicketLayout. Each carries show, video
     * and task ids, with "" for missing values, and adds product_id only when the reward list is
     * non-empty.
     */
    fun redPacketUT() {
        ClickTrackBuilder().apply {
            eventId = "HongbaoDeliver"
            spm = "redpacket.deliver"
            addParam {
                "show_id" to (quickLookTicketDialogVo?.showId ?: "")
            }
            addParam {
                "video_id" to (quickLookTicketDialogVo?.videoId ?: "")
            }
            addParam {
                "task_id" to (quickLookTicketDialogVo?.taskId ?: "")
            }
            quickLookTicketDialogVo?.drawRewards?.takeIf { it.isNotEmpty() }?.let {
                addParam {
                    "product_id" to (it[0].productId ?: "")
                }
            }
            send()
        }

        ClickTrackBuilder().apply {
            view = takeTicketLayout
            eventId = "HongbaoReceiveClick"
            spm = "popup_redpacket.take"
            addParam {
                "show_id" to (quickLookTicketDialogVo?.showId ?: "")
            }
            addParam {
                "video_id" to (quickLookTicketDialogVo?.videoId ?: "")
            }
            addParam {
                "task_id" to (quickLookTicketDialogVo?.taskId ?: "")
            }
            quickLookTicketDialogVo?.drawRewards?.takeIf { it.isNotEmpty() }?.let {
                addParam {
                    "product_id" to (it[0].productId ?: "")
                }
            }
            send()
        }

        ClickTrackBuilder().apply {
            view = closeButton
            eventId = "HongbaoCancelClick"
            spm = "popup_redpacket.close"
            addParam {
                "show_id" to (quickLookTicketDialogVo?.showId ?: "")
            }
            addParam {
                "video_id" to (quickLookTicketDialogVo?.videoId ?: "")
            }
            addParam {
                "task_id" to (quickLookTicketDialogVo?.taskId ?: "")
            }
            quickLookTicketDialogVo?.drawRewards?.takeIf { it.isNotEmpty() }?.let {
                addParam {
                    "product_id" to (it[0].productId ?: "")
                }
            }
            send()
        }

        TrackingBuilder().apply {
            view = takeTicketLayout
            pageName = "HongbaoExpose"
            spm = "redpacket_notice.exp"
            // Unlike the click events, this exposure is submitted with sendImmediately set.
            sendImmediately = true
            addProperty {
                "show_id" to (quickLookTicketDialogVo?.showId ?: "")
            }
            addProperty {
                "video_id" to (quickLookTicketDialogVo?.videoId ?: "")
            }
            addProperty {
                "task_id" to (quickLookTicketDialogVo?.taskId ?: "")
            }
            quickLookTicketDialogVo?.drawRewards?.takeIf { it.isNotEmpty() }
                ?.let {
                    addProperty {
                        "product_id" to (it[0].productId ?: "")
                    }
                }
            submit()
        }
    }
}
