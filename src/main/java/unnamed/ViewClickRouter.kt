/*
 * Gives thirty screens, views and holders one shared View.OnClickListener class. Each constructor
 * records the target object and a fixed integer from 0 to 29. On a click, onClick uses that
 * integer to cast the target back and call the matching static handler with the clicked view. The
 * primary constructor is private, so each integer is always paired with the type its branch
 * expects. One instance serves one target and holds a strong reference to it for as long as the
 * listener itself is reachable.
 */
package unnamed

import android.view.View

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.ScenicItemsGroupLayoutSpec
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.ScenicItemsGroupLayoutV2
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.ScenicVerticalTabView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.ScenicVerticalTabViewV2
import cn.ixtanix.trade.view.UserMultiTaskDialog
import cn.ixtanix.uikit.view.DMProtocolDialogTextItemView
import cn.ixtanix.ultron.payresult.v2.PayResultFragment
import cn.ixtanix.ultron.payresult.v2.view.PayResultLottieView
import cn.ixtanix.ultron.secondpage.deliveryway.DmUnltronDeliveryWayFragment
import cn.ixtanix.ultron.secondpage.selfaddress.view.DmSelfAddressFragmentV2
import cn.ixtanix.ultron.view.OrderErrorPageView
import cn.ixtanix.wantsee.WantSeeGuideUtil

import com.alibaba.pictures.bricks.base.PicturesBaseActivity
import com.alibaba.pictures.bricks.bottomsheet.AbsSheetFragment
import com.alibaba.pictures.bricks.channel.bean.DMProjectShowBean
import com.alibaba.pictures.bricks.component.artist.ArtistCityStationViewHolder
import com.alibaba.pictures.bricks.component.artist.head.ArtistHeaderView
import com.alibaba.pictures.bricks.component.artist.photo.PhotoListMoreViewHolder
import com.alibaba.pictures.bricks.component.artist.wishcity.ArtistAppointmentViewHolder
import com.alibaba.pictures.bricks.component.artist.wishcity.CityViewAdapter
import com.alibaba.pictures.bricks.component.brand.DMBrandView
import com.alibaba.pictures.bricks.component.channel.ChannelCardGrabView
import com.alibaba.pictures.bricks.component.channel.DMProjectBroadCastViewHolder
import com.alibaba.pictures.bricks.component.channel.atmosphere.ChannelAtmosphereView
import com.alibaba.pictures.bricks.component.footer.SearchFooterView
import com.alibaba.pictures.bricks.component.home.NestedBannerViewHolder
import com.alibaba.pictures.bricks.component.home.NewHeadAtmosphereView
import com.alibaba.pictures.bricks.component.home.grabhotrecommend.BaseGrabRecommendContainerView
import com.alibaba.pictures.bricks.component.home.moviecard.BaseMovieViewHolder
import com.alibaba.pictures.bricks.component.ip.DMIPView

import kotlin.jvm.internal.Ref

