/*
 * Builds a cinema's schedule page from the data a presenter supplies: cinema header, promotion and
 * card banners, a film poster gallery, date tabs, the showtime list for one day, goods sales and a
 * seat thumbnail preview. The presenter pushes data in through the ScheduleListView methods such
 * as showCinemaInfo, showFilmGallery, showDateList and showScheduleList. User actions go back to
 * it through doFilmSelected, selectDateTab, jumpSelectSeat and the jump methods. initViewContent
 * must run before any show method because it looks up every view those methods use, and onCreate
 * must run first because it creates the seat helper behind showSeatPreview and onSeatBitmapGet.
 * Load failures become either a toast or a full error state, depending on the code and whether a
 * pull refresh started the load.
 */
package com.taobao.movie.android.app.ui.schedule.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.nebulacore.Nebula;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.SchedulePromotionInfoActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.CinemaInfoHeader;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.FilmDetailInfoItem;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.FilmScheduleMo;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.RoundedGallery;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.ScheduleActivityContainer;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.ScheduleLoginTipItem;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.SchedulePromotionItem;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.SchedulePromotionView;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.StickyScrollView;
import com.taobao.movie.android.app.presenter.schedule.ScheduleListBasePresenter;
import com.taobao.movie.android.app.ui.schedule.activityitem.BannerImageView;
import com.taobao.movie.android.app.ui.schedule.activityitem.UnionCardItemView;
import com.taobao.movie.android.app.ui.schedule.widget.ScheduleSalesContainer;
import com.taobao.movie.android.app.ui.schedule.widget.SeatThumbnailHelper;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.commonui.widget.ScheduleCloseTipsView;
import com.taobao.movie.android.commonui.widget.ScheduleDateWithOffView;
import com.taobao.movie.android.commonui.widget.TabPageIndicator;
import com.taobao.movie.android.commonui.widget.WarningTipsView;
import com.taobao.movie.android.commonui.widget.WidgetHelper;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageCinemaViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageDateTabViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageMemberCardMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageOneDayScheduleViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageScheduleViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageShowViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.response.CardPopUpItem;
import com.taobao.movie.android.integration.oscar.viewmodel.response.CouponPopUpItem;
import com.taobao.movie.android.integration.oscar.viewmodel.response.SchedulePageResponseViewMo;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;
import com.taobao.movie.statemanager.StateLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.PromotionsPopupWindow;
import unnamed.UnionCardPopupWindow;
import unnamed.NotifyBannerListener;
import unnamed.ScheduleListAdapter;
import unnamed.FilmGalleryAdapter;
import unnamed.EmptyScheduleState;
import unnamed.ScheduleItemClickListener;
import unnamed.ScheduleListView;
import unnamed.AccountUtils;
import unnamed.CardPopUpDialog;
import unnamed.CouponPopUpDialog;
import unnamed.MainTabNavigator;
import unnamed.PromotionClickListener;
import unnamed.BitmapCache;
import unnamed.ActivityUtils;
import unnamed.ImageLoader2;
import unnamed.DateUtil;
import com.taobao.movie.android.utils.DensityUtils;
import unnamed.ToastUtils;
import unnamed.ViewBackgroundUtils;
import unnamed.TimeUtils;
import unnamed.CollectionUtils;
import unnamed.ErrorStateBuilder;

/**
 * Abstract base for the schedule screens. Subclasses supply the page name, analytics events,
 * activity start and how the loading indicator is hidden. As the SeatThumbnailHelper callback it
 * receives the rendered seat map bitmap in onSeatBitmapGet.
 */
