/*
 * Binds an artist-page benefit card. It sizes the card by how many children its component has,
 * inflates one of two ViewStub layouts, fills in the text and image from the bound
 * BenefitCardBean, and wires up the button. A button click is routed by the bean's button value to
 * one of three actions: follow-then-claim, claim-only, or navigation to the item action. Following
 * goes through doRelationUpdate4Artist with a FollowAction callback, and a followed result
 * triggers the credits exchange with status 5. A plain claim uses status 6, and the status picks
 * the success toast. The view fields are shared state that showContainer re-points on each bind,
 * so it must run before they are written.
 */
package com.alibaba.pictures.bricks.component.artist.benefitcardview

import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.cardview.widget.CardView
import cn.ixtanix.commonbusiness.seatbiz.promotion.request.CreditsExchangeRequest
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.artist.bean.BenefitButton
import com.alibaba.pictures.bricks.component.artist.bean.BenefitCardBean
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.ActionRelation
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.doRelationUpdate4Artist
import com.alibaba.pictures.bricks.component.home.FollowStateBean
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.util.toast.BricksToastUtil
import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.state.StateViewManager
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.ApiResult
import unnamed.DisplayHelper
import unnamed.DoloresRequestBuilder
import unnamed.FollowManager
import unnamed.LoginManagerProxy
import unnamed.Logger2
import unnamed.ColorResolver
import unnamed.ShapeBuilder2
import unnamed.TouchAreaUtils
import unnamed.WidthCalculator

class BenefitCardViewHolder(itemView: View) : BaseViewHolder<BenefitCardBean>(itemView){
    /** 优惠卡片的容器 */
    private val mContainerCard: CardView
    /**
     * Nullable because these views exist only inside an inflated stub layout. showContainer
     * reassigns them on every bind, so they always refer to the container shown most recently.
     */
    private var benefitSubTitle: TextView? = null
    private var benefitMainTitle: PuHuiTiTextView? = null
    private var benefitButton: PuHuiTiTextView? = null
    private var benefitImg: MoImageView? = null
    private val switchMultipleContainer: ViewStub
    private val switchSingleContainer: ViewStub

    /**
     * Converted once per holder and used as the spacing unit for each width rule in bindData.
     */
    private val dp6ToPx = DisplayHelper.instance.dpToPxInt(6F)

    init {
        mContainerCard = itemView.findViewById(R.id.artist_card_layout)

        switchMultipleContainer = itemView.findViewById(R.id.artist_benefit_multiple_container)
        switchSingleContainer = itemView.findViewById(R.id.artist_benefit_single_container)

        // Set once per holder, so a change of the pioneer flag only affects holders created
        // afterwards.
        if (isPioneerOpen()) {
            mContainerCard.radius = DisplayHelper.instance.dpToPx(12F)
        } else {
            mContainerCard.radius = DisplayHelper.instance.dpToPx(9F)
        }
    }

    override fun bindData(item: IItem<ItemValue>) {
        // Both stubs are hidden first because a recycled holder may have shown the other one for a
        // previous item. Only the chosen stub is made visible again.
        switchSingleContainer.visibility = View.GONE
        switchMultipleContainer.visibility = View.GONE
        when (item.component.childCount) {
            1 -> {
                showContainer(switchSingleContainer)
                // One child takes the screen width minus four 6dp units. For example, if 6dp is
                // 18px on a 1080px screen, the card is 1080 - 72 = 1008px wide. If layoutParams is
                // null, the width is left unchanged.
                mContainerCard.layoutParams?.width = DisplayHelper.instance.screenWidth() - dp6ToPx * 4
            }
            2 -> {
                showContainer(switchMultipleContainer)
                mContainerCard.layoutParams?.width = WidthCalculator.calculate(dp6ToPx,5,DisplayHelper.instance.screenWidth(),2)

            }
            3 -> {
                showContainer(switchMultipleContainer)
                // Three children share the screen width only on screens wider than 425dp. Narrower
                // screens fall back to the fixed 160dp used for other counts.
                mContainerCard.layoutParams?.width = if (DisplayHelper.instance.screenWidth() > DisplayHelper.instance.dpToPxInt(425F)) {
                    WidthCalculator.calculate(dp6ToPx,6, DisplayHelper.instance.screenWidth(),3)
                } else {
                    DisplayHelper.instance.dpToPxInt(160F)
                }
            }
            else -> {
                // Zero children, or four or more, land here with a fixed 160dp width.
                showContainer(switchMultipleContainer)
                mContainerCard.layoutParams?.width = DisplayHelper.instance.dpToPxInt(160F)
            }
        }

        // 优惠主标题
        benefitMainTitle?.text = value.title
        // 优惠副标题
        benefitSubTitle?.text = value.subTitle
        // 优惠图片
        benefitImg?.setUrl(value.pic)
        // button
        benefitButton?.text = value.button?.text
        // Called on every bind so the listener captures the current item. The click handler reads
        // holder.value at click time.
        initButtonAction(item)
    }