/** Shared click listener; [kind] selects which target's handler receives the click. */
class ViewClickRouter private constructor(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : View.OnClickListener {
    constructor(target: ScenicItemsGroupLayoutSpec) : this(target, 0)
    constructor(target: ScenicItemsGroupLayoutV2) : this(target, 1)
    constructor(target: ScenicVerticalTabView) : this(target, 2)
    constructor(target: ScenicVerticalTabViewV2) : this(target, 3)
    constructor(target: UserMultiTaskDialog) : this(target, 4)
    constructor(target: DMProtocolDialogTextItemView) : this(target, 5)
    constructor(target: PayResultFragment) : this(target, 6)
    constructor(target: PayResultLottieView) : this(target, 7)
    constructor(target: DmUnltronDeliveryWayFragment) : this(target, 8)
    constructor(target: DmSelfAddressFragmentV2) : this(target, 9)
    constructor(target: OrderErrorPageView) : this(target, 10)
    /**
     * Kind 11 stores the ObjectRef holder, not its element, so whatever it holds when the click
     * arrives is what WantSeeGuideUtil.onGuideClick can read.
     */
    constructor(target: Ref.ObjectRef<*>) : this(target, 11)
    /**
     * Kind 12 is chosen by the static type at the call site: any object passed as a
     * View.OnClickListener lands here, even if it is also one of the other target types, and the
     * click goes to PicturesBaseActivity.onListenerClick instead of straight to that listener.
     */
    constructor(target: View.OnClickListener) : this(target, 12)
    /**
     * Kinds 12 and 13 both route into PicturesBaseActivity static handlers; this overload passes
     * the activity itself.
     */
    constructor(target: PicturesBaseActivity) : this(target, 13)
    constructor(target: AbsSheetFragment) : this(target, 14)
    constructor(target: ArtistCityStationViewHolder) : this(target, 15)
    constructor(target: ArtistHeaderView) : this(target, 16)
    constructor(target: PhotoListMoreViewHolder) : this(target, 17)
    constructor(target: ArtistAppointmentViewHolder) : this(target, 18)
    constructor(target: CityViewAdapter) : this(target, 19)
    constructor(target: DMBrandView) : this(target, 20)
    constructor(target: ChannelCardGrabView) : this(target, 21)
    /**
     * Kind 22 takes a data bean, not a view, and its click is handled by
     * DMProjectBroadCastViewHolder.onFollowTipClick with that bean.
     */
    constructor(target: DMProjectShowBean) : this(target, 22)
    constructor(target: ChannelAtmosphereView) : this(target, 23)
    constructor(target: SearchFooterView) : this(target, 24)
    constructor(target: NestedBannerViewHolder) : this(target, 25)
    constructor(target: NewHeadAtmosphereView) : this(target, 26)
    constructor(target: BaseGrabRecommendContainerView) : this(target, 27)
    constructor(target: BaseMovieViewHolder) : this(target, 28)
    /**
     * Kind 29 has no numbered branch in onClick; it is the value the else branch exists for.
     */
    constructor(target: DMIPView) : this(target, 29)

    /**
     * The view argument is nullable and goes to the handler unchanged, null included. One instance
     * may be set on several views, and this parameter is what tells them apart. Example: a
     * SearchFooterView f stores kind 24, and a click on v calls SearchFooterView.onFooterClick(f,
     * v).
     */
    override fun onClick(view: View?) {
        // A cast here fails only if kind and target disagree, which the private primary
        // constructor rules out; the else branch serves kind 29 alone.
        when (kind) {
            0 -> ScenicItemsGroupLayoutSpec.onItemClick(target as ScenicItemsGroupLayoutSpec, view)
            1 -> ScenicItemsGroupLayoutV2.onItemClick(target as ScenicItemsGroupLayoutV2, view)
            2 -> ScenicVerticalTabView.onTabClick(target as ScenicVerticalTabView, view)
            3 -> ScenicVerticalTabViewV2.onTabClick(target as ScenicVerticalTabViewV2, view)
            4 -> UserMultiTaskDialog.onDialogClick(target as UserMultiTaskDialog, view)
            5 -> DMProtocolDialogTextItemView.onTextClick(target as DMProtocolDialogTextItemView, view)
            6 -> PayResultFragment.onBottomClick(target as PayResultFragment, view)
            7 -> PayResultLottieView.onClickHide(target as PayResultLottieView, view)
            8 -> DmUnltronDeliveryWayFragment.onOkClick(target as DmUnltronDeliveryWayFragment, view)
            9 -> DmSelfAddressFragmentV2.onConfirmClick(target as DmSelfAddressFragmentV2, view)
            10 -> OrderErrorPageView.onRetryClick(target as OrderErrorPageView, view)
            11 -> WantSeeGuideUtil.onGuideClick(target as Ref.ObjectRef<*>, view)
            // The stored listener is cast back to View.OnClickListener, so any class implementing
            // that interface passes the cast.
            12 -> PicturesBaseActivity.onListenerClick(target as View.OnClickListener, view)
            13 -> PicturesBaseActivity.onActivityClick(target as PicturesBaseActivity, view)
            14 -> AbsSheetFragment.onTopMaskClicked(target as AbsSheetFragment, view)
            15 -> ArtistCityStationViewHolder.onBlockWantClick(target as ArtistCityStationViewHolder, view)
            16 -> ArtistHeaderView.onHeaderClick(target as ArtistHeaderView, view)
            17 -> PhotoListMoreViewHolder.onMoreClick(target as PhotoListMoreViewHolder, view)
            18 -> ArtistAppointmentViewHolder.onAppointClick(target as ArtistAppointmentViewHolder, view)
            19 -> CityViewAdapter.handleMoreClick(target as CityViewAdapter, view)
            20 -> DMBrandView.onBrandClick(target as DMBrandView, view)
            21 -> ChannelCardGrabView.onGrabClick(target as ChannelCardGrabView, view)
            22 -> DMProjectBroadCastViewHolder.onFollowTipClick(target as DMProjectShowBean, view)
            23 -> ChannelAtmosphereView.onAtmosphereClick(target as ChannelAtmosphereView, view)
            24 -> SearchFooterView.onFooterClick(target as SearchFooterView, view)
            25 -> NestedBannerViewHolder.onBannerClick(target as NestedBannerViewHolder, view)
            // NewHeadAtmosphereView and ChannelAtmosphereView (kind 23) each have their own
            // onAtmosphereClick, chosen by the class named in the branch, not by overriding.
            26 -> NewHeadAtmosphereView.onAtmosphereClick(target as NewHeadAtmosphereView, view)
            27 -> BaseGrabRecommendContainerView.onContainerClick(target as BaseGrabRecommendContainerView, view)
            28 -> BaseMovieViewHolder.onMovieCardClick(target as BaseMovieViewHolder, view)
            else -> DMIPView.onIpClick(target as DMIPView, view)
        }
    }
}
