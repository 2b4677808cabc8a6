/*
 * Runs the full-screen player for a live or replayed broadcast, with an overlay for chat, likes,
 * follow, share, quality and goods. onViewCreated builds a two-page ViewPager: page 1 is the
 * interactive front layer and page 0 is a blank placeholder. When the base class delivers a
 * TBLiveDataModel to setUpView, setUpPage uses mLiveType and the video status to choose the live,
 * host-away, ended or replay mode, and starts VideoFrame on the matching URL. Chat-room and
 * message callbacks then update the avatar, favor and chat frames. Each button click goes through
 * onClick, where an optional external filter can act first. liveRelease tears down the frames and
 * listeners that initView and onCreate registered.
 */
package com.taobao.movie.android.app.live.ui.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.movie.android.live.R;
import com.taobao.movie.android.live.business.account.FollowBusiness;
import com.taobao.movie.android.live.config.IShareStrategy;
import com.taobao.movie.android.live.config.MovieLiveManager;
import com.taobao.movie.android.live.image.utils.ImageLoader;
import com.taobao.movie.android.live.model.ShareModel;
import com.taobao.movie.android.live.utils.NumberUtils;
import com.taobao.movie.android.live.widget.AvatarFrame;
import com.taobao.movie.android.live.widget.BaseGoodsPackagePopupWindow;
import com.taobao.movie.android.live.widget.ChatFrame;
import com.taobao.movie.android.live.widget.CircularProgress;
import com.taobao.movie.android.live.widget.PassEventRelativeLayout;
import com.taobao.movie.android.live.widget.QualitySelectPopupWindow;
import com.taobao.movie.android.live.widget.TPPFavorFrame;
import com.taobao.movie.android.live.widget.TaoLiveKeyboardLayout;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.taobao.taobaoavsdk.widget.extra.ControllerHolder;
import com.taobao.taolive.sdk.business.InteractBusiness;
import com.taobao.taolive.sdk.core.TBLiveRuntime;
import com.taobao.taolive.sdk.core.interfaces.IAppBackgroundStrategy;
import com.taobao.taolive.sdk.model.TBLiveDataModel;
import com.taobao.taolive.sdk.model.common.AccountInfo;
import com.taobao.taolive.sdk.model.common.ChatRoomInfo;
import com.taobao.taolive.sdk.model.common.QualitySelectItem;
import com.taobao.taolive.sdk.model.common.UserAvatar;
import com.taobao.taolive.sdk.model.common.VideoInfo;
import com.taobao.taolive.sdk.model.message.ChatMessage;
import com.taobao.taolive.sdk.model.message.LiveEndMessage;
import com.taobao.taolive.sdk.ui.component.VideoFrame;
import com.taobao.taolive.sdk.utils.TaoLog;
import com.taobao.taolive.sdk.utils.TrackUtils;
import com.ut.mini.UTAnalytics;

import java.util.ArrayList;
import java.util.Map;

import unnamed.InitTimeTracker;

/**
 * Most inputs (mLiveType, mLiveData, mAccountInfo, mbLandscape, mDirectPlayUrl, mFollowMode,
 * mCCode) are inherited state. This fragment reads them; it does not create them.
 */
public class MovieLiveFragment extends BaseLiveVideoFragment implements View.OnClickListener {
    /**
     * Tag values stored on mFollowStatus so that onClick knows whether the next tap should
     * unfollow or follow. TAG_FOLLOWED also serves as the mFollowMode value that turns on follow
     * handling in setUpTopBar, showLive and updateFollowStatus.
     */
    private static final int TAG_FOLLOWED = 1000;
    private static final int TAG_UNFOLLOW = 1001;
    private ViewPager mViewPager;
    private View mFrontView;
    private View mBackView;
    private View mRootView;

    private ImageView mAvatarView;
    private ImageView mPlayStatus;
    private TextView mNickNameView;
    private TextView mFollowStatus;
    private TextView mLocNameView;
    private TextView mFavorCount;
    private TextView mActionBtn;
    private View mEndView;
    private View mFooterView;
    private View mEditBar;
    private View mBottomBar;
    private EditText mTextEditor;
    private View mGiftListBtn;
    private View mBtnFavor;
    private TextView mAuctionNum;
    private TextView mAuctionPoint;
    private View mAccountReplayBtn;
    private TextView mQualitySelectBtn;
    private QualitySelectPopupWindow mQualitySelectPopupWindow;
    private View mFollowTips;
    private View mMsgEditBtn;
    private View mClearBtn;
    private View videoBar;

    /**
     * Loading spinner driven by showProgress and hideProgress. Both are null-guarded because the
     * base class may call them before initView has run.
     */
    private CircularProgress mProgerss;

    /**
     * The error layout is inflated from this stub on the first showError. After that, mErrorView
     * stays non-null and is only shown or hidden.
     */
    private ViewStub mErrorStub;
    private View mErrorView;

    public VideoFrame mVideoFrame;
    private AvatarFrame mAavtarFrame;
    private TPPFavorFrame mFavourFrame;
    private ChatFrame mChatFrame;
    public TaoLiveKeyboardLayout mContainer;

    /**
     * Wall-clock millisecond time of the last chat message that was sent. 0 means nothing has been
     * sent yet, and onEditTextSend skips its 3-second throttle in that case.
     */
    private long mLastSendTime;

    /**
     * Only initFrontView reads this flag, so enableLogo has to be called before onViewCreated for
     * the logo visibility to follow it.
     */
    private boolean mEnableLogo;
    private int mLogoResId;
    /**
     * View ids whose clicks are offered to mExternListener before the built-in handling in
     * onClick.
     */
    private int[] mClickFilter;

    private ClickInterceptListener mExternListener;

    /**
     * Index into mVideoInfo.liveUrlList of the stream now playing. It is -1 when there is no list
     * and the single liveUrl is used instead.
     */
    private int mQualityIndex;

    public BaseGoodsPackagePopupWindow mGoodsPackagePopupWindow;

    /**
     * Account kind sent with follow and unfollow requests. setUpTopBar sets it to 1 for "shop"
     * accounts and 2 for all others.
     */
    private int mAccountType = 2;

