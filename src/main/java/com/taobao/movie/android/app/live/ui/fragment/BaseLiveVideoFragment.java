/*
 * Runs the shared lifecycle of a live-video screen. It reads the live id, user id, play type and
 * orientation from the fragment arguments, checks the login session, then starts the shared video
 * engine, which reports back through onStatusChange and onMessageReceived. When the engine
 * delivers room data, the room id is stored in mCCode, and loadSMSMessage and sendCustomMessage
 * then use it for chat-room calls. Follow and detail request results arrive through onSuccess and
 * onError. onResume, onPause and onDestroy pass the host lifecycle on to the engine, while
 * subclasses do all view work through the abstract hooks.
 */
package com.taobao.movie.android.app.live.ui.fragment;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.live.R;
import com.taobao.movie.android.live.business.account.FollowBusiness;
import com.taobao.movie.android.live.config.MovieLiveManager;
import com.taobao.movie.android.live.utils.AndroidUtils;
import com.taobao.taolive.sdk.business.IRemoteBaseListener;
import com.taobao.taolive.sdk.business.InteractBusiness;
import com.taobao.taolive.sdk.business.detail.LiveDetailBusiness;
import com.taobao.taolive.sdk.business.detail.LiveDetailResponse;
import com.taobao.taolive.sdk.core.TBLiveVideoEngine;
import com.taobao.taolive.sdk.core.interfaces.ILiveDataProvider;
import com.taobao.taolive.sdk.core.interfaces.IRoomDataProvider;
import com.taobao.taolive.sdk.core.interfaces.IVideoStatusChangeListener;
import com.taobao.taolive.sdk.model.TBLiveDataModel;
import com.taobao.taolive.sdk.model.TBMessageProvider;
import com.taobao.taolive.sdk.model.common.AccountInfo;
import com.taobao.taolive.sdk.model.common.ChatRoomInfo;
import com.taobao.taolive.sdk.model.common.UserAvatar;
import com.taobao.taolive.sdk.model.message.LiveEndMessage;
import com.taobao.taolive.sdk.model.message.MessageTypeFilter;
import com.taobao.taolive.sdk.model.message.TBLiveMessage;
import com.taobao.taolive.sdk.ui.view.VideoViewManager;
import com.taobao.taolive.sdk.utils.TaoLog;

import java.util.ArrayList;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.LiveTrace;

/**
 * Base for live-video fragments that wires the engine status and message callbacks and the remote
 * request callbacks to abstract view hooks, so a subclass only has to draw the screen.
 */
public abstract class BaseLiveVideoFragment extends Fragment implements IRemoteBaseListener, IVideoStatusChangeListener, TBMessageProvider.IMessageListener {
    protected static final int FOLLOW_MODE_INTERNAL = 1000;
    protected static final int FOLLOW_MODE_EXTERNAL = 1001;
    protected static final int ACCOUNT_TYPE_SHOP = 1;
    protected static final int ACCOUNT_TYPE_DAREN = 2;
    protected static final int LIVE_STATUS_LIVE = 0;
    protected static final int LIVE_STATUS_END = 1;
    protected static final int LIVE_STATUS_NONE_EXISTS = -1;
    protected static final int LIVE_STATUS_PAUSE = 3;
    protected static final int LIVE_STATUS_UNSTART = 4;
    public static final String LIVE_TYPE_LIVE = "living";
    public static final String LIVE_TYPE_REPLAY = "replay";
    public static final String SCREEN_ORIENTATION_PORTRAIT = "portrait";
    public static final String SCREEN_ORIENTATION_LANDSCAPE = "landscape";

    public static final String TAG = BaseLiveVideoFragment.class.getSimpleName();

    protected LiveDetailBusiness mLiveDetailBusiness;
    protected TBLiveVideoEngine mVideoEngine;
    protected TBLiveDataModel mLiveData;
    protected InteractBusiness mInteractBusiness;
    /**
     * Live id from the arguments or a new intent; onStatusChange later replaces it with the liveId
     * the engine reports.
     */
    public String mId;

    /**
     * Chat room id, filled only when the engine reports successful init; it is null before that,
     * so chat calls made earlier pass a null room.
     */
    protected String mCCode;
    protected String mUserId;

    protected String mAccountId;

    protected String mLiveType;
    protected String mDirectPlayUrl;
    protected AccountInfo mAccountInfo;

    protected String mExternAccountNick;

    //是否是横屏
    protected boolean mbLandscape = false;

    protected FollowBusiness mFollowBusiness;

    /**
     * Starts as the internal mode; subclasses can change it.
     */
    protected int mFollowMode = FOLLOW_MODE_INTERNAL;

