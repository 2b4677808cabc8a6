/*
 * Binds a cinema's rating summary into a list row: an overall percentage that counts up over one
 * second, a rater count, and progress rows for factor scores picked by factor code. bindView
 * rebuilds the view binding from the holder. It then either falls back to the no-score state or
 * fills the headline and walks the factor list. showNoScore and the animator callbacks all write
 * through that same binding. Each method first asks InstrumentAPI whether the shared surgeonFlag
 * handles its key; if it does, the call is forwarded there and the local body is skipped.
 */
package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.oscar.ui.cinema.item.CinemaDetailTitleItem
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.OscarCinemaActivityCinemaEvaluateItemBinding
import com.taobao.movie.android.integration.oscar.model.CinemaEvaluateMo
import com.taobao.movie.combolist.component.Item

import java.text.DecimalFormat

class CinemaEvaluateItem(data: CinemaEvaluateMo, private val itemTitleClickListener: CinemaDetailTitleItem.TitleItemClickListener) :
    BaseCouponItem<CinemaEvaluateMo?>(data) {
    private lateinit var binding: OscarCinemaActivityCinemaEvaluateItemBinding
    /**
     * Set by the animator's start callback and never reset in this class, so it lasts as long as
     * the item object does.
     */
    private var animationStarted: Boolean = false

    override fun bindView(vh: ItemViewHolder<*>?) {
        var surgeon: ISurgeon? = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf(this, vh)); } else {
            if (vh == null) {
                return
            }

            // The binding is replaced on every bind, and the animator callbacks read the property
            // when they fire, so a running count-up writes into the view this item bound most
            // recently.
            binding = OscarCinemaActivityCinemaEvaluateItemBinding.bind(vh.itemView)
            //设置顶部统计评分的信息
            if (data == null || data!!.remarkStatus == 1) {
                // Missing data or a remarkStatus of 1 returns before the factor loop, so the
                // factor rows keep whatever they showed before.
                showNoScore()
                return
            } else {

                // 影院评价动画效果
                if (data!!.remark > 0.0 && data!!.remark <= 100) {
                    // Only remarks in (0, 100] get the animated percentage; for example 0, -3 or
                    // 120 take the else branch, and the rater count below is still filled.
                    binding.overallRatioPercent.visibility = View.VISIBLE
                    binding.overallRatioPercent.text = "%"
                    binding.overallRatio.typeface = ResourcesCompat.getFont(
                        vh.context,
                        R.font.rubik_medium
                    )
                    // Counts whole numbers from 0 to the truncated remark over 1000 ms, so a
                    // remark of 87.6 ticks up to 87; the end, cancel and repeat callbacks then
                    // write the exact 87.6 through toString.
                    val valueAnimator = ValueAnimator.ofInt(0, data!!.remark.toInt()).apply {
                        this.duration = 1000
                        addUpdateListener {
                            var surgeon: ISurgeon? = surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "4")) {
                                surgeon!!.`surgeon$dispatch`("4", arrayOf(this@CinemaEvaluateItem, it));
                            } else {
                                // Each frame shows only the current integer, with no fraction
                                // until a final callback replaces it.
                                binding.overallRatio.text = it.getAnimatedValue().toString()
                            }
                        }
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                var surgeon: ISurgeon? = surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "1")) {
                                    surgeon!!.`surgeon$dispatch`(
                                        "1",
                                        arrayOf(this, animation)
                                    );
                                } else {
                                    // The flag lives on the item rather than on the view, so it
                                    // carries over when the row is recycled and bound again.
                                    animationStarted = true
                                }
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                var surgeon: ISurgeon? = surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "2")) {
                                    surgeon!!.`surgeon$dispatch`(
                                        "2",
                                        arrayOf(this, animation)
                                    );
                                } else {
                                    binding.overallRatio.text = data!!.remark.toString()
                                }
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                var surgeon: ISurgeon? = surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "3")) {
                                    surgeon!!.`surgeon$dispatch`(
                                        "3",
                                        arrayOf(this, animation)
                                    );
                                } else {
                                    // On cancel the final value is written as well, so an
                                    // interrupted count-up does not stop partway through a number.
                                    binding.overallRatio.text = data!!.remark.toString()
                                }
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                                var surgeon: ISurgeon? = surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "4")) {
                                    surgeon!!.`surgeon$dispatch`(
                                        "4",
                                        arrayOf(this, animation)
                                    );
                                } else {
                                    binding.overallRatio.text = data!!.remark.toString()
                                }
                            }
                        })
                    }

                    // The first bind of an item animates; any later bind sees the flag from the
                    // start callback and shows the final value directly.
                    if (animationStarted) {
                        binding.overallRatio.text = data!!.remark.toString()
                    } else {
                        valueAnimator.start()
                    }
                } else {
                    // Unrated headline: the percent sign is hidden and the no-rating text is shown
                    // at 14sp.
                    binding.overallRatioPercent.visibility = View.GONE
                    binding.overallRatio.text = "暂无评分"
                    binding.overallRatio.textSize = 14f
                }

                // A count of 0 or below shows the not-enough-raters text. Up to 10000 the count is
                // grouped, so 8500 gives 8,500 and 10000 gives 10,000. Above that it is divided by
                // 10000 and shown with one decimal plus 万, so 12345 gives 1.2万.
                binding.peopleNum.text =
                    if (data!!.remarkCount <= 0) "评分人数不足" else if (data!!.remarkCount <= 10000) ResourceUtils.getFormattedString(
                        R.string.cinema_evaluate_people_num,
                        DecimalFormat(",###").format(data!!.remarkCount)
                    )
                    else ResourceUtils.getFormattedString(
                        R.string.cinema_evaluate_people_num,
                        DecimalFormat("0.0").format(data!!.remarkCount / 10000f) + "万"
                    )
            }

            //设置各分项评分数据
            if (data!!.factorRemarkList != null && data!!.factorRemarkList.size > 0) {
                // Each recognised factor code fills one row, and codes that match no case are
                // skipped. If a code repeats, the later entry overwrites the earlier one.
                for (mo in data!!.factorRemarkList) {

                    when (mo.factorCode) {
                        "VIEW_ENV" -> {
                            val remark = mo.remark

                            // The row text is the factor name, or an empty string if the name is
                            // null, followed by the truncated remark and a percent sign. For
                            // example, a remark of 85.7 appends 85%, while a remark below 1
                            // truncates to 0 and appends nothing.
                            binding.environmentEvaluate.initDesc(
                                StringBuilder(
                                    mo.factorName ?: ""
                                ).run {
                                    this.append(
                                        remark.toInt().takeIf { it > 0 }?.let { "$it%" }
                                            ?: ""
                                    )
                                }.toString()
                            )

                            // The bar receives the raw remark, not the truncated whole number used
                            // in the text.
                            binding.environmentEvaluate.initProgressBar(remark)
                        }

                        "VISUAL_EFFECT" -> {
                            val remark = mo.remark

                            binding.sightEvaluate.initDesc(
                                StringBuilder(
                                    mo.factorName ?: ""
                                ).run {
                                    this.append(
                                        remark.toInt().takeIf { it > 0 }?.let { "$it%" }
                                            ?: ""
                                    )
                                }.toString()
                            )

                            binding.sightEvaluate.initProgressBar(remark)
                        }

                        "SALE_SPECIAL" -> {
                            val remark = mo.remark

                            binding.snackEvaluate.initDesc(
                                StringBuilder(
                                    mo.factorName ?: ""
                                ).run {
                                    this.append(
                                        remark.toInt().takeIf { it > 0 }?.let { "$it%" }
                                            ?: ""
                                    )
                                }.toString()
                            )

                            binding.snackEvaluate.initProgressBar(remark)
                        }

                        "SERVICE_QUALITY" -> {
                            val remark = mo.remark

                            binding.serviceEvaluate.initDesc(
                                StringBuilder(
                                    mo.factorName ?: ""
                                ).run {
                                    this.append(
                                        remark.toInt().takeIf { it > 0 }?.let { "$it%" }
                                            ?: ""
                                    )
                                }.toString()
                            )

                            binding.serviceEvaluate.initProgressBar(remark)
                        }
                    }
                }
            } else {
                // A null or empty factor list also resets the headline to the no-score state,
                // overwriting any rating and rater count written above.
                showNoScore()
            }
        }
    }

    /**
     * Changes only the headline and the count text; the factor rows and the overall typeface are
     * left as they were.
     */
    private fun showNoScore() {

        var surgeon: ISurgeon? = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf(this)); } else {
            binding.overallRatioPercent.visibility = View.GONE
            binding.overallRatio.text = "暂无评分"
            binding.overallRatio.textSize = 14f
            binding.peopleNum.text = "评分人数不足"
        }
    }

    /**
     * When key 1 is handled, the surgeon's result is cast to Int and used as the layout id.
     */
    override fun getLayoutId(): Int {
        var surgeon: ISurgeon? = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`(
                "1", arrayOf(
                    this
                )
            ) as Int;
        } else {
            return R.layout.oscar_cinema_activity_cinema_evaluate_item
        }
    }

    companion object {
        /**
         * As a companion member it is one value shared by all instances, and every surgeon check
         * in the class reads it.
         */
        private var surgeonFlag: ISurgeon? = null;
    }
}
