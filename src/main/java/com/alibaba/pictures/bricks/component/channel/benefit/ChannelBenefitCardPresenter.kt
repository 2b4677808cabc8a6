/*
 * Presenter for a benefit card that binds the item's data to the view and turns a tap into
 * navigation, a member-benefit dialog, a venue follow or a coupon claim, chosen by the item's
 * buttonAction and then buttonStatus. Each network path ends by showing a toast and reloading the
 * owning component, so the card shows the new state. The dialog path instead reloads through
 * DialogResultReloader once the dialog reports a result. Claim and exchange calls first check
 * login, and only start login when the user is signed out. Every handler reads model.value as a
 * BenefitItemVO, so the cast throws if the item holds another type.
 */
package com.alibaba.pictures.bricks.component.channel.benefit

import android.os.Bundle
import android.view.View
import cn.ixtanix.channel.benefit.bean.BenefitItemVO
import cn.ixtanix.commonbusiness.seatbiz.promotion.request.CreditsExchangeRequest
import cn.ixtanix.commonbusiness.seatbiz.promotion.request.MemberBenefitDetailRequest
import com.alibaba.pictures.bricks.channel.component.BenefitComponent
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.CityWantRequest
import com.alibaba.pictures.bricks.component.home.FollowStateBean
import com.alibaba.pictures.bricks.component.venue.component.VenueBenefitComponent
import com.alibaba.pictures.bricks.util.isFragmentAlive
import com.alibaba.pictures.bricks.util.toast.BricksToastUtil
import com.velnotor.onearch.adapter.BaseFragment
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler
import unnamed.DialogNav
import unnamed.DoloresRequestBuilder
import unnamed.Logger2
import unnamed.LoginManagerProxy
import unnamed.RegionInfoProxy
import unnamed.RequestDispatcher

