/*
 * Runs a live or replay video screen on top of a VideoFrame. The fragment inflates its root
 * layout, builds a front overlay page (top bar, chat, likes, quality button and chat input) and a
 * blank back page, and puts both in a two-page ViewPager. When setUpView receives room data,
 * setUpPage chooses the live, end or replay presentation from the live type and status, and the
 * avatar, chat and favor frames are created lazily the first time they are shown. onClick handles
 * every click, first offering filtered view ids to an external listener. Keyboard changes move the
 * edit bar through a TaoLiveKeyboardLayout callback and a global layout listener, and liveRelease
 * removes them together with the background listener registered in onCreate.
 */
package com.taobao.movie.android.live.fragment;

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
import com.taobao.taolive.ui.view.PassEventRelativeLayout;
import com.taobao.movie.android.live.widget.QualitySelectPopupWindow;
import com.taobao.movie.android.live.widget.TPPFavorFrame;
import com.taobao.movie.android.live.widget.TaoLiveKeyboardLayout;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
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
import com.taobao.taolive.utils.TrackUtils;
import com.ut.mini.UTAnalytics;

import java.util.ArrayList;
import java.util.Map;

public class MovieLiveFragment extends BaseLiveVideoFragment implements View.OnClickListener{

    /**
     * TAG_FOLLOWED and TAG_UNFOLLOW are stored as the follow button's tag so onClick can choose
     * between unFollow and follow. TAG_FOLLOWED is also compared with mFollowMode to decide
     * whether follow state and follow checks apply.
     */
    private static final int TAG_FOLLOWED = 1000;
    private static final int TAG_UNFOLLOW = 1001;
    /**
     * Passed to follow and unFollow. setUpTopBar sets it to 1 when the broadcaster type reads
     * "shop" and to 2 for anything else.
     */
    private int mAccountType = 2; //1表示店铺，2会员
    private View mRootView;
    View mFooterView;
    public TaoLiveKeyboardLayout mContainer;
    View mFrontView;
    View mBackView;
    private ViewPager mViewPager;
    View mBottomBar;
    public VideoFrame mVideoFrame;
    private AvatarFrame mAavtarFrame;
    private ImageView mAvatarView;
    private TextView mNickNameView;
    private TextView mLocNameView;
    private TextView mFollowStatus;
    View mFollowTips;
    private ChatFrame mChatFrame;
    private TPPFavorFrame mFavourFrame;
    private ImageView mPlayStatus;
    private View mEndView;

    /**
     * Time in milliseconds of the last accepted chat send. A value of 0 means nothing has been
     * sent, so the first message skips the 3 second throttle.
     */
    private long mLastSendTime;
    private CircularProgress mProgerss;
    private ViewStub mErrorStub;
    private View mErrorView;
    private boolean mEnableLogo;
    private int mLogoResId;
    /**
     * When this array and mExternListener are both set, onClick passes clicks on these view ids to
     * the listener before its own handling.
     */
    private int[] mClickFilter;
    private IExternClickListener mExternListener;
    private TextView mAuctionPoint;
    public BaseGoodsPackagePopupWindow mGoodsPackagePopupWindow;

    private View mBtnFavor;
    private View mMsgEditBtn;
    private View mGiftListBtn;

    private TextView mAuctionNum;
    TextView mActionBtn;
    View mClearBtn;
    EditText mTextEditor;
    View mEditBar;
    private View videoBar;

    TextView mQualitySelectBtn;
    private TextView mFavorCount;
    private View mAccountReplayBtn;
    private QualitySelectPopupWindow mQualitySelectPopupWindow;
    /**
     * Index into liveUrlList for the stream now playing. getDefalutQualityIndex yields -1 when
     * there is no list, and the popup only receives the index when it is 0 or more.
     */
    int mQualityIndex;

    /**
     * Returning true consumes the click, and onClick then skips its built-in handling for that
     * view.
     */
    public static interface IExternClickListener {
        public boolean onClick(View view);
    }
    //注册前后台监听
    com.taobao.taolive.sdk.core.interfaces.IAppBackgroundStrategy.IAppBackgroundListener listener=new IAppBackgroundStrategy.IAppBackgroundListener() {
        @Override
        public void onAppInBackgroud() {
        }

        @Override
        public void onAppInForeground() {
            mVideoFrame.resume();
        }
    };

