/*
 * Shows a member's film comment rendered through a chosen Weex share template, lets the user
 * switch templates, poster and fonts, and then publish or share the comment. Templates come from
 * ShareTemplatePresenter through ShareTemplateMoListener. onTemplatesLoaded picks the cached or
 * first template, and renderTemplate or refreshTemplateData pass a MemberWeexInfo to the
 * MemberTemplateFragment. For a published comment, CommentRelatePresenter feeds related comments
 * into a bottom-sheet list headed by a FilmCommentPanelItem, and that list pages as the user
 * scrolls. commentType (preview or published), titleMode and panelState are shared state that
 * drive the title bar, the tip position and the panel. Publishing goes through oscarService and
 * CommentMtopResultListener, which moves the screen from preview mode to published mode in place.
 */
package com.taobao.movie.android.app.member.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.InstantReloadException;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.downloader.request.DownloadItem;
import com.taobao.downloader.request.DownloadParam;
import com.taobao.downloader.request.DownloadRequest;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecycleItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.activity.PinterestActivity;
import com.taobao.movie.android.app.member.ui.adapter.FilmCommentPanelItem;
import com.taobao.movie.android.app.member.ui.adapter.FilmReviewTemplateItem;
import com.taobao.movie.android.app.member.ui.adapter.TemplateListAdapter;
import com.taobao.movie.android.app.member.ui.listener.FontDownloadStatus;
import com.taobao.movie.android.app.member.ui.listener.TemplateItemListener;
import com.taobao.movie.android.app.order.ui.event.ShowCommentEvent;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmCommentPreviewActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmShowSingleCommentActivity;
import com.taobao.movie.android.app.oscar.ui.smartvideo.widget.CommentSendAction;
import com.taobao.movie.android.app.oscar.ui.smartvideo.widget.CommentSendHelper;
import com.taobao.movie.android.app.presenter.comment.CommentPresenter;
import com.taobao.movie.android.app.presenter.filmlist.FilmCommentPresenter;
import com.taobao.movie.android.app.ui.common.NotificationPermissionHelper;
import com.taobao.movie.android.app.ui.filmcomment.CommentConstants;
import com.taobao.movie.android.app.ui.filmcomment.view.FilmCommentItem;
import com.taobao.movie.android.app.ui.filmcomment.view.SimilarCommentCountItem;
import com.taobao.movie.android.app.ui.filmcomment.view.SimilarCommentTitleItem;
import com.taobao.movie.android.app.vinterface.filmcomment.ICommentAddFavorView;
import com.taobao.movie.android.app.vinterface.filmlist.ICheckFilmCommentView;
import com.taobao.movie.android.arch.ViewModelUtil;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.common.login.LoginManager;
import com.taobao.movie.android.common.orangemodel.CommentTempletOrangeMo;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.userprofile.UserProfileManager;
import com.taobao.movie.android.common.weex.TppBaseWeexPageFragment;
import com.taobao.movie.android.common.weex.WeexPageActivity;
import com.taobao.movie.android.common.weex.WxNotifyEvent;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.commonui.utils.ActivityUtils;
import com.taobao.movie.android.commonui.utils.BackgroundManager;
import com.taobao.movie.android.commonui.widget.FullMaskView;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.member.MemberWeexInfo;
import com.taobao.movie.android.integration.member.model.ShareTemplateMo;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.CommentTitle;
import com.taobao.movie.android.integration.oscar.model.RelateCommentMo;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.oscar.uiInfo.RegionListInfo;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.android.utils.CollectionUtil;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.android.utils.NetworkUtil;
import com.taobao.movie.android.utils.ResourceUtils2;
import com.taobao.movie.android.utils.ScreenUtils;
import com.taobao.movie.android.utils.ViewBackgroundUtil;
import com.taobao.movie.shawshank.time.TimeProvider;
import com.taobao.movie.statemanager.StateLayout;
import com.taobao.movie.statemanager.manager.StateEventListener;
import com.taobao.weex.utils.FontDO;
import com.taobao.weex.utils.TypefaceUtil;
import com.renterix.mobile.common.share.ShareChannel;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Properties;

import unnamed.ActivityHelper2;
import unnamed.CommentRelatePresenter;
import unnamed.DownloadManager;
import unnamed.Logger2;
import unnamed.OscarExtServiceImpl;
import unnamed.TemplateDialog;
import unnamed.TemplateSelectedEvent;
import unnamed.ToastUtil;

/**
 * Activity for previewing and sharing one comment through Weex share templates. It is also the
 * callback target for the template list, the comment send bar, the related-comment panel, the
 * comment check presenter and the state layout. Nested listener classes outside this file reach
 * its private state through the static accessor methods declared below. Most methods first look at
 * the static $ipChange hook. When that hook is set, the method hands its signature string and
 * arguments to ipc$dispatch and skips its own body.
 */
public class MemberTemplateActivity extends WeexPageActivity implements View.OnClickListener, FilmCommentPanelItem.IGetNewCommentData, TemplateItemListener, CommentSendAction, CommentConstants, ICommentAddFavorView, ICheckFilmCommentView, StateEventListener {
    /**
     * When this holds an IpChange, the guarded methods forward their calls to it. When it is null,
     * each method runs its own body.
     */
    public static transient volatile IpChange $ipChange;
    /**
     * The template picker panel. showTemplateLayout animates it in and out, and finish() closes it
     * first while it is visible, instead of leaving the page.
     */
    private View templateLayout;

    /**
     * Error view for the template list. ShareTemplateMoListener shows it when a fetch yields
     * nothing and checkEmptyTemplates did not redirect. It is hidden again on a successful load or
     * when the refresh button is clicked.
     */
    private View templateLoadError;

    /**
     * The most recent dialog built by showTemplateDialog. Each call replaces it with a new
     * instance.
     */
    private TemplateDialog templateDialog;

    /**
     * Shared presenter obtained in initData. requestTemplates calls queryShareTemplates on it, and
     * results arrive in shareTemplateListener.
     */
    private ShareTemplatePresenter templatePresenter;

    /**
     * Numeric form of comment.showId, parsed in initData. It stays null when that string is not a
     * valid long. It is passed to the template query and turned into a string for the
     * related-comment presenter and for replies.
     */
    private Long showId;
    /**
     * The comment this page shows. It comes from the "CommentMo" extra and is updated in place by
     * showCheckCommentData and by a successful publish.
     */
    private ShowComment comment;
    /**
     * Poster source URL. It starts as comment.showUrl and is replaced by the poster picker result.
     * getPosterUrl crops it before it is used as the Weex poster or as the page background.
     */
    private String showUrl;
    /**
     * Id used for related comments and replies. loadRelateComments sets it. addArticleComment
     * falls back to comment.id while it is empty.
     */
    private String commentId;

    /**
     * Bottom-sheet list that holds the panel item, the related comments, the loading item and the
     * count item.
     */
    private RecyclerView similarCommentList;

    /**
     * Adapter of similarCommentList. commentPanelItem is added to it once and stays at the top.
     */
    private CustomRecyclerAdapter similarCommentAdapter;

    /**
     * Behaviour of the comment_share_bottom_container sheet. It reports changes to sheetCallback,
     * and collapsePanel and showSimilarPanel drive it.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Panel row at the top of the similar list. updatePanelShareState and setShareEnabled set its
     * share state to 1, 2 or 3. updatePanelChangeState sets its change state to 4 or 5 from the
     * template's canChangeBackground flag.
     */
    private FilmCommentPanelItem commentPanelItem;
    /**
     * Floating tip view. showTips fills and positions it, and adjustTipsPosition raises it when
     * the panel expands.
     */
    private FullMaskView tipsView;
    // 0: preview before publishing, 1: published comment
    private int commentType = 0;
    /**
     * initTitleBar only rebuilds the bar when titleMode differs from this value. Resetting it to
     * -1 forces the next call to rebuild the bar, which CommentMtopResultListener does after
     * publishing.
     */
    private int lastTitleMode = -1;

    // 0: preview, 1: share published comment, 2: similar comments
    private int titleMode = commentType;

    // 0: similar comments panel shown, 1: collapsed
    private int panelState = 1;
    /**
     * Formats the font size in megabytes with one decimal for the download confirmation. For
     * example, 1572864 bytes becomes 1.5.
     */
    private DecimalFormat sizeFormat = new DecimalFormat("0.0");

    /**
     * Service used to add, update and reply to comments and to query the banner after sharing. Its
     * request tag is this activity's hashCode.
     */
    private OscarExtService oscarService = new OscarExtServiceImpl();

    /**
     * Created anew by each loadRelateComments call and null before the first one. loadMoreIfNeeded
     * and showContentView use it to page and to ask whether more data exists.
     */
    private CommentRelatePresenter relatePresenter;

    /**
     * Written and read only through the static setTipWidth and getTipWidth accessors.
     */
    private int tipWidth;
    /**
     * 152 dp converted to pixels in onCreate. It is read through getTitleHeight.
     */
    private int titleHeight;
    /**
     * Comes from the "needCheckSysNotification" extra. When true, every onResume asks
     * NotificationPermissionHelper to check system notifications.
     */
    private boolean needCheckNotification;
    /**
     * The last non-empty template list received, from the network or the cache. It stays null
     * until one arrives, and isTemplateEmpty treats null as empty.
     */
    private ShareTemplateMo shareTemplateMo;
    /**
     * The template currently marked checked_Local in the list. At startup it may be restored from
     * the cache before any list has loaded.
     */
    private ShareTemplateMo.CommentShareTemplate selectedTemplate;
    /**
     * The persisted user choice. restoreCachedTemplate loads it and saveSelectedTemplate updates
     * it. onTemplatesLoaded matches it by miniName against fresh templates.
     */
    private ShareTemplateMo.CommentShareTemplate cachedTemplate;
    /**
     * The template whose font download was started last. A TemplateSelectedEvent for this same
     * instance applies it once no font download is needed. selectTemplate clears it when the user
     * picks something else.
     */
    private ShareTemplateMo.CommentShareTemplate pendingTemplate;
    private TemplateListAdapter templateAdapter;
    private RecyclerView templateList;

    /**
     * Title of the related-comment list, taken from its first page. Title mode 2 shows it.
     */
    private CommentTitle commentTitle;
    /**
     * Data most recently handed to the Weex fragment. It is null until a template renders.
     * shareTemplate, refreshTemplateData callers and onEventListener read the current template
     * from it.
     */
    private MemberWeexInfo weexInfo;
    /**
     * Removed from the similar list in collapsePanel before the sheet collapses.
     */
    public RecyclerView.OnScrollListener scrollListener = new SimilarListScrollListener(this);

    /**
     * Attached to the similar list in initViews so that scrolling can trigger paging through
     * loadMoreIfNeeded.
     */
    public RecyclerView.OnScrollListener loadMoreScrollListener = new LoadMoreScrollListener(this);
    /**
     * Paging flag. It is cleared by showError, by a related page shorter than 20 items, and when
     * addCountItem adds the total-count row. loadMoreIfNeeded stops paging while it is false.
     */
    private boolean hasMore = true;

    /**
     * Checks a published comment in onCreate. It reports back through showCheckCommentData or
     * showCheckCommentError.
     */
    private FilmCommentPresenter filmListPresenter;

    /**
     * Set once the window is attached. It is public, so outside listeners can read it.
     */
    public boolean attachedToWindow = false;

    public BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetStateCallback(this);
    /**
     * Public sheet offset. It starts at -1 and is not changed by code shown here.
     */
    public float sheetOffset = -1.0F;
    public View.OnClickListener loadingClickListener = new LoadingRetryClickListener(this);

    public RecyclerExtDataItem.OnItemEventListener panelItemListener = new PanelItemEventListener(this);

    private ShareTemplateMoListener shareTemplateListener;
    /**
     * Per-user cache key for the chosen template. The instance initializer below builds it once.
     */
    private final String templateCacheKey;
    /**
     * From the "isSyncToWeixin" extra. It triggers one automatic share when Weex signals
     * readiness, and is then cleared.
     */
    private boolean syncToWeixin;
    private UpdateMycommentBroadCastReceiver updateReceiver;
    private StateLayout stateLayout;
    /**
     * Loading row appended under related comments while more pages exist. Its click listener is
     * loadingClickListener.
     */
    private LoadingItem loadingItem;

