/*
 * Replays recorded messages for a playback position through the inherited parsing logic.
 * updateMessages turns the offset into a whole minute. On a new minute it drops cached minutes
 * other than the current and next ones, then requests any of those two that are missing from
 * HistoryInfo, one request at a time with further minutes queued. onGetSuccess stores each result
 * under the minute that was in flight and starts the next queued request. Each update then
 * dispatches the current minute's cached entries that fall within the last second before the
 * offset, rebuilding PowerMessage objects and calling handlePowerMessage synchronously, without
 * going through the handler.
 */
package com.taobao.taolive.sdk.model;

import android.text.format.DateUtils;

import com.taobao.tao.powermsg.common.CountPowerMessage;
import com.taobao.tao.powermsg.common.PowerMessage;
import com.taobao.tao.powermsg.common.TextPowerMessage;
import com.taobao.taolive.sdk.replay.HistoryDao;
import com.taobao.taolive.sdk.replay.HistoryInfo;
import com.taobao.taolive.sdk.replay.ReplayPowerMessage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public class TBReplayMessageProvider extends TBMessageProvider implements HistoryInfo.IHistoryInfoListener {

    /**
     * Data type codes from HistoryDao.getDataType choose which PowerMessage class is rebuilt; this
     * one, like any unknown code, takes the default branch and becomes a plain PowerMessage.
     */
    private static final byte TYPE_POWER_MESSAGE = 1;
    private static final byte TYPE_TEXT_POWER_MESSAGE = 2;
    private static final byte TYPE_COUNT_POWER_MESSAGE = 3;

    private String mReplayId;
    private long mStartTime;
    /**
     * Minute index to queue of recorded entries; dispatchMessages removes entries as it consumes
     * them, so each is handled at most once.
     */
    private HashMap<Integer, LinkedList<HistoryDao>> mMessageList = new HashMap<>();
    /**
     * Minutes waiting to be fetched while another request is in flight; they are processed in FIFO
     * order.
     */
    private LinkedList<Integer> mFetchTaskList = new LinkedList<>();
    /**
     * -1 means no minute is set yet, so the first updateMessages call always triggers fetching.
     */
    private int mCurMinute = -1;
    /**
     * Minute of the request in flight, or -1 when idle; onGetSuccess stores its result under this
     * key, so it must not change while a request is outstanding.
     */
    private int mFetchMinute = -1;
    private HistoryInfo mHistoryInfo;

    public TBReplayMessageProvider(String replayId, long startTime, IMessageListener messageListener) {
        super(messageListener);
        mReplayId = replayId;
        mStartTime = startTime;
    }

    /**
     * Cancels queued fetches, clears and discards the HistoryInfo, and keeps only the given minute
     * and the next one; for minute 5, only keys 5 and 6 survive. Resetting mFetchMinute lets the
     * following fetchMessages start a request at once.
     */
    private void clearMessages(int minute) {
        mFetchTaskList.clear();
        if (mHistoryInfo != null) {
            mHistoryInfo.clear();
            mHistoryInfo = null;
        }
        Iterator<Map.Entry<Integer, LinkedList<HistoryDao>>> iterator = mMessageList.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, LinkedList<HistoryDao>> entry = iterator.next();
            if (entry.getKey() != minute && entry.getKey() != minute + 1) {
                iterator.remove();
            }
        }

        mFetchMinute = -1;
    }

	private void fetchMessages(int minute) {
        // A request is started only when none is in flight and the queue is empty; otherwise the
        // minute waits in the queue for onGetSuccess.
        if (mFetchMinute < 0 && mFetchTaskList.size() <= 0) {
            if (mHistoryInfo == null) {
                mHistoryInfo = new HistoryInfo();
            }
            mHistoryInfo.getHistoryInfo(mStartTime, mReplayId, minute, this);
            mFetchMinute = minute;
        } else {
            mFetchTaskList.add(minute);
        }
    }

    private void dispatchMessages(int minute, long timeLine) {
        // Walks the minute's entries in list order and stops at the first one not yet due, which
        // is put back. For timeLine 65,000, an entry at 64,200 is dispatched, one at 63,500 is
        // older than one second and is dropped unseen, and one at 65,300 waits for a later call.
        LinkedList<HistoryDao> messages = mMessageList.get(minute);
        if (messages != null) {
            HistoryDao message = messages.pollFirst();
            while (message != null && message.getTimeLine() < timeLine) {
                if (message.getTimeLine() > timeLine - 1000) {
                    // Entries whose payload is null are consumed without any dispatch.
                    ReplayPowerMessage.PowerMessage replayMessage = (ReplayPowerMessage.PowerMessage)message.getDao();
                    if (replayMessage != null) {
                        PowerMessage powerMessage;
                        switch (message.getDataType()) {
                            case TYPE_TEXT_POWER_MESSAGE:
                                powerMessage = new TextPowerMessage();
                                ((TextPowerMessage)powerMessage).text = replayMessage.text;
                                break;

                            case TYPE_COUNT_POWER_MESSAGE:
                                powerMessage = new CountPowerMessage();
                                ((CountPowerMessage)powerMessage).value = replayMessage.value;
                                break;

                            default:
                                powerMessage = new PowerMessage();
                                break;
                        }

                        // These fields are copied for every data type, so the rebuilt message goes
                        // through the same type branches as a live one.
                        powerMessage.type = replayMessage.type;
                        powerMessage.from = replayMessage.from;
                        powerMessage.data = replayMessage.data;
                        powerMessage.qosLevel = replayMessage.qosLevel;
                        powerMessage.needAck = replayMessage.needAck;
                        powerMessage.timestamp = replayMessage.timestamp;
                        powerMessage.to = replayMessage.to;
                        powerMessage.topic = replayMessage.topic;
                        powerMessage.bizCode = replayMessage.bizCode;
                        powerMessage.userId = replayMessage.userId;
                        powerMessage.priority = replayMessage.priority;
                        // Runs synchronously on the caller's thread, not through the base class
                        // handler.
                        handlePowerMessage(powerMessage);
                    }
                }

                message = messages.pollFirst();
            }

            if (message != null) {
                messages.addFirst(message);
            }
        }
    }

    @Override
    public void updateMessages(long timeOffset) {
        // Integer division gives the whole minute, e.g. an offset of 125,000 ms gives minute 2.
        int minute = (int)(timeOffset / DateUtils.MINUTE_IN_MILLIS);
        if (minute != mCurMinute) {
            clearMessages(minute);
            // Fetches the current minute and prefetches the next one unless they are already
            // cached, so entries for the next minute are likely loaded when playback crosses the
            // boundary.
            if (!mMessageList.containsKey(minute)) {
                fetchMessages(minute);
            }
            if (!mMessageList.containsKey(minute + 1)) {
                fetchMessages(minute + 1);
            }
            mCurMinute = minute;
        }

        // Runs on every call; if the minute's entries have not arrived yet, nothing is dispatched
        // and those moments are not replayed later.
        dispatchMessages(minute, timeOffset);
    }

    @Override
    public void onGetSuccess(LinkedList<HistoryDao> messages) {
        if (messages != null) {
            // A null result, also used for failures, stores nothing but still moves the queue
            // forward.
            mMessageList.put(mFetchMinute, messages);
        }

        Integer task = mFetchTaskList.pollFirst();
        if (task != null) {
            if (mHistoryInfo != null) {
                // The next queued minute is requested only while a HistoryInfo exists, yet
                // mFetchMinute is updated either way.
                mHistoryInfo.getHistoryInfo(mStartTime, mReplayId, task, this);
            }

            mFetchMinute = task;
        } else {
            mFetchMinute = -1;
        }
    }

    @Override
    public void onGetFail(String ret) {
        // A failure is treated as an empty success, so the queue of pending minutes keeps
        // advancing.
        onGetSuccess(null);
    }
}
