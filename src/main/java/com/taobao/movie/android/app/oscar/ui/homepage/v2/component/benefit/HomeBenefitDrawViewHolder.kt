/*
 * Binds one benefit card in the home page list and runs a draw or receive action when its button
 * is tapped. bindData first gets a LotteryDrawViewModel from the page fragment, resets the card
 * visuals, then calls updateUI. updateUI styles the button from buttonAction and, only for value
 * 5, attaches the click listener. A tap goes to doLotteryDraw, then through the login gate, then
 * to doLottery. Success opens HomeEnvDrawRedPacketActivity and failure shows a toast. Both
 * outcomes dismiss the progress dialog and reload the owning HomeBenefitComponent. Click and
 * exposure tracking are sent by hand here, because automatic tracking is turned off.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.benefit

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.velnotor.onearch.adapter.BaseFragment
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.home.redpacket.HomeEnvDrawRedPacketActivity
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.benefit.component.HomeBenefitComponent
import com.taobao.movie.android.app.ui.schedule.widget.LotteryDrawViewModel
import com.taobao.movie.android.arch.obtainViewModel
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.ComponentHomeRecommendMemberBenefitBinding
import com.taobao.movie.android.integration.oscar.model.HomeBenefitItemVO
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.DensityUtil
import unnamed.runAfterLoginActivity
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.ToastHelper

@StabilityInferred(parameters = 0)
class HomeBenefitDrawViewHolder(itemView: View) : BaseViewHolder<HomeBenefitItemVO>(itemView) {

    /**
     * Bound once per holder to itemView and reused on every rebind.
     */
    private val binding: ComponentHomeRecommendMemberBenefitBinding = ComponentHomeRecommendMemberBenefitBinding.bind(itemView)
    /**
     * Stays null until the first bindData. It also stays null if the page fragment is not a
     * Fragment, and then the doLottery call below is skipped through the safe call.
     */
    private var lotteryDrawViewModel : LotteryDrawViewModel? = null

    /**
     * 抽奖
     */
    private fun doLotteryDraw() {
        // Returns with no effect unless the activity is a BaseActivity, because the login gate and
        // the progress dialog are called on it.
        val context = pageContext.activity as? BaseActivity ?: return
        val fragment = pageContext.fragment as? BaseFragment
        // The dialog and the request run only once the user is logged in.
        context.runAfterLoginActivity {
            context.showProgressDialog("")
            lotteryDrawViewModel?.doLottery(
                value.spreadId,
                null,
                { resultModel ->
                    context.dismissProgressDialog()
                    // The banner image is chosen by profitType: 6 uses the first URL and any other
                    // value uses the second. The spmb passed along comes from the item action's
                    // trackInfo.
                    HomeEnvDrawRedPacketActivity.start(
                        context,
                        resultModel,
                        if (value.profitType == 6) "https://cdn.example/img/benefit-draw-banner.png"
                        else "https://cdn.example/img/benefit-receive-banner.png"
                        ,
                        "#ff335c",
                        fragment?.utPageName,
                        itemAction?.trackInfo?.spmb)
                    (data?.component as? HomeBenefitComponent)?.reload()
                },
                { _, msg ->
                    context.dismissProgressDialog()
                    // For profitType 6 and 7 a fixed local string replaces the message from the
                    // callback. Any other type shows that message as given.
                    val showErrMsg = when (value.profitType) {
                        6 -> ResourceUtils.getString(R.string.home_benefit_lottery_draw_fail)
                        7 -> ResourceUtils.getString(R.string.home_benefit_receive_fail)
                        else -> msg
                    }
                    // No toast is shown when the chosen message is null or empty, but the
                    // component is still reloaded.
                    if (!showErrMsg.isNullOrEmpty()) {
                        ToastHelper.showToast(0, showErrMsg, false)
                    }
                    (data?.component as? HomeBenefitComponent)?.reload()
                })
        }
    }

    private fun updateUI() {
        binding.tvTitle.text = value.profitTitle
        binding.tvSubTitle.text = value.profitSubTitle
        binding.btnAction.text = value.buttonText
        // Values 5, 6 and 7 each set the button state. Any other value leaves the enabled state,
        // alpha, listener and background as the recycled view had them.
        when(value.buttonAction) {
            5 -> {
                binding.btnAction.isEnabled = true
                binding.btnAction.alpha = 1f
                binding.btnAction.setOnClickListener {
                    doLotteryDraw()

                    // Click tracking fires once doLotteryDraw returns, which can be before the
                    // asynchronous draw finishes.
                    getAction("card")?.let { action ->
                        action.trackInfo?.let { trackInfo ->
                            UserTrackProviderProxy.click(trackInfo, false)
                        }
                    }
                }
                binding.btnAction.setTextColor(Color.WHITE)
                ShapeBuilder.create().cornerRadius(DensityUtil.dp2px(11.0f))
                    .gradient(GradientDrawable.Orientation.LEFT_RIGHT, ResourceUtils.parseColor("#ff528b"), ResourceUtils.parseColor("#ff335c"))
                    .applyTo(binding.btnAction)
            }
            // Red text, no background and disabled. No listener is set in this branch.
            6 -> {
                binding.btnAction.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red))
                binding.btnAction.background = null
                binding.btnAction.alpha = 1f
                binding.btnAction.isEnabled = false
            }
            // Same gradient as value 5, but drawn at half opacity and disabled.
            7 -> {
                binding.btnAction.setTextColor(Color.WHITE)
                ShapeBuilder.create().cornerRadius(DensityUtil.dp2px(11.0f))
                    .gradient(GradientDrawable.Orientation.LEFT_RIGHT, ResourceUtils.parseColor("#ff528b"), ResourceUtils.parseColor("#ff335c"))
                    .applyTo(binding.btnAction)
                binding.btnAction.alpha = 0.5f
                binding.btnAction.isEnabled = false
            }
        }
    }

    override fun bindData(item: IItem<ItemValue>) {
        // The view model is obtained once per holder and kept across rebinds.
        if (lotteryDrawViewModel == null) {
            lotteryDrawViewModel = (pageContext?.fragment as? Fragment)?.let {
                it.obtainViewModel(LotteryDrawViewModel::class.java)
            }
        }

        // The card background and text colours are set again on each bind, because the holder may
        // be reused for another item.
        itemView.background = ResourceUtils.getDrawable(R.drawable.bg_benefit_card_not_member)
        binding.tvTitle.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_main_title))
        binding.tvSubTitle.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist))
        binding.tvScore.visibility = View.GONE
        updateUI()
        // Exposure is sent by hand on each bind, using the "card" action's trackInfo when it has
        // one.
        getAction("card")?.let { action ->
            action.trackInfo?.let { trackInfo ->
                UserTrackProviderProxy.expose(itemView, trackInfo)
            }
        }
    }

    /**
     * Returns false because this holder already sends its own click and exposure events.
     */
    override fun enableAutoClickTrack(): Boolean {
        return false
    }

    override fun enableAutoExposeTrack(): Boolean {
        return false
    }
}
