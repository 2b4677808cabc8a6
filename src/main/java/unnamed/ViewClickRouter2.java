/*
 * Sends a View click to one of 30 handlers, chosen by a route number that the constructor overload
 * fixes. Each constructor stores two objects, target and extra, and onClick casts them back to the
 * types that constructor took before passing them on with the clicked view. The fields are final
 * and each route is set only alongside its matching argument types, so the casts cannot fail.
 * Routes 25 and 26 do their work inline instead of calling a handler, and route 29 has no case of
 * its own and relies on the default branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.pictures.cornerstone.proxy.NavigatorProxy;
import com.alibaba.pictures.ut.DogCat;
import com.velnotor.oneservice.nav.Action;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityBattleItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityMarketingAndActivityItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo.VideoInfoLayer;
import com.taobao.movie.android.app.oscar.ui.smartvideo.widget.VerticalVideoAssociateFilmView;
import com.taobao.movie.android.app.oscar.ui.widget.MemberTemplateShareCornView;
import com.taobao.movie.android.app.presenter.community.FilmFestivalVO;
import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileMemberEntranceItem;
import com.taobao.movie.android.app.product.ui.fragment.profile.TimeLineMovieHeaderItem;
import com.taobao.movie.android.app.product.ui.fragment.profile.TimeLinePerformCommentItem;
import com.taobao.movie.android.app.product.ui.fragment.profile.TimeLinePerformItem;
import com.taobao.movie.android.app.product.ui.fragment.profile.YoukuBenefitView;
import com.taobao.movie.android.app.product.ui.widget.RefundReasonView;
import com.taobao.movie.android.app.product.ui.widget.RefundTicketReasonPopupWindow;
import com.taobao.movie.android.app.product.ui.widget.TicketRefundApplyPopupWindow;
import com.taobao.movie.android.app.profile.ui.UserProfileActivity;
import com.taobao.movie.android.app.redpacket.surpriseredpacket.view.SurpriseRedCouponView;
import com.taobao.movie.android.app.search.FilmRankTabsLayout;
import com.taobao.movie.android.app.search.v2.component.cinema.CinemaView;
import com.taobao.movie.android.app.search.v2.component.film.SearchResultFilmWrapper;
import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment;
import com.taobao.movie.android.app.seat.ui.weight.ExFlowLayout;
import com.taobao.movie.android.app.share.ShareManagerImplKt;
import com.taobao.movie.android.app.trade.TradeUtil;
import com.taobao.movie.android.app.ui.cinema.view.CinemaInPageItem;
import com.taobao.movie.android.app.ui.cinema.view.CinemaLocaitonTipItem;
import com.taobao.movie.android.app.ui.cinema.view.viewholder.FlashRedPacketViewHolder;
import com.taobao.movie.android.app.ui.common.AvatarFollowView;
import com.taobao.movie.android.common.constants.UIConstants$ActivityTagType;
import com.taobao.movie.android.commonui.widget.Appbar;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.integration.order.model.OrderSuccessMemCornMo;
import com.taobao.movie.android.integration.oscar.model.FlashRedPacketMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.product.model.RefundEquity;
import com.taobao.movie.android.integration.profile.model.MemberIdentity;
import com.taobao.movie.android.integration.profile.model.RedPacket;
import com.taobao.movie.android.integration.profile.model.TagVO;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.integration.profile.model.UserTimeLine;
import com.taobao.movie.android.integration.profile.model.YoukuAdMo;
import com.taobao.movie.android.integration.seat.model.TipBanner;
import com.taobao.movie.android.model.comment.ShowComment;

import java.util.HashMap;
import java.util.List;

/** Click listener that forwards to the handler selected by the constructor used. */
public final class ViewClickRouter2 implements View.OnClickListener {
   /**
    * Selects the branch in onClick. Each of the 30 constructors assigns a different value from 0
    * to 29, so callers never pass a route directly.
    */
   public final int route;
   /**
    * Holds the first constructor argument. It is not always a view or an owner: routes 2, 3, 13
    * and 26, for example, put a data model here and the view or item in extra.
    */
   public final Object target;
   /**
    * Holds the second constructor argument, cast in onClick to the type the matching constructor
    * took. A null extra reaches the handler as null, because casting null does not throw.
    */
   public final Object extra;

