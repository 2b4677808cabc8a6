/*
 * Hosts a live-room screen in a fragment. It reads the room id, user id, live type and orientation
 * from its arguments, waits for a login through the runtime's login strategy, then requests the
 * room detail and builds the screen from the reply. onSuccess routes that reply by live type and
 * room status into showLive, showAnchorLeave, showEnd or showReplay. Those methods lazily build
 * the avatar, chat, gift, favor and interactive frames on stubs inside mFrontView and start
 * playback in mVideoFrame. Pushed room messages reach onMessageReceived, and follow replies come
 * back through the same onSuccess and onError as the detail request. onNewIntent either reloads
 * for a new room or only rebuilds the goods package.
 */
package com.taobao.movie.android.live.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pnf.dex2jar0;
import com.taobao.movie.android.live.R;
import com.taobao.movie.android.live.widget.TPPFavorFrame;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.taobao.taolive.TBLiveRuntime;
import com.taobao.taolive.business.IRemoteBaseListener;
import com.taobao.taolive.business.account.FollowBusiness;
import com.taobao.taolive.business.detail.LiveDetailBusiness;
import com.taobao.taolive.business.detail.LiveDetailResponse;
import com.taobao.taolive.gift.GiftMainController;
import com.taobao.taolive.gift.ui.GiftShowingFrame;
import com.taobao.taolive.model.ChatMessage;
import com.taobao.taolive.model.InteractBusiness;
import com.taobao.taolive.model.LiveEndMessage;
import com.taobao.taolive.model.LiveGiftMessage;
import com.taobao.taolive.model.LiveMessageProvider;
import com.taobao.taolive.thirdparty.IImageStrategy;
import com.taobao.taolive.thirdparty.ILoginStrategy;
import com.taobao.taolive.thirdparty.IShareStrategy;
import com.taobao.taolive.ui.AvatarFrame;
import com.taobao.taolive.ui.ChatFrame;
import com.taobao.taolive.ui.InteractiveFrame;
import com.taobao.taolive.ui.InteractiveFrameForH5;
import com.taobao.taolive.ui.VideoFrame;
import com.taobao.taolive.ui.model.Product;
import com.taobao.taolive.ui.model.ShareModel;
import com.taobao.taolive.ui.view.AnchorInfoPopupWindow;
import com.taobao.taolive.ui.view.BaseGoodsPackagePopupWindow;
import com.taobao.taolive.ui.view.GoodsPackagePopupWindow;
import com.taobao.taolive.ui.view.PassEventRelativeLayout;
import com.taobao.taolive.ui.view.QualitySelectPopupWindow;
import com.taobao.taolive.ui.view.TBCircularProgress;
import com.taobao.taolive.ui.view.TaoLiveKeyboardLayout;
import com.taobao.taolive.ui.view.VideoViewManager;
import com.taobao.taolive.utils.AndroidUtils;
import com.taobao.taolive.utils.AnimationUtils;
import com.taobao.taolive.utils.NumberUtils;
import com.taobao.taolive.utils.TaoLiveConfig;
import com.taobao.taolive.utils.TaoLog;
import com.taobao.taolive.utils.TrackUtils;
import com.ut.mini.UTAnalytics;

