/*
 * One View.OnClickListener class stands in for thirty click handlers. Each constructor records a
 * fixed kind from 0 to 29 with two captured objects. onClick switches on kind, casts owner and ud
 * back to the types that constructor took, and calls the matching static handler with them and the
 * clicked view. Because kind is final and set only in the constructors, each instance keeps one
 * route for its lifetime. The overload chosen from the static types of the two arguments therefore
 * decides which handler runs.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectInteraction;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TicketTipsBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorGroupCoupon;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorMarketingInteraction;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorProjectNotice;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorTicketTips;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.ScenicDetailFragment;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.ScenicDetailFragment$refreshContractedNavbar$1;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.bean.ScenicIndicatorBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.view.ScenicBuyTicketIndicatorView;

import com.alibaba.pictures.bricks.bean.DramaBrandBean;
import com.alibaba.pictures.bricks.bean.HomeCalendarBean;
import com.alibaba.pictures.bricks.bean.HomeNoticeBean;
import com.alibaba.pictures.bricks.bean.VenueTopBean;
import com.alibaba.pictures.bricks.component.artist.BigProjectCardViewHolder;
import com.alibaba.pictures.bricks.component.artist.HeadClickListener;
import com.alibaba.pictures.bricks.component.artist.HeadInTourViewHolder;
import com.alibaba.pictures.bricks.component.artist.benefitcardview.BenefitCardViewHolder;
import com.alibaba.pictures.bricks.component.artist.bigtitle.ArtistNowBigTitleHolder;
import com.alibaba.pictures.bricks.component.artist.head.ArtistHeaderPresent;
import com.alibaba.pictures.bricks.component.artist.head.ArtistHeaderView;
import com.alibaba.pictures.bricks.component.artist.head.bean.ArtistInfo;
import com.alibaba.pictures.bricks.component.artist.photo.ArtistDetailPhotoListViewHolder;
import com.alibaba.pictures.bricks.component.artist.task.ArtistTaskViewHolder;
import com.alibaba.pictures.bricks.component.artist.wishcity.ArtistAppointmentViewHolder;
import com.alibaba.pictures.bricks.component.brand.DMBrandView;
import com.alibaba.pictures.bricks.component.channel.DMProjectBroadCastViewHolder;
import com.alibaba.pictures.bricks.component.channel.atmosbanner.AtmosphereBannerViewHolder;
import com.alibaba.pictures.bricks.component.channel.atmosbanner.BannerTopBean;
import com.alibaba.pictures.bricks.component.channel.bean.ChannelBrandVenueBean;
import com.alibaba.pictures.bricks.component.channel.brandandvenue.ChannelBrandVenueTabViewHolder;
import com.alibaba.pictures.bricks.component.channel.tourism.TourismSpotsHorizontalViewHolder;
import com.alibaba.pictures.bricks.component.discover.WishCardMoreHolder;
import com.alibaba.pictures.bricks.component.discover.WishCardViewHolder;
import com.alibaba.pictures.bricks.component.discover.WishListView;
import com.alibaba.pictures.bricks.component.discover.bean.WishIPBean;
import com.alibaba.pictures.bricks.component.home.HomeProjectItemPresent;
import com.alibaba.pictures.bricks.component.home.HorizontalColorBgView;
import com.alibaba.pictures.bricks.component.home.NewHeadAtmosphereImageView;
import com.alibaba.pictures.bricks.component.home.calendar.HomeCalendarView;
import com.alibaba.pictures.bricks.component.home.calendarv2.HomeCalendarV2Bean;
import com.alibaba.pictures.bricks.component.home.calendarv2.HomeCalendarV2View;
import com.alibaba.pictures.bricks.component.home.notice.HomeNoticeView;
import com.alibaba.pictures.bricks.component.ip.DMIPView;
import com.alibaba.pictures.moimage.MoImageView;
import com.velnotor.oneservice.nav.Action;
import com.velnotor.oneservice.ut.TrackInfo;
import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.item.GenericItem;

import java.util.Map;

public final class OnClickRouter implements View.OnClickListener {
    /**
     * Route selector fixed at construction. onClick has explicit cases for 0 to 28 and sends every
     * other value to the default branch, and with these constructors that value can only be 29.
     */
    public final int kind;
    /**
     * First captured argument, passed first to the handler. For some kinds it is the view holder
     * or view, and for others the data or action, so its role depends on kind.
     */
    public final Object owner;
    /**
     * Second captured argument, passed second to the handler. Its runtime type must match the cast
     * that the case for kind applies, and the constructor parameter types guarantee this.
     */
    public final Object ud;

    /**
     * Kind 0: a group coupon holder plus a Map, routed to GroupCouponHolder.onMoreClick. Because
     * ud is a raw Map here, the cast in the handler call carries no element types.
     */
    public OnClickRouter(VhCreatorGroupCoupon.GroupCouponHolder owner, Map ud) {
        this.kind = 0;
        this.owner = owner;
        this.ud = ud;
    }

    /**
     * Kind 1: the ProjectInteraction comes first and the holder second, the reverse of kind 0.
     * MarketingInteractionHolder.handleBindClick handles it.
     */
    public OnClickRouter(ProjectInteraction owner, VhCreatorMarketingInteraction.MarketingInteractionHolder ud) {
        this.kind = 1;
        this.owner = owner;
        this.ud = ud;
    }

    /**
     * Kind 2: any View with a String, routed to
     * ProjectNoticePromptViewHolder.onNoticeItemJumpClick. Subclasses such as TextView also land
     * here when paired with a String. A literal null second argument is ambiguous against the
     * View-and-Action overload and needs a cast.
     */
    public OnClickRouter(View owner, String ud) {
        this.kind = 2;
        this.owner = owner;
        this.ud = ud;
    }

    /**
     * Kind 3: a ticket tips holder and its bean, handled by
     * TicketingTipsViewHolder.onGotoSetClick.
     */
    public OnClickRouter(VhCreatorTicketTips.TicketingTipsViewHolder owner, TicketTipsBean ud) {
        this.kind = 3;
        this.owner = owner;
        this.ud = ud;
    }

    /**
     * Kind 4: the share data comes first and the fragment second. The handler is a static method
     * on ScenicDetailFragment$refreshContractedNavbar$1, not on the fragment itself.
     */
    public OnClickRouter(VenueTopBean.ShareBean owner, ScenicDetailFragment ud) {
        this.kind = 4;
        this.owner = owner;
        this.ud = ud;
    }

    /**
     * Kind 5: an indicator view and its bean, handled by
     * ScenicBuyTicketIndicatorView.handleAnchorItemClick.
     */
    public OnClickRouter(ScenicBuyTicketIndicatorView owner, ScenicIndicatorBean ud) {
        this.kind = 5;
        this.owner = owner;
        this.ud = ud;
    }

    /**
     * Kind 6: a project card holder and an Action, routed to
     * BigProjectCardViewHolder.handleVipClick.
     */
    public OnClickRouter(BigProjectCardViewHolder owner, Action ud) {
        this.kind = 6;
        this.owner = owner;
        this.ud = ud;
    }

    /**
     * Kind 7: a tour head holder with a HeadClickListener, both passed to
     * HeadInTourViewHolder.bindClick along with the view.
     */
    public OnClickRouter(HeadInTourViewHolder owner, HeadClickListener ud) {
        this.kind = 7;
        this.owner = owner;
        this.ud = ud;
    }

    /**
     * Kind 8: a benefit card holder with its IItem. In kind 12 the IItem comes first instead, so
     * argument order alone separates the two.
     */
    public OnClickRouter(BenefitCardViewHolder owner, IItem ud) {
        this.kind = 8;
        this.owner = owner;
        this.ud = ud;
    }

    /**
     * Kind 9: Action first and holder second. It is one of three Action-first overloads (with 14
     * and 29), which differ only in the type of the second argument.
     */
    public OnClickRouter(Action owner, ArtistNowBigTitleHolder ud) {
        this.kind = 9;
        this.owner = owner;
        this.ud = ud;
    }

    /**
     * Kind 10: a GenericItem with the header presenter, handled by
     * ArtistHeaderPresent.onHeaderClick.
     */
    public OnClickRouter(GenericItem owner, ArtistHeaderPresent ud) {
        this.kind = 10;
        this.owner = owner;
        this.ud = ud;
    }

    /**
     * Kind 11: a header view with its ArtistInfo, routed to ArtistHeaderView.onHeaderItemClick.
     */
    public OnClickRouter(ArtistHeaderView owner, ArtistInfo ud) {
        this.kind = 11;
        this.owner = owner;
        this.ud = ud;
    }

    /**
     * Kind 12: IItem first and photo list holder second, handled by onPhotoClicked.
     */
    public OnClickRouter(IItem owner, ArtistDetailPhotoListViewHolder ud) {
        this.kind = 12;
        this.owner = owner;
        this.ud = ud;
    }

    /**
     * Kind 13: TrackInfo first and task holder second, handled by
     * ArtistTaskViewHolder.onTaskInfoBlockClick.
     */
    public OnClickRouter(TrackInfo owner, ArtistTaskViewHolder ud) {
        this.kind = 13;
        this.owner = owner;
        this.ud = ud;
    }

    /**
     * Kind 14: Action first and appointment holder second, handled by
     * ArtistAppointmentViewHolder.onAppointmentClick.
     */
    public OnClickRouter(Action owner, ArtistAppointmentViewHolder ud) {
        this.kind = 14;
        this.owner = owner;
        this.ud = ud;
    }

    /**
     * Kind 15: a brand view with one BrandContentVO, passed to DMBrandView.dispatchNewsClick.
     */
    public OnClickRouter(DMBrandView owner, DramaBrandBean.BrandContentVO ud) {
        this.kind = 15;
        this.owner = owner;
        this.ud = ud;
    }

    /**
     * Kind 16: a broadcast holder with a String, handled by onBroadCastClick.
     */
    public OnClickRouter(DMProjectBroadCastViewHolder owner, String ud) {
        this.kind = 16;
        this.owner = owner;
        this.ud = ud;
    }

    /**
     * Kind 17: the handler lives on AtmosphereBannerViewHolder, although neither captured argument
     * has that type.
     */
    public OnClickRouter(MoImageView owner, BannerTopBean ud) {
        this.kind = 17;
        this.owner = owner;
        this.ud = ud;
    }

    /**
     * Kind 18: a brand/venue bean first and a tab holder second, routed to handleBrandClick.
     */
    public OnClickRouter(ChannelBrandVenueBean owner, ChannelBrandVenueTabViewHolder ud) {
        this.kind = 18;
        this.owner = owner;
        this.ud = ud;
    }

    /**
     * Kind 19: a tourism spots holder with a String, handled by its onMoreClick.
     */
    public OnClickRouter(TourismSpotsHorizontalViewHolder owner, String ud) {
        this.kind = 19;
        this.owner = owner;
        this.ud = ud;
    }

    /**
     * Kind 20: a String owner with an IItem. The handler is on WishCardMoreHolder, which is not
     * captured at all.
     */
    public OnClickRouter(String owner, IItem ud) {
        this.kind = 20;
        this.owner = owner;
        this.ud = ud;
    }

    /**
     * Kind 21: a wish IP bean first and a card holder second, handled by
     * WishCardViewHolder.handleInnerClick.
     */
    public OnClickRouter(WishIPBean owner, WishCardViewHolder ud) {
        this.kind = 21;
        this.owner = owner;
        this.ud = ud;
    }

    /**
     * Kind 22: a View with an Action, handled by WishListView.handleBtnOneClick. A View paired
     * with a String selects kind 2 instead.
     */
    public OnClickRouter(View owner, Action ud) {
        this.kind = 22;
        this.owner = owner;
        this.ud = ud;
    }

    /**
     * Kind 23 needs a TextView as owner, because its case casts owner to TextView before calling
     * HomeProjectItemPresent.onProjectItemClick.
     */
    public OnClickRouter(TextView owner, HomeProjectItemPresent ud) {
        this.kind = 23;
        this.owner = owner;
        this.ud = ud;
    }

    /**
     * Kind 24: a color background view with an Action, handled by onColorBgClick.
     */
    public OnClickRouter(HorizontalColorBgView owner, Action ud) {
        this.kind = 24;
        this.owner = owner;
        this.ud = ud;
    }

    /**
     * Kind 25: an atmosphere image view with a String, handled by onAtmosphereClick.
     */
    public OnClickRouter(NewHeadAtmosphereImageView owner, String ud) {
        this.kind = 25;
        this.owner = owner;
        this.ud = ud;
    }

    /**
     * Kind 26: the first calendar view and its bean, handled by onCalendarClick. Kind 27 is the V2
     * pair.
     */
    public OnClickRouter(HomeCalendarView owner, HomeCalendarBean ud) {
        this.kind = 26;
        this.owner = owner;
        this.ud = ud;
    }

    /**
     * Kind 27: a V2 calendar view and its bean, handled by HomeCalendarV2View.onItemClick.
     */
    public OnClickRouter(HomeCalendarV2View owner, HomeCalendarV2Bean ud) {
        this.kind = 27;
        this.owner = owner;
        this.ud = ud;
    }

    /**
     * Kind 28: a notice view and its bean, handled by HomeNoticeView.onNoticeClick. It is the
     * highest kind with an explicit case.
     */
    public OnClickRouter(HomeNoticeView owner, HomeNoticeBean ud) {
        this.kind = 28;
        this.owner = owner;
        this.ud = ud;
    }

    /**
     * Kind 29 has no case of its own, so the default branch serves it by calling
     * DMIPView.onMoreFooterClick.
     */
    public OnClickRouter(Action owner, DMIPView ud) {
        this.kind = 29;
        this.owner = owner;
        this.ud = ud;
    }

    /**
     * Runs on each click. Every handler gets the clicked view last, after owner and ud in the
     * order the constructor received them.
     */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Only kind 29 reaches this branch here. A new kind added without its own case would
            // fall in here and fail its Action and DMIPView casts with ClassCastException.
            default: {
                DMIPView.onMoreFooterClick((Action) owner, (DMIPView) ud, (View) view);
                break;
            }
            case 28: {
                HomeNoticeView.onNoticeClick((HomeNoticeView) owner, (HomeNoticeBean) ud, (View) view);
                break;
            }
            case 27: {
                HomeCalendarV2View.onItemClick((HomeCalendarV2View) owner, (HomeCalendarV2Bean) ud, (View) view);
                break;
            }
            case 26: {
                HomeCalendarView.onCalendarClick((HomeCalendarView) owner, (HomeCalendarBean) ud, (View) view);
                break;
            }
            case 25: {
                NewHeadAtmosphereImageView.onAtmosphereClick((NewHeadAtmosphereImageView) owner, (String) ud, (View) view);
                break;
            }
            case 24: {
                HorizontalColorBgView.onColorBgClick((HorizontalColorBgView) owner, (Action) ud, (View) view);
                break;
            }
            case 23: {
                HomeProjectItemPresent.onProjectItemClick((TextView) owner, (HomeProjectItemPresent) ud, (View) view);
                break;
            }
            case 22: {
                WishListView.handleBtnOneClick((View) owner, (Action) ud, (View) view);
                break;
            }
            case 21: {
                WishCardViewHolder.handleInnerClick((WishIPBean) owner, (WishCardViewHolder) ud, (View) view);
                break;
            }
            case 20: {
                WishCardMoreHolder.handleMoreClick((String) owner, (IItem) ud, (View) view);
                break;
            }
            case 19: {
                TourismSpotsHorizontalViewHolder.onMoreClick((TourismSpotsHorizontalViewHolder) owner, (String) ud, (View) view);
                break;
            }
            case 18: {
                ChannelBrandVenueTabViewHolder.handleBrandClick((ChannelBrandVenueBean) owner, (ChannelBrandVenueTabViewHolder) ud, (View) view);
                break;
            }
            case 17: {
                AtmosphereBannerViewHolder.handleHeaderClick((MoImageView) owner, (BannerTopBean) ud, (View) view);
                break;
            }
            case 16: {
                DMProjectBroadCastViewHolder.onBroadCastClick((DMProjectBroadCastViewHolder) owner, (String) ud, (View) view);
                break;
            }
            case 15: {
                DMBrandView.dispatchNewsClick((DMBrandView) owner, (DramaBrandBean.BrandContentVO) ud, (View) view);
                break;
            }
            case 14: {
                ArtistAppointmentViewHolder.onAppointmentClick((Action) owner, (ArtistAppointmentViewHolder) ud, (View) view);
                break;
            }
            case 13: {
                ArtistTaskViewHolder.onTaskInfoBlockClick((TrackInfo) owner, (ArtistTaskViewHolder) ud, (View) view);
                break;
            }
            case 12: {
                ArtistDetailPhotoListViewHolder.onPhotoClicked((IItem) owner, (ArtistDetailPhotoListViewHolder) ud, (View) view);
                break;
            }
            case 11: {
                ArtistHeaderView.onHeaderItemClick((ArtistHeaderView) owner, (ArtistInfo) ud, (View) view);
                break;
            }
            case 10: {
                ArtistHeaderPresent.onHeaderClick((GenericItem) owner, (ArtistHeaderPresent) ud, (View) view);
                break;
            }
            case 9: {
                ArtistNowBigTitleHolder.handleBigTitleClick((Action) owner, (ArtistNowBigTitleHolder) ud, (View) view);
                break;
            }
            case 8: {
                BenefitCardViewHolder.onButtonClick((BenefitCardViewHolder) owner, (IItem) ud, (View) view);
                break;
            }
            case 7: {
                HeadInTourViewHolder.bindClick((HeadInTourViewHolder) owner, (HeadClickListener) ud, (View) view);
                break;
            }
            case 6: {
                BigProjectCardViewHolder.handleVipClick((BigProjectCardViewHolder) owner, (Action) ud, (View) view);
                break;
            }
            case 5: {
                ScenicBuyTicketIndicatorView.handleAnchorItemClick((ScenicBuyTicketIndicatorView) owner, (ScenicIndicatorBean) ud, (View) view);
                break;
            }
            case 4: {
                ScenicDetailFragment$refreshContractedNavbar$1.onShareClick((VenueTopBean.ShareBean) owner, (ScenicDetailFragment) ud, (View) view);
                break;
            }
            case 3: {
                VhCreatorTicketTips.TicketingTipsViewHolder.onGotoSetClick((VhCreatorTicketTips.TicketingTipsViewHolder) owner, (TicketTipsBean) ud, (View) view);
                break;
            }
            // owner may be any View here, so this handler receives it only as a View.
            case 2: {
                VhCreatorProjectNotice.ProjectNoticePromptViewHolder.onNoticeItemJumpClick((View) owner, (String) ud, (View) view);
                break;
            }
            case 1: {
                VhCreatorMarketingInteraction.MarketingInteractionHolder.handleBindClick((ProjectInteraction) owner, (VhCreatorMarketingInteraction.MarketingInteractionHolder) ud, (View) view);
                break;
            }
            case 0: {
                VhCreatorGroupCoupon.GroupCouponHolder.onMoreClick((VhCreatorGroupCoupon.GroupCouponHolder) owner, (Map) ud, (View) view);
                break;
            }
        }
    }
}
