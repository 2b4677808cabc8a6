/*
 * Shows a live-stream page that plays a live, paused, ended or replayed broadcast, with chat,
 * likes, goods, gifts and follow controls layered over the video. Creation reads the id, user id,
 * live type and orientation from the arguments and builds the overlay views. Once a login exists
 * it requests the broadcast detail, and onSuccess uses the live type and broadcast status to pick
 * showLive, showAnchorLeave, showEnd or showReplay. While live, a message provider feeds
 * onMessageReceived with pushed goods, like counts, viewer lists, gifts and end events. Tags on
 * the follow button, goods count label and like counter hold state that click handlers read back
 * and update.
 */
package com.taobao.taolive;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import com.taobao.taolive.ui.AvatarFrame;
import com.taobao.taolive.ui.ChatFrame;
import com.taobao.taolive.ui.view.AnchorInfoPopupWindow;
import com.taobao.taolive.ui.FavorFrame;
import com.taobao.taolive.utils.TaoLiveConfig;
import com.taobao.taolive.utils.AnimationUtils;
import com.taobao.taolive.business.account.FollowBusiness;
import unnamed.FragmentEditorActionListener;
import unnamed.FragmentFavorCallback;
import unnamed.FragmentGoodsCallback;
import unnamed.FragmentHideEditBarRunnable;
import unnamed.FragmentHideFollowTipsRunnable;
import unnamed.FragmentHideKeyboardClickListener;
import unnamed.FragmentHideKeyboardTouchListener;
import unnamed.FragmentLayoutListener;
import unnamed.FragmentLoginListener;
import unnamed.FragmentProductCartListener;
import unnamed.FragmentProductClickListener;
import unnamed.FragmentProductOpenListener;
import unnamed.FragmentProductSwitchRunnable;
import unnamed.FragmentQualitySelectedListener;
import unnamed.FragmentReloadClickListener;
import unnamed.FragmentShowFollowTipsRunnable;
import unnamed.FragmentShowKeyboardClickListener;
import unnamed.FragmentTextWatcher;
import unnamed.FragmentTouchDismissListener;
import unnamed.FragmentTrackingListener;
import unnamed.FragmentViewPagerAdapter;
import com.taobao.taolive.ui.InteractiveFrameForH5;
import com.taobao.taolive.gift.GiftMainController;
import com.taobao.taolive.gift.ui.GiftShowingFrame;
import com.taobao.taolive.model.InteractBusiness;
import com.taobao.taolive.ui.InteractiveFrame;
import unnamed.KeyboardChangeListener2;
import com.taobao.taolive.thirdparty.IImageStrategy;
import com.taobao.taolive.business.detail.LiveDetailBusiness;
import unnamed.LiveSdkContext;
import unnamed.NumberFormatter;
import com.taobao.taolive.ui.view.GoodsPackagePopupWindow;
import com.taobao.taolive.ui.view.QualitySelectPopupWindow;
import unnamed.PlayerEventDispatcher;
import unnamed.DisplayUtils;
import unnamed.ErrorLogger;
import unnamed.TextFields;
import unnamed.TrackConfig;
import com.taobao.taolive.utils.TrackUtils;
import com.taobao.taolive.thirdparty.ILoginStrategy;
import unnamed.VideoEndListener;
import unnamed.VideoShowListener;

