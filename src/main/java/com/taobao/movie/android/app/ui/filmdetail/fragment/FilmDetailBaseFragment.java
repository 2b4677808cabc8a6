/*
 * Builds and maintains a scrolling film detail page. The page is a RecyclerView of film-detail
 * blocks, each inserted at its order value, plus a top video area, a sticky anchor tab bar, a
 * toolbar whose colour follows the scroll, and a bottom buy zone. showContentView is the main
 * path: it stores the ShowMo, chooses the dark or light style, sets the block order, adds, updates
 * or removes each block, then rebuilds the anchor tabs. Later presenter callbacks such as
 * addCommentBlock, addDiscussZoneBlock or addArticleAndTopicBlock change single blocks in place.
 * Block taps arrive through several OnEventListener fields, which map event codes onto the
 * abstract jump and action methods a subclass supplies.
 */
package com.taobao.movie.android.app.ui.filmdetail.fragment;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.home.MovieBaseApplication;
import com.taobao.movie.android.app.model.comment.CommentReportMo;
import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil;
import com.taobao.movie.android.app.oscar.ui.film.widget.DerivationContainer;
import com.taobao.movie.android.app.oscar.ui.homepage.util.ViewUtil;
import com.taobao.movie.android.app.oscar.ui.smartvideo.GotoVideoPage;
import com.taobao.movie.android.app.oscar.ui.smartvideo.event.NetWorkConnectAutoPlayEvent;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.viewmodel.HorizonPageSelectViewModel;
import com.taobao.movie.android.app.presenter.filmdetail.FilmDetailPresenter;
import com.taobao.movie.android.app.presenter.video.VideoReportPresenter;
import com.taobao.movie.android.app.ui.base.block.OnEventListener;
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.app.ui.common.Choose2ScrollLinearLayoutManager;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailAnchorItem;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailUTHelper;
import com.taobao.movie.android.app.ui.filmdetail.FilmFandomItem;
import com.taobao.movie.android.app.ui.filmdetail.IFilmDetailFragment;
import com.taobao.movie.android.app.ui.filmdetail.behavior.FilmDetailFakeAnchorBarBehavior;
import com.taobao.movie.android.app.ui.filmdetail.behavior.FilmDetailScrollViewBehavior;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailArtistePictureItem;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailArtisteTextItem;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailBannerItem;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailBlankDividerItem;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailBlankItem;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailBottomViewHolder;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailCommentCountItem;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailCommentEmptyItem;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailCommentItem;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailCommentTagItem;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailCouponItem;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailCreatorItem;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailDataItem;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailDeepArticleItem;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailDynamicArticleItem;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailHeaderItem;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailHeaderKouBeiItem;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailInfoDataItem;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailMovieDateListItem;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailProCommentItem;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailProfileItem;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailRollTipItem;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailTicketSupplementItem;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailTopVideoHolder;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailVideoAndPhotoItem;
import com.taobao.movie.android.app.ui.filmdetail.block.common.BlockOrder;
import com.taobao.movie.android.app.ui.filmdetail.block.common.BlockUTEvent;
import com.taobao.movie.android.app.ui.filmdetail.view.CreatorCommentListItem;
import com.taobao.movie.android.app.ui.filmdiscuss.block.FilmDetailDiscussGuideItem;
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmDetailView;
import com.taobao.movie.android.arch.ViewModelExt;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.orangemodel.FilmDetailPreLoadOrangeMo;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.lcee.LceeListFragment;
import com.taobao.movie.android.commonui.component.lcee.MultiPresenters;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.order.model.MiniCouponMo;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.ChatRoomMo;
import com.taobao.movie.android.integration.oscar.model.DiscussReportMo;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.android.integration.oscar.model.DiscussionResult;
import com.taobao.movie.android.integration.oscar.model.DiscussionSummary;
import com.taobao.movie.android.integration.oscar.model.Fandom;
import com.taobao.movie.android.integration.oscar.model.FilmDetailArticle;
import com.taobao.movie.android.integration.oscar.model.FilmDetailBoxOfficeMo;
import com.taobao.movie.android.integration.oscar.model.FilmDetailMovieDateMo;
import com.taobao.movie.android.integration.oscar.model.MovieDateMo;
import com.taobao.movie.android.integration.oscar.model.OpenTimeMo;
import com.taobao.movie.android.integration.oscar.model.OutsideVideo;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.integration.oscar.model.ScoreAndFavor;
import com.taobao.movie.android.integration.oscar.model.ScoreDetail;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.integration.oscar.model.ShowCreatorDetailMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowProfileMo;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.integration.oscar.model.ShowTip;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.model.TabShowComment;
import com.taobao.movie.android.sdk.infrastructure.utils.TaskExcutorHelper;
import com.taobao.movie.android.utils.APMDataCorrector;
import com.taobao.movie.android.utils.BehaviorUtil;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DateUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.ImageHelper;
import com.taobao.movie.android.utils.ImageUtil;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.android.utils.WidgetUtil;
import com.taobao.movie.android.video.model.IVideoUType;
import com.taobao.movie.android.video.report.ReportVideoUtils;
import com.taobao.movie.shawshank.time.TimeSyncer;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.ActivityClickListener;
import unnamed.CityInfoHolder;
import unnamed.ClearAnimationRunnable;
import unnamed.FoldLineListener;
import unnamed.HighlightTextFormatter;
import unnamed.HomeErrorObserver;

/**
 * Abstract base that keeps one field per block item. Most add methods follow the same pattern:
 * create the item once and insert it by order, then on later passes call setModel and refreshView,
 * or remove the item and null the field when its data is gone. Navigation, sharing, favouring,
 * reporting and several scroll actions are left abstract, so a subclass decides what each tap
 * actually opens.
 */
