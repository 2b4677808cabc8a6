/*
 * Renders a ticket's benefits section: a title, an optional member-tip banner, and a two-column
 * grid of benefit modules drawn with Compose inside a classic view layout. setupView looks up the
 * views and paints the banner's gradient once. onBindView then fills them from
 * TicketDetailMo.benefits, sizes the ComposeView to fit the grid's rows and submits one exposure
 * event. Banner and module clicks go through onUTClickItem, which, like the exposure event,
 * carries vip_status and show_id from getUTParams. setupView has to run before onBindView, because
 * binding only writes into the views found there.
 */
package com.taobao.movie.android.app.ui.product.block

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.isVisible
import com.taobao.movie.android.biz.compose.IconFontText
import com.taobao.movie.android.biz.compose.ComposableMoImageView
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.product.model.TicketDetailMo
import unnamed.BaseBlock
import unnamed.ClickTrackBuilder
import unnamed.DisplayHelper
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.ToastHelper2
import unnamed.TrackingBuilder

class TicketBenefitBlock : BaseBlock() {
    private var titleView: TextView? = null
    private var subTitleView: TextView? = null
    private var subTitleArrowView: TextView? = null
    /**
     * Container of the member-tip banner; its visibility and click listener are set again on every
     * bind.
     */
    private var subTitleLayout: View? = null
    private var moduleListView: ComposeView? = null

    override fun setupView(view: View?) {
        titleView = view?.findViewById<TextView>(R.id.tv_title)
        subTitleView = view?.findViewById<TextView>(R.id.tv_sub_title)
        subTitleArrowView = view?.findViewById<TextView>(R.id.tv_sub_title_arrow)
        subTitleLayout = view?.findViewById<View>(R.id.ll_sub_title)
        moduleListView = view?.findViewById<ComposeView>(R.id.benefit_module_list)
        // The gradient is applied once here rather than on each bind, and the banner keeps it
        // while it is hidden.
        ShapeBuilder.create()
            .radius(DisplayHelper.dpToPx(16f))
            .gradient(
                GradientDrawable.Orientation.LEFT_RIGHT,
                ResourceUtils.parseColor("#fee1cd"),
                ResourceUtils.parseColor("#fec9a3")
            )
            .into(subTitleLayout)
    }

    override fun onBindView(mo: Any?) {
        (mo as TicketDetailMo?)?.benefits?.let { benefitsVO ->
            // Title
            titleView?.text = benefitsVO.title
            // SubTitle
            val ut = mutableListOf<String?>()
            // The banner shows only when memberTipDesc is non-empty. The arrow shows only when a
            // url is present, but the click listener is set either way and does nothing when
            // memberTipUrl is null.
            val hasMemberTip = !benefitsVO.memberTipDesc.isNullOrEmpty()
            if (hasMemberTip) {
                subTitleLayout?.isVisible = true
                subTitleView?.text = benefitsVO.memberTipDesc
                subTitleArrowView?.isVisible = !benefitsVO.memberTipUrl.isNullOrEmpty()
                subTitleLayout?.setOnClickListener {
                    benefitsVO.memberTipUrl?.let {
                        MovieNavigator.canOpenUrl(context, it)
                        // A banner click is reported with type "0" and no market type, the same
                        // "0" the exposure list uses for the banner.
                        onUTClickItem("0", null)
                    }
                }
                // Marks the banner in the exposure's type list, ahead of every module type.
                ut.add("0")
            } else {
                // The banner is hidden explicitly so a reused view does not keep one from an
                // earlier bind.
                subTitleLayout?.isVisible = false
            }
            // ModuleList: two modules per row, 53dp rows with 6dp gaps
            moduleListView?.let { composeView ->
                val layoutParams = composeView.layoutParams
                // Rounds up to whole rows of two: 5 modules give (5+1)/2 = 3 rows, and a null or
                // empty list gives 0.
                val rowCount = (benefitsVO.benefitsModuleList?.size ?: 0).plus(1).div(2)
                // The height must match BenefitModuleList's 53dp rows with 6dp gaps: 3 rows give
                // 2*6 + 3*53 = 171dp. Zero rows collapse the view to 0 instead of letting the
                // formula produce -6dp.
                layoutParams.height =
                    if (rowCount == 0) 0 else DisplayHelper.dpToPxInt((rowCount - 1) * 6f + rowCount * 53f)
                composeView.layoutParams = layoutParams
                // The content is replaced on every bind, so the grid always shows the current
                // list.
                composeView.setContent {
                    BenefitModuleList(benefitsVO.benefitsModuleList ?: emptyList())
                }
            }
            // UT Exposure
            val benefitsTypes = hasMemberTip.let { ut }
                .plus(benefitsVO.benefitsModuleList?.map { it.benefitsType } ?: emptyList())
            // The banner marker comes first, then one benefitsType per module in list order, so a
            // banner plus types a and b gives "0,a,b".
            val benefitsTypesTx = benefitsTypes.joinToString(",")
            // Holds one market type per module, in the same order as the module types; an empty
            // list joins to an empty string.
            val marketTypesTx: String? = (benefitsVO.benefitsModuleList?.map { it.marketType } ?: emptyList())
                .joinToString(",")
            // The exposure is tied to titleView and uses the same spm as the click events, so
            // views and clicks of this section share one spm.
            TrackingBuilder().apply {
                setView(titleView)
                setPageName("TicketbenefitsExpose")
                setSpm("ticketbenefits.ditem")
                properties.putAll(getUTParams())
                addProperty { "type" to benefitsTypesTx }
                if (marketTypesTx != null) {
                    addProperty { "market_type" to marketTypesTx }
                }
            }.submit()
        }
    }