   @Override
   public final void onClick(View view) {
      // The cases follow route numbers, not the order of the constructors below. To trace a route,
      // find its constructor by the argument types.
      switch (this.route) {
         case 0:
            CommunityBattleItem.onTopCommentClick((CommunityBattleItem)this.target, (CommunityBattleItem.ViewHolder)this.extra, view);
            break;
         case 1:
            CommunityMarketingAndActivityItem.ViewHolder.onFilmFestivalCoverClick((CommunityMarketingAndActivityItem.ViewHolder)this.target, (FilmFestivalVO)this.extra, view);
            break;
         case 2:
            // The data model comes first here: target is the SmartVideoMo and extra is the
            // VideoInfoLayer, which matches the handler's parameter order.
            VideoInfoLayer.openMediaUrl((SmartVideoMo)this.target, (VideoInfoLayer)this.extra, view);
            break;
         case 3:
            VerticalVideoAssociateFilmView.onAdvertiseClick((YoukuAdMo.YoukuAdvertiseItem)this.target, (VerticalVideoAssociateFilmView)this.extra, view);
            break;
         case 4:
            VerticalVideoAssociateFilmView.onAssociateFilmClick((VerticalVideoAssociateFilmView)this.target, (SmartVideoMo)this.extra, view);
            break;
         case 5:
            MemberTemplateShareCornView.onShareCornClick((MemberTemplateShareCornView)this.target, (OrderSuccessMemCornMo)this.extra, view);
            break;
         case 6:
            // Routes 6 and 10 both take a TextView as target. The type of the second constructor
            // argument decides which route is built.
            ProfileMemberEntranceItem.onButtonUrlClick((TextView)this.target, (ProfileMemberEntranceItem)this.extra, view);
            break;
         case 7:
            ProfileMemberEntranceItem.onAssetsClick((ProfileMemberEntranceItem.ViewHolder)this.target, (MemberIdentity)this.extra, view);
            break;
         case 8:
            TimeLineMovieHeaderItem.onMovieTimeMessageClick((TimeLineMovieHeaderItem)this.target, (UserProfile.UserMovieTimeMessageMo)this.extra, view);
            break;
         case 9:
            // Route 9 passes the item and its ShowComment; the clicked view is always the last
            // argument, as in every branch.
            TimeLinePerformCommentItem.openCommentDetail((TimeLinePerformCommentItem)this.target, (ShowComment)this.extra, view);
            break;
         case 10:
            TimeLinePerformItem.ViewHolder.onTimeLineTextClick((TextView)this.target, (UserTimeLine)this.extra, view);
            break;
         case 11:
            YoukuBenefitView.onBenefitClick((YoukuBenefitView)this.target, (YoukuAdMo.YoukuAdvertiseItem)this.extra, view);
            break;
         case 12:
            // Route 12 carries a view model and a reason listener, neither of which is a view; the
            // handler still gets the clicked view as its third argument.
            RefundReasonView.handleReasonClick((RefundTicketReasonPopupWindow.SelectViewModel)this.target, (RefundTicketReasonPopupWindow.ReasonClickListener)this.extra, view);
            break;
         case 13:
            TicketRefundApplyPopupWindow.RefundEquityItem.onEquityClick((RefundEquity)this.target, (TicketRefundApplyPopupWindow.RefundEquityItem)this.extra, view);
            break;
         case 14:
            // Route 14 carries whatever String the caller supplied, passed on unchanged.
            UserProfileActivity.onProfileLinkClick((UserProfileActivity)this.target, (String)this.extra, view);
            break;
         case 15:
            SurpriseRedCouponView.onPacketClicked((SurpriseRedCouponView)this.target, (RedPacket)this.extra, view);
            break;
         case 16:
            FilmRankTabsLayout.onTabClick((FilmRankTabsLayout)this.target, (FilmRankTabsLayout.OnClickTabListener)this.extra, view);
            break;
         case 17:
            // Routes 17 and 26 both carry an ExFlowLayout in extra but differ in target type,
            // CinemaView versus TagVO.
            CinemaView.onFlowLayoutClick((CinemaView)this.target, (ExFlowLayout)this.extra, view);
            break;
         case 18:
            SearchResultFilmWrapper.onActionClick((SearchResultFilmWrapper)this.target, (Action)this.extra, view);
            break;
         case 19:
            // Routes 19, 20 and 21 all target SelectSeatFragment and differ only in extra: a List,
            // an Appbar or a TipBanner.
            SelectSeatFragment.invokeInitTipMessageClick((SelectSeatFragment)this.target, (List)this.extra, view);
            break;
         case 20:
            SelectSeatFragment.invokeSetupFullScreenSeat((SelectSeatFragment)this.target, (Appbar)this.extra, view);
            break;
         case 21:
            SelectSeatFragment.invokeSetTips((SelectSeatFragment)this.target, (TipBanner)this.extra, view);
            break;
         case 22:
            // The HashMap is a raw type, so no key or value types are checked on the way through.
            ShareManagerImplKt.onShareClick((HashMap)this.target, (Context)this.extra, view);
            break;
         case 23:
            // Routes 23 and 24 share an Activity target and differ only in whether extra is an
            // MTitleBar or an Appbar.
            TradeUtil.onTitleBarClick((Activity)this.target, (MTitleBar)this.extra, view);
            break;
         case 24:
            TradeUtil.onAppbarClick((Activity)this.target, (Appbar)this.extra, view);
            break;
         case 25:
            // Toggle the tag list and rotate the collapse arrow to match
            ExFlowLayout flowLayout = (ExFlowLayout)this.target;
            CinemaInPageItem.ViewHolder holder = (CinemaInPageItem.ViewHolder)this.extra;
            int clickType = CinemaInPageItem.TYPE_CLICK;
            // Flipping the state first means the isExpanded() read on the next line returns the
            // new state.
            flowLayout.setExpanded(!flowLayout.isExpanded());
            // The icon follows the new state: expanding a collapsed list turns it to 180 degrees,
            // and collapsing turns it back to 0. Each turn takes 150 ms and starts from the icon's
            // current angle, so a quick second tap turns it back mid-way.
            holder.collapsedIcon.animate().rotation(flowLayout.isExpanded() ? 180.0F : 0.0F).setDuration(150L).start();
            break;
         case 26:
            // The tag model is the target and its flow layout is extra; the layout is used only
            // for its Context.
            TagVO tag = (TagVO)this.target;
            ViewGroup tagFlowLayout = (ExFlowLayout)this.extra;
            int tagClickType = CinemaInPageItem.TYPE_CLICK;
            Integer tagType = tag.tagType;
            // The null check guards the Integer before unboxing. A tag with no type skips tracking
            // but can still navigate below.
            if (tagType != null && tagType.intValue() == UIConstants$ActivityTagType.STAR.code) {
               // Star tags send a fixed click event through the shared DogCat instance before any
               // navigation.
               DogCat.INSTANCE.click().controlName("StarMeetingTagClick").arg("StarMeetingTag", "denter").send();
            }

            // TextUtils.isEmpty treats null and "" alike, so a tag without a jump URL stops here.
            // Tracking and navigation are independent, so a star tag with no URL is still tracked.
            if (!TextUtils.isEmpty(tag.tagJumpUrl)) {
               // Navigation uses the flow layout's Context.
               NavigatorProxy.INSTANCE.handleUrl(tagFlowLayout.getContext(), tag.tagJumpUrl);
            }
            break;
         case 27:
            CinemaLocaitonTipItem.refreshLocation((CinemaLocaitonTipItem)this.target, (CinemaLocaitonTipItem.ViewHolder)this.extra, view);
            break;
         case 28:
            // Here the target is an item event listener, not a view, and the red packet model is
            // carried in extra.
            FlashRedPacketViewHolder.onRedPacketClick((RecyclerExtDataItem.OnItemEventListener)this.target, (FlashRedPacketMo)this.extra, view);
            break;
         // Catch-all for route 29. Every route is fixed by a constructor, so no other value
         // reaches this branch.
         default:
            AvatarFollowView.onFollowClick((AvatarFollowView)this.target, (Context)this.extra, view);
      }
   }

