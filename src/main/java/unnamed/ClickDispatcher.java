/*
 * Routes view clicks to static handler methods on many screens through a single listener class.
 * Each constructor records a fixed index for the kind of owner it wraps, together with the owner
 * object. onClick switches on that index, casts the stored target back to its type and passes it,
 * with the clicked view, to that owner's handler. The index and the target's type must stay
 * paired, because a mismatch only shows up as a ClassCastException when the view is clicked.
 */
package unnamed;

public final class ClickDispatcher implements android.view.View.OnClickListener {
  /**
   * Set only by the constructor overload and never changed afterwards; values run from 0 to 29,
   * and only onClick reads it.
   */
  public final int index;

  /**
   * Held as Object so that one field serves every owner type; onClick casts it back according to
   * index. The owner stays reachable for as long as a view keeps this listener.
   */
  public final java.lang.Object target;

  public ClickDispatcher(com.alibaba.pictures.bricks.coupon.order.view.GroupCouponsViewHolder target) {
    // The overload, and so the index, is chosen at compile time from the argument's static type,
    // so passing a subtype of one owner selects that owner's index.
    index = 0;
    this.target = target;
  }

  public ClickDispatcher(com.alibaba.pictures.bricks.coupon.order.view.NoticeViewHolder target) {
    index = 1;
    this.target = target;
  }

  public ClickDispatcher(com.alibaba.pictures.bricks.coupon.view.CouponQuestionViewHolder target) {
    index = 2;
    this.target = target;
  }

  public ClickDispatcher(com.alibaba.pictures.bricks.coupon.view.CouponServiceRuleViewHolder target) {
    index = 3;
    this.target = target;
  }

  /**
   * Index 4 stores the fragment itself as the target, even though case 4 calls a handler declared
   * on its nested ChannelClickListener class.
   */
  public ClickDispatcher(com.alibaba.pictures.bricks.fragment.NewChannelFragment target) {
    index = 4;
    this.target = target;
  }

  public ClickDispatcher(com.alibaba.pictures.bricks.gaiaxholder.RemoteNativeGaiaXViewHolder target) {
    index = 5;
    this.target = target;
  }

  public ClickDispatcher(com.alibaba.pictures.bricks.myorder.fragment.MyOrderFragment target) {
    index = 6;
    this.target = target;
  }

  public ClickDispatcher(com.alibaba.pictures.bricks.view.BottomActionDialog target) {
    index = 7;
    this.target = target;
  }

  /**
   * Index 8 stores a SlidingImgViewActionListener, but case 8 passes it to a static method on
   * SlidingTagImageView rather than on the listener's own type.
   */
  public ClickDispatcher(com.alibaba.pictures.bricks.view.slidingimgview.SlidingImgViewActionListener target) {
    index = 8;
    this.target = target;
  }

  public ClickDispatcher(com.alibaba.pictures.picturesbiz.component.project.OneProjectPresent target) {
    index = 9;
    this.target = target;
  }

  public ClickDispatcher(com.alibaba.pictures.picturesbiz.watchword.PasswordClipDataDialog target) {
    index = 10;
    this.target = target;
  }

  /**
   * The indices do not follow constructor order: 11 belongs to the VideoBaseLayer overload at the
   * end, and 24 to FocusedUserModel. To add an owner, check the switch for free values instead of
   * counting constructors.
   */
  public ClickDispatcher(com.taobao.movie.android.app.artist.FilmCardBgViewHolder target) {
    index = 12;
    this.target = target;
  }

  public ClickDispatcher(com.taobao.movie.android.app.cineaste.ui.fragment.FilmSearchFragment target) {
    index = 13;
    this.target = target;
  }

  public ClickDispatcher(com.taobao.movie.android.app.common.fragment.FilmPinterestFragment target) {
    index = 14;
    this.target = target;
  }

  public ClickDispatcher(com.taobao.movie.android.app.community.CommunityBattleDetailActivity target) {
    index = 15;
    this.target = target;
  }

  public ClickDispatcher(com.taobao.movie.android.app.community.CommunityBattleDetailFragment target) {
    index = 16;
    this.target = target;
  }

  public ClickDispatcher(com.taobao.movie.android.app.community.CommunityFilmCalendarActivity target) {
    index = 17;
    this.target = target;
  }

  public ClickDispatcher(com.taobao.movie.android.app.community.CommunityFilmCalendarFragment target) {
    index = 18;
    this.target = target;
  }

  public ClickDispatcher(com.taobao.movie.android.app.community.DiscussDetailActivity target) {
    index = 19;
    this.target = target;
  }

