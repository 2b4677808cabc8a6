/*
 * Singleton that drives a live or replay room session. start() asks the runtime's data provider
 * for video info using the ids from setParams, and the success callback fills a shared
 * TBLiveDataModel, reports STATUS_INIT_SUCCESS and opens a message provider for the room. Room
 * messages pass through onMessageReceived, which updates the model's status and counters, turns
 * some types into status changes, then forwards them to message listeners by filter. destroy
 * releases everything once no status listeners remain.
 */
package com.taobao.taolive.sdk.core;

import com.taobao.taolive.sdk.core.interfaces.ILiveDataProvider;
import com.taobao.taolive.sdk.core.interfaces.IVideoStatusChangeListener;
import com.taobao.taolive.sdk.model.TBLiveDataModel;
import com.taobao.taolive.sdk.model.TBLiveMessageProvider;
import com.taobao.taolive.sdk.model.TBMessageProvider;
import com.taobao.taolive.sdk.model.TBReplayMessageProvider;
import com.taobao.taolive.sdk.model.common.ChatRoomInfo;
import com.taobao.taolive.sdk.model.common.LiveItem;
import com.taobao.taolive.sdk.model.common.VideoInfo;
import com.taobao.taolive.sdk.model.message.MessageTypeFilter;
import com.taobao.taolive.sdk.model.message.TBLiveMessage;
import com.taobao.taolive.sdk.utils.MsgUtil;
import com.taobao.taolive.sdk.utils.TaoLiveConfig;
import com.taobao.taolive.sdk.utils.TaoLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * 负责处理直播录播的相关逻辑
 *
 */
public class TBLiveVideoEngine implements ILiveDataProvider.IGetVideoInfoListener, TBMessageProvider.IMessageListener {
    private static final String TAG = TBLiveVideoEngine.class.getSimpleName();

    /**
     * Created lazily by getInstance and cleared by destroy, so a later getInstance returns a new
     * engine with fresh listener collections.
     */
    private static TBLiveVideoEngine sInstance;

    /**
     * Codes passed to IVideoStatusChangeListener.onStatusChange; STATUS_IDLE is never sent by this
     * class.
     */
    public static final int STATUS_IDLE = -1;
    public static final int STATUS_INIT = 0;

    public static final int STATUS_INIT_SUCCESS = 1;
    public static final int STATUS_INIT_FAIL = 2;

    /**
     * Raised from room messages: type 1007 gives STATUS_ANCHOR_LEAVE, 1008 gives
     * STATUS_ANCHOR_BACK and 1004 gives STATUS_ANCHOR_END.
     */
    public final static int STATUS_ANCHOR_LEAVE = 3;
    public final static int STATUS_ANCHOR_BACK = 4;
    public final static int STATUS_ANCHOR_END = 5;

    private ArrayList<IVideoStatusChangeListener> mStatusListeners = new ArrayList<IVideoStatusChangeListener>();
    private HashMap<TBMessageProvider.IMessageListener, MessageTypeFilter> mMessageListeners = new HashMap<TBMessageProvider.IMessageListener, MessageTypeFilter>();
    private ILiveDataProvider mDataProvider;
    private TBMessageProvider mMessageProvider;
    /**
     * Shared with callers through getLiveDataModel; destroy sets it to null, and initRoomInfo and
     * onGetVideoInfoSuccess recreate it when needed.
     */
    private TBLiveDataModel mModel = new TBLiveDataModel();
    private String mFeedId;
    private String mUserId;
    // 是否主播
    private boolean mIsAnchor = false;

    private TBLiveVideoEngine() {
    }

    public static TBLiveVideoEngine getInstance() {
        if (sInstance == null) {
            sInstance = new TBLiveVideoEngine();
        }
        return sInstance;
    }

    /**
     * Duplicates are not checked, so a listener added twice gets each status twice; after destroy
     * has nulled the list, the listener is dropped silently.
     */
    public void registerStatusChangeListener(IVideoStatusChangeListener listener) {
        if (listener != null && mStatusListeners != null) {
            mStatusListeners.add(listener);
        }
    }

    public void unRegisterStatusChangeListener(IVideoStatusChangeListener listener) {
        if (listener != null && mStatusListeners != null) {
            mStatusListeners.remove(listener);
        }
    }

    /**
     * Registering the same listener again replaces its filter. A listener registered with a null
     * filter stays in the map but never receives messages.
     */
    public void registerMessageListener(TBMessageProvider.IMessageListener listener, MessageTypeFilter filter) {
        if (listener != null && mMessageListeners != null) {
            mMessageListeners.put(listener, filter);
        }
    }

    public void unRegisterMessageListener(TBMessageProvider.IMessageListener listener) {
        if (listener != null && mMessageListeners != null) {
            mMessageListeners.remove(listener);
        }
    }

    /**
     * Read only by start(), so they must be set before it to reach getVideoInfo.
     */
    public void setParams(String feedId, String userId) {
        mFeedId = feedId;
        mUserId = userId;
    }

