/*
 * Runs a video detail screen as one comment list plus a floating video picker. The presenter built
 * in createPresenter loads data and calls back into the view methods here. onDataReceive and the
 * update* methods place the header rows at the top of the adapter: film info, film entry, banner
 * and the embedded video strip. setDataContentView, addCommentSuccess and replyCommentDeleted keep
 * the comment section below them. The adapter rows, the hot-comment lists and the jump and loading
 * flags are shared by these paths. initViewContent must have bound the views before any callback
 * touches them. Every method first asks InstrumentAPI whether the static surgeon flag supports its
 * key; if so, the call goes to surgeon$dispatch and the local body is skipped.
 */
package com.taobao.movie.android.app.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.bricks.bean.MovieCardMo;
import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.activity.LongVideoListActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmShowSingleCommentActivity;
import com.taobao.movie.android.app.presenter.video.FavorMediaPresenter;
import com.taobao.movie.android.app.presenter.video.VideoListPresenter;
import com.taobao.movie.android.app.presenter.video.VideoListView;
import com.taobao.movie.android.app.ui.article.view.ArticleCommentItem2;
import com.taobao.movie.android.app.ui.article.view.HotMoreCommentItem;
import com.taobao.movie.android.app.ui.article.view.ReplyCommentItem;
import com.taobao.movie.android.app.ui.article.view.ReplyMoreItem;
import com.taobao.movie.android.app.ui.filmcomment.widget.CommentEditText;
import com.taobao.movie.android.app.vinterface.video.IFavorMediaView;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.commonui.utils.RecyclerViewSmoothUtil;
import com.taobao.movie.android.commonui.widget.FavoriteManager;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArticleComment2;
import com.taobao.movie.android.integration.oscar.model.GroupArticleComment2;
import com.taobao.movie.android.integration.oscar.model.MediaMo;
import com.taobao.movie.android.integration.oscar.model.QueryReplyCommentsVO;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.integration.oscar.model.ShowVideoMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.videocache.manager.VideoPreloadManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtils6;
import unnamed.CommentAddedEvent;
import unnamed.CommentReplyUiHelper;
import unnamed.CompositePresenter;
import unnamed.FavorStatusHelper;
import unnamed.IntHolder2;
import unnamed.IntentUtil;
import unnamed.KeyboardUtil;
import unnamed.NotificationSettingHelper;
import com.taobao.movie.android.app.oscar.ui.community.event.ShowKeyboardEvent;
import unnamed.StateInfo;
import unnamed.StateViewController;
import unnamed.StringBuilderUtil2;
import unnamed.StringBuilderUtil3;
import unnamed.TextViewAppender2;
import unnamed.ToastHelper2;
import unnamed.UiUtils;
import com.taobao.movie.android.common.userprofile.UserProfileManager;
import unnamed.UtTracker;
import unnamed.UtTracker2;
import unnamed.VideoConfigCache;
import unnamed.ViewUtils4;
import unnamed.WantedTipHelper;

/**
 * Serves as the view for VideoListPresenter and as the IFavorMediaView for FavorMediaPresenter. It
 * also listens to FavoriteManager for want-to-see changes, registering in onCreate and
 * unregistering in onDestroy.
 */