    /**
     * Comment send bar, created hidden in initViews. This activity receives its send actions
     * through addArticleComment.
     */
    private CommentSendHelper commentSendHelper;
    /**
     * True after a template list arrives from the network rather than the cache, because
     * onTemplatesLoaded sets it to !showError. It selects the MemberWeexInfo.of overload and the
     * dialog flag in refreshTemplateData and checkTemplate.
     */
    private boolean reloadTemplate;
    private ImageView contentCover;
    private ImageView contentCoverHead;
    /**
     * Drawable last used as the page background. In card mode, shareTemplate passes it into the
     * share bitmap.
     */
    private Drawable backgroundDrawable;
    /**
     * Created in onCreate before any font download can start. startFontDownload posts its delayed
     * network check on it.
     */
    private Handler handler;

    {
        // The user id is read once, when the object is constructed. A later login change does not
        // alter the key for this instance.
        templateCacheKey = "current_share_template" + LoginManager.getInstance().userId;
    }

    /**
     * While true, showTemplateLayout ignores every call, so the picker neither opens nor closes.
     */
    public boolean templateBusy = false;

    public RecyclerExtDataItem.OnItemEventListener<Object> similarItemListener = new CommentItemEventListener(this);

    /**
     * Guard for replyComment. While it is true, no new reply request is sent.
     */
    public boolean replying = false;

    /**
     * The static methods from here down to the fragment3 field let listener classes defined
     * elsewhere reach private state. Each one reads or writes a single field, or forwards to the
     * private instance method of the same name. The setters return the value they store.
     */
    public static CommentSendHelper getCommentSendHelper(MemberTemplateActivity memberTemplateActivity) {
        return memberTemplateActivity.commentSendHelper;
    }

    public static int setTipWidth(MemberTemplateActivity memberTemplateActivity, int i) {
        memberTemplateActivity.tipWidth = i;
        return i;
    }

    public static Drawable setBackgroundDrawable(MemberTemplateActivity memberTemplateActivity, Drawable drawable) {
        memberTemplateActivity.backgroundDrawable = drawable;
        return drawable;
    }

    public static ShareTemplateMo setShareTemplateMo(MemberTemplateActivity memberTemplateActivity, ShareTemplateMo shareTemplateMo) {
        memberTemplateActivity.shareTemplateMo = shareTemplateMo;
        return shareTemplateMo;
    }

    public static StateLayout getStateLayout(MemberTemplateActivity memberTemplateActivity) {
        return memberTemplateActivity.stateLayout;
    }

    public static void refreshTemplate(MemberTemplateActivity memberTemplateActivity, ShareTemplateMo.CommentShareTemplate commentShareTemplate, String posterUrl) {
        memberTemplateActivity.refreshTemplateData(commentShareTemplate, posterUrl);
    }

    public static void startFontDownload(MemberTemplateActivity memberTemplateActivity, ShareTemplateMo.CommentShareTemplate commentShareTemplate, String fileDir, String fileName) {
        memberTemplateActivity.startFontDownload(commentShareTemplate, fileDir, fileName);
    }

    public static void updateComment(MemberTemplateActivity memberTemplateActivity, ShowComment showComment) {
        memberTemplateActivity.updateComment(showComment);
    }

    public static void loadRelateComments(MemberTemplateActivity memberTemplateActivity, String str) {
        memberTemplateActivity.loadRelateComments(str);
    }

    public static void openCommentDetail(MemberTemplateActivity memberTemplateActivity, String str, String str2, String str3, boolean z) {
        memberTemplateActivity.openCommentDetail(str, str2, str3, z);
    }

    public static void showTemplateLayout(MemberTemplateActivity memberTemplateActivity, boolean z) {
        memberTemplateActivity.showTemplateLayout(z);
    }

    public static int setTitleMode(MemberTemplateActivity memberTemplateActivity, int i) {
        memberTemplateActivity.titleMode = i;
        return i;
    }

    public static ShowComment getComment(MemberTemplateActivity memberTemplateActivity) {
        return memberTemplateActivity.comment;
    }

    public static void addComment(MemberTemplateActivity memberTemplateActivity, ShowComment showComment) {
        memberTemplateActivity.addComment(showComment);
    }

    public static void shareTemplate(MemberTemplateActivity memberTemplateActivity, boolean z) {
        memberTemplateActivity.shareTemplate(z);
    }

    public static int getTipWidth(MemberTemplateActivity memberTemplateActivity) {
        return memberTemplateActivity.tipWidth;
    }

    public static ShowComment setComment(MemberTemplateActivity memberTemplateActivity, ShowComment showComment) {
        memberTemplateActivity.comment = showComment;
        return showComment;
    }

    public static void loadMoreIfNeeded(MemberTemplateActivity memberTemplateActivity, int i) {
        memberTemplateActivity.loadMoreIfNeeded(i);
    }

    public static void onTemplatesLoaded(MemberTemplateActivity memberTemplateActivity, boolean z) {
        memberTemplateActivity.onTemplatesLoaded(z);
    }

    public static int getTitleHeight(MemberTemplateActivity memberTemplateActivity) {
        return memberTemplateActivity.titleHeight;
    }

    public static int setCommentType(MemberTemplateActivity memberTemplateActivity, int i) {
        memberTemplateActivity.commentType = i;
        return i;
    }

    public static void requestTemplates(MemberTemplateActivity memberTemplateActivity, boolean z) {
        memberTemplateActivity.requestTemplates(z);
    }

    public static int setLastTitleMode(MemberTemplateActivity memberTemplateActivity, int i) {
        memberTemplateActivity.lastTitleMode = i;
        return i;
    }

    public static MToolBar getToolBar(MemberTemplateActivity memberTemplateActivity) {
        return memberTemplateActivity.toolBar;
    }

    public static int getCommentType(MemberTemplateActivity memberTemplateActivity) {
        return memberTemplateActivity.commentType;
    }

    public static MTitleBar getTitleBar(MemberTemplateActivity memberTemplateActivity) {
        return memberTemplateActivity.mTitleBar;
    }

    public static BottomSheetBehavior getBottomSheetBehavior(MemberTemplateActivity memberTemplateActivity) {
        return memberTemplateActivity.bottomSheetBehavior;
    }

    public static int getPanelState(MemberTemplateActivity memberTemplateActivity) {
        return memberTemplateActivity.panelState;
    }

    public static RecyclerView getSimilarCommentList(MemberTemplateActivity memberTemplateActivity) {
        return memberTemplateActivity.similarCommentList;
    }

    /**
     * Does nothing with its argument.
     */
    public static void noOp(MemberTemplateActivity memberTemplateActivity) {
    }

    public static void postSimilarListRefresh(MemberTemplateActivity memberTemplateActivity) {
        memberTemplateActivity.postSimilarListRefresh();
    }

    public static ImageView getContentCoverHead(MemberTemplateActivity memberTemplateActivity) {
        return memberTemplateActivity.contentCoverHead;
    }

    public static ImageView getContentCover(MemberTemplateActivity memberTemplateActivity) {
        return memberTemplateActivity.contentCover;
    }

    public static LoadingItem getLoadingItem(MemberTemplateActivity memberTemplateActivity) {
        return memberTemplateActivity.loadingItem;
    }

    public static CustomRecyclerAdapter getSimilarCommentAdapter(MemberTemplateActivity memberTemplateActivity) {
        return memberTemplateActivity.similarCommentAdapter;
    }

    public static CommentRelatePresenter getRelatePresenter(MemberTemplateActivity memberTemplateActivity) {
        return memberTemplateActivity.relatePresenter;
    }

    public static void pickPoster(MemberTemplateActivity memberTemplateActivity) {
        memberTemplateActivity.pickPoster();
    }

    public static ShareTemplateMo getShareTemplateMo(MemberTemplateActivity memberTemplateActivity) {
        return memberTemplateActivity.shareTemplateMo;
    }

    public static Drawable getBackgroundDrawable(MemberTemplateActivity memberTemplateActivity) {
        return memberTemplateActivity.backgroundDrawable;
    }

    public static View getTemplateLayout(MemberTemplateActivity memberTemplateActivity) {
        return memberTemplateActivity.templateLayout;
    }

    public static View getTemplateLoadError(MemberTemplateActivity memberTemplateActivity) {
        return memberTemplateActivity.templateLoadError;
    }

    public static String getCommentId(MemberTemplateActivity memberTemplateActivity) {
        return memberTemplateActivity.commentId;
    }

    public static MemberWeexInfo getWeexInfo(MemberTemplateActivity memberTemplateActivity) {
        return memberTemplateActivity.weexInfo;
    }

    public static MemberTemplateFragment getTemplateFragment(MemberTemplateActivity memberTemplateActivity) {
        return memberTemplateActivity.fragment3;
    }

    /**
     * Returns the same mTitleBar as getTitleBar. CommentMtopResultListener passes it to
     * initTitleBar.
     */
    public static MTitleBar getCurrentTitleBar(MemberTemplateActivity memberTemplateActivity) {
        return memberTemplateActivity.mTitleBar;
    }

    /**
     * The Weex fragment built by createWeexFragment. Rendering, data refresh, bottom margin, font
     * registration and share bitmaps all go through it, so it must exist before any template
     * renders.
     */
    private MemberTemplateFragment fragment3;

