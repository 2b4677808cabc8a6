/*
 * Holds one participant's uid and two FeedInfo lists: the feeds it publishes and the feeds it
 * subscribes to. Both lists are final, exposed publicly and shared by reference, so callers can
 * modify them directly through methods other than add, which do not lock. toString iterates
 * without the lock. copy produces a new participant whose lists hold the same FeedInfo objects, so
 * changing a FeedInfo's fields affects both.
 */
package com.alipay.mobile.artvc.params;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息
 */
public class ParticipantInfo {
    public String uid;
    /**
     * Each list is an InnerArrayList, whose overridden add locks this participant's mutexObject.
     */
    public final List<FeedInfo> feedList = new InnerArrayList<FeedInfo>();
    public final List<FeedInfo> subscribeIdList = new InnerArrayList<FeedInfo>();

    @Deprecated
    public int userType;    //用户类型,参考 userType_normal 和 userType_rtcvod

    /**
     * Guards feedList and subscribeIdList in add, containFeedId, copy, removeFeedId and
     * removeSubscribeId.
     */
    private final Object mutexObject = new Object();

    /**
     * Values for the deprecated userType field: 0 for a normal user, 101 for the rtcvod type.
     */
    public static final int userType_normal = 0;
    public static final int userType_rtcvod = 101;


    /**
     * Searches feedList only, not subscribeIdList. A null feedId returns false without taking the
     * lock.
     */
    public boolean containFeedId(String feedId){
        if(feedId != null){
            synchronized (mutexObject) {
                for (FeedInfo info : feedList) {
                    if (feedId.equals(info.feedId)) return true;
                }
            }
        }
        return false;
    }


    /**
     * This is a shallow copy. The new lists are filled with addAll under this object's lock, and
     * the FeedInfo elements are shared.
     */
    public ParticipantInfo copy() {
        ParticipantInfo user = new ParticipantInfo();
        user.uid = uid;
        user.userType = userType;
        synchronized (mutexObject) {
            user.feedList.addAll(feedList);
            user.subscribeIdList.addAll(subscribeIdList);
        }
        return user;
    }

    /**
     * This is a non-static inner class, so each list locks the mutexObject of the ParticipantInfo
     * that created it.
     */
    private class InnerArrayList<E> extends ArrayList<E>{
        @Override
        public boolean add(E object) {
            synchronized (mutexObject) {
                return super.add(object);
            }
        }
    }

    public void removeFeedId(FeedInfo info){
        if(info != null && info.feedId != null){
            synchronized (mutexObject) {
                for(FeedInfo i : feedList){
                    // Removes the first feed whose feedId matches. The break is required because
                    // continuing a for-each loop after remove would throw
                    // ConcurrentModificationException.
                    if(i.feedId.equals(info.feedId)){
                        feedList.remove(i);
                        break;
                    }
                }
            }
        }
    }

    public void removeSubscribeId(FeedInfo info){
        if(info != null && info.feedId != null){
            synchronized (mutexObject) {
                for(FeedInfo i : subscribeIdList){
                    // Same first-match removal as removeFeedId, but on subscribeIdList.
                    if(i.feedId.equals(info.feedId)){
                        subscribeIdList.remove(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Each list is joined with commas, and an empty list prints as null. The participant's
     * userType is repeated for every feed. Example: feeds f1 (tag a) and f2 (tag b) with userType
     * 0 print "feedInfo = f1, tag = a, type = 0, feedInfo = f2, tag = b, type = 0".
     */
    @Override
    public String toString() {
        String feeds = null;
        String subFeeds = null;
        boolean first = true;
        for (FeedInfo feedInfo : feedList) {
            if(first){
                feeds = "feedInfo = " + feedInfo.feedId + ", tag = " + feedInfo.tag + ", type = " + userType;
                first = false;
            }else{
                feeds = feeds + ", feedInfo = " + feedInfo.feedId + ", tag = " + feedInfo.tag + ", type = " + userType;
            }
        }
        first = true;
        for (FeedInfo subFeedId : subscribeIdList) {
            if(first){
                subFeeds = subFeedId.feedId;
                first = false;
            }else
                subFeeds = subFeeds + ", " + subFeedId.feedId;
        }
        return "ParticipantInfo{" +
                "uid='" + uid + '\'' +
                ", feedList=" + feeds +
                ", subscribeIdList=" + subFeeds +
                '}';
    }
}
