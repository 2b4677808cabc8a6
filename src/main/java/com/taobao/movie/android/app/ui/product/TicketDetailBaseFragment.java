/*
 * Drives a ticket detail screen from first load to exit. initViewContent passes the arguments to
 * the presenter, wires the scroll view, pull-to-refresh and three local broadcast receivers, and
 * then calls onRefresh, which stamps startTime and asks the presenter to load. Each result reaches
 * showContentView, which runs a fixed chain of addXxx calls. Two OnEventListener fields turn
 * integer codes sent by the blocks into calls on the handler methods. The top background comes
 * from a film skin image, a member-level background or the poster, and the skin brightness picks
 * the theme of the current status block. Most methods first offer the call to the ISurgeon hook
 * and run their own body only when that hook declines.
 */
package com.taobao.movie.android.app.ui.product;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.pictures.bricks.util.permissiondialog.PicturePermissionDialog;
import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.pictures.moimage.MoImageLoadException;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.picpermission.custom.IPermissionListener;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.MovieBaseApplication;
import com.taobao.movie.android.app.order.ui.widget.TicketDetailPopupWindow;
import com.taobao.movie.android.app.product.ui.widget.TicketGalveMexMemberTipDialog;
import com.taobao.movie.android.app.ui.base.block.OnEventListener;
import com.taobao.movie.android.app.ui.base.block.TbmovieBlock;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.surrounding.model.SurroundingBean;
import com.taobao.movie.android.app.ui.product.block.FoodBlock;
import com.taobao.movie.android.app.ui.product.block.TicketBenefitBlock;
import com.taobao.movie.android.app.ui.render.UserInfoScene;
import com.taobao.movie.android.app.ui.widget.FoodsNotifyView;
import com.taobao.movie.android.app.vinterface.product.ITicketDetailView;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.sharetoken.ClipBoardHelper;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.commonui.widget.MovieScrollView;
import com.taobao.movie.android.commonui.widget.TimerTextView;
import com.taobao.movie.android.dialog.TicketListAlertDialog;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.enums.UserLevel;
import com.taobao.movie.android.integration.product.model.BizTicketMo;
import com.taobao.movie.android.integration.product.model.EndorseDetailMo;
import com.taobao.movie.android.integration.product.model.FilmFestivalItem;
import com.taobao.movie.android.integration.product.model.OnlineSaleBuys;
import com.taobao.movie.android.integration.product.model.OnlineSaleRefundItem;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.TicketDetailDispatchBean;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.integration.product.model.TicketGBQrCodeInfo;
import com.taobao.movie.android.integration.profile.model.MemberIdentity;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.android.utils.ImageHelper;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.TicketHotlineBlock;
import unnamed.TicketSplitItem;
import unnamed.LocalBroadcastHelper;
import unnamed.VisitorCardView;
import unnamed.FeatureToggle;
import com.taobao.movie.android.app.presenter.product.TicketDetailPresent;
import unnamed.OrderJumpHelper;
import com.taobao.movie.android.app.ui.product.block.CinemaBlock;
import unnamed.EndorseStatusBlock;
import unnamed.CalendarEventUtil;
import unnamed.ErrorCodeTracker;
import unnamed.TicketHeaderItem;
import unnamed.TicketOrderBlock;
import unnamed.TicketStatusBlock;
import com.taobao.movie.android.app.ui.product.block.SaleGoodsTipBlock;
import unnamed.ColorBrightnessUtils;
import unnamed.PermissionUtil;
import unnamed.TicketPlayStatusBlock;
import unnamed.EventTracker;
import unnamed.UiUtils;
import unnamed.RefundStatusBlock2;
import com.taobao.movie.android.app.product.ui.util.ProductUtil;
import unnamed.DensityUtil4;
import unnamed.TicketSaleRefundBlock;
import unnamed.ResourceUtils;
import unnamed.TicketRefundBlock;
import unnamed.CollectionUtils6;
import unnamed.ShapeBuilder;
import unnamed.UtTracker;
import unnamed.ExtraStrings;
import unnamed.SurroundingBlock;
import unnamed.VipBadgeStyler;
import unnamed.Logger4;
import com.taobao.movie.android.app.ui.product.block.TicketUnpayBlock;
import unnamed.UtTracker2;
import unnamed.CommercializeBannerCell;
import unnamed.TicketRefundEndorseHolder;
import unnamed.ToastHelper2;
import unnamed.VipExperienceTipDialog;
import unnamed.ViewBlock;
import unnamed.TicketMemoBlock;
import unnamed.TicketDetailItem;
import unnamed.TicketShareMenuBlock;
import com.taobao.movie.android.common.userprofile.UserProfileManager;

/**
 * Abstract base for the ticket detail page. Every section is a block whose view lives in the
 * content LinearLayout, kept in getOrder() sequence by addBlockByOrder. Each addXxx method builds
 * its block on first use and then only rebinds it. Blocks that depend on the data are removed
 * again when their condition fails. Data comes from TicketDetailPresent through the
 * ITicketDetailView callbacks.
 */