    /**
     * Returning true consumes the click, so onClick skips its own handling. Returning false lets
     * the default action run as well.
     */
    public interface ClickInterceptListener {
        boolean onClick(View v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for as long as this fragment's activity is showing the stream.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The runtime needs the Application before getInstance is first called, which is why the
        // two calls come in this order.
        TBLiveRuntime.setApplication(getActivity().getApplication());
        TBLiveRuntime.getInstance();

        // Registered here and cleared in liveRelease. While it is set, the app coming back to the
        // foreground resumes playback.
        MovieLiveManager.getInstance().setBackgroundListener(listener);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment framework adds the view
        // itself. Building the children waits for onViewCreated.
        return inflater.inflate(R.layout.taolive_activity_video, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TaoLog.Logi(TAG, "onViewCreated--------");
        // Must be assigned before initView, because this class's findViewById returns null while
        // mRootView is null.
        mRootView = view;
        initView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseSwitch is reset to false on pause, resume and stop alike, so none of these
        // lifecycle steps leaves it set.
        MovieLiveManager.getInstance().pauseSwitch = false;
        if (mChatFrame != null) {
            mChatFrame.pause();
        }
        if (mVideoFrame != null) {
            mVideoFrame.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MovieLiveManager.getInstance().pauseSwitch = false;

        // The default tracker may not exist yet, so the page name is updated only when there is
        // one.
        if (UTAnalytics.getInstance().getDefaultTracker() != null) {
            UTAnalytics.getInstance().getDefaultTracker().updatePageName(this, TrackUtils.PAGE_TAOLIVE_WATCH);
        }
        TaoLog.Logi(TAG, "onResume-------");
        if (mChatFrame != null) {
            mChatFrame.resume();
        }
        if (mVideoFrame != null) {
            mVideoFrame.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        MovieLiveManager.getInstance().pauseSwitch = false;
    }

    @Override
    public void liveRelease() {
        // Frames are destroyed in order and mVideoFrame is nulled, so later null checks skip it.
        // The keyboard and global-layout listeners are removed so the container stops calling back
        // into released views.
        super.liveRelease();
        if (mChatFrame != null) {
            mChatFrame.onDestroy();
        }
        if (mAavtarFrame != null) {
            mAavtarFrame.onDestroy();
        }
        if (mVideoFrame != null) {
            mVideoFrame.reset();
            mVideoFrame.destroy();
            mVideoFrame = null;
        }
        if (mContainer != null) {
            mContainer.removeOnKeyboardShowListener();
            mContainer.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
            globalLayoutListener = null;
        }

        MovieLiveManager.getInstance().setBackgroundListener(null);
    }

    /**
     * Only the return to the foreground does anything: it resumes playback. Going to the
     * background is ignored here.
     */
    IAppBackgroundStrategy.IAppBackgroundListener listener = new IAppBackgroundStrategy.IAppBackgroundListener() {
        @Override
        public void onAppInForeground() {
            mVideoFrame.resumePlay();
        }

        @Override
        public void onAppInBackgroud() {
        }
    };

    /**
     * Order matters here. initFrontView must run before the ViewPager adapter and the videoBar
     * lookup, because both use mFrontView. The global layout listener is added last, after
     * mEditBar and mFooterView exist.
     */
    private void initView() {
        mProgerss = (CircularProgress) findViewById(R.id.taolive_loading_progress);
        mContainer = (TaoLiveKeyboardLayout) findViewById(R.id.taolive_container);
        mContainer.setOnKeyboardShowListener(new TaoLiveKeyboardLayout.OnKeyboardChangedListener() {
            @Override
            public void onKeyboadChanged(boolean isShow) {
                // Replay mode has no chat editing, so keyboard changes are ignored there. In other
                // modes, a hide swaps the bars back on the next frame, and a show waits 80 ms
                // before revealing the edit bar.
                if (!"replay".equals(mLiveType)) {
                    if (!isShow) {
                        mContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                // assume keyboard is gone
                                mEditBar.setVisibility(View.GONE);
                                mBottomBar.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        mContainer.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mEditBar.setVisibility(View.VISIBLE);
                                mBottomBar.setVisibility(View.GONE);
                            }
                        }, 80);
                    }
                }
            }
        });

        initFrontView();
        initBackView();
        findViewById(R.id.taolive_close_btn).setOnClickListener(this);

        // VideoFrame inflates into the root's video stub. Its controller is then bound to the seek
        // bar, play/pause button and time label in the front view's video bar.
        mVideoFrame = new VideoFrame(getContext());
        mVideoFrame.onCreateView((ViewStub) findViewById(R.id.taolive_video_viewstub));
        ControllerHolder controllerHolder = new ControllerHolder();
        videoBar = mFrontView.findViewById(R.id.taolive_video_bar);
        controllerHolder.seekBar = (SeekBar) videoBar.findViewById(R.id.taolive_video_seekbar);
        controllerHolder.playOrPauseButton = (ImageView) videoBar.findViewById(R.id.taolive_video_enter_btn);
        controllerHolder.startResId = R.drawable.taolive_video_play;
        controllerHolder.pauseResId = R.drawable.taolive_video_pause;
        controllerHolder.currentTimeTv = (TextView) videoBar.findViewById(R.id.taolive_video_time_view);
        mVideoFrame.getPlayerController().setControllerHolder(controllerHolder);
        // Lets VideoFrame open or close this fragment's end screen from inside the player.
        mVideoFrame.setExternOperator(new VideoFrame.IExternOperator() {
            @Override
            public void showEnd(String url) {
                MovieLiveFragment.this.showEnd(url);
            }

            @Override
            public void hideEnd() {
                MovieLiveFragment.this.hideEnd();
            }
        });

        // Tapping the video error view closes the whole activity, the same as the close button.
        mVideoFrame.setOnVideoErrorClickListener(new VideoFrame.IOnVideoErrorClickListener() {
            @Override
            public void onClick() {
                getActivity().finish();
                hideKeyboard();
            }
        });

        // A direct URL starts playback at once, without waiting for the live data that setUpPage
        // needs.
        if (!TextUtils.isEmpty(mDirectPlayUrl)) {
            mVideoFrame.directPlay(mDirectPlayUrl);
        }

        mViewPager = (ViewPager) findViewById(R.id.taolive_viewpager);
        // Two fixed pages whose item objects are the long-lived views themselves, so
        // isViewFromObject compares identity. instantiateItem and destroyItem add and remove the
        // same instances instead of creating new ones.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                if (position == 0) {
                    container.removeView(mBackView);
                } else {
                    container.removeView(mFrontView);
                }
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                if (position == 0) {
                    container.addView(mBackView);
                    return mBackView;
                } else {
                    container.addView(mFrontView);
                    return mFrontView;
                }
            }
        });
        // Opens on the front page. The pager stays hidden until hideError or showReplay makes it
        // visible, so the overlay does not appear before data arrives.
        mViewPager.setCurrentItem(1);
        mViewPager.setVisibility(View.GONE);

        // Tapping empty space on the overlay dismisses the keyboard, with the click sound turned
        // off.
        mFrontView.setSoundEffectsEnabled(false);
        mFrontView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
            }
        });
        if (mContainer != null) {
            mContainer.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    /**
     * Detects the soft keyboard from how far the visible window frame has shrunk, and lifts the
     * edit bar above it. Example: screen 1920 with a frame from top 60 to bottom 1000 gives a
     * visible height of 940; 1920-940=980 is above 1920/4=480, so the bottom margin becomes
     * 1920-940-60=920. With the frame from 60 to 1920, 1920-1860=60 stays below 480, so the margin
     * is reset to 0.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            if (mFooterView != null) {
                Rect r = new Rect();
                mContainer.getWindowVisibleDisplayFrame(r);

                int screenHeight = mContainer.getRootView().getHeight();
                int heightDifference = screenHeight - (r.bottom - r.top) - r.top;
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mEditBar.getLayoutParams();
                if ((screenHeight - (r.bottom - r.top)) > (screenHeight / 4)) {
                    // visible area shrank by more than a quarter: treat as keyboard shown
                    if (params.bottomMargin != heightDifference) {
                        params.bottomMargin = heightDifference;
                        mEditBar.setLayoutParams(params);
                    }
                } else {
                    if (params.bottomMargin != 0) {
                        params.bottomMargin = 0;
                        mEditBar.setLayoutParams(params);
                    }
                }
            }
        }
    };

    private void initFrontView() {
        // Landscape and portrait use different overlay layouts. Both must provide the same view
        // ids that the lookups below expect.
        if (mbLandscape) {
            mFrontView = LayoutInflater.from(getContext()).inflate(R.layout.taolive_video_content_land, null);
        } else {
            mFrontView = LayoutInflater.from(getContext()).inflate(R.layout.taolive_video_content, null);
        }
        mAvatarView = (ImageView) mFrontView.findViewById(R.id.taolive_avatar_view);
        mNickNameView = (TextView) mFrontView.findViewById(R.id.taolive_nickname_view);
        mFollowStatus = (TextView) mFrontView.findViewById(R.id.taolive_follow_status);
        mLocNameView = (TextView) mFrontView.findViewById(R.id.taolive_loc_view);
        mPlayStatus = (ImageView) mFrontView.findViewById(R.id.taolive_play_status);
        mFollowTips = mFrontView.findViewById(R.id.taolive_follow_tips);
        // A nickname set through setAccountNick before the views existed is applied here.
        // setUpTopBar may overwrite it later.
        if (!TextUtils.isEmpty(mExternAccountNick)) {
            mNickNameView.setText(mExternAccountNick);
        }
        mPlayStatus.setVisibility(mEnableLogo ? View.VISIBLE : View.GONE);
        // Stays hidden until updateFollowStatusInternal decides whether the follow button applies.
        mFollowStatus.setVisibility(View.GONE);
        mFollowStatus.setOnClickListener(this);
        mFrontView.findViewById(R.id.taolive_product_switch_btn).setOnClickListener(this);
        mFrontView.findViewById(R.id.taolive_product_switch_btn2).setOnClickListener(this);

        mBtnFavor = mFrontView.findViewById(R.id.taolive_favour_switch_btn);
        mBtnFavor.setOnClickListener(this);
        mQualitySelectBtn = (TextView) mFrontView.findViewById(R.id.taolive_quality_select_btn);
        mQualitySelectBtn.setOnClickListener(this);
        mFavorCount = (TextView) mFrontView.findViewById(R.id.taolive_favor_count);

        mFrontView.findViewById(R.id.taolive_share_btn).setOnClickListener(this);

        mAuctionPoint = (TextView) mFrontView.findViewById(R.id.taolive_auction_point);
        // Same view as the product switch button above. setRecommendCount writes the
        // recommended-item count into its text.
        mAuctionNum = (TextView) mFrontView.findViewById(R.id.taolive_product_switch_btn);

        mActionBtn = (TextView) mFrontView.findViewById(R.id.taolive_msg_action_btn);
        mActionBtn.setOnClickListener(this);

        mClearBtn = mFrontView.findViewById(R.id.taolive_msg_clear_icon);
        mClearBtn.setOnClickListener(this);

        mMsgEditBtn = mFrontView.findViewById(R.id.taolive_chat_msg_btn);
        mMsgEditBtn.setOnClickListener(this);

        mGiftListBtn = mFrontView.findViewById(R.id.taolive_gift_list_btn);
        mGiftListBtn.setOnClickListener(this);
        // The gift button shows or hides based on the manager's showGift setting.
        mGiftListBtn.setVisibility(MovieLiveManager.getInstance().showGift() ? View.VISIBLE : View.GONE);

        mFooterView = mFrontView.findViewById(R.id.taolive_chat_bar);

        mBottomBar = mFrontView.findViewById(R.id.taolive_chat_bottom_bar);

        mEditBar = mFrontView.findViewById(R.id.taolive_msg_bar);
        mTextEditor = (EditText) mFrontView.findViewById(R.id.taolive_msg_editor);
        mTextEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showKeyboard();
            }
        });

        // Every editor action sends the current text, whatever action id arrives. Returning true
        // keeps the IME from handling the action itself.
        mTextEditor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int keyCode, KeyEvent key) {
                onEditTextSend(mTextEditor.getText().toString());
                return true;
            }
        });
        mTextEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // The send button is enabled only when there is text. The clear icon becomes INVISIBLE
            // rather than GONE, so the bar keeps its width.
            @Override
            public void afterTextChanged(Editable editable) {
                boolean isEmpty = TextUtils.isEmpty(mTextEditor.getText());
                mActionBtn.setEnabled(!isEmpty);
                if (isEmpty) {
                    mClearBtn.setVisibility(View.INVISIBLE);
                } else {
                    mClearBtn.setVisibility(View.VISIBLE);
                }
            }
        });
        swith2LandScape(mbLandscape);
    }

    private void initBackView() {
        // Plain full-size View that serves as ViewPager page 0. Swiping to it moves the overlay
        // out of sight.
        mBackView = new View(getContext());
        mBackView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Returns null until onViewCreated has stored the root view.
     */
    private View findViewById(int id) {
        return mRootView != null ? mRootView.findViewById(id) : null;
    }

    public void enableLogo(boolean enable) {
        mEnableLogo = enable;
    }

    public void setLogo(int resId) {
        mLogoResId = resId;
    }

    /**
     * Compared with TAG_FOLLOWED; only that value turns on the follow button and the follow check.
     */
    public void setFollowMode(int followmode) {
        mFollowMode = followmode;
    }

    /**
     * Stored for initFrontView and setUpTopBar, and also shown at once if the label already
     * exists.
     */
    public void setAccountNick(String nick) {
        mExternAccountNick = nick;
        if (mNickNameView != null) {
            mNickNameView.setText(mExternAccountNick);
        }
    }

    @Override
    public void onClick(View v) {
        // The filter runs only when both a listener and a non-empty id list are set.
        // Product-switch ids clear the red dot even when the listener then consumes the click. An
        // id listed twice calls the listener twice.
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
        // Built-in handling, reached when no filter matched or the listener returned false.
        if (v.getId() == R.id.taolive_msg_action_btn) {
            trackBtn("CommentSend");
            onEditTextSend(mTextEditor.getText().toString());
        } else if (v.getId() == R.id.taolive_msg_clear_icon) {
            mTextEditor.setText("");
        } else if (v.getId() == R.id.taolive_close_btn) {
            getActivity().finish();
            hideKeyboard();
        } else if (v.getId() == R.id.taolive_share_btn) {
            IShareStrategy shareStrategy = MovieLiveManager.getInstance().getShareStrategy();
            // Sharing needs a configured strategy, loaded live data and account info. If any is
            // missing, the tap does nothing.
            if (shareStrategy != null && mLiveData != null && mAccountInfo != null) {
                ShareModel model = new ShareModel();
                model.feedId = mLiveData.mVideoInfo.liveId;
                model.title = mLiveData.mVideoInfo.title;
                model.accountId = mAccountInfo.accountId;
                model.accountName = mAccountInfo.accountName;
                model.liveType = mLiveType;
                shareStrategy.share(model);
            }

        } else if (v.getId() == R.id.taolive_chat_msg_btn) {
            showKeyboard();
        } else if (v.getId() == R.id.taolive_product_switch_btn
                || v.getId() == R.id.taolive_product_switch_btn2) {
            showGoodsPackage();
            TBS.Adv.ctrlClicked(CT.Button, TrackUtils.CLICK_GOODS_LIST);
        } else if (v.getId() == R.id.taolive_avatar_view
                || v.getId() == R.id.taolive_nickname_view) {
            showAccountInfo();
            trackBtn("Card");
        } else if (v.getId() == R.id.taolive_follow_status) {
            if (mFollowBusiness == null) {
                mFollowBusiness = new FollowBusiness(this);
            }
            // An untagged follow button counts as followed, so a tap before any status update
            // sends an unfollow.
            int tag = TAG_FOLLOWED;
            if (v.getTag() != null) {
                tag = (Integer) v.getTag();
            }
            if (tag == TAG_FOLLOWED) {
                mFollowBusiness.unFollow(mAccountId, mAccountType);
            } else if (tag == TAG_UNFOLLOW) {
                mFollowBusiness.follow(mAccountId, mAccountType);
                trackBtn(TrackUtils.CLICK_ACCOUNT_FOLLOW);
            }
        } else if (v.getId() == R.id.taolive_favour_switch_btn) {
            trackBtn("Like");
            if (mFavourFrame != null) {
                mFavourFrame.sendFavor(mCCode);
            }
            // Optimistic local increment before any server count arrives. The tag holds the last
            // positive count shown, so a tag of 41 displays 42. With no tag, counting starts at 0
            // and shows 1.
            long newCount = 0;
            Object tag = mFavorCount.getTag();
            if (tag != null) {
                newCount = (Long) tag;
            }
            newCount += 1;
            updateFavorCount(newCount);
        } else if (v.getId() == R.id.taolive_btn_replay) {
            // showEnd stores the replay URL as this button's tag.
            showReplay((String) v.getTag());
        } else if (v.getId() == R.id.taolive_quality_select_btn) {
            showQualitySelect();
        }
    }

    /**
     * Status mapping for "living": 0 plays live; -1, 4 and 1 show the end screen; 3 plays through
     * the host-away path; any other status starts nothing. With three quality entries,
     * getDefalutQualityIndex picks 1, and the second entry's flvUrl and name are used.
     */
    private void setUpPage(VideoInfo videoinfo) {
        hideError();
        if (mLiveType.equals("living")) {
            if (videoinfo.status == 0) {
                mQualityIndex = getDefalutQualityIndex();
                if (mQualityIndex >= 0) {
                    showLive(videoinfo.liveUrlList.get(mQualityIndex).flvUrl);
                    mQualitySelectBtn.setText(videoinfo.liveUrlList.get(mQualityIndex).name);
                    mQualitySelectBtn.setVisibility(View.VISIBLE);
                } else {
                    showLive(videoinfo.liveUrl);
                    mQualitySelectBtn.setVisibility(View.GONE);
                }
            } else if (videoinfo.status == -1
                    || videoinfo.status == 4
                    || videoinfo.status == 1) {
                showEnd(videoinfo.replayUrl);
            } else if (videoinfo.status == 3) {
                mQualityIndex = getDefalutQualityIndex();
                if (mQualityIndex >= 0) {
                    showAnchorLeave(videoinfo.liveUrlList.get(mQualityIndex).flvUrl);
                    mQualitySelectBtn.setText(videoinfo.liveUrlList.get(mQualityIndex).name);
                    mQualitySelectBtn.setVisibility(View.VISIBLE);
                } else {
                    showAnchorLeave(videoinfo.liveUrl);
                    mQualitySelectBtn.setVisibility(View.GONE);
                }
            }

        } else if (mLiveType.equals("replay")) {
            showReplay(videoinfo.replayUrl);
            mQualitySelectBtn.setVisibility(View.GONE);
        } else {
            showError();
        }
        // Final guard: the quality button stays visible only for living streams with status 0 or
        // 3, the two branches that may have set it.
        if (!mLiveType.equals("living") || (videoinfo.status != 0 && videoinfo.status != 3)) {
            mQualitySelectBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setUpView(TBLiveDataModel liveDataModel) {
        // A null model or null video info goes straight to the error screen. The top bar and page
        // are set up only with valid data.
        if (liveDataModel != null && liveDataModel.mVideoInfo != null) {
            setUpTopBar(liveDataModel);
            setUpPage(liveDataModel.mVideoInfo);
        } else {
            showError();
        }
    }

    @Override
    protected void showProgress() {
        if (mProgerss != null) {
            mProgerss.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void hideProgress() {
        if (mProgerss != null) {
            mProgerss.setVisibility(View.GONE);
        }
    }

    @Override
    protected void showError() {
        mViewPager.setVisibility(View.GONE);
        // With a direct-play URL, the error panel is not shown; only the pager is hidden, and the
        // directly played video stays in view.
        if (TextUtils.isEmpty(mDirectPlayUrl)) {
            if (mErrorView == null) {
                mErrorStub = (ViewStub) findViewById(R.id.taolive_status_viewstub);
                if (mErrorStub != null) {
                    mErrorView = mErrorStub.inflate();
                }
            }
            if (mErrorView != null) {
                ((TextView) mErrorView.findViewById(R.id.taolive_error_title)).setText(R.string
                        .taolive_status_error_hang);
                mErrorView.findViewById(R.id.taolive_error_button).setOnClickListener(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The retry button restarts the whole load through startVideoEngine, which
                        // is expected to end in setUpView again.
                        startVideoEngine();
                    }
                });
                mErrorView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void hideError() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
        // Every successful setUpPage call shows the pager first, through hideError.
        mViewPager.setVisibility(View.VISIBLE);
    }

    /**
     * Both popups are dismissed and nulled so they are rebuilt on next use. This matters for the
     * quality popup, which reads liveUrlList only when it is created.
     */
    @Override
    protected void resetAllViews() {
        if (mVideoFrame != null) {
            mVideoFrame.reset();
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

    @Override
    protected void swith2LandScape(final boolean isLandScape) {

    }

    @Override
    protected void onChatRoomInfoSuccess(ChatRoomInfo chatRoomInfo) {
        // If the info is missing, the like count is hidden (0 hides it) and the viewer count is
        // set to a fixed 2.
        if (chatRoomInfo != null) {
            if (mFavourFrame != null) {
                mFavourFrame.initBizCount(chatRoomInfo.favorNum);
            }
            updateFavorCount(chatRoomInfo.favorNum);
            if (mAavtarFrame != null) {
                mAavtarFrame.updateCount(chatRoomInfo.totalCount);
            }
        } else {
            updateFavorCount(0L);
            if (mAavtarFrame != null) {
                mAavtarFrame.updateCount(2L);
            }
        }
    }

    @Override
    protected void onChatRoomUsersSuccess(ArrayList<UserAvatar> users) {
        if (mAavtarFrame != null) {
            mAavtarFrame.setAvatarList(users);
        }
    }

    /**
     * The favor frame gets the new count first, then the label is updated through
     * updateFavorCount, which hides it for counts of 0 or less.
     */
    @Override
    protected void onMessageUpdateFavorCount(long count) {
        if (mFavourFrame != null) {
            mFavourFrame.addFavor(count);
        }
        updateFavorCount(count);
    }

    /**
     * Newly joined users go into the avatar strip and are also announced in chat as one combined
     * enter message.
     */
    @Override
    protected void onMessageUpdateUserList(ArrayList<UserAvatar> list) {
        if (mAavtarFrame != null) {
            mAavtarFrame.addAvatarList(list);
        }
        if (mChatFrame != null) {
            mChatFrame.addItem(ChatMessage.createEnterMessage(list));
        }
    }

    @Override
    protected void onMessageUpdateTotalCount(long count) {
        if (mAavtarFrame != null) {
            mAavtarFrame.updateCount(count);
        }
    }

    @Override
    protected void onMessageLiveEnd(LiveEndMessage liveEndMessage) {
        notifyEnd(liveEndMessage);
    }

    @Override
    protected void updateFollowStatus(boolean isFollowed, boolean isCurrentUser) {
        updateFollowStatusInternal(isFollowed, isCurrentUser);
        // Once the host is followed and follow handling is on, the running follow check on the
        // button is stopped.
        if (isFollowed && mFollowMode == MovieLiveFragment.TAG_FOLLOWED) {
            stopFollowCheck(mFollowStatus);
        }
    }

    @Override
    protected void showFollowTips() {

        // Lines the tip's left edge up with the follow button's x position in the window. If the
        // tip has no layout params, wrap-content params are created to carry the margin.
        int[] outLocation = new int[2];
        mFollowStatus.getLocationInWindow(outLocation);
        int x = outLocation[0];

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mFollowTips.getLayoutParams();
        if (params != null) {
            params.leftMargin = x;
        } else {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = x;
            mFollowTips.setLayoutParams(params);
        }

        mFollowTips.setVisibility(View.VISIBLE);
        // The tip hides itself after 10 seconds, unless a follow hides it sooner.
        mFollowTips.postDelayed(new Runnable() {
            @Override
            public void run() {
                mFollowTips.setVisibility(View.GONE);
            }
        }, 10 * 1000);

    }

    /**
     * 显示键盘
     */
    private void showKeyboard() {
        // Focus comes first so the input method attaches to the editor. Landscape asks with
        // SHOW_FORCED and portrait with SHOW_IMPLICIT.
        mTextEditor.requestFocus();
        InputMethodManager manager = ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        if (mbLandscape) {
            manager.showSoftInput(mTextEditor, InputMethodManager.SHOW_FORCED);
        } else {
            manager.showSoftInput(mTextEditor, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void hideKeyboard() {
        // Does nothing once the fragment is detached and has no Context.
        if (getContext() != null) {
            InputMethodManager ipm1 = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (ipm1 != null) {
                ipm1.hideSoftInputFromWindow(mTextEditor.getWindowToken(), 0);
            }
        }
    }

    public void trackBtn(String fingerName) {
    }

    /**
     * Page properties reach analytics only when a default tracker exists.
     */
    public void trackPageUpdate(Map<String, String> properties) {

        if (UTAnalytics.getInstance().getDefaultTracker() != null) {
            UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(this, properties);
        }

    }

    /**
     * Empty text is ignored. Sends are limited to one per 3 seconds: with the last send at 10000
     * ms, a send at 12500 ms (2500 ms later) only shows a toast and keeps the text, while one at
     * 13000 ms goes through.
     */
    private void onEditTextSend(String content) {
        if (!TextUtils.isEmpty(content)) {
            long now = System.currentTimeMillis();
            if (mLastSendTime > 0 && (now - mLastSendTime) < 3 * 1000) {
                Toast.makeText(getContext(), R.string.taolive_chat_too_fast, Toast.LENGTH_SHORT).show();
            } else {
                if (mInteractBusiness == null) {
                    mInteractBusiness = new InteractBusiness();
                }
                // The message goes to the server, and is also added to the local chat list with
                // the user's nick, so it shows without waiting for the echo. String.valueOf turns
                // a null nick into the text "null".
                mInteractBusiness.sendMessage(mCCode, content);
                ChatMessage message = new ChatMessage();
                message.mContent = content;
                message.mUserNick = String.valueOf(loginExtService.getLoginInfo().nickName);
                if (mChatFrame != null) {
                    mChatFrame.addItem(message);
                }
                mTextEditor.setText("");
                // The 50 ms delay lets the cleared text settle before the keyboard closes and the
                // bottom bar comes back.
                mTextEditor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideKeyboard();
                        mBottomBar.setVisibility(View.VISIBLE);
                        mEditBar.setVisibility(View.GONE);
                    }
                }, 50);
                // The timestamp is updated only after a successful send, so throttled attempts do
                // not extend the wait.
                mLastSendTime = now;
            }
        }
    }

    public void hideEnd() {
        if (mEndView != null) {
            mEndView.setVisibility(View.GONE);
        }
    }

    /**
     * The end layout is inflated from its stub only on the first call. Later calls just update the
     * replay URL tag and visibilities.
     */
    public void showEnd(String replayUrl) {
        if (mEndView == null) {
            mEndView = ((ViewStub) findViewById(R.id.taolive_end_stub)).inflate();
            mAccountReplayBtn = mEndView.findViewById(R.id.taolive_btn_replay);
            mAccountReplayBtn.setOnClickListener(this);
        }
        // Chat input, gift, like and quality controls are hidden, and the avatar and chat frames
        // are hidden too. Open popups are hidden but not dismissed, so resetAllViews still owns
        // their teardown.
        videoBar.setVisibility(View.GONE);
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
        if (mGoodsPackagePopupWindow != null && mGoodsPackagePopupWindow.isShowing()) {
            mGoodsPackagePopupWindow.hide();
        }
        mQualitySelectBtn.setVisibility(View.GONE);
        if (mQualitySelectPopupWindow != null && mQualitySelectPopupWindow.isShowing()) {
            mQualitySelectPopupWindow.hide();
        }
    }

    /**
     * The cast requires both overlay layouts to have a PassEventRelativeLayout root, the same as
     * the cast in showEnd.
     */
    public PassEventRelativeLayout getFrontView() {
        return (PassEventRelativeLayout) mFrontView;
    }

    /**
     * Built once, with the quality list captured at that moment. A selection records the index,
     * relabels the button and restarts VideoFrame on the chosen URI.
     */
    private void showQualitySelect() {
        if (mQualitySelectPopupWindow == null) {
            mQualitySelectPopupWindow = new QualitySelectPopupWindow(getContext());
            if (mLiveData != null && mLiveData.mVideoInfo != null) {
                mQualitySelectPopupWindow.setUpQualityInfo(mLiveData.mVideoInfo.liveUrlList);
            }
            if (mQualityIndex >= 0) {
                mQualitySelectPopupWindow.updateText(mQualityIndex);
            }
            mQualitySelectPopupWindow.setOnSelectListener(new QualitySelectPopupWindow.IOnSelectListener() {
                @Override
                public void onSelected(int index, String title, String uri) {
                    mQualityIndex = index;
                    mQualitySelectBtn.setText(title);
                    mVideoFrame.playStreamUrl(uri);
                }
            });
        }
        mQualitySelectPopupWindow.show();
    }

    /**
     * One entry gives index 0, two or more give index 1 (the second entry), and a missing or empty
     * list gives -1. The callers fall back to the single liveUrl on -1.
     */
    private int getDefalutQualityIndex() {
        if (mLiveData != null && mLiveData.mVideoInfo != null) {
            ArrayList<QualitySelectItem> uriList = mLiveData.mVideoInfo.liveUrlList;
            if (uriList != null && uriList.size() > 0) {
                if (uriList.size() == 1) {
                    return 0;
                } else if (uriList.size() >= 2) {
                    return 1;
                }
            }
        }
        return -1;
    }

    /**
     * Relies on initGoodsPackage to assign mGoodsPackagePopupWindow before showPackage is called
     * on it. Opening the list also hides both red dots and records the visit through
     * setHasEnterLiveRoom.
     */
    private void showGoodsPackage() {
        if (mGoodsPackagePopupWindow == null) {
            initGoodsPackage();
        }
        mGoodsPackagePopupWindow.showPackage();
        mAuctionPoint.setVisibility(View.GONE);
        View pointView = mFrontView == null ? null : mFrontView.findViewById(R.id.taolive_auction_point2);
        if (pointView != null) {
            pointView.setVisibility(View.GONE);
        }
        setHasEnterLiveRoom();
    }

    /**
     * Hides both the main red dot and the second one next to product_switch_btn2, if that view
     * exists in the current layout.
     */
    private void clearPoint() {
        mAuctionPoint.setVisibility(View.GONE);
        View pointView = mFrontView == null ? null : mFrontView.findViewById(R.id.taolive_auction_point2);
        if (pointView != null) {
            pointView.setVisibility(View.GONE);
        }
    }

    /**
     * Hook with no body here. onClick calls it for avatar and nickname taps.
     */
    public void showAccountInfo() {
    }

    public void initGoodsPackage() {

    }

    public void setHasEnterLiveRoom() {

    }

    /**
     * Stops playback for mId, passing true, and hides the goods popup.
     */
    public void startSmallVideo() {
        if (mVideoFrame != null) {
            mVideoFrame.stop(mId, true);
        }
        if (mGoodsPackagePopupWindow != null) {
            mGoodsPackagePopupWindow.hide();
        }
    }

    /**
     * With a positive count, the number fills the label's format and the red dot appears unless
     * the room was already entered. Otherwise the format gets an empty string. The count is kept
     * as the view's tag in both cases.
     */
    public void setRecommendCount() {
        final int num = getRecommentCount();
        if (num > 0) {
            if (!hasEnterLiveRoom()) {
                mAuctionPoint.setVisibility(View.VISIBLE);
            }
            mAuctionNum.setText(getActivity().getString(getRecommendResId(), num));
        } else {
            mAuctionNum.setText(getActivity().getString(getRecommendResId(), ""));
        }
        mAuctionNum.setTag(num);
    }

    public int getRecommendResId() {
        return R.string.taolive_video_item;
    }

    /**
     * Hook returning 0 here, which makes setRecommendCount and showReplay take their no-count
     * branches.
     */
    public int getRecommentCount() {
        return 0;
    }

    public boolean hasEnterLiveRoom() {
        return false;
    }

    /**
     * setUpView has already checked that mVideoInfo is non-null. An avatar path that does not
     * start with "http", such as one starting with "//", gets "http:" put in front.
     */
    private void setUpTopBar(TBLiveDataModel liveDataModel) {
        if (liveDataModel != null) {
            AccountInfo accountInfo = liveDataModel.mVideoInfo.broadCaster;
            if (accountInfo != null) {
                String url = accountInfo.headImg;
                if (url != null && !url.startsWith("http")) {
                    url = "http:" + url;
                }
                if (!TextUtils.isEmpty(url)) {
                    ImageLoader.getInstance().loadImage(url, mAvatarView, true);
                }
                // A nickname supplied from outside takes priority over the broadcaster's account
                // name.
                if (!TextUtils.isEmpty(mExternAccountNick)) {
                    mNickNameView.setText(mExternAccountNick);
                } else {
                    mNickNameView.setText(accountInfo.accountName);
                }
                // The follow button appears only when follow mode is on. mAccountId and
                // mAccountType are always taken from the broadcaster, for later follow and
                // unfollow requests.
                if (mFollowMode == TAG_FOLLOWED) {
                    updateFollowStatusInternal(accountInfo.follow, false);
                }
                mAccountId = accountInfo.accountId;

                // String.valueOf allows the type to be any object; only the exact text "shop" maps
                // to 1.
                if ("shop".equals(String.valueOf(accountInfo.type))) {
                    mAccountType = 1;
                } else {
                    mAccountType = 2;
                }
            }
            mLocNameView.setText(liveDataModel.mVideoInfo.location);
            mAvatarView.setOnClickListener(this);
            mNickNameView.setOnClickListener(this);
        }
    }

    private void showLive(String liveUrl) {
        TaoLog.Logi(TAG, "showlive = liveUrl = " + liveUrl);
        InitTimeTracker.mark("live-init-time", "showLive");
        // On first entry the avatar, chat and favor frames are inflated from their stubs. On later
        // entries (for example after a retry) they are reset instead, so earlier messages and
        // counts are cleared.
        loadSMSMessage();
        if (mAavtarFrame == null) {
            mAavtarFrame = new AvatarFrame(getContext(), mbLandscape);
            mAavtarFrame.onCreateView((ViewStub) mFrontView.findViewById(R.id.taolive_avatar_stub));
        } else {
            mAavtarFrame.reset();
        }
        videoBar.setVisibility(View.GONE);
        mAavtarFrame.updateRoomNum(getRoomNum());
        if (mChatFrame == null) {
            mChatFrame = new ChatFrame(getContext());
            mChatFrame.onCreateView((ViewStub) mFrontView.findViewById(R.id.taolive_msg_stub));

            // A touch-down in the chat list closes the keyboard. Returning false leaves the list
            // free to scroll.
            mChatFrame.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        hideKeyboard();
                    }
                    return false;
                }
            });
        } else {
            mChatFrame.reset();
        }
        if (mFavourFrame == null) {
            mFavourFrame = new TPPFavorFrame();
            mFavourFrame.attachToParent((ViewStub) mFrontView.findViewById(R.id.taolive_favor_stub));
        } else {
            mFavourFrame.reset();
        }

        // A custom logo set through setLogo wins; a value of 0 or less falls back to the default
        // icon.
        if (mLogoResId > 0) {
            mPlayStatus.setImageResource(mLogoResId);
        } else {
            mPlayStatus.setImageResource(R.drawable.taolive_icon_taobao_live);
        }

        // Posted so the bar swap runs after any pending keyboard-listener updates, leaving the
        // bottom bar showing.
        mContainer.post(new Runnable() {
            @Override
            public void run() {
                mBottomBar.setVisibility(View.VISIBLE);
                mEditBar.setVisibility(View.GONE);
            }
        });

        if (mVideoFrame != null) {
            // Status 0 puts VideoFrame in live mode before the stream starts.
            mVideoFrame.changeStatus(0);
            mVideoFrame.playStreamUrl(liveUrl);
        }

        // The periodic follow check starts only when follow mode is on and the viewer does not
        // already follow the host.
        if (mFollowMode == TAG_FOLLOWED && mAccountInfo != null && !mAccountInfo.follow) {
            startFollowCheck(mFollowStatus);
        }

    }

    /**
     * Same frame setup as showLive, but frames that already exist are kept as they are. The
     * default logo is always used, and the bars and follow check are left unchanged.
     */
    private void showAnchorLeave(final String liveUrl) {

        loadSMSMessage();
        if (mAavtarFrame == null) {
            mAavtarFrame = new AvatarFrame(getContext(), mbLandscape);
            mAavtarFrame.onCreateView((ViewStub) mFrontView.findViewById(R.id.taolive_avatar_stub));
        }
        if (mChatFrame == null) {
            mChatFrame = new ChatFrame(getContext());
            mChatFrame.onCreateView((ViewStub) mFrontView.findViewById(R.id.taolive_msg_stub));

            mChatFrame.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        hideKeyboard();
                    }
                    return false;
                }
            });
        }
        if (mFavourFrame == null) {
            mFavourFrame = new TPPFavorFrame();
            mFavourFrame.attachToParent((ViewStub) mFrontView.findViewById(R.id.taolive_favor_stub));
        }
        mPlayStatus.setImageResource(R.drawable.taolive_icon_taobao_live);

        if (mVideoFrame != null) {
            mVideoFrame.changeStatus(0);
            mVideoFrame.playStreamUrl(liveUrl);
        }
    }

    /**
     * Also used by the end screen's replay button. It hides the end view and both chat bars, shows
     * the seek bar and switches VideoFrame to status 2 before playing.
     */
    private void showReplay(final String replayUrl) {
        TaoLog.Logi(TAG, "showReplay------");
        InitTimeTracker.mark("live-init-time", "showReplay");
        if (mEndView != null) {
            mEndView.setVisibility(View.GONE);
        }
        mBottomBar.setVisibility(View.GONE);
        mEditBar.setVisibility(View.GONE);
        mPlayStatus.setImageResource(R.drawable.taolive_status_replay);
        if (mVideoFrame != null) {
            videoBar.setVisibility(View.VISIBLE);
            mVideoFrame.changeStatus(2);
            mVideoFrame.playStreamUrl(replayUrl);
        }
        // The pager is shown here directly, because this path can be entered from the end screen
        // without going through hideError.
        mViewPager.setVisibility(View.VISIBLE);
        if (mFrontView != null && mLiveData != null) {
            final int num = getRecommentCount();
            View pointView = mFrontView.findViewById(R.id.taolive_auction_point2);
            if (pointView != null) {
                // The second red dot shows only when there are recommended items and the room has
                // not been entered.
                pointView.setVisibility(num > 0 && !hasEnterLiveRoom() ? View.VISIBLE : View.GONE);
            }

            TextView twoBtn = (TextView) mFrontView.findViewById(R.id.taolive_product_switch_btn2);
            if (twoBtn != null) {
                // getString needs an attached fragment, so the label is skipped if this runs after
                // the fragment has been detached.
                if (isAdded()) {
                    twoBtn.setText(getString(getRecommendResId(),
                            (num > 0 ? num : "")));
                }
            }
        }

        // Replay has no live chat, viewer list or like stream, so those frames are hidden if they
        // exist.
        if (mAavtarFrame != null) {
            mAavtarFrame.hide();
        }
        if (mChatFrame != null) {
            mChatFrame.hide();
        }
        if (mFavourFrame != null) {
            mFavourFrame.hide();
        }
    }

    /**
     * Only positive counts are shown and stored in the tag that the like button's increment reads.
     * A count of 0 or less hides the label and leaves the tag as it was.
     */
    private void updateFavorCount(long newCount) {
        if (newCount > 0) {
            mFavorCount.setVisibility(View.VISIBLE);
            mFavorCount.setTag(newCount);
            mFavorCount.setText(NumberUtils.formatOnLineNumber(newCount));
        } else {
            mFavorCount.setVisibility(View.GONE);
        }
    }

    /**
     * Status 1 marks the player as ended. The end screen opens only after live data has loaded,
     * using the replay URL carried by the message.
     */
    public void notifyEnd(LiveEndMessage liveEndMessage) {
        hideKeyboard();
        if (mVideoFrame != null) {
            mVideoFrame.changeStatus(1);
        }
        if (mLiveData != null) {
            showEnd(liveEndMessage.replayUrl);
        }
    }

    private void updateFollowStatusInternal(boolean followed, boolean isCurrentUser) {

        // Followed hides the button and any follow tip. Unfollowed shows the follow text and tags
        // the button so that the next tap sends a follow.
        if (followed) {
            mFollowStatus.setVisibility(View.GONE);
            mFollowStatus.setTag(TAG_FOLLOWED);
            if (mFollowTips != null) {
                mFollowTips.setVisibility(View.GONE);
            }
        } else {
            mFollowStatus.setVisibility(View.VISIBLE);
            mFollowStatus.setText(R.string.taolive_follow_button_unfollow);
            mFollowStatus.setTag(TAG_UNFOLLOW);
        }
        // Keeps the cached account flag in step, which showLive reads to decide whether to start
        // the follow check.
        if (mAccountInfo != null) {
            mAccountInfo.follow = followed;
        }
        // The "follow" custom message is sent only when the current user made the follow, not when
        // the status is just synced from loaded data.
        if (followed && isCurrentUser) {
            sendCustomMessage("follow");
        }
    }
}