    /**
     * Measures the soft keyboard from the visible display frame and lifts the edit bar by that
     * amount. Example: root 2000, rect top 50 and bottom 1200 gives visible 1150 and hidden 850,
     * which is more than 500, so keyboardHeight = 2000 - 1150 - 50 = 800 and the bottom margin
     * becomes 800.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // mFooterView is the chat bar found in initFrontView. Until it exists there is no edit
            // bar to move.
            if (mFooterView != null) {
                Rect rect = new Rect();
                mContainer.getWindowVisibleDisplayFrame(rect);
                int rootHeight = mContainer.getRootView().getHeight();
                int visibleHeight = rect.bottom - rect.top;
                // rect.top is subtracted so the strip above the visible frame is not counted as
                // keyboard.
                int keyboardHeight = rootHeight - visibleHeight - rect.top;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mEditBar.getLayoutParams();
                // A hidden area taller than a quarter of the root view means the soft keyboard is shown
                if (rootHeight - visibleHeight > rootHeight / 4) {
                    // Layout params are written only when the margin changes. setLayoutParams
                    // requests another layout pass, which calls this listener again, so an
                    // unconditional write would keep the passes repeating.
                    if (layoutParams.bottomMargin != keyboardHeight) {
                        layoutParams.bottomMargin = keyboardHeight;
                        mEditBar.setLayoutParams(layoutParams);
                    }
                } else if (layoutParams.bottomMargin != 0) {
                    layoutParams.bottomMargin = 0;
                    mEditBar.setLayoutParams(layoutParams);
                }
            }
        }
    };

    /**
     * Keeps the screen on, points TBLiveRuntime at the application before the singleton is first
     * fetched, and registers the foreground listener with the shared manager.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保持屏幕常亮
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        TBLiveRuntime.setApplication(getActivity().getApplication());
        TBLiveRuntime.getInstance();
        MovieLiveManager.getInstance().setBackgroundListener(listener);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.taolive_activity_video,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TaoLog.Logi(TAG, "onViewCreated--------");
        // mRootView must be set before initView, because the private findViewById looks up views
        // through it and returns null otherwise.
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
        // pauseSwitch on the shared manager is set to false in onPause, onResume and onStop alike.
        MovieLiveManager.getInstance().pauseSwitch=false;

        // Both frames are null-checked: the chat frame exists only after showLive or
        // showAnchorLeave, and liveRelease sets the video frame to null.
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
        MovieLiveManager.getInstance().pauseSwitch=false;
        if(UTAnalytics.getInstance().getDefaultTracker()!=null){
            // The page name is reported only when UT analytics has a default tracker.
            UTAnalytics.getInstance().getDefaultTracker().updatePageName(this, TrackUtils.pageName);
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
        MovieLiveManager.getInstance().pauseSwitch=false;

    }

    /**
     * Destroys the frames and detaches the keyboard listeners. mVideoFrame is reset before
     * onDestroy and then set to null, so later lifecycle calls skip it through their null checks.
     * The global layout listener is removed before its field is cleared, because removal needs the
     * same instance.
     */
    @Override
    public void liveRelease() {
        super.liveRelease();
        if (mChatFrame != null) {
            mChatFrame.onDestroy();
        }
        if (mAavtarFrame != null) {
            mAavtarFrame.onDestroy();
        }
        if (mVideoFrame != null) {
            mVideoFrame.reset();
            mVideoFrame.onDestroy();
            mVideoFrame=null;
        }
        if(mContainer!=null){
            mContainer.removeOnKeyboardShowListener();
            mContainer.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
            globalLayoutListener=null;
        }
        MovieLiveManager.getInstance().setBackgroundListener(null);

    }