public abstract class ScheduleListBaseFragment
    extends LceeFragment<ScheduleListBasePresenter>
    implements SeatThumbnailHelper.Callback, ScheduleListView {

  protected WarningTipsView warningTipsView;
  protected CinemaInfoHeader cinemaInfoHeader;
  /**
   * Holds the positive-type announce banners (activity bubbles) other than type 11; it is filled
   * in showAnnounceBannerInfo.
   */
  protected ScheduleActivityContainer activityContainer;
  /**
   * Holds the non-positive banner types other than -4, -6 and -7, with the same click listener as
   * activityContainer.
   */
  protected ScheduleActivityContainer discountCardAcContainer;

  protected BannerImageView bannerImageView;

  /**
   * Rebuilt from the activity banners on each non-empty showAnnounceBannerInfo call and opened by
   * activityListener for click type 1.
   */
  protected PromotionsPopupWindow promotionsPopupWindow;
  /**
   * Rebuilt from the sale item's activities on each showScheduleList call that has sales, and
   * opened by goodsActivityListener.
   */
  protected PromotionsPopupWindow goodsPromotionsPopupWindow;

  /**
   * Created in onCreate; the no-login banner uses it to show the login dialog.
   */
  protected LoginExtService loginExtService;

  /**
   * Switched by showCinemaInfo between "CoreState" and an EmptyScheduleState built from the
   * cinema.
   */
  public StateLayout emptyContainer;

  public LinearLayout scheduleView;

  // item views reused when the schedule list is rebuilt
  protected List<View> scheduleTimeViewCache = new ArrayList<>();
  /**
   * Cache of ordinary schedule rows, matched by position to the time-header cache above. Both
   * lists only grow, so the largest day seen sets their size.
   */
  protected List<View> scheduleViewCache = new ArrayList<>();

  public ScheduleLoginTipItem memberCardBannerInfo;
  /**
   * Inflated once in initViewContent and re-added to scheduleView whenever the selected day has no
   * schedules.
   */
  public View scheduleErrView;
  protected ScheduleListAdapter scheduleListAdapter;

  protected UnionCardItemView unionCardView;
  protected UnionCardPopupWindow unionCardPopupWindow;
  /**
   * Date tab strip. Tab click handlers pass the clicked view's id straight to setCurrentItem and
   * selectDateTab as the date index.
   */
  public TabPageIndicator dateView;
  public RoundedGallery filmGallery;

  protected FilmGalleryAdapter filmGalleryAdapter;
  public View filmDetailContainer;

  public FilmDetailInfoItem filmDetail;

  protected SchedulePromotionView memcardItem;

  protected View memcardItemSpace;

  protected StickyScrollView rootScrollView;

  protected FrameLayout pullRefreshContainer;

  public ScheduleCloseTipsView scheduleCloseView;

  /**
   * Read from the "jump_from_yueying" argument in onCreate.
   */
  private boolean isJumpFromYueYing = false;

  public View filmGalleryContainer;
  public View stickyContainer;

  /**
   * Created lazily the first time a response carries sale items, then re-rendered on later calls.
   */
  protected ScheduleSalesContainer scheduleSalesContainer;
  /**
   * Clicking a sale item asks for login first and opens the sales list for "<id>:1" only when the
   * login result is 0. The click event is logged at once, whatever the login outcome. "More" opens
   * the list with an empty id and needs no login.
   */
  protected ScheduleSalesContainer.SalesClickCallback iSalesClick = new ScheduleSalesContainer.SalesClickCallback() {
    @Override
    public void onSaleClick(final Sale69Mo sale) {
      AccountUtils.loginForResult(getBaseActivity(), new LoginExtService.OnLoginResultInterface() {
        @Override
        public void OnResultStatus(int result) {
          if (result == 0) {
            if (null != sale) {
              gotoSalesList(sale.id + ":1");
            }
          }
        }
      });
      onUTButtonClick("SaleGoodsItemBuyClick", "cinemaId", presenter.getCinemaId());
    }

    @Override
    public void onMoreClick() {
      gotoSalesList("");
      onUTButtonClick("SaleGoodsMoreEntryClick", "cinemaId", presenter.getCinemaId());
    }
  };

  /**
   * Logs exposure events per block type: -3 member card (only when card data exists, with status,
   * id and prompt type code), -2 coupon, -1 bank, -5 goods (only when the response has a cinema).
   * Any other type logs nothing.
   */
  SchedulePromotionView.Callback callback = new SchedulePromotionView.Callback() {
    @Override
    public void onBlockShow(int type) {
      if (type == -3) {
        if (presenter.getResponseViewMo().mCardItemVO != null) {
          onUTAction("CinemaCardBlockShow", "status", presenter.getResponseViewMo().mCardItemVO.userMCardStatus + "",
              "mcardId", presenter.getResponseViewMo().mCardItemVO.mcardId, "showPromptTypeCode",
              presenter.getResponseViewMo().mCardItemVO.showPromptTypeCode + "");
        }
      } else if (type == -2) {
        onUTAction("CashCouponBlockShow");
      } else if (type == -1) {
        onUTAction("BankBlockShow");
      } else if (type == -5) {
        if (presenter.getResponseViewMo().cinemaVo != null) {
          onUTAction("SaleGoodsBlockShow","cinemaId", presenter.getResponseViewMo().cinemaVo.cinemaId);
        }
      }
    }
  };
  /**
   * Handles clicks on the notify banners with the same type codes as the exposure callback; other
   * types do nothing.
   */
  private NotifyBannerListener notifyBannerListener = new NotifyBannerListener() {
    @Override
    public void onBannerClick(View v, final String url, int type) {
      if (type == -3) {
        onUTAction("MemberCardBlockClick");
        if (v instanceof SchedulePromotionItem) {
          SchedulePromotionItem item = (SchedulePromotionItem) v;
          item.clearExpirePoint();
        }
        if (presenter.getResponseViewMo().mCardItemVO != null) {
          onUTAction("CinemaCardBlockClick", "status", presenter.getResponseViewMo().mCardItemVO.userMCardStatus + "",
              "mcardId", presenter.getResponseViewMo().mCardItemVO.mcardId);
          // A pending prompt type is reported once through doCardExpireClick and then cleared on
          // the response model, so later clicks skip the report.
          if (!TextUtils.isEmpty(presenter.getResponseViewMo().mCardItemVO.showPromptType)) {
            String mcardId = presenter.getResponseViewMo().mCardItemVO.mcardId;
            presenter.doCardExpireClick(mcardId == null ? "" : mcardId);
            presenter.getResponseViewMo().mCardItemVO.showPromptType = null;
          }
        }
        // The member card page opens whether or not card data was present.
        presenter.jumpMemcard(url, true);
      } else if (type == -2) {
        onUTAction("CashCouponBlockClick");
        onUTAction("", url);
        presenter.jumpCoupon(url);
      } else if (type == -1) {
        onUTAction("BankBlockClick");
        MainTabNavigator.open(getActivity(), url);
      } else if (type == -5) {
        gotoSalesList("");
        onUTButtonClick("SaleGoodsBlockClick", "cinemaId", presenter.getCinemaId());
      }
    }
  };
  /**
   * Handles a tap on the no-login tip. It redraws the tip with null content in mode 0, logs the
   * tap and shows the login dialog.
   */
  private NotifyBannerListener noLoginTipsListener = new NotifyBannerListener() {
    @Override
    public void onBannerClick(View v, String url, int type) {
      showLoginTips(null, 0);
      onUTAction("LoginTipClick");

      loginExtService.preLoginWithDialog(getActivity(),
          new LoginExtService.OnLoginResultInterface() {
            @Override
            public void OnResultStatus(int result) {
              // After a failed login (result other than 0) the original tip text and layout mode
              // from the response are restored, but only while the fragment is still alive.
              if (ActivityUtils.isAlive(ScheduleListBaseFragment.this)) {
                if (result != 0) {
                  showLoginTips(presenter.getResponseViewMo().noLoginTip, presenter.getLayoutType());
                }
              }
            }
          });
    }
  };

  private View.OnClickListener filmDetailClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // Does nothing until the presenter has a list result with a current show.
      if (presenter.getListResult() != null && presenter.getListResult().currentShowMo != null) {
        onUTAction("ShowDetail", "showId", presenter.getListResult().currentShowMo.showId);
        presenter.gotoFilmDetail(presenter.getListResult().currentShowMo.showId);
      }
    }
  };

  /**
   * The "jump_from_yueying" argument is read again on each click to pick the event name. The seat
   * selection jump runs in both cases.
   */
  private ScheduleItemClickListener itemClickListener = new ScheduleItemClickListener() {
    @Override
    public void onItemClick(SchedulePageScheduleViewMo item) {
      boolean isJumpFromYueying = getArguments().getBoolean("jump_from_yueying", false);
      onUTButtonClick(isJumpFromYueying ? "DateScheduleClicked" : "SelectSchedule", "scheduleId", item.scheduleId);
      presenter.jumpSelectSeat(item);
    }
  };

  /**
   * Fires when the gallery settles on a poster. Because setCallbackDuringFling(false) is set in
   * initViewContent, it fires after a fling ends rather than for each poster passed.
   */
  private AdapterView.OnItemSelectedListener filmGallerySelectListener =
      new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          SchedulePageShowViewMo item = null;
          if (!CollectionUtils.isCollectionEmpty(presenter.getResponseViewMo().showVos)) {
            int size = presenter.getResponseViewMo().showVos.size();
            if (position >= 0 && position < size) {
              item = presenter.getResponseViewMo().showVos.get(position);
            }
          }
          // Starts the background cross-fade to the selected film's poster, then lets the
          // presenter switch the current film.
          setBackground(presenter.getResponseViewMo().showVos.get(position).poster);
          presenter.doFilmSelected(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
      };

  /**
   * A tap only opens the film detail when it lands on the film that is already current. Tapping
   * another poster just logs, since changing film is left to the selection listener.
   */
  private AdapterView.OnItemClickListener filmGalleryClickListener = new AdapterView.OnItemClickListener() {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      String curShowId = presenter.getListResult() != null && presenter.getListResult().currentShowMo != null
          ? presenter.getListResult().currentShowMo.showId : "";
      String clickedShowId = "";
      int size = 0;
      if (!CollectionUtils.isCollectionEmpty(presenter.getResponseViewMo().showVos)) {
        size = presenter.getResponseViewMo().showVos.size();
        if (position >= 0 && position < size) {
          clickedShowId = presenter.getResponseViewMo().showVos.get(position).showId;
        }
      }
      // The index is reported 1-based: position 2 is sent as "3". Size is 0 and showId empty when
      // the response has no shows.
      onUTAction("changeFilm", "showId", clickedShowId, "size", size + "", "index", (position + 1) + "");
      if (!TextUtils.isEmpty(clickedShowId) && !TextUtils.isEmpty(curShowId)
          && TextUtils.equals(curShowId, clickedShowId)) {
        presenter.gotoFilmDetail(curShowId);
      }
    }
  };

  protected View.OnClickListener markCinemaListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      presenter.cinemaFavorClicked();
    }
  };

  /**
   * Handles the union card banner. It returns false when the fragment is detached or there is no
   * data, and true otherwise.
   */
  private PromotionClickListener unionCardListener = new PromotionClickListener() {
    @Override
    public boolean onPromotionClick(final int clickType, Object position, final Object data) {
      if (!isAdded() || data == null)
        return false;
      if (clickType == 0) { // 机会横幅
        // Click type 0 needs login. The detail page opens only on a result of 0.
        AccountUtils.loginForResult(getBaseActivity(), new LoginExtService.OnLoginResultInterface() {
          @Override
          public void OnResultStatus(int result) {
            if (result == 0)
              gotoPromotionDetail(clickType, position, data);

            // The CityPass click is logged inside the login callback for any result, but only for
            // a non-empty code and subItemType "CityPass" (case ignored). Data is cast here, so it
            // must be a SchedulePageNotifyBannerViewMo.
            SchedulePageNotifyBannerViewMo item = (SchedulePageNotifyBannerViewMo) data;
            if (!TextUtils.isEmpty(item.code) && presenter != null &&
                "CityPass".equalsIgnoreCase(item.subItemType)) {
              onUTAction("CityPassBannerClick",
                  "cityCode", presenter.getCityCodeOrEmpty(),
                  "cardId", item.announceId,
                  "cinemaId", presenter.getCinemaId(),
                  "code", item.code);
            }
          }
        });
      } else if (clickType == 1) { // 机会弹框
        // The popup exists only when showAnnounceBannerInfo saw both a summary item and card
        // items.
        if (unionCardPopupWindow != null && unionCardPopupWindow != null) {
          unionCardPopupWindow.show();
        }
      }
      return true;
    }
  };
  /**
   * Click type 0 opens one bubble's detail; type 1 opens the popup list. In both cases it returns
   * true.
   */
  private PromotionClickListener activityListener = new PromotionClickListener() {
    @Override
    public boolean onPromotionClick(int clickType, Object position, Object data) {
      if (clickType == 0) { // 活动气泡
        gotoPromotionDetail(clickType, position, data);
      } else if (clickType == 1) { // 活动列表
        if (promotionsPopupWindow != null) {
          // Counts the popup's promotions for the event, e.g. three promotions send "3"; an empty
          // or null list sends "0".
          int count = CollectionUtils.isCollectionEmpty(promotionsPopupWindow.promotionList) ? 0
              : promotionsPopupWindow.promotionList.size();
          onUTAction("ActivityBarClik", "count", "" + count);
          promotionsPopupWindow.show();
        }
      }
      return true;
    }
  };

  /**
   * Same flow as activityListener, but for the goods promotions shown in the sales container and
   * with its own event name.
   */
  private PromotionClickListener goodsActivityListener = new PromotionClickListener() {
    @Override
    public boolean onPromotionClick(int clickType, Object position, Object data) {
      if (clickType == 0) { // 活动气泡
        gotoPromotionDetail(clickType, position, data);
      } else if (clickType == 1) { // 活动列表
        if (goodsPromotionsPopupWindow != null) {
          int count = CollectionUtils.isCollectionEmpty(goodsPromotionsPopupWindow.promotionList) ? 0
              : goodsPromotionsPopupWindow.promotionList.size();
          onUTAction("ActivityGoodsBarClick", "count", "" + count);
          goodsPromotionsPopupWindow.show();
        }
      }
      return true;
    }
  };

  /**
   * Opens one promotion banner. Data of any other type is ignored. position is unboxed to int, so
   * callers must pass a non-null Integer.
   */
  private void gotoPromotionDetail(int clickType, Object position, Object data) {
    if (null == data || !(data instanceof SchedulePageNotifyBannerViewMo)) {
      return;
    }
    int pos = (int) position;
    SchedulePageNotifyBannerViewMo item = (SchedulePageNotifyBannerViewMo) data;
    onUTAction("ActivityFloatClik", "activityId", "" + item.announceId);
    // Type 0 banners also log the member card tip click when card data exists.
    if (item.type == 0 && presenter.getResponseViewMo().mCardItemVO != null) {
      onUTAction("CinemaCardTipClick", "status", "" + presenter.getResponseViewMo().mCardItemVO.userMCardStatus,
          "mcardId", presenter.getResponseViewMo().mCardItemVO.mcardId);
    }
    if (!TextUtils.isEmpty(item.url)) {
      MainTabNavigator.open(getContext(), item.url);
    } else {
      // Without a URL the banner itself goes to SchedulePromotionInfoActivity as an extra, so the
      // model must be Serializable or Parcelable for this putExtra overload.
      Intent intent = new Intent();
      intent.setClass(getActivity(), SchedulePromotionInfoActivity.class);
      intent.putExtra("SCHEDULE_NOTIFY_BANNER_KEY", item);
      gotoActivity(intent);
    }
    // The schedule event is reported after navigation starts, with click type 1 and the banner
    // position.
    onUtSchedule(1, pos, item);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    loginExtService = new LoginExtServiceImpl();
    isJumpFromYueYing = getArguments().getBoolean("jump_from_yueying", false);
    fastSeatHelper = new SeatThumbnailHelper(getBaseActivity(), this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (fastSeatHelper != null) {
      fastSeatHelper.destroy();
    }
  }

  /**
   * A null schedule hides the preview. Otherwise the seat map is requested asynchronously and
   * arrives in onSeatBitmapGet.
   */
  @Override
  public void showSeatPreview(SchedulePageScheduleViewMo schedule) {
    if (null == schedule) {
      fastSeatView.setVisibility(View.GONE);
    } else {
      fastSeatHelper.requestFastSeats(schedule.scheduleId);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.oscar_cinema_frag_schedule_root;
  }

  /**
   * Looks up views in two trees. The seat preview, member banner and pull-refresh container come
   * from the root layout. Everything else comes from the scroll view inflated here with no parent,
   * which this method does not attach.
   */
  @Override
  public void initViewContent(View parent, Bundle savedInstanceState) {
    pullRefreshContainer = (FrameLayout) parent.findViewById(R.id.pull_refresh_container);
    memberCardBannerInfo = (ScheduleLoginTipItem) parent.findViewById(R.id.schedule_member_banner_info);
    rootScrollView = (StickyScrollView) LayoutInflater.from(getActivity())
        .inflate(R.layout.oscar_cinema_frag_schedule, null);
    warningTipsView = (WarningTipsView) rootScrollView.findViewById(R.id.presale_activity_tag);
    cinemaInfoHeader =
        (CinemaInfoHeader) rootScrollView.findViewById(R.id.schedule_cinema_info_container);
    cinemaInfoHeader.addActivity(getActivity());
    emptyContainer = (StateLayout) rootScrollView.findViewById(R.id.empty_container);
    // Registers the empty-schedule state so showCinemaInfo can switch to it by Info object.
    emptyContainer.addState(new EmptyScheduleState());

    memcardItem = (SchedulePromotionView) rootScrollView.findViewById(R.id.schedule_memcard);
    memcardItemSpace = rootScrollView.findViewById(R.id.schedule_memcard_space);
    activityContainer = (ScheduleActivityContainer) rootScrollView.findViewById(R.id.activity_container);
    unionCardView = (UnionCardItemView) rootScrollView.findViewById(R.id.union_card_item);
    discountCardAcContainer = (ScheduleActivityContainer) rootScrollView.findViewById(R.id.discount_card_activity_container);
    bannerImageView = (BannerImageView) rootScrollView.findViewById(R.id.banner_image_view);
    filmGalleryContainer = rootScrollView.findViewById(R.id.root_container);
    filmGallery = (RoundedGallery) rootScrollView.findViewById(R.id.gallery);
    filmGallery.setCallbackDuringFling(false);
    filmGalleryAdapter = new FilmGalleryAdapter(getActivity());
    filmGallery.setAdapter(filmGalleryAdapter);
    filmGallery.setOnItemSelectedListener(filmGallerySelectListener);
    filmGallery.setOnItemClickListener(filmGalleryClickListener);

    stickyContainer = rootScrollView.findViewById(R.id.sticky_container);

    filmDetailContainer = rootScrollView.findViewById(R.id.film_detail_container);
    filmDetail = (FilmDetailInfoItem) rootScrollView.findViewById(R.id.film_detail_item);
    filmDetail.setOnClickListener(filmDetailClickListener);

    dateView = (TabPageIndicator) rootScrollView.findViewById(R.id.schedule_time_container);
    scheduleCloseView = (ScheduleCloseTipsView) rootScrollView.findViewById(R.id.schedule_close_msg);
    scheduleView = (LinearLayout) rootScrollView.findViewById(R.id.listView_container);
    // The adapter takes the presenter's layout type at this point, so the presenter must already
    // exist and know its mode.
    scheduleListAdapter = new ScheduleListAdapter(getActivity(), itemClickListener, presenter.getLayoutType());
    scheduleErrView = LayoutInflater.from(getActivity())
        .inflate(R.layout.oscar_cinema_frag_schedule_error_page, null);
    // Hides or shows the gallery and film detail for the current mode before any data arrives.
    showViewByDiffMode(presenter.getLayoutType());

    fastSeatView = parent.findViewById(R.id.fast_seat_view);
    // Tapping anywhere on the preview overlay dismisses it.
    fastSeatView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        v.setVisibility(View.GONE);
      }
    });
    fastSeatImage = (ImageView) parent.findViewById(R.id.fast_seat);
    seatWarningTv = (TextView) parent.findViewById(R.id.seat_warn_tv);
    fastSeatButton = (TextView) parent.findViewById(R.id.fast_button);
  }

  /**
   * Called by showError and showContentView to stop whatever loading indicator the subclass shows.
   */
  protected abstract void hideShowLoading();

  @Override
  public void onRefreshClick() {
    // Shows the loading state before reloading, so the error page is replaced while the request
    // runs.
    getStateHelper().showState("LoadingState");
    presenter.loadData();
  }

  /**
   * Mode 1 hides the gallery and detail rows and puts the detail item in view type 1. Any other
   * mode shows both and uses view type 0.
   */
  public void showViewByDiffMode(int mode) {
    switch (mode) {
      case 1:
        this.filmGalleryContainer.setVisibility(View.GONE);
        this.filmDetailContainer.setVisibility(View.GONE);
        this.filmDetail.setViewType(1);
        break;
      default:
        this.filmGalleryContainer.setVisibility(View.VISIBLE);
        this.filmDetailContainer.setVisibility(View.VISIBLE);
        this.filmDetail.setViewType(0);
    }
  }

  /**
   * Seat preview state. The helper is set in onCreate and the views in initViewContent.
   */
  private SeatThumbnailHelper fastSeatHelper;
  private View fastSeatView;
  private ImageView fastSeatImage;
  private TextView seatWarningTv;
  private TextView fastSeatButton;

  /**
   * A null bitmap hides the preview. Otherwise the image is sized and shown, and the button or
   * warning is chosen from the remaining seat count.
   */
  @Override
  public void onSeatBitmapGet(Bitmap bitmap, int remainSeats) {
    if (null == bitmap) {
      fastSeatView.setVisibility(View.GONE);
    } else {
      fastSeatImage.setImageBitmap(bitmap);
      ViewGroup.LayoutParams params = fastSeatImage.getLayoutParams();
      // Keeps the bitmap's aspect ratio against the layout width. For example, width 600 and a
      // 300x200 bitmap give height 600*200/300 = 400. Multiplying before dividing avoids losing
      // precision to integer division.
      params.height = params.width * bitmap.getHeight() / bitmap.getWidth();
      fastSeatImage.setLayoutParams(params);
      fastSeatView.setVisibility(View.VISIBLE);
      fastSeatView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          fastSeatView.setVisibility(View.GONE);
        }
      });
      // Zero or fewer seats shows the first warning; 1 or 2 seats show the second; 3 or more hide
      // the warning and offer the quick-buy button.
      if (remainSeats <= 0) {
        seatWarningTv.setVisibility(View.VISIBLE);
        seatWarningTv.setText("该场次已满座，换个场次吧");
        fastSeatButton.setVisibility(View.GONE);
      } else if (remainSeats <= 2) {
        seatWarningTv.setVisibility(View.VISIBLE);
        seatWarningTv.setText("剩余座位不多了，换个场次吧");
        fastSeatButton.setVisibility(View.GONE);
      } else {
        seatWarningTv.setVisibility(View.GONE);
        fastSeatButton.setVisibility(View.VISIBLE);
        fastSeatButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            fastSeatView.setVisibility(View.GONE);
            // Checks seat status again on the server before leaving the page, because the
            // thumbnail may be out of date.
            fastSeatHelper.checkSeatStatus(new MtopResultSimpleListener() {
              @Override
              public void onPreExecute() {
                super.onPreExecute();
                if (ActivityUtils.isAlive(getBaseActivity())) {
                  getBaseActivity().showProgressDialog("");
                }
              }

              @Override
              public void onSuccess(@Nullable final Object data) {
                handleSeatPage((SeatPageMo) data);
              }

              @Override
              public void onFail(int method, int failCode, String failMessage) {
                super.onFail(method, failCode, failMessage);
                if (ActivityUtils.isAlive(ScheduleListBaseFragment.this)) {
                  getBaseActivity().dismissProgressDialog();
                }
              }

              // Decides whether to continue after the fresh seat status arrives. Nothing happens
              // if the fragment is gone or the result is null.
              public void handleSeatPage(@Nullable SeatPageMo mo) {
                if (!ActivityUtils.isAlive(ScheduleListBaseFragment.this) || mo == null) {
                  return;
                }
                getBaseActivity().dismissProgressDialog();
                // Seats count as enough only when more than 2 are unsold. For example, 120 seats
                // with 118 sold leaves 2 and shows the toast.
                boolean enoughSeats =  mo.hallSeatMap != null && (mo.hallSeatMap.seatCount - mo.hallSeatMap.soldCount) > 2;
                if (enoughSeats && !TextUtils.isEmpty(mo.seatScheduleUrl)) {
                  Intent intent = new Intent(getActivity(), H5Activity.class);
                  // CLEAR_TOP with SINGLE_TOP brings an existing H5Activity to the front instead
                  // of stacking a new one. Its top page is then exited before the seat URL opens.
                  intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                  getActivity().startActivity(intent);
                  // Any failure while exiting the H5 page is ignored, so the seat URL still opens.
                  try {
                    if (Nebula.getService() != null && Nebula.getService().getTopH5Page() != null) {
                      Nebula.getService().getTopH5Page().exitPage();
                    }
                  } catch (Exception e) {

                  }
                  MainTabNavigator.open(getActivity(), mo.seatScheduleUrl);
                  onUTButtonClick("SelectYueYingSchedule");
                } else {
                  ToastUtils.show("剩余座位不多了，换个场次吧");
                }
              }
            });

          }
        });
      }
    }
  }

  @Override
  public void showWarningTipsView(List<SchedulePageNotifyBannerViewMo> calendarMOs) {

    // A null presenter is treated the same as having no banners.
    if (CollectionUtils.isCollectionEmpty(calendarMOs)
        || presenter == null) {
      warningTipsView.setVisibility(View.GONE);
      return;
    }

    String tips = "";
    // Joins the non-empty titles with newlines. For example, titles "A", "" and "B" give "A\nB".
    for (SchedulePageNotifyBannerViewMo banner : calendarMOs) {
      if (!TextUtils.isEmpty(banner.title)) {

        if (!TextUtils.isEmpty(tips)) {
          tips += "\n";
          tips += banner.title;
        } else {
          tips += banner.title;
        }
      }
    }

    // If every title was empty, the view stays hidden.
    if (TextUtils.isEmpty(tips)) {
      warningTipsView.setVisibility(View.GONE);
      return;
    }

    warningTipsView.setVisibility(View.VISIBLE);
    // The click target is always the first banner's URL, even when that banner's title was empty
    // and not shown.
    final String url = calendarMOs.get(0).url;
    warningTipsView.setText(tips, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!TextUtils.isEmpty(url)) {
          MainTabNavigator.open(getActivity(), url);
        }
      }
    });
  }

  @Override
  public boolean showCinemaInfo(SchedulePageCinemaViewMo cinema, int from) {
    boolean hasContent = false;
    cinemaInfoHeader.setCinemaInfo(cinema, from != 2 && from != 3);
    // Business status 4, 5 or 6, or a schedule count of zero or less, shows the empty state. A
    // null status or count does not count as empty.
    if ((cinema.bizStatus != null && (cinema.bizStatus == 4 || cinema.bizStatus == 5
        || cinema.bizStatus == 6))
        || (cinema.scheduleCount != null && cinema.scheduleCount <= 0)) {
      emptyContainer.showState(new EmptyScheduleState.Info(cinema));
    } else {
      hasContent = true;
      emptyContainer.showState("CoreState");
    }
    return hasContent;
  }

  @Override
  public void showNotifyBannerInfo(
      List<SchedulePageNotifyBannerViewMo> data, SchedulePageMemberCardMo mCardItemVO) {
    // A null or empty list hides the block; otherwise the banners are bound with the click and
    // exposure callbacks.
    if (CollectionUtils.isCollectionEmpty(data)) {
      memcardItem.setVisibility(View.GONE);
    } else {
      memcardItem.setVisibility(View.VISIBLE);
      memcardItem.setSchedulePromotion(data, mCardItemVO, notifyBannerListener, callback);
    }
  }
  private View.OnClickListener heightChangeListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
    }
  };

  /**
   * Splits the announce banners into four groups by type and shows each group's view only when
   * that group has items. With an empty list all four views are hidden, and the earlier popup
   * windows are kept.
   */
  @Override
  public void showAnnounceBannerInfo(final List<SchedulePageNotifyBannerViewMo> data, int from) { // 公告栏
    if (CollectionUtils.isCollectionEmpty(data)) {
      discountCardAcContainer.setVisibility(View.GONE);
      activityContainer.setVisibility(View.GONE);
      unionCardView.setVisibility(View.GONE);
      bannerImageView.setVisibility(View.GONE);
    } else {
      List<SchedulePageNotifyBannerViewMo> discountCardActivities = new ArrayList<>();
      List<SchedulePageNotifyBannerViewMo> activities = new ArrayList<>();
      List<SchedulePageNotifyBannerViewMo> cardItems = new ArrayList<>();
      List<SchedulePageNotifyBannerViewMo> bannerItems = new ArrayList<>();
      SchedulePageNotifyBannerViewMo sumItem = null;
      // 拆分数据
      for (SchedulePageNotifyBannerViewMo item : data) {
        // Positive types are activities, with type 11 going to the image banner. Non-positive
        // types are -7 (summary, the last one wins), -4 and -6 (card items), and all the rest go
        // to the discount-card row.
        if (item.type > 0) { // 活动气泡
          if (item.type == 11) {//业务类型为 banner
            bannerItems.add(item);
          } else {
            activities.add(item);
          }
        } else {

          // 机会气泡
          if (item.type == -7) {
            sumItem = item;
          } else if (item.type == -4) {
            cardItems.add(item);
          } else if (item.type == -6) {
            cardItems.add(item);
          } else {
            discountCardActivities.add(item);
          }
        }
      }

      if (CollectionUtils.isCollectionEmpty(discountCardActivities)) {
        discountCardAcContainer.setVisibility(View.GONE);
      } else {
        if(presenter.getResponseViewMo().mCardItemVO != null){
          onUTAction("CinemaCardTipShow", "status", "" + presenter.getResponseViewMo().mCardItemVO.userMCardStatus,
                  "mcardId", presenter.getResponseViewMo().mCardItemVO.mcardId);
        }
        discountCardAcContainer.setVisibility(View.VISIBLE);
        discountCardAcContainer.setMemberActivitiesForShow(discountCardActivities, activityListener);
      }


      if (CollectionUtils.isCollectionEmpty(bannerItems)) {
        bannerImageView.setVisibility(View.GONE);
      } else {
        // Only the first banner item is shown, and only when it has an ad URL.
        if (bannerItems.get(0) != null && bannerItems.get(0).adUrl != null) {
          bannerImageView.setVisibility(View.VISIBLE);
          bannerImageView.showView(bannerItems.get(0).adUrl);
        }
      }
      if (CollectionUtils.isCollectionEmpty(activities)) {
        activityContainer.setVisibility(View.GONE);
      } else {
        activityContainer.setVisibility(View.VISIBLE);
        activityContainer.setActivitiesForShow(activities, activityListener);
        // A new popup is built each time, so it always lists the activities from the latest call.
        promotionsPopupWindow = new PromotionsPopupWindow(getActivity(), activities, null, activityListener);
      }

      if (CollectionUtils.isCollectionEmpty(cardItems) && sumItem == null) {
        unionCardView.setVisibility(View.GONE);
      } else {
        unionCardView.setVisibility(View.VISIBLE);
        // The card popup is built only when there is both a summary and at least one card item.
        // With only card items, click type 1 finds the popup from an earlier call, or null.
        if (sumItem != null && !CollectionUtils.isCollectionEmpty(cardItems)) {
          unionCardPopupWindow = new UnionCardPopupWindow(getActivity(), cardItems, null, unionCardListener);
        }

        // The row shows the summary item when there is one, otherwise the first card item. The
        // else-branch guarantees at least one of them exists.
        unionCardView.updateUnionCardInfo(sumItem == null ? cardItems.get(0) : sumItem, unionCardListener);

        // The CityPass exposure event looks only at the first card item.
        if (!CollectionUtils.isCollectionEmpty(cardItems)) {
          SchedulePageNotifyBannerViewMo item = cardItems.get(0);
          if (item != null && !TextUtils.isEmpty(item.code) && presenter != null &&
                  "CityPass".equalsIgnoreCase(item.subItemType)) {
            onUTAction("CityPassBannerShow",
                    "cityCode", presenter.getCityCodeOrEmpty(),
                    "cardId", item.announceId,
                    "cinemaId", presenter.getCinemaId(),
                    "code", item.code);
          }
        }
      }

    }

  }

  @Override
  public void showFilmGallery(final List<SchedulePageShowViewMo> cinemaShows, int selectedIndex) {
    if (!CollectionUtils.isCollectionEmpty(cinemaShows)) {
      if (selectedIndex >= cinemaShows.size()) {
        selectedIndex = 0;
      }
      filmGalleryAdapter.setData(cinemaShows);
      filmGallery.setSelection(selectedIndex);
      setBackground(cinemaShows.get(selectedIndex).poster);
    }
  }

  /**
   * A null URL sets the default background. Otherwise the poster is downloaded at 60x90, cached,
   * and faded in over 300 ms. Any failure falls back to the default through a recursive call with
   * null.
   */
  protected void setBackground(String url) {
    if (url == null && getResources() != null) {
      ViewBackgroundUtils.setBackground(filmGallery,
          getResources().getDrawable(R.drawable.default_picked_bg));
    } else {
      if (getActivity() != null) {
        final String imageUrl = url;
        WidgetHelper.download(url, 60, 90, new ImageLoader2.DownloadListener.Callback() {
          @Override
          public void onResult(Bitmap bitmap) {
            // Each async step checks isAdded, because the download and cache callbacks can arrive
            // after the fragment is detached.
            if (isAdded()) {
              if (bitmap == null) {
                setBackground(null);
              } else {
                BitmapCache.getInstance().put(imageUrl, bitmap, new BitmapCache.Callback() {
                  @Override
                  public void onLoaded(Object result) {
                    if (isAdded()) {
                      final Drawable oldDrawable = filmGallery.getBackground();
                      Drawable[] arrayDrawable = new Drawable[2];
                      // Fades from the previous target layer when the old background is a
                      // TransitionDrawable, otherwise from transparent, so quick poster changes
                      // chain smoothly.
                      arrayDrawable[0] =
                          oldDrawable instanceof TransitionDrawable ? ((TransitionDrawable) oldDrawable)
                              .getDrawable(1) : new ColorDrawable(Color.TRANSPARENT);
                      arrayDrawable[1] = (Drawable) result;
                      TransitionDrawable transitionDrawable = new TransitionDrawable(arrayDrawable);
                      filmGallery.setBackgroundDrawable(transitionDrawable);
                      transitionDrawable.startTransition(300);
                    }
                  }

                  @Override
                  public void onFailed() {
                    if (isAdded()) {
                      setBackground(null);
                    }
                  }
                });
              }
            }
          }
        });
      }
    }
  }

  @Override
  public void showFilmDetail(SchedulePageShowViewMo currentShowVo) {
    filmDetail.setDetailInfoItem(currentShowVo);
  }

  @Override
  public void showDateList(final List<SchedulePageDateTabViewMo> datalist, int currentIndex) {
    dateView.removeAllTabView();
    if (!CollectionUtils.isCollectionEmpty(datalist) && datalist != null && datalist.size() > 0) {
      for (final SchedulePageDateTabViewMo data : datalist) {
        final ScheduleDateWithOffView dateTabView = contructDateView(data);

        // Layout type 2 can disable dates. Tapping a disabled tab logs and shows a toast, using
        // the response's tip when it is non-empty, and never changes the date.
        if (presenter.getLayoutType() == 2) {
          if (data.disableEndorse) {
            final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            dateTabView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                onUTAction("DateClick", "tabTo", dateFormat.format(data.date));
                String tips = presenter.getResponseViewMo().disableEndorseTip;
                ToastUtils.show(TextUtils.isEmpty(tips) ? "该日期小食已过期，不可改签"
                    : tips);
              }
            });
            dateTabView.setDateIsEnable(false);
          } else {
            final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            dateTabView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                onUTAction("DateClick", "tabTo", dateFormat.format(data.date));
                dateView.setCurrentItem(v.getId());
                presenter.selectDateTab(v.getId());
              }
            });
            dateTabView.setDateIsEnable(true);
          }
        } else {
          final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
          dateTabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onUTAction("DateClick", "tabTo", dateFormat.format(data.date));
              dateView.setCurrentItem(v.getId());
              presenter.selectDateTab(v.getId());
            }
          });
        }

        // Each tab is 105 dp wide; on a density-3 screen that is 315 px, and the cast truncates
        // any fraction.
        float pos = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 105f,
            getResources().getDisplayMetrics());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) pos, LinearLayout.LayoutParams.MATCH_PARENT);
        dateView.addTabView(dateTabView, lp);
      }
      setCurrentDate(currentIndex);
    }
  }

  /**
   * An index outside the tab count falls back to the first tab; for example, 7 tabs and index 9
   * select tab 0.
   */
  public void setCurrentDate(int dateIndex) {
    dateView.setCurrentItem(dateIndex < dateView.getTabCount() ? dateIndex : 0);
  }

  /**
   * Builds one tab. The tag view is shown whenever activityTag is non-empty, and the star shows
   * when starTag is non-empty.
   */
  private ScheduleDateWithOffView contructDateView(SchedulePageDateTabViewMo data) {
    ScheduleDateWithOffView dateTabView = new ScheduleDateWithOffView(getActivity());
    dateTabView.getDate().setText(data.dateDesc);
    if (TextUtils.isEmpty(data.activityTag)) {
      dateTabView.getTagView().setVisibility(View.GONE);
    } else {
      dateTabView.getTagView().setVisibility(View.VISIBLE);
    }
    dateTabView.showStarTag(!TextUtils.isEmpty(data.starTag));
    return dateTabView;
  }

  @Override
  public void showScheduleList(SchedulePageOneDayScheduleViewMo dateSchedule, SchedulePageResponseViewMo list) {
    scheduleView.removeAllViews();
    // Sums the heights above the list, plus 1, to decide how far down the page may stay scrolled.
    // For example, header 200, member card 100, warning 0 and gallery 300 give 601.
    int extraTotalHeight = 0;
    extraTotalHeight += warningTipsView.getHeight();
    extraTotalHeight += memcardItem.getHeight();
    extraTotalHeight += cinemaInfoHeader.getHeight();
    extraTotalHeight += 1;
    if (filmGalleryContainer.getVisibility() != View.GONE) {
      extraTotalHeight += filmGallery.getHeight();
    }
    // If the user had scrolled past the list's top, the page is pulled back so the new day's list
    // starts just under the sticky area.
    if (rootScrollView.getScrollY() > extraTotalHeight) {
      rootScrollView.scrollTo(0, extraTotalHeight);
    }
    // dateSchedule must not be null because its schedules are read here.
    List<SchedulePageScheduleViewMo> scheduleItems = dateSchedule.scheduleVos;
    View dateScheduleView;

    // With schedules the rows are built or reused; without them the error page is filled and added
    // in their place.
    if (scheduleItems != null && scheduleItems.size() > 0) {
      scheduleCloseView.setVisibility(View.GONE);
      List<View> items = doInitOneDayScheduleItem(dateSchedule);
      for (int i = 0; i < items.size(); i++) {
        dateScheduleView = items.get(i);
        scheduleView.addView(dateScheduleView);
      }
    } else {
      scheduleCloseView.setVisibility(View.GONE);
      setScheduleErrorPage(dateSchedule);
      scheduleView.addView(scheduleErrView);
    }
    // Because removeAllViews above also detached the sales container, it is appended after the
    // day's rows again on each call that has sale items.
    if (list != null && list.saleItem != null && !CollectionUtils.isCollectionEmpty(list.saleItem.saleList)) {
      if (null == scheduleSalesContainer) {
        scheduleSalesContainer = new ScheduleSalesContainer(getContext());
        scheduleSalesContainer.setIOnClick(iSalesClick);
      }
      // The goods popup is rebuilt from the latest activities on each call, even when the list is
      // empty.
      goodsPromotionsPopupWindow = new PromotionsPopupWindow(getActivity(), list.saleItem.activityVos, null, goodsActivityListener);
      if (!CollectionUtils.isCollectionEmpty(list.saleItem.activityVos)) {
        onUTButtonClick("ActivityGoodsBarShow");
      }
      scheduleSalesContainer.renderData(list.saleItem, presenter.getCinemaId(), list.saleItem.activityVos, goodsActivityListener);
      if (scheduleView.indexOfChild(scheduleSalesContainer) == -1) {
        scheduleView.addView(scheduleSalesContainer);
      }
    } else {
      if (null != scheduleSalesContainer && scheduleView.indexOfChild(scheduleSalesContainer) > 0) {
        scheduleView.removeView(scheduleSalesContainer);
      }
    }
  }

  @Override
  public void showLoginTips(String noLoginTipsContent, int mode) {
    if (mode != 2) {
      onUTAction("LoginTipShow");
      memberCardBannerInfo.setLoginTipsInfo(mode, noLoginTipsContent, noLoginTipsListener, getPageName());
    } else {
      memberCardBannerInfo.setVisibility(View.GONE);
    }
  }

  /**
   * Fills the error page for a day without schedules. It does nothing for a null day.
   */
  private void setScheduleErrorPage(SchedulePageOneDayScheduleViewMo dateSchedule) {
    if (dateSchedule != null) {
      int allDateNum = presenter.getAllDateNum();
      // Empties the list and makes sure the date tabs stay visible, so the user can move to
      // another day.
      clearViewContainer(View.VISIBLE);
      this.scheduleView.setBackgroundColor(Color.parseColor("#ffffff"));
      String desc;
      // A positive schedule count chooses the "no schedule" text; otherwise the presale text is
      // used. Outside mode 1 the presale text is used only when no version or hall filter is set,
      // and with a filter the message names today's date.
      if (dateSchedule.scheduleCount > 0) {
        desc =
            presenter.getLayoutType() == 1 ? getString(R.string.has_no_schedule_for_show)
                : getString(R.string.has_no_schedule);
      } else {
        desc = presenter.getLayoutType() == 1 ? getString(R.string.presale_has_no_schedule_for_show)
            : presenter.getListParams() == null ||
            (TextUtils.isEmpty(presenter.getListParams().outScheduleVersion)
                && TextUtils.isEmpty(
                presenter.getListParams().outScheduleHall)) ? getString(R.string.presale_has_no_schedule)
            : "今天 " + DateUtil.formatDate(TimeUtils.now()) + " 没有符合条件的场次";
      }

      ((TextView) scheduleErrView.findViewById(R.id.schedule_err_desc)).setText(desc);

      if (allDateNum > 1) {
        scheduleErrView.findViewById(R.id.switch_next_day).setVisibility(View.VISIBLE);
        // The next-day button targets the following tab, or wraps to 0 from the last one. For
        // example, with 4 dates, current 1 gives 2 and current 3 gives 0.
        final int chooseIndex = allDateNum > presenter.getCurrentDateTabIndex() + 1 ? presenter.getCurrentDateTabIndex() + 1
            : allDateNum == 0 ? 0 : 0;

        // Layout type 2 blocks the jump for days that cannot be endorsed and shows a toast
        // instead. If that check throws, the normal jump listener is installed.
        if (presenter.getLayoutType() == 2) {
          try {
            if (dateSchedule.disableEndorse) {
              scheduleErrView.findViewById(R.id.switch_next_day).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  showToast("该日期小食已过期，不可改签");
                }
              });
            } else {
              scheduleErrView.findViewById(R.id.switch_next_day).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  dateView.setCurrentItem(chooseIndex);
                  presenter.selectDateTab(chooseIndex);
                }
              });
            }
          } catch (Exception e) {
            scheduleErrView.findViewById(R.id.switch_next_day).setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                dateView.setCurrentItem(chooseIndex);
                presenter.selectDateTab(chooseIndex);
              }
            });
          }
        } else {
          scheduleErrView.findViewById(R.id.switch_next_day).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dateView.setCurrentItem(chooseIndex);
              presenter.selectDateTab(chooseIndex);
            }
          });
        }
      } else {
        // With a single date there is nowhere to switch. INVISIBLE keeps the button's space so the
        // layout does not shift.
        scheduleErrView.findViewById(R.id.switch_next_day).setVisibility(View.INVISIBLE);
      }

      // Measures with unspecified size so the page has a measured height before it is laid out.
      scheduleErrView.measure(0, 0);

    }
  }

  /**
   * Removes every row from the list and sets both the tab views and the strip to the given
   * visibility.
   */
  private void clearViewContainer(int dateViewVisibleState) {
    scheduleView.removeAllViews();

    dateView.setTabViewVisible(dateViewVisibleState);
    dateView.setVisibility(dateViewVisibleState);
  }

  /**
   * Sets the list height to at least the space left on screen, so a short day still fills the
   * page. For example, 500 with a minimum of 900 becomes 900. The scroll view then gets
   * FrameLayout parameters with wrapped height.
   */
  protected void updateScheduleTotalHeight(int height) {
    int miniLayoutHeight = getLayoutMinHeight();
    height = height < miniLayoutHeight ? miniLayoutHeight : height;

    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, height);
    scheduleView.setLayoutParams(lp);

    FrameLayout.LayoutParams par = new FrameLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    rootScrollView.setLayoutParams(par);
  }

  /**
   * Returns the screen height left under the scroll view's top after subtracting the film detail,
   * date tabs, activity row and closed-schedule tip. It returns 0 when the fragment has no
   * activity.
   */
  private int getLayoutMinHeight() {
    int temHeight = 0;
    int[] location = new int[2];
    rootScrollView.getLocationInWindow(location);
    DisplayMetrics dm = new DisplayMetrics();
    if (getActivity() != null) {
      getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
      int fixFilmDetailHeight = 0;
      // Views not measured yet fall back to 52 dp for the film detail and 48 dp for the date tabs.
      if (filmDetailContainer.getVisibility() == View.VISIBLE) {
        fixFilmDetailHeight = filmDetail.getMeasuredHeight();
        if (fixFilmDetailHeight == 0) {
          fixFilmDetailHeight = (int) DensityUtils.dipToPx(52f);
        }
      }
      int dateViewHeight = dateView.getMeasuredHeight();
      if (dateViewHeight == 0) {
        dateViewHeight = (int) DensityUtils.dipToPx(48f);
      }
      int actHeight = 0;
      if (activityContainer.getVisibility() == View.VISIBLE) {
        // Measured with unspecified size so an activity row not yet laid out still gives a height.
        activityContainer.measure(0, 0);
        actHeight = activityContainer.getMeasuredHeight();
      }
      if (discountCardAcContainer.getVisibility() == View.VISIBLE) {
        discountCardAcContainer.measure(0, 0);
        actHeight = discountCardAcContainer.getMeasuredHeight();
      }
      int scheduleCloseViewHeight = 0;
      if (scheduleCloseView.getVisibility() == View.VISIBLE) {
        scheduleCloseViewHeight = scheduleCloseView.getHeight();
      }
      // For example, 1920 - 300 (top) - 156 - 144 - 0 - 0 leaves 1320 px.
      temHeight = dm.heightPixels - location[1] - fixFilmDetailHeight - dateViewHeight - actHeight - scheduleCloseViewHeight;
    }
    return temHeight;
  }

  @Override
  public void showError(boolean usePullRefresh, int from, int errCode, String errMessage) {
    if (from == 2) {
      errCode = 2;
    }
    hideShowLoading();
    // A network error during pull refresh only shows a toast and keeps the existing content;
    // otherwise the network error page is shown.
    if (2 == errCode) {
      if (usePullRefresh) {
        ToastUtils.show(getString(R.string.movie_network_error));
      } else {
        getStateHelper().showState("NetErrorState");
      }
      return;
    }
    // 52000 / 52002 always show the error state page
    if (errCode != 52002 && errCode != 52000
        && usePullRefresh && !isEmptySchedule()) {
      ToastUtils.show(getMtopToastString(errCode, errMessage));
    } else {
      ErrorStateBuilder errStateBuilder = processReturnCode(errCode, errMessage);
      getStateHelper().showState(errStateBuilder);
    }
  }

  /**
   * Maps a server code to toast text. 65536 shows the server's own message, and unknown codes show
   * the generic failure text. 52000 and 52002 never reach here.
   */
  private String getMtopToastString(int errCode, String errMessage) {
    String returnString;
    switch (errCode) {
      case 40000:
      case 40001:
        returnString = getString(R.string.error_system_failure);
        break;
      case 40003:
        returnString = getString(R.string.schedule_error_40003);
        break;
      case 40004:
        returnString = getString(R.string.schedule_error_40004);
        break;
      case 53000:
        returnString = getString(R.string.schedule_error_53000);
        break;
      case 53001:
        returnString = getString(R.string.schedule_error_53001);
        break;
      case 65536:
        returnString = errMessage;
        break;
      default:
        returnString = getString(R.string.error_system_failure);
        break;
    }
    return returnString;
  }

  /**
   * Builds the full-page error for a code. Each case uses "ExceptionState" with the retry button
   * text, except 52002, whose button text is empty. 53001 has no case here and falls to the
   * generic message.
   */
  private ErrorStateBuilder processReturnCode(int retCode, String errMessage) {
    ErrorStateBuilder errStateBuilder;
    switch (retCode) {
      case 40000:
      case 40001:
        errStateBuilder = new ErrorStateBuilder("ExceptionState").setMessage(getString(R.string.error_system_failure)).setButtonText(getString(R.string.error_network_btn));
        break;
      case 40003:
        errStateBuilder = new ErrorStateBuilder("ExceptionState").setMessage(getString(R.string.schedule_error_40003)).setButtonText(getString(R.string.error_network_btn));
        break;
      case 40004:
        errStateBuilder = new ErrorStateBuilder("ExceptionState").setMessage(getString(R.string.schedule_error_40004)).setButtonText(getString(R.string.error_network_btn));
        break;
      case 52002:
        errStateBuilder = new ErrorStateBuilder("ExceptionState").setMessage(getString(R.string.schedule_error_52002)).setButtonText("");
        break;
      case 52000:
        errStateBuilder = new ErrorStateBuilder("ExceptionState").setMessage(getString(R.string.schedule_error_52000)).setButtonText(getString(R.string.error_network_btn));
        break;
      case 53000:
        errStateBuilder = new ErrorStateBuilder("ExceptionState").setMessage(getString(R.string.schedule_error_53000)).setButtonText(getString(R.string.error_network_btn));
        break;
      case 65536:
        errStateBuilder = new ErrorStateBuilder("ExceptionState").setMessage(errMessage).setButtonText(getString(R.string.error_network_btn));
        break;
      default:
        errStateBuilder = new ErrorStateBuilder("ExceptionState").setMessage(getString(R.string.error_system_failure)).setButtonText(getString(R.string.error_network_btn));
        break;
    }
    return errStateBuilder;
  }

  /**
   * Builds the views for one day, reusing cached views by kind. Rows with timeTag -1 use
   * scheduleViewCache and all others use scheduleTimeViewCache. Each counter is a 1-based position
   * within its kind, and a view is created and cached only when the counter passes the cache size.
   */
  private List<View> doInitOneDayScheduleItem(SchedulePageOneDayScheduleViewMo list) {
    List<View> scheduleItems = new ArrayList<>();
    List<FilmScheduleMo> tagFilmScheduleMos = prepareTagScheduleView(list);
    scheduleListAdapter.setData(list, tagFilmScheduleMos);
    int timeViewPos = 0;
    int scheduleItemPos = 0;
    for (int i = 0; i < tagFilmScheduleMos.size(); i++) {
      View item;
      // For example, if the first day built 3 rows, a later day with 5 rows reuses those 3 and
      // creates 2 more, after which the cache holds 5.
      if (tagFilmScheduleMos.get(i).timeTag == -1) {
        scheduleItemPos++;
        if (scheduleItemPos > scheduleViewCache.size()) {
          item = scheduleListAdapter.getView(i, null, null);
          // A null view from the adapter is neither cached nor shown, so the later positions of
          // that kind shift down by one.
          if (item != null) {
            scheduleViewCache.add(item);
            scheduleItems.add(item);
          }
        } else {
          item = scheduleViewCache.get(scheduleItemPos - 1);
          scheduleItems.add(scheduleListAdapter.getView(i, item, null));
        }
      } else {
        timeViewPos++;
        if (timeViewPos > scheduleTimeViewCache.size()) {
          item = scheduleListAdapter.getView(i, null, null);
          if (item != null) {
            scheduleTimeViewCache.add(item);
            scheduleItems.add(item);
          }
        } else {
          item = scheduleTimeViewCache.get(timeViewPos - 1);
          scheduleItems.add(scheduleListAdapter.getView(i, item, null));
        }
      }
    }
    return scheduleItems;
  }

  /**
   * Wraps each schedule in a FilmScheduleMo, in the same order, for the adapter. A null day gives
   * null, so callers must pass a non-null day.
   */
  private List<FilmScheduleMo> prepareTagScheduleView(SchedulePageOneDayScheduleViewMo list) {
    List<FilmScheduleMo> scheduleMo = new ArrayList<FilmScheduleMo>();
    if (list == null) {
      scheduleMo = null;
    } else {
      for (SchedulePageScheduleViewMo item : list.scheduleVos) {
        scheduleMo.add(new FilmScheduleMo(item));
      }
    }
    return scheduleMo;
  }

  @Override
  public void showContentView(boolean fromRefresh, Object result) {
    getStateHelper().showState("CoreState");
    hideShowLoading();
  }

  @Override
  public void showToast(String msg) {
    ToastUtils.show(msg);
  }

  @Override
  public String getToastString(int methodType, Object... args) {
    switch (methodType) {
      case 1:
        return getString(R.string.add_favor_cinema_fail);
      case 0:
        return getString(R.string.schedule_stop_selling_tip);
    }
    return "";
  }

  public boolean isEmptySchedule() {
    // Returns false as soon as any show has any day with a non-empty list. A missing response,
    // cinema, show list or schedule map counts as empty. getListResult must not be null.
    boolean scheduleAllEmpty = true;
    if (presenter.getListResult().responseViewMo != null && presenter.getListResult().responseViewMo.cinemaVo != null
        && !CollectionUtils.isCollectionEmpty(presenter.getListResult().responseViewMo.showVos)
        && !CollectionUtils.isCollectionEmpty(presenter.getListResult().responseViewMo.showScheduleMap)) {
      for (SchedulePageShowViewMo show : presenter.getListResult().responseViewMo.showVos) {
        List<SchedulePageOneDayScheduleViewMo> dateSchedules = presenter.getListResult().responseViewMo.showScheduleMap.get(show.showId);
        if (!CollectionUtils.isCollectionEmpty(dateSchedules)) {
          for (SchedulePageOneDayScheduleViewMo schedule : dateSchedules) {
            if (!CollectionUtils.isCollectionEmpty(schedule.scheduleVos)) {
              scheduleAllEmpty = false;
              // Leaves only the inner loop; the outer loop continues, but the result cannot go
              // back to true.
              break;
            }
          }
        }
      }
    }
    return scheduleAllEmpty;
  }

  @Override
  public void showCouponDialog(CouponPopUpItem item) {
    // Shows the coupon pop-up only for a non-null item while the fragment is alive.
    if (item != null && ActivityUtils.isAlive(ScheduleListBaseFragment.this)) {
      CouponPopUpDialog dialog = CouponPopUpDialog.newInstance(getBaseActivity());
      dialog.setItem(item);
      dialog.show();
    }
  }

  @Override
  public void showCardDialog(CardPopUpItem item) {
    // Same guard as the coupon dialog, but for the card pop-up.
    if (item != null && ActivityUtils.isAlive(ScheduleListBaseFragment.this)) {
      CardPopUpDialog dialog = CardPopUpDialog.newInstance(getBaseActivity());
      dialog.setItem(item);
      dialog.show();
    }
  }

  /**
   * Returns false when the back press was used to close the seat preview, so the caller should not
   * leave the page; otherwise it returns true.
   */
  public boolean onBackPressed() {
    boolean go = true;
    if (fastSeatView.getVisibility() == View.VISIBLE) {
      fastSeatView.setVisibility(View.GONE);
      go = false;
    }
    return go;
  }

  /**
   * Passed to the login tip banner in showLoginTips.
   */
  protected abstract String getPageName();

  @Override
  public void onStop() {
    super.onStop();
    if (cinemaInfoHeader != null) {
      cinemaInfoHeader.onAttatchContainerStop();
    }
  }

  /**
   * Analytics hook. params are name and value pairs, as in onUTAction("DateClick", "tabTo", date).
   */
  protected abstract void onUTAction(String actionName, String... params);

  /**
   * Used by gotoPromotionDetail to open the promotion info page.
   */
  protected abstract void gotoActivity(Intent intent);
}