  public ClickDispatcher(com.taobao.movie.android.app.community.DiscussDetailFragment target) {
    index = 20;
    this.target = target;
  }

  public ClickDispatcher(com.taobao.movie.android.app.community.DiscussQuestionDetailActivity target) {
    index = 21;
    this.target = target;
  }

  public ClickDispatcher(com.taobao.movie.android.app.community.DiscussQuestionDetailFragment target) {
    index = 22;
    this.target = target;
  }

  public ClickDispatcher(com.taobao.movie.android.app.community.filmfavor.FilmFavorSelectActivity target) {
    index = 23;
    this.target = target;
  }

  public ClickDispatcher(com.taobao.movie.android.app.home.activity.IntroduceActivity target) {
    index = 25;
    this.target = target;
  }

  public ClickDispatcher(com.taobao.movie.android.app.home.activity.NewWelcomeActivity target) {
    index = 26;
    this.target = target;
  }

  public ClickDispatcher(com.taobao.movie.android.app.home.activity.PrivacyPreSettingActivity target) {
    index = 27;
    this.target = target;
  }

  public ClickDispatcher(com.taobao.movie.android.app.home.redpacket.HomeEnvDrawRedPacketActivity target) {
    index = 28;
    this.target = target;
  }

  public ClickDispatcher(com.taobao.movie.android.app.home.redpacket.HomeEnvDrawRedPacketItem target) {
    index = 29;
    this.target = target;
  }

  /**
   * Here the target is a model object; case 24 hands it to PersonalViewHolder.onMemberLevelClick,
   * not to a method on the model's own class.
   */
  public ClickDispatcher(com.taobao.movie.android.integration.friend.model.FocusedUserModel target) {
    index = 24;
    this.target = target;
  }

  public ClickDispatcher(unnamed.VideoBaseLayer target) {
    index = 11;
    this.target = target;
  }