    public void setAnchor(boolean isAnchor) {
        mIsAnchor = isAnchor;
    }

    /**
     * Always replaces mRoomInfo, but an existing provider is reused even when roomId differs, and
     * start and enterChatRoom are called on it again; channel and mIsAnchor reach only the live
     * provider.
     */
    public void initRoomInfo(String roomId, String channel, boolean isReplay) {
        TaoLog.Logi(TAG, "initRoomInfo---- roomId = " + roomId);
        if (mModel == null) {
            mModel = new TBLiveDataModel();
        }
        mModel.mRoomInfo = new ChatRoomInfo();
        mModel.mRoomInfo.roomId = roomId;
        if (mMessageProvider == null) {
            TaoLog.Logi(TAG, "initRoomInfo---- init messageProvider roomId = " + roomId);
            // Replay needs mModel.mVideoInfo for its topic and start time, so without it, or with
            // replay messages disabled in TaoLiveConfig, the method returns and no provider is
            // started.
            if (isReplay) {
                if (!TaoLiveConfig.useReplayMessage()
                        || mModel.mVideoInfo == null) {
                    return;
                }
                mMessageProvider = new TBReplayMessageProvider(mModel.mVideoInfo.topic, mModel.mVideoInfo.startTime, this);
            } else {
                mMessageProvider = new TBLiveMessageProvider(roomId, channel, mIsAnchor, this);
            }
        }
        mMessageProvider.start();
        mMessageProvider.enterChatRoom();
    }

    /**
     * Leaves the chat room before stopping; nulling the field lets the next initRoomInfo build a
     * fresh provider.
     */
    public void destroyRoomInfo() {
        if (mMessageProvider != null) {
            mMessageProvider.exitChatRoom();
            mMessageProvider.stop();
            mMessageProvider = null;
        }
    }

    public TBLiveDataModel getLiveDataModel() {
        return mModel;
    }

    /**
     * The result arrives through onGetVideoInfoSuccess or onGetVideoInfoFail. STATUS_INIT is sent
     * after getVideoInfo returns, and also when the runtime has no data provider, in which case no
     * later status follows.
     */
    public void start() {
        TaoLog.Logi(TAG, "start------");
        mDataProvider = TBLiveRuntime.getInstance().getLiveDataProvider();
        if (mDataProvider != null) {
            mDataProvider.getVideoInfo(mFeedId, mUserId, this);
        }
        notifyStatusChange(STATUS_INIT, null);
    }

    /**
     * Re-enters the room left by pause; does nothing until initRoomInfo has created a provider.
     */
    public void resume() {
        TaoLog.Logi(TAG, "resume------");
        if (mMessageProvider != null) {
            mMessageProvider.enterChatRoom();
        }
    }

    public void pause() {
        TaoLog.Logi(TAG, "pause------");
        if (mMessageProvider != null) {
            mMessageProvider.exitChatRoom();
        }
    }

    /**
     * Acts only when no status listeners are registered, so every listener must unregister first
     * or the call does nothing. Afterwards both listener collections are null, so register calls
     * on this old instance are ignored.
     */
    public void destroy() {
        TaoLog.Logi(TAG, "destroy------");
        if (mStatusListeners != null && mStatusListeners.isEmpty()) {
            if (mDataProvider != null) {
                mDataProvider.destroy();
            }
            mModel = null;
            destroyRoomInfo();
            if (mMessageListeners != null) {
                mMessageListeners.clear();
                mMessageListeners = null;
            }
            if (mStatusListeners != null) {
                mStatusListeners.clear();
                mStatusListeners = null;
            }
            sInstance = null;
        }
    }

    public void updateReplayMessages(long timeStamp) {
        if (mMessageProvider != null) {
            mMessageProvider.updateMessages(timeStamp);
        }
    }

    /**
     * Returns null, not an empty list, when no provider exists.
     */
    public ArrayList<com.taobao.taolive.sdk.model.message.ChatMessage> getMessagesFromPool(long startTime, int num) {
        return mMessageProvider == null ? null : mMessageProvider.getMessagesFromPool(startTime, num);
    }

    /**
     * Only the live provider can pull; with a replay provider or none, nothing happens.
     */
    public void pullChatMessage() {
        if (mMessageProvider != null && mMessageProvider instanceof TBLiveMessageProvider) {
            ((TBLiveMessageProvider) mMessageProvider).pullChatMessage();
        }
    }

