package com.taobao.movie.android.app.member.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.aliflutter.api.ALiFlutter;
import com.alibaba.aliflutter.container.ALiFlutterFragment;
import com.alibaba.fastjson.JSON;
import com.alibaba.movieshow.commondispatcher.BaseFlutterPageType;
import com.alibaba.movieshow.commondispatcher.FlutterMethodInvoker;
import com.alibaba.movieshow.commondispatcher.OnInvokeMethodListener;
import com.alibaba.movieshow.commondispatcher.PageMonitorRegistry;
import com.alibaba.unikraken.basic.base.event.KrakenEventEmitter;
import com.alibaba.unikraken.basic.base.event.MapEvent;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.XFlutterTextureView;
import com.idlefish.flutterboost.containers.FlutterActivityAndFragmentDelegate;
import com.idlefish.flutterboost.containers.FlutterFragment;
import com.taobao.downloader.request.DownloadItem;
import com.taobao.downloader.request.DownloadParam;
import com.taobao.downloader.request.DownloadRequest;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecycleItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.activity.PinterestActivity;
import com.taobao.movie.android.app.member.ui.adapter.FilmCommentPanelItem;
import com.taobao.movie.android.app.member.ui.adapter.FilmReviewTemplateAdapter;
import com.taobao.movie.android.app.member.ui.adapter.FilmReviewTemplateItem;
import com.taobao.movie.android.app.member.ui.listener.FontDownloadListener;
import com.taobao.movie.android.app.member.ui.listener.TemplateItemListener;
import com.taobao.movie.android.app.member.viewmodel.MemberCommentTemplateViewModel;
import com.taobao.movie.android.app.order.ui.event.CommentEditEvent;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmCommentPreviewActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmShowSingleCommentActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmTabCommentActivity;
import com.taobao.movie.android.app.oscar.ui.widget.MemberTemplateShareCornView;
import com.taobao.movie.android.app.presenter.comment.BaseCommentPresenter2;
import com.taobao.movie.android.app.presenter.filmcomment.RelatedCommentPresenter;
import com.taobao.movie.android.app.presenter.filmlist.CheckFilmCommentPresenter;
import com.taobao.movie.android.app.ui.common.SysNotificationHelper;
import com.taobao.movie.android.app.ui.filmcomment.CommentConstants;
import com.taobao.movie.android.app.ui.filmcomment.view.FilmCommentItem;
import com.taobao.movie.android.app.ui.filmcomment.view.SimilarCommentCountItem;
import com.taobao.movie.android.app.ui.filmcomment.view.SimilarCommentTitleItem;
import com.taobao.movie.android.app.vinterface.filmcomment.ICommentAddFavorView;
import com.taobao.movie.android.app.vinterface.filmlist.ICheckFilmCommentView;
import com.taobao.movie.android.arch.ViewModelExt;
import com.taobao.movie.android.arch.ViewModelUtil;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.campaigndialog.CampaignDialogHelper;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.orangemodel.CommentTempletOrangeMo;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.commonui.utils.BackgroundManager;
import com.taobao.movie.android.commonui.utils.StatusBarUtils;
import com.taobao.movie.android.commonui.utils.TitleBarUtils;
import com.taobao.movie.android.commonui.widget.FullMaskView;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.member.MemberTemplateInfo;
import com.taobao.movie.android.integration.member.model.ShareTemplateMo;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.CommentTitle;
import com.taobao.movie.android.integration.oscar.model.RelateCommentMo;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.RegionListInfo;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;
import com.taobao.movie.android.sdk.infrastructure.hack.Hack;
import com.taobao.movie.android.sdk.infrastructure.monitor.MonitorKey;
import com.taobao.movie.android.sdk.infrastructure.monitor.MonitorLogger2;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.android.utils.CollectionUtils;
import com.taobao.movie.android.utils.DensityUtils;
import com.taobao.movie.android.utils.ImageHelper;
import com.taobao.movie.android.utils.ImageViewUtils;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.android.utils.NetworkUtils;
import com.taobao.movie.android.utils.ResourceUtil;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.time.TimeProvider;
import com.taobao.movie.statemanager.StateLayout;
import com.taobao.movie.statemanager.manager.StateEventListener;
import com.renterix.mobile.common.share.ShareChannel;

import de.greenrobot.event.EventBus;

import io.flutter.embedding.android.FlutterEngineConfigurator;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import unnamed.AppLogger;
import unnamed.FileDownloader;
import unnamed.FontDownloadEvent;
import unnamed.KrakenFontManager;
import unnamed.KrakenPageMonitor;
import unnamed.KrakenParams;
import unnamed.KrakenUrlBuilder;
import unnamed.OscarExtServiceImpl;
import unnamed.ToastHelper;
import unnamed.UtTracker;
import unnamed.WeexEvent;

/**
 * 会员模板
 */
