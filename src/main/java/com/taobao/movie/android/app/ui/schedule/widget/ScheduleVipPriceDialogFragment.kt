/*
 * Shows a bottom-sheet dialog that presents a VIP member price offer from a banner model, drawn
 * with Jetpack Compose inside a ComposeView. newInstance puts the model into the fragment
 * arguments. onCreate reads it back into a field, and DialogContent reads that field when it
 * builds the layout. Each missing text falls back to a fixed Chinese string. onCreateView sends an
 * exposure event, and the join button sends a click event, opens the model's url and closes the
 * sheet.
 */
package com.taobao.movie.android.app.ui.schedule.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.taobao.movie.android.biz.compose.IconFontText
import com.taobao.movie.android.biz.compose.ComposableMoImageView
import com.taobao.movie.android.biz.compose.RoundedRectangleWithGradient
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo
import com.taobao.movie.android.trade.R
import unnamed.ClickTrackBuilder
import unnamed.ColorTheme
import unnamed.AppEntry
import unnamed.DensityUtil
import unnamed.ResourceUtils
import unnamed.TrackingBuilder

class ScheduleVipPriceDialogFragment : BottomSheetDialogFragment() {

    /**
     * Stays null until onCreate runs. It also stays null if the arguments lack a matching "data"
     * entry, in which case every text uses its default and the image URL is empty.
     */
    private var data: SchedulePageNotifyBannerViewMo? = null

    @Composable
    private fun DialogContent() {
        // Only the top corners are rounded (9dp) because the sheet rises from the screen bottom.
        // The banner image below is requested at screen width by width * 96 / 351, so a 1080 px
        // screen asks for about 295 px of height.
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(
                Color(ResourceUtils.getColor(R.color.tpp_gray_6)),
                RoundedCornerShape(9.dp, 9.dp, 0.dp, 0.dp)
            )
            .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 标题
            Box(modifier = Modifier
                .padding(top = 18.dp)
                .fillMaxWidth()) {
                // The title and the close icon share one Box. Their alignments place the title at
                // the start and the icon at the end, both centered vertically.
                Text(
                    text = data?.title?:"大麦VIP会员价",
                    modifier = Modifier.align(Alignment.CenterStart),
                    color = Color(ResourceUtils.getColor(R.color.color_tpp_primary_main_title)),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                IconFontText(
                    text = ResourceUtils.getString(R.string.icon_font_close),
                    modifier = Modifier.align(Alignment.CenterEnd).clickable {
                        // Closes the sheet without sending the click event or opening the url.
                        dismiss()
                    },
                    color = Color(ResourceUtils.getColor(R.color.long_video_price)),
                    fontSize = 21.sp,
                )
            }
            // 权益介绍
            SubTitle(
                text = data?.subTitle?:"权益介绍",
                modifier = Modifier.padding(top = 18.dp)
            )
            // 图片
            ComposableMoImageView(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .clip(RoundedCornerShape(9.dp))
                    .fillMaxWidth()
                    .height(96.dp),
                scale = ContentScale.Crop,
                contentDescription = "BannerImage",
                context = context,
                imgUrl = data?.adUrl?:"",
                imgWidth = DensityUtil.getScreenWidth(),
                imgHeight = DensityUtil.getScreenWidth() * 96 / 351
            )
            // 说明
            SubTitle(
                text = data?.tinyTitle?:"活动说明",
                modifier = Modifier.padding(top = 18.dp)
            )
            // When desc is missing the text is empty, but the white rounded box and its 12dp
            // padding are still drawn.
            Text(
                text = data?.desc?:"",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .background(Color.White, RoundedCornerShape(9.dp))
                    .padding(12.dp),
                color = Color(ResourceUtils.getColor(R.color.color_tpp_primary_main_title)),
                fontSize = 15.sp
            )
            // 加入大麦VIP
            RoundedRectangleWithGradient(
                modifier = Modifier
                    .padding(top = 41.dp, bottom = 31.dp)
                    .height(45.dp)
                    .fillMaxWidth()
                    .clickable {
                        // The click event is sent first, so it is recorded even when there is no
                        // url or no context.
                        val clickTrackBuilder = ClickTrackBuilder()
                        clickTrackBuilder.eventId = "JoinVipClick"
                        clickTrackBuilder.spm = "joinvip.dbtn"
                        clickTrackBuilder.send()
                        // The context is null once the fragment is detached. Navigation is then
                        // skipped, but dismiss still runs.
                        context?.let {
                            // Passes data?.url unchanged, so it can be null when the model or its
                            // url is absent.
                            AppEntry.session.handleUrl(
                                it,
                                data?.url
                            )
                        }
                        // Closes the sheet after the url has been handed off.
                        dismiss()
                    },
                startColor = Color(
                    ResourceUtils.getColor(
                        if (ColorTheme.isDarkMode()) {
                            // Dark mode uses the orange gradient and light mode the red one. The
                            // same isDarkMode check also picks the corner radius below.
                            R.color.dm_gradient_orange_start
                        } else {
                            R.color.tpp_gradient_red_start
                        }
                    )
                ),
                endColor = Color(
                    ResourceUtils.getColor(
                        if (ColorTheme.isDarkMode()) {
                            R.color.dm_gradient_orange_end
                        } else {
                            R.color.tpp_gradient_red_end
                        }
                    )
                ),
                cornerRadius = if (ColorTheme.isDarkMode()) {
                    12.dp
                } else {
                    // 22.5dp is half of the 45dp button height, so the light-mode button has fully
                    // rounded, pill-shaped ends.
                    22.5.dp
                }
            ) {
                // The button label comes from the model's icon field, with a fixed default when it
                // is missing.
                Text(
                    text = data?.icon?:"加入大麦VIP 立享优惠",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color(0xFFFFF6F5),
                    fontSize = 15.sp
                )
            }
        }
    }

    /**
     * Section headings share the title's color and use a bold weight. At 15sp they are smaller
     * than the 18sp title.
     */
    @Composable
    private fun SubTitle(text: String, modifier: Modifier) {
        Text(
            text = text,
            modifier = modifier,
            color = Color(ResourceUtils.getColor(R.color.color_tpp_primary_main_title)),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, for the dimmed bottom-sheet
        // theme to apply.
        setStyle(STYLE_NORMAL, R.style.bottom_sheet_with_dim)
        // The safe cast gives null instead of throwing when the stored value is of another type.
        data = arguments?.getSerializable("data") as? SchedulePageNotifyBannerViewMo
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This exposure event is sent every time the view is created. That includes view
        // recreation, not only the first time the sheet is shown.
        val track = TrackingBuilder()
        track.pageName = "JoinVipExpose"
        track.spm = "joinvip.dbtn"
        track.submit()
        // The Compose tree is the whole content view. Its composition reads the data field that
        // onCreate has already filled.
        return ComposeView(requireContext()).apply {
            setContent {
                DialogContent()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(mo: SchedulePageNotifyBannerViewMo): ScheduleVipPriceDialogFragment {
            // The model travels through arguments rather than a field, so it is kept when the
            // system recreates the fragment.
            return ScheduleVipPriceDialogFragment().apply {
                arguments = Bundle().apply {
                    // The "data" key must match the key that onCreate reads, or the dialog shows
                    // only the default texts.
                    putSerializable("data", mo)
                }
            }
        }
    }
}
