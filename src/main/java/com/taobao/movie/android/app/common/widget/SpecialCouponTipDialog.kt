/*
 * Shows a modal purchase notice telling the user that the special cinema coupon pack locks to one
 * cinema once used, offering to continue paying or to close. onCreateView hosts DialogContent in a
 * ComposeView, setupView makes the dialog non-cancelable, and show submits two exposure events.
 * The continue button forwards to the listener stored by setOnClickListener and then dismisses.
 * The close control dismisses without calling it, so callers should register the listener before
 * the user can tap.
 */
package com.taobao.movie.android.app.common.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.taobao.movie.android.biz.compose.RoundedRectangleWithGradient
import com.taobao.movie.android.biz.compose.IconFontText
import com.taobao.movie.android.biz.compose.ComposableMoImageView
import com.taobao.movie.android.commonui.BaseDialogFragment
import com.taobao.movie.android.trade.R
import unnamed.ClickTrackBuilder
import unnamed.ColorTheme
import unnamed.DisplayHelper
import unnamed.ResourceUtils
import unnamed.TrackingBuilder

/**
 * @describe 特供券提示
 */
class SpecialCouponTipDialog : BaseDialogFragment() {

    /**
     * Set through setOnClickListener and only invoked by the continue button; when it was never
     * set, that button just dismisses and tracks.
     */
    private var onClickListener: android.view.View.OnClickListener? = null

    /**
     * The UI comes from the ComposeView returned by onCreateView, not from a layout resource id.
     */
    override fun getContentViewId(): Int {
        return 0
    }

    /**
     * Builds the card with an overlapping top image, then a separate control below the card.
     */
    @Composable
    private fun DialogContent() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The card and the image share this Box, so their zIndex values decide which one draws
            // on top.
            Box(modifier = Modifier.fillMaxWidth()) {
                // The 45.dp top padding shifts the white card down so the 96.dp image (zIndex 2)
                // overlaps its top 51.dp. zIndex 1 keeps the card beneath the image.
                Column(
                    modifier = Modifier
                        .zIndex(1f)
                        .padding(top = 45.dp)
                        .background(
                            Color(ResourceUtils.getColor(R.color.white)),
                            RoundedCornerShape(15.dp, 15.dp, 15.dp, 15.dp)
                        )
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The 60.dp top padding places the title 9.dp below the image's bottom edge,
                    // since the image reaches 51.dp into the card.
                    Text(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(
                                start = 21.dp,
                                top = 60.dp,
                                end = 21.dp
                            ),
                        text = "购买须知",
                        color = Color(ResourceUtils.getColor(R.color.color_tpp_primary_main_title)),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(
                                start = 21.dp,
                                top = 13.dp,
                                end = 21.dp,
                                bottom = 9.dp
                            ),
                        text = buildAnnotatedString {
                            // The plain part uses the Text colour, while the span below overrides
                            // only the colour, so the binding rule stands out in red.
                            append("你使用的是【影城特供券包】，该券包")
                            withStyle(
                                style = SpanStyle(
                                    color = Color(
                                        ResourceUtils.getColor(R.color.tpp_primary_red)
                                    )
                                )
                            ) {
                                append("仅可绑定一家适用影院，本单使用后即自动锁定当前影院，不可更换。")
                            }
                        },
                        color = Color(ResourceUtils.getColor(R.color.color_tpp_primary_title)),
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center,
                    )
                    // The clickable comes after height and fillMaxWidth in the chain, so the whole
                    // 42.dp-high, full-width area reacts to taps.
                    ActionButton(
                        text = "继续付款",
                        Modifier
                            .padding(
                                start = 21.dp,
                                end = 21.dp,
                                bottom = 9.dp
                            )
                            .height(42.dp)
                            .fillMaxWidth()
                            .clickable(onClick = {
                                onClickListener?.onClick(null)
                                dismissAllowingStateLoss()
                                ClickTrackBuilder().apply {
                                    setEventId("BuyAdviceButtonClick")
                                    setSpm("buyadvicebutton.denter")
                                    send()
                                }
                            })
                    )
                    Text(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(
                                bottom = 21.dp
                            ),
                        text = "若本单不使用该券，取消勾选",
                        color = Color(ResourceUtils.getColor(R.color.color_tpp_primary_assist)),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                    )
                }
                // Drawn above the card because 2f is greater than the card's 1f.
                // ContentScale.Inside keeps the image within the 96.dp-high box without enlarging
                // it, and the load size is 90dp converted to pixels.
                ComposableMoImageView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .zIndex(2f)
                        .height(96.dp),
                    scale = ContentScale.Inside,
                    contentDescription = "TopImage",
                    context = context,
                    imgUrl = "https://images.example/coupon/top-image.png",
                    imgWidth = DisplayHelper.instance.dpToPxInt(90f),
                    imgHeight = DisplayHelper.instance.dpToPxInt(90F)
                )
            }
            // Lies outside the card, 18.dp below it. A tap dismisses and sends a close-click event
            // but never calls onClickListener.
            IconFontText(
                text = ResourceUtils.getString(R.string.icon_font_failed_90e),
                modifier = Modifier
                    .padding(top = 18.dp)
                    .clickable(onClick = {
                        dismissAllowingStateLoss()
                        ClickTrackBuilder().apply {
                            setEventId("BuyAdviceCloseClick")
                            setSpm("buyadviceclose.denter")
                            send()
                        }
                    }),
                color = Color(ResourceUtils.getColor(R.color.color_tpp_primary_70_white)),
                fontSize = 36.sp
            )
        }
    }

    /**
     * In dark mode both gradient ends are black and the corner radius falls to 12.dp; otherwise it
     * uses the red gradient with 22.5.dp corners. ColorTheme.isDarkMode is read once per argument
     * when it composes.
     */
    @Composable
    fun ActionButton(text: String, modifier: Modifier) {
        RoundedRectangleWithGradient(
            modifier,
            if (ColorTheme.isDarkMode()) Color.Black else Color(ResourceUtils.getColor(R.color.tpp_gradient_red_start)),
            if (ColorTheme.isDarkMode()) Color.Black else Color(ResourceUtils.getColor(R.color.tpp_gradient_red_end)),
            if (ColorTheme.isDarkMode()) 12.dp else 22.5.dp,
        ) {
            // The label is centred in the gradient shape and stays white in both themes.
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = text,
                color = Color.White,
                fontSize = 15.sp
            )
        }
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View? {
        // requireContext throws if the fragment is not attached, which cannot happen while
        // onCreateView runs normally.
        return ComposeView(requireContext()).apply {
            setContent {
                DialogContent()
            }
        }
    }

    /**
     * Replaces any earlier listener, because only one is kept.
     */
    fun setOnClickListener(onClickListener: android.view.View.OnClickListener) {
        this.onClickListener = onClickListener
    }

    /**
     * Turns off back-press and outside-touch dismissal, so within this class only the two
     * clickable controls dismiss the dialog.
     */
    override fun setupView(view: android.view.View) {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun show(manager: androidx.fragment.app.FragmentManager, tag: String?) {
        // The two exposure events are sent after the show is scheduled. They are sent again on
        // every call to show, whether or not the dialog is already visible.
        super.show(manager, tag)
        TrackingBuilder().apply {
            pageName = "BuyAdviceButtonExpose"
            spm = "buyadvicebutton.denter"
            submit()
        }
        // The close control gets its own exposure event, paired with the spm used by its click
        // event.
        TrackingBuilder().apply {
            pageName = "BuyAdviceCloseExpose"
            spm = "buyadviceclose.denter"
            submit()
        }
    }
}
