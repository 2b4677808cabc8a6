/*
 * Draws the left price panel of a red packet card as a RelativeLayout that inflates its binding
 * into itself. onBindData fills it from a RedPacket. onBindDrawData fills it from a RewardModel,
 * first running setRedPackType to choose which child views show. Both reset visibilities, format a
 * cents amount as a decimal and, apart from the onlyRenderDesc case, end in autoSizing, which
 * shrinks the price font as the text grows. Each method first delegates to the companion's surgeon
 * when InstrumentAPI supports its key.
 */
package com.taobao.movie.android.app.ui.product.item

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.home.databinding.TinyRedPacketLeftItemBinding
import com.taobao.movie.android.integration.profile.model.RedPacket
import com.taobao.movie.android.integration.profile.model.RewardModel
import java.text.DecimalFormat

class TinyRedPackageLeftItem @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(
    context,
    attrs,
    defStyle
) {

    /**
     * attachToRoot is true, so the inflated views become this layout's children and stay in the
     * binding across binds.
     */
    private var binding: TinyRedPacketLeftItemBinding = TinyRedPacketLeftItemBinding.inflate(LayoutInflater.from(getContext()), this, true)
    fun onBindData(redPacket: RedPacket) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf(this, redPacket))
            return
        }

        // Visibilities are reset first because the view may have shown a different packet before.
        binding.redPacketLeftImg.setVisibility(GONE)
        binding.redPacketLeftText.setVisibility(VISIBLE)
        binding.costPrice.setVisibility(VISIBLE)
        binding.tvFreeBuy.setVisibility(GONE)
        // onlyRenderDesc shows a fixed "1 张" at 33dip and returns before the tip, unit and price
        // steps, so countDesc keeps its earlier state.
        if (redPacket.onlyRenderDesc != null && redPacket.onlyRenderDesc) {
            binding.costUnit.setVisibility(GONE)
            binding.costPrice.setVisibility(VISIBLE)
            binding.discount.setVisibility(VISIBLE)
            binding.costPrice.setText("1")
            binding.discount.setText("张")
            binding.costPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 33f)
            return
        }
        // 添加抵用券提示语
        if (!TextUtils.isEmpty(redPacket.costPriceTip)) {
            binding.countDesc.setVisibility(VISIBLE)
            binding.countDesc.setText(redPacket.costPriceTip)
        } else {
            binding.countDesc.setVisibility(GONE)
        }
        // For codeType 3, the unit text goes in the discount view instead of the costUnit view.
        if (redPacket.codeType == 3) {
            binding.costUnit.setVisibility(GONE)
            binding.discount.setVisibility(VISIBLE)
            binding.discount.setText(redPacket.costUnit)
        } else {
            binding.costUnit.setVisibility(VISIBLE)
            binding.discount.setVisibility(GONE)
        }
        // costPrice is a string of cents: "1250" is shown as "12.5" and "1000" as "10". A null or
        // non-numeric value shows "0".
        try {
            binding.costPrice.setText(
                DecimalFormat("0.##").format((Integer.parseInt(redPacket.costPrice) / 100.0f).toDouble())
            )
        } catch (e: Exception) {
            binding.costPrice.setText(
                DecimalFormat("0.##").format((0 / 100.0f).toDouble())
            )
        }
        autoSizing(binding.costPrice.getText().toString(), false)
    }

    /**
     * Sets only visibilities and unit text. onBindDrawData writes the price afterwards, so this
     * must run first.
     */
    private fun setRedPackType(rewardModel: RewardModel) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon!!.`surgeon$dispatch`("4", arrayOf(this, rewardModel))
            return
        }

        binding.countDesc.setVisibility(GONE)
        binding.costPrice.setVisibility(VISIBLE)
        binding.tvFreeBuy.setVisibility(GONE)
        // 按奖励类型切换左侧展示
        when (rewardModel.rewardType) {
            "1" -> {
                binding.redPacketLeftImg.setVisibility(GONE)
                binding.redPacketLeftText.setVisibility(VISIBLE)
                // codeType 1 shows only the free-buy label. 2 shows costUnit. 3 and any other
                // value show rewardUnit in the discount view.
                when (rewardModel.codeType) {
                    1 -> {
                        binding.costUnit.setVisibility(GONE)
                        binding.discount.setVisibility(GONE)
                        binding.costPrice.setVisibility(GONE)
                        binding.tvFreeBuy.setVisibility(VISIBLE)
                    }

                    2 -> {
                        binding.costUnit.setVisibility(VISIBLE)
                        binding.discount.setVisibility(GONE)
                    }

                    3 -> {
                        binding.costUnit.setVisibility(GONE)
                        binding.discount.setVisibility(VISIBLE)
                        binding.discount.setText(rewardModel.rewardUnit)
                    }

                    else -> {
                        binding.costUnit.setVisibility(GONE)
                        binding.discount.setVisibility(VISIBLE)
                        binding.discount.setText(rewardModel.rewardUnit)
                    }
                }
            }

            "14" -> {
                binding.redPacketLeftImg.setVisibility(GONE)
                binding.redPacketLeftText.setVisibility(VISIBLE)
                binding.costUnit.setVisibility(GONE)
                binding.discount.setVisibility(VISIBLE)
                binding.discount.setText(rewardModel.rewardUnit)
                // This changes the passed model so that the later cents formatting shows the
                // count: rewardCount 8 becomes 800, which is displayed as "8".
                rewardModel.costPrice = rewardModel.rewardCount * 100
            }

            "6" -> {
                // Type 6 swaps the text panel for the reward logo, and the other child views keep
                // their current state.
                binding.redPacketLeftText.setVisibility(GONE)
                binding.redPacketLeftImg.setVisibility(VISIBLE)
                binding.redPacketLeftImg.setUrl(rewardModel.rewardLogo)
            }

            else -> {
                binding.redPacketLeftImg.setVisibility(GONE)
                binding.redPacketLeftText.setVisibility(VISIBLE)
                binding.costUnit.setVisibility(VISIBLE)
                binding.discount.setVisibility(GONE)
                // discount is hidden here, so this text is not visible unless another bind shows
                // the view.
                binding.discount.setText(rewardModel.rewardUnit)
            }
        }
    }

    fun onBindDrawData(rewardModel: RewardModel) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf(this, rewardModel))
            return
        }

        binding.countDesc.setVisibility(GONE)
        setRedPackType(rewardModel)
        // If formatting throws, the price keeps its previous text, and autoSizing measures that
        // text.
        try {
            binding.costPrice.setText(
                DecimalFormat("0.##").format((rewardModel.costPrice / 100.0f).toDouble())
            )
        } catch (e: Exception) {
        }
        // The discount font is resized only for type 14, where discount shows rewardUnit beside
        // the count.
        autoSizing(binding.costPrice.getText().toString(), rewardModel.rewardType == "14")
    }

    /**
     * Font size follows text length: over 4 characters ("123.45") gives 14dip, 3–4 characters
     * ("12.5") gives 20dip, and otherwise ("10" or empty) 33dip. The discount view shrinks to
     * 11dip only in the first two cases, when showDiscount is set.
     */
    private fun autoSizing(text: String, showDiscount: Boolean) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf(this, text, showDiscount))
            return
        }
        if (!TextUtils.isEmpty(text) && text.length > 4) {
            binding.costPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            if (showDiscount) {
                binding.discount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            }
        } else if (!TextUtils.isEmpty(text) && text.length > 2) {
            binding.costPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            if (showDiscount) {
                binding.discount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            }
        } else {
            binding.costPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 33f)
        }
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
