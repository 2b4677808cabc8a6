/*
 * Shows a film comment as a rendered share card and lets the user either publish it (preview mode)
 * or pass it on to a share screen (share mode). onCreate reads the comment and flags from the
 * Intent. A comment already flagged by hasFilterBySenseSystem gets its views built at once;
 * otherwise CheckFilmCommentPresenter checks it first and showCheckCommentData builds the views.
 * In preview mode the right title-bar button adds or updates the comment through OscarExtService,
 * and a successful reply switches the page to share mode in place. Sharing stores the rendered
 * card bitmap in the process-wide SimpleBitmapManager, then opens "filmcommentshare" for a result
 * that onActivityResult handles along with the poster picker.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.common.activity.PinterestActivity;
import com.taobao.movie.android.app.oscar.ui.film.widget.CommonShareView;
import com.taobao.movie.android.app.presenter.filmlist.CheckFilmCommentPresenter;
import com.taobao.movie.android.app.vinterface.filmlist.ICheckFilmCommentView;
import com.taobao.movie.android.arch.BaseViewModel;
import com.taobao.movie.android.arch.ViewModelUtil;
import com.taobao.movie.android.common.campaigndialog.CampaignDialogHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.commonui.component.lcee.BaseLceePresenter;
import com.taobao.movie.android.commonui.component.lcee.LceeActivity;
import com.taobao.movie.android.commonui.utils.BackgroundManager;
import com.taobao.movie.android.commonui.utils.StatusBarUtils;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MTitleBarView;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;
import com.taobao.movie.android.integration.utils.SpecialDuringUtil;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.android.utils.CollectionUtils;
import com.taobao.movie.android.utils.ImageViewUtils;
import com.taobao.movie.android.utils.ResourceUtil;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.renterix.mobile.common.share.ShareChannel;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import unnamed.AppLogger;
import unnamed.ServiceLocator;
import unnamed.ToastHelper;
import unnamed.WantCommentRefreshEvent;

/**
 * 影评预览/分享页面
 */
public class FilmCommentPreviewActivity extends LceeActivity<BaseLceePresenter> implements ICheckFilmCommentView {
    /**
     * Each method below starts with a check on this static handle: when
     * AndroidInstantRuntime.support returns true for the method's id string, the receiver and
     * arguments go to ipc$dispatch and nothing after that check runs. The anonymous listeners and
     * nested classes carry their own handle and the same check.
     */
    private static transient IpChange $ipChange;
    /**
     * Intent extra keys. onCreate, initParams and gotoShareActivity write these keys as string
     * literals, so the literals and these values must stay identical.
     */
    public static final String KEY_COMMENT_MO = "CommentMo";
    public static final String KEY_ISSYNCTOWEIXIN = "isSyncToWeixin";
    public static final String KEY_TYPE = "type";

    /**
     * 选取自定义相片
     */
    private static final int REQ_PICK_PIC = 0;

    /**
     * share 选取渠道
     */
    private static final int REQ_SHARE = 1;

    private static final String TAG = "FilmCommentPreviewActivity";

    /**
     * Set once from the Intent in initParams, then merged in place through update() by the check
     * result and the publish result. The title bar, click handlers and network callbacks all read
     * it.
     */
    private ShowComment commentMo;
    private CommonShareView commonShareView;
    /**
     * Starts as commentMo.showUrl and is replaced by the picker's result. It is sent back to the
     * picker as KEY_SHOW_TRAILERS, while KEY_DEFAULT_SHOW_TRAILERS always carries the comment's
     * own showUrl.
     */
    private String imgUrl;

    private MToolBar mToolBar;
    private RegionExtService regionExtService;
    private OscarExtService oscarExtService;
    /**
     * Created and attached in createPresenter. Its result comes back through the
     * ICheckFilmCommentView callbacks showCheckCommentData or showCheckCommentError.
     */
    private CheckFilmCommentPresenter mCheckFilmCommentPresenter;
    private BaseViewModel viewModel;

    /**
     * 界面功能区分，0：预览，1：分享
     */
    private int type = TYPE_PREVIEW;
    /**
     * Only these two values are handled. initTitleBar and updateShareButton leave the bar and
     * buttons as they are for any other integer passed in the "type" extra, and getProperties
     * reports the raw value as "share".
     */
    public static final int TYPE_PREVIEW = 0;
    public static final int TYPE_SHARE = 1;
    /**
     * 是否自动发起微信分享
     */
    private boolean startWeixinShare;

    /***
     * 是否显示更换模版
     */
    private boolean showChangeTemplate;

    /**
     * Both services are looked up by class name at construction, so they exist before onCreate.
     * Each request passes hashCode() as its tag, which lets onDestroy cancel everything this page
     * started.
     */
    public FilmCommentPreviewActivity() {
        this.oscarExtService = (OscarExtService) ServiceLocator.getService(OscarExtService.class.getName());
        this.regionExtService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
    }