  @java.lang.Override
  public final void onClick(android.view.View v) {
    // Every case ends in return, so exactly one handler runs per click, and the view v is passed
    // to it unchanged.
    switch (index) {
      case 0:
      // Case 0 shows the shape every case follows: the owner class's static handler receives the
      // cast target and the clicked view.
      com.alibaba.pictures.bricks.coupon.order.view.GroupCouponsViewHolder.onGroupCouponsClick((com.alibaba.pictures.bricks.coupon.order.view.GroupCouponsViewHolder)target, v);
      return;
      case 1:
      com.alibaba.pictures.bricks.coupon.order.view.NoticeViewHolder.onNoticeClick((com.alibaba.pictures.bricks.coupon.order.view.NoticeViewHolder)target, v);
      return;
      case 2:
      com.alibaba.pictures.bricks.coupon.view.CouponQuestionViewHolder.onQuestionClick((com.alibaba.pictures.bricks.coupon.view.CouponQuestionViewHolder)target, v);
      return;
      case 3:
      com.alibaba.pictures.bricks.coupon.view.CouponServiceRuleViewHolder.onServiceRuleClick((com.alibaba.pictures.bricks.coupon.view.CouponServiceRuleViewHolder)target, v);
      return;
      case 4:
      com.alibaba.pictures.bricks.fragment.NewChannelFragment.ChannelClickListener.onChannelClick((com.alibaba.pictures.bricks.fragment.NewChannelFragment)target, v);
      return;
      case 5:
      com.alibaba.pictures.bricks.gaiaxholder.RemoteNativeGaiaXViewHolder.handleItemClick((com.alibaba.pictures.bricks.gaiaxholder.RemoteNativeGaiaXViewHolder)target, v);
      return;
      case 6:
      com.alibaba.pictures.bricks.myorder.fragment.MyOrderFragment.onOrderClick((com.alibaba.pictures.bricks.myorder.fragment.MyOrderFragment)target, v);
      return;
      case 7:
      com.alibaba.pictures.bricks.view.BottomActionDialog.onActionClick((com.alibaba.pictures.bricks.view.BottomActionDialog)target, v);
      return;
      case 8:
      com.alibaba.pictures.bricks.view.slidingimgview.SlidingTagImageView.onAlbumButtonClicked((com.alibaba.pictures.bricks.view.slidingimgview.SlidingImgViewActionListener)target, v);
      return;
      case 9:
      com.alibaba.pictures.picturesbiz.component.project.OneProjectPresent.trackItemClick((com.alibaba.pictures.picturesbiz.component.project.OneProjectPresent)target, v);
      return;
      case 10:
      com.alibaba.pictures.picturesbiz.watchword.PasswordClipDataDialog.dismissOnClick((com.alibaba.pictures.picturesbiz.watchword.PasswordClipDataDialog)target, v);
      return;
      case 11:
      // Case 11 sits between 10 and 12 here, although its constructor is declared last.
      unnamed.VideoBaseLayer.onLayerClick((unnamed.VideoBaseLayer)target, v);
      return;
      case 12:
      com.taobao.movie.android.app.artist.FilmCardBgViewHolder.onVipSectionClick((com.taobao.movie.android.app.artist.FilmCardBgViewHolder)target, v);
      return;
      case 13:
      com.taobao.movie.android.app.cineaste.ui.fragment.FilmSearchFragment.onRetryClick((com.taobao.movie.android.app.cineaste.ui.fragment.FilmSearchFragment)target, v);
      return;
      case 14:
      com.taobao.movie.android.app.common.fragment.FilmPinterestFragment.onEmptyRetryClick((com.taobao.movie.android.app.common.fragment.FilmPinterestFragment)target, v);
      return;
      case 15:
      com.taobao.movie.android.app.community.CommunityBattleDetailActivity.onBackClicked((com.taobao.movie.android.app.community.CommunityBattleDetailActivity)target, v);
      return;
      case 16:
      com.taobao.movie.android.app.community.CommunityBattleDetailFragment.onErrorRetryClick((com.taobao.movie.android.app.community.CommunityBattleDetailFragment)target, v);
      return;
      case 17:
      com.taobao.movie.android.app.community.CommunityFilmCalendarActivity.handleBackClick((com.taobao.movie.android.app.community.CommunityFilmCalendarActivity)target, v);
      return;
      case 18:
      com.taobao.movie.android.app.community.CommunityFilmCalendarFragment.dispatchListenerClick((com.taobao.movie.android.app.community.CommunityFilmCalendarFragment)target, v);
      return;
      case 19:
      com.taobao.movie.android.app.community.DiscussDetailActivity.onTitleBarBackClick((com.taobao.movie.android.app.community.DiscussDetailActivity)target, v);
      return;
      case 20:
      com.taobao.movie.android.app.community.DiscussDetailFragment.retryRefresh((com.taobao.movie.android.app.community.DiscussDetailFragment)target, v);
      return;
      case 21:
      com.taobao.movie.android.app.community.DiscussQuestionDetailActivity.handleBackClick((com.taobao.movie.android.app.community.DiscussQuestionDetailActivity)target, v);
      return;
      case 22:
      com.taobao.movie.android.app.community.DiscussQuestionDetailFragment.onErrorRetryClick((com.taobao.movie.android.app.community.DiscussQuestionDetailFragment)target, v);
      return;
      case 23:
      com.taobao.movie.android.app.community.filmfavor.FilmFavorSelectActivity.onCloseClick((com.taobao.movie.android.app.community.filmfavor.FilmFavorSelectActivity)target, v);
      return;
      case 24:
      com.taobao.movie.android.app.friend.ui.item.viewholder.PersonalViewHolder.onMemberLevelClick((com.taobao.movie.android.integration.friend.model.FocusedUserModel)target, v);
      return;
      case 25:
      com.taobao.movie.android.app.home.activity.IntroduceActivity.onStartClicked((com.taobao.movie.android.app.home.activity.IntroduceActivity)target, v);
      return;
      case 26:
      com.taobao.movie.android.app.home.activity.NewWelcomeActivity.onCloseClicked((com.taobao.movie.android.app.home.activity.NewWelcomeActivity)target, v);
      return;
      case 27:
      com.taobao.movie.android.app.home.activity.PrivacyPreSettingActivity.onBackClicked((com.taobao.movie.android.app.home.activity.PrivacyPreSettingActivity)target, v);
      return;
      case 28:
      com.taobao.movie.android.app.home.redpacket.HomeEnvDrawRedPacketActivity.handleCloseClick((com.taobao.movie.android.app.home.redpacket.HomeEnvDrawRedPacketActivity)target, v);
      return;
    
      // There is no case 29: index 29, set by the HomeEnvDrawRedPacketItem constructor, falls
      // through to default. A new index therefore needs its own case above this one, otherwise its
      // target is cast to HomeEnvDrawRedPacketItem.
      default:
      com.taobao.movie.android.app.home.redpacket.HomeEnvDrawRedPacketItem.onDrawItemClick((com.taobao.movie.android.app.home.redpacket.HomeEnvDrawRedPacketItem)target, v);
      return;
    }
  }
}