public abstract class FilmDetailBaseFragment extends LceeListFragment<MultiPresenters> implements IYoukuViewController.IPlayReportListener, IFilmDetailFragment, FilmDetailTopVideoHolder.OnFilmDetailTopVideoEventListener, IFilmDetailView {
    /**
     * Every method in this class first checks this hook. When AndroidInstantRuntime.support
     * reports a handler for the method's key, the call is forwarded with the receiver and the
     * arguments, and the body that follows is skipped; a value-returning method returns the
     * handler's result instead.
     */
    private static transient IpChange $ipChange;
    /**
     * Tab bar item, created in initViewContent and attached to mFakeAnchorView. Many add methods
     * call addOrUpdateTab on it without a null check, so they assume initViewContent has already
     * run.
     */
    protected FilmDetailAnchorItem anchorItem;
    protected FilmDetailBlankItem blankItem;
    protected LinearLayout bottomZone;
    protected TextView bottomZonePopTip;
    private Choose2ScrollLinearLayoutManager choose2ScrollLinearLayoutManager;
    protected FilmDetailDeepArticleItem deepArticleItem;
    protected FilmDetailDiscussGuideItem discussGuideItem;
    protected FilmDetailDynamicArticleItem dynamicArticleItem;
    protected FilmDetailArtistePictureItem filmDetailArtistePictureItem;
    protected FilmDetailArtisteTextItem filmDetailArtisteTextItem;
    protected FilmDetailCommentTagItem filmDetailCommentTagItem;
    protected FilmDetailCreatorItem filmDetailCreatorItem;
    protected FilmDetailRollTipItem filmDetailRollTipItem;
    protected FilmDetailVideoAndPhotoItem filmDetailVideoAndPhotoItem;
    protected FilmFandomItem filmFandomItem;
    protected FilmDetailInfoDataItem filmInfoItem;
    protected FilmDetailBannerItem flmDetailBannerItem;
    protected FilmDetailBannerItem flmDetailTopBannerItem;
    protected FilmDetailHeaderKouBeiItem headerKouBeiItem;
    /**
     * Built lazily by updateBuyButtonStatus the first time the bottom zone is shown, then reused
     * for every later show update.
     */
    protected FilmDetailBottomViewHolder mBottomViewHolder;
    protected CoordinatorLayout mCoordinatorLayout;
    private DerivationContainer mDerivationContainer;
    private FilmDetailFakeAnchorBarBehavior mFakeAnchorBarBehavior;
    private ViewGroup mFakeAnchorView;
    protected FilmDetailCouponItem mFilmDetailCouponItem;
    private FilmDetailBlankDividerItem mFilmDetailFirstBlankDividerItem;
    protected FilmDetailMovieDateListItem mFilmDetailMovieDateListItem;
    /**
     * Direct reference to the presenter that createPresenter also places inside the
     * MultiPresenters. The listeners, initViewContent and several add methods read it, so it must
     * be set before the view is initialised.
     */
    protected FilmDetailPresenter mFilmDetailPresenter;
    private FilmDetailBlankDividerItem mFilmDetailSecondBlankDividerItem;
    /**
     * Set from ShowMo.hasTopVideo in handlePageStyle. The page uses the light style only when this
     * is true, and the dark style otherwise.
     */
    protected boolean mHasTopVideo;
    private FilmDetailHeaderItem mHeaderItem;
    /**
     * True only for a showContentView pass in which isDarkStyle flipped. addHeaderBlock reads it
     * to drop header and koubei items that were built with the old style.
     */
    private boolean mIsStyleChange;
    private FilmDetailScrollViewBehavior mNestedScrollViewBehavior;
    protected FilmDetailTopVideoHolder mTopVideoHolder;
    /**
     * Scroll distance in pixels over which the toolbar colour fades in. It is 60dp by default, and
     * computeMaxHeight replaces it with the top video block's height minus the toolbar's height.
     */
    protected int maxHeight;
    private FrameLayout pageBgContainer;
    private RelativeLayout pageBgImg;
    private FilmDetailPreLoadOrangeMo preLoadOrangeMo;
    protected FilmDetailProCommentItem proCommentItem;
    protected FilmDetailProfileItem profileItem;
    private TextView resolutionTxt;
    private ShowMo showMo;
    private FilmDetailTicketSupplementItem ticketSupplementItem;
    protected MToolBar toolBar;
    RelativeLayout topVideoBlock;
    /**
     * Defaults to true, but initViewContent overwrites it from the KEY_SHOWING argument (false
     * when absent) whenever arguments exist. needShowBuyBtn uses it as a fallback when the show
     * reports no action button.
     */
    private boolean empiricalNeedShowBottom = true;
    /**
     * Starts true, which matches a show with no top video. Items created while it is true receive
     * the dark look through their constructors.
     */
    protected boolean isDarkStyle = true;
    private boolean forceHideBottomBlock = false;
    /**
     * Mirrors judgeIsNeedCommentItemFirst from the last handlePageStyle call. It decides which tab
     * group the anchor item joins and whether the info item shows its intro.
     */
    private boolean mIsNeedCommentBlockFirst = false;
    /**
     * True when the presalecode argument is non-empty. It is passed to canBuyTicket,
     * hasActionButton and the bottom holder so they can switch to the exchange variant.
     */
    private boolean isExchangeFlow = false;
    /**
     * Stays true from the start of a resolution switch until 2000 ms after it ends, and is
     * reported through isChangingResulotionTips. It is false whenever the tip view is missing.
     */
    private boolean isChangeResolutionTips = false;
    /**
     * Last target resolution received by onSwitchResolutionStart, reused in the success message of
     * onSwitchResolutionEnd; it stays empty until a non-empty resolution arrives.
     */
    private String resolutionText = "";
    /**
     * Shared by the header, info, tip, artiste, creator, profile, pro-comment, video and photo,
     * and top video blocks. Each branch casts eventObject or extra to the type that event carries,
     * and only some branches test with instanceof first, so a block must send the matching type.
     * Every event, handled or not, returns true.
     */
    protected OnEventListener filmDetailEventListener = new OnEventListener() {
        private static transient IpChange $ipChange;

        @Override
        public boolean onEvent(int eventType, Object eventObject, Object extra) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-456088632")) {
                return ((Boolean) ipChange.ipc$dispatch("-456088632", new Object[]{this, Integer.valueOf(eventType), eventObject, extra})).booleanValue();
            }
            // Poster image tap: the click is tracked with the img label before the picture page
            // opens. Event 12304 below tracks the same poster click with the video label.
            if (eventType == 4097) {
                FilmDetailUTHelper.trackTopPosterClick(FilmDetailBaseFragment.this.showMo, "img");
                FilmDetailBaseFragment.this.jumpToPictureActivity((ShowMo) eventObject);
            } else if (eventType == 4099) {
                FilmDetailBaseFragment.this.jumpToPublicPraiseAnalyze((ShowMo) eventObject);
            } else if (eventType == 4100) {
                FilmDetailBaseFragment.this.jumpToFriendCommentList();
            } else if (eventType == 4105) {
                FilmDetailBaseFragment.this.jumpToPrescheduleCommentList();
            } else if (eventType == 4106) {
                if (eventObject instanceof ShowMo) {
                    FilmDetailBaseFragment.this.jumpToProCommentList((ShowMo) eventObject);
                }
            } else if (eventType == 4098) {
                // Only the show's open-time list is passed on, so eventObject must be a non-null
                // ShowMo for this event.
                ArrayList<OpenTimeMo> openTimeList = ((ShowMo) eventObject).openTimeList;
                FilmDetailBaseFragment.this.jumpToOpenDayList(openTimeList);
            } else if (eventType == 8193) {
                // Events 8193 and 8199 both pass 1 as the source, while the bottom bar's want
                // event passes 2 through onBottomViewEvent.
                FilmDetailBaseFragment.this.myCommentWantButtonClick(1);
            } else if (eventType == 8194) {
                FilmDetailBaseFragment.this.myCommentWriteButtonClick((ShowMo) eventObject);
            } else if (eventType == 8195) {
                FilmDetailBaseFragment.this.jumpToMyCommentDetail((ShowMo) eventObject);
            } else if (eventType == 8201) {
                FilmDetailBaseFragment.this.shareMyComment((ShowComment) extra);
            } else if (eventType == 8196) {
                FilmDetailBaseFragment.this.jumpToWantCommentDetail((ShowMo) eventObject);
            } else if (eventType == 8197) {
                FilmDetailBaseFragment.this.jumpToWantCommentEdit((ShowMo) eventObject);
            } else if (eventType == 8198) {
                FilmDetailBaseFragment.this.jumpToWantCommentShare((ShowMo) eventObject);
            } else if (eventType == 8199) {
                FilmDetailBaseFragment.this.myCommentWantButtonClick(1);
            } else if (eventType == 8200) {
                FilmDetailBaseFragment.this.jumpToMyWantSeeFilmListPage();
            } else if (eventType == 12289) {
                // A missing extra means position 0; a non-null extra must be an Integer.
                int intValue = extra != null ? ((Integer) extra).intValue() : 0;
                FilmDetailBaseFragment.this.jumpToPinterest((ShowMo) eventObject, intValue);
            } else if (eventType == 12291 || eventType == 12304 || eventType == 12305) {
                // Events 12291, 12304 and 12305 all open the video player. The chosen video is
                // optional and stays null unless extra is a SmartVideoMo.
                SmartVideoMo smartVideoMo = null;
                if (extra != null && (extra instanceof SmartVideoMo)) {
                    smartVideoMo = (SmartVideoMo) extra;
                }
                if (eventType == 12304) {
                    FilmDetailUTHelper.trackTopPosterClick(FilmDetailBaseFragment.this.showMo, "video");
                }
                FilmDetailBaseFragment.this.jumpToVideoPlay((ShowMo) eventObject, smartVideoMo);
            } else if (eventType == 12290) {
                FilmDetailBaseFragment.this.jumpToArtisteList((ShowMo) eventObject);
            } else if (eventType == 12293) {
                FilmDetailBaseFragment.this.jumpToPictureActivityWithId((ShowMo) eventObject, (Integer) extra);
            } else if (eventType == 12294) {
                FilmDetailBaseFragment.this.jumpToArtisteDetail((ArtisteMo) eventObject);
            } else if (eventType == 12296) {
                FilmDetailBaseFragment.this.jumpToYouku((OutsideVideo) extra);
            } else if (eventType == 16385) {
                // Opens box office detail with the boxOfficeData field of the show carried in
                // eventObject.
                FilmDetailBaseFragment.this.jumpToBoxOfficeDetail(((ShowMo) eventObject).boxOfficeData);
            } else if (eventType == CreatorCommentListItem.contentClickEvent) {
                if (eventObject != null && (eventObject instanceof ShowCreatorDetailMo)) {
                    ShowCreatorDetailMo showCreatorDetailMo = (ShowCreatorDetailMo) eventObject;
                    // Creator entries of type 1 open the creator comment detail, and every other
                    // type opens the creator banner target.
                    if (showCreatorDetailMo.type == 1) {
                        FilmDetailBaseFragment.this.jumpToCreatorCommentDetail(showCreatorDetailMo);
                    } else {
                        FilmDetailBaseFragment.this.jumpToCreatorCommentBanner(showCreatorDetailMo);
                    }
                }
            } else if (eventType == CreatorCommentListItem.artisteClickEvent) {
                if (eventObject != null && (eventObject instanceof ShowCreatorDetailMo)) {
                    ShowCreatorDetailMo showCreatorDetailMo = (ShowCreatorDetailMo) eventObject;
                    // Only the id is filled in, converted from the numeric artisteId, so
                    // jumpToArtisteDetail receives an ArtisteMo whose other fields keep their
                    // defaults.
                    ArtisteMo artisteMo = new ArtisteMo();
                    artisteMo.id = String.valueOf(showCreatorDetailMo.artisteId);
                    FilmDetailBaseFragment.this.jumpToArtisteDetail(artisteMo);
                }
            } else if (eventType == 45057) {
                FilmDetailBaseFragment.this.jumpToProfileItemDetail((ShowProfileMo) eventObject, (String) extra);
            } else if (eventType == 4103) {
                FilmDetailBaseFragment.this.onEasterEggClicked();
            } else if (eventType == 4104) {
                FilmDetailBaseFragment.this.onEasterEggShow();
            } else if (eventType == 53249) {
                FilmDetailBaseFragment.this.showTipItemClick((ShowTip) eventObject);
            } else if (eventType == 57345) {
                if (eventObject instanceof String) {
                    FilmDetailBaseFragment.this.jumpToProCommentNum((String) eventObject);
                }
            } else if (eventType == 57346) {
                if (eventObject instanceof String) {
                    FilmDetailBaseFragment.this.jumpToProCommentDetail((String) eventObject);
                }
            } else if (eventType == 12545) {
                FilmDetailBaseFragment.this.photoScroll();
            } else if (eventType == 12546) {
                FilmDetailBaseFragment.this.videoScroll();
            } else if (eventType == 1 && (eventObject instanceof BlockUTEvent)) {
                FilmDetailBaseFragment.this.onUTButtonClick(((BlockUTEvent) eventObject).getEventName(), ((BlockUTEvent) eventObject).getEventParams());
            }
            return true;
        }
    };
    /**
     * Serves both the normal and the top banner items. Event 1 is tracking; any other event whose
     * object is a BannerMo and whose extra is an Integer position opens that banner. Other
     * payloads are ignored but still return true.
     */
    private OnEventListener filmDetailBannerListener = new OnEventListener() {
        private static transient IpChange $ipChange;

        @Override
        public boolean onEvent(int eventType, Object eventObject, Object extra) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "677101961")) {
                return ((Boolean) ipChange.ipc$dispatch("677101961", new Object[]{this, Integer.valueOf(eventType), eventObject, extra})).booleanValue();
            }
            if (eventType == 1) {
                if (eventObject instanceof BlockUTEvent) {
                    FilmDetailBaseFragment.this.onUTButtonClick(((BlockUTEvent) eventObject).getEventName(), ((BlockUTEvent) eventObject).getEventParams());
                }
            } else if ((eventObject instanceof BannerMo) && (extra instanceof Integer)) {
                FilmDetailBaseFragment.this.jumpToBannerDetail((BannerMo) eventObject, ((Integer) extra).intValue());
            }
            return true;
        }
    };
    /**
     * Listener for the comment tag, comment, empty and count rows. Only the favourite event
     * returns the subclass's result, so the row can react to it. All other events return true.
     */
    private OnEventListener filmCommentBlockListener = new OnEventListener() {
        private static transient IpChange $ipChange;

        @Override
        public boolean onEvent(int eventType, Object eventObject, Object extra) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "1810292554")) {
                return ((Boolean) ipChange.ipc$dispatch("1810292554", new Object[]{this, Integer.valueOf(eventType), eventObject, extra})).booleanValue();
            }
            if (eventType == 20481) {
                FilmDetailBaseFragment.this.writeCommentButtonClick();
            } else if (eventType == 20482) {
                FilmDetailBaseFragment.this.jumpToCommentDetail((ShowComment) eventObject);
            } else if (eventType == 20483) {
                return FilmDetailBaseFragment.this.favoriteButtonClick((ShowComment) eventObject);
            } else {
                if (eventType == 20484) {
                    FilmDetailBaseFragment.this.jumpToCommentReply((ShowComment) eventObject);
                } else if (eventType == 20485) {
                    FilmDetailBaseFragment.this.jumpToFilmCommentList();
                } else if (eventType == 20488) {
                    // The tab position defaults to 0 when extra is not an Integer; the code and
                    // type come from the TabInfo carried in eventObject.
                    int index = extra instanceof Integer ? ((Integer) extra).intValue() : 0;
                    FilmDetailBaseFragment.this.jumpToKeyWordCommentList(((TabShowComment.TabInfo) eventObject).code, ((TabShowComment.TabInfo) eventObject).type, index);
                } else if (eventType == 20486) {
                    FilmDetailBaseFragment.this.userCommentShare((ShowComment) eventObject);
                } else if (eventType == 20487) {
                    FilmDetailBaseFragment.this.userCommentReport((CommentReportMo) eventObject);
                } else if (eventType == 4105) {
                    FilmDetailBaseFragment.this.jumpToPrescheduleCommentList();
                } else if (eventType == 4099) {
                    if (eventObject instanceof ShowMo) {
                        FilmDetailBaseFragment.this.jumpToPublicPraiseAnalyze((ShowMo) eventObject);
                    }
                } else if (eventType == 20489) {
                    // Label expansion is only tracked. With no show stored, the id is sent as an
                    // empty string, and the label is sent as String.valueOf of the event object.
                    FilmDetailUTHelper.trackEmotionalLabelExpand(FilmDetailBaseFragment.this.showMo == null ? "" : FilmDetailBaseFragment.this.showMo.id, String.valueOf(eventObject));
                }
            }
            return true;
        }
    };
    /**
     * Both events open the movie-date square. Event 61462 uses the tapped entry's detailUrl and
     * 61463 uses a URL string carried directly. Tracking runs after the jump for 61462 and before
     * it for 61463.
     */
    private OnEventListener filmMovieDateListBlockListener = new OnEventListener() {
        private static transient IpChange $ipChange;

        @Override
        public boolean onEvent(int eventType, Object eventObject, Object extra) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-1351484149")) {
                return ((Boolean) ipChange.ipc$dispatch("-1351484149", new Object[]{this, Integer.valueOf(eventType), eventObject, extra})).booleanValue();
            }
            if (eventType == 61462) {
                if (eventObject instanceof MovieDateMo) {
                    MovieDateMo movieDateMo = (MovieDateMo) eventObject;
                    FilmDetailBaseFragment.this.jumpToMovieDateSqure(movieDateMo.detailUrl);
                    FilmDetailBaseFragment.this.onUTButtonClick("MovieDateClickActivity");
                }
            } else if (eventType == 61463 && (eventObject instanceof String)) {
                FilmDetailBaseFragment.this.onUTButtonClick("MovieDateClickMoreItem");
                FilmDetailBaseFragment.this.jumpToMovieDateSqure((String) eventObject);
            }
            return true;
        }
    };
    /**
     * Ignores every event while the fragment is not added to an activity, returning true without
     * acting. Several branches cast extra to Integer or Boolean without a check, so those events
     * must carry exactly those types.
     */
    private OnEventListener discussEventListener = new OnEventListener() {
        private static transient IpChange $ipChange;

        @Override
        public boolean onEvent(int eventType, Object eventObject, Object extra) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-218293556")) {
                return ((Boolean) ipChange.ipc$dispatch("-218293556", new Object[]{this, Integer.valueOf(eventType), eventObject, extra})).booleanValue();
            }
            if (!FilmDetailBaseFragment.this.isAdded()) {
                return true;
            }
            if (eventType == 61445) {
                DiscussionResult discussionResult = (DiscussionResult) eventObject;
                // Posting needs a result with a discussion summary and a show already loaded on
                // the presenter; otherwise the tap does nothing.
                if (!(discussionResult == null || discussionResult.discussionSummary == null)) {
                    DiscussionSummary discussionSummary = discussionResult.discussionSummary;
                    FilmDetailBaseFragment filmDetailBaseFragment = FilmDetailBaseFragment.this;
                    if (filmDetailBaseFragment.mFilmDetailPresenter.show != null) {
                        filmDetailBaseFragment.jumpToDiscussPost(filmDetailBaseFragment.mFilmDetailPresenter.show.id, discussionSummary.id);
                    }
                }
            } else if (eventType == 61446) {
                DiscussionResult discussionResult = (DiscussionResult) eventObject;
                FilmDetailBaseFragment.this.jumpToFilmDiscussZone(String.valueOf(discussionResult.discussionSummary.id));
            } else if (eventType == 61447) {
                FilmDetailBaseFragment.this.jumpToUserDetail((DiscussionMo) eventObject);
            } else if (eventType == 61449) {
                FilmDetailBaseFragment.this.jumpToDiscussPictrePreview((DiscussionMo) eventObject, ((Integer) extra).intValue());
            } else if (eventType == 61456) {
                FilmDetailBaseFragment.this.jumpToTopicList((DiscussionMo) eventObject);
            } else if (eventType == 61457) {
                // Returns the subclass's favour result; every other discuss event returns true.
                return FilmDetailBaseFragment.this.doDiscussFavor((DiscussionMo) eventObject, ((Integer) extra).intValue());
            } else {
                if (eventType == 61458) {
                    FilmDetailBaseFragment.this.doDiscussShare((DiscussionMo) eventObject);
                } else if (eventType == 61459) {
                    FilmDetailBaseFragment.this.jumpToDiscussDetail((DiscussionMo) eventObject, ((Boolean) extra).booleanValue());
                } else if (eventType == 61448) {
                    FilmDetailBaseFragment.this.doReport((DiscussionMo) eventObject, (DiscussReportMo) extra);
                } else if (eventType == 61460) {
                    FilmDetailBaseFragment.this.doDelete((DiscussionMo) eventObject);
                } else if (eventType == 61461) {
                    FilmDetailBaseFragment.this.jumpToGroupMovieDetail((MovieDateMo) eventObject);
                } else if (eventType == 61464) {
                    // Reloads the discussion block through the presenter, which later calls
                    // addDiscussZoneBlock with the new data.
                    FilmDetailBaseFragment.this.mFilmDetailPresenter.loadDiscuss(false);
                }
            }
            return true;
        }
    };
    /**
     * Handles topic, dynamic article and deep article items. The tracking calls read
     * mFilmDetailPresenter.getShow().id, so these events assume the presenter already holds a
     * show.
     */
    private OnEventListener articleEventListener = new OnEventListener() {
        private static transient IpChange $ipChange;

        @Override
        public boolean onEvent(int eventType, Object eventObject, Object extra) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "914897037")) {
                return ((Boolean) ipChange.ipc$dispatch("914897037", new Object[]{this, Integer.valueOf(eventType), eventObject, extra})).booleanValue();
            }
            if (eventType == 36865) {
                ArticleResult articleResult = (ArticleResult) eventObject;
                FilmDetailBaseFragment.this.jumpToTopicDetail(articleResult, "topic");
                FilmDetailBaseFragment filmDetailBaseFragment = FilmDetailBaseFragment.this;
                // Topic clicks are tracked with articleType 2, while the reply and favour paths
                // below report articleType 4.
                filmDetailBaseFragment.onUTButtonClick("ArticleItemClick", "showId", filmDetailBaseFragment.mFilmDetailPresenter.getShow().id, "articleAuthorName", articleResult.media, "articleType", "2", "articleFavorCount", String.valueOf(articleResult.favorCount), "articleCommentCount", String.valueOf(articleResult.commentCount), "articleId", articleResult.id);
            } else if (eventType == 36866) {
                FilmDetailBaseFragment.this.jumpToTopicList();
            } else if (eventType == 28673) {
                if (eventObject instanceof ArticleResult) {
                    ArticleResult articleResult = (ArticleResult) eventObject;
                    FilmDetailBaseFragment.this.jumpToArticleDetail(articleResult, "dynamic");
                    FilmDetailUTHelper.trackArticleItemClick(FilmDetailBaseFragment.this.mFilmDetailPresenter.getShow().id, articleResult, articleResult.localIndex);
                }
            } else if (eventType == 28674) {
                FilmDetailBaseFragment.this.jumpToArticleList();
            } else if (eventType == 28675) {
                if (eventObject instanceof ArticleResult) {
                    ArticleResult articleResult = (ArticleResult) eventObject;
                    // Replies are tracked only when extra is the string DEEP and the presenter's
                    // deep list is non-empty. The reported index is one-based: the third deep
                    // article has indexOf 2 and is sent as 3, and an article not in the list
                    // (indexOf -1) is sent as 0. The comment page opens either way.
                    if ((extra instanceof String) && TextUtils.equals((String) extra, "DEEP")) {
                        FilmDetailArticle filmDetailArticle = FilmDetailBaseFragment.this.mFilmDetailPresenter.articleData;
                        if (!(filmDetailArticle == null || DataUtil.isListEmpty(filmDetailArticle.deepArticleList))) {
                            int indexOf = FilmDetailBaseFragment.this.mFilmDetailPresenter.articleData.deepArticleList.indexOf(articleResult);
                            FilmDetailBaseFragment filmDetailBaseFragment = FilmDetailBaseFragment.this;
                            filmDetailBaseFragment.onUTButtonClick("ArticleItemReplyButtonClick", "showId", filmDetailBaseFragment.mFilmDetailPresenter.getShow().id, "articleAuthorName", articleResult.media, "articleType", "4", "articleFavorCount", String.valueOf(articleResult.favorCount), "articleCommentCount", String.valueOf(articleResult.commentCount), "articleId", articleResult.id, "index", String.valueOf(indexOf + 1));
                        }
                    }
                    FilmDetailBaseFragment.this.jumpToArticleComment(articleResult);
                }
            } else if (eventType == 28676) {
                if (eventObject instanceof ArticleResult) {
                    ArticleResult articleResult = (ArticleResult) eventObject;
                    if ((extra instanceof String) && TextUtils.equals((String) extra, "DEEP")) {
                        FilmDetailArticle filmDetailArticle = FilmDetailBaseFragment.this.mFilmDetailPresenter.articleData;
                        if (!(filmDetailArticle == null || DataUtil.isListEmpty(filmDetailArticle.deepArticleList))) {
                            int indexOf = FilmDetailBaseFragment.this.mFilmDetailPresenter.articleData.deepArticleList.indexOf(articleResult);
                            FilmDetailBaseFragment filmDetailBaseFragment = FilmDetailBaseFragment.this;
                            filmDetailBaseFragment.onUTButtonClick("ArticleItemFavorButtonClick", "showId", filmDetailBaseFragment.mFilmDetailPresenter.getShow().id, "articleAuthorName", articleResult.media, "articleType", "4", "articleFavorCount", String.valueOf(articleResult.favorCount), "articleCommentCount", String.valueOf(articleResult.commentCount), "articleId", articleResult.id, "index", String.valueOf(indexOf + 1));
                        }
                    }
                    // After the same optional tracking as replies, the favour result from the
                    // subclass is returned to the item.
                    return FilmDetailBaseFragment.this.articleFavoriteClick(articleResult);
                }
            } else if (eventType == 28677) {
                if (eventObject instanceof ArticleResult) {
                    ArticleResult articleResult = (ArticleResult) eventObject;
                    FilmDetailBaseFragment.this.jumpToArticleDetail(articleResult, "deep");
                    // Deep article detail clicks are tracked with the article's localIndex, as
                    // dynamic article clicks are above.
                    FilmDetailUTHelper.trackLegacyArticleClick(FilmDetailBaseFragment.this.mFilmDetailPresenter.getShow().id, articleResult, articleResult.localIndex);
                }
            } else if (eventType == 28678) {
                FilmDetailBaseFragment.this.jumpToDeepArticleList();
            } else if (eventType == 1 && (eventObject instanceof BlockUTEvent)) {
                FilmDetailBaseFragment.this.onUTButtonClick(((BlockUTEvent) eventObject).getEventName(), ((BlockUTEvent) eventObject).getEventParams());
            }
            return true;
        }
    };
    /**
     * Title bar colour passed to UiUtils.applyToolBarColor. It is -1 (opaque white as an ARGB int)
     * until addTopVideoBlock samples the poster's average colour.
     */
    protected int mTitleBarBgColor = -1;
    /**
     * Set at the end of the first showContentView. addCommentBlock returns early until then.
     */
    private boolean mIsPageListReady = false;

    /**
     * Appends the anchor item when no FilmDetailAnchorItem is in the adapter, otherwise redraws
     * the existing one. It is appended at whatever point showContentView calls it, not inserted
     * with addItemByOrder.
     */
    private void addAnchorItem() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "836032150")) {
            ipChange.ipc$dispatch("836032150", new Object[]{this});
        } else if (this.adapter.indexOfItem(FilmDetailAnchorItem.class) < 0) {
            this.adapter.appendItem(this.anchorItem, true);
        } else {
            this.anchorItem.refreshView();
        }
    }

    /**
     * Shows the coupon block only when the show has a miniCoupon whose buttonStatus is 0 or 1; for
     * status 1 the expiry must also fall in the window below. Each failing case removes every
     * coupon item and returns false. Success creates or refreshes the item and returns true, and
     * showContentView uses that result to set the tip divider.
     */
    private boolean addCouponTicketItem(ShowMo show) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "496098171")) {
            return ((Boolean) ipChange.ipc$dispatch("496098171", new Object[]{this, show})).booleanValue();
        } else if (show == null || show.miniCoupon == null) {
            this.adapter.removeItemsOfClass(FilmDetailCouponItem.class, true);
            return false;
        } else {
            MiniCouponMo miniCouponMo = show.miniCoupon;
            if (miniCouponMo.buttonStatus != 1 && miniCouponMo.buttonStatus != 0) {
                this.adapter.removeItemsOfClass(FilmDetailCouponItem.class, true);
                return false;
            }
            if (miniCouponMo.buttonStatus == 1) {
                // Server time is used rather than device time. For example, now = 1,000,000 ms
                // allows an expiry from 1,005,000 to 87,400,000 ms. Status 0 skips this check.
                long now = TimeSyncer.getServerTime();
                long expireTime = miniCouponMo.gmtExpire;
                // only coupons expiring between 5 seconds and one day from now are shown
                if (expireTime < 5000 + now || expireTime > now + 86400000L) {
                    this.adapter.removeItemsOfClass(FilmDetailCouponItem.class, true);
                    return false;
                }
            }
            // The item is kept in the field after creation, so later passes update it with the
            // current style instead of inserting a second one.
            if (this.mFilmDetailCouponItem == null) {
                FilmDetailCouponItem filmDetailCouponItem = new FilmDetailCouponItem(show, this.isDarkStyle);
                this.mFilmDetailCouponItem = filmDetailCouponItem;
                addItemByOrder(filmDetailCouponItem);
            } else {
                this.mFilmDetailCouponItem.updateShow(show, this.isDarkStyle);
                this.mFilmDetailCouponItem.refreshView();
            }
            return true;
        }
    }

    /**
     * Shows the fan group block when show.fandom is set; otherwise it removes every FilmFandomItem
     * and returns false. The item is created once, later passes only replace its fandom and style,
     * and show must be non-null.
     */
    private boolean addFilmFandom(boolean fromCache, final ShowMo show) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "544384139")) {
            return ((Boolean) ipChange.ipc$dispatch("544384139", new Object[]{this, Boolean.valueOf(fromCache), show})).booleanValue();
        }
        final Fandom fandom = show.fandom;
        if (fandom == null) {
            this.adapter.removeItemsOfClass(FilmFandomItem.class, true);
            return false;
        }
        if (this.filmFandomItem != null) {
            this.filmFandomItem.setFandom(fandom, this.isDarkStyle);
        } else {
            // The click handler joins the tapped Fandom through the presenter, tracks the click
            // with the show's current fandom, and returns false.
            this.filmFandomItem = new FilmFandomItem(fandom, show, new RecyclerExtDataItem.OnItemEventListener() {
                private static transient IpChange $ipChange;

                @Override
                public boolean onEvent(int eventType, Object eventObject, Object extra) {
                    Fandom clickedFandom = (Fandom) eventObject;
                    IpChange ipChange2 = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange2, "-484182804")) {
                        return ((Boolean) ipChange2.ipc$dispatch("-484182804", new Object[]{this, Integer.valueOf(eventType), clickedFandom, extra})).booleanValue();
                    }
                    FilmDetailBaseFragment.this.mFilmDetailPresenter.joinFandom(clickedFandom);
                    FilmDetailUTHelper.trackFandomClick(show.id, show.fandom, false);
                    return false;
                }
            }, this.isDarkStyle);
        }
        // Presence in the adapter, not the field, decides between inserting and refreshing, so an
        // item that is held in the field but is missing from the list is put back.
        if (this.adapter.indexOfItem(FilmFandomItem.class) < 0) {
            addItemByOrder(this.filmFandomItem);
        } else {
            this.filmFandomItem.refreshView();
        }
        return true;
    }

    /**
     * Returns whether a tip item exists afterwards. dividerVisible is true when a fandom, ticket
     * supplement or coupon block was added above it.
     */
    private boolean addFilmTip(ShowMo showMo, boolean dividerVisible) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "929321693")) {
            return ((Boolean) ipChange.ipc$dispatch("929321693", new Object[]{this, showMo, Boolean.valueOf(dividerVisible)})).booleanValue();
        }
        // The roll tip shows when the show needs its tip list or has a souvenir ticket. Otherwise
        // the existing item is removed and the reference is cleared.
        if (showMo == null || (!showMo.isNeedShowTipsList() && showMo.souvenirTicket == null)) {
            FilmDetailRollTipItem filmDetailRollTipItem = this.filmDetailRollTipItem;
            if (filmDetailRollTipItem != null) {
                // Removal uses the instance's position; -1 means the item was already gone from
                // the adapter, and the field is cleared either way.
                int indexOfRecycleItem = this.adapter.indexOfRecycleItem(filmDetailRollTipItem);
                if (indexOfRecycleItem != -1) {
                    this.adapter.removeItemAtNotify(indexOfRecycleItem, true);
                }
                this.filmDetailRollTipItem = null;
            }
            return false;
        }
        // A new tip item gets filmDetailEventListener, so its taps reach showTipItemClick through
        // event 53249.
        if (this.filmDetailRollTipItem == null) {
            FilmDetailRollTipItem tipItem = new FilmDetailRollTipItem(showMo, this.isDarkStyle, dividerVisible);
            this.filmDetailRollTipItem = tipItem;
            tipItem.setListener(this.filmDetailEventListener);
            addItemByOrder(this.filmDetailRollTipItem);
        } else {
            this.filmDetailRollTipItem.setModel(showMo);
            this.filmDetailRollTipItem.setDividerVisible(dividerVisible);
            this.filmDetailRollTipItem.refreshView();
        }
        return true;
    }

    /**
     * The first spacer exists only in the light style. The dark style removes it and nulls the
     * field, so a later switch back creates a fresh spacer at BlockOrder.introOrder with the given
     * height value.
     */
    private void addFirstDividerBlankBlock(int height) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1164249337")) {
            ipChange.ipc$dispatch("-1164249337", new Object[]{this, Integer.valueOf(height)});
        } else if (!this.isDarkStyle) {
            if (this.mFilmDetailFirstBlankDividerItem == null) {
                FilmDetailBlankDividerItem filmDetailBlankDividerItem = new FilmDetailBlankDividerItem(height, BlockOrder.introOrder);
                this.mFilmDetailFirstBlankDividerItem = filmDetailBlankDividerItem;
                addItemByOrder(filmDetailBlankDividerItem);
                return;
            }
            this.mFilmDetailFirstBlankDividerItem.setModel(height);
            this.mFilmDetailFirstBlankDividerItem.refreshView();
        } else {
            this.adapter.removeDataItem(this.mFilmDetailFirstBlankDividerItem);
            this.mFilmDetailFirstBlankDividerItem = null;
        }
    }

    /**
     * Same pattern as addFirstDividerBlankBlock, but the spacer is ordered at
     * BlockOrder.photoOrder. showContentView calls it only when at least one of the fandom, ticket
     * supplement, coupon or tip blocks is present.
     */
    private void addSecondDividerBlankBlock(int height) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "939533429")) {
            ipChange.ipc$dispatch("939533429", new Object[]{this, Integer.valueOf(height)});
        } else if (!this.isDarkStyle) {
            if (this.mFilmDetailSecondBlankDividerItem == null) {
                FilmDetailBlankDividerItem filmDetailBlankDividerItem = new FilmDetailBlankDividerItem(height, BlockOrder.photoOrder);
                this.mFilmDetailSecondBlankDividerItem = filmDetailBlankDividerItem;
                addItemByOrder(filmDetailBlankDividerItem);
                return;
            }
            this.mFilmDetailSecondBlankDividerItem.setModel(height);
            this.mFilmDetailSecondBlankDividerItem.refreshView();
        } else {
            this.adapter.removeDataItem(this.mFilmDetailSecondBlankDividerItem);
            this.mFilmDetailSecondBlankDividerItem = null;
        }
    }

    /**
     * Driven by this.showMo.adUrl, so showContentView must store the show first. A non-empty URL
     * creates the item, or updates and refreshes it; an empty URL removes an existing item.
     * Returns whether an item exists afterwards.
     */
    private boolean addTicketSupplement() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "330173757")) {
            return ((Boolean) ipChange.ipc$dispatch("330173757", new Object[]{this})).booleanValue();
        }
        if (this.ticketSupplementItem == null) {
            if (!TextUtils.isEmpty(this.showMo.adUrl)) {
                FilmDetailTicketSupplementItem filmDetailTicketSupplementItem = new FilmDetailTicketSupplementItem(this.showMo.adUrl);
                this.ticketSupplementItem = filmDetailTicketSupplementItem;
                addItemByOrder(filmDetailTicketSupplementItem);
            }
        } else if (!TextUtils.isEmpty(this.showMo.adUrl)) {
            this.ticketSupplementItem.setModel(this.showMo.adUrl);
            this.adapter.refreshItem(this.ticketSupplementItem);
        } else {
            removeDataItem(this.ticketSupplementItem);
            this.ticketSupplementItem = null;
        }
        return this.ticketSupplementItem != null;
    }

    /**
     * Creates the top video holder once, wiring it to the scroll behaviour and to this fragment as
     * event and play-report listener, then binds the show on every call. It needs initViewBehavior
     * to have set mNestedScrollViewBehavior and requires a non-null show.
     */
    private void addTopVideoBlock(ShowMo show) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-600543189")) {
            ipChange.ipc$dispatch("-600543189", new Object[]{this, show});
            return;
        }
        APMDataCorrector.INSTANCE.markValidView(this.topVideoBlock);
        if (this.mTopVideoHolder == null) {
            this.mTopVideoHolder = new FilmDetailTopVideoHolder(this.topVideoBlock, this.filmDetailEventListener);
            this.mTopVideoHolder.setHostFragment(this);
            this.mTopVideoHolder.setScrollBehavior(this.mNestedScrollViewBehavior);
            this.mTopVideoHolder.setEventListener(this);
            this.mTopVideoHolder.setPlayReportListener(this);
        }
        FilmDetailScrollViewBehavior filmDetailScrollViewBehavior = this.mNestedScrollViewBehavior;
        // Scrolling through the behaviour is enabled again each time a show is bound.
        if (filmDetailScrollViewBehavior != null) {
            filmDetailScrollViewBehavior.setEnabled(true);
        }
        this.mTopVideoHolder.bindShowData(show);
        // With data bound, a ClearAnimationRunnable is posted to run later on the block's UI
        // queue. Without data the fold distance falls back to 60dp, the same default onCreate
        // sets.
        if (this.mTopVideoHolder.hasShowData()) {
            this.topVideoBlock.post(new ClearAnimationRunnable(this));
        } else {
            this.maxHeight = (int) DisplayUtil.dpToPxFloat(60.0f);
        }
        // The container behind the page, which holds the blurred poster, is visible only in the
        // dark style.
        this.pageBgContainer.setVisibility(this.isDarkStyle ? 0 : 8);
        // Requests a 270 by 480 poster image URL through the CDN helper; nothing is downloaded
        // when the URL comes back empty.
        String imageUrl = CDNHelper.getInstance().getImageUrl(getContext(), 270, 480, show.poster);
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageHelper.loadImage(MovieBaseApplication.getInstance(), imageUrl, new ImageHelper.DownloadImgListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onDownloaded(String url, Object result) {
                    final Bitmap bitmap = (Bitmap) result;
                    IpChange ipChange2 = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange2, "-1756435573")) {
                        ipChange2.ipc$dispatch("-1756435573", new Object[]{this, url, bitmap});
                    } else if (bitmap != null) {
                        FilmDetailBaseFragment filmDetailBaseFragment = FilmDetailBaseFragment.this;
                        // Dark style: the poster is blurred with radius 50 and set as the page
                        // background. This is skipped when blurring returns null.
                        if (filmDetailBaseFragment.isDarkStyle) {
                            Bitmap blurBitmap = ImageUtil.blurBitmap(bitmap, 50);
                            if (blurBitmap != null) {
                                WidgetUtil.setBackgroundSafely(FilmDetailBaseFragment.this.pageBgImg, new BitmapDrawable(blurBitmap));
                            }
                        } else if (filmDetailBaseFragment.mTopVideoHolder != null && filmDetailBaseFragment.mTopVideoHolder.canPlayInline()) {
                            // Light style with an inline-playable top video: the sampling runs as
                            // a job on the task executor, so the toolbar keeps its previous colour
                            // until mTitleBarBgColor is written.
                            TaskExcutorHelper.getInstance().execute2(new TaskExcutorHelper.Job<Object>() {
                                @Override
                                public Object run() {
                                    // the poster's average colour becomes the title bar background
                                    Bitmap pixel = Bitmap.createScaledBitmap(bitmap, 1, 1, true);
                                    FilmDetailBaseFragment.this.mTitleBarBgColor = pixel.getPixel(0, 0);
                                    return null;
                                }
                            });
                        }
                    }
                }

                @Override
                public void onFail(int code, String message) {
                    IpChange ipChange2 = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange2, "-644989077")) {
                        ipChange2.ipc$dispatch("-644989077", new Object[]{this, Integer.valueOf(code), message});
                    }
                }
            });
        }
    }

    /**
     * Derives the page style and block order from the show. Dark style means there is no top
     * video. The comment-first layout comes from judgeIsNeedCommentItemFirst and is pushed into
     * BlockOrder before any block is added in this pass, so addItemByOrder sees the new orders. A
     * null show changes nothing.
     */
    private void handlePageStyle(ShowMo showMo, boolean fromCache) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1173392489")) {
            ipChange.ipc$dispatch("1173392489", new Object[]{this, showMo, Boolean.valueOf(fromCache)});
        } else if (showMo != null) {
            boolean commentOrderChanged = false;
            this.mHasTopVideo = showMo.hasTopVideo();
            boolean darkStyle = !this.mHasTopVideo;
            boolean clearViews = true;
            this.mIsStyleChange = darkStyle != this.isDarkStyle;
            this.isDarkStyle = darkStyle;
            boolean judgeIsNeedCommentItemFirst = judgeIsNeedCommentItemFirst();
            if (judgeIsNeedCommentItemFirst != this.mIsNeedCommentBlockFirst) {
                commentOrderChanged = true;
            }
            this.mIsNeedCommentBlockFirst = judgeIsNeedCommentItemFirst;
            BlockOrder.createBlockOrder(judgeIsNeedCommentItemFirst);
            // When the comment-first choice flips on fresh data, the anchor tabs are cleared and
            // the items already in the adapter are re-sorted by getOrder. Cached data skips this
            // step.
            if (commentOrderChanged && !fromCache) {
                this.anchorItem.clearTabs();
                this.anchorItem.refreshView();
                sortListItem();
            }
            if (!this.mIsStyleChange || fromCache) {
                clearViews = false;
            }
            // A real style change on fresh data empties the recycled view pool and detaches all
            // child views, so the next layout creates new view holders instead of reusing ones
            // inflated for the previous style.
            if (clearViews && !fromCache) {
                this.recyclerView.getRecycledViewPool().clear();
                this.recyclerView.removeAllViews();
            }
        }
    }

    /**
     * Slides the view from -20% to +200% of its own height over 200 ms; type 1 is
     * Animation.RELATIVE_TO_SELF. The view is disabled when the slide starts. When it ends, the
     * animation is cleared, the view becomes GONE and its tag is reset. setFillAfter holds the end
     * position until then.
     */
    private void hideAnimation(final View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1631684405")) {
            ipChange.ipc$dispatch("1631684405", new Object[]{this, view});
            return;
        }
        TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, -0.2f, 1, 2.0f);
        translateAnimation.setDuration(200L);
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onAnimationEnd(Animation animation) {
                IpChange ipChange2 = $ipChange;
                if (AndroidInstantRuntime.support(ipChange2, "2097133845")) {
                    ipChange2.ipc$dispatch("2097133845", new Object[]{this, animation});
                    return;
                }
                view.clearAnimation();
                view.setVisibility(8);
                view.setTag(null);
            }

            @Override
            public void onAnimationStart(Animation animation) {
                IpChange ipChange2 = $ipChange;
                if (AndroidInstantRuntime.support(ipChange2, "-498836690")) {
                    ipChange2.ipc$dispatch("-498836690", new Object[]{this, animation});
                } else {
                    view.setEnabled(false);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                IpChange ipChange2 = $ipChange;
                if (AndroidInstantRuntime.support(ipChange2, "607482431")) {
                    ipChange2.ipc$dispatch("607482431", new Object[]{this, animation});
                }
            }
        });
        view.startAnimation(translateAnimation);
    }

    /**
     * Fetches the CoordinatorLayout behaviours attached to the fake anchor view and the refresh
     * layout. The casts require the layout to declare these behaviour types. Both behaviours get
     * the toolbar, the scroll behaviour gets a FoldLineListener, and the title bar gets a click
     * listener. Runs from initViewContent after the views are looked up.
     */
    private void initViewBehavior() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1738190308")) {
            ipChange.ipc$dispatch("1738190308", new Object[]{this});
            return;
        }
        this.mFakeAnchorBarBehavior = (FilmDetailFakeAnchorBarBehavior) BehaviorUtil.getBehavior(this.mFakeAnchorView);
        this.mFakeAnchorBarBehavior.setToolBar(this.toolBar);
        FilmDetailScrollViewBehavior filmDetailScrollViewBehavior = (FilmDetailScrollViewBehavior) BehaviorUtil.getBehavior(this.refreshLayout);
        this.mNestedScrollViewBehavior = filmDetailScrollViewBehavior;
        filmDetailScrollViewBehavior.setToolBar(this.toolBar);
        this.mNestedScrollViewBehavior.setScrollListener(new FoldLineListener(this));
        this.toolBar.getTitleBar().setOnClickListener(new ActivityClickListener(this));
    }

    /**
     * The comment-first layout applies only when showWatchType equals AFTER_AND_WATCHED; with no
     * show stored the answer is false.
     */
    private boolean judgeIsNeedCommentItemFirst() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-224575538") ? ((Boolean) ipChange.ipc$dispatch("-224575538", new Object[]{this})).booleanValue() : this.showMo != null && this.showMo.showWatchType == ShowMo.ShowWatchType.AFTER_AND_WATCHED.getValue();
    }

    /**
     * The fold distance is the top block's measured height minus the toolbar's, for example 720 -
     * 168 = 552 px. Both views must already be measured, otherwise their heights read as 0.
     */
    private void computeMaxHeight() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1958671891")) {
            ipChange.ipc$dispatch("-1958671891", new Object[]{this});
            return;
        }
        this.maxHeight = this.topVideoBlock.getMeasuredHeight() - this.toolBar.getMeasuredHeight();
    }

    /**
     * Reached from the scroll behaviour through callNestedScrollChanged; skip suppresses all work.
     * Negative scroll is clamped to 0, then ratio = scrollY / maxHeight. For example, 276 / 552 =
     * 0.5 half-blends the toolbar colour.
     */
    private void onNestedScrollChanged(int scrollX, int deltaY, int oldScrollY, int scrollY, boolean skip) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1367831194")) {
            ipChange.ipc$dispatch("-1367831194", new Object[]{this, Integer.valueOf(scrollX), Integer.valueOf(deltaY), Integer.valueOf(oldScrollY), Integer.valueOf(scrollY), Boolean.valueOf(skip)});
        } else if (!skip) {
            if (scrollY < 0) {
                scrollY = 0;
            }
            float ratio = (Math.abs(scrollY) * 1.0f) / this.maxHeight;
            boolean inlineVideo = false;
            FilmDetailTopVideoHolder filmDetailTopVideoHolder = this.mTopVideoHolder;
            if (filmDetailTopVideoHolder != null && filmDetailTopVideoHolder.canPlayInline()) {
                inlineVideo = true;
            }
            // Once the page is fully folded (ratio at least 1) with an inline-playable video, the
            // mini bar exposure is tracked on every such scroll event.
            if (inlineVideo && ratio >= 1.0f) {
                FilmDetailUTHelper.exposeTopVideoMinibar(this.toolBar, this.mTopVideoHolder.getCurrentVideo());
            }
            UiUtils.applyToolBarColor(getActivity(), this.toolBar, ratio, this.mTitleBarBgColor, inlineVideo);
            // When the list actually moved and the scroll is within 10 px of the top video's
            // scroll range, the holder is told its visibility may have changed.
            if (deltaY != 0 && scrollY >= this.mNestedScrollViewBehavior.getTopVideoScrollRange() - 10) {
                FilmDetailTopVideoHolder topVideoHolder = this.mTopVideoHolder;
                if (topVideoHolder != null) {
                    topVideoHolder.onHostVisibilityChanged();
                }
            }
        }
    }

    /**
     * A title bar tap scrolls back only when the top video can play inline and the behaviour
     * exists: resetScroll unfolds the page and the mini bar click is tracked.
     */
    private void onTitleBarClick(View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1468398107")) {
            ipChange.ipc$dispatch("-1468398107", new Object[]{this, view});
            return;
        }
        FilmDetailTopVideoHolder filmDetailTopVideoHolder = this.mTopVideoHolder;
        if (filmDetailTopVideoHolder != null && filmDetailTopVideoHolder.canPlayInline() && this.mNestedScrollViewBehavior != null) {
            this.mNestedScrollViewBehavior.resetScroll();
            FilmDetailUTHelper.trackTopVideoMinibarClick(this.mTopVideoHolder.getCurrentVideo());
        }
    }

    /**
     * Reacts to HorizonPageSelectViewModel.currentIndex. Only a holder whose orientation is 1
     * acts, and never while the page is in LoadingState. An index above 0 pauses the video
     * (passing true); 0 or null resumes it (passing false).
     */
    private void onHorizonPageIndexChanged(Integer index) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "509971759")) {
            ipChange.ipc$dispatch("509971759", new Object[]{this, index});
            return;
        }
        FilmDetailTopVideoHolder filmDetailTopVideoHolder = this.mTopVideoHolder;
        if (filmDetailTopVideoHolder != null && filmDetailTopVideoHolder.getOrientation() == 1 && !getStateHelper().getState().equals("LoadingState")) {
            if (index != null && index.intValue() > 0) {
                this.mTopVideoHolder.pause(true);
            } else {
                this.mTopVideoHolder.resume(false);
            }
        }
    }

    /**
     * Receives events from the bottom bar holder. 61465 is the want button with source 2, 61472
     * opens a cinema with an empty string when extra is not a String, and 61473 reloads the show.
     * Always returns true.
     */
    private boolean onBottomViewEvent(int eventType, Object eventObject, Object extra) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-200976152")) {
            return ((Boolean) ipChange.ipc$dispatch("-200976152", new Object[]{this, Integer.valueOf(eventType), eventObject, extra})).booleanValue();
        }
        switch (eventType) {
            case 61465:
                myCommentWantButtonClick(2);
                break;
            case 61472:
                jumpToCinema(extra instanceof String ? (String) extra : "");
                break;
            case 61473:
                onRefreshClick();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * forceHideBottomBlock overrides everything else. Otherwise the bar shows when OscarBizUtil
     * reports an action button or empiricalNeedShowBottom is set. For example, no force hide, no
     * action button and KEY_SHOWING true gives a visible bar.
     */
    private boolean needShowBuyBtn(boolean exchangeFlow) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1015095754")) {
            return ((Boolean) ipChange.ipc$dispatch("-1015095754", new Object[]{this, Boolean.valueOf(exchangeFlow)})).booleanValue();
        }
        return !this.forceHideBottomBlock && (OscarBizUtil.hasActionButton(this.showMo, exchangeFlow) || this.empiricalNeedShowBottom);
    }

    /**
     * The view model is obtained at activity scope, so the fragment reads the same index the
     * activity's pages write. The observer is bound to this fragment's lifecycle. Nothing happens
     * without an activity.
     */
    private void observeHorizonPageIndexChange() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "413105003")) {
            ipChange.ipc$dispatch("413105003", new Object[]{this});
        } else if (getActivity() != null) {
            ViewModelExt.obtainViewModel(getActivity(), HorizonPageSelectViewModel.class).currentIndex.observe(this, new HomeErrorObserver(this));
        }
    }

    /**
     * Builds the resolution message from three parts and colours it: white before the highlight,
     * common red on the highlight, and white again from the first occurrence of suffix to the end.
     * Positions come from indexOf on the built text, so highlight must appear in it. Flags 33 and
     * 34 are Spanned.SPAN_EXCLUSIVE_EXCLUSIVE and SPAN_EXCLUSIVE_INCLUSIVE. The tip becomes
     * visible at the end.
     */
    private void setTitleSpan(String prefix, String highlight, String suffix) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "200533929")) {
            ipChange.ipc$dispatch("200533929", new Object[]{this, prefix, highlight, suffix});
            return;
        }
        String text = HighlightTextFormatter.concat(prefix, highlight, suffix);
        int indexOf = text.indexOf(highlight);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.white));
        ForegroundColorSpan highlightColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.common_red_color));
        spannableStringBuilder.setSpan(foregroundColorSpan, 0, indexOf, 33);
        spannableStringBuilder.setSpan(highlightColorSpan, indexOf, highlight.length() + indexOf, 34);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.white)), text.indexOf(suffix), text.length(), 33);
        this.resolutionTxt.setText(spannableStringBuilder);
        this.resolutionTxt.setVisibility(0);
    }

    /**
     * True when any of these holds: a positive score, an open day that is not after server time,
     * or a positive favour count. For example, no score, an open day in the future and favorCount
     * 12 give true; with all three absent the result is false.
     */
    private boolean showKoubeiItem(ShowMo showMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1207936046")) {
            return ((Boolean) ipChange.ipc$dispatch("1207936046", new Object[]{this, showMo})).booleanValue();
        }
        ScoreAndFavor scoreAndFavor = showMo.scoreAndFavor;
        if (scoreAndFavor != null) {
            ScoreDetail scoreDetail = scoreAndFavor.score;
            if (scoreDetail != null) {
                Double score = scoreDetail.score;
                if (score != null && score.doubleValue() > 0.0d) {
                    return true;
                }
            }
        }
        if (showMo.getOpenDay() != null && !DateUtil.isAfter(showMo.getOpenDay(), TimeSyncer.getServerTime())) {
            return true;
        }
        ScoreAndFavor favorInfo = showMo.scoreAndFavor;
        if (favorInfo == null) {
            return false;
        }
        Integer favorCount = favorInfo.favorCount;
        return favorCount != null && favorCount.intValue() > 0;
    }

    /**
     * Sorts the adapter's backing list in place by getOrder, then redraws the whole list.
     * Collections.sort is stable, so equal orders keep their relative positions, and any pair
     * involving an item that is not a FilmDetailDataItem compares as equal.
     */
    private void sortListItem() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1275427684")) {
            ipChange.ipc$dispatch("-1275427684", new Object[]{this});
            return;
        }
        List items = this.adapter.items;
        if (items != null && items.size() > 0) {
            Collections.sort(items, new Comparator<RecyclerDataItem>() {
                private static transient IpChange $ipChange;

                @Override
                public int compare(RecyclerDataItem first, RecyclerDataItem second) {
                    IpChange ipChange2 = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange2, "-547191630")) {
                        return ((Integer) ipChange2.ipc$dispatch("-547191630", new Object[]{this, first, second})).intValue();
                    }
                    if ((first instanceof FilmDetailDataItem) && (second instanceof FilmDetailDataItem)) {
                        return ((FilmDetailDataItem) first).getOrder() - ((FilmDetailDataItem) second).getOrder();
                    }
                    return 0;
                }
            });
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Deep articles need a non-zero count and a non-empty list. When both hold, any existing deep
     * item is removed and a new one is built; dynamic articles are instead updated in place.
     * Finally the more tab is rebuilt from the date list, dynamic and profile fields, whatever
     * they currently hold.
     */
    @Override
    public void addArticleAndTopicBlock(FilmDetailArticle filmDetailArticle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1358599775")) {
            ipChange.ipc$dispatch("1358599775", new Object[]{this, filmDetailArticle});
            return;
        }
        // Items receive the stored show id, or an empty string before any show is stored.
        String showId = "";
        if (this.showMo != null) {
            showId = this.showMo.id;
        }
        if (filmDetailArticle.deepArticleCount == 0 || DataUtil.isListEmpty(filmDetailArticle.deepArticleList)) {
            FilmDetailDeepArticleItem filmDetailDeepArticleItem = this.deepArticleItem;
            if (filmDetailDeepArticleItem != null) {
                removeDataItem(filmDetailDeepArticleItem);
                this.deepArticleItem = null;
            }
        } else {
            if (this.deepArticleItem != null) {
                removeDataItem(this.deepArticleItem);
                this.deepArticleItem = null;
            }
            if (this.deepArticleItem == null) {
                this.deepArticleItem = new FilmDetailDeepArticleItem(new FilmDetailDeepArticleItem.DataHolder(filmDetailArticle.deepArticleList, filmDetailArticle.deepArticleCount, showId), getContext(), this.preLoadOrangeMo);
                this.deepArticleItem.setListener(this.articleEventListener);
                addItemByOrder(this.deepArticleItem);
            } else {
                this.deepArticleItem.setModel(new FilmDetailDeepArticleItem.DataHolder(filmDetailArticle.deepArticleList, filmDetailArticle.deepArticleCount, showId));
                this.deepArticleItem.refreshView();
            }
        }
        if (filmDetailArticle.dynamicArticleCount == 0 || DataUtil.isListEmpty(filmDetailArticle.dynamicArticleList)) {
            FilmDetailDynamicArticleItem filmDetailDynamicArticleItem = this.dynamicArticleItem;
            if (filmDetailDynamicArticleItem != null) {
                removeDataItem(filmDetailDynamicArticleItem);
                this.dynamicArticleItem = null;
            }
        } else if (this.dynamicArticleItem == null) {
            this.dynamicArticleItem = new FilmDetailDynamicArticleItem(new FilmDetailDynamicArticleItem.DataHolder(filmDetailArticle.dynamicArticleList, filmDetailArticle.dynamicArticleCount, showId), getContext(), this.preLoadOrangeMo);
            this.dynamicArticleItem.setListener(this.articleEventListener);
            addItemByOrder(this.dynamicArticleItem);
        } else {
            this.dynamicArticleItem.setModel(new FilmDetailDynamicArticleItem.DataHolder(filmDetailArticle.dynamicArticleList, filmDetailArticle.dynamicArticleCount, showId));
            this.dynamicArticleItem.refreshView();
        }
        this.anchorItem.addOrUpdateTab("更多", "more", 0, this.mFilmDetailMovieDateListItem, this.dynamicArticleItem, this.profileItem);
    }

    /**
     * Bottom padding item, created once and inserted by order. Its height model is 65 while the
     * bottom zone is visible and 10 otherwise. showContentView calls this after
     * updateBuyButtonStatus, so the zone's visibility is already decided.
     */
    @Override
    public void addBlankBlock() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "141456581")) {
            ipChange.ipc$dispatch("141456581", new Object[]{this});
            return;
        }
        if (this.blankItem == null) {
            FilmDetailBlankItem filmDetailBlankItem = new FilmDetailBlankItem(-1);
            this.blankItem = filmDetailBlankItem;
            addItemByOrder(filmDetailBlankItem);
        }
        if (this.bottomZone == null || this.bottomZone.getVisibility() != 0) {
            this.blankItem.setModel(10);
            this.blankItem.refreshView();
            return;
        }
        this.blankItem.setModel(65);
        this.blankItem.refreshView();
    }

    /**
     * Places the comment tag item by order and rebuilds the comment rows directly after it.
     * Ignored until the first showContentView finishes. When the show hides comments, the tag and
     * all comment rows are removed, and the comment tab is reset to a single null entry.
     */
    @Override
    public void addCommentBlock(ShowMo showMo, TabShowComment tabShowComment) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1244224642")) {
            ipChange.ipc$dispatch("1244224642", new Object[]{this, showMo, tabShowComment});
            return;
        }
        if (!this.mIsPageListReady) {
            return;
        }
        if (showMo != null && showMo.commentHide) {
            if (this.filmDetailCommentTagItem != null) {
                removeDataItem(this.filmDetailCommentTagItem);
                this.adapter.removeItemsOfClass(FilmDetailCommentEmptyItem.class, true);
                this.adapter.removeItemsOfClass(FilmDetailCommentItem.class, true);
                this.adapter.removeItemsOfClass(FilmDetailCommentCountItem.class, true);
                this.anchorItem.addOrUpdateTab("影评", "comment", 0, new FilmDetailDataItem[]{null});
                this.filmDetailCommentTagItem = null;
            }
            return;
        }
        // The tag item is created with filmCommentBlockListener, so taps on it reach
        // writeCommentButtonClick, jumpToFilmCommentList and the other comment handlers.
        if (this.filmDetailCommentTagItem == null) {
            FilmDetailCommentTagItem.DataHolder holder = new FilmDetailCommentTagItem.DataHolder(showMo, tabShowComment);
            getContext();
            this.filmDetailCommentTagItem = new FilmDetailCommentTagItem(holder);
            this.filmDetailCommentTagItem.setListener(this.filmCommentBlockListener);
            addItemByOrder(this.filmDetailCommentTagItem);
        } else {
            this.filmDetailCommentTagItem.setModel(new FilmDetailCommentTagItem.DataHolder(showMo, tabShowComment));
            this.filmDetailCommentTagItem.refreshView();
        }
        // The comment tab shows tabShowComment.count (0 when absent) and links the tag,
        // pro-comment and deep article items for anchoring.
        this.anchorItem.addOrUpdateTab("影评", "comment", tabShowComment == null ? 0 : tabShowComment.count, this.filmDetailCommentTagItem, this.proCommentItem, this.deepArticleItem);
        boolean showTabFlag = false;
        // The tab flag needs a logged-in user, oriUserShowStatus equal to 4, and a per-user,
        // per-show cache flag that defaults to true. The single & evaluates both of its sides.
        if (LoginHelper.isLoggedIn() & showMo.oriUserShowStatus == 4) {
            String highlightKey = MovieCacheSet.getInstance().getHighlightKey(LoginHelper.getLoginInfo().userId, showMo.id);
            if (MovieCacheSet.getInstance().getBoolean(highlightKey, true)) {
                showTabFlag = true;
            }
        }
        this.anchorItem.setTabFlag("comment", showTabFlag);
        // Rows are always rebuilt from scratch. The old empty, comment and count rows are removed
        // first, then either one empty row or the comments plus a count row are inserted.
        if (tabShowComment == null || DataUtil.isListEmpty(tabShowComment.comments)) {
            this.adapter.removeItemsOfClass(FilmDetailCommentEmptyItem.class, true);
            this.adapter.removeItemsOfClass(FilmDetailCommentItem.class, true);
            this.adapter.removeItemsOfClass(FilmDetailCommentCountItem.class, true);
            this.adapter.insertItem(this.adapter.indexOfItem(FilmDetailCommentTagItem.class) + 1, new FilmDetailCommentEmptyItem("", this.filmCommentBlockListener), true);
            return;
        }
        this.adapter.removeItemsOfClass(FilmDetailCommentEmptyItem.class, true);
        this.adapter.removeItemsOfClass(FilmDetailCommentItem.class, true);
        this.adapter.removeItemsOfClass(FilmDetailCommentCountItem.class, true);
        // Each comment goes right after the tag, offset by its index. For example, a tag at 8 with
        // 3 comments puts them at 9, 10 and 11, and the last one is flagged as last. The count row
        // goes to the first comment's index plus the comment count, 9 + 3 = 12, directly after the
        // final comment.
        for (int i = 0; i < tabShowComment.comments.size(); i++) {
            this.adapter.insertItem(this.adapter.indexOfItem(FilmDetailCommentTagItem.class) + 1 + i, new FilmDetailCommentItem(tabShowComment.comments.get(i), i == tabShowComment.comments.size() - 1, i, this.filmCommentBlockListener), true);
        }
        this.adapter.insertItem(this.adapter.indexOfItem(FilmDetailCommentItem.class) + tabShowComment.comments.size(), new FilmDetailCommentCountItem(tabShowComment, this.filmCommentBlockListener), true);
    }

    /**
     * Requires the info item to exist, which showContentView ensures by calling addFilmInfoBlock
     * first. Without it, or without creator entries, any creator item is removed.
     */
    @Override
    public void addCreatorBlock(ShowMo showMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1615944627")) {
            ipChange.ipc$dispatch("1615944627", new Object[]{this, showMo});
        } else if (this.filmInfoItem == null || showMo == null || DataUtil.isListEmpty(showMo.showCreatorDetailList)) {
            if (this.filmDetailCreatorItem != null) {
                removeDataItem(this.filmDetailCreatorItem);
                this.filmDetailCreatorItem = null;
            }
        } else if (this.filmDetailCreatorItem == null) {
            this.filmDetailCreatorItem = new FilmDetailCreatorItem(showMo);
            this.filmDetailCreatorItem.setListener(this.filmDetailEventListener);
            addItemByOrder(this.filmDetailCreatorItem);
        } else {
            this.filmDetailCreatorItem.setModel(showMo);
            this.filmDetailCreatorItem.refreshView();
        }
    }

    /**
     * A null result without an error removes the block. An error replaces the result with a new
     * DiscussionResult marked localError = 1, so the block still shows. Avatars are copied from
     * the summary's user list into a parallel array; for example, 3 users fill avatars[0] to
     * avatars[2]. The discuss tab then takes the result's count.
     */
    @Override
    public void addDiscussZoneBlock(DiscussionResult discussionResult, boolean isError) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "602510055")) {
            ipChange.ipc$dispatch("602510055", new Object[]{this, discussionResult, Boolean.valueOf(isError)});
        } else if (discussionResult == null && !isError) {
            if (this.discussGuideItem != null) {
                removeDataItem(this.discussGuideItem);
            }
            this.discussGuideItem = null;
        } else {
            ShowMo showMo = this.showMo;
            String showId = "";
            if (showMo != null) {
                showId = showMo.id;
            }
            if (isError) {
                discussionResult = new DiscussionResult();
                discussionResult.localError = 1;
            }
            if (!(discussionResult.discussionSummary == null || DataUtil.isListEmpty(discussionResult.discussionSummary.userList))) {
                int size = discussionResult.discussionSummary.userList.size();
                discussionResult.avatars = new String[size];
                for (int i = 0; i < size; i++) {
                    discussionResult.avatars[i] = discussionResult.discussionSummary.userList.get(i).avatar;
                }
            }
            if (this.discussGuideItem == null) {
                this.discussGuideItem = new FilmDetailDiscussGuideItem(discussionResult, getContext(), this.preLoadOrangeMo, showId);
                this.discussGuideItem.setListener(this.discussEventListener);
                addItemByOrder(this.discussGuideItem);
            } else {
                this.discussGuideItem.setModel(discussionResult);
                this.discussGuideItem.refreshView();
            }
            this.anchorItem.addOrUpdateTab("讨论", "discuss", discussionResult.count, this.discussGuideItem);
        }
    }

    /**
     * Chooses the artiste layout: pictures when structured artistes include any director or actor,
     * text when only the director or leadingRole strings are set. With neither, only the text item
     * is removed here. A null show does nothing.
     */
    @Override
    public void addFilmArtisteBlock(ShowMo showMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-481702331")) {
            ipChange.ipc$dispatch("-481702331", new Object[]{this, showMo});
        } else if (showMo != null) {
            if (showMo.artistes != null && (!DataUtil.isListEmpty(showMo.artistes.directors) || !DataUtil.isListEmpty(showMo.artistes.actor))) {
                addFilmArtistePictureBlock(showMo);
            } else if (TextUtils.isEmpty(showMo.director) && TextUtils.isEmpty(showMo.leadingRole)) {
                FilmDetailArtisteTextItem filmDetailArtisteTextItem = this.filmDetailArtisteTextItem;
                if (filmDetailArtisteTextItem != null) {
                    removeDataItem(filmDetailArtisteTextItem);
                    this.filmDetailArtisteTextItem = null;
                }
            } else {
                // The picture item is dropped first because addFilmArtisteTextBlock creates a text
                // item only when neither artiste item exists.
                FilmDetailArtistePictureItem filmDetailArtistePictureItem = this.filmDetailArtistePictureItem;
                if (filmDetailArtistePictureItem != null) {
                    removeDataItem(filmDetailArtistePictureItem);
                    this.filmDetailArtistePictureItem = null;
                }
                addFilmArtisteTextBlock(showMo);
            }
        }
    }

    /**
     * Creates or refreshes the picture item, then removes any text item, so the two artiste
     * layouts never stay in the list together after this call.
     */
    @Override
    public void addFilmArtistePictureBlock(ShowMo showMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1790505229")) {
            ipChange.ipc$dispatch("1790505229", new Object[]{this, showMo});
            return;
        }
        if (this.filmDetailArtistePictureItem == null) {
            this.filmDetailArtistePictureItem = new FilmDetailArtistePictureItem(showMo, getContext(), this.preLoadOrangeMo);
            this.filmDetailArtistePictureItem.setListener(this.filmDetailEventListener);
            addItemByOrder(this.filmDetailArtistePictureItem);
        } else {
            this.filmDetailArtistePictureItem.setModel(showMo);
            this.filmDetailArtistePictureItem.refreshView();
        }
        if (this.filmDetailArtisteTextItem != null) {
            removeDataItem(this.filmDetailArtisteTextItem);
            this.filmDetailArtisteTextItem = null;
        }
    }

    /**
     * Creates a text item only when no artiste item of either kind exists. When only a picture
     * item is present, the call changes nothing.
     */
    @Override
    public void addFilmArtisteTextBlock(ShowMo showMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1649442792")) {
            ipChange.ipc$dispatch("-1649442792", new Object[]{this, showMo});
        } else if (this.filmDetailArtisteTextItem == null && this.filmDetailArtistePictureItem == null) {
            this.filmDetailArtisteTextItem = new FilmDetailArtisteTextItem(showMo);
            this.filmDetailArtisteTextItem.setListener(this.filmDetailEventListener);
            addItemByOrder(this.filmDetailArtisteTextItem);
        } else if (this.filmDetailArtisteTextItem != null) {
            this.filmDetailArtisteTextItem.setModel(showMo);
            this.filmDetailArtisteTextItem.refreshView();
        }
    }

    /**
     * The info item's intro visibility follows the comment-first flag on every pass. Afterwards
     * the normal banner is re-evaluated from the presenter's list, because addNormalBannerBlock
     * needs the info item to exist.
     */
    @Override
    public void addFilmInfoBlock(ShowMo showMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1227020671")) {
            ipChange.ipc$dispatch("1227020671", new Object[]{this, showMo});
            return;
        }
        if (this.filmInfoItem == null) {
            this.filmInfoItem = new FilmDetailInfoDataItem(showMo);
            this.filmInfoItem.setIntroVisible(this.mIsNeedCommentBlockFirst);
            this.filmInfoItem.setListener(this.filmDetailEventListener);
            addItemByOrder(this.filmInfoItem);
        } else {
            this.filmInfoItem.setIntroVisible(this.mIsNeedCommentBlockFirst);
            this.filmInfoItem.updateShow(showMo);
            this.filmInfoItem.refreshView();
        }
        addNormalBannerBlock(this.mFilmDetailPresenter.getNormalBannerList());
    }

    /**
     * Adds or refreshes the combined video and photo block when the show has videos or trailers,
     * and otherwise removes it. The item's webp view holder is registered as a RecyclerView scroll
     * listener on creation and again on every update.
     */
    @Override
    public void addFilmVideoAndPhotoBlock(ShowMo showMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1091716813")) {
            ipChange.ipc$dispatch("1091716813", new Object[]{this, showMo});
        } else if (showMo != null) {
            if (!DataUtil.isListEmpty(showMo.getVideoList()) || !DataUtil.isListEmpty(showMo.trailer)) {
                if (this.filmDetailVideoAndPhotoItem == null) {
                    this.filmDetailVideoAndPhotoItem = new FilmDetailVideoAndPhotoItem(showMo, getContext(), this.preLoadOrangeMo);
                    this.recyclerView.addOnScrollListener(this.filmDetailVideoAndPhotoItem.getWebpViewsHolder());
                    this.filmDetailVideoAndPhotoItem.setListener(this.filmDetailEventListener);
                    addItemByOrder(this.filmDetailVideoAndPhotoItem);
                    return;
                }
                this.filmDetailVideoAndPhotoItem.setModel(showMo);
                this.filmDetailVideoAndPhotoItem.refreshView();
                this.recyclerView.addOnScrollListener(this.filmDetailVideoAndPhotoItem.getWebpViewsHolder());
            } else if (this.filmDetailVideoAndPhotoItem != null) {
                removeDataItem(this.filmDetailVideoAndPhotoItem);
                this.filmDetailVideoAndPhotoItem = null;
            }
        }
    }

    /**
     * After a style change, the header and koubei items are removed so they are rebuilt with the
     * new isDarkStyle. The header is looked up by class: when it is missing it is created,
     * otherwise it is given the show and refreshed. The koubei item follows: an existing one is
     * refreshed or removed according to showKoubeiItem, and a missing one is created only when
     * showKoubeiItem is true.
     */
    @Override
    public void addHeaderBlock(ShowMo showMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "976875748")) {
            ipChange.ipc$dispatch("976875748", new Object[]{this, showMo});
        } else if (showMo != null) {
            if (this.mIsStyleChange) {
                this.adapter.removeItem(FilmDetailHeaderItem.class);
            }
            int indexOfItem = this.adapter.indexOfItem(FilmDetailHeaderItem.class);
            if (indexOfItem < 0) {
                this.mHeaderItem = new FilmDetailHeaderItem(showMo, this.isDarkStyle, this.filmDetailEventListener);
                addItemByOrder(this.mHeaderItem);
            } else {
                this.adapter.getItem(indexOfItem).setModel(showMo);
                this.adapter.getItem(indexOfItem).refreshView();
            }
            if (this.mIsStyleChange) {
                this.adapter.removeItem(FilmDetailHeaderKouBeiItem.class);
            }
            int kouBeiIndex = this.adapter.indexOfItem(FilmDetailHeaderKouBeiItem.class);
            if (kouBeiIndex >= 0) {
                if (showKoubeiItem(showMo)) {
                    this.adapter.getItem(kouBeiIndex).setModel(showMo);
                    this.adapter.getItem(kouBeiIndex).refreshView();
                    return;
                }
                this.adapter.removeItem(FilmDetailHeaderKouBeiItem.class);
                return;
            }
            // No koubei item is in the adapter, so the field is cleared before the item may be
            // recreated.
            this.adapter.removeItem(FilmDetailHeaderKouBeiItem.class);
            this.headerKouBeiItem = null;
            if (showKoubeiItem(showMo)) {
                this.headerKouBeiItem = new FilmDetailHeaderKouBeiItem(showMo, this.filmDetailEventListener, this.isDarkStyle);
                addItemByOrder(this.headerKouBeiItem);
            }
        }
    }

    /**
     * Scans from the top and returns the insert index, or -1 when the item is appended. For
     * example, with orders [10, 20, 30], a new item of order 20 goes to index 1, ahead of the
     * existing 20, and order 40 is appended. Every adapter item is cast to FilmDetailDataItem
     * during the scan.
     */
    protected int addItemByOrder(FilmDetailDataItem filmDetailDataItem) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1214804775")) {
            return ((Integer) ipChange.ipc$dispatch("-1214804775", new Object[]{this, filmDetailDataItem})).intValue();
        }
        int order = filmDetailDataItem.getOrder();
        int itemCount = this.adapter.getItemCount();
        int index = 0;
        // insert before the first item whose order is not lower
        while (true) {
            if (index >= itemCount) {
                index = -1;
                break;
            }
            RecyclerDataItem item = this.adapter.getItem(index);
            int itemOrder = ((FilmDetailDataItem) item).getOrder();
            if (item != null && itemOrder >= order) {
                break;
            }
            index++;
        }
        if (index == -1) {
            this.adapter.appendItem(filmDetailDataItem, true);
        } else {
            this.adapter.insertItem(index, filmDetailDataItem, true);
        }
        return index;
    }

    /**
     * Needs the info item and a non-empty list, otherwise the banner is removed. Once created, the
     * banner keeps its first list, because an existing item is not updated here.
     */
    @Override
    public void addNormalBannerBlock(List<BannerMo> list) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "506509603")) {
            ipChange.ipc$dispatch("506509603", new Object[]{this, list});
        } else if (this.filmInfoItem == null || DataUtil.isListEmpty(list)) {
            if (this.flmDetailBannerItem != null) {
                removeDataItem(this.flmDetailBannerItem);
                this.flmDetailBannerItem = null;
            }
        } else if (this.flmDetailBannerItem == null) {
            this.flmDetailBannerItem = new FilmDetailBannerItem("tpp_movie_detail_page", list);
            this.flmDetailBannerItem.setListener(this.filmDetailBannerListener);
            addItemByOrder(this.flmDetailBannerItem);
        }
    }

    /**
     * Shows professional comments only when the show's proScoreComment has a non-empty proComments
     * list; otherwise any existing item is removed and the field cleared.
     */
    @Override
    public void addProCommentBlock(ShowMo showMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1351756641")) {
            ipChange.ipc$dispatch("-1351756641", new Object[]{this, showMo});
        } else if (showMo == null || showMo.proScoreComment == null || DataUtil.isListEmpty(showMo.proScoreComment.proComments)) {
            if (this.proCommentItem != null) {
                removeDataItem(this.proCommentItem);
                this.proCommentItem = null;
            }
        } else if (this.proCommentItem == null) {
            this.proCommentItem = new FilmDetailProCommentItem(showMo);
            this.proCommentItem.setListener(this.filmDetailEventListener);
            addItemByOrder(this.proCommentItem);
        } else {
            this.proCommentItem.setModel(showMo);
            this.proCommentItem.refreshView();
        }
    }

    /**
     * Removes the profile item when the show has no showDataList. Otherwise it scans the profiles
     * built by OscarBizUtil for the first one that earns a one-time pop on the more tab.
     */
    @Override
    public void addProfileBlock(ShowMo showMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1024453078")) {
            ipChange.ipc$dispatch("1024453078", new Object[]{this, showMo});
        } else if (showMo == null || DataUtil.isListEmpty(showMo.showDataList)) {
            if (this.profileItem != null) {
                removeDataItem(this.profileItem);
                this.profileItem = null;
            }
        } else {
            String popKey = null;
            String blockBookingKey = MovieCacheSet.getBlockBookingKey();
            Iterator<ShowProfileMo> it = OscarBizUtil.buildShowProfiles(showMo).iterator();
            int popResId;
            while (true) {
                if (!it.hasNext()) {
                    popResId = 0;
                    break;
                }
                ShowProfileMo profile = it.next();
                if (profile == null) {
                    continue;
                }
                // Type 101 uses the needFDMoreTabFlashShow cache flag and type 100 uses the block
                // booking key. Each flag defaults to true, so its pop keeps being chosen until
                // something stores false. The first matching profile wins; with no match popResId
                // stays 0 and popKey stays null.
                if (profile.type == 101 && MovieCacheSet.getInstance().getBoolean("needFDMoreTabFlashShow", true)) {
                    popResId = R.drawable.flash_red_packet_guide_pop;
                    popKey = "needFDMoreTabFlashShow";
                    break;
                }
                if (profile.type == 100 && MovieCacheSet.getInstance().getBoolean(blockBookingKey, true)) {
                    popResId = R.drawable.block_booking_filmdetaipage_pop;
                    popKey = blockBookingKey;
                    break;
                }
            }
            if (this.profileItem == null) {
                this.profileItem = new FilmDetailProfileItem(showMo);
                this.profileItem.setListener(this.filmDetailEventListener);
                addItemByOrder(this.profileItem);
                // The pop is applied only when the profile item is newly created, the anchor
                // exists and a pop was found. The more tab is rebuilt first so that it includes
                // the new profile item.
                if (!(this.anchorItem == null || popKey == null || popResId == 0)) {
                    this.anchorItem.addOrUpdateTab("更多", "more", 0, this.mFilmDetailMovieDateListItem, this.dynamicArticleItem, this.profileItem);
                    this.anchorItem.updateMoreTab(popKey, popResId);
                }
            } else {
                this.profileItem.setModel(showMo);
                this.profileItem.refreshView();
            }
        }
    }

    /**
     * A null or empty date list removes the block. Otherwise the item is created with its own
     * listener or refreshed, and the more tab is rebuilt to include it.
     */
    @Override
    public void addRecommendDateListBlock(FilmDetailMovieDateMo filmDetailMovieDateMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2006913711")) {
            ipChange.ipc$dispatch("2006913711", new Object[]{this, filmDetailMovieDateMo});
        } else if (filmDetailMovieDateMo == null || filmDetailMovieDateMo.movieDates == null || filmDetailMovieDateMo.movieDates.size() <= 0) {
            if (this.mFilmDetailMovieDateListItem != null) {
                removeDataItem(this.mFilmDetailMovieDateListItem);
                this.mFilmDetailMovieDateListItem = null;
            }
        } else {
            if (this.mFilmDetailMovieDateListItem == null) {
                this.mFilmDetailMovieDateListItem = new FilmDetailMovieDateListItem(filmDetailMovieDateMo, this.filmMovieDateListBlockListener);
                addItemByOrder(this.mFilmDetailMovieDateListItem);
            } else {
                this.mFilmDetailMovieDateListItem.setModel(filmDetailMovieDateMo);
                this.mFilmDetailMovieDateListItem.refreshView();
            }
            this.anchorItem.addOrUpdateTab("更多", "more", 0, this.mFilmDetailMovieDateListItem, this.dynamicArticleItem, this.profileItem);
        }
    }

    /**
     * Shows the custom top banner only when a show is stored, the header item exists, the list is
     * non-empty and the show has no fandom. An existing banner is not given the new list, but its
     * background is reset to the current style on every call.
     */
    @Override
    public void addTopBannerBlock(List<BannerMo> list) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-239215677")) {
            ipChange.ipc$dispatch("-239215677", new Object[]{this, list});
            return;
        }
        if (this.showMo == null || this.mHeaderItem == null || DataUtil.isListEmpty(list) || this.showMo.fandom != null) {
            if (this.flmDetailTopBannerItem != null) {
                removeDataItem(this.flmDetailTopBannerItem);
                this.flmDetailTopBannerItem = null;
            }
        } else if (this.flmDetailTopBannerItem == null) {
            this.flmDetailTopBannerItem = new FilmDetailBannerItem("tpp_movie_detail_page_custom", list);
            this.flmDetailTopBannerItem.setListener(this.filmDetailBannerListener);
            addItemByOrder(this.flmDetailTopBannerItem);
        }
        if (this.flmDetailTopBannerItem != null) {
            this.flmDetailTopBannerItem.setCustomBackground(this.isDarkStyle);
        }
    }

    /**
     * Portrait (1) clears FLAG_FULLSCREEN (1024) and removes the low-profile, fullscreen,
     * immersive-sticky and hide-navigation UI bits (1, 4, 0x1000, 2). Landscape (2) sets them all
     * and scrolls the list to the top. Other orientation values leave the flags unchanged.
     * setOrientation runs before the new visibility is written to the decor view.
     */
    protected void changeOrientation(Configuration configuration) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1069181839")) {
            ipChange.ipc$dispatch("-1069181839", new Object[]{this, configuration});
            return;
        }
        View decorView = requireActivity().getWindow().getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        if (configuration.orientation == 1) {
            requireActivity().getWindow().clearFlags(1024);
            systemUiVisibility = systemUiVisibility & ~1 & ~4 & ~0x1000 & ~2;
        } else if (configuration.orientation == 2) {
            requireActivity().getWindow().addFlags(1024);
            systemUiVisibility = systemUiVisibility | 1 | 4 | 0x1000 | 2;
            restorePositionToTop();
        }
        setOrientation(configuration.orientation);
        decorView.setSystemUiVisibility(systemUiVisibility);
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1593064279") ? ((Integer) ipChange.ipc$dispatch("1593064279", new Object[]{this})).intValue() : R.layout.oscar_film_detail_fragment;
    }

    /**
     * The manager is kept in a field because setOrientation toggles its vertical scrolling later.
     */
    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1263568908")) {
            return (RecyclerView.LayoutManager) ipChange.ipc$dispatch("-1263568908", new Object[]{this});
        }
        this.choose2ScrollLinearLayoutManager = new Choose2ScrollLinearLayoutManager(getContext());
        this.choose2ScrollLinearLayoutManager.setSmoothScrollbarEnabled(true);
        return this.choose2ScrollLinearLayoutManager;
    }

    /**
     * Reads the arguments into the presenter and flags, looks up the views, creates and attaches
     * the anchor item, registers with EventBus, loads the film_detail_pre config, then sets up the
     * behaviours and the page-index observer. The behaviours need the views found above.
     * mFilmDetailPresenter must already be set by createPresenter.
     */
    @Override
    public void initViewContent(View view, Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-576526147")) {
            ipChange.ipc$dispatch("-576526147", new Object[]{this, view, bundle});
            return;
        }
        super.initViewContent(view, bundle);
        if (getArguments() != null) {
            this.mFilmDetailPresenter.initParam(getArguments());
            this.empiricalNeedShowBottom = getArguments().getBoolean("KEY_SHOWING", false);
            this.forceHideBottomBlock = getArguments().getBoolean("forceHideBottom", false);
            this.isExchangeFlow = getArguments() != null && !TextUtils.isEmpty(getArguments().getString("presalecode"));
        }
        // The base class may already have set recyclerView; it is looked up here only when it is
        // still null.
        if (this.recyclerView == null) {
            this.recyclerView = (RecyclerView) view.findViewById(R.id.combolist);
        }
        this.pageBgImg = (RelativeLayout) view.findViewById(R.id.rl_bpaln_bg);
        this.pageBgContainer = (FrameLayout) view.findViewById(R.id.fl_bplan_bg);
        this.topVideoBlock = (RelativeLayout) view.findViewById(R.id.top_video_layout);
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        this.bottomZone = (LinearLayout) view.findViewById(R.id.bottom_zone);
        this.bottomZonePopTip = (TextView) view.findViewById(R.id.film_detail_bottom_pop_tip);
        this.toolBar = (MToolBar) view.findViewById(R.id.toolbar);
        this.mCoordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.film_detail_coordinator_layout);
        this.anchorItem = new FilmDetailAnchorItem();
        // showMo is normally still null at this point; showContentView hands the real show to the
        // anchor later.
        this.anchorItem.setShowMo(this.showMo);
        this.anchorItem.bindRecyclerView(this.recyclerView);
        this.mFakeAnchorView = (ViewGroup) view.findViewById(R.id.stick_content);
        this.anchorItem.attachTo(this.mFakeAnchorView);
        this.resolutionTxt = (TextView) view.findViewById(R.id.resolution_txt);
        // Registration is paired with the unregister call in onDestroyView, and it lets
        // onEventMainThread receive network auto-play events.
        EventBus.getDefault().register(this);
        this.preLoadOrangeMo = ConfigUtil.getConfigCenterObj(FilmDetailPreLoadOrangeMo.class, "film_detail_pre");
        initViewBehavior();
        observeHorizonPageIndexChange();
    }

    @Override
    public boolean isChangingResulotionTips() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-339703660") ? ((Boolean) ipChange.ipc$dispatch("-339703660", new Object[]{this})).booleanValue() : this.isChangeResolutionTips;
    }

    /**
     * Orientation flags and layout are applied before the base class handles the configuration
     * change.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-150717022")) {
            ipChange.ipc$dispatch("-150717022", new Object[]{this, configuration});
            return;
        }
        changeOrientation(configuration);
        super.onConfigurationChanged(configuration);
    }

    /**
     * Sets the default fold distance before any view exists, so scroll callbacks never divide by
     * an unset value on first use.
     */
    @Override
    public void onCreate(Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "703216100")) {
            ipChange.ipc$dispatch("703216100", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        this.maxHeight = (int) DisplayUtil.dpToPxFloat(60.0f);
    }

    /**
     * After the base teardown, the discuss guide is released and the coupon timer stopped. Either
     * item may be null if its block never showed.
     */
    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1500797916")) {
            ipChange.ipc$dispatch("-1500797916", new Object[]{this});
            return;
        }
        super.onDestroy();
        if (this.discussGuideItem != null) {
            this.discussGuideItem.releaseGuide();
        }
        if (this.mFilmDetailCouponItem != null) {
            this.mFilmDetailCouponItem.stopCouponTimer();
        }
    }

    @Override
    public void onDestroyView() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1639175103")) {
            ipChange.ipc$dispatch("1639175103", new Object[]{this});
            return;
        }
        // Unregistering here stops network events from reaching a fragment whose view is gone.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers NetWorkConnectAutoPlayEvent here on the main thread while the fragment is
     * registered, and the top holder receives the event's autoPlay flag.
     */
    public void onEventMainThread(NetWorkConnectAutoPlayEvent netWorkConnectAutoPlayEvent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1188369589")) {
            ipChange.ipc$dispatch("-1188369589", new Object[]{this, netWorkConnectAutoPlayEvent});
        } else if (this.mTopVideoHolder != null) {
            this.mTopVideoHolder.onNetworkChanged(netWorkConnectAutoPlayEvent.autoPlay);
        }
    }

    /**
     * Tracks the click and opens the smart video page with the chosen video, the show id and 1; a
     * null show does nothing.
     */
    @Override
    public void onMoreVideoButtonClick(ShowMo showMo, SmartVideoMo smartVideoMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "614803047")) {
            ipChange.ipc$dispatch("614803047", new Object[]{this, showMo, smartVideoMo});
        } else if (showMo != null) {
            FilmDetailUTHelper.trackMoreVideoClick(showMo);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isScroll", true);
            GotoVideoPage.openSmartVideoFromPage(getActivity(), smartVideoMo, showMo.id, 1);
        }
    }

    /**
     * Banner autoplay stops while the fragment is paused and restarts in onResume. Only the normal
     * banner is toggled, not the top banner.
     */
    @Override
    public void onPause() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "403518184")) {
            ipChange.ipc$dispatch("403518184", new Object[]{this});
            return;
        }
        super.onPause();
        if (this.flmDetailBannerItem != null) {
            this.flmDetailBannerItem.setAutoPlay(false);
        }
    }

    @Override
    public void onRefreshClick() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-359826529")) {
            ipChange.ipc$dispatch("-359826529", new Object[]{this});
            return;
        }
        this.mFilmDetailPresenter.reloadShow();
    }

    /**
     * Fills fixed report fields (video index 0, not autoplay, page 9) and the current city code,
     * then hands the report to the VideoReportPresenter held in the MultiPresenters from
     * createPresenter. onReportView does the same for view reports.
     */
    @Override
    public void onReportPlay(ReportPlayMo reportPlayMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1685289055")) {
            ipChange.ipc$dispatch("-1685289055", new Object[]{this, reportPlayMo});
            return;
        }
        reportPlayMo.videoIndex = 0;
        reportPlayMo.isAutoPlay = 0;
        reportPlayMo.page = 9;
        reportPlayMo.cityCode = CityInfoHolder.getCityInfo().cityCode;
        ((VideoReportPresenter) ((MultiPresenters) this.presenter).findPresenter(VideoReportPresenter.class)).reportPlay(reportPlayMo);
    }

    /**
     * Play reports carry page 5, autoPlay 0, and the saved spm and spm-cnt page properties. They
     * are sent only when the host activity is a BaseActivity, whose UT page name goes with them.
     */
    @Override
    public void onReportVideo(ReportVideoUtils.ReportVideoNewData reportVideoNewData) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1821278626")) {
            ipChange.ipc$dispatch("1821278626", new Object[]{this, reportVideoNewData});
        } else if (reportVideoNewData != null) {
            reportVideoNewData.page = "5";
            reportVideoNewData.autoPlay = "0";
            reportVideoNewData.spmUrl = querySavedPageProperty("spm");
            reportVideoNewData.spmCnt = querySavedPageProperty("spm-cnt");
            if (getActivity() instanceof BaseActivity) {
                ReportVideoUtils.reportVideoPlay(reportVideoNewData, ((BaseActivity) getActivity()).getUTPageName());
            }
        }
    }

    @Override
    public void onReportView(ReportPlayMo reportPlayMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-686876974")) {
            ipChange.ipc$dispatch("-686876974", new Object[]{this, reportPlayMo});
            return;
        }
        reportPlayMo.videoIndex = 0;
        reportPlayMo.isAutoPlay = 0;
        reportPlayMo.page = 9;
        reportPlayMo.cityCode = CityInfoHolder.getCityInfo().cityCode;
        ((VideoReportPresenter) ((MultiPresenters) this.presenter).findPresenter(VideoReportPresenter.class)).reportView(reportPlayMo);
    }

    @Override
    public void onResume() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1271948319")) {
            ipChange.ipc$dispatch("1271948319", new Object[]{this});
            return;
        }
        super.onResume();
        if (this.flmDetailBannerItem != null) {
            this.flmDetailBannerItem.setAutoPlay(true);
        }
    }

    /**
     * The top holder is notified before the base class stops.
     */
    @Override
    public void onStop() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "165751274")) {
            ipChange.ipc$dispatch("165751274", new Object[]{this});
            return;
        }
        if (this.mTopVideoHolder != null) {
            this.mTopVideoHolder.onHostVisibilityChanged();
        }
        super.onStop();
    }

    /**
     * Without the tip view the flag is simply cleared. Otherwise success shows the stored
     * resolution (skipped when it is empty) and failure shows a retry message. In both cases the
     * flag drops and the tip hides 2000 ms later.
     */
    @Override
    public void onSwitchResolutionEnd(boolean success) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1979767311")) {
            ipChange.ipc$dispatch("-1979767311", new Object[]{this, Boolean.valueOf(success)});
        } else if (this.resolutionTxt == null) {
            this.isChangeResolutionTips = false;
        } else {
            this.isChangeResolutionTips = true;
            if (success) {
                if (!TextUtils.isEmpty(this.resolutionText)) {
                    setTitleSpan("成功切换至", this.resolutionText, "清晰度");
                }
            } else {
                this.resolutionTxt.setText("切换清晰度失败，请重试");
            }
            // The delayed task checks resolutionTxt again because it runs later.
            this.resolutionTxt.postDelayed(new Runnable() {
                private static transient IpChange $ipChange;

                @Override
                public void run() {
                    IpChange ipChange2 = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange2, "1627451859")) {
                        ipChange2.ipc$dispatch("1627451859", new Object[]{this});
                        return;
                    }
                    FilmDetailBaseFragment.this.isChangeResolutionTips = false;
                    if (FilmDetailBaseFragment.this.resolutionTxt != null) {
                        FilmDetailBaseFragment.this.resolutionTxt.setVisibility(8);
                    }
                }
            }, 2000L);
        }
    }

    /**
     * Stores the target resolution for the end message and shows the in-progress tip. An empty
     * resolution sets the flag but leaves the text as it was.
     */
    @Override
    public void onSwitchResolutionStart(String resolution) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "64541926")) {
            ipChange.ipc$dispatch("64541926", new Object[]{this, resolution});
        } else if (this.resolutionTxt == null) {
            this.isChangeResolutionTips = false;
        } else {
            this.isChangeResolutionTips = true;
            if (!TextUtils.isEmpty(resolution)) {
                this.resolutionText = resolution;
                setTitleSpan("正在为您切换至", resolution, "清晰度，请稍候...");
            }
        }
    }

    /**
     * On show, the title bar buttons are made fully visible, with the right one kept hidden in
     * landscape. On hide, only landscape hides the left button, through ViewUtil. In landscape the
     * right button ends up GONE in every case. Requires the toolbar, its title bar and an added
     * fragment.
     */
    @Override
    public void onUIChanged(boolean show, boolean animated) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-777702018")) {
            ipChange.ipc$dispatch("-777702018", new Object[]{this, Boolean.valueOf(show), Boolean.valueOf(animated)});
        } else if (this.toolBar != null && this.toolBar.getTitleBar() != null && isAdded()) {
            View rightButton = this.toolBar.getTitleBar().getRightButton();
            View leftButton = this.toolBar.getTitleBar().getLeftButton();
            if (show) {
                if (getResources().getConfiguration().orientation != 2) {
                    rightButton.setAlpha(1.0f);
                    rightButton.setVisibility(0);
                }
                leftButton.setAlpha(1.0f);
                leftButton.setVisibility(0);
            } else if (getResources().getConfiguration().orientation == 2) {
                ViewUtil.hideViews(animated, null, leftButton);
            }
            if (getResources().getConfiguration().orientation == 2) {
                rightButton.setVisibility(8);
            }
        }
    }

    @Override
    public void onUT(IVideoUType iVideoUType) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-435130197")) {
            ipChange.ipc$dispatch("-435130197", new Object[]{this, iVideoUType});
        } else if (iVideoUType != null) {
            onUTButtonClick(iVideoUType.getName(), iVideoUType.getArgs());
        }
    }

    /**
     * Removes the first adapter item whose order equals the block's order. With no match nothing
     * is removed, and a null block does nothing.
     */
    protected void removeBlock(LinearLayout linearLayout, TbmovieBaseBlock tbmovieBaseBlock) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "590809713")) {
            ipChange.ipc$dispatch("590809713", new Object[]{this, linearLayout, tbmovieBaseBlock});
        } else if (tbmovieBaseBlock != null) {
            int order = tbmovieBaseBlock.getOrder();
            int itemCount = this.adapter.getItemCount();
            int i = 0;
            while (true) {
                if (i >= itemCount) {
                    i = -1;
                    break;
                } else if (((FilmDetailDataItem) this.adapter.getItem(i)).getOrder() == order) {
                    break;
                } else {
                    i++;
                }
            }
            if (i != -1 && i >= 0) {
                this.adapter.removeItemAtNotify(i, true);
            }
        }
    }

    /**
     * Items are matched by order value, not identity: the first adapter item with the same order
     * is removed. Only when no item has that order does the method fall back to removing the given
     * instance.
     */
    protected void removeDataItem(FilmDetailDataItem filmDetailDataItem) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1986012708")) {
            ipChange.ipc$dispatch("1986012708", new Object[]{this, filmDetailDataItem});
        } else if (filmDetailDataItem != null) {
            int order = filmDetailDataItem.getOrder();
            int itemCount = this.adapter.getItemCount();
            int i = 0;
            while (true) {
                if (i >= itemCount) {
                    i = -1;
                    break;
                }
                this.adapter.getItem(i);
                if (((FilmDetailDataItem) this.adapter.getItem(i)).getOrder() == order) {
                    break;
                }
                i++;
            }
            if (i != -1 && i >= 0) {
                this.adapter.removeItemAtNotify(i, true);
            } else {
                this.adapter.removeDataItemNotify(filmDetailDataItem, true);
            }
        }
    }

    /**
     * Jumps the list to position 0 without animation; changeOrientation calls this when the screen
     * turns to landscape.
     */
    public void restorePositionToTop() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1539261080")) {
            ipChange.ipc$dispatch("-1539261080", new Object[]{this});
        } else if (this.recyclerView != null) {
            this.recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Only when a top video holder exists: the bottom zone shows in portrait when the buy button
     * applies and hides otherwise, the holder is told the orientation, and the toolbar is laid
     * out. Landscape hides the right button and removes padding. Portrait restores both buttons
     * and pads the top by the status bar height plus 5dp. Vertical list scrolling is enabled only
     * for orientation 1.
     */
    public void setOrientation(int orientation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1382832998")) {
            ipChange.ipc$dispatch("1382832998", new Object[]{this, Integer.valueOf(orientation)});
            return;
        }
        if (this.mTopVideoHolder != null) {
            if (needShowBuyBtn(this.isExchangeFlow)) {
                this.bottomZone.setVisibility(orientation == 1 ? 0 : 8);
            }
            FilmDetailTopVideoHolder filmDetailTopVideoHolder = this.mTopVideoHolder;
            if (filmDetailTopVideoHolder != null) {
                filmDetailTopVideoHolder.onPlayStateChange(orientation);
            }
            if (!(this.toolBar == null || this.toolBar.getTitleBar() == null)) {
                View leftButton = this.toolBar.getTitleBar().getLeftButton();
                // The current resource orientation, not the argument, selects the toolbar layout.
                if (getResources().getConfiguration().orientation == 2) {
                    this.toolBar.getTitleBar().getRightButton().setVisibility(8);
                    this.toolBar.setPadding(0, 0, 0, 0);
                } else {
                    leftButton.setAlpha(1.0f);
                    leftButton.setVisibility(0);
                    this.toolBar.getTitleBar().getRightButton().setVisibility(0);
                    this.toolBar.setPadding(0, DisplayUtil.getStatusBarHeight() + DisplayUtil.dpToPx(5.0f), 0, 0);
                }
            }
        }
        if (orientation == 1) {
            this.choose2ScrollLinearLayoutManager.setVerticalScrollEnabled(true);
        } else {
            this.choose2ScrollLinearLayoutManager.setVerticalScrollEnabled(false);
        }
    }

    /**
     * Main rebuild path for a loaded ShowMo, whether from cache or network. Order matters: the
     * show is stored before the style and block order are set, and the blocks are then added
     * roughly from top to bottom.
     */
    @Override
    public void showContentView(boolean fromCache, Object data) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1325328270")) {
            ipChange.ipc$dispatch("-1325328270", new Object[]{this, Boolean.valueOf(fromCache), data});
            return;
        }
        super.showContentView(fromCache, data);
        ShowMo showMo = (ShowMo) data;
        this.showMo = showMo;
        if (this.anchorItem != null) {
            this.anchorItem.setShowMo(showMo);
        }
        // handlePageStyle must run before any add call, so new items use the updated isDarkStyle
        // and BlockOrder.
        handlePageStyle(showMo, fromCache);
        addTopVideoBlock(showMo);
        // updateBuyButtonStatus runs after updateCouponBlock, so its visibility choice for
        // bottomZone is the one that stands.
        updateCouponBlock(showMo);
        updateBuyButtonStatus(showMo);
        addHeaderBlock(showMo);
        if (this.mFilmDetailPresenter != null) {
            addTopBannerBlock(this.mFilmDetailPresenter.getTopBannerList());
        }
        addFirstDividerBlankBlock(10);
        boolean addFilmFandom = addFilmFandom(fromCache, showMo);
        boolean addTicketSupplement = addTicketSupplement();
        boolean addCouponTicketItem = false;
        // Only fresh data can add or remove the coupon item; on a cached pass the coupon counts as
        // not added.
        if (!fromCache) {
            addCouponTicketItem = addCouponTicketItem(showMo);
        }
        // The tip's divider shows when any block above it was added, and the second spacer is
        // added when any of the four blocks is present.
        boolean addFilmTip = addFilmTip(showMo, addFilmFandom || addTicketSupplement || addCouponTicketItem);
        if (addFilmFandom || addTicketSupplement || addCouponTicketItem || addFilmTip) {
            addSecondDividerBlankBlock(10);
        }
        addAnchorItem();
        addFilmInfoBlock(showMo);
        addFilmVideoAndPhotoBlock(showMo);
        addFilmArtisteBlock(showMo);
        addCreatorBlock(showMo);
        addCharRoomBlock(showMo.chatMap);
        addProfileBlock(showMo);
        addBlankBlock();
        addProCommentBlock(showMo);
        // Slot 0 of each group takes the anchor item for whichever group comes first, so the first
        // tab's group includes the anchor itself. Tabs start with count 0; later callbacks such as
        // addCommentBlock and addDiscussZoneBlock supply real counts.
        FilmDetailDataItem[] introItems = {null, this.filmInfoItem, this.filmDetailArtistePictureItem, this.filmDetailArtisteTextItem, this.filmDetailVideoAndPhotoItem, this.filmDetailCreatorItem, this.flmDetailBannerItem};
        FilmDetailDataItem[] commentItems = {null, this.filmDetailCommentTagItem, this.proCommentItem, this.deepArticleItem};
        if (this.mIsNeedCommentBlockFirst) {
            commentItems[0] = this.anchorItem;
        } else {
            introItems[0] = this.anchorItem;
        }
        this.anchorItem.addOrUpdateTab("简介", "instruction", 0, introItems);
        this.anchorItem.addOrUpdateTab("影评", "comment", 0, commentItems);
        this.anchorItem.addOrUpdateTab("讨论", "discuss", 0, this.discussGuideItem);
        this.anchorItem.addOrUpdateTab("更多", "more", 0, this.mFilmDetailMovieDateListItem, this.dynamicArticleItem, this.profileItem);
        this.anchorItem.refreshView();
        getStateHelper().showState("CoreState");
        // Only from here on may addCommentBlock insert comment rows.
        this.mIsPageListReady = true;
    }

    /**
     * Switches to EmptyState only while the list has no items; a page that already shows blocks is
     * kept as it is.
     */
    @Override
    public void showEmpty() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1657344817")) {
            ipChange.ipc$dispatch("-1657344817", new Object[]{this});
        } else if (this.adapter.getItemCount() <= 0) {
            getStateHelper().showState("EmptyState");
        }
    }

    /**
     * With an empty list, the error is passed on as requested. With items present, an error is
     * shown only when forced, and then with force true.
     */
    @Override
    public void showError(boolean force, int type, int code, String message) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "404502858")) {
            ipChange.ipc$dispatch("404502858", new Object[]{this, Boolean.valueOf(force), Integer.valueOf(type), Integer.valueOf(code), message});
        } else if (this.adapter.getItemCount() <= 0) {
            super.showError(force, type, code, message);
        } else if (force) {
            super.showError(true, type, code, message);
        }
    }

    /**
     * The loading state replaces only an empty list, so reloading a filled page keeps the current
     * blocks on screen.
     */
    @Override
    public void showLoadingView(boolean show) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1580432345")) {
            ipChange.ipc$dispatch("1580432345", new Object[]{this, Boolean.valueOf(show)});
        } else if (this.adapter.getItemCount() <= 0) {
            getStateHelper().showState("LoadingState");
        }
    }

    /**
     * Redraws the existing article items after their shared data changed, without rebuilding or
     * reordering them.
     */
    @Override
    public void updateArticleBlock() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1759544725")) {
            ipChange.ipc$dispatch("-1759544725", new Object[]{this});
            return;
        }
        if (this.dynamicArticleItem != null) {
            this.dynamicArticleItem.refreshView();
        }
        if (this.deepArticleItem != null) {
            this.deepArticleItem.refreshView();
        }
    }

    /**
     * Hides the bottom zone when needShowBuyBtn says so. Otherwise the zone is made visible and
     * the bottom holder is built once, routing its events to onBottomViewEvent and adding its view
     * to the zone. Every call then rebinds the countdown tip, the exchange flag and the show.
     */
    @Override
    public void updateBuyButtonStatus(ShowMo showMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "56193810")) {
            ipChange.ipc$dispatch("56193810", new Object[]{this, showMo});
        } else if (showMo != null && getContext() != null && this.bottomZone != null) {
            if (!needShowBuyBtn(this.isExchangeFlow)) {
                this.bottomZone.setVisibility(8);
                return;
            }
            this.bottomZone.setVisibility(0);
            if (this.mBottomViewHolder == null) {
                this.mBottomViewHolder = new FilmDetailBottomViewHolder(getContext());
                this.mBottomViewHolder.build(this.bottomZone);
                this.mBottomViewHolder.setEventListener((eventType, eventObject, extra) -> onBottomViewEvent(eventType, eventObject, extra));
                View blockView = this.mBottomViewHolder.getBlockView();
                if (blockView != null) {
                    this.bottomZone.addView(blockView);
                }
            }
            this.mBottomViewHolder.setCountDownView(this.bottomZonePopTip);
            this.mBottomViewHolder.setActionBtnFlag(this.isExchangeFlow);
            this.mBottomViewHolder.updateData(showMo);
        }
    }

    /**
     * Finds every comment row whose data id equals the given comment's id. The favour state,
     * favour count and reply count are copied into that row's existing ShowComment before it is
     * redrawn. Rows without a match are untouched.
     */
    @Override
    public void updateCommentBlock(ShowComment showComment) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1024063085")) {
            ipChange.ipc$dispatch("-1024063085", new Object[]{this, showComment});
            return;
        }
        for (int i = 0; i < this.adapter.getItemCount(); i++) {
            if (this.adapter.getItem(i) instanceof FilmDetailCommentItem) {
                FilmDetailCommentItem filmDetailCommentItem = (FilmDetailCommentItem) this.adapter.getItem(i);
                ShowComment current = (ShowComment) filmDetailCommentItem.getData();
                if (TextUtils.equals(current.id, showComment.id)) {
                    current.isFavor = showComment.isFavor;
                    current.favorCount = showComment.favorCount;
                    current.replyCount = showComment.replyCount;
                    filmDetailCommentItem.refreshView();
                }
            }
        }
    }

    /**
     * Shows derivation offers at the top of the bottom zone when the show has a non-empty
     * derivationList and can buy tickets. The container is created once and inserted at index 0.
     * Otherwise only the container is hidden, not the zone.
     */
    @Override
    public void updateCouponBlock(ShowMo showMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1282497361")) {
            ipChange.ipc$dispatch("-1282497361", new Object[]{this, showMo});
        } else if (showMo != null && getContext() != null && this.bottomZone != null) {
            if (!DataUtil.isListEmpty(showMo.derivationList) && showMo.canBuyTicket(this.isExchangeFlow)) {
                this.bottomZone.setVisibility(0);
                if (this.mDerivationContainer == null) {
                    this.mDerivationContainer = new DerivationContainer(getContext());
                    this.bottomZone.addView(this.mDerivationContainer, 0);
                }
                this.mDerivationContainer.setDerivationInfo(null, null, showMo.derivationList);
                this.mDerivationContainer.hideTopDivider();
                this.mDerivationContainer.setPromotionClickListener(new DerivationContainer.PromotionClickListener() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void promotionClick(String url) {
                        IpChange ipChange2 = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange2, "1922246095")) {
                            ipChange2.ipc$dispatch("1922246095", new Object[]{this, url});
                        }
                    }
                });
            } else if (this.mDerivationContainer != null) {
                this.mDerivationContainer.setVisibility(8);
            }
        }
    }

    /**
     * Keeps a direct reference to the film detail presenter and bundles it with a
     * VideoReportPresenter, which the report callbacks look up by class.
     */
    @Override
    public MultiPresenters createPresenter() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "348511094")) {
            return (MultiPresenters) ipChange.ipc$dispatch("348511094", new Object[]{this});
        }
        this.mFilmDetailPresenter = new FilmDetailPresenter();
        return new MultiPresenters<>(this.mFilmDetailPresenter, new VideoReportPresenter());
    }

    // entry points for the listener classes created in initViewBehavior, observeHorizonPageIndexChange and addTopVideoBlock
    public static void callNestedScrollChanged(FilmDetailBaseFragment fragment, int scrollX, int deltaY, int oldScrollY, int scrollY, boolean skip) {
        fragment.onNestedScrollChanged(scrollX, deltaY, oldScrollY, scrollY, skip);
    }

    public static void callHorizonPageIndexChanged(FilmDetailBaseFragment fragment, Integer index) {
        fragment.onHorizonPageIndexChanged(index);
    }

    /**
     * Recomputes maxHeight from the current measured heights of the top block and the toolbar.
     */
    public static void callComputeMaxHeight(FilmDetailBaseFragment fragment) {
        fragment.computeMaxHeight();
    }

    public static void callTitleBarClick(FilmDetailBaseFragment fragment, View view) {
        fragment.onTitleBarClick(view);
    }

    /**
     * Called from showContentView with the show's chatMap, between the creator and profile blocks.
     */
    @Override
    public abstract void addCharRoomBlock(HashMap<String, ChatRoomMo> hashMap);

    /**
     * Its result is returned from articleEventListener for event 28676 after optional tracking.
     */
    @Override
    public abstract boolean articleFavoriteClick(ArticleResult articleResult);

    @Override
    public abstract void dismissProgressDialog();

    @Override
    public abstract void doDelete(DiscussionMo discussionMo);

    /**
     * Receives the Integer extra of event 61457 unboxed; its result becomes the discuss listener's
     * return value.
     */
    @Override
    public abstract boolean doDiscussFavor(DiscussionMo discussionMo, int index);

    @Override
    public abstract void doDiscussShare(DiscussionMo discussionMo);

    /**
     * Event 61448 passes the DiscussionMo together with a DiscussReportMo taken from extra.
     */
    @Override
    public abstract void doReport(DiscussionMo discussionMo, DiscussReportMo discussReportMo);

    /**
     * Its result is returned by filmCommentBlockListener for event 20483.
     */
    @Override
    public abstract boolean favoriteButtonClick(ShowComment showComment);

    @Override
    public abstract void jumpToArticleComment(ArticleResult articleResult);

    /**
     * from is dynamic for event 28673 and deep for event 28677.
     */
    @Override
    public abstract void jumpToArticleDetail(ArticleResult articleResult, String from);

    @Override
    public abstract void jumpToArticleList();

    @Override
    public abstract void jumpToArtisteDetail(ArtisteMo artisteMo);

    @Override
    public abstract void jumpToArtisteList(ShowMo showMo);

    /**
     * index is the Integer extra of a banner event, from either the normal or the top banner.
     */
    @Override
    public abstract void jumpToBannerDetail(BannerMo bannerMo, int index);

    /**
     * Receives the boxOfficeData of the show carried by event 16385.
     */
    @Override
    public abstract void jumpToBoxOfficeDetail(FilmDetailBoxOfficeMo filmDetailBoxOfficeMo);

    /**
     * Bottom bar event 61472; url is an empty string when the extra is not a String.
     */
    @Override
    public abstract void jumpToCinema(String url);

    @Override
    public abstract void jumpToCommentDetail(ShowComment showComment);

    @Override
    public abstract void jumpToCommentReply(ShowComment showComment);

    /**
     * Opens creator entries whose type is not 1.
     */
    @Override
    public abstract void jumpToCreatorCommentBanner(ShowCreatorDetailMo showCreatorDetailMo);

    @Override
    public abstract void jumpToCreatorCommentDetail(ShowCreatorDetailMo showCreatorDetailMo);

    @Override
    public abstract void jumpToDeepArticleList();

    /**
     * scrollToComment is the Boolean extra of event 61459.
     */
    @Override
    public abstract void jumpToDiscussDetail(DiscussionMo discussionMo, boolean scrollToComment);

    @Override
    public abstract void jumpToDiscussPictrePreview(DiscussionMo discussionMo, int index);

    /**
     * Receives the presenter's show id and the summary id of event 61445.
     */
    @Override
    public abstract void jumpToDiscussPost(String showId, long discussionId);

    @Override
    public abstract void jumpToFilmCommentList();

    /**
     * Receives the summary id of event 61446, converted to a String.
     */
    @Override
    public abstract void jumpToFilmDiscussZone(String discussionId);

    @Override
    public abstract void jumpToFriendCommentList();

    @Override
    public abstract void jumpToGroupMovieDetail(MovieDateMo movieDateMo);

    /**
     * index is 0 when event 20488 has no Integer extra.
     */
    @Override
    public abstract void jumpToKeyWordCommentList(String code, Integer type, int index);

    @Override
    public abstract void jumpToMovieDateDetail(String url);

    /**
     * Called with a detail URL for event 61462 and with a direct URL string for event 61463.
     */
    @Override
    public abstract void jumpToMovieDateSqure(String url);

    @Override
    public abstract void jumpToMyCommentDetail(ShowMo showMo);

    /**
     * Event 4098 passes the open-time list of its ShowMo.
     */
    @Override
    public abstract void jumpToOpenDayList(ArrayList<OpenTimeMo> arrayList);

    @Override
    public abstract void jumpToPictureActivity(ShowMo showMo);

    /**
     * Event 12293 supplies id by unboxing its Integer extra.
     */
    @Override
    public abstract void jumpToPictureActivityWithId(ShowMo showMo, int id);

    /**
     * index is 0 when event 12289 carries a null extra.
     */
    @Override
    public abstract void jumpToPinterest(ShowMo showMo, int index);

    @Override
    public abstract void jumpToPrescheduleCommentList();

    @Override
    public abstract void jumpToProCommentDetail(String id);

    @Override
    public abstract void jumpToProCommentList(ShowMo showMo);

    @Override
    public abstract void jumpToProCommentNum(String id);

    /**
     * from is the String extra of event 45057.
     */
    @Override
    public abstract void jumpToProfileItemDetail(ShowProfileMo showProfileMo, String from);

    @Override
    public abstract void jumpToPublicPraiseAnalyze(ShowMo showMo);

    /**
     * Event 36865 passes topic as from.
     */
    @Override
    public abstract void jumpToTopicDetail(ArticleResult articleResult, String from);

    @Override
    public abstract void jumpToTopicList();

    @Override
    public abstract void jumpToTopicList(DiscussionMo discussionMo);

    @Override
    public abstract void jumpToUserDetail(DiscussionMo discussionMo);

    /**
     * smartVideoMo is null unless the event's extra is a SmartVideoMo.
     */
    @Override
    public abstract void jumpToVideoPlay(ShowMo showMo, SmartVideoMo smartVideoMo);

    @Override
    public abstract void jumpToWantCommentDetail(ShowMo showMo);

    @Override
    public abstract void jumpToWantCommentEdit(ShowMo showMo);

    @Override
    public abstract void jumpToWantCommentShare(ShowMo showMo);

    @Override
    public abstract void jumpToWriteComment(ShowMo showMo, boolean want, int from);

    @Override
    public abstract void jumpToYouku(OutsideVideo outsideVideo);

    /**
     * from is 1 for events 8193 and 8199 and 2 for the bottom bar event 61465.
     */
    @Override
    public abstract void myCommentWantButtonClick(int from);

    @Override
    public abstract void myCommentWriteButtonClick(ShowMo showMo);

    /**
     * Event 4103 lands here; the base version has no behaviour beyond the dispatch hook.
     */
    @Override
    public void onEasterEggClicked() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1998184896")) {
            ipChange.ipc$dispatch("1998184896", new Object[]{this});
        }
    }

    /**
     * Event 4104 lands here; the base version has no behaviour beyond the dispatch hook.
     */
    @Override
    public void onEasterEggShow() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "888883398")) {
            ipChange.ipc$dispatch("888883398", new Object[]{this});
        }
    }

    /**
     * Called for event 12545 from filmDetailEventListener.
     */
    @Override
    public abstract void photoScroll();

    @Override
    public abstract void scrollToCommentBlock();

    /**
     * The base version has no behaviour beyond the dispatch hook.
     */
    @Override
    public void scrollToDiscussZone() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1722957755")) {
            ipChange.ipc$dispatch("1722957755", new Object[]{this});
        }
    }

    /**
     * Event 8201 passes the ShowComment from extra, not from eventObject.
     */
    @Override
    public abstract void shareMyComment(ShowComment showComment);

    @Override
    public abstract void showProgressDialog(String message);

    /**
     * Called for event 53249 with the tapped ShowTip.
     */
    @Override
    public abstract void showTipItemClick(ShowTip showTip);

    @Override
    public abstract void showWantedTip(boolean wanted, ShowResultIndexMo showResultIndexMo, String message);

    @Override
    public abstract void updateDiscussBlock(DiscussionMo discussionMo);

    @Override
    public abstract void updateTitlebar(ShowMo showMo);

    @Override
    public abstract void updateWantStatus(ShowMo showMo, int status);

    /**
     * Called for event 20487 with the CommentReportMo from the comment row.
     */
    @Override
    public abstract void userCommentReport(CommentReportMo commentReportMo);

    /**
     * Called for event 20486 with the tapped ShowComment.
     */
    @Override
    public abstract void userCommentShare(ShowComment showComment);

    /**
     * Called for event 12546 from filmDetailEventListener.
     */
    @Override
    public abstract void videoScroll();

    /**
     * Called for event 20481 from the comment rows.
     */
    @Override
    public abstract void writeCommentButtonClick();
}
