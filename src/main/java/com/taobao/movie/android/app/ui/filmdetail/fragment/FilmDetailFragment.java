/*
 * Hosts the film detail page as a fragment on top of FilmDetailBaseFragment. It turns clicks from
 * the page's blocks into navigation (activities, navigator actions or urls) and tracking events,
 * and leaves loading and data changes to mFilmDetailPresenter. Lifecycle callbacks set up the
 * toolbar, title bar, swipe-refresh layout, a local broadcast receiver and a favorite listener,
 * and pass pause, resume, stop and destroy on to the shared head-video play manager. Loaded
 * content arrives through showContentView, which refreshes the title bar and page tracking
 * properties and preloads the first trailer; showEmpty, showError and showLoadingView each stop
 * the refresh spinner. A set of boolean flags records which sections the user opened, and
 * jumpToCinema reports them together when the user goes to buy tickets.
 */
package com.taobao.movie.android.app.ui.filmdetail.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.pictures.abtest.provider.ABTestProvider;
import com.alibaba.pictures.dolores.prefetch.PrefetchManager;
import com.alibaba.pictures.ut.DogCat;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.abtest.FilmDetailABHelper;
import com.taobao.movie.android.app.cineaste.ui.activity.ArtisteDetailActivity;
import com.taobao.movie.android.app.cineaste.ui.activity.CineasteActivity;
import com.taobao.movie.android.app.common.activity.PictureViewActivity;
import com.taobao.movie.android.app.common.util.JumpUtil;
import com.taobao.movie.android.app.member.ui.FilmCommentTemplateActivity;
import com.taobao.movie.android.app.model.comment.CommentReportMo;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaMainActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmDetailPictureActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmShowSingleCommentActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmTabCommentActivity;
import com.taobao.movie.android.app.oscar.ui.smartvideo.GotoVideoPage;
import com.taobao.movie.android.app.oscar.ui.smartvideo.viewmodel.VideoShowMoViewModel;
import com.taobao.movie.android.app.oscar.ui.util.OscarUtil;
import com.taobao.movie.android.app.presenter.filmdetail.FilmDetailBasePresenter;
import com.taobao.movie.android.app.presenter.video.VideoReportPresenter;
import com.taobao.movie.android.app.share.ShareKind;
import com.taobao.movie.android.app.share.ShareUtils;
import com.taobao.movie.android.app.ui.article.ArticleFurtherActivity;
import com.taobao.movie.android.app.ui.article.view.OscarPageIndicatorTabView;
import com.taobao.movie.android.app.ui.base.block.OnEventListener;
import com.taobao.movie.android.app.ui.common.WantedMarketingTips;
import com.taobao.movie.android.app.ui.common.WantedNormalTipUtil;
import com.taobao.movie.android.app.ui.common.WantedTipUtil;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailAnchorItem;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailProfileActivity;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailUTHelper;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailDataItem;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailDynamicArticleItem;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailHeaderItem;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailHeaderKouBeiItem;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailTopVideoHolder;
import com.taobao.movie.android.app.ui.filmdetail.block.common.AcquireFlashPacketEvent;
import com.taobao.movie.android.app.ui.filmdetail.block.common.RefreshWantedEvent;
import com.taobao.movie.android.app.ui.filmdiscuss.block.FilmDetailDiscussGuideItem;
import com.taobao.movie.android.app.video.videoplaymanager.VideoFilmHeadPlayManager;
import com.taobao.movie.android.arch.ViewModelExt;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.scheme.NavigatorUtil;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.common.util.DamaiOrangeConfigUtil;
import com.taobao.movie.android.commonui.component.lcee.MultiPresenters;
import com.taobao.movie.android.commonui.utils.SqmBuilder;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.commonui.widget.FavoriteManager;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.ChatRoomMo;
import com.taobao.movie.android.integration.oscar.model.DiscussReportMo;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.android.integration.oscar.model.FilmDetailArticle;
import com.taobao.movie.android.integration.oscar.model.FilmDetailBoxOfficeMo;
import com.taobao.movie.android.integration.oscar.model.Image;
import com.taobao.movie.android.integration.oscar.model.MovieDateMo;
import com.taobao.movie.android.integration.oscar.model.OpenTimeMo;
import com.taobao.movie.android.integration.oscar.model.OutsideVideo;
import com.taobao.movie.android.integration.oscar.model.ProScoreComment;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.integration.oscar.model.ScoreAndFavor;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.integration.oscar.model.ShowCreatorDetailMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowProfileMo;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.integration.oscar.model.ShowTip;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.model.TabShowComment;
import com.taobao.movie.android.integration.oscar.model.WantShowLotteryResult;
import com.taobao.movie.android.morecyclerview.base.MoBaseViewWrapper;
import com.taobao.movie.android.sdk.infrastructure.monitor.business.CorePageStateMonitor;
import com.taobao.movie.android.sdk.infrastructure.monitor.business.CorePageStateMonitorKt;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTUtil;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.video.model.MVideoConfigCache;
import com.taobao.movie.android.video.report.ReportVideoUtils;
import com.taobao.movie.android.videocache.manager.VideoPreloadManager;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.appinfo.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import unnamed.CityInfoHolder;
import unnamed.CountFormatter;
import unnamed.HomeErrorObserver;
import unnamed.StringAppendUtil;
import unnamed.StringConcatUtil;
import unnamed.TextFormatter3;
import unnamed.UrlTemplate;

public class FilmDetailFragment extends FilmDetailBaseFragment implements FavoriteManager.notifyFavorite {
    /**
     * Every method of the class checks this first. When AndroidInstantRuntime.support accepts the
     * method's key string, the arguments are boxed into an Object array and passed to
     * ipc$dispatch, with this first for instance methods. The dispatch result then replaces the
     * method's own body. Each anonymous and inner class declares its own field of the same name.
     */
    private static transient IpChange $ipChange;
    /**
     * Created in onCreate, registered for six local broadcast actions in initViewContent and
     * unregistered in onDestroyView. It therefore receives only while the fragment's view exists.
     */
    private UpdateMycommentBroadCastReceiver broadCastReceiver;
    /**
     * Created in onCreate. onDestroyView passes a null token to removeCallbacksAndMessages, which
     * drops every pending callback and message so that no posted work outlives the view.
     */
    private Handler handler;
    /**
     * Stays false until the first showContentView call finishes. Only that first call recolors the
     * title bar's back button white.
     */
    private boolean hasShowContent;
    private int scrollY;
    private TextView subTitle;
    private TextView title;
    /**
     * Found in the toolbar and wired by initToolbar on its first call only. updateTitlebar returns
     * at once while this is null, so titles cannot be set before initToolbar has run.
     */
    private MTitleBar titleBar;
    /**
     * Made visible by updateTitlebar when the top video can play inline, and hidden in every other
     * case.
     */
    private IconFontTextView titlePreIcon;
    /**
     * Both tip helpers are created lazily by showWantedTip on first use and reused afterwards.
     * Which one a call uses depends on whether the show has an unexpired lottery.
     */
    private WantedNormalTipUtil wantedNormalTipUtil;
    private WantedTipUtil wantedTipUtil;