    /**
     * A null videoInfo is ignored, so listeners hear neither success nor failure. The model is
     * filled before initRoomInfo because the replay provider reads mVideoInfo.topic and startTime.
     * Only statuses 0, 3 and 1 open a room; for any other status listeners get STATUS_INIT_SUCCESS
     * but no room is opened.
     */
    @Override
    public void onGetVideoInfoSuccess(VideoInfo videoInfo, String rawData) {
        TaoLog.Logi(TAG, "onGetVideoInfoSuccess-----");
        if (videoInfo != null) {
            if (mModel == null) {
                mModel = new TBLiveDataModel();
            }
            mModel.mVideoInfo = videoInfo;
            mModel.mRoomInfo = new ChatRoomInfo();
            mModel.mRoomInfo.roomId = videoInfo.topic;
            mModel.mRawData = rawData;
            notifyStatusChange(STATUS_INIT_SUCCESS, mModel);
            if (videoInfo.status == 0||videoInfo.status == 3||videoInfo.status == 1) {
                // status 1 opens the room in replay mode
                initRoomInfo(videoInfo.topic, videoInfo.channel, videoInfo.status != 1 ? false : true);
            }
        }
    }

    @Override
    public void onGetVideoInfoFail(String msg) {
        TaoLog.Logi(TAG, "onGetVideoInfoFail-----");
        notifyStatusChange(STATUS_INIT_FAIL, msg);
    }

    /**
     * Types 1007 and 1008 set status 3 or 0, report leave or back and return without reaching
     * message listeners. Type 1004 sets status 1, reports STATUS_ANCHOR_END with msg and closes
     * the room, then is dispatched. Types 102, 1002 and 1010 update counters only while status is
     * not 1, so a 102 arriving after 1004 leaves joinCount unchanged but is still forwarded.
     */
    @Override
    public void onMessageReceived(int messageType, Object msg) {
        switch (messageType) {
            case 1007:
                if (mModel != null && mModel.mVideoInfo != null) {
                    mModel.mVideoInfo.status = 3;
                }
                notifyStatusChange(STATUS_ANCHOR_LEAVE, null);
                return;
            case 1008:
                if (mModel != null && mModel.mVideoInfo != null) {
                    mModel.mVideoInfo.status = 0;
                }
                notifyStatusChange(STATUS_ANCHOR_BACK, null);
                return;
            case 1004:
                if (mModel != null && mModel.mVideoInfo != null) {
                    mModel.mVideoInfo.status = 1;
                }
                notifyStatusChange(STATUS_ANCHOR_END, msg);
                destroyRoomInfo();
                break;
            case 102:
                if (mModel != null && mModel.mVideoInfo != null&&mModel.mVideoInfo.status!=1) {
                    TBLiveMessage.JoinNotify joinNotify = (TBLiveMessage.JoinNotify) msg;
                    if (joinNotify != null) {
                        mModel.mVideoInfo.joinCount = joinNotify.onlineCount;
                        mModel.mVideoInfo.totalJoinCount = joinNotify.totalCount;
                        mModel.mVideoInfo.viewCount = joinNotify.pageViewCount;
                    }
                }
                break;
            case 1002:
                if (mModel != null && mModel.mVideoInfo != null&&mModel.mVideoInfo.status!=1) {
                    mModel.mVideoInfo.praiseCount = (Long) msg;
                }
                break;
            case 1010:
                if (mModel != null && mModel.mVideoInfo != null&&mModel.mVideoInfo.status!=1) {
                    TBLiveMessage.ShareGoodsListMsg shareGoodsListMsg = (TBLiveMessage.ShareGoodsListMsg) msg;
                    if (shareGoodsListMsg != null) {
                        mModel.mVideoInfo.curItemNum = shareGoodsListMsg.totalCount;
                        // When goodsList is null only the count changes and the previous
                        // curItemList is kept; otherwise the list is rebuilt from scratch with one
                        // LiveItem per good.
                        if (shareGoodsListMsg.goodsList != null) {
                            mModel.mVideoInfo.curItemList = new ArrayList<LiveItem>();
                            for (TBLiveMessage.ShareGood good : shareGoodsListMsg.goodsList) {
                                LiveItem item = MsgUtil.parseLiveItem(good);
                                mModel.mVideoInfo.curItemList.add(item);
                            }
                        }
                    }
                }
                break;
        }

        dispatchMessage(messageType, msg);
    }

    /**
     * Each listener whose filter accepts the type gets the message; HashMap key order means the
     * order among listeners is not fixed.
     */
    private void dispatchMessage(int message, Object msg) {
        if (mMessageListeners != null && mMessageListeners.size() > 0) {
            Set<TBMessageProvider.IMessageListener> listeners = mMessageListeners.keySet();
            for (TBMessageProvider.IMessageListener key : listeners) {
                MessageTypeFilter filter = mMessageListeners.get(key);
                if (filter != null && filter.filter(message)) {
                    key.onMessageReceived(message, msg);
                }
            }
        }
    }

    /**
     * Calls status listeners synchronously, in the order they were registered.
     */
    private void notifyStatusChange(int status, Object extraInfo) {
        if (mStatusListeners != null && mStatusListeners.size() > 0) {
            for (IVideoStatusChangeListener listener : mStatusListeners) {
                listener.onStatusChange(status, extraInfo);
            }
        }
    }
}