    private fun initButtonAction(item: IItem<ItemValue>) {
        benefitButton?.let {
            // Enlarges the button's hit area by 10dp through TouchAreaUtils.
            TouchAreaUtils.expandTouchAreaLater(it, DisplayHelper.instance.dpToPxInt(10F))
        }
        // Delegates to the static onButtonClick, passing this holder explicitly.
        benefitButton?.setOnClickListener { onButtonClick(this, item, it) }
    }

    /**
     * A ViewStub still has a parent only until its first inflate(), which replaces it in the
     * layout. So the styling is set up once per stub, and later binds change visibility and point
     * the view fields at the views inflated from the stub being shown.
     */
    private fun showContainer(view: ViewStub) {
        // 首次展示
        if (view.parent != null) {
            try {
                // inflate() replaces the stub in its parent, so this branch runs at most once per
                // stub. The inflated root is kept in the stub's tag so later binds can find the
                // views again.
                val inflate = view.inflate()
                view.tag = inflate
                benefitMainTitle = inflate.findViewById(R.id.benefit_main_title)
                benefitButton = inflate.findViewById(R.id.benefit_button_title)
                // Font and button styling are applied only here, on first inflate. Later binds
                // reuse the styled views without restyling them.
                if (isPioneerOpen()) {
                    benefitMainTitle?.enablePuHui()
                    benefitButton?.enablePuHui()
                    benefitButton?.setTextColor(ColorResolver.instance.getColor(R.color.color_pioneer_primary_black))
                    ShapeBuilder2.create()
                        .solidColor(ColorResolver.instance.getColor(R.color.white))
                        .cornerRadius(if (view == switchSingleContainer){
                            DisplayHelper.instance.dpToPx(7F)
                        } else {
                            DisplayHelper.instance.dpToPx(5F)
                        })
                        .stroke(DisplayHelper.instance.dpToPxInt(1F),ColorResolver.instance.getColor(R.color.color_pioneer_primary_black))
                        .into(benefitButton)
                } else {
                    benefitMainTitle?.disablePuHui()
                    benefitButton?.disablePuHui()
                    benefitButton?.setTextColor(ColorResolver.instance.getColor(R.color.color_FF2869))
                    ShapeBuilder2.create()
                        .solidColor(ColorResolver.instance.getColor(R.color.white))
                        .cornerRadius(if (view == switchSingleContainer){
                            DisplayHelper.instance.dpToPx(12.5F)
                        } else {
                            DisplayHelper.instance.dpToPx(8.5F)
                        })
                        .stroke(DisplayHelper.instance.dpToPxInt(1F),ColorResolver.instance.getColor(R.color.color_FF2869))
                        .into(benefitButton)
                }

                benefitSubTitle = inflate.findViewById(R.id.benefit_sub_title)
                benefitImg = inflate.findViewById(R.id.benefit_img)
            } catch (e: Exception){
                // On an inflate failure, the stub is still marked visible, and the view fields
                // keep whatever they held before.
                view.visibility = View.VISIBLE
            }
        } else {
            (view.tag as? View)?.let {
                benefitMainTitle = it.findViewById(R.id.benefit_main_title)
                benefitButton = it.findViewById(R.id.benefit_button_title)
                benefitSubTitle = it.findViewById(R.id.benefit_sub_title)
                benefitImg = it.findViewById(R.id.benefit_img)
            }
        }
        view.visibility = View.VISIBLE
    }

    /**
     * Whole-card clicks do nothing here; actions come only from the button listener.
     */
    override fun onItemClick(view: View) {
    }

    override fun enableAutoAction(): Boolean {
        return false
    }

    private fun toFollowArtist(item: IItem<ItemValue>) {
        // Without a session, login is started and the method returns. Nothing in this code resumes
        // the follow after login.
        if (!LoginManagerProxy.instance.isLogin()) {
            LoginManagerProxy.instance.doLogin(true, null)
            return
        }
        // If the fragment does not implement IStateFeature, this is null and no loading dialog is
        // shown.
        val featuer: StateViewManager.IStateFeature? = item.pageContext.fragment as? StateViewManager.IStateFeature

        // 艺人ID
        val artistId = value.artistId
        // FollowAction receives the start, action and end callbacks of the relation update.
        doRelationUpdate4Artist(true, artistId, FollowAction(featuer, item,this),)
    }