public abstract class TicketDetailBaseFragment extends LceeFragment<TicketDetailPresent> implements ITicketDetailView,
        TimerTextView.OnTimeoutListener {
    /**
     * Dispatch hook shared by the methods of this class. When InstrumentAPI.support accepts a
     * method's string key, that method passes itself and its arguments to surgeon$dispatch and
     * returns straight away, so its own body never runs. Each anonymous or inner class declares
     * its own flag, checked the same way.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Cache key prefix for a per-user int that records which member popup type has been shown. The
     * user id is appended, so each logged-in account has its own record. 0 means nothing shown yet
     * and 4 means no further popup.
     */
    private static final String BLACK_DIAMOND_POP_TYPE = "BlackDiamondPopType_NEW";
    private static final String COMMON_VIP_POP_SHOWN = "commonVipPopShown915";
    /**
     * Cache key prefix for a per-user boolean that is set once the popup of type 8 has been shown,
     * so that dialog appears at most once per account.
     */
    private static final String VIP_EXPERIENCE_POP_SHOWN = "vipExperiencePopShown";
    private CommercializeBannerCell bannerBlock;
    /**
     * Handles the comment, cinema-rating and souvenir broadcasts. It is registered in
     * initViewContent and unregistered in onDestroyView.
     */
    private UpdateCommentBroadCastReceiver broadCastReceiver;
    private LocalBroadcastManager broadcastManager;
    private CinemaBlock cinemaBlock;
    private LinearLayout content;
    /**
     * Built on the first showDetailWindow call and then reused for later calls.
     */
    private TicketDetailPopupWindow detailPopupWindow;
    protected MovieScrollView scrollView;

    private FoodsNotifyView foodsNotifyView;
    /**
     * Set by onPayResult and cleared by the next showContentView that is not served from cache.
     * That call may then leave the page for the order result screen.
     */
    private boolean hasPayed;
    /**
     * Once true, the food notify fade-out is not started again by scrolling. Nothing in this class
     * resets it.
     */
    private boolean hasHided = false;
    /**
     * Listener handed to the content blocks. Each code calls one handler. It returns true for
     * every code, including codes it does not handle.
     */
    protected OnEventListener ticketDetailEventListener = new OnEventListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public boolean onEvent(int type, Object data, Object extra) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, type, data, extra});
            }
            // Most branches cast data to TicketDetailMo without a check, so blocks must send the
            // ticket detail for these codes. Only 24577 tests for null and only 36869 expects a
            // String.
            if (type == 1) {
                TicketDetailBaseFragment.this.onFilmPosterClick((TicketDetailMo) data);
            } else if (type == 3) {
                TicketDetailBaseFragment.this.onSaleGoodsClick((TicketDetailMo) data);
            } else if (type == 2) {
                TicketDetailBaseFragment.this.onSpecialScheduleClick((TicketDetailMo) data);
            } else if (type == 4) {
                TicketDetailBaseFragment.this.onMcardItemClick((TicketDetailMo) data);
            } else if (type == 4097) {
                TicketDetailBaseFragment.this.onTicketGuideClick((TicketDetailMo) data);
            } else if (type == 4098) {
                TicketDetailBaseFragment.this.onGBCodeGuideClick((TicketDetailMo) data);
            } else if (type == 4099) {
                TicketDetailBaseFragment.this.onGBCodeRetryClick((TicketDetailMo) data);
            } else if (type == 8193) {
                TicketDetailBaseFragment.this.onCinemaInfoClick((TicketDetailMo) data);
            } else if (type == 8194) {
                TicketDetailBaseFragment.this.onCinemaPhoneClick((TicketDetailMo) data);
            } else if (type == 8195) {
                TicketDetailBaseFragment.this.onCinemaLocationClick((TicketDetailMo) data);
            } else if (type == 12289) {
                TicketDetailBaseFragment.this.onHotLineClick((TicketDetailMo) data);
            } else if (type == 16385) {
                TicketDetailBaseFragment.this.onRefundButtonClick((TicketDetailMo) data);
            } else if (type == 16386) {
                TicketDetailBaseFragment.this.onRefundDetailClick((TicketDetailMo) data);
            } else if (type == 16387) {
                TicketDetailBaseFragment.this.onEndorseButtonClick((TicketDetailMo) data);
            } else if (type == 16388) {
                TicketDetailBaseFragment.this.onEndorseDetailClick((TicketDetailMo) data);
            } else if (type == 20481) {
                TicketDetailBaseFragment.this.jumpToMachineTipSetting((TicketDetailMo) data);
            } else if (type == 20482) {
                TicketDetailBaseFragment.this.jumpToTicketTipSetting((TicketDetailMo) data);
            } else if (type == 24577) {
                if (data != null) {
                    TicketDetailBaseFragment.this.onSalesGoodsRefundClick((TicketDetailMo) data);
                }
            } else if (type == 16389) {
                TicketDetailBaseFragment.this.gotoFoodRefund((TicketDetailMo) data);
            } else if (type == 36869) {
                if (data instanceof String) {
                    // The String payload is passed to the navigator as a URL. Any other payload
                    // type is ignored.
                    MovieNavigator.canOpenUrl(TicketDetailBaseFragment.this.getContext(), (String) data);
                }
            } else if (type == 36870) {
                TicketDetailBaseFragment.this.addCalendar((TicketDetailMo) data);
            } else if (type == 28674) {
                // The click is tracked before the popup opens, so it is recorded even when
                // showDetailWindow returns early.
                TicketDetailBaseFragment.this.onUTButtonClick("PriceDetailClick");
                TicketDetailBaseFragment.this.showDetailWindow((TicketDetailMo) data);
            } else if (type == 28675) {
                // The toast appears only when the clipboard helper reports that the copy
                // succeeded.
                if (ClipBoardHelper.copyToClipboard(((TicketDetailMo) data).tbOrderId)) {
                    ToastHelper2.showToast(0, "复制成功", false);
                }
            } else if (type == 33026) {
                // Codes 33026 and 33281 are also handled by topBlockEventListener, so blocks on
                // either listener reach the same handlers.
                TicketDetailBaseFragment.this.jumpRefundStatus((TicketDetailMo) data);
            } else if (type == 33281) {
                TicketDetailBaseFragment.this.jumpToEndorseTicket((TicketDetailMo) data);
            } else if (type == 4100) {
                // Expanding re-adds the food, food refund, refund goods and share blocks that
                // addTicketBlock removes on every bind.
                TicketDetailBaseFragment.this.onTicketBlockExpand((TicketDetailMo) data, true);
            }
            return true;
        }
    };
    /**
     * Listener handed to the five status blocks. It handles the comment, payment, cancel, seat,
     * endorse and refund actions, and always returns true.
     */
    protected OnEventListener topBlockEventListener = new OnEventListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public boolean onEvent(int type, Object data, Object extra) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, type, data, extra});
            }
            if (type == 36865) {
                TicketDetailBaseFragment.this.jumpToWriteComment((TicketDetailMo) data);
            } else if (type == 36866) {
                // Reloads the whole page through the presenter, as pull-to-refresh does.
                TicketDetailBaseFragment.this.onRefresh();
            } else if (type == 32769) {
                TicketDetailBaseFragment.this.jumpToPayment((TicketDetailMo) data);
            } else if (type == 32770) {
                TicketDetailBaseFragment.this.closeUnPayOrder();
            } else if (type == 32771) {
                TicketDetailBaseFragment.this.backToList();
            } else if (type == 33025) {
                TicketDetailBaseFragment.this.jumpToAlipayBill();
            } else if (type == 33282) {
                TicketDetailBaseFragment.this.jumpToEndorseRefundedAmount();
            } else if (type == 36867) {
                TicketDetailBaseFragment.this.jumpToSelectSeat((TicketDetailMo) data);
            } else if (type == 33281) {
                TicketDetailBaseFragment.this.jumpToEndorseTicket((TicketDetailMo) data);
            } else if (type == 65537) {
                TicketDetailBaseFragment.this.cinemaComment((TicketDetailMo) data);
            } else if (type == 33026) {
                TicketDetailBaseFragment.this.jumpRefundStatus((TicketDetailMo) data);
            } else if (type == 28676) {
                TicketDetailBaseFragment.this.jumpToAgenda((TicketDetailMo) data);
            }
            return true;
        }
    };
    /**
     * Receiver for the visitor card saved broadcast. It is created in the constructor and
     * registered under its own filter.
     */
    private BroadcastReceiver register;
    private RewardsExchangeReceiver rewardsExchangeReceiver;
    private SaleGoodsTipBlock saleGoodsTipBlock;
    protected SwipeRefreshLayout refreshLayout;
    private View topBackgroundSkinMask;
    private MoImageView topBackgroundView;
    private MoImageView topLevelIcon;
    /**
     * Weak references to the inserted blocks, kept in the same order as content's children.
     * addBlockByOrder prunes entries whose block was collected or detached, and then uses the list
     * index as the child index.
     */
    private List<WeakReference<TbmovieBlock>> blockList = new ArrayList<>();
    /**
     * Scratch buffer for getLocationOnScreen, reused on every scroll event. Index 1 holds the
     * on-screen y.
     */
    private int[] location = new int[2];
    /**
     * Poster-derived color that starts as gray_6. The static accessors near the end let code
     * outside the instance read and set it.
     */
    private int posterColor = ResourceUtils.getColor(R.color.tpp_gray_6);
    /**
     * The data from the most recent showContentView. showVipBg falls back to it when the skin is
     * cleared.
     */
    private TicketDetailMo ticketDetailMo;
    /**
     * elapsedRealtime taken at each onRefresh and handed to the unpay block, which receives it
     * with every bind.
     */
    private long startTime;
    /**
     * Taken from the "scroll" argument. The value "sale" makes the first network load scroll to
     * the food or sale-goods block. It is then cleared, so the scroll happens once.
     */
    private String scollType;
    /**
     * Copied from each loaded detail and passed on when the order result is built after payment.
     */
    private boolean lastAlwaysGO = false;
    private TicketDetailItem ticketBlock;
    private TicketHotlineBlock hotLineBlock;
    private TicketShareMenuBlock shareBlock;
    private TicketRefundEndorseHolder refundBlock;
    private TicketOrderBlock orderInfoBlock;
    private TicketMemoBlock memoBlock;
    private VisitorCardView electronicVisitorCardBlock;
    private TicketRefundBlock saleGoodsRefundBlock;
    private TicketSplitItem splitBlock;
    private FoodBlock foodBlock;
    private TicketSaleRefundBlock ticketSaleFoodRefundBlock;
    private EndorseStatusBlock ticketEndorseStatusBlock;
    private TicketStatusBlock ticketOrderStatusBlock;
    private TicketPlayStatusBlock ticketPlayStatusBlock;
    private RefundStatusBlock2 ticketRefundStatusBlock;
    private TicketUnpayBlock ticketUnpayBlock;
    private TicketHeaderItem headerBlock;
    private TicketBenefitBlock ticketBenefitBlock;
    private SurroundingBlock surroundingBlock;
    /**
     * Stays SEAT unless the arguments name a constant that valueOf accepts. The delete dialog
     * texts depend on it.
     */
    private BizTicketMo.BizType mBizType = BizTicketMo.BizType.SEAT;
    /**
     * The flag and brightness of the current film skin. A brightness of -1 means there is no skin.
     * Values above 0.5 select the true theme flag.
     */
    protected boolean hasFilmSkin = false;
    protected float skinBrightness = -1.0f;
    /**
     * Set to true by onDeleteHistory when the order includes online sale purchases.
     */
    boolean hasExtra = false;
    /**
     * Callback for the calendar permission request started by addCalendar. A grant inserts the
     * event, and a permanent denial opens the settings dialog.
     */
    IPermissionListener permissionListener = new IPermissionListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onPermissionDenied(@NonNull String[] permissions) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, permissions});
                return;
            }
            // An empty array or a detached fragment does nothing. Otherwise, the first permission
            // for which no rationale may be shown is treated as permanently denied: the settings
            // dialog opens once and the loop stops.
            if (!CollectionUtils6.isEmptyArray(permissions) && TicketDetailBaseFragment.this.getActivity() != null) {
                for (String permission : permissions) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(TicketDetailBaseFragment.this.getActivity(), permission)) {
                        TicketDetailBaseFragment.this.showCalendarAlert();
                        return;
                    }
                }
            }
        }

        @Override
        public void onShowRationale(@NonNull String[] permissions) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, permissions});
                return;
            }
            // The rationale case is handled exactly like a denial, so the user is sent to settings
            // instead of being asked again in place.
            onPermissionDenied(permissions);
        }

        @Override
        public void onPermissionGranted() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this});
                return;
            }
            // WRITE_CALENDAR is checked again before writing. insertCalendarEvent counts as
            // success only when it returns a positive value, and zero or less shows the failure
            // toast.
            if (TicketDetailBaseFragment.this.getActivity() != null
                    && PermissionUtil.hasPermissions(TicketDetailBaseFragment.this.getActivity(), "android.permission.WRITE_CALENDAR")) {
                if (CalendarEventUtil.insertCalendarEvent(TicketDetailBaseFragment.this.getContext(), TicketDetailBaseFragment.this.presenter.getTicketDetail()) > 0L) {
                    ToastHelper2.showToast(0, "已添加成功", false);
                } else {
                    ToastHelper2.showToast(0, "添加失败,请重试", false);
                }
            } else {
                ToastHelper2.showToast(0, "添加失败,请重试", false);
            }
        }
    };

    public TicketDetailBaseFragment() {
        // The receiver is built here, not at the field, but it still exists before initViewContent
        // registers it.
        this.register = new BroadcastReceiver() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onReceive(Context context, Intent intent) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, context, intent});
                } else if (TicketDetailBaseFragment.this.headerBlock == null || TicketDetailBaseFragment.this.presenter == null) {
                } else {
                    TicketDetailMo ticketDetailMo = TicketDetailBaseFragment.this.presenter.getTicketDetail();
                    // The visitor card is marked as held directly on the cached detail and the
                    // header is rebound, without a reload.
                    if (ticketDetailMo != null && ticketDetailMo.visitorCard != null) {
                        ticketDetailMo.visitorCard.hasCard = true;
                    }
                    TicketDetailBaseFragment.this.headerBlock.bindView(ticketDetailMo);
                }
            }
        };
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return R.layout.product_ticket_detail_fragment;
    }

    public void initRefreshView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // The view is looked up in layoutView, so this must run after the layout is inflated.
        // initViewContent calls it for that reason.
        this.refreshLayout = this.layoutView.findViewById(com.taobao.movie.android.component.R.id.refresh_layout);
        this.refreshLayout.setColorSchemeColors(ResourceUtils.getColor(R.color.color_bricks_primary_red));
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onRefresh() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                Logger4.info("TicketDetailFragemnt", "pull refresh");
                TicketDetailBaseFragment.this.onRefresh();
            }
        });
    }

    @Override
    public void initViewContent(View view, Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, view, bundle});
            return;
        }
        // Without arguments, the presenter keeps its defaults, scollType stays null and mBizType
        // stays SEAT.
        if (getArguments() != null) {
            this.presenter.initParam(getArguments());
            this.scollType = getArguments().getString("scroll", "");
            // Takes the first non-empty value of "biztype", then of "orderType".
            String bizType = ExtraStrings.getFirstNonEmptyString(getArguments(), "biztype", "orderType");
            // valueOf throws for null or for a name with no matching constant. The exception is
            // logged and SEAT is kept, so "SEAT" maps to SEAT and any unknown name falls back to
            // SEAT.
            try {
                this.mBizType = BizTicketMo.BizType.valueOf(bizType);
            } catch (Exception e) {
                Logger4.error("TicketDetailFragemnt", "不支持该类型");
            }
        }
        this.scrollView = view.findViewById(R.id.scroll_view);
        this.scrollView.setVerticalScrollBarEnabled(false);
        this.foodsNotifyView = view.findViewById(R.id.food_notify_view);
        this.scrollView.setScrollListener(new MovieScrollView.OnScrollListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onScrollChanged(int scrollY, int oldScrollY) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, scrollY, oldScrollY});
                    return;
                }
                // As soon as the sale goods tip's top edge is above the bottom of the screen, the
                // floating food notice fades out. hasHided keeps the fade to one run.
                if (saleGoodsTipBlock != null) {
                    saleGoodsTipBlock.getView().getLocationOnScreen(location);
                    if (location[1] < DensityUtil4.getScreenHeight() && !hasHided) {
                        hasHided = true;
                        TicketDetailBaseFragment.this.hideFoodNotifyView();
                    }
                }
            }
        });
        this.content = view.findViewById(R.id.content);
        // The top padding is the toolbar height and the bottom padding is 40dp.
        // addTicketHeaderBlock may later add the status bar height to the top.
        this.content.setPadding(0, DensityUtil4.getToolbarHeight(), 0, DensityUtil4.dpToPx(40.0f));
        initRefreshView();
        this.topBackgroundView = view.findViewById(R.id.ticket_top_backgroudView);
        this.topLevelIcon = view.findViewById(R.id.ticket_top_level_icon);
        this.topBackgroundSkinMask = view.findViewById(R.id.ticket_top_background_skin_mask);
        // The receivers registered here must be unregistered in onDestroyView. Otherwise, the
        // manager keeps referencing this fragment after its view is gone.
        this.broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // The three actions in this filter are told apart by UpdateCommentBroadCastReceiver. The
        // visitor card and rewards broadcasts each get their own receiver and filter.
        IntentFilter intentFilter = new IntentFilter("KEY_ACTION_UPDATE_MYCOMMENT");
        intentFilter.addAction("NEBULANOTIFY_CINEMA_RATED_ID");
        intentFilter.addAction("NEBULANOTIFY_souvenirTicketHasReplace");
        this.broadCastReceiver = new UpdateCommentBroadCastReceiver();
        this.broadcastManager.registerReceiver(this.broadCastReceiver, intentFilter);
        this.broadcastManager.registerReceiver(this.register, new IntentFilter("NEBULANOTIFY_saveVisitorCardSuccess"));
        this.rewardsExchangeReceiver = new RewardsExchangeReceiver();
        this.broadcastManager.registerReceiver(this.rewardsExchangeReceiver, new IntentFilter("NEBULANOTIFY_rewardsHasExchanged"));
        // The first load starts only after every view field above is assigned, because the content
        // callbacks use content, refreshLayout and scrollView.
        onRefresh();
    }

    private void hideFoodNotifyView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // Fades alpha from 1 to 0 over 320ms with acceleration. The view is set to GONE only at
        // the end, so it keeps its space until the animation finishes.
        ObjectAnimator animator = ObjectAnimator.ofFloat(foodsNotifyView, "alpha", new float[]{1.0f, 0.0f});
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(320L);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAnimationEnd(Animator animation) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, animation});
                    return;
                }
                // The field is checked again because the animation ends asynchronously.
                if (TicketDetailBaseFragment.this.foodsNotifyView != null) {
                    TicketDetailBaseFragment.this.foodsNotifyView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Brightness above 0.5 gives true to the theme call. For example, 0.7 applies true, and the -1
     * used when the skin is cleared applies false. Only the first non-null block in the order
     * play, refund, unpay, endorse, order is themed. Because addTicketStatusBlock keeps a single
     * status block, that is the current one.
     */
    private void setFilmSkinStatus(boolean hasFilmSkin, float skinBrightness) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "74")) {
            surgeon.surgeon$dispatch("74", new Object[]{this, hasFilmSkin, skinBrightness});
            return;
        }
        this.hasFilmSkin = hasFilmSkin;
        this.skinBrightness = skinBrightness;
        // Only the TicketDetailFragment subclass has a title bar to switch.
        if (this instanceof TicketDetailFragment) {
            ((TicketDetailFragment) this).updateTitleBarTheme(skinBrightness > 0.5f);
        }
        if (this.ticketPlayStatusBlock != null) {
            this.ticketPlayStatusBlock.setNotifyEnabled(hasFilmSkin);
            this.ticketPlayStatusBlock.applyTheme(skinBrightness > 0.5f);
        } else if (this.ticketRefundStatusBlock != null) {
            this.ticketRefundStatusBlock.setThemePending(hasFilmSkin);
            this.ticketRefundStatusBlock.applyTheme(skinBrightness > 0.5f);
        } else if (this.ticketUnpayBlock != null) {
            this.ticketUnpayBlock.setUseDarkTheme(hasFilmSkin);
            this.ticketUnpayBlock.applyTheme(skinBrightness > 0.5f);
        } else if (this.ticketEndorseStatusBlock != null) {
            this.ticketEndorseStatusBlock.setThemeOverride(hasFilmSkin);
            this.ticketEndorseStatusBlock.applyTheme(skinBrightness > 0.5f);
        } else if (this.ticketOrderStatusBlock != null) {
            this.ticketOrderStatusBlock.setEndorsed(hasFilmSkin);
            this.ticketOrderStatusBlock.setDarkTheme(skinBrightness > 0.5f);
        }
    }

    private void getFilmSkinThemeColor(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "75")) {
            surgeon.surgeon$dispatch("75", new Object[]{this, url});
            return;
        }
        // The download is asynchronous, so the success callback checks that the fragment is still
        // attached before touching views. A failure changes nothing, which leaves the mask shown
        // by showFilmSkin in place.
        MoImageDownloader.getInstance().load(url).download(new DownloadImgListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onDownloaded(String imageUrl, Object result) {
                Bitmap bitmap = (Bitmap) result;
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this, imageUrl, bitmap});
                } else if (UiUtils.isFragmentAttached(TicketDetailBaseFragment.this) && bitmap != null) {
                    // Brightness is computed over rows 0 to height-1, that is the whole bitmap. It
                    // is then used both for the stored value and for the block themes.
                    TicketDetailBaseFragment.this.skinBrightness = ColorBrightnessUtils.INSTANCE.getBitmapBrightness(bitmap, 0, bitmap.getHeight() - 1);
                    TicketDetailBaseFragment.this.topBackgroundView.setUrl(url);
                    TicketDetailBaseFragment ticketDetailBaseFragment = TicketDetailBaseFragment.this;
                    ticketDetailBaseFragment.setFilmSkinStatus(true, ticketDetailBaseFragment.skinBrightness);
                }
            }

            @Override
            public void onFail(@NonNull MoImageLoadException exception, @Nullable String message) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "2")) {
                    surgeon1.surgeon$dispatch("2", new Object[]{this, exception, message});
                }
            }
        });
    }

    private void buildGradientBg(int color) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, color});
        } else if (!UiUtils.isFragmentAttached(this) || this.topBackgroundView == null) {
        } else {
            // Builds a 750 by 660 dp gradient drawable with no corner radius. It runs top to
            // bottom through the given color twice and ends in gray_6, over the gradient range 0.6
            // to 1.0. Nothing happens when the fragment is detached or the view is missing.
            this.topBackgroundView.setBackground(ShapeBuilder.create().cornerRadius(DensityUtil4.dpToPxFloat(0.0f)).size(Math.round(DensityUtil4.dpToPxFloat(750.0f)), Math.round(DensityUtil4.dpToPxFloat(660.0f))).gradientRange(0.6f, 1.0f).gradient(GradientDrawable.Orientation.TOP_BOTTOM, color, color, ResourceUtils.getColor(R.color.tpp_gray_6)).build());
        }
    }

    private void showVipBg(TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, ticketDetailMo});
        } else if (UserLevel.isGalveMexMember(ticketDetailMo.unionMemberLevel)) {
            Integer level = ticketDetailMo.unionMemberLevel;
            VipBadgeStyler.setTicketBackground(level, this.topBackgroundView, UserInfoScene.USER_INFO_SCENE_TICKET_DETAIL);
            VipBadgeStyler.applyUserLevelIcon(level, this.topLevelIcon, UserInfoScene.USER_INFO_SCENE_TICKET_DETAIL);
        } else if (ticketDetailMo.poster != null) {
            String url = CDNHelper.getInstance().getImageUrl(getContext(), 270, 480, ticketDetailMo.poster);
            ImageHelper.loadBitmap(MovieBaseApplication.getInstance(), url, new ImageDownloadCallback(this));
        }
    }

    @Override
    public void addTicketHeaderBlock(TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            surgeon.surgeon$dispatch("28", new Object[]{this, ticketDetailMo});
            return;
        }
        // The header is created and placed once. Later calls only rebind it.
        if (this.headerBlock == null) {
            this.headerBlock = new TicketHeaderItem();
            this.headerBlock.setEventListener(this.ticketDetailEventListener);
            this.headerBlock.createView(getActivity(), this.content);
            addBlockByOrder(this.content, this.headerBlock);
        }
        this.headerBlock.bindView(ticketDetailMo);
        // When the header is the first child of content, the top padding also gets the status bar
        // height. The padding is never lowered again here once it has been raised.
        if (this.content.indexOfChild(this.headerBlock.getView()) == 0) {
            this.content.setPadding(0, DensityUtil4.getToolbarHeight() + DensityUtil4.getStatusBarHeight(getActivity()), 0, DensityUtil4.dpToPx(40.0f));
        }
    }

    @Override
    public void addTicketStatusBlock(TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, ticketDetailMo});
            return;
        }
        // Picks one status block and removes the other four. For example, UN_PAY gives the unpay
        // block, REFUNDING gives the refund block, ENDORSING gives the endorse block, PAY_SUCCESS
        // gives the order status block, and TRADE_SUCCESS or USED gives the play block. A status
        // outside these lists, including null, matches no inner branch, so the existing blocks
        // stay unchanged.
        ProductFullStatus productStatus = this.presenter.getFullStatus();
        if (ProductFullStatus.UN_PAY == productStatus) {
            removeTicketEndorseStatusBlock();
            removeTicketOrderStatusBlock();
            removeTicketPlayStatusBlock();
            removeTicketRefundStatusBlock();
            addTicketUnPayStatusBlock(ticketDetailMo);
        } else if (ProductFullStatus.REFUND_FAILED != productStatus && ProductFullStatus.REFUNDING != productStatus && ProductFullStatus.PART_REFUNDED != productStatus && ProductFullStatus.REFUNDED != productStatus && ProductFullStatus.FAILED != productStatus) {
            if (ProductFullStatus.ENDORSE_SUCCESS_NO_REFUND == productStatus || ProductFullStatus.ENDORSING == productStatus || ProductFullStatus.ENDORSE_SUCCESS_REFUND_FAILED == productStatus || ProductFullStatus.ENDORSE_SUCCESS_REFUNDED == productStatus || ProductFullStatus.ENDORSE_SUCCESS_REFUNDING == productStatus) {
                removeTicketRefundStatusBlock();
                removeTicketOrderStatusBlock();
                removeTicketPlayStatusBlock();
                removeTicketUnPayStatusBlock();
                addTicketEndorseStatusBlock(ticketDetailMo);
            } else if (ProductFullStatus.PAY_SUCCESS == productStatus) {
                removeTicketEndorseStatusBlock();
                removeTicketRefundStatusBlock();
                removeTicketPlayStatusBlock();
                removeTicketUnPayStatusBlock();
                addTicketOrderStatusBlock(ticketDetailMo);
            } else if (ProductFullStatus.TRADE_SUCCESS == productStatus || ProductFullStatus.USED == productStatus) {
                removeTicketEndorseStatusBlock();
                removeTicketOrderStatusBlock();
                removeTicketRefundStatusBlock();
                removeTicketUnPayStatusBlock();
                addTicketPlayStatusBlock(ticketDetailMo);
            }
        } else {
            removeTicketEndorseStatusBlock();
            removeTicketOrderStatusBlock();
            removeTicketPlayStatusBlock();
            removeTicketUnPayStatusBlock();
            addTicketRefundStatusBlock(ticketDetailMo);
        }
    }

    @Override
    public void addTicketUnPayStatusBlock(TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            surgeon.surgeon$dispatch("27", new Object[]{this, ticketDetailMo});
            return;
        }
        if (this.ticketUnpayBlock == null) {
            this.ticketUnpayBlock = new TicketUnpayBlock();
            this.ticketUnpayBlock.setEventListener(this.topBlockEventListener);
            this.ticketUnpayBlock.createView(getActivity(), this.content);
            addBlockByOrder(this.content, this.ticketUnpayBlock);
        }
        // The refresh start time is passed with every bind.
        this.ticketUnpayBlock.bindTicket(ticketDetailMo, this.startTime);
    }

    @Override
    public void addTicketOrderStatusBlock(TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            surgeon.surgeon$dispatch("25", new Object[]{this, ticketDetailMo});
            return;
        }
        if (this.ticketOrderStatusBlock == null) {
            this.ticketOrderStatusBlock = new TicketStatusBlock();
            this.ticketOrderStatusBlock.setEventListener(this.topBlockEventListener);
            this.ticketOrderStatusBlock.createView(getActivity(), this.content);
            addBlockByOrder(this.content, this.ticketOrderStatusBlock);
        }
        // Each status block also receives the current full status, so the same data can render
        // differently per state.
        this.ticketOrderStatusBlock.setData(ticketDetailMo, this.presenter.getFullStatus());
    }

    @Override
    public void addTicketPlayStatusBlock(TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            surgeon.surgeon$dispatch("26", new Object[]{this, ticketDetailMo});
            return;
        }
        if (this.ticketPlayStatusBlock == null) {
            this.ticketPlayStatusBlock = new TicketPlayStatusBlock();
            this.ticketPlayStatusBlock.setEventListener(this.topBlockEventListener);
            this.ticketPlayStatusBlock.createView(getActivity(), this.content);
            addBlockByOrder(this.content, this.ticketPlayStatusBlock);
        }
        this.ticketPlayStatusBlock.updateStatus(ticketDetailMo, this.presenter.getFullStatus());
    }

    @Override
    public void addTicketRefundStatusBlock(TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon.surgeon$dispatch("23", new Object[]{this, ticketDetailMo});
            return;
        }
        if (this.ticketRefundStatusBlock == null) {
            this.ticketRefundStatusBlock = new RefundStatusBlock2();
            this.ticketRefundStatusBlock.setEventListener(this.topBlockEventListener);
            this.ticketRefundStatusBlock.createView(getActivity(), this.content);
            addBlockByOrder(this.content, this.ticketRefundStatusBlock);
        }
        this.ticketRefundStatusBlock.setRefundData(ticketDetailMo, this.presenter.getFullStatus());
    }

    @Override
    public void addTicketEndorseStatusBlock(TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon.surgeon$dispatch("24", new Object[]{this, ticketDetailMo});
            return;
        }
        if (this.ticketEndorseStatusBlock == null) {
            this.ticketEndorseStatusBlock = new EndorseStatusBlock();
            this.ticketEndorseStatusBlock.setEventListener(this.topBlockEventListener);
            this.ticketEndorseStatusBlock.createView(getActivity(), this.content);
            addBlockByOrder(this.content, this.ticketEndorseStatusBlock);
        }
        this.ticketEndorseStatusBlock.setStatus(ticketDetailMo, this.presenter.getFullStatus());
    }

    /**
     * Detaches the view and clears the field, like the other remove helpers in this class. The
     * same holds for the other four status-block remove helpers.
     */
    private void removeTicketUnPayStatusBlock() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this});
            return;
        }
        ViewBlock viewBlock = this.ticketUnpayBlock;
        if (viewBlock == null) {
            return;
        }
        this.content.removeView(viewBlock.getView());
        this.ticketUnpayBlock = null;
    }

    private void removeTicketOrderStatusBlock() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this});
            return;
        }
        ViewBlock viewBlock = this.ticketOrderStatusBlock;
        if (viewBlock == null) {
            return;
        }
        this.content.removeView(viewBlock.getView());
        this.ticketOrderStatusBlock = null;
    }

    private void removeTicketPlayStatusBlock() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this});
            return;
        }
        ViewBlock viewBlock = this.ticketPlayStatusBlock;
        if (viewBlock == null) {
            return;
        }
        this.content.removeView(viewBlock.getView());
        this.ticketPlayStatusBlock = null;
    }

    private void removeTicketRefundStatusBlock() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this});
            return;
        }
        ViewBlock viewBlock = this.ticketRefundStatusBlock;
        if (viewBlock == null) {
            return;
        }
        this.content.removeView(viewBlock.getView());
        this.ticketRefundStatusBlock = null;
    }

    private void removeTicketEndorseStatusBlock() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this});
            return;
        }
        ViewBlock viewBlock = this.ticketEndorseStatusBlock;
        if (viewBlock == null) {
            return;
        }
        this.content.removeView(viewBlock.getView());
        this.ticketEndorseStatusBlock = null;
    }

    @Override
    public void showFirstBlackVipTip(TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, ticketDetailMo});
            return;
        }
        // Shows at most one member popup per call, and only for a logged-in member with
        // TRADE_SUCCESS, a popup item and the feature toggle off. A null detail or a missing popup
        // item returns at once.
        if (ticketDetailMo != null && ticketDetailMo.popupItem != null) {
            if (!UserLevel.isGalveMexMember(ticketDetailMo.unionMemberLevel)) {
                return;
            }
            if (ProductFullStatus.TRADE_SUCCESS != this.presenter.getFullStatus()) {
                return;
            }
            String userId = LoginHelper.getLoginInfo().userId;
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            if (FeatureToggle.isEnabled()) {
                return;
            }
            // Type 8 has its own one-time flag. It records the member flag text with the exposure
            // and returns, so it never touches the stored popup type.
            if (ticketDetailMo.popupItem.popupType == 8) {
                if (!MovieCacheSet.getDefault().getBoolean(VIP_EXPERIENCE_POP_SHOWN + userId, false)) {
                    String memberFlagText = UserProfileManager.getInstance().getMemberFlagText();
                    VipExperienceTipDialog vipExperienceTipDialog = new VipExperienceTipDialog(getActivity());
                    vipExperienceTipDialog.bindItem(ticketDetailMo.popupItem);
                    vipExperienceTipDialog.show();
                    onUTButtonClick("VipExperienceAlertShown", "level", memberFlagText);
                    MovieCacheSet.getDefault().putBoolean(VIP_EXPERIENCE_POP_SHOWN + userId, true);
                }
                return;
            }
            MemberIdentity pfMemberIdentity = ticketDetailMo.pfMemberIdentity;
            String memberVersion;
            if (pfMemberIdentity != null) {
                memberVersion = pfMemberIdentity.memberVersion;
            } else {
                memberVersion = null;
            }
            // Stored type to popup shown: 0 shows the popup's own type and stores it when shown.
            // Stored 2 with popup 1 or 4 shows type 1 and stores 4. Stored 1 with popup 2 or 4
            // shows type 2 and stores 4. For example, stored 2 with popup 2 shows nothing, and
            // stored 4 never shows anything again.
            int shownType = MovieCacheSet.getDefault().getInt(BLACK_DIAMOND_POP_TYPE + userId, 0);
            if (shownType == 4) {
                return;
            }
            if (shownType == 2) {
                int popupType = ticketDetailMo.popupItem.popupType;
                if (popupType == 1 || popupType == 4) {
                    TicketGalveMexMemberTipDialog dialog = new TicketGalveMexMemberTipDialog(getActivity(), memberVersion);
                    dialog.setMemberInfo(ticketDetailMo.unionMemberLevel, ticketDetailMo.popupItem.popupTitle);
                    // The value is stored only when showTipByType reports that a popup appeared,
                    // so a popup that was not shown can appear on the next visit.
                    if (dialog.showTipByType(1)) {
                        MovieCacheSet.getDefault().putInt(BLACK_DIAMOND_POP_TYPE + userId, 4);
                    }
                    return;
                }
            }
            if (shownType == 1) {
                int popupType = ticketDetailMo.popupItem.popupType;
                if (popupType == 2 || popupType == 4) {
                    TicketGalveMexMemberTipDialog dialog = new TicketGalveMexMemberTipDialog(getActivity(), memberVersion);
                    dialog.setMemberInfo(ticketDetailMo.unionMemberLevel, ticketDetailMo.popupItem.popupTitle);
                    if (dialog.showTipByType(2)) {
                        MovieCacheSet.getDefault().putInt(BLACK_DIAMOND_POP_TYPE + userId, 4);
                    }
                    return;
                }
            }
            if (shownType == 0) {
                int popupType = ticketDetailMo.popupItem.popupType;
                TicketGalveMexMemberTipDialog dialog = new TicketGalveMexMemberTipDialog(getActivity(), memberVersion);
                dialog.setMemberInfo(ticketDetailMo.unionMemberLevel, ticketDetailMo.popupItem.popupTitle);
                if (dialog.showTipByType(popupType)) {
                    MovieCacheSet.getDefault().putInt(BLACK_DIAMOND_POP_TYPE + userId, popupType);
                }
            }
        }
    }

    @Override
    public void addTicketOrderBlock(TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "41")) {
            surgeon.surgeon$dispatch("41", new Object[]{this, ticketDetailMo});
        } else if (TextUtils.isEmpty(ticketDetailMo.tbOrderId)) {
            ViewBlock viewBlock = this.orderInfoBlock;
            if (viewBlock == null) {
                return;
            }
            this.content.removeView(viewBlock.getView());
            this.orderInfoBlock = null;
        } else {
            if (this.orderInfoBlock == null) {
                this.orderInfoBlock = new TicketOrderBlock();
                this.orderInfoBlock.setEventListener(this.ticketDetailEventListener);
                this.orderInfoBlock.createView(getActivity(), this.content);
                addBlockByOrder(this.content, this.orderInfoBlock);
            }
            this.orderInfoBlock.bindView(ticketDetailMo);
        }
    }

    @Override
    public void addSaleGoodsTipBlock(TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "37")) {
            surgeon.surgeon$dispatch("37", new Object[]{this, ticketDetailMo});
        } else if (this.presenter.getFullStatus() == ProductFullStatus.TRADE_SUCCESS && ticketDetailMo.saleBuyGuildItem != null && !ticketDetailMo.isShowOnlineSaleQrCodes && CollectionUtils6.isEmpty(ticketDetailMo.onlineSaleBuys) && CollectionUtils6.isEmpty(ticketDetailMo.activities)) {
            if (this.saleGoodsTipBlock == null) {
                this.saleGoodsTipBlock = new SaleGoodsTipBlock();
                this.saleGoodsTipBlock.setEventListener(this.ticketDetailEventListener);
                this.saleGoodsTipBlock.createView(getActivity(), this.content);
                addBlockByOrder(this.content, this.saleGoodsTipBlock);
                // The floating notice is set up and shown only when the tip block is first
                // created. A click scrolls to the tip and hides the notice.
                this.foodsNotifyView.init(ticketDetailMo.saleBuyGuildItem);
                this.foodsNotifyView.setOnClickListener(v -> scrollToSaleGoodsTip());
                this.foodsNotifyView.setVisibility(View.VISIBLE);
            }
            this.saleGoodsTipBlock.bindView(ticketDetailMo);
            // Exposure is tracked on every bind, not only when the block is first created.
            onUTButtonClick("TicketDetailSaleGoodsBuyShow");
        } else {
            ViewBlock viewBlock = this.saleGoodsTipBlock;
            if (viewBlock == null) {
                return;
            }
            this.content.removeView(viewBlock.getView());
            this.saleGoodsTipBlock = null;
        }
    }

    private void scrollToSaleGoodsTip() {
        if (this.scrollView != null) {
            ViewBlock saleGoodsTipBlock = this.saleGoodsTipBlock;
            if (saleGoodsTipBlock != null && saleGoodsTipBlock.getView() != null) {
                // Scrolls so the tip sits 10dp below the top of the visible area. The notice is
                // hidden whether or not the scroll happened.
                this.scrollView.smoothScrollTo(0, (int) this.saleGoodsTipBlock.getView().getY() - DensityUtil4.dpToPx(10.0f));
            }
        }
        hideFoodNotifyView();
    }

    @Override
    public void addTicketBlock(TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "29")) {
            surgeon.surgeon$dispatch("29", new Object[]{this, ticketDetailMo});
            return;
        }
        // Collapses first: the food, food refund, refund goods and share blocks are removed on
        // every bind and come back only through event 4100.
        onTicketBlockExpand(ticketDetailMo, false);
        // The ticket block is dropped when there are no codes, when the first code is empty, or
        // while an endorsement is in progress.
        if (CollectionUtils6.isEmpty(ticketDetailMo.codes) || TextUtils.isEmpty(ticketDetailMo.codes.get(0).code) || this.presenter.getFullStatus() == ProductFullStatus.ENDORSING) {
            ViewBlock viewBlock = this.ticketBlock;
            if (viewBlock == null) {
                return;
            }
            this.content.removeView(viewBlock.getView());
            this.ticketBlock = null;
        } else {
            if (this.ticketBlock == null) {
                this.ticketBlock = new TicketDetailItem();
                this.ticketBlock.setEventListener(this.ticketDetailEventListener);
                this.ticketBlock.createView(getActivity(), this.content);
                addBlockByOrder(this.content, this.ticketBlock);
            }
            this.ticketBlock.bindView(ticketDetailMo);
        }
    }

    @Override
    public void addTicketBenefitBlock(TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "47")) {
            surgeon.surgeon$dispatch("47", new Object[]{this, ticketDetailMo});
        } else if (ticketDetailMo == null || ticketDetailMo.benefits == null) {
            ViewBlock viewBlock = this.ticketBenefitBlock;
            if (viewBlock == null) {
                return;
            }
            this.content.removeView(viewBlock.getView());
            this.ticketBenefitBlock = null;
        } else {
            if (this.ticketBenefitBlock == null) {
                this.ticketBenefitBlock = new TicketBenefitBlock();
                this.ticketBenefitBlock.createView(getActivity(), this.content);
                addBlockByOrder(this.content, this.ticketBenefitBlock);
            }
            this.ticketBenefitBlock.bindView(ticketDetailMo);
        }
    }

    public void removeFoodBlock() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "30")) {
            surgeon.surgeon$dispatch("30", new Object[]{this});
            return;
        }
        ViewBlock viewBlock = this.foodBlock;
        if (viewBlock == null) {
            return;
        }
        this.content.removeView(viewBlock.getView());
        this.foodBlock = null;
    }

    @Override
    public void addFoodBlock(TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "31")) {
            surgeon.surgeon$dispatch("31", new Object[]{this, ticketDetailMo});
        } else if (this.ticketBlock == null || !ticketDetailMo.isShowOnlineSaleQrCodes || CollectionUtils6.isEmpty(ticketDetailMo.onlineSaleBuys) || TextUtils.isEmpty(ticketDetailMo.onlineSaleBuys.get(0).saleCode) || this.presenter.getFullStatus() == ProductFullStatus.ENDORSING) {
            ViewBlock viewBlock = this.foodBlock;
            if (viewBlock == null) {
                return;
            }
            this.content.removeView(viewBlock.getView());
            this.foodBlock = null;
        } else {
            if (this.foodBlock == null) {
                this.foodBlock = new FoodBlock();
                this.foodBlock.setEventListener(this.ticketDetailEventListener);
                this.foodBlock.createView(getActivity(), this.content);
                addBlockByOrder(this.content, this.foodBlock);
            }
            this.foodBlock.bindView(ticketDetailMo);
        }
    }

    private void removeFoodRefundBlock() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "32")) {
            surgeon.surgeon$dispatch("32", new Object[]{this});
            return;
        }
        ViewBlock viewBlock = this.ticketSaleFoodRefundBlock;
        if (viewBlock == null) {
            return;
        }
        this.content.removeView(viewBlock.getView());
        this.ticketSaleFoodRefundBlock = null;
    }

    @Override
    public void addFoodRefundBlock(TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "33")) {
            surgeon.surgeon$dispatch("33", new Object[]{this, ticketDetailMo});
        } else if (ticketDetailMo != null && ticketDetailMo.saleAutoRefundableItem != null && ticketDetailMo.saleRefundableItem != null && ticketDetailMo.onlineSaleRefundItem == null) {
            if (this.ticketSaleFoodRefundBlock == null) {
                this.ticketSaleFoodRefundBlock = new TicketSaleRefundBlock();
                this.ticketSaleFoodRefundBlock.createView(getActivity(), this.content);
                this.ticketSaleFoodRefundBlock.setEventListener(this.ticketDetailEventListener);
                addBlockByOrder(this.content, this.ticketSaleFoodRefundBlock);
            }
            this.ticketSaleFoodRefundBlock.bindView(ticketDetailMo);
        } else {
            ViewBlock viewBlock = this.ticketSaleFoodRefundBlock;
            if (viewBlock == null) {
                return;
            }
            this.content.removeView(viewBlock.getView());
            this.ticketSaleFoodRefundBlock = null;
        }
    }

    protected void onDeleteHistory() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        String title = null;
        // The subtitle is null when the detail or its souvenir item is missing. It is the confirm
        // subtitle when a souvenir VIP has content, and an empty string otherwise.
        String subtitle = (this.presenter == null || this.presenter.getTicketDetail() == null || this.presenter.getTicketDetail().souvenirVipItem == null) ? null : this.presenter.getTicketDetail().souvenirVipItem.hasSouvenirVip && !TextUtils.isEmpty(this.presenter.getTicketDetail().souvenirVipItem.content) ? getString(R.string.product_detail_delete_confirm_subtitle) : "";
        // Orders with online purchases replace both texts with SEAT or sale-goods wording, chosen
        // by mBizType.
        if (this.presenter != null && !CollectionUtils6.isEmpty(this.presenter.getTicketDetail().onlineSaleBuys)) {
            title = TextUtils.equals(this.mBizType.type, BizTicketMo.BizType.SEAT.type) ? getString(R.string.product_detail_delete_confirm) : getString(R.string.salegoods_detail_delete_confirm);
            subtitle = TextUtils.equals(this.mBizType.type, BizTicketMo.BizType.SEAT.type) ? getString(R.string.product_detail_delete_confirm_subtitle) : getString(R.string.salegoods_detail_delete_confirm_subtitle);
            this.hasExtra = true;
        }
        // A null or empty title falls back to the standard delete confirmation.
        String dialogTitle = TextUtils.isEmpty(title) ? getString(R.string.product_detail_delete_confirm) : title;
        TicketListAlertDialog ticketListAlertDialog = new TicketListAlertDialog();
        ticketListAlertDialog.setTicketListAlertDialog(dialogTitle, subtitle, "取消", "确认");
        ticketListAlertDialog.setOnBottomActionBtnClickListener((which, data) -> onDeleteDialogAction(ticketListAlertDialog, which, data));
        ticketListAlertDialog.show(getContext(), "TicketDetailBaseFragment delete dialog");
    }

    private void onDeleteDialogAction(TicketListAlertDialog dialog, int which, Object data) {
        // Only the positive button deletes, with flag 1 and a refresh broadcast. The presenter's
        // result arrives through orderDeleteSuccess or orderDeleteFail. Both buttons dismiss the
        // dialog.
        if (which == dialog.getPOSITIVE_BUTTOM()) {
            this.presenter.deleteHistoryOrder(this.presenter.getTicketDetail().tbOrderId, 1);
            LocalBroadcastHelper.sendRefreshBroadcast();
            onUTButtonClick("DeleteTicket");
        } else {
            dialog.getNEGATIVE_BUTTOM();
        }
        dialog.dismiss();
    }

    @Override
    public void showContentView(boolean fromCache, Object data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, fromCache, data});
            return;
        }
        super.showContentView(fromCache, data);
        // The pull-to-refresh spinner is stopped for cached and network data alike.
        this.refreshLayout.setRefreshing(false);
        this.ticketDetailMo = (TicketDetailMo) data;
        // The payment flag is consumed only by network data. If the trade is paid, the page jumps
        // to the order result and renders nothing more. Any other status falls through to normal
        // rendering.
        if (this.hasPayed && !fromCache) {
            this.hasPayed = false;
            if (ProductFullStatus.PAY_SUCCESS == this.presenter.getFullStatus() || ProductFullStatus.TRADE_SUCCESS == this.presenter.getFullStatus()) {
                jumpToOrderResult(this.ticketDetailMo);
                return;
            }
        }
        showFirstBlackVipTip(this.ticketDetailMo);
        showVipBg(this.ticketDetailMo);
        // Order matters here. The status block goes first. The ticket block's bind removes and
        // re-adds its dependent blocks, so changeTicketViewShape must run after it to style the
        // last ticket-card block.
        addTicketStatusBlock(this.ticketDetailMo);
        addTicketHeaderBlock(this.ticketDetailMo);
        addTicketBlock(this.ticketDetailMo);
        changeTicketViewShape();
        addTicketBenefitBlock(this.ticketDetailMo);
        addElectronicVisitorCardBlock(this.ticketDetailMo);
        addRefundBlock(this.ticketDetailMo);
        addSaleGoodsTipBlock(this.ticketDetailMo);
        addTicketOrderBlock(this.ticketDetailMo);
        addHotLineBlock(this.ticketDetailMo);
        addMemoBlock(this.ticketDetailMo);
        addRefundAndEndorseBenefitBlock(this.ticketDetailMo);
        this.lastAlwaysGO = this.ticketDetailMo.alwaysGO;
        if (!TextUtils.isEmpty(this.scollType) && !fromCache) {
            // Waits 300ms so the new blocks have been laid out and getY is meaningful. The food
            // block is preferred over the sale goods tip. scollType is cleared afterwards, so the
            // scroll runs at most once.
            this.scrollView.postDelayed(new Runnable() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void run() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    if ("sale".equals(TicketDetailBaseFragment.this.scollType) && foodBlock != null && foodBlock.getView() != null) {
                        TicketDetailBaseFragment.this.scrollView.smoothScrollTo(0, (int) foodBlock.getView().getY());
                    } else if ("sale".equals(TicketDetailBaseFragment.this.scollType) && saleGoodsTipBlock != null && saleGoodsTipBlock.getView() != null) {
                        TicketDetailBaseFragment.this.scrollView.smoothScrollTo(0, (int) saleGoodsTipBlock.getView().getY());
                    }
                    TicketDetailBaseFragment.this.scollType = "";
                }
            }, 300L);
        }
        // Every network load with status PAY_SUCCESS shows the pay success alert, including
        // reloads.
        if (ProductFullStatus.PAY_SUCCESS == this.presenter.getFullStatus() && !fromCache) {
            getBaseActivity().alert(null, getString(R.string.ticket_detail_pay_success_alert), getString(R.string.tpp_confirm), null, null, null);
        }
    }

    @Override
    public void jumpRefundStatus(TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "57")) {
            surgeon.surgeon$dispatch("57", new Object[]{this, ticketDetailMo});
        } else if (ticketDetailMo.refundProgressUrl == null) {
        } else {
            MovieNavigator.handleUrlWithTitle(getActivity(), ticketDetailMo.refundProgressUrl, "退款进度");
        }
    }

    public void jumpToAgenda(TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "65")) {
            surgeon.surgeon$dispatch("65", new Object[]{this, ticketDetailMo});
            return;
        }
        // The festival code is added only when present. "from" is always set to push.
        String bizCode = null;
        if (ticketDetailMo != null) {
            FilmFestivalItem filmFestivalItem = ticketDetailMo.filmFestivalItem;
            if (filmFestivalItem != null) {
                bizCode = filmFestivalItem.bizCode;
            }
        }
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(bizCode)) {
            bundle.putString("bizcode", bizCode);
        }
        bundle.putString("from", "push");
        MovieNavigator.gotoAction(getBaseActivity(), "filmfestival", bundle);
        EventTracker.trackClick(UtTracker.pageName, "GotoAgendaClick", "gotoagenda.ditem");
    }

    @Override
    public void jumpToOrderResult(TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "52")) {
            surgeon.surgeon$dispatch("52", new Object[]{this, ticketDetailMo});
        } else if (!UiUtils.isFragmentAttached(this)) {
        } else {
            Bundle bundle = new Bundle();
            // The "clearfrom" intent extra suppresses the "from" marker on the result screen.
            if (!getActivity().getIntent().getBooleanExtra("clearfrom", false)) {
                bundle.putString("from", "unpay");
            }
            bundle.putSerializable("KEY_ORDER_RESULT_MO", OrderJumpHelper.buildOrderingResult(ticketDetailMo, this.lastAlwaysGO));
            MovieNavigator.gotoActionFromFragment(this, "orderingsuccess", bundle);
            Intent intent = new Intent();
            intent.putExtra("force_refresh", "true");
            // The caller receives RESULT_OK with force_refresh, and this page closes.
            getBaseActivity().setResult(Activity.RESULT_OK, intent);
            getBaseActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "50")) {
            surgeon.surgeon$dispatch("50", new Object[]{this, requestCode, resultCode, intent});
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1 with RESULT_OK (-1) scrolls to the top and reloads. Code 20 from the
        // settings screen is ignored.
        if (1 == requestCode && -1 == resultCode) {
            this.scrollView.scrollTo(0, 0);
            onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "70")) {
            surgeon.surgeon$dispatch("70", new Object[]{this});
            return;
        }
        super.onDestroyView();
        // The two receivers are unregistered only when the manager field was set. The visitor card
        // receiver goes through LocalBroadcastManager.getInstance, which returns the same app-wide
        // instance.
        LocalBroadcastManager broadcastManager = this.broadcastManager;
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(this.broadCastReceiver);
            this.broadcastManager.unregisterReceiver(this.rewardsExchangeReceiver);
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.register);
    }

    protected void backToList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "54")) {
            surgeon.surgeon$dispatch("54", new Object[]{this});
        } else if (!isAdded()) {
        } else {
            Intent intent = new Intent();
            intent.putExtra("force_refresh", "true");
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void closeUnPayFail(int code) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "63")) {
            surgeon.surgeon$dispatch("63", new Object[]{this, code});
            return;
        }
        getBaseActivity().dismissProgressDialog();
        getBaseActivity().toast("取消订单失败", 0);
    }

    @Override
    public void closeUnPaySuccess() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "62")) {
            surgeon.surgeon$dispatch("62", new Object[]{this});
            return;
        }
        getBaseActivity().dismissProgressDialog();
        getBaseActivity().toast("已成功取消订单", 0);
        // backToList finishes the page, and the broadcast then tells other screens to refresh.
        backToList();
        LocalBroadcastHelper.sendRefreshBroadcast();
    }

    @Override
    public void onGBCodeRetryClick(TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "67")) {
            surgeon.surgeon$dispatch("67", new Object[]{this, ticketDetailMo});
            return;
        }
        // The progress dialog is dismissed by either onRegetGBCodeSucess or onRegetGBCodeFail.
        showProgressDialog("");
        this.presenter.requestGBCodeInfo(ticketDetailMo.tbOrderId);
    }

    @Override
    public void onRegetGBCodeSucess(TicketGBQrCodeInfo ticketGBQrCodeInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "68")) {
            surgeon.surgeon$dispatch("68", new Object[]{this, ticketGBQrCodeInfo});
            return;
        }
        dismissProgressDialog();
        // The codes are replaced only when the reply holds at least one code and the ticket block
        // still exists. Otherwise, the old codes stay.
        if (ticketGBQrCodeInfo != null && !CollectionUtils6.isEmpty(ticketGBQrCodeInfo.standardCodeList) && this.ticketBlock != null) {
            this.ticketBlock.setStandardCodes(ticketGBQrCodeInfo.standardCodeList);
        }
    }

    @Override
    public void onRegetGBCodeFail(int code, String message) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "69")) {
            surgeon.surgeon$dispatch("69", new Object[]{this, code, message});
            return;
        }
        dismissProgressDialog();
        ToastHelper2.showToast(0, message, false);
    }

    @Override
    public void orderDeleteSuccess() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "60")) {
            surgeon.surgeon$dispatch("60", new Object[]{this});
            return;
        }
        getBaseActivity().toast("删除成功", 0);
        Intent intent = new Intent();
        intent.putExtra("force_refresh", "true");
        // The deleted order id is returned to the caller when it is known, along with
        // force_refresh.
        if (this.presenter != null && this.presenter.getTicketDetail() != null) {
            intent.putExtra("orderid", this.presenter.getTicketDetail().tbOrderId);
        }
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().onBackPressed();
    }

    @Override
    public void orderDeleteFail() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "61")) {
            surgeon.surgeon$dispatch("61", new Object[]{this});
        } else {
            getBaseActivity().toast("删除失败，请稍后再试", 0);
        }
    }

    @Override
    public void onPayResult(String result) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "59")) {
            surgeon.surgeon$dispatch("59", new Object[]{this, result});
            return;
        }
        // The result string is ignored. The flag makes the reload that follows decide whether to
        // jump to the order result.
        this.hasPayed = true;
        onRefresh();
    }

    @Override
    public void onEndorseCheckSuccess(EndorseDetailMo endorseDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "64")) {
            surgeon.surgeon$dispatch("64", new Object[]{this, endorseDetailMo});
            return;
        }
        // The schedule screen gets the endorsement bundle built by the presenter, not the returned
        // detail.
        MovieNavigator.gotoActionFromFragment(this, "selectschedule", this.presenter.buildEndorseBundle());
    }

    @Override
    public void onEndorseCheckFail(int type, int code, String message) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "66")) {
            surgeon.surgeon$dispatch("66", new Object[]{this, type, code, message});
        } else if (type == 2) {
            ToastHelper2.showResToastWithTitle(0, R.string.movie_network_error);
        } else {
            getBaseActivity().alert(null, message, getString(R.string.ordering_dialog_btn), new DialogInterface.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, which});
                        return;
                    }
                    TicketDetailBaseFragment.this.onRefresh();
                }
            }, null, null);
        }
    }

    @Override
    public void onRefreshClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
        } else {
            onRefresh();
        }
    }

    public void onRefresh() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        // Stamps the start time before loading, so the unpay block bound from this load sees the
        // matching time.
        this.startTime = SystemClock.elapsedRealtime();
        this.presenter.loadDetail();
    }

    @Override
    public void onTimeout() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "53")) {
            surgeon.surgeon$dispatch("53", new Object[]{this});
        } else {
            // Reached through the TimerTextView listener when its countdown ends. It leaves the
            // page with a refresh request.
            backToList();
        }
    }

    @Override
    public void addCalendar(TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "55")) {
            surgeon.surgeon$dispatch("55", new Object[]{this, ticketDetailMo});
            return;
        }
        UtTracker2.trackControl("AddToCalendarClick");
        // The listener above receives the outcome. Granting inserts the event, and a permanent
        // denial shows the settings dialog.
        PermissionUtil.requestCalendarPermission(getActivity(), this.permissionListener, ResourceUtils.getString4(R.string.permission_request_des_calender_add_remind));
    }

    private void showCalendarAlert() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "58")) {
            surgeon.surgeon$dispatch("58", new Object[]{this});
        } else if (getActivity() == null) {
        } else {
            // Shows the dialog on the UI thread, and only while attached.
            if (UiUtils.isFragmentAttached(this)) {
                getActivity().runOnUiThread(() -> showCalendarPermissionDialog());
            }
        }
    }

    private void showCalendarPermissionDialog() {
        PicturePermissionDialog picturePermissionDialog = new PicturePermissionDialog(getActivity());
        picturePermissionDialog.setCanceledOnTouchOutside(true);
        picturePermissionDialog.setPermissionType(PicturePermissionDialog.TMDialogPermissionType.THEME_PERMISSION_CALENDAR);
        picturePermissionDialog.setTitleText("观影助手想访问您的日历");
        picturePermissionDialog.setTipContent("同意后，影片开场前我们会提醒你哦");
        picturePermissionDialog.setCancelButton("不允许", new DialogInterface.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, which});
                    return;
                }
                dialogInterface.dismiss();
            }
        });
        picturePermissionDialog.setConfirmButton("去设置打开", new DialogInterface.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, which});
                    return;
                }
                try {
                    // Opens this app's details page with request code 20. If no activity handles
                    // it, the general app list opens instead.
                    TicketDetailBaseFragment.this.startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + MovieAppInfo.getInstance().getApplication().getPackageName())), 20);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    TicketDetailBaseFragment.this.startActivityForResult(new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"), 20);
                }
                dialogInterface.dismiss();
            }
        });
        picturePermissionDialog.show();
    }

    private void onTicketBlockExpand(TicketDetailMo ticketDetailMo, boolean expand) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, ticketDetailMo, expand});
        } else if (expand) {
            addFoodBlock(ticketDetailMo);
            addFoodRefundBlock(ticketDetailMo);
            addRefundGoodsBlock(ticketDetailMo);
            addShareBlock(ticketDetailMo);
            changeTicketViewShape();
        } else {
            removeFoodBlock();
            removeFoodRefundBlock();
            removeRefundGoodsBlock();
            removeShareBlock();
        }
    }

    private void removeShareBlock() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "34")) {
            surgeon.surgeon$dispatch("34", new Object[]{this});
            return;
        }
        ViewBlock viewBlock = this.shareBlock;
        if (viewBlock == null) {
            return;
        }
        this.content.removeView(viewBlock.getView());
        this.shareBlock = null;
    }

    @Override
    public void addShareBlock(TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "35")) {
            surgeon.surgeon$dispatch("35", new Object[]{this, ticketDetailMo});
            return;
        }
        try {
            boolean notEnded = false;
            // The block shows when the trade succeeded or the show has not ended. notEnded also
            // needs the ticket block, a usable status and no ENDORSING status.
            boolean tradeSuccess = this.presenter.getFullStatus() == ProductFullStatus.TRADE_SUCCESS;
            // valueOf throws for an unknown or null status string. The catch below then leaves the
            // share block as it was.
            ProductFullStatus status = ProductFullStatus.valueOf(ticketDetailMo.fullTicketStatus);
            // showEndTime is multiplied by 1000 to compare with server time in milliseconds. For
            // example, showEndTime 100 is still open until server time 100000.
            if (this.ticketBlock != null && !ProductUtil.isUnusableStatus(status) && this.presenter.getFullStatus() != ProductFullStatus.ENDORSING && TimeSyncer.currentServerTime() - ticketDetailMo.showEndTime * 1000L <= 0L) {
                notEnded = true;
            }
            if (!tradeSuccess && !notEnded) {
                ViewBlock viewBlock = this.shareBlock;
                if (viewBlock == null) {
                    return;
                }
                this.content.removeView(viewBlock.getView());
                this.shareBlock = null;
                return;
            }
            if (this.shareBlock == null) {
                this.shareBlock = new TicketShareMenuBlock();
                this.shareBlock.setEventListener(this.ticketDetailEventListener);
                this.shareBlock.createView(getActivity(), this.content);
                addBlockByOrder(this.content, this.shareBlock);
            }
            this.shareBlock.showShareMenu(ticketDetailMo, notEnded, tradeSuccess);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addBannerBlock(List<TicketDetailDispatchBean.TicketDetailBannerInfo> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "39")) {
            surgeon.surgeon$dispatch("39", new Object[]{this, list});
            return;
        }
        // The banner block has no removal path. Once created, it stays and only rebinds.
        if (this.bannerBlock == null) {
            this.bannerBlock = new CommercializeBannerCell();
            this.bannerBlock.setEventListener(this.ticketDetailEventListener);
            this.bannerBlock.createView(getActivity(), this.content);
            addBlockByOrder(this.content, this.bannerBlock);
        }
        this.bannerBlock.bindView(list);
    }

    @Override
    public void addCinemaBlock(TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "38")) {
            surgeon.surgeon$dispatch("38", new Object[]{this, ticketDetailMo});
            return;
        }
        if (this.cinemaBlock == null) {
            this.cinemaBlock = new CinemaBlock();
            this.cinemaBlock.setEventListener(this.ticketDetailEventListener);
            this.cinemaBlock.createView(getActivity(), this.content);
            addBlockByOrder(this.content, this.cinemaBlock);
        }
        this.cinemaBlock.bindView(ticketDetailMo);
    }

    @Override
    public void addHotLineBlock(TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "42")) {
            surgeon.surgeon$dispatch("42", new Object[]{this, ticketDetailMo});
        } else if (TextUtils.isEmpty(ticketDetailMo.servicePhone)) {
            ViewBlock viewBlock = this.hotLineBlock;
            if (viewBlock == null) {
                return;
            }
            this.content.removeView(viewBlock.getView());
            this.hotLineBlock = null;
        } else {
            if (this.hotLineBlock == null) {
                this.hotLineBlock = new TicketHotlineBlock();
                this.hotLineBlock.setEventListener(this.ticketDetailEventListener);
                this.hotLineBlock.createView(getActivity(), this.content);
                addBlockByOrder(this.content, this.hotLineBlock);
            }
            // The presenter's predicted question is written into the detail before binding, so the
            // hotline block reads it from there.
            ticketDetailMo.preditOrderQuestion = this.presenter.getPredictOrderQuestion();
            this.hotLineBlock.bindView(ticketDetailMo);
        }
    }

    @Override
    public void addMemoBlock(TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "43")) {
            surgeon.surgeon$dispatch("43", new Object[]{this, ticketDetailMo});
        } else if (TextUtils.isEmpty(ticketDetailMo.instruction)) {
            // An empty instruction removes the memo block.
            ViewBlock viewBlock = this.memoBlock;
            if (viewBlock == null) {
                return;
            }
            this.content.removeView(viewBlock.getView());
            this.memoBlock = null;
        } else {
            if (this.memoBlock == null) {
                this.memoBlock = new TicketMemoBlock();
                this.memoBlock.setEventListener(this.ticketDetailEventListener);
                this.memoBlock.createView(getActivity(), this.content);
                addBlockByOrder(this.content, this.memoBlock);
            }
            this.memoBlock.bindView(ticketDetailMo);
        }
    }

    @Override
    public void addSurroundingBlock(SurroundingBean surroundingBean) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "40")) {
            surgeon.surgeon$dispatch("40", new Object[]{this, surroundingBean});
        } else if (surroundingBean == null) {
            // A null bean removes the block. Any non-null bean shows it.
            ViewBlock viewBlock = this.surroundingBlock;
            if (viewBlock == null) {
                return;
            }
            this.content.removeView(viewBlock.getView());
            this.surroundingBlock = null;
        } else {
            if (this.surroundingBlock == null) {
                this.surroundingBlock = new SurroundingBlock();
                this.surroundingBlock.createView(getActivity(), this.content);
                addBlockByOrder(this.content, this.surroundingBlock);
            }
            this.surroundingBlock.bindView(surroundingBean);
        }
    }

    private void addElectronicVisitorCardBlock(TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "36")) {
            // A null visitor card leaves any existing block in place.
            surgeon.surgeon$dispatch("36", new Object[]{this, ticketDetailMo});
        } else if (ticketDetailMo.visitorCard == null) {
        } else {
            if (this.electronicVisitorCardBlock == null) {
                this.electronicVisitorCardBlock = new VisitorCardView();
                this.electronicVisitorCardBlock.createView(getActivity(), this.content);
                addBlockByOrder(this.content, this.electronicVisitorCardBlock);
            }
            this.electronicVisitorCardBlock.bindView(ticketDetailMo.visitorCard);
        }
    }

    private void removeRefundGoodsBlock() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "44")) {
            surgeon.surgeon$dispatch("44", new Object[]{this});
            return;
        }
        ViewBlock viewBlock = this.saleGoodsRefundBlock;
        if (viewBlock == null) {
            return;
        }
        this.content.removeView(viewBlock.getView());
        this.saleGoodsRefundBlock = null;
    }

    private void addRefundGoodsBlock(TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "45")) {
            surgeon.surgeon$dispatch("45", new Object[]{this, ticketDetailMo});
            return;
        }
        if (ticketDetailMo != null) {
            OnlineSaleRefundItem onlineSaleRefundItem = ticketDetailMo.onlineSaleRefundItem;
            if (onlineSaleRefundItem != null) {
                List<OnlineSaleBuys> list = ticketDetailMo.onlineSaleBuys;
                // Copies the first purchase's mainGroupId into the refund item before binding.
                // With no purchases, the id keeps its old value.
                if (list != null && onlineSaleRefundItem != null && list.size() > 0) {
                    ticketDetailMo.onlineSaleRefundItem.mainGroupId = ticketDetailMo.onlineSaleBuys.get(0).mainGroupId;
                }
                if (this.saleGoodsRefundBlock == null) {
                    this.saleGoodsRefundBlock = new TicketRefundBlock();
                    this.saleGoodsRefundBlock.setEventListener(this.ticketDetailEventListener);
                    this.saleGoodsRefundBlock.createView(getActivity(), this.content);
                    addBlockByOrder(this.content, this.saleGoodsRefundBlock);
                }
                this.saleGoodsRefundBlock.bindView(ticketDetailMo);
                return;
            }
        }
        // Reached when the detail or its refund item is null.
        ViewBlock viewBlock = this.saleGoodsRefundBlock;
        if (viewBlock != null) {
            this.content.removeView(viewBlock.getView());
            this.saleGoodsRefundBlock = null;
        }
    }

    @Override
    public void addRefundBlock(TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "46")) {
            surgeon.surgeon$dispatch("46", new Object[]{this, ticketDetailMo});
            return;
        }
        // The block shows when the status permits it and there is a refund or endorse detail. The
        // order block then gets the top background, and otherwise it gets the full unit
        // background.
        if (ProductFullStatus.isShowRefundBlock(this.presenter.getFullStatus()) && (ticketDetailMo.refundDetail != null || ticketDetailMo.endorseDetail != null)) {
            ViewBlock orderBlock = this.orderInfoBlock;
            if (orderBlock != null) {
                orderBlock.getView().setBackgroundResource(R.drawable.ticket_top_bg);
            }
            if (this.refundBlock == null) {
                this.refundBlock = new TicketRefundEndorseHolder();
                // The status is given to the block only when it is created. Later binds rely on
                // the detail alone.
                if (this.presenter.getFullStatus() != null) {
                    this.refundBlock.setProductStatus(this.presenter.getFullStatus());
                }
                this.refundBlock.setEventListener(this.ticketDetailEventListener);
                this.refundBlock.createView(getActivity(), this.content);
                addBlockByOrder(this.content, this.refundBlock);
            }
            this.refundBlock.bindView(ticketDetailMo);
            return;
        }
        ViewBlock viewBlock = this.refundBlock;
        if (viewBlock != null) {
            this.content.removeView(viewBlock.getView());
            this.refundBlock = null;
        }
        ViewBlock orderBlock = this.orderInfoBlock;
        if (orderBlock != null) {
            orderBlock.getView().setBackgroundResource(R.drawable.profile_unit_view_bg);
        }
    }

    private void changeTicketViewShape() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this});
            return;
        }
        // The last block with an order between 4 and 10 gets the rounded bottom background.
        for (int size = this.blockList.size() - 1; size >= 0; size--) {
            TbmovieBlock tbmovieBlock = this.blockList.get(size).get();
            if (tbmovieBlock != null && tbmovieBlock.getOrder() <= 10 && tbmovieBlock.getOrder() >= 4 && (tbmovieBlock instanceof ViewBlock)) {
                ViewBlock viewBlock = (ViewBlock) tbmovieBlock;
                // When that last block is order 4 itself, it gets the full unit background instead
                // of the bottom piece. For example, with blocks of order 4, 6 and 12, the order 6
                // block gets the bottom background.
                if (tbmovieBlock.getOrder() == 4) {
                    viewBlock.getView().setBackground(ResourceUtils.getDrawable(R.drawable.profile_unit_view_bg));
                } else {
                    viewBlock.getView().setBackground(ResourceUtils.getDrawable(R.drawable.ticket_bottom_bg));
                }
                return;
            }
        }
    }

    protected int addBlockByOrder(LinearLayout linearLayout, ViewBlock viewBlock) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "49")) {
            return (Integer) surgeon.surgeon$dispatch("49", new Object[]{this, linearLayout, viewBlock});
        }
        int order = viewBlock.getOrder();
        for (int j = this.blockList.size() - 1; j >= 0; j--) {
            TbmovieBlock tracked = this.blockList.get(j).get();
            // Drops entries whose block was collected, or whose view is no longer a child of this
            // layout, so list indexes match child indexes.
            if (!(tracked instanceof ViewBlock) || ((ViewBlock) tracked).getView().getParent() != linearLayout) {
                this.blockList.remove(j);
            }
        }
        // Finds the first tracked block with an order at least the new one and inserts in front of
        // it. For example, with orders 2, 5, 9, a new 6 goes to index 2 and a new 5 goes to index
        // 1, ahead of the existing 5.
        int i = 0;
        while (true) {
            if (i >= this.blockList.size()) {
                i = -1;
                break;
            }
            TbmovieBlock tbmovieBlock = this.blockList.get(i).get();
            // Entries whose block has been collected or detached were pruned above, so the index
            // matches the layout's children.
            if (tbmovieBlock != null && tbmovieBlock.getOrder() >= order) {
                break;
            }
            i++;
        }
        if (i != -1) {
            try {
                this.blockList.add(i, new WeakReference<>(viewBlock));
                linearLayout.addView(viewBlock.getView(), i);
            } catch (Exception e) {
                // A failing insert is reported and logged. The target index is still returned.
                ErrorCodeTracker.report("2200001", "addBlockByOrder targetPos= " + i);
                Logger4.error("TicketDetail", e.toString());
            }
        } else {
            // No larger order was found, so the block is appended, and its index is the last
            // position.
            this.blockList.add(new WeakReference<>(viewBlock));
            linearLayout.addView(viewBlock.getView());
            i = this.blockList.size() - 1;
        }
        return i;
    }

    @Override
    public void showDetailWindow(TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "56")) {
            surgeon.surgeon$dispatch("56", new Object[]{this, ticketDetailMo});
        } else if (!isAdded()) {
        } else {
            TicketDetailPopupWindow ticketDetailPopupWindow = this.detailPopupWindow;
            // A popup that is already showing is not shown again.
            if (ticketDetailPopupWindow != null && ticketDetailPopupWindow.isShowing()) {
                return;
            }
            if (this.detailPopupWindow == null) {
                this.detailPopupWindow = new TicketDetailPopupWindow(getActivity(), ticketDetailMo, () -> {
                });
            }
            this.detailPopupWindow.show();
        }
    }

    @Override
    public void showFilmSkin(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "72")) {
            surgeon.surgeon$dispatch("72", new Object[]{this, url});
        } else if (!UiUtils.isFragmentAttached(this) || this.topBackgroundView == null) {
        } else {
            // An empty URL clears the skin, resets the themes and falls back to the member or
            // poster background.
            if (TextUtils.isEmpty(url)) {
                this.topBackgroundSkinMask.setVisibility(View.GONE);
                this.topBackgroundView.setImageDrawable(null);
                setFilmSkinStatus(false, -1.0f);
                showVipBg(this.ticketDetailMo);
                return;
            }
            this.topBackgroundSkinMask.setVisibility(View.VISIBLE);
            // The mask blends from gray_6 at the bottom to transparent, then the image download
            // sets the view and the theme.
            this.topBackgroundSkinMask.setBackground(ShapeBuilder.create().linearGradient(GradientDrawable.Orientation.BOTTOM_TOP, ResourceUtils.getColor(R.color.tpp_gray_6), ResourceUtils.getColor(R.color.transparent)).build());
            getFilmSkinThemeColor(url);
        }
    }

    @Override
    public void showVipBg() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "73")) {
            surgeon.surgeon$dispatch("73", new Object[]{this});
        } else if (!UiUtils.isFragmentAttached(this) || this.topBackgroundView == null) {
        } else {
            // Same reset as the empty-URL branch of showFilmSkin.
            this.topBackgroundSkinMask.setVisibility(View.GONE);
            this.topBackgroundView.setImageDrawable(null);
            setFilmSkinStatus(false, -1.0f);
            showVipBg(this.ticketDetailMo);
        }
    }

    @Override
    public void showLoadingView(boolean pullToRefresh) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, pullToRefresh});
            return;
        }
        super.showLoadingView(pullToRefresh);
        // Shows "LoadingState" in addition to the base class loading behavior.
        getStateHelper().showState("LoadingState");
    }

    @Override
    public void onResponsiveLayout(@Nullable Configuration configuration, int type, boolean changed) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "71")) {
            surgeon.surgeon$dispatch("71", new Object[]{this, configuration, type, changed});
            return;
        }
        super.onResponsiveLayout(configuration, type, changed);
        // Any responsive layout change reloads the page while attached.
        if (UiUtils.isFragmentAttached(this)) {
            onRefresh();
        }
    }

    @Override
    public void onResume() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        super.onResume();
        // Rebinds the play status from the data already loaded, without a request, when every
        // piece it needs is present.
        if (this.ticketPlayStatusBlock != null && this.presenter != null && this.presenter.getTicketDetail() != null && this.presenter.getFullStatus() != null) {
            this.ticketPlayStatusBlock.updateStatus(this.presenter.getTicketDetail(), this.presenter.getFullStatus());
        }
        if (this.bannerBlock == null) {
            return;
        }
        // The banner scrolls only while the page is visible. onStop stops it.
        this.bannerBlock.startAutoScroll();
    }

    @Override
    public void onStop() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "51")) {
            surgeon.surgeon$dispatch("51", new Object[]{this});
            return;
        }
        super.onStop();
        if (this.bannerBlock == null) {
            return;
        }
        this.bannerBlock.stopAutoScroll();
    }

    @Override
    public TicketDetailPresent createPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (TicketDetailPresent) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return new TicketDetailPresent();
    }

    @Override
    public void addRefundAndEndorseBenefitBlock(TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "48")) {
            surgeon.surgeon$dispatch("48", new Object[]{this, ticketDetailMo});
        }
    }

    /**
     * Static accessors that expose the private posterColor and buildGradientBg outside an
     * instance.
     */
    static int getPosterColor(TicketDetailBaseFragment fragment) {
        return fragment.posterColor;
    }

    static void setPosterColor(TicketDetailBaseFragment fragment, int posterColor) {
        fragment.posterColor = posterColor;
    }

    static void buildGradientBg(TicketDetailBaseFragment fragment, int color) {
        fragment.buildGradientBg(color);
    }

    public class RewardsExchangeReceiver extends BroadcastReceiver {
        private static transient ISurgeon $surgeonFlag;

        protected RewardsExchangeReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, context, intent});
            } else {
                // A rewards exchange reloads the whole page.
                TicketDetailBaseFragment.this.onRefresh();
            }
        }
    }

    public class UpdateCommentBroadCastReceiver extends BroadcastReceiver {
        private static transient ISurgeon $surgeonFlag;

        protected UpdateCommentBroadCastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, context, intent});
                return;
            }
            String action = intent.getAction();
            if ("KEY_ACTION_UPDATE_MYCOMMENT".equals(action)) {
                // Missing extras, a negative action, or no loaded detail ignore the broadcast.
                int commentAction = intent.getIntExtra("KEY_COMMENT_MO_ACTION", -1);
                ShowComment showComment = (ShowComment) intent.getSerializableExtra("KEY_COMMENT_MO");
                if (commentAction < 0 || showComment == null || TicketDetailBaseFragment.this.presenter == null || TicketDetailBaseFragment.this.presenter.getTicketDetail() == null) {
                    return;
                }
                // Action 0 clears the comment flag. Any positive action sets it and stores the
                // comment id, and Long.parseLong throws if that id is not numeric.
                if (commentAction == 0) {
                    TicketDetailBaseFragment.this.presenter.getTicketDetail().showCommentFlag = 0;
                } else {
                    TicketDetailBaseFragment.this.presenter.getTicketDetail().showCommentFlag = 1;
                    TicketDetailBaseFragment.this.presenter.getTicketDetail().commentId = Long.parseLong(showComment.id);
                }
                // Only the status block is rebuilt from the changed detail, with no network
                // reload.
                TicketDetailBaseFragment.this.addTicketStatusBlock(TicketDetailBaseFragment.this.presenter.getTicketDetail());
            } else if ("NEBULANOTIFY_CINEMA_RATED_ID".equals(action)) {
                // Sets the cinema evaluation status on the cached detail directly, with no null
                // check on the detail, then rebuilds the status block.
                TicketDetailBaseFragment.this.presenter.getTicketDetail().cinemaEvaluateStatus = 2;
                TicketDetailBaseFragment.this.addTicketStatusBlock(TicketDetailBaseFragment.this.presenter.getTicketDetail());
            } else if ("NEBULANOTIFY_souvenirTicketHasReplace".equals(action)) {
                TicketDetailBaseFragment.this.onRefresh();
            }
        }
    }
}
