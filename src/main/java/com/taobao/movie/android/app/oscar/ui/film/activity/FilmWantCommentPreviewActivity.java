/*
 * Shows a shareable card for a user's "want to see" film comment, and lets the user either publish
 * that comment or share the rendered card. Launch extras pick the mode: preview mode offers exit
 * and publish buttons in the title bar, while share mode shows a close button and the share-menu
 * title. onCreate reads the comment, show and index data from the intent. It then either has the
 * presenter re-check the comment, queries the want-to-see index, or builds the views at once, and
 * every path ends in initViews. Publishing goes through the comment service with
 * CommentMtopResultListener, which on success turns the page from preview into share mode in
 * place. Requests are tagged with the activity's hashCode so onDestroy can cancel them.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taobao.movie.android.app.oscar.ui.film.widget.CommonWantShareView;
import com.taobao.movie.android.app.presenter.filmlist.CheckFilmCommentPresenter;
import com.taobao.movie.android.app.share.view.GridShareMenu;
import com.taobao.movie.android.app.vinterface.filmlist.ICheckFilmCommentView;
import com.taobao.movie.android.arch.BaseViewModel;
import com.taobao.movie.android.arch.ViewModelUtil;
import com.taobao.movie.android.commonui.component.lcee.BaseLceePresenter;
import com.taobao.movie.android.commonui.component.lcee.LceeActivity;
import com.taobao.movie.android.commonui.utils.StatusBarUtils;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MTitleBarView;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.WantShowIndexMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.utils.SpecialDuringUtil;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.utils.ImageViewUtils;
import com.taobao.movie.android.utils.ResourceUtil;
import com.renterix.android.shareassist.utils.ShareConfigChannelHelper;
import com.alibaba.pictures.share.common.share.ShareChannel;
import com.alibaba.pictures.share.common.share.ShareContent;
import com.alibaba.pictures.share.common.share.ShareException;
import com.alibaba.pictures.share.common.ui.widget.ShareMenu;
import com.taobao.movie.android.app.share.ShareKind;

import de.greenrobot.event.EventBus;

import java.util.Random;

import unnamed.ServiceLocator;
import unnamed.ShareTrackHelper;
import unnamed.ToastHelper;
import unnamed.WantCommentRefreshEvent;

/**
 * The page base hosts only a plain BaseLceePresenter; the comment check is reported through the
 * ICheckFilmCommentView callbacks, and the share menu calls back into this activity for the start
 * check, content and results.
 */
public class FilmWantCommentPreviewActivity extends LceeActivity<BaseLceePresenter> implements ICheckFilmCommentView, ShareMenu.MenuCallback {

    /**
     * Intent extra keys read by initParams. KEY_COMMENT_MO must be present or onCreate closes the
     * page at once, though its value may still be null.
     */
    public static final String KEY_COMMENT_MO = "CommentMo";
    public static final String KEY_SHOW_MO = "ShowMO";
    public static final String KEY_TYPE = "type";
    public static final String KEY_SHARE_TYPE = "share_type";
    public static final String KEY_WANT_SHOW_INDEX = "WantShowIndex";
    public static final String KEY_ISSYNCTOWEIXIN = "isSyncToWeixin";
    /**
     * Values for KEY_TYPE. With any other value onCreate builds no views, and neither the title
     * bar nor the share-menu title is configured.
     */
    public static final int TYPE_PREVIEW = 0;
    public static final int TYPE_SHARE = 1;
    /**
     * Values for KEY_SHARE_TYPE, copied into kind. getShareInfo looks kind up among the ShareKind
     * values to name the share content.
     */
    public static final int SHARE_TYPE_NONE = 0;
    public static final int SHARE_TYPE_WANT_COMMENT_DETAIL = ShareKind.WANT_COMMENT_DETAIL.getKindValue();
    public static final int SHARE_TYPE_WANT_FILM_DETAIL = ShareKind.WANT_FILM_DETAIL.getKindValue();
    public static final int SHARE_TYPE_WANT_FILM_DETAIL_COMMENT = ShareKind.WANT_FILM_DETAIL_COMMENT.getKindValue();
    public static final int SHARE_TYPE_WANT_COMMENT_EDIT = ShareKind.WANT_COMMENT_EDIT.getKindValue();
    public static final int SHARE_TYPE_WANT_COMMENT_PREVIEW = ShareKind.WANT_COMMENT_PREVIEW.getKindValue();
    private static final String TAG = "FilmWantCommentPreviewActivity";
    private CommonWantShareView commonShareView;
    /**
     * Both services are fetched from the locator when the instance is built, and onDestroy cancels
     * their requests by hashCode.
     */
    private OscarExtService oscarExtService = (OscarExtService) ServiceLocator.getService(OscarExtService.class.getName());
    private RegionExtService regionExtService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
    private int type = TYPE_PREVIEW;
    private ShowComment commentMo;
    private String showId;
    /**
     * Read from the intent only in share mode. In preview mode it stays SHARE_TYPE_NONE until a
     * successful publish sets SHARE_TYPE_WANT_COMMENT_PREVIEW.
     */
    private int kind = SHARE_TYPE_NONE;
    /**
     * Requests one automatic WeChat friend share, either after the card loads in share mode or
     * after a publish. gotoWeixinShare clears it before posting, so at most one such share starts.
     */
    private boolean startWeixinShare;
    private WantShowIndexMo wantShowIndexInfo;
    private ShowMo showMo;
    private MToolBar mToolBar;
    private BaseViewModel viewModel;
    private CheckFilmCommentPresenter mCheckFilmCommentPresenter;
    private GridShareMenu shareMenu;