    override fun getLayoutId(): Int = R.layout.ticket_benefit_block

    override fun getOrder(): Int = 11

    /**
     * vip_status is "0" only when unionMemberLevel equals 0. Any other level, or missing data,
     * yields "1". show_id falls back to an empty string.
     */
    private fun getUTParams(): Map<String, String> {
        val mo = data as TicketDetailMo?
        return mapOf(
            "vip_status" to if (mo?.unionMemberLevel == 0) "0" else "1",
            "show_id" to ((data as TicketDetailMo?)?.showId ?: "")
        )
    }

    /**
     * type is "0" for the banner, or the clicked module's benefitsType.
     */
    private fun onUTClickItem(type: String, marketTypesTx: String?) {
        ClickTrackBuilder().apply {
            eventId = "TicketbenefitsClick"
            spm = "ticketbenefits.ditem"
            getUTParams().forEach { (k, v) -> addParam { k to v } }
            addParam { "type" to type }
            if (marketTypesTx != null) {
                addParam { "market_type" to marketTypesTx }
            }
        }.send()
    }

    /**
     * Lays the modules out in rows of two, 6dp apart vertically and 8dp apart horizontally;
     * onBindView sizes the ComposeView to these same measures.
     */
    @Composable
    fun BenefitModuleList(benefitsModuleVOList: List<TicketDetailMo.BenefitsModuleVO>) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            val rows = benefitsModuleVOList.chunked(2)
            itemsIndexed(rows) { _, benefitModuleList ->
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    benefitModuleList.forEach {
                        BenefitModuleItem(it, Modifier.weight(1f))
                    }
                    // On an odd count, the last row holds one module, so an equal-weight spacer
                    // keeps that module at half width instead of stretching it across the row.
                    if (benefitModuleList.size == 1) Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }

    @Composable
    fun BenefitModuleItem(data: TicketDetailMo.BenefitsModuleVO, modifier: Modifier) {
        // The fixed 53dp height is the row height assumed in onBindView. The 9dp vertical padding
        // leaves 35dp for the text column.
        Row(
            modifier = modifier
                .background(
                    Color(ResourceUtils.parseColor("#FBFBFC")),
                    RoundedCornerShape(6.dp)
                ).height(53.dp)
                .padding(horizontal = 12.dp, vertical = 9.dp)
                .clickable {
                    // actionUrl takes precedence; actionToast is shown only when the url is null.
                    // An empty but non-null url still takes the navigator branch, even though no
                    // arrow is drawn for it.
                    val actionUrl = data.actionUrl
                    if (actionUrl != null) {
                        MovieNavigator.canOpenUrl(context, actionUrl)
                    } else {
                        data.actionToast?.let {
                            ToastHelper2.showToast(0, it, false)
                        }
                    }
                    // The click is tracked whichever branch ran, including when there is neither a
                    // url nor a toast.
                    onUTClickItem(data.benefitsType, data.marketType.toString())
                },
            verticalAlignment = Alignment.Top
        ) {
            // The text column takes all width left beside the optional 36dp icon, and the 3dp end
            // padding keeps the text off the icon.
            Column(modifier = Modifier.weight(1f).padding(end = 3.dp)) {
                Text(
                    text = data.title ?: ""
                    , fontWeight = FontWeight.Bold, fontSize = 12.sp
                    , color = Color(ResourceUtils.getColor(R.color.color_tpp_primary_title))
                    , overflow = TextOverflow.Ellipsis
                    , maxLines = 1
                )
                // The weighted spacer pushes the action row to the bottom of the fixed-height
                // item, with the title held at the top.
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = data.actionDesc ?: ""
                        , fontSize = 11.sp
                        , color = Color(ResourceUtils.getColor(R.color.color_c46e31))
                        , overflow = TextOverflow.Ellipsis
                        , maxLines = 1
                    )
                    if (!data.actionUrl.isNullOrEmpty()) {
                        IconFontText(
                            text = ResourceUtils.getString(R.string.icon_font_arrow_right)
                            , color = Color(ResourceUtils.getColor(R.color.color_c46e31))
                            , maxLines = 1
                            , fontSize = 11.sp
                        )
                    }
                }
            }
            // The icon appears only when iconUrl is non-empty; without it, the text column fills
            // the whole item.
            if (!data.iconUrl.isNullOrEmpty()) {
                ComposableMoImageView(
                    modifier = Modifier.size(36.dp),
                    scale = ContentScale.Crop,
                    contentDescription = "BenefitModuleItemImage",
                    context = context,
                    imgUrl = data.iconUrl
                )
            }
        }
    }
}
