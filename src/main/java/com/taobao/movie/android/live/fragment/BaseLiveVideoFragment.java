/*
 * Base fragment that drives a live or replay video room through the shared video engine and leaves
 * every visible element to subclasses through abstract hooks. Arguments are parsed in onCreate, a
 * login session is ensured in onActivityCreated, and then the engine is configured with the room
 * and user ids and started. Engine status changes fill mLiveData, mCCode and mAccountInfo, which
 * later chat-room loading, custom messages and the follow reminder read. Remote follow results,
 * errors and pushed room messages come back through the listener methods, which log or forward
 * them to the subclass hooks.
 */
package com.taobao.movie.android.live.fragment;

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
import com.taobao.taolive.utils.AndroidUtils;
import com.taobao.movie.appinfo.util.LogUtil;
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

/**
 * The fragment itself is the status, message and remote-call listener; startVideoEngine registers
 * it with the engine for status and messages, while follow and detail calls report back through
 * the IRemoteBaseListener methods.
 */
public abstract class BaseLiveVideoFragment extends Fragment implements IRemoteBaseListener, IVideoStatusChangeListener, TBMessageProvider.IMessageListener {
    public static final String TAG = BaseLiveVideoFragment.class.getSimpleName();

    /**
     * Default for mLiveType when the arguments or a new intent carry no livetype; only the replay
     * value changes how loadSMSMessage initialises the room.
     */
    public static final String LIVE_TYPE_LIVE = "living";
    public static final String LIVE_TYPE_REPLAY = "replay";
    public static final String SCREEN_ORIENTATION_PORTRAIT = "portrait";
    public static final String SCREEN_ORIENTATION_LANDSCAPE = "landscape";

    protected final static int FOLLOW_MODE_INTERNAL = 1000;
    protected final static int FOLLOW_MODE_EXTERNAL = 1001;

    protected static final int ACCOUNT_TYPE_SHOP = 1;
    protected static final int ACCOUNT_TYPE_DAREN = 2;

    protected static final int LIVE_STATUS_LIVE = 0;
    protected static final int LIVE_STATUS_END = 1;
    protected final static int LIVE_STATUS_NONE_EXISTS = -1;
    protected static final int LIVE_STATUS_UNSTART = 4;
    protected final static int LIVE_STATUS_PAUSE = 3;


    public boolean mbLandscape = false;
    /**
     * Room id taken from the "id" argument or a new intent, then replaced by the engine's liveId
     * once initialisation succeeds.
     */
    public String mId;
    protected String mUserId;
    /**
     * Chat room id copied from the room info on init success; chat-room loading and custom
     * messages send to this id, so they need a successful init first.
     */
    protected String mCCode;
    protected String mAccountId;
    protected String mDirectPlayUrl;
    protected String mExternAccountNick;
    /**
     * Broadcaster account whose follow flag is read by the one-minute follow reminder and updated
     * after a successful follow or unfollow call.
     */
    protected AccountInfo mAccountInfo;
    protected TBLiveVideoEngine mVideoEngine;
    protected FollowBusiness mFollowBusiness;
    protected InteractBusiness mInteractBusiness;
    protected LiveDetailBusiness mLiveDetailBusiness;

    protected TBLiveDataModel mLiveData;
    protected int mFollowMode = FOLLOW_MODE_INTERNAL;