    @Override
    public void initTitleBar(MTitleBar titleBar) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19352")) {
            ipChange.ipc$dispatch("19352", new Object[]{this, titleBar});
            return;
        }
        super.initTitleBar(titleBar);
        // super.initTitleBar still runs for a null bar. Only the settings below are skipped.
        if (titleBar == null) {
            return;
        }
        if (type == TYPE_PREVIEW) {
            titleBar.setTitle("预览分享");
            titleBar.setTitleTextSize(17);
            // -1 is the Android colour int for opaque white, used for every title and button text
            // here.
            titleBar.setTitleColor(-1);
            titleBar.setLeftButtonVisable(View.VISIBLE);
            titleBar.setLeftButtonText("退出预览");
            titleBar.setLeftButtonTextSize(15);
            titleBar.setLeftButtonTextColor(-1);
            titleBar.setLeftButtonListener(new View.OnClickListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onClick(View view) {
                    IpChange ipChange2 = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange2, "19280")) {
                        ipChange2.ipc$dispatch("19280", new Object[]{this, view});
                        return;
                    }
                    // In preview mode onBackPressed falls through to the normal back behaviour, so
                    // exiting sets no result.
                    FilmCommentPreviewActivity.this.onBackPressed();
                    FilmCommentPreviewActivity.this.onUTButtonClick("ExitPreview");
                }
            });
            /***
             * 去粗体
             */
            if (titleBar.getRightButtonView() != null && titleBar.getRightButtonView().getPaint() != null) {
                titleBar.getRightButtonView().getPaint().setFakeBoldText(false);
            }
            titleBar.setRightButtonText("发布影评");
            titleBar.setRightButtonTextSize(15);
            titleBar.setRightButtonTextColor(-1);
            titleBar.setRightButtonListener(new View.OnClickListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onClick(View view) {
                    IpChange ipChange2 = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange2, "18945")) {
                        ipChange2.ipc$dispatch("18945", new Object[]{this, view});
                        return;
                    }
                    FilmCommentPreviewActivity.this.onUTButtonClick("ReleaseShare");
                    // A non-empty id means the comment already exists and is updated. Otherwise it
                    // is added as new. Both calls report through CommentMtopResultListener.
                    if (!TextUtils.isEmpty(FilmCommentPreviewActivity.this.commentMo.id)) {
                        FilmCommentPreviewActivity filmCommentPreviewActivity = FilmCommentPreviewActivity.this;
                        filmCommentPreviewActivity.updateComment(filmCommentPreviewActivity.commentMo);
                        return;
                    }
                    FilmCommentPreviewActivity filmCommentPreviewActivity2 = FilmCommentPreviewActivity.this;
                    filmCommentPreviewActivity2.addComment(filmCommentPreviewActivity2.commentMo);
                }
            });
        } else if (type == TYPE_SHARE) {
            // Share mode hides the left button. The right button shows the
            // R.string.icon_font_close_line text and closes the page with RESULT_OK through
            // goToParent(true).
            titleBar.setLeftButtonVisable(View.GONE);
            titleBar.setRightButtonTextSize(15);
            titleBar.setRightButtonTextColor(-1);
            /***
             * 加粗体
             */
            if (titleBar.getRightButtonView() != null && titleBar.getRightButtonView().getPaint() != null) {
                titleBar.getRightButtonView().getPaint().setFakeBoldText(true);
            }
            titleBar.setRightButtonText(getResources().getString(R.string.icon_font_close_line));
            titleBar.setRightButtonListener(new View.OnClickListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onClick(View view) {
                    IpChange ipChange2 = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange2, "19203")) {
                        ipChange2.ipc$dispatch("19203", new Object[]{this, view});
                        return;
                    }
                    FilmCommentPreviewActivity.this.onUTButtonClick("CloseShare");
                    FilmCommentPreviewActivity.this.goToParent(true);
                }
            });
            // string becomes "<nickname>的" only when the author differs from the logged-in user
            // and the nickname is non-empty. Names over 10 characters are cut to 10 and followed
            // by "...的". Example: "abcdefghijkl" (12 characters) gives the title
            // "分享abcdefghij...的感言", while your own comment gives "分享感言".
            boolean z = true;
            String string = "";
            if (!TextUtils.equals(commentMo.nickName, UserProfileWrapper.getInstance().getNickName()) && !TextUtils.isEmpty(commentMo.nickName)) {
                if (commentMo.nickName.length() > 10) {
                    string = commentMo.nickName.substring(0, 10) + "...的";
                } else {
                    string = commentMo.nickName + "的";
                }
            }
            // z stays true only when the comment type equals the SHOW_CREATOR name, ignoring case.
            // Every other type gets the fixed "分享影评" title, whoever wrote it.
            if (!ShowComment.CommentType.SHOW_CREATOR.getName().equalsIgnoreCase(commentMo.type)) {
                z = false;
            }
            titleBar.setTitleColor(-1);
            if (z) {
                titleBar.setTitle("分享" + string + "感言");
                return;
            }
            titleBar.setTitle("分享影评");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19357")) {
            ipChange.ipc$dispatch("19357", new Object[]{this, savedInstanceState});
            return;
        }
        StatusBarUtils.applyToWindow(getWindow());
        super.onCreate(savedInstanceState);
        // Without the "CommentMo" extra the page logs a UT event, shows a toast and finishes
        // before any layout is inflated.
        if (!getIntent().hasExtra("CommentMo")) {
            ToastHelper.showTextToast("数据有误");
            onUTButtonClick("CommentPreviewData_Null");
            finish();
            return;
        }
        setContentView(R.layout.activity_film_comment_preview);
        setUTPageName("Page_FilmCommentPreview");
        getStatusBarManager().enableFullscreenLayout();
        initParams();
        ShowComment showComment = commentMo;
        // Comments already flagged by hasFilterBySenseSystem skip the server check and build their
        // views immediately. Every other comment waits, because initViews and updateShareButton
        // then run only from showCheckCommentData.
        if (showComment != null && showComment.hasFilterBySenseSystem()) {
            initViews();
            updateShareButton();
            return;
        }
        ShowComment showComment2 = commentMo;
        if (showComment2 != null) {
            mCheckFilmCommentPresenter.checkComment(showComment2.id, commentMo.showId);
        }
    }

    @Override
    public BaseLceePresenter createPresenter() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19341")) {
            return (BaseLceePresenter) ipChange.ipc$dispatch("19341", new Object[]{this});
        }
        this.mCheckFilmCommentPresenter = new CheckFilmCommentPresenter();
        this.viewModel = ViewModelUtil.getBaseViewModel(this);
        this.mCheckFilmCommentPresenter.setViewModel(this.viewModel);
        // The check presenter is of the data-presenter family, which the page base does not host:
        // it is attached here and detached in onDestroy.
        this.mCheckFilmCommentPresenter.attachView(this);
        return new BaseLceePresenter();
    }

    private void initParams() {
        // Defaults when extras are missing: type 0 (preview), and both startWeixinShare and
        // showChangeTemplate false. The "showChangeTemplate" key exists only as a literal here.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19351")) {
            ipChange.ipc$dispatch("19351", new Object[]{this});
            return;
        }
        this.commentMo = (ShowComment) getIntent().getSerializableExtra("CommentMo");
        this.imgUrl = this.commentMo.showUrl;
        this.type = getIntent().getIntExtra("type", 0);
        this.startWeixinShare = getIntent().getBooleanExtra("isSyncToWeixin", false);
        this.showChangeTemplate = getIntent().getBooleanExtra("showChangeTemplate", false);
    }

    private void initViews() {
        // Builds the toolbar, the share card and the bottom buttons. It is called once per page,
        // from onCreate or from showCheckCommentData.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19353")) {
            ipChange.ipc$dispatch("19353", new Object[]{this});
            return;
        }
        this.mToolBar = findViewById(R.id.toolbar);
        MToolBar mToolBar2 = this.mToolBar;
        if (mToolBar2 != null) {
            mToolBar2.setType(1);
            setSupportActionBar(this.mToolBar);
            // setSupportActionBar has already run initTitleBar on the bar it found, so this call
            // repeats it with the same type.
            initTitleBar(this.mTitleBar);
        }
        this.commonShareView = findViewById(R.id.common_share_view);
        this.commonShareView.setLoadSuccessListener(new CommonShareView.OnLoadSuccessListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onSuccess(Drawable img) {
                IpChange ipChange2 = $ipChange;
                if (AndroidInstantRuntime.support(ipChange2, "19070")) {
                    ipChange2.ipc$dispatch("19070", new Object[]{this, img});
                    return;
                }
                // When the card image loads, the page's content view gets it as its background. A
                // null image or a missing view leaves the background unchanged.
                View content = FilmCommentPreviewActivity.this.findViewById(R.id.content);
                if (!(img == null || content == null)) {
                    ImageViewUtils.setBackground(content, img);
                }
                // The automatic share happens only in share mode with the "isSyncToWeixin" extra
                // set. The flag is cleared right after, so later loads (for example after picking
                // another poster) do not open the share screen again.
                if (FilmCommentPreviewActivity.this.type == FilmCommentPreviewActivity.TYPE_SHARE && FilmCommentPreviewActivity.this.startWeixinShare) {
                    FilmCommentPreviewActivity.this.gotoShareActivity(true);
                    FilmCommentPreviewActivity.this.startWeixinShare = false;
                }
            }
        });
        this.commonShareView.initShareView(this.commentMo, this.commentMo.showUrl);
        findViewById(R.id.btn_change_img).setOnClickListener(new View.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(View view) {
                IpChange ipChange2 = $ipChange;
                if (AndroidInstantRuntime.support(ipChange2, "19333")) {
                    ipChange2.ipc$dispatch("19333", new Object[]{this, view});
                    return;
                }
                FilmCommentPreviewActivity.this.onUTButtonClick("ChangeImage");
                FilmCommentPreviewActivity.this.pickPicture();
            }
        });
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(View view) {
                IpChange ipChange2 = $ipChange;
                if (AndroidInstantRuntime.support(ipChange2, "19261")) {
                    ipChange2.ipc$dispatch("19261", new Object[]{this, view});
                    return;
                }
                // The special-event check and the share-status check repeat the ones in
                // gotoShareActivity. The "ShareClick" UT event is logged only when both pass. A
                // null commentMo counts as shareable.
                if (SpecialDuringUtil.isDuringInSpecialEvent()) {
                    ToastHelper.showTextToast(ResourceUtil.getString(R.string.during_special));
                } else if (FilmCommentPreviewActivity.this.commentMo == null || FilmCommentPreviewActivity.this.commentMo.isStatusNormalToShare()) {
                    FilmCommentPreviewActivity.this.onUTButtonClick("ShareClick");
                    FilmCommentPreviewActivity.this.gotoShareActivity(false);
                } else {
                    ToastHelper.showTextToast(ResourceUtil.getString(R.string.common_share_status_error));
                }
            }
        });
        // With showChangeTemplate the template entry is shown but cannot be clicked, and its text
        // uses the disabled colour. Without it, both the entry and its divider are hidden.
        if (this.showChangeTemplate) {
            ((TextView) findViewById(R.id.change_template_text)).setTextColor(ContextCompat.getColor(this, R.color.text_share_btn_panel_disabled));
            findViewById(R.id.btn_change_template).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_change_template).setClickable(false);
            findViewById(R.id.btn_divider0).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.btn_change_template).setVisibility(View.GONE);
            findViewById(R.id.btn_divider0).setVisibility(View.GONE);
        }
        // The watched count is requested only when the comment's nickname equals the logged-in
        // user's and wantStatus is 2. The response string goes straight to setNumber.
        if (TextUtils.equals(this.commentMo.nickName, UserProfileWrapper.getInstance().getNickName()) && this.commentMo.wantStatus == 2) {
            this.oscarExtService.queryWatchedNum(hashCode(), this.commentMo.showId, new MtopResultSimpleListener<String>() {
                private static transient IpChange $ipChange;

                @Override
                public void onSuccess(String response) {
                    IpChange ipChange2 = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange2, "18937")) {
                        ipChange2.ipc$dispatch("18937", new Object[]{this, response});
                        return;
                    }
                    FilmCommentPreviewActivity.this.commonShareView.setNumber(response);
                }
            });
        }
    }

    public void updateShareButton() {
        // The share button and its divider are hidden in preview mode and shown in share mode.
        // This must run again after type changes, as it does after publishing.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19370")) {
            ipChange.ipc$dispatch("19370", new Object[]{this});
        } else if (this.type == TYPE_PREVIEW) {
            findViewById(R.id.btn_share).setVisibility(View.GONE);
            findViewById(R.id.btn_divider).setVisibility(View.GONE);
        } else if (this.type == TYPE_SHARE) {
            findViewById(R.id.btn_share).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_divider).setVisibility(View.VISIBLE);
        }
    }

    private void setupBackground() {
        // Loads the card's poster URL through BackgroundManager. On success the drawable becomes
        // the content background; on failure a fixed solid colour is used.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19365")) {
            ipChange.ipc$dispatch("19365", new Object[]{this});
            return;
        }
        BackgroundManager.getInstance().loadBackground(this.commonShareView.getSharePosterUrl(), null, new BackgroundManager.CallBack() {
            private static transient IpChange $ipChange;

            @Override
            public void onSuccess(Object drawable) {
                IpChange ipChange2 = $ipChange;
                if (AndroidInstantRuntime.support(ipChange2, "19016")) {
                    ipChange2.ipc$dispatch("19016", new Object[]{this, drawable});
                    return;
                }
                View content = FilmCommentPreviewActivity.this.findViewById(R.id.content);
                if (drawable != null && content != null) {
                    ImageViewUtils.setBackground(content, (Drawable) drawable);
                }
            }

            @Override
            public void onFail() {
                IpChange ipChange2 = $ipChange;
                if (AndroidInstantRuntime.support(ipChange2, "19015")) {
                    ipChange2.ipc$dispatch("19015", new Object[]{this});
                    return;
                }
                final View content = FilmCommentPreviewActivity.this.findViewById(R.id.content);
                ImageViewUtils.setBackground(content, new ColorDrawable(-13158592));
            }
        });
    }

    private void gotoShareActivity(boolean isSyncToWeixin) {
        // Called with false from the share button and with true from the automatic share after the
        // card loads. It refuses during the special event, or when a non-null comment is not
        // isStatusNormalToShare.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19350")) {
            ipChange.ipc$dispatch("19350", new Object[]{this, isSyncToWeixin});
        } else if (SpecialDuringUtil.isDuringInSpecialEvent()) {
            ToastHelper.showTextToast(ResourceUtil.getString(R.string.during_special));
        } else {
            ShowComment showComment = this.commentMo;
            if (showComment == null || showComment.isStatusNormalToShare()) {
                // The card bitmap is cached before navigating, under the key built in
                // saveBitmap2Cache. Anything reading it back must derive the key from an equal
                // commentMo.toString().
                saveBitmap2Cache(this.commentMo, this.commonShareView.getShareBitmap());
                setupBackground();
                Bundle bundle = new Bundle();
                bundle.putSerializable("CommentMo", this.commentMo);
                bundle.putBoolean("isSyncToWeixin", isSyncToWeixin);
                // Request code 1 is REQ_SHARE. onActivityResult treats a RESULT_OK with data for
                // that code as a finished share.
                MovieNavigator.navigateForResult(this, "filmcommentshare", bundle, 1);
                return;
            }
            ToastHelper.showTextToast(ResourceUtil.getString(R.string.common_share_status_error));
        }
    }

    private void pickPicture() {
        // Opens PinterestActivity with the "pickPinterest" action under request code 0
        // (REQ_PICK_PIC). mtimeid and showid are forwarded only when this page's own Intent has
        // extras; missing keys are forwarded as null.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19362")) {
            ipChange.ipc$dispatch("19362", new Object[]{this});
            return;
        }
        Intent intent = new Intent(this, PinterestActivity.class);
        intent.setAction("pickPinterest");
        if (!(getIntent() == null || getIntent().getExtras() == null)) {
            intent.putExtra("mtimeid", getIntent().getStringExtra("mtimeid"));
            intent.putExtra("showid", getIntent().getStringExtra("showid"));
        }
        intent.putExtra("KEY_SHOW_TRAILERS", this.imgUrl);
        intent.putExtra("KEY_DEFAULT_SHOW_TRAILERS", this.commentMo.showUrl);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19355")) {
            ipChange.ipc$dispatch("19355", new Object[]{this, requestCode, resultCode, data});
        } else if (resultCode != Activity.RESULT_OK || data == null) {
        } else {
            if (requestCode == 0) {
                // imgUrl always takes the returned value, but the card is re-rendered only for a
                // non-empty URL.
                this.imgUrl = data.getStringExtra("KEY_COMMENT_POSTER_URL");
                if (!TextUtils.isEmpty(this.imgUrl)) {
                    this.commonShareView.setPosterUrl(this.imgUrl);
                }
            } else if (requestCode == 1) {
                // The channel defaults to ShareChannel.NONE when the extra is missing. The
                // campaign banner is requested only when the viewer is not the author and the
                // channel is neither COPYLINK nor SAVELOCAL. The page then closes through
                // goToParent(true) either way.
                int type2 = data.getIntExtra("channel", ShareChannel.NONE.value);
                if (!TextUtils.equals(this.commentMo.nickName, UserProfileWrapper.getInstance().getNickName()) && type2 != ShareChannel.COPYLINK.value && type2 != ShareChannel.SAVELOCAL.value) {
                    this.oscarExtService.queryBanner(hashCode(), null, this.regionExtService.getUserRegion().cityCode, this.commentMo.showId, null, CommonConstants.AdvertiseCode.SHOW_COMMEND_BANNER.getValue(), new MtopResultSimpleListener<QueryAdvertiseInfo>() {
                        private static transient IpChange $ipChange;

                        @Override
                        public void onSuccess(QueryAdvertiseInfo response) {
                            IpChange ipChange = $ipChange;
                            if (AndroidInstantRuntime.support(ipChange, "19075")) {
                                ipChange.ipc$dispatch("19075", new Object[]{this, response});
                                return;
                            }
                            // The dialog is shown only when MovieAppInfo reports a top activity,
                            // which is also passed to CDNHelper.
                            Activity acitivty = MovieAppInfo.getInstance().getTopActivity();
                            if (acitivty != null) {
                                BannerMo mo = null;
                                // Only the first banner in returnValue is used. A null response or
                                // an empty list shows nothing.
                                if (!(response == null || response.returnValue == null || response.returnValue.size() <= 0)) {
                                    mo = response.returnValue.get(0);
                                }
                                if (mo != null) {
                                    // Titles and URLs of the actions are joined in the same order,
                                    // with "|" placed only between items. Example: actions (A, u1)
                                    // and (B, u2) give "A|B" and "u1|u2". Null extActions give two
                                    // empty strings.
                                    StringBuilder actionTitles = new StringBuilder();
                                    StringBuilder actionUrls = new StringBuilder();
                                    if (mo.extActions != null) {
                                        Iterator<BannerMo.ExtAction> it = mo.extActions.iterator();
                                        while (it.hasNext()) {
                                            BannerMo.ExtAction info = it.next();
                                            actionTitles.append(info.actionTitle);
                                            actionUrls.append(info.actionUrl);
                                            if (it.hasNext()) {
                                                actionTitles.append("|");
                                                actionUrls.append("|");
                                            }
                                        }
                                    }
                                    // The big picture URL is passed through CDNHelper with 300 and
                                    // 500 as the size arguments. The third dialog argument is
                                    // always empty.
                                    CampaignDialogHelper.showCampaignDialog(mo.title, mo.subTitle, "", actionTitles.toString(), actionUrls.toString(), CDNHelper.getInstance().getImageUrl(acitivty, 300, 500, mo.bigPicUrl));
                                }
                            }
                        }

                        @Override
                        public void onFail(int i, int bizErrorCode, String msg) {
                            IpChange ipChange = $ipChange;
                            if (AndroidInstantRuntime.support(ipChange, "19074")) {
                                ipChange.ipc$dispatch("19074", new Object[]{this, i, bizErrorCode, msg});
                            }
                        }
                    });
                }
                goToParent(true);
            }
        }
    }

    private void addComment(ShowComment commentMo2) {
        // Publishes a new comment for showId. Note the argument order: content comes before remark
        // here, while updateComment passes remark before content, so each call must follow its own
        // service signature.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19339")) {
            ipChange.ipc$dispatch("19339", new Object[]{this, commentMo2});
            return;
        }
        this.oscarExtService.addComment(hashCode(), commentMo2.showId, 1, commentMo2.subject, commentMo2.content, commentMo2.remark, commentMo2.wantStatus, false, false, null, new CommentMtopResultListener());
    }

    private void updateComment(ShowComment commentMo2) {
        // Updates the existing comment by id. The false, false and null arguments match the ones
        // addComment passes.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19369")) {
            ipChange.ipc$dispatch("19369", new Object[]{this, commentMo2});
            return;
        }
        this.oscarExtService.updateComment(hashCode(), commentMo2.showId, commentMo2.id, commentMo2.subject, commentMo2.remark, commentMo2.content, commentMo2.wantStatus, false, false, null, new CommentMtopResultListener());
    }

    /**
     * Shared by add and update. It shows a progress dialog before the request and dismisses it on
     * success or failure. Cache hits are ignored.
     */
    public class CommentMtopResultListener implements MtopResultListener<ShowComment> {
        private static transient IpChange $ipChange;

        public CommentMtopResultListener() {
        }

        @Override
        public void onPreExecute() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "19224")) {
                ipChange.ipc$dispatch("19224", new Object[]{this});
                return;
            }
            FilmCommentPreviewActivity.this.showProgressDialog("");
        }

        @Override
        public void onSuccess(ShowComment data) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "19225")) {
                ipChange.ipc$dispatch("19225", new Object[]{this, data});
                return;
            }
            // goToParent(false) sets RESULT_OK and posts the refresh event but keeps the page
            // open, so the same page continues in share mode.
            FilmCommentPreviewActivity.this.dismissProgressDialog();
            FilmCommentPreviewActivity.this.toast("影评发布成功", 1);
            FilmCommentPreviewActivity.this.goToParent(false);
            // If the page has no comment, the server copy is adopted. If it has one, the reply is
            // merged into it and the share card is rendered again.
            if (FilmCommentPreviewActivity.this.commentMo == null) {
                FilmCommentPreviewActivity.this.commentMo = data;
            }
            if (!(data == null || FilmCommentPreviewActivity.this.commentMo == null)) {
                FilmCommentPreviewActivity.this.commentMo.update(data);
                if (FilmCommentPreviewActivity.this.commonShareView != null) {
                    FilmCommentPreviewActivity.this.commonShareView.initShareView(FilmCommentPreviewActivity.this.commentMo, FilmCommentPreviewActivity.this.commentMo.showUrl);
                }
            }
            FilmCommentPreviewActivity.this.notifyShowCommentChanged();
            // 1 is TYPE_SHARE. It must be set before updateShareButton and initTitleBar, because
            // both branch on type.
            FilmCommentPreviewActivity.this.type = 1;
            FilmCommentPreviewActivity.this.updateShareButton();
            FilmCommentPreviewActivity filmCommentPreviewActivity = FilmCommentPreviewActivity.this;
            filmCommentPreviewActivity.initTitleBar(filmCommentPreviewActivity.mTitleBar);
        }

        @Override
        public void onFail(int responseCode, int errorCode, String msg) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "19223")) {
                ipChange.ipc$dispatch("19223", new Object[]{this, responseCode, errorCode, msg});
                return;
            }
            FilmCommentPreviewActivity.this.dismissProgressDialog();
            // A responseCode of 2 is passed on as the code itself, so doShowErrorAction shows the
            // network-error string. Otherwise the business errorCode selects the message.
            if (responseCode == 2) {
                FilmCommentPreviewActivity.this.doShowErrorAction(responseCode, msg);
            } else {
                FilmCommentPreviewActivity.this.doShowErrorAction(errorCode, msg);
            }
        }

        @Override
        public void hitCache(boolean hit, ShowComment data) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "19222")) {
                ipChange.ipc$dispatch("19222", new Object[]{this, hit, data});
            }
        }
    }

    /**
     * Listeners are notified through a local broadcast. Receivers read the comment from the
     * "KEY_COMMENT_MO" extra.
     */
    public void notifyShowCommentChanged() {
        IpChange ipChange = $ipChange;
        // Nothing is broadcast when commentMo is null. Receivers must listen for the
        // "KEY_ACTION_UPDATE_MYCOMMENT" action.
        if (AndroidInstantRuntime.support(ipChange, "19354")) {
            ipChange.ipc$dispatch("19354", new Object[]{this});
        } else if (this.commentMo != null) {
            Intent intent = new Intent();
            intent.setAction("KEY_ACTION_UPDATE_MYCOMMENT");
            intent.putExtra("KEY_COMMENT_MO", this.commentMo);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    public void doShowErrorAction(int errorCode, String errorMsg) {
        // Maps a code to a toast text through nested switches. 60101–60105 and 61001–61004 get
        // fixed texts, 2 gets the movie_network_error string, 65536 keeps the caller's errorMsg,
        // and any other code gets a generic busy text. Example: 61003 shows the unsupported-link
        // text, while 65536 with "x" shows "x".
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19343")) {
            ipChange.ipc$dispatch("19343", new Object[]{this, errorCode, errorMsg});
            return;
        }
        switch (errorCode) {
            case 60101:
                errorMsg = "亲，至少评个分吧";
                break;
            case 60102:
                errorMsg = "影评上限500字，精简一下再发布吧？";
                break;
            case 60103:
            case 60104:
                errorMsg = "该影评已被删除";
                break;
            case 60105:
                errorMsg = "亲爱的，你已经评过这部电影了";
                break;
            default:
                switch (errorCode) {
                    case 61001:
                        errorMsg = "根据相关法律规定，部分词语敏感，请修改后再发布";
                        break;
                    case 61002:
                        errorMsg = "哈喽，你当前登录的是小二账号哦，换个马甲再来吧";
                        break;
                    case 61003:
                        errorMsg = "暂不支持链接格式，请修改后再发布";
                        break;
                    case 61004:
                        errorMsg = "每天可发布100条互动消息（短评+回复），今日配额已用完，明天再来吧";
                        break;
                    default:
                        switch (errorCode) {
                            case 2:
                                errorMsg = getString(R.string.movie_network_error);
                                break;
                            case 65536:
                                break;
                            default:
                                errorMsg = "小二很忙，系统很累，稍后再试吧";
                                break;
                        }
                }
        }
        toast(errorMsg, 0);
    }

    @Override
    public void onBackPressed() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19356")) {
            ipChange.ipc$dispatch("19356", new Object[]{this});
        } else if (this.type == TYPE_SHARE) {
            goToParent(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19359")) {
            ipChange.ipc$dispatch("19359", new Object[]{this});
            return;
        }
        super.onDestroy();
        // The check presenter attached in createPresenter is detached here, and every request
        // tagged with hashCode() is cancelled on both services.
        this.mCheckFilmCommentPresenter.detachView(false);
        this.oscarExtService.cancel(hashCode());
        this.regionExtService.cancel(hashCode());
        // getInstance(this) registers the page as an owner again just before release removes it,
        // so the net effect is removal. The cached bitmaps are cleared once no owner is left.
        SimpleBitmapManager.getInstance(this).release(this);
    }

    /**
     * Process-wide cache of share-card bitmaps. There is a single lazily created instance, and its
     * owners are tracked in a static map keyed by the owner's hashCode(). Two different owners
     * with the same hashCode share one entry, so releasing one of them also removes the other.
     */
    public static class SimpleBitmapManager {
        private static transient IpChange $ipChange;
        private HashMap<String, Bitmap> bitmaps = new HashMap<>();
        private static HashMap<Integer, WeakReference<Object>> owners = new HashMap<>();
        private static SimpleBitmapManager instance = null;

        private SimpleBitmapManager() {
        }

        public static SimpleBitmapManager getInstance(Object source) {
            // Creates the singleton on first use. Every call also registers source as an owner,
            // and repeated calls for the same source simply overwrite its entry.
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "19148")) {
                return (SimpleBitmapManager) ipChange.ipc$dispatch("19148", new Object[]{source});
            }
            if (instance == null) {
                instance = new SimpleBitmapManager();
            }
            AppLogger.log("SimpleBitmapManager", "getInstance:" + source.hashCode());
            owners.put(Integer.valueOf(source.hashCode()), new WeakReference<>(source));
            return instance;
        }

        public void putBitmap(String key, Bitmap bitmap) {
            // A second put with the same key replaces the earlier bitmap.
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "19151")) {
                ipChange.ipc$dispatch("19151", new Object[]{this, key, bitmap});
                return;
            }
            AppLogger.log("SimpleBitmapManager", "putBitmap:" + key);
            this.bitmaps.put(key, bitmap);
        }

        /**
         * Returns null when nothing is stored under the key, including after the cache has been
         * cleared by the last release.
         */
        public Bitmap getBitmap(String key) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "19147")) {
                return (Bitmap) ipChange.ipc$dispatch("19147", new Object[]{this, key});
            }
            AppLogger.log("SimpleBitmapManager", "getBitmap:" + key);
            return this.bitmaps.get(key);
        }

        public void release(Object source) {
            // Removes only the owner with this hashCode. Bitmaps are kept while any other owner
            // remains.
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "19153")) {
                ipChange.ipc$dispatch("19153", new Object[]{this, source});
                return;
            }
            AppLogger.log("SimpleBitmapManager", "release:" + source.hashCode());
            owners.remove(Integer.valueOf(source.hashCode()));
            if (CollectionUtils.isEmpty(owners)) {
                clearBitmaps();
            }
        }

        private void clearBitmaps() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "19152")) {
                ipChange.ipc$dispatch("19152", new Object[]{this});
            } else if (!CollectionUtils.isEmpty(this.bitmaps)) {
                this.bitmaps.clear();
            }
        }
    }

    /**
     * The key is the decimal form of commentMo2.toString().hashCode(); for example a hash of -123
     * gives the key "-123". Getting the instance also registers this page as an owner until
     * onDestroy.
     */
    public void saveBitmap2Cache(ShowComment commentMo2, Bitmap bitmap) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19363")) {
            ipChange.ipc$dispatch("19363", new Object[]{this, commentMo2, bitmap});
        } else {
            SimpleBitmapManager.getInstance(this).putBitmap(String.valueOf(commentMo2.toString().hashCode()), bitmap);
        }
    }

    private void goToParent(boolean setTop) {
        // Always sets RESULT_OK with an empty Intent and always posts WantCommentRefreshEvent on
        // the default EventBus. It finishes the page only when setTop is true.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19348")) {
            ipChange.ipc$dispatch("19348", new Object[]{this, setTop});
            return;
        }
        setResult(Activity.RESULT_OK, new Intent());
        if (setTop) {
            finish();
        }
        EventBus.getDefault().post(new WantCommentRefreshEvent());
    }

    @Override
    public Properties getProperties() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19346")) {
            return (Properties) ipChange.ipc$dispatch("19346", new Object[]{this});
        }
        Properties p = new Properties();
        p.put("type", 2);
        p.put("isMyComment", 0);
        p.put("share", Integer.valueOf(this.type));
        return p;
    }

    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19364")) {
            ipChange.ipc$dispatch("19364", new Object[]{this, toolbar});
        } else if (toolbar != null) {
            super.setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setDisplayShowCustomEnabled(true);
            }
            this.mTitleBar = (MTitleBarView) toolbar.findViewById(com.taobao.movie.android.component.R.id.titlebar);
            this.mTitleBar.setOnDoubleClickListener(this);
            initTitleBar(this.mTitleBar);
            this.realMTitleBar = this.mTitleBar;
        }
    }

    @Override
    public void showLoadingView(boolean pullToRefresh) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19368")) {
            ipChange.ipc$dispatch("19368", new Object[]{this, pullToRefresh});
        } else if (getStateHelper() != null) {
            getStateHelper().showState("LoadingState");
        }
    }

    @Override
    public void showCheckCommentData(ShowComment data) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19366")) {
            ipChange.ipc$dispatch("19366", new Object[]{this, data});
            return;
        }
        if (getStateHelper() != null) {
            getStateHelper().showState("CoreState");
        }
        if (data != null) {
            ShowComment showComment = this.commentMo;
            if (showComment != null) {
                showComment.update(data);
            }
            initViews();
            updateShareButton();
        }
    }

    @Override
    public void showCheckCommentError() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19367")) {
            ipChange.ipc$dispatch("19367", new Object[]{this});
        } else if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public String getUTPageName() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19347")) {
            return (String) ipChange.ipc$dispatch("19347", new Object[]{this});
        }
        return "Page_FilmCommentPreview";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19358")) {
            return ((Boolean) ipChange.ipc$dispatch("19358", new Object[]{this, menu})).booleanValue();
        }
        return false;
    }

    @Override
    public void onRefreshClick() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19361")) {
            ipChange.ipc$dispatch("19361", new Object[]{this});
        }
    }
}