    /**
     * Order matters: the front and back views must exist before videoBar is looked up in
     * mFrontView, and the layout listener is added last, once mEditBar has been found.
     */
    private void initView() {
        mProgerss = (CircularProgress) findViewById(R.id.taolive_loading_progress);
        mContainer = (TaoLiveKeyboardLayout) findViewById(R.id.taolive_container);
        mContainer.setOnKeyboardShowListener(new TaoLiveKeyboardLayout.OnKeyboardChangedListener() {

            @Override
            public void onKeyboadChanged(boolean isShow) {
                if ("replay".equals(mLiveType)) {
                    //回播不需要控制ui layout
                    return;
                }

                // Hiding the keyboard swaps the bars on the next pass of the message loop. Showing
                // it waits 80 ms before showing the edit bar and hiding the bottom bar.
                if (!isShow) {
                    //Keyboard hide
                    mContainer.post(new Runnable() {

                        @Override
                        public void run() {
                            mEditBar.setVisibility(View.GONE);
                            mBottomBar.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    //Keyboard Show
                    mContainer.postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            mEditBar.setVisibility(View.VISIBLE);
                            mBottomBar.setVisibility(View.GONE);
                        }
                    }, 80);
                }


            }
        });

        initFrontView();
        initBackView();


        findViewById(R.id.taolive_close_btn).setOnClickListener(this);
        // The video is inflated into the view stub. bindControls receives the same time view
        // twice, so both time slots write to one TextView.
        mVideoFrame = new VideoFrame(getContext());
        mVideoFrame.onCreateView((ViewStub) findViewById(R.id.taolive_video_viewstub));

        videoBar=mFrontView.findViewById(R.id.taolive_video_bar);
        TextView timeView = (TextView) videoBar.findViewById(R.id.taolive_video_time_view);
        mVideoFrame.bindControls(videoBar, (SeekBar) videoBar.findViewById(R.id.taolive_video_seekbar),
                (ImageView) videoBar.findViewById(R.id.taolive_video_enter_btn), timeView, timeView);

        // Sends the frame's end and hide-end events back to this fragment's showEnd and hideEnd,
        // so the end screen behaves the same whether the video frame or a message reports the end.
        mVideoFrame.setExternOperator(new VideoFrame.IExternOperator() {
            @Override
            public void showEnd(String replayUrl) {
                MovieLiveFragment.this.showEnd(replayUrl);
            }

            @Override
            public void hideEnd() {
                MovieLiveFragment.this.hideEnd();
            }
        });
        // Tapping the video error view closes the host activity.
        mVideoFrame.setOnVideoErrorClickListener(new VideoFrame.IOnVideoErrorClickListener() {
            @Override
            public void onClick() {
                getActivity().finish();
                hideKeyboard();
            }
        });

        // A direct URL starts playback at once, before any room data arrives. showError also skips
        // its error view while such a URL is set.
        if (!TextUtils.isEmpty(mDirectPlayUrl)) {
            mVideoFrame.playDirect(mDirectPlayUrl);
        }
        mViewPager = (ViewPager) findViewById(R.id.taolive_viewpager);
        // There are exactly two pages. Position 0 is the blank back view and position 1 is the
        // front overlay. The views themselves are the page keys, so isViewFromObject compares
        // identity.
        mViewPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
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
        // Opens on the overlay page. The ViewPager stays hidden until hideError or showReplay
        // makes it visible.
        mViewPager.setCurrentItem(1);
        mViewPager.setVisibility(View.GONE);

        // A tap anywhere on the overlay hides the keyboard. The click sound is turned off for this
        // large tap area.
        mFrontView.setSoundEffectsEnabled(false);
        mFrontView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                hideKeyboard();
            }
        });

        if (mContainer != null) {
            mContainer.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }

    }

    private void initBackView() {
        mBackView = new View(getContext());
        mBackView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Returns null if called before onViewCreated has stored mRootView.
     */
    private View findViewById(int id) {
        if (mRootView != null) {
            return mRootView.findViewById(id);
        }
        return null;
    }

    /**
     * Read only in initFrontView, so the value must be set before the view is created to take
     * effect.
     */
    public void enableLogo(boolean enable) {
        mEnableLogo = enable;
    }

    /**
     * Used in showLive. A value of 0 or less falls back to the default live icon.
     */
    public void setLogo(int resId) {
        mLogoResId = resId;
    }

    public void setFollowMode(int followMode) {
        mFollowMode = followMode;
    }

    /**
     * Overrides the broadcaster nickname. If the nickname view already exists it is updated now;
     * otherwise initFrontView and setUpTopBar apply it later.
     */
    public void setAccountNick(String accountNick) {
        mExternAccountNick = accountNick;
        if (mNickNameView != null) {
            mNickNameView.setText(mExternAccountNick);
        }
    }

    @Override
    public void onClick(View v) {
        // Every filter entry that matches the view id calls the external listener, so a duplicated
        // id calls it twice. For the two product switch ids the badge dots are cleared first. If
        // the listener returns true, the method stops; otherwise it falls through to the built-in
        // handling below.
        if (mExternListener != null && mClickFilter != null && mClickFilter.length > 0){
            int len = mClickFilter.length;
            for (int i = 0; i < len; i++) {
                if (mClickFilter[i] == v.getId()) {
                    if(mClickFilter[i]==R.id.taolive_product_switch_btn||mClickFilter[i]==R.id.taolive_product_switch_btn2){
                        clearPoint();
                    }
                    if (mExternListener.onClick(v)) {
                        return;
                    }
                }
            }
        }

        if (v.getId() == R.id.taolive_msg_action_btn) {
            trackBtn("CommentSend");
            // Sends whatever the editor holds. Empty text and sends that come too fast are
            // rejected in onEditTextSend.
            onEditTextSend(mTextEditor.getText().toString());
        } else if (v.getId() == R.id.taolive_msg_clear_icon) {
            mTextEditor.setText("");
        } else if (v.getId() == R.id.taolive_close_btn) {
            getActivity().finish();
            hideKeyboard();
        }
        else if(v.getId() == R.id.taolive_share_btn){
            IShareStrategy shareStrategy = MovieLiveManager.getInstance().getShareStrategy();
            // Sharing needs a strategy from the manager, loaded room data and account info. If any
            // is missing, the tap does nothing.
            if(shareStrategy !=null && mLiveData!=null && mAccountInfo!=null) {
                ShareModel shareModel=new ShareModel();
                shareModel.feedId=mLiveData.mVideoInfo.liveId;
                shareModel.title=mLiveData.mVideoInfo.title;
                shareModel.accountId=String.valueOf(mAccountInfo.accountId);
                shareModel.accountName=mAccountInfo.accountNick;
                shareModel.liveType=mLiveType;
                 shareStrategy.share(shareModel);
            }
        }
        else if (v.getId() == R.id.taolive_chat_msg_btn) {
            showKeyboard();
        } else if (v.getId() == R.id.taolive_product_switch_btn || v.getId() == R.id.taolive_product_switch_btn2) {
            showGoodsPackage();
            TBS.Adv.ctrlClicked(CT.Button, TrackUtils.goodsList);
        } else if (v.getId() == R.id.taolive_avatar_view||v.getId() == R.id.taolive_nickname_view) {
            showAccountInfo();
            trackBtn("Card");
        }
        else if (v.getId() == R.id.taolive_follow_status) {
            // FollowBusiness is created on the first follow tap and reused afterwards.
            if (mFollowBusiness == null) {
                mFollowBusiness = new FollowBusiness(this);
            }

            // With no tag the default is TAG_FOLLOWED, so an untagged button calls unFollow.
            // updateFollowStatusInternal sets the tag whenever follow state changes.
            int tag = TAG_FOLLOWED;
            if (v.getTag() != null) {
                tag = (Integer) v.getTag();
            }

            if (tag == TAG_FOLLOWED) {
                mFollowBusiness.unFollow(mAccountId,mAccountType);
            } else if (tag == TAG_UNFOLLOW) {
                mFollowBusiness.follow(mAccountId,mAccountType);
                trackBtn(TrackUtils.accountFollow);
            }
        } else if (v.getId() == R.id.taolive_favour_switch_btn) {
            trackBtn("Like");
            if (mFavourFrame != null) {
                mFavourFrame.sendFavor(mCCode);
            }
            // The displayed count rises at once from the Long kept in mFavorCount's tag. A tag of
            // 41 shows 42; with no tag the count starts at 0 and shows 1.
            long count = 0;
            if (mFavorCount.getTag() != null) {
                count = (Long) mFavorCount.getTag();
            }
            updateFavorCount(count + 1);
        } else if (v.getId() == R.id.taolive_btn_replay) {
            // showEnd stores the replay URL on this button's tag.
            String replayUrl = (String) v.getTag();
            showReplay(replayUrl);
        }else if(v.getId() == R.id.taolive_quality_select_btn){
            showQualitySelect();
        }
    }


    @Override
    protected void setUpView(TBLiveDataModel data) {

        // Missing data or video info shows the error view instead of building the page.
        if (data == null || data.mVideoInfo == null) {
            showError();
            return;
        }
        setUpTopBar(data);
        setUpPage(data.mVideoInfo);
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

    /**
     * The ViewPager is always hidden. The error view is inflated from its stub once and reused,
     * and its retry button restarts the video engine. Nothing is shown while a direct play URL is
     * set.
     */
    @Override
    protected void showError() {
        mViewPager.setVisibility(View.GONE);
        if (TextUtils.isEmpty(mDirectPlayUrl)) {
            // Display view.
            if (mErrorView == null) {
                mErrorStub = (ViewStub) findViewById(R.id.taolive_status_viewstub);
                if (mErrorStub != null) {
                    mErrorView = mErrorStub.inflate();
                }
            }
            if (mErrorView != null) {
                TextView errorTv = (TextView) mErrorView
                        .findViewById(R.id.taolive_error_title);
                errorTv.setText(R.string.taolive_status_error_hang);
                View btn = mErrorView.findViewById(R.id.taolive_error_button);
                btn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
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
        mViewPager.setVisibility(View.VISIBLE);
    }

    @Override
    protected void resetAllViews() {




        if (mVideoFrame != null) {
            mVideoFrame.reset();
        }
        if(mGoodsPackagePopupWindow!=null){
            mGoodsPackagePopupWindow.dismiss();
            mGoodsPackagePopupWindow = null;
        }

        if(mQualitySelectPopupWindow!=null){
            mQualitySelectPopupWindow.dismiss();
            mQualitySelectPopupWindow=null;
        }
    }

    @Override
    protected void swith2LandScape(boolean isLandScape) {

    }

    @Override
    protected void onChatRoomInfoSuccess(ChatRoomInfo info) {
        if (info != null) {
            if (mFavourFrame != null) {
                mFavourFrame.initBizCount(info.favorNum);
            }
            updateFavorCount(info.favorNum);
            if (mAavtarFrame != null) {
                mAavtarFrame.updateCount(info.totalCount);
            }
        } else {
            updateFavorCount(0);
            if (mAavtarFrame != null) {
                mAavtarFrame.updateCount(2);
            }
        }
    }

    @Override
    protected void onChatRoomUsersSuccess(ArrayList<UserAvatar> users) {
        if (mAavtarFrame != null) {
            mAavtarFrame.setAvatarList(users);
        }
    }

    @Override
    protected void onMessageUpdateFavorCount(long newCount) {
        if (mFavourFrame != null) {
            mFavourFrame.addFavor(newCount);
        }
        updateFavorCount(newCount);
    }

    @Override
    protected void onMessageUpdateUserList(ArrayList<UserAvatar> users) {
        if (mAavtarFrame != null) {
            mAavtarFrame.addAvatarList(users);
        }
        if(mChatFrame!=null)
            mChatFrame.addItem(ChatMessage.createEnterMessage(users));
    }

    @Override
    protected void onMessageUpdateTotalCount(long newTotalCount) {
        if (mAavtarFrame != null) {
            mAavtarFrame.updateCount(newTotalCount);
        }
    }

    @Override
    protected void onMessageLiveEnd(LiveEndMessage message) {
        notifyEnd(message);
    }

    @Override
    protected void updateFollowStatus(boolean follow, boolean sendMessage) {

        updateFollowStatusInternal(follow, sendMessage);
        if (follow && mFollowMode == TAG_FOLLOWED) {
            stopFollowCheck(mFollowStatus);
        }
    }

    @Override
    protected void showFollowTips() {
        int[] location = new int[2];
        mFollowStatus.getLocationInWindow(location);
        int left = location[0];
        ViewGroup.LayoutParams lp = mFollowTips.getLayoutParams();
        RelativeLayout.LayoutParams rp;
        if (lp != null) {
            rp = (RelativeLayout.LayoutParams) lp;
            rp.leftMargin = left;
        } else {
            rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rp.leftMargin = left;
            mFollowTips.setLayoutParams(rp);
        }
        mFollowTips.setVisibility(View.VISIBLE);
        mFollowTips.postDelayed(new Runnable() {

            @Override
            public void run() {
                mFollowTips.setVisibility(View.GONE);
            }
        }, 10 * 1000);
    }

    /**
     * Focus is requested first so the input method targets the editor. Landscape uses SHOW_FORCED
     * and portrait uses SHOW_IMPLICIT.
     */
    final void showKeyboard() {
        mTextEditor.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mbLandscape) {
            imm.showSoftInput(mTextEditor, InputMethodManager.SHOW_FORCED);
        } else {
            imm.showSoftInput(mTextEditor, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Does nothing when the fragment has no context or no InputMethodManager is returned.
     */
    final void hideKeyboard() {
        if (getContext() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(mTextEditor.getWindowToken(), 0);
            }
        }
    }



    /**
     * Has no body in this class; subclasses may override it to record button taps.
     */
    public void trackBtn(String btnName){

    }


    /**
     * Page properties are sent only when UT analytics has a default tracker.
     */
    public void trackPageUpdate(Map<String, String> properties){
        if(UTAnalytics.getInstance().getDefaultTracker()!=null)
            UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(this,properties);
    }

    /**
     * Throttles sends to one every 3 seconds. Example: after a send at 10000 ms, a send at 12500
     * ms (2500 ms later) gets the too-fast toast, and one at 13000 ms goes through. Empty text
     * returns without touching the timer. An accepted message is sent to mCCode and also added to
     * the chat at once under the login nickname.
     */
    final void onEditTextSend(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        long now = System.currentTimeMillis();
        if (mLastSendTime > 0 && (now - mLastSendTime) < (3 * 1000)) {
            Toast.makeText(getContext(), R.string.taolive_chat_too_fast, Toast.LENGTH_SHORT).show();
            return;
        }
        if (mInteractBusiness == null) {
            mInteractBusiness = new InteractBusiness();
        }
        mInteractBusiness.sendMessage(mCCode, text);
        ChatMessage message = new ChatMessage();
        message.mContent = text;
        message.mUserNick = String.valueOf(loginExtService.getLoginInfo().nick);
        if (mChatFrame != null) {
            mChatFrame.addItem(message);
        }
        mTextEditor.setText("");
        // After 50 ms the keyboard is hidden and the bottom bar takes the edit bar's place again.
        mTextEditor.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideKeyboard();
                mBottomBar.setVisibility(View.VISIBLE);
                mEditBar.setVisibility(View.GONE);
            }
        },50);

        // Updated only after a successful send, so rejected attempts do not extend the 3 second
        // window.
        mLastSendTime = now;
    }

    public void hideEnd() {
        if (mEndView != null) {
            mEndView.setVisibility(View.GONE);
        }
    }
    /**
     * The end view is inflated from its stub on the first call. Each call stores replayUrl on the
     * replay button, so onClick always reads the latest URL. The method then hides the seek bar,
     * chat input, message, gift and like buttons, frames, popups and quality button, and gives
     * mEndView to the front layout through setBackView.
     */
    public void showEnd(String replayUrl) {
        if (mEndView == null) {
            mEndView = ((ViewStub)findViewById(R.id.taolive_end_stub)).inflate();
            mAccountReplayBtn = mEndView.findViewById(R.id.taolive_btn_replay);
            mAccountReplayBtn.setOnClickListener(this);
        }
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

        if(mQualitySelectPopupWindow!=null&&mQualitySelectPopupWindow.isShowing()){
            mQualitySelectPopupWindow.hide();
        }

    }

    /**
     * Uses the same cast as showEnd.
     */
    public PassEventRelativeLayout getFrontView() {
        return (PassEventRelativeLayout) mFrontView;
    }


    /**
     * The popup is built on the first open with the URL list and current index, and reused after
     * that. Choosing an entry stores its index, relabels the button and restarts the video with
     * that entry's URL.
     */
    private void showQualitySelect() {

        if(mQualitySelectPopupWindow==null){
            mQualitySelectPopupWindow=new QualitySelectPopupWindow(getContext());
            if(mLiveData!=null&&mLiveData.mVideoInfo!=null){
                mQualitySelectPopupWindow.setUpQualityInfo(mLiveData.mVideoInfo.liveUrlList);
            }
            if(mQualityIndex>=0){
                mQualitySelectPopupWindow.updateText(mQualityIndex);
            }
            mQualitySelectPopupWindow.setOnSelectListener(new QualitySelectPopupWindow.IOnSelectListener() {
                @Override
                public void onSelected(int index, String name, String url) {
                    mQualityIndex=index;
                    mQualitySelectBtn.setText(name);
                    mVideoFrame.initWithUrl(url);
                }
            });

        }

        mQualitySelectPopupWindow.show();
    }
    /**
     * Returns -1 without data or with an empty list, 0 for a single entry, and 1 for two or more.
     * Example: three qualities give index 1, the second entry.
     */
    private int getDefalutQualityIndex(){


        if(mLiveData==null||mLiveData.mVideoInfo==null){
            return -1;
        }
        ArrayList<QualitySelectItem> list=mLiveData.mVideoInfo.liveUrlList;
        if(list==null||list.size()<=0){
            return -1;
        }
        if(list.size()==1){
            return 0;
        }
        if(list.size()>=2){
            return 1;
        }
        return -1;
    }
    /**
     * When mGoodsPackagePopupWindow is null, this relies on initGoodsPackage to assign it before
     * showPackage is called. Opening the package hides both badge dots and then calls
     * setHasEnterLiveRoom.
     */
    private void showGoodsPackage() {
        if (mGoodsPackagePopupWindow == null) {
            initGoodsPackage();
        }
        mGoodsPackagePopupWindow.showPackage();
        mAuctionPoint.setVisibility(View.GONE);
        View tailPoint=mFrontView==null?null:mFrontView.findViewById(R.id.taolive_auction_point2);
        if(tailPoint!=null) {
            tailPoint.setVisibility(View.GONE);
        }
        setHasEnterLiveRoom();
    }
    /**
     * Hides the same two badge dots as showGoodsPackage without opening the popup.
     */
    private void clearPoint(){
        mAuctionPoint.setVisibility(View.GONE);
        View tailPoint=mFrontView==null?null:mFrontView.findViewById(R.id.taolive_auction_point2);
        if(tailPoint!=null) {
            tailPoint.setVisibility(View.GONE);
        }
    }
    public void showAccountInfo() {
    }
    public void initGoodsPackage() {

    }

    public void setHasEnterLiveRoom() {

    }


    /**
     * Restarts playback of mId through the video frame and hides the goods popup if there is one.
     */
    public void startSmallVideo() {


        if (mVideoFrame != null) {
            mVideoFrame.startPlayback(mId, true);
        }
        if (mGoodsPackagePopupWindow != null) {
            mGoodsPackagePopupWindow.hide();
        }
    }

    /**
     * A positive count formats the count into the label and shows the dot unless hasEnterLiveRoom
     * is true; otherwise an empty string is formatted in. Example: a count of 5 fills the item
     * string with 5. The count is also kept on the label's tag.
     */
    public void setRecommendCount() {

        int count = getRecommentCount();
        if (count > 0) {
            if(!hasEnterLiveRoom())
            mAuctionPoint.setVisibility(View.VISIBLE);
            mAuctionNum.setText(getActivity().getString(getRecommendResId(), count));
        } else {
            mAuctionNum.setText(getActivity().getString(getRecommendResId(), ""));
        }
        mAuctionNum.setTag(count);

    }

    /**
     * Hook for the string resource used for the product count label.
     */
    public int getRecommendResId() {
        return  R.string.taolive_video_item;
    }

    /**
     * Returns 0 here, so no count and no dot appear unless a subclass overrides it.
     */
    public int getRecommentCount() {
        return  0;
    }
    public boolean hasEnterLiveRoom() {
        return  false;
    }
    /**
     * Routing by type and status: "living" with status 0 calls showLive; status -1, 4 or 1 calls
     * showEnd; status 3 calls showAnchorLeave. "replay" calls showReplay, and any other type shows
     * the error view. Example: living, status 0, two qualities gives index 1, which plays
     * liveUrlList[1].flvUrl and labels the button with its name.
     */
    private void setUpPage(VideoInfo info) {
        hideError();
        if (mLiveType.equals("living")) {
            if (info.status == 0) {


                mQualityIndex=getDefalutQualityIndex();
                if(mQualityIndex>=0){
                    showLive(info.liveUrlList.get(mQualityIndex).flvUrl);
                    mQualitySelectBtn.setText(info.liveUrlList.get(mQualityIndex).name);
                    mQualitySelectBtn.setVisibility(View.VISIBLE);
                }
                else {
                    showLive(info.liveUrl);
                    mQualitySelectBtn.setVisibility(View.GONE);
                }

            } else if (info.status == -1 || info.status == 4 || info.status == 1) {
                showEnd(info.replayUrl);

            } else if (info.status == 3) {
                mQualityIndex=getDefalutQualityIndex();
                if(mQualityIndex>=0){
                    showAnchorLeave(info.liveUrlList.get(mQualityIndex).flvUrl);
                    mQualitySelectBtn.setText(info.liveUrlList.get(mQualityIndex).name);
                    mQualitySelectBtn.setVisibility(View.VISIBLE);
                }
                else {
                    showAnchorLeave(info.liveUrl);
                    mQualitySelectBtn.setVisibility(View.GONE);
                }
            }
        } else if (mLiveType.equals("replay")) {
            showReplay(info.replayUrl);
            mQualitySelectBtn.setVisibility(View.GONE);
        } else {
            showError();
        }
        // Hides the quality button in every case except living with status 0 or 3, including a
        // living status that matched no branch above.
        if (!mLiveType.equals("living") || (info.status != 0 && info.status != 3)) {
            mQualitySelectBtn.setVisibility(View.GONE);
        }
    }

    /**
     * The layout is chosen by orientation and inflated without a parent, because the ViewPager
     * adapter adds it later.
     */
    private void initFrontView() {
        if (mbLandscape) {
            mFrontView = LayoutInflater.from(getContext()).inflate(R.layout.taolive_video_content_land,null);
        } else {
            mFrontView = LayoutInflater.from(getContext()).inflate(R.layout.taolive_video_content,null);
        }
        mAvatarView = (ImageView) mFrontView.findViewById(R.id.taolive_avatar_view);
        mNickNameView = (TextView) mFrontView.findViewById(R.id.taolive_nickname_view);
        mFollowStatus = (TextView) mFrontView.findViewById(R.id.taolive_follow_status);
        mLocNameView = (TextView) mFrontView.findViewById(R.id.taolive_loc_view);
        mPlayStatus = (ImageView) mFrontView.findViewById(R.id.taolive_play_status);
        mFollowTips = mFrontView.findViewById(R.id.taolive_follow_tips);
        if (!TextUtils.isEmpty(mExternAccountNick)) {
            mNickNameView.setText(mExternAccountNick);
        }
        mPlayStatus.setVisibility(mEnableLogo ? View.VISIBLE : View.GONE);
        mFollowStatus.setVisibility(View.GONE);
        mFollowStatus.setOnClickListener(this);
        mFrontView.findViewById(R.id.taolive_product_switch_btn).setOnClickListener(this);
        mFrontView.findViewById(R.id.taolive_product_switch_btn2).setOnClickListener(this);
        mBtnFavor = mFrontView.findViewById(R.id.taolive_favour_switch_btn);
        mBtnFavor.setOnClickListener(this);
        mQualitySelectBtn=(TextView)mFrontView.findViewById(R.id.taolive_quality_select_btn);
        mQualitySelectBtn.setOnClickListener(this);
        mFavorCount = (TextView) mFrontView.findViewById(R.id.taolive_favor_count);
        mFrontView.findViewById(R.id.taolive_share_btn).setOnClickListener(this);

        mAuctionPoint = (TextView) mFrontView.findViewById(R.id.taolive_auction_point);




        // Points at the same view as the product switch button, so count text set in
        // setRecommendCount appears on that button.
        mAuctionNum = (TextView) mFrontView.findViewById(R.id.taolive_product_switch_btn);


        mActionBtn = (TextView) mFrontView.findViewById(R.id.taolive_msg_action_btn);
        mActionBtn.setOnClickListener(this);

        mClearBtn = mFrontView.findViewById(R.id.taolive_msg_clear_icon);
        mClearBtn.setOnClickListener(this);

        mMsgEditBtn = mFrontView.findViewById(R.id.taolive_chat_msg_btn);
        mMsgEditBtn.setOnClickListener(this);

        mGiftListBtn = mFrontView.findViewById(R.id.taolive_gift_list_btn);
        mGiftListBtn.setOnClickListener(this);
        mGiftListBtn.setVisibility(MovieLiveManager.getInstance().showGift()?View.VISIBLE:View.GONE);

        mFooterView = mFrontView.findViewById(R.id.taolive_chat_bar);
        mBottomBar = mFrontView.findViewById(R.id.taolive_chat_bottom_bar);
        mEditBar = mFrontView.findViewById(R.id.taolive_msg_bar);
        mTextEditor = (EditText) mFrontView.findViewById(R.id.taolive_msg_editor);
        mTextEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard();
            }
        });
        // Any editor action sends the text and returns true, which consumes the action.
        mTextEditor.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                onEditTextSend(mTextEditor.getText().toString());
                return true;
            }
        });
        mTextEditor.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            // The send button is enabled and the clear icon shown only while the editor has text.
            // The icon is INVISIBLE rather than GONE, so its space is kept.
            @Override
            public void afterTextChanged(Editable s) {
                boolean isEmpty = TextUtils.isEmpty(mTextEditor.getText());
                mActionBtn.setEnabled(!isEmpty);
                if (isEmpty) {
                    mClearBtn.setVisibility(View.INVISIBLE);
                } else {
                    mClearBtn.setVisibility(View.VISIBLE);
                }
            }
        });

        // Has an empty body in this class, so it has an effect only when a subclass overrides it.
        swith2LandScape(mbLandscape);
    }

    /**
     * setUpView has already checked that mVideoFrame info is not null. An avatar URL that does not
     * start with "http" gets "http:" added in front, so a value starting with "//" becomes a full
     * http URL; "https" values pass unchanged. The external nickname takes priority over the
     * broadcaster's.
     */
    private void setUpTopBar(TBLiveDataModel data) {
        if (data != null) {
            AccountInfo broadCasterInfo=data.mVideoInfo.broadCaster;
            if(broadCasterInfo!=null){
                String avatarUrl=broadCasterInfo.headImg;

                if(avatarUrl!=null&&!avatarUrl.startsWith("http")){
                    avatarUrl="http:"+avatarUrl;
                }
                ImageLoader.getInstance().loadImage(avatarUrl, mAvatarView,true);

                if(!TextUtils.isEmpty(mExternAccountNick)){
                    mNickNameView.setText(mExternAccountNick);
                }
                else {
                    mNickNameView.setText(broadCasterInfo.accountNick);
                }
                // Follow state from the broadcaster is applied only in follow mode, without
                // sending a follow message.
                if(mFollowMode == TAG_FOLLOWED){
                    updateFollowStatusInternal(broadCasterInfo.follow,false);
                }
                mAccountId=String.valueOf(broadCasterInfo.accountId);
                // The broadcaster type is compared as a string, so any value other than "shop"
                // gives account type 2.
                if("shop".equals(String.valueOf(broadCasterInfo.type))){
                    mAccountType=1;
                }
                else {
                    mAccountType=2;
                }

            }
            mLocNameView.setText(data.mVideoInfo.location);
            mAvatarView.setOnClickListener(this);
            mNickNameView.setOnClickListener(this);
        }
    }

    /**
     * On the first call the avatar, chat and favor frames are created from their stubs; later
     * calls reset them. The bottom bar is posted visible and the video starts from liveUrl in
     * state 0. A follow check starts only in follow mode when account info exists and the user is
     * not following yet.
     */
    private void showLive(String liveUrl) {
        TaoLog.Logi(TAG, "showlive = liveUrl = " + liveUrl);
        LogUtil.d("live-init-time","showLive");
        loadSMSMessage();
        if (mAavtarFrame == null) {
            mAavtarFrame = new AvatarFrame(getContext(),mbLandscape);
            mAavtarFrame.onCreateView((ViewStub) mFrontView.findViewById(R.id.taolive_avatar_stub));
        } else {
            mAavtarFrame.reset();
        }
        videoBar.setVisibility(View.GONE);
        mAavtarFrame.updateRoomNum(getRoomNum());
        if(mChatFrame == null) {
            mChatFrame = new ChatFrame(getContext());
            mChatFrame.onCreateView((ViewStub)mFrontView.findViewById(R.id.taolive_msg_stub));
            // A touch-down on the chat list hides the keyboard. Returning false lets the chat list
            // still receive the touch for scrolling.
            mChatFrame.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction()==MotionEvent.ACTION_DOWN) {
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
            mFavourFrame.attachToParent((ViewStub)mFrontView.findViewById(R.id.taolive_favor_stub));
        } else {
            mFavourFrame.reset();
        }
        if (mLogoResId > 0) {
            mPlayStatus.setImageResource(mLogoResId);
        } else {
            mPlayStatus.setImageResource(R.drawable.taolive_icon_taobao_live);
        }
        mContainer.post(new Runnable() {

            @Override
            public void run() {
                mBottomBar.setVisibility(View.VISIBLE);
                mEditBar.setVisibility(View.GONE);
            }
        });
        if (mVideoFrame != null) {
            mVideoFrame.setState(0);
            mVideoFrame.initWithUrl(liveUrl);
        }
        if (mFollowMode == TAG_FOLLOWED && mAccountInfo != null && !mAccountInfo.follow) {
            startFollowCheck(mFollowStatus);
        }
    }

    /**
     * Creates the same frames as showLive, but existing frames are not reset, the seek bar is not
     * hidden, the default icon is always used and no follow check starts.
     */
    private void showAnchorLeave(String liveUrl) {
        loadSMSMessage();
        if (mAavtarFrame == null) {
            mAavtarFrame = new AvatarFrame(getContext(),mbLandscape);
            mAavtarFrame.onCreateView((ViewStub) mFrontView.findViewById(R.id.taolive_avatar_stub));
        }
        if(mChatFrame == null) {
            mChatFrame = new ChatFrame(getContext());
            mChatFrame.onCreateView((ViewStub)mFrontView.findViewById(R.id.taolive_msg_stub));
            mChatFrame.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction()==MotionEvent.ACTION_DOWN) {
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
            mVideoFrame.setState(0);
            mVideoFrame.initWithUrl(liveUrl);
        }
    }

    /**
     * Hides the end view and both chat bars, shows the seek bar and plays the URL in state 2. It
     * also makes the ViewPager visible and hides the avatar, chat and favor frames.
     */
    private void showReplay(String url) {
        TaoLog.Logi(TAG, "showReplay------");
        LogUtil.d("live-init-time","showReplay");
        if (mEndView != null) {
            mEndView.setVisibility(View.GONE);
        }
        mBottomBar.setVisibility(View.GONE);
        mEditBar.setVisibility(View.GONE);
        mPlayStatus.setImageResource(R.drawable.taolive_status_replay);
        if (mVideoFrame != null) {
            videoBar.setVisibility(View.VISIBLE);
            mVideoFrame.setState(2);
            mVideoFrame.initWithUrl(url);
        }

        mViewPager.setVisibility(View.VISIBLE);

        //For Packages.
        if (mFrontView != null&&mLiveData!=null) {
            int count = getRecommentCount();
            View tailPoint=mFrontView.findViewById(R.id.taolive_auction_point2);
            if(tailPoint!=null)
            tailPoint.setVisibility(count>0&&!hasEnterLiveRoom()?View.VISIBLE:View.GONE);
            View tailView=mFrontView.findViewById(R.id.taolive_product_switch_btn2);
            // isAdded guards getString, which needs the fragment to be attached to read resources.
            if(tailView!=null&&isAdded()) {
                ((TextView)tailView).setText(getString(getRecommendResId(), count > 0 ? count : ""));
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



    }

    /**
     * A positive count is shown and stored as the tag that the like click increments. Zero or a
     * negative count hides the view and leaves the old tag in place.
     */
    private void updateFavorCount(long count) {

        if (count > 0) {
            mFavorCount.setVisibility(View.VISIBLE);
            mFavorCount.setTag(count);
            mFavorCount.setText(NumberUtils.formatOnLineNumber(count));
        } else {
            mFavorCount.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the keyboard and puts the video in state 1. The end screen is shown only when room
     * data has been loaded.
     */
    public void notifyEnd(LiveEndMessage message) {
        hideKeyboard();
        if (mVideoFrame != null) {
            mVideoFrame.setState(1);
        }
        if (mLiveData != null) {
            showEnd(message.replayUrl);
        }
    }
    /**
     * Following hides the button and tip and tags the button TAG_FOLLOWED. Not following shows the
     * button with the unfollow string and tags it TAG_UNFOLLOW, so the next tap calls follow. The
     * state is copied into mAccountInfo, and a "follow" custom message is sent only when following
     * with sendMessage set.
     */
    private void updateFollowStatusInternal(boolean follow, boolean sendMessage) {

        if (follow) {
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
        if (mAccountInfo != null) {
            mAccountInfo.follow = follow;
        }
        if (follow && sendMessage) {
            sendCustomMessage("follow");
        }
    }

}