    // Which parts of the page the user has opened, reported when going to buy tickets
    private boolean isWantSee = false;
    private boolean isCommented = false;
    private boolean isShowAllDetail = false;
    private boolean isShowArtist = false;
    private boolean isShowAllImage = false;
    private boolean isShowAllTopic = false;
    private boolean isShowAllComment = false;
    private boolean isShowAllArticle = false;
    /**
     * Lets onEasterEggShow send its view event only once for each fragment instance, however often
     * the easter egg is shown.
     */
    private boolean bEasterEggShowReported = false;
    /**
     * Each of these three base addresses ends in an open id= query parameter, so a discussion id
     * can be added as a plain string suffix.
     */
    private String discussDetailUrlOnline = "https://m.tickets.example/tickets/dianying/pages/topic-detail/index.html?id=";
    private String discussDetailUrlPrepare = "http://m.wapa.tickets.example/tickets/dianying/pages/topic-detail/index.html?id=";
    private String discussDetailUrlTest = "http://m.waptest.tickets.example/tickets/dianying/pages/topic-detail/index.html?id=";
    /**
     * Used by jumpToFilmDiscussZone. The discussion id is placed directly after this prefix,
     * followed by a cityCode parameter carrying the presenter's city code.
     */
    private String discussListSchema = "tbmovie://app.example/movietopicdiscusslist?discussid=";
    /**
     * Used by jumpToTopicList(DiscussionMo). For example, subject id 42 and city code 110100
     * produce this prefix followed by "42&cityCode=110100".
     */
    private String topiclistSchema = "tbmovie://app.example/topicdiscusslist?topicid=";
    /**
     * Shared listener attached to the film info block and to the video-and-photo block. Event
     * codes 4101, 4102 and 12297 are handled here as tracking events and return true. Every other
     * code goes to filmDetailEventListener, whose result is returned, so any new code handled here
     * must be added before the final else.
     */
    private OnEventListener voteClickListener = new OnEventListener() {
        private static transient IpChange $ipChange;

        @Override
        public boolean onEvent(int i, Object obj, Object obj2) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-1032165161")) {
                return ((Boolean) ipChange.ipc$dispatch("-1032165161", new Object[]{this, Integer.valueOf(i), obj, obj2})).booleanValue();
            }
            if (i == 4101) {
                // For code 4101 the first payload must be a ShowMo; any other type makes this cast
                // throw ClassCastException.
                ShowMo showMo = (ShowMo) obj;
                FilmDetailFragment.this.onUTButtonClick("MovieNameIncomplete", "showId", showMo.id, "showName", showMo.showName);
            } else if (i == 4102) {
                ShowMo showMo2 = (ShowMo) obj;
                // For code 4102 the second payload is cast to String and reported as the status,
                // together with the show id and name.
                FilmDetailFragment.this.onUTButtonClick("MovieNameExpandClicked", "showId", showMo2.id, "showName", showMo2.showName, "status", (String) obj2);
            } else if (i == 12297) {
                // For code 12297 the payloads come as video first and show second; swapping them
                // breaks both casts.
                SmartVideoMo smartVideoMo = (SmartVideoMo) obj;
                ShowMo showMo3 = (ShowMo) obj2;
                FilmDetailFragment.this.onUTButtonClick("gifCoverShow", "videoId", smartVideoMo.id, "showId", showMo3.id);
            } else {
                return FilmDetailFragment.this.filmDetailEventListener.onEvent(i, obj, obj2);
            }
            return true;
        }
    };

    // Adds an spm parameter to the jump url unless it already carries one
    private String appendSpm(ArticleResult articleResult, String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "905701518")) {
            return (String) ipChange.ipc$dispatch("905701518", new Object[]{this, articleResult, str});
        }
        // A url that already contains "spm=" anywhere is returned as it is. A null url is also
        // returned unchanged, as null.
        String str2 = articleResult.jumpUrl;
        if (str2 != null && str2.indexOf("spm=") == -1) {
            String str3 = null;
            // An spm value is built only when both the passed block name and DogCat's spm prefix
            // are non-empty. For example, prefix "a.b" with str "news" gives "a.b.news.0", which
            // is then added as the spm query parameter.
            if (!TextUtils.isEmpty(str)) {
                DogCat dogCat = DogCat.INSTANCE;
                if (!TextUtils.isEmpty(dogCat.getSpmPrefix())) {
                    str3 = dogCat.getSpmPrefix() + "." + str + ".0";
                }
            }
            if (!TextUtils.isEmpty(str3)) {
                return NavigatorUtil.appendQueryParam(str2, "spm", str3);
            }
            return str2;
        }
        return str2;
    }

    /**
     * Factory with the widest argument set: the show, its showing flag, an activity id, a presale
     * code, a coupon id and the scroll-to-comments value, each stored under a fixed key.
     * onCurrentShowMoChanged later hands this same arguments bundle to the presenter's initParam.
     * The other overloads leave out the trailing string keys.
     */
    public static FilmDetailBaseFragment getInstance(ShowMo showMo, boolean z, String str, String str2, String str3, int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1058330829")) {
            return (FilmDetailBaseFragment) ipChange.ipc$dispatch("-1058330829", new Object[]{showMo, Boolean.valueOf(z), str, str2, str3, Integer.valueOf(i)});
        }
        FilmDetailFragment filmDetailFragment = new FilmDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_SHOW_MO", showMo);
        bundle.putBoolean("KEY_SHOWING", z);
        bundle.putString("KEY_ACTIVITY_ID", str);
        bundle.putString("presalecode", str2);
        bundle.putString("couponid", str3);
        bundle.putInt("scrolltocomments", i);
        filmDetailFragment.setArguments(bundle);
        return filmDetailFragment;
    }

    /**
     * Replaces the show kept in the arguments and runs the presenter's initParam again with the
     * whole bundle, so later loads use the new show. The call is ignored when the fragment has no
     * arguments or the show is null. Code outside this class reaches it through
     * handleCurrentShowMo.
     */
    private void onCurrentShowMoChanged(ShowMo showMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1278409943")) {
            ipChange.ipc$dispatch("-1278409943", new Object[]{this, showMo});
        } else if (getArguments() != null && showMo != null) {
            getArguments().putSerializable("KEY_SHOW_MO", showMo);
            this.mFilmDetailPresenter.initParam(getArguments());
        }
    }

    private void reportProfileItemClickUT(ShowProfileMo showProfileMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "385523694")) {
            ipChange.ipc$dispatch("385523694", new Object[]{this, showProfileMo});
        } else if (showProfileMo == null) {
        } else {
            // Nothing is tracked for a null item. The show id is read from the presenter's current
            // show, so the presenter must already hold a show.
            FilmDetailUTHelper.trackProfileClick(showProfileMo, this.mFilmDetailPresenter.getShow().id);
        }
    }

    @Override
    public void addArticleAndTopicBlock(FilmDetailArticle filmDetailArticle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-269599312")) {
            ipChange.ipc$dispatch("-269599312", new Object[]{this, filmDetailArticle});
            return;
        }
        // The base class has to create the block before its view holder can be checked. Visibility
        // 0 is View.VISIBLE, so the topic module event fires only when the block actually ended up
        // visible.
        super.addArticleAndTopicBlock(filmDetailArticle);
        RecyclerDataItem recyclerDataItem = this.dynamicArticleItem;
        if (recyclerDataItem != null && recyclerDataItem.getViewHolder() != null && ((FilmDetailDynamicArticleItem.ViewHolder) this.dynamicArticleItem.getViewHolder()).itemView.getVisibility() == 0) {
            onUTButtonClick("TopicModuleShown");
        }
    }

    @Override
    public void addCreatorBlock(ShowMo showMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-899752958")) {
            ipChange.ipc$dispatch("-899752958", new Object[]{this, showMo});
            return;
        }
        super.addCreatorBlock(showMo);
        // Runs after the base class has built the block. A null creator item means no block was
        // added, and nothing is tracked.
        if (this.filmDetailCreatorItem != null) {
            onUTButtonClick("LeadingCreatorComing_all", "showId", showMo.id);
        }
    }

    @Override
    public void addFilmInfoBlock(ShowMo showMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "549806864")) {
            ipChange.ipc$dispatch("549806864", new Object[]{this, showMo});
            return;
        }
        super.addFilmInfoBlock(showMo);
        RecyclerDataItem recyclerDataItem = this.filmInfoItem;
        // The vote listener is attached only when the item already has a view holder. Without one,
        // the item keeps the listener the base class gave it.
        if (recyclerDataItem != null && recyclerDataItem.getViewHolder() != null) {
            this.filmInfoItem.setOnEventListener(this.voteClickListener);
        }
    }

    @Override
    public void addFilmVideoAndPhotoBlock(ShowMo showMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1965887396")) {
            ipChange.ipc$dispatch("-1965887396", new Object[]{this, showMo});
            return;
        }
        super.addFilmVideoAndPhotoBlock(showMo);
        FilmDetailDataItem filmDetailDataItem = this.filmDetailVideoAndPhotoItem;
        // Unlike the film info block, no view holder is needed here; the listener is set whenever
        // the item exists.
        if (filmDetailDataItem != null) {
            filmDetailDataItem.setListener(this.voteClickListener);
        }
    }

    @Override
    public void addHeaderBlock(ShowMo showMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "895724213")) {
            ipChange.ipc$dispatch("895724213", new Object[]{this, showMo});
            return;
        }
        super.addHeaderBlock(showMo);
    }

    @Override
    public void addProfileBlock(ShowMo showMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1491244507")) {
            ipChange.ipc$dispatch("-1491244507", new Object[]{this, showMo});
            return;
        }
        super.addProfileBlock(showMo);
    }

    @Override
    public boolean articleFavoriteClick(ArticleResult articleResult) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2037045898")) {
            return ((Boolean) ipChange.ipc$dispatch("-2037045898", new Object[]{this, articleResult})).booleanValue();
        }
        // The presenter performs the favor and decides the boolean that the article block receives
        // as the click result.
        return this.mFilmDetailPresenter.favorArticle(articleResult);
    }

    @Override
    public void dismissProgressDialog() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1638138065")) {
            ipChange.ipc$dispatch("1638138065", new Object[]{this});
        } else if (getBaseActivity() == null) {
        } else {
            // Without a host activity there is no dialog to close, so the call is skipped.
            // showProgressDialog has no such guard.
            getBaseActivity().dismissProgressDialog();
        }
    }

    public void doArticleUT(ArticleResult articleResult) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1894613580")) {
            ipChange.ipc$dispatch("-1894613580", new Object[]{this, articleResult});
        } else {
            // Reports the article's id, media, favor count, comment count and type, together with
            // the constant 4 as the last argument.
            UTUtil.trackArticle(articleResult.id, articleResult.media, articleResult.favorCount, articleResult.commentCount, articleResult.type, 4);
        }
    }

    @Override
    public void doDelete(DiscussionMo discussionMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1423977825")) {
            ipChange.ipc$dispatch("1423977825", new Object[]{this, discussionMo});
        } else {
            // Deleting is left entirely to the presenter; this fragment does not touch the
            // discussion list itself.
            this.mFilmDetailPresenter.deleteDiscuss(discussionMo);
        }
    }

    @Override
    public boolean doDiscussFavor(DiscussionMo discussionMo, int i) {
        IpChange ipChange = $ipChange;
        // The presenter performs the favor and decides the result. The int argument is passed
        // through unchanged.
        return AndroidInstantRuntime.support(ipChange, "440844499") ? ((Boolean) ipChange.ipc$dispatch("440844499", new Object[]{this, discussionMo, Integer.valueOf(i)})).booleanValue() : this.mFilmDetailPresenter.favorDiscuss(discussionMo, i);
    }

    @Override
    public void doDiscussShare(DiscussionMo discussionMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-533500395")) {
            ipChange.ipc$dispatch("-533500395", new Object[]{this, discussionMo});
        } else if (discussionMo == null) {
        } else {
            // The share sheet opens first, and then the presenter receives a share action report
            // with false. jumpToDiscussDetail reports the same kind of action with true.
            ShareUtils.showDiscussionShare(getActivity(), discussionMo);
            this.mFilmDetailPresenter.reportDiscussAction(discussionMo.id, false);
        }
    }

    @Override
    public void doReport(DiscussionMo discussionMo, DiscussReportMo discussReportMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-234550379")) {
            ipChange.ipc$dispatch("-234550379", new Object[]{this, discussionMo, discussReportMo});
        } else {
            // Both the discussion and the chosen report reason go to the presenter unchanged.
            this.mFilmDetailPresenter.reportDiscuss(discussionMo, discussReportMo);
        }
    }

    @Override
    public boolean favoriteButtonClick(ShowComment showComment) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1149711801") ? ((Boolean) ipChange.ipc$dispatch("1149711801", new Object[]{this, showComment})).booleanValue() : this.mFilmDetailPresenter.favorComment(showComment);
    }

    @Override
    public Properties getProperties() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1645120971")) {
            return (Properties) ipChange.ipc$dispatch("1645120971", new Object[]{this});
        }
        FilmDetailBasePresenter filmDetailBasePresenter = this.mFilmDetailPresenter;
        // If any link is missing (no presenter, no show, or an empty show id), an empty Properties
        // is returned, so tracking gets no show_id entry at all rather than a blank one.
        if (filmDetailBasePresenter == null || filmDetailBasePresenter.show == null || TextUtils.isEmpty(filmDetailBasePresenter.show.id)) {
            return new Properties();
        }
        // isDarkStyle is reported as "dark" or "white". Any exception raised while filling the set
        // also falls back to an empty Properties.
        try {
            Properties properties = new Properties();
            properties.put("show_id", this.mFilmDetailPresenter.show.id);
            properties.put("isDarkStyle", this.isDarkStyle ? "dark" : "white");
            return properties;
        } catch (Exception unused) {
            return new Properties();
        }
    }

    @Override
    public ShowMo getShowMo() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1915052731")) {
            return (ShowMo) ipChange.ipc$dispatch("1915052731", new Object[]{this});
        }
        // Returns null before a presenter exists; otherwise returns whatever show the presenter
        // holds, which can itself be null.
        FilmDetailBasePresenter filmDetailBasePresenter = this.mFilmDetailPresenter;
        if (filmDetailBasePresenter == null) {
            return null;
        }
        return filmDetailBasePresenter.getShow();
    }

    public void initToolbar(MToolBar mToolBar) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1465664575")) {
            ipChange.ipc$dispatch("-1465664575", new Object[]{this, mToolBar});
            return;
        }
        if (mToolBar == null) {
            return;
        }
        mToolBar.setType(2);
        // Pads the toolBar field, which initViewContent also passes in as the argument. The top
        // padding is the status bar height plus 5 dp; for example, a 72 px status bar at 3x
        // density gives 72 + 15 = 87 px.
        this.toolBar.setPadding(0, DisplayUtil.getStatusBarHeight() + DisplayUtil.dpToPx(5.0f), 0, 0);
        // Needs getBaseActivity to be non-null, so this must run while the fragment is attached to
        // its activity.
        getBaseActivity().setSupportActionBar(mToolBar);
        // The title bar is looked up and wired only once. Later calls keep the existing views and
        // listeners and do not add new ones.
        if (this.titleBar == null) {
            MTitleBar mTitleBar = (MTitleBar) mToolBar.findViewById(R.id.titlebar);
            this.titleBar = mTitleBar;
            mTitleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            // The back button tracks the click with the presenter's show, or with null when there
            // is no presenter, and then hands over to the activity's onBackPressed.
            this.titleBar.setLeftButtonListener(new View.OnClickListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onClick(View view) {
                    IpChange ipChange2 = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange2, "186893788")) {
                        ipChange2.ipc$dispatch("186893788", new Object[]{this, view});
                        return;
                    }
                    FilmDetailBasePresenter filmDetailBasePresenter = FilmDetailFragment.this.mFilmDetailPresenter;
                    FilmDetailUTHelper.trackBackButtonClick(filmDetailBasePresenter == null ? null : filmDetailBasePresenter.show);
                    FilmDetailFragment.this.getActivity().onBackPressed();
                }
            });
            this.titleBar.setLeftButtonTextColor(ContextCompat.getColor(getActivity(), R.color.color_tpp_primary_black));
            this.titleBar.setRightButtonText(getString(R.string.icon_font_share));
            // The custom title layout supplies the title, subtitle and pre-icon views found below.
            // Setting its title view, a LinearLayout, to orientation 1 (vertical) stacks the title
            // above the subtitle.
            this.titleBar.setCustomTitle(R.layout.titlebar_multi_title_filmdetail);
            this.titleBar.setLineVisable(false);
            ((LinearLayout) this.titleBar.getTitleView()).setOrientation(1);
            this.title = (TextView) this.titleBar.getTitleView().findViewById(R.id.title);
            this.subTitle = (TextView) this.titleBar.getTitleView().findViewById(R.id.subtitle);
            this.titlePreIcon = (IconFontTextView) this.titleBar.getTitleView().findViewById(R.id.titlePreIcon);
            // Fills the titles from whatever show the presenter holds at this point.
            // updateTitlebar returns early when that show is null, and showContentView fills the
            // titles once content arrives.
            updateTitlebar(this.mFilmDetailPresenter.show);
        }
    }

    @Override
    public void initViewContent(View view, @Nullable Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1569924302")) {
            ipChange.ipc$dispatch("1569924302", new Object[]{this, view, bundle});
            return;
        }
        // Base setup runs first so that toolBar, refreshLayout and the presenter exist before this
        // method uses them.
        super.initViewContent(view, bundle);
        initToolbar(this.toolBar);
        // Starts the toolbar color at scroll fraction 0. onViewCreated applies a fraction saved in
        // onSaveInstanceState when the fragment is recreated.
        UiUtils.applyToolBarColor(getActivity(), this.toolBar, 0.0f, this.mTitleBarBgColor, this.mHasTopVideo);
        if (this.refreshLayout != null) {
            this.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.common_red_color));
            // Pulling down tracks the refresh with the current show and then asks the presenter to
            // load the show again.
            this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onRefresh() {
                    IpChange ipChange2 = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange2, "-122089178")) {
                        ipChange2.ipc$dispatch("-122089178", new Object[]{this});
                        return;
                    }
                    FilmDetailUTHelper.trackPullRefresh(FilmDetailFragment.this.getShowMo());
                    FilmDetailFragment.this.mFilmDetailPresenter.loadShow(false);
                }
            });
            // The layout is disabled right after setup, so neither the pull gesture nor this
            // listener is active until something enables it again. Every show* state method still
            // stops the spinner.
            this.refreshLayout.setEnabled(false);
        }
        // A single filter covers the comment update action plus the article favor, article comment
        // and topic deleted notifications; UpdateMycommentBroadCastReceiver branches on the
        // action. The receiver was created in onCreate, which runs before this method.
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter("KEY_ACTION_UPDATE_MYCOMMENT");
        intentFilter.addAction("NEBULANOTIFY_articleFavorNotification");
        intentFilter.addAction("NATIVE_articleFavorNotification");
        intentFilter.addAction("NEBULANOTIFY_articleCommentNotification");
        intentFilter.addAction("NATIVE_articleCommentNotification");
        intentFilter.addAction("NEBULANOTIFY_topicDeletedNotification");
        instance.registerReceiver(this.broadCastReceiver, intentFilter);
        // Observes the current show of the activity-scoped VideoShowMoViewModel, with this
        // fragment as the lifecycle owner. The observer is a HomeErrorObserver built with this
        // fragment.
        ViewModelExt.obtainViewModel(getActivity(), VideoShowMoViewModel.class).getCurrentShowMo().observe(this, new HomeErrorObserver(this));
    }

    @Override
    public boolean interceptBackPressed() {
        IpChange ipChange = $ipChange;
        // True means the head video play manager has consumed the back press.
        return AndroidInstantRuntime.support(ipChange, "-981669467") ? ((Boolean) ipChange.ipc$dispatch("-981669467", new Object[]{this})).booleanValue() : VideoFilmHeadPlayManager.getInstance().onActivityBackPress();
    }

    @Override
    public void jumpToArticleComment(ArticleResult articleResult) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1316831158")) {
            ipChange.ipc$dispatch("1316831158", new Object[]{this, articleResult});
            return;
        }
        // The "articlecomment" navigator action receives the whole article object and its type.
        Bundle bundle = new Bundle();
        bundle.putSerializable("ArticleResult", articleResult);
        bundle.putString("article_type", articleResult.type);
        MovieNavigator.gotoAction(getActivity(), "articlecomment", bundle);
    }

    @Override
    public void jumpToArticleDetail(ArticleResult articleResult, String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "337650090")) {
            ipChange.ipc$dispatch("337650090", new Object[]{this, articleResult, str});
            return;
        }
        // Adds two query parameters in order. appendSpm runs first and only adds spm when the url
        // lacks one. Then an sqm value is added that names this page and marks the article as
        // content, with cnt_content_type=article and the article id.
        MovieNavigator.canHandleUrl(getActivity(), NavigatorUtil.appendQueryParam(appendSpm(articleResult, str), "sqm", SqmBuilder.create("dianying.dy.content.1").setPageName("moviedetail").addParams("cnt_content_type", "article", "cnt_content_id", articleResult.id).build()));
        onUTButtonClick("news_click");
    }

    @Override
    public void jumpToArticleList() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2020726309")) {
            ipChange.ipc$dispatch("2020726309", new Object[]{this});
            return;
        }
        // Opens the further list in dynamiclist mode for the current show; getShow must return a
        // non-null show here.
        Intent intent = new Intent(getActivity(), ArticleFurtherActivity.class);
        intent.putExtra("showid", this.mFilmDetailPresenter.getShow().id);
        intent.putExtra("type", "dynamiclist");
        getActivity().startActivity(intent);
        onUTButtonClick("news_showmore");
        // Records, for the report sent at buy time, that the full article list was opened.
        this.isShowAllArticle = true;
        FilmDetailArticle filmDetailArticle = this.mFilmDetailPresenter.articleData;
        if (!(filmDetailArticle == null || filmDetailArticle.dynamicArticleList == null)) {
            // Collects the article ids in list order into one list for a single tracking call.
            // Skipped when there is no article data or no dynamic list.
            ArrayList<String> arrayList = new ArrayList<>(this.mFilmDetailPresenter.articleData.dynamicArticleList.size());
            for (int i = 0; i < this.mFilmDetailPresenter.articleData.dynamicArticleList.size(); i++) {
                arrayList.add(this.mFilmDetailPresenter.articleData.dynamicArticleList.get(i).id);
            }
            UTUtil.trackDynamicArticleIds(arrayList);
        }
    }

    @Override
    public void jumpToArtisteDetail(ArtisteMo artisteMo) {
        ShowMo showMo;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1304739157")) {
            ipChange.ipc$dispatch("-1304739157", new Object[]{this, artisteMo});
            return;
        }
        // The artiste page opens first; the code after this only works out the tracking position.
        Intent intent = new Intent(getActivity(), ArtisteDetailActivity.class);
        intent.putExtra("action", "artiste_detail");
        intent.putExtra("artistemo", artisteMo);
        getActivity().startActivity(intent);
        ShowMo showMo2 = this.mFilmDetailPresenter.show;
        // The position is the artiste's place in one combined list of directors followed by
        // actors. For example, with 2 directors and the artiste at actor index 1, the position is
        // 1 + 2 = 3. A director at index 0 gives 0, and no match gives -1.
        if (!(showMo2 == null || showMo2.artistes == null || artisteMo == null)) {
            int i = 0;
            int i2 = -1;
            int i3 = 0;
            // i3 is set to the director count only when a director list exists; otherwise actor
            // positions start at 0.
            if (this.mFilmDetailPresenter.show.artistes.directors != null) {
                int size = this.mFilmDetailPresenter.show.artistes.directors.size();
                int i4 = 0;
                while (true) {
                    if (i4 >= size) {
                        break;
                    } else if (this.mFilmDetailPresenter.show.artistes.directors.get(i4).id.equals(artisteMo.id)) {
                        i2 = i4;
                        break;
                    } else {
                        i4++;
                    }
                }
                i3 = size;
            }
            // Actors are searched only when no director matched, so someone listed in both lists
            // keeps the director position.
            if (i2 < 0 && (showMo = this.mFilmDetailPresenter.show) != null && showMo.artistes.actor != null) {
                int size2 = showMo.artistes.actor.size();
                while (true) {
                    if (i >= size2) {
                        break;
                    } else if (this.mFilmDetailPresenter.show.artistes.actor.get(i).id.equals(artisteMo.id)) {
                        i2 = i + i3;
                        break;
                    } else {
                        i++;
                    }
                }
            }
            ShowMo showMo3 = this.mFilmDetailPresenter.show;
            // Reports the show id, artiste id, the computed position and the avatar.
            FilmDetailUTHelper.trackArtistClick(showMo3.id, artisteMo.id, i2, artisteMo.avatar);
        }
    }

    @Override
    public void jumpToArtisteList(ShowMo showMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "785441011")) {
            ipChange.ipc$dispatch("785441011", new Object[]{this, showMo});
            return;
        }
        // Opens the full cast list with the show's external id, id and name. It then marks the
        // cast as viewed for the buy-time report and tracks the click.
        Intent intent = new Intent(getActivity(), CineasteActivity.class);
        intent.putExtra("action", "artiste_list");
        intent.putExtra("mtimeid", showMo.extShowId);
        intent.putExtra("showid", showMo.id);
        intent.putExtra("showname", showMo.showName);
        getActivity().startActivity(intent);
        this.isShowArtist = true;
        FilmDetailUTHelper.trackMoreArtistClick(showMo.id);
    }

    @Override
    public void jumpToBannerDetail(BannerMo bannerMo, int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-292867690")) {
            ipChange.ipc$dispatch("-292867690", new Object[]{this, bannerMo, Integer.valueOf(i)});
        } else if (bannerMo == null) {
        } else {
            // Null banners are ignored. Otherwise the banner's action url is opened and the
            // presenter reports the click.
            MovieNavigator.canHandleUrl(getActivity(), bannerMo.actionUrl);
            this.mFilmDetailPresenter.reportBannerClick(bannerMo);
        }
    }

    @Override
    public void jumpToBoxOfficeDetail(FilmDetailBoxOfficeMo filmDetailBoxOfficeMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-158962834")) {
            ipChange.ipc$dispatch("-158962834", new Object[]{this, filmDetailBoxOfficeMo});
        } else {
            // The box office detail url is handed to the navigator as it is.
            MovieNavigator.canHandleUrl(getActivity(), filmDetailBoxOfficeMo.detailUrl);
        }
    }

    @Override
    public void jumpToCinema(String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1063957578")) {
            ipChange.ipc$dispatch("1063957578", new Object[]{this, str});
            return;
        }
        // The presenter builds the cinema selection intent with its extras; this method only sets
        // the target class.
        Intent intent = this.mFilmDetailPresenter.buildCinemaIntent();
        intent.setClass(getActivity(), CinemaMainActivity.class);
        // Starts a prefetch keyed "selectcinema" with the same extras before the activity is
        // launched.
        PrefetchManager.getInstance().prefetch("selectcinema", intent.getExtras());
        startActivity(intent);
        // Sends all eight browse flags in one event at buy time. Methods of this class set them to
        // true, and nothing in this class resets them.
        UTUtil.trackBrowseBehavior(this.isWantSee, this.isCommented, this.isShowAllDetail, this.isShowArtist, this.isShowAllImage, this.isShowAllTopic, this.isShowAllComment, this.isShowAllArticle);
        // str is tracked as given, together with the presenter's show.
        FilmDetailUTHelper.trackBuyClick(this.mFilmDetailPresenter.getShow(), str);
    }

    @Override
    public void jumpToCommentDetail(ShowComment showComment) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1864842952")) {
            ipChange.ipc$dispatch("1864842952", new Object[]{this, showComment});
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), FilmShowSingleCommentActivity.class);
        intent.putExtra("commentid", showComment.id);
        intent.putExtra("showid", showComment.showId);
        intent.putExtra("KEY_FILM_WANT_STATUS", showComment.wantStatus);
        // The forced keyboard flag opens the single comment page ready for input;
        // jumpToCommentReply opens the same page without it.
        intent.putExtra("KEY_COMMENT_FORCE_SHOW_KEYBOARD", true);
        // sqm marks the comment as the content. StringAppendUtil turns the comment id into text,
        // with an empty suffix.
        intent.putExtra("sqm", SqmBuilder.create("dianying.dy.content.1").setPageName("moviedetail").addParams("cnt_content_type", "comment", "cnt_content_id", StringAppendUtil.concat(new StringBuilder(), showComment.id, "")).build());
        getActivity().startActivity(intent);
        FilmDetailBasePresenter filmDetailBasePresenter = this.mFilmDetailPresenter;
        // Tracks the comment's index in the hot comment tab. indexOf returns -1 when the comment
        // is not in that list.
        if (filmDetailBasePresenter.show != null) {
            TabShowComment tabShowComment = filmDetailBasePresenter.showCommentTab;
            if (tabShowComment != null && tabShowComment.comments != null) {
                FilmDetailUTHelper.trackHotCommentClick(showComment, tabShowComment.comments.indexOf(showComment));
            }
        }
    }

    @Override
    public void jumpToCommentReply(ShowComment showComment) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1814147675")) {
            ipChange.ipc$dispatch("-1814147675", new Object[]{this, showComment});
            return;
        }
        Intent intent = new Intent();
        // KEY_FROM tells the single comment page that it was opened from the film detail page.
        intent.putExtra("KEY_FROM", "FilmDetailActivity");
        intent.setClass(getActivity(), FilmShowSingleCommentActivity.class);
        intent.putExtra("commentid", showComment.id);
        intent.putExtra("KEY_FILM_WANT_STATUS", showComment.wantStatus);
        intent.putExtra("showid", showComment.showId);
        getActivity().startActivity(intent);
        onUTButtonClick("Comment_Detail");
    }

    @Override
    public void jumpToCreatorCommentBanner(ShowCreatorDetailMo showCreatorDetailMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1760344721")) {
            ipChange.ipc$dispatch("1760344721", new Object[]{this, showCreatorDetailMo});
        } else if (showCreatorDetailMo == null || TextUtils.isEmpty(showCreatorDetailMo.activityLink)) {
        } else {
            // Only creator comments with a non-empty activity link navigate. Both tracking events
            // fire afterwards with the show id, and the second one also carries the creator id and
            // type.
            MovieNavigator.canHandleUrl(getActivity(), showCreatorDetailMo.activityLink);
            onUTButtonClick("LeadingCreatorSay_click", "showId", showCreatorDetailMo.showId);
            onUTButtonClick("CreatorClick", "showId", showCreatorDetailMo.showId, "creatorId", showCreatorDetailMo.id, "type", String.valueOf(showCreatorDetailMo.type));
        }
    }

    @Override
    public void jumpToCreatorCommentDetail(ShowCreatorDetailMo showCreatorDetailMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1258274036")) {
            ipChange.ipc$dispatch("-1258274036", new Object[]{this, showCreatorDetailMo});
        } else if (showCreatorDetailMo == null) {
        } else {
            // Unlike the banner variant, no link is needed here: the comment id and the whole
            // object go to the "creatorcommentdetail" action.
            Bundle bundle = new Bundle();
            bundle.putString("commentid", showCreatorDetailMo.id);
            bundle.putSerializable("KEY_CREATOR_COMMENT", showCreatorDetailMo);
            MovieNavigator.gotoAction(getActivity(), "creatorcommentdetail", bundle);
            onUTButtonClick("LeadingCreatorSay_click", "showId", showCreatorDetailMo.showId);
            onUTButtonClick("CreatorClick", "showId", showCreatorDetailMo.showId, "creatorId", showCreatorDetailMo.id, "type", String.valueOf(showCreatorDetailMo.type));
        }
    }

    @Override
    public void jumpToDeepArticleList() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-21823439")) {
            ipChange.ipc$dispatch("-21823439", new Object[]{this});
            return;
        }
        // Opens the same further list activity as the article list, but in deeparticlelist mode.
        // This path sets no browse flag.
        Intent intent = new Intent(getActivity(), ArticleFurtherActivity.class);
        intent.putExtra("showid", this.mFilmDetailPresenter.getShow().id);
        intent.putExtra("type", "deeparticlelist");
        getActivity().startActivity(intent);
        FilmDetailUTHelper.trackArticleMoreClick(this.mFilmDetailPresenter.getShow().id);
    }

    @Override
    public void jumpToDiscussDetail(DiscussionMo discussionMo, boolean z) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1605743881")) {
            ipChange.ipc$dispatch("-1605743881", new Object[]{this, discussionMo, Boolean.valueOf(z)});
            return;
        }
        // StringConcatUtil turns the discussion id into text. z sets both discussNeedMove and
        // needShowKeyboard.
        Bundle bundle = new Bundle();
        bundle.putString("discussid", StringConcatUtil.concat(new StringBuilder(), discussionMo.id, ""));
        bundle.putBoolean("discussNeedMove", z);
        bundle.putBoolean("needShowKeyboard", z);
        // Discussions of type "QUESTION" open the question page, and every other type opens the
        // normal detail page. In both cases the presenter then receives an action report with
        // true.
        if ("QUESTION".equals(discussionMo.type)) {
            MovieNavigator.gotoAction(getActivity(), "discussquestion", bundle);
        } else {
            MovieNavigator.gotoAction(getActivity(), "discussdetail", bundle);
        }
        this.mFilmDetailPresenter.reportDiscussAction(discussionMo.id, true);
    }

    @Override
    public void jumpToDiscussPictrePreview(DiscussionMo discussionMo, int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2040545852")) {
            ipChange.ipc$dispatch("-2040545852", new Object[]{this, discussionMo, Integer.valueOf(i)});
        } else if (DataUtil.isEmpty(discussionMo.imageList)) {
        } else {
            // Builds two parallel lists with one entry per image: its url, and a flag that is true
            // for image type 2. The viewer reads both lists by the same index.
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            for (Image image : discussionMo.imageList) {
                arrayList.add(image.url);
                arrayList2.add(Boolean.valueOf(image.type == 2));
            }
            Intent intent = new Intent(getActivity(), PictureViewActivity.class);
            // A single image opens without a title; two or more images open with one.
            if (arrayList.size() <= 1) {
                intent.putExtra("notitle", true);
            } else {
                intent.putExtra("notitle", false);
            }
            intent.putExtra("imgUrls", arrayList);
            // Source 9 and the tapped position i are sent along with the two lists.
            intent.putExtra("source", 9);
            intent.putExtra("position", i);
            intent.putExtra("imageAttrs", arrayList2);
            startActivity(intent);
        }
    }

    @Override
    public void jumpToDiscussPost(final String str, final long j) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "412245217")) {
            ipChange.ipc$dispatch("412245217", new Object[]{this, str, Long.valueOf(j)});
        } else {
            // Posting needs a login. The callback continues only for status 0, and it uses str and
            // j, which are final so the callback can capture them for use after the login result.
            LoginHelper.loginFromActivitySimple(getActivity(), new LoginExtService.OnLoginResultInterface() {
                private static transient IpChange $ipChange;

                @Override
                public void OnResultStatus(int i) {
                    IpChange ipChange2 = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange2, "-1518247608")) {
                        ipChange2.ipc$dispatch("-1518247608", new Object[]{this, Integer.valueOf(i)});
                    } else if (i != 0) {
                    } else {
                        // Opens the post page for the given string and long, with null for the
                        // last two parameters, and then tracks the add click.
                        NavigatorUtil.gotoDiscussPost(FilmDetailFragment.this.getActivity(), str, j, null, null);
                        FilmDetailFragment.this.onUTButtonClick("FilmDiscussAddClick");
                    }
                }
            });
        }
    }

    @Override
    public void jumpToFilmCommentList() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "622867776")) {
            ipChange.ipc$dispatch("622867776", new Object[]{this});
            return;
        }
        Intent intent = new Intent(getActivity(), FilmTabCommentActivity.class);
        intent.putExtra("KEY_SHOW_MO", this.mFilmDetailPresenter.getShow());
        getActivity().startActivity(intent);
        // When the tab has comments, their ids are tracked in tab order. Then comments are marked
        // as viewed for the buy-time report, and the view-all click is tracked.
        TabShowComment tabShowComment = this.mFilmDetailPresenter.showCommentTab;
        if (!(tabShowComment == null || tabShowComment.comments == null)) {
            ArrayList<String> arrayList = new ArrayList<>(this.mFilmDetailPresenter.showCommentTab.comments.size());
            for (int i = 0; i < this.mFilmDetailPresenter.showCommentTab.comments.size(); i++) {
                arrayList.add(this.mFilmDetailPresenter.showCommentTab.comments.get(i).id);
            }
            UTUtil.trackHotCommentIds(arrayList);
        }
        this.isShowAllComment = true;
        FilmDetailUTHelper.trackHotCommentAllClick(this.mFilmDetailPresenter.getShow().id);
    }

    @Override
    public void jumpToFilmDiscussZone(String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1173402021")) {
            ipChange.ipc$dispatch("-1173402021", new Object[]{this, str});
            return;
        }
        // UrlTemplate.append writes the schema prefix, the discussion id and the "&cityCode=" key;
        // the presenter's city code is added last to complete the url.
        StringBuilder sb = new StringBuilder();
        UrlTemplate.append(sb, this.discussListSchema, str, "&cityCode=");
        sb.append(this.mFilmDetailPresenter.getCityCode());
        MovieNavigator.canHandleUrl(getActivity(), sb.toString());
    }

    @Override
    public void jumpToFriendCommentList() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-31527974")) {
            ipChange.ipc$dispatch("-31527974", new Object[]{this});
            return;
        }
        // The "FRIEND" tab is requested. This path tracks module type "2"; the preschedule list
        // tracks "4" and the praise analysis tracks "1".
        Intent intent = new Intent(getActivity(), FilmTabCommentActivity.class);
        intent.putExtra("KEY_SHOW_MO", this.mFilmDetailPresenter.getShow());
        intent.putExtra("commenttab", "FRIEND");
        getActivity().startActivity(intent);
        onUTButtonClick("FilmRemarkModuleClick", "type", "2");
        onUTButtonClick("FriendRatingClick", "showId", this.mFilmDetailPresenter.getShow().id);
    }

    @Override
    public void jumpToGroupMovieDetail(MovieDateMo movieDateMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "271964496")) {
            ipChange.ipc$dispatch("271964496", new Object[]{this, movieDateMo});
        } else if (TextUtils.isEmpty(movieDateMo.detailUrl)) {
        } else {
            // Group movie details open only when detailUrl is non-empty. The url is opened with an
            // empty string and false as the remaining arguments.
            MovieNavigator.handleUrlWithFlag(getActivity(), movieDateMo.detailUrl, "", false);
        }
    }

    @Override
    public void jumpToKeyWordCommentList(String str, Integer num, int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1605444915")) {
            ipChange.ipc$dispatch("1605444915", new Object[]{this, str, num, Integer.valueOf(i)});
            return;
        }
        // The tab and comment type extras are added only when given, so an empty str or a null num
        // leaves that extra out of the intent.
        Intent intent = new Intent(getActivity(), FilmTabCommentActivity.class);
        intent.putExtra("KEY_SHOW_MO", this.mFilmDetailPresenter.getShow());
        if (!TextUtils.isEmpty(str)) {
            intent.putExtra("commenttab", str);
        }
        if (num != null) {
            intent.putExtra("commenttype", num);
        }
        getActivity().startActivity(intent);
        // Counts as having viewed all comments even when the tracking below is skipped because
        // there is no show.
        this.isShowAllComment = true;
        FilmDetailBasePresenter filmDetailBasePresenter = this.mFilmDetailPresenter;
        if (filmDetailBasePresenter != null && filmDetailBasePresenter.getShow() != null) {
            FilmDetailUTHelper.trackCommentTabClick(num, str, this.mFilmDetailPresenter.getShow().id, i);
        }
    }

    @Override
    public void jumpToMovieDateDetail(String str) {
        IpChange ipChange = $ipChange;
        // The dispatch check is inverted here: the method's own body runs when the key is not
        // supported, and ipc$dispatch is reached only in the other case. An empty url does
        // nothing.
        if (!AndroidInstantRuntime.support(ipChange, "707231572")) {
            if (TextUtils.isEmpty(str)) {
                return;
            }
            MovieNavigator.canHandleUrl(getActivity(), str);
            return;
        }
        ipChange.ipc$dispatch("707231572", new Object[]{this, str});
    }

    @Override
    public void jumpToMovieDateSqure(String str) {
        IpChange ipChange = $ipChange;
        // Same shape as jumpToMovieDateDetail. An empty url does nothing, and any other url is
        // handed to the navigator.
        if (!AndroidInstantRuntime.support(ipChange, "411312175")) {
            if (TextUtils.isEmpty(str)) {
                return;
            }
            MovieNavigator.canHandleUrl(getActivity(), str);
            return;
        }
        ipChange.ipc$dispatch("411312175", new Object[]{this, str});
    }

    @Override
    public void jumpToMyCommentDetail(ShowMo showMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "160571515")) {
            ipChange.ipc$dispatch("160571515", new Object[]{this, showMo});
            return;
        }
        // Without an existing user comment, the call goes to the write flow in
        // myCommentWriteButtonClick and returns.
        ShowComment showComment = showMo.userComment;
        if (showComment == null) {
            myCommentWriteButtonClick(showMo);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), FilmShowSingleCommentActivity.class);
        intent.putExtra("KEY_FROM", "FilmDetailActivity");
        intent.putExtra("showid", showMo.id);
        intent.putExtra("showname", showMo.showName);
        intent.putExtra("shownameen", showMo.showNameEn);
        // A comment with no text content is passed as the whole object under KEY_COMMENT_MO; a
        // comment with text is passed by id only.
        if (TextUtils.isEmpty(showComment.getContent())) {
            intent.putExtra("KEY_COMMENT_MO", showComment);
        } else {
            intent.putExtra("commentid", showComment.id);
        }
        intent.putExtra("KEY_FILM_WANT_STATUS", showMo.userShowStatus);
        intent.putExtra("KEY_COMMENT_POSTER_URL", showMo.backgroundPicture);
        intent.putExtra("KEY_OPEN_DAY", showMo.getOpenDay());
        intent.putExtra("mtimeid", showMo.extShowId);
        // Launched through the presenter's startIntentAfterLogin rather than startActivity, unlike
        // most jumps in this class.
        this.mFilmDetailPresenter.startIntentAfterLogin(intent);
        // A comment with wantStatus 1 is tracked as "Iwanttosee", and any other value as
        // "myreview".
        if (showComment.wantStatus == 1) {
            onUTButtonClick("Iwanttosee");
        } else {
            onUTButtonClick("myreview");
        }
        // Keys and values alternate in the array: commentId, remark and hasContent. hasContent is
        // "true" when the user comment's text is non-empty.
        String[] strArr = new String[6];
        strArr[0] = "commentId";
        strArr[1] = showComment.id;
        strArr[2] = "remark";
        strArr[3] = String.valueOf(showComment.remark);
        strArr[4] = "hasContent";
        strArr[5] = String.valueOf(!TextUtils.isEmpty(showMo.userComment.getContent()));
        onUTButtonClick("MyComment", strArr);
        // Passes -1 for both middle arguments and the constant 3 last, along with the comment's
        // id, remark, favor count and reply count.
        UTUtil.trackCommentClick(showComment.id, -1, -1, showComment.remark, showComment.favorCount, showComment.replyCount, 3);
    }

    @Override
    public void jumpToMyWantSeeFilmListPage() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1471042289")) {
            ipChange.ipc$dispatch("1471042289", new Object[]{this});
        } else if (DamaiOrangeConfigUtil.getDamaiOrangeConfig().isopenwant) {
            // The config flag isopenwant selects the "wishlist" action; otherwise "wantlistold" is
            // used. Both are opened from this fragment with no extras.
            MovieNavigator.gotoActionFromFragment(this, "wishlist", null);
        } else {
            MovieNavigator.gotoActionFromFragment(this, "wantlistold", null);
        }
    }

    @Override
    public void jumpToOpenDayList(ArrayList<OpenTimeMo> arrayList) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "899344033")) {
            ipChange.ipc$dispatch("899344033", new Object[]{this, arrayList});
            return;
        }
        // Opens the further list in opendaylist mode with the full list of open times, then fires
        // two tracking events.
        Intent intent = new Intent(getActivity(), ArticleFurtherActivity.class);
        intent.putExtra("type", "opendaylist");
        intent.putExtra("KEY_OPEN_DAY", arrayList);
        getActivity().startActivity(intent);
        onUTButtonClick("Button_MoreReleaseDate_Click");
        onUTButtonClick("ShowTimeClick");
    }

    @Override
    public void jumpToPictureActivity(ShowMo showMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "417194468")) {
            ipChange.ipc$dispatch("417194468", new Object[]{this, showMo});
            return;
        }
        // Poster mode: source 1, subsource 1 and category 2. The show id is sent both as id and as
        // showid.
        Intent intent = new Intent(getActivity(), FilmDetailPictureActivity.class);
        intent.putExtra("source", 1);
        intent.putExtra("subsource", 1);
        intent.putExtra("id", showMo.id);
        intent.putExtra("poster", showMo.poster);
        intent.putExtra("category", 2);
        intent.putExtra("showid", showMo.id);
        intent.putExtra("mtimeid", showMo.extShowId);
        getActivity().startActivity(intent);
        onUTButtonClick("Poster_Click");
    }

    @Override
    public void jumpToPictureActivityWithId(ShowMo showMo, int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1215596706")) {
            ipChange.ipc$dispatch("-1215596706", new Object[]{this, showMo, Integer.valueOf(i)});
            return;
        }
        // Trailer mode, subsource 2, opened at position i. id is added only when the presenter
        // holds a show, but its value is taken from the argument.
        Intent intent = new Intent(getActivity(), FilmDetailPictureActivity.class);
        intent.putExtra("showid", showMo.id);
        intent.putExtra("mtimeid", showMo.extShowId);
        intent.putExtra("source", 1);
        intent.putExtra("subsource", 2);
        intent.putExtra("position", i);
        if (this.mFilmDetailPresenter.show != null) {
            intent.putExtra("id", showMo.id);
        }
        getActivity().startActivity(intent);
        // Negative positions are clamped to 0 for tracking only; the intent keeps the original i.
        // For example, i = -1 opens at position -1 and tracks index 0.
        if (i < 0) {
            i = 0;
        }
        // Tracks the trailer entry at i when the list is long enough. With 2 trailers and i = 5,
        // the tracked value is "".
        String str = !DataUtil.isEmpty(showMo.trailer) && showMo.trailer.size() > i ? showMo.trailer.get(i) : "";
        FilmDetailUTHelper.trackTrailerClick(showMo.id, i, str);
        // Marks images as viewed for the buy-time report.
        this.isShowAllImage = true;
    }

    @Override
    public void jumpToPinterest(ShowMo showMo, int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1796436398")) {
            ipChange.ipc$dispatch("-1796436398", new Object[]{this, showMo, Integer.valueOf(i)});
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("showid", showMo.id);
        // The title is formatted from trailers_number with the show's trailer count. Subsource 3
        // sets this grid apart from the two picture entry points above.
        bundle.putString("KEY_TITLE", getString(R.string.trailers_number, Integer.valueOf(showMo.trailerNum)));
        bundle.putLong("mtimeid", showMo.extShowId);
        bundle.putInt("source", 1);
        bundle.putInt("subsource", 3);
        bundle.putString("id", showMo.id);
        MovieNavigator.gotoAction(getActivity(), "filmPinterest", bundle);
    }

    @Override
    public void jumpToPrescheduleCommentList() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1437918418")) {
            ipChange.ipc$dispatch("-1437918418", new Object[]{this});
            return;
        }
        Intent intent = new Intent(getActivity(), FilmTabCommentActivity.class);
        intent.putExtra("KEY_SHOW_MO", this.mFilmDetailPresenter.getShow());
        // Requests the "PRESCHEDULE" tab and tracks module type "4".
        intent.putExtra("commenttab", "PRESCHEDULE");
        getActivity().startActivity(intent);
        onUTButtonClick("FilmRemarkModuleClick", "type", "4");
    }

    @Override
    public void jumpToProCommentDetail(String str) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "1663947160")) {
            if (TextUtils.isEmpty(str)) {
                return;
            }
            MovieNavigator.canHandleUrl(getActivity(), str);
            return;
        }
        ipChange.ipc$dispatch("1663947160", new Object[]{this, str});
    }

    @Override
    public void jumpToProCommentList(ShowMo showMo) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-854609105")) {
            ProScoreComment proScoreComment;
            // Needs a show with a pro score comment and a non-empty list url; otherwise nothing
            // happens.
            if (showMo == null || (proScoreComment = showMo.proScoreComment) == null || TextUtils.isEmpty(proScoreComment.proCommentListUrl)) {
                return;
            }
            MovieNavigator.canHandleUrl(getActivity(), showMo.proScoreComment.proCommentListUrl);
            return;
        }
        ipChange.ipc$dispatch("-854609105", new Object[]{this, showMo});
    }

    @Override
    public void jumpToProCommentNum(String str) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "1217675055")) {
            // Also requires the presenter to hold a show, although only the url is used.
            if (TextUtils.isEmpty(str) || this.mFilmDetailPresenter.getShow() == null) {
                return;
            }
            MovieNavigator.canHandleUrl(getActivity(), str);
            return;
        }
        ipChange.ipc$dispatch("1217675055", new Object[]{this, str});
    }

    @Override
    public void jumpToProfileItemDetail(ShowProfileMo showProfileMo, String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1012658839")) {
            ipChange.ipc$dispatch("-1012658839", new Object[]{this, showProfileMo, str});
        } else if (showProfileMo == null) {
        } else {
            // Types 2, 3, 4 and 5 open the native profile page with the item and the show id. Any
            // other type opens the item's url when it has one.
            int i = showProfileMo.type;
            if (i == 2 || i == 3 || i == 4 || i == 5) {
                Intent intent = new Intent(getActivity(), FilmDetailProfileActivity.class);
                intent.putExtra("KEY_PROFILE_ITEM", showProfileMo);
                intent.putExtra("showid", str);
                getActivity().startActivity(intent);
            } else if (!TextUtils.isEmpty(showProfileMo.url)) {
                MovieNavigator.canHandleUrl(getActivity(), showProfileMo.url);
            }
            // Tracked for every non-null item, even when nothing was opened.
            reportProfileItemClickUT(showProfileMo);
        }
    }

    @Override
    public void jumpToPublicPraiseAnalyze(ShowMo showMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-488685826")) {
            ipChange.ipc$dispatch("-488685826", new Object[]{this, showMo});
        } else if (showMo == null || DataUtil.isEmptyMap(showMo.h5UrlMap)) {
        } else {
            // Opens the "userScoreDetail" entry of h5UrlMap when it is present. The module click
            // with type "1" is tracked even when that entry is empty.
            String str = showMo.h5UrlMap.get("userScoreDetail");
            if (!TextUtils.isEmpty(str)) {
                MovieNavigator.canHandleUrl(getActivity(), str);
            }
            onUTButtonClick("FilmRemarkModuleClick", "type", "1");
        }
    }

    @Override
    public void jumpToTopicDetail(ArticleResult articleResult, String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1608796463")) {
            ipChange.ipc$dispatch("-1608796463", new Object[]{this, articleResult, str});
            return;
        }
        // Topics get only the spm parameter, without the sqm content marker that article links
        // receive.
        MovieNavigator.canHandleUrl(getActivity(), appendSpm(articleResult, str));
        onUTButtonClick("topic_click");
    }

    @Override
    public void jumpToTopicList(DiscussionMo discussionMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1292951705")) {
            ipChange.ipc$dispatch("1292951705", new Object[]{this, discussionMo});
            return;
        }
        // Plain string concatenation of the prefix, the subject id, the city parameter name and
        // the presenter's city code.
        String str = this.topiclistSchema + discussionMo.subjectId + "&cityCode=" + this.mFilmDetailPresenter.getCityCode();
        MovieNavigator.canHandleUrl(getActivity(), str);
    }

    @Override
    public void jumpToUserDetail(DiscussionMo discussionMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1485667152")) {
            ipChange.ipc$dispatch("-1485667152", new Object[]{this, discussionMo});
            return;
        }
        Bundle bundle = new Bundle();
        // mixUserId becomes text through concatenation with an empty string. needShowKeyboard is
        // always true on this path.
        bundle.putString("mixUserId", discussionMo.mixUserId + "");
        bundle.putBoolean("needShowKeyboard", true);
        MovieNavigator.gotoAction(getActivity(), "homepage", bundle);
    }

    @Override
    public void jumpToVideoPlay(ShowMo showMo, SmartVideoMo smartVideoMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1917085781")) {
            ipChange.ipc$dispatch("1917085781", new Object[]{this, showMo, smartVideoMo});
            return;
        }
        // A given long video opens the long video page with the show id. Everything else opens the
        // smart video page.
        if (smartVideoMo != null && smartVideoMo.isLongVideo()) {
            NavigatorUtil.gotoLongVideo(getActivity(), smartVideoMo, showMo.id);
        } else {
            // Without a given video, skip a leading long video when there is another one
            if (smartVideoMo == null && !DataUtil.isEmpty(showMo.getVideoList())) {
                // For example, a list of [long, short] picks the short video at index 1, while
                // [long] alone or a list starting with a short video picks index 0.
                if (((SmartVideoMo) showMo.getVideoList().get(0)).isLongVideo() && showMo.getVideoList().size() > 1) {
                    smartVideoMo = (SmartVideoMo) showMo.getVideoList().get(1);
                } else {
                    smartVideoMo = (SmartVideoMo) showMo.getVideoList().get(0);
                }
            }
            // Writes sqm onto the chosen video object itself before opening it, so the object
            // still carries it afterwards. The page is opened with source 1.
            smartVideoMo.sqm = SqmBuilder.create("dianying.dy.content.1").setPageName("moviedetail").addParams("cnt_content_type", "video", "cnt_content_id", StringAppendUtil.concat(new StringBuilder(), smartVideoMo.id, "")).build();
            GotoVideoPage.openSmartVideoFromPage(getActivity(), smartVideoMo, showMo.id, 1);
        }
    }

    @Override
    public void jumpToWantCommentDetail(ShowMo showMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1504987753")) {
            ipChange.ipc$dispatch("-1504987753", new Object[]{this, showMo});
        } else if (showMo == null || showMo.userComment == null) {
        } else {
            // Needs both a show and an existing user comment. The comment is passed by id, and the
            // launch goes through the presenter's login gate.
            Intent intent = new Intent();
            intent.setClass(getActivity(), FilmShowSingleCommentActivity.class);
            intent.putExtra("KEY_FROM", "FilmDetailActivity");
            intent.putExtra("showid", showMo.id);
            intent.putExtra("showname", showMo.showName);
            intent.putExtra("shownameen", showMo.showNameEn);
            intent.putExtra("commentid", showMo.userComment.id);
            intent.putExtra("KEY_COMMENT_POSTER_URL", showMo.backgroundPicture);
            intent.putExtra("KEY_OPEN_DAY", showMo.getOpenDay());
            intent.putExtra("mtimeid", showMo.extShowId);
            intent.putExtra("KEY_FILM_WANT_STATUS", showMo.userShowStatus);
            this.mFilmDetailPresenter.startIntentAfterLogin(intent);
        }
    }

    @Override
    public void jumpToWantCommentEdit(ShowMo showMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1026266768")) {
            ipChange.ipc$dispatch("1026266768", new Object[]{this, showMo});
        } else if (showMo == null) {
        } else {
            Intent intent = new Intent();
            intent.setClass(getActivity(), FilmShowSingleCommentActivity.class);
            intent.putExtra("KEY_FROM", "FilmDetailActivity");
            intent.putExtra("showid", showMo.id);
            intent.putExtra("showname", showMo.showName);
            intent.putExtra("shownameen", showMo.showNameEn);
            intent.putExtra("KEY_FILM_WANT_STATUS", showMo.userShowStatus);
            ShowComment showComment = showMo.userComment;
            if (showComment != null) {
                intent.putExtra("KEY_COMMENT_MO", showComment);
            }
            intent.putExtra("KEY_COMMENT_POSTER_URL", showMo.backgroundPicture);
            intent.putExtra("KEY_OPEN_DAY", showMo.getOpenDay());
            intent.putExtra("mtimeid", showMo.extShowId);
            // sourceWantState is fixed at 1 here, whereas jumpToWriteComment passes its own i. The
            // user comment is attached only when one exists.
            intent.putExtra("sourceWantState", 1);
            this.mFilmDetailPresenter.startIntentAfterLogin(intent);
        }
    }

    @Override
    public void jumpToWantCommentShare(ShowMo showMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1204417937")) {
            ipChange.ipc$dispatch("-1204417937", new Object[]{this, showMo});
        } else if (showMo == null) {
        } else {
            // The template intent is built from the user comment as it is, including when it is
            // null, and then launched through the presenter's login gate.
            Intent createIntent = FilmCommentTemplateActivity.createIntent(getContext(), showMo.userComment);
            this.mFilmDetailPresenter.startIntentAfterLogin(createIntent);
        }
    }

    @Override
    public void jumpToWriteComment(ShowMo showMo, boolean z, int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "479018478")) {
            ipChange.ipc$dispatch("479018478", new Object[]{this, showMo, Boolean.valueOf(z), Integer.valueOf(i)});
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), FilmShowSingleCommentActivity.class);
        intent.putExtra("showid", showMo.id);
        intent.putExtra("showname", showMo.showName);
        intent.putExtra("shownameen", showMo.showNameEn);
        // commentid is fixed at -1, and the user comment, possibly null, goes along as
        // KEY_COMMENT_MO.
        intent.putExtra("commentid", -1L);
        intent.putExtra("KEY_COMMENT_MO", showMo.userComment);
        intent.putExtra("KEY_COMMENT_POSTER_URL", showMo.backgroundPicture);
        intent.putExtra("KEY_OPEN_DAY", showMo.getOpenDay());
        intent.putExtra("mtimeid", showMo.extShowId);
        intent.putExtra("KEY_FILM_WANT_STATUS", showMo.userShowStatus);
        // i is forwarded as sourceWantState, and the launch goes through the presenter's login
        // gate.
        intent.putExtra("sourceWantState", i);
        this.mFilmDetailPresenter.startIntentAfterLogin(intent);
    }

    @Override
    public void jumpToYouku(OutsideVideo outsideVideo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "343158153")) {
            ipChange.ipc$dispatch("343158153", new Object[]{this, outsideVideo});
            return;
        }
        // Both tracking events fire before navigation; the show id falls back to "" when the
        // presenter has no show. The video's h5Url is opened last.
        onUTButtonClick("Button_Youku_Click");
        String[] strArr = new String[2];
        strArr[0] = "showId";
        ShowMo showMo = this.mFilmDetailPresenter.show;
        strArr[1] = showMo != null ? showMo.id : "";
        onUTButtonClick("YoukuClick", strArr);
        MovieNavigator.canHandleUrl(getContext(), outsideVideo.h5Url);
    }

    @Override
    public void myCommentWantButtonClick(int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-222442084")) {
            ipChange.ipc$dispatch("-222442084", new Object[]{this, Integer.valueOf(i)});
            return;
        }
        // The presenter flips the want state. The want-to-see flag for the buy-time report is set
        // without waiting for any result, and i is used only for tracking.
        this.mFilmDetailPresenter.toggleWant();
        this.isWantSee = true;
        FilmDetailUTHelper.trackWantToSeeClick(this.mFilmDetailPresenter.getShow(), i);
    }

    @Override
    public void myCommentWriteButtonClick(ShowMo showMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2086245366")) {
            ipChange.ipc$dispatch("-2086245366", new Object[]{this, showMo});
            return;
        }
        // Asks the presenter to load the user's comment with arguments false, true and 2. It then
        // sets the commented flag and tracks with the show id, or "" when there is no show.
        this.mFilmDetailPresenter.loadMyComment(false, true, 2);
        this.isCommented = true;
        FilmDetailUTHelper.trackHaveWatchedClick(this.mFilmDetailPresenter.getShow() != null ? this.mFilmDetailPresenter.getShow().id : "");
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1298532659")) {
            ipChange.ipc$dispatch("1298532659", new Object[]{this, configuration});
            return;
        }
        super.onConfigurationChanged(configuration);
        // After a configuration change such as rotation, each anchor item redraws and then syncs
        // its anchor.
        List list = this.adapter.getItemsOfClass(FilmDetailAnchorItem.class);
        if (!DataUtil.isEmpty(list)) {
            for (FilmDetailAnchorItem filmDetailAnchorItem : (List<FilmDetailAnchorItem>) list) {
                filmDetailAnchorItem.refreshView();
                filmDetailAnchorItem.syncAnchor();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-62854859")) {
            ipChange.ipc$dispatch("-62854859", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        // The Handler is tied to the looper of the thread calling onCreate, which is the main
        // thread for fragments.
        this.handler = new Handler();
        this.broadCastReceiver = new UpdateMycommentBroadCastReceiver();
        // Registered as the default favorite listener and unregistered in onDestroy, so
        // onFavoriteChange can arrive at any point in between, including while no view exists.
        FavoriteManager.getInstance().registerDefault(this);
        ABTestProvider aBTestProvider = ABTestProvider.INSTANCE;
        FilmDetailABHelper filmDetailABHelper = FilmDetailABHelper.instance;
        // The experiment is initialized and its exposure reported with the helper's scenario code,
        // experiment id and bucket id each time a fragment is created.
        aBTestProvider.initExperiment(filmDetailABHelper.getScenarioCode(), filmDetailABHelper.getExperimentId());
        aBTestProvider.reportExposure(filmDetailABHelper.getScenarioCode(), filmDetailABHelper.getExperimentId(), filmDetailABHelper.getBucketId(), Boolean.TRUE);
    }

    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "969094581")) {
            ipChange.ipc$dispatch("969094581", new Object[]{this});
            return;
        }
        // The video manager is told first, then the favorite listener is removed, and the base
        // teardown runs last.
        VideoFilmHeadPlayManager.getInstance().onActivityDestroy();
        FavoriteManager.getInstance().unRegisterDefault(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2068433712")) {
            ipChange.ipc$dispatch("-2068433712", new Object[]{this});
            return;
        }
        super.onDestroyView();
        // Undoes the registration made in initViewContent; this runs after the base view teardown.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.broadCastReceiver);
        Handler handler = this.handler;
        if (handler != null) {
            // A null token removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDoubleClick() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1964626088")) {
            ipChange.ipc$dispatch("-1964626088", new Object[]{this});
            return;
        }
        super.onDoubleClick();
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            return;
        }
        // A double tap jumps straight to the first item; scrollToPosition does not animate.
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onEasterEggClicked() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2006023345")) {
            ipChange.ipc$dispatch("-2006023345", new Object[]{this});
            return;
        }
        super.onEasterEggClicked();
        onUTButtonClick("Easteregg_Click");
    }

    @Override
    public void onEasterEggShow() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1595299433")) {
            ipChange.ipc$dispatch("-1595299433", new Object[]{this});
            return;
        }
        super.onEasterEggShow();
        // The flag is set before the event is sent, and it is never cleared, so later shows send
        // nothing.
        if (!this.bEasterEggShowReported) {
            this.bEasterEggShowReported = true;
            onUTButtonClick("MovieEasteregg_View");
        }
    }

    public void onEventMainThread(RefreshWantedEvent refreshWantedEvent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-778070706")) {
            ipChange.ipc$dispatch("-778070706", new Object[]{this, refreshWantedEvent});
            return;
        }
        FilmDetailBasePresenter filmDetailBasePresenter = this.mFilmDetailPresenter;
        // Passes the event's result index, position and source to the presenter's
        // updateWantStatus2. A null presenter or event is ignored.
        if (filmDetailBasePresenter != null && refreshWantedEvent != null) {
            filmDetailBasePresenter.updateWantStatus2(refreshWantedEvent.showResultIndex, refreshWantedEvent.position, refreshWantedEvent.source);
        }
    }

    @Override
    public void onFavoriteChange(String str, boolean z, Integer num, int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1162217479")) {
            ipChange.ipc$dispatch("1162217479", new Object[]{this, str, Boolean.valueOf(z), num, Integer.valueOf(i)});
            return;
        }
        ShowMo showMo = getShowMo();
        // Ignores changes for other shows and changes that come with a null count.
        if (showMo != null && TextUtils.equals(showMo.id, str) && num != null) {
            showMo.userShowStatus = i;
            showMo.favorTip = "";
            ScoreAndFavor scoreAndFavor = showMo.scoreAndFavor;
            if (scoreAndFavor != null && scoreAndFavor.favorCount != null) {
                // A count of zero or more replaces favorCount. A negative count adjusts the
                // current value by the new status instead: 10 with i = 1 gives 11, with i = 0
                // gives 9, and any other i leaves it unchanged. Only runs when favorCount exists.
                if (num.intValue() >= 0) {
                    showMo.scoreAndFavor.favorCount = num;
                } else if (i == 1) {
                    ScoreAndFavor scoreAndFavor2 = showMo.scoreAndFavor;
                    scoreAndFavor2.favorCount = Integer.valueOf(scoreAndFavor2.favorCount.intValue() + 1);
                } else if (i == 0) {
                    ScoreAndFavor scoreAndFavor3 = showMo.scoreAndFavor;
                    scoreAndFavor3.favorCount = Integer.valueOf(scoreAndFavor3.favorCount.intValue() - 1);
                }
            }
            // The header item is updated with false here, whereas updateWantStatus passes true.
            int indexOfItem = this.adapter.indexOfItem(FilmDetailHeaderItem.class);
            if (indexOfItem >= 0) {
                if (showMo.favorTip != null) {
                    showMo.favorTip = "";
                }
                ((FilmDetailHeaderItem) this.adapter.getItemAt(indexOfItem)).updateUserStatus(showMo, false);
            }
            // FilmDetailHeaderKouBeiItem only refreshes its favor count from the updated show.
            int indexOfItem2 = this.adapter.indexOfItem(FilmDetailHeaderKouBeiItem.class);
            if (indexOfItem2 >= 0) {
                ((FilmDetailHeaderKouBeiItem) this.adapter.getItemAt(indexOfItem2)).refreshFavorCount();
            }
        }
    }

    @Override
    public void onPause() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1080947897")) {
            ipChange.ipc$dispatch("1080947897", new Object[]{this});
            return;
        }
        super.onPause();
        // Pausing the head video follows the base pause; onResume and onStop follow the same
        // order.
        VideoFilmHeadPlayManager.getInstance().onActivityPause();
    }

    @Override
    public boolean onRefresh(boolean z) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "572313124")) {
            return ((Boolean) ipChange.ipc$dispatch("572313124", new Object[]{this, Boolean.valueOf(z)})).booleanValue();
        }
        // Starts a reload through the presenter and returns false.
        this.mFilmDetailPresenter.loadShow(false);
        return false;
    }

    @Override
    public void onReportPlay(ReportPlayMo reportPlayMo, SmartVideoMo smartVideoMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1673095657")) {
            ipChange.ipc$dispatch("1673095657", new Object[]{this, reportPlayMo, smartVideoMo});
            return;
        }
        if (reportPlayMo == null) {
            return;
        }
        // The current city code is stamped on the report. This.presenter must be a MultiPresenters
        // that holds a VideoReportPresenter, which then sends the report.
        reportPlayMo.cityCode = CityInfoHolder.getCityInfo().cityCode;
        ((VideoReportPresenter) ((MultiPresenters) this.presenter).findPresenter(VideoReportPresenter.class)).reportPlay(reportPlayMo);
    }

    @Override
    public void onReportVideo(ReportVideoUtils.ReportVideoNewData reportVideoNewData, SmartVideoMo smartVideoMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1531088118")) {
            ipChange.ipc$dispatch("-1531088118", new Object[]{this, reportVideoNewData, smartVideoMo});
            return;
        }
        if (reportVideoNewData == null) {
            return;
        }
        // The page is fixed at "9", and fullscreen is "1" or "0" according to the head video
        // manager.
        reportVideoNewData.page = "9";
        reportVideoNewData.isFullscreen = VideoFilmHeadPlayManager.getInstance().isFullScreen() ? "1" : "0";
        // spm and spm-cnt are copied from the saved page properties before the report is sent
        // under this page's name.
        reportVideoNewData.spmUrl = querySavedPageProperty("spm");
        reportVideoNewData.spmCnt = querySavedPageProperty("spm-cnt");
        ReportVideoUtils.reportVideoPlay(reportVideoNewData, getUTPageName());
    }

    @Override
    public void onResume() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "797432942")) {
            ipChange.ipc$dispatch("797432942", new Object[]{this});
            return;
        }
        super.onResume();
        VideoFilmHeadPlayManager.getInstance().onActivityResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        float f;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-555477436")) {
            ipChange.ipc$dispatch("-555477436", new Object[]{this, bundle});
            return;
        }
        // Saves how far the list has scrolled as a fraction of maxHeight; for example, an offset
        // of 300 with maxHeight 600 gives 0.5. When maxHeight is 0 the saved value is 0, and the
        // fraction is not capped at 1.
        if (this.maxHeight > 0) {
            f = Math.abs((float) this.recyclerView.computeVerticalScrollOffset()) / this.maxHeight;
        } else {
            f = 0.0f;
        }
        // Stored under "percent", which onViewCreated reads back.
        bundle.putFloat("percent", Math.abs(f));
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onStartPreloadVideo(SmartVideoMo smartVideoMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "947862592")) {
            ipChange.ipc$dispatch("947862592", new Object[]{this, smartVideoMo});
        } else if (this.mTopVideoHolder == null) {
        } else {
            // Preloads the three videos that follow the current one in the top video holder.
            // Nothing happens when the holder is null.
            SmartVideoMo nextVideo = this.mTopVideoHolder.getNextVideo();
            SmartVideoMo videoAfterTwo = this.mTopVideoHolder.getVideoAfterTwo();
            SmartVideoMo videoAfterThree = this.mTopVideoHolder.getVideoAfterThree();
            ArrayList<String> arrayList = new ArrayList<>();
            String playUrl = MVideoConfigCache.getInstance().getPlayUrl(nextVideo);
            String playUrl2 = MVideoConfigCache.getInstance().getPlayUrl(videoAfterTwo);
            String playUrl3 = MVideoConfigCache.getInstance().getPlayUrl(videoAfterThree);
            // Each url is added only when non-empty, so the preload list holds between zero and
            // three urls, in playing order.
            if (!TextUtils.isEmpty(playUrl)) {
                arrayList.add(playUrl);
            }
            if (!TextUtils.isEmpty(playUrl2)) {
                arrayList.add(playUrl2);
            }
            if (!TextUtils.isEmpty(playUrl3)) {
                arrayList.add(playUrl3);
            }
            VideoPreloadManager.getInstance().preDownload(arrayList);
        }
    }

    @Override
    public void onStop() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-228038151")) {
            ipChange.ipc$dispatch("-228038151", new Object[]{this});
            return;
        }
        super.onStop();
        VideoFilmHeadPlayManager.getInstance().onActivityStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "602031438")) {
            ipChange.ipc$dispatch("602031438", new Object[]{this, view, bundle});
            return;
        }
        super.onViewCreated(view, bundle);
        if (bundle != null) {
            float f = bundle.getFloat("percent");
            // Only a positive saved fraction recolors the toolbar; a fraction of 0 keeps the state
            // set in initViewContent.
            if (f > 0.0f) {
                UiUtils.applyToolBarColor(getActivity(), this.toolBar, f, this.mTitleBarBgColor, this.mHasTopVideo);
            }
        }
    }

    @Override
    public void photoScroll() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1305865743")) {
            ipChange.ipc$dispatch("-1305865743", new Object[]{this});
            return;
        }
        // Tracks a trailer scroll with the show id, or "" when the presenter has no show.
        String[] strArr = new String[2];
        strArr[0] = "showId";
        ShowMo showMo = this.mFilmDetailPresenter.show;
        strArr[1] = showMo != null ? showMo.id : "";
        onUTButtonClick("ScrollTrailer", strArr);
    }

    public void preLoadFirstPreviewVideo() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-982747808")) {
            ipChange.ipc$dispatch("-982747808", new Object[]{this});
        } else if (DataUtil.isEmpty(this.mFilmDetailPresenter.show.getVideoList())) {
        } else {
            // Only the first video of the presenter's show is preloaded, and that show must be
            // non-null. An empty list or an empty play url does nothing.
            String playUrl = MVideoConfigCache.getInstance().getPlayUrl((SmartVideoMo) this.mFilmDetailPresenter.show.getVideoList().get(0));
            if (TextUtils.isEmpty(playUrl)) {
                return;
            }
            ArrayList<String> arrayList = new ArrayList<>(2);
            arrayList.add(playUrl);
            VideoPreloadManager.getInstance().preDownload(arrayList);
        }
    }

    @Override
    public void refreshPageIfNeeded() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "650698772")) {
            ipChange.ipc$dispatch("650698772", new Object[]{this});
        } else if (this.mFilmDetailPresenter == null || !this.mFilmDetailPresenter.isShowIdChanged()) {
        } else {
            // Runs only when the presenter reports that the show id changed: the loading state is
            // shown first, then the show is reloaded.
            getStateHelper().showState("LoadingState");
            this.mFilmDetailPresenter.loadShow(false);
        }
    }

    @Override
    public void scrollToCommentBlock() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1274022884")) {
            ipChange.ipc$dispatch("1274022884", new Object[]{this});
        } else if (this.recyclerView == null) {
        } else {
            // Runs on every layout pass until both the comment tag item and a bound anchor view
            // holder exist. It then adds the tab listener and removes itself.
            this.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onGlobalLayout() {
                    IpChange ipChange2 = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange2, "-926208066")) {
                        ipChange2.ipc$dispatch("-926208066", new Object[]{this});
                        return;
                    }
                    try {
                        FilmDetailFragment filmDetailFragment = FilmDetailFragment.this;
                        // While the comment tag item or the anchor view holder is missing, nothing
                        // is removed and the check runs again on the next layout.
                        if (filmDetailFragment.filmDetailCommentTagItem != null) {
                            RecyclerDataItem recyclerDataItem = filmDetailFragment.anchorItem;
                            if (!(recyclerDataItem == null || recyclerDataItem.getCurrentViewHolder() == null)) {
                                // Looks for the tab row, tab_container, inside the anchor item's
                                // current view.
                                final ViewGroup viewGroup = (ViewGroup) ((FilmDetailAnchorItem.ViewHolder) FilmDetailFragment.this.anchorItem.getCurrentViewHolder()).itemView.findViewById(R.id.tab_container);
                                if (viewGroup != null) {
                                    // Once the tabs are laid out, select the review tab
                                    viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                        private static transient IpChange $ipChange;

                                        @Override
                                        public void onGlobalLayout() {
                                            IpChange ipChange3 = $ipChange;
                                            if (AndroidInstantRuntime.support(ipChange3, "-230914165")) {
                                                ipChange3.ipc$dispatch("-230914165", new Object[]{this});
                                            } else if (viewGroup.getChildCount() <= 1) {
                                            } else {
                                                // Needs more than one tab. It clicks the first
                                                // OscarPageIndicatorTabView whose title equals the
                                                // literal in the check below, then unregisters. If
                                                // no tab matches, it keeps listening on later
                                                // layouts.
                                                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                                                    View childAt = viewGroup.getChildAt(i);
                                                    if ((childAt instanceof OscarPageIndicatorTabView) && TextUtils.equals(((OscarPageIndicatorTabView) childAt).getTitle(), "影评")) {
                                                        childAt.performClick();
                                                        viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    });
                                }
                                // Removed once the anchor holder was found, even when
                                // tab_container is missing and no tab listener was added.
                                FilmDetailFragment.this.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    } catch (Exception e) {
                        // Exceptions thrown while locating views are printed, and this listener
                        // stays registered for the next layout.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void shareMyComment(ShowComment showComment) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2131019749")) {
            ipChange.ipc$dispatch("2131019749", new Object[]{this, showComment});
        } else if (showComment == null) {
        } else {
            // Null comments are ignored; otherwise the comment opens through JumpUtil with null as
            // the last argument.
            JumpUtil.openFilmComment(getContext(), showComment, null);
        }
    }

    @Override
    public void showContentView(boolean z, Object obj) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2111224833")) {
            ipChange.ipc$dispatch("2111224833", new Object[]{this, Boolean.valueOf(z), obj});
            return;
        }
        super.showContentView(z, obj);
        // Stops any running pull-refresh spinner before the new content is used.
        this.refreshLayout.setRefreshing(false);
        // obj must be a ShowMo; its background picture is downloaded right away.
        ShowMo showMo = (ShowMo) obj;
        OscarUtil.downloadPoster(showMo.backgroundPicture, null);
        // Refreshes the page tracking properties and then the title bar from the new show.
        updateProperties();
        updateTitlebar(showMo);
        // Only the first content recolors the back button white; later reloads keep that color.
        if (!this.hasShowContent) {
            MTitleBar mTitleBar = this.titleBar;
            if (mTitleBar != null) {
                mTitleBar.setLeftButtonTextColor(getResources().getColor(R.color.white));
            }
        }
        // The first trailer preload runs before hasShowContent is set.
        preLoadFirstPreviewVideo();
        this.hasShowContent = true;
    }

    @Override
    public void showEmpty() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "812547680")) {
            ipChange.ipc$dispatch("812547680", new Object[]{this});
            return;
        }
        super.showEmpty();
        this.refreshLayout.setRefreshing(false);
    }

    @Override
    public void showError(boolean z, int i, int i2, String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1840774233")) {
            ipChange.ipc$dispatch("1840774233", new Object[]{this, Boolean.valueOf(z), Integer.valueOf(i), Integer.valueOf(i2), str});
            return;
        }
        super.showError(z, i, i2, str);
        // Reports the failure to the page state monitor with the show API name, the error code i2
        // turned into text by CountFormatter, the message and fixed page ids. It is marked as not
        // expected, and the monitor is released.
        CorePageStateMonitorKt.applyPageState(new CorePageStateMonitor(), "mtop.film.mtopshowapi.getextendshowbyid", CountFormatter.format(i2, ""), str, "8783904", "Page_MVFilmDetail").setResultExpected(false).release();
        this.refreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoadingView(boolean z) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1880175912")) {
            ipChange.ipc$dispatch("1880175912", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        super.showLoadingView(z);
        this.refreshLayout.setRefreshing(false);
    }

    @Override
    public void showProgressDialog(String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2016729870")) {
            ipChange.ipc$dispatch("-2016729870", new Object[]{this, str});
        } else {
            // Unlike dismissProgressDialog, this assumes getBaseActivity returns an activity.
            getBaseActivity().showProgressDialog(str);
        }
    }

    @Override
    public void showTipItemClick(ShowTip showTip) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-115034554")) {
            // Tips without a url do nothing. The click is tracked with the tip type only when the
            // presenter holds a show.
            if (showTip == null || TextUtils.isEmpty(showTip.url)) {
                return;
            }
            MovieNavigator.canHandleUrl(getContext(), showTip.url);
            if (this.mFilmDetailPresenter.getShow() != null) {
                onUTButtonClick("GuanyingTiesiClick", "showId", this.mFilmDetailPresenter.getShow().id, "type", String.valueOf(showTip.type));
            }
        } else {
            ipChange.ipc$dispatch("-115034554", new Object[]{this, showTip});
        }
    }

    @Override
    public void showWantedTip(boolean z, ShowResultIndexMo showResultIndexMo, String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-354978236")) {
            ipChange.ipc$dispatch("-354978236", new Object[]{this, Boolean.valueOf(z), showResultIndexMo, str});
        } else if (!UiUtils.isContextAlive(getBaseActivity())) {
        } else {
            // When oriStatus is 3 or 4 and the show has an unexpired lottery, a toast is shown
            // instead of any tip.
            if (showResultIndexMo != null) {
                Integer num = showResultIndexMo.oriStatus;
                if (num != null && (num.intValue() == 3 || showResultIndexMo.oriStatus.intValue() == 4)) {
                    if (!(getShowMo() == null || getShowMo().wantShowLotteryInfo == null || getShowMo().wantShowLotteryInfo.lotteryExpired)) {
                        ToastUtil.show(0, "券已领完,下次赶早哦", false);
                        return;
                    }
                }
            }
            // With an unexpired lottery, a result that has an extraBtnUrl opens the marketing
            // dialog with the result and z, and any other result goes to the normal tip helper.
            // Without such a lottery, the general tip helper is used and also receives str.
            if (getShowMo() != null && getShowMo().wantShowLotteryInfo != null && !getShowMo().wantShowLotteryInfo.lotteryExpired) {
                if (showResultIndexMo != null) {
                    WantShowLotteryResult wantShowLotteryResult = showResultIndexMo.wantShowLotteryResult;
                    if (!(wantShowLotteryResult == null || TextUtils.isEmpty(wantShowLotteryResult.extraBtnUrl))) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", showResultIndexMo);
                        bundle.putBoolean("isUpcoming", z);
                        WantedMarketingTips.newInstance(bundle).show("filmdetail");
                        return;
                    }
                }
                // Created on first use with the base activity and kept for later calls.
                if (this.wantedNormalTipUtil == null) {
                    this.wantedNormalTipUtil = new WantedNormalTipUtil(getBaseActivity());
                }
                this.wantedNormalTipUtil.showWantedTip(z, showResultIndexMo);
            } else {
                // Created on first use with the base activity and kept for later calls.
                if (this.wantedTipUtil == null) {
                    this.wantedTipUtil = new WantedTipUtil(getBaseActivity());
                }
                this.wantedTipUtil.showWantedTip(z, showResultIndexMo, str);
            }
        }
    }

    @Override
    public void updateBuyButtonStatus(ShowMo showMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1616067617")) {
            ipChange.ipc$dispatch("1616067617", new Object[]{this, showMo});
            return;
        }
        // Adds no behavior of its own beyond the base class.
        super.updateBuyButtonStatus(showMo);
    }

    @Override
    public void updateDiscussBlock(DiscussionMo discussionMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2089066881")) {
            ipChange.ipc$dispatch("2089066881", new Object[]{this, discussionMo});
            return;
        }
        FilmDetailDiscussGuideItem filmDetailDiscussGuideItem = this.discussGuideItem;
        if (filmDetailDiscussGuideItem != null) {
            // Nothing happens when there is no discussion guide item.
            filmDetailDiscussGuideItem.updateDiscussItem(discussionMo);
        }
    }

    public void updateProperties() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "144999806")) {
            ipChange.ipc$dispatch("144999806", new Object[]{this});
        } else {
            // Sends the properties built by getProperties, which may be an empty set, as the
            // page's tracking properties.
            updateUTPageProperties(getProperties());
        }
    }

    @Override
    public void updateTitlebar(final ShowMo showMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1076820282")) {
            ipChange.ipc$dispatch("1076820282", new Object[]{this, showMo});
        } else if (this.titleBar == null || showMo == null || TextUtils.isEmpty(showMo.showName)) {
        } else {
            FilmDetailTopVideoHolder filmDetailTopVideoHolder = this.mTopVideoHolder;
            // Two title modes. When the top video cannot play inline, the title is the show name
            // in the default typeface at 16 sp, with the English name as subtitle, hidden when
            // empty. Otherwise the pre-icon is shown, the title is a fixed video title at 18 sp,
            // and the subtitle is hidden.
            if (filmDetailTopVideoHolder == null || !filmDetailTopVideoHolder.canPlayInline()) {
                IconFontTextView iconFontTextView = this.titlePreIcon;
                if (iconFontTextView != null) {
                    iconFontTextView.setVisibility(8);
                }
                TextView textView = this.title;
                if (textView != null) {
                    textView.setText(showMo.showName);
                    this.title.setTypeface(Typeface.DEFAULT);
                    this.title.setTextSize(1, 16.0f);
                }
                TextView textView2 = this.subTitle;
                if (textView2 != null) {
                    if (TextUtils.isEmpty(showMo.showNameEn)) {
                        this.subTitle.setVisibility(8);
                    } else {
                        this.subTitle.setText(showMo.showNameEn);
                        this.subTitle.setVisibility(0);
                    }
                }
            } else {
                IconFontTextView iconFontTextView2 = this.titlePreIcon;
                if (iconFontTextView2 != null) {
                    iconFontTextView2.setVisibility(0);
                }
                TextView textView3 = this.title;
                if (textView3 != null) {
                    textView3.setText(getString(R.string.film_detail_titlebar_video_title));
                    this.title.setTextSize(1, 18.0f);
                }
                TextView textView4 = this.subTitle;
                if (textView4 != null) {
                    textView4.setVisibility(8);
                }
            }
            // Hidden with INVISIBLE (4), which keeps its space. Visibility is set again after the
            // listener below.
            if (TextUtils.isEmpty(showMo.shareUrl)) {
                this.titleBar.setRightButtonVisable(4);
            }
            // Each call installs a new listener that replaces the previous one and captures this
            // call's show.
            this.titleBar.setRightButtonListener(new View.OnClickListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onClick(View view) {
                    IpChange ipChange2 = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange2, "-1996783139")) {
                        ipChange2.ipc$dispatch("-1996783139", new Object[]{this, view});
                        return;
                    }
                    // The share click is tracked three ways before the share sheet opens with the
                    // presenter's city code, or "" when there is no presenter.
                    ShareUtils.reportShareClick(ShareKind.FILM_DETAIL.getKindName());
                    FilmDetailUTHelper.trackShareClick(showMo);
                    FilmDetailFragment.this.onUTButtonClick("ShareFilmDetail", "show_id", showMo.id);
                    ShowMo showMo2 = showMo;
                    if (showMo2 == null) {
                        FilmDetailFragment.this.onUTButtonClick("ShareFilmDetail_DataNull");
                        return;
                    }
                    FragmentActivity activity = FilmDetailFragment.this.getActivity();
                    ShowMo showMo3 = showMo;
                    String str = "";
                    FilmDetailBasePresenter filmDetailBasePresenter = FilmDetailFragment.this.mFilmDetailPresenter;
                    if (filmDetailBasePresenter != null) {
                        str = filmDetailBasePresenter.getCityCode();
                    }
                    ShareUtils.showFilmDetailShare(activity, showMo3, str);
                }
            });
            if (TextUtils.isEmpty(showMo.shareUrl)) {
                this.titleBar.setRightButtonVisable(4);
            } else {
                this.titleBar.setRightButtonVisable(0);
            }
        }
    }

    @Override
    public void updateWantStatus(ShowMo showMo, int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-593368062")) {
            ipChange.ipc$dispatch("-593368062", new Object[]{this, showMo, Integer.valueOf(i)});
            return;
        }
        // The header item is updated with true here, after favorTip is cleared.
        int indexOfItem = this.adapter.indexOfItem(FilmDetailHeaderItem.class);
        if (indexOfItem >= 0) {
            if (showMo != null && showMo.favorTip != null) {
                showMo.favorTip = "";
            }
            ((FilmDetailHeaderItem) this.adapter.getItemAt(indexOfItem)).updateUserStatus(showMo, true);
        }
        // The bottom bar is refreshed only when it has a view.
        MoBaseViewWrapper moBaseViewWrapper = this.mBottomViewHolder;
        if (!(moBaseViewWrapper == null || moBaseViewWrapper.getBlockView() == null)) {
            this.mBottomViewHolder.updateData(showMo);
        }
        // When i is 1 and the show's status is now 0, a KEY_ACTION_DELETE_WANT local broadcast
        // carrying the show is sent. userShowStatus must be non-null on this path.
        if (showMo != null && i == 1 && showMo.userShowStatus.intValue() == 0) {
            Intent intent = new Intent();
            intent.setAction("KEY_ACTION_DELETE_WANT");
            intent.putExtra("KEY_SHOW_MO", showMo);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        }
        // For i equal to 0 on a live activity, an sqm extra in the launching intent that starts
        // with the prefix tested below triggers an event whose name ends with that sqm.
        if (i == 0 && getActivity() != null && !getActivity().isFinishing()) {
            String stringExtra = getActivity().getIntent().getStringExtra("sqm");
            if (!TextUtils.isEmpty(stringExtra) && stringExtra.startsWith("dianying.alfheim")) {
                onUTButtonClick(TextFormatter3.concat("MyComment_Want_See_By_H5_", stringExtra));
            }
        }
    }

    @Override
    public void userCommentReport(CommentReportMo commentReportMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-305097448")) {
            ipChange.ipc$dispatch("-305097448", new Object[]{this, commentReportMo});
        } else {
            // Only tracks the report; the report object is passed in but not used for anything
            // else here.
            onUTButtonClick("UserCommentReport");
        }
    }

    @Override
    public void userCommentShare(ShowComment showComment) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "550199118")) {
            ipChange.ipc$dispatch("550199118", new Object[]{this, showComment});
            return;
        }
        // Opens the comment through JumpUtil and then tracks the share.
        JumpUtil.openFilmComment(getActivity(), showComment, null);
        onUTButtonClick("UserCommentShare");
    }

    @Override
    public void videoScroll() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-573096504")) {
            ipChange.ipc$dispatch("-573096504", new Object[]{this});
            return;
        }
        // Tracks a preview scroll with the show id, or "" when the presenter has no show.
        String[] strArr = new String[2];
        strArr[0] = "showId";
        ShowMo showMo = this.mFilmDetailPresenter.show;
        strArr[1] = showMo != null ? showMo.id : "";
        onUTButtonClick("ScrollPreview", strArr);
    }

    @Override
    public void writeCommentButtonClick() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1921276454")) {
            ipChange.ipc$dispatch("-1921276454", new Object[]{this});
            return;
        }
        FilmDetailBasePresenter filmDetailBasePresenter = this.mFilmDetailPresenter;
        ShowMo showMo;
        Integer userShowStatus;
        int intValue;
        // The want status comes from the show, or is 0 when any link in the chain is missing. It
        // is passed to loadMyComment after false and false.
        if (filmDetailBasePresenter != null && (showMo = filmDetailBasePresenter.show) != null
                && (userShowStatus = showMo.userShowStatus) != null) {
            intValue = userShowStatus;
        } else {
            intValue = 0;
        }
        filmDetailBasePresenter.loadMyComment(false, false, intValue);
    }

    @Override
    public void jumpToTopicList() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1584463052")) {
            ipChange.ipc$dispatch("1584463052", new Object[]{this});
            return;
        }
        // Opens the further list in topiclist mode; getShow must return a non-null show.
        Intent intent = new Intent(getActivity(), ArticleFurtherActivity.class);
        intent.putExtra("showid", this.mFilmDetailPresenter.getShow().id);
        intent.putExtra("type", "topiclist");
        getActivity().startActivity(intent);
        onUTButtonClick("topic_showmore");
        onUTButtonClick("FilmDetailMoreTopicButtonClick", "showId", this.mFilmDetailPresenter.getShow().id);
        // Marks topics as viewed for the buy-time report after both tracking events.
        this.isShowAllTopic = true;
    }

    public void onEventMainThread(AcquireFlashPacketEvent acquireFlashPacketEvent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1120664614")) {
            ipChange.ipc$dispatch("-1120664614", new Object[]{this, acquireFlashPacketEvent});
        } else if (!LoginHelper.isLoggedIn() || acquireFlashPacketEvent == null || getShowMo() == null || this.mFilmDetailPresenter == null || !TextUtils.equals(acquireFlashPacketEvent.getPacketId(), getShowMo().id)) {
        } else {
            // Reloads only when the user is logged in, the event is present, a show and presenter
            // exist, and the packet id equals the show id.
            this.mFilmDetailPresenter.loadShow(false);
        }
    }

    /**
     * Factory without the presale code and coupon id; the other keys are stored as in the
     * six-argument overload.
     */
    public static FilmDetailBaseFragment getInstance(ShowMo showMo, boolean z, String str, int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1539960223")) {
            return (FilmDetailBaseFragment) ipChange.ipc$dispatch("1539960223", new Object[]{showMo, Boolean.valueOf(z), str, Integer.valueOf(i)});
        }
        FilmDetailFragment filmDetailFragment = new FilmDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_SHOW_MO", showMo);
        bundle.putBoolean("KEY_SHOWING", z);
        bundle.putString("KEY_ACTIVITY_ID", str);
        bundle.putInt("scrolltocomments", i);
        filmDetailFragment.setArguments(bundle);
        return filmDetailFragment;
    }

    /**
     * Smallest factory: only the show, the showing flag and the scroll-to-comments value go into
     * the arguments.
     */
    public static FilmDetailBaseFragment getInstance(ShowMo showMo, boolean z, int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "947317525")) {
            return (FilmDetailBaseFragment) ipChange.ipc$dispatch("947317525", new Object[]{showMo, Boolean.valueOf(z), Integer.valueOf(i)});
        }
        FilmDetailFragment filmDetailFragment = new FilmDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_SHOW_MO", showMo);
        bundle.putBoolean("KEY_SHOWING", z);
        bundle.putInt("scrolltocomments", i);
        filmDetailFragment.setArguments(bundle);
        return filmDetailFragment;
    }

    /**
     * Static entry point to the private onCurrentShowMoChanged for callers outside this class.
     */
    public static void handleCurrentShowMo(FilmDetailFragment filmDetailFragment, ShowMo showMo) {
        filmDetailFragment.onCurrentShowMoChanged(showMo);
    }

    @Override
    public void addCharRoomBlock(HashMap<String, ChatRoomMo> hashMap) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1936547340")) {
            // Outside the dispatch path, no block is added for the chat room map.
            ipChange.ipc$dispatch("-1936547340", new Object[]{this, hashMap});
        }
    }

    @Override
    public MTitleBar getMTitleBar() {
        IpChange ipChange = $ipChange;
        // Returns null unless the call is dispatched; the titleBar field is not returned here.
        return AndroidInstantRuntime.support(ipChange, "-490772158") ? (MTitleBar) ipChange.ipc$dispatch("-490772158", new Object[]{this}) : null;
    }

    // Keeps the comment and article blocks in sync with changes made on other pages
    public class UpdateMycommentBroadCastReceiver extends BroadcastReceiver {
        private static transient IpChange $ipChange;

        /**
         * Instances are created in onCreate, one for each fragment.
         */
        protected UpdateMycommentBroadCastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "566708289")) {
                ipChange.ipc$dispatch("566708289", new Object[]{this, context, intent});
                return;
            }
            String action = intent.getAction();
            // Comment update: the current user's own comment triggers a full reloadShow. Another
            // user's comment with action 2 updates only that comment in the block, and other
            // actions are ignored.
            if ("KEY_ACTION_UPDATE_MYCOMMENT".equals(action)) {
                int intExtra = intent.getIntExtra("KEY_COMMENT_MO_ACTION", -1);
                Serializable serializableExtra = intent.getSerializableExtra("KEY_COMMENT_MO");
                if (serializableExtra instanceof ShowComment) {
                    ShowComment showComment = (ShowComment) serializableExtra;
                    if (UserProfileWrapper.getInstance().isCurrentUser(showComment.mixUserId)) {
                        FilmDetailBasePresenter filmDetailBasePresenter = FilmDetailFragment.this.mFilmDetailPresenter;
                        if (filmDetailBasePresenter != null) {
                            filmDetailBasePresenter.reloadShow();
                        }
                    } else if (intExtra == 2) {
                        FilmDetailFragment.this.updateCommentBlock(showComment);
                    }
                }
            } else if ("NEBULANOTIFY_articleFavorNotification".equals(action) || "NATIVE_articleFavorNotification".equals(action)) {
                String stringExtra = intent.getStringExtra("ArticleId");
                String stringExtra2 = intent.getStringExtra("FavorCount");
                // isFavored goes through Boolean.parseBoolean, so only "true", in any letter case,
                // counts. A missing or bad count becomes -1 and is logged.
                boolean parseBoolean = Boolean.parseBoolean(intent.getStringExtra("isFavored"));
                int i = -1;
                try {
                    i = Integer.parseInt(stringExtra2);
                } catch (NumberFormatException e) {
                    LogUtil.error("FilmDetailFragment", e);
                }
                FilmDetailBasePresenter filmDetailBasePresenter2 = FilmDetailFragment.this.mFilmDetailPresenter;
                if (filmDetailBasePresenter2 != null) {
                    filmDetailBasePresenter2.updateArticleFavor(stringExtra, parseBoolean, i);
                }
            } else if ("NEBULANOTIFY_articleCommentNotification".equals(action) || "NATIVE_articleCommentNotification".equals(action)) {
                String stringExtra3 = intent.getStringExtra("ArticleId");
                String stringExtra4 = intent.getStringExtra("ArticleCommentCount");
                // A missing or bad comment count becomes 0, without any log, unlike the favor
                // branch.
                int i2 = 0;
                try {
                    i2 = Integer.parseInt(stringExtra4);
                } catch (NumberFormatException unused) {
                }
                FilmDetailBasePresenter filmDetailBasePresenter3 = FilmDetailFragment.this.mFilmDetailPresenter;
                if (filmDetailBasePresenter3 != null) {
                    filmDetailBasePresenter3.updateArticleCommentCount(stringExtra3, i2);
                }
            } else if ("NEBULANOTIFY_topicDeletedNotification".equals(action)) {
                FilmDetailBasePresenter filmDetailBasePresenter4 = FilmDetailFragment.this.mFilmDetailPresenter;
                if (filmDetailBasePresenter4 != null) {
                    // A deleted topic triggers a reload of the whole show rather than removing a
                    // single item.
                    filmDetailBasePresenter4.loadShow(false);
                }
            }
        }
    }
}