import java.util.ArrayList;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class TaoLiveVideoFragment extends Fragment implements View.OnClickListener, IRemoteBaseListener,
                                                              LiveMessageProvider.IMessageListener {
    /**
     * Used as the log tag when a gift message arrives in onMessageReceived.
     */
    static final String TAG = TaoLiveVideoFragment.class.getSimpleName();
    private static final int REQUEST_CODE = 10000;
    /**
     * Values of the "livetype" argument. onSuccess compares mLiveType against them, and any other
     * value ends in showError; a missing value becomes LIVE_TYPE_LIVE in initAll and onNewIntent.
     */
    public static final String LIVE_TYPE_LIVE = "living";
    public static final String LIVE_TYPE_REPLAY = "replay";

    /**
     * Only the landscape value is tested, so any other or missing screenOrientation means
     * portrait.
     */
    public static final String SCREEN_ORIENTATION_LANDSCAPE = "landscape";
    public static final String SCREEN_ORIENTATION_PORTRAIT = "portrait";

    public static final int CLICK_AVATAR = com.taobao.movie.android.R.id.listView;
    public static final int CLICK_GOODS = R.id.mtopsdk_checkcode_input_edittxt;
    public static final int CLICK_GOODS_REPLAY = com.taobao.movie.android.R.id.music_cover_pic;
    public static final int CLICK_SEND_MESSAGE = R.id.error_refresh;
    public static final int CLICK_SHARE = com.taobao.movie.android.R.id.item_left;

    /**
     * Values of LiveDetailData.status that onSuccess branches on for a living room: 0 goes to
     * showLive, 3 to showAnchorLeave, and -1, 1 and 4 all go to showEnd. Any other status leaves
     * the screen without a new state.
     */
    private static final int LIVE_STATUS_NONE_EXISTS = -1;
    private static final int LIVE_STATUS_LIVE = 0;
    private static final int LIVE_STATUS_END = 1;
    private static final int LIVE_STATUS_PAUSE = 3;
    private static final int LIVE_STATUS_UNSTART = 4;

    /**
     * Sent with follow and unfollow requests and in button tracking. setUpTopBar picks SHOP only
     * when the broadcaster type reads "shop"; every other value keeps DAREN.
     */
    private static final int ACCOUNT_TYPE_SHOP = 1;
    private static final int ACCOUNT_TYPE_DAREN = 2;

    /**
     * Stored as mFollowStatus's tag so onClick knows whether the next click should unfollow or
     * follow. An absent tag counts as followed.
     */
    private static final int TAG_FOLLOWED = 1000;
    private static final int TAG_UNFOLLOW = 1001;

    /**
     * With FOLLOW_MODE_INTERNAL, the default held in mFollowMode, setUpTopBar draws the follow
     * state from the detail reply and showLive may start the timed follow check. With any other
     * mode, setUpTopBar leaves the button as it is and no check starts.
     */
    public static final int FOLLOW_MODE_INTERNAL = 1000;
    public static final int FOLLOW_MODE_EXTERNAL = 1001;

    /**
     * Set in onViewCreated; the private findViewById searches only this view and returns null
     * before then.
     */
    private View mRootView;
    /**
     * Created on the first showLive or showAnchorLeave and reused across rooms; showEnd and
     * showReplay hide it.
     */
    AvatarFrame mAavtarFrame;
    /**
     * Created like the avatar frame; each reuse in showLive hands it the current message provider,
     * because a room change replaces the provider.
     */
    private ChatFrame mChatFrame;
    public VideoFrame mVideoFrame;
    /**
     * Exists only for one biz code checked in showLive; later rooms switch it to the new chat
     * number instead of rebuilding it.
     */
    private InteractiveFrameForH5 mInteractiveFrameForH5;

    /**
     * Built by initGoodsPackage only when detail data exists, and nulled by clearAll.
     * showGoodsPackage and the product-push message call initGoodsPackage first when it is null.
     */
    public BaseGoodsPackagePopupWindow mGoodsPackagePopupWindow;
    private AnchorInfoPopupWindow mAnchorInfoPopupWindow;
    private QualitySelectPopupWindow mQualitySelectPopupWindow;

    /**
     * Root keyboard-aware layout; it reports keyboard changes and carries the global layout
     * listener, and both are detached in onDestroy.
     */
    public TaoLiveKeyboardLayout mContainer;
    TextView mQualitySelectBtn;
    /**
     * The two pager pages: mFrontView holds all live controls and frame stubs, and mBackView is a
     * blank page.
     */
    View mFrontView;
    View mBackView;
    View mFooterView;
    View mEditBar;
    TextView mActionBtn;
    View mBottomBar;
    View mClearBtn;
    EditText mTextEditor;
    View mFollowTips;
    private ImageView mPlayStatus;
    private ViewStub mErrorStub;
    private View mErrorView;
    private View mEndView;
    private TBCircularProgress mProgerss;
    private ImageView mAvatarView;
    private TextView mNickNameView;
    private TextView mFollowStatus;
    private TextView mLocNameView;
    private TextView mFavorCount;
    private TextView mAuctionNum;
    /**
     * Favor animation frame attached to its stub on first use; showLive resets it for a new room
     * and showReplay hides it.
     */
    TPPFavorFrame mFavourFrame;

    View mSingleGoodsContainer;
    private ImageView mSingleGoodsImage;
    private TextView mSingleGoodsTitle;
    private TextView mSingleGoodsPrice;
    private View mSingleGoodsAddCartBtn;

    private TextView mAuctionPoint;
    /**
     * Hidden at first and by showError; hideError and showReplay make it visible.
     */
    private ViewPager mViewPager;

    /**
     * One instance is reused for every detail request, with this fragment as listener; onDestroy
     * destroys it.
     */
    private LiveDetailBusiness mLiveDetailBusiness;
    private FollowBusiness mFollowBusiness;

    /**
     * Per-room message source with this fragment as listener, so pushes arrive in
     * onMessageReceived. loadSMSComponent creates it and releaseSMSComponent stops and drops it.
     */
    private LiveMessageProvider mLiveMessageProvider;
    private InteractBusiness mInteractBusiness;
    /**
     * Built only by showAnchorLeave and released together with the chat room in
     * releaseSMSComponent.
     */
    private InteractiveFrame mInteractiveFrame;

    /**
     * View ids whose clicks onClick offers to mExternListener before its own handling.
     */
    private int[] mClickFilter;
    private IExternClickListener mExternListener;
    /**
     * 1000 equals FOLLOW_MODE_INTERNAL, so the fragment manages the follow state unless
     * setFollowMode says otherwise.
     */
    private int mFollowMode = 1000;

    /**
     * Made once by initGiftController when gifts are enabled. Its showing frame becomes
     * mGiftFrame, and lifecycle calls pause, resume and destroy it.
     */
    private GiftMainController mGiftMainController;
    private GiftShowingFrame mGiftFrame;
    private View mGiftListBtn;

    /**
     * Broadcaster account id from the detail reply, sent with follow and unfollow requests.
     */
    private String mAccountId;
    /**
     * Room id. onSuccess overwrites it with the id in the detail reply, and onNewIntent compares
     * new extras against it to decide whether to reload.
     */
    public String mId;
    /**
     * Read from the "playUrl" argument. When it is set, initView plays it at once and showError
     * keeps its error view hidden.
     */
    private String mDirectPlayUrl;
    private String mUserId;
    String mLiveType;
    /**
     * Group chat number from the detail reply. The message provider, interact business, favor
     * sends and interactive frames all use it, so it must be set before showLive or
     * showAnchorLeave runs.
     */
    private String mCCode;
    private String mExternAccountNick;
    /**
     * Last detail reply. Many handlers test it for null to do nothing before the first reply, and
     * follow changes write back into its broadcaster.
     */
    LiveDetailResponse.LiveDetailData mLiveDetailData;
    /**
     * Chooses the landscape content layout in initFrontView and the forced keyboard mode in
     * showKeyboard, and is passed to the interactive frame and the gift popup.
     */
    private boolean mbLandscape = false;
    int mAccountType = ACCOUNT_TYPE_DAREN;
    /**
     * Index into liveUrlList of the stream in use, or -1 when the list is missing or empty.
     */
    int mQualityIndex;
    private boolean mEnableLogo;

    private int mLogoResId;

    private View mAccountReplayBtn;
    private View mBtnFavor;
    private View mMsgEditBtn;

    /**
     * Posted on mFollowStatus by startFollowCheck and nulled by stopFollowCheck; while non-null it
     * is reused.
     */
    Runnable mFollowCheckRunnable;
    private Runnable mSingleGoodsRunnable;
    /**
     * Time of the last accepted chat send in ms. It stays zero until the first send, so the first
     * message is never throttled.
     */
    private long mLastSendTime;

    /**
     * Builds for a user id only; id and live type stay null, so initAll falls back to
     * LIVE_TYPE_LIVE.
     */
    public static TaoLiveVideoFragment newInstatnce(String userId) {
        return newInstatnce(userId, null, null);
    }

    /**
     * Builds for a room id and live type without a user id.
     */
    public static TaoLiveVideoFragment newInstatnce(String id, String liveType) {
        return newInstatnce(null, id, liveType);
    }

    /**
     * Defaults to portrait orientation.
     */
    public static TaoLiveVideoFragment newInstatnce(String userId, String id, String liveType) {
        return newInstatnce(userId, id, liveType, SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Packs the arguments under the keys initAll reads. "playUrl" is not set here, so fragments
     * made this way leave mDirectPlayUrl null.
     */
    public static TaoLiveVideoFragment newInstatnce(String userId, String id, String liveType,
                                                    String screenOrientation) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("id", id);
        bundle.putString("livetype", liveType);
        bundle.putString("screenOrientation", screenOrientation);
        TaoLiveVideoFragment taoliveVideoFragment = new TaoLiveVideoFragment();
        taoliveVideoFragment.setArguments(bundle);
        return taoliveVideoFragment;
    }

    /**
     * onClick calls the listener for each filter entry that matches the clicked id; a true result
     * stops the fragment's own handling.
     */
    public void setOnExternClickListener(int[] clickFilter, IExternClickListener listener) {
        mClickFilter = clickFilter;
        mExternListener = listener;
    }

    /**
     * Read only in initFrontView, so it affects the status icon only when called before the view
     * is created.
     */
    public void enableLogo(boolean enableLogo) {
        mEnableLogo = enableLogo;
    }

    /**
     * A positive resource id replaces the default status image each time showLive runs; zero keeps
     * the default.
     */
    public void setLogo(int logo) {
        mLogoResId = logo;
    }

    public void setFollowMode(int followMode) {
        mFollowMode = followMode;
    }

    /**
     * Applies the same display rule as updateFollowStatus without sending the follow message. It
     * dereferences mFollowStatus, so it needs the front view to have been built.
     */
    public void updateFollowStatusFromExternal(boolean isFolowed) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // A followed account hides the button; an unfollowed one shows it with the follow text and
        // is tagged so the next click follows.
        if (isFolowed) {
            mFollowStatus.setVisibility(View.GONE);
            mFollowStatus.setTag(TAG_FOLLOWED);
        } else {
            mFollowStatus.setVisibility(View.VISIBLE);
            mFollowStatus.setText(R.string.taolive_follow_button_unfollow);
            mFollowStatus.setTag(TAG_UNFOLLOW);
        }

        // Keeps the cached detail in step, because showLive reads broadcaster.follow to decide
        // whether to start the follow check.
        if (mLiveDetailData != null && mLiveDetailData.broadCaster != null) {
            mLiveDetailData.broadCaster.follow = isFolowed;
        }
    }

    /**
     * Stored so that initFrontView and setUpTopBar keep preferring this nick over the broadcaster
     * name; it is applied at once when the view already exists.
     */
    public void setAccountNick(String accountNick) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        mExternAccountNick = accountNick;
        if (mNickNameView != null) {
            mNickNameView.setText(mExternAccountNick);
        }
    }

    //生命周期开始----------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        super.onCreate(savedInstanceState);

        // Keeps the display awake while the activity hosts the player.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Gives the runtime the application context and then touches its instance before any
        // strategy is read from it.
        TBLiveRuntime.setAppContext(getActivity().getApplication());
        TBLiveRuntime.getInstance();

        // When the check fails, a not-supported toast shows, the activity closes and initAll is
        // skipped; onActivityCreated repeats the check and stops there too.
        if (!AndroidUtils.a()) {
            Toast.makeText(getContext(), R.string.taolive_error_not_support, Toast.LENGTH_LONG)
                    .show();
            getActivity().finish();
            return;
        }

        // Reads the ids, live type, play url and orientation and applies the requested
        // orientation.
        Bundle bundle = getArguments();
        initAll(bundle);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // Inflates only the shell; the front content is inflated on its own in initFrontView and
        // handed to the pager.
        return inflater.inflate(R.layout.taolive_activity_video, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored before initView because the private findViewById searches inside mRootView.
        mRootView = view;
        initView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        super.onActivityCreated(savedInstanceState);
        // Repeats the support check so nothing is requested after onCreate has finished the
        // activity.
        if (!AndroidUtils.a()) {
            return;
        }
        // Loading waits for a logged-in user because loadData sends the login strategy's user id
        // with the request.
        ILoginStrategy loginStrategy = TBLiveRuntime.getInstance().getLoginStrategy();
        if (loginStrategy != null) {
            if (loginStrategy.isLogin()) {
                loadData();
            } else {
                // A login loads the room; a failed one closes the activity.
                loginStrategy.login(new LiveLoginListener(this));
            }
        } else {
            // Without a login strategy the fragment cannot go on: the activity is finished and an
            // exception is thrown.
            getActivity().finish();
            throw new RuntimeException("loginStrategy not init");
        }
    }

    /**
     * Takes new extras from the host. A non-empty id or user id that differs from the current one
     * replaces the room: the orientation is switched if needed, clearAll tears down the old room
     * and the detail is requested again. Otherwise only the goods package is rebuilt from the
     * cached detail. Example: current mId "a" with extras id "a" and an empty user id gives no
     * reload.
     */
    public void onNewIntent(Bundle extras) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (extras != null) {
            String id = extras.getString("id");
            String userId = extras.getString("userId");
            String liveType = extras.getString("livetype");
            String screenOrientation = extras.getString("screenOrientation");
            // The landscape flag changes here even when no reload follows.
            mbLandscape = SCREEN_ORIENTATION_LANDSCAPE.equals(screenOrientation);

            if ((!TextUtils.isEmpty(id) && !id.equals(mId))
                || (!TextUtils.isEmpty(userId) && !userId
                        .equals(mUserId))) {
                mId = id;
                mUserId = userId;
                mLiveType = liveType;
                // Same fallback as initAll: a missing live type means living.
                if (mLiveType == null) {
                    mLiveType = LIVE_TYPE_LIVE;
                }
                // Only a portrait request becomes landscape or a landscape request becomes
                // portrait; other requested orientations stay as they are.
                if (mbLandscape) {
                    if (getActivity().getRequestedOrientation()
                        == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        getActivity()
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                } else {
                    if (getActivity().getRequestedOrientation()
                        == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        getActivity()
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
                clearAll();
                loadData();
            } else {
                initGoodsPackage();
            }
        }
    }

    /**
     * A null bundle leaves both ids and the play url null and keeps portrait mode, with the live
     * type set to living.
     */
    private void initAll(Bundle data) {

        if (data != null) {
            mId = data.getString("id");
            mUserId = data.getString("userId");
            mLiveType = data.getString("livetype");
            mDirectPlayUrl = data.getString("playUrl");
            String screenOrientation = data.getString("screenOrientation");
            mbLandscape = SCREEN_ORIENTATION_LANDSCAPE.equals(screenOrientation);
        }

        if (mLiveType == null) {
            mLiveType = LIVE_TYPE_LIVE;
        }

        // Switches only between plain portrait and plain landscape requests, as onNewIntent does.
        if (mbLandscape) {
            if (getActivity().getRequestedOrientation()
                == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            if (getActivity().getRequestedOrientation()
                == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        String dataInfo = "id = " + mId + " userId = " + mUserId + " liveType = " + mLiveType;

    }

    /**
     * Drops per-room state before a reload. It leaves the chat room, stops the video, and
     * dismisses and forgets the three popups so they are rebuilt from the next detail reply.
     * Frames built on stubs (avatar, chat, favor, gift) are kept, and showLive reuses them.
     */
    private void clearAll() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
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
     * The reply comes back to onSuccess or onError on this fragment. The progress view shows until
     * one of them hides it.
     */
    final void loadData() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (mLiveDetailBusiness == null) {
            mLiveDetailBusiness = new LiveDetailBusiness(this);
        }
        // Either mId or mUserId may be null; the request carries both, plus the logged-in user's
        // id.
        mLiveDetailBusiness
                .requestLiveDetail(mId, mUserId, TBLiveRuntime.getInstance().getLoginStrategy()
                        .getUserId());
        showProgress();
    }

    @Override
    public void onResume() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // Restarts message polling, chat polling, video and gifts. Most of these exist only after
        // a detail reply, hence the null checks.
        super.onResume();

        // Updates the page name on every resume so analytics attributes the page to this fragment.
        if (UTAnalytics.getInstance().getDefaultTracker() != null) {
            UTAnalytics.getInstance().getDefaultTracker()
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

    @Override
    public void onPause() {
        // Pauses the same parts onResume restarts, in the same order.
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
    public void onStop() {
        super.onStop();
    }

    //生命周期结束----------------------------

    private void initView() {

        mProgerss = (TBCircularProgress) findViewById(R.id.taolive_loading_progress);

        mContainer = (TaoLiveKeyboardLayout) findViewById(R.id.taolive_container);
        // Keyboard show and hide events go to KeyboardChangedListener; onDestroy removes it.
        mContainer.setOnKeyboardShowListener(new KeyboardChangedListener(this));

        // The front view must exist before the video frame is set up, because its back view and
        // control bar come from it.
        initFrontView();
        initBackView();

        findViewById(R.id.taolive_close_btn).setOnClickListener(this);

        // Each time the video shows, it is tracked once the detail data is there.
        mVideoFrame = new VideoFrame(getContext());
        mVideoFrame.setShowListener(new VideoShowListener(this));
        // The video layout goes into a stub in the root view, while its control bar lives in
        // mFrontView.
        mVideoFrame.inflateVideoLayout((ViewStub) findViewById(R.id.taolive_video_viewstub));
        mVideoFrame.setBackView((PassEventRelativeLayout) mFrontView);
        mVideoFrame.bindControls((View) mFrontView.findViewById(R.id.taolive_video_bar));
        mVideoFrame.setEndListener(new LiveVideoEndListener(this));

        // A direct play url starts at once, before any detail reply.
        if (!TextUtils.isEmpty(mDirectPlayUrl)) {
            mVideoFrame.playDirect(mDirectPlayUrl);
        }

        mViewPager = (ViewPager) findViewById(R.id.taolive_viewpager);
        // The pager has two pages: page 0 is mBackView and page 1, which starts selected, is
        // mFrontView. The same views are added each time a page is built, so destroyItem removes
        // them before they can be added again.
        mViewPager.setAdapter(new LivePagerAdapter(this));
        mViewPager.setCurrentItem(1);
        // Stays hidden until a detail reply (through hideError) or showReplay makes it visible.
        mViewPager.setVisibility(View.GONE);

        mFrontView.setSoundEffectsEnabled(false);//禁止系统默认view的点击音效
        mFrontView.setOnClickListener(new HideKeyboardClickListener(this));

        // The layout listener is the field declared at the end of the class; onDestroy removes it.
        if (mContainer != null) {
            mContainer.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    /**
     * onClick calls onClick once for each matching filter entry, so a false result lets the
     * fragment's own handling run as well.
     */
    public static interface IExternClickListener {
        //返回true，就不再走taolivedk的逻辑
        public boolean onClick(View v);
    }

    /**
     * Inflates with no parent, so the view is attached only when the pager adds it. The landscape
     * flag picks the layout, so it must be set before this runs.
     */
    private void initFrontView() {
        if (mbLandscape) {
            mFrontView = LayoutInflater.from(getContext())
                    .inflate(R.layout.taolive_video_content_land, null);
        } else {
            mFrontView = LayoutInflater.from(getContext())
                    .inflate(R.layout.taolive_video_content, null);
        }

        mAvatarView = (ImageView) mFrontView.findViewById(R.id.taolive_avatar_view);
        mNickNameView = (TextView) mFrontView.findViewById(R.id.taolive_nickname_view);
        mFollowStatus = (TextView) mFrontView.findViewById(R.id.taolive_follow_status);
        mLocNameView = (TextView) mFrontView.findViewById(R.id.taolive_loc_view);
        mPlayStatus = (ImageView) mFrontView.findViewById(R.id.taolive_play_status);
        mFollowTips = mFrontView.findViewById(R.id.taolive_follow_tips);

        // An external nick set earlier wins over the name from the detail reply.
        if (!TextUtils.isEmpty(mExternAccountNick)) {
            mNickNameView.setText(mExternAccountNick);
        }
        if (!mEnableLogo) {
            mPlayStatus.setVisibility(View.GONE);
        } else {
            mPlayStatus.setVisibility(View.VISIBLE);
        }
        // Hidden until setUpTopBar or an external update sets the follow state.
        mFollowStatus.setVisibility(View.GONE);
        mFollowStatus.setOnClickListener(this);

        mFrontView.findViewById(R.id.taolive_product_switch_btn)
                .setOnClickListener(this);
        mFrontView.findViewById(R.id.taolive_product_switch_btn2)
                .setOnClickListener(this);

        mBtnFavor = mFrontView.findViewById(R.id.taolive_favour_switch_btn);
        mBtnFavor.setOnClickListener(this);
        mQualitySelectBtn = (TextView) mFrontView.findViewById(R.id.taolive_quality_select_btn);
        mQualitySelectBtn.setOnClickListener(this);
        mFavorCount = (TextView) mFrontView.findViewById(R.id.taolive_favor_count);
        mFrontView.findViewById(R.id.taolive_share_btn)
                .setOnClickListener(this);

        mAuctionPoint = (TextView) mFrontView.findViewById(R.id.taolive_auction_point);
        // mAuctionNum is the same view as the product switch button, so setRecommendCount writes
        // the count into the button text and tag.
        mAuctionNum = (TextView) mFrontView.findViewById(R.id.taolive_product_switch_btn);

        mActionBtn = (TextView) mFrontView.findViewById(R.id.taolive_msg_action_btn);
        mActionBtn.setOnClickListener(this);
        mClearBtn = mFrontView.findViewById(R.id.taolive_msg_clear_icon);
        mClearBtn.setOnClickListener(this);
        mMsgEditBtn = mFrontView.findViewById(R.id.taolive_chat_msg_btn);
        mMsgEditBtn.setOnClickListener(this);
        mGiftListBtn = mFrontView.findViewById(R.id.taolive_gift_list_btn);
        mGiftListBtn.setOnClickListener(this);

        // The gift button shows only when gifts are enabled in TaoLiveConfig.
        mGiftListBtn.setVisibility(TaoLiveConfig.isGiftEnabled() ? View.VISIBLE : View.GONE);

        mFooterView = mFrontView.findViewById(R.id.taolive_chat_bar);
        mBottomBar = mFrontView.findViewById(R.id.taolive_chat_bottom_bar);
        mEditBar = mFrontView.findViewById(R.id.taolive_msg_bar);
        mTextEditor = (EditText) mFrontView.findViewById(R.id.taolive_msg_editor);
        // Taps show the keyboard, the editor's send action goes through onEditTextSend, and text
        // changes go to EditorTextWatcher.
        mTextEditor.setOnClickListener(new ShowKeyboardClickListener(this));
        mTextEditor.setOnEditorActionListener(new EditorSendActionListener(this));
        mTextEditor.addTextChangedListener(new EditorTextWatcher(this));

    }

    /**
     * A blank full-size view used as pager page 0.
     */
    private void initBackView() {
        mBackView = new View(getContext());
        mBackView.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Lines the tip's left margin up with the follow button's x position in the window, creating
     * wrap-content params when the tip has none, for example a button at x=320 gives leftMargin
     * 320. It then posts HideFollowTipsRunnable 10 000 ms later.
     */
    final void showFollowTips() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        int[] location = new int[2];
        mFollowStatus.getLocationInWindow(location);
        int left = location[0];
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mFollowTips.getLayoutParams();
        if (lp != null) {
            lp.leftMargin = left;
        } else {
            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = left;
            mFollowTips.setLayoutParams(lp);
        }
        mFollowTips.setVisibility(View.VISIBLE);
        mFollowTips.postDelayed(new HideFollowTipsRunnable(this), 10000);
    }

    /**
     * Posts one check 60 000 ms later on mFollowStatus. Before the front view exists mFollowStatus
     * is null and nothing is posted.
     */
    private void startFollowCheck() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (mFollowStatus != null) {
            if (mFollowCheckRunnable == null) {
                mFollowCheckRunnable = new FollowCheckRunnable(this);
            }
            mFollowStatus.postDelayed(mFollowCheckRunnable, 60 * 1000);
        }
    }

    /**
     * Removes the pending check and nulls the runnable, so the next startFollowCheck builds a
     * fresh one.
     */
    private void stopFollowCheck() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (mFollowStatus != null && mFollowCheckRunnable != null) {
            mFollowStatus.removeCallbacks(mFollowCheckRunnable);
            mFollowCheckRunnable = null;
        }
    }

    /**
     * Empty text is ignored, and sends are limited to one per 3000 ms. Example: last send at t=10
     * 000 and a new one at t=12 500 leave a gap of 2500, so the too-fast toast shows and nothing
     * is sent. An accepted message goes to the chat number and is also added locally to the chat
     * frame under the user's nick.
     */
    final void onEditTextSend(String message) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (!TextUtils.isEmpty(message)) {

            long currSendTime = System.currentTimeMillis();
            if (mLastSendTime > 0 && currSendTime - mLastSendTime < 3000) {
                Toast.makeText(getContext(), R.string.taolive_chat_too_fast,
                        Toast.LENGTH_SHORT).show();
                return;
            }

            if (mInteractBusiness == null) {
                mInteractBusiness = new InteractBusiness();
            }
            // Sent on the chat number taken from the detail reply.
            mInteractBusiness.sendTextMessage(message, mCCode);
            ChatMessage msg = new ChatMessage();
            msg.content = message;
            // String.valueOf turns a null nick into the text "null" instead of failing.
            msg.userName = String.valueOf(TBLiveRuntime.getInstance().getLoginStrategy().getNick());
            if (mChatFrame != null) {
                mChatFrame.addMessage(msg);
            }
            // The editor is cleared and, 50 ms later, the keyboard and the edit bar close again.
            mTextEditor.setText("");
            mTextEditor.postDelayed(new HideEditBarRunnable(this), 50);

            // Recorded only after a send, so rejected attempts do not extend the wait.
            mLastSendTime = currSendTime;
        }
    }

    final void showKeyboard() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        mTextEditor.requestFocus();
        InputMethodManager imm = (InputMethodManager) (getContext().getSystemService(
                getContext().INPUT_METHOD_SERVICE));
        // Landscape forces the keyboard open; portrait asks for it implicitly.
        if (mbLandscape) {
            imm.showSoftInput(mTextEditor, InputMethodManager.SHOW_FORCED);
        } else {
            imm.showSoftInput(mTextEditor, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    final void hideKeyboard() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        InputMethodManager imm = (InputMethodManager) (getContext().getSystemService(
                getContext().INPUT_METHOD_SERVICE));
        // Uses the editor's window token to close the keyboard.
        imm.hideSoftInputFromWindow(mTextEditor.getWindowToken(), 0);
    }

    /**
     * Shows the button only while unfollowed, tagging it for the next click, and keeps the cached
     * broadcaster in step. When a follow is confirmed and needToast is set, a custom room message
     * ending in "follow" is sent.
     */
    private void updateFollowStatus(boolean isFollowed, boolean needToast) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (isFollowed) {
            mFollowStatus.setVisibility(View.GONE);
            mFollowStatus.setTag(TAG_FOLLOWED);
        } else {
            mFollowStatus.setVisibility(View.VISIBLE);
            mFollowStatus.setText(R.string.taolive_follow_button_unfollow);
            mFollowStatus.setTag(TAG_UNFOLLOW);
        }

        if (mLiveDetailData != null && mLiveDetailData.broadCaster != null) {
            mLiveDetailData.broadCaster.follow = isFollowed;
        }
        if (isFollowed && needToast) {
            sendCustomMessage("follow");
        }
    }

    /**
     * Fills the avatar, nickname and location from the detail reply and records the account id and
     * type used by follow and tracking. The avatar URL comes from the image strategy, falling back
     * to the broadcaster's headImg when that URL is empty; without a strategy no image loads.
     * Avatar and name clicks are wired only here, so before a reply they do nothing.
     */
    private void setUpTopBar(LiveDetailResponse.LiveDetailData liveDetailData) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (liveDetailData != null) {
            if (liveDetailData.broadCaster != null) {
                IImageStrategy strategy = TBLiveRuntime.getInstance().getImageStrategy();
                if (strategy != null) {
                    String uriStr = strategy
                            .getHeadPicUrl(liveDetailData.broadCaster.accountId);
                    if (TextUtils.isEmpty(uriStr)) {
                        uriStr = liveDetailData.broadCaster.headImg;
                    }
                    strategy.loadImage(mAvatarView, uriStr);
                }
                if (!TextUtils.isEmpty(mExternAccountNick)) {
                    mNickNameView.setText(mExternAccountNick);
                } else {
                    mNickNameView.setText(liveDetailData.broadCaster.accountName);
                }
                if (mFollowMode == FOLLOW_MODE_INTERNAL) {
                    updateFollowStatus(liveDetailData.broadCaster.follow, false);
                }
                mAccountId = liveDetailData.broadCaster.accountId;
                // String.valueOf lets any type value be compared as text; anything but "shop"
                // counts as DAREN.
                if ("shop"
                        .equals(String.valueOf(liveDetailData.broadCaster.type))) {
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

    public void updateAuctionsNumber(int number) {
    }

    /**
     * A positive count shows in NumberUtils.formatWanPrecise form, and the raw long is kept as the
     * tag, which the favor click reads back and increments. Zero or a negative count hides the
     * label.
     */
    final void updateFavorCount(long count) {
        if (count > 0) {
            mFavorCount.setVisibility(View.VISIBLE);
            mFavorCount.setTag(count);
            mFavorCount.setText(NumberUtils.formatWanPrecise(count));
        } else {
            mFavorCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        super.onDestroy();

        // Leaves the chat room, cancels the follow check, releases the chat frame, video and
        // shared VideoViewManager, detaches the keyboard and layout listeners, and destroys the
        // gift controller and the detail request.
        releaseSMSComponent();
        stopFollowCheck();

        if (mChatFrame != null) {
            mChatFrame.release();
        }
        if (mVideoFrame != null) {
            mVideoFrame.release();
        }
        VideoViewManager.getInstance().release();

        if (mContainer != null) {
            mContainer.removeOnKeyboardShowListener();
            mContainer.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
            // Nulled so the fragment no longer holds the listener after destroy.
            globalLayoutListener = null;
        }
        if (mGiftMainController != null) {
            mGiftMainController.destroy();
        }
        if (mLiveDetailBusiness != null) {
            mLiveDetailBusiness.destroy();
            mLiveDetailBusiness = null;
        }
    }

    /**
     * Sends the fixed prefix followed by the given word as a text message on the current chat
     * number, creating InteractBusiness if needed.
     */
    private void sendCustomMessage(String message) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (mInteractBusiness == null) {
            mInteractBusiness = new InteractBusiness();
        }
        mInteractBusiness.sendTextMessage("\u2042\u2230\u23c7" + message, mCCode);
    }

    /**
     * Closes the keyboard, leaves the chat room and moves the video frame to state 1. The end
     * view, with the replay URL from the message, shows only once detail data exists.
     */
    public void notifyEnd(LiveEndMessage msg) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        hideKeyboard();
        releaseSMSComponent();
        if (mVideoFrame != null) {
            mVideoFrame.setState(1);
        }

        if (mLiveDetailData != null) {
            showEnd(msg.replayUrl);
        }
    }

    /**
     * The provider is created, started and entered once per room. While it exists later calls skip
     * that step, and releaseSMSComponent nulls it so a new room gets a fresh one. Chat room info
     * and the first 20 users (offset 0) are requested on every call.
     */
    private void loadSMSComponent() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (mLiveMessageProvider == null) {
            mLiveMessageProvider = new LiveMessageProvider(getContext(), mCCode, this);
            mLiveMessageProvider.start();
            mLiveMessageProvider.enterChatRoom();
        }
        if (mInteractBusiness == null) {
            mInteractBusiness = new InteractBusiness();
        }
        mInteractBusiness.getChatRoomInfo(mCCode, new ChatRoomInfoListener(this));
        mInteractBusiness.getUserList(mCCode, 0, 20, new UserListListener(this));
    }

    /**
     * Stops, exits and drops the provider and releases the interactive frame, so the next
     * loadSMSComponent or showAnchorLeave builds them again.
     */
    private void releaseSMSComponent() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);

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
     * Created once; later calls with another chat number keep the first controller.
     */
    public void initGiftController(String cChatNum, String broadCasterId) {
        if (mGiftMainController == null) {
            mGiftMainController = new GiftMainController(getContext(), cChatNum, broadCasterId);
        }
    }

    /**
     * Handles both the detail reply and follow replies. A detail reply with data is cached,
     * supplies the chat number and id, builds the top bar and then picks a screen: by status for
     * living, showReplay for replay, and showError for any other live type. A reply with null data
     * only hides progress and error.
     */
    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo data, Object object) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (data instanceof LiveDetailResponse) {
            hideProgress();
            hideError();
            LiveDetailResponse.LiveDetailData liveDetailData = ((LiveDetailResponse) data)
                    .getData();
            if (liveDetailData != null) {
                mLiveDetailData = liveDetailData;
                mCCode = mLiveDetailData.groupChatNum;
                mId = mLiveDetailData.id;
                if (TaoLiveConfig.isGiftEnabled()) {
                    // The gift controller must exist before showLive or showAnchorLeave runs.
                    // Under the same TaoLiveConfig.isGiftEnabled() check, both of them call
                    // mGiftMainController.a() without a null check.
                    initGiftController(mLiveDetailData.groupChatNum,
                            mLiveDetailData.broadCaster.accountId);
                }
                setUpTopBar(liveDetailData);

                //update item count
                if (liveDetailData.itemList != null && liveDetailData.itemList.size() > 0) {
                    updateAuctionsNumber(liveDetailData.itemList.size());
                } else {
                    updateAuctionsNumber(0);
                }

                if (mLiveType.equals(LIVE_TYPE_LIVE)) {
                    if (liveDetailData.status == LIVE_STATUS_LIVE) {
                        // With two or more stream URLs the second one (index 1) plays and its name
                        // labels the quality button; with one URL index 0 plays; with none,
                        // liveUrl plays and the button is hidden.
                        mQualityIndex = getDefalutQualityIndex();
                        if (mQualityIndex >= 0) {
                            showLive(liveDetailData.liveUrlList.get(mQualityIndex).flvUrl);
                            mQualitySelectBtn
                                    .setText(liveDetailData.liveUrlList.get(mQualityIndex).name);
                            mQualitySelectBtn.setVisibility(View.VISIBLE);
                        } else {
                            showLive(liveDetailData.liveUrl);
                            mQualitySelectBtn.setVisibility(View.GONE);
                        }
                    } else if (liveDetailData.status == LIVE_STATUS_NONE_EXISTS
                               || liveDetailData.status == LIVE_STATUS_UNSTART
                               || liveDetailData.status == LIVE_STATUS_END) {
                        showEnd(liveDetailData.replayUrl);
                    } else if (liveDetailData.status == LIVE_STATUS_PAUSE) {
                        mQualityIndex = getDefalutQualityIndex();
                        if (mQualityIndex >= 0) {
                            showAnchorLeave(liveDetailData.liveUrlList.get(mQualityIndex).flvUrl);
                            mQualitySelectBtn
                                    .setText(liveDetailData.liveUrlList.get(mQualityIndex).name);
                            mQualitySelectBtn.setVisibility(View.VISIBLE);
                        } else {
                            showAnchorLeave(liveDetailData.liveUrl);
                            mQualitySelectBtn.setVisibility(View.GONE);
                        }

                    }
                } else if (mLiveType.equals(LIVE_TYPE_REPLAY)) {
                    showReplay(liveDetailData.replayUrl);
                    mQualitySelectBtn.setVisibility(View.GONE);
                } else {
                    showError();
                }
            }
        } else if (object instanceof FollowBusiness) {
            // requestType 10 is handled as a completed follow and 20 as a completed unfollow. The
            // button state follows requestType == 10, so any other value shows it as unfollowed.
            updateFollowStatus(requestType == 10, true);
            if (requestType == 10) {
                showToast(R.string.taolive_user_account_follow_success);
                if (mFollowTips != null) {
                    mFollowTips.setVisibility(View.GONE);
                }
                if (mFollowMode == FOLLOW_MODE_INTERNAL) {
                    stopFollowCheck();  //手动去掉check
                }
            } else if (requestType == 20) {
                showToast(R.string.taolive_user_account_unfollow_success);
            }
            if (mLiveDetailData != null && mLiveDetailData.broadCaster != null) {
                mLiveDetailData.broadCaster.follow =
                        requestType == 10;
            }
        }
    }

    /**
     * Short toast of the given string resource.
     */
    public void showToast(int textId) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        Toast.makeText(getContext(), getResources().getString(textId), Toast.LENGTH_SHORT).show();
    }

    /**
     * A failed detail request swaps the progress for the error view; follow failures only toast,
     * using the same 10 and 20 request types.
     */
    @Override
    public void onError(int requestType, MtopResponse response, Object object) {
        if (object instanceof LiveDetailBusiness) {
            hideProgress();
            showError();
        } else if (object instanceof FollowBusiness) {
            if (requestType == 10) {
                showToast(R.string.taolive_user_account_follow_fail);
            } else if (requestType == 20) {
                showToast(R.string.taolive_user_account_unfollow_fail);
            }
        }
    }

    @Override
    public void onSystemError(int requestType, MtopResponse response, Object object) {
        // System errors get the same handling as business errors.
        onError(requestType, response, object);
    }

    public void showProgress() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // Does nothing before initView has found the progress view.
        if (mProgerss != null) {
            mProgerss.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (mProgerss != null) {
            mProgerss.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the live room. It joins the chat room first, then creates or re-shows each frame,
     * resets gift and favor displays left from a previous room, shows the chat bar and starts
     * playback. Frames from an earlier room are reused, not rebuilt.
     */
    private void showLive(String liveUrl) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        String info = "showlive = liveUrl = " + liveUrl;

        // Must run before the chat frame gets mLiveMessageProvider; otherwise the frame would
        // receive null.
        loadSMSComponent();

        if (mAavtarFrame == null) {
            mAavtarFrame = new AvatarFrame(getContext());
            mAavtarFrame.initView((ViewStub) mFrontView.findViewById(R.id.taolive_avatar_stub));
        } else {
            mAavtarFrame.show();
        }
        if (mLiveDetailData != null) {
            mAavtarFrame.updateRoomNum((String) null);
        }

        //create chat frame
        if (mChatFrame == null) {
            mChatFrame = new ChatFrame(getContext());
            mChatFrame.initView((ViewStub) mFrontView.findViewById(R.id.taolive_msg_stub));
            mChatFrame.setDataProvider(mLiveMessageProvider);
            mChatFrame.setTouchListener(new LiveChatTouchListener(this));
        } else {
            mChatFrame.show();
            // A reused chat frame gets the new provider, because releaseSMSComponent replaced the
            // old one.
            mChatFrame.setDataProvider(mLiveMessageProvider);
        }

        //gift showing frame
        if (TaoLiveConfig.isGiftEnabled()) {
            if (mGiftFrame == null) {
                // getShowingFrame may return null; then no gift view is inflated and the next call
                // tries again.
                mGiftFrame = mGiftMainController.getShowingFrame();
                if (mGiftFrame != null) {
                    mGiftFrame.inflateView((ViewStub) mFrontView.findViewById(R.id.taolive_gift_stub));
                }
            } else {
                mGiftFrame.clearShowing();
            }
        }

        if (mFavourFrame == null) {
            mFavourFrame = new TPPFavorFrame();
            mFavourFrame.attachToParent((ViewStub) mFrontView.findViewById(R.id.taolive_favor_stub));
        } else {
            mFavourFrame.reset();
        }

        // A logo set through setLogo wins over the default live icon.
        if (mLogoResId > 0) {
            mPlayStatus.setImageResource(mLogoResId);
        } else {
            mPlayStatus.setImageResource(R.drawable.taolive_icon_taobao_live);
        }

        mBottomBar.setVisibility(View.VISIBLE);
        mEditBar.setVisibility(View.GONE);
        if (mVideoFrame != null) {
            mVideoFrame.setState(0);
            mVideoFrame.initPlayback(liveUrl);
        }

        // Only for one biz code an H5 interactive frame is started, or switched to the new chat
        // number when it already exists.
        if ("SUNING".equals(TBLiveRuntime.getInstance().getBizCode())) {
            if (mInteractiveFrameForH5 == null) {
                mInteractiveFrameForH5 = new InteractiveFrameForH5(getActivity(), mCCode);
                mInteractiveFrameForH5.start(TBLiveRuntime.getInstance().getBizCode());
            } else {
                mInteractiveFrameForH5.switchCenter(mCCode,
                        TBLiveRuntime.getInstance().getBizCode());
            }
        }

        // The 60-second follow check starts only in internal mode and only while the broadcaster
        // is not yet followed.
        if (mFollowMode == FOLLOW_MODE_INTERNAL && mLiveDetailData != null
            && mLiveDetailData.broadCaster != null && !mLiveDetailData.broadCaster.follow) {
            startFollowCheck();
        }
    }

    public void hideEnd() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (mEndView != null) {
            mEndView.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the end view once and then reuses it. The replay button carries the replay URL as
     * its tag, and onClick passes it to showReplay. Chat, gift and favor controls are hidden, open
     * popups are closed and the end view becomes the front view's back view.
     */
    public void showEnd(String replayUrl) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (mEndView == null) {
            mEndView = ((ViewStub) findViewById(R.id.taolive_end_stub)).inflate();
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
        // Same cast initView and showEnd apply to mFrontView.
        return (PassEventRelativeLayout) mFrontView;
    }

    /**
     * Switches to replay. It hides the end view and chat bars, sets state 2, plays replayUrl and
     * shows the pager, and hides the live-only frames without releasing them. The recommend dot
     * shows only for a positive getRecommentCount while hasEnterLiveRoom is false; in this class
     * the count is 0, so the dot stays hidden and the button text gets an empty argument.
     */
    private void showReplay(String replayUrl) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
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

        if (mFrontView != null && mLiveDetailData != null) {
            int num = getRecommentCount();
            View auctionPoint2 = mFrontView.findViewById(R.id.taolive_auction_point2);
            if (auctionPoint2 != null) {
                auctionPoint2.setVisibility(num > 0 && !hasEnterLiveRoom() ? View.VISIBLE : View.GONE);
            }

            View view = mFrontView.findViewById(R.id.taolive_product_switch_btn2);
            if (view != null) {
                ((TextView) view).setText(getString(getRecommendResId(), num > 0 ? num : ""));
            }
        }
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
     * Hides the pager and, unless a direct play url is set, inflates the error view once and shows
     * it with a retry button wired to ErrorRetryClickListener. With a direct url only the pager is
     * hidden.
     */
    public void showError() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);

        mViewPager.setVisibility(View.GONE);

        if (TextUtils.isEmpty(mDirectPlayUrl)) {
            if (mErrorView == null) {
                mErrorStub = (ViewStub) findViewById(R.id.taolive_status_viewstub);
                mErrorView = mErrorStub.inflate();
            }
            if (mErrorView != null) {
                ((TextView) mErrorView.findViewById(R.id.taolive_error_title))
                        .setText(R.string.taolive_status_error_hang);
                mErrorView.findViewById(R.id.taolive_error_button)
                        .setOnClickListener(new ErrorRetryClickListener(this));
                mErrorView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Also makes the pager visible, since showError hid it.
     */
    private void hideError() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
        mViewPager.setVisibility(View.VISIBLE);
    }

    /**
     * Used for status 3. It joins the chat room and builds the avatar, chat and favor frames only
     * when missing, without re-showing existing ones. The video gets the path through setVideoPath
     * rather than initPlayback, followed by showErrorView. Unlike showLive it creates the
     * InteractiveFrame, and it sets a different chat touch listener.
     */
    private void showAnchorLeave(String liveUrl) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        loadSMSComponent();

        if (mAavtarFrame == null) {
            mAavtarFrame = new AvatarFrame(getContext());
            mAavtarFrame.initView((ViewStub) mFrontView.findViewById(R.id.taolive_avatar_stub));
        }

        if (mChatFrame == null) {
            mChatFrame = new ChatFrame(getContext());
            mChatFrame.initView((ViewStub) mFrontView.findViewById(R.id.taolive_msg_stub));
            mChatFrame.setDataProvider(mLiveMessageProvider);
            mChatFrame.setTouchListener(new AnchorLeaveChatTouchListener(this));
        }

        if (mFavourFrame == null) {
            mFavourFrame = new TPPFavorFrame();
            mFavourFrame.attachToParent((ViewStub) mFrontView.findViewById(R.id.taolive_favor_stub));
        }

        mPlayStatus.setImageResource(R.drawable.taolive_icon_taobao_live);

        if (mVideoFrame != null) {
            mVideoFrame.setState(0);
            mVideoFrame.setVideoPath(liveUrl);
            mVideoFrame.showErrorView();
        }

        if (mInteractiveFrame == null) {
            mInteractiveFrame = new InteractiveFrame(getActivity(), mCCode, mbLandscape);
            mInteractiveFrame.initView((ViewStub) mFrontView
                    .findViewById(R.id.taolive_interactive_stub));
        }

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
    }

    private void showNoneExists() {

    }

    /**
     * Builds a new popup each time detail data exists, replacing any earlier one, and fills it
     * with one Product per live item priced at the discount price. Without detail data the field
     * stays as it was.
     */
    public void initGoodsPackage() {
        if (mLiveDetailData != null) {
            mGoodsPackagePopupWindow = new GoodsPackagePopupWindow(getContext());
            ((GoodsPackagePopupWindow) mGoodsPackagePopupWindow)
                    .setCartClickListener(new GoodsCartClickListener(this));

            ((GoodsPackagePopupWindow) mGoodsPackagePopupWindow)
                    .setTrackListener(new GoodsTrackListener(this));
            if (mLiveDetailData != null && mLiveDetailData.itemList != null
                    && mLiveDetailData.itemList.size() > 0) {
                ArrayList<Product> products = new ArrayList<Product>();
                for (LiveDetailResponse.LiveItem liveItem : mLiveDetailData.itemList) {
                    Product product = new Product();
                    product.id = liveItem.itemId;
                    product.title = liveItem.itemTitle;
                    product.img = liveItem.itemImg;
                    product.price = liveItem.discountPrice;
                    product.itemUrl = liveItem.itemUrl;
                    products.add(product);
                }
                ((GoodsPackagePopupWindow) mGoodsPackagePopupWindow).setProducts(products);
            }
        }
    }

    /**
     * Shows a card for a pushed product. The card is inflated from its stub on first use; if the
     * stub is not found nothing is shown. Each call rebinds the listeners to the new product,
     * slides the card in and restarts a 4000 ms timer for SingleGoodsFlyRunnable, so a second push
     * within 4 s restarts the countdown.
     */
    private void showSingleGoods(final Product product) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (mSingleGoodsContainer == null) {
            ViewStub stub = (ViewStub) findViewById(R.id.taolive_single_goods_stub);
            if (stub == null) {
                return;
            }
            View rootView = stub.inflate();

            mSingleGoodsContainer = rootView.findViewById(R.id.taolive_single_goods_container);

            mSingleGoodsImage = (ImageView) rootView
                    .findViewById(R.id.taolive_goods_item_image);
            mSingleGoodsTitle = (TextView) rootView
                    .findViewById(R.id.taolive_goods_item_title);
            mSingleGoodsPrice = (TextView) rootView
                    .findViewById(R.id.taolive_goods_item_price);
            mSingleGoodsAddCartBtn = rootView
                    .findViewById(R.id.taolive_goods_item_collect_icon);
            mSingleGoodsAddCartBtn.setVisibility(View.GONE);
        }

        mSingleGoodsContainer.setVisibility(View.VISIBLE);
        mSingleGoodsContainer.setOnClickListener(new SingleGoodsClickListener(this, product));

        IImageStrategy strategy = TBLiveRuntime.getInstance().getImageStrategy();
        if (strategy != null) {
            strategy.loadImage(mSingleGoodsImage, product.img);
        }

        mSingleGoodsTitle.setText(product.title);
        mSingleGoodsPrice.setText("" + product.price);

        final long itemId = product.id;
        mSingleGoodsAddCartBtn.setOnClickListener(new SingleGoodsAddCartClickListener(this, product));

        AnimationUtils.slideIn(mSingleGoodsContainer);

        if (mSingleGoodsRunnable == null) {
            mSingleGoodsRunnable = new SingleGoodsFlyRunnable(this);
        }
        // Removing before posting keeps only one pending run.
        mSingleGoodsContainer.removeCallbacks(mSingleGoodsRunnable);
        mSingleGoodsContainer.postDelayed(mSingleGoodsRunnable, 4 * 1000);

        // Increments the count kept in mAuctionNum's tag by setRecommendCount: no tag gives 1, and
        // tag 3 gives 4.
        Object tag = mAuctionNum.getTag();
        updateAuctionsNumber(tag != null ? ((int) tag + 1) : 1);
    }

    /**
     * Tracks a button click with room id, account id, room type and account type; skipped until a
     * detail reply with a broadcaster has arrived.
     */
    public void trackBtn(String btnKey) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (mLiveDetailData != null && mLiveDetailData.broadCaster != null) {
            TBS.Adv.ctrlClicked(CT.Button, btnKey,
                    "feed_id=" + mLiveDetailData.id,
                    "account_id=" + mLiveDetailData.broadCaster.accountId,
                    "feedtype=" + mLiveDetailData.type,
                    "accounttype=" + mAccountType);
        }
    }

    /**
     * Passes page properties to the default tracker when there is one.
     */
    public void trackPageUpdate(Map<String, String> data) {
        if (UTAnalytics.getInstance().getDefaultTracker() != null) {
            UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(this, data);
        }
    }

    /**
     * Opens the goods list, building it from the detail data first if needed, hides both recommend
     * dots and marks the room as entered through setHasEnterLiveRoom.
     */
    private void showGoodsPackage() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (mGoodsPackagePopupWindow == null) {
            initGoodsPackage();
        }
        mGoodsPackagePopupWindow.showGoods();
        mAuctionPoint.setVisibility(View.GONE);
        View view = mFrontView == null ? null : mFrontView.findViewById(R.id.taolive_auction_point2);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        setHasEnterLiveRoom();
    }

    public void showAccountInfo() {
    }

    /**
     * The popup is built once with the stream list and the current highlight, then only shown on
     * later calls; clearAll nulls it so a new room gets its own list.
     */
    private void showQualitySelect() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (mQualitySelectPopupWindow == null) {
            mQualitySelectPopupWindow = new QualitySelectPopupWindow(getContext());
            if (mLiveDetailData != null) {
                mQualitySelectPopupWindow.setQualityItems(mLiveDetailData.liveUrlList);
            }
            if (mQualityIndex >= 0) {
                mQualitySelectPopupWindow.highlightSelected(mQualityIndex);
            }
            mQualitySelectPopupWindow
                    .setOnSelectListener(new QualitySelectListener(this));
        }
        mQualitySelectPopupWindow.show();
    }

    /**
     * Returns index 0 for a single stream and index 1 for two or more; for example three entries
     * give 1, the second. No detail, no list or an empty list gives -1, which onSuccess takes as
     * "play liveUrl".
     */
    private int getDefalutQualityIndex() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (mLiveDetailData != null && mLiveDetailData.liveUrlList != null && mLiveDetailData.liveUrlList.size() > 0) {
            if (mLiveDetailData.liveUrlList.size() == 1) {
                return 0;
            } else if (mLiveDetailData.liveUrlList.size() >= 2) {
                return 1;
            }
        }
        return -1;
    }

    @Override
    public void onClick(View v) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);

        // Product switch buttons in the filter also clear the recommend dots before the external
        // listener runs.
        if (mExternListener != null && mClickFilter != null && mClickFilter.length > 0) {
            for (int i = 0; i < mClickFilter.length; i++) {
                if (mClickFilter[i] == v.getId()) {

                    if (mClickFilter[i] == R.id.taolive_product_switch_btn
                        || mClickFilter[i] == R.id.taolive_product_switch_btn2) {
                        clearPoint();
                    }

                    if (mExternListener.onClick(v)) {
                        return;
                    }
                }
            }
        }

        // Falls through to the fragment's own action for the clicked id.
        if (v.getId() == R.id.taolive_msg_action_btn) {
            trackBtn("CommentSend");
            onEditTextSend(mTextEditor.getText().toString());
        } else if (v.getId() == R.id.taolive_msg_clear_icon) {
            mTextEditor.setText("");
        } else if (v.getId() == R.id.taolive_close_btn) {
            getActivity().finish();
            hideKeyboard();
        } else if (v.getId() == R.id.taolive_share_btn) {
            IShareStrategy shareStrategy = TBLiveRuntime.getInstance().getShareStrategy();
            if (shareStrategy != null) {
                // Sharing needs the detail data and its broadcaster; before a reply the click does
                // nothing.
                if (mLiveDetailData == null || mLiveDetailData.broadCaster == null) {
                    return;
                }
                ShareModel shareModel = new ShareModel();
                shareModel.feedId = mLiveDetailData.id;
                shareModel.title = mLiveDetailData.title;
                shareModel.accountId = mLiveDetailData.broadCaster.accountId;
                shareModel.accountName = mLiveDetailData.broadCaster.accountName;
                shareModel.coverImage = mLiveDetailData.coverImg;
                shareModel.liveType = mLiveType;
                shareStrategy.share(shareModel);
            }
        } else if (v.getId() == R.id.taolive_chat_msg_btn) {
            showKeyboard();
        } else if (v.getId() == R.id.taolive_product_switch_btn
                   || v.getId() == R.id.taolive_product_switch_btn2) {
            showGoodsPackage();
            TBS.Adv.ctrlClicked(CT.Button, TrackUtils.goodsList);
        } else if (v.getId() == R.id.taolive_avatar_view
                   || v.getId() == R.id.taolive_nickname_view) {
            showAccountInfo();
            trackBtn("Card");
        } else if (v.getId() == R.id.taolive_follow_status) {
            if (mFollowBusiness == null) {
                mFollowBusiness = new FollowBusiness(this);
            }
            // An untagged button counts as followed, so its click sends an unfollow.
            int followTag = v.getTag() != null ? (int) v.getTag() : TAG_FOLLOWED;
            if (followTag == TAG_FOLLOWED) {
                mFollowBusiness.unfollow(mAccountId, mAccountType);

            } else if (followTag == TAG_UNFOLLOW) {
                mFollowBusiness.follow(mAccountId, mAccountType);
                // Only follows are tracked here.
                trackBtn(TrackUtils.accountFollow);
            }
        } else if (v.getId() == R.id.taolive_favour_switch_btn) {
            trackBtn("Like");
            if (mFavourFrame != null) {
                mFavourFrame.sendFavor(mCCode);
            }
            Object count = mFavorCount.getTag();
            // Adds one locally to the stored tag, so tag 99 shows 100 at once; a later favor-count
            // message replaces it with the pushed total.
            updateFavorCount((count != null ? ((long) count) : 0) + 1);
        } else if (v.getId() == R.id.taolive_btn_replay) {
            // The tag is the replay URL set in showEnd.
            showReplay((String) v.getTag());
        } else if (v.getId() == R.id.taolive_quality_select_btn) {
            showQualitySelect();
        } else if (v.getId() == R.id.taolive_gift_list_btn) {
            if (mGiftMainController != null) {
                // Opens the gift list only once the controller exists.
                mGiftMainController.showGiftPopup(mbLandscape);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dispatches pushed room messages by event code; each case casts data to the type that event
     * carries.
     */
    @Override
    public void onMessageReceived(int event, Object data) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        switch (event) {
            case 1000: {
                // a product pushed to the room
                Product product = (Product) data;
                if (mGoodsPackagePopupWindow == null) {
                    initGoodsPackage();
                }
                mGoodsPackagePopupWindow.addProduct(product);
                showSingleGoods(product);
                break;
            }
            // Feeds the pushed favor total to the animation and to the count label, replacing any
            // locally incremented value.
            case 1001: {
                long favorCount = (long) data;
                if (mFavourFrame != null) {
                    mFavourFrame.addFavor(favorCount);
                }
                updateFavorCount(favorCount);
                break;
            }
            // A non-empty user list adds avatars and one enter message to chat.
            case 1002: {
                ArrayList collectedUserList = (ArrayList) data;
                if (collectedUserList != null && collectedUserList.size() > 0) {
                    if (mAavtarFrame != null) {
                        mAavtarFrame.appendAvatars(collectedUserList);
                    }
                    if (mChatFrame != null) {
                        mChatFrame.addMessage(ChatMessage.createEnterMessage(collectedUserList));
                    }
                }
                break;
            }
            // Passes the pushed online count to the avatar frame.
            case 1003: {
                long onlineCount = (long) data;
                if (mAavtarFrame != null) {
                    mAavtarFrame.updateOnlineCount(onlineCount);
                }
                break;
            }
            // Runs the fragment's own end handling first, then notifies the shared video view
            // manager.
            case 1004:
                LiveEndMessage msg = (LiveEndMessage) data;
                notifyEnd(msg);
                VideoViewManager.getInstance().notifyEnd();
                break;
            // Leave and back notices go only to the shared video view manager.
            case 1007:
                VideoViewManager.getInstance().notifyAnchorLeave();
                break;
            case 1008:
                VideoViewManager.getInstance().notifyAnchorBack();
                break;
            // The gift shows only when the controller exists; the log line runs either way.
            case 1009:
                if (mGiftMainController != null) {
                    LiveGiftMessage giftMessage = (LiveGiftMessage) data;
                    mGiftMainController.showGiftMessage(giftMessage);
                }
                TaoLog.a(TAG, "MSG_TYPE_GIFT-----");
                break;
            default:
                break;
        }
    }

    /**
     * Searches only mRootView and returns null before onViewCreated stores it.
     */
    private View findViewById(int id) {
        if (mRootView != null) {
            return mRootView.findViewById(id);
        }
        return null;
    }

    /**
     * Returns 0 in this class, which keeps the recommend dots hidden in showReplay and
     * setRecommendCount.
     */
    public int getRecommentCount() {
        return 0;
    }

    public void setHasEnterLiveRoom() {
    }

    public boolean hasEnterLiveRoom() {
        return false;
    }

    /**
     * String resource with one count argument, used by showReplay and setRecommendCount.
     */
    public int getRecommendResId() {
        return R.string.taolive_video_item;
    }

    /**
     * Starts playback for the current room id and hides the goods popup.
     */
    public void startSmallVideo() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (mVideoFrame != null) {
            mVideoFrame.startPlayback(mId);
        }
        mGoodsPackagePopupWindow.hide();
    }

    /**
     * Hides both recommend dots like showGoodsPackage, without opening the list; onClick uses it
     * for the product buttons in the external filter.
     */
    private void clearPoint() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        mAuctionPoint.setVisibility(View.GONE);
        View view = mFrontView == null ? null : mFrontView.findViewById(R.id.taolive_auction_point2);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the recommend count into the product switch button and keeps it as the button's tag
     * for showSingleGoods. A positive count also shows the dot unless the room was already
     * entered; zero passes an empty argument, as with the 0 returned by getRecommentCount here.
     */
    public void setRecommendCount() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        int num = getRecommentCount();
        if (num > 0) {
            if (!hasEnterLiveRoom()) {
                mAuctionPoint.setVisibility(View.VISIBLE);
            }
            mAuctionNum.setText(
                    getActivity().getString(getRecommendResId(), num));
        } else {
            mAuctionNum.setText(
                    getActivity().getString(getRecommendResId(), ""));
        }
        mAuctionNum.setTag(num);
    }

    /**
     * Moves the edit bar above the soft keyboard. It is added in initView and removed in onDestroy.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new EditBarKeyboardLayoutListener(this);

}