public class MemberTemplateKrakenActivity extends BaseToolBarActivity implements View.OnClickListener,
        FilmCommentPanelItem.IGetNewCommentData, TemplateItemListener, CommentConstants,
        ICommentAddFavorView, ICheckFilmCommentView, StateEventListener, FlutterEngineConfigurator {
    /**
     * Values of the KEY_TYPE extra and of titleBarType: 0 opens the page in preview mode, 1 in
     * share mode. TYPE_COMMENT_TITLE, declared further down, is a third value that only the type
     * field takes, while the related-comment list is scrolled.
     */
    public static final int TYPE_PREVIEW = 0;
    public static final int TYPE_SHARE = 1;
    /**
     * Intent extra keys read in initParams; onCreate also checks KEY_COMMENT_MO, and a missing
     * comment ends the page before initViews runs.
     */
    public static final String KEY_TYPE = "type";
    public static final String KEY_NEED_CHECK_SYS_NOTIFICATION = "needCheckSysNotification";
    public static final String KEY_COMMENT_MO = "CommentMo";
    public static final String KEY_ISSYNCTOWEIXIN = "isSyncToWeixin";
    /**
     * Request codes told apart in onActivityResult: REQ_PICK_PIC brings back a new poster URL from
     * the picture picker, REQ_SHARE brings back the channel chosen on the share page.
     */
    private static final int REQ_PICK_PIC = 0;
    private static final int REQ_SHARE = 1;

    /**
     * Method bodies in this class begin with a check on this object: when AndroidInstantRuntime
     * reports support for the method's key, the arguments are handed to it, its result is returned
     * and the body is skipped; otherwise the body below the check runs. The same pattern repeats
     * in the nested and anonymous classes.
     */
    private static transient IpChange $ipChange;
    /**
     * Cache key for the template the user last chose; the login nickname is appended when the
     * activity object is constructed, so each account keeps its own choice and a nickname change
     * during the page's life does not alter the key.
     */
    private final String CURRENT_SHARE_TEMPLATE = "current_share_template" + LoginHelper.getInstance().nick;
    /**
     * Page mode taken from the intent, TYPE_PREVIEW or TYPE_SHARE; it becomes TYPE_SHARE after a
     * comment is published. It decides the title bar, the share-button state, the tip position and
     * whether related comments are loaded.
     */
    private int titleBarType = TYPE_PREVIEW;
    /**
     * Title-bar type that initTitleBar last built; -1 matches no type, so the first initTitleBar
     * call, and any call after this is reset to -1, rebuilds the bar.
     */
    private int lastType = -1;
    /**
     * Title-bar type wanted now: titleBarType normally, TYPE_COMMENT_TITLE while the expanded
     * related-comment list is scrolled past maxHeight.
     */
    private int type = titleBarType;
    /**
     * Bottom-sheet mode set by setRelateCommentViews: HIDE keeps the sheet at a 62 dp peek and
     * snaps any expansion back, SHOW lets it open once related comments exist.
     */
    private int bottomSheetType = BOTTON_SHEET_TYPE_HIDE_COMMENT;
    private ShowComment commentMo;
    /**
     * Poster URL used for the background color and the template poster; initParams takes it from
     * the comment, and a picture chosen in PinterestActivity replaces it.
     */
    private String imgUrl;
    private boolean needCheckSysNotification;
    private MToolBar mToolBar;
    /**
     * Scroll offset in pixels past which the title bar turns opaque; onCreate sets it to 152 dp.
     */
    private int maxHeight;
    /**
     * Last vertical offset of the related-comment list, clamped to zero.
     */
    private int scrollY;
    private View templateLayout;
    private View templateLoadErrorLayout;
    private RecyclerView templateList;
    private FullMaskView templateTipsView;
    private ImageView coverView;
    private ImageView headCoverView;
    private FilmReviewTemplateAdapter templateAdapter;
    /**
     * Formats font sizes in megabytes with one decimal for the mobile-network download prompt.
     */
    private DecimalFormat sizeFormat = new DecimalFormat("0.0");
    private RecyclerView similarCommentList;
    private CustomRecyclerAdapter similarCommentAdapter;
    private BottomSheetBehavior bottomSheetBehavior;
    private FilmCommentPanelItem filmCommentPanelItem;
    /**
     * Comment id given to initRelateCommentModule; comment detail pages get it as the related id,
     * with commentMo.id used while it is empty.
     */
    private String commentId;
    /**
     * Title block of the first related-comment page, shown as the title bar text in
     * TYPE_COMMENT_TITLE.
     */
    private CommentTitle commentTitle;
    private OscarExtService oscarExtService = new OscarExtServiceImpl();
    /**
     * Paging switch for the related-comment list; showContentView, addCommentCountItem and
     * showError turn it off, and the loading item's retry turns it back on.
     */
    private boolean canLoadMore = true;
    boolean isAttachedToWindow = false;
    /**
     * Receives template-list results for every loadTemplate call; created once in initParams,
     * before onCreate can call loadTemplate.
     */
    private ShareTemplateMoListener shareTemplateMoListener;
    private ShareTemplateProxy shareTemplateProxy;
    /**
     * Numeric form of commentMo.showId for the template query; it stays null when the id does not
     * parse as a long.
     */
    private Long showId;
    /**
     * Template URL the current fragment was built from; a different URL makes
     * refreshTemplateFragment build a new fragment.
     */
    private String mCurrentKrakenUrl;
    /**
     * Flutter fragment in root_layout that renders the template; replaced whenever the template
     * URL changes. Lifecycle callbacks, back presses and screenshots go through it.
     */
    private FlutterFragment memberTemplateFragment;
    /**
     * Added to the related-comment list when the sheet reaches the expanded state and removed when
     * it is dragged or closed, so scrolling the collapsed list leaves the title bar alone.
     */
    RecyclerView.OnScrollListener titleScrollListener = new RecyclerView.OnScrollListener() {
        private static transient IpChange $ipChange;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "12118")) {
                ipChange.ipc$dispatch("12118", new Object[]{this, recyclerView, Integer.valueOf(dx),
                        Integer.valueOf(dy)});
                return;
            }
            super.onScrolled(recyclerView, dx, dy);
            // A negative offset is clamped so it counts as the top of the list.
            scrollY = recyclerView.computeVerticalScrollOffset();
            if (scrollY < 0) {
                scrollY = 0;
            }
            // Alpha is either 0 or 1, not a fade: with maxHeight at 152 dp, an offset of 151 dp
            // keeps the bar transparent and 153 dp makes it opaque.
            float alpha = 0;
            if (scrollY > maxHeight) {
                alpha = 1f;
            }
            TitleBarUtils.setToolbarAlpha(MemberTemplateKrakenActivity.this,
                    mToolBar, alpha);
            // The opaque bar switches to the related-comment title and hides the share corner
            // view; the transparent bar restores the page-mode title and lets memCornTryShow
            // decide on the corner view.
            if (alpha > 0.5f) {
                type = TYPE_COMMENT_TITLE;
                memTempShareCorn.hide();
            } else {
                memCornTryShow();
                type = titleBarType;
            }
            // initTitleBar returns at once when type equals lastType, so calling it on every
            // scroll event only rebuilds the bar when the type flips.
            initTitleBar(mTitleBar);
        }
    };

    /**
     * Attached once in initViews and kept for the page's life; it pages related comments whatever
     * state the sheet is in.
     */
    RecyclerView.OnScrollListener loadmoreScrollListener = new RecyclerView.OnScrollListener() {
        private static transient IpChange $ipChange;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "11809")) {
                ipChange.ipc$dispatch("11809", new Object[]{this, recyclerView, Integer.valueOf(dx),
                        Integer.valueOf(dy)});
                return;
            }
            super.onScrolled(recyclerView, dx, dy);
            checkLoadMore(dy);
        }
    };
    /**
     * Slide offset from the previous onSlide call; -1 until the first call, which keeps the
     * shrinking check in onSlide from firing on the first event.
     */
    float slide = -1f;
    BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior
            .BottomSheetCallback() {
        private static transient IpChange $ipChange;

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "12086")) {
                ipChange.ipc$dispatch("12086", new Object[]{this, bottomSheet, Integer.valueOf
                        (newState)});
                return;
            }
            //隐藏的就直接返回。
            if (bottomSheetType == BOTTON_SHEET_TYPE_HIDE_COMMENT) {
                // In HIDE mode an expansion is pushed back to collapsed straight away, so the
                // sheet can be dragged but does not stay open without related comments.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                return;
            }

            switch (newState) {
                case BottomSheetBehavior
                        .STATE_SETTLING:
                    break;
                case BottomSheetBehavior
                        .STATE_HIDDEN:
                    break;
                // Expanding hooks the title listener and scrolls the panel item out of view;
                // dragging unhooks the title listener so the bar stops reacting until the sheet is
                // fully open again.
                case BottomSheetBehavior
                        .STATE_EXPANDED:
                    similarCommentList.addOnScrollListener(titleScrollListener);
                    removePanelItem();
                    break;
                case BottomSheetBehavior
                        .STATE_COLLAPSED:
                    addPanelItem();
                    break;
                case BottomSheetBehavior
                        .STATE_DRAGGING:
                    similarCommentList.removeOnScrollListener(titleScrollListener);
                    addPanelItem();
                    break;
                default:
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "12085")) {
                ipChange.ipc$dispatch("12085", new Object[]{this, bottomSheet, Float.valueOf
                        (slideOffset)});
                return;
            }
            // 当前模式对于，半屏隐藏的是没有这个行为的。
            if (bottomSheetType == BOTTON_SHEET_TYPE_HIDE_COMMENT) {
                return;
            }
            // Cover alpha follows the slide offset: below 0 it is 0, up to 0.5 it is 0.6 × offset
            // (0.25 gives 0.15, 0.5 gives 0.3), above 0.5 it stays at 0.3.
            float alpha = slideOffset < 0 ? 0 : slideOffset > 0.5 ? 0.3f : 0.6f * slideOffset;

            headCoverView.setAlpha(alpha);
            coverView.setAlpha(alpha);

            // 由大变小
            if (slideOffset < 0.8 && slide >= 0 && slide <= 1 && slideOffset < slide) {
                addPanelItem();
            }
            // Stored after the check so the next call compares against this offset.
            slide = slideOffset;
        }
    };

    /**
     * Layout passed to setContentView in onCreate; the views looked up in initViews, root_layout
     * for the Flutter fragment and the bottom-sheet container come from it.
     */
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11922")) {
            return ((Integer) ipChange.ipc$dispatch("11922", new Object[]{this})).intValue();
        }
        return com.taobao.movie.android.home.R.layout.member_layout;
    }

    private StateLayout overallStateLayout;
    private CheckFilmCommentPresenter mCheckFilmCommentPresenter;
    private LoadingItem loadingItem;
    /**
     * Retry handler of the loading item at the end of the related list: with items already shown
     * it asks for the next page and re-enables paging, otherwise it repeats the first load.
     */
    public View.OnClickListener loadingItemClicklistener = new View.OnClickListener() {
        private static transient IpChange $ipChange;

        @Override
        public void onClick(View v) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "12184")) {
                ipChange.ipc$dispatch("12184", new Object[]{this, v});
                return;
            }
            if (loadingItem != null) {
                loadingItem.startLoading();
            }
            if (similarCommentAdapter.getItemCount() > 0) {
                relatedCommentPresenter.loadMore();
                setCanLoadMore(true);
            } else {
                relatedCommentPresenter.loadData();
            }
        }
    };

    private RelatedCommentPresenter relatedCommentPresenter;
    /**
     * Bottom-sheet modes kept in bottomSheetType; TYPE_COMMENT_TITLE belongs to the title-bar type
     * field instead.
     */
    public static final int BOTTON_SHEET_TYPE_SHOW_COMMENT = 0;
    public static final int BOTTON_SHEET_TYPE_HIDE_COMMENT = 1;
    public static final int TYPE_COMMENT_TITLE = 2;

    // 监听bottomsheet的评论 item的事件的
    RecyclerExtDataItem.OnItemEventListener onItemEventListener = new RecyclerExtDataItem
            .OnItemEventListener() {
        private static transient IpChange $ipChange;

        @Override
        public boolean onEvent(int type, Object data, Object extra) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "11831")) {
                return ((Boolean) ipChange.ipc$dispatch("11831", new Object[]{this, Integer
                        .valueOf(type), data, extra})).booleanValue();
            }
            // Events from the panel item at the top of the sheet: type 100 opens the picture
            // picker, 101 opens the template picker, 102 starts sharing; each branch returns
            // false.
            if (type == 100) {
                // 换一张图片
                pickPicture();
            } else if (type == 101) {
                // 换模板
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
                    // 如果当前bottomSheet没有折叠，换模板就直接折叠起来。
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                // Without templates there is nothing to pick, so the picker stays closed and no
                // click is tracked.
                if (isShareTemplateMoEmpty(shareTemplateMo)) {return false;}
                onChangeTemplate(true);
                onUTButtonClick("CommentTemplateButtonClick", "level", UserProfileWrapper
                        .getInstance().getMemberLevel());
            } else if (type == 102) {
                //进入分享页面
                gotoShareActivity(false);
            }

            return false;
        }
    };

    private UpdateMycommentBroadCastReceiver broadCastReceiver;
    private MemberTemplateInfo currentShareMemberInfo;

    // 因为是滚动的，所以需要截屏缓存方便分享的时候直接使用
    private Map<java.lang.Integer, Bitmap> shareBitMapList = new LinkedHashMap<>();

    /**
     * True while the picker's closing animation runs; onChangeTemplate drops open and close
     * requests until it ends.
     */
    boolean templateDialogBusy = false;

    /**
     * Sets the page up in a fixed order: monitor and presenters, the intent check, views before
     * parameters, title bar, event subscriptions, and finally the template load. In share mode a
     * comment whose hasFilterBySenseSystem() is false is first re-checked by
     * CheckFilmCommentPresenter, and the load then runs from showCheckCommentData; a comment
     * without id or showId closes the page.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11977")) {
            ipChange.ipc$dispatch("11977", new Object[]{this, savedInstanceState});
            return;
        }

        StatusBarUtils.setStatusBarTransparent(getWindow());

        super.onCreate(savedInstanceState);

        // init kraken page monitor
        mKrakenPageMonitor = new KrakenPageMonitor();
        // Registered here and removed by page id in onDestroy.
        PageMonitorRegistry.INSTANCE.addMonitor(mKrakenPageMonitor);
        setContentView(getLayoutId());
        mCheckFilmCommentPresenter = new CheckFilmCommentPresenter();
        mCheckFilmCommentPresenter.setViewModel(ViewModelUtil.getBaseViewModel(this));
        mCheckFilmCommentPresenter.attachView(this);
        initMemberCommentViewModel();

        // Without the comment extra nothing can be rendered, so the case is tracked and the page
        // finishes before any view lookup.
        if (!getIntent().hasExtra(KEY_COMMENT_MO)) {
            ToastHelper.showToast("数据有误");
            onUTButtonClick("CommentPreviewData_Null");
            finish();
            return;
        }
        // Handler used by downloadFontChecked to cancel an offline download after one second.
        mainHandler = new Handler();
        // initViews must run first: initParams may render the cached template and start the
        // related-comment load, which use the panel item, the adapters and the content view
        // created there.
        initViews();
        initParams();

        // Starts with the 62 dp peek in HIDE mode and puts the panel item into the sheet if
        // absent; showContentView switches to SHOW when the first related page arrives.
        setRelateCommentViews(false);

        updateShareButton();
        mToolBar = (MToolBar) this.findViewById(R.id.toolbar);
        if (mToolBar != null) {
            mToolBar.setType(1);
            setSupportActionBar(mToolBar);
        }
        initTitleBar(mTitleBar);

        maxHeight = (int) DensityUtils.dp2pxFloat(152);
        // The toolbar starts fully transparent and only turns opaque by scrolling the expanded
        // list.
        TitleBarUtils.setToolbarAlpha(this, mToolBar, 0);

        // Subscribes the onEventMainThread handlers for font downloads and the template-ready
        // event; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        broadCastReceiver = new UpdateMycommentBroadCastReceiver();

        // Local broadcasts with this action update reply and favor counts of listed related
        // comments; this page sends the same action itself from notifyShowCommentChanged.
        IntentFilter updateMycommentfilter = new IntentFilter("KEY_ACTION_UPDATE_MYCOMMENT");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadCastReceiver,
                updateMycommentfilter);

        UtTracker.register(this);

        // initParams may find a null comment even with the extra present; it has already called
        // onBackPressed, so no load starts.
        if (commentMo == null) {
            return;
        }

        // Preview pages and filtered share pages load templates straight away; loadTemplate(false)
        // shows no progress dialog.
        if (titleBarType == TYPE_PREVIEW) {
            loadTemplate(false);
        } else if (titleBarType == TYPE_SHARE) {
            if (commentMo.hasFilterBySenseSystem()) {
                loadTemplate(false);
            } else {
                if (TextUtils.isEmpty(commentMo.id) || TextUtils.isEmpty(commentMo.showId)) {
                    finish();
                } else {
                    // The progress dialog stays up until showCheckCommentData dismisses it; a
                    // check error finishes the page through showCheckCommentError.
                    showProgressDialog("", true);
                    mCheckFilmCommentPresenter.checkComment(commentMo.id, commentMo.showId);
                }
            }

        }

    }

    /**
     * Maps the page mode to the panel item's share state, 1 for preview and 2 for share; it does
     * nothing before the panel item exists.
     */
    public void updateShareButton() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "12040")) {
            ipChange.ipc$dispatch("12040", new Object[]{this});
            return;
        }
        if (null == filmCommentPanelItem) {
            return;
        }
        if (titleBarType == TYPE_PREVIEW) {
            filmCommentPanelItem.setShareState(1);
        } else if (titleBarType == TYPE_SHARE) {
            filmCommentPanelItem.setShareState(2);
        }
    }

    private KrakenPageMonitor mKrakenPageMonitor;

    /**
     * Shows the template at krakenUrl with the data in code and returns whether something was
     * rendered or scheduled. code becomes currentShareMemberInfo only when isChangeWith reports a
     * difference. A null URL, a missing fragment or a different URL builds a new fragment; the
     * same URL with changed data sends the data to the existing fragment one second later and
     * returns true; the same URL with unchanged data returns false.
     */
    private boolean refreshTemplateFragment(String krakenUrl, MemberTemplateInfo code) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11993")) {
            return ((Boolean) ipChange.ipc$dispatch("11993", new Object[]{this, krakenUrl,
                    code})).booleanValue();
        }
        boolean hasChange = code.isChangeWith(currentShareMemberInfo);
        if (hasChange) {
            currentShareMemberInfo = code;
        }

        if (krakenUrl == null || memberTemplateFragment == null || !TextUtils.equals
                (mCurrentKrakenUrl, krakenUrl)) {
            // Sets this static field of FlutterActivityAndFragmentDelegate to 0 through reflection
            // before a new fragment is created.
            Hack.field(FlutterActivityAndFragmentDelegate.class,
                    "ACTIVITY_CONTROL_SURFACE_ATTACH_TO_ACTVITY_HASH_CODE").set(null, 0);
            // Recorded before the engine check; a fragment that was not built stays null, so the
            // next call takes this branch again.
            mCurrentKrakenUrl = krakenUrl;
            // The font name is fontName with .ttf removed, for example Song.ttf becomes Song; the
            // font is registered with its download URL only when both name and URL are present.
            String fontUrl = currentShareMemberInfo.fontName;
            if (!TextUtils.isEmpty(fontUrl) && fontUrl.endsWith(".ttf")) {
                fontUrl = fontUrl.replace(".ttf", "");
            }
            if (!TextUtils.isEmpty(fontUrl) && !TextUtils.isEmpty(currentShareMemberInfo.fontURL)) {
                KrakenFontManager.INSTANCE.registerFont(fontUrl, currentShareMemberInfo.fontURL);
            }
            // KrakenParams takes the font name from currentShareMemberInfo but the font URL from
            // code.
            KrakenParams krakenParams =
                    new KrakenParams().setUseCustomFont(true).setFontName(fontUrl).setFontUrl(code.fontURL);
            // The template data goes to Flutter as a string map without fontURL, with the comment
            // id and show id added.
            Map<String, String> map = currentShareMemberInfo.toStringMap();
            map.remove("fontURL");
            //添加的commentId字段
            map.put("commentId", commentMo.id);
            map.put("showId", commentMo.showId);
            try {
                // Without a created ALiFlutter engine no fragment is built; the failure is logged
                // and the method still returns true.
                if (!ALiFlutter.getInstance().isEngineCreated()) {
                    MonitorLogger2.fail(MonitorKey.FLUTTER_ENGINE_READY);
                    return true;
                } else {
                    MonitorLogger2.success(MonitorKey.FLUTTER_ENGINE_READY);
                }
                // Each new fragment gets its own engine, a transparent surface and the
                // /movieKraken route, with the template URL, font settings and data map packed by
                // KrakenUrlBuilder.
                memberTemplateFragment = ALiFlutterFragment
                        .withNewEngine()
                        .transparencyMode(FlutterView.TransparencyMode.transparent)
                        .url("/movieKraken")
                        .params(
                                KrakenUrlBuilder.INSTANCE.buildParams(krakenUrl, krakenParams, map))
                        .build();
                // replace drops the previous template fragment from root_layout;
                // commitAllowingStateLoss lets the swap go through even after the activity state
                // was saved.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(com.taobao.movie.android.home.R.id
                        .root_layout, memberTemplateFragment);
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
                // A failure while building or committing is only logged to the monitor.
                MonitorLogger2.fail(MonitorKey.KRAKEN_RENDER_ERROR);
            }

        } else {
            //刷新模板数据。
            if (hasChange) {
                // The current fragment is kept and the stored data goes through refreshData one
                // second later; the lambda reads currentShareMemberInfo when it runs, so a newer
                // change within that second is what gets sent.
                new Handler().postDelayed(() -> {
                    IpChange ipChange1 = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange1, "11963")) {
                        ipChange1.ipc$dispatch("11963", new Object[]{this});
                        return;
                    }
                    refreshData(currentShareMemberInfo);
                }, 1000);
                return true;
            }
            // Same URL and unchanged data: nothing is rendered.
            return false;
        }
        return true;
    }

    /**
     * Converts the template info to its string map and sends it like any other refresh.
     */
    private void refreshData(MemberTemplateInfo code) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11991")) {
            ipChange.ipc$dispatch("11991", new Object[]{this, code});
            return;
        }
        refreshData(code.toStringMap());
    }

    /**
     * Sends the map to Dart as a refreshdata event through the FlutterBoost engine's Dart
     * executor; partial maps such as poster and bgColor from setupBackground go through here too.
     */
    private void refreshData(Map<String, String> code) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11992")) {
            ipChange.ipc$dispatch("11992", new Object[]{this, code});
            return;
        }
        MapEvent refreshEvent = new MapEvent(code);
        KrakenEventEmitter.emit(FlutterBoost.instance().engine().getDartExecutor(), "refreshdata", refreshEvent);
    }

    /**
     * Share-mode counterpart of updateShareButton: state 2 with a template, 3 without. Preview
     * pages and pages without a panel item are left alone.
     */
    public void updateShareButtonStatus(boolean hasShareTemplate) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "12041")) {
            ipChange.ipc$dispatch("12041", new Object[]{this, Boolean.valueOf(hasShareTemplate)});
            return;
        }
        if (null == filmCommentPanelItem) {
            return;
        }
        if (titleBarType == TYPE_PREVIEW) {
            return;
        }
        if (hasShareTemplate) {
            filmCommentPanelItem.setShareState(2);
        } else {
            filmCommentPanelItem.setShareState(3);
        }

    }

    @Override
    protected void onResume() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11987")) {
            ipChange.ipc$dispatch("11987", new Object[]{this});
            return;
        }
        super.onResume();

        // Tracks an exposure each time the page resumes with related comments listed, the same
        // event sent when they first appear.
        if (similarCommentAdapter != null && similarCommentAdapter.getCountOfType(FilmCommentItem.class) > 0) {
            onUTButtonClick("CommentShareShowRelationComments");
        }

        // Runs SysNotificationHelper.check on every resume when the opener set
        // KEY_NEED_CHECK_SYS_NOTIFICATION.
        if (needCheckSysNotification) {
            SysNotificationHelper.check(this, false);
        }
    }

    /**
     * Clears registered fonts, unsubscribes from EventBus, detaches both presenters, removes the
     * page monitor and unregisters the local receiver, undoing what onCreate and initParams set
     * up.
     */
    @Override
    protected void onDestroy() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11978")) {
            ipChange.ipc$dispatch("11978", new Object[]{this});
            return;
        }

        KrakenFontManager.INSTANCE.clear();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != relatedCommentPresenter) {
            relatedCommentPresenter.detachView(false);
        }
        if (null != mCheckFilmCommentPresenter) {
            mCheckFilmCommentPresenter.detachView(false);
        }
        if (mKrakenPageMonitor != null) {
            PageMonitorRegistry.INSTANCE.removeMonitor(mKrakenPageMonitor.getPageId());
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadCastReceiver);
    }

    /**
     * Reads the intent into fields and starts the work that needs them: the cached template is
     * rendered at once, and in share mode the related-comment load starts.
     */
    private void initParams() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11936")) {
            ipChange.ipc$dispatch("11936", new Object[]{this});
            return;
        }

        shareTemplateMoListener = new ShareTemplateMoListener();
        shareTemplateProxy = ShareTemplateProxy.getInstance();

        commentMo = (ShowComment) getIntent().getSerializableExtra(KEY_COMMENT_MO);
        if (commentMo != null) {
            imgUrl = commentMo.showUrl;
        }
        // A missing type falls back to preview; type mirrors it so the first initTitleBar builds
        // the matching bar.
        titleBarType = getIntent().getIntExtra(KEY_TYPE, TYPE_PREVIEW);
        needCheckSysNotification = getIntent().getBooleanExtra(KEY_NEED_CHECK_SYS_NOTIFICATION,
                false);
        type = titleBarType;
        // When true, the share page opens by itself once the template reports it is ready, in the
        // WeexEvent handler.
        startWeixinShare = getIntent().getBooleanExtra(KEY_ISSYNCTOWEIXIN, false);
        // onBackPressed is used here rather than finish, so a share-mode page also sets RESULT_OK.
        if (commentMo == null) {
            onBackPressed();
            return;
        }
        // A non-numeric showId leaves showId null; the rest of the setup still runs.
        try {
            showId = Long.parseLong(commentMo.showId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Rendered before any network reply so the last chosen template appears at once.
        renderCacheShareTemplate();
        // Only share pages, which have a published comment, load related comments here; preview
        // pages start them after publishing succeeds.
        if (titleBarType == TYPE_SHARE) {
            initRelateCommentModule(commentMo.id);
        }

    }

    @Override
    public void onAttachedToWindow() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11972")) {
            ipChange.ipc$dispatch("11972", new Object[]{this});
            return;
        }
        super.onAttachedToWindow();
        isAttachedToWindow = true;
    }

    /**
     * True when the campaign tip has text and the current time lies in its optional window: before
     * startDate gives false, no endDate gives true, otherwise true up to and including endDate.
     * With start 1000 and end 2000 in millis, 999 gives false, 2000 true and 2001 false.
     */
    private boolean hasActivityTips(CommentTempletOrangeMo templetTemp) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11934")) {
            return ((Boolean) ipChange.ipc$dispatch("11934", new Object[]{this, templetTemp}))
                    .booleanValue();
        }

        if (templetTemp == null || TextUtils.isEmpty(templetTemp.tips)) {return false;}

        if (templetTemp.startDate != null && TimeProvider.currentTimeMillis() < templetTemp.startDate.getTime()) {
            return false;
        }

        if (templetTemp.endDate == null) {
            return true;
        } else if (TimeProvider.currentTimeMillis() <= templetTemp.endDate.getTime()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows a tip once per account: a campaign tip from config, remembered under nickname plus the
     * tip's key, or else the default tip, remembered under the nickname flag key. A shown campaign
     * tip also writes the flag key, so the default tip stays hidden afterwards.
     */
    private void handleMemberTemplateTips() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11932")) {
            ipChange.ipc$dispatch("11932", new Object[]{this});
            return;
        }
        String result = LoginHelper.getInstance().nick;
        String memberTemplateTipFlagKey = result + "member_template_tip_flag";
        CommentTempletOrangeMo templateMo = ConfigUtil.getConfigCenterObj
                (CommentTempletOrangeMo
                        .class, "commentTempletTips");
        if (templateMo != null) {AppLogger.info("Tips", templateMo.hashCode() + ":" + templateMo
                .toString());}
        if (hasActivityTips(templateMo)) {
            AppLogger.info("Tips", "hasActivityTips");

            String memberTemplateTipKey = LoginHelper.getInstance().nick + templateMo.key;
            boolean isShowTipsValue = MovieCacheSet.getInstance().contains
                    (memberTemplateTipKey);
            if (!isShowTipsValue) {
                AppLogger.info("Tips", "showtips:" + templateMo.tips);
                // Keys are written only after the tip was really placed, so a page that died
                // before layout shows it again next time.
                boolean isShowSucc = showMemberTemplateTip(true, templateMo.tips);
                if (isShowSucc) {
                    MovieCacheSet.getInstance().putLong(memberTemplateTipKey, System
                            .currentTimeMillis());
                    MovieCacheSet.getInstance().putLong(memberTemplateTipFlagKey,
                            System
                                    .currentTimeMillis());
                }
            }
        } else {
            boolean isShowTipsValue = MovieCacheSet.getInstance().contains
                    (memberTemplateTipFlagKey);
            if (!isShowTipsValue) {
                // The default text comes from the config entry memberTemplateTip, with the bundled
                // string as fallback.
                String memberTemplateTip = ConfigUtil.getConfigCenterString
                        ("memberTemplateTip",
                                getResources().getString(com.taobao.movie.android.home.R
                                        .string.member_template_tip));
                boolean isShowSucc = showMemberTemplateTip(false, memberTemplateTip);
                if (isShowSucc) {
                    MovieCacheSet.getInstance().putLong(memberTemplateTipFlagKey,
                            System
                                    .currentTimeMillis());
                }
            }
        }
    }

    /**
     * 显示会员模板的tips
     */
    private boolean showMemberTemplateTip(boolean isActivity, String tips) {
        // Fills, styles and positions templateTipsView and returns false only when the activity is
        // no longer alive. leftMargin aims the tip at the picker's current template and
        // bottomMargin is 30 dp, or 124 dp in share mode while related comments show.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "12037")) {
            return ((Boolean) ipChange.ipc$dispatch("12037", new Object[]{this, Boolean
                    .valueOf(isActivity), tips})).booleanValue();
        }
        //textview显示的文案改为tips
        TextView tipsText = templateTipsView.findViewById(com.taobao.movie.android.home.R.id
                .pop_text);
        tipsText.setText(tips);
        // Measured with unspecified size so getMeasuredWidth below reflects the new text.
        templateTipsView.measure(0, 0);
        int height = DensityUtils.dp2px(30f);
        final int tipsLength = TextUtils.isEmpty(tips) ? 0 : tips.length();
        int leftPadding = 0;
        if (isActivity) {
            templateTipsView.setBackgroundResource(com.taobao.movie.android.home.R.drawable
                    .new_tips_bg);
            tipsText.setTextColor(getResources().getColor(com.taobao.movie.android.home.R.color
                    .common_color_1014));
            tipsText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            //模板为1/2屏，准确居中
            if (titleBarType == TYPE_PREVIEW) {
                // Centers the tip in the right half: on a 1080 px screen with a 300 px tip, 540 +
                // (540 − 300) / 2 = 660, so it spans 660 to 960.
                leftPadding = DensityUtils.getScreenWidth() / 2;
                leftPadding += (leftPadding - templateTipsView.getMeasuredWidth()) / 2;
            }
            //模板为1/3屏,准确靠左
            else {
                // Centers it in the middle third: 360 + (360 − 300) / 2 = 390 for the same sizes,
                // spanning 390 to 690.
                leftPadding = DensityUtils.getScreenWidth() / 3;
                leftPadding += (leftPadding - templateTipsView.getMeasuredWidth()) / 2;
                if (bottomSheetType == BOTTON_SHEET_TYPE_SHOW_COMMENT) {
                    height = DensityUtils.dp2px(124f);
                }
            }
            onUTButtonClick("ActivityTipsShow", "level", UserProfileWrapper.getInstance().getMemberLevel(),
                    "msg", tips);
        } else {
            //模板为1/2屏，准确居中
            if (titleBarType == TYPE_PREVIEW) {
                // Default tip: the offset subtracts 6 dp per character, for example 10 characters
                // at density 3 give 540 − 180 = 360 px.
                leftPadding = DensityUtils.getScreenWidth() / 2 - DensityUtils.dp2px(6 * tipsLength);
            }
            //模板为1/3屏，准确靠左
            else {
                if (bottomSheetType == BOTTON_SHEET_TYPE_SHOW_COMMENT) {
                    height = DensityUtils.dp2px(124f);
                }
                // 9 dp per character back from the one-third line: 10 characters at density 3 give
                // 360 − 270 = 90 px.
                leftPadding = DensityUtils.getScreenWidth() / 3 - DensityUtils.dp2px(9 * tipsLength);
            }
            onUTButtonClick("TipsShow", "level", UserProfileWrapper.getInstance().getMemberLevel(), "msg", tips);
        }
        // Checked after styling but before layout changes; a dead activity makes the caller skip
        // writing the shown keys.
        if (!TitleBarUtils.isActivityAlive(this)) {return false;}
        //设置距离左侧和底部的距离
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) templateTipsView
                        .getLayoutParams();
        params.leftMargin = leftPadding;
        params.bottomMargin = height;
        templateTipsView.setLayoutParams(params);

        templateTipsView.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * bottomsheet模式发生改变时，重置tips的bottommargin
     */
    private void resetMemberTemplateTip() {
        // Only a visible tip in share mode with related comments needs the higher 124 dp margin;
        // preview pages and HIDE mode keep the margin set when the tip was shown.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "12001")) {
            ipChange.ipc$dispatch("12001", new Object[]{this});
            return;
        }
        if (templateTipsView.getVisibility() != View.VISIBLE) {return;}
        if (titleBarType == TYPE_PREVIEW || bottomSheetType == BOTTON_SHEET_TYPE_HIDE_COMMENT) {
            return;
        }
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) templateTipsView
                        .getLayoutParams();
        params.bottomMargin = DensityUtils.dp2px(124f);
        templateTipsView.setLayoutParams(params);
    }

    /**
     * Queries templates for showId and the comment's wantStatus; results come back through
     * ShareTemplateMoListener, possibly first from cache via hitCache and then via onSuccess.
     */
    private void loadTemplate(boolean showProgress) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11964")) {
            ipChange.ipc$dispatch("11964", new Object[]{this, Boolean.valueOf(showProgress)});
            return;
        }
        if (showProgress) {
            showProgressDialog("");
        }
        shareTemplateProxy.queryTemplates(showId, showProgress, commentMo.wantStatus, shareTemplateMoListener);
    }

    /**
     * Renders the template saved under CURRENT_SHARE_TEMPLATE, if it has a template URL, and makes
     * it the checked one before any list is loaded.
     */
    private void renderCacheShareTemplate() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11998")) {
            ipChange.ipc$dispatch("11998", new Object[]{this});
            return;
        }
        cacheShareTemplate = getCacheShareTemplate();
        if (cacheShareTemplate != null && !TextUtils.isEmpty(cacheShareTemplate.templateKrakenUrl)) {
            preCheckedTemplate = cacheShareTemplate;
            renderURL(preCheckedTemplate, true);
        }
    }

    /**
     * Turns a template into the fragment's data, renders it, sets the page background and updates
     * the panel's poster state. isFromCache picks the MemberTemplateInfo factory; the other one
     * also reads shareTemplateMo.watchedShowIndex, so it needs a loaded shareTemplateMo.
     */
    private void renderURL(ShareTemplateMo.CommentShareTemplate preCheckedTemplate, boolean
            isFromCache) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "12000")) {
            ipChange.ipc$dispatch("12000", new Object[]{this, preCheckedTemplate, Boolean.valueOf
                    (isFromCache)});
            return;
        }
        if (preCheckedTemplate == null || TextUtils.isEmpty(preCheckedTemplate.templateKrakenUrl)) {
            return;
        }
        // The local font URI is looked up on every render, so a font downloaded since the last
        // render is picked up.
        preCheckedTemplate.fontUrl_Local = getLocalFontUrl(preCheckedTemplate);
        MemberTemplateInfo memberTemplateInfo;
        if (isFromCache) {
            memberTemplateInfo = MemberTemplateInfo.of(commentMo, preCheckedTemplate,
                    shareTemplateMo, isFromCache);
        } else {
            memberTemplateInfo = MemberTemplateInfo.of(commentMo, preCheckedTemplate,
                    shareTemplateMo.watchedShowIndex, shareTemplateMo, isFromCache);
        }
        // The poster is the resized form of imgUrl, which includes a picture picked earlier on
        // this page.
        if (!TextUtils.isEmpty(imgUrl)) {
            memberTemplateInfo.poster = gifToWebp(imgUrl);
        }
        // flutter这里区分是不是设置更改的模板
        refreshTemplateFragment(preCheckedTemplate.templateKrakenUrl, memberTemplateInfo);
        // Templates that allow a background change get a color taken from the poster one second
        // later; others get the fixed fallback color at once.
        if (preCheckedTemplate.canChangeBackground != null && preCheckedTemplate
                .canChangeBackground) { // 如果可以做封面就做背景
            setupBackground(true);
        } else {
            View contentView = findViewById(com.taobao.movie.android.home.R.id.content);
            backgroundDrawable = new ColorDrawable(0xFF373740);
            ImageViewUtils.setBackground(contentView, backgroundDrawable);
        }
        // 更新图片分享事件状态
        handleSelectPosterState(preCheckedTemplate);
        AppLogger.debug("MemberTemplateActivity", "updateShareButtonStatus:" + isFromCache);

    }

    // 提取gif缩略图
    private String gifToWebp(String url) {
        // Returns a CDN URL for url resized to 2200 × 2200; an empty input returns an empty string
        // without calling CDNHelper.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11927")) {
            return (String) ipChange.ipc$dispatch("11927", new Object[]{this, url});
        }
        if (TextUtils.isEmpty(url)) {return "";}
        return CDNHelper.getInstance().getResizedUrl(this, 2200, 2200, url);
    }

    /**
     * Returns a file URI string for the template's font when the font file is already on disk,
     * otherwise null.
     */
    private String getLocalFontUrl(ShareTemplateMo.CommentShareTemplate preCheckedTemplate) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11923")) {
            return (String) ipChange.ipc$dispatch("11923", new Object[]{this,
                    preCheckedTemplate});
        }
        File fontFile = FilmReviewTemplateItem.getFontFile(preCheckedTemplate);
        if (fontFile != null && fontFile.exists()) {
            return Uri.fromFile(fontFile).toString();
        }
        return null;
    }

    /**
     * Rebuilds the title bar for the current type and records it in lastType; a null bar or an
     * unchanged type returns at once. Preview gets exit and publish buttons, share gets close and
     * edit buttons with a share title, and the comment-title type gets a close button and the
     * related-comment title.
     */
    @Override
    public void initTitleBar(final MTitleBar titleBar) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11938")) {
            ipChange.ipc$dispatch("11938", new Object[]{this, titleBar});
            return;
        }
        if (titleBar == null || lastType == type) {return;}
        // 1. 预览
        if (type == TYPE_PREVIEW) {
            titleBar.setTitle("预览分享");
            titleBar.setTitleTextSize(17);
            titleBar.setLeftButtonVisable(View.VISIBLE);
            titleBar.setLeftButtonText("退出预览");
            titleBar.setLeftButtonTextSize(15);
            titleBar.setLeftButtonListener(new View.OnClickListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onClick(View v) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "11830")) {
                        ipChange.ipc$dispatch("11830", new Object[]{this, v});
                        return;
                    }
                    // Leaves through onBackPressed so the sheet-closing and result logic there
                    // applies.
                    onBackPressed();
                    onUTButtonClick("ExitPreview");
                }
            });
            if (titleBar.getRightButtonView() != null && titleBar.getRightButtonView()
                    .getPaint() != null) {
                titleBar.getRightButtonView().getPaint().setFakeBoldText(false);
            }
            titleBar.setRightButtonText("发布影评");
            titleBar.setRightButtonTextSize(15);
            titleBar.setRightButtonListener(new View.OnClickListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onClick(View view) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "11859")) {
                        ipChange.ipc$dispatch("11859", new Object[]{this, view});
                        return;
                    }
                    // A comment that already has an id is updated, one without is published; both
                    // replies go to CommentMtopResultListener.
                    if (!TextUtils.isEmpty(commentMo.id)) {
                        updateComment(commentMo);
                    } else {
                        //发布影评的逻辑
                        addComment(commentMo);
                    }
                }
            });
            // 2. 关闭
        } else if (type == TYPE_SHARE) {
            titleBar.setLeftButtonVisable(View.GONE);
            if (titleBar.getRightButtonView() != null && titleBar.getRightButtonView()
                    .getPaint() != null) {
                mTitleBar.getRightButtonView().getPaint().setFakeBoldText(true);
            }
            titleBar.setRightButtonText(getResources().getString(com.taobao.movie.android.home
                    .R.string.icon_font_close_line));
            titleBar.setRightButtonTextSize(15);
            titleBar.setRight2ButtonText(ResourceUtil.getString(com.taobao.movie.android.home.R.string
                    .icon_font_edit_stroke));
            titleBar.setRight2ButtonTextSize(15);
            titleBar.setRight2ButtonListener(v -> {
                IpChange ipChange1 = $ipChange;
                if (AndroidInstantRuntime.support(ipChange1, "11962")) {
                    ipChange1.ipc$dispatch("11962", new Object[]{this, v});
                    return;
                }
                // Comments opened from the single-comment page (fromFilmSingleCommentType 1 or 2)
                // are edited there through CommentEditEvent; others open a new
                // FilmShowSingleCommentActivity with the keyboard shown. The page finishes in both
                // cases.
                Intent intent = new Intent();
                intent.setClass(getActivity(), FilmShowSingleCommentActivity.class);
                if (commentMo.fromFilmSingleCommentType == 1 ||
                        commentMo.fromFilmSingleCommentType == 2) {
                    EventBus.getDefault().post(new CommentEditEvent(
                            commentMo));
                } else {
                    intent.putExtra("KEY_COMMENT_MO", commentMo);
                    intent.putExtra("KEY_COMMENT_FORCE_SHOW_KEYBOARD", true);
                    getActivity().startActivity(intent);
                }

                finish();
            });
            titleBar.setRightButtonListener(new View.OnClickListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onClick(View v) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "11835")) {
                        ipChange.ipc$dispatch("11835", new Object[]{this, v});
                        return;
                    }
                    // Close returns RESULT_OK to the opener before finishing.
                    onUTButtonClick("CloseShare");

                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();

                }
            });
            // Owner prefix for the title, empty for the current user's own comment or a blank
            // nickname; a nickname over 10 characters is cut, so a 12-character name keeps its
            // first 10 followed by ...的.
            String userTips = !TextUtils.equals(commentMo.nickName, UserProfileWrapper.getInstance().getNickName()) &&
                    !TextUtils.isEmpty(commentMo.nickName) ? commentMo.nickName.length() > 10 ?
                    commentMo.nickName.substring(0, 10) + "...的" : commentMo.nickName + "的" : "";
            // Creator-type comments get the prefixed title, all others a fixed share title.
            if (ShowComment.CommentType.SHOW_CREATOR.getName().equalsIgnoreCase(commentMo.type)) {
                titleBar.setTitle("分享" + userTips + "感言");
            } else {
                titleBar.setTitle("分享影评");
            }

        } else if (type == TYPE_COMMENT_TITLE) {
            // Shown while the expanded list is scrolled; closing here also returns RESULT_OK.
            titleBar.setLeftButtonVisable(View.GONE);
            titleBar.setRightButtonTextSize(15);
            if (titleBar.getRightButtonView() != null && titleBar.getRightButtonView()
                    .getPaint() != null) {
                mTitleBar.getRightButtonView().getPaint().setFakeBoldText(true);
            }
            titleBar.setRightButtonText(getResources().getString(com.taobao.movie.android.home
                    .R.string.icon_font_close_line));

            titleBar.setRightButtonListener(new View.OnClickListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onClick(View v) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "12082")) {
                        ipChange.ipc$dispatch("12082", new Object[]{this, v});
                        return;
                    }

                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });

            // commentTitle is set only by the first related page, so before that the previous
            // title text stays.
            if (commentTitle != null) {
                titleBar.setTitle(commentTitle.title);
            }
        }
        lastType = type;
    }

    /**
     * Looks up views, wires click listeners and creates the adapters, the bottom-sheet behavior
     * and the panel item. It must run before initParams and setRelateCommentViews, which use these
     * objects.
     */
    private void initViews() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11959")) {
            ipChange.ipc$dispatch("11959", new Object[]{this});
            return;
        }

        templateTipsView = findViewById(com.taobao.movie.android.home.R.id.template_tips);
        coverView = (ImageView) findViewById(com.taobao.movie.android.home.R.id.content_cover);
        // Both cover layers start invisible; onSlide raises their alpha as the sheet opens.
        coverView.setAlpha(0.0f);
        headCoverView = (ImageView) findViewById(com.taobao.movie.android.home.R.id
                .content_cover_head);
        headCoverView.setAlpha(0.0f);
        findViewById(com.taobao.movie.android.home.R.id.template_layout_close)
                .setOnClickListener(this);
        templateLayout = findViewById(com.taobao.movie.android.home.R.id.template_layout);
        templateLoadErrorLayout = findViewById(com.taobao.movie.android.home.R.id
                .template_load_error);
        findViewById(com.taobao.movie.android.home.R.id.close_arrow).setOnClickListener(this);
        findViewById(com.taobao.movie.android.home.R.id.refresh_template).setOnClickListener
                (this);
        templateList = (RecyclerView) findViewById(com.taobao.movie.android.home.R.id.template_list);
        memTempShareCorn = (MemberTemplateShareCornView) findViewById(com.taobao.movie.android.home
                .R.id.memTempShareCorn);
        // The template list is horizontal, and change animations are off so re-checking a template
        // does not flash its item.
        configRecyclerView(templateList);
        templateAdapter = new FilmReviewTemplateAdapter(this, this);
        templateList.setAdapter(templateAdapter);
        similarCommentList = (RecyclerView) findViewById(com.taobao.movie.android.home.R.id
                .comment_share_similar_comment);
        similarCommentList.setLayoutManager(new LinearLayoutManager(this));
        // The callback is installed here, so the state changes made by setRelateCommentViews
        // already pass through bottomSheetCallback.
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(com.taobao
                .movie.android.home.R.id.comment_share_bottom_container));
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
        similarCommentAdapter = new CustomRecyclerAdapter(this);
        similarCommentList.setAdapter(similarCommentAdapter);
        similarCommentList.addOnScrollListener(loadmoreScrollListener);
        overallStateLayout = (StateLayout) findViewById(com.taobao.movie.android.home.R.id
                .overall_view);
        overallStateLayout.setStateEventListener(this);
        // One loading item reused across pages; showContentView adds and removes this same
        // instance.
        loadingItem = new LoadingItem("", loadingItemClicklistener);
        // Panel at the top of the sheet that raises picture, template and share events to
        // onItemEventListener and reads the comment back through getCommentData.
        filmCommentPanelItem = new FilmCommentPanelItem<>(new
                FilmCommentPanelItem.PanelState(0, 0, 2, false),
                onItemEventListener);
        filmCommentPanelItem.setCommentDataProvider(this);
    }

    /**
     * Collapses the sheet, puts the panel item in, and sets the peek height and bottomSheetType.
     * With related comments the peek grows from 62 dp to 156 dp and the sheet may open; without
     * them it stays at 62 dp in HIDE mode. The tip margin then follows the new mode.
     */
    private void setRelateCommentViews(boolean isHaveRelateComment) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "12006")) {
            ipChange.ipc$dispatch("12006", new Object[]{this, Boolean.valueOf(isHaveRelateComment)});
            return;
        }
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // indexOf keeps the panel item from being added a second time when this runs again.
        if (similarCommentAdapter.indexOf((RecycleItem) filmCommentPanelItem) < 0) {
            similarCommentAdapter.addItem(filmCommentPanelItem, true);
        }
        if (isHaveRelateComment) {
            onUTButtonClick("CommentShareShowRelationComments");
            //属于可以展开的状态
            ValueAnimator animator = ValueAnimator.ofInt(62, 156);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "11816")) {
                        ipChange.ipc$dispatch("11816", new Object[]{this, animation});
                        return;
                    }
                    bottomSheetBehavior.setPeekHeight(DensityUtils.dp2px((int) animation
                            .getAnimatedValue()));
                }
            });
            animator.start();
            // SHOW is set when the animation starts, not when it ends, so the sheet may open at
            // once.
            bottomSheetType = BOTTON_SHEET_TYPE_SHOW_COMMENT;
        } else {
            bottomSheetBehavior.setPeekHeight(DensityUtils.dp2px(62));
            bottomSheetType = BOTTON_SHEET_TYPE_HIDE_COMMENT;
        }
        filmCommentPanelItem.setSpaceVisible(isHaveRelateComment);
        resetMemberTemplateTip();
    }

    /**
     * Treats its argument as dp, converts it to pixels and applies it as the bottom margin of the
     * fragment's first child, when that child exists and its layout params support margins.
     */
    private void setFragmentBottomMargin(float rawSpacePx) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "12005")) {
            ipChange.ipc$dispatch("12005", new Object[]{this, Float.valueOf(rawSpacePx)});
            return;
        }
        if (memberTemplateFragment != null && memberTemplateFragment.getView() != null &&
                ((ViewGroup) memberTemplateFragment.getView()).getChildAt(0) != null) {
            View view = ((ViewGroup) memberTemplateFragment.getView()).getChildAt(0);
            int spacePx = DensityUtils.dp2px(rawSpacePx);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).bottomMargin = spacePx;
            }
            view.setLayoutParams(params);
        }
    }

    /**
     * Scrolls the list up by 68 dp, posted so it runs after the expand callback returns, moving
     * the panel item above the visible area.
     */
    private void removePanelItem() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11997")) {
            ipChange.ipc$dispatch("11997", new Object[]{this});
            return;
        }

        similarCommentList.postDelayed(new Runnable() {
            private static transient IpChange $ipChange;

            @Override
            public void run() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "12098")) {
                    ipChange.ipc$dispatch("12098", new Object[]{this});
                    return;
                }

                // 让item飘上去看不到为止
                int scroll = DensityUtils.dp2px(68);
                similarCommentList.smoothScrollBy(0, scroll);
            }
        }, 0);

    }

    private void configRecyclerView(RecyclerView recyclerView) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11910")) {
            ipChange.ipc$dispatch("11910", new Object[]{this, recyclerView});
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        if (recyclerView.getItemAnimator() instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations
                    (false);
        }
    }

    /**
     * Binds shareTemplateMo to the picker and renders a template: the cached choice when it is
     * still in the list, matched by miniName, otherwise the first template, dropping the stale
     * cache entry. Tips are handled before the empty check, so they can show even without
     * templates.
     */
    private void bindView(boolean fromCache) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11905")) {
            ipChange.ipc$dispatch("11905", new Object[]{this, Boolean.valueOf(fromCache)});
            return;
        }
        handleMemberTemplateTips();
        if (isShareTemplateMoEmpty(shareTemplateMo)) {return;}
        // isNewData tells later checkTemplate calls which MemberTemplateInfo factory to use.
        isNewData = !fromCache;
        templateAdapter.setTemplates(shareTemplateMo.commentShareTemplates);
        if (cacheShareTemplate == null) {
            // 第一次选择模板
            renderDefault(fromCache);
        } else {
            // 缓存的模板不存在时使用默认模板
            boolean contain = false;
            for (ShareTemplateMo.CommentShareTemplate item : shareTemplateMo.commentShareTemplates) {
                if (TextUtils.equals(cacheShareTemplate.miniName, item.miniName)) {
                    handleCheckState(item);
                    renderURL(item, fromCache);
                    contain = true;
                    break;
                }
            }
            if (!contain) {
                renderDefault(fromCache);
                // A cached template that is no longer offered is removed, so the next page open
                // starts from the default.
                if (cacheShareTemplate != null) {removeCacheShareTemplate();}
            }

        }
    }

    /**
     * Checks and renders the first template of the list; no list or an empty one does nothing.
     */
    private void renderDefault(boolean fromCache) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11999")) {
            ipChange.ipc$dispatch("11999", new Object[]{this, Boolean.valueOf(fromCache)});
            return;
        }
        if (shareTemplateMo == null || CollectionUtils.isEmpty(shareTemplateMo.commentShareTemplates)) {
            return;
        }
        ShareTemplateMo.CommentShareTemplate preCheckedTemplate = shareTemplateMo
                .commentShareTemplates.get(0);
        handleCheckState(preCheckedTemplate);
        renderURL(preCheckedTemplate, fromCache);
    }

    /**
     * refresh_template hides the error view and reloads with a progress dialog; both close
     * controls close the picker, tracking which one was used (1 for the arrow, 2 for the close
     * view) and the page mode.
     */
    @Override
    public void onClick(View v) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11976")) {
            ipChange.ipc$dispatch("11976", new Object[]{this, v});
            return;
        }
        int viewId = v.getId();
        if (viewId == com.taobao.movie.android.home.R.id.refresh_template) {
            templateLoadErrorLayout.setVisibility(View.GONE);
            loadTemplate(true);
        } else if (viewId == com.taobao.movie.android.home.R.id.close_arrow || viewId == com
                .taobao.movie.android.home.R.id.template_layout_close) {
            onUTButtonClick("CommentTemplateListHide", "type", viewId == com.taobao
                            .movie.android.home.R.id.close_arrow ? "1" : "2", "share",
                    titleBarType == TYPE_PREVIEW ? "0" : "1");
            onChangeTemplate(false);
        }
    }

    /**
     * Sets the panel's poster control to state 4 when the template allows a background change and
     * 5 when it does not; an unknown flag leaves it as it is.
     */
    private void handleSelectPosterState(ShareTemplateMo.CommentShareTemplate checkedTemplate) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11933")) {
            ipChange.ipc$dispatch("11933", new Object[]{this, checkedTemplate});
            return;
        }
        if (checkedTemplate == null || checkedTemplate.canChangeBackground == null ||
                this
                        .filmCommentPanelItem == null) {return;}
        if (checkedTemplate.canChangeBackground) {
            this.filmCommentPanelItem.setChangeImageState(4);
        } else {
            this.filmCommentPanelItem.setChangeImageState(5);
        }
    }

    // 换一张图片,直接调用选择图片的页面进行图片替换
    private void pickPicture() {
        // Opens PinterestActivity for a new poster, passing the film ids from this page's intent,
        // the current poster and the comment's original one; the chosen URL comes back in
        // onActivityResult under REQ_PICK_PIC.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11990")) {
            ipChange.ipc$dispatch("11990", new Object[]{this});
            return;
        }

        Intent i = new Intent(this, PinterestActivity.class);
        i.setAction("pickPinterest");

        if (getIntent() != null && getIntent().getExtras() != null) {
            i.putExtra("mtimeid", getIntent().getStringExtra("mtimeid"));
            i.putExtra("showid", getIntent().getStringExtra("showid"));
        }

        i.putExtra("KEY_SHOW_TRAILERS", imgUrl);
        if (null != commentMo) {
            i.putExtra("KEY_DEFAULT_SHOW_TRAILERS", commentMo.showUrl);
        }
        startActivityForResult(i, REQ_PICK_PIC);
    }

    private Drawable backgroundDrawable;
    private boolean startWeixinShare;

    /**
     * Captures the rendered template and opens the share page with it; nothing happens when the
     * fragment is gone. Card-mode templates refresh their poster background first. Scrolling
     * templates are captured screen by screen, others with one Flutter screenshot whose result
     * string is downloaded as a bitmap.
     */
    private void gotoShareActivity(boolean isWeixinShare) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11930")) {
            ipChange.ipc$dispatch("11930", new Object[]{this, Boolean.valueOf(isWeixinShare)});
            return;
        }
        if (!TitleBarUtils.isFragmentAlive(memberTemplateFragment)) {return;}
        if (currentShareMemberInfo != null && currentShareMemberInfo.commentShareTemplate != null &&
                currentShareMemberInfo.commentShareTemplate.cardMode) {
            setupBackground(false);
        }
        // 长图模板：逐屏截图后拼接
        if (cacheShareTemplate != null && !TextUtils.isEmpty(cacheShareTemplate.templateKrakenUrl)
                && cacheShareTemplate.templateKrakenUrl.indexOf("inky.js") >= 0) {
            // The long path is chosen from cacheShareTemplate, the template saved by checkTemplate
            // or read from the cache; captures from an earlier share are cleared so the stitch
            // holds only this run.
            shareBitMapList.clear();
            // 从起始位置开始截图
            scrollAndCaptureCurrentViewBitmap(0d, 0);
        } else {// 普通的截图
            // takeScreenshot gets the device density for its scale; a failure only shows a toast.
            FlutterMethodInvoker.INSTANCE.takeScreenshot(BaseFlutterPageType.KRAKEN, DensityUtils
                    .getDensity(), new OnInvokeMethodListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onFail(String s) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "12202")) {
                        ipChange.ipc$dispatch("12202", new Object[]{this, s});
                        return;
                    }
                    String tags = "onFail: " + s;
                    ToastHelper.showToast("生成分享图片失败！请重试！");
                }

                @Override
                public void onSuccess(Object o) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "12203")) {
                        ipChange.ipc$dispatch("12203", new Object[]{this, o});
                        return;
                    }
                    String tags = "onSuccess: " + JSON.toJSONString(o);
                    // Only a String result is downloaded; any other success value ends the share
                    // without a page.
                    if (o instanceof String) {
                        ImageHelper.downloadImage(getActivity(), (String) o, new ImageHelper
                                .DownloadImgListener<Bitmap>() {
                            private static transient IpChange $ipChange;

                            @Override
                            public void onDownloaded(String url, Bitmap resource) {
                                IpChange ipChange = $ipChange;
                                if (AndroidInstantRuntime.support(ipChange, "12072")) {
                                    ipChange.ipc$dispatch("12072", new Object[]{this, url,
                                            resource});
                                    return;
                                }
                                String tags = "url-onSuccess: " + url;
                                openShareActivity(resource);
                            }

                            @Override
                            public void onFail(int code, String reason) {
                                IpChange ipChange = $ipChange;
                                if (AndroidInstantRuntime.support(ipChange, "12073")) {
                                    ipChange.ipc$dispatch("12073", new Object[]{this, Integer
                                            .valueOf(code), reason});
                                    return;
                                }
                                ToastHelper.showToast("图片保存失败请重试！");
                            }
                        });
                    }
                }
            });

        }
    }

    /**
     * 递归滚动并截图
     *
     * @param targetX      目标的滚动距离
     * @param shareBMIndex 截屏图片的位置。
     */
    private void scrollAndCaptureCurrentViewBitmap(double targetX, int shareBMIndex) {
        // Scrolls the template to targetX, captures the visible surface as screen shareBMIndex,
        // and repeats until the right edge is reached, then stitches. With scrollableWidth 1000
        // and width 360: screen 0 at 0, screen 1 at 360, then 720 is clamped to 640 for screen 2,
        // and 640 ≥ 1000 − 360 ends the run with three captures.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "12003")) {
            ipChange.ipc$dispatch("12003", new Object[]{this, Double.valueOf(targetX), Integer
                    .valueOf(shareBMIndex)});
            return;
        }

        FlutterMethodInvoker.INSTANCE.scrollTo(BaseFlutterPageType.KRAKEN, targetX,
                new OnInvokeMethodListener() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onSuccess(Object data) {
                        IpChange ipChange1 = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange1, "12166")) {
                            ipChange1.ipc$dispatch("12166", new Object[]{this, data});
                            return;
                        }
                        String tags = "onSuccess: " + JSON.toJSONString(data);
                        // The capture is taken in the scroll callback, after the scroll is
                        // reported done; a null capture is stored as it is.
                        Bitmap generateShareBitmap = getShareCurrentViewBitmap();
                        shareBitMapList.put(shareBMIndex, generateShareBitmap);

                        // The callback data is round-tripped through JSON into ScrollEventData; a
                        // width of zero is taken as 360.
                        ScrollEventData data1 = JSON.parseObject(JSON.toJSONString(data), ScrollEventData.class);
                        float scrollableWidth = data1.scrollableWidth;
                        float scrollableScreenWidth = data1.width == 0 ? 360 : data1.width;
                        // 判断是否滚动的位置已经到底了。
                        if (targetX >= (scrollableWidth - scrollableScreenWidth)) {// 当前位置已经
                            // 算是滚动完成，否则继续。
                            Bitmap shareBitmap = generaShareBitmap
                                    (scrollableWidth, data1.height, scrollableScreenWidth);
                            openShareActivity(shareBitmap);
                        } else {
                            // 否则的话，继续滚动的。
                            // 1.停止滚动的位置
                            double nextStopScrollPosition =
                                    scrollableScreenWidth + (shareBMIndex) * scrollableScreenWidth;
                            // The next stop is one screen width per index past the start, clamped
                            // so the last screen ends exactly at the right edge.
                            nextStopScrollPosition = nextStopScrollPosition > (scrollableWidth -
                                    scrollableScreenWidth) ? (scrollableWidth - scrollableScreenWidth) :

                                    nextStopScrollPosition;
                            // 开启递归滚动
                            scrollAndCaptureCurrentViewBitmap(nextStopScrollPosition, (shareBMIndex) +
                                    1);
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        IpChange ipChange1 = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange1, "12165")) {
                            ipChange1.ipc$dispatch("12165", new Object[]{this, s});
                            return;
                        }
                        // A failed scroll ends the run with a toast; captures taken so far stay in
                        // shareBitMapList until the next share clears them.
                        ToastHelper.showToast("生成分享图片失败！请重试！");

                        String tags = "onFail: " + s;
                    }
                });
    }

    /**
     * 生成最终分享的截图
     *
     * @param scrollableWidth       滚动宽度
     * @param scrollableHeight      图片的高度
     * @param scrollableScreenWidth 可视宽度
     */
    private Bitmap generaShareBitmap(float scrollableWidth, float scrollableHeight, float
            scrollableScreenWidth) {

        // Draws the captures onto one ARGB_8888 bitmap in index order, scaling logical widths by
        // the pixel ratio of the first capture. Returns null when screen 0 is missing.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11918")) {
            return (Bitmap) ipChange.ipc$dispatch("11918", new Object[]{this, Float.valueOf
                    (scrollableWidth), Float.valueOf(scrollableHeight), Float.valueOf
                    (scrollableScreenWidth)});
        }
        // 1. 将所有的位图拼接到一个位图
        Bitmap baseBitmap = shareBitMapList.get(0);
        if (baseBitmap == null) {return null;}
        int baseBitmapWidth = baseBitmap.getWidth();
        int baseBitmapHeight = baseBitmap.getHeight();
        // 重新计算draw的范围
        float radio = baseBitmapWidth * 1f / scrollableScreenWidth;

        // 2. 根据截屏位置的缓存图片进行拼接
        Iterator<Map.Entry<java.lang.Integer, Bitmap>> it = shareBitMapList.entrySet().iterator();
        // With scrollableWidth 1000 the result is 3000 px wide; the height is scrollableHeight ×
        // 3, or 90% of the first capture's height when no height was reported.
        int generaBitMapWidth = (int) (scrollableWidth * radio);
        int generaBitMapHeight = scrollableHeight > 0f ? (int) (scrollableHeight * radio) : (int)
                (baseBitmapHeight * 0.9);
        Bitmap generaShareBitmap = Bitmap.createBitmap(generaBitMapWidth, generaBitMapHeight,
                Bitmap.Config.ARGB_8888);
        Canvas generaCanvas = new Canvas(generaShareBitmap);
        Paint mPaint = new Paint();
        mPaint.setDither(true);
        while (it.hasNext()) {
            Map.Entry<java.lang.Integer, Bitmap> getMap = it.next();
            if (getMap != null) {
                Bitmap bitmapItem = getMap.getValue();
                int key = getMap.getKey();
                // 最后一屏裁剪位移。
                float paramX;
                // Screens are laid side by side; one that would cross the right edge is
                // right-aligned instead. With 1080 px captures on a 3000 px canvas, screen 2 would
                // reach 3240, so it is drawn at 1920 and overlaps screen 1.
                float alreadyDraw = key * baseBitmapWidth + baseBitmapWidth;
                if (alreadyDraw > generaBitMapWidth) {
                    paramX = generaBitMapWidth - baseBitmapWidth;
                } else {
                    paramX = key * baseBitmapWidth;
                }
                generaCanvas.drawBitmap(bitmapItem, paramX, 0, mPaint);
            }
        }
        return generaShareBitmap;
    }

    /**
     * Fields are filled by name from the scrollTo result; scrollAndCaptureCurrentViewBitmap reads
     * scrollableWidth, width and height.
     */
    public static class ScrollEventData implements Serializable {
        //滚动的整个的区域
        public float scrollableWidth;//滚动的宽度。
        public float scrollableHeight;// 滚动高度
        public float currentScrollX;
        public float width;
        public float height;// 当前的高度

    }

    /**
     * 得到当前截图的截屏
     */
    private Bitmap getShareCurrentViewBitmap() {
        // Reads the pixels of the fragment's render surface, found as the first child of the first
        // child of the fragment view; returns null when the fragment, either view or an
        // XFlutterTextureView surface is missing.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11926")) {
            return (Bitmap) ipChange.ipc$dispatch("11926", new Object[]{this});
        }

        if (memberTemplateFragment == null) {
            return null;
        }
        View flutterContainerView = memberTemplateFragment.getView();
        if (flutterContainerView instanceof ViewGroup) {
            View flutterView = ((ViewGroup) flutterContainerView).getChildAt(0);
            if (flutterView instanceof ViewGroup) {
                View renderSurface = ((ViewGroup) flutterView).getChildAt(0);
                if (renderSurface instanceof XFlutterTextureView) {
                    return ((XFlutterTextureView) renderSurface).getAttachedRenderer().getBitmap();
                }
            }
        }
        return null;
    }

    /**
     * 打开截图分享的页面
     */
    private void openShareActivity(Bitmap shareBitmap) {
        // Hands the bitmap to FilmCommentPreviewActivity's SimpleBitmapManager under the hash of
        // the comment's string form, then opens the filmcommentshare route for REQ_SHARE with the
        // comment, the sync flag and the template's miniName. A null bitmap opens nothing.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11989")) {
            ipChange.ipc$dispatch("11989", new Object[]{this, shareBitmap});
            return;
        }

        if (shareBitmap != null) {
            FilmCommentPreviewActivity.SimpleBitmapManager.getInstance(this).putBitmap(String
                    .valueOf(commentMo.toString().hashCode()), shareBitmap);

            Bundle bundle = new Bundle();
            bundle.putSerializable(KEY_COMMENT_MO, commentMo);
            bundle.putBoolean(KEY_ISSYNCTOWEIXIN, startWeixinShare);
            if (currentShareMemberInfo != null && currentShareMemberInfo.commentShareTemplate !=
                    null) {
                bundle.putString("extra", currentShareMemberInfo.commentShareTemplate.miniName);
            }
            MovieNavigator.navigateForResult(this, "filmcommentshare", bundle, REQ_SHARE);
        }
    }

    /**
     * While the template picker is visible, finish closes the picker instead of the page; this
     * holds for finish calls from result handlers and from onBackPressed too.
     */
    @Override
    public void finish() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11917")) {
            ipChange.ipc$dispatch("11917", new Object[]{this});
            return;
        }
        if (templateLayout != null && templateLayout.getVisibility() == View.VISIBLE) {
            onChangeTemplate(false);
            return;
        }
        super.finish();
    }

    /**
     * Returns true when it closed an open sheet, so onBackPressed stops there; HIDE mode or an
     * already collapsed sheet returns false.
     */
    private boolean closeBottomSheet() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11909")) {
            return ((Boolean) ipChange.ipc$dispatch("11909", new Object[]{this})).booleanValue();
        }
        if (bottomSheetType == BOTTON_SHEET_TYPE_HIDE_COMMENT ||
                bottomSheetBehavior.getState
                        () ==
                        BottomSheetBehavior.STATE_COLLAPSED) {
            return false;
        } else {
            // Before collapsing, the title listener is removed, the list stops and jumps to the
            // top, and the toolbar goes transparent, so the toolbar does not stay opaque over the
            // collapsed sheet.
            similarCommentList.removeOnScrollListener(titleScrollListener);

            similarCommentList.stopScroll();
            similarCommentList.scrollToPosition(0);
            TitleBarUtils.setToolbarAlpha(this, mToolBar, 0);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            // addPanelItem runs 200 ms later, after the collapse has started.
            similarCommentList.postDelayed(new Runnable() {
                private static transient IpChange $ipChange;

                @Override
                public void run() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "12172")) {
                        ipChange.ipc$dispatch("12172", new Object[]{this});
                        return;
                    }
                    addPanelItem();
                }
            }, 200);
            return true;
        }
    }

    /**
     * 发布影评
     *
     * @param commentItem
     */
    private void addComment(ShowComment commentItem) {
        // Publishes the comment as new; the reply reaches a fresh CommentMtopResultListener.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11900")) {
            ipChange.ipc$dispatch("11900", new Object[]{this, commentItem});
            return;
        }

        if (null == commentItem) {
            return;
        }
        oscarExtService.addComment(hashCode(), commentItem.showId, 1, commentItem.subject,
                commentItem.content, commentItem.remark, commentItem.wantStatus, false, false,
                null,
                new CommentMtopResultListener());
    }

    private void updateComment(ShowComment commentItem) {
        // Updates the existing comment by id; the same listener type handles the reply, so success
        // switches to share mode in both cases.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "12038")) {
            ipChange.ipc$dispatch("12038", new Object[]{this, commentItem});
            return;
        }

        if (null == commentItem) {
            return;
        }
        oscarExtService.updateComment(hashCode(), commentItem.showId, commentItem.id,
                commentItem.subject, commentItem.remark, commentItem.content, commentItem
                        .wantStatus, false, false, null, new CommentMtopResultListener());
    }

    /**
     * 有些模板使用封面为背景，根据海报取色设置背景
     */
    private void setupBackground(boolean needDelay) {
        // Takes a color from the poster and applies it to both the content background and the
        // template data; without a poster nothing changes. needDelay defers the result by one
        // second, as after a template render; a picked picture applies it at once.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "12007")) {
            ipChange.ipc$dispatch("12007", new Object[]{this, Boolean.valueOf(needDelay)});
            return;
        }
        if (TextUtils.isEmpty(imgUrl)) {return;}
        View contentView = findViewById(com.taobao.movie.android.home.R.id.content);
        BackgroundManager.getInstance().extractColor(imgUrl, new BackgroundManager.CallBack() {
            private static transient IpChange $ipChange;

            @Override
            public void onSuccess(Object result) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "11789")) {
                    ipChange.ipc$dispatch("11789", new Object[]{this, result});
                    return;
                }
                // The color int is printed as hex and its first two digits dropped, for example
                // 0xFF336699 gives FF336699 and then 336699.
                String color = Integer.toHexString((Integer) result).toUpperCase().substring(2);
                new Handler().postDelayed(() -> applyBackgroundColor(color, contentView), needDelay ? 1000 : 0);

            }

            private void applyBackgroundColor(String color, View contentView) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "11787")) {
                    ipChange.ipc$dispatch("11787", new Object[]{this, color, contentView});
                    return;
                }
                // currentShareMemberInfo gets the same poster and color, so a later full refresh
                // of the template keeps them.
                String poster = gifToWebp(imgUrl);
                if (currentShareMemberInfo != null) {
                    currentShareMemberInfo.poster = poster;
                    currentShareMemberInfo.bgColor = color;
                }
                // 刷新跟新
                Map<String, String> refreshMap = new HashMap<>();
                refreshMap.put("poster", poster);
                refreshMap.put("bgColor", color);
                refreshData(refreshMap);

                backgroundDrawable = new ColorDrawable(ResourceUtil.parseColor("#" + color));
                ImageViewUtils.setBackground(contentView, backgroundDrawable);
            }

            @Override
            public void onFail() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "11788")) {
                    ipChange.ipc$dispatch("11788", new Object[]{this});
                    return;
                }
                // On failure the fixed fallback color is applied the same way, with the same
                // delay.
                new Handler().postDelayed(() -> applyDefaultBackground(contentView), needDelay ? 1000 : 0);
            }

            private void applyDefaultBackground(View contentView) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "11786")) {
                    ipChange.ipc$dispatch("11786", new Object[]{this, contentView});
                    return;
                }
                String poster = gifToWebp(imgUrl);
                if (currentShareMemberInfo != null) {
                    currentShareMemberInfo.poster = poster;
                    currentShareMemberInfo.bgColor = "#373740";
                }
                // 刷新跟新
                Map<String, String> refreshMap = new HashMap<>();
                refreshMap.put("poster", poster);
                refreshMap.put("bgColor", "#373740");
                refreshData(refreshMap);

                backgroundDrawable = new ColorDrawable(0xFF373740);
                ImageViewUtils.setBackground(contentView, backgroundDrawable);
            }
        });

    }

    /**
     * Handles picker and share results; a result other than RESULT_OK or missing data is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11969")) {
            ipChange.ipc$dispatch("11969", new Object[]{this, Integer.valueOf(requestCode), Integer
                    .valueOf(resultCode), data});
            return;
        }
        if (resultCode != RESULT_OK || data == null) {return;}
        if (requestCode == REQ_PICK_PIC) {
            // The new poster URL replaces imgUrl and the background is recomputed without delay.
            imgUrl = data.getStringExtra("KEY_COMMENT_POSTER_URL");
            gifToWebp(imgUrl);
            setupBackground(false);
        } else if (requestCode == REQ_SHARE) {
            // A share of someone else's comment through a channel other than copy link or save to
            // local queries a campaign banner for the user's city and show; the page then returns
            // RESULT_OK and finishes whatever the channel.
            int channel = data.getIntExtra("channel", ShareChannel.NONE.value);
            if (!TextUtils.equals(commentMo.nickName, UserProfileWrapper.getInstance().getNickName()) &&
                    channel != ShareChannel.COPYLINK.value &&
                    channel != ShareChannel.SAVELOCAL.value) {
                RegionExtService<RegionListInfo> regionExtService = new
                        RegionExtServiceImpl();
                oscarExtService.queryBanner(hashCode(), null, regionExtService
                                .getUserRegion().cityCode, commentMo.showId, null,
                        CommonConstants.AdvertiseCode
                                .SHOW_COMMEND_BANNER.getValue(), new MtopResultSimpleListener<QueryAdvertiseInfo>() {
                            private static transient IpChange $ipChange;

                            @Override
                            public void onSuccess(QueryAdvertiseInfo result) {
                                IpChange ipChange = $ipChange;
                                if (AndroidInstantRuntime.support(ipChange, "11843")) {
                                    ipChange.ipc$dispatch("11843", new Object[]{this, result});
                                    return;
                                }
                                // The dialog goes on the top activity because this page finishes
                                // right after the query is sent.
                                Activity activity = MovieAppInfo.getInstance().getTopActivity();
                                if (activity == null) {return;}
                                BannerMo banner = null;
                                // Only the first banner is used; no banner means no dialog.
                                if (result != null && result.returnValue != null && result
                                        .returnValue.size() > 0) {
                                    banner = result.returnValue.get(0);
                                }
                                if (banner == null) {return;}
                                StringBuilder actionTitles = new StringBuilder();
                                StringBuilder actionUrls = new StringBuilder();
                                // Action titles and URLs are joined with |, so two actions give
                                // A|B and urlA|urlB in matching order.
                                if (banner.extActions != null) {
                                    Iterator<BannerMo
                                            .ExtAction> it = banner.extActions.iterator();
                                    while (it.hasNext()) {
                                        BannerMo.ExtAction movie = it.next();
                                        actionTitles.append(movie.actionTitle);
                                        actionUrls.append(movie.actionUrl);
                                        if (it.hasNext()) {
                                            actionTitles.append("|");
                                            actionUrls.append("|");
                                        }
                                    }
                                }
                                CampaignDialogHelper
                                        .show(banner.title, banner.subTitle, "", actionTitles
                                                .toString(), actionUrls.toString(), CDNHelper
                                                .getInstance().getResizedUrl(activity, 300, 500, banner.bigPicUrl));

                            }

                            @Override
                            public void onFail(int errorCode, int returnCode, String message) {
                                IpChange ipChange = $ipChange;
                                if (AndroidInstantRuntime.support(ipChange, "11842")) {
                                    ipChange.ipc$dispatch("11842", new Object[]{this, Integer
                                            .valueOf(errorCode), Integer.valueOf(returnCode),
                                            message});
                                    return;
                                }
                            }
                        });
            }
            setResult(RESULT_OK, null);
            finish();
        }
    }

    /**
     * Persists preCheckedTemplate under the per-account key and mirrors it in cacheShareTemplate,
     * so the next page open and the long-share check see it.
     */
    private void saveShareTemplate() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "12002")) {
            ipChange.ipc$dispatch("12002", new Object[]{this});
            return;
        }
        cacheShareTemplate = preCheckedTemplate;
        MovieCacheSet.getInstance().putObject(CURRENT_SHARE_TEMPLATE, preCheckedTemplate);
    }

    /**
     * Clears both the field and the stored entry.
     */
    private void removeCacheShareTemplate() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11996")) {
            ipChange.ipc$dispatch("11996", new Object[]{this});
            return;
        }
        cacheShareTemplate = null;
        MovieCacheSet.getInstance().remove(CURRENT_SHARE_TEMPLATE);
    }

    /**
     * Reads the template saved for the current account, or null.
     */
    private ShareTemplateMo.CommentShareTemplate getCacheShareTemplate() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11920")) {
            return (ShareTemplateMo.CommentShareTemplate) ipChange.ipc$dispatch("11920", new
                    Object[]{this});
        }
        return MovieCacheSet.getInstance().getObject(CURRENT_SHARE_TEMPLATE,
                ShareTemplateMo.CommentShareTemplate.class);
    }

    /**
     * cacheShareTemplate is the saved choice, shareTemplateMo the last non-empty template list,
     * preCheckedTemplate the template marked as checked in the picker, and pendingCheckedTemplate
     * the one waiting for its font download.
     */
    private ShareTemplateMo.CommentShareTemplate cacheShareTemplate;
    private ShareTemplateMo shareTemplateMo;
    private ShareTemplateMo.CommentShareTemplate preCheckedTemplate;
    private ShareTemplateMo.CommentShareTemplate pendingCheckedTemplate;

    /**
     * Supplies the data and the show rule for memTempShareCorn.
     */
    private MemberCommentTemplateViewModel memCommentCornViewModel;
    private MemberTemplateShareCornView memTempShareCorn;

    /**
     * Opens the picker at once with its enter animation, or plays the exit animation and hides it
     * at the end. A request during a closing animation is dropped, and closing a picker that is
     * not visible does nothing.
     */
    private void onChangeTemplate(boolean toOpen) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11975")) {
            ipChange.ipc$dispatch("11975", new Object[]{this, Boolean.valueOf(toOpen)});
            return;
        }
        if (templateDialogBusy) {
            return;
        }
        if (toOpen) {
            templateLayout.setVisibility(View.VISIBLE);
            AnimationSet animation = (AnimationSet) AnimationUtils
                    .loadAnimation(this, com.taobao.movie.android.home.R.anim
                            .template_popup_anim_in);
            templateLayout.startAnimation(animation);

        } else if (templateLayout.getVisibility() == View.VISIBLE) {
            AnimationSet animationSet =
                    (AnimationSet) AnimationUtils.loadAnimation(this,
                            com.taobao.movie.android.home.R.anim.template_popup_anim_out);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onAnimationStart(Animation animation) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "12236")) {
                        ipChange.ipc$dispatch("12236", new Object[]{this, animation});
                        return;
                    }
                    // templateDialogBusy is held for the whole exit animation, so a second close
                    // or an open cannot interleave with it.
                    templateDialogBusy = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "12234")) {
                        ipChange.ipc$dispatch("12234", new Object[]{this, animation});
                        return;
                    }
                    templateDialogBusy = false;
                    if (TitleBarUtils.isActivityAlive(MemberTemplateKrakenActivity.this)) {
                        if (templateLayout != null) {templateLayout.setVisibility(View.GONE);}
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "12235")) {
                        ipChange.ipc$dispatch("12235", new Object[]{this, animation});
                        return;
                    }
                }
            });
            templateLayout.startAnimation(animationSet);
        }
    }

    /**
     * 处理选中模板item状态
     *
     * @param checkedTemplate
     */
    private void handleCheckState(@Nullable ShareTemplateMo.CommentShareTemplate checkedTemplate) {
        // Moves the checked mark to checkedTemplate and redraws the picker; the same object again
        // is a no-op. Marking a template checked also ends any pending font wait.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11931")) {
            ipChange.ipc$dispatch("11931", new Object[]{this, checkedTemplate});
            return;
        }
        if (checkedTemplate == null) {
            return;
        }
        //监测不到模板改变
        if (preCheckedTemplate == checkedTemplate) {
            return;
        }
        pendingCheckedTemplate = null;
        //把新的改写为选中
        checkedTemplate.checked_Local = true;
        //通知旧的不选中
        if (preCheckedTemplate != null) {
            preCheckedTemplate.checked_Local = false;
        }

        preCheckedTemplate = checkedTemplate;
        notifyDataSetChanged();
    }

    /**
     * Only tracks the click; selection reaches the page through checkTemplate.
     */
    @Override
    public void onItemClick(ShareTemplateMo.CommentShareTemplate item) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11982")) {
            ipChange.ipc$dispatch("11982", new Object[]{this, item});
            return;
        }
        if (null == item) {
            return;
        }
        onUTButtonClick("CommentTemplateItemClick", "name", item.miniName, "url", item
                .templateKrakenUrl, "level", UserProfileWrapper.getInstance().getMemberLevel());
    }

    /**
     * Selects, renders and saves a template. renderURL gets !isNewData, so after fresh data the
     * factory that reads the loaded list is used.
     */
    @Override
    public void checkTemplate(@Nullable ShareTemplateMo.CommentShareTemplate checkedTemplate) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11907")) {
            ipChange.ipc$dispatch("11907", new Object[]{this, checkedTemplate});
            return;
        }
        if (checkedTemplate == null) {
            return;
        }
        handleCheckState(checkedTemplate);
        renderURL(checkedTemplate, !isNewData);
        saveShareTemplate();
    }

    /**
     * Starts a font download for a template and returns true only when it began without asking.
     * Invalid arguments, a missing URL, a non-positive size or a dead activity return false; on a
     * mobile network the user is asked first and false is returned while the dialog shows.
     */
    @Override
    public boolean downloadFont(ShareTemplateMo.CommentShareTemplate toDownloadTemplate, String
            path, String fontName) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11914")) {
            return ((Boolean) ipChange.ipc$dispatch("11914", new Object[]{this,
                    toDownloadTemplate, path, fontName})).booleanValue();
        }
        if (!TitleBarUtils.isActivityAlive(this)) {return false;}
        if (toDownloadTemplate == null) {
            return false;
        }
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (TextUtils.isEmpty(fontName)) {
            return false;
        }
        if (TextUtils.isEmpty(toDownloadTemplate.fontUrl)) {
            return false;
        }
        if (toDownloadTemplate.getFontSizeLong() <= 0) {
            return false;
        }
        if (NetworkUtils.isMobileNetwork()) {
            downloadFontCheckNetwork(toDownloadTemplate, path, fontName);
            return false;
        }
        downloadFontChecked(toDownloadTemplate, path, fontName);
        return true;

    }

    /**
     * Tracks each template shown in the list, with a 1-based index.
     */
    @Override
    public void onBindItem(ShareTemplateMo.CommentShareTemplate item, int position) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11974")) {
            ipChange.ipc$dispatch("11974", new Object[]{this, item, Integer.valueOf(position)});
            return;
        }
        if (item == null) {return;}
        onUTButtonClick("CommentTemplateListShow", "name", item.miniName, "url", item
                .templateKrakenUrl, "index", String.valueOf(position + 1));
    }

    private Handler mainHandler;

    /**
     * Asks before downloading over mobile data and shows the size in MB: 3,000,000 bytes / 1024 /
     * 1024 ≈ 2.86, printed as 2.9. Confirm starts the download, cancel dismisses; both choices are
     * tracked.
     */
    private void downloadFontCheckNetwork(@NonNull final
                                          ShareTemplateMo.CommentShareTemplate toDownloadTemplate, @NonNull final String path, @NonNull final String fontName) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11915")) {
            ipChange.ipc$dispatch("11915", new Object[]{this, toDownloadTemplate, path,
                    fontName});
            return;
        }
        long fontSize = toDownloadTemplate.getFontSizeLong();
        String fontSizeString = sizeFormat.format(fontSize / 1024f / 1024f);
        alert("", getResources().getString(com.taobao.movie.android.home.R
                .string.template_download_mobile_tips, fontSizeString), getString(com.taobao
                .movie.android.home.R.string.tpp_confirm), new DialogInterface
                .OnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "12329")) {
                    ipChange.ipc$dispatch("12329", new Object[]{this, dialog, Integer.valueOf
                            (which)});
                    return;
                }
                downloadFontChecked(toDownloadTemplate, path, fontName);
                onUTButtonClick("CommentTemplateFontDownloadDialogButtonClick", "type", "1");
            }
        }, getString(com.taobao.movie.android.home.R.string.tpp_cancel), new DialogInterface
                .OnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "12197")) {
                    ipChange.ipc$dispatch("12197", new Object[]{this, dialog, Integer.valueOf
                            (which)});
                    return;
                }
                dialog.dismiss();
                onUTButtonClick("CommentTemplateFontDownloadDialogButtonClick", "type", "0");
            }
        });
        onUTButtonClick("CommentTemplateFontDownloadDialog");
    }

    /**
     * Downloads one font file into path under fontName and marks the template as pending, so its
     * finish event can select it. With no network the download is cancelled after one second.
     */
    private void downloadFontChecked(@NonNull final
                                     ShareTemplateMo.CommentShareTemplate toDownloadTemplate, @NonNull final String path, @NonNull final String fontName) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11916")) {
            ipChange.ipc$dispatch("11916", new Object[]{this, toDownloadTemplate, path,
                    fontName});
            return;
        }
        pendingCheckedTemplate = toDownloadTemplate;
        String fontUrl = toDownloadTemplate.fontUrl;
        long fontSize = toDownloadTemplate.getFontSizeLong();
        DownloadRequest request = new DownloadRequest();

        DownloadItem bizitem = new DownloadItem();
        bizitem.name = fontName;
        bizitem.size = fontSize;
        bizitem.url = fontUrl;

        request.downloadList = new ArrayList<>(1);
        request.downloadList.add(bizitem);

        DownloadParam bizConfig = new DownloadParam();
        bizConfig.fileStorePath = path;
        bizConfig.network = 2;
        bizConfig.foreground = false;

        request.downloadParam = bizConfig;
        // The returned id is kept for the cancel below.
        final int id = FileDownloader.getInstance().download(request, new FontDownloadListener(toDownloadTemplate));
        if (NetworkUtils.isNetworkAvailable()) {return;}
        mainHandler.postDelayed(new Runnable() {
            private static transient IpChange $ipChange;

            @Override
            public void run() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "11781")) {
                    ipChange.ipc$dispatch("11781", new Object[]{this});
                    return;
                }
                FileDownloader.getInstance().cancel(id);
            }
        }, 1000);

    }

    /**
     * Handles font download events: redraws the template's picker item and, when it is the
     * template the user was waiting on and its font no longer needs downloading, selects it.
     */
    public void onEventMainThread(FontDownloadEvent event) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11980")) {
            ipChange.ipc$dispatch("11980", new Object[]{this, event});
            return;
        }
        ShareTemplateMo.CommentShareTemplate template = event.template;
        if (template == null) {return;}
        if (templateAdapter != null) {
            templateAdapter.notifyTemplateChanged(template);
        }
        if (template == pendingCheckedTemplate) {//下载完成接触pending状态
            if (!FilmReviewTemplateItem.needDownloadFont(template)) {
                checkTemplate(template);
            }
        }
    }

    /**
     * Reacts only to __weex__ready4Share: a share page opened with the sync flag opens the share
     * page once and clears the flag.
     */
    public void onEventMainThread(WeexEvent event) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11981")) {
            ipChange.ipc$dispatch("11981", new Object[]{this, event});
            return;
        }
        if (event == null || !"__weex__ready4Share".equals(event.action)) {return;}
        AppLogger.debug("MemberTemplateActivity", "__weex__ready4Share event is trigger");
        // 分享时弹出分享页面
        if (titleBarType == TYPE_SHARE) {
            if (startWeixinShare) {
                gotoShareActivity(true);
                startWeixinShare = false;
            }
        }

    }

    public void notifyDataSetChanged() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11966")) {
            ipChange.ipc$dispatch("11966", new Object[]{this});
            return;
        }
        if (templateAdapter != null) {
            templateAdapter.notifyDataSetChanged();
            AppLogger.info("template", "notify");
        }
    }

    /**
     * StateLayout callback: renders the current template again as fresh data.
     */
    @Override
    public void onEventListener(String tag, View text) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11979")) {
            ipChange.ipc$dispatch("11979", new Object[]{this, tag, text});
            return;
        }
        if (currentShareMemberInfo != null && currentShareMemberInfo.commentShareTemplate !=
                null) {
            renderURL(currentShareMemberInfo.commentShareTemplate, false);
        }
    }

    /**
     * Handles replies to publishing and updating: a progress dialog, success that switches the
     * page to share mode, and error messages.
     */
    public class CommentMtopResultListener implements MtopResultListener<ShowComment> {
        private static transient IpChange $ipChange;

        @Override
        public void onPreExecute() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "12293")) {
                ipChange.ipc$dispatch("12293", new Object[]{this});
                return;
            }
            showProgressDialog("");
        }

        @Override
        public void onSuccess(ShowComment o) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "12294")) {
                ipChange.ipc$dispatch("12294", new Object[]{this, o});
                return;
            }
            // Replies arriving after the page died do nothing.
            if (!TitleBarUtils.isActivityAlive(MemberTemplateKrakenActivity.this)) {return;}
            dismissProgressDialog();

            ToastHelper.showToast("影评发布成功", true);

            // RESULT_OK is set before the null check, so the opener sees success even if no
            // comment came back.
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            if (null == o) {
                return;
            }

            // The returned comment is merged into commentMo, or becomes it, so later renders and
            // the related load use the server's id.
            if (null == commentMo) {
                commentMo = o;
            } else {
                commentMo.update(o);
            }
            // 通知我的页面和我的分享个人页面的模块需要做更新。
            notifyShowCommentChanged();
            // Switches to share mode; lastType −1 forces initTitleBar to rebuild the bar.
            titleBarType = TYPE_SHARE;
            type = TYPE_SHARE;
            lastType = -1;
            if (currentShareMemberInfo != null) {
                TitleBarUtils.isFragmentAlive(memberTemplateFragment);

            }
            updateShareButtonStatus(true);
            initTitleBar(mTitleBar);

            //发布之后重新拉数据
            loadTemplate(true);

            //重新请求相关影评的数据。显示发布之后评论
            initRelateCommentModule(commentMo.id);

        }

        /**
         * errorCode 2 maps to the network message, content-illegal errors show an alert with the
         * server text, and anything else is mapped from the server code.
         */
        @Override
        public void onFail(int errorCode, int code, String msg) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "12292")) {
                ipChange.ipc$dispatch("12292", new Object[]{this, Integer.valueOf(errorCode),
                        Integer.valueOf(code), msg});
                return;
            }
            if (!TitleBarUtils.isActivityAlive(MemberTemplateKrakenActivity.this)) {return;}
            dismissProgressDialog();
            if (errorCode == 2) {
                doShowErrorAction(errorCode, msg);
            } else if (errorCode == BaseCommentPresenter2.ERROR_CONTENT_ILLEGAL) {
                alert("请修改相关内容", msg, "我知道了", null);
            } else {
                doShowErrorAction(code, msg);
            }

        }

        @Override
        public void hitCache(boolean hitCache, ShowComment returnValue) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "12291")) {
                ipChange.ipc$dispatch("12291", new Object[]{this, Boolean.valueOf(hitCache),
                        returnValue});
                return;
            }
        }

    }

    /**
     * Receives template lists: hitCache binds cached data and onSuccess fresh data when non-empty.
     * Empty results and failures go to doPlanB, which leaves for the simple preview page when no
     * list was ever loaded, or else the error layout shows.
     */
    public class ShareTemplateMoListener extends MtopResultSimpleListener<ShareTemplateMo> {
        private static transient IpChange $ipChange;

        @Override
        public void onSuccess(@Nullable ShareTemplateMo result) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "12266")) {
                ipChange.ipc$dispatch("12266", new Object[]{this, result});
                return;
            }
            if (!TitleBarUtils.isActivityAlive(MemberTemplateKrakenActivity.this)) {return;}
            dismissProgressDialog();
            if (overallStateLayout != null) {
                overallStateLayout.showState("CoreState");
            }
            // An empty fresh result does not overwrite an earlier list in shareTemplateMo.
            if (result != null && !CollectionUtils.isEmpty(result.commentShareTemplates)) {
                shareTemplateMo = result;
                bindView(false);
                templateLoadErrorLayout.setVisibility(View.GONE);
            } else if (!doPlanB()) {
                // doPlanB already left the page if there was no list; otherwise the error layout
                // with its refresh button shows over the old list.
                templateLoadErrorLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void hitCache(boolean hitCache, @Nullable ShareTemplateMo result) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "12264")) {
                ipChange.ipc$dispatch("12264", new Object[]{this, Boolean.valueOf(hitCache), result});
                return;
            }
            if (!TitleBarUtils.isActivityAlive(MemberTemplateKrakenActivity.this)) {return;}
            dismissProgressDialog();
            // An empty cache keeps the loading state until the network reply.
            if (!isShareTemplateMoEmpty(result)) {
                shareTemplateMo = result;
                bindView(true);
                if (overallStateLayout != null) {
                    overallStateLayout.showState("CoreState");
                }
            } else if (overallStateLayout != null) {
                overallStateLayout.showState("LoadingState");
            }
        }

        @Override
        public void onFail(int errorCode, int code, String msg) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "12265")) {
                ipChange.ipc$dispatch("12265", new Object[]{this, Integer.valueOf(errorCode),
                        Integer.valueOf(code), msg});
                return;
            }
            if (!TitleBarUtils.isActivityAlive(MemberTemplateKrakenActivity.this)) {return;}
            if (overallStateLayout != null) {
                overallStateLayout.showState("CoreState");
            }
            dismissProgressDialog();
            if (!doPlanB()) {
                templateLoadErrorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    // 判断loadMore的逻辑。
    private void checkLoadMore(int dy) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11906")) {
            ipChange.ipc$dispatch("11906", new Object[]{this, Integer.valueOf(dy)});
            return;
        }

        // Needs at least three laid-out children; it asks for the next page when the last visible
        // position is within three of the end while scrolling down, for example 23 items with
        // position 20 visible.
        int childCount = similarCommentList.getChildCount();
        if (childCount < 3) {return;}
        int lastPosition = similarCommentList.getChildPosition(similarCommentList
                .getChildAt(childCount - 1));
        int totalItemCount = similarCommentList
                .getAdapter().getItemCount();
        if (lastPosition >= totalItemCount - 3 && canLoadMore && dy > 0) {
            relatedCommentPresenter.loadMore();
        }
    }

    public void setCanLoadMore(boolean canLoadMore) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "12004")) {
            ipChange.ipc$dispatch("12004", new Object[]{this, Boolean.valueOf(canLoadMore)});
            return;
        }
        this.canLoadMore = canLoadMore;
    }

    /**
     * 初始化相关影评模块
     *
     * @param commentId 影评id
     */
    private void initRelateCommentModule(String commentId) {
        // Creates a RelatedCommentPresenter for the comment, show and remark and loads the first
        // page; an empty id does nothing. Each call makes a new presenter, as after publishing.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11937")) {
            ipChange.ipc$dispatch("11937", new Object[]{this, commentId});
            return;
        }
        if (TextUtils.isEmpty(commentId)) {return;}
        this.commentId = commentId;
        relatedCommentPresenter = new RelatedCommentPresenter
                (commentId, showId + "", commentMo.remark);
        relatedCommentPresenter.attachView(this);
        relatedCommentPresenter.loadData();

    }

    /**
     * Events from related-comment items: 2 opens the detail with the keyboard, 5 without it, 1
     * toggles favor and broadcasts it with action 2, 12 and 8 are only tracked. The detail gets
     * this page's comment id as the related id.
     */
    RecyclerExtDataItem.OnItemEventListener<Object> onCommentItemEventListener = new
            RecyclerExtDataItem.OnItemEventListener<Object>() {
        private static transient IpChange $ipChange;

        @Override
        public boolean onEvent(int type, Object item, Object data) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "12080")) {
                return ((Boolean) ipChange.ipc$dispatch("12080", new Object[]{this, Integer
                        .valueOf(type), item, data})).booleanValue();
            }
            if (type == 2) {
                onUTButtonClick("RelationCommentReplyClick", "commentId", ((ShowComment) item)
                        .id);
                gotCommentDetail(((ShowComment) item).id, ((ShowComment) item).showId,
                        TextUtils.isEmpty(commentId) ? commentMo.id : commentId, true);
                return true;
            } else if (type == 1) {
                ShowComment item1 = (ShowComment) item;
                notifyShowCommentChanged(item1, 2);
                onUTButtonClick("RelationCommentFavorClick", "commentId", item1.id, "isFavor",
                        (item1.isFavor ? "0" : "1"));
                // The return value comes from the presenter, unlike the other branches.
                return relatedCommentPresenter.addFavor(item1.id, item1.isFavor, item1.favorCount);
            } else if (type == 5) {
                onUTButtonClick("RelationCommentItemClick", "commentId", ((ShowComment) item).id);
                gotCommentDetail(((ShowComment) item).id, ((ShowComment) item).showId,
                        TextUtils.isEmpty(commentId) ? commentMo.id : commentId, false);
                return true;
            } else if (type == 12) {
                onUTButtonClick("UserAvatarClick");
            } else if (type == 8) {
                onUTButtonClick("MasterQuestionMarkClicked");
                return true;
            }
            return false;
        }
    };

    /**
     * Adds a page of related comments. The first non-empty page adds the title, the comments, SHOW
     * mode, a loading item when more exist and the count item, then returns. Later pages append
     * comments; a page with fewer than 20 comments, or none, removes the loading item and stops
     * paging.
     */
    @Override
    public void showContentView(boolean haveMore, Object data) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "12010")) {
            ipChange.ipc$dispatch("12010", new Object[]{this, Boolean.valueOf(haveMore), data});
            return;
        }
        if (data instanceof RelateCommentMo) {
            // The loading item is removed first and re-added at the end when more pages exist, so
            // it stays last.
            similarCommentAdapter.removeItem(loadingItem, true);
            RelateCommentMo relateCommentMo = (RelateCommentMo) data;
            // 有相关影评
            if (CollectionUtils.isEmpty(relateCommentMo.relatedList)) {
                // 没有相关影评
            } else {
                // Comments already listed mean this is a later page.
                if (similarCommentAdapter.getCountOfType(FilmCommentItem.class) > 0) {
                    // 加载更多
                    for (int i = 0; i < relateCommentMo.relatedList.size(); i++) {
                        ShowComment item = relateCommentMo.relatedList.get(i);
                        similarCommentAdapter.addItem(new FilmCommentItem(item, onCommentItemEventListener), true);
                    }

                } else {
                    // 第一次展示
                    if (relateCommentMo.commentTitle != null) {
                        commentTitle = relateCommentMo.commentTitle;
                        similarCommentAdapter.addItem(new SimilarCommentTitleItem
                                (relateCommentMo.commentTitle, null), true);
                    }

                    // 设置相关影评数据
                    similarCommentAdapter.addItem(new FilmCommentItem(relateCommentMo.relatedList.get(0),
                            onCommentItemEventListener), true);
                    for (int i = 1; i < relateCommentMo.relatedList.size(); i++) {
                        ShowComment item = relateCommentMo.relatedList.get(i);
                        similarCommentAdapter.addItem(new FilmCommentItem(item, onCommentItemEventListener), true);
                    }
                    setRelateCommentViews(true);
                    if (relatedCommentPresenter.hasMore()) {
                        similarCommentAdapter.addItem(loadingItem, true);
                        loadingItem.startLoading();
                    }
                    addCommentCountItem(relateCommentMo);
                    return;
                }
            }
            // loading 更多
            if (relatedCommentPresenter.hasMore()) {
                similarCommentAdapter.addItem(loadingItem, true);
                loadingItem.startLoading();
            }

            addCommentCountItem(relateCommentMo);

            // A later page of 12 comments ends paging; a page of 20 keeps it on.
            if (CollectionUtils.isEmpty(relateCommentMo
                    .relatedList) || relateCommentMo.relatedList.size() < 20) {
                similarCommentAdapter.removeItem(loadingItem, true);
                setCanLoadMore(false);
            }
        }
    }

    /**
     * Adds a footer with the total and stops paging once at least recommendCount comments are
     * listed and the total is larger. With recommendCount 5, totalCount 30 and 5 listed, the
     * footer shows 30 and opens FilmTabCommentActivity.
     */
    private void addCommentCountItem(RelateCommentMo relateCommentMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11901")) {
            ipChange.ipc$dispatch("11901", new Object[]{this, relateCommentMo});
            return;
        }
        if (similarCommentAdapter.getCountOfType(FilmCommentItem.class) >= relateCommentMo.recommendCount &&
                similarCommentAdapter
                        .getCountOfType(FilmCommentItem.class) > 0
                && relateCommentMo.totalCount > relateCommentMo.recommendCount) {
            similarCommentAdapter.addItem(new SimilarCommentCountItem(Long.valueOf(relateCommentMo.totalCount), new RecyclerExtDataItem
                    .OnItemEventListener() {
                private static transient IpChange $ipChange;

                @Override
                public boolean onEvent(int type, Object item, Object data) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "11828")) {
                        return ((Boolean) ipChange.ipc$dispatch("11828", new Object[]{this,
                                Integer.valueOf(type), item, data})).booleanValue();
                    }

                    Intent intent = new Intent(getActivity(), FilmTabCommentActivity.class);
                    if (commentMo.show != null) {
                        intent.putExtra("KEY_SHOW_MO", commentMo.show);
                    } else {
                        intent.putExtra("showid", commentMo.showId);
                    }
                    getActivity().startActivity(intent);
                    return false;
                }
            }), true);
            similarCommentAdapter.removeItem(loadingItem, true);
            setCanLoadMore(false);
        }
    }

    /**
     * Any error from the related-comment presenter stops paging; the loading item's retry turns it
     * back on.
     */
    @Override
    public void showError(boolean showErrorState, int errorCode, int code, String msg) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "12035")) {
            ipChange.ipc$dispatch("12035", new Object[]{this, Boolean.valueOf(showErrorState),
                    Integer.valueOf(errorCode), Integer.valueOf(code), msg});
            return;
        }
        setCanLoadMore(false);
    }

    private boolean isNewData;

    /**
     * Result of the share-mode check in onCreate: the dialog closes, the fresh comment is merged,
     * and the template load starts. A null comment leaves the page without templates.
     */
    @Override
    public void showCheckCommentData(ShowComment showComment) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "12008")) {
            ipChange.ipc$dispatch("12008", new Object[]{this, showComment});
            return;
        }
        dismissProgressDialog();
        if (showComment != null) {
            if (commentMo != null) {
                commentMo.update(showComment);
            }
            loadTemplate(false);
        }
    }

    /**
     * A failed check closes the page unless it is already closing.
     */
    @Override
    public void showCheckCommentError() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "12009")) {
            ipChange.ipc$dispatch("12009", new Object[]{this});
            return;
        }
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * Lets the panel item read the current comment, which can change after publishing.
     */
    @Override
    public ShowComment getCommentData() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11921")) {
            return (ShowComment) ipChange.ipc$dispatch("11921", new Object[]{this});
        }
        return commentMo;
    }

    /**
     * Forwarded to the template fragment while it is attached; the three callbacks below follow
     * the same rule.
     */
    @Override
    protected void onPostResume() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11984")) {
            ipChange.ipc$dispatch("11984", new Object[]{this});
            return;
        }
        super.onPostResume();
        if (memberTemplateFragment != null && !memberTemplateFragment.isDetached()) {
            memberTemplateFragment.onPostResume();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11983")) {
            ipChange.ipc$dispatch("11983", new Object[]{this, intent});
            return;
        }
        super.onNewIntent(intent);
        if (memberTemplateFragment != null && !memberTemplateFragment.isDetached()) {
            memberTemplateFragment.onNewIntent(intent);
        }
    }

    @Override
    public void onUserLeaveHint() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11988")) {
            ipChange.ipc$dispatch("11988", new Object[]{this});
            return;
        }
        super.onUserLeaveHint();
        if (memberTemplateFragment != null && !memberTemplateFragment.isDetached()) {
            memberTemplateFragment.onUserLeaveHint();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11986")) {
            ipChange.ipc$dispatch("11986", new Object[]{this, Integer.valueOf(requestCode),
                    permissions, grantResults});
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (memberTemplateFragment != null && !memberTemplateFragment.isDetached()) {
            memberTemplateFragment.onRequestPermissionsResult(requestCode, permissions,
                    grantResults);
        }
    }

    /**
     * Registers Flutter plugins on the engine this activity configures.
     */
    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11911")) {
            ipChange.ipc$dispatch("11911", new Object[]{this, flutterEngine});
            return;
        }

        registerPlugins(flutterEngine);
    }

    /**
     * Looks up GeneratedPluginRegistrant.registerWith by reflection; any failure is caught and the
     * engine runs without those plugins.
     */
    private void registerPlugins(FlutterEngine flutterEngine) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11995")) {
            ipChange.ipc$dispatch("11995", new Object[]{this, flutterEngine});
            return;
        }
        try {
            Class<?> generatedPluginRegistrantClass =
                    Class.forName("io.flutter.plugins.GeneratedPluginRegistrant");
            Method registrationMethod =
                    generatedPluginRegistrantClass.getDeclaredMethod("registerWith",
                            FlutterEngine.class);
            registrationMethod.invoke(null, flutterEngine);
        } catch (Exception e) {
            String errorMessage =
                    "Tried to automatically register plugins with FlutterEngine ("
                            + flutterEngine
                            + ") but could not find and invoke the GeneratedPluginRegistrant.";
        }
    }

    @Override
    public void cleanUpFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11908")) {
            ipChange.ipc$dispatch("11908", new Object[]{this, flutterEngine});
            return;
        }
    }

    /**
     * Leaves for FilmCommentPreviewActivity when no template list has been loaded and returns
     * true; with a list it returns false and the caller shows the error layout.
     */
    protected boolean doPlanB() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11912")) {
            return ((Boolean) ipChange.ipc$dispatch("11912", new Object[]{this})).booleanValue();
        }

        if (isShareTemplateMoEmpty(shareTemplateMo)) {
            goToFilmCommentPreviewActivity();
            return true;
        }
        return false;
    }

    /**
     * True for null or for a ShareTemplateMo without templates.
     */
    public boolean isShareTemplateMoEmpty(ShareTemplateMo shareTemplateMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11960")) {
            return ((Boolean) ipChange.ipc$dispatch("11960", new Object[]{this,
                    shareTemplateMo})).booleanValue();
        }
        return !(shareTemplateMo != null && !CollectionUtils.isEmpty(shareTemplateMo
                .commentShareTemplates));

    }

    /**
     * Hands the same comment, mode and sync flag to the simple preview page, finishes this one and
     * turns off the transition animation.
     */
    public void goToFilmCommentPreviewActivity() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11928")) {
            ipChange.ipc$dispatch("11928", new Object[]{this});
            return;
        }

        Intent intent = new Intent(this, FilmCommentPreviewActivity.class);
        intent.putExtra("showid", commentMo.showId);
        intent.putExtra("isSyncToWeixin", startWeixinShare);
        intent.putExtra("CommentMo", commentMo);
        intent.putExtra("type", titleBarType);
        intent.putExtra("showChangeTemplate", true);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Turns error codes into toast text: 2 uses the network string, 65536 keeps the server
     * message, listed codes get fixed text, anything else a generic message.
     */
    public void doShowErrorAction(int errorCode, String msg) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11913")) {
            ipChange.ipc$dispatch("11913", new Object[]{this, Integer.valueOf(errorCode), msg});
            return;
        }
        String errorMessage = msg;
        if (errorCode == 2) {
            errorMessage = getString(com.taobao.movie.android.home.R.string
                    .movie_network_error);
        } else if (errorCode != 65536) {
            switch (errorCode) {
                case 60101:
                    errorMessage = "亲，至少评个分吧";
                    break;
                case 60102:
                    errorMessage = "影评上限500字，精简一下再发布吧？";
                    break;
                case 60103:
                case 60104:
                    errorMessage = "该影评已被删除";
                    break;
                case 60105:
                    errorMessage = "亲爱的，你已经评过这部电影了";
                    break;
                case 61001:
                    errorMessage = "根据相关法律规定，部分词语敏感，请修改后再发布";
                    break;
                case 61002:
                    errorMessage = "哈喽，你当前登录的是小二账号哦，换个马甲再来吧";
                    break;
                case 61003:
                    errorMessage = "暂不支持链接格式，请修改后再发布";
                    break;
                case 61004:
                    errorMessage = "每天可发布100条互动消息（短评+回复），今日配额已用完，明天再来吧";
                    break;
                default:
                    errorMessage = "小二很忙，系统很累，稍后再试吧";
                    break;
            }
        }
        ToastHelper.showToast(errorMessage, true);
    }

    /**
     * 发出影评更改的通知
     */
    public void notifyShowCommentChanged() {
        // Broadcasts the current comment so receivers of this action, this page's own included,
        // refresh it; a null comment sends nothing.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11967")) {
            ipChange.ipc$dispatch("11967", new Object[]{this});
            return;
        }
        if (commentMo == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("KEY_ACTION_UPDATE_MYCOMMENT");
        intent.putExtra("KEY_COMMENT_MO", commentMo);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Profile nickname first, then the login nickname when the profile has none.
     */
    public String getNickName() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11924")) {
            return (String) ipChange.ipc$dispatch("11924", new Object[]{this});
        }
        String nickName = null;
        UserProfile mUserProfile = UserProfileWrapper.getInstance().getUserProfile();
        if (mUserProfile != null && !TextUtils.isEmpty(mUserProfile.userNick)) {
            nickName = mUserProfile.userNick;
        }
        if (TextUtils.isEmpty(nickName)) {
            nickName = new LoginExtServiceImpl().getLoginInfo().nickName;
        }
        return nickName;
    }

    /**
     * Opens the detail of one comment with this page's comment as the related id; uselKeyBoard
     * asks for the keyboard on open.
     */
    private void gotCommentDetail(String commentId, String showId, String relatecommentId,
                                  boolean uselKeyBoard) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11929")) {
            ipChange.ipc$dispatch("11929", new Object[]{this, commentId, showId, relatecommentId, Boolean.valueOf
                    (uselKeyBoard)});
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, FilmShowSingleCommentActivity.class);
        intent.putExtra("KEY_COMMENT_FORCE_SHOW_KEYBOARD", uselKeyBoard);
        intent.putExtra("commentid", commentId);
        intent.putExtra("relatecommentid", relatecommentId);
        intent.putExtra("showid", showId);
        startActivity(intent);
    }

    /**
     * 发出影评更改的通知
     *
     * @param comment
     */
    public void notifyShowCommentChanged(ShowComment comment, int actionStatus) {
        // Like the no-argument form but for any comment, with an action status in
        // KEY_COMMENT_MO_ACTION.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11968")) {
            ipChange.ipc$dispatch("11968", new Object[]{this, comment, Integer.valueOf(actionStatus)});
            return;
        }
        Intent intent = new Intent();
        intent.setAction("KEY_ACTION_UPDATE_MYCOMMENT");
        intent.putExtra("KEY_COMMENT_MO", comment);
        intent.putExtra("KEY_COMMENT_MO_ACTION", actionStatus);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /***
     * 用于接收我的发表项的变更事件，如：回复数、点赞等
     */
    public class UpdateMycommentBroadCastReceiver extends BroadcastReceiver {

        private static transient IpChange $ipChange;

        protected UpdateMycommentBroadCastReceiver() {
        }

        /**
         * Finds the first listed comment with the broadcast comment's id and copies its reply
         * count and favor state; other items are untouched.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "11852")) {
                ipChange.ipc$dispatch("11852", new Object[]{this, context, intent});
                return;
            }
            if ("KEY_ACTION_UPDATE_MYCOMMENT".equals(intent.getAction())) {
                ShowComment commentResult = (ShowComment) intent.getSerializableExtra
                        ("KEY_COMMENT_MO");
                if (commentResult == null) {
                    return;
                }
                for (int index = 0; index < similarCommentAdapter.getItemCount(); index++) {
                    if (similarCommentAdapter.getItemAt(index) instanceof FilmCommentItem) {
                        FilmCommentItem commentItem1 = (FilmCommentItem) similarCommentAdapter.getItemAt
                                (index);
                        if (TextUtils.equals(((ShowComment) commentItem1.getData()).id, commentResult.id)) {
                            commentItem1.setReplyCount(commentResult.replyCount);
                            commentItem1.setFavor(commentResult.favorCount, commentResult
                                    .isFavor);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * In share mode the opener gets RESULT_OK. An open sheet is closed instead of leaving;
     * otherwise the fragment sees the back press and the page closes, subject to the picker check
     * in finish.
     */
    @Override
    public void onBackPressed() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11973")) {
            ipChange.ipc$dispatch("11973", new Object[]{this});
            return;
        }
        if (titleBarType == TYPE_SHARE) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
        }
        if (closeBottomSheet()) {return;}
        if (memberTemplateFragment != null && !memberTemplateFragment.isDetached()) {
            memberTemplateFragment.onBackPressed();
        }
        super.onBackPressed();
    }

    /**
     * Page properties with fixed type and isMyComment values and share set to titleBarType, 0 for
     * preview and 1 for share.
     */
    @Override
    public Properties getProperties() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11925")) {
            return (Properties) ipChange.ipc$dispatch("11925", new Object[]{this});
        }
        Properties properties = new Properties();
        properties.put("type", 1);
        properties.put("isMyComment", 1);
        properties.put("share", titleBarType);
        return properties;
    }

    /**
     * Observes the corner-view data for the page's life and then starts the request with init;
     * each emission re-checks visibility and, for non-null data, refreshes the view.
     */
    private void initMemberCommentViewModel() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11935")) {
            ipChange.ipc$dispatch("11935", new Object[]{this});
            return;
        }
        //初始化ViewModel。并且完成数据的请求接口
        this.memCommentCornViewModel = ViewModelExt.obtainViewModel(this,
                MemberCommentTemplateViewModel.class);
        memCommentCornViewModel.getMemCorn().observe(this, memberCommenCornMo -> {
            IpChange ipChange1 = $ipChange;
            if (AndroidInstantRuntime.support(ipChange1, "11961")) {
                ipChange1.ipc$dispatch("11961", new Object[]{this, memberCommenCornMo});
                return;
            }
            memCornTryShow();
            if (memberCommenCornMo != null) {
                memTempShareCorn.refreshData(memberCommenCornMo);
            }

        });
        memCommentCornViewModel.init(this);
    }

    /**
     * 帮助角标尝试显示或者隐藏
     */
    private void memCornTryShow() {
        // Shows or hides the corner view from the view model's canShow; called on new data and
        // while the title bar is transparent.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11965")) {
            ipChange.ipc$dispatch("11965", new Object[]{this});
            return;
        }
        //满足条件，去显示
        if (memCommentCornViewModel.canShow()) {
            memTempShareCorn.show();
        } else {
            memTempShareCorn.hide();
        }
    }

    /**
     * 半屏状态切换时调用
     */
    private void addPanelItem() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11904")) {
            ipChange.ipc$dispatch("11904", new Object[]{this});
            return;
        }

    }

    /**
     * Returns this activity for presenters and helpers that ask for one.
     */
    @Override
    public Activity getActivity() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11919")) {
            return (Activity) ipChange.ipc$dispatch("11919", new Object[]{this});
        }
        return this;
    }

    @Override
    public void onRefreshClick() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11985")) {
            ipChange.ipc$dispatch("11985", new Object[]{this});
        }
    }

    @Override
    public void showEmpty() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "12034")) {
            ipChange.ipc$dispatch("12034", new Object[]{this});
        }
    }

    @Override
    public void showLoadingView(boolean isScrollPull) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "12036")) {
            ipChange.ipc$dispatch("12036", new Object[]{this, Boolean.valueOf(isScrollPull)});
        }
    }

    @Override
    public void updateCommentFavorStatus(String commentId, boolean favorStatus, int
            newFavorCount) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "12039")) {
            ipChange.ipc$dispatch("12039", new Object[]{this, commentId, Boolean.valueOf
                    (favorStatus), Integer.valueOf(newFavorCount)});
        }
    }

    @Override
    public void userLoginSuccess() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "12042")) {
            ipChange.ipc$dispatch("12042", new Object[]{this});
        }
    }
}
