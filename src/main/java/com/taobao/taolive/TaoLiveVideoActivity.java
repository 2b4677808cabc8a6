/*
 * Runs a full-screen live-stream viewer. After checking device support and login, it reads id,
 * userId and livetype from the launching URI, inflates the layout and requests the stream's detail
 * data. onSuccess stores that data in mLiveDetailData and mCCode, fills the top bar and picks a
 * presentation from the live type and status; the live and anchor-away presentations start the
 * video frame and the chat-room message provider. Provider messages arrive in onMessageReceived
 * and update products, favor count, avatars, gifts and the end screen, while onClick routes the
 * activity's buttons by view id. Lifecycle callbacks forward resume, pause and release to
 * whichever components exist, and onNewIntent reuses the views after clearAll.
 */
package com.taobao.taolive;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.taobao.taolive.business.IRemoteBaseListener;
import com.taobao.taolive.business.detail.LiveDetailResponse;
import com.taobao.taolive.model.ChatMessage;
import com.taobao.taolive.model.LiveEndMessage;
import com.taobao.taolive.model.LiveGiftMessage;
import com.taobao.taolive.model.LiveMessageProvider;
import com.taobao.taolive.ui.VideoFrame;
import com.taobao.taolive.ui.model.Product;
import com.taobao.taolive.ui.view.PassEventRelativeLayout;
import com.taobao.taolive.ui.view.TBCircularProgress;
import com.taobao.taolive.ui.view.TaoLiveKeyboardLayout;
import com.ut.mini.UTAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.LiveSdkContext;
import unnamed.KeyboardLayoutListener;
import unnamed.HideFollowTipsTask;
import unnamed.FollowCheckTask;
import unnamed.HideEditBarTask;
import unnamed.FavourRequestCallback;
import unnamed.AvatarListCallback;
import unnamed.TouchHideKeyboardListener;
import unnamed.LiveRetryClickListener;
import unnamed.EditBarTouchListener;
import unnamed.ProductItemNoopListener;
import unnamed.ProductTrackListener;
import unnamed.LoginResultListener4;
import unnamed.ProductBuyClickListener;
import unnamed.LiveCartClickListener;
import unnamed.ProductSwitchTask;
import unnamed.QualitySelectHandler;
import unnamed.VideoFrameShowListener;
import unnamed.KeyboardChangeListener;
import unnamed.ActivityPagerAdapter;
import unnamed.ActivityHideKeyboardListener;
import unnamed.ActivityShowKeyboardListener;
import unnamed.ActivityEditorActionListener;
import unnamed.ActivityTextWatcher;
import com.taobao.taolive.business.account.FollowBusiness;
import com.taobao.taolive.business.detail.LiveDetailBusiness;
import com.taobao.taolive.gift.GiftMainController;
import com.taobao.taolive.gift.ui.GiftShowingFrame;
import com.taobao.taolive.model.InteractBusiness;
import com.taobao.taolive.thirdparty.IImageStrategy;
import com.taobao.taolive.thirdparty.ILoginStrategy;
import com.taobao.taolive.ui.AvatarFrame;
import com.taobao.taolive.ui.ChatFrame;
import com.taobao.taolive.ui.InteractiveFrame;
import com.taobao.taolive.ui.FavorFrame;
import com.taobao.taolive.ui.view.AnchorInfoPopupWindow;
import com.taobao.taolive.ui.view.GoodsPackagePopupWindow;
import com.taobao.taolive.ui.view.QualitySelectPopupWindow;
import unnamed.PlayerEventDispatcher;
import unnamed.DisplayUtils;
import com.taobao.taolive.utils.AnimationUtils;
import unnamed.NumberFormatter;
import com.taobao.taolive.utils.TaoLiveConfig;
import unnamed.ErrorLogger;
import com.taobao.taolive.utils.TrackUtils;

/**
 * Acts as the click listener for its own buttons, the result listener for the detail and follow
 * requests, and the receiver of chat-room messages, so all three kinds of callback meet in the
 * state held by this one object.
 */