    /**
     * Sets up the page and then starts the load path that matches commentType. A missing
     * "CommentMo" extra ends the page at once. Views must exist before initData and
     * showSimilarPanel run, because those use the sheet, the adapter and the panel item. initData
     * must run before showSimilarPanel and updatePanelShareState, because it sets commentType. A
     * preview loads templates directly. A published comment is first checked through
     * filmListPresenter, whose callbacks request the templates or finish the page.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            super.onCreate(savedInstanceState);
            this.filmListPresenter = new FilmCommentPresenter();
            this.filmListPresenter.setViewModel(ViewModelUtil.getBaseViewModel(this));
            this.filmListPresenter.attachView(this);
            // Without the comment extra there is nothing to render, so the page logs the event,
            // shows the error text and closes.
            if (!this.getIntent().hasExtra("CommentMo")) {
                ToastUtil.show("数据有误");
                onUTButtonClick("CommentPreviewData_Null");
                this.finish();
                return;
            }
            // Created before any other step, because startFontDownload needs it for its one-second
            // network check.
            this.handler = new Handler();
            this.initViews();
            this.initData();
            this.showSimilarPanel(false);
            this.updatePanelShareState();
            this.initTitleBar(this.mTitleBar);
            this.titleHeight = (int) ScreenUtils.dpToPx(152.0F);
            // The toolbar starts fully transparent.
            ActivityUtils.setToolBarAlpha(this, this.toolBar, 0.0F);
            EventBus.a().a(this);
            // Listens for "KEY_ACTION_UPDATE_MYCOMMENT" broadcasts so that reply and favor counts
            // in the related list stay current. onDestroy unregisters it.
            this.updateReceiver = new UpdateMycommentBroadCastReceiver();
            IntentFilter intentFilter = new IntentFilter("KEY_ACTION_UPDATE_MYCOMMENT");
            LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(this.updateReceiver, intentFilter);
            ActivityHelper2.register(this);
            // initData already called onBackPressed when the extra held no comment, so nothing
            // else is requested.
            if (this.comment == null) {
                return;
            }
            if (this.commentType == 0) {
                this.requestTemplates(false);
            } else if (this.commentType == 1) {
                // A comment flagged by hasFilterBySenseSystem skips the server check and loads
                // templates straight away.
                if (this.comment.hasFilterBySenseSystem()) {
                    this.requestTemplates(false);
                } else if (TextUtils.isEmpty(this.comment.id) || TextUtils.isEmpty(this.comment.showId)) {
                    this.finish();
                } else {
                    // The progress dialog stays up until showCheckCommentData dismisses it. Any
                    // error instead finishes the page.
                    showProgressDialog("", true);
                    this.filmListPresenter.checkComment(comment.id, comment.showId);
                }
            }
        } else {
            ipChange.ipc$dispatch("onCreate.(Landroid/os/Bundle;)V", new Object[]{this, savedInstanceState});
        }
    }

    /**
     * Maps commentType to the panel share state: 1 for a preview and 2 for a published comment.
     * Any other type leaves the state as it is, and so does a missing panel item.
     */
    public void updatePanelShareState() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (this.commentPanelItem != null) {
                if (this.commentType == 0) {
                    this.commentPanelItem.setShareState(1);
                } else if (this.commentType == 1) {
                    this.commentPanelItem.setShareState(2);
                }
            }
        } else {
            ipChange.ipc$dispatch("a.()V", new Object[]{this});
        }
    }

    /**
     * Builds the MemberTemplateFragment for the given Weex URL inside root_layout, keeps it in
     * fragment3 and attaches the render listener before returning it.
     */
    @Override
    public TppBaseWeexPageFragment createWeexFragment(String weexUrl) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.fragment3 = (MemberTemplateFragment) TppBaseWeexPageFragment.newInstance(this, MemberTemplateFragment.class, weexUrl, R.id.root_layout);
            this.fragment3.setRenderListener(new TemplateRenderListener(this));
            return this.fragment3;
        } else {
            return (TppBaseWeexPageFragment) ipChange.ipc$dispatch("b.(Ljava/lang/String;)Lcom/taobao/movie/android/common/weex/TppBaseWeexPageFragment;", new Object[]{this, weexUrl});
        }
    }

    /**
     * Toggles the panel share state between 2 (enabled) and 3 (disabled) for a published comment.
     * In preview mode (type 0), or before the panel item exists, nothing changes.
     */
    public void setShareEnabled(boolean z) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (this.commentPanelItem == null || this.commentType == 0) {
                return;
            }
            if (z) {
                this.commentPanelItem.setShareState(2);
            } else {
                this.commentPanelItem.setShareState(3);
            }
        } else {
            ipChange.ipc$dispatch("a.(Z)V", new Object[]{this, new Boolean(z)});
        }
    }

    /**
     * Each resume logs an exposure event if the related list already holds at least one comment
     * item. When the intent asked for it, system notifications are checked again.
     */
    @Override
    public void onResume() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            super.onResume();
            if (this.similarCommentAdapter != null && this.similarCommentAdapter.getCount(FilmCommentItem.class) > 0) {
                this.onUTButtonClick("CommentShareShowRelationComments");
            }
            if (this.needCheckNotification) {
                NotificationPermissionHelper.checkSystemNotification(this, false);
            }
        } else {
            ipChange.ipc$dispatch("onResume.()V", new Object[]{this});
        }
    }

    /**
     * Detaches both presenters and unregisters the local broadcast receiver that onCreate
     * registered. relatePresenter may still be null when no related comments were ever loaded.
     */
    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            super.onDestroy();
            EventBus.a().c(this);
            if (this.relatePresenter != null) {
                this.relatePresenter.detachView(false);
            }
            if (this.filmListPresenter != null) {
                this.filmListPresenter.detachView(false);
            }
            LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(this.updateReceiver);
        } else {
            ipChange.ipc$dispatch("onDestroy.()V", new Object[]{this});
        }
    }

    /**
     * Reads the intent extras into fields and prepares template and related-comment state. The
     * cached template is restored before any network result, so onTemplatesLoaded can prefer it.
     * Only a published comment (type 1) starts loading related comments. With no comment, the page
     * backs out.
     */
    private void initData() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.shareTemplateListener = new ShareTemplateMoListener();
            this.templatePresenter = ShareTemplatePresenter.getInstance();
            this.comment = (ShowComment) this.getIntent().getSerializableExtra("CommentMo");
            if (this.comment != null) {
                this.showUrl = this.comment.showUrl;
            }
            // A missing "type" extra defaults to preview mode (0). titleMode starts equal to it,
            // so a preview gets the preview title bar.
            this.commentType = this.getIntent().getIntExtra("type", 0);
            this.needCheckNotification = this.getIntent().getBooleanExtra("needCheckSysNotification", false);
            this.titleMode = this.commentType;
            this.syncToWeixin = this.getIntent().getBooleanExtra("isSyncToWeixin", false);

            if (this.comment != null) {
                // A non-numeric showId only prints the stack trace, and showId keeps its previous
                // value, which is null on first use.
                try {
                    this.showId = Long.parseLong(this.comment.showId);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                restoreCachedTemplate();
                if (this.commentType == 1) {
                    loadRelateComments(this.comment.id);
                }
            } else {
                this.onBackPressed();
            }
        } else {
            ipChange.ipc$dispatch("i.()V", new Object[]{this});
        }
    }

    @Override
    public void onAttachedToWindow() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            super.onAttachedToWindow();
            this.attachedToWindow = true;
        } else {
            ipChange.ipc$dispatch("onAttachedToWindow.()V", new Object[]{this});
        }
    }

    /**
     * A config object is valid when it has non-empty tips and the current time lies within its
     * start and end dates, both inclusive. A null date leaves that side open. For example, a start
     * date a day ago with no end date counts as valid.
     */
    private boolean isTipsValid(CommentTempletOrangeMo mo) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            return mo != null && !TextUtils.isEmpty(mo.tips) && (mo.startDate == null || TimeProvider.currentTimeMillis() >= mo.startDate.getTime()) && (mo.endDate == null || TimeProvider.currentTimeMillis() <= mo.endDate.getTime());
        } else {
            return (Boolean) ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/common/orangemodel/CommentTempletOrangeMo;)Z", new Object[]{this, mo});
        }
    }

    /**
     * Shows at most one tip per page. A valid campaign tip is shown once per user and campaign
     * key. Otherwise the default tip from config, or the string resource, is shown once per user.
     * The time is stored only when showTips returns true. A shown campaign tip also stores the
     * default key, so the default tip never appears afterwards for that user.
     */
    private void showTemplateTips() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            String cacheKey = LoginManager.getInstance().userId + "member_template_tip_flag";
            CommentTempletOrangeMo commentTempletTips = ConfigUtil.getConfigCenterObj(CommentTempletOrangeMo.class, "commentTempletTips");
            if (commentTempletTips != null) {
                Logger2.i("Tips", commentTempletTips.hashCode() + ":" + commentTempletTips.toString());
            }

            if (isTipsValid(commentTempletTips)) {
                Logger2.i("Tips", "hasActivityTips");
                String activityCacheKey = LoginManager.getInstance().userId + commentTempletTips.key;
                if (!MovieCacheSet.getInstance().contains(activityCacheKey)) {
                    Logger2.i("Tips", "showtips:" + commentTempletTips.tips);
                    if (showTips(true, commentTempletTips.tips)) {
                        MovieCacheSet.getInstance().putLong(activityCacheKey, System.currentTimeMillis());
                        MovieCacheSet.getInstance().putLong(cacheKey, System.currentTimeMillis());
                    }
                }
            } else if (!MovieCacheSet.getInstance().contains(cacheKey)) {
                String tips = ConfigUtil.getConfigCenterString("memberTemplateTip", this.getResources().getString(R.string.member_template_tip));
                if (showTips(false, tips)) {
                    MovieCacheSet.getInstance().putLong(cacheKey, System.currentTimeMillis());
                }
            }
        } else {
            ipChange.ipc$dispatch("j.()V", new Object[]{this});
        }
    }

    /**
     * Fills the tip and sets its left and bottom margins, then returns whether it was shown.
     * Campaign tips are centred on a point: x is half the screen width in preview mode and a third
     * of it otherwise, shifted by half the gap to the tip width. For example, a 1080 px screen in
     * preview with a 200 px tip gives 540 + (540 - 200) / 2 = 710. Default tips move left by 6 dp
     * per character in preview and by 9 dp per character otherwise.
     */
    private boolean showTips(boolean isActivity, String tips) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            TextView textView = (TextView) this.tipsView.findViewById(R.id.pop_text);
            textView.setText(tips);
            // Measuring with unspecified size gives the width the text needs, which the campaign
            // position uses.
            this.tipsView.measure(0, 0);
            int margin = ScreenUtils.dpToPxInt(30.0F);
            int i = TextUtils.isEmpty(tips) ? 0 : tips.length();
            int x;
            if (isActivity) {
                this.tipsView.setBackgroundResource(R.drawable.new_tips_bg);
                textView.setTextColor(this.getResources().getColor(R.color.common_color_1014));
                textView.setTextSize(1, 11.0F);
                if (this.commentType == 0) {
                    x = ScreenUtils.getScreenWidth() / 2;
                } else {
                    x = ScreenUtils.getScreenWidth() / 3;
                    // In published mode with the panel expanded, the tip sits at 124 dp instead of
                    // 30 dp so that it stays above the panel.
                    if (this.panelState == 0) {
                        margin = ScreenUtils.dpToPxInt(124.0F);
                    }
                }
                x = x + (x - this.tipsView.getMeasuredWidth()) / 2;
                this.onUTButtonClick("ActivityTipsShow", "level", UserProfileManager.getInstance().getUserLevel(), "msg", tips);
            } else {
                if (this.commentType == 0) {
                    x = ScreenUtils.getScreenWidth() / 2 - ScreenUtils.dpToPxInt(i * 6);
                } else {
                    if (this.panelState == 0) {
                        margin = ScreenUtils.dpToPxInt(124.0F);
                    }
                    x = ScreenUtils.getScreenWidth() / 3 - ScreenUtils.dpToPxInt(i * 9);
                }
                this.onUTButtonClick("TipsShow", "level", UserProfileManager.getInstance().getUserLevel(), "msg", tips);
            }

            // A finishing activity returns false, so showTemplateTips does not record the tip as
            // seen.
            if (!ActivityUtils.isAlive(this)) {
                return false;
            } else {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.tipsView.getLayoutParams();
                params.leftMargin = x;
                params.bottomMargin = margin;
                this.tipsView.setLayoutParams(params);
                this.tipsView.setVisibility(View.VISIBLE);
                return true;
            }
        } else {
            return (Boolean) ipChange.ipc$dispatch("a.(ZLjava/lang/String;)Z", new Object[]{this, new Boolean(isActivity), tips});
        }
    }

    /**
     * Raises a visible tip to 124 dp once the panel is expanded in published mode.
     * showSimilarPanel calls it after each panel change. It never lowers the tip.
     */
    private void adjustTipsPosition() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (this.tipsView.getVisibility() == View.VISIBLE && this.commentType != 0 && this.panelState != 1) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.tipsView.getLayoutParams();
                params.bottomMargin = ScreenUtils.dpToPxInt(124.0F);
                this.tipsView.setLayoutParams(params);
            }
        } else {
            ipChange.ipc$dispatch("k.()V", new Object[]{this});
        }
    }

    /**
     * Starts the template query. Results come through shareTemplateListener, which may call
     * hitCache and then onSuccess. comment must be non-null because its wantStatus is read. With
     * showLoading, a progress dialog covers the wait.
     */
    private void requestTemplates(boolean showLoading) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (showLoading) {
                this.showProgressDialog("");
            }
            this.templatePresenter.queryShareTemplates(this.showId, showLoading, this.comment.wantStatus, this.shareTemplateListener);
        } else {
            ipChange.ipc$dispatch("c.(Z)V", new Object[]{this, new Boolean(showLoading)});
        }
    }

    /**
     * Only a cached template with a non-empty templateUrl becomes the initial selection. The raw
     * cached value is kept in cachedTemplate either way, for matching in onTemplatesLoaded.
     */
    private void restoreCachedTemplate() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.cachedTemplate = this.getCachedTemplate();
            if (this.cachedTemplate != null && !TextUtils.isEmpty(this.cachedTemplate.templateUrl)) {
                this.selectedTemplate = this.cachedTemplate;
            }
        } else {
            ipChange.ipc$dispatch("l.()V", new Object[]{this});
        }
    }

    /**
     * Renders a template from scratch through the fragment. A null template or an empty URL does
     * nothing. It resolves a downloaded font, builds the Weex data, applies the poster, sets the
     * background and panel state, and disables sharing when renderByUrl reports failure.
     * shareTemplateMo must already be set.
     */
    private void renderTemplate(ShareTemplateMo.CommentShareTemplate template, boolean showDialog) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/integration/member/model/ShareTemplateMo$CommentShareTemplate;Z)V", new Object[]{this, template, new Boolean(showDialog)});
        } else if (template != null && !TextUtils.isEmpty(template.templateUrl)) {
            // A null result means no downloaded font file exists, and the Weex data carries no
            // local font.
            template.fontUrl_Local = getLocalFontUrl(template);

            // With showDialog, the data is built without watchedShowIndex. Without it, the index
            // from the template list is included.
            this.weexInfo = showDialog ? MemberWeexInfo.of(this.comment, template, this.shareTemplateMo, showDialog) : MemberWeexInfo.of(this.comment, template, this.shareTemplateMo.watchedShowIndex, this.shareTemplateMo, showDialog);

            // A chosen poster overrides the default in the Weex data, after cropping through
            // getPosterUrl.
            if (!TextUtils.isEmpty(showUrl)) {
                weexInfo.poster = getPosterUrl(showUrl);
            }

            boolean result = this.fragment3.renderByUrl(template.templateUrl, weexInfo);
            // canChangeBackground is a Boolean, and null counts as false. Templates that cannot
            // change get the fixed ColorDrawable, which is also kept in backgroundDrawable for
            // sharing.
            if (template.canChangeBackground != null && template.canChangeBackground) {
                this.loadBackground();
            } else {
                View content = this.findViewById(R.id.content);
                backgroundDrawable = new ColorDrawable(-13158592);
                ViewBackgroundUtil.setBackground(content, backgroundDrawable);
            }
            this.updatePanelChangeState(template);
            Logger2.d("MemberTemplateActivity", "updateShareButtonStatus:" + showDialog);
            if (!result) {
                this.setShareEnabled(false);
            }
        }
    }

    /**
     * Pushes new data into the already rendered template without reloading its URL. It is used
     * after a poster change and after publishing. It picks the MemberWeexInfo overload like
     * renderTemplate does, with showDialog equal to !reloadTemplate. A non-empty posterUrl
     * replaces the poster. template must be non-null.
     */
    private void refreshTemplateData(ShareTemplateMo.CommentShareTemplate template, String posterUrl) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            template.fontUrl_Local = getLocalFontUrl(template);
            this.weexInfo = reloadTemplate ? MemberWeexInfo.of(this.comment, template, this.shareTemplateMo.watchedShowIndex, this.shareTemplateMo, !reloadTemplate) : MemberWeexInfo.of(this.comment, template, this.shareTemplateMo, !reloadTemplate);
            if (!TextUtils.isEmpty(posterUrl)) {
                weexInfo.poster = getPosterUrl(posterUrl);
            }
            fragment3.refreshData(weexInfo);
            updatePanelChangeState(template);
        } else {
            ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/integration/member/model/ShareTemplateMo$CommentShareTemplate;Ljava/lang/String;)V", new Object[]{this, template, posterUrl});
        }
    }

    /**
     * Empty input gives an empty string. Any other URL goes through CDNHelper.getCropUrl with a
     * 2200 by 2200 size.
     */
    private String getPosterUrl(String fileUrl) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (TextUtils.isEmpty(fileUrl)) {
                return "";
            } else {
                String result = CDNHelper.getInstance().getCropUrl(this, 2200, 2200, fileUrl);
                return result;
            }
        } else {
            return (String) ipChange.ipc$dispatch("a.(Ljava/lang/String;)Ljava/lang/String;", new Object[]{this, fileUrl});
        }
    }

    /**
     * Returns a file URI for the template's downloaded font when the file from
     * FilmReviewTemplateItem.getFontFile exists, and registers that font as a side effect. It
     * returns null when no such file exists.
     */
    private String getLocalFontUrl(ShareTemplateMo.CommentShareTemplate template) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            String url = null;
            File file = FilmReviewTemplateItem.getFontFile(template);
            if (file != null && file.exists()) {
                url = Uri.fromFile(file).toString();
            }
            if (!TextUtils.isEmpty(url)) {
                loadFont(template.fontName, url);
            }
            return url;
        } else {
            return (String) ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/integration/member/model/ShareTemplateMo$CommentShareTemplate;)Ljava/lang/String;", new Object[]{this, template});
        }
    }

    private void loadFont(String name, String path) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(path)) {
                StringBuilder url = new StringBuilder();
                url.append("url('").append(path).append("')");
                FontDO fdo = new FontDO(name, url.toString(), fragment3.getWXSDKInstance());
                TypefaceUtil.putFontDO(fdo);
                TypefaceUtil.loadTypeface(fdo, false);
            }
        } else {
            ipChange.ipc$dispatch("a.(Ljava/lang/String;Ljava/lang/String;)V", new Object[]{this, name, path});
        }
    }

    /**
     * Reconfigures the title bar for titleMode: 0 for a preview with exit and publish buttons, 1
     * for sharing a published comment with edit and close buttons, and 2 for the related-comment
     * list with a close button. A null bar, or a mode equal to lastTitleMode, leaves the bar
     * untouched.
     */
    @Override
    public void initTitleBar(MTitleBar titleBar) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (titleBar != null) {
                if (this.lastTitleMode != this.titleMode) {
                    if (this.titleMode == 0) {
                        titleBar.setTitle("预览分享");
                        titleBar.setTitleTextSize(17);
                        titleBar.setLeftButtonVisable(View.VISIBLE);
                        titleBar.setLeftButtonText("退出预览");
                        titleBar.setLeftButtonTextSize(15);
                        titleBar.setLeftButtonListener(new ExitPreviewClickListener(this));

                        // The right button's bold flag is reset here because modes 1 and 2 turn it
                        // on.
                        if (titleBar.getRightButtonView() != null) {
                            if (titleBar.getRightButtonView().getPaint() != null) {
                                titleBar.getRightButtonView().getPaint().setFakeBoldText(false);
                            }
                        }
                        titleBar.setRightButtonText("发布影评");
                        titleBar.setRightButtonTextSize(15);
                        titleBar.setRightButtonListener(new PublishCommentClickListener(this));
                    } else if (this.titleMode == 1) {
                        titleBar.setLeftButtonVisable(View.GONE);

                        if (titleBar.getRightButtonView() != null) {
                            if (titleBar.getRightButtonView().getPaint() != null) {
                                this.mTitleBar.getRightButtonView().getPaint().setFakeBoldText(true);
                            }
                        }

                        titleBar.setRightButtonText(this.getResources().getString(R.string.icon_font_close_line));
                        titleBar.setRight2ButtonText(ResourceUtils2.getString(R.string.icon_font_edit_stroke));
                        titleBar.setRight2ButtonTextSize(15);
                        titleBar.setRight2ButtonListener(new EditCommentClickListener(this));
                        titleBar.setRightButtonListener(new CloseShareClickListener(this));

                        // The name prefix is empty for the user's own comment or an empty name.
                        // Otherwise, names longer than 10 characters keep their first 10
                        // characters plus "...", and the suffix character is appended. A
                        // 12-character name therefore becomes 10 characters, "..." and the suffix.
                        String nickName = "";
                        if (!TextUtils.equals(this.comment.nickName, UserProfileManager.getInstance().getUserNick()) && !TextUtils.isEmpty(this.comment.nickName)) {
                            nickName = this.comment.nickName.length() > 10 ? this.comment.nickName.substring(0, 10) + "..." + "的" : this.comment.nickName + "的";
                        }

                        // Only comments whose type matches SHOW_CREATOR, ignoring case, get a
                        // title that includes the name prefix.
                        if (ShowComment.CommentType.SHOW_CREATOR.getName().equalsIgnoreCase(this.comment.type)) {
                            titleBar.setTitle("分享" + nickName + "感言");
                        } else {
                            titleBar.setTitle("分享影评");
                        }
                    } else if (this.titleMode == 2) {
                        titleBar.setLeftButtonVisable(View.GONE);

                        titleBar.setRightButtonTextSize(15);
                        if (titleBar.getRightButtonView() != null) {
                            if (titleBar.getRightButtonView().getPaint() != null) {
                                this.mTitleBar.getRightButtonView().getPaint().setFakeBoldText(true);
                            }
                        }

                        titleBar.setRightButtonText(this.getResources().getString(R.string.icon_font_close_line));
                        titleBar.setRightButtonListener(new CloseSimilarClickListener(this));
                        // The title stays unchanged until showContentView has stored a
                        // commentTitle.
                        if (this.commentTitle != null) {
                            titleBar.setTitle(this.commentTitle.title);
                        }
                    }

                    this.lastTitleMode = this.titleMode;
                }

            }
        } else {
            ipChange.ipc$dispatch("initTitleBar.(Lcom/taobao/movie/android/commonui/widget/MTitleBar;)V", new Object[]{this, titleBar});
        }
    }

    /**
     * Opens editing of this comment and then calls finish(). For fromFilmSingleCommentType 1 or 2,
     * a ShowCommentEvent is posted instead of starting the editor with the keyboard forced open.
     * While the template panel is visible, finish() only hides it, so the page stays open.
     */
    public final void onEditClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.getActivity(), FilmShowSingleCommentActivity.class);

        if (this.comment.fromFilmSingleCommentType == 1 || this.comment.fromFilmSingleCommentType == 2) {
            EventBus.a().d(new ShowCommentEvent(this.comment));
        } else {
            intent.putExtra("KEY_COMMENT_MO", this.comment);
            intent.putExtra("KEY_COMMENT_FORCE_SHOW_KEYBOARD", true);
            this.getActivity().startActivity(intent);
        }

        this.finish();
    }

    /**
     * Finds the views and creates the list adapters, the bottom sheet, the state layout listener,
     * the panel item and the hidden send helper. onCreate runs it before initData and
     * showSimilarPanel, which depend on these objects.
     */
    private void initViews() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.tipsView = (FullMaskView) this.findViewById(R.id.template_tips);
            this.contentCover = (ImageView) this.findViewById(R.id.content_cover);
            // Both cover images start fully transparent.
            this.contentCover.setAlpha(0.0F);

            this.contentCoverHead = (ImageView) this.findViewById(R.id.content_cover_head);
            this.contentCoverHead.setAlpha(0.0F);

            this.findViewById(R.id.template_layout_close).setOnClickListener(this);
            this.templateLayout = this.findViewById(R.id.template_layout);

            this.templateLoadError = this.findViewById(R.id.template_load_error);
            this.findViewById(R.id.close_arrow).setOnClickListener(this);
            this.findViewById(R.id.refresh_template).setOnClickListener(this);

            // The template list is set up as horizontal before its adapter is attached. This
            // activity acts both as the adapter's context and as its item listener.
            this.templateList = (RecyclerView) this.findViewById(R.id.template_list);
            this.setupTemplateList(this.templateList);
            this.templateAdapter = new TemplateListAdapter(this, this);
            this.templateList.setAdapter(this.templateAdapter);

            this.similarCommentList = (RecyclerView) findViewById(R.id.comment_share_similar_comment);
            this.similarCommentList.setLayoutManager(new LinearLayoutManager(this));

            bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.comment_share_bottom_container));
            bottomSheetBehavior.setBottomSheetCallback(this.sheetCallback);
            similarCommentAdapter = new CustomRecyclerAdapter(this);
            this.similarCommentList.setAdapter(similarCommentAdapter);
            similarCommentList.addOnScrollListener(loadMoreScrollListener);
            stateLayout = (StateLayout) findViewById(R.id.overall_view);
            stateLayout.setStateEventListener(this);
            loadingItem = new LoadingItem("", loadingClickListener);

            commentPanelItem = new FilmCommentPanelItem(new FilmCommentPanelItem.PanelState(0, 0, 2, false), panelItemListener);
            commentPanelItem.setCommentDataGetter(this);

            commentSendHelper = new CommentSendHelper(this);
            // The send bar starts hidden.
            commentSendHelper.setVisible(false);
            commentSendHelper.addSendActionHelper(this);
        } else {
            ipChange.ipc$dispatch("m.()V", new Object[]{this});
        }
    }

    /**
     * Makes sure the panel item sits in the similar list once, because indexOf guards against
     * adding it twice. Then it sets the panel height. Expanding animates an int from 62 to 156
     * through PanelHeightUpdateListener and sets the fragment bottom margin to 129. Collapsing
     * passes 62 dp to the sheet behaviour and sets the margin to 35. panelState becomes 0 when
     * expanded and 1 when collapsed, and the tip is then repositioned.
     */
    private void showSimilarPanel(boolean addPanel) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            bottomSheetBehavior.b(4);
            if (similarCommentAdapter.indexOf((RecycleItem) commentPanelItem) < 0) {
                similarCommentAdapter.addItem(commentPanelItem, true);
            }
            if (addPanel) {
                onUTButtonClick("CommentShareShowRelationComments");
                if (this.fragment3 != null) {
                    this.fragment3.setBottomMargin(129);
                }
                ValueAnimator animator = ValueAnimator.ofInt(62, 156);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(new PanelHeightUpdateListener(this));
                animator.start();
                this.panelState = 0;
            } else {
                if (this.fragment3 != null) {
                    this.fragment3.setBottomMargin(35);
                }
                bottomSheetBehavior.a(ScreenUtils.dpToPxInt(62.0F));
                this.panelState = 1;
            }
            commentPanelItem.setSpaceVisible(addPanel);
            adjustTipsPosition();
        } else {
            ipChange.ipc$dispatch("d.(Z)V", new Object[]{this, new Boolean(addPanel)});
        }
    }

    /**
     * Posting with a zero delay runs the refresh on a later pass of the list's message queue,
     * after the current layout work.
     */
    private void postSimilarListRefresh() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.similarCommentList.postDelayed(new SimilarListRefreshRunnable(this), 0L);
        } else {
            ipChange.ipc$dispatch("n.()V", new Object[]{this});
        }
    }

    /**
     * Change animations are turned off, so the notifyDataSetChanged calls on every selection
     * redraw checked states without a cross-fade.
     */
    private void setupTemplateList(RecyclerView recyclerView) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);

            if (recyclerView.getItemAnimator() instanceof DefaultItemAnimator) {
                ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            }
        } else {
            ipChange.ipc$dispatch("a.(Landroid/support/v7/widget/RecyclerView;)V", new Object[]{this, recyclerView});
        }
    }

    /**
     * Handles a template list stored in shareTemplateMo. showError is true for cache hits and
     * false for network results, and reloadTemplate records the opposite. The first template whose
     * miniName equals the cached choice is selected and rendered if it is enabled. If it is
     * disabled or missing, the first template is used and the cached choice is removed. For
     * example, a cached "A" that is now disabled falls back to entry 0 and clears the cache.
     */
    private void onTemplatesLoaded(boolean showError) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.showTemplateTips();
            if (!this.isTemplateEmpty(this.shareTemplateMo)) {
                this.reloadTemplate = !showError;
                this.templateAdapter.setTemplates(this.shareTemplateMo.commentShareTemplates);
                if (this.cachedTemplate != null) {
                    boolean succ = false;
                    for (ShareTemplateMo.CommentShareTemplate item : this.shareTemplateMo.commentShareTemplates) {
                        if (TextUtils.equals(this.cachedTemplate.miniName, item.miniName)) {
                            if (item.enable) {
                                this.selectTemplate(item);
                                this.renderTemplate(item, showError);
                                succ = true;
                            }
                            // The search stops at the first name match, even when that template is
                            // disabled.
                            break;
                        }
                    }
                    if (!succ) {
                        selectFirstTemplate(showError);
                        if (cachedTemplate != null) {
                            clearCachedTemplate();
                        }
                    }
                } else {
                    selectFirstTemplate(showError);
                }
            }
        } else {
            ipChange.ipc$dispatch("e.(Z)V", new Object[]{this, new Boolean(showError)});
        }
    }

    /**
     * Selects and renders entry 0 of the current template list. A null or empty list does nothing.
     */
    private void selectFirstTemplate(boolean showError) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (this.shareTemplateMo != null && !CollectionUtil.isEmpty(this.shareTemplateMo.commentShareTemplates)) {
                ShareTemplateMo.CommentShareTemplate commentShareTemplate = this.shareTemplateMo.commentShareTemplates.get(0);
                this.selectTemplate(commentShareTemplate);
                this.renderTemplate(commentShareTemplate, showError);
            }
        } else {
            ipChange.ipc$dispatch("f.(Z)V", new Object[]{this, new Boolean(showError)});
        }
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            return ((Number) ipChange.ipc$dispatch("b.()I", new Object[]{this})).intValue();
        }
        return R.layout.member_layout;
    }

    /**
     * The refresh button hides the error view and fetches again with a loading dialog. Both close
     * controls log a hide event, type "1" for the arrow and "2" for the close button, along with
     * whether this is a share, and then hide the panel.
     */
    @Override
    public void onClick(View v) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            int i = v.getId();
            if (i == R.id.refresh_template) {
                this.templateLoadError.setVisibility(View.GONE);
                requestTemplates(true);
            } else if (i == R.id.close_arrow || i == R.id.template_layout_close) {
                this.onUTButtonClick("CommentTemplateListHide", "type", i == R.id.close_arrow ? "1" : "2", "share", commentType == 0 ? "0" : "1");
                this.showTemplateLayout(false);
            }
        } else {
            ipChange.ipc$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, v});
        }
    }

    /**
     * Needs a template with a non-null canChangeBackground flag. true sets the panel change state
     * to 4 and false sets 5. Otherwise the state is left as it is.
     */
    private void updatePanelChangeState(ShareTemplateMo.CommentShareTemplate template) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (template != null && template.canChangeBackground != null && this.commentPanelItem != null) {
                if (template.canChangeBackground) {
                    this.commentPanelItem.setChangeState(4);
                } else {
                    this.commentPanelItem.setChangeState(5);
                }
            }
        } else {
            ipChange.ipc$dispatch("b.(Lcom/taobao/movie/android/integration/member/model/ShareTemplateMo$CommentShareTemplate;)V", new Object[]{this, template});
        }
    }

    /**
     * Opens the poster picker with request code 0 and passes the ids from this page's intent plus
     * the current and default poster URLs. onActivityResult takes the chosen URL.
     */
    private void pickPoster() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            Intent intent = new Intent(this, PinterestActivity.class);
            intent.setAction("pickPinterest");
            if (this.getIntent() != null && this.getIntent().getExtras() != null) {
                intent.putExtra("mtimeid", this.getIntent().getStringExtra("mtimeid"));
                intent.putExtra("showid", this.getIntent().getStringExtra("showid"));
            }
            intent.putExtra("KEY_SHOW_TRAILERS", this.showUrl);
            if (this.comment != null) {
                intent.putExtra("KEY_DEFAULT_SHOW_TRAILERS", this.comment.showUrl);
            }
            this.startActivityForResult(intent, 0);
        } else {
            ipChange.ipc$dispatch("o.()V", new Object[]{this});
        }
    }

    /**
     * Captures the rendered template as a bitmap and opens the share page with request code 1. It
     * does nothing once the fragment is gone. A card-mode template includes backgroundDrawable in
     * the bitmap and then reloads the background. The bitmap is stored under the hash of
     * comment.toString(), and the template's miniName goes along as "extra".
     */
    private void shareTemplate(boolean syncToWeixin) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (ActivityUtils.isAlive(this.fragment3)) {
                Bitmap bitmap;
                if (this.weexInfo == null || weexInfo.commentShareTemplate == null || !weexInfo.commentShareTemplate.cardMode) {
                    bitmap = this.fragment3.getShareBitmap(null);
                } else {
                    bitmap = this.fragment3.getShareBitmap(backgroundDrawable);
                    loadBackground();
                }
                FilmCommentPreviewActivity.SimpleBitmapManager.getInstance(this).putBitmap(String.valueOf(comment.toString().hashCode()), bitmap);
                Bundle bundle = new Bundle();
                bundle.putSerializable("CommentMo", this.comment);
                bundle.putBoolean("isSyncToWeixin", syncToWeixin);
                if (this.weexInfo != null && weexInfo.commentShareTemplate != null) {
                    bundle.putString("extra", weexInfo.commentShareTemplate.miniName);
                }
                MovieNavigator.navigateForResult(this, "filmcommentshare", bundle, 1);
            }
        } else {
            ipChange.ipc$dispatch("g.(Z)V", new Object[]{this, new Boolean(syncToWeixin)});
        }
    }

    /**
     * While the template panel is visible, finishing only hides it. A second finish call, once it
     * is hidden, closes the page.
     */
    @Override
    public void finish() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("finish.()V", new Object[]{this});
        } else if (this.templateLayout != null && this.templateLayout.getVisibility() == View.VISIBLE) {
            this.showTemplateLayout(false);
        } else {
            super.finish();
        }
    }

    /**
     * Returns true when it collapsed an expanded panel that was not in state 4, so onBackPressed
     * stops there. Scrolling stops and returns to the top, and the toolbar is made transparent.
     * PanelCollapseRunnable runs 200 ms later to finish the collapse.
     */
    private boolean collapsePanel() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            return (Boolean) ipChange.ipc$dispatch("p.()Z", new Object[]{this});
        } else if (this.panelState == 0 && bottomSheetBehavior.a() != 4) {
            this.similarCommentList.removeOnScrollListener(scrollListener);
            this.similarCommentList.stopScroll();
            this.similarCommentList.scrollToPosition(0);
            ActivityUtils.setToolBarAlpha(this, toolBar, 0.0F);
            bottomSheetBehavior.b(4);
            similarCommentList.postDelayed(new PanelCollapseRunnable(this), 200L);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Publishes a new comment from the given data. CommentMtopResultListener shows progress, then
     * switches the page to published mode or reports the error. A null comment sends nothing.
     */
    private void addComment(ShowComment showComment) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (showComment != null) {
                oscarService.addComment(this.hashCode(), showComment.showId, 1, showComment.subject, showComment.content, showComment.remark, showComment.wantStatus, false, false, null, new CommentMtopResultListener());
            }
        } else {
            ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/integration/oscar/model/ShowComment;)V", new Object[]{this, showComment});
        }
    }

    /**
     * Sends an edit of an existing comment, identified by showId and id, with the same result
     * handling as addComment. A null comment sends nothing.
     */
    private void updateComment(ShowComment showComment) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (showComment != null) {
                oscarService.updateComment(this.hashCode(), showComment.showId, showComment.id, showComment.subject, showComment.remark, showComment.content, showComment.wantStatus, false, false, null, new CommentMtopResultListener());
            }
        } else {
            ipChange.ipc$dispatch("b.(Lcom/taobao/movie/android/integration/oscar/model/ShowComment;)V", new Object[]{this, showComment});
        }
    }

    /**
     * Loads the cropped poster as the page background through BackgroundManager, which reports to
     * BackgroundLoadListener. Without a poster URL nothing happens.
     */
    private void loadBackground() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (!TextUtils.isEmpty(showUrl)) {
                String poster = getPosterUrl(showUrl);
                BackgroundManager.getInstance().loadBackground(poster, null, new BackgroundLoadListener(this));
            }
        } else {
            ipChange.ipc$dispatch("q.()V", new Object[]{this});
        }
    }

    /**
     * Only RESULT_OK with data is handled. Request 0 (poster picker) stores the new URL, refreshes
     * the live template when one is rendered and reloads the background. Request 1 (share page)
     * may query the recommendation banner, then sets RESULT_OK and finishes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (resultCode == RESULT_OK && data != null) {
                if (requestCode == 0) {
                    showUrl = data.getStringExtra("KEY_COMMENT_POSTER_URL");
                    String poster = getPosterUrl(showUrl);
                    if (!TextUtils.isEmpty(showUrl) && weexInfo != null && ActivityUtils.isAlive(fragment3)) {
                        refreshTemplateData(weexInfo.commentShareTemplate, poster);
                    }
                    loadBackground();
                } else if (requestCode == 1) {
                    int channel = data.getIntExtra("channel", ShareChannel.NONE.value);
                    // The banner is queried only when the comment's nickname differs from the
                    // current user's nickname and the channel was neither copy-link nor
                    // save-locally.
                    if (!TextUtils.equals(this.comment.nickName, UserProfileManager.getInstance().getUserNick()) && channel != ShareChannel.COPYLINK.value && channel != ShareChannel.SAVELOCAL.value) {
                        RegionExtService regionExtService = new RegionExtServiceImpl();
                        oscarService.queryBanner(this.hashCode(), null, ((RegionListInfo) regionExtService.getUserRegion()).cityCode, this.comment.showId, null, CommonConstants.AdvertiseCode.SHOW_COMMEND_BANNER.getValue(), new BannerResultListener(this));
                    }
                    this.setResult(RESULT_OK, null);
                    this.finish();
                }
            }
        } else {
            ipChange.ipc$dispatch("onActivityResult.(IILandroid/content/Intent;)V", new Object[]{this, new Integer(requestCode), new Integer(resultCode), data});
        }
    }

    /**
     * Persists selectedTemplate under the per-user key and makes it the new cachedTemplate.
     */
    private void saveSelectedTemplate() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            cachedTemplate = selectedTemplate;
            MovieCacheSet.getInstance().putObject(templateCacheKey, selectedTemplate);
        } else {
            ipChange.ipc$dispatch("r.()V", new Object[]{this});
        }
    }

    /**
     * Removes only the persisted entry. cachedTemplate in memory keeps its value.
     */
    private void clearCachedTemplate() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            MovieCacheSet.getInstance().remove(templateCacheKey);
        } else {
            ipChange.ipc$dispatch("s.()V", new Object[]{this});
        }
    }

    private ShareTemplateMo.CommentShareTemplate getCachedTemplate() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            return MovieCacheSet.getInstance().getObject(templateCacheKey, ShareTemplateMo.CommentShareTemplate.class);
        } else {
            return (ShareTemplateMo.CommentShareTemplate) ipChange.ipc$dispatch("t.()Lcom/taobao/movie/android/integration/member/model/ShareTemplateMo$CommentShareTemplate;", new Object[]{this});
        }
    }

    /**
     * true starts the slide-in animation on the picker panel. false starts the slide-out only when
     * the panel is visible, and TemplateHideAnimationListener handles the end of that animation.
     * Both are skipped while templateBusy is set.
     */
    private void showTemplateLayout(boolean checked) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (!this.templateBusy) {
                if (checked) {
                    this.templateLayout.setVisibility(View.VISIBLE);
                    AnimationSet set = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.template_popup_anim_in);
                    this.templateLayout.startAnimation(set);
                } else if (this.templateLayout.getVisibility() == View.VISIBLE) {
                    AnimationSet set = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.template_popup_anim_out);
                    set.setAnimationListener(new TemplateHideAnimationListener(this));
                    this.templateLayout.startAnimation(set);
                }
            }
        } else {
            ipChange.ipc$dispatch("h.(Z)V", new Object[]{this, new Boolean(checked)});
        }
    }

    /**
     * Moves the checked mark to an enabled template that differs from the current one, so only one
     * template stays checked, and refreshes the list. Choosing it cancels any pending
     * font-download application. A null, disabled or already selected template changes nothing.
     */
    private void selectTemplate(@Nullable ShareTemplateMo.CommentShareTemplate selected) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (selected != null && selected.enable && this.selectedTemplate != selected) {
                pendingTemplate = null;

                selected.checked_Local = true;
                if (this.selectedTemplate != null) {
                    this.selectedTemplate.checked_Local = false;
                }
                this.selectedTemplate = selected;
                notifyTemplateChanged();
            }
        } else {
            ipChange.ipc$dispatch("c.(Lcom/taobao/movie/android/integration/member/model/ShareTemplateMo$CommentShareTemplate;)V", new Object[]{this, selected});
        }
    }

    /**
     * A template tap only logs its name, URL and the user level here. The list adapter applies the
     * choice through checkTemplate.
     */
    @Override
    public void onItemClick(ShareTemplateMo.CommentShareTemplate template) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (template != null) {
                this.onUTButtonClick("CommentTemplateItemClick", "name", template.miniName, "url", template.templateUrl, "level", UserProfileManager.getInstance().getUserLevel());
            }
        } else {
            ipChange.ipc$dispatch("onItemClick.(Lcom/taobao/movie/android/integration/member/model/ShareTemplateMo$CommentShareTemplate;)V", new Object[]{this, template});
        }
    }

    /**
     * Applies a template the user chose: selects it, renders it with the dialog flag set to
     * !reloadTemplate, and persists it as the cached choice.
     */
    @Override
    public void checkTemplate(@Nullable ShareTemplateMo.CommentShareTemplate template) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (template != null) {
                this.selectTemplate(template);
                this.renderTemplate(template, reloadTemplate ? false : true);
                this.saveSelectedTemplate();
            }
        } else {
            ipChange.ipc$dispatch("checkTemplate.(Lcom/taobao/movie/android/integration/member/model/ShareTemplateMo$CommentShareTemplate;)V", new Object[]{this, template});
        }
    }

    @Override
    public void showTemplateDialog(ShareTemplateMo.CommentShareTemplate template) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (template != null) {
                templateDialog = TemplateDialog.newInstance(this);
                templateDialog.setTemplate(template);
                templateDialog.show();
            }
        } else {
            ipChange.ipc$dispatch("showTemplateDialog.(Lcom/taobao/movie/android/integration/member/model/ShareTemplateMo$CommentShareTemplate;)V", new Object[]{this, template});
        }
    }

    /**
     * Starts downloading a template's font and returns true when the download started immediately.
     * It needs a live activity, a directory, a file name, a font URL and a positive size, and
     * returns false without one of them. On a mobile network it asks first and returns false, and
     * DownloadConfirmClickListener takes over from there.
     */
    @Override
    public boolean downloadFont(ShareTemplateMo.CommentShareTemplate template, String fileDir, String fileName) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (ActivityUtils.isAlive(this) && template != null && !TextUtils.isEmpty(fileDir) && !TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(template.fontUrl) && template.getFontSizeLong() > 0) {
                if (NetworkUtil.isMobileNetwork()) {
                    showDownloadConfirm(template, fileDir, fileName);
                } else {
                    startFontDownload(template, fileDir, fileName);
                    return true;
                }
            }
            return false;
        } else {
            return (Boolean) ipChange.ipc$dispatch("downloadFont.(Lcom/taobao/movie/android/integration/member/model/ShareTemplateMo$CommentShareTemplate;Ljava/lang/String;Ljava/lang/String;)Z", new Object[]{this, template, fileDir, fileName});
        }
    }

    @Override
    public void onBindItem(ShareTemplateMo.CommentShareTemplate template, int index) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (template != null) {
                // The logged index is 1-based, so the first bound item reports "1".
                this.onUTButtonClick("CommentTemplateListShow", "name", template.miniName, "url", template.templateUrl, "index", String.valueOf(index + 1));
            }
        } else {
            ipChange.ipc$dispatch("onBindItem.(Lcom/taobao/movie/android/integration/member/model/ShareTemplateMo$CommentShareTemplate;I)V", new Object[]{this, template, new Integer(index)});
        }
    }

    /**
     * Asks before downloading on a mobile network. The message shows the size in megabytes, for
     * example 3145728 bytes gives "3.0". Confirm goes to DownloadConfirmClickListener with the
     * same arguments, and cancel goes to DownloadCancelClickListener.
     */
    private void showDownloadConfirm(@NonNull ShareTemplateMo.CommentShareTemplate template, @NonNull String fileDir, @NonNull String fileName) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            long fileSize = template.getFontSizeLong();
            String size = sizeFormat.format(fileSize / 1024.0F / 1024.0F);
            alert("", getResources().getString(R.string.template_download_mobile_tips, size),
                    getString(R.string.tpp_confirm), new DownloadConfirmClickListener(this, template, fileDir, fileName),
                    getString(R.string.tpp_cancel), new DownloadCancelClickListener(this));
            this.onUTButtonClick("CommentTemplateFontDownloadDialog");
        } else {
            ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/integration/member/model/ShareTemplateMo$CommentShareTemplate;Ljava/lang/String;Ljava/lang/String;)V", new Object[]{this, template, fileDir, fileName});
        }
    }

    /**
     * Marks the template as pending and queues one background download of its font into fileDir
     * under fileName. FontDownloadStatus receives progress for the template. When no network is
     * available, DownloadCheckRunnable checks the returned request id after one second.
     */
    private void startFontDownload(@NonNull ShareTemplateMo.CommentShareTemplate template, @NonNull String fileDir, @NonNull String fileName) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            pendingTemplate = template;
            String fontUrl = template.fontUrl;
            long fontSize = template.getFontSizeLong();

            DownloadRequest downloadRequest = new DownloadRequest();
            DownloadItem fileRequest = new DownloadItem();
            fileRequest.name = fileName;
            fileRequest.size = fontSize;
            fileRequest.url = fontUrl;
            downloadRequest.downloadList = new ArrayList<>(1);
            downloadRequest.downloadList.add(fileRequest);
            DownloadParam requestOption = new DownloadParam();
            requestOption.fileStorePath = fileDir;
            requestOption.network = 2;
            requestOption.foreground = false;
            downloadRequest.downloadParam = requestOption;
            int requestId = DownloadManager.getInstance().download(downloadRequest, new FontDownloadStatus(template));

            if (!NetworkUtil.isNetworkAvailable()) {
                handler.postDelayed(new DownloadCheckRunnable(this, requestId), 1000L);
            }
        } else {
            ipChange.ipc$dispatch("b.(Lcom/taobao/movie/android/integration/member/model/ShareTemplateMo$CommentShareTemplate;Ljava/lang/String;Ljava/lang/String;)V", new Object[]{this, template, fileDir, fileName});
        }
    }

    /**
     * Received on the main thread. The adapter redraws the updated template. Only the pending
     * template is applied, and only when FilmReviewTemplateItem no longer reports a needed font
     * download.
     */
    public void onEventMainThread(TemplateSelectedEvent event) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            ShareTemplateMo.CommentShareTemplate selected = event.template;
            if (selected != null) {
                if (this.templateAdapter != null) {
                    this.templateAdapter.updateTemplate(selected);
                }
                // apply the template once its font download has finished
                if (selected == pendingTemplate && (FilmReviewTemplateItem.needDownloadFont(selected) ? false : true)) {
                    checkTemplate(selected);
                }
            }
        } else {
            ipChange.ipc$dispatch("onEventMainThread.(Lsr;)V", new Object[]{this, event});
        }
    }

    /**
     * Weex signals that the template is ready to share. For a published comment opened with the
     * WeChat-sync flag, sharing starts once and the flag is cleared, so later ready events do not
     * share again.
     */
    public void onEventMainThread(WxNotifyEvent event) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (event != null && "__weex__ready4Share".equals(event.eventName)) {
                Logger2.d("MemberTemplateActivity", "__weex__ready4Share event is trigger");
                if (this.commentType == 1 && syncToWeixin) {
                    this.shareTemplate(true);
                    syncToWeixin = false;
                }
            }
        } else {
            ipChange.ipc$dispatch("onEventMainThread.(Lcom/taobao/movie/android/common/weex/k;)V", new Object[]{this, event});
        }
    }

    public void notifyTemplateChanged() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (this.templateAdapter != null) {
                this.templateAdapter.notifyDataSetChanged();
                Logger2.i("template", "notify");
            }
        } else {
            ipChange.ipc$dispatch("c.()V", new Object[]{this});
        }
    }

    /**
     * Any state-layout event re-renders the current template without the dialog flag. Before the
     * first render, weexInfo is null and nothing happens.
     */
    @Override
    public void onEventListener(String event, View widget) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (weexInfo != null && weexInfo.commentShareTemplate != null) {
                renderTemplate(weexInfo.commentShareTemplate, false);
            }
        } else {
            ipChange.ipc$dispatch("onEventListener.(Ljava/lang/String;Landroid/view/View;)V", new Object[]{this, event, widget});
        }
    }

    /**
     * Asks for the next related page once at least three rows are on screen and the last visible
     * row lies within the last three adapter positions. hasMore must be set and idx positive. For
     * example, with 25 adapter items a last visible position of 22 triggers loading, while 21 does
     * not.
     */
    private void loadMoreIfNeeded(int idx) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (this.similarCommentList.getChildCount() >= 3) {
                int lastVisibleItem = this.similarCommentList.getChildPosition(this.similarCommentList.getChildAt(this.similarCommentList.getChildCount() - 1));
                if (lastVisibleItem >= this.similarCommentList.getAdapter().getItemCount() - 3 && hasMore && idx > 0) {
                    relatePresenter.loadMore();
                }
            }
        } else {
            ipChange.ipc$dispatch("a.(I)V", new Object[]{this, new Integer(idx)});
        }
    }

    public void setHasMore(boolean hasMore) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.hasMore = hasMore;
        } else {
            ipChange.ipc$dispatch("b.(Z)V", new Object[]{this, new Boolean(hasMore)});
        }
    }

    /**
     * Left empty. Only the forwarded call, when the hook is set, does anything.
     */
    @Override
    public void userLoginSuccess() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
        } else {
            ipChange.ipc$dispatch("userLoginSuccess.()V", new Object[]{this});
        }
    }

    /**
     * Left empty here. Favor counts in the list are updated through the broadcast receiver
     * instead.
     */
    @Override
    public void updateCommentFavorStatus(String id, boolean favor, int count) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
        } else {
            ipChange.ipc$dispatch("updateCommentFavorStatus.(Ljava/lang/String;ZI)V", new Object[]{this, id, new Boolean(favor), new Integer(count)});
        }
    }

    @Override
    public Activity getActivity() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            return this;
        } else {
            return (Activity) ipChange.ipc$dispatch("getActivity.()Landroid/app/Activity;", new Object[]{this});
        }
    }

    @Override
    public void showLoadingView(boolean is_request) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
        } else {
            ipChange.ipc$dispatch("showLoadingView.(Z)V", new Object[]{this, new Boolean(is_request)});
        }
    }

    /**
     * Adds a page of related comments to the bottom sheet. The first page with items adds the
     * title row, every comment, expands the panel, appends the loading row when more exist, adds
     * the count row and returns. Later pages only append their comments. After that, a page with
     * fewer than 20 items drops the loading row and stops paging. For example, a later page of 8
     * items ends paging.
     */
    @Override
    public void showContentView(boolean is_request, Object object) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (object instanceof RelateCommentMo) {
                // The loading row is removed first so it can be re-added after the new items and
                // stay at the end.
                similarCommentAdapter.removeItem(loadingItem, true);
                RelateCommentMo mo = (RelateCommentMo) object;
                if (!CollectionUtil.isEmpty(mo.relatedList)) {
                    if (similarCommentAdapter.getCount(FilmCommentItem.class) <= 0) {
                        if (mo.commentTitle != null) {
                            this.commentTitle = mo.commentTitle;
                            similarCommentAdapter.addItem(new SimilarCommentTitleItem(mo.commentTitle, null), true);
                        }
                        similarCommentAdapter.addItem(new FilmCommentItem(mo.relatedList.get(0), similarItemListener), true);

                        for (int i = 1; i < mo.relatedList.size(); i++) {
                            ShowComment comment1 = mo.relatedList.get(i);
                            similarCommentAdapter.addItem(new FilmCommentItem(comment1, similarItemListener), true);
                        }
                        showSimilarPanel(true);
                        if (relatePresenter.hasMore()) {
                            similarCommentAdapter.addItem(loadingItem, true);
                            loadingItem.showLoading();
                        }

                        addCountItem(mo);
                        return;
                    } else {
                        for (int i = 0; i < mo.relatedList.size(); i++) {
                            ShowComment comment1 = mo.relatedList.get(i);
                            similarCommentAdapter.addItem(new FilmCommentItem(comment1, similarItemListener), true);
                        }
                    }
                }

                if (relatePresenter.hasMore()) {
                    similarCommentAdapter.addItem(loadingItem, true);
                    loadingItem.showLoading();
                }

                addCountItem(mo);

                if (CollectionUtil.isEmpty(mo.relatedList) || mo.relatedList.size() < 20) {
                    similarCommentAdapter.removeItem(loadingItem, true);
                    setHasMore(false);
                }
            }
        } else {
            ipChange.ipc$dispatch("showContentView.(ZLjava/lang/Object;)V", new Object[]{this, new Boolean(is_request), object});
        }
    }

    /**
     * Adds the total-count row once the list holds at least recommendCount comment items, but only
     * when more comments exist than are recommended. The row also ends paging. For example, 5
     * items with recommendCount 5 and totalCount 40 add a row for 40, and nothing more loads.
     */
    private void addCountItem(RelateCommentMo result) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (similarCommentAdapter.getCount(FilmCommentItem.class) >= result.recommendCount && similarCommentAdapter.getCount(FilmCommentItem.class) > 0) {
                if (result.totalCount > result.recommendCount) {
                    similarCommentAdapter.addItem(new SimilarCommentCountItem(Long.valueOf(result.totalCount), new SimilarCountClickListener(this)), true);
                    similarCommentAdapter.removeItem(loadingItem, true);
                    setHasMore(false);
                }
            }
        } else {
            ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/integration/oscar/model/RelateCommentMo;)V", new Object[]{this, result});
        }
    }

    /**
     * Receives the template list query. A cache hit can arrive before the network result, and each
     * result runs onTemplatesLoaded with its own source flag. Every callback does nothing once the
     * activity is no longer alive.
     */
    public class ShareTemplateMoListener extends MtopResultSimpleListener<ShareTemplateMo> {

        public static transient volatile IpChange $ipChange;

        @Override
        public void onSuccess(@Nullable ShareTemplateMo result) {
            IpChange ipChange = $ipChange;
            if (ipChange == null || !(ipChange instanceof IpChange)) {
                if (ActivityUtils.isAlive(MemberTemplateActivity.this)) {
                    MemberTemplateActivity.this.dismissProgressDialog();
                    if (MemberTemplateActivity.getStateLayout(MemberTemplateActivity.this) != null) {
                        MemberTemplateActivity.getStateLayout(MemberTemplateActivity.this).showState("CoreState");
                    }

                    if (result != null && !CollectionUtil.isEmpty(result.commentShareTemplates)) {
                        MemberTemplateActivity.setShareTemplateMo(MemberTemplateActivity.this, result);
                        MemberTemplateActivity.onTemplatesLoaded(MemberTemplateActivity.this, false);
                        MemberTemplateActivity.getTemplateLoadError(MemberTemplateActivity.this).setVisibility(View.GONE);
                        return;
                    }

                    if (!MemberTemplateActivity.this.checkEmptyTemplates()) {
                        MemberTemplateActivity.getTemplateLoadError(MemberTemplateActivity.this).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                ipChange.ipc$dispatch("onSuccess.(Lcom/taobao/movie/android/integration/member/model/ShareTemplateMo;)V", new Object[]{this, result});
            }
        }

        @Override
        public void hitCache(boolean hitCache, @Nullable ShareTemplateMo result) {
            IpChange ipChange = $ipChange;
            if (ipChange == null || !(ipChange instanceof IpChange)) {
                if (ActivityUtils.isAlive(MemberTemplateActivity.this)) {
                    MemberTemplateActivity.this.dismissProgressDialog();
                    if (!MemberTemplateActivity.this.isTemplateEmpty(result)) {
                        MemberTemplateActivity.setShareTemplateMo(MemberTemplateActivity.this, result);
                        MemberTemplateActivity.onTemplatesLoaded(MemberTemplateActivity.this, true);
                        if (MemberTemplateActivity.getStateLayout(MemberTemplateActivity.this) != null) {
                            MemberTemplateActivity.getStateLayout(MemberTemplateActivity.this).showState("CoreState");
                        }
                    } else {
                        if (MemberTemplateActivity.getStateLayout(MemberTemplateActivity.this) != null) {
                            MemberTemplateActivity.getStateLayout(MemberTemplateActivity.this).showState("LoadingState");
                        }
                    }
                }
            } else {
                ipChange.ipc$dispatch("hitCache.(ZLcom/taobao/movie/android/integration/member/model/ShareTemplateMo;)V", new Object[]{this, new Boolean(hitCache), result});
            }
        }

        @Override
        public void onFail(int errorCode, int bizError, String msg) {
            IpChange ipChange = $ipChange;
            if (ipChange == null || !(ipChange instanceof IpChange)) {
                if (ActivityUtils.isAlive(MemberTemplateActivity.this)) {
                    if (MemberTemplateActivity.getStateLayout(MemberTemplateActivity.this) != null) {
                        MemberTemplateActivity.getStateLayout(MemberTemplateActivity.this).showState("CoreState");
                    }
                    MemberTemplateActivity.this.dismissProgressDialog();
                    if (!MemberTemplateActivity.this.checkEmptyTemplates()) {
                        MemberTemplateActivity.getTemplateLoadError(MemberTemplateActivity.this).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                ipChange.ipc$dispatch("onFail.(IILjava/lang/String;)V", new Object[]{this, new Integer(errorCode), new Integer(bizError), msg});
            }
        }
    }

    /**
     * Left empty. An empty related list is handled inside showContentView.
     */
    @Override
    public void showEmpty() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
        } else {
            ipChange.ipc$dispatch("showEmpty.()V", new Object[]{this});
        }
    }

    /**
     * Any related-comment error stops further paging. Items already shown stay in the list.
     */
    @Override
    public void showError(boolean is_request, int errorCode, int bizError, String errMsg) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            setHasMore(false);
        } else {
            ipChange.ipc$dispatch("showError.(ZIILjava/lang/String;)V", new Object[]{this, new Boolean(is_request), new Integer(errorCode), new Integer(bizError), errMsg});
        }
    }

    @Override
    public void onRefreshClick() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
        } else {
            ipChange.ipc$dispatch("onRefreshClick.()V", new Object[]{this});
        }
    }

    /**
     * Merges the server's copy into the current comment and then loads templates without a dialog.
     * A null result only dismisses the dialog, and nothing else loads.
     */
    @Override
    public void showCheckCommentData(ShowComment data) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.dismissProgressDialog();
            if (data != null) {
                if (this.comment != null) {
                    this.comment.update(data);
                }
                this.requestTemplates(false);
            }
        } else {
            ipChange.ipc$dispatch("showCheckCommentData.(Lcom/taobao/movie/android/integration/oscar/model/ShowComment;)V", new Object[]{this, data});
        }
    }

    /**
     * A failed check closes the page unless it is already finishing.
     */
    @Override
    public void showCheckCommentError() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (!this.isFinishing()) {
                this.finish();
            }
        } else {
            ipChange.ipc$dispatch("showCheckCommentError.()V", new Object[]{this});
        }
    }

    /**
     * Gives the panel item the comment it describes.
     */
    @Override
    public ShowComment getCommentData() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            return this.comment;
        } else {
            return (ShowComment) ipChange.ipc$dispatch("getCommentData.()Lcom/taobao/movie/android/integration/oscar/model/ShowComment;", new Object[]{this});
        }
    }

    // opens the plain preview page when no share template is available
    @Override
    public boolean checkEmptyTemplates() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // A null shareTemplateMo also counts as empty, so a failure before any list arrived
            // opens the preview page.
            if (isTemplateEmpty(this.shareTemplateMo)) {
                this.openPreviewPage();
                return true;
            }
            return false;
        } else {
            return (Boolean) ipChange.ipc$dispatch("d.()Z", new Object[]{this});
        }
    }

    public boolean isTemplateEmpty(ShareTemplateMo response) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            return response == null || CollectionUtil.isEmpty(response.commentShareTemplates);
        } else {
            return (Boolean) ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/integration/member/model/ShareTemplateMo;)Z", new Object[]{this, response});
        }
    }

    /**
     * Hands the comment, the sync flag and the type to the plain preview page and asks it to offer
     * template switching. The transition is cleared so the swap does not animate. If the template
     * panel is visible, finish() only hides it.
     */
    public void openPreviewPage() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            Intent intent = new Intent(this, FilmCommentPreviewActivity.class);
            intent.putExtra("showid", this.comment.showId);
            intent.putExtra("isSyncToWeixin", this.syncToWeixin);
            intent.putExtra("CommentMo", this.comment);
            intent.putExtra("type", commentType);
            intent.putExtra("showChangeTemplate", true);
            this.startActivity(intent);
            finish();
            overridePendingTransition(0, 0);
        } else {
            ipChange.ipc$dispatch("e.()V", new Object[]{this});
        }
    }

    /**
     * Ignores an empty id. Otherwise each call stores the id and creates a new presenter with the
     * comment's showId and remark, attaches this view and starts the first page. Results arrive in
     * showContentView or showError.
     */
    private void loadRelateComments(String commentId) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (!TextUtils.isEmpty(commentId)) {
                this.commentId = commentId;
                relatePresenter = new CommentRelatePresenter(commentId, "" + this.showId, this.comment.remark);
                relatePresenter.attachView(this);
                relatePresenter.loadData();
            }
        } else {
            ipChange.ipc$dispatch("c.(Ljava/lang/String;)V", new Object[]{this, commentId});
        }
    }

    /**
     * Replaces the server message with a fixed text for code 2 and for each listed business code,
     * then shows it. Code 65536 keeps the message passed in, and any unlisted code gets a generic
     * text.
     */
    public void showErrorToast(int code, String msg) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            switch (code) {
                case 2:
                    msg = this.getString(R.string.movie_network_error);
                    break;
                case 60101:
                    msg = "亲，至少评个分吧";
                    break;
                case 60102:
                    msg = "影评上限500字，精简一下再发布吧？";
                    break;
                case 60103:
                    msg = "该影评已被删除";
                    break;
                case 60104:
                    msg = "该影评已被删除";
                    break;
                case 60105:
                    msg = "亲爱的，你已经评过这部电影了";
                    break;
                case 61001:
                    msg = "根据相关法律规定，部分词语敏感，请修改后再发布";
                    break;
                case 61002:
                    msg = "哈喽，你当前登录的是小二账号哦，换个马甲再来吧";
                    break;
                case 61003:
                    msg = "暂不支持链接格式，请修改后再发布";
                    break;
                case 61004:
                    msg = "每天可发布100条互动消息（短评+回复），今日配额已用完，明天再来吧";
                    break;
                case 65536:
                    // keep the message returned by the server
                    break;
                default:
                    msg = "小二很忙，系统很累，稍后再试吧";
                    break;
            }
            ToastUtil.show(msg, true);
        } else {
            ipChange.ipc$dispatch("a.(ILjava/lang/String;)V", new Object[]{this, new Integer(code), msg});
        }
    }

    /**
     * Broadcasts the current comment under "KEY_ACTION_UPDATE_MYCOMMENT". This page's own receiver
     * also gets it and updates a matching related item. A null comment sends nothing.
     */
    public void sendCommentUpdateBroadcast() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (this.comment != null) {
                Intent intent = new Intent();
                intent.setAction("KEY_ACTION_UPDATE_MYCOMMENT");
                intent.putExtra("KEY_COMMENT_MO", this.comment);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }

        } else {
            ipChange.ipc$dispatch("f.()V", new Object[]{this});
        }
    }

    /**
     * The three send-bar callbacks that follow are left empty here.
     */
    @Override
    public void updateReplyCommentInfoFacade(ShowComment showComment) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
        } else {
            ipChange.ipc$dispatch("updateReplyCommentInfoFacade.(Lcom/taobao/movie/android/integration/oscar/model/ShowComment;)V", new Object[]{this, showComment});
        }
    }

    @Override
    public void cleanReplyCommentInfoFacade() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
        } else {
            ipChange.ipc$dispatch("cleanReplyCommentInfoFacade.()V", new Object[]{this});
        }
    }

    @Override
    public void updateCommentContent(String content) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
        } else {
            ipChange.ipc$dispatch("updateCommentContent.(Ljava/lang/String;)V", new Object[]{this, content});
        }
    }

    @Override
    public void addArticleComment(String content, String relateId, String mentionedUserId, String mentionedUserNick, String relatedCommentId) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // The related comment becomes the reply target. The relate id is commentId, or
            // comment.id when commentId is still empty. The mentioned nick and relateId argument
            // are not used.
            replyComment(relatedCommentId, TextUtils.isEmpty(commentId) ? comment.id : commentId, mentionedUserId, content);
        } else {
            ipChange.ipc$dispatch("addArticleComment.(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", new Object[]{this, content, relateId, mentionedUserId, mentionedUserNick, relatedCommentId});
        }
    }

    /**
     * Sends one reply at a time and passes commentId in both comment-id positions. The sender nick
     * comes from getUserNick, and showId is sent as a string. ReplyCommentListener handles the
     * result.
     */
    public void replyComment(String commentId, String relateId, String mentionedUserId, String content) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (!replying) {
                replying = true;
                oscarService.replyComment(this.hashCode(), commentId, commentId, getUserNick(), content, null, "" + showId, relateId, new ReplyCommentListener(this));
            }
        } else {
            ipChange.ipc$dispatch("a.(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", new Object[]{this, commentId, relateId, mentionedUserId, content});
        }
    }

    /**
     * Prefers the nickname in the user profile and falls back to the login info nickname when the
     * profile is missing or its nick is empty.
     */
    public String getUserNick() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            String userName = null;
            UserProfile profile = UserProfileManager.getInstance().getUserProfile();
            if (profile != null && !TextUtils.isEmpty(profile.userNick)) {
                userName = profile.userNick;
            }
            if (TextUtils.isEmpty(userName)) {
                userName = new LoginExtServiceImpl().getLoginInfo().nickName;
            }

            return userName;
        } else {
            return (String) ipChange.ipc$dispatch("g.()Ljava/lang/String;", new Object[]{this});
        }
    }

    /**
     * Opens the single-comment page. The userId argument goes into "relatecommentid" and relateId
     * into "showid". openKeyBoard controls whether the keyboard is forced open.
     */
    private void openCommentDetail(String commentId, String relateId, String userId, boolean openKeyBoard) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            Intent intent = new Intent();
            intent.setClass(this, FilmShowSingleCommentActivity.class);
            intent.putExtra("KEY_COMMENT_FORCE_SHOW_KEYBOARD", openKeyBoard);
            intent.putExtra("commentid", commentId);
            intent.putExtra("relatecommentid", userId);
            intent.putExtra("showid", relateId);
            this.startActivity(intent);
        } else {
            ipChange.ipc$dispatch("a.(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Z)V", new Object[]{this, commentId, relateId, userId, new Boolean(openKeyBoard)});
        }
    }

    /**
     * Like sendCommentUpdateBroadcast, but for any given comment and with an action status added
     * under "KEY_COMMENT_MO_ACTION".
     */
    public void sendCommentActionBroadcast(ShowComment showComment, int retStatus) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            Intent intent = new Intent();
            intent.setAction("KEY_ACTION_UPDATE_MYCOMMENT");
            intent.putExtra("KEY_COMMENT_MO", showComment);
            intent.putExtra("KEY_COMMENT_MO_ACTION", retStatus);
            LocalBroadcastManager.getInstance(this.getActivity()).sendBroadcast(intent);
        } else {
            ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/integration/oscar/model/ShowComment;I)V", new Object[]{this, showComment, new Integer(retStatus)});
        }
    }

    /**
     * A published comment always returns RESULT_OK. An expanded panel collapses first, and a later
     * back press leaves the page.
     */
    @Override
    public void onBackPressed() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (this.commentType == 1) {
                setResult(RESULT_OK, new Intent());
            }
            if (!collapsePanel()) {
                super.onBackPressed();
            }
        } else {
            ipChange.ipc$dispatch("onBackPressed.()V", new Object[]{this});
        }
    }

    /**
     * Tracking properties attached to this page. share is the current commentType.
     */
    @Override
    public Properties getProperties() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            Properties properties = new Properties();
            properties.put("type", 1);
            properties.put("isMyComment", 1);
            properties.put("share", commentType);
            return properties;
        } else {
            return (Properties) ipChange.ipc$dispatch("getProperties.()Ljava/util/Properties;", new Object[]{this});
        }
    }

    /**
     * Lets the dispatch hook call a superclass method by name. The name's hashCode selects one of
     * six lifecycle super calls, and any other name throws InstantReloadException. It always
     * returns null.
     */
    public static Object ipc$super(MemberTemplateActivity activity, String name, Object... args)
            throws InstantReloadException {
        switch (name.hashCode()) {
            case -1512649357:
                activity.super$onResume();
                break;
            case -1504501726:
                activity.super$onDestroy();
                break;
            case -641568046:
                activity.super$onCreate((Bundle) args[0]);
                break;
            case 143326307:
                activity.super$onBackPressed();
                break;
            case 1150324634:
                activity.super$finish();
                break;
            case 1626033557:
                activity.super$onAttachedToWindow();
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        name, Integer.valueOf(name.hashCode()),
                        "com/taobao/movie/android/app/member/ui/MemberTemplateActivity"));
        }
        return null;
    }

    /**
     * Handles the result of addComment or updateComment. Success switches the page from preview to
     * published mode in place: the comment is merged, the update is broadcast, the title is
     * rebuilt, the template is refreshed, sharing is enabled, and templates and related comments
     * are fetched again.
     */
    public class CommentMtopResultListener implements MtopResultListener<ShowComment> {
        public static transient volatile IpChange $ipChange;

        @Override
        public void onPreExecute() {
            IpChange ipChange = $ipChange;
            if (ipChange == null || !(ipChange instanceof IpChange)) {
                MemberTemplateActivity.this.showProgressDialog("");
            } else {
                ipChange.ipc$dispatch("onPreExecute.()V", new Object[]{this});
            }
        }

        @Override
        public void hitCache(boolean hitCache, ShowComment showComment) {
            IpChange ipChange = $ipChange;
            if (ipChange == null || !(ipChange instanceof IpChange)) {
            } else {
                ipChange.ipc$dispatch("hitCache.(ZLcom/taobao/movie/android/integration/oscar/model/ShowComment;)V", new Object[]{this, new Boolean(hitCache), showComment});
            }
        }

        @Override
        public void onSuccess(ShowComment showComment) {
            IpChange ipChange = $ipChange;
            if (ipChange == null || !(ipChange instanceof IpChange)) {
                if (ActivityUtils.isAlive(MemberTemplateActivity.this)) {
                    MemberTemplateActivity.this.dismissProgressDialog();
                    ToastUtil.show("影评发布成功", true);
                    Intent data = new Intent();
                    MemberTemplateActivity.this.setResult(RESULT_OK, data);
                    if (showComment != null) {
                        // The returned comment becomes the page's comment when none is set.
                        // Otherwise it is merged into the existing object, which keeps other
                        // references to that object current.
                        if (MemberTemplateActivity.getComment(MemberTemplateActivity.this) == null) {
                            MemberTemplateActivity.setComment(MemberTemplateActivity.this, showComment);
                        } else {
                            MemberTemplateActivity.getComment(MemberTemplateActivity.this).update(showComment);
                        }
                        MemberTemplateActivity.this.sendCommentUpdateBroadcast();
                        // Order matters here. commentType and titleMode switch to published (1),
                        // and lastTitleMode resets to -1 so that initTitleBar below rebuilds the
                        // bar instead of skipping it.
                        MemberTemplateActivity.setCommentType(MemberTemplateActivity.this, 1);
                        MemberTemplateActivity.setTitleMode(MemberTemplateActivity.this, 1);
                        MemberTemplateActivity.setLastTitleMode(MemberTemplateActivity.this, -1);
                        if (MemberTemplateActivity.getWeexInfo(MemberTemplateActivity.this) != null && ActivityUtils.isAlive(MemberTemplateActivity.getTemplateFragment(MemberTemplateActivity.this))) {
                            // The current template is refreshed in place with no poster override,
                            // so the poster already in weexInfo is kept.
                            MemberTemplateActivity.refreshTemplate(MemberTemplateActivity.this, MemberTemplateActivity.getWeexInfo(MemberTemplateActivity.this).commentShareTemplate, null);
                        }
                        MemberTemplateActivity.this.setShareEnabled(true);
                        MemberTemplateActivity.this.initTitleBar(MemberTemplateActivity.getCurrentTitleBar(MemberTemplateActivity.this));
                        MemberTemplateActivity.requestTemplates(MemberTemplateActivity.this, true);
                        // Related comments are loaded with the id from the merged comment, which a
                        // new publish only now has.
                        MemberTemplateActivity.loadRelateComments(MemberTemplateActivity.this, MemberTemplateActivity.getComment(MemberTemplateActivity.this).id);
                    }
                }
            } else {
                ipChange.ipc$dispatch("onSuccess.(Lcom/taobao/movie/android/integration/oscar/model/ShowComment;)V", new Object[]{this, showComment});
            }
        }

        @Override
        public void onFail(int errorCode, int bizError, String msg) {
            IpChange ipChange = $ipChange;
            if (ipChange == null || !(ipChange instanceof IpChange)) {
                if (ActivityUtils.isAlive(MemberTemplateActivity.this)) {
                    MemberTemplateActivity.this.dismissProgressDialog();
                    // Code 2 and unlisted codes become toasts through showErrorToast, which uses
                    // bizError for the latter. A sensitive-content error shows an alert with the
                    // server message instead.
                    if (errorCode == 2) {
                        MemberTemplateActivity.this.showErrorToast(errorCode, msg);
                    } else if (errorCode == CommentPresenter.ERROR_CODE_SENSITIVE) {
                        MemberTemplateActivity.this.alert("请修改相关内容", msg, "我知道了", null);
                    } else {
                        MemberTemplateActivity.this.showErrorToast(bizError, msg);
                    }
                }
            } else {
                ipChange.ipc$dispatch("onFail.(IILjava/lang/String;)V", new Object[]{this, new Integer(errorCode), new Integer(bizError), msg});
            }
        }
    }

    /**
     * Updates a related comment's reply count and favor state when another page broadcasts a
     * change. The first list item whose comment id matches is updated and the loop ends. A null
     * comment or a non-matching action is ignored.
     */
    public class UpdateMycommentBroadCastReceiver extends BroadcastReceiver {
        public static transient volatile IpChange $ipChange;

        @Override
        public void onReceive(Context context, Intent intent) {
            IpChange ipChange = $ipChange;
            if (ipChange == null || !(ipChange instanceof IpChange)) {
                String action = intent.getAction();
                if ("KEY_ACTION_UPDATE_MYCOMMENT".equals(action)) {
                    ShowComment updated = (ShowComment) intent.getSerializableExtra("KEY_COMMENT_MO");
                    if (updated != null) {
                        for (int i = 0; i < similarCommentAdapter.getItemCount(); i++) {
                            if (similarCommentAdapter.getItem(i) instanceof FilmCommentItem) {
                                FilmCommentItem item = (FilmCommentItem) similarCommentAdapter.getItem(i);
                                if (TextUtils.equals(((ShowComment) item.getData()).id, updated.id)) {
                                    item.updateReplyCount(updated.replyCount);
                                    item.updateFavorStatus(updated.favorCount, updated.isFavor);
                                    return;
                                }
                            }
                        }
                    }
                }
            } else {
                ipChange.ipc$dispatch("onReceive.(Landroid/content/Context;Landroid/content/Intent;)V", new Object[]{this, context, intent});
            }
        }
    }

    /**
     * These helpers call the superclass versions directly, so ipc$super can reach them from
     * outside the class.
     */
    private void super$onResume() {
        super.onResume();
    }

    private void super$onDestroy() {
        super.onDestroy();
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onBackPressed() {
        super.onBackPressed();
    }

    private void super$finish() {
        super.finish();
    }

    private void super$onAttachedToWindow() {
        super.onAttachedToWindow();
    }

}
