/*
 * Hands out integer indices from three fixed, non-overlapping pools, one each for subscribe,
 * invite and reply timeouts, and retires them on request. A get method only reads some member of
 * its pool and leaves it there. A caller that wants a different index next time must first retire
 * the one it took with the matching invalid method. All methods are static synchronized and share
 * one lock on the class, and an empty pool yields -1.
 */
package com.alipay.mobile.artvc.client;

import com.alipay.mobile.artvc.log.Log;

import java.util.HashSet;
import java.util.Set;

public class TimeoutEventIndex {
    private static final Set<Integer> subscribeIndexSet = new HashSet<>();

    private static final Set<Integer> inviteIndexSet = new HashSet<>();

    private static final Set<Integer> replyIndexSet = new HashSet<>();

    public static final int TIMEOUT_SUBSCRIBE_START = 256;
    /**
     * Ranges are inclusive, so each pool holds 154 values: 256 to 409 here, 512 to 665 for invite
     * and 768 to 921 for reply.
     */
    public static final int TIMEOUT_SUBSCRIBE_END = TIMEOUT_SUBSCRIBE_START + 153;
    public static final int TIMEOUT_INVITE_START = 512;
    public static final int TIMEOUT_INVITE_END = TIMEOUT_INVITE_START + 153;
    public static final int TIMEOUT_REPLY_START = 768;
    public static final int TIMEOUT_REPLY_END = TIMEOUT_REPLY_START + 153;

    private static final String TAG = "TimeoutEventIndex";

    static {
        for (int i = TIMEOUT_SUBSCRIBE_START; i <= TIMEOUT_SUBSCRIBE_END; ++i) {
            subscribeIndexSet.add(i);
        }
        for (int i = TIMEOUT_INVITE_START; i <= TIMEOUT_INVITE_END; ++i) {
            inviteIndexSet.add(i);
        }
        for (int i = TIMEOUT_REPLY_START; i <= TIMEOUT_REPLY_END; ++i) {
            replyIndexSet.add(i);
        }
    }

    public static synchronized int getValidSubscribeTimeoutIndex() {
        int index = -1;
        try {
            if (!subscribeIndexSet.isEmpty()) {
                // HashSet iteration order is unspecified, so the index returned is arbitrary, not
                // the lowest, and it stays in the set.
                index = subscribeIndexSet.iterator().next();
            }
        }
        catch (Exception e) {
            Log.E(TAG, "getValidSubscribeTimeoutIndex failed, " + e.getMessage());
        }
        return index;
    }

    public static synchronized int getValidInviteTimeoutIndex() {
        int index = -1;
        try {
            if (!inviteIndexSet.isEmpty()) {
                index = inviteIndexSet.iterator().next();
            }
        }
        catch (Exception e) {
            Log.E(TAG, "getValidInviteTimeoutIndex failed, " + e.getMessage());
        }
        return index;
    }

    public static synchronized int getValidReplyTimeoutIndex() {
        int index = -1;
        try {
            if (!replyIndexSet.isEmpty()) {
                index = replyIndexSet.iterator().next();
            }
        }
        catch (Exception e) {
            Log.E(TAG, "getValidInviteTimeoutIndex failed, " + e.getMessage());
        }
        return index;
    }

    /**
     * An index not in the pool, or already retired, is ignored, so retiring twice is harmless.
     */
    public static synchronized void invalidSubscribeTimeoutIndex(int index) {
        if (subscribeIndexSet.contains(index)) {
            subscribeIndexSet.remove(index);
        }
    }

    public static synchronized void invalidInviteTimeoutIndex(int index) {
        if (inviteIndexSet.contains(index)) {
            inviteIndexSet.remove(index);
        }
    }

    public static synchronized void invalidReplyTimeoutIndex(int index) {
        if (replyIndexSet.contains(index)) {
            replyIndexSet.remove(index);
        }
    }
}