    /**
     * Holds the pending delayed follow check, so stopFollowCheck can cancel it; it is cleared
     * after it runs or is cancelled.
     */
    private Runnable mFollowCheckRunnable;

    protected LoginExtService loginExtService;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On an unsupported CPU the activity is closed and loginExtService stays null, which makes
        // onActivityCreated skip starting the engine.
        if (!AndroidUtils.isArmV7CpuType()) {
            Toast.makeText(getContext(), R.string.taolive_error_not_support, Toast.LENGTH_LONG).show();
            getActivity().finish();
        } else {
            loginExtService = new LoginExtServiceImpl();
            LiveTrace.record("live-init-time", "live fragment onCreate");
            parseExtras(getArguments());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Null here only after the unsupported-CPU path in onCreate.
        if (loginExtService == null) {
            return;
        }
        if (loginExtService.checkSessionValid()) {
            startVideoEngine();
        } else {
            // A login result of 0 starts the engine; any other value closes the host activity.
            loginExtService.preLoginWithDialog(getActivity(), new LoginExtService.OnLoginResultInterface() {
                @Override
                public void OnResultStatus(int i) {
                    if (i == 0) {
                        startVideoEngine();
                    } else {
                        getActivity().finish();
                    }
                }
            });
        }
    }

    /**
     * Switches the screen to a new live room when the host gets a new intent with a different id
     * or user id.
     */
    public void onNewIntent(Bundle bundle) {
        if (bundle != null) {
            String id = bundle.getString("id");
            String userId = bundle.getString("userId");
            String liveType = bundle.getString("livetype");
            mbLandscape = "landscape".equals(bundle.getString("screenOrientation"));
            // Returns when neither value points to a new room: for example, an id equal to mId
            // "123" with an empty userId ends here, while a userId "456" that differs from mUserId
            // goes on to reload.
            if ((TextUtils.isEmpty(id) || id.equals(mId)) && (TextUtils.isEmpty(userId) || userId.equals(mUserId))) {
                return;
            }
            mId = id;
            mUserId = userId;
            mLiveType = liveType;
            if (mLiveType == null) {
                mLiveType = LIVE_TYPE_LIVE;
            }
            // Only a fixed opposite orientation is flipped; any other requested orientation is
            // left as it is.
            if (mbLandscape) {
                if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            // The old room info and views are torn down before the engine restarts, so data from
            // the new room does not land on stale state.
            resetAll();
            swith2LandScape(mbLandscape);
            startVideoEngine();
        }

    }

    /**
     * Drops the engine's current room and lets the subclass clear its views, while keeping the
     * engine and its listeners.
     */
    private void resetAll() {
        if (mVideoEngine != null) {
            mVideoEngine.destroyRoomInfo();
        }
        resetAllViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The engine is null until startVideoEngine runs, for example while waiting for login.
        if (mVideoEngine != null) {
            mVideoEngine.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoEngine != null) {
            mVideoEngine.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        liveRelease();
    }

    /**
     * Releases the engine, the detail request and the shared video view manager; it is called from
     * onDestroy and is public so it can also be called from outside.
     */
    public void liveRelease() {
        if (mVideoEngine != null) {
            mVideoEngine.destroy();
        }
        if (mLiveDetailBusiness != null) {
            mLiveDetailBusiness.destroy();
            mLiveDetailBusiness = null;
        }
        VideoViewManager.getInstance().destroy();
    }

    protected void startVideoEngine() {
        LiveTrace.record("live-init-time", "startVideoEngine");
        // The engine comes from getInstance, and listeners are registered only on the first start,
        // so later restarts from onNewIntent do not register them twice.
        if (mVideoEngine == null) {
            mVideoEngine = TBLiveVideoEngine.getInstance();
            mVideoEngine.registerStatusChangeListener(this);
            mVideoEngine.registerMessageListener(this, new MessageTypeFilter() {
                @Override
                public boolean filter(int msgType) {
                    // Accepts every message type; onMessageReceived picks out the types it
                    // handles.
                    return true;
                }
            });
        }
        // A room needs a live id or a user id; an empty value or "0" counts as missing, so with
        // both missing the engine is not started and an error is shown.
        if ((TextUtils.isEmpty(mId) || mId.equals("0")) && (TextUtils.isEmpty(mUserId) || mUserId.equals("0"))) {
            showError();
        } else {
            mVideoEngine.setParams(mId, mUserId);
            mVideoEngine.start();
        }
    }

    /**
     * Joins the chat room and fetches the room info and online users; it needs mCCode and
     * mVideoEngine, which exist only after the engine reports successful init.
     */
    protected void loadSMSMessage() {
        // A replay type tells the engine the room is not live.
        mVideoEngine.initRoomInfo(mCCode, MovieLiveManager.getInstance().getChannel(), LIVE_TYPE_REPLAY.equals(mLiveType));
        //获取当前直播间信息
        if (mInteractBusiness == null) {
            mInteractBusiness = new InteractBusiness();
        }
        // The results are passed back to the UI thread through the activity, and they are dropped
        // if the fragment is no longer attached.
        mInteractBusiness.getChatRoomInfo(mCCode, new IRoomDataProvider.IGetChatRoomInfoListener() {
            @Override
            public void onGetChatRoomInfoSuccess(final ChatRoomInfo chatRoomInfo) {
                TaoLog.Logi(TAG, "getChatRoomInfo SUCCESS");
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onChatRoomInfoSuccess(chatRoomInfo);
                    }
                });
            }

            @Override
            public void onGetChatRoomInfoFail() {
                TaoLog.Logi(TAG, "getChatRoomInfo FAIL");
            }
        });
        //获取当前直播间在线用户
        mInteractBusiness.getChatRoomUsers(mCCode, 0, 20, new ILiveDataProvider.IGetChatRoomUsersListener() {
            @Override
            public void onGetChatRoomUsersSuccess(final ArrayList<UserAvatar> list) {
                TaoLog.Logi(TAG, "getChatRoomUsers SUCCESS");
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onChatRoomUsersSuccess(list);
                    }
                });

            }

            @Override
            public void onGetChatRoomUsersFail() {
                TaoLog.Logi(TAG, "getChatRoomUsers FAIL");
            }
        });
    }


    /**
     * Reads the start arguments; a missing play type defaults to live, and the orientation is
     * applied right away, which needs the fragment attached to its activity.
     */
    private void parseExtras(Bundle bundle) {
        if (bundle != null) {
            mId = bundle.getString("id");
            mUserId = bundle.getString("userId");
            mLiveType = bundle.getString("livetype");
            mDirectPlayUrl = bundle.getString("playUrl");
            mbLandscape = "landscape".equals(bundle.getString("screenOrientation"));
        }
        if (mLiveType == null) {
            mLiveType = LIVE_TYPE_LIVE;
        }
        if (mbLandscape) {
            if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Schedules a single check 60 seconds later that shows follow tips if the broadcaster is known
     * and not followed.
     */
    protected void startFollowCheck(View decorView) {
        TaoLog.Logi(TAG, "startFollowCheck------");
        if (decorView != null) {
            if (mFollowCheckRunnable == null) {
                mFollowCheckRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (mAccountInfo != null && !mAccountInfo.follow) {
                            showFollowTips();
                        }
                        // Cleared after running, so the next startFollowCheck builds a new
                        // runnable.
                        mFollowCheckRunnable = null;
                    }
                };
            }
            decorView.postDelayed(mFollowCheckRunnable, 60 * 1000);
        }
    }

    /**
     * Must get the same view that startFollowCheck posted to, or the pending check is not removed.
     */
    protected void stopFollowCheck(View decorView) {
        TaoLog.Logi(TAG, "stopFollowCheck------");
        if (decorView != null) {
            if (mFollowCheckRunnable != null) {
                decorView.removeCallbacks(mFollowCheckRunnable);
                mFollowCheckRunnable = null;
            }
        }
    }

    protected void sendCustomMessage(String message) {
        if (mInteractBusiness == null) {
            mInteractBusiness = new InteractBusiness();
        }
        // Chat text is sent with a fixed prefix in front of the message to the current room in
        // mCCode.
        mInteractBusiness.sendMessage("\u2042\u2230\u23c7" + message, mCCode);
    }

    /**
     * Returns an empty string until the engine has delivered video info.
     */
    protected String getRoomNum() {
        if (mLiveData != null && mLiveData.mVideoInfo != null) {
            return mLiveData.mVideoInfo.roomNum;
        }
        return "";
    }


    @Override
    public void onSystemError(int action, MtopResponse response, Object handler) {
        onError(action, response, handler);
    }

    @Override
    public void onSuccess(int action, MtopResponse response, BaseOutDo data, Object handler) {
        TaoLog.Logi(TAG, "onSuccess-------");
        // Follow results update the view, show a toast and keep mAccountInfo.follow in step, so
        // the delayed follow check sees the new state.
        if (data instanceof LiveDetailResponse && handler instanceof FollowBusiness) {
            // 10: 关注, 20: 取消关注
            updateFollowStatus(action == 10, true);
            if (action == 10){
                showToast(R.string.taolive_user_account_follow_success);
            }else if (action == 20){
                showToast(R.string.taolive_user_account_unfollow_success);
            }

            if (mAccountInfo != null) {
                mAccountInfo.follow = action == 10;
            }
        }
    }


    public void showToast(int resId) {
        Toast.makeText(getContext(), getResources().getString(resId), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(int action, MtopResponse response, Object handler) {
        TaoLog.Logi(TAG, "onError-------");
        // A failed detail request shows the error view, and a failed follow or unfollow only shows
        // a toast.
        if (handler instanceof LiveDetailBusiness) {// 详情
            hideProgress();
            showError();
        } else if (handler instanceof FollowBusiness) {// 关注
            if (action == 10){
                showToast(R.string.taolive_user_account_follow_fail);
            }else if (action == 20){
                showToast(R.string.taolive_user_account_unfollow_fail);
            }
        }
    }

    @Override
    public void onStatusChange(int status, Object data) {
        // Case 1 carries the loaded data model; case 2 means init failed, so the cached data is
        // cleared and the view is set up with null.
        switch (status) {
            case 0:
                LiveTrace.record("live-init-time", "STATUS_INIT");
                TaoLog.Logi(TAG, "STATUS_INIT");
                break;
            case 1:
                LiveTrace.record("live-init-time", "STATUS_INIT_SUCCESS");
                TaoLog.Logi(TAG, "STATUS_INIT_SUCCESS");
                mLiveData = (TBLiveDataModel) data;
                // Any missing part of the model is caught, so setUpView still runs with whatever
                // fields were set before the null was hit.
                try {
                    mCCode = ((TBLiveDataModel) data).mRoomInfo.roomId;
                    mId = ((TBLiveDataModel) data).mVideoInfo.liveId;
                    mAccountInfo = ((TBLiveDataModel) data).mVideoInfo.broadCaster;
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                setUpView((TBLiveDataModel) data);
                break;
            case 2:
                mLiveData = null;
                mAccountInfo = null;
                setUpView(null);
                TaoLog.Logi(TAG, "STATUS_INIT_FAIL");
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessageReceived(int type, Object obj) {
        // Casts obj according to the message type, so each case relies on the engine sending the
        // matching payload class.
        switch (type) {

            case 102:// 访问总数
                onMessageUpdateTotalCount(((TBLiveMessage.JoinNotify) obj).pageViewCount);
                break;
            // 收藏数
            case 1002:
                onMessageUpdateFavorCount((Long) obj);
                break;
            //在线用户列表刷新
            case 1003:
                // An empty or null user list is ignored, so the view keeps its last list.
                ArrayList<UserAvatar> list = (ArrayList<UserAvatar>) obj;
                if (list != null && list.size() > 0) {
                    onMessageUpdateUserList(list);
                }
                break;
            // 直播结束
            case 1004:
                // The room info is dropped before the subclass is told the live has ended.
                LiveEndMessage endMessage = (LiveEndMessage) obj;
                if (mVideoEngine != null) {
                    mVideoEngine.destroyRoomInfo();
                }
                onMessageLiveEnd(endMessage);
                break;
            case 1005:
                TaoLog.Logi(TAG, "MSG_TYPE_ENTER_SUCCESS");
                break;
            case 1007:
                TaoLog.Logi(TAG, "MSG_TYPE_ANCHOR_LEAVE-----");
                break;
            case 1008:
                TaoLog.Logi(TAG, "MSG_TYPE_ANCHOR_BACK-----");
                break;
            case 1009:
                TaoLog.Loge(TAG, "MSG_TYPE_GIFT-----");
                break;
            default:
                break;
        }
    }

    /**
     * Called by onNewIntent before the engine restarts for a new room.
     */
    protected abstract void resetAllViews();

    protected abstract void onChatRoomInfoSuccess(ChatRoomInfo info);

    protected abstract void onMessageLiveEnd(LiveEndMessage endMessage);

    protected abstract void onMessageUpdateTotalCount(long total);

    protected abstract void onMessageUpdateFavorCount(long favourCount);

    protected abstract void onMessageUpdateUserList(ArrayList<UserAvatar> info);

    protected abstract void onChatRoomUsersSuccess(ArrayList<UserAvatar> info);

    /**
     * following is the new state; onSuccess always passes true for refresh.
     */
    protected abstract void updateFollowStatus(boolean following, boolean refresh);

    protected abstract void showFollowTips();

    protected abstract void showError();

    protected abstract void hideError();

    /**
     * Gets the loaded model on init success or null on init failure.
     */
    protected abstract void setUpView(TBLiveDataModel dataModel);

    /**
     * Called after a new intent with the requested landscape flag.
     */
    protected abstract void swith2LandScape(boolean toLandscape);

    protected abstract void showProgress();

    protected abstract void hideProgress();

}
