/*
 * Renders a cinema's evaluation card from a CinemaEvaluateMo: an overall percentage score, the
 * number of raters, and up to four factor bars chosen by factor code. onBindView sets up the view
 * binding first. It then either falls back to showNoRemark or counts the score up from zero with a
 * ValueAnimator whose frames go through updateRemarkText. The animationPlayed flag lives on the
 * item, so once the count-up has started, later binds of the same item show the final score at
 * once.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.item

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat

import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.OscarCinemaActivityCinemaEvaluateItemBinding
import com.taobao.movie.android.integration.oscar.model.CinemaEvaluateMo
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.combolist.component.ComboItem
import com.taobao.movie.combolist.component.ComboViewHolder
import com.taobao.movie.combolist.component.Item

import java.text.DecimalFormat

@StabilityInferred(parameters = 0)
class CinemaDetailEvaluateItem(
    data: CinemaEvaluateMo,
    itemTitleClickListener: CinemaDetailTitleItem.TitleItemClickListener
) : ComboItem<CinemaEvaluateMo>(data) {

    /**
     * Set at the start of each onBindView; updateRemarkText and the animator listeners read it, so
     * they can only run after a bind.
     */
    private lateinit var binding: OscarCinemaActivityCinemaEvaluateItemBinding
    /**
     * Becomes true when the count-up starts and is never reset, so the animation plays at most
     * once per item instance.
     */
    private var animationPlayed = false
    private val titleClickListener = itemTitleClickListener

    private fun showNoRemark() {
        binding.tvPercent.visibility = View.GONE
        binding.tvRemark.text = "暂无评分"
        binding.tvRemark.textSize = 14f
        binding.tvRemarkCount.text = "评分人数不足"
    }

    override fun onBindView(holder: ComboViewHolder<out Item<*>>?) {
        if (null == holder) {
            return
        }
        binding = OscarCinemaActivityCinemaEvaluateItemBinding.bind(holder.itemView)
        // A remarkStatus of 1 counts as missing data and ends the bind before the rater count and
        // factor bars are filled.
        if (data == null || data.remarkStatus == 1) {
            showNoRemark()
            return
        }

        // Only scores in (0, 100] animate. For example, remark 85 counts 0 to 85 over 1000 ms, and
        // the end, cancel or repeat callbacks then write the exact remark value over the last
        // frame.
        if (data.remark > 0 && data.remark <= 100) {
            binding.tvPercent.visibility = View.VISIBLE
            binding.tvPercent.text = "%"
            binding.tvRemark.typeface =
                ResourcesCompat.getFont(holder.context, R.font.rubik_medium)// 数字字体
            val remarkIndicator = ValueAnimator.ofInt(0, data.remark.toInt())
            remarkIndicator.duration = 1000
            remarkIndicator.addUpdateListener { updateRemarkText(this, it) }
            remarkIndicator.addListener(object :
                Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    binding.tvRemark.text = data.remark.toString()
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.tvRemark.text = data.remark.toString()
                }

                override fun onAnimationCancel(animation: Animator) {
                    binding.tvRemark.text = data.remark.toString()
                }

                override fun onAnimationStart(animation: Animator) {
                    animationPlayed = true
                }

            })
            // On a rebind after the first start, the count-up is skipped and the final value is
            // shown; the new animator is left unstarted.
            if (animationPlayed) {
                binding.tvRemark.text = data.remark.toString()
            } else {
                remarkIndicator.start()
            }
        } else {
            binding.tvPercent.visibility = View.GONE
            binding.tvRemark.text = "暂无评分"
            binding.tvRemark.textSize = 14f
        }

        // Example: 0 or less gives the shortage text, 8500 becomes 8,500, and exactly 10000 still
        // takes the comma branch; 25000 is divided down to 2.5 and given the ten-thousand unit
        // suffix.
        binding.tvRemarkCount.text = when {
            data.remarkCount <= 0 -> {
                "评分人数不足"
            }
            data.remarkCount <= 10000f -> {
                ResHelper.getFormattedString(
                    R.string.cinema_evaluate_people_num,
                    DecimalFormat(",###").format(data.remarkCount)
                )
            }
            else -> {
                ResHelper.getFormattedString(
                    R.string.cinema_evaluate_people_num,
                    DecimalFormat("0.0").format(data.remarkCount / 10000f) + "万"
                )
            }
        }

        if (data.factorRemarkList != null && data.factorRemarkList.size > 0) {
            for (item in data.factorRemarkList) {
                // Entries without a factor code are skipped. The percent suffix is added only when
                // the remark truncates to a positive int: a remark of 72 gives the name followed
                // by 72%, while 0 leaves the name alone.
                val code = item.factorCode ?: continue
                val number = item.remark.toInt().takeIf {
                    it > 0
                }
                val desc = StringBuilder(item.factorName ?: "")
                number?.let {
                    desc.append(it.toString() + "%")
                }
                // Codes other than these four are ignored, and a repeated code overwrites the bar
                // set by an earlier entry.
                when (code) {
                    "VIEW_ENV" -> {
                        binding.viewEnvProgress.initDesc(desc.toString())
                        binding.viewEnvProgress.initProgressBar(item.remark)
                    }
                    "VISUAL_EFFECT" -> {
                        binding.visualEffectProgress.initDesc(desc.toString())
                        binding.visualEffectProgress.initProgressBar(item.remark)
                    }
                    "SERVICE_QUALITY" -> {
                        binding.serviceQualityProgress.initDesc(desc.toString())
                        binding.serviceQualityProgress.initProgressBar(item.remark)
                    }
                    "SALE_SPECIAL" -> {
                        binding.saleSpecialProgress.initDesc(desc.toString())
                        binding.saleSpecialProgress.initProgressBar(item.remark)
                    }
                }

            }
        } else {
            showNoRemark()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.oscar_cinema_activity_cinema_evaluate_item
    }

    companion object {
        /**
         * Frame callback for the count-up; animatedValue is an Int because the animator comes from
         * ofInt, so the text steps through whole numbers.
         */
        fun updateRemarkText(
            item: CinemaDetailEvaluateItem,
            it: ValueAnimator
        ) {
            item.binding.tvRemark.setText(it.animatedValue.toString())
        }
    }
}
