/*
 * Fills three cards inside one inflated layout from an ArtistTourNoticeBean: a "want" card with a
 * count, a status notice card with rich text, and a success card whose title is indented around a
 * corner badge. Each bind method first checks its required text fields and returns without
 * touching any view when they are missing, so the card keeps whatever state it had before.
 * Otherwise the method makes its card visible and fills it. The isInit flag allows the count
 * animation only once per view instance. Three spacer views are sized separately through the
 * padding setters.
 */
package com.alibaba.pictures.bricks.component.artist.wishcity

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.ArtistTourNoticeBean
import com.alibaba.pictures.bricks.bean.BaseArtistDataMo
import com.alibaba.pictures.bricks.view.ArtistRichTextView
import com.alibaba.pictures.bricks.view.BricksIconFontTextView
import com.alibaba.pictures.bricks.view.FakeBoldTextView
import com.alibaba.pictures.bricks.view.QuickUpNumTextView
import com.velnotor.oneservice.ut.TrackInfo
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import java.text.DecimalFormat
import unnamed.DensityUtil
import com.alibaba.pictures.bricks.util.IndentFirstLineSpan
import unnamed.ThemeResources

class TourCityView : LinearLayout {

    val noticeCardContainer: LinearLayout

    val wantCardContainer: ConstraintLayout

    val artistWantTitleTag: TextView

    val artistWantCardTitle: TextView

    val artistWantCount: QuickUpNumTextView

    val artistWantCountDesc: TextView

    val artistWantNoticeIcon: BricksIconFontTextView

    val artistNoticeCardTitle: TextView

    val artistNoticeCardRichTv: ArtistRichTextView

    val successContainer: ConstraintLayout

    private val successContainerBg: View

    private val successSubScriptIv: FakeBoldTextView

    private val successTitleTv: TextView

    private val paddingBottom: View

    private val paddingRecycle: View

    private val paddingTop: View

    val cityRecycleView: RecyclerView

    /**
     * True after construction and cleared the first time bindNoticeViewData starts the count
     * animation, so later binds show static formatted text instead of animating again.
     */
    var isInit: Boolean