public class VideoFragment extends LceeLoadingListFragment<CompositePresenter> implements VideoListView, IFavorMediaView<MediaMo>,
        FavoriteManager.notifyFavorite {
    /**
     * Dispatch flag read at the top of each method. Whenever InstrumentAPI.support accepts it for
     * a method's key, that method's local body does not run.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Request code 110 used by gotCommentDetail. onActivityResult matches it to hand the edited
     * ShowComment to the film comment module.
     */
    public static final int GOTO_FILM_COMMENT_DETAIL = 0x6e;
    View commentContainer;
    View commentReplyContainer;
    CommentEditText commentReplyEditText;
    TextView commentReplySendBtn;
    /**
     * Shows or clears the preview of the comment being replied to. It is attached to
     * commentContainer in initViewContent and updated by updateReplyCommentInfo and
     * cleanReplyCommentInfo.
     */
    private CommentReplyUiHelper commentReplyUiHelper;

    /**
     * Embedded video strip row. It is created once, from the first ShowVideoMo onDataReceive gets,
     * and is removed and reinserted on later calls.
     */
    protected EmbedModeItem embedModeItem;
    CustomRecyclerAdapter verticalAdapter;

    RecyclerView verticalVideoList;
    View videoFloat;
    TextView floatTitle;
    View floatClose;
    /**
     * Long-video list currently bound to the float panel by initLongFloatView. showLongVideoFloat
     * refuses to open while it is empty.
     */
    List<SmartVideoMo> mVerticalLongVideoListData;
    /**
     * Short-video list bound by initFloatView. It is read by showFloatMode and by updatePlayState
     * to keep the playing video in view.
     */
    List<SmartVideoMo> mVerticalVideoListData;
    /**
     * Launch reason from the arguments. The value "comment" makes the first data load jump to the
     * comment area.
     */
    private String reason;
    /**
     * Set in onCreate when the reason is "comment". setDataContentView consumes it once, scrolling
     * to comments or opening the keyboard, and then clears it so later pages do not jump again.
     */
    private boolean isNeedJumpToCommentArea;
    View commentEmptyView;
    /**
     * Hot comments beyond the first three of a page. They are held back until the "more" row is
     * tapped, or promoted one at a time by increaceHotComment after a visible hot comment is
     * deleted.
     */
    private List<ArticleComment2> moreHotList;
    /**
     * Hot comments currently shown as rows. replyCommentDeleted checks it to decide whether to
     * pull in a hidden hot comment and whether the hot header is still needed.
     */
    private List<ArticleComment2> nowShowingHotList;
    /**
     * "Latest comments" header row, which also shows a count. It is reused across reloads, so the
     * same instance is re-added whenever the header is missing.
     */
    protected BoldCommentTagItem commentLatestCountItem;
    protected FilmEnterItem filmEnterItem;
    protected VideoFilmCommentModuleItem videoFilmCommentModuleItem;
    private YoukuBannerItem mYKBanner;

    /**
     * Overlay shown while the reply box has focus. Tapping it moves focus back to the list, which
     * takes focus from the reply box and so hides the keyboard and the mask.
     */
    View replayMask;

    protected FilmInfoItem filmInfoItem;

    protected IVideoDataChangeListener mVideoSelectListener;

    /**
     * Last ShowVideoMo from onDataReceive. The float-open events and updateVideoItemInfo reuse it,
     * so they do nothing useful before the first data arrives.
     */
    private ShowVideoMo showVideoMo;
    /**
     * Set after each successful comment page. setCanLoadMore uses it to refresh the loading footer
     * once when that footer is the last visible row.
     */
    private boolean needChangeLoadingState;

    RecyclerExtDataItem.OnItemEventListener<ArticleComment2> onArticleCommentEventListener;

    RecyclerExtDataItem.OnItemEventListener<SmartVideoMo> videoItemEventListener;

    /**
     * Routes film info row events by code: 5 scrolls to comments, 146 toggles following the
     * video's media, 6 only tracks, and 7 opens the media page. Only the follow toggle can return
     * true, and that value is whatever the favor presenter returns.
     */
    RecyclerExtDataItem.OnItemEventListener filmInfoItemEventListener = new RecyclerExtDataItem.OnItemEventListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public boolean onEvent(int i, Object data, Object extra) {
            // Shared dispatch pattern: when the flag supports key "1", the event goes to
            // surgeon$dispatch with this listener and the arguments, and its boolean result is
            // returned unchanged.
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, i, data, extra});
            }
            if (i == 5) {
                scrollToCommentArea();
            } else if (i == 146) {
                if (data instanceof SmartVideoMo) {
                    SmartVideoMo smartVideoMo = (SmartVideoMo) data;
                    if (smartVideoMo.media != null) {
                        // followType is "0" when the media is currently followed, so the click is
                        // tracked as an unfollow. The new state passed to the presenter is the
                        // inverse of favorMedia.
                        onUTButtonClick("FollowVideoAuthorButtonClicked", "followType", (smartVideoMo.media.favorMedia) ? "0" : "1");
                        return ((FavorMediaPresenter) ((CompositePresenter) presenter).getPresenter(FavorMediaPresenter.class)).setMediaFavor(smartVideoMo.media, !smartVideoMo.media.favorMedia);
                    }
                }
                return false;
            } else if (i == 6) {
                if (getPresenter() != null && getPresenter().getShow() != null) {
                    MovieCardMo showMo = getPresenter().getShow();
                    onUTButtonClick("MovieLongTitleAreaRightArrowClick", "showid", showMo.id, "name", showMo.showName);
                }
            } else if (i == 7 && data != null && (data instanceof SmartVideoMo) && getPresenter() != null) {
                getPresenter().gotoMediaPage(((SmartVideoMo) data).media);
            }
            return false;
        }
    };

    /**
     * Expands the folded hot comments (code 13) or reports the "more" row's exposure (code 18).
     */
    RecyclerExtDataItem.OnItemEventListener hotMoreItemEventListener = new RecyclerExtDataItem.OnItemEventListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public boolean onEvent(int i, Object data, Object extra) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, i, data, extra});
            }
            if (i == 13) {
                // The "more" row is found by its data, the same string resource HotMoreCommentItem
                // was built with in setDataContentView. A miss gives -1 and nothing is inserted.
                int indexOfData = adapter.indexOfData(getContext().getResources().getString(R.string.more_hot_text));
                if (!CollectionUtils6.isEmpty(moreHotList) && indexOfData >= 0) {
                    for (int i2 = 0; i2 < moreHotList.size(); i2++) {
                        if (moreHotList.get(i2) != null) {
                            ArticleCommentItem2 articleCommentItem2 = new ArticleCommentItem2(moreHotList.get(i2), onArticleCommentEventListener);
                            // Each hidden comment goes in at the running index. The index then
                            // moves past the comment's last reply row, so the next comment lands
                            // after the whole block. Example: the "more" row is at 10 and the
                            // first comment adds two replies; if getLastItemIndex is 12, the next
                            // comment goes in at 13.
                            adapter.insertItemAt(indexOfData, articleCommentItem2, true);
                            articleCommentItem2.insertOriginReplyItem();
                            indexOfData = articleCommentItem2.getLastItemIndex() + 1;
                        }
                    }
                    // After the hidden comments are inserted, the "more" row is removed and the
                    // moved comments are counted as shown. This lets later deletions promote from
                    // the right list.
                    adapter.removeItemsOfType(HotMoreCommentItem.class, true);
                    nowShowingHotList.addAll(moreHotList);
                    UtTracker2.trackControl("ncHotCommentUnfoldButtonClicked");
                }
            } else if (i == 18 && data instanceof View) {
                View view = (View) data;
                UtTracker.instance.forView(view).setControlName("ncHotCommentUnfoldButtonExpose").setExposeKey(StringBuilderUtil2.createBuilder
                        ("ncHotCommentUnfoldButtonExpose.").append(adapter.indexOfItem(HotMoreCommentItem.class)).toString()).report();
            }
            return false;
        }
    };

    /**
     * Handles the film comment module's events through handleShowCommentEvent.
     */
    RecyclerExtDataItem.OnItemEventListener videoFilmCommentEventListener = this::handleShowCommentEvent;
    private ShowPopWinListener mShowPopWinListener;
    private LongVideoListActivity.IPayVideoLayer mPayViewLayer;

    private WantedTipHelper wantedTipUtil;

    /**
     * Re-applies media follow states only for ACTION_LOGIN broadcasts whose result extra is 3.
     * Other results, or a missing extra (read as -1), are ignored.
     */
    protected BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onReceive(Context context, Intent intent) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, context, intent});
            } else if ("ACTION_LOGIN".equalsIgnoreCase(intent.getAction()) && intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1) == 3) {
                updateMediaFavor();
            }
        }
    };

    /**
     * Mirrors follow changes announced by other screens. followType "1" marks the media with that
     * mediaId as followed; any other value, including a missing one, marks it as not followed.
     */
    protected BroadcastReceiver mediaFavorChangeReceiver = new BroadcastReceiver() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onReceive(Context context, Intent intent) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, context, intent});
                return;
            }
            FavorStatusHelper.updateFavorStatusById(adapter, TextUtils.equals("1", intent.getStringExtra("followType")), intent.getStringExtra("mediaId"));
        }
    };

    /**
     * Starts with empty hot lists and both flags off. It builds the comment and video listeners
     * here because they call fragment methods.
     */
    public VideoFragment() {
        this.moreHotList = new ArrayList<>();
        this.nowShowingHotList = new ArrayList<>();
        this.needChangeLoadingState = false;
        this.isNeedJumpToCommentArea = false;

        // Dispatches comment-row events by code. Every branch that runs locally returns false.
        this.onArticleCommentEventListener = new RecyclerExtDataItem.OnItemEventListener<ArticleComment2>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public boolean onEvent(int i, ArticleComment2 comment, Object extra) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, i, comment, extra});
                } else if (i == 5) {
                    getPresenter().setReplyTarget(comment);
                    return false;
                } else if (i == 1) {
                    UtTracker2.trackControl("ncThumbupButtonClicked");
                    getPresenter().favorComment(comment.getCommentId(), comment.isFavor, 2, comment.favorCount);
                    return false;
                } else if (i == 16) {
                    if (comment != null && extra instanceof ArticleComment2) {
                        getPresenter().loadReplyComments(comment, (ArticleComment2) extra);
                    }
                    return false;
                } else if (i == 14) {
                    UtTracker2.trackControl("ncCommentFoldButtonClicked");
                    addRecycleAnimation();
                    return false;
                } else if (i == 15) {
                    recyclerView.scrollToPosition(adapter.indexOfData(comment));
                    addRecycleAnimation();
                    return false;
                } else if (i == 17) {
                    confirmCommentDelete(comment);
                    return false;
                } else if (i == 19) {
                    if (extra instanceof View) {
                        View view = (View) extra;
                        UtTracker.instance.forView(view).setControlName("ncHotCommentsHeaderExpose").setExposeKey(StringBuilderUtil2.createBuilder
                                ("ncHotCommentsHeaderExpose.").append(adapter.indexOfItem(HotCommentTagItem.class)).toString()).report();
                    }
                    return false;
                } else if (i == 21 && comment != null) {
                    if (extra instanceof View) {
                        View view = (View) extra;
                        UtTracker.instance.forView(view).setControlName("ncCommentExpose").setExposeKey(StringBuilderUtil2.createBuilder("ncCommentExpose.").append
                                (adapter.indexOfData(comment)).toString()).addArg("commentId", comment.getCommentId()).report();
                    }
                    return false;
                } else if (i != 20 || !(extra instanceof View) || comment == null) {
                    return false;
                } else {
                    View view = (View) extra;
                    UtTracker.instance.forView(view).setControlName("ncCommentFoldButtonShown").setExposeKey(StringBuilderUtil2.createBuilder
                            ("ncCommentFoldButtonShown.").append(comment.getCommentId()).toString()).addArg("commentId", comment.getCommentId()).report();
                    return false;
                }
            }
        };

        // Dispatches video item events by type. It always returns false, so the item keeps its own
        // handling too.
        this.videoItemEventListener = new RecyclerExtDataItem.OnItemEventListener<SmartVideoMo>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public boolean onEvent(int type, SmartVideoMo video, Object extra) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, type, video, extra});
                }
                // Type 0 is a tap in the embedded strip, and type 4 is a tap in the float panel.
                // Both select the video through the presenter before tracking, and a long video
                // also reports the long-video area click.
                if (type == 0) {
                    getPresenter().selectVideo(true, video);
                    if (video != null) {
                        onUTButtonClick("tapVideo", "videoId", video.id);
                        if (video.isYoukuLongVideo() && getPresenter() != null && getPresenter().getShow() != null) {
                            MovieCardMo showMo = getPresenter().getShow();
                            onUTButtonClick("MovieLongVideoAreaClick", "showid", showMo.id, "name", showMo.showName);
                        }
                    }
                } else if (type == 4) {
                    getPresenter().selectVideo(true, video);
                    if (video != null) {
                        onUTButtonClick("tapVideoInPopup", "videoId", video.id);
                    }
                } else if (type == 1) {
                    onUTButtonClick("tapAllVideos", "showId", getPresenter().getShowId());
                    initFloatView(showVideoMo);
                    showFloatMode();
                } else if (type == 2) {
                    onUTButtonClick("tapAllVideosAtBottom", "showId", getPresenter().getShowId());
                    initFloatView(showVideoMo);
                    showFloatMode();
                } else if (type == 3) {
                    initLongFloatView(showVideoMo);
                    showLongVideoFloat();
                } else if (type == 9) {
                    onUTButtonClick("FilmBuyButtonClicked");
                } else if (type == 12) {
                    onUTButtonClick("FilmItemClicked");
                }
                return false;
            }
        };
    }

    /**
     * initParam must run after super.onCreate and before anything reads the presenter's show data.
     * getArguments is assumed non-null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        // The reason default is an empty string, so a missing key simply leaves the comment jump
        // off.
        presenter.initParam(getArguments());
        this.reason = getArguments().getString("reason", "");
        if (TextUtils.equals(this.reason, "comment")) {
            this.isNeedJumpToCommentArea = true;
        }
        // These registrations have matching unregistrations in onDestroy. Without them the
        // receivers would keep calling into a destroyed fragment.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.loginReceiver, new IntentFilter("ACTION_LOGIN"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.mediaFavorChangeReceiver, new IntentFilter("NEBULANOTIFY_mediaFollowNotification"));
        FavoriteManager.getInstance().registerDefault(this);
    }

    /**
     * Undoes the three registrations made in onCreate.
     */
    @Override
    public void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.loginReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.mediaFavorChangeReceiver);
        FavoriteManager.getInstance().unRegisterDefault(this);
    }

    /**
     * Handles two results. Request 112 carries an updated ShowMo for the want-to-see state.
     * GOTO_FILM_COMMENT_DETAIL carries the ShowComment edited on the comment detail screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this, requestCode, resultCode, intent});
            return;
        }
        if (requestCode == 112 && resultCode == Activity.RESULT_OK) {
            if (intent != null && intent.getSerializableExtra("KEY_SHOW_MO") != null
                    && intent.getSerializableExtra("KEY_SHOW_MO") instanceof ShowMo) {
                ShowMo show = (ShowMo) intent.getSerializableExtra("KEY_SHOW_MO");
                // The favor state passed on is 1 only when the show's user status is 1; any other
                // status becomes 0.
                updateFilmWantStatus(show, show.getUserShowStatus() == 1 ? 1 : 0);
            }
        } else if (requestCode == GOTO_FILM_COMMENT_DETAIL && resultCode == Activity.RESULT_OK && intent != null
                && intent.getSerializableExtra("KEY_COMMENT") != null
                && intent.getSerializableExtra("KEY_COMMENT") instanceof ShowComment) {
            ShowComment comment = (ShowComment) intent.getSerializableExtra("KEY_COMMENT");
            // The edited comment is applied only if the film comment module has been created by
            // updateVideoFilmCommentBlock.
            if (this.videoFilmCommentModuleItem != null) {
                this.videoFilmCommentModuleItem.updateShowComment(comment);
            }
        }
    }

    /**
     * Returns this fragment to the presenter for navigation and lifecycle checks.
     */
    @Override
    public BaseFragment getBaseFragment() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "49") ? (BaseFragment) surgeon.surgeon$dispatch("49", new Object[]{this}) : this;
    }

    /**
     * Empty override. Since super is not called, the base class's finish handling does not run
     * when setDataContentView calls this.
     */
    @Override
    protected void refreshFinished() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
        }
    }

    /**
     * Linear layout manager for the main list. It catches layout exceptions and takes over child
     * focus requests.
     */
    public class VideoItemLayoutManager extends LinearLayoutManager {
        private static transient ISurgeon $surgeonFlag;

        public VideoItemLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, recycler, state});
                return;
            }
            // Any exception from the default layout pass is caught here and not rethrown.
            try {
                super.onLayoutChildren(recycler, state);
            } catch (Exception e) {
            }
        }

        /**
         * Returning true tells RecyclerView the focus request was handled, so it does not scroll
         * to bring a newly focused child into view.
         */
        @Override
        public boolean onRequestChildFocus(RecyclerView parent, RecyclerView.State state, View child, View focused) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, parent, state, child, focused});
            }
            return true;
        }
    }

    /**
     * Uses VideoItemLayoutManager. The casts to LinearLayoutManager elsewhere in this class rely
     * on that.
     */
    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (RecyclerView.LayoutManager) surgeon.surgeon$dispatch("10", new Object[]{this});
        }
        LinearLayoutManager layoutManager = new VideoItemLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        return layoutManager;
    }

    /**
     * The base list counts as having content only when at least one top-level comment row exists.
     * Header rows alone do not count.
     */
    @Override
    protected boolean hasContent() {
        boolean z = false;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return (Boolean) surgeon.surgeon$dispatch("17", new Object[]{this});
        }
        if (this.adapter.getCount(ArticleCommentItem2.class) > 0) {
            z = true;
        }
        return z;
    }

    /**
     * Maps a server error code to a state page, or returns null for unmapped codes. hanleError
     * takes null as a sign to fall back to the base error handling.
     */
    protected StateInfo processReturnCode(int code, String errorMsg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            return (StateInfo) surgeon.surgeon$dispatch("24", new Object[]{this, code, errorMsg});
        }
        // The rate-limit code is checked before the switch. It keeps the server's own message and
        // adds the network retry button text.
        if (code == BizResponseType.MTOP_LIMIT_ERROR.getCode()) {
            StateInfo info = new StateInfo("ExceptionState");
            info.message = errorMsg;
            info.buttonText = getString(R.string.error_network_btn);
            return info;
        }
        StateInfo info2;
        // Each mapped code gets a fixed user message. 60102 is the 500-character review limit, and
        // 61004 the daily quota of 100 messages.
        switch (code) {
            case 10001:
                info2 = new StateInfo("ExceptionState");
                info2.message = "系统异常";
                return info2;
            case 60101:
                info2 = new StateInfo("ExceptionState");
                info2.message = "写写想法呗";
                return info2;
            case 60102:
                info2 = new StateInfo("ExceptionState");
                info2.message = "影评上限500字，精简一下再发布吧？";
                return info2;
            // For deleted reviews (60103) and deleted comments (60104), retryable is false because
            // retrying cannot bring the content back. Code 62005 reports a deletion but stays
            // retryable.
            case 60103:
                info2 = new StateInfo("ExceptionState");
                info2.message = "该影评已被作者删除";
                info2.retryable = false;
                return info2;
            case 60104:
                info2 = new StateInfo("ExceptionState");
                info2.message = "该评论已被删除";
                info2.retryable = false;
                return info2;
            case 62005:
                info2 = new StateInfo("ExceptionState");
                info2.message = "该评论已被删除";
                return info2;
            case 65536:
                info2 = new StateInfo("ExceptionState");
                info2.message = "评论功能暂时关闭，敬请谅解";
                return info2;
            case 61001:
                info2 = new StateInfo("ExceptionState");
                info2.message = "根据相关法律规定，部分词语敏感，请修改后再发布";
                return info2;
            case 61002:
                info2 = new StateInfo("ExceptionState");
                info2.message = "哈喽，你当前登录的是小二账号哦，换个马甲再来吧";
                return info2;
            case 61003:
                info2 = new StateInfo("ExceptionState");
                info2.message = "暂不支持链接格式，请修改后再发布";
                return info2;
            case 61004:
                info2 = new StateInfo("ExceptionState");
                info2.message = "每天可发布100条互动消息，今日配额已用完，明天再来吧";
                return info2;
            // Unmapped codes return null so the caller can fall back.
            default:
                return null;
        }
    }

    /**
     * Empty override. Since super is not called, the base refresh view setup is skipped for this
     * screen.
     */
    @Override
    public void initRefreshView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
        }
    }

    /**
     * Layout holding the list, reply bar, empty view, float panel and reply mask that
     * initViewContent looks up.
     */
    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Integer) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return R.layout.oscar_video_comment_detail;
    }

    /**
     * Reports the page kind; locally this is always Page.preview.
     */
    protected Page getPage() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "82") ? (Page) surgeon.surgeon$dispatch("82", new Object[]{this}) : Page.preview;
    }

    /**
     * Pulls the VideoListPresenter out of the composite built in createPresenter. Most callbacks
     * go through it, and the favor presenter is reached separately.
     */
    public VideoListPresenter getPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            return (VideoListPresenter) surgeon.surgeon$dispatch("28", new Object[]{this});
        }
        return (VideoListPresenter) ((CompositePresenter) presenter).getPresenter(VideoListPresenter.class);
    }

    /**
     * Exposes the main list to outside callers.
     */
    public RecyclerView getRecycleView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            return (RecyclerView) surgeon.surgeon$dispatch("12", new Object[]{this});
        }
        return this.recyclerView;
    }

    /**
     * Binds the views and listeners. It must run before any presenter callback touches the reply
     * box, float panel or list.
     */
    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, view, savedInstanceState});
            return;
        }
        super.initViewContent(view, savedInstanceState);
        // A DefaultItemAnimator is installed first so that clearRecycleAnimation has an animator
        // to zero. Changes then apply instantly until addRecycleAnimation turns durations on.
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        clearRecycleAnimation();
        this.commentContainer = view.findViewById(R.id.comment_container);
        this.commentReplyContainer = view.findViewById(R.id.comment_reply_container);
        this.commentReplyEditText = view.findViewById(R.id.comment_reply_edit);
        this.commentReplySendBtn = view.findViewById(R.id.comment_reply_send_btn);
        this.commentEmptyView = view.findViewById(R.id.comment_empty_view);
        // The reply bar starts visible; showEmbedMode shows it again after the float panel closes.
        this.commentReplyContainer.setVisibility(View.VISIBLE);
        this.commentReplySendBtn.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                } else if (getCommentText().length() > 500) {
                    getBaseActivity().toast("回复单条上限500字，意犹未尽就再回一条吧", 0);
                } else if (TextUtils.isEmpty(getCommentText())) {
                    getBaseActivity().toast("请输入内容之后再发送", 0);
                } else {
                    // A null tag means no reply target was chosen, so the presenter's target is
                    // cleared and the text is sent as a new top-level comment.
                    if (VideoFragment.this.commentReplyEditText.getTag() == null) {
                        getPresenter().clearReplyTarget();
                    }
                    // The send path depends on the current video. A smart video sends a
                    // SMALL_VIDEO comment, a long video sends a LONG_VIDEO comment, and no video
                    // or another kind goes to replyToTarget.
                    if (getPresenter().getCurVideo() != null && getPresenter().getCurVideo().isSmartVideo()) {
                        getPresenter().replyToComment(ShowComment.CommentType.SMALL_VIDEO, getCommentText(), 0);
                    } else if (getPresenter().getCurVideo() == null || !getPresenter().getCurVideo().isLongVideo()) {
                        getPresenter().replyToTarget(getCommentText(), 0);
                    } else {
                        getPresenter().replyToComment(ShowComment.CommentType.LONG_VIDEO, getCommentText(), 0);
                    }
                }
            }
        });
        // When the edit text's tag attribute becomes null, the reply target preview and hint are
        // reset through cleanReplyCommentInfo.
        this.commentReplyEditText.setTagAttrListener(new CommentEditText.ITagAttrListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onTagAttrChange(CommentEditText editText) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, editText});
                } else if (editText != null && editText.getTag() == null) {
                    cleanReplyCommentInfo();
                }
            }
        });
        this.commentContainer.setBackgroundColor(Color.WHITE);
        this.commentReplyUiHelper = new CommentReplyUiHelper(this.commentContainer);
        this.videoFloat = view.findViewById(R.id.video_float);
        this.floatTitle = this.videoFloat.findViewById(R.id.title);
        this.floatClose = this.videoFloat.findViewById(R.id.close);
        this.verticalVideoList = this.videoFloat.findViewById(R.id.video_vertical_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        this.verticalAdapter = new CustomRecyclerAdapter(getActivity());
        this.verticalVideoList.setItemAnimator(null);
        this.verticalVideoList.setLayoutManager(layoutManager);
        this.verticalVideoList.setAdapter(this.verticalAdapter);
        LinearLayoutManager linearLayoutManager = layoutManager;
        // Preloads the video files of the rows visible when scrolling stops.
        this.verticalVideoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, recyclerView, newState});
                } else if (newState == 0) {
                    int first = linearLayoutManager.findFirstVisibleItemPosition();
                    int last = linearLayoutManager.findLastVisibleItemPosition();
                    List<String> preloadUrl = new ArrayList<>();
                    // A negative first position means nothing is visible; the list stays empty,
                    // but preDownload is still called with it.
                    if (first >= 0 && first <= last) {
                        while (first <= last) {
                            if (VideoFragment.this.verticalAdapter.getItem(first) instanceof SmartVideoItem2) {
                                RecyclerDataItem item = (SmartVideoItem2) VideoFragment.this.verticalAdapter.getItem(first);
                                String url = VideoConfigCache.getInstance().getPreloadUrl((SmartVideoMo) item.getData());
                                if (!TextUtils.isEmpty(url)) {
                                    preloadUrl.add(url);
                                }
                            }
                            first++;
                        }
                    }
                    // The collected URLs go to the preload manager in one batch. Rows without a
                    // preload URL are skipped.
                    VideoPreloadManager.getInstance().preDownload(preloadUrl);
                }
            }
        });
        // The mask is focusable and starts hidden. The reply box's focus listener shows and hides
        // it.
        this.replayMask = view.findViewById(R.id.reply_mask);
        this.replayMask.setFocusable(true);
        this.replayMask.setVisibility(View.GONE);
        this.replayMask.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                } else {
                    VideoFragment.this.recyclerView.requestFocus();
                }
            }
        });
        this.commentReplyEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onFocusChange(View arg0, boolean arg1) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, arg0, arg1});
                } else if (arg1) {
                    replayMask.setVisibility(View.VISIBLE);
                    showOrHideSoftKeyboard(true);
                    if (getPresenter() != null) {
                        String showId = getPresenter().getShowId();
                        String videoId = getPresenter().getCurVideoId();
                        onUTButtonClick("FilmVideoCommentTextfieldClick", "showId", showId, "videoId", videoId);
                        return;
                    }
                    return;
                } else {
                    replayMask.setVisibility(View.GONE);
                    showOrHideSoftKeyboard(false);
                }
            }
        });
    }

    /**
     * Turns on 120 ms item animations and schedules them to switch off 200 ms later, once the
     * current change has animated.
     */
    private void addRecycleAnimation() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this});
            return;
        }
        this.recyclerView.getItemAnimator().setAddDuration(120L);
        this.recyclerView.getItemAnimator().setChangeDuration(120L);
        this.recyclerView.getItemAnimator().setMoveDuration(120L);
        this.recyclerView.getItemAnimator().setRemoveDuration(120L);
        // The delayed reset goes through clearRecycleAnimationIfAttached, so it does nothing if
        // the fragment has been detached in the meantime.
        this.recyclerView.postDelayed(this::clearRecycleAnimationIfAttached, 200L);
    }

    /**
     * Sets all four animator durations to zero so ordinary adapter updates apply without
     * animation.
     */
    private void clearRecycleAnimation() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this});
            return;
        }
        this.recyclerView.getItemAnimator().setAddDuration(0L);
        this.recyclerView.getItemAnimator().setChangeDuration(0L);
        this.recyclerView.getItemAnimator().setMoveDuration(0L);
        this.recyclerView.getItemAnimator().setRemoveDuration(0L);
    }

    /**
     * Runs the reset only while the list exists and the fragment is attached.
     */
    private void clearRecycleAnimationIfAttached() {
        if (this.recyclerView != null && UiUtils.isFragmentAttached(this)) {
            clearRecycleAnimation();
        }
    }

    /**
     * Handles film comment module events. Types 2 and 5 open the comment detail with and without
     * the keyboard. Type 1 broadcasts status 2 and toggles the like through the presenter, and
     * type 8 only tracks.
     */
    private boolean handleShowCommentEvent(int eventType, Object data, Object extra) {
        if (eventType == 2) {
            if (data instanceof ShowComment) {
                ShowComment comment = (ShowComment) data;
                gotCommentDetail(comment.id, comment.showId, true);
            }
            return false;
        } else if (eventType == 5) {
            if (data instanceof ShowComment) {
                ShowComment comment2 = (ShowComment) data;
                gotCommentDetail(comment2.id, comment2.showId, false);
            }
            return false;
        } else if (eventType == 1) {
            if (data instanceof ShowComment) {
                ShowComment comment3 = (ShowComment) data;
                notifyShowCommentChanged(comment3, 2);
                return getPresenter().favorComment(comment3.id, comment3.isFavor, 2, comment3.favorCount);
            }
            return false;
        } else if (eventType != 8) {
            return false;
        } else {
            onUTButtonClick("MasterQuestionMarkClicked\"");
            return false;
        }
    }

    /**
     * Opens the single-comment screen for a result. When it returns, onActivityResult passes the
     * changed ShowComment to the module.
     */
    private void gotCommentDetail(String commentId, String showId, boolean needShowSoftKeyboard) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, commentId, showId, needShowSoftKeyboard});
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getContext(), FilmShowSingleCommentActivity.class);
        intent.putExtra("KEY_COMMENT_FORCE_SHOW_KEYBOARD", needShowSoftKeyboard);
        intent.putExtra("commentid", commentId);
        intent.putExtra("showid", showId);
        startActivityForResult(intent, GOTO_FILM_COMMENT_DETAIL);
    }

    /**
     * Reads the reply box text through getStringByFilter, so the length and emptiness checks see
     * the cleaned text.
     */
    private String getCommentText() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "51") ? (String) surgeon.surgeon$dispatch("51", new Object[]{this}) : getStringByFilter(this.commentReplyEditText.getText().toString());
    }

    /**
     * Cleans comment text. Each line is trimmed, runs of two or more whitespace characters inside
     * a line become one space, and blank lines are dropped. Example: " a   b \n\n  c " becomes "a
     * b\nc". Empty or null input gives "".
     */
    public String getStringByFilter(String text) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "52")) {
            return (String) surgeon.surgeon$dispatch("52", new Object[]{this, text});
        } else if (TextUtils.isEmpty(text)) {
            return "";
        } else {
            // Splitting on "\n" keeps any "\r" in the lines; trim later removes it at line ends.
            String[] stringArr = text.split("\n");
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < stringArr.length; i++) {
                stringArr[i] = stringArr[i].trim();
                stringArr[i] = stringArr[i].replaceAll("\\s{2,}", " ");
            }
            for (int j = 0; j < stringArr.length; j++) {
                if (stringArr[j].length() > 0) {
                    buffer.append(stringArr[j] + "\n");
                }
            }
            // Lines are joined with a newline after each, and the final trim removes the last one.
            return buffer.toString().trim();
        }
    }

    /**
     * Deletes from the comment row at position. With parent set, the whole comment and its replies
     * go. Otherwise only the matching reply under it goes. A negative position, a non-comment row
     * or a missing reply returns false.
     */
    private boolean deleteComment(int position, boolean parent, ArticleComment2 replyComment) {
        boolean z = false;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "62")) {
            return (Boolean) surgeon.surgeon$dispatch("62", new Object[]{this, position, parent, replyComment});
        }
        // Callers pass the result of findLatestOrHotComment, which is -1 when that section lacks
        // the comment, so this check absorbs misses.
        if (position < 0 || !(this.adapter.getItem(position) instanceof ArticleCommentItem2)) {
            return false;
        }
        ArticleCommentItem2 item = (ArticleCommentItem2) this.adapter.getItem(position);
        ArticleComment2 data = item.getData();
        if (parent) {
            return item.deleteAllItems();
        }
        if (replyComment == null) {
            return false;
        }
        // The reply is wrapped with its parent's data so the item can match it among its sub-rows.
        if (item.deleteSubReplyItem(ArticleComment2.newInstance(replyComment, data))) {
            z = true;
        }
        return z;
    }

    /**
     * Writes the section type onto the comment and looks it up by data. Callers check the hot,
     * latest and top sections one after another, and the type written here is what separates those
     * copies in the lookup. Callers pass clones, so the original comment keeps its type.
     */
    private int findLatestOrHotComment(ArticleComment2 comment, ArticleComment2.ArticleCommentType type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "61")) {
            return (Integer) surgeon.surgeon$dispatch("61", new Object[]{this, comment, type});
        }
        comment.articleCommentType = type;
        return this.adapter.indexOfData(comment);
    }

    /**
     * True when the row at position is a top-level comment or a reply whose comment id equals
     * commentId.
     */
    private boolean findCommentByCommentId(int position, String commentId) {
        boolean z = true;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "58")) {
            return (Boolean) surgeon.surgeon$dispatch("58", new Object[]{this, position, commentId});
        }
        if (!(this.adapter.getItem(position) instanceof ArticleCommentItem2) || !TextUtils.equals(((ArticleCommentItem2) this.adapter.getItem(position)).getData().getCommentId(), commentId)) {
            if (!(this.adapter.getItem(position) instanceof ReplyCommentItem)) {
                return false;
            }
            ReplyCommentItem replyCommentItem = (ReplyCommentItem) this.adapter.getItem(position);
            if (!TextUtils.equals(((ArticleComment2) replyCommentItem.getData()).getCommentId(), commentId)) {
                return false;
            }
        }
        return z;
    }

    /**
     * Collects every row, top-level or reply, carrying the given comment id. One comment can
     * appear in several sections. Position 0 is not examined; updateFilmInfoBlock inserts the film
     * info row there.
     */
    private ArrayList<RecyclerExtDataItem> getArticleCommentItem(String commentId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "57")) {
            return (ArrayList) surgeon.surgeon$dispatch("57", new Object[]{this, commentId});
        }
        ArrayList<RecyclerExtDataItem> recycleItems = new ArrayList<>();
        for (int i = 1; i < this.adapter.getItemCount(); i++) {
            if (findCommentByCommentId(i, commentId)) {
                recycleItems.add((RecyclerExtDataItem) this.adapter.getItem(i));
            }
        }
        return recycleItems;
    }

    /**
     * Promotes the first hidden hot comment into view just above the "more" row and moves it to
     * the shown list. Once no hidden comments remain, the "more" row is removed.
     */
    private void increaceHotComment() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "60")) {
            surgeon.surgeon$dispatch("60", new Object[]{this});
        } else if (!CollectionUtils6.isEmpty(this.moreHotList)) {
            ArticleComment2 articleComment = this.moreHotList.get(0);
            this.nowShowingHotList.add(articleComment);
            this.moreHotList.remove(0);
            ArticleCommentItem2 articleComItem2 = new ArticleCommentItem2(articleComment, this.onArticleCommentEventListener);
            // Relies on the "more" row being present; replyCommentDeleted calls this only after
            // checking its index is not -1.
            this.adapter.insertItemAt(this.adapter.indexOfItem(HotMoreCommentItem.class), articleComItem2, true);
            articleComItem2.insertOriginReplyItem();
            if (CollectionUtils6.isEmpty(this.moreHotList)) {
                this.adapter.removeItemsOfType(HotMoreCommentItem.class, true);
            }
        }
    }

    /**
     * Shows a newly posted comment or reply. It drops the empty placeholder, makes sure the latest
     * header exists, places the new row, then resets the reply box and hides the keyboard.
     */
    @Override
    public void addCommentSuccess(ArticleComment2 succussComment) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "54")) {
            surgeon.surgeon$dispatch("54", new Object[]{this, succussComment});
            return;
        }
        EventBus.getDefault().post(new CommentAddedEvent());
        getBaseActivity().dismissProgressDialog();
        // The placeholder index is read before removal so the removal can be announced at that
        // position.
        int removePos = this.adapter.indexOfItem(EmptyCommentItem.class);
        if (removePos >= 0) {
            this.adapter.removeItem(EmptyCommentItem.class);
            this.adapter.notifyItemRemoved(removePos);
        }
        // A first comment may arrive while no header exists, so the reused header is added at the
        // end of the list.
        if (!hasLatestTagItem()) {
            if (this.commentLatestCountItem == null) {
                this.commentLatestCountItem = new BoldCommentTagItem(0);
            }
            this.adapter.addItem(this.commentLatestCountItem);
        }
        // Read after the header is ensured, so a top-level comment can go directly below it.
        int boldPos = this.adapter.indexOfItem(BoldCommentTagItem.class);
        // A reply is added under every row of its parent comment, since the parent can appear in
        // several sections. Only the copy in the parent's own section is scrolled to.
        if (succussComment.mParentArticleComment != null) {
            List<ArticleCommentItem2> articleItems = new ArrayList<>();
            for (RecyclerDataItem item : this.adapter.items) {
                if (item instanceof ArticleCommentItem2) {
                    ArticleCommentItem2 tmp = (ArticleCommentItem2) item;
                    if (((ArticleComment2) tmp.getData()).getCommentId().equals(succussComment.mParentArticleComment.getCommentId())) {
                        articleItems.add(tmp);
                    }
                }
            }
            for (ArticleCommentItem2 item2 : articleItems) {
                item2.insertMyReplyItem(succussComment);
                // Scrolls to one before the parent block's last row, next to the reply that was
                // just inserted.
                if (succussComment.mParentArticleComment.articleCommentType == ((ArticleComment2) item2.getData()).articleCommentType) {
                    this.recyclerView.scrollToPosition(item2.getLastItemIndex() - 1);
                }
            }
        } else {
            // A top-level comment goes first under the latest header. The list jumps to the header
            // and then smooth-scrolls to it.
            this.adapter.insertItemAt(boldPos + 1, new ArticleCommentItem2(succussComment, this.onArticleCommentEventListener), true);
            this.recyclerView.scrollToPosition(boldPos);
            RecyclerViewSmoothUtil.smoothScrollToPosition(getContext(), this.recyclerView, boldPos);
        }
        cleanReplyCommentInfo();
        this.recyclerView.requestFocus();
        showOrHideSoftKeyboard(false);
        NotificationSettingHelper.checkSysNotifySetting(getContext(), succussComment.mParentArticleComment != null);
    }

    /**
     * Resets the reply box to a new top-level comment: empty text, default hint, no tag, no
     * presenter target and no preview.
     */
    public void cleanReplyCommentInfo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "55")) {
            surgeon.surgeon$dispatch("55", new Object[]{this});
            return;
        }
        this.commentReplyEditText.setText("");
        this.commentReplyEditText.setHint(R.string.comment_empty_hint);
        this.commentReplyEditText.setTag(null);
        getPresenter().clearReplyTarget();
        this.commentReplyUiHelper.setTarget(null);
    }

    /**
     * Decides whether an error appears as a toast or a state page. If the list already has rows,
     * it is reported as a toast. If the fragment or activity is gone, nothing is shown and false
     * is returned.
     */
    @Override
    public boolean setDataErrorView(boolean refresh, int errorCode, int trueErrorCode, String errorMessage) {
        boolean z = false;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            return (Boolean) surgeon.surgeon$dispatch("21", new Object[]{this, refresh, errorCode, trueErrorCode, errorMessage});
        } else if (!UiUtils.isFragmentAttached(this) || !UiUtils.isActivityAlive(getBaseActivity())) {
            return false;
        } else {
            if (this.adapter.getItemCount() > 0) {
                z = true;
            }
            getBaseActivity().dismissProgressDialog();
            return hanleError(z, errorCode, trueErrorCode, errorMessage);
        }
    }

    /**
     * The keyboard may be opened automatically only while the comment jump requested at launch is
     * still pending.
     */
    protected boolean isAllowShowKeyboard() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "81") ? (Boolean) surgeon.surgeon$dispatch("81", new Object[]{this}) : this.isNeedJumpToCommentArea;
    }

    /**
     * True when the latest-comments header row is in the list.
     */
    private boolean hasLatestTagItem() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "67") ? (Boolean) surgeon.surgeon$dispatch("67", new Object[]{this}) : this.adapter.indexOfItem(BoldCommentTagItem.class) < 0 ? false : true;
    }

    /**
     * Returns true when it has shown the error itself, and false when the caller should use the
     * base handling. Code 2 and codes unmapped by processReturnCode return false.
     */
    public boolean hanleError(boolean isDialog, int errorCode, int trueErrorCode, String errorMessage) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            return (Boolean) surgeon.surgeon$dispatch("22", new Object[]{this, isDialog, errorCode, trueErrorCode, errorMessage});
        }
        // With rows already on screen, an unmapped code gets the generic exception toast before
        // falling through to the base handler.
        if (isDialog && processReturnCode(errorCode, errorMessage) == null) {
            ToastHelper2.showResToast(R.string.commonui_exception);
        }
        if (errorCode == 2 || processReturnCode(errorCode, errorMessage) == null) {
            return false;
        }
        StateInfo stateInfo = processReturnCode(errorCode, errorMessage);
        // For a mapped code, the toast shows the raw server message, while the state page uses the
        // message chosen by processReturnCode.
        if (isDialog) {
            ToastHelper2.showToast(0, errorMessage, false);
        } else {
            getStateHelper().showState(stateInfo);
        }
        return true;
    }

    /**
     * Pull-to-refresh reloads through the presenter and drops every comment-section row and both
     * hot lists, so the next page rebuilds the section from scratch. Header rows and the empty
     * placeholder stay.
     */
    @Override
    public boolean onRefresh(boolean isAuto) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            return (Boolean) surgeon.surgeon$dispatch("25", new Object[]{this, isAuto});
        }
        getPresenter().reloadList();
        this.adapter.removeItem(ArticleCommentItem2.class);
        this.adapter.removeItem(ReplyCommentItem.class);
        this.adapter.removeItem(ReplyMoreItem.class);
        this.adapter.removeItem(HotMoreCommentItem.class);
        this.adapter.removeItem(HotCommentTagItem.class);
        this.adapter.removeItem(BoldCommentTagItem.class);
        this.nowShowingHotList.clear();
        this.moreHotList.clear();
        // The removal is announced as a full data change, since the removed rows need not form one range.
        this.adapter.notifyDataSetChanged();
        return true;
    }

    /**
     * Loading more publishes the presenter's list loader, which later calls back into
     * setDataContentView or showError.
     */
    @Override
    public boolean onLoadMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            return (Boolean) surgeon.surgeon$dispatch("26", new Object[]{this});
        }
        getPresenter().listLoader.publish();
        return true;
    }

    /**
     * The retry button on a state page reloads through reloadList2.
     */
    @Override
    public void onRefreshClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "29")) {
            surgeon.surgeon$dispatch("29", new Object[]{this});
        } else {
            getPresenter().reloadList2();
        }
    }

    /**
     * Places the header blocks for a show in a fixed order: film info, film entry, banner, then
     * the embedded strip. It also rebinds both float lists.
     */
    @Override
    public void onDataReceive(ShowVideoMo showVideo, SmartVideoMo playVideo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "30")) {
            surgeon.surgeon$dispatch("30", new Object[]{this, showVideo, playVideo});
            return;
        }
        this.showVideoMo = showVideo;
        if (this.mVideoSelectListener != null) {
            this.mVideoSelectListener.onShowDataReceive(showVideo, playVideo);
        }
        updateFilmInfoBlock(playVideo);
        updateFilmEnterBlock(playVideo);
        updateYKBannerBlock(showVideo);
        // The strip is built from the first data only. Later calls reuse it and update only its
        // position.
        if (this.embedModeItem == null) {
            this.embedModeItem = new EmbedModeItem(showVideo.allVideoList, getPresenter(), this.videoItemEventListener, this);
            this.embedModeItem.setShowLimit(showVideo.videoDisplayCount);
        }
        this.adapter.removeItem(EmbedModeItem.class);
        // The strip's slot is the count of header blocks present above it. Example: with film info
        // and film entry present and no banner, insertPos is 2.
        int insertPos = 0;
        if (this.adapter.indexOfItem(FilmInfoItem.class) >= 0) {
            insertPos = 0 + 1;
        }
        if (this.adapter.indexOfItem(FilmEnterItem.class) >= 0) {
            insertPos++;
        }
        if (this.adapter.indexOfItem(YoukuBannerItem.class) >= 0) {
            insertPos++;
        }
        // The strip is inserted only when the show has a video list.
        if (showVideo.allVideoList != null && this.adapter.indexOfItem(EmbedModeItem.class) < 0) {
            this.adapter.insertItem(insertPos, this.embedModeItem);
            this.adapter.notifyItemInserted(insertPos);
        }
        // The long list is bound first and the short list second. Both share the float adapter, so
        // the short list ends up shown when it is non-empty.
        initLongFloatView(showVideo);
        initFloatView(showVideo);
        // When the presenter asks for it, the list jumps to the strip row.
        if (getPresenter().isScrollable() && this.adapter.indexOfRecycleItem(this.embedModeItem) >= 0) {
            this.recyclerView.scrollToPosition(this.adapter.indexOfRecycleItem(this.embedModeItem));
        }
    }

    /**
     * False when no pay layer was set through setPayView.
     */
    @Override
    public boolean isPayViewShow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "48")) {
            return (Boolean) surgeon.surgeon$dispatch("48", new Object[]{this});
        } else if (this.mPayViewLayer != null) {
            return this.mPayViewLayer.isPayViewShow();
        } else {
            return false;
        }
    }

    /**
     * Applies a change of playing video. It notifies the listener and film entry row, clears the
     * whole comment section for the new video, and redraws the old and new rows in the float list.
     * Nothing happens while the fragment is detached.
     */
    @Override
    public void updateCurPlayVideo(boolean isSmartVideo, SmartVideoMo lastPlayVideo, SmartVideoMo curVideo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "34")) {
            surgeon.surgeon$dispatch("34", new Object[]{this, isSmartVideo, lastPlayVideo, curVideo});
            return;
        }
        boolean needNotify;
        if (UiUtils.isFragmentAttached(this)) {
            if (this.mVideoSelectListener != null) {
                this.mVideoSelectListener.onCurPlayVideoUpdate(isSmartVideo, lastPlayVideo, curVideo);
            }
            updateFilmEnterBlock(curVideo);
            // The removed range starts at the smallest index among the hot header, latest header
            // and empty placeholder. Example: hot header at 3 and latest header at 7 give 3.
            int articleCommentIndex = -1;
            int count = this.adapter.getCount(ArticleCommentItem2.class, HotCommentTagItem.class, BoldCommentTagItem.class, EmptyCommentItem.class);
            int[] positions = new int[]{this.adapter.indexOfItem(HotCommentTagItem.class), this.adapter.indexOfItem(BoldCommentTagItem.class), this.adapter.indexOfItem(EmptyCommentItem.class)};
            int len$ = positions.length;
            for (int i$ = 0; i$ < len$; i$++) {
                int i = positions[i$];
                if (i >= 0 && (i < articleCommentIndex || articleCommentIndex == -1)) {
                    articleCommentIndex = i;
                }
            }
            this.adapter.removeItem(ArticleCommentItem2.class);
            this.adapter.removeItem(ReplyCommentItem.class);
            this.adapter.removeItem(ReplyMoreItem.class);
            this.adapter.removeItem(HotMoreCommentItem.class);
            this.adapter.removeItem(HotCommentTagItem.class);
            this.adapter.removeItem(BoldCommentTagItem.class);
            this.adapter.removeItem(EmptyCommentItem.class);
            this.nowShowingHotList.clear();
            this.moreHotList.clear();
            // With no marker found, or with the list empty after removal, the whole list is
            // redrawn. Otherwise the removal is announced as count rows starting at that index.
            if (articleCommentIndex < 0 || this.adapter.getItemCount() <= 0) {
                this.adapter.notifyDataSetChanged();
            } else {
                this.adapter.notifyItemRangeRemoved(articleCommentIndex, count);
            }
            // Only the float rows holding the previous or the new video are marked dirty and
            // redrawn, so their playing indicators switch.
            int count2 = this.verticalAdapter.getItemCount();
            for (int i2 = 0; i2 < count2; i2++) {
                RecyclerDataItem item = this.verticalAdapter.getItem(i2);
                if (!(item instanceof VideoItem)) {
                    needNotify = false;
                } else if (((SmartVideoMo) ((VideoItem) item).getData()).equals(lastPlayVideo)) {
                    needNotify = true;
                } else {
                    needNotify = ((SmartVideoMo) ((VideoItem) item).getData()).equals(curVideo);
                }
                if (needNotify) {
                    ((VideoItem) item).setDirty(true);
                    this.verticalAdapter.notifyItemChanged(i2);
                }
            }
            if (this.embedModeItem != null) {
                this.embedModeItem.refreshData();
            }
        }
    }

    /**
     * Keeps the film entry row in step with the video. It is removed when there is no show or the
     * video is long; otherwise it is inserted if missing. A null video changes nothing.
     */
    protected void updateFilmEnterBlock(SmartVideoMo newVideo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "36")) {
            surgeon.surgeon$dispatch("36", new Object[]{this, newVideo});
        } else if (newVideo != null) {
            ShowMo show = getPresenter().getShow();
            // Without a show, the row is removed only when found after row 0.
            if (show == null) {
                int index = this.adapter.indexOfItem(FilmEnterItem.class);
                if (index > 0) {
                    this.adapter.removeItem(FilmEnterItem.class);
                    this.adapter.notifyItemRemoved(index);
                    return;
                }
                return;
            }
            // On first creation, the video's id, full info and long-video type are copied onto the
            // show so the row can use them.
            if (this.filmEnterItem == null) {
                show.videoId = newVideo.id;
                show.LocalFullVideoInfo = newVideo.fullVideoInfo;
                show.LocalLongVideoType = newVideo.longVideoType;
                this.filmEnterItem = new FilmEnterItem(show, getPresenter(), this.videoItemEventListener, this);
            }
            // A show with a different id replaces the row's data. The same show keeps the existing
            // object.
            if (!(this.filmEnterItem.getData() == null || TextUtils.equals(show.id, ((ShowMo) this.filmEnterItem.getData()).id))) {
                this.filmEnterItem.setData(show);
            }
            int filmEnterIndex = this.adapter.indexOfItem(FilmEnterItem.class);
            // Long videos get no film entry row; this removal also only acts after row 0.
            if (newVideo.isLongVideo()) {
                if (filmEnterIndex > 0) {
                    this.adapter.removeItem(FilmEnterItem.class);
                    this.adapter.notifyItemRemoved(filmEnterIndex);
                }
            } else if (filmEnterIndex < 0) {
                // Missing rows go right after film info, else at the strip's index, else at the
                // top.
                int insertPos = this.adapter.indexOfItem(EmbedModeItem.class);
                int pos = this.adapter.indexOfItem(FilmInfoItem.class);
                if (pos >= 0) {
                    insertPos = pos + 1;
                } else if (insertPos >= 0) {
                    insertPos = 0 + insertPos;
                } else {
                    insertPos = 0;
                }
                this.adapter.insertItem(insertPos, this.filmEnterItem);
                this.adapter.notifyItemInserted(insertPos);
            }
        }
    }

    /**
     * While the float panel is open, the panel scrolls to keep the playing video in view.
     */
    @Override
    public void updatePlayState(SmartVideoMo curVideo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "42")) {
            surgeon.surgeon$dispatch("42", new Object[]{this, curVideo});
        } else if (isFloatViewVisible()) {
            scrollVerticalList(this.mVerticalVideoListData);
        }
    }

    @Override
    public Activity getCurrentActivity() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "78") ? (Activity) surgeon.surgeon$dispatch("78", new Object[]{this}) : getActivity();
    }

    /**
     * Empty override; login changes are handled by loginReceiver instead.
     */
    @Override
    public void onLoginStatusChanged() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "79")) {
            surgeon.surgeon$dispatch("79", new Object[]{this});
        }
    }

    /**
     * Applies a want-to-see change for the show in the film entry row. It only acts while attached
     * and when showId matches that row's show.
     */
    @Override
    public void onFavoriteChange(String showId, boolean favor, Integer wantCount, int userStatus) {
        boolean z = false;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "80")) {
            surgeon.surgeon$dispatch("80", new Object[]{this, showId, favor, wantCount, userStatus});
        } else if (UiUtils.isFragmentAttached(this) && this.filmEnterItem != null && this.filmEnterItem.getData() != null) {
            if (TextUtils.equals(showId, ((ShowMo) this.filmEnterItem.getData()).id)) {
                z = true;
            }
            if (z) {
                int oriUserStatus = ((ShowMo) this.filmEnterItem.getData()).getUserShowStatus();
                // Nothing changes when the status is the same and no count was given.
                if (userStatus != oriUserStatus || wantCount != null) {
                    ((ShowMo) this.filmEnterItem.getData()).userShowStatus = userStatus;
                    // Without a usable count, the count is adjusted locally, and only when the old
                    // status was not 2. Moving to 1 adds one and moving to 0 subtracts one.
                    // Example: old 0, new 1, count 40 gives 41. A non-negative wantCount is taken
                    // as is.
                    if (wantCount == null || wantCount.intValue() < 0) {
                        if (oriUserStatus != 2) {
                            if (userStatus == 1) {
                                ((ShowMo) this.filmEnterItem.getData()).wantCount++;
                            } else if (userStatus == 0) {
                                ((ShowMo) this.filmEnterItem.getData()).wantCount--;
                            }
                        }
                    } else {
                        ((ShowMo) this.filmEnterItem.getData()).wantCount = wantCount.intValue();
                    }
                    // favorCount is kept equal to wantCount, but only when scoreAndFavor and
                    // favorCount already exist.
                    if (!(((ShowMo) this.filmEnterItem.getData()).scoreAndFavor == null || ((ShowMo) this.filmEnterItem.getData()).scoreAndFavor.favorCount == null)) {
                        ((ShowMo) this.filmEnterItem.getData()).scoreAndFavor.favorCount = ((ShowMo) this.filmEnterItem.getData()).wantCount;
                    }
                    this.filmEnterItem.refreshItem();
                }
            }
        }
    }

    /**
     * Scrolls the float list so the playing video shows. Nothing happens for a null or empty list,
     * or when no entry is current.
     */
    public void scrollVerticalList(List<SmartVideoMo> smartVideoMos) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "74")) {
            surgeon.surgeon$dispatch("74", new Object[]{this, smartVideoMos});
            return;
        }
        int i;
        if (smartVideoMos != null && smartVideoMos.size() != 0) {
            int playIndex = -1;
            // The whole list is scanned, so the last current entry wins. indexOf gives the first
            // element equal to that entry.
            for (SmartVideoMo video : smartVideoMos) {
                if (getPresenter().isCurrentVideo(video)) {
                    playIndex = smartVideoMos.indexOf(video);
                }
            }
            if (playIndex != -1) {
                i = ((LinearLayoutManager) this.verticalVideoList.getLayoutManager()).findFirstVisibleItemPosition();
                int last = ((LinearLayoutManager) this.verticalVideoList.getLayoutManager()).findLastVisibleItemPosition();
                // At or above the first visible row it smooth-scrolls. Within the visible range it
                // scrolls by that child's top so the row reaches the top. Below the range it
                // jumps.
                if (playIndex <= i) {
                    this.verticalVideoList.smoothScrollToPosition(playIndex);
                } else if (playIndex <= last) {
                    // The child index is relative to the first visible row. Example: first 2 and
                    // playIndex 4 use child 2.
                    this.verticalVideoList.smoothScrollBy(0, this.verticalVideoList.getChildAt(playIndex - i).getTop());
                } else {
                    this.verticalVideoList.scrollToPosition(playIndex);
                }
            }
        }
    }

    /**
     * Visibility 0 is View.VISIBLE. A missing panel counts as not visible.
     */
    public boolean isFloatViewVisible() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "69")) {
            return (Boolean) surgeon.surgeon$dispatch("69", new Object[]{this});
        } else if (this.videoFloat == null || this.videoFloat.getVisibility() != 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Binds the float panel to the short-video list of showVideoMo. It sets the title, close
     * button and rows, then scrolls to the playing video.
     */
    public void initFloatView(ShowVideoMo showVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "71")) {
            surgeon.surgeon$dispatch("71", new Object[]{this, showVideoMo});
        } else if (this.videoFloat.getTag() != null && this.videoFloat.getTag().equals(showVideoMo) && (this.videoFloat.getTag() instanceof ShowVideoMo) && !((ShowVideoMo) this.videoFloat.getTag()).isLongVideoData) {
        } else {
            // The guard skips rebinding when the panel already shows this data in short mode. The
            // long-mode flag is written onto the shared data object, so switching to the other
            // mode always rebuilds.
            showVideoMo.isLongVideoData = false;
            this.videoFloat.setTag(showVideoMo);
            if (showVideoMo.show != null) {
                TextViewAppender2.appendAndSetText(StringBuilderUtil2.createBuilder
                        ("《"), showVideoMo.show.showName, "》视频", this.floatTitle);
            } else {
                this.floatTitle.setVisibility(View.INVISIBLE);
            }
            this.videoFloat.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    }
                }
            });
            this.floatClose.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }
                    onUTButtonClick("VideoSelectLayer_CloseClicked");
                    showEmbedMode();
                }
            });
            ViewUtils4.expandToParent(this.floatClose, 10);
            this.mVerticalVideoListData = showVideoMo.videos;
            // The panel is shown and the rows rebuilt only when the list is non-empty. The new
            // visibility is posted on EventBus.
            if (!CollectionUtils6.isEmpty(this.mVerticalVideoListData)) {
                this.videoFloat.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new IntHolder2(this.videoFloat.getVisibility()));
                this.verticalAdapter.clearItems();
                for (SmartVideoMo data : this.mVerticalVideoListData) {
                    SmartVideoItem2 videoItem = new SmartVideoItem2(data, getPresenter(), this.videoItemEventListener);
                    videoItem.setPosition(4);
                    this.verticalAdapter.addItem(videoItem);
                }
                this.verticalAdapter.notifyDataSetChanged();
                // The scroll waits 50 ms so it runs after notifyDataSetChanged has laid out the
                // new rows.
                this.verticalVideoList.postDelayed(new Runnable() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void run() {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this});
                        } else {
                            scrollVerticalList((List<SmartVideoMo>) showVideoMo.videos);
                        }
                    }
                }, 50L);
            }
        }
    }

    /**
     * Long-video twin of initFloatView. It binds longVideos into the same panel and adapter, so
     * whichever of the two ran last owns the list.
     */
    public void initLongFloatView(ShowVideoMo showVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "70")) {
            surgeon.surgeon$dispatch("70", new Object[]{this, showVideoMo});
        } else if (this.videoFloat.getTag() != null && this.videoFloat.getTag().equals(showVideoMo) && (this.videoFloat.getTag() instanceof ShowVideoMo) && ((ShowVideoMo) this.videoFloat.getTag()).isLongVideoData) {
        } else {
            // Marking the data as long makes a later initFloatView call with the same object
            // rebuild the short list.
            showVideoMo.isLongVideoData = true;
            this.videoFloat.setTag(showVideoMo);
            if (showVideoMo.show != null) {
                TextViewAppender2.appendAndSetText(StringBuilderUtil2.createBuilder
                        ("《"), showVideoMo.show.showName, "》视频", this.floatTitle);
            } else {
                this.floatTitle.setVisibility(View.INVISIBLE);
            }
            this.videoFloat.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    }
                }
            });
            this.floatClose.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }
                    onUTButtonClick("VideoSelectLayer_CloseClicked");
                    showEmbedMode();
                }
            });
            ViewUtils4.expandToParent(this.floatClose, 10);
            this.mVerticalLongVideoListData = showVideoMo.longVideos;
            if (!CollectionUtils6.isEmpty(this.mVerticalLongVideoListData)) {
                this.videoFloat.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new IntHolder2(this.videoFloat.getVisibility()));
                this.verticalAdapter.clearItems();
                for (SmartVideoMo data : this.mVerticalLongVideoListData) {
                    SmartVideoItem2 videoItem = new SmartVideoItem2(data, getPresenter(), this.videoItemEventListener);
                    videoItem.setPosition(4);
                    this.verticalAdapter.addItem(videoItem);
                }
                this.verticalAdapter.notifyDataSetChanged();
                this.verticalVideoList.postDelayed(new Runnable() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void run() {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this});
                        } else {
                            scrollVerticalList((List<SmartVideoMo>) showVideoMo.longVideos);
                        }
                    }
                }, 50L);
            }
        }
    }

    /**
     * Refreshes the film info row and the film comment module for the stored show data when the
     * presenter reports video details.
     */
    @Override
    public void updateVideoItemInfo(SmartVideoMo video) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "39")) {
            surgeon.surgeon$dispatch("39", new Object[]{this, video});
            return;
        }
        updateFilmInfoBlock(video);
        updateVideoFilmCommentBlock(this.showVideoMo);
    }

    /**
     * Keeps one film info row at position 0. The first call removes leftover rows of that type
     * before creating it. Every call then rebinds it to the given video.
     */
    protected void updateFilmInfoBlock(SmartVideoMo video) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "40")) {
            surgeon.surgeon$dispatch("40", new Object[]{this, video});
            return;
        }
        if (this.filmInfoItem == null) {
            this.adapter.removeItem(FilmInfoItem.class);
            this.filmInfoItem = new FilmInfoItem(this, video, getPresenter(), this.filmInfoItemEventListener);
        }
        if (this.adapter.indexOfItem(FilmInfoItem.class) < 0) {
            this.adapter.insertItem(0, this.filmInfoItem);
            this.adapter.notifyItemInserted(0);
        }
        this.filmInfoItem.setData(video);
        this.filmInfoItem.refreshItem();
    }

    /**
     * Shows the film comment module only for long videos whose show has hot comments. Otherwise
     * the row is removed. Null data, or a missing hot-comment block, leaves the list unchanged.
     */
    protected void updateVideoFilmCommentBlock(ShowVideoMo showVideo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "41")) {
            surgeon.surgeon$dispatch("41", new Object[]{this, showVideo});
        } else if (showVideo != null && showVideo.showHotComment != null) {
            if (this.videoFilmCommentModuleItem == null) {
                this.adapter.removeItem(VideoFilmCommentModuleItem.class);
                this.videoFilmCommentModuleItem = new VideoFilmCommentModuleItem(showVideo, this.videoFilmCommentEventListener, getPresenter());
            }
            // The module row is added once; later calls skip the insert when it already exists.
            if (!(getPresenter().getCurVideo() == null || !getPresenter().getCurVideo().isLongVideo() || CollectionUtils6.isEmpty(showVideo.showHotComment.comments))) {
                if (this.adapter.indexOfItem(VideoFilmCommentModuleItem.class) < 0) {
                    this.adapter.addItemAt(this.videoFilmCommentModuleItem, true);
                }
            } else {
                this.adapter.removeItem(VideoFilmCommentModuleItem.class);
            }
        }
    }

    /**
     * Rebuilds the banner row each time banner data exists and places it below film info and film
     * entry.
     */
    public void updateYKBannerBlock(ShowVideoMo showVideo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "35")) {
            surgeon.surgeon$dispatch("35", new Object[]{this, showVideo});
        } else if (showVideo != null && showVideo.showVideoBanner != null) {
            // The previous banner instance is removed first, so only one stays in the list.
            if (this.adapter.indexOfItem(YoukuBannerItem.class) >= 0 && this.mYKBanner != null) {
                this.adapter.removeRecycleItem(this.mYKBanner);
            }
            this.mYKBanner = new YoukuBannerItem(showVideo, this, new RecyclerExtDataItem.OnItemEventListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public boolean onEvent(int eventType, Object data, Object extra) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, eventType, data, extra});
                    }
                    // Event 24 with an extra opens the popup through the listener set by
                    // setShowPopWinListener. The extra is cast to String. All events report
                    // handled.
                    if (eventType == 24 && extra != null && mShowPopWinListener != null) {
                        mShowPopWinListener.showPopwin((String) extra);
                    }
                    return true;
                }
            });
            // The position counts the blocks above it. Example: with both film info and film entry
            // present, the banner goes at 2.
            int pos = 0;
            int infopos = this.adapter.indexOfItem(FilmInfoItem.class);
            int enterpos = this.adapter.indexOfItem(FilmEnterItem.class);
            if (infopos >= 0) {
                pos = 0 + 1;
            }
            if (enterpos >= 0) {
                pos++;
            }
            this.adapter.insertItem(pos, this.mYKBanner);
            this.adapter.notifyItemInserted(pos);
        }
    }

    /**
     * Asks before deleting. When the comment has replies, the message warns that they go too.
     * getActivity must be a BaseActivity.
     */
    @Override
    public void confirmCommentDelete(final ArticleComment2 deleteComment) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "64")) {
            surgeon.surgeon$dispatch("64", new Object[]{this, deleteComment});
            return;
        }
        String msg = "确定删除这条评论吗?";
        if (!CollectionUtils6.isEmpty(deleteComment.replyList)) {
            msg = "确定删除这条评论吗?\n评论下的所有回复都会同时被删除哦";
        }
        ((BaseActivity) getActivity()).alert("", msg, "删除", new DialogInterface.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                    return;
                }
                // The presenter performs the deletion and later calls replyCommentDeleted. The
                // tracking marks whether the deleting user wrote the comment.
                getPresenter().deleteReply(deleteComment);
                UtTracker2.trackControl("ncCommentDelete", "commentId", deleteComment == null ? "" : deleteComment.getCommentId(), "isOwner", UserProfileManager.getInstance().isCurrentUser(deleteComment.userVO.mixUserId) ? "1" : "0");
            }
        }, "取消", new DialogInterface.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                } else {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Removes a deleted comment or reply from every section, tidies the hot rows and headers, and
     * shows the empty placeholder when no comment remains.
     */
    @Override
    public void replyCommentDeleted(ArticleComment2 deletedComment) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "59")) {
            surgeon.surgeon$dispatch("59", new Object[]{this, deletedComment});
            return;
        }
        boolean deleteSuccess = false;
        getBaseActivity().dismissProgressDialog();
        // A top-level deletion removes each section's copy with its replies. A reply deletion
        // looks up its parent in each section and removes only that reply. One hit in any section
        // counts as success.
        if (deletedComment.mParentArticleComment == null) {
            boolean deleteHot = deleteComment(findLatestOrHotComment((ArticleComment2) deletedComment.clone(), ArticleComment2.ArticleCommentType.HOT_COMMENT), true, null);
            boolean deleteLatest = deleteComment(findLatestOrHotComment((ArticleComment2) deletedComment.clone(), ArticleComment2.ArticleCommentType.LATEST_COMMENT), true, null);
            boolean deleteTop = deleteComment(findLatestOrHotComment((ArticleComment2) deletedComment.clone(), ArticleComment2.ArticleCommentType.TOP_COMMENT), true, null);
            deleteSuccess = deleteHot || deleteLatest || deleteTop;
        } else if (deletedComment.mParentArticleComment != null) {
            boolean deleteHot = deleteComment(findLatestOrHotComment((ArticleComment2) deletedComment.mParentArticleComment.clone(), ArticleComment2.ArticleCommentType.HOT_COMMENT), false, deletedComment);
            boolean deleteLatest = deleteComment(findLatestOrHotComment((ArticleComment2) deletedComment.mParentArticleComment.clone(), ArticleComment2.ArticleCommentType.LATEST_COMMENT), false, deletedComment);
            boolean deleteTop = deleteComment(findLatestOrHotComment((ArticleComment2) deletedComment.mParentArticleComment.clone(), ArticleComment2.ArticleCommentType.TOP_COMMENT), false, deletedComment);
            deleteSuccess = deleteHot || deleteLatest || deleteTop;
        }
        // Shown hot comments are stored as hot-typed objects, so the clone is typed hot before the
        // contains check. Only top-level comments are looked up.
        ArticleComment2 cloneComment = (ArticleComment2) deletedComment.clone();
        cloneComment.articleCommentType = ArticleComment2.ArticleCommentType.HOT_COMMENT;
        if (this.nowShowingHotList.contains(cloneComment) && cloneComment.mParentArticleComment == null) {
            this.nowShowingHotList.remove(cloneComment);
            if (this.adapter.indexOfItem(HotMoreCommentItem.class) != -1) {
                increaceHotComment();
            }
        }
        // Once no hot comment is shown, the hot header and "more" row have nothing to head and are
        // removed.
        if (CollectionUtils6.isEmpty(this.nowShowingHotList)) {
            this.adapter.removeItemsOfType(HotCommentTagItem.class, true);
            this.adapter.removeItemsOfType(HotMoreCommentItem.class, true);
        }
        // With no top-level comment left, the latest header is restored if needed and the empty
        // placeholder is added, then shown.
        if (this.adapter.getCount(ArticleCommentItem2.class) <= 0) {
            if (this.adapter.getCount(BoldCommentTagItem.class) <= 0) {
                this.commentLatestCountItem = new BoldCommentTagItem(0);
                this.adapter.addItemAt(this.commentLatestCountItem, true);
            }
            this.adapter.addItemAt(new EmptyCommentItem(), true);
            this.recyclerView.scrollToPosition(this.adapter.indexOfItem(EmptyCommentItem.class));
        }
        if (deleteSuccess) {
            getBaseActivity().toast("删除成功", 0);
        }
    }

    /**
     * Applies the totals from the server. Film info gets the full total, and the latest header
     * gets the total minus topic comments. Example: 120 total and 20 topic give 100. Nothing
     * happens without the latest header.
     */
    @Override
    public void updateCommentCount(int pageTotal, int topicTotalComment) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "65")) {
            surgeon.surgeon$dispatch("65", new Object[]{this, pageTotal, topicTotalComment});
            return;
        }
        boolean hasLatestTag = hasLatestTagItem();
        if (hasLatestTag) {
            if (this.filmInfoItem != null) {
                this.filmInfoItem.setCommentCount(pageTotal);
            }
            // commentLatestCountItem is assumed non-null here because the header row exists.
            this.commentLatestCountItem.setCount(pageTotal - topicTotalComment);
            this.adapter.notifyItemChanged(this.adapter.indexOfItem(BoldCommentTagItem.class));
            if (!(getPresenter() == null || getPresenter().getCurVideo() == null)) {
                getPresenter().getCurVideo().commentCount = pageTotal;
                notifyVideoCommentInfo(getPresenter().getCurVideo().videoType + "", getPresenter().getCurVideoId(), getPresenter().getCurVideo());
            }
        }
    }

    /**
     * Applies a like change to every row with that comment id, both top-level copies and replies,
     * so all sections agree.
     */
    @Override
    public void updateCommentFavorStatus(String commentId, boolean isFavor, int favorCount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "56")) {
            surgeon.surgeon$dispatch("56", new Object[]{this, commentId, isFavor, favorCount});
            return;
        }
        List<RecyclerExtDataItem> commentItems = getArticleCommentItem(commentId);
        if (!CollectionUtils6.isEmpty(commentItems)) {
            for (RecyclerExtDataItem item : commentItems) {
                if (item instanceof ArticleCommentItem2) {
                    ((ArticleCommentItem2) item).updateFavorState(favorCount, isFavor);
                } else if (item instanceof ReplyCommentItem) {
                    ((ReplyCommentItem) item).updateFavorState(favorCount, isFavor);
                }
            }
        }
    }

    @Override
    public void updateReplyCommentInfo(ArticleComment2 comment) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "63")) {
            surgeon.surgeon$dispatch("63", new Object[]{this, comment});
            return;
        }
        this.commentReplyEditText.setText("");
        if (!TextUtils.isEmpty(comment.userVO.nickName)) {
            this.commentReplyEditText.setHint(StringBuilderUtil2.createBuilder("@").append(comment.userVO.nickName).toString());
        }
        // The tag marks the box as replying; the send button checks it to decide between reply and
        // new comment.
        this.commentReplyEditText.setTag(comment);
        showOrHideSoftKeyboard(true);
        this.commentReplyUiHelper.setTarget(new CommentReplyUiHelper.ReplyInfo(comment.userVO.avatar, comment.content));
    }

    /**
     * Inserts a loaded page of replies under their comment. lastPage tells the item whether more
     * can be loaded.
     */
    @Override
    public void updateReplyCommentList(ArticleComment2 originComment, ArticleComment2 replyComment, QueryReplyCommentsVO reply) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "66")) {
            surgeon.surgeon$dispatch("66", new Object[]{this, originComment, replyComment, reply});
            return;
        }
        // A failed or empty load only stops the spinners on every "more replies" row.
        if (reply == null || originComment == null) {
            for (Iterator iterator = this.adapter.getItemsOfType(ReplyMoreItem.class).iterator(); iterator.hasNext(); ) {
                ReplyMoreItem replyItem2 = (ReplyMoreItem) iterator.next();
                replyItem2.setLoading(false);
            }
            return;
        }
        int index = this.adapter.indexOfData(originComment);
        ArticleCommentItem2 item = (ArticleCommentItem2) this.adapter.getItem(index);
        List<ArticleComment2> replies = ArticleCommentItem2.convertComments(reply.replyList, originComment);
        addRecycleAnimation();
        item.insertNetReplyItem(replies, reply.lastPage);
    }

    /**
     * Updates the film entry row with the show and broadcasts the user's comment so other screens
     * can refresh it.
     */
    @Override
    public void updateFilmWantStatus(ShowMo show, int favorState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "38")) {
            surgeon.surgeon$dispatch("38", new Object[]{this, show, favorState});
            return;
        }
        if (this.filmEnterItem != null) {
            this.filmEnterItem.updateFilmData(show);
        }
        Intent intent = IntentUtil.newActionIntent("KEY_ACTION_UPDATE_MYCOMMENT");
        intent.putExtra("KEY_COMMENT_MO", show.userComment);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /**
     * Negative want counts are ignored. Otherwise the film info row shows the new state and count.
     */
    @Override
    public void updateVideoFavorStatus(boolean isFavor, int wantCount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "37")) {
            surgeon.surgeon$dispatch("37", new Object[]{this, isFavor, wantCount});
        } else if (wantCount >= 0 && this.filmInfoItem != null) {
            this.filmInfoItem.updateFavorState(isFavor, wantCount);
        }
    }

    /**
     * Broadcasts a changed ShowComment with a status code; handleShowCommentEvent sends status 2
     * for likes.
     */
    public void notifyShowCommentChanged(ShowComment showComment, int status) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, showComment, status});
            return;
        }
        Intent intent = new Intent();
        intent.setAction("KEY_ACTION_UPDATE_MYCOMMENT");
        intent.putExtra("KEY_COMMENT_MO", showComment);
        intent.putExtra("KEY_COMMENT_MO_ACTION", status);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /**
     * The empty state page appears only when the list has no rows at all, header blocks included.
     */
    @Override
    public void showEmpty() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this});
            return;
        }
        super.showEmpty();
        if (this.adapter.getItemCount() <= 0) {
            StateViewController stateHelper = getStateHelper();
            StateInfo stateInfo = new StateInfo("EmptyState");
            stateInfo.message = getString(R.string.video_blank);
            stateInfo.retryable = true;
            stateHelper.showState(stateInfo);
        }
    }

    /**
     * Handles a failed load. It repairs the loading footer, stops reply spinners, then shows the
     * error through setDataErrorView or the base class.
     */
    @Override
    public void showError(boolean isRfresh, int errorCode, int trueErrorCode, String errorMessage) {
        boolean z = true;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, isRfresh, errorCode, trueErrorCode, errorMessage});
            return;
        }
        // Footer handling applies only when the base shows a loading item. z records whether the
        // list has rows.
        if (showLoadingItem()) {
            if (this.adapter.getItemCount() <= 0) {
                z = false;
            }
            if (z) {
                if (this.adapter.indexOfItem(BoldCommentTagItem.class) < 0) {
                    if (this.commentLatestCountItem == null) {
                        this.commentLatestCountItem = new BoldCommentTagItem(0);
                    }
                    this.adapter.addItem(this.commentLatestCountItem);
                }
                // A footer above the latest header is removed so it can be re-added at the bottom.
                // A footer at row 0 is left.
                if (!(this.adapter.indexOfRecycleItem(this.exceptionItem) <= 0 || this.adapter.indexOfRecycleItem(this.exceptionItem) >= this.adapter.indexOfItem(BoldCommentTagItem.class))) {
                    this.adapter.removeItem(this.exceptionItem.getClass());
                }
            }
            // When more pages exist and the footer is absent, it is appended so the user can
            // retry. Otherwise load-more is switched off.
            if (z && this.presenter.hasMore() && this.adapter.indexOfRecycleItem(this.exceptionItem) < 0) {
                this.adapter.addItem(this.exceptionItem);
                this.exceptionItem.refreshState();
                this.adapter.notifyDataSetChanged();
            } else {
                this.exceptionItem.refreshState();
                setCanLoadMore(false);
            }
        }
        for (Iterator iterator = this.adapter.getItemsOfType(ReplyMoreItem.class).iterator(); iterator.hasNext(); ) {
            ReplyMoreItem replyItem = (ReplyMoreItem) iterator.next();
            replyItem.setLoading(false);
        }
        // The base error handling runs only when setDataErrorView did not handle the error.
        if (!setDataErrorView(isRfresh, errorCode, trueErrorCode, errorMessage)) {
            super.showError(isRfresh, errorCode, trueErrorCode, errorMessage);
        }
    }

    /**
     * After the base update, the footer is refreshed once if it is the last visible row and a page
     * has just loaded. needChangeLoadingState is then cleared.
     */
    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, canLoadMore});
            return;
        }
        super.setCanLoadMore(canLoadMore);
        if (((LinearLayoutManager) this.recyclerView.getLayoutManager()).findLastVisibleItemPosition()
                == this.adapter.indexOfRecycleItem(this.exceptionItem) && this.needChangeLoadingState) {
            this.exceptionItem.refreshState();
            this.needChangeLoadingState = false;
        }
    }

    /**
     * Starts an order for the current show; the video argument is not used locally.
     */
    public void confirmBuy(SmartVideoMo video) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "75")) {
            surgeon.surgeon$dispatch("75", new Object[]{this, video});
        } else {
            getPresenter().startOrder();
        }
    }

    /**
     * Runs after a successful login. It reapplies the follow state of the media of every row whose
     * data is a SmartVideoMo, passing isFavor false. It is skipped while detached.
     */
    public void updateMediaFavor() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
        } else if (UiUtils.isFragmentAttached(this)) {
            for (int pos = 0; pos < this.adapter.getItemCount(); pos++) {
                RecyclerDataItem item = this.adapter.getItem(pos);
                if (item.getData() instanceof SmartVideoMo) {
                    onUpdateMediaFavorStatus(true, false, ((SmartVideoMo) item.getData()).media);
                }
            }
        }
    }

    @Override
    public void onShowMediaFavorToast(int favorCount, boolean success, boolean isFavor, MediaMo media, String message) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "77")) {
            surgeon.surgeon$dispatch("77", new Object[]{this, favorCount, success, isFavor, media, message});
            return;
        }
        FavorStatusHelper.showFavorToast(success, favorCount, isFavor, media, message);
    }

    /**
     * Updates the follow state of all matching rows through FavorStatusHelper.
     */
    @Override
    public void onUpdateMediaFavorStatus(boolean success, boolean isFavor, MediaMo media) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "76")) {
            surgeon.surgeon$dispatch("76", new Object[]{this, success, isFavor, media});
            return;
        }
        FavorStatusHelper.updateFavorStatus(this.adapter, isFavor, media);
    }

    /**
     * Allows autoplay only when the reply box exists, lacks focus, holds only whitespace and the
     * comment area is not on screen. While the float panel is visible, the comment area counts as
     * hidden.
     */
    public boolean doAutoPlayCheck() {
        boolean z = true;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            return (Boolean) surgeon.surgeon$dispatch("23", new Object[]{this});
        }
        boolean isCommentShowing;
        if (this.videoFloat.getVisibility() == 0) {
            isCommentShowing = false;
        } else {
            isCommentShowing = isCommentAreaVisible();
        }
        if (this.commentReplyEditText == null || this.commentReplyEditText.isFocused() || !TextUtils.isEmpty(this.commentReplyEditText.getText().toString().trim()) || isCommentShowing) {
            z = false;
        }
        return z;
    }

    /**
     * Sets the pay layer used by isPayViewShow, updatePayView, showPayView and showPayFinishAlert.
     * Until then they do nothing or return false.
     */
    public void setPayView(LongVideoListActivity.IPayVideoLayer payVideoLayer) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "84")) {
            surgeon.surgeon$dispatch("84", new Object[]{this, payVideoLayer});
            return;
        }
        this.mPayViewLayer = payVideoLayer;
    }

    @Override
    public void updatePayView(SmartVideoMo video) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "46")) {
            surgeon.surgeon$dispatch("46", new Object[]{this, video});
        } else if (this.mPayViewLayer != null) {
            this.mPayViewLayer.updatePayView(video);
        }
    }

    /**
     * Forwards to the layer's updatePayView, the same call updatePayView makes.
     */
    @Override
    public void showPayView(SmartVideoMo video) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "45")) {
            surgeon.surgeon$dispatch("45", new Object[]{this, video});
        } else if (this.mPayViewLayer != null) {
            this.mPayViewLayer.updatePayView(video);
        }
    }

    /**
     * Shows the activity's progress dialog before a request. addCommentSuccess and
     * replyCommentDeleted dismiss it.
     */
    @Override
    public void onPreRequest() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "53")) {
            surgeon.surgeon$dispatch("53", new Object[]{this});
        } else {
            getBaseActivity().showProgressDialog("");
        }
    }

    /**
     * Empty override; updateCommentCount calls it after changing the video's comment count.
     */
    @Override
    public void notifyVideoCommentInfo(String videoType, String videoId, SmartVideoMo videoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "50")) {
            surgeon.surgeon$dispatch("50", new Object[]{this, videoType, videoId, videoMo});
        }
    }

    /**
     * Adds one page of comments: top comments, then hot comments (only on the first page), then
     * latest comments. It also performs any pending launch jump. Results that are not
     * GroupArticleComment2 are ignored.
     */
    @Override
    public void setDataContentView(boolean isRefresh, Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, isRefresh, obj});
        } else if (obj != null && obj instanceof GroupArticleComment2) {
            this.adapter.removeItem(EmptyCommentItem.class);
            GroupArticleComment2 result = (GroupArticleComment2) obj;
            int scrollToPostion = -1;
            if (this.commentLatestCountItem == null && getPresenter() != null) {
                this.commentLatestCountItem = new BoldCommentTagItem(getPresenter().getRemainingReplyCount());
            }
            // An empty page with no comments on screen shows the latest header and the empty
            // placeholder and ends here. If a launch jump was pending, a keyboard request is
            // posted and the jump is cleared.
            if (result.isEmpty() && this.adapter.getCount(ArticleCommentItem2.class) <= 0) {
                if (isAllowShowKeyboard()) {
                    EventBus.getDefault().post(new ShowKeyboardEvent());
                    this.isNeedJumpToCommentArea = false;
                }
                if (this.adapter.indexOfItem(BoldCommentTagItem.class) < 0) {
                    this.adapter.addItem(this.commentLatestCountItem);
                }
                this.adapter.addItem(new EmptyCommentItem());
                this.adapter.notifyDataSetChanged();
                return;
            }
            isAllowShowKeyboard();
            // Top comments with empty content are skipped. Each added comment inserts its own
            // reply rows right after it.
            if (!CollectionUtils6.isEmpty(result.topList)) {
                for (ArticleComment2 comment : result.topList) {
                    if (!TextUtils.isEmpty(comment.content)) {
                        ArticleCommentItem2 commentItem = new ArticleCommentItem2(comment, this.onArticleCommentEventListener);
                        this.adapter.addItem(commentItem);
                        commentItem.insertOriginReplyItem();
                    }
                }
            }
            // Hot comments are added only while no hot header exists, which makes them a
            // first-page feature. At most three are shown and the rest are held back. Example:
            // five hot comments show three, hold two and add the "more" row.
            if (!CollectionUtils6.isEmpty(result.hotList) && this.adapter.indexOfItem(HotCommentTagItem.class) < 0) {
                this.adapter.addItem(new HotCommentTagItem(this.onArticleCommentEventListener));
                this.nowShowingHotList.addAll(result.hotList.size() > 3 ? result.hotList.subList(0, 3) : result.hotList);
                if (result.hotList.size() > 3) {
                    this.moreHotList.addAll(result.hotList.subList(3, result.hotList.size()));
                }
                for (ArticleComment2 comment2 : this.nowShowingHotList) {
                    if (!TextUtils.isEmpty(comment2.content)) {
                        ArticleCommentItem2 commentItem2 = new ArticleCommentItem2(comment2, this.onArticleCommentEventListener);
                        this.adapter.addItem(commentItem2);
                        commentItem2.insertOriginReplyItem();
                        if (TextUtils.equals(comment2.getCommentId(), result.sendCommentId)) {
                            scrollToPostion = this.adapter.indexOfRecycleItem(commentItem2);
                        }
                    }
                }
                if (result.hotList.size() > 3) {
                    this.adapter.addItem(new HotMoreCommentItem(getContext().getResources().getString(R.string.more_hot_text), this.hotMoreItemEventListener));
                }
            }
            if (!CollectionUtils6.isEmpty(result.allList)) {
                if (this.commentLatestCountItem == null && getPresenter() != null) {
                    this.commentLatestCountItem = new BoldCommentTagItem(getPresenter().getRemainingReplyCount());
                }
                if (this.adapter.indexOfItem(BoldCommentTagItem.class) < 0) {
                    this.adapter.addItem(this.commentLatestCountItem);
                }
                for (ArticleComment2 comment3 : result.allList) {
                    // Latest comments already on screen are skipped, so overlapping pages add no
                    // duplicates. A comment matching sendCommentId becomes the scroll target; the
                    // last match wins.
                    if (!TextUtils.isEmpty(comment3.content) && this.adapter.indexOfData(comment3) < 0) {
                        ArticleCommentItem2 commentItem3 = new ArticleCommentItem2(comment3, this.onArticleCommentEventListener);
                        this.adapter.addItem(commentItem3);
                        commentItem3.insertOriginReplyItem();
                        if (TextUtils.equals(comment3.getCommentId(), result.sendCommentId)) {
                            scrollToPostion = this.adapter.indexOfRecycleItem(commentItem3);
                        }
                    }
                }
            }
            if (scrollToPostion != -1) {
                this.recyclerView.scrollToPosition(scrollToPostion);
            }
            // Marks that a page loaded so setCanLoadMore refreshes the footer once.
            this.needChangeLoadingState = true;
            refreshFinished();
            // A pending launch jump opens the keyboard when there are no comments and otherwise
            // scrolls to the comment area. It then clears the flag.
            if (this.isNeedJumpToCommentArea) {
                if (this.adapter.getCount(ArticleCommentItem2.class) <= 0) {
                    showOrHideSoftKeyboard(true);
                } else {
                    scrollToCommentArea();
                }
                this.isNeedJumpToCommentArea = false;
            }
        }
    }

    /**
     * Pins the first comment-section marker to the top. The empty placeholder is preferred, then
     * the hot header, then the latest header; with none present nothing moves.
     */
    public void scrollToCommentArea() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        int latestCommentIndex = this.adapter.indexOfRecycleItem(this.commentLatestCountItem);
        int hotCommentIndex = this.adapter.indexOfItem(HotCommentTagItem.class);
        int emptyCommentIndex = this.adapter.indexOfItem(EmptyCommentItem.class);
        if (emptyCommentIndex >= 0) {
            ((LinearLayoutManager) this.recyclerView.getLayoutManager()).scrollToPositionWithOffset(emptyCommentIndex, 0);
        } else if (hotCommentIndex >= 0) {
            ((LinearLayoutManager) this.recyclerView.getLayoutManager()).scrollToPositionWithOffset(hotCommentIndex, 0);
        } else if (latestCommentIndex >= 0) {
            ((LinearLayoutManager) this.recyclerView.getLayoutManager()).scrollToPositionWithOffset(latestCommentIndex, 0);
        }
    }

    /**
     * Sets the listener used by the banner's event 24.
     */
    public void setShowPopWinListener(ShowPopWinListener showPopWinListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "85")) {
            surgeon.surgeon$dispatch("85", new Object[]{this, showPopWinListener});
            return;
        }
        this.mShowPopWinListener = showPopWinListener;
    }

    /**
     * Sets the listener told about new show data and play changes.
     */
    public void setVideoDataChangeListener(IVideoDataChangeListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "83")) {
            surgeon.surgeon$dispatch("83", new Object[]{this, listener});
            return;
        }
        this.mVideoSelectListener = listener;
    }

    /**
     * Closes the float panel: the reply bar shows, the panel becomes invisible and the new
     * visibility is posted on EventBus.
     */
    @Override
    public void showEmbedMode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "31")) {
            surgeon.surgeon$dispatch("31", new Object[]{this});
            return;
        }
        this.commentReplyContainer.setVisibility(View.VISIBLE);
        this.videoFloat.setVisibility(View.INVISIBLE);
        EventBus.getDefault().post(new IntHolder2(this.videoFloat.getVisibility()));
        showCore();
    }

    /**
     * Opens the short-video panel with a 300 ms slide from its own height up to 0. It then scrolls
     * to the playing video. Nothing happens while the short list is empty.
     */
    @Override
    public void showFloatMode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "33")) {
            surgeon.surgeon$dispatch("33", new Object[]{this});
        } else if (!CollectionUtils6.isEmpty(this.mVerticalVideoListData)) {
            this.videoFloat.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new IntHolder2(this.videoFloat.getVisibility()));
            // Starting at the panel's height places it just below its resting position, so it
            // slides up into view.
            Animator animator = ObjectAnimator.ofFloat(this.videoFloat, "translationY", new float[]{(float) this.videoFloat.getHeight(), 0.0f}).setDuration(300L);
            animator.addListener(new AnimatorListenerAdapter() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onAnimationEnd(Animator animation) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, animation});
                        return;
                    }
                    super.onAnimationEnd(animation);
                }
            });
            animator.start();
            scrollVerticalList(this.mVerticalVideoListData);
            showCore();
        }
    }

    /**
     * Long-video twin of showFloatMode, gated on the long list.
     */
    public void showLongVideoFloat() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "32")) {
            surgeon.surgeon$dispatch("32", new Object[]{this});
        } else if (!CollectionUtils6.isEmpty(this.mVerticalLongVideoListData)) {
            this.videoFloat.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new IntHolder2(this.videoFloat.getVisibility()));
            Animator animator = ObjectAnimator.ofFloat(this.videoFloat, "translationY", new float[]{(float) this.videoFloat.getHeight(), 0.0f}).setDuration(300L);
            animator.addListener(new AnimatorListenerAdapter() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onAnimationEnd(Animator animation) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, animation});
                        return;
                    }
                    super.onAnimationEnd(animation);
                }
            });
            animator.start();
            scrollVerticalList(this.mVerticalLongVideoListData);
            showCore();
        }
    }

    @Override
    public void showProgressDialog(String text) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "43")) {
            surgeon.surgeon$dispatch("43", new Object[]{this, text});
        } else {
            getBaseActivity().showProgressDialog("");
        }
    }

    @Override
    public void dismissProgressDialog() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "44")) {
            surgeon.surgeon$dispatch("44", new Object[]{this});
        } else {
            getBaseActivity().dismissProgressDialog();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "72")) {
            surgeon.surgeon$dispatch("72", new Object[]{this});
        } else {
            getBaseActivity().dismissProgressDialog();
        }
    }

    /**
     * Tells the user the film is already bought, only while the pay view is showing and the
     * activity is a BaseActivity.
     */
    @Override
    public void showPayFinishAlert(SmartVideoMo video) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "47")) {
            surgeon.surgeon$dispatch("47", new Object[]{this, video});
        } else if (this.mPayViewLayer != null && this.mPayViewLayer.isPayViewShow() && (getActivity() instanceof BaseActivity)) {
            ((BaseActivity) getActivity()).alert("", "你已经购买了该影片，可以直接观看哦", "好的", new DialogInterface.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                    }
                }
            });
        }
    }

    /**
     * The helper is created on first use and reused. Nothing is shown once the activity's context
     * is no longer alive.
     */
    @Override
    public void showWantedTip(boolean needDialog, ShowResultIndexMo result, String from) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "86")) {
            surgeon.surgeon$dispatch("86", new Object[]{this, needDialog, result, from});
        } else if (UiUtils.isContextAlive(getBaseActivity())) {
            if (this.wantedTipUtil == null) {
                this.wantedTipUtil = new WantedTipHelper(getBaseActivity());
            }
            this.wantedTipUtil.showWantedTipDefault(needDialog, result, from);
        }
    }

    /**
     * The keyboard is always toggled against the reply box, whichever view triggered it.
     */
    public void showOrHideSoftKeyboard(boolean show) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "68")) {
            surgeon.surgeon$dispatch("68", new Object[]{this, show});
        } else {
            KeyboardUtil.toggleSoftKeyboard(this.commentReplyEditText, show);
        }
    }

    /**
     * Combines the list presenter and the media follow presenter. getPresenter and the film info
     * listener pick them out by class.
     */
    @Override
    public CompositePresenter createPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "27") ? (CompositePresenter) surgeon.surgeon$dispatch("27", new Object[]{this}) : new CompositePresenter<>(new VideoListPresenter<>(), new FavorMediaPresenter<>());
    }

    /**
     * True when the empty placeholder, hot header or latest header is on screen. It is also true
     * when a comment or reply row is found scanning from the first visible row up to, but not
     * including, the last.
     */
    @Override
    public boolean isCommentAreaVisible() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "73")) {
            return (Boolean) surgeon.surgeon$dispatch("73", new Object[]{this});
        }
        int first = ((LinearLayoutManager) this.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int last = ((LinearLayoutManager) this.recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // Negative positions mean nothing is laid out, and the method returns false.
        if (first >= 0 && last >= 0) {
            int[] tags = new int[]{this.adapter.indexOfItem(EmptyCommentItem.class), this.adapter.indexOfItem(HotCommentTagItem.class), this.adapter.indexOfItem(BoldCommentTagItem.class)};
            for (int j = 0; j < 3; j++) {
                int tag = tags[j];
                if (tag >= first && tag <= last) {
                    return true;
                }
            }
            // The marker check goes first because a marker alone, such as an empty section's
            // header, counts as visible comments.
            for (int start = first; start < last; start++) {
                RecyclerDataItem item = this.adapter.getItem(start);
                if (item instanceof ArticleCommentItem2 || item instanceof ReplyCommentItem) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Gets the new show data from onDataReceive and each play change from updateCurPlayVideo.
     */
    public interface IVideoDataChangeListener {
        void onCurPlayVideoUpdate(boolean z, SmartVideoMo smartVideoMo, SmartVideoMo smartVideoMo2);

        void onShowDataReceive(ShowVideoMo showVideoMo, SmartVideoMo smartVideoMo);
    }

    /**
     * Page kinds returned by getPage.
     */
    public enum Page {
        preview,
        smartvideo
    }

    /**
     * Receives the string carried by the banner's event 24.
     */
    public interface ShowPopWinListener {
        void showPopwin(String str);
    }
}
