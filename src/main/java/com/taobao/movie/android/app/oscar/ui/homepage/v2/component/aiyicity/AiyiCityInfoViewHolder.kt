/*
 * Binds one AiyiCityItemVO to a home-page promotion card showing a poster, a title, a description,
 * an action button and a score or count label. bindData fills the views from value and sets the
 * click listeners, then calls setActionBtn. setActionBtn styles the button from soldType and, for
 * known types, passes on to setCountNum for the count label. Each branch sets the visibility of
 * the views it owns, because a view that is bound again keeps whatever the last bind left on it.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.aiyicity

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.taobao.movie.android.business.R
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper
import com.taobao.movie.android.home.databinding.ComponentHomeAiyiCityPromotionBinding
import com.taobao.movie.android.integration.oscar.model.AiyiCityItemVO
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import java.text.DecimalFormat
import kotlin.text.isNullOrBlank
import unnamed.CollectionUtils
import unnamed.DensityUtil
import unnamed.runAfterLoginActivity
import unnamed.RoundingParams.RoundingParamsBuilder
import unnamed.ResourceUtils
import unnamed.ScoreUtil

class AiyiCityInfoViewHolder(itemView: View) :BaseViewHolder<AiyiCityItemVO>(itemView) {

    private val binding : ComponentHomeAiyiCityPromotionBinding = ComponentHomeAiyiCityPromotionBinding.bind(itemView)

    /**
     * Corner rounding, clipping and a fixed 28x39 dp load size are set once per holder, not on
     * every bind.
     */
    init {
        val hierarchy = binding.aiyiCityCardIv

        val builder = RoundingParamsBuilder()
        builder.cornersRadius = DensityUtil.dpToPxFloat(4f)
        binding.aiyiCityCardIv.setRadiusClipModel(true)
        hierarchy.roundingParams = builder
        binding.aiyiCityCardIv.setLoadOriginImage(false, true)
        binding.aiyiCityCardIv.setForcedLoadImageSize(DensityUtil.dpToPx(28f), DensityUtil.dpToPx(39f))
    }

    override fun bindData(item: IItem<ItemValue?>) {
        // With a null value the views are left exactly as the previous bind set them.
        if (value == null) return
        binding.aiyiCityCardIv.url = value.poster
        val showTag = value.showTag
        val recommendation = value.recommendation
        // For example, showTag " " with recommendation "abc" shows "abc". With both null or blank,
        // the description view is hidden.
        if(showTag.isNullOrBlank() && recommendation.isNullOrBlank()) {
            binding.aiyiCityCardDescTv.visibility = View.GONE
        } else {
            binding.aiyiCityCardDescTv.visibility = View.VISIBLE
            // A non-blank showTag takes precedence, and recommendation is used only when showTag is
            // null or blank.
            binding.aiyiCityCardDescTv.text =  if (!showTag.isNullOrBlank()) showTag else recommendation
        }

        binding.aiyiCityCardTitleTv.text = value.showName

        // The poster and the description block share this listener. It does nothing when
        // itemAction is null, and it records a click only when trackInfo is present.
        val clickListener = View.OnClickListener {
            itemAction?.let {
                NavProviderProxy.toUri(context, it)
                it.trackInfo?.let {trackInfo ->
                    UserTrackProviderProxy.click(trackInfo,true)
                }
            }
        }
        binding.aiyiCityCardIv.setOnClickListener(clickListener)
        binding.aiyiCityCardDescLl.setOnClickListener(clickListener)
        // The click is tracked before the activity is asked for anything, and navigation happens
        // only inside the runAfterLoginActivity block. Without a "buy" action or an activity,
        // nothing happens.
        binding.aiyiCityBtnAction.setOnClickListener {
            getAction("buy")?.let {
                it.trackInfo?.let { item ->
                    UserTrackProviderProxy.click(it.trackInfo,true)
                }
                pageContext.activity?.let { activity ->
                    activity.runAfterLoginActivity {
                        NavProviderProxy.toUri(pageContext.activity, it)
                    }
                }
            }
        }
        setActionBtn()
    }

    private fun setActionBtn() {
        val btn = binding.aiyiCityBtnAction
        // The button is made visible first because the else branch is the only place that hides
        // it.
        btn.visibility = View.VISIBLE
        when(value.soldType) {
            AiyiCityItemVO.SoldType.PRE.value -> {
                btn.text = "预售"
                ButtonStyleHelper.applyButtonStyle(btn, ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE)
                // The exposure key joins the button id with spmc and spmd. For example, id 123
                // with "a" and "b" gives "123ab".
                getAction("buy")?.trackInfo?.let {
                    UserTrackProviderProxy.expose(btn,btn.id.toString() + it.spmc + it.spmd,it)
                }
                setCountNum(true)
            }
            AiyiCityItemVO.SoldType.NORMAL.value -> {
                btn.text = "购票"
                ButtonStyleHelper.applyButtonStyle(btn, ButtonStyleHelper.ButtonStyleType.TYPE_BUY)
                getAction("buy")?.trackInfo?.let {
                    UserTrackProviderProxy.expose(btn,btn.id.toString() + it.spmc + it.spmd,it)
                }
                setCountNum(false)
            }
            else -> {
                // For an unrecognised soldType, setCountNum is never called, so both count views
                // are hidden here.
                btn.visibility = View.GONE
                binding.aiyiCityCardCountTv.visibility = View.GONE
                binding.aiyiCityCardCountLeftTv.visibility = View.GONE
            }
        }
    }

    private fun setCountNum(isPreSale: Boolean) {
        val scoreAndFavor = value.scoreAndFavor
        if (scoreAndFavor == null) {
            binding.aiyiCityCardCountTv.visibility = View.GONE
            binding.aiyiCityCardCountLeftTv.visibility = View.GONE
            return
        }

        binding.aiyiCityCardCountTv.visibility = View.VISIBLE
        binding.aiyiCityCardCountLeftTv.visibility = View.VISIBLE
        // The font, bold style and 12 dp size are reapplied on every bind. The scoreName branch
        // later switches the count text back to a normal style.
        binding.aiyiCityCardCountLeftTv.typeface =
            ResourcesCompat.getFont(itemView.context, com.taobao.movie.android.home.R.font.rubik_medium)
        binding.aiyiCityCardCountTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.aiyiCityCardCountLeftTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)

        // a positive score wins; otherwise the want count (presale) or the score name is shown
        val score = value.scoreAndFavor.score?.score
        if(score != null && score.toDouble() > 0) {
            val scoreD = score.toDouble()
            // For example, a clamped score of 7.86 is formatted as "7.9", followed by "分".
            binding.aiyiCityCardCountTv.text=  "分"
            binding.aiyiCityCardCountLeftTv.text =
                DecimalFormat("0.0").format(ScoreUtil.clampScore(scoreD))
            return
        }

        // result works as a flag. It becomes null when there is nothing to show, so that the block
        // at the end hides both views.
        var result: Unit? = Unit
        if (isPreSale) {
            val wantCount = scoreAndFavor.favorCount
            if (wantCount != null && wantCount > 0) {
                // formatCount is read by index. Part 0 goes to the left view, and part 1, with
                // want_title appended, goes to the right view.
                val countText = CollectionUtils.formatCount(wantCount)[0]
                binding.aiyiCityCardCountLeftTv.text = countText
                binding.aiyiCityCardCountTv.text =
                    CollectionUtils.formatCount(wantCount)[1]
                        .plus(ResourceUtils.getString(R.string.want_title))
            }else{
                result = null
            }
        } else {
            val soldCount = scoreAndFavor.score?.scoreName
            soldCount?.let {
                // The left text is cleared so that only the score name shows, in normal rather
                // than bold type.
                binding.aiyiCityCardCountLeftTv.text = ""
                binding.aiyiCityCardCountTv.text = soldCount
                binding.aiyiCityCardCountTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            } ?: kotlin.run {
                result = null
            }
        }
        // This hides both count views when a pre-sale item has no positive want count, or a normal
        // item has no score name.
        if (result == null) {
            binding.aiyiCityCardCountTv.visibility = View.GONE
            binding.aiyiCityCardCountLeftTv.visibility = View.GONE
        }
    }

}