   /**
    * Builds route 24; the overload below takes the same Activity target with an MTitleBar and
    * builds route 23.
    */
   public ViewClickRouter2(Activity target, Appbar extra) {
      this.route = 24;
      this.target = target;
      this.extra = extra;
   }

   public ViewClickRouter2(Activity target, MTitleBar extra) {
      this.route = 23;
      this.target = target;
      this.extra = extra;
   }

   /**
    * Builds route 6; the two TextView overloads differ only in the type of their second parameter.
    */
   public ViewClickRouter2(TextView target, ProfileMemberEntranceItem extra) {
      this.route = 6;
      this.target = target;
      this.extra = extra;
   }

   public ViewClickRouter2(TextView target, UserTimeLine extra) {
      this.route = 10;
      this.target = target;
      this.extra = extra;
   }

   public ViewClickRouter2(RecyclerExtDataItem.OnItemEventListener target, FlashRedPacketMo extra) {
      this.route = 28;
      this.target = target;
      this.extra = extra;
   }

   public ViewClickRouter2(CommunityBattleItem target, CommunityBattleItem.ViewHolder extra) {
      this.route = 0;
      this.target = target;
      this.extra = extra;
   }

   public ViewClickRouter2(CommunityMarketingAndActivityItem.ViewHolder target, FilmFestivalVO extra) {
      this.route = 1;
      this.target = target;
      this.extra = extra;
   }