    @JvmOverloads
    constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        // The layout is attached to this view, so the findViewById calls below find its children.
        LayoutInflater.from(context)
            .inflate(R.layout.bricks_component_artist_city_view, this, true)
        noticeCardContainer = findViewById(R.id.notice_card_container)
        wantCardContainer = findViewById(R.id.want_card_container)
        artistWantTitleTag = findViewById(R.id.artist_future_title_tag)
        artistWantCardTitle = findViewById(R.id.artist_future_title)
        artistWantCount = findViewById(R.id.artist_future_want_count_tv)
        artistWantCountDesc = findViewById(R.id.artist_future_want_count_desc_tv)
        artistWantNoticeIcon = findViewById(R.id.artist_future_want_count_desc_icon)
        artistNoticeCardTitle = findViewById(R.id.artist_future_want_tag)
        artistNoticeCardRichTv = findViewById(R.id.artist_future_want_rich_tv)
        successContainer = findViewById(R.id.success_container)
        successContainerBg = findViewById(R.id.success_container_bg)
        successSubScriptIv = findViewById(R.id.success_image_desc)
        successTitleTv = findViewById(R.id.success_desc_tv)
        paddingBottom = findViewById(R.id.artist_future_padding_bottom)
        paddingRecycle = findViewById(R.id.artist_future_padding_recycle)
        paddingTop = findViewById(R.id.artist_future_padding_top)
        cityRecycleView = findViewById(R.id.artist_future_city_rl)
        isInit = true
    }

    fun bindNoticeViewData(noticeData: ArtistTourNoticeBean) {

        //优先判断内容是否有效
        if (noticeData.title.isNullOrBlank() && noticeData.subTitle.isNullOrEmpty()) {
            return
        }

        // A null status counts as NO_INFO and gets the artist tag background; every other status
        // value gets the notice background.
        when (noticeData.status ?: ArtistTourNoticeBean.Status.NO_INFO.value) {
            ArtistTourNoticeBean.Status.NO_INFO.value -> {
                artistWantTitleTag.background = ThemeResources.artistTagBackground()
            }
            else -> {
                artistWantTitleTag.background = ThemeResources.noticeTagBackground()
            }
        }

        // tag
        noticeData.statusDesc?.let {
            artistWantTitleTag.setTextColor(ThemeResources.inverseTextColor())
            artistWantTitleTag.text = it
        }

        // title
        wantCardContainer.visibility = View.VISIBLE
        noticeData.title?.let { artistWantCardTitle.text = it }

        // 数据处理
        artistWantCount.visibility = View.GONE
        if (noticeData.subTitle.isNullOrEmpty()) {
            return
        }
        // Entries are applied in order, and every NUM entry writes to the same count view while
        // every other entry writes to the same description view, so the last entry of each kind
        // wins.
        noticeData.subTitle!!.forEach {
            when (it.valueType) {
                BaseArtistDataMo.ValueType.NUM -> {
                    // A null value becomes 0f, so the count shows "0".
                    var valueMo: Float? = it.value?.toFloat() ?: 0f
                    // The value must be strictly above 1000, and this must be the first animation.
                    // The third argument is 80% of values above 10000 and 0 otherwise: 25000
                    // passes 20000, while 5000 passes 0.
                    if (valueMo!! > 1000.0f && isInit) {
                        artistWantCount.visibility = VISIBLE
                        artistWantCount.setTextColor(ThemeResources.accentColor())
                        artistWantCount.listener = WantCountListener()
                        artistWantCount.animatorStart(valueMo, 1000, if (valueMo!! > 10000.0f) valueMo!! * 0.8f else 0f)
                        isInit = false
                    } else if (valueMo!! >= 0.0f) {
                        artistWantCount.visibility = VISIBLE
                        artistWantCount.text = DecimalFormat("#,###")
                            .format(valueMo!!)
                            .toString()
                    }
                }
                else -> {
                    // Non-NUM entries set the description, and a null value clears it to empty
                    // text.
                    artistWantCountDesc.text = it.value ?: ""
                }
            }
        }
    }

    fun bindStatusNoticeViewData(noticeData: ArtistTourNoticeBean, isSecondScreenNoticeData: Boolean = false) {
        if (noticeData.statusDesc.isNullOrBlank() && noticeData.desc.isNullOrEmpty()) {

            return
        }
        // Null or NO_INFO status does nothing, leaving the notice card at its current visibility.
        if ((noticeData.status
                ?: ArtistTourNoticeBean.Status.NO_INFO.value) == ArtistTourNoticeBean.Status.NO_INFO.value
        ) {
        } else {
            noticeCardContainer.visibility = View.VISIBLE

            // title
            noticeData.statusDesc?.let { artistNoticeCardTitle.text = it }

            // tag color
            artistNoticeCardTitle.background = ThemeResources.noticeTagBackground()
            artistNoticeCardTitle.setTextColor(ThemeResources.labelTextColor())

            // content
            if (noticeData.desc.isNullOrEmpty()) {
                // With no desc the card shows only the tag title, and the rich text view keeps its
                // previous content.
                return
            }
            // Only second-screen data passes its own status to the rich text view; other callers
            // always pass NO_INFO.
            if (isSecondScreenNoticeData) {
                artistNoticeCardRichTv.setRichView(noticeData.desc, noticeData.status
                    ?: ArtistTourNoticeBean.Status.NO_INFO.value)
            } else {
                artistNoticeCardRichTv.setRichView(noticeData.desc, ArtistTourNoticeBean.Status.NO_INFO.value)
            }
        }
    }

    fun bindSuccessViewData(noticeData: ArtistTourNoticeBean, trackInfo: TrackInfo? = null) {
        // Both the title and the badge text are required, because the title indent depends on the
        // badge.
        if (noticeData.title.isNullOrEmpty() || noticeData.statusDesc.isNullOrEmpty()) {
            return
        }

        successContainerBg.background = ThemeResources.successCityBackground()
        successContainer.visibility = View.VISIBLE

        //容器曝光
        trackInfo?.let {
            UserTrackProviderProxy.expose(
                successContainer, it)
        }

        successSubScriptIv.text = noticeData.statusDesc
        successSubScriptIv.setTextColor(ThemeResources.bodyTextColor())

        // 角标宽度确定后，为标题留出对应的缩进
        successSubScriptIv.post {
            val title = noticeData.title
            val spannableString = SpannableString(title)
            // If the badge has not been measured yet (width 0), a fixed 68dp is used instead.
            // Otherwise the value is the badge width plus a 5dp gap; for example, a 120px badge at
            // density 3 gives 120 + 15 = 135, which is passed negated as -135.
            val icon = if (null == successSubScriptIv || null == context || successSubScriptIv.width <= 0) {
                val margin = DensityUtil.dpToPx(context, 68f)
                IndentFirstLineSpan(-margin)
            } else {
                val margin = successSubScriptIv.width + DensityUtil.dpToPx(context, 5f)
                IndentFirstLineSpan(-margin)
            }

            // The span covers the whole title, from index 0 to its length.
            spannableString.setSpan(
                icon,
                0,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            successTitleTv.text = spannableString
        }
    }

    fun setPaddingBottom(size: Int) {
        // A size of zero or less hides the spacer, and the height is still set to that size.
        paddingBottom.visibility = if (size > 0) View.VISIBLE else View.GONE
        paddingBottom.layoutParams.height = size
    }

    fun setPaddingRecycle(size: Int) {
        // Follows the same rule as setPaddingBottom, for the spacer next to the city list.
        paddingRecycle.visibility = if (size > 0) View.VISIBLE else View.GONE
        paddingRecycle.layoutParams.height = size
    }

    fun setPaddingTop(size: Int) {
        // Follows the same rule as setPaddingBottom, for the spacer at the top.
        paddingTop.visibility = if (size > 0) View.VISIBLE else View.GONE
        paddingTop.layoutParams.height = size
    }
}