public class TaoLiveVideoActivity extends FragmentActivity implements View.OnClickListener, IRemoteBaseListener,
        LiveMessageProvider.IMessageListener {
    private static final String TAG = TaoLiveVideoActivity.class.getSimpleName();

    private static final int REQUEST_CODE = 0x2710;

    /**
     * Account type passed to follow and unfollow requests and to tracking. setUpTopBar picks SHOP
     * when the broadcaster type reads "shop" and DAREN otherwise, and DAREN is also the initial
     * value.
     */
    private static final int ACCOUNT_TYPE_DAREN = 2;
    private static final int ACCOUNT_TYPE_SHOP = 1;
    /**
     * Compared with the detail status in onSuccess: LIVE plays the stream, PAUSE plays it in the
     * anchor-away view, and UNSTART, END and NONE_EXISTS go to showNoneExists.
     */
    private static final int LIVE_STATUS_LIVE = 0;
    private static final int LIVE_STATUS_END = 1;
    private static final int LIVE_STATUS_PAUSE = 3;
    private static final int LIVE_STATUS_UNSTART = 4;
    private static final int LIVE_STATUS_NONE_EXISTS = -1;
    /**
     * Accepted values of the livetype query parameter. A missing value defaults to LIVE_TYPE_LIVE.
     * Any other string matches neither branch in onSuccess, so no playback starts for it.
     */
    private static final String LIVE_TYPE_LIVE = "living";
    private static final String LIVE_TYPE_REPLAY = "replay";

    public VideoFrame mVideoFrame;
    public AvatarFrame mAavtarFrame;

    private GoodsPackagePopupWindow mGoodsPackagePopupWindow;
    private AnchorInfoPopupWindow mAnchorInfoPopupWindow;
    private QualitySelectPopupWindow mQualitySelectPopupWindow;
    private InteractiveFrame mInteractiveFrame;

    private ImageView mAvatarView;
    private TextView mNickNameView;
    private TextView mLocNameView;
    private TextView mFollowStatus;
    private ImageView mPlayStatus;
    private ChatFrame mChatFrame;
    public FavorFrame mFavourFrame;
    public TextView mQualitySelectBtn;
    private GiftShowingFrame mGiftFrame;

    private View mErrorView;
    private ViewStub mErrorStub;
    public View mEditBar;
    public EditText mTextEditor;
    public View mClearBtn;
    public View mBackView;
    private View mEndView;
    private View mAccountReplayBtn;
    private View mBtnFavor;
    private View mGiftListBtn;
    private View mMsgEditBtn;
    public View mFooterView;

    private TextView mFavorCount;
    private TextView mAuctionPoint;
    private TextView mAuctionNum;
    public TextView mActionBtn;
    private TBCircularProgress mProgerss;
    private InteractBusiness mInteractBusiness;
    private FollowBusiness mFollowBusiness;

    private ViewPager mViewPager;
    public View mFrontView;
    public TaoLiveKeyboardLayout mContainer;

    public View mBottomBar;
    public View mSingleGoodsContainer;
    private ImageView mSingleGoodsImage;
    private TextView mSingleGoodsTitle;
    private TextView mSingleGoodsPrice;
    private View mSingleGoodsAddCartBtn;
    /**
     * Created once and reused, so the removeCallbacks call in showSingleGoods can cancel a pending
     * run before the same task is posted again.
     */
    private Runnable mSingleGoodsRunnable;
    /**
     * Wall-clock time of the last chat message sent. It stays zero until the first send and
     * enforces a 3000 ms gap in onEditTextSend.
     */
    private long mLastSendTime;

    private LiveMessageProvider mLiveMessageProvider;
    /**
     * Index into liveUrlList of the stream being played, or -1 when that list is missing or empty
     * (see getDefalutQualityIndex).
     */
    public int mQualityIndex;

    /**
     * mId, mUserId and mLiveType come from the launching URI. onSuccess later replaces mId with
     * the id in the detail response, and onNewIntent compares against these values.
     */
    private String mId;
    private String mUserId;
    public String mLiveType;
    /**
     * Optional playUrl extra. When it is set, playback starts before the detail request returns,
     * and showError shows no error view.
     */
    private String mDirectPlayUrl;

    /**
     * Chat group number from the detail response. It keys the message provider, the interact
     * requests, favor taps and the interactive frame, so it is null until onSuccess runs.
     */
    private String mCCode;
    private String mAccountId;
    public int mAccountType = ACCOUNT_TYPE_DAREN;

    public View mFollowTips;
    private LiveDetailBusiness mLiveDetailBusiness;
    public LiveDetailResponse.LiveDetailData mLiveDetailData;
    private GiftMainController mGiftMainController;

    /**
     * Tags stored on mFollowStatus by updateFollowStatus. onClick reads them to choose between
     * unfollow and follow, and treats a missing tag as followed.
     */
    private static final int TAG_FOLLOWED = 1000;
    private static final int TAG_UNFOLLOW = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for as long as this activity's window is showing, so a long stream
        // is not interrupted by the display timeout.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        findViewById(android.R.id.content).setBackgroundColor(getResources().getColor(R.color.taolive_all_bg));

        // On an unsupported device the activity toasts and finishes without setting a layout, so
        // every view field stays null; the lifecycle methods below null-check what they touch.
        if (!DisplayUtils.isSupported()) {
            Toast.makeText(this, R.string.taolive_error_not_support, Toast.LENGTH_LONG).show();
            finish();
        } else {
            // A missing login strategy is treated as a setup error: the activity is finished and
            // the exception then propagates out of onCreate.
            ILoginStrategy userSession = LiveSdkContext.getInstance().getUserSession();
            if (userSession == null) {
                finish();
                throw new RuntimeException("loginStrategy not inint");
            }
            // When the user is not logged in, only the login request is made here and the login
            // listener receives this activity. initAll and the dispatcher singleton are reached
            // here only when already logged in.
            if (!userSession.isLogin()) {
                userSession.login(new LoginResultListener4(TaoLiveVideoActivity.this));
            } else {
                initAll(getIntent());
                // Touches the dispatcher singleton at start-up. onDestroy releases it, and
                // onMessageReceived stops, pauses and resumes it.
                PlayerEventDispatcher.getInstance();
            }

        }
    }

    /**
     * Reloads in place when the activity is reused with a new URI. It reads the same three query
     * parameters as initAll but not the playUrl extra.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String id = null;
        String userId = null;
        String liveType = null;
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                id = uri.getQueryParameter("id");
                userId = uri.getQueryParameter("userId");
                liveType = uri.getQueryParameter("livetype");
                String log = "onNewIntent url = " + uri.toString();
            }
            // A reload needs a userId that is empty or new, and also an id that is empty or new,
            // or a live type that differs from a non-empty current one. For example, with mUserId
            // u1, mId 7 and living: same u1 does nothing; u2 with id 7 and livetype living does
            // nothing; u2 with id 7 and livetype replay, or with no livetype at all, reloads.
            if ((TextUtils.isEmpty(userId) || !userId.equals(this.mUserId))
                    && (TextUtils.isEmpty(id) || !id.equals(this.mId)
                    || !TextUtils.isEmpty(this.mLiveType) && !this.mLiveType.equals(liveType))) {
                this.mId = id;
                this.mUserId = userId;
                this.mLiveType = liveType;
                // Same default as initAll. onSuccess calls mLiveType.equals, so it must never be
                // null.
                if (mLiveType == null) {
                    mLiveType = LIVE_TYPE_LIVE;
                }
                // clearAll leaves the chat room, stops playback and drops the popups before
                // loadData requests details for the new id. The views themselves are reused, not
                // re-inflated.
                clearAll();
                loadData();
            }
        }
    }

    /**
     * Sets the layout here rather than in onCreate, so views exist only once the login check
     * passes. initView must run before loadData because the response callbacks write into those
     * views.
     */
    public final void initAll(Intent intent) {
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                mId = uri.getQueryParameter("id");
                mUserId = uri.getQueryParameter("userId");
                mLiveType = uri.getQueryParameter("livetype");
                // Any exception while reading the extras is swallowed and just leaves
                // mDirectPlayUrl unset, so a bad bundle never blocks the URI-based load.
                try {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        mDirectPlayUrl = bundle.getString("playUrl");
                    }
                } catch (Exception ex) {

                }
            }
        }
        if (mLiveType == null) {
            mLiveType = LIVE_TYPE_LIVE;
        }
        setContentView(R.layout.taolive_activity_video);
        initView();
        loadData();
    }

    /**
     * Each popup field is nulled after dismissal, so the next show rebuilds it from the new detail
     * data instead of showing the old stream's items or qualities.
     */
    private void clearAll() {
        releaseSMSComponent();
        if (mVideoFrame != null) {
            mVideoFrame.stopPlayback();
        }
        if (mAnchorInfoPopupWindow != null) {
            mAnchorInfoPopupWindow.dismiss();
            mAnchorInfoPopupWindow.removeHistoryFragment();
            mAnchorInfoPopupWindow = null;
        }
        if (mGoodsPackagePopupWindow != null) {
            mGoodsPackagePopupWindow.dismiss();
            mGoodsPackagePopupWindow = null;
        }
        if (mQualitySelectPopupWindow != null) {
            mQualitySelectPopupWindow.dismiss();
            mQualitySelectPopupWindow = null;
        }
    }

    /**
     * Reuses one LiveDetailBusiness across reloads. Results arrive in onSuccess or onError, both
     * of which hide the progress shown here. The session's user id is read directly, relying on
     * the session that onCreate checked.
     */
    public final void loadData() {
        if (mLiveDetailBusiness == null) {
            mLiveDetailBusiness = new LiveDetailBusiness(this);
        }
        mLiveDetailBusiness.requestLiveDetail(mId, mUserId, LiveSdkContext.getInstance().getUserSession().getUserId());
        showProgress();
    }

    /**
     * Updates the analytics page name, then resumes each component that has been created. The chat
     * provider, chat frame and gift controller can still be null if the detail response has not
     * arrived or did not reach the branches that build them.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (UTAnalytics.getInstance().getDefaultTracker() != null) {
            UTAnalytics.getInstance()
                    .getDefaultTracker()
                    .updatePageName(this, TrackUtils.pageName);
        }
        if (mLiveMessageProvider != null) {
            mLiveMessageProvider.resume();
        }
        if (mChatFrame != null) {
            mChatFrame.resumePolling();
        }
        if (mVideoFrame != null) {
            mVideoFrame.onResume();
        }
        if (mGiftMainController != null) {
            mGiftMainController.resume();
        }
    }

    /**
     * Mirrors onResume, pausing the same components in the same order and skipping any that have
     * not been created.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mLiveMessageProvider != null) {
            mLiveMessageProvider.pause();
        }
        if (mChatFrame != null) {
            mChatFrame.pausePolling();
        }
        if (mVideoFrame != null) {
            mVideoFrame.onPause();
        }
        if (mGiftMainController != null) {
            mGiftMainController.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mVideoFrame != null) {
            mVideoFrame.startPlayback(mId);
        }
    }

    /**
     * Creates the video frame first because initFrontView binds its controls into the front view.
     * The pager starts on page 1 and stays GONE until hideError or showReplay makes it visible.
     */
    private void initView() {
        mVideoFrame = new VideoFrame(this);
        mVideoFrame.setShowListener(new VideoFrameShowListener(this));
        mVideoFrame.inflateVideoLayout((ViewStub) this.findViewById(R.id.taolive_video_viewstub));
        // A direct playUrl starts playing at once, without waiting for the detail request.
        if (!TextUtils.isEmpty(mDirectPlayUrl)) {
            mVideoFrame.playDirect(mDirectPlayUrl);
        }
        // 初始化周边视图
        mProgerss = findViewById(R.id.taolive_loading_progress);
        mContainer = findViewById(R.id.taolive_container);
        mContainer.setOnKeyboardShowListener(new KeyboardChangeListener(this));
        initFrontView();
        initBackView();

        findViewById(R.id.taolive_close_btn).setOnClickListener(this);
        mViewPager = findViewById(R.id.taolive_viewpager);
        mViewPager.setAdapter(new ActivityPagerAdapter(this));
        mViewPager.setCurrentItem(1);
        mViewPager.setVisibility(View.GONE);
        // Taps on the empty front view hide the keyboard; turning off the click sound keeps these
        // background taps silent.
        mFrontView.setSoundEffectsEnabled(false);
        mFrontView.setOnClickListener(new ActivityHideKeyboardListener(this));

        // Registers the layout listener that onDestroy later removes. The field initialiser has
        // already run during construction, so the listener is non-null here.
        if (mContainer != null) {
            mContainer.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    /**
     * Created when the activity object is constructed. onDestroy nulls it after unregistering it,
     * so the activity is no longer held through this field.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new KeyboardLayoutListener(this);

    /**
     * Inflated without a parent, so it is not attached to the window here. getFrontView and
     * showEnd cast mFrontView to PassEventRelativeLayout, so the layout's root must be that type.
     */
    private void initFrontView() {
        mFrontView = LayoutInflater.from(getBaseContext()).inflate(R.layout.taolive_video_content, null);
        mAvatarView = mFrontView.findViewById(R.id.taolive_avatar_view);
        mNickNameView = mFrontView.findViewById(R.id.taolive_nickname_view);
        mFollowStatus = mFrontView.findViewById(R.id.taolive_follow_status);
        mLocNameView = mFrontView.findViewById(R.id.taolive_loc_view);
        mPlayStatus = mFrontView.findViewById(R.id.taolive_play_status);
        mFollowTips = mFrontView.findViewById(R.id.taolive_follow_tips);
        // Hidden until setUpTopBar reports the follow state; updateFollowStatus makes it visible
        // only for a broadcaster who is not followed.
        mFollowStatus.setVisibility(View.GONE);
        mFollowStatus.setOnClickListener(this);
        mFrontView.findViewById(R.id.taolive_product_switch_btn).setOnClickListener(this);
        mFrontView.findViewById(R.id.taolive_product_switch_btn2).setOnClickListener(this);

        mBtnFavor = mFrontView.findViewById(R.id.taolive_favour_switch_btn);
        mBtnFavor.setOnClickListener(this);

        mQualitySelectBtn = mFrontView.findViewById(R.id.taolive_quality_select_btn);
        mQualitySelectBtn.setOnClickListener(this);

        mFavorCount = mFrontView.findViewById(R.id.taolive_favor_count);
        mAuctionPoint = mFrontView.findViewById(R.id.taolive_auction_point);
        // mAuctionNum is the same view as the product switch button. Its text shows the item
        // count, and its tag holds that count for showSingleGoods to increment.
        mAuctionNum = mFrontView.findViewById(R.id.taolive_product_switch_btn);
        mActionBtn = mFrontView.findViewById(R.id.taolive_msg_action_btn);
        mActionBtn.setOnClickListener(this);
        mClearBtn = mFrontView.findViewById(R.id.taolive_msg_clear_icon);
        mClearBtn.setOnClickListener(this);
        mMsgEditBtn = mFrontView.findViewById(R.id.taolive_chat_msg_btn);
        mMsgEditBtn.setOnClickListener(this);

        mGiftListBtn = mFrontView.findViewById(R.id.taolive_gift_list_btn);
        mGiftListBtn.setOnClickListener(this);
        // The gift button is visible only when TaoLiveConfig.isGiftEnabled() returns true, the same
        // condition used for the gift controller.
        mGiftListBtn.setVisibility(TaoLiveConfig.isGiftEnabled() ? View.VISIBLE : View.GONE);

        mFooterView = mFrontView.findViewById(R.id.taolive_chat_bar);
        mBottomBar = mFrontView.findViewById(R.id.taolive_chat_bottom_bar);
        mEditBar = mFrontView.findViewById(R.id.taolive_msg_bar);
        mTextEditor = mFrontView.findViewById(R.id.taolive_msg_editor);
        mTextEditor.setOnClickListener(new ActivityShowKeyboardListener(this));
        mTextEditor.setOnEditorActionListener(new ActivityEditorActionListener(this));
        mTextEditor.addTextChangedListener(new ActivityTextWatcher(this));

        // The video controls live inside the front view, which is why mVideoFrame has to be
        // created before this method runs.
        mVideoFrame.bindControls((View) mFrontView.findViewById(R.id.taolive_video_bar));
    }

    /**
     * A plain, empty view sized to fill a RelativeLayout parent in both directions.
     */
    private void initBackView() {
        mBackView = new View(getBaseContext());
        mBackView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Aligns the tips bubble with the follow button by using the button's window x position as the
     * left margin. For example, a button at x=320 gives leftMargin 320. HideFollowTipsTask is then
     * posted to run after 10 000 ms.
     */
    public final void showFollowTips() {
        int[] location = new int[2];
        mFollowStatus.getLocationInWindow(location);
        int marginLeft = location[0];
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mFollowTips.getLayoutParams();
        // Existing params are changed in place; a view with no params gets new wrap-content params
        // with the same margin.
        if (params != null) {
            params.leftMargin = marginLeft;
        } else {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = marginLeft;
            mFollowTips.setLayoutParams(params);
        }
        mFollowTips.setVisibility(View.VISIBLE);
        mFollowTips.postDelayed(new HideFollowTipsTask(this), 10 * 1000l);
    }

    /**
     * Null when no check is scheduled. stopFollowCheck clears it, so the next start builds a fresh
     * task.
     */
    public Runnable mFollowCheckRunnable;

    /**
     * Posts one FollowCheckTask 60 000 ms later on the follow button's handler. showLive calls
     * this only for an unfollowed broadcaster, and a successful follow or onDestroy cancels it.
     */
    private void startFollowCheck() {
        if (mFollowStatus != null) {
            if (mFollowCheckRunnable == null) {
                mFollowCheckRunnable = new FollowCheckTask(this);
            }
            mFollowStatus.postDelayed(mFollowCheckRunnable, 60 * 1000l);
        }
    }

    private void stopFollowCheck() {
        if (mFollowStatus != null) {
            if (mFollowCheckRunnable != null) {
                mFollowStatus.removeCallbacks(mFollowCheckRunnable);
                mFollowCheckRunnable = null;
            }
        }
    }

    /**
     * Empty text is ignored without any toast. A sent message is shown at once in the local chat
     * frame under the user's nick, the editor is cleared, and HideEditBarTask runs 50 ms later.
     */
    public final void onEditTextSend(String text) {
        if (!TextUtils.isEmpty(text)) {
            long current = System.currentTimeMillis();
            // Rate limit of one message per 3000 ms. With the last send at 10 000 ms, a send at 12
            // 500 ms (a gap of 2500) only shows the too-fast toast, while one at 13 000 ms is sent
            // and becomes the new reference time.
            if (mLastSendTime <= 0 || current - mLastSendTime >= 3000) {
                // The network send is skipped until chat-room entry has created mInteractBusiness,
                // but the local echo below still happens.
                if (mInteractBusiness != null) {
                    mInteractBusiness.sendTextMessage(text, mCCode);
                }
                ChatMessage msg = new ChatMessage();
                msg.content = text;
                // String.valueOf renders a null nick as the text "null" instead of throwing.
                msg.userName = String.valueOf(LiveSdkContext.getInstance().getUserSession().getNick());
                if (mChatFrame != null) {
                    mChatFrame.addMessage(msg);
                }

                mTextEditor.setText("");
                mTextEditor.postDelayed(new HideEditBarTask(this), 50);
                mLastSendTime = current;
            } else {
                Toast.makeText(this, R.string.taolive_chat_too_fast, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Focus must be requested first; SHOW_IMPLICIT asks the input method to open for the
     * now-focused editor.
     */
    public final void showKeyboard() {
        mTextEditor.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(mTextEditor, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Uses the editor's window token, so the keyboard closes for this window whichever view
     * currently holds focus.
     */
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mTextEditor.getWindowToken(), 0);
    }

    /**
     * Keeps the button's visibility, its tag and the cached broadcaster.follow value in step. A
     * followed broadcaster hides the button and tags it TAG_FOLLOWED; an unfollowed one shows the
     * follow text with TAG_UNFOLLOW.
     */
    private void updateFollowStatus(boolean follow) {
        if (follow) {
            mFollowStatus.setVisibility(View.GONE);
            mFollowStatus.setTag(TAG_FOLLOWED);
        } else {
            mFollowStatus.setVisibility(View.VISIBLE);
            mFollowStatus.setText(R.string.taolive_follow_button_unfollow);
            mFollowStatus.setTag(TAG_UNFOLLOW);
        }
        if (mLiveDetailData != null && mLiveDetailData.broadCaster != null) {
            mLiveDetailData.broadCaster.follow = follow;
        }
    }

    /**
     * Fills the avatar, name and location from the detail data. Image loading goes through the
     * configured IImageStrategy and is skipped when none is set. Clicks on the avatar and name are
     * wired even when broadcaster data is missing.
     */
    private void setUpTopBar(LiveDetailResponse.LiveDetailData liveDetailData) {
        if (liveDetailData != null) {
            if (liveDetailData.broadCaster != null) {
                IImageStrategy config = LiveSdkContext.getInstance().getLiveConfig();
                if (config != null) {
                    config.loadImage(mAvatarView, liveDetailData.broadCaster.headImg);
                }
                mNickNameView.setText(liveDetailData.broadCaster.accountName);
                updateFollowStatus(liveDetailData.broadCaster.follow);
                mAccountId = liveDetailData.broadCaster.accountId;
                // String.valueOf turns a null type into "null", so a missing type falls to DAREN.
                if ("shop".equals(String.valueOf(liveDetailData.broadCaster.type))) {
                    mAccountType = ACCOUNT_TYPE_SHOP;
                } else {
                    mAccountType = ACCOUNT_TYPE_DAREN;
                }
            }
            mLocNameView.setText(liveDetailData.location);
            mAvatarView.setOnClickListener(this);
            mNickNameView.setOnClickListener(this);
        }
    }

    /**
     * A positive count shows the auction point and writes the count into the label;
     * showGoodsPackage is where the point is hidden again. Zero or a negative count formats an
     * empty string, so 3 gives the label with 3 and 0 gives it blank. The tag always stores the
     * raw number, including 0.
     */
    private void updateAuctionsNumber(int number) {
        if (number > 0) {
            if (mAuctionPoint.getVisibility() == View.GONE) {
                mAuctionPoint.setVisibility(View.VISIBLE);
            }
            mAuctionNum.setText(getString(R.string.taolive_video_item, number));
        } else {
            mAuctionNum.setText(getString(R.string.taolive_video_item, ""));
        }
        mAuctionNum.setTag(number);
    }

    /**
     * A positive count shows the view, stores the count as a Long tag (which onClick unboxes) and
     * formats it with formatCountTwoDecimals. Zero or less only hides the view and leaves the old
     * tag in place.
     */
    public final void updateFavorCount(long count) {
        if (count > 0) {
            mFavorCount.setVisibility(View.VISIBLE);
            mFavorCount.setTag(count);
            mFavorCount.setText(NumberFormatter.formatCountTwoDecimals(count));
        } else {
            mFavorCount.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves the chat room and cancels the follow check before releasing the frames, then releases
     * the player dispatcher. It removes both container listeners so neither keeps this activity
     * reachable, and destroys the gift controller last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseSMSComponent();
        stopFollowCheck();
        if (mChatFrame != null) {
            mChatFrame.release();
        }
        if (mVideoFrame != null) {
            mVideoFrame.release();
        }
        PlayerEventDispatcher.getInstance().release();
        if (mContainer != null) {
            mContainer.removeOnKeyboardShowListener();
            mContainer.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
            globalLayoutListener = null;
        }
        if (mGiftMainController != null) {
            mGiftMainController.destroy();
        }
    }

    /**
     * Prefixes the type with a fixed marker string and sends the result as an ordinary text
     * message on the chat group. Nothing is sent before chat-room entry has created
     * mInteractBusiness.
     */
    private void sendCustomMessage(String type) {
        if (mInteractBusiness != null) {
            mInteractBusiness.sendTextMessage("\u2042\u2230\u23c7" + type, mCCode);
        }
    }

    /**
     * Reached through message type 1004. It closes the keyboard, leaves the chat room and sets
     * video state 1. The end screen with the replay URL appears only if detail data was loaded.
     */
    public void notifyEnd(LiveEndMessage endMessage) {
        hideKeyboard();
        releaseSMSComponent();
        if (mVideoFrame != null) {
            mVideoFrame.setState(1);
        }
        if (mLiveDetailData != null) {
            showEnd(endMessage.replayUrl);
        }
    }

    /**
     * Does nothing while a provider exists. The provider is keyed by mCCode, so it must be created
     * after onSuccess has set that value. Message type 1005 later triggers handleEnterSuccess.
     */
    private void loadSMSComponent() {
        if (mLiveMessageProvider == null) {
            mLiveMessageProvider = new LiveMessageProvider(getBaseContext(), mCCode, this);
            mLiveMessageProvider.start();
            mLiveMessageProvider.enterChatRoom();
        }

    }

    /**
     * Stops the provider and exits the room before dropping the reference, so loadSMSComponent can
     * build a new provider for another group. The interactive frame was built with the same
     * mCCode, so it is released here as well.
     */
    private void releaseSMSComponent() {
        if (mLiveMessageProvider != null) {
            mLiveMessageProvider.stop();
            mLiveMessageProvider.exitChatRoom();
            mLiveMessageProvider = null;
        }
        if (mInteractiveFrame != null) {
            mInteractiveFrame.release();
            mInteractiveFrame = null;
        }
    }

    /**
     * Creates InteractBusiness lazily, so text sends before this point are skipped. It then
     * requests the room info and a user list (with arguments 0 and 20) for the current chat group.
     */
    private void handleEnterSuccess() {
        if (mInteractBusiness == null) {
            mInteractBusiness = new InteractBusiness();
        }
        mInteractBusiness.getChatRoomInfo(mCCode, new FavourRequestCallback(this));
        mInteractBusiness.getUserList(mCCode, 0, 20, new AvatarListCallback(this));
    }

    /**
     * Built only once. A later call with a different group, for example after onNewIntent, keeps
     * the first controller.
     */
    public void initGiftController(String mCcode, String cid) {
        if (mGiftMainController == null) {
            mGiftMainController = new GiftMainController(this, mCcode, cid);
        }
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo data, Object handler) {
        // Detail responses drive the screen. Follow results are recognised by the handler object
        // instead, and any other response is ignored.
        if (data instanceof LiveDetailResponse) {
            hideProgress();
            hideError();
            LiveDetailResponse.LiveDetailData liveDetailData = ((LiveDetailResponse) data).getData();
            // A null data payload leaves the spinner and the error view hidden and changes nothing
            // else.
            if (liveDetailData != null) {
                mLiveDetailData = liveDetailData;
                // mCCode and mId must be set before setUpTopBar and the show methods, which start
                // the chat provider and the gift controller with them.
                mCCode = mLiveDetailData.groupChatNum;
                mId = mLiveDetailData.id;
                if (TaoLiveConfig.isGiftEnabled() && mLiveDetailData.broadCaster != null) {
                    initGiftController(mLiveDetailData.groupChatNum, mLiveDetailData.broadCaster.accountId);
                }
                setUpTopBar(liveDetailData);
                Map<String, String> paramsMap = new HashMap<String, String>();
                paramsMap.put("feed_id", mLiveDetailData.id);
                if (liveDetailData.broadCaster != null) {
                    paramsMap.put("account_id", mLiveDetailData.broadCaster.accountId);
                    // The second put below replaces this value, so livestatus ends up as "0" when
                    // the feed status is live and "1" otherwise.
                    paramsMap.put("livestatus", "" + mLiveDetailData.broadCaster.status);
                    int liveStatus = mLiveDetailData.status;
                    if (liveStatus == LIVE_STATUS_LIVE) {
                        paramsMap.put("livestatus", "0");
                    } else {
                        paramsMap.put("livestatus", "1");
                    }
                    paramsMap.put("feedtype", "" + mLiveDetailData.type);
                    paramsMap.put("accounttype", "" + mAccountType);
                    trackPageUpdate(paramsMap);
                    if (liveDetailData.itemList != null && liveDetailData.itemList.size() > 0) {
                        updateAuctionsNumber(liveDetailData.itemList.size());
                    } else {
                        updateAuctionsNumber(0);
                    }
                    // Quality example: with three URLs getDefalutQualityIndex returns 1, so the
                    // second stream and its name are used and the selector is shown. With one URL
                    // the first entry is used. With none, the plain liveUrl plays and the selector
                    // is hidden.
                    if (mLiveType.equals(LIVE_TYPE_LIVE)) {
                        int status = liveDetailData.status;
                        if (status == LIVE_STATUS_LIVE) {
                            mQualityIndex = getDefalutQualityIndex();
                            if (mQualityIndex >= 0) {
                                showLive(liveDetailData.liveUrlList.get(mQualityIndex).flvUrl);
                                mQualitySelectBtn.setText(liveDetailData.liveUrlList.get(mQualityIndex).name);
                                mQualitySelectBtn.setVisibility(View.VISIBLE);
                            } else {
                                showLive(liveDetailData.liveUrl);
                                mQualitySelectBtn.setVisibility(View.GONE);
                            }
                        } else if (status == LIVE_STATUS_UNSTART || status == LIVE_STATUS_END
                                || status == LIVE_STATUS_NONE_EXISTS) {
                            showNoneExists();
                        } else if (status == LIVE_STATUS_PAUSE) {
                            mQualityIndex = getDefalutQualityIndex();
                            if (mQualityIndex >= 0) {
                                showAnchorLeave(liveDetailData.liveUrlList.get(mQualityIndex).flvUrl);
                                mQualitySelectBtn.setText(liveDetailData.liveUrlList.get(mQualityIndex).name);
                                mQualitySelectBtn.setVisibility(View.VISIBLE);
                            } else {
                                showAnchorLeave(liveDetailData.liveUrl);
                                mQualitySelectBtn.setVisibility(View.GONE);
                            }
                        }
                    } else if (mLiveType.equals(LIVE_TYPE_REPLAY)) {
                        // 回放页面不展示清晰度
                        showReplay(liveDetailData.replayUrl);
                        mQualitySelectBtn.setVisibility(View.GONE);
                    }
                } else {
                    // Without broadcaster info the error view is shown even though the request
                    // succeeded, and tracking, item counts and playback are all skipped.
                    showError();
                }
            }
        } else if (handler instanceof FollowBusiness) {
                // requestType 10 is a follow and 20 an unfollow. Anything other than 10 leaves the
                // state unfollowed, so after an unfollow the follow button shows again.
                updateFollowStatus(requestType == 10);
                if (requestType == 10) {
                    // A custom "follow" message goes to the chat room only on a completed follow.
                    sendCustomMessage("follow");
                    showToast(R.string.taolive_user_account_follow_success);
                    if (mFollowTips != null) {
                        mFollowTips.setVisibility(View.GONE);
                    }
                    stopFollowCheck();
                } else if (requestType == 20) {
                    showToast(R.string.taolive_user_account_unfollow_success);
                }
                if (mLiveDetailData != null && mLiveDetailData.broadCaster != null) {
                    mLiveDetailData.broadCaster.follow = requestType == 10;
                }
        }
    }

    /**
     * Looks up the string resource by id and shows it as a short toast.
     */
    public void showToast(int code) {
        Resources resource = this.getResources();
        Toast.makeText(this, resource.getString(code), Toast.LENGTH_SHORT).show();
    }

    /**
     * A failed detail request swaps the spinner for the error view, which stays hidden when a
     * direct URL is playing. Follow failures toast by retCode (10 for follow, 20 for unfollow);
     * other codes and handlers stay silent.
     */
    @Override
    public void onError(int retCode, MtopResponse response, Object handler) {
        if (handler instanceof LiveDetailBusiness) {
            hideProgress();
            showError();
        } else {
            if (handler instanceof FollowBusiness) {
                if (retCode == 10) {
                    showToast(R.string.taolive_user_account_follow_fail);
                } else if (retCode == 20) {
                    showToast(R.string.taolive_user_account_unfollow_fail);
                }
            }
        }
    }

    @Override
    public void onSystemError(int retCode, MtopResponse response, Object handler) {
        // System errors share the ordinary error path.
        onError(retCode, response, handler);
    }

    public void showProgress() {
        if (mProgerss != null) {
            mProgerss.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        if (mProgerss != null) {
            mProgerss.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the live overlays lazily from view stubs, or re-shows them when they already exist,
     * for example after onNewIntent. The provider is loaded first so that the chat frame is handed
     * the current provider on both paths.
     */
    private void showLive(String liveUrl) {
        String log = "showlive = liveUrl = " + liveUrl;
        loadSMSComponent();
        if (mAavtarFrame == null) {
            mAavtarFrame = new AvatarFrame(this);
            mAavtarFrame.initView((ViewStub) mFrontView.findViewById(R.id.taolive_avatar_stub)); // 头像
        } else {
            mAavtarFrame.show();
        }
        if (mLiveDetailData != null) {
            mAavtarFrame.updateRoomNum(mLiveDetailData.roomNum);
        }

        if (mChatFrame == null) {
            mChatFrame = new ChatFrame(this);
            mChatFrame.initView((ViewStub) mFrontView.findViewById(R.id.taolive_msg_stub));
            mChatFrame.setDataProvider(mLiveMessageProvider);
            mChatFrame.setTouchListener(new TouchHideKeyboardListener(this));
        } else {
            mChatFrame.setDataProvider(mLiveMessageProvider);
            mChatFrame.show();
        }
        // mGiftMainController exists only when gifts are enabled and a broadcaster is present;
        // this method is reached only from the broadcaster branch of onSuccess, so the controller
        // is set whenever this branch runs.
        if (TaoLiveConfig.isGiftEnabled()) {
            if (mGiftFrame == null) {
                mGiftFrame = mGiftMainController.getShowingFrame();
                if (mGiftFrame != null) {
                    mGiftFrame.inflateView((ViewStub) mFrontView.findViewById(R.id.taolive_gift_stub));
                }
            } else {
                mGiftFrame.clearShowing();
            }
        }

        if (mFavourFrame == null) {
            mFavourFrame = new FavorFrame();
            mFavourFrame.initView((ViewStub) mFrontView.findViewById(R.id.taolive_favor_stub));
        } else {
            mFavourFrame.show();
        }
        mPlayStatus.setImageResource(R.drawable.taolive_icon_taobao_live);

        // The live view shows the bottom bar and starts with the edit bar hidden; showKeyboard is
        // what opens the input.
        mBottomBar.setVisibility(View.VISIBLE);
        mEditBar.setVisibility(View.GONE);

        if (mVideoFrame != null) {
            // State 0 is also used by showAnchorLeave, while showReplay uses 2 and notifyEnd uses
            // 1.
            mVideoFrame.setState(0);
            mVideoFrame.initPlayback(liveUrl);
        }

        // 插入欢迎信息
        if (mLiveDetailData != null && mLiveDetailData.conventionList != null && mLiveDetailData.conventionList.size() > 0) {
            for (int i = 0; i < mLiveDetailData.conventionList.size(); i++) {
                LiveDetailResponse.ConventionItem item = mLiveDetailData.conventionList.get(i);
                ChatMessage chat = ChatMessage.createTextMessage(item.content, item.mockNick,
                        getResources().getColor(R.color.taolive_chat_color2));
                mChatFrame.addMessage(chat);
            }
        }

        // The periodic follow check runs only for a broadcaster who is not yet followed.
        if (mLiveDetailData != null && mLiveDetailData.broadCaster != null) {
            if (!mLiveDetailData.broadCaster.follow) {
                startFollowCheck();
            }
        }
    }

    public void hideEnd() {
        if (mEndView != null) {
            mEndView.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the end stub once. The replay button's tag carries the URL that onClick later
     * passes to showReplay, and it is refreshed on every call. The method then hides the chat
     * input, the like and gift buttons, the overlays, the quality selector and any open popups.
     */
    public void showEnd(String replayUrl) {
        if (mEndView == null) {
            mEndView = ((ViewStub) this.findViewById(R.id.taolive_end_stub)).inflate();
            mAccountReplayBtn = mEndView.findViewById(R.id.taolive_btn_replay);
            mAccountReplayBtn.setOnClickListener(this);
        }
        mEndView.setVisibility(View.VISIBLE);
        mAccountReplayBtn.setTag(replayUrl);
        mEditBar.setVisibility(View.GONE);
        mMsgEditBtn.setVisibility(View.GONE);
        mGiftListBtn.setVisibility(View.GONE);
        mBtnFavor.setVisibility(View.GONE);
        ((PassEventRelativeLayout) mFrontView).setBackView(mEndView);
        if (mAavtarFrame != null) {
            mAavtarFrame.hide();
        }
        if (mChatFrame != null) {
            mChatFrame.hide();
        }
        if (mInteractiveFrame != null) {
            mInteractiveFrame.hide();
        }
        if (mGoodsPackagePopupWindow != null && mGoodsPackagePopupWindow.isShowing()) {
            mGoodsPackagePopupWindow.hide();
        }
        mQualitySelectBtn.setVisibility(View.GONE);
        if (mQualitySelectPopupWindow != null && mQualitySelectPopupWindow.isShowing()) {
            mQualitySelectPopupWindow.hide();
        }
        if (mGiftMainController != null) {
            mGiftMainController.hidePopup();
        }
    }

    public PassEventRelativeLayout getFrontView() {
        return (PassEventRelativeLayout) this.mFrontView;
    }

    /**
     * Switches the screen to replay: the end view and both bars are hidden, the video plays in
     * state 2 and the pager becomes visible.
     */
    private void showReplay(String replayUrl) {
        // 回放直接隐藏
        if (mEndView != null) {
            mEndView.setVisibility(View.GONE);
        }

        mBottomBar.setVisibility(View.GONE);
        mEditBar.setVisibility(View.GONE);
        mPlayStatus.setImageResource(R.drawable.taolive_status_replay);

        if (mVideoFrame != null) {
            mVideoFrame.setState(2);
            mVideoFrame.initPlayback(replayUrl);
        }

        mViewPager.setVisibility(View.VISIBLE);

        // The second switch button and point show the product count. For example, 0 items give a
        // blank count and a hidden point, and 5 items give 5 and a visible point.
        if (mFrontView != null && mLiveDetailData != null) {
            int itemCount = mLiveDetailData.itemList == null ? 0 : mLiveDetailData.itemList
                    .size();

            View pointView = mFrontView.findViewById(R.id.taolive_auction_point2);
            if (pointView != null) {
                pointView.setVisibility(itemCount > 0 ? View.VISIBLE : View.GONE);
            }
            pointView = mFrontView.findViewById(R.id.taolive_product_switch_btn2);
            if (pointView != null) {
                ((TextView) pointView).setText(getString(R.string.taolive_video_item,
                        itemCount > 0 ? itemCount : ""));
            }
        }

        // 回放视图隐藏右侧交互，屏蔽掉聊天室的其他事件更新
        if (mAavtarFrame != null) {
            mAavtarFrame.hide();
        }

        if (mChatFrame != null) {
            mChatFrame.hide();
        }
        if (mFavourFrame != null) {
            mFavourFrame.hide();
        }
        if (mInteractiveFrame != null) {
            mInteractiveFrame.hide();
        }
    }

    /**
     * The pager is hidden in every case. When a direct URL is playing, no error view appears
     * because that stream is already on screen. Otherwise the error view is inflated once from its
     * stub, and the retry listener is attached again on each call.
     */
    public void showError() {
        mViewPager.setVisibility(View.GONE);
        if (TextUtils.isEmpty(mDirectPlayUrl)) {
            if (mErrorView == null) {
                mErrorStub = this.findViewById(R.id.taolive_status_viewstub);
                mErrorView = mErrorStub.inflate();
            }

            if (mErrorView != null) {
                TextView titleView = ((TextView) mErrorView.findViewById(R.id.taolive_error_title));
                titleView.setText(R.string.taolive_status_error_hang);
                mErrorView.findViewById(R.id.taolive_error_button).setOnClickListener(new LiveRetryClickListener(this));
                mErrorView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Also makes the pager visible, which is how the live screen's pager first appears after a
     * successful detail load.
     */
    private void hideError() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
        mViewPager.setVisibility(View.VISIBLE);
    }

    /**
     * Anchor-away version of showLive. It sets the video path without calling initPlayback, shows
     * the video frame's error view and adds the interactive frame bound to mCCode. Existing frames
     * are not re-shown, and no welcome messages or follow check are added. The chat touch listener
     * set here differs from showLive's, but only when the frame is first created.
     */
    private void showAnchorLeave(String liveUrl) {
        loadSMSComponent();
        if (mAavtarFrame == null) {
            mAavtarFrame = new AvatarFrame(this);
            mAavtarFrame.initView((ViewStub) mFrontView.findViewById(R.id.taolive_avatar_stub));
        }

        if (mChatFrame == null) {
            mChatFrame = new ChatFrame(this);
            mChatFrame.initView((ViewStub) mFrontView.findViewById(R.id.taolive_msg_stub));
            mChatFrame.setDataProvider(mLiveMessageProvider);
            mChatFrame.setTouchListener(new EditBarTouchListener(this));
        } else {
            mChatFrame.setDataProvider(mLiveMessageProvider);
        }

        if (mFavourFrame == null) {
            mFavourFrame = new FavorFrame();
            mFavourFrame.initView((ViewStub) mFrontView.findViewById(R.id.taolive_favor_stub));
        }

        mPlayStatus.setImageResource(R.drawable.taolive_icon_taobao_live);

        if (mVideoFrame != null) {
            mVideoFrame.setState(0);
            mVideoFrame.setVideoPath(liveUrl);
            mVideoFrame.showErrorView();
        }
        if (mInteractiveFrame == null) {
            mInteractiveFrame = new InteractiveFrame(this, mCCode, false);
            mInteractiveFrame.initView((ViewStub) mFrontView.findViewById(R.id.taolive_interactive_stub));
        }
        // The gift frame is taken from the controller only when a controller exists; an existing
        // gift frame is cleared instead.
        if (mGiftFrame == null) {
            // the gift controller only exists when the gift feature is on
            if (mGiftMainController != null) {
                mGiftFrame = mGiftMainController.getShowingFrame();
            }
            if (mGiftFrame != null) {
                mGiftFrame.inflateView((ViewStub) mFrontView.findViewById(R.id.taolive_gift_stub));
            }
        } else {
            mGiftFrame.clearShowing();
        }
    }

    private void showNoneExists() {
    }

    /**
     * Leaves mGoodsPackagePopupWindow null when no detail data has loaded. Otherwise each LiveItem
     * is copied field by field into a Product, and setProducts is called only for a non-empty
     * list.
     */
    private void initGoodsPackage() {
        if (mLiveDetailData != null) {
            mGoodsPackagePopupWindow = new GoodsPackagePopupWindow(this);
            mGoodsPackagePopupWindow.setCartClickListener(new ProductItemNoopListener(this));
            mGoodsPackagePopupWindow.setTrackListener(new ProductTrackListener(this));
            if (mLiveDetailData != null && mLiveDetailData.itemList != null && mLiveDetailData.itemList.size() > 0) {
                ArrayList<Product> list = new ArrayList<Product>();
                for (LiveDetailResponse.LiveItem item : mLiveDetailData.itemList) {
                    Product product = new Product();
                    product.id = item.itemId;
                    product.title = item.itemTitle;
                    product.img = item.itemImg;
                    product.price = item.discountPrice;
                    product.itemUrl = item.itemUrl;
                    list.add(product);
                }
                mGoodsPackagePopupWindow.setProducts(list);
            }
        }
    }

    /**
     * Shows a one-product card for a product pushed by the chat room. After the first inflation
     * the stub is gone from the hierarchy, so the cached container is what prevents a second
     * lookup. A missing stub on the first call returns without doing anything.
     */
    private void showSingleGoods(Product product) {

        if (mSingleGoodsContainer == null) {
            ViewStub stub = this.findViewById(R.id.taolive_single_goods_stub);
            if (stub == null) {
                return;
            }
            View root = stub.inflate();
            mSingleGoodsContainer = root.findViewById(R.id.taolive_single_goods_container);
            mSingleGoodsImage = root.findViewById(R.id.taolive_goods_item_image);
            mSingleGoodsTitle = root.findViewById(R.id.taolive_goods_item_title);
            mSingleGoodsPrice = root.findViewById(R.id.taolive_goods_item_price);
            mSingleGoodsAddCartBtn = root.findViewById(R.id.taolive_goods_item_collect_icon);

        }
        mSingleGoodsContainer.setVisibility(View.VISIBLE);
        mSingleGoodsContainer.setOnClickListener(new ProductBuyClickListener(this, product));
        mSingleGoodsTitle.setText(product.title);
        mSingleGoodsPrice.setText("" + product.price);
        long itemId = product.id;
        mSingleGoodsAddCartBtn.setOnClickListener(new LiveCartClickListener(this, itemId));
        AnimationUtils.slideIn(mSingleGoodsContainer);

        // ProductSwitchTask is rescheduled 4000 ms after the latest product, so a run pending from
        // an earlier product is cancelled first.
        if (mSingleGoodsRunnable == null) {
            mSingleGoodsRunnable = new ProductSwitchTask(this);
        }
        mSingleGoodsContainer.removeCallbacks(mSingleGoodsRunnable);
        mSingleGoodsContainer.postDelayed(mSingleGoodsRunnable, 4 * 1000l);
        // Adds one to the count stored by updateAuctionsNumber, so a tag of 3 becomes 4 and no tag
        // gives 1. The tag must be an Integer for the cast to succeed.
        int counter = 1;
        Object object = mAuctionNum.getTag();
        if (object != null) {
            counter = (Integer) object;
            counter++;
        }
        updateAuctionsNumber(counter);
    }

    /**
     * Opens the product list and hides both auction points.
     */
    private void showGoodsPackage() {
        if (mGoodsPackagePopupWindow == null) {
            initGoodsPackage();
        }
        mGoodsPackagePopupWindow.showGoods();
        mAuctionPoint.setVisibility(View.GONE);
        View view = mFrontView == null ? null : mFrontView.findViewById(R.id.taolive_auction_point2);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private void showAccountInfo() {

    }

    /**
     * Builds the popup once, with the stream list, the current highlight and the selection
     * handler. clearAll nulls it, so a new stream list rebuilds it.
     */
    private void showQualitySelect() {
        if (mQualitySelectPopupWindow == null) {
            mQualitySelectPopupWindow = new QualitySelectPopupWindow(this);
            if (mLiveDetailData != null) {
                mQualitySelectPopupWindow.setQualityItems(mLiveDetailData.liveUrlList);
            }
            if (mQualityIndex >= 0) {
                mQualitySelectPopupWindow.highlightSelected(mQualityIndex);
            }
            mQualitySelectPopupWindow.setOnSelectListener(new QualitySelectHandler(this));
        }
        mQualitySelectPopupWindow.show();
    }

    /**
     * Returns 0 for a one-entry list, 1 (the second entry) for two or more, and -1 when detail
     * data or the list is missing or empty.
     */
    private int getDefalutQualityIndex() {
        if (mLiveDetailData != null && mLiveDetailData.liveUrlList != null && mLiveDetailData.liveUrlList.size() > 0) {
            if (mLiveDetailData.liveUrlList.size() == 1) {
                return 0;
            } else if (mLiveDetailData.liveUrlList.size() >= 2) {
                return 1;
            }
        }
        return -1;
    }

    /**
     * Sends a button-click event with the feed id, account id, feed type and account type. Nothing
     * is sent until a detail with broadcaster info has loaded.
     */
    public void trackBtn(String propsName) {
        if (mLiveDetailData != null && mLiveDetailData.broadCaster != null) {
            TBS.Adv.ctrlClicked(CT.Button, propsName, "feed_id=" + mLiveDetailData.id,
                    "account_id=" + mLiveDetailData.broadCaster.accountId,
                    "feedtype=" + mLiveDetailData.type, "accounttype=" + mAccountType);
        }
    }

    public void trackPageUpdate(Map<String, String> params) {
    }

    /**
     * Dispatches on the id of the clicked view; an id not listed below does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.taolive_msg_action_btn) {
            trackBtn("CommentSend");
            String txt = mTextEditor.getText().toString();
            onEditTextSend(txt);
        } else {
            if (v.getId() == R.id.taolive_msg_clear_icon) {
                mTextEditor.setText("");
            } else if (v.getId() == R.id.taolive_close_btn) {
                // finish only schedules the close, so the keyboard can still be hidden after it.
                finish();
                hideKeyboard();
            } else if (v.getId() == R.id.taolive_share_btn) {
                if (mLiveDetailData != null) {
                    String name = "";
                    if (mLiveDetailData.broadCaster != null) {
                        name = mLiveDetailData.broadCaster.accountName;
                    }
                    String tips = getString(R.string.taolive_share_live, name);
                    trackBtn(TrackUtils.shareLive);
                }
            } else if (v.getId() == R.id.taolive_chat_msg_btn) {
                showKeyboard();
            } else if (v.getId() == R.id.taolive_product_switch_btn || v.getId() == R.id.taolive_product_switch_btn2) {
                showGoodsPackage();
                TBS.Adv.ctrlClicked(CT.Button, TrackUtils.goodsList);
            } else if (v.getId() == R.id.taolive_avatar_view || v.getId() == R.id.taolive_nickname_view) {
                showAccountInfo();
                trackBtn("Card");
            } else if (v.getId() == R.id.taolive_follow_status) {
                if (mFollowBusiness == null) {
                    mFollowBusiness = new FollowBusiness(this);
                }
                // A missing tag counts as followed and leads to an unfollow request; only the
                // TAG_UNFOLLOW tag set for an unfollowed broadcaster sends a follow.
                int tag = TAG_FOLLOWED;
                if (v.getTag() != null) {
                    tag = (Integer) v.getTag();
                }
                if (tag == TAG_FOLLOWED) {
                    mFollowBusiness.unfollow(mAccountId, mAccountType);
                } else if (tag == TAG_UNFOLLOW) {
                    mFollowBusiness.follow(mAccountId, mAccountType);
                    trackBtn(TrackUtils.accountFollow);
                }
            } else if (v.getId() == R.id.taolive_favour_switch_btn) {
                trackBtn("Like");
                if (mFavourFrame != null) {
                    mFavourFrame.addFavorTap(mCCode);
                }
                // The like count goes up by one locally at once. For example, a tag of 41 shows
                // 42, and with no tag it shows 1. A later message of type 1001 replaces the count
                // with the server's total.
                long temp = 0;
                Object object = mFavorCount.getTag();
                if (object != null) {
                    temp = (Long) object;
                }
                temp++;
                updateFavorCount(temp);
            } else if (v.getId() == R.id.taolive_btn_replay) {
                // The replay URL is the one stored on the button's tag by showEnd.
                showReplay((String) v.getTag());
            } else if (v.getId() == R.id.taolive_quality_select_btn) {
                showQualitySelect();
            } else if (v.getId() == R.id.taolive_gift_list_btn) {
                if (mGiftMainController != null) {
                    mGiftMainController.showGiftPopup(false);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles chat-room messages. Each case casts the payload to the type it expects, so a payload
     * of another type throws ClassCastException. Unknown types are ignored.
     */
    @Override
    public void onMessageReceived(int messageType, Object message) {
        switch (messageType) {
            case 1000: {
                // A pushed product is added to the list popup, which is built first if needed, and
                // then shown on its own card.
                Product product = (Product) message;
                if (mGoodsPackagePopupWindow == null) {
                    initGoodsPackage();
                }
                mGoodsPackagePopupWindow.addProduct(product);
                showSingleGoods(product);
                break;
            }
            case 1001: {
                // The favor total is a Long; a null payload would throw on unboxing.
                long num = (Long) message;
                if (mFavourFrame != null) {
                    mFavourFrame.addFavorAt(num);
                }
                updateFavorCount(num);
                break;
            }
            case 1002: {
                // Entering users are handled only when the list is non-empty; they feed both the
                // avatar row and one combined enter message in the chat.
                ArrayList chatMessages = (ArrayList) message;
                if (chatMessages != null && chatMessages.size() > 0) {
                    if (mAavtarFrame != null) {
                        mAavtarFrame.appendAvatars(chatMessages);
                    }
                    if (mChatFrame != null) {
                        mChatFrame.addMessage(ChatMessage.createEnterMessage(chatMessages));
                    }
                }
                break;
            }
            case 1003: {
                long num = (Long) message;
                if (mAavtarFrame != null) {
                    mAavtarFrame.updateOnlineCount(num);
                }
                break;
            }
            // End of the stream: the end screen is shown, then the player dispatcher is stopped.
            case 1004:
                notifyEnd((LiveEndMessage) message);
                PlayerEventDispatcher.getInstance().stop();
                break;
            case 1005:
                handleEnterSuccess();
                break;
            case 1007:
                PlayerEventDispatcher.getInstance().pause();
                break;
            case 1008:
                PlayerEventDispatcher.getInstance().resume();
                break;
            case 1009:
                // Gift messages are shown only when the controller exists, but the log line is
                // written for every gift message.
                if (mGiftMainController != null) {
                    LiveGiftMessage giftMessage = (LiveGiftMessage) message;
                    mGiftMainController.showGiftMessage(giftMessage);
                }
                ErrorLogger.logError(TAG, "MSG_TYPE_GIFT-----");
                break;
            default:
                break;
        }
    }

}