    protected String mLiveType;
    protected LoginExtService loginExtService;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unsupported devices get a toast and the activity finishes. The method returns before the
        // login service is created or the arguments are parsed.
        if (!AndroidUtils.a()) {
            Toast.makeText(getContext(), R.string.taolive_error_not_support, Toast.LENGTH_LONG).show();
            getActivity().finish();
            return;
        }
        loginExtService = new LoginExtServiceImpl();
        LogUtil.logNotice("live-init-time", "live fragment onCreate");
        parseExtras(getArguments());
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
        // Null only when onCreate returned early, so on that path the engine is never started.
        if (loginExtService == null) return;
        if(loginExtService.checkSessionValid()){
            startVideoEngine();
        }else{
            // With no valid session a login dialog is shown; result 0 starts the engine and any
            // other result closes the activity.
            loginExtService.preLoginWithDialog(getActivity(), new LoginExtService.OnLoginResultInterface() {
                @Override
                public void OnResultStatus(int i) {
                    if(i == 0){
                        startVideoEngine();
                    }else{
                        getActivity().finish();
                    }
                }
            });

        }

    }

    /**
     * Receives a new bundle for a running fragment. The landscape flag is always refreshed, but
     * the room is switched only when a non-empty id or userId differs from the current one. For
     * example, id "123" equal to mId with an empty userId returns here. Unlike parseExtras,
     * playUrl is not read.
     */
    public void onNewIntent(Bundle intent) {
        if (intent == null) return;
        String id = intent.getString("id");
        String userId = intent.getString("userId");
        String livetype = intent.getString("livetype");
        String strScreenOrientatin = intent.getString("screenOrientation");
        mbLandscape = SCREEN_ORIENTATION_LANDSCAPE.equals(strScreenOrientatin);
        if ((TextUtils.isEmpty(id) || id.equals(mId)) && (TextUtils.isEmpty(userId) || userId.equals(mUserId)))
            return;
        mId = id;
        mUserId = userId;
        mLiveType = livetype;
        if (mLiveType == null) {
            mLiveType = LIVE_TYPE_LIVE;
        }
        // A requested orientation is flipped only when it is the opposite fixed one; any other
        // requested value is left as it is.
        if (mbLandscape) {
            if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        // The old room info and views are torn down before the layout is switched and the engine
        // restarts with the new ids.
        resetAll();
        swith2LandScape(mbLandscape);
        startVideoEngine();
    }

    private void resetAll() {
        if (null != mVideoEngine) {
            mVideoEngine.destroyRoomInfo();
        }
        resetAllViews();
    }

    protected abstract void resetAllViews();

    protected abstract void swith2LandScape(boolean isLandscape);

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoEngine != null)
            mVideoEngine.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoEngine != null)
            mVideoEngine.pause();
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
     * Destroys the engine, the detail business and the shared VideoViewManager. mVideoEngine keeps
     * its reference, so a later startVideoEngine call reuses it and skips listener registration.
     */
    public void liveRelease() {
        if (mVideoEngine != null) {
            mVideoEngine.destroy();
        }

        if (null != mLiveDetailBusiness) {
            mLiveDetailBusiness.destroy();
            mLiveDetailBusiness = null;
        }
        VideoViewManager.getInstance().destroy();

    }

    protected void startVideoEngine() {
        LogUtil.logNotice("live-init-time", "startVideoEngine");
        // The engine singleton is fetched and the listeners are registered only on the first call;
        // the filter accepts every message type, so onMessageReceived sees all of them.
        if (mVideoEngine == null) {
            mVideoEngine = TBLiveVideoEngine.getInstance();
            mVideoEngine.registerStatusChangeListener(this);
            mVideoEngine.registerMessageListener(this, new MessageTypeFilter() {
                @Override
                public boolean filter(int type) {
                    return true;
                }
            });
        }
        // A start needs at least one id that is non-empty and not "0". For example, mId "0" with
        // mUserId "5566" starts; both empty or both "0" shows the error state.
        if ((!TextUtils.isEmpty(mId) && !mId.equals("0")) ||
                (!TextUtils.isEmpty(mUserId) && !mUserId.equals("0"))) {
            mVideoEngine.setParams(mId, mUserId);
            mVideoEngine.start();
        } else {
            showError();
        }
    }

    /**
     * Expects mVideoEngine to exist and mCCode to be set by a successful init. It initialises the
     * room as replay or live from mLiveType, then fetches the chat room info and its first 20
     * users from offset 0.
     */
    protected void loadSMSMessage() {
        mVideoEngine.initRoomInfo(mCCode, MovieLiveManager.getInstance().getChannel(), LIVE_TYPE_REPLAY.equals(mLiveType));
        if (null == mInteractBusiness) {
            mInteractBusiness = new InteractBusiness();
        }
        mInteractBusiness.getChatRoomInfo(mCCode, new IRoomDataProvider.IGetChatRoomInfoListener() {
            @Override
            public void onGetChatRoomInfoSuccess(final ChatRoomInfo info) {
                TaoLog.Logi(TAG, "getChatRoomInfo SUCCESS");
                // Callbacks may arrive after the fragment has detached; results are then dropped,
                // and otherwise the subclass hook runs on the UI thread. Failures are only logged.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onChatRoomInfoSuccess(info);
                    }
                });
            }

            @Override
            public void onGetChatRoomInfoFail() {
                TaoLog.Logi(TAG, "getChatRoomInfo FAIL");
            }
        });

        mInteractBusiness.getChatRoomUsers(mCCode, 0, 20, new ILiveDataProvider.IGetChatRoomUsersListener() {
            @Override
            public void onGetChatRoomUsersSuccess(final ArrayList<UserAvatar> list) {
                TaoLog.Logi(TAG, "getChatRoomUsers SUCCESS");
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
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

    protected abstract void onChatRoomInfoSuccess(ChatRoomInfo info);

    protected abstract void onChatRoomUsersSuccess(ArrayList<UserAvatar> list);

    /**
     * Runs from onCreate, where getActivity() is needed for the orientation change. A null bundle
     * leaves the ids unset, so startVideoEngine later shows the error state.
     */
    private void parseExtras(Bundle extras) {
        if (extras != null) {
            mId = extras.getString("id");
            mUserId = extras.getString("userId");
            mLiveType = extras.getString("livetype");
            mDirectPlayUrl = extras.getString("playUrl");
            String strScreenOrientatin = extras.getString("screenOrientation");
            mbLandscape = SCREEN_ORIENTATION_LANDSCAPE.equals(strScreenOrientatin);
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
    }


    /**
     * Pending follow reminder, or null when none is scheduled; it clears itself after it runs.
     */
    Runnable mFollowCheckRunnable;

    //进入直播间一分钟仍未关注，会有提示去关注
    protected void startFollowCheck(View mainView) {
        TaoLog.Logi(TAG, "startFollowCheck------");
        // After 60000 ms the tip is shown only if the account info is known and not yet followed;
        // a null mainView schedules nothing.
        if (mainView != null) {
            if (mFollowCheckRunnable == null) {
                mFollowCheckRunnable = new Runnable() {
                    public void run() {
                        if (mAccountInfo != null && !mAccountInfo.follow) {
                            showFollowTips();
                        }
                        mFollowCheckRunnable = null;
                    }
                };
            }

            mainView.postDelayed(mFollowCheckRunnable, 60000);
        }
    }

    protected abstract void showFollowTips();

    /**
     * Cancels a pending reminder; one that has already run has already cleared the field.
     */
    protected void stopFollowCheck(View mainView) {
        TaoLog.Logi(TAG, "stopFollowCheck------");
        if (mainView != null && mFollowCheckRunnable != null) {
            mainView.removeCallbacks(mFollowCheckRunnable);
            mFollowCheckRunnable = null;
        }
    }

    protected void sendCustomMessage(String message) {
        if (null == mInteractBusiness) {
            mInteractBusiness = new InteractBusiness();
        }
        // A fixed marker string is put before the text, which is sent to the chat room mCCode.
        mInteractBusiness.sendMessage("\u2042\u2230\u23c7" + message, mCCode);
    }

    protected String getRoomNum() {
        // Returns an empty string when the init result or its video info is missing.
        return mLiveData != null && mLiveData.mVideoInfo != null ? mLiveData.mVideoInfo.roomNum : "";
    }

    protected abstract void showProgress();

    protected abstract void hideProgress();

    /**
     * Called when no usable id exists at start and when the detail request fails.
     */
    protected abstract void showError();

    protected abstract void hideError();

    /**
     * The first argument is the new follow state and the second whether the request succeeded.
     */
    protected abstract void updateFollowStatus(boolean follow, boolean success);


    @Override
    public void onSystemError(final int requestType, final MtopResponse response, final Object handler) {
        onError(requestType, response, handler);
    }

    // requestType 10: follow, 20: unfollow
    @Override
    public void onSuccess(final int requestType, final MtopResponse response, final BaseOutDo data, final Object handler) {
        TaoLog.Logi(TAG, "onSuccess-------");
        // Only follow results are handled: a LiveDetailResponse whose handler is a FollowBusiness.
        // Any code other than 10 passes false as the follow state, while toasts appear only for
        // codes 10 and 20.
        if (data instanceof LiveDetailResponse && handler instanceof FollowBusiness) {
            updateFollowStatus(requestType == 10, true);
            if (requestType == 10) {
                showToast(R.string.taolive_user_account_follow_success);
            } else if (requestType == 20) {
                showToast(R.string.taolive_user_account_unfollow_success);
            }
            // Keeps the cached account in step so the follow reminder sees the new state.
            if (mAccountInfo != null) mAccountInfo.follow = (requestType == 10);
        }
    }


    public void showToast(int resId) {
        Toast.makeText(getContext(), getResources().getString(resId), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(final int requestType, final MtopResponse response, final Object handler) {
        TaoLog.Logi(TAG, "onError-------");
        // Detail failures replace the progress with the error state; follow failures show a toast
        // only for codes 10 and 20; other handlers are ignored.
        if (handler instanceof LiveDetailBusiness) {
            hideProgress();
            showError();
        } else if (handler instanceof FollowBusiness) {
            if (requestType == 10) {
                showToast(R.string.taolive_user_account_follow_fail);
            } else if (requestType == 20) {
                showToast(R.string.taolive_user_account_unfollow_fail);
            }
        }
    }

    @Override
    public void onStatusChange(int statusCode, Object handler) {
        // Status 0 is only logged, 1 carries the loaded TBLiveDataModel as handler, 2 clears the
        // model and calls setUpView(null); other codes are ignored.
        switch (statusCode) {
            case 0: {
                LogUtil.logNotice("live-init-time", "STATUS_INIT");
                TaoLog.Logi(TAG, "STATUS_INIT");
                break;
            }
            case 1: {
                LogUtil.logNotice("live-init-time", "STATUS_INIT_SUCCESS");
                TaoLog.Logi(TAG, "STATUS_INIT_SUCCESS");
                mLiveData = (TBLiveDataModel) handler;
                // The fields are read in order, and a NullPointerException stops at the first
                // missing part. For example, if mRoomInfo is null, then mCCode and mAccountInfo
                // stay null and mId keeps its old value. setUpView still runs afterwards with the
                // partial model.
                mCCode = null;
                mAccountInfo = null;
                try {
                    mCCode = mLiveData.mRoomInfo.roomId;
                    mId = mLiveData.mVideoInfo.liveId;
                    mAccountInfo = mLiveData.mVideoInfo.broadCaster;
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                setUpView((TBLiveDataModel) handler);
                break;
            }
            case 2: {
                mLiveData = null;
                mAccountInfo = null;
                setUpView(null);
                TaoLog.Logi(TAG, "STATUS_INIT_FAIL");
                break;
            }
        }

    }

    /**
     * Receives null when engine initialisation fails.
     */
    protected abstract void setUpView(TBLiveDataModel tbLiveDataModel);

    @Override
    public void onMessageReceived(int type, Object message) {
        switch (type) {
            case 1002: {
                // The message must be a Long, since it is unboxed here.
                onMessageUpdateFavorCount((long) message);
                break;
            }
            case 1003: {
                ArrayList<UserAvatar> list = (ArrayList<UserAvatar>) message;
                // Null or empty user lists are dropped.
                if (list != null && list.size() > 0) onMessageUpdateUserList(list);
                break;
            }
            case 1004: {
                LiveEndMessage msg = (LiveEndMessage) message;
                if (mVideoEngine != null) {
                    // The room info is destroyed before the subclass reacts to the end of the
                    // live.
                    mVideoEngine.destroyRoomInfo();
                }
                onMessageLiveEnd(msg);
                break;
            }
            case 102: {
                // The join notice's page view count is passed on as the room's total viewer count.
                TBLiveMessage.JoinNotify notify = (TBLiveMessage.JoinNotify) message;
                onMessageUpdateTotalCount(notify.pageViewCount);
                break;
            }
            // Codes 1007, 1005 and 1009 and the rest below are only logged, and unlisted types are
            // ignored.
            case 1007:
                TaoLog.Logi(TAG, "MSG_TYPE_ANCHOR_LEAVE-----");
                break;
            case 1008:
                TaoLog.Logi(TAG, "MSG_TYPE_ANCHOR_BACK-----");
                break;
            case 1005:
                TaoLog.Logi(TAG, "MSG_TYPE_ENTER_SUCCESS");
                break;
            case 1009:
                TaoLog.Loge(TAG, "MSG_TYPE_GIFT-----");
                break;
        }
    }

    protected abstract void onMessageLiveEnd(LiveEndMessage liveEndMessage);

    protected abstract void onMessageUpdateUserList(ArrayList<UserAvatar> list);

    protected abstract void onMessageUpdateTotalCount(long totalCount);

    protected abstract void onMessageUpdateFavorCount(long count);
}