   public ViewClickRouter2(VerticalVideoAssociateFilmView target, SmartVideoMo extra) {
      this.route = 4;
      this.target = target;
      this.extra = extra;
   }

   public ViewClickRouter2(MemberTemplateShareCornView target, OrderSuccessMemCornMo extra) {
      this.route = 5;
      this.target = target;
      this.extra = extra;
   }

   public ViewClickRouter2(ProfileMemberEntranceItem.ViewHolder target, MemberIdentity extra) {
      this.route = 7;
      this.target = target;
      this.extra = extra;
   }

   public ViewClickRouter2(TimeLineMovieHeaderItem target, UserProfile.UserMovieTimeMessageMo extra) {
      this.route = 8;
      this.target = target;
      this.extra = extra;
   }

   public ViewClickRouter2(TimeLinePerformCommentItem target, ShowComment extra) {
      this.route = 9;
      this.target = target;
      this.extra = extra;
   }

   public ViewClickRouter2(YoukuBenefitView target, YoukuAdMo.YoukuAdvertiseItem extra) {
      this.route = 11;
      this.target = target;
      this.extra = extra;
   }

   public ViewClickRouter2(RefundTicketReasonPopupWindow.SelectViewModel target, RefundTicketReasonPopupWindow.ReasonClickListener extra) {
      this.route = 12;
      this.target = target;
      this.extra = extra;
   }

   public ViewClickRouter2(UserProfileActivity target, String extra) {
      this.route = 14;
      this.target = target;
      this.extra = extra;
   }

   public ViewClickRouter2(SurpriseRedCouponView target, RedPacket extra) {
      this.route = 15;
      this.target = target;
      this.extra = extra;
   }

   public ViewClickRouter2(FilmRankTabsLayout target, FilmRankTabsLayout.OnClickTabListener extra) {
      this.route = 16;
      this.target = target;
      this.extra = extra;
   }

   public ViewClickRouter2(CinemaView target, ExFlowLayout extra) {
      this.route = 17;
      this.target = target;
      this.extra = extra;
   }

   public ViewClickRouter2(SearchResultFilmWrapper target, Action extra) {
      this.route = 18;
      this.target = target;
      this.extra = extra;
   }

   /**
    * Routes 20, 21 and 19 share the SelectSeatFragment target. Overload resolution on the static
    * type of extra at the call site picks the route, not the object's runtime class.
    */
   public ViewClickRouter2(SelectSeatFragment target, Appbar extra) {
      this.route = 20;
      this.target = target;
      this.extra = extra;
   }

   public ViewClickRouter2(SelectSeatFragment target, TipBanner extra) {
      this.route = 21;
      this.target = target;
      this.extra = extra;
   }

   /**
    * Raw List: element types are not checked here, and the list reaches invokeInitTipMessageClick
    * as given.
    */
   public ViewClickRouter2(SelectSeatFragment target, List extra) {
      this.route = 19;
      this.target = target;
      this.extra = extra;
   }

   /**
    * Route 25 is handled inline in onClick, which toggles this flow layout and animates the
    * holder's collapsedIcon.
    */
   public ViewClickRouter2(ExFlowLayout target, CinemaInPageItem.ViewHolder extra) {
      this.route = 25;
      this.target = target;
      this.extra = extra;
   }

   public ViewClickRouter2(CinemaLocaitonTipItem target, CinemaLocaitonTipItem.ViewHolder extra) {
      this.route = 27;
      this.target = target;
      this.extra = extra;
   }

   /**
    * Builds the only router whose route has no case label of its own.
    */
   public ViewClickRouter2(AvatarFollowView target, Context extra) {
      this.route = 29;
      this.target = target;
      this.extra = extra;
   }

   public ViewClickRouter2(SmartVideoMo target, VideoInfoLayer extra) {
      this.route = 2;
      this.target = target;
      this.extra = extra;
   }

   public ViewClickRouter2(RefundEquity target, TicketRefundApplyPopupWindow.RefundEquityItem extra) {
      this.route = 13;
      this.target = target;
      this.extra = extra;
   }

   /**
    * Route 26 is also handled inline: it may log a star-tag click and open the tag's jump URL.
    */
   public ViewClickRouter2(TagVO target, ExFlowLayout extra) {
      this.route = 26;
      this.target = target;
      this.extra = extra;
   }

   /**
    * As with route 2, the data model is the target and the view is extra here.
    */
   public ViewClickRouter2(YoukuAdMo.YoukuAdvertiseItem target, VerticalVideoAssociateFilmView extra) {
      this.route = 3;
      this.target = target;
      this.extra = extra;
   }

   public ViewClickRouter2(HashMap target, Context extra) {
      this.route = 22;
      this.target = target;
      this.extra = extra;
   }
}