    /**
     * Callback for the follow request. It shows and hides the loading dialog, records the follow
     * state, and chains into the benefit claim.
     */
    class FollowAction(
        private val feature: StateViewManager.IStateFeature?,
        private  val item: IItem<ItemValue>,
        private val holder : BenefitCardViewHolder
    ) :
        ActionRelation<FollowStateBean> {
        /**
         * Captured when the click happens, so the claim targets the clicked card even if the
         * holder is rebound before the result arrives.
         */
        private val bean = holder.value

        override fun start() {
            feature?.showLoadingDialog(item.pageContext.activity, "")
        }

        override fun action(result: ApiResult<FollowStateBean>) {
            feature?.hideLoadingDialog(item.pageContext.activity)
            if (result.isSuccess) {
                val data = result.getData()
                // A missing data object is recorded as not followed.
                FollowManager.getInstance().setFollowedByFragment(holder.pageContext.fragment,
                    bean.artistId,
                    data?.isFollowed ?: false
                )
                // Only a confirmed follow triggers the exchange, with status 5, which selects the
                // combined follow-and-claim toast.
                if (data?.isFollowed  == true){
                    // 关注并领取
                    holder.onExchangeBenefit(item, 5, bean)

                }
            }
        }

        /**
         * Hides the dialog again, so after a result the hide call may run twice.
         */
        override fun end() {
            feature?.hideLoadingDialog(item.pageContext.activity)
        }
    }

    /**
     * Public entry that claims for the currently bound value.
     */
    fun onExchangeBenefit(item: IItem<ItemValue>,buttonStatus: Int) {
        onExchangeBenefit(item, buttonStatus, value)
    }

    private fun onExchangeBenefit(item: IItem<ItemValue>, buttonStatus: Int, bean: BenefitCardBean) {
        // Same login gate as following: the claim is dropped, not queued, when logged out.
        if (!LoginManagerProxy.instance.isLogin()) {
            LoginManagerProxy.instance.doLogin(true, null)
            return
        }
        val request = CreditsExchangeRequest()
        // The card's marketingId is sent as the request's lotteryMixId.
        request.lotteryMixId = bean.marketingId
        val stateFeature: StateViewManager.IStateFeature? = item.pageContext.fragment as? StateViewManager.IStateFeature

        DoloresRequestBuilder.of(request).executeAsync().doOnKTSuccess {
            Logger2.log("BenefitCardViewHolder", "toReceive, onSuccess: " + it)
            if (it != null && it.isSuccess) {
                // A successful result with any status other than 5 or 6 shows no toast.
                when(buttonStatus){
                    5 -> BricksToastUtil.instance.show("关注成功，优惠券领取成功")
                    6 -> BricksToastUtil.instance.show("领取成功")
                }
            } else {
                BricksToastUtil.instance.show("活动太火爆啦，请稍后再试哦")
            }
            // The component reloads after both success and failure, so the card can refresh its
            // state after every claim attempt.
            val component = item.component as? ArtistBenefitComponent
            component?.reload()
        }.doOnKTFail {
            Logger2.log("BenefitCardViewHolder", "toReceive, onFail: " + it.data)
            BricksToastUtil.instance.show("活动太火爆啦，请稍后再试哦")
            val component = item.component as? ArtistBenefitComponent
            component?.reload()
        }.doOnKTStart {
            stateFeature?.showLoadingDialog(item.pageContext.activity, "")
        }.doOnKTFinish {
            stateFeature?.hideLoadingDialog(item.pageContext.activity)
        }
    }
    companion object {
        @JvmStatic
        private fun onButtonClick(
            holder: BenefitCardViewHolder,
            item: IItem<ItemValue>,
            view: View
        ) {
            // Dispatches on the bound bean's button value. Values not listed fall through with no
            // action, but they are still tracked below.
            when (holder.value.button.value) {
                BenefitButton.FOCUSED_LOGIN_GET -> {
                    holder.toFollowArtist(item)
                }
                // Both the MARKET_DESC and JUST_GO_USE branches navigate to the holder's
                // itemAction and do nothing when it is null.
                BenefitButton.MARKET_DESC -> {
                    holder.itemAction?.let {
                        NavProviderProxy.getProxy().toUri(
                            holder.context,
                            it
                        )
                    }
                }
                BenefitButton.JUST_GO_USE -> {
                    // 马上使用
                    holder.itemAction?.let {
                        NavProviderProxy.getProxy().toUri(
                            holder.context,
                            it
                        )
                    }
                }
                // A direct claim uses status 6, which maps to the plain success toast.
                BenefitButton.LOGIN_GET -> {
                    holder.onExchangeBenefit(item,6)
                }
            }

            // 按钮点击埋点
            holder.itemAction?.trackInfo?.let {
                // The click is tracked after every branch, including the login redirect, but only
                // when itemAction carries trackInfo.
                UserTrackProviderProxy.click(
                    holder.benefitButton,
                    it,
                    true
                )
            }
        }

    }

}