class ChannelBenefitCardPresenter(
    mClassName: String,
    vClassName: String,
    mView: View?,
    eventHandler: EventHandler,
    mName: String?
) : AbsPresenter<GenericItem<ItemValue>, ChannelBenefitCardModel, ChannelBenefitCardContract.View>(
    mClassName, vClassName, mView, eventHandler, mName
), ChannelBenefitCardContract.Presenter<ChannelBenefitCardModel> {

    override fun init(item: GenericItem<ItemValue>) {
        super.init(item)
        // Passes the item type and component type along with the value, leaving any per-type
        // layout to the view.
        view.bindView(model.value, item.type, item.component.type)
    }

    /**
     * Returns the number of children in the component's property, for example 3 for three
     * children, and 0 when the component, property or child list is null.
     */
    override fun setupWidth(): Int {
        val component = item.component
        if (component != null) {
            val property = component.property
            if (property != null) {
                val children = property.children
                if (children != null) {
                    return children.size
                }
            }
        }
        return 0
    }

    override fun onItemClick(view: View) {
        super.onItemClick(view)
        // The "item" action supplies both the click tracking info and the navigation target for
        // buttonAction 1 and buttonStatus 8.
        val action = getAction("item")
        action?.trackInfo?.also {
            UserTrackProviderProxy.click(it, true)
        }
        // buttonAction 1 navigates, 2 opens the member benefit dialog and 3 branches again on
        // buttonStatus; any other value does nothing beyond tracking.
        when ((model.value as BenefitItemVO).buttonAction) {
            1 -> {
                item.pageContext?.activity?.also {
                    NavProviderProxy.toUri(it, action)
                }
            }
            2 -> {
                showMemberBenefitDialog()
            }
            3 -> {
                // Statuses 8 and 7 navigate, with 7 using the separate "use_ticket" action; 6
                // claims directly; 5 follows the venue first and claims only after the follow
                // succeeds.
                when ((model.value as BenefitItemVO).buttonStatus) {
                    8 -> {
                        // 进入场馆
                        item.pageContext?.activity?.also {
                            NavProviderProxy.toUri(it, action)
                        }
                    }
                    7 -> {
                        // 点击立即使用
                        item.pageContext?.activity?.also {
                            NavProviderProxy.toUri(it, getAction("use_ticket"))
                        }
                    }
                    6 -> {
                        // 领取
                        toReceiveVenue(
                            (model.value as BenefitItemVO).buttonStatus
                        )
                    }
                    5 -> {
                        // 关注场馆
                        toFollowVenue("${(model.value as BenefitItemVO).venueId}")
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
            else -> {
                // do nothing
            }
        }

    }

    private fun showMemberBenefitDialog() {
        // A BaseFragment is needed for the loading dialog; with any other fragment the tap does
        // nothing.
        val fragment = item.pageContext.fragment
        if (fragment !is BaseFragment) {
            return
        }
        // The loading dialog stays up until doOnKTFinish hides it, which runs after success and
        // failure alike.
        fragment.showLoadingDialog(fragment.activity, "", false)

        val request = MemberBenefitDetailRequest()
        request.cityCode = RegionInfoProxy.getCityCode()
        request.profitId = (model.value as BenefitItemVO).profitId
        request.spreadId = (model.value as BenefitItemVO).spreadId
        request.profitSource = 2

        RequestDispatcher.dispatch(request).doOnKTSuccess {
            // Open the exchange dialog only while the fragment is still alive
            if (isFragmentAlive(fragment)) {
                val fragmentManager = fragment.childFragmentManager
                if (fragmentManager != null) {
                    // The whole response is passed under "data", and DialogResultReloader reloads
                    // the component when the dialog reports back.
                    DialogNav.instance.openDialog(
                        fragmentManager,
                        "vip_exchange",
                        Bundle().also { bundle ->
                            bundle.putSerializable("data", it)
                        },
                        DialogResultReloader(this)
                    )
                }
            }
        }.doOnKTFinish { fragment.hideLoadingDialog() }

    }

    private fun toFollowVenue(venueId: String?) {
        val request = CityWantRequest()
        request.group = CityWantRequest.GroupType.VENUE_GROUP.value
        request.targetType = CityWantRequest.TargetType.VENUE.value
        request.operateType = "1"
        request.targetId = venueId
        request.pageName = CityWantRequest.PageName.DM_VENUE_DETAIL.value
        request.returnRelationStatus = 1

        DoloresRequestBuilder.of(request).executeAsync().doOnKTSuccess {
            // Tells listeners on the page that this venue is now followed, with status "1" and
            // success "true"; a null venueId is sent as an empty string.
            val event: MutableMap<String, Any> = LinkedHashMap()
            event["followState"] = FollowStateBean().also { bean ->
                bean.status = "1"
                bean.success = true.toString()
            }
            event["venueId"] = venueId ?: ""

            item.pageContext.eventDispatcher?.dispatchEvent(
                "VENUE_FOLLOW_MESSAGE_RECEIVE", event
            )

            // Passing 5 makes toReceiveVenue show the combined follow-and-coupon toast.
            toReceiveVenue(5)
        }.doOnKTFail {
            toast("取消关注失败，请稍后重试")
        }
    }

    private fun toReceiveVenue(buttonStatus: Int) {
        // A signed-out user is only sent to login and nothing is retried afterwards, so the claim
        // needs another tap.
        if (!LoginManagerProxy.instance.isLogin) {
            LoginManagerProxy.instance.doLogin(true, null)
            return
        }
        val mProfitId = (model.value as BenefitItemVO).profitId

        val request = CreditsExchangeRequest()
        // The claim uses profitId as lotteryMixId, while onExchangeBenefit sends spreadId instead.
        request.lotteryMixId = mProfitId

        DoloresRequestBuilder.of(request).executeAsync().doOnKTSuccess {
            Logger2.log("ChannelBenefitCardPresenter", "toReceive, onSuccess: $it")
            if (it != null && it.isSuccess) {
                // Only statuses 5 and 6 produce a success toast; with any other status a success
                // shows no message.
                if (buttonStatus == 5) {
                    toast("关注成功，优惠券领取成功")
                } else if (buttonStatus == 6) {
                    toast("领取成功")
                }
            } else {
                toast("活动太火爆啦，请稍后再试哦")
            }
            // The reload runs on both success and failure so the card reflects the server's
            // current state; only a VenueBenefitComponent is reloaded here.
            val component = item.component
            if (component is VenueBenefitComponent) {
                component.reload()
            }
        }.doOnKTFail {
            Logger2.log("ChannelBenefitCardPresenter", "toReceive, onFail: ${it.errorMessage()}")
            toast("活动太火爆啦，请稍后再试哦")
            val component = item.component
            if (component is VenueBenefitComponent) {
                component.reload()
            }
        }
    }

    fun toast(string: String) {
        BricksToastUtil.instance.show(string)
    }

    /**
     * Applies the same login gate as toReceiveVenue, then exchanges using exchange4Dm and
     * spreadId; every outcome reloads a BenefitComponent and never a VenueBenefitComponent.
     */
    override fun onExchangeBenefit() {
        if (!LoginManagerProxy.instance.isLogin) {
            LoginManagerProxy.instance.doLogin(true, null)
            return
        }

        val request = CreditsExchangeRequest()
        request.exchange4Dm = (model.value as BenefitItemVO).exchange4Dm
        request.lotteryMixId = (model.value as BenefitItemVO).spreadId

        DoloresRequestBuilder.of(request).executeAsync().doOnKTSuccess {
            Logger2.log("ChannelBenefitCardPresenter", "onExchangeBenefit, onSuccess: $it")
            if (it != null && it.isSuccess) {
                toast("已兑换成功，去购票享优惠吧~")
            } else {
                toast("啊哦，兑换失败了~")
            }
            val component = item.component
            if (component is BenefitComponent) {
                component.reload()
            }
        }.doOnKTFail {
            Logger2.log("ChannelBenefitCardPresenter", "onExchangeBenefit, onFail: ${it.errorMessage()}")

            toast("啊哦，兑换失败了~")
            val component = item.component
            if (component is BenefitComponent) {
                component.reload()
            }
        }
    }

    /**
     * Returns false for the base presenter's auto-action switch, leaving tracking and navigation
     * to onItemClick.
     */
    override fun enableAutoAction(): Boolean {
        return false
    }
}