public class TaoLiveVideoFragment extends Fragment implements View.OnClickListener, IRemoteBaseListener,
        LiveMessageProvider.IMessageListener {
    /**
     * Values of the "screenOrientation" argument; only the landscape value changes behaviour, and
     * any other value, null included, is treated as portrait.
     */
    public static final String SCREEN_ORIENTATION_LANDSCAPE = "landscape";
    public static final String SCREEN_ORIENTATION_PORTRAIT = "portrait";
    public static final String TAG = TaoLiveVideoFragment.class.getSimpleName();
    /**
     * Values of the "livetype" argument. A missing type defaults to living. After a successful
     * detail load, any type other than these two shows the error view.
     */
    public static final String LIVE_TYPE_LIVE = "living";
    public static final String LIVE_TYPE_REPLAY = "replay";
    /**
     * View ids a host may list in setOnExternClickListener to intercept clicks; the two goods ids
     * also clear the new-goods dots before the host listener runs.
     */
    public static final int CLICK_SHARE = R.id.taolive_share_btn;
    public static final int CLICK_GOODS = R.id.taolive_product_switch_btn;
    public static final int CLICK_GOODS_REPLAY = R.id.taolive_product_switch_btn2;
    public static final int CLICK_AVATAR = R.id.taolive_avatar_view;
    public static final int CLICK_SEND_MESSAGE = R.id.taolive_msg_action_btn;
    /**
     * Follow modes. In internal mode the follow state comes from the detail response, and a viewer
     * who does not follow gets a one-minute reminder. In external mode the host pushes the state
     * through updateFollowStatusFromExternal.
     */
    public static final int FOLLOW_MODE_INTERNAL = 1000;
    public static final int FOLLOW_MODE_EXTERNAL = 1001;

    private static final int REQUEST_CODE = 10000;
    public FavorFrame mFavourFrame;
    public VideoFrame mVideoFrame;
    public AvatarFrame mAavtarFrame;
    public View mFrontView;
    public View mBackView;
    public LiveDetailResponse.LiveDetailData mLiveDetailData;
    /**
     * Set from the "screenOrientation" argument; it chooses the landscape overlay layout, the
     * forced keyboard request and the gift popup form.
     */
    private boolean mbLandscape = false;
    public TextView mActionBtn;
    public View mFooterView;
    public View mClearBtn;
    public View mEditBar;
    public View mBottomBar;
    public EditText mTextEditor;
    public TaoLiveKeyboardLayout mContainer;
    /**
     * Starts as ACCOUNT_TYPE_DAREN and is set from the broadcaster type in setUpTopBar; it is sent
     * with follow requests and click tracking.
     */
    public int mAccountType = 2;
    // 直播 or 回放
    public String mLiveType;
    public View mFollowTips;
    /**
     * The pending one-minute follow reminder; it is non-null only between startFollowCheck and
     * stopFollowCheck.
     */
    public Runnable mFollowCheckRunnable;
    // 切换清晰度
    public int mQualityIndex;
    /**
     * Shows the name of the stream that mQualityIndex picks from liveUrlList, where -1 means no
     * list and the single liveUrl is played. It is visible only when the detail has a quality
     * list, and hidden in replay and end modes.
     */
    public TextView mQualitySelectBtn;
    private InteractiveFrame mInteractiveFrame;


    /**
     * Account types sent with follow requests and tracking; setUpTopBar picks 1 for a "shop"
     * broadcaster and 2 for anything else.
     */
    private static final int ACCOUNT_TYPE_SHOP = 1;
    private static final int ACCOUNT_TYPE_DAREN = 2;
    /* 直播状态 */
    private static final int LIVE_STATUS_LIVE = 0;
    /**
     * Status codes from the detail response. onSuccess treats END, UNSTART and NONE_EXISTS alike
     * as ended, and PAUSE as the anchor being away.
     */
    private static final int LIVE_STATUS_END = 1;
    private static final int LIVE_STATUS_PAUSE = 3;
    private static final int LIVE_STATUS_UNSTART = 4;
    private static final int LIVE_STATUS_NONE_EXISTS = -1;
    /**
     * Values kept in the follow button's tag; onClick sends an unfollow for TAG_FOLLOWED and a
     * follow for TAG_UNFOLLOW.
     */
    private static final int TAG_FOLLOWED = 1000;
    private static final int TAG_UNFOLLOW = 1001;
    /**
     * View ids checked by onClick before its own handling; consulted only when a host listener is
     * also set and the array is non-empty.
     */
    private int[] mClickFilter;
    private ExternClickListener mExternListener;
    private LiveDetailBusiness mLiveDetailBusiness;
    private LiveMessageProvider mLiveMessageProvider;
    private GiftShowingFrame mGiftFrame;
    private View mMsgEditBtn;
    private View mGiftListBtn;
    private View mRootView;
    /**
     * Time in milliseconds of the last accepted chat send; it stays 0 until the first send, which
     * lets that send skip the three-second throttle.
     */
    private long mLastSendTime;
    // 直播角标状态
    private ImageView mPlayStatus;
    // 左上角的账号信息框
    private ImageView mAvatarView;
    private TextView mNickNameView;
    private TextView mLocNameView;
    // 关注按钮
    private TextView mFollowStatus;
    private GoodsPackagePopupWindow mGoodsPackagePopupWindow;
    // 回放时
    private View mAccountReplayBtn;
    // 回放时的 View Pager
    private ViewPager mViewPager;
    private View mEndView;
    /**
     * Dot marking new goods in live mode; the replay layout has its own dot under
     * taolive_auction_point2.
     */
    private TextView mAuctionPoint;
    /**
     * This is the goods switch button itself; its text shows the goods count and its Integer tag
     * holds the number.
     */
    private TextView mAuctionNum;
    /**
     * Holds the like count as a Long tag next to its formatted text.
     */
    private TextView mFavorCount;
    // 用户账号是否关注的状态变化
    private FollowBusiness mFollowBusiness;

    // 底部的点赞框
    private View mBtnFavor;
    /**
     * Read only from the "playUrl" argument, which no newInstatnce overload sets. When non-empty,
     * initView starts playback at once and showError shows no error view.
     */
    private String mDirectPlayUrl;
    // 账号信息弹框
    private AnchorInfoPopupWindow mAnchorInfoPopupWindow;
    /**
     * Broadcaster account id from the last detail response; follow and unfollow requests use it.
     */
    private String mAccountId;
    private String mUserId;
    private String mId;
    /**
     * Chat group number taken from groupChatNum in the detail response. Every chat, like,
     * viewer-list and custom-message call is keyed on it, so it must be set before
     * loadSMSComponent runs.
     */
    private String mCCode;
    private ChatFrame mChatFrame;
    /**
     * Created lazily by whichever send, custom-message or load path runs first, then shared by all
     * of them.
     */
    private InteractBusiness mInteractBusiness;
    private ImageView mSingleGoodsImage;
    private TextView mSingleGoodsTitle;
    private TextView mSingleGoodsPrice;
    private View mSingleGoodsAddCartBtn;
    /**
     * Created once and reused, so showSingleGoods can cancel the pending hide before posting a new
     * one.
     */
    private Runnable mSingleGoodsRunnable;
    private QualitySelectPopupWindow mQualitySelectPopupWindow;
    private GiftMainController mGiftMainController;
    private InteractiveFrameForH5 mInteractiveFrameForH5;
    private int mLogoResId;
    private boolean mEnableLogo;
    private int mFollowMode = FOLLOW_MODE_INTERNAL;
    public View mSingleGoodsContainer;
    private ViewStub mErrorStub;
    private String mExternAccountNick;
    /**
     * Registered on the container's view tree in initView, then removed and cleared in onDestroy;
     * removal needs this same instance.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new FragmentLayoutListener(this);
    private TBCircularProgress mProgerss;
    private View mErrorView;

    /**
     * Fragments keep a public no-argument constructor so the framework can recreate them; values
     * are passed through newInstatnce as arguments.
     */
    public TaoLiveVideoFragment() {
    }

    /**
     * Builds a fragment from a user id only, with no broadcast id and no live type, which initAll
     * turns into living.
     */
    public static TaoLiveVideoFragment newInstatnce(String userId) {
        return newInstatnce(userId, null, null);
    }

    /**
     * Builds a fragment from a broadcast id and live type, with no user id.
     */
    public static TaoLiveVideoFragment newInstatnce(String id, String type) {
        return newInstatnce(null, id, type);
    }

    /**
     * Uses portrait orientation by default.
     */
    public static TaoLiveVideoFragment newInstatnce(String userId, String id, String type) {
        return newInstatnce(userId, id, type, SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Packs the four values into the argument bundle under the keys that initAll and onNewIntent
     * read. Null values are stored as they are and handled there; for example, a null live type
     * becomes living.
     */
    public static TaoLiveVideoFragment newInstatnce(String userId, String id, String liveType,
            String screenOrientation) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("id", id);
        bundle.putString("livetype", liveType);
        bundle.putString("screenOrientation", screenOrientation);
        TaoLiveVideoFragment fragment = new TaoLiveVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Lets a host intercept clicks on the listed view ids. onClick calls the host listener for
     * each matching id, and skips its own handling only when that listener returns true.
     */
    @SuppressWarnings("unused")
    public void setOnExternClickListener(int[] ids, ExternClickListener externListener) {
        mClickFilter = ids;
        mExternListener = externListener;
    }

    // 显示直播&回放的 logo
    @SuppressWarnings("unused")
    public void enableLogo(boolean show) {
        // Read by initFrontView, so it only takes effect if set before the view is created.
        mEnableLogo = show;
    }

    /**
     * Read when showLive runs; a value of 0 or less keeps the built-in live logo. showAnchorLeave
     * and showReplay set fixed images whatever this holds.
     */
    @SuppressWarnings("unused")
    public void setLogo(int resId) {
        mLogoResId = resId;
    }

    /**
     * Should be set before the detail loads, since setUpTopBar, showLive and the follow success
     * path each check it.
     */
    @SuppressWarnings("unused")
    public void setFollowMode(int mode) {
        mFollowMode = mode;
    }

    /**
     * Does what updateFollowStatus does but never sends the follow chat message. It writes to the
     * follow button directly, so it needs the front view to exist. Followed hides the button; not
     * followed shows it with the follow label. The tag set here is what onClick reads to choose
     * follow or unfollow.
     */
    @SuppressWarnings("unused")
    public void updateFollowStatusFromExternal(boolean followed) {
        if (followed) {
            mFollowStatus.setVisibility(View.GONE);
            mFollowStatus.setTag(TAG_FOLLOWED);
        } else {
            mFollowStatus.setVisibility(View.VISIBLE);
            mFollowStatus.setText(R.string.taolive_follow_button_unfollow);
            mFollowStatus.setTag(TAG_UNFOLLOW);
        }

        if (mLiveDetailData != null && mLiveDetailData.broadCaster != null) {
            mLiveDetailData.broadCaster.follow = followed;
        }
    }

    // 显示直播&回放的 左上角账号昵称
    @SuppressWarnings("unused")
    public void setAccountNick(String nick) {
        // Stored so initFrontView and setUpTopBar can apply it later; a non-empty nick set here
        // overrides the broadcaster name from the detail response.
        mExternAccountNick = nick;
        if (mNickNameView != null) {
            mNickNameView.setText(mExternAccountNick);
        }
    }

    /**
     * Keeps the screen on while the fragment lives and sets up the SDK context before anything
     * uses it. On an unsupported device it shows a message, finishes the activity and returns
     * before initAll, so the arguments are never read.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        LiveSdkContext.setApplication(getActivity().getApplication());
        LiveSdkContext.getInstance();
        if (!DisplayUtils.isSupported()) {
            Toast.makeText(getContext(), R.string.taolive_error_not_support, Toast.LENGTH_LONG).show();
            getActivity().finish();
            return;
        }

        initAll(getArguments());
    }

    /**
     * Inflates only the shell layout; the overlay content is inflated separately in initFrontView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.taolive_activity_video, container, false);
    }

    /**
     * Keeps the root view for the private findViewById, then builds the overlay views; loading
     * starts later, in onActivityCreated.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRootView = view;
        initView();
    }

    /**
     * Loading waits for a login. A logged-in user loads the detail at once; otherwise login starts
     * with a listener held by this fragment. A missing login strategy finishes the activity and
     * throws, because loadData reads the user id from it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ILoginStrategy loginStrategy = LiveSdkContext.getInstance().getUserSession();

        if (loginStrategy == null) {
            getActivity().finish();
            throw new RuntimeException("loginStrategy not init");
        }

        if (loginStrategy.isLogin()) {
            loadData();
        } else {
            loginStrategy.login(new FragmentLoginListener(this));
        }
    }

    /**
     * Switches to another broadcast from a new bundle. The landscape flag is updated first, even
     * when the call returns early because the new id or user id matches the current one. For
     * example, a bundle with id "42" while mId is "42" changes only that flag. Otherwise it adopts
     * the new values, adjusts the orientation, tears down messaging, playback and popups with
     * clearAll, and reloads.
     */
    public void onNewIntent(Bundle bundle) {
        if (bundle != null) {
            String newId = bundle.getString("id");
            String newUserId = bundle.getString("userId");
            String newItem = bundle.getString("livetype");
            mbLandscape = SCREEN_ORIENTATION_LANDSCAPE.equals(bundle.getString("screenOrientation"));
            if ((!TextUtils.isEmpty(newId) && newId.equals(mId)) || (!TextUtils.isEmpty(newUserId) && newUserId.equals
                    (mUserId))) {
                return;
            }
            mId = newId;
            mUserId = newUserId;
            mLiveType = newItem;
            if (mLiveType == null) {
                mLiveType = LIVE_TYPE_LIVE;
            }

            // Only a fixed opposite orientation is flipped; if the requested orientation is
            // neither portrait nor landscape, it is left alone.
            if (mbLandscape) {
                if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            } else {
                if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
            clearAll();
            loadData();
        }
    }

    /**
     * Copies the arguments into fields; "playUrl" is read here but not in onNewIntent. A null live
     * type falls back to living.
     */
    private void initAll(Bundle bundle) {
        if (bundle != null) {
            mId = bundle.getString("id");
            mUserId = bundle.getString("userId");
            mLiveType = bundle.getString("livetype");
            mDirectPlayUrl = bundle.getString("playUrl");
            mbLandscape = SCREEN_ORIENTATION_LANDSCAPE.equals(bundle.getString("screenOrientation"));
        }

        if (mLiveType == null) {
            mLiveType = LIVE_TYPE_LIVE;
        }

        if (mbLandscape) {
            if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        String info = "id = " + mId + " userId = " + mUserId + " liveType = " + mLiveType;
    }

    /**
     * Resets per-broadcast state before a reload. The popups are nulled as well as dismissed, so
     * showGoodsPackage and showQualitySelect rebuild them from the new detail. The chat, avatar
     * and favor frames are kept and reused.
     */
    private void clearAll() {
        releaseSMSComponent();
        if (mVideoFrame != null) {
            mVideoFrame.stopPlayback();
        }

        // 销毁&回收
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

    // 1. 加载网络视频信息
    public final void loadData() {
        // Sends the detail request and shows the spinner; the result comes back in onSuccess or
        // onError, and both hide it. The business object is created once with this fragment as its
        // listener. The viewer's id comes from the login strategy, which must be non-null here.
        if (mLiveDetailBusiness == null) {
            mLiveDetailBusiness = new LiveDetailBusiness(this);
        }
        ILoginStrategy loginStrategy = LiveSdkContext.getInstance().getUserSession();
        mLiveDetailBusiness.requestLiveDetail(mId, mUserId, loginStrategy.getUserId());
        showProgress();
    }

    /**
     * Resumes each component that exists; any of them may still be null if the detail has not
     * loaded or the chosen mode never created it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UTAnalytics.getInstance().getDefaultTracker() != null) {
            UTAnalytics.getInstance().getDefaultTracker().updatePageName(this, TrackUtils.pageName);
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
     * Pauses the same components that onResume resumes, so message polling, playback and gifts
     * halt while the page is hidden.
     */
    @Override
    public void onPause() {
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
        if (mVideoFrame != null) {
            mVideoFrame.startPlayback(mId);
        }
    }

    /**
     * Order matters here. initFrontView must run before the video frame is set up, because the
     * video frame takes the front view as its back view and binds the control bar found in it.
     * With a direct play URL, playback starts here without waiting for the detail. The view pager
     * starts on page 1 and hidden; showReplay and hideError make it visible.
     */
    private void initView() {
        mProgerss = (TBCircularProgress) findViewById(R.id.taolive_loading_progress);
        mContainer = (TaoLiveKeyboardLayout) findViewById(R.id.taolive_container);
        mContainer.setOnKeyboardShowListener(new KeyboardChangeListener2(this));
        initFrontView();
        initBackView();
        findViewById(R.id.taolive_close_btn).setOnClickListener(this);

        mVideoFrame = new VideoFrame(getContext());
        mVideoFrame.setShowListener(new VideoShowListener(this));
        mVideoFrame.inflateVideoLayout((ViewStub) findViewById(R.id.taolive_video_viewstub));
        mVideoFrame.setBackView((PassEventRelativeLayout) mFrontView);
        mVideoFrame.bindControls(mFrontView.findViewById(R.id.taolive_video_bar));
        mVideoFrame.setEndListener(new VideoEndListener(this));

        if (!TextUtils.isEmpty(mDirectPlayUrl)) {
            mVideoFrame.playDirect(mDirectPlayUrl);
        }

        mViewPager = (ViewPager) findViewById(R.id.taolive_viewpager);
        mViewPager.setAdapter(new FragmentViewPagerAdapter(this));
        mViewPager.setCurrentItem(1);
        mViewPager.setVisibility(View.GONE);
        // Taps on the front view go to a listener held by this fragment, with the click sound
        // turned off.
        mFrontView.setSoundEffectsEnabled(false);
        mFrontView.setOnClickListener(new FragmentHideKeyboardClickListener(this));

        if (mContainer != null) {
            ViewTreeObserver viewTreeObserver = mContainer.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    /**
     * Inflates the overlay for the chosen orientation with no parent, then looks up its controls,
     * which the live, end and replay modes show and hide. Most buttons route to onClick. The goods
     * count is written onto the goods switch button, so mAuctionNum and that button are the same
     * view. The gift button shows only when gifts are enabled in config.
     */
    private void initFrontView() {
        if (mbLandscape) {
            mFrontView = LayoutInflater.from(getContext()).inflate(R.layout.taolive_video_content_land, null);
        } else {
            mFrontView = LayoutInflater.from(getContext()).inflate(R.layout.taolive_video_content, null);
        }
        // 主播信息
        mAvatarView = (ImageView) mFrontView.findViewById(R.id.taolive_avatar_view);
        mNickNameView = (TextView) mFrontView.findViewById(R.id.taolive_nickname_view);
        mFollowStatus = (TextView) mFrontView.findViewById(R.id.taolive_follow_status);
        mLocNameView = (TextView) mFrontView.findViewById(R.id.taolive_loc_view);

        // 直播标志
        mPlayStatus = (ImageView) mFrontView.findViewById(R.id.taolive_play_status);

        // 关注提示
        mFollowTips = mFrontView.findViewById(R.id.taolive_follow_tips);

        // 显示直播&回放的 左上角账号昵称
        if (!TextUtils.isEmpty(mExternAccountNick)) {
            mNickNameView.setText(mExternAccountNick);
        }

        // 显示直播&回放的 logo
        mPlayStatus.setVisibility(mEnableLogo ? View.VISIBLE : View.GONE);

        // The follow button stays hidden until setUpTopBar or a host update decides the follow
        // state.
        mFollowStatus.setVisibility(View.GONE);
        mFollowStatus.setOnClickListener(this);

        mFrontView.findViewById(R.id.taolive_product_switch_btn).setOnClickListener(this);
        mFrontView.findViewById(R.id.taolive_product_switch_btn2).setOnClickListener(this);

        // 顶部 赞 区域、清晰度
        mBtnFavor = mFrontView.findViewById(R.id.taolive_favour_switch_btn);
        mBtnFavor.setOnClickListener(this);
        mQualitySelectBtn = (TextView) mFrontView.findViewById(R.id.taolive_quality_select_btn);
        mQualitySelectBtn.setOnClickListener(this);
        mFavorCount = (TextView) mFrontView.findViewById(R.id.taolive_favor_count);
        mFrontView.findViewById(R.id.taolive_share_btn).setOnClickListener(this);
        mAuctionPoint = (TextView) mFrontView.findViewById(R.id.taolive_auction_point);
        mAuctionNum = (TextView) mFrontView.findViewById(R.id.taolive_product_switch_btn);

        // 聊天框
        mActionBtn = (TextView) mFrontView.findViewById(R.id.taolive_msg_action_btn);
        mActionBtn.setOnClickListener(this);
        mClearBtn = mFrontView.findViewById(R.id.taolive_msg_clear_icon);
        mClearBtn.setOnClickListener(this);

        // 底栏区域
        mMsgEditBtn = mFrontView.findViewById(R.id.taolive_chat_msg_btn);
        mMsgEditBtn.setOnClickListener(this);
        mGiftListBtn = mFrontView.findViewById(R.id.taolive_gift_list_btn);
        mGiftListBtn.setOnClickListener(this);
        mGiftListBtn.setVisibility(TaoLiveConfig.isGiftEnabled() ? View.VISIBLE : View.GONE);

        // 输入区域
        mFooterView = mFrontView.findViewById(R.id.taolive_chat_bar);
        mBottomBar = mFrontView.findViewById(R.id.taolive_chat_bottom_bar);
        mEditBar = mFrontView.findViewById(R.id.taolive_msg_bar);
        // The editor gets three listeners held by this fragment: a click handler that raises the
        // keyboard, the IME action handler and a text watcher.
        mTextEditor = (EditText) mFrontView.findViewById(R.id.taolive_msg_editor);
        mTextEditor.setOnClickListener(new FragmentShowKeyboardClickListener(this));
        mTextEditor.setOnEditorActionListener(new FragmentEditorActionListener(this));
        mTextEditor.addTextChangedListener(new FragmentTextWatcher(this));
    }

    /**
     * Builds a plain full-size view; nothing here adds it to a parent.
     */
    private void initBackView() {
        mBackView = new View(getContext());
        mBackView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Lines the follow tip up with the follow button by copying the button's x position in the
     * window into the tip's left margin. For example, a button at x = 320 px gives leftMargin =
     * 320. The tip's layout params must be RelativeLayout params or absent; when absent,
     * wrap-content params are created. The tip is hidden again ten seconds later.
     */
    public final void showFollowTips() {
        int[] tmp = new int[2];
        mFollowStatus.getLocationInWindow(tmp);
        int x = tmp[0];

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFollowTips.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.leftMargin = x;
        } else {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = x;
            mFollowTips.setLayoutParams(layoutParams);
        }

        mFollowTips.setVisibility(View.VISIBLE);
        mFollowTips.postDelayed(new FragmentHideFollowTipsRunnable(this), 10 * 1000);
    }

    // 1分钟检查用户是否关注
    private void startFollowCheck() {
        // Schedules one follow reminder sixty seconds ahead, posted on the follow button so it
        // runs on the UI thread. The runnable is created once and kept, so stopFollowCheck can
        // cancel it.
        if (mFollowStatus != null) {
            if (mFollowCheckRunnable == null) {
                mFollowCheckRunnable = new FragmentShowFollowTipsRunnable(this);
            }
            mFollowStatus.postDelayed(mFollowCheckRunnable, 60 * 1000);
        }
    }

    /**
     * Cancels the pending reminder and drops the runnable, so a later startFollowCheck creates a
     * new one; it runs when the viewer follows in internal mode and on destroy.
     */
    private void stopFollowCheck() {
        if (mFollowStatus != null && mFollowCheckRunnable != null) {
            mFollowStatus.removeCallbacks(mFollowCheckRunnable);
            mFollowCheckRunnable = null;
        }
    }

    /**
     * Looks up views in this fragment's root only, and returns null before onViewCreated.
     */
    private View findViewById(int resId) {
        if (mRootView != null) {
            return mRootView.findViewById(resId);
        }
        return null;
    }

    /**
     * Sends a chat line at most once every three seconds and ignores empty text. After a send at t
     * = 10000 ms, a send at 12000 ms gets a toast and leaves the time unchanged, while one at
     * 13000 ms goes through. The text goes to the server and is also added at once to the local
     * chat list under the viewer's nick. Then the editor is cleared and the edit bar is hidden 50
     * ms later.
     */
    public final void onEditTextSend(String text) {
        if (!TextUtils.isEmpty(text)) {
            long time = System.currentTimeMillis();
            if (mLastSendTime > 0 && time - mLastSendTime < 3000) {
                Toast.makeText(getContext(), R.string.taolive_chat_too_fast, Toast.LENGTH_SHORT).show();
                return;
            }
            if (mInteractBusiness == null) {
                mInteractBusiness = new InteractBusiness();
            }
            mInteractBusiness.sendTextMessage(text, mCCode);
            ChatMessage message = new ChatMessage();
            message.content = text;
            // String.valueOf turns a null nick into the text "null" instead of failing.
            message.userName = String.valueOf(LiveSdkContext.getInstance().getUserSession().getNick());
            if (mChatFrame != null) {
                mChatFrame.addMessage(message);
            }
            mTextEditor.setText("");
            mTextEditor.postDelayed(new FragmentHideEditBarRunnable(this), 50);
            mLastSendTime = time;
        }
    }

    /**
     * Focuses the editor first, since the input method opens for the focused view; landscape uses
     * a forced request and portrait an implicit one.
     */
    public final void showKeyboard() {
        mTextEditor.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        if (mbLandscape) {
            imm.showSoftInput(mTextEditor, InputMethodManager.SHOW_FORCED);
        } else {
            imm.showSoftInput(mTextEditor, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Uses the editor's window token, so it works whichever view holds focus, as long as the
     * editor is attached.
     */
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mTextEditor.getWindowToken(), 0);
    }

    /**
     * Sets the follow button from a follow state and copies that state into the cached broadcaster
     * data, so later checks agree. A followed broadcaster hides the button and tags it
     * TAG_FOLLOWED; otherwise the button shows the follow label and is tagged TAG_UNFOLLOW. Only a
     * follow confirmed by the server also posts the follow marker message into the chat group.
     */
    private void updateFollowStatus(boolean followed, boolean sentToServer) {
        if (followed) {
            mFollowStatus.setVisibility(View.GONE);
            mFollowStatus.setTag(TAG_FOLLOWED);
        } else {
            mFollowStatus.setVisibility(View.VISIBLE);
            mFollowStatus.setText(R.string.taolive_follow_button_unfollow);
            mFollowStatus.setTag(TAG_UNFOLLOW);
        }

        if (mLiveDetailData != null && mLiveDetailData.broadCaster != null) {
            mLiveDetailData.broadCaster.follow = followed;
        }

        if (followed && sentToServer) {
            sendCustomMessage("follow");
        }
    }

    /**
     * Fills the top bar from the detail data. The avatar URL comes from the image strategy by
     * account id and falls back to headImg when empty; nothing loads without an image strategy. A
     * host nick wins over the broadcaster name. The follow state is applied only in internal mode,
     * and sends no chat message. The avatar and name get click listeners only once data exists.
     */
    private void setUpTopBar(LiveDetailResponse.LiveDetailData data) {
        if (data != null) {
            if (data.broadCaster != null) {
                IImageStrategy liveConfig = LiveSdkContext.getInstance().getLiveConfig();
                if (liveConfig != null) {
                    String avatar = liveConfig.getHeadPicUrl(data.broadCaster.accountId);
                    if (TextUtils.isEmpty(avatar)) {
                        avatar = data.broadCaster.headImg;
                    }
                    liveConfig.loadImage(mAvatarView, avatar);
                }

                if (!TextUtils.isEmpty(mExternAccountNick)) {
                    mNickNameView.setText(mExternAccountNick);
                } else {
                    mNickNameView.setText(data.broadCaster.accountName);
                }

                if (mFollowMode == FOLLOW_MODE_INTERNAL) {
                    updateFollowStatus(data.broadCaster.follow, false);
                }

                mAccountId = data.broadCaster.accountId;
                // String.valueOf makes a null type the text "null", so only an exact "shop" gives
                // type 1 and everything else gives 2.
                String type = String.valueOf(data.broadCaster.type);
                if ("shop".equals(type)) {
                    mAccountType = ACCOUNT_TYPE_SHOP;
                } else {
                    mAccountType = ACCOUNT_TYPE_DAREN;
                }
            }

            mLocNameView.setText(data.location);

            mAvatarView.setOnClickListener(this);
            mNickNameView.setOnClickListener(this);
        }
    }

    /**
     * Shows the goods count on the goods switch button and stores it as the button's Integer tag,
     * which showSingleGoods reads and increments. A count of 0 or less fills the label with an
     * empty string instead of a number. A positive count also shows the new-goods dot if it is
     * hidden; this method never hides it.
     */
    private void updateAuctionsNumber(int number) {
        if (number > 0) {
            if (mAuctionPoint.getVisibility() == View.GONE) {
                mAuctionPoint.setVisibility(View.VISIBLE);
            }
            mAuctionNum.setText(getActivity().getString(R.string.taolive_video_item, number));
        } else {
            mAuctionNum.setText(getActivity().getString(R.string.taolive_video_item, ""));
        }

        mAuctionNum.setTag(number);
    }

    /**
     * Shows the like counter for positive counts, formatted with two decimals, and keeps the raw
     * count as a Long tag that a like tap increments. A count of 0 or less hides the counter and
     * leaves the old tag in place.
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
     * Releases messaging, the follow reminder, chat, playback, the shared player event dispatcher,
     * the keyboard and layout listeners, gifts and the detail request. The layout listener is
     * removed before it is nulled, because removal needs the same instance.
     */
    @Override
    public void onDestroy() {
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
            ViewTreeObserver viewTreeObserver = mContainer.getViewTreeObserver();
            viewTreeObserver.removeGlobalOnLayoutListener(globalLayoutListener);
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
     * Host hook for clicks on filtered ids; returning true stops onClick from running its own
     * handling for that click.
     */
    public interface ExternClickListener {
        boolean onExternClick(View view);
    }

    /**
     * Sends an event through the ordinary chat text channel, marked by a fixed prefix before the
     * event name; the follow event goes out as that prefix followed by "follow".
     */
    private void sendCustomMessage(String msg) {
        if (mInteractBusiness == null) {
            mInteractBusiness = new InteractBusiness();
        }
        mInteractBusiness.sendTextMessage("\u2042\u2230\u23c7" + msg, mCCode);
    }

    /**
     * Handles the end-of-broadcast push: hides the keyboard, leaves the chat room, sets the video
     * frame to state 1 and switches to the end screen with the replay URL from the message.
     * Without loaded detail data, the end screen is not shown.
     */
    public void notifyEnd(LiveEndMessage liveEndMessage) {
        hideKeyboard();
        releaseSMSComponent();

        // 更新状态
        if (mVideoFrame != null) {
            mVideoFrame.setState(1);
        }

        // 结束状态UI
        if (mLiveDetailData != null) {
            showEnd(liveEndMessage.replayUrl);
        }
    }

    /**
     * Starts live messaging for the current chat group, so mCCode must already be set from the
     * detail response. The message provider is created, started and joined only while the field is
     * null, that is, once per releaseSMSComponent. Each call also requests the chat room info, and
     * the user list from offset 0 with up to 20 entries, through callbacks held by this fragment.
     */
    private void loadSMSComponent() {
        if (mLiveMessageProvider == null) {
            mLiveMessageProvider = new LiveMessageProvider(getContext(), mCCode, this);
            mLiveMessageProvider.start();
            mLiveMessageProvider.enterChatRoom();
        }

        if (mInteractBusiness == null) {
            mInteractBusiness = new InteractBusiness();
        }
        mInteractBusiness.getChatRoomInfo(mCCode, new FragmentFavorCallback(this));
        mInteractBusiness.getUserList(mCCode, 0, 20, new FragmentGoodsCallback(this));
    }

    /**
     * Stops the provider, leaves the chat room and releases the interactive frame; both fields are
     * nulled, so the next live or anchor-away view creates fresh ones.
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
     * Creates the gift controller only once; later calls with other ids keep the first controller.
     */
    public void initGiftController(String groupId, String accountId) {
        if (mGiftMainController == null) {
            mGiftMainController = new GiftMainController(getContext(), groupId, accountId);
        }
    }

    /**
     * Handles detail and follow results, told apart by the response type and the request tag. A
     * detail result hides the spinner and error view, caches the data, creates the gift controller
     * when gifts are enabled, and fills the top bar and goods count. It then picks the mode. For
     * living: status 0 plays, status -1, 1 or 4 shows the end screen, status 3 shows the
     * anchor-away view, and any other status changes nothing. Replay plays the replay URL, and any
     * other type shows the error view.
     */
    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object mytag) {
        if (baseOutDo instanceof LiveDetailResponse) {
            hideProgress();
            hideError();
            LiveDetailResponse.LiveDetailData data = ((LiveDetailResponse) baseOutDo).getData();

            if (data != null) {
                mLiveDetailData = data;
                // The response id replaces the requested one, so a load by user id ends up holding
                // a broadcast id for later reloads and tracking.
                mCCode = mLiveDetailData.groupChatNum;
                mId = mLiveDetailData.id;
                // The gift controller is created here, under the same config flag, before showLive
                // or showAnchorLeave reads it.
                if (TaoLiveConfig.isGiftEnabled()) {
                    initGiftController(mLiveDetailData.groupChatNum, mLiveDetailData.broadCaster.accountId);
                }
                setUpTopBar(data);

                // An empty or missing item list gives a count of 0, which leaves the count label
                // blank.
                if (data.itemList != null && data.itemList.size() > 0) {
                    updateAuctionsNumber(data.itemList.size());
                } else {
                    updateAuctionsNumber(0);
                }

                // initAll and onNewIntent default mLiveType to living, so a missing type takes
                // this branch.
                if (mLiveType.equals(LIVE_TYPE_LIVE)) {

                    if (data.status == LIVE_STATUS_LIVE) {
                        // The chosen index picks both the stream URL and the quality button's
                        // label; -1 means there is no quality list, so the single liveUrl plays
                        // and the button is hidden.
                        mQualityIndex = getDefalutQualityIndex();
                        if (mQualityIndex >= 0) {
                            showLive(data.liveUrlList.get(mQualityIndex).flvUrl);
                            mQualitySelectBtn.setText(data.liveUrlList.get(mQualityIndex).name);
                            mQualitySelectBtn.setVisibility(View.VISIBLE);
                        } else {
                            showLive(data.liveUrl);
                            mQualitySelectBtn.setVisibility(View.GONE);
                        }
                    } else if (data.status == LIVE_STATUS_NONE_EXISTS || data.status == LIVE_STATUS_END || data
                            .status == LIVE_STATUS_UNSTART) {
                        showEnd(data.replayUrl);
                    } else if (data.status == LIVE_STATUS_PAUSE) {
                        mQualityIndex = getDefalutQualityIndex();
                        if (mQualityIndex >= 0) {
                            showAnchorLeave(data.liveUrlList.get(mQualityIndex).flvUrl);
                            mQualitySelectBtn.setText(data.liveUrlList.get(mQualityIndex).name);
                            mQualitySelectBtn.setVisibility(View.VISIBLE);
                        } else {
                            showAnchorLeave(data.liveUrl);
                            mQualitySelectBtn.setVisibility(View.GONE);
                        }
                    }

                } else if (mLiveType.equals(LIVE_TYPE_REPLAY)) {
                    showReplay(data.replayUrl);
                    mQualitySelectBtn.setVisibility(View.GONE);
                } else {
                    showError();
                }

            }
        } else if (mytag instanceof FollowBusiness) {
            // 10: 关注, 20: 取消关注
            updateFollowStatus(requestType == 10, true);

            // Request type 10 is a follow and 20 an unfollow; any other type is treated as not
            // followed and gets no toast. A successful follow hides the tip, and in internal mode
            // cancels the pending reminder.
            if (requestType == 10) {
                showToast(R.string.taolive_user_account_follow_success);
                if (mFollowTips != null) {
                    mFollowTips.setVisibility(View.GONE);
                }

                if (mFollowMode == FOLLOW_MODE_INTERNAL) {
                    stopFollowCheck();
                }
            } else if (requestType == 20) {
                showToast(R.string.taolive_user_account_unfollow_success);
            }

            if (mLiveDetailData != null && mLiveDetailData.broadCaster != null) {
                mLiveDetailData.broadCaster.follow = (requestType == 10);
            }
        }
    }

    public void showToast(int resId) {
        Toast.makeText(getContext(), getResources().getString(resId), Toast.LENGTH_SHORT).show();
    }

    /**
     * A detail failure swaps the spinner for the error view, whose button reloads. A follow
     * failure shows a toast only for request types 10 and 20. Other tags are ignored.
     */
    @Override
    public void onError(int requestType, MtopResponse response, Object mytag) {
        if (mytag instanceof LiveDetailBusiness) {
            hideProgress();
            showError();
        } else if (mytag instanceof FollowBusiness) {
            if (requestType == 10) {
                showToast(R.string.taolive_user_account_follow_fail);
            } else if (requestType == 20) {
                showToast(R.string.taolive_user_account_unfollow_fail);
            }
        }
    }

    /**
     * System errors are handled the same way as business errors.
     */
    @Override
    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
        onError(i, mtopResponse, o);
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

    // 直播特有的View
    private void showLive(String liveUrl) {

        String info = "showlive = liveUrl = " + liveUrl;

        // Live mode. Messaging loads first so the chat frame gets a live data provider. The
        // avatar, chat and favor frames are inflated from their stubs on first use and shown again
        // on later calls, since showEnd and showReplay hide them. The chat frame gets the current
        // provider each time, because releaseSMSComponent may have replaced it.
        loadSMSComponent();
        if (mAavtarFrame == null) {
            mAavtarFrame = new AvatarFrame(getContext());
            mAavtarFrame.initView((ViewStub) mFrontView.findViewById(R.id.taolive_avatar_stub));
        } else {
            mAavtarFrame.show();
        }

        if (mLiveDetailData != null) {
            // Room number from the detail response; later counts arrive as pushes through
            // onMessageReceived.
            mAavtarFrame.updateRoomNum(mLiveDetailData.roomNum);
        }

        if (mChatFrame == null) {
            mChatFrame = new ChatFrame(getContext());
            mChatFrame.initView((ViewStub) mFrontView.findViewById(R.id.taolive_msg_stub));
            mChatFrame.setDataProvider(mLiveMessageProvider);
            mChatFrame.setTouchListener(new FragmentHideKeyboardTouchListener(this));
        } else {
            mChatFrame.show();
            mChatFrame.setDataProvider(mLiveMessageProvider);
        }

        // The gift frame is taken from the controller once; later live views only clear the gifts
        // on display.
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

        // 直播 or 回放 logo
        if (mLogoResId > 0) {
            mPlayStatus.setImageResource(mLogoResId);
        } else {
            mPlayStatus.setImageResource(R.drawable.taolive_icon_taobao_live);
        }

        // Live mode shows the bottom bar and starts with the edit bar closed.
        mBottomBar.setVisibility(View.VISIBLE);
        mEditBar.setVisibility(View.GONE);

        // State 0 is shared with the anchor-away view; showReplay uses 2 and notifyEnd uses 1.
        if (mVideoFrame != null) {
            mVideoFrame.setState(0);
            mVideoFrame.initPlayback(liveUrl);
        }

        // The H5 interactive frame exists for one host app key only; an existing frame is switched
        // to the new chat group rather than recreated.
        if ("SUNING".equals(LiveSdkContext.getInstance().getAppKey())) {
            if (mInteractiveFrameForH5 == null) {
                mInteractiveFrameForH5 = new InteractiveFrameForH5(getActivity(), mCCode);
                mInteractiveFrameForH5.start(LiveSdkContext.getInstance().getAppKey());
            } else {
                mInteractiveFrameForH5.switchCenter(mCCode, LiveSdkContext.getInstance().getAppKey());
            }
        }

        // A reminder is scheduled one minute ahead only in internal mode, and only when the viewer
        // does not yet follow.
        if (mFollowMode == FOLLOW_MODE_INTERNAL) {
            if (mLiveDetailData != null && mLiveDetailData.broadCaster != null) {
                if (!mLiveDetailData.broadCaster.follow) {
                    startFollowCheck();
                }
            }
        }
    }

    /**
     * Hides the end screen if it was ever inflated.
     */
    public void hideEnd() {
        if (mEndView != null) {
            mEndView.setVisibility(View.GONE);
        }
    }

    // 直播结束的View
    public void showEnd(String liveUrl) {

        // End mode. The end view is inflated from its stub once and reused; the URL passed in is
        // stored on the replay button's tag, which onClick reads to start showReplay. Chat, gift,
        // like and quality controls and their popups are hidden, and the end view becomes the
        // front view's back view. The stub is looked up in the root view, so the view must exist.
        if (mEndView == null) {
            mEndView = ((ViewStub) findViewById(R.id.taolive_end_stub)).inflate();
            mAccountReplayBtn = mEndView.findViewById(R.id.taolive_btn_replay);
            mAccountReplayBtn.setOnClickListener(this);
        }

        mEndView.setVisibility(View.VISIBLE);
        mAccountReplayBtn.setTag(liveUrl);

        // 隐藏其他模块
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

    /**
     * The cast requires the inflated front layout's root to be a PassEventRelativeLayout; initView
     * and showEnd cast it the same way.
     */
    public PassEventRelativeLayout getFrontView() {
        return (PassEventRelativeLayout) mFrontView;
    }

    // 回放的View
    private void showReplay(String liveUrl) {
        // Replay mode hides the end view, bottom bar and edit bar, shows the replay status image,
        // starts the URL with video state 2 and shows the view pager. The replay goods count goes
        // on the second switch button: 3 items show the dot and a label built from 3, while 0
        // items hide the dot and pass an empty string. Live-only frames are hidden but kept.
        if (mEndView != null) {
            mEndView.setVisibility(View.GONE);
        }

        mBottomBar.setVisibility(View.GONE);
        mEditBar.setVisibility(View.GONE);
        mPlayStatus.setImageResource(R.drawable.taolive_status_replay);

        // 更新状态
        if (mVideoFrame != null) {
            mVideoFrame.setState(2);
            mVideoFrame.initPlayback(liveUrl);
        }

        mViewPager.setVisibility(View.VISIBLE);
        // 更新回放的Auction Point
        if (mFrontView != null && mLiveDetailData != null) {
            int count = mLiveDetailData.itemList == null ? 0 : mLiveDetailData.itemList.size();
            View point2 = mFrontView.findViewById(R.id.taolive_auction_point2);
            if (point2 != null) {
                point2.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }
            View countView = mFrontView.findViewById(R.id.taolive_product_switch_btn2);
            if (countView != null) {
                ((TextView) countView).setText(getString(R.string.taolive_video_item, count > 0 ? count : ""));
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
     * Shows the reload screen only when there is no direct play URL, since with one the video
     * plays without the detail. The error view is inflated from its stub once, and its button gets
     * a new reload listener on each call. The view pager is hidden either way.
     */
    public void showError() {
        mViewPager.setVisibility(View.GONE);
        if (TextUtils.isEmpty(mDirectPlayUrl)) {
            if (mErrorView == null) {
                mErrorStub = (ViewStub) findViewById(R.id.taolive_status_viewstub);
                mErrorView = mErrorStub.inflate();
            }

            if (mErrorView != null) {
                TextView errorTitle = (TextView) mErrorView.findViewById(R.id.taolive_error_title);
                errorTitle.setText(R.string.taolive_status_error_hang);
                View btn = mErrorView.findViewById(R.id.taolive_error_button);
                btn.setOnClickListener(new FragmentReloadClickListener(this));
                mErrorView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the error view if it was inflated and shows the view pager again.
     */
    private void hideError() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
        mViewPager.setVisibility(View.VISIBLE);
    }

    /**
     * Anchor-away mode, for status 3. It sets up messaging and the same frames as live, but
     * existing frames are not shown again, and the chat frame uses a different touch listener. The
     * video frame gets the stream path and shows its error view. This is the only mode that
     * creates the interactive frame, which receives the orientation flag.
     */
    private void showAnchorLeave(String liveUrl) {
        loadSMSComponent();
        if (mAavtarFrame == null) {
            mAavtarFrame = new AvatarFrame(getContext());
            mAavtarFrame.initView((ViewStub) mFrontView.findViewById(R.id.taolive_avatar_stub));
        }

        if (mChatFrame == null) {
            mChatFrame = new ChatFrame(getContext());
            mChatFrame.initView((ViewStub) mFrontView.findViewById(R.id.taolive_msg_stub));
            mChatFrame.setDataProvider(mLiveMessageProvider);
            mChatFrame.setTouchListener(new FragmentTouchDismissListener(this));
        }

        if (mFavourFrame == null) {
            mFavourFrame = new FavorFrame();
            mFavourFrame.initView((ViewStub) mFrontView.findViewById(R.id.taolive_favor_stub));
        }

        // 是app的logo
        mPlayStatus.setImageResource(R.drawable.taolive_icon_taobao_live);

        if (mVideoFrame != null) {
            mVideoFrame.setState(0);
            mVideoFrame.setVideoPath(liveUrl);
            // 显示主播离开页面
            mVideoFrame.showErrorView();
        }

        if (mInteractiveFrame == null) {
            mInteractiveFrame = new InteractiveFrame(getActivity(), mCCode, mbLandscape);
            mInteractiveFrame.initView((ViewStub) mFrontView.findViewById(R.id.taolive_interactive_stub));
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
     * Builds the goods popup only when detail data exists, wiring its cart and tracking listeners.
     * Each detail item maps to a Product with id, title, image, discount price as price, and item
     * URL. With no items the popup starts empty and pushed goods are added later. Without detail
     * data the field stays null.
     */
    private void initGoodsPackage() {
        if (mLiveDetailData != null) {
            mGoodsPackagePopupWindow = new GoodsPackagePopupWindow(getContext());
            mGoodsPackagePopupWindow.setCartClickListener(new FragmentProductClickListener
                    (this));
            mGoodsPackagePopupWindow.setTrackListener(new FragmentTrackingListener(this));

            if (mLiveDetailData != null && mLiveDetailData.itemList != null && mLiveDetailData.itemList.size() > 0) {
                ArrayList<Product> products = new ArrayList<>();
                for (LiveDetailResponse.LiveItem goodsItem : mLiveDetailData.itemList) {
                    Product product = new Product();
                    product.id = goodsItem.itemId;
                    product.title = goodsItem.itemTitle;
                    product.img = goodsItem.itemImg;
                    product.price = goodsItem.discountPrice;
                    product.itemUrl = goodsItem.itemUrl;
                    products.add(product);
                }
                mGoodsPackagePopupWindow.setProducts(products);
            }
        }
    }

    /**
     * Shows a pushed product in the single-goods card, inflating the card from its stub on first
     * use. If that stub is not found, it returns without showing anything or updating the count.
     * The add-to-cart icon is hidden but still gets a listener. Each call removes the pending hide
     * and posts it again four seconds out, so goods pushed two seconds apart keep the card up.
     * Finally it bumps the goods count: a tag of 5 becomes 6, and no tag gives 1.
     */
    private void showSingleGoods(final Product goods) {
        if (mSingleGoodsContainer == null) {
            ViewStub stub = (ViewStub) findViewById(R.id.taolive_single_goods_stub);
            // 可能已经不是直播中了
            if (stub == null) {
                return;
            }
            View contentView = stub.inflate();
            mSingleGoodsContainer = contentView.findViewById(R.id.taolive_single_goods_container);
            mSingleGoodsImage = (ImageView) contentView.findViewById(R.id.taolive_goods_item_image);
            mSingleGoodsTitle = (TextView) contentView.findViewById(R.id.taolive_goods_item_title);
            mSingleGoodsPrice = (TextView) contentView.findViewById(R.id.taolive_goods_item_price);
            mSingleGoodsAddCartBtn = contentView.findViewById(R.id.taolive_goods_item_collect_icon);
            mSingleGoodsAddCartBtn.setVisibility(View.GONE);
        }

        mSingleGoodsContainer.setVisibility(View.VISIBLE);
        mSingleGoodsContainer.setOnClickListener(new FragmentProductOpenListener(this, goods));

        IImageStrategy liveConfig = LiveSdkContext.getInstance().getLiveConfig();
        if (liveConfig != null) {
            liveConfig.loadImage(mSingleGoodsImage, goods.img);
        }
        mSingleGoodsTitle.setText(goods.title);
        mSingleGoodsPrice.setText(goods.price + "");
        final long itemId = goods.id;
        mSingleGoodsAddCartBtn.setOnClickListener(new FragmentProductCartListener(this, goods));
        AnimationUtils.slideIn(mSingleGoodsContainer);

        if (mSingleGoodsRunnable == null) {
            mSingleGoodsRunnable = new FragmentProductSwitchRunnable(this);
        }

        mSingleGoodsContainer.removeCallbacks(mSingleGoodsRunnable);
        mSingleGoodsContainer.postDelayed(mSingleGoodsRunnable, 4 * 1000);

        Object tag = mAuctionNum.getTag();
        int count = 1;
        if (tag != null) {
            count = (Integer) tag + 1;
        }

        updateAuctionsNumber(count);
    }

    /**
     * Opens the goods popup, building it on first use, and hides both the live and replay
     * new-goods dots, since the list has now been opened.
     */
    private void showGoodsPackage() {
        if (mGoodsPackagePopupWindow == null) {
            initGoodsPackage();
        }
        mGoodsPackagePopupWindow.showGoods();

        mAuctionPoint.setVisibility(View.GONE);
        View point2 = mFrontView == null ? null : mFrontView.findViewById(R.id.taolive_auction_point2);
        if (point2 != null) {
            point2.setVisibility(View.GONE);
        }
    }

    /**
     * Hides both new-goods dots; onClick calls this when a host intercepts a goods click, so the
     * dots clear even if onClick then returns early.
     */
    private void clearPoint() {
        mAuctionPoint.setVisibility(View.GONE);
        View point2 = mFrontView == null ? null : mFrontView.findViewById(R.id.taolive_auction_point2);
        if (point2 != null) {
            point2.setVisibility(View.GONE);
        }
    }

    private void showAccountInfo() {
    }

    /**
     * Builds the quality popup once, with the current URL list, the playing index highlighted when
     * one exists, and the selection listener. Later taps reuse it; clearAll drops it so a new
     * broadcast rebuilds it.
     */
    private void showQualitySelect() {
        if (mQualitySelectPopupWindow == null) {
            mQualitySelectPopupWindow = new QualitySelectPopupWindow(getContext());
            if (mLiveDetailData != null) {
                mQualitySelectPopupWindow.setQualityItems(mLiveDetailData.liveUrlList);
            }
            if (mQualityIndex >= 0) {
                mQualitySelectPopupWindow.highlightSelected(mQualityIndex);
            }
            mQualitySelectPopupWindow.setOnSelectListener(new FragmentQualitySelectedListener(this));
        }

        mQualitySelectPopupWindow.show();
    }

    /**
     * Picks the default stream. With one entry it returns index 0, with two or more it returns
     * index 1, so a list of three starts on the second. A null or empty list gives -1, and callers
     * then fall back to liveUrl.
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

    // 统计代码
    public void trackBtn(String name) {
        // Sends a button click event with the broadcast id, broadcaster account id, broadcast type
        // and account type; nothing is sent until a detail with a broadcaster has loaded.
        if (mLiveDetailData != null) {
            if (mLiveDetailData == null || mLiveDetailData.broadCaster == null) {
                return;
            }

            TBS.Adv.ctrlClicked(CT.Button, name, "feed_id=" + mLiveDetailData.id, "account_id=" +
                    mLiveDetailData.broadCaster.accountId, "feedtype=" + mLiveDetailData.type, "accounttype=" +
                    mAccountType);
        }
    }

    /**
     * Adds properties to this page in the analytics tracker, when a default tracker exists.
     */
    public void trackPageUpdate(Map<String, String> kv) {
        if (UTAnalytics.getInstance().getDefaultTracker() != null) {
            UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(this, kv);
        }
    }

    /**
     * Filtered ids go to the host first: each match calls the host listener, and a true result
     * ends the click. A false result, or no match, falls through to the built-in handling by view
     * id. Goods ids in the filter clear the new-goods dots before the host is asked.
     */
    @Override
    public void onClick(View v) {
        if (mExternListener != null && mClickFilter != null && mClickFilter.length > 0) {
            for (int i = 0; i < mClickFilter.length; i++) {
                if (mClickFilter[i] == v.getId()) {
                    if (mClickFilter[i] == CLICK_GOODS || mClickFilter[i] == CLICK_GOODS_REPLAY) {
                        clearPoint();
                    }
                    boolean ret = mExternListener.onExternClick(v);
                    if (ret) {
                        return;
                    }
                }
            }
        }

        if (v.getId() == R.id.taolive_msg_action_btn) {
            trackBtn("CommentSend");
            onEditTextSend(mTextEditor.getText().toString());
        } else if (v.getId() == R.id.taolive_msg_clear_icon) {
            mTextEditor.setText("");
        } else if (v.getId() == R.id.taolive_close_btn) {
            getActivity().finish();
            hideKeyboard();
        } else if (v.getId() == R.id.taolive_share_btn) {
            // Sharing needs a track config from the SDK and loaded detail with a broadcaster;
            // otherwise the tap does nothing. The share fields are filled from the detail data and
            // the live type.
            TrackConfig config = LiveSdkContext.getInstance().getTrackConfig();
            if (config != null) {
                if (mLiveDetailData == null || mLiveDetailData.broadCaster == null) {
                    return;
                }

                TextFields fields = new TextFields();
                fields.url = mLiveDetailData.id;
                fields.author = mLiveDetailData.title;
                fields.title = mLiveDetailData.broadCaster.accountId;
                fields.cover = mLiveDetailData.broadCaster.accountName;
                fields.source = mLiveDetailData.coverImg;
                fields.summary = mLiveType;
                config.share(fields);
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
            // The follow button's tag holds the current state. A missing tag counts as followed,
            // so the tap sends an unfollow; TAG_UNFOLLOW sends a follow and tracks it. The result
            // returns to onSuccess or onError with request type 10 or 20.
            int tag = 0;
            if (v.getTag() != null) {
                tag = (Integer) v.getTag();
            } else {
                tag = TAG_FOLLOWED;
            }
            if (tag == TAG_FOLLOWED) {
                mFollowBusiness.unfollow(mAccountId, mAccountType);
            } else if (tag == TAG_UNFOLLOW) {
                mFollowBusiness.follow(mAccountId, mAccountType);
                trackBtn(TrackUtils.accountFollow);
            }

        } else if (v.getId() == R.id.taolive_favour_switch_btn) {
            // A like counts locally at once: the stored Long tag, or 0 without one, goes up by one
            // and is shown, so a counter at 99 shows 100. When the favor frame exists, it also
            // sends the tap for the chat group.
            trackBtn("Like");
            if (mFavourFrame != null) {
                mFavourFrame.addFavorTap(mCCode);
            }
            Object tag = mFavorCount.getTag();
            long num = 0;
            if (tag != null) {
                num = (Long) tag;
            }
            num++;
            updateFavorCount(num);
        } else if (v.getId() == R.id.taolive_btn_replay) {
            // The replay URL was stored in this button's tag by showEnd.
            String liveUrl = (String) v.getTag();
            showReplay(liveUrl);
        } else if (v.getId() == R.id.taolive_quality_select_btn) {
            showQualitySelect();
        } else if (v.getId() == R.id.taolive_gift_list_btn) {
            // The gift popup opens only once the controller exists, which needs gifts enabled and
            // a loaded detail.
            if (mGiftMainController != null) {
                mGiftMainController.showGiftPopup(mbLandscape);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles pushes from the message provider by type code, casting the argument to the type that
     * code carries. 1000 adds a product to the goods popup and the single-goods card; 1001 sets
     * the like count; 1002 handles entering viewers; 1003 sets the online count. 1004 shows the
     * end screen and stops the shared player dispatcher, and 1007 and 1008 pause and resume it.
     * 1009 shows a gift when the controller exists. Other codes are ignored.
     */
    @Override
    public void onMessageReceived(int type, Object arg) {
        switch (type) {
            case 1000: {
                Product goods = (Product) arg;
                if (mGoodsPackagePopupWindow == null) {
                    initGoodsPackage();
                }
                mGoodsPackagePopupWindow.addProduct(goods);
                showSingleGoods(goods);
                break;
            }
            case 1001: {
                // The pushed count replaces the local one, including any taps counted locally
                // since the last push.
                long c = (Long) arg;
                if (mFavourFrame != null) {
                    mFavourFrame.addFavorAt(c);
                }
                updateFavorCount(c);
                break;
            }
            case 1002: {
                // A null or empty list changes nothing; otherwise the list is appended to the
                // avatar frame and an enter message built from it goes into chat.
                ArrayList accounts = (ArrayList) arg;
                if (accounts != null && accounts.size() > 0) {
                    if (mAavtarFrame != null) {
                        mAavtarFrame.appendAvatars(accounts);
                    }

                    if (mChatFrame != null) {
                        mChatFrame.addMessage(ChatMessage.createEnterMessage(accounts));
                    }
                }
                break;
            }
            case 1003: {
                long roomNum = (Long) arg;
                if (mAavtarFrame != null) {
                    mAavtarFrame.updateOnlineCount(roomNum);
                }
                break;
            }
            case 1004:
                notifyEnd((LiveEndMessage) arg);
                PlayerEventDispatcher.getInstance().stop();
                break;
            case 1007:
                PlayerEventDispatcher.getInstance().pause();
                break;
            case 1008:
                PlayerEventDispatcher.getInstance().resume();
                break;
            case 1009:
                if (mGiftMainController != null) {
                    LiveGiftMessage giftMessage = (LiveGiftMessage) arg;
                    mGiftMainController.showGiftMessage(giftMessage);
                }
                ErrorLogger.logError(TAG, "MSG_TYPE_GIFT-----");
                break;
            default:
                break;
        }
    }
}