    /**
     * Runs more than once: from setSupportActionBar, from initViews and after a publish. Each
     * branch therefore sets every property of the buttons it shows for the current type.
     */
    @Override
    public void initTitleBar(MTitleBar mTitleBar) {
        super.initTitleBar(mTitleBar);
        if (mTitleBar != null) {
            if (type == TYPE_PREVIEW) {
                mTitleBar.setTitle("分享想看");
                mTitleBar.setTitleTextSize(17);
                mTitleBar.setTitleColor(Color.WHITE);
                mTitleBar.setLeftButtonVisable(View.VISIBLE);
                mTitleBar.setLeftButtonText("退出预览");
                mTitleBar.setLeftButtonTextSize(15);
                mTitleBar.setLeftButtonTextColor(Color.WHITE);
                mTitleBar.setLeftButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FilmWantCommentPreviewActivity.this.onBackPressed();
                        FilmWantCommentPreviewActivity.this.onUTButtonClick("ExitPreview");
                    }
                });

                // The bold flag is set explicitly in both modes because the same title bar may
                // already have been configured for the other mode; share mode sets it to bold.
                if (mTitleBar.getRightButtonView() != null && mTitleBar.getRightButtonView().getPaint() != null) {
                    mTitleBar.getRightButtonView().getPaint().setFakeBoldText(false);
                }
                mTitleBar.setRightButtonText("发布想看影评");
                mTitleBar.setRightButtonTextSize(15);
                mTitleBar.setRightButtonTextColor(Color.WHITE);
                mTitleBar.setRightButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FilmWantCommentPreviewActivity.this.onUTButtonClick("ReleaseShare");
                        // Publishing needs a comment. One that has an id already exists on the
                        // server and is updated; otherwise it is added.
                        if (commentMo == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(commentMo.id)) {
                            updateComment(commentMo);
                        } else {
                            addComment(commentMo);
                        }
                    }
                });
            } else if (type == TYPE_SHARE) {
                mTitleBar.setLeftButtonVisable(View.GONE);
                mTitleBar.setRightButtonTextSize(15);
                mTitleBar.setRightButtonTextColor(Color.WHITE);
                if (mTitleBar.getRightButtonView() != null && mTitleBar.getRightButtonView().getPaint() != null) {
                    mTitleBar.getRightButtonView().getPaint().setFakeBoldText(true);
                }
                // The close button's text is an icon-font glyph taken from a string resource.
                mTitleBar.setRightButtonText(getResources().getString(R.string.icon_font_close_line));
                mTitleBar.setRightButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FilmWantCommentPreviewActivity.this.onUTButtonClick("CloseShare");
                        // Sets RESULT_OK, closes the page and posts the refresh event.
                        goToParent(true);
                    }
                });
                mTitleBar.setTitleColor(Color.WHITE);
                mTitleBar.setTitle("分享想看");
            }
        }
    }

    @Override
    protected void onCreate(Bundle arg0) {
        StatusBarUtils.setupWindow(getWindow());
        super.onCreate(arg0);
        // Only the presence of the key is checked here. A null value for it is caught after
        // initParams.
        if (!getIntent().hasExtra(KEY_COMMENT_MO)) {
            ToastHelper.showTextToast("数据有误");
            onUTButtonClick("CommentPreviewData_Null");
            finish();
            return;
        }

        setContentView(R.layout.activity_want_film_comment_preview);
        type = getIntent().getIntExtra(KEY_TYPE, 0);

        setUTPageName("Page_FilmWantCommentSharePreview");
        getStatusBarManager().enableFullscreenLayout();
        initParams();

        // At least one of comment or show is required, because the show id for the index query
        // comes from one of them.
        if (commentMo == null && showMo == null) {
            finish();
            return;
        }

        // Preview mode needs only the index data. In share mode, a comment that is not flagged by
        // hasFilterBySenseSystem is first re-checked by the presenter; showCheckCommentData then
        // continues with the same index-or-views step. A flagged comment, or a show alone, skips
        // the check.
        if (type == TYPE_PREVIEW) {
            if (wantShowIndexInfo == null) {
                queryWantShowIndexInfo();
            } else {
                initViews();
            }
        } else if (type == TYPE_SHARE) {
            if (commentMo != null) {
                if (commentMo.hasFilterBySenseSystem()) {
                    if (wantShowIndexInfo == null) {
                        queryWantShowIndexInfo();
                    } else {
                        initViews();
                    }
                } else {
                    mCheckFilmCommentPresenter.checkComment(commentMo.id, commentMo.showId);
                }
            } else if (wantShowIndexInfo == null) {
                queryWantShowIndexInfo();
            } else {
                initViews();
            }
        }
    }

    @Override
    public BaseLceePresenter createPresenter() {
        mCheckFilmCommentPresenter = new CheckFilmCommentPresenter();
        viewModel = ViewModelUtil.getBaseViewModel(this);
        mCheckFilmCommentPresenter.setViewModel(viewModel);
        // The check presenter is of the data-presenter family, which the page base does not host:
        // it is attached here and detached in onDestroy.
        mCheckFilmCommentPresenter.attachView(this);
        return new BaseLceePresenter();
    }

    /**
     * kind is read only in share mode, so a preview launch ignores KEY_SHARE_TYPE. A
     * WantShowIndexMo passed in the intent lets onCreate skip the index request.
     */
    private void initParams() {
        commentMo = (ShowComment) getIntent().getSerializableExtra(KEY_COMMENT_MO);
        showMo = (ShowMo) getIntent().getSerializableExtra(KEY_SHOW_MO);
        type = getIntent().getIntExtra(KEY_TYPE, TYPE_PREVIEW);
        if (TYPE_SHARE == type) {
            kind = getIntent().getIntExtra(KEY_SHARE_TYPE, SHARE_TYPE_NONE);
        }
        startWeixinShare = getIntent().getBooleanExtra(KEY_ISSYNCTOWEIXIN, false);
        wantShowIndexInfo = (WantShowIndexMo) getIntent().getSerializableExtra(KEY_WANT_SHOW_INDEX);
    }

    /**
     * Fetches the want-to-see index for the show, taking the id from the comment first and from
     * the show otherwise. A progress dialog covers the request. On success the result feeds
     * initViews; on failure a toast is shown and the page closes.
     */
    private void queryWantShowIndexInfo() {
        if (commentMo == null && showMo == null) {
            ToastHelper.showTextToast("数据有误");
            finish();
        }
        String showId = commentMo != null ? commentMo.showId : showMo.id;
        oscarExtService.queryWantShowIndex(hashCode(), showId, new MtopResultListener<WantShowIndexMo>() {
            @Override
            public void onPreExecute() {
                showProgressDialog("");
            }

            @Override
            public void onSuccess(@Nullable WantShowIndexMo wantShowIndexMo) {
                dismissProgressDialog();
                wantShowIndexInfo = wantShowIndexMo;
                initViews();
            }

            @Override
            public void onFail(int errCode, int resultCode, String resultMsg) {
                dismissProgressDialog();
                ToastHelper.showTextToast("数据有误");
                finish();
            }

            // Cached data is ignored; only onSuccess builds the views.
            @Override
            public void hitCache(boolean hitCache, @Nullable WantShowIndexMo data) {
            }
        });
    }

    /**
     * Builds everything that depends on the index data. It runs once the index is known, whether
     * it came from the intent, the query or the comment-check path.
     */
    private void initViews() {
        mToolBar = findViewById(R.id.toolbar);
        if (mToolBar != null) {
            mToolBar.setType(1);
            setSupportActionBar(mToolBar);
            initTitleBar(mTitleBar);
        }
        commonShareView = findViewById(R.id.common_share_view);
        // When the card's background loads, the same drawable becomes the page background. A
        // pending WeChat share in share mode is started only then, so it runs after the card has
        // loaded.
        commonShareView.setLoadSuccessListener(new CommonWantShareView.OnLoadSuccessListener() {
            @Override
            public void onSuccess(Drawable background) {
                View contentView = findViewById(R.id.content);
                if (background != null && contentView != null) {
                    ImageViewUtils.setBackground(contentView, background);
                }
                if (type == TYPE_SHARE && startWeixinShare) {
                    gotoWeixinShare();
                    startWeixinShare = false;
                }
            }
        });
        if (wantShowIndexInfo != null) {
            commonShareView.initShareView(commentMo, wantShowIndexInfo);
        }
        // The index is shown as text, so an index of 12 is shown as "12". Without an index, the
        // number is set to null.
        if (wantShowIndexInfo != null && wantShowIndexInfo.index != null) {
            commonShareView.setNumber(wantShowIndexInfo.index + "");
        } else {
            commonShareView.setNumber(null);
        }
        shareMenu = findViewById(R.id.common_share_menu);
        shareMenu.setMenuCallback(this);
        resetShareChannels();
        updateShareButton();
        // This runs after updateShareButton and can override it. During a special event, or when
        // the comment's status does not allow sharing, the share-menu title is hidden and a toast
        // explains why. shareStart repeats the same two checks on every share attempt.
        if (SpecialDuringUtil.isDuringInSpecialEvent()) {
            ToastHelper.showTextToast(ResourceUtil.getString(R.string.during_special));
            findViewById(R.id.share_menu_title).setVisibility(View.GONE);
        } else if (commentMo != null && !commentMo.isStatusNormalToShare()) {
            findViewById(R.id.share_menu_title).setVisibility(View.GONE);
            ToastHelper.showTextToast(ResourceUtil.getString(R.string.common_share_status_error));
        }
    }

    /**
     * The share-menu title is shown only in share mode. This is called again after a publish
     * switches the mode.
     */
    public void updateShareButton() {
        if (type == TYPE_PREVIEW) {
            findViewById(R.id.share_menu_title).setVisibility(View.GONE);
        } else if (type == TYPE_SHARE) {
            findViewById(R.id.share_menu_title).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The configured channel list is a string of channel hex values. Every occurrence of the
     * Alipay timeline value is removed, and the save-to-local channel's hex is appended; a
     * SAVELOCAL value of 10, for example, would append "a".
     */
    public void resetShareChannels() {
        String channels = getConfigShareChannels();
        String alipayContactHexString = ShareChannel.ALIPAY_TIMELINE.getHexValueString();
        channels = channels.replace(alipayContactHexString, "");
        channels = channels + Integer.toHexString(ShareChannel.SAVELOCAL.value);
        shareMenu.setChannels(channels);
    }

    public String getConfigShareChannels() {
        return ShareConfigChannelHelper.getShareChannel();
    }

    /**
     * Both service calls take subject, content and remark, but in different orders (update passes
     * remark before content), so keep each call's argument order as it is.
     */
    private void addComment(ShowComment comment) {
        oscarExtService.addComment(hashCode(), comment.showId, 1, comment.subject, comment.content,
                comment.remark, comment.wantStatus, false, false, null, new CommentMtopResultListener());
    }

    private void updateComment(ShowComment comment) {
        oscarExtService.updateComment(hashCode(), comment.showId, comment.id, comment.subject, comment.remark,
                comment.content, comment.wantStatus, false, false, null, new CommentMtopResultListener());
    }

    /**
     * Sends the current comment as a local broadcast with this action, so listening screens can
     * refresh. Nothing is sent when there is no comment.
     */
    public void notifyShowCommentChanged() {
        if (commentMo == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction("KEY_ACTION_UPDATE_MYCOMMENT");
        intent.putExtra("KEY_COMMENT_MO", commentMo);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Turns a code into a toast message. Code 2 uses the network-error string, 65536 keeps the
     * message passed in, each listed code gets its fixed text, and any other code gets the generic
     * text. For example, 60104 falls through to the same deleted-comment text as 60103.
     */
    public void doShowErrorAction(int resultCode, String resultMsg) {
        switch (resultCode) {
            //没有网络
            case 2:
                resultMsg = getString(R.string.movie_network_error);
                break;
            case 65536:
                break;
            case 60101:
                resultMsg = "亲，至少评个分吧";
                break;
            case 60102:
                resultMsg = "影评上限500字，精简一下再发布吧？";
                break;
            case 60103:
            case 60104:
                resultMsg = "该影评已被删除";
                break;
            case 60105:
                resultMsg = "亲爱的，你已经评过这部电影了";
                break;
            case 61001:
                resultMsg = "根据相关法律规定，部分词语敏感，请修改后再发布";
                break;
            case 61002:
                resultMsg = "哈喽，你当前登录的是小二账号哦，换个马甲再来吧";
                break;
            case 61003:
                resultMsg = "暂不支持链接格式，请修改后再发布";
                break;
            case 61004:
                resultMsg = "每天可发布100条互动消息（短评+回复），今日配额已用完，明天再来吧";
                break;
            //其他错误显示通用提示
            default:
                resultMsg = "小二很忙，系统很累，稍后再试吧";
                break;

        }
        toast(resultMsg, Toast.LENGTH_SHORT);
    }

    /**
     * In share mode, back acts like the close button: it sets RESULT_OK, closes the page and posts
     * the refresh event.
     */
    @Override
    public void onBackPressed() {
        if (type == TYPE_SHARE) {
            goToParent(true);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Detaches the check presenter attached in createPresenter and cancels every request tagged
     * with this activity's hashCode.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCheckFilmCommentPresenter.detachView(false);
        oscarExtService.cancel(hashCode());
        regionExtService.cancel(hashCode());
    }

    /**
     * Returning false means no options menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    /**
     * Returning false stops the share before it starts.
     */
    @Override
    public boolean shareStart(int channel) {
        if (SpecialDuringUtil.isDuringInSpecialEvent()) {
            ToastHelper.showTextToast(ResourceUtil.getString(R.string.during_special));
            return false;
        } else if (commentMo != null && !commentMo.isStatusNormalToShare()) {
            ToastHelper.showTextToast(ResourceUtil.getString(R.string.common_share_status_error));
            return false;
        }
        return true;
    }

    /**
     * Any completed share closes the page with RESULT_OK. Unlike goToParent, it posts no refresh
     * event.
     */
    @Override
    public void shareComplete(int channel) {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void shareException(int channel, ShareException exception) {
    }

    /**
     * Builds image share content from the card's current bitmap. Save-to-local is tracked with the
     * comment id, or with a random number when there is no comment. The kind name comes from the
     * ShareKind whose value equals kind; if none matches, the name stays unset. The link points at
     * the comment's show, or otherwise at showMo.
     */
    @Override
    public ShareContent getShareInfo(final int channel) {
        if (channel == ShareChannel.SAVELOCAL.value) {
            if (commentMo != null) {
                ShareTrackHelper.track(4, commentMo.id, -1);
            } else {
                ShareTrackHelper.track(4, new Random().nextLong() + "", -1);
            }
        }

        ShareContent shareMo = new ShareContent();
        shareMo.shareType = 1;
        shareMo.kind = new ShareContent.ShareContentKind();
        shareMo.kind.value = kind;
        for (ShareKind shareKind : ShareKind.values()) {
            if (shareKind.getKindValue() == kind) {
                shareMo.kind.name = shareKind.getKindName();
            }
        }
        if (commentMo != null) {
            shareMo.setUrl("http://share.example/market/movie/jumpmovie.php?path=showdetail&showid=" + commentMo.showId);
        } else if (showMo != null) {
            shareMo.setUrl("http://share.example/market/movie/jumpmovie.php?path=showdetail&showid=" + showMo.id);
        }
        shareMo.addImage(commonShareView.getShareBitmap());
        return shareMo;
    }

    /**
     * Runs only in share mode with the flag set. It clears the flag first, so repeated calls start
     * a single share, then posts the WeChat friend share on the card view 500 ms later.
     */
    private void gotoWeixinShare() {
        if (type == TYPE_SHARE && startWeixinShare) {
            startWeixinShare = false;
            commonShareView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shareMenu.doSingleChannelShare(ShareChannel.WEIXIN_FRIEND.value);
                }
            }, 500);
        }
    }

    /**
     * Sets RESULT_OK and posts WantCommentRefreshEvent. A publish calls it with false, so the page
     * stays open for sharing.
     */
    private void goToParent(boolean needFinish) {
        setResult(Activity.RESULT_OK, new Intent());
        if (needFinish) {
            finish();
        }
        EventBus.getDefault().post(new WantCommentRefreshEvent());
    }

    /**
     * A null toolbar is ignored. Otherwise this hides the up arrow, enables custom display, takes
     * the title bar from inside the toolbar, configures it and also stores it in realMTitleBar.
     */
    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }

        super.setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
        }
        mTitleBar = toolbar.findViewById(R.id.titlebar);
        mTitleBar.setOnDoubleClickListener(this);
        initTitleBar(mTitleBar);
        realMTitleBar = mTitleBar;
    }

    @Override
    public void onRefreshClick() {

    }

    /**
     * Switches to the loading state only when a state helper exists.
     */
    @Override
    public void showLoadingView(boolean pullReresh) {
        if (getStateHelper() != null) {
            getStateHelper().showState("LoadingState");
        }
    }

    /**
     * Result of the presenter's comment check. It restores the core state, merges the checked data
     * into commentMo, then continues with the index query or the views. A null result leaves the
     * page without views.
     */
    @Override
    public void showCheckCommentData(ShowComment checkComment) {
        if (getStateHelper() != null) {
            getStateHelper().showState("CoreState");
        }

        if (checkComment != null) {
            if (commentMo != null) {
                commentMo.update(checkComment);
            }

            if (wantShowIndexInfo == null) {
                queryWantShowIndexInfo();
            } else {
                initViews();
            }
        }
    }

    /**
     * A failed check closes the page unless it is already finishing.
     */
    @Override
    public void showCheckCommentError() {
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public String getUTPageName() {
        return "Page_FilmWantCommentSharePreview";
    }

    /**
     * Shared listener for the add and update calls.
     */
    public class CommentMtopResultListener implements MtopResultListener<ShowComment> {

        @Override
        public void onPreExecute() {
            showProgressDialog("");
        }

        /**
         * After a publish the page stays open. The returned comment fills or updates commentMo,
         * the card is redrawn when index data exists, and other screens are notified. The page
         * then becomes share mode with kind SHARE_TYPE_WANT_COMMENT_PREVIEW, and its share title
         * and title bar are rebuilt.
         */
        @Override
        public void onSuccess(ShowComment comment) {
            dismissProgressDialog();
            toast("影评发布成功", Toast.LENGTH_LONG);
            goToParent(false);
            // When no comment was held, the returned one is taken, and update then merges it into
            // itself.
            if (commentMo == null) {
                commentMo = comment;
            }
            if (comment != null && commentMo != null) {
                commentMo.update(comment);
            }
            if (wantShowIndexInfo != null && commonShareView != null) {
                commonShareView.initShareView(commentMo, wantShowIndexInfo);
            }

            notifyShowCommentChanged();
            type = TYPE_SHARE;
            kind = SHARE_TYPE_WANT_COMMENT_PREVIEW;
            updateShareButton();
            initTitleBar(mTitleBar);
            // type is already TYPE_SHARE here, so a pending WeChat share starts right after
            // publishing.
            if (startWeixinShare) {
                gotoWeixinShare();
            }
        }

        @Override
        public void onFail(int errorCode, int resultCode, String resultMsg) {
            dismissProgressDialog();
            // An errorCode of 2 is passed on, so it maps to the network-error text; otherwise the
            // resultCode picks the message.
            if (errorCode == 2) {
                doShowErrorAction(errorCode, resultMsg);
            } else {
                doShowErrorAction(resultCode, resultMsg);
            }
        }

        @Override
        public void hitCache(boolean hitCache, ShowComment data) {
        }
    }
}
