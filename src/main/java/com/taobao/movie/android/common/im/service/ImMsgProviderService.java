/*
 * Runs the process-wide IM message hub. It caches user and group models in locked maps, keeps
 * listener tables for all messages and for single groups, and owns a background HandlerThread that
 * runs provider tasks. Network work is passed to the ImMsgSubService singleton, and loaded or sent
 * messages come back through onMsgsLoaded, onGroupMsgsLoaded and onMsgSent, which enrich each
 * message and fan it out to listeners. start2 must run before requests do anything, because the
 * static started flag gates most entry points and postTask. reset clears the caches, releases both
 * helper services, stops the thread and drops the singleton.
 */
package com.taobao.movie.android.common.im.service;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.im.ImAllMsgNotifyListener;
import com.taobao.movie.android.common.im.ImGroupMsgNotifyListener;
import com.taobao.movie.android.common.im.ImMsgServiceOperator;
import com.taobao.movie.android.common.im.database.ImDbManager;
import com.taobao.movie.android.common.im.database.tasks.DBDeleteGroupRunnable;
import com.taobao.movie.android.common.im.database.tasks.DBInsertUserRunnable;
import com.taobao.movie.android.integration.oscar.model.ImGroupInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImUserInfoModel;
import com.taobao.movie.android.utils.DataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method body first asks AndroidInstantRuntime.support whether a replacement is registered
 * for its id; if so, the arguments go to ipc$dispatch and the body below is skipped.
 */
public class ImMsgProviderService implements ImMsgServiceOperator {
    private static transient IpChange $ipChange;
    /**
     * Keyed by mixUserId; filled from cacheUserInfo and from ADD_USER messages. Each access locks
     * the map itself.
     */
    protected HashMap<String, ImUserInfoModel> userInfoMap;
    /**
     * Keyed by group id. A blank ImGroupInfoModel is stored for a group that has not been fetched
     * yet, so the next message for that group does not send a second detail request.
     */
    protected HashMap<Long, ImGroupInfoModel> groupInfoMap;
    /**
     * Holds the userSeqId of the last processed message that had a positive one; null and
     * non-positive ids leave it as it was.
     */
    protected long lastUserSeqId;
    /**
     * Static, so it outlives a reset instance: a fresh instance from getInstance stays inactive
     * until start2 is called again.
     */
    private static boolean started = false;

    private static ImMsgProviderService instance = null;
    /**
     * Keyed by listener.hashCode(), so two distinct listeners with equal hash codes cannot both be
     * registered; the second is ignored.
     */
    private HashMap<Integer, ImAllMsgNotifyListener> allMsgListeners;
    /**
     * Outer key is the group id, inner key is listener.hashCode(); an inner map is created the
     * first time a listener registers for that group.
     */
    private HashMap<Long, HashMap<Integer, ImGroupMsgNotifyListener>> groupMsgListeners;
    private HandlerThread workThread;
    private Handler workHandler;

    /**
     * Private, so getInstance is the only way to build the service; the constructor starts the
     * worker thread at once, before start2.
     */
    private ImMsgProviderService() {
        userInfoMap = new HashMap<>();
        groupInfoMap = new HashMap<>();

        allMsgListeners = new HashMap<>();
        groupMsgListeners = new HashMap<>();
        // 起一个工作线程
        workThread = new HandlerThread("im-service");
        workThread.start();
        // WorkHandler is bound to the new thread's looper, so tasks posted through it run off the
        // caller's thread.
        workHandler = new WorkHandler(workThread.getLooper());
    }

    /**
     * Overwrites any cached entry with the same mixUserId, so the newest model in the list wins. A
     * null or empty list is a no-op.
     */
    protected void cacheUserInfo(List<ImUserInfoModel> userInfos) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-251031376")) {
            ipChange.ipc$dispatch("-251031376", new Object[]{this, userInfos});
            return;
        }
        if (DataUtil.isEmptyList(userInfos)) {
            return;
        }
        synchronized (userInfoMap) {
            for (ImUserInfoModel info : userInfos) {
                userInfoMap.put(info.mixUserId, info);
            }
        }
    }

    /**
     * Same pattern as cacheUserInfo, keyed by group.id; a real model replaces a blank placeholder
     * put there by onMsgReceived.
     */
    protected void cacheGroupInfo(List<ImGroupInfoModel> groupInfos) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-872060970")) {
            ipChange.ipc$dispatch("-872060970", new Object[]{this, groupInfos});
            return;
        }
        if (DataUtil.isEmptyList(groupInfos)) {
            return;
        }
        synchronized (groupInfoMap) {
            for (ImGroupInfoModel group : groupInfos) {
                groupInfoMap.put(group.id, group);
            }
        }
    }

    /**
     * Tears down in a fixed order: gate off first so new calls return early, then drop the caches,
     * release both helper services, cancel queued work and quit the thread, and last clear the
     * singleton so the next getInstance builds a fresh one.
     */
    public void reset() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-721446727")) {
            ipChange.ipc$dispatch("-721446727", new Object[]{this});
            return;
        }
        started = false;
        synchronized (userInfoMap) {
            userInfoMap.clear();
        }
        synchronized (groupInfoMap) {
            groupInfoMap.clear();
        }
        ImMsgSubService.getInstance().release();
        ImMsgSyncMsgService.getInstance().release();
        // 退出工作线程
        if (workHandler != null) {
            // Removes every pending task and message (a null token matches all) before quitting,
            // so queued runnables do not run after the reset.
            workHandler.removeCallbacksAndMessages(null);
            workHandler = null;
        }
        if (workThread != null) {
            workThread.quit();
            workThread = null;
        }
        instance = null;
    }

    /**
     * Delivers a loaded batch from the last element to the first: for a list [a, b, c], listeners
     * get c, then b, then a. Holding the singleton's monitor keeps the batch from mixing with
     * messages that onMsgSent delivers.
     */
    protected void onMsgsLoaded(ArrayList<ImMsgInfoModel> msgInfoList) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "116524858")) {
            ipChange.ipc$dispatch("116524858", new Object[]{this, msgInfoList});
            return;
        }
        synchronized (instance) {
            if (DataUtil.isEmptyList(msgInfoList)) {
                return;
            }
            int len = msgInfoList.size();
            for (int i = len - 1; i >= 0; i--) {
                ImMsgInfoModel msgInfo = msgInfoList.get(i);
                onMsgReceived(msgInfo);
            }
        }
    }

    /**
     * With messages, only those whose toId matches groupId go to the group's listeners as old
     * messages. With a null or empty list, each listener of that group still gets one
     * notifyOldGroupMsgReceived(null) call, so it hears back even when nothing was loaded.
     */
    protected void onGroupMsgsLoaded(Long groupId, List<ImMsgInfoModel> msgInfos) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-574971739")) {
            ipChange.ipc$dispatch("-574971739", new Object[]{this, groupId, msgInfos});
            return;
        }
        if (!DataUtil.isEmptyList(msgInfos)) {
            synchronized (instance) {
                for (ImMsgInfoModel msgInfo : msgInfos) {
                    if (msgInfo.toId != groupId) {
                        continue;
                    }
                    notifyOldGroupMsg(msgInfo);
                }
            }
        } else {
            synchronized (groupMsgListeners) {
                if (!DataUtil.isEmptyMap(groupMsgListeners.get(groupId))) {
                    for (Integer key : groupMsgListeners.get(groupId).keySet()) {
                        groupMsgListeners.get(groupId).get(key).notifyOldGroupMsgReceived(null);
                    }
                }
            }
        }

    }

    /**
     * Processing order matters: update the user cache from ADD_USER and REMOVE_USER content first,
     * so the sender lookup further down can already see a user added by this very message, then
     * make sure the group is known, then attach the sender model and notify all-message listeners
     * before group listeners.
     */
    private void onMsgReceived(ImMsgInfoModel msgInfo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-691384841")) {
            ipChange.ipc$dispatch("-691384841", new Object[]{this, msgInfo});
            return;
        }
        Long seqId = msgInfo.userSeqId;
        if (seqId != null && seqId > 0) {
            lastUserSeqId = msgInfo.userSeqId;
        }
        updateUserInfoFromContent(msgInfo);
        // 刷新群信息
        IpChange groupChange = $ipChange;
        // This group-refresh step has its own replacement id, checked separately from the
        // method's.
        if (AndroidInstantRuntime.support(groupChange, "158025516")) {
            groupChange.ipc$dispatch("158025516", new Object[]{this, msgInfo});
        } else {
            Long needQueryGroup = null;
            synchronized (groupInfoMap) {
                // A missing group gets a blank placeholder right away, and the detail request is
                // sent after the lock is released, so the network call never runs while
                // groupInfoMap is held.
                if (groupInfoMap.get(msgInfo.toId) == null) {
                    // 没找到的加进去
                    groupInfoMap.put(msgInfo.toId, new ImGroupInfoModel());
                    needQueryGroup = msgInfo.toId;
                }
            }
            // 这里发起群请求
            if (needQueryGroup != null) {
                // getGroupDetail does nothing while the service is not started, yet the
                // placeholder stays, so that group is not queried again until the cache is
                // cleared.
                getGroupDetail(needQueryGroup);
            }
        }
        synchronized (userInfoMap) { // 修正from
            // Sets fromUserInfo to null when the sender is not cached.
            msgInfo.fromUserInfo = userInfoMap.get(msgInfo.mixSendId);
        }

        // Listener callbacks run while allMsgListeners is locked, so a listener that registers or
        // unregisters from another thread waits until the loop ends.
        synchronized (allMsgListeners) { // 通知所有人收到消息了
            for (Integer key : allMsgListeners.keySet()) {
                allMsgListeners.get(key).notifyMsgReceived(msgInfo);
            }
        }
        // Only listeners registered for the message's toId get it; an unknown group or an empty
        // inner map skips this step.
        synchronized (groupMsgListeners) { // 通知群监听者收到消息了
            if (!DataUtil.isEmptyMap(groupMsgListeners.get(msgInfo.toId))) {
                for (Integer key : groupMsgListeners.get(msgInfo.toId).keySet()) {
                    groupMsgListeners.get(msgInfo.toId).get(key).notifyMsgReceived(msgInfo);
                }
            }
        }
    }

    /**
     * History path: like onMsgReceived, but it leaves the user cache, the group cache and
     * lastUserSeqId alone, and only group listeners are called, through notifyOldGroupMsgReceived.
     */
    private void notifyOldGroupMsg(ImMsgInfoModel msgInfo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2058326566")) {
            ipChange.ipc$dispatch("2058326566", new Object[]{this, msgInfo});
            return;
        }
        synchronized (userInfoMap) { // 修正from
            msgInfo.fromUserInfo = userInfoMap.get(msgInfo.mixSendId);
        }
        synchronized (groupMsgListeners) { // 通知群监听者收到消息了
            if (!DataUtil.isEmptyMap(groupMsgListeners.get(msgInfo.toId))) {
                for (Integer key : groupMsgListeners.get(msgInfo.toId).keySet()) {
                    groupMsgListeners.get(msgInfo.toId).get(key).notifyOldGroupMsgReceived(msgInfo);
                }
            }
        }
    }

    /**
     * Only ADD_USER and REMOVE_USER messages change anything; any other type, or empty content,
     * returns with no effect.
     */
    private void updateUserInfoFromContent(ImMsgInfoModel msgInfo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1996637000")) {
            ipChange.ipc$dispatch("-1996637000", new Object[]{this, msgInfo});
            return;
        }
        // Copies five string fields from the content map into a new model, caches it under the
        // content's mixUserId and queues a DBInsertUserRunnable on ImDbManager to store it. A
        // non-String value in one of those keys would throw ClassCastException at the cast.
        if (TextUtils.equals(msgInfo.type, "ADD_USER")) {
            if (!DataUtil.isEmptyMap(msgInfo.getContent())) {
                ImUserInfoModel model = new ImUserInfoModel();
                model.setMixUserId((String) msgInfo.getContent().get("mixUserId"));
                model.setNick((String) msgInfo.getContent().get("name"));
                model.setAvatar((String) msgInfo.getContent().get("avatar"));
                model.setLevel((String) msgInfo.getContent().get("level"));
                model.setPfMemberIdentityJsonStr((String) msgInfo.getContent().get("pfMemberIdentityJsonStr"));
                synchronized (userInfoMap) {
                    userInfoMap.put((String) msgInfo.getContent().get("mixUserId"), model);
                }
                // 持久化
                ImDbManager.getInstance().enqueue(new DBInsertUserRunnable(model, null));
            }
        } else if (TextUtils.equals(msgInfo.type, "REMOVE_USER")) {
            // The removed user stays in the cache. Instead, the cached nick, avatar and identity
            // string are written into the message content under name, avatar and
            // pfMemberIdentityJsonStr. If the user is not cached, the content is left as it
            // arrived.
            if (!DataUtil.isEmptyMap(msgInfo.getContent())) {
                synchronized (userInfoMap) {
                    ImUserInfoModel model = userInfoMap.get(msgInfo.getContent().get("mixUserId"));
                    if (model != null) {
                        msgInfo.getContent().put("name", model.nick);
                        msgInfo.getContent().put("avatar", model.avatar);
                        msgInfo.getContent().put("pfMemberIdentityJsonStr", model.getPfMemberIdentityJsonStr());
                    }
                }
            }
        }
    }

    /**
     * Resolves the sender's cached model by fromUserId (null when not cached) and hands the send
     * to ImMsgSubService, which builds the message and posts it on its own thread. When the
     * service is not started, nothing is sent.
     */
    @Override
    public void sendMsg(long groupId, String fromUserId, String sendId, String msgTxt) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1446205160")) {
            ipChange.ipc$dispatch("1446205160", new Object[]{this, groupId, fromUserId, sendId, msgTxt});
            return;
        }
        if (!started) {
            return;
        }
        ImUserInfoModel fromUserInfo;
        synchronized (userInfoMap) {
            fromUserInfo = userInfoMap.get(fromUserId);
        }
        ImMsgSubService.getInstance().sendGroupMsg(groupId, fromUserId, sendId, msgTxt, fromUserInfo);
    }

    /**
     * Queues MsgCheckLatestMsgRunnable on the worker thread; postTask drops it while the service
     * is not started.
     */
    public void checkLatestMsg() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-515402670")) {
            ipChange.ipc$dispatch("-515402670", new Object[]{this});
            return;
        }
        postTask(new MsgCheckLatestMsgRunnable());
    }

    /**
     * The result comes back through dispatchGroupListSuccess or dispatchGroupListFailed.
     */
    @Override
    public void getGroupList() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-113370032")) {
            ipChange.ipc$dispatch("-113370032", new Object[]{this});
            return;
        }
        if (!started) {
            return;
        }
        ImMsgSubService.getInstance().queryGroupList();
    }

    /**
     * Same as the typed overload with type 0, which ImMsgSubService.queryGroupDetail passes on.
     */
    @Override
    public void getGroupDetail(Long groupId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1059825596")) {
            ipChange.ipc$dispatch("1059825596", new Object[]{this, groupId});
            return;
        }
        if (!started) {
            return;
        }
        ImMsgSubService.getInstance().queryGroupDetail(groupId);
    }

    @Override
    public void getGroupDetail(Long groupId, int type) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1505115449")) {
            ipChange.ipc$dispatch("-1505115449", new Object[]{this, groupId, type});
            return;
        }
        if (!started) {
            return;
        }
        ImMsgSubService.getInstance().queryGroupDetailByType(groupId, type);
    }

    /**
     * Asks for a group's history; lastMsgInfo goes to MsgProviderGroupRunnable, and loaded
     * messages come back through onGroupMsgsLoaded.
     */
    @Override
    public void getMsgsByGroup(Long gid, ImMsgInfoModel lastMsgInfo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2034654395")) {
            ipChange.ipc$dispatch("2034654395", new Object[]{this, gid, lastMsgInfo});
            return;
        }
        if (!started) {
            return;
        }
        ImMsgSubService.getInstance().postGroupMsg(gid, lastMsgInfo);
    }

    /**
     * Queues a DBDeleteGroupRunnable on ImDbManager. It does not check started and does not touch
     * groupInfoMap, so an in-memory entry for the group stays.
     */
    @Override
    public void clearGroupInfo(long groupId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "275180397")) {
            ipChange.ipc$dispatch("275180397", new Object[]{this, groupId});
            return;
        }
        ImDbManager.getInstance().enqueue(new DBDeleteGroupRunnable(groupId));
    }

    /**
     * A null listener is ignored; registering the same listener twice keeps the first entry and
     * does not duplicate callbacks.
     */
    @Override
    public void registerMsgNotifyByGroupListener(Long groupId, ImGroupMsgNotifyListener listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1276034276")) {
            ipChange.ipc$dispatch("1276034276", new Object[]{this, groupId, listener});
            return;
        }
        if (listener == null) {
            return;
        }
        synchronized (groupMsgListeners) {
            if (groupMsgListeners.get(groupId) == null) {
                HashMap<Integer, ImGroupMsgNotifyListener> map = new HashMap<>();
                groupMsgListeners.put(groupId, map);
            }
            if (groupMsgListeners.get(groupId).get(listener.hashCode()) == null) {
                groupMsgListeners.get(groupId).put(listener.hashCode(), listener);
            }
        }
    }

    /**
     * Removes by hash code, so it also removes a different listener that shares the hash code. The
     * group's inner map stays, even when empty.
     */
    @Override
    public void unregisterMsgNotifyByGroupListener(Long groupId, ImGroupMsgNotifyListener listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "487867901")) {
            ipChange.ipc$dispatch("487867901", new Object[]{this, groupId, listener});
            return;
        }
        if (listener == null) {
            return;
        }
        synchronized (groupMsgListeners) {
            if (groupMsgListeners.get(groupId) != null) {
                groupMsgListeners.get(groupId).remove(listener.hashCode());
            }
        }
    }

    /**
     * Put-if-absent keyed by hashCode, so repeated registration is harmless.
     */
    @Override
    public void registerMsgNotifyByListener(ImAllMsgNotifyListener listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1788362298")) {
            ipChange.ipc$dispatch("-1788362298", new Object[]{this, listener});
            return;
        }
        if (listener == null) {
            return;
        }
        synchronized (allMsgListeners) {
            if (allMsgListeners.get(listener.hashCode()) == null) {
                allMsgListeners.put(listener.hashCode(), listener);
            }
        }
    }

    /**
     * Despite the name, this removes an all-message listener registered through
     * registerMsgNotifyByListener.
     */
    @Override
    public void unregisterGroupMsgNotifyListener(ImAllMsgNotifyListener listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1412485899")) {
            ipChange.ipc$dispatch("1412485899", new Object[]{this, listener});
            return;
        }
        if (listener == null) {
            return;
        }
        synchronized (allMsgListeners) {
            allMsgListeners.remove(listener.hashCode());
        }
    }

    /**
     * Sends a bare message to the worker handler; what 0 makes WorkHandler queue an
     * MsgProviderAccsRunnable. Not gated by started, and workHandler is null after reset.
     */
    public void sendEmptyWorkMessage(int index) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-917183153")) {
            ipChange.ipc$dispatch("-917183153", new Object[]{this, index});
            return;
        }
        workHandler.sendEmptyMessage(index);
    }

    /**
     * Tasks posted while the service is not started are dropped without notice, not kept for
     * later.
     */
    public void postTask(ImWorkRunnable task) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1032875024")) {
            ipChange.ipc$dispatch("-1032875024", new Object[]{this, task});
            return;
        }
        if (started) {
            workHandler.post(task);
        }
    }

    /**
     * Lazy creation is guarded by the class lock, so concurrent callers get the same instance.
     */
    public static synchronized ImMsgProviderService getInstance() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1856292927")) {
            return (ImMsgProviderService) ipChange.ipc$dispatch("1856292927", new Object[]{});
        }
        if (instance == null) {
            instance = new ImMsgProviderService();
        }
        return instance;
    }

    /**
     * Inner class, so postTask here uses the enclosing service and its started gate.
     */
    public class WorkHandler extends Handler {
        private static transient IpChange $ipChange;

        public WorkHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-1827206702")) {
                ipChange.ipc$dispatch("-1827206702", new Object[]{this, msg});
                return;
            }
            // A message with what 0 becomes an MsgProviderAccsRunnable queued on this same thread;
            // any other what value goes straight to the base handler.
            if (msg.what == 0) {
                postTask(new MsgProviderAccsRunnable());
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Echoes the sent message into the normal receive path first, so the sender's own views show
     * it, then reports the outcome to that group's listeners. sendStatue 0 counts as success; any
     * other value, such as the 1 set when ImMsgSubService builds the message, is reported as
     * failure.
     */
    protected void onMsgSent(long groupId, String sendGUID, ImMsgInfoModel msgInfo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1276761191")) {
            ipChange.ipc$dispatch("-1276761191", new Object[]{this, groupId, sendGUID, msgInfo});
            return;
        }
        // 显示到列表
        IpChange showChange = $ipChange;
        // This show-in-list step has its own replacement id; onMsgReceived runs under the
        // singleton's monitor, like loaded batches.
        if (AndroidInstantRuntime.support(showChange, "-1937407423")) {
            showChange.ipc$dispatch("-1937407423", new Object[]{this, msgInfo});
        } else {
            synchronized (instance) {
                onMsgReceived(msgInfo);
            }
        }
        synchronized (groupMsgListeners) {
            if (msgInfo.sendStatue == 0) {
                if (!DataUtil.isEmptyMap(groupMsgListeners.get(groupId))) {
                    for (Integer key : groupMsgListeners.get(groupId).keySet()) {
                        groupMsgListeners.get(groupId).get(key).notifyMsgSendResult(true, groupId, sendGUID, msgInfo);
                    }
                }
            } else {
                if (!DataUtil.isEmptyMap(groupMsgListeners.get(groupId))) {
                    for (Integer key : groupMsgListeners.get(groupId).keySet()) {
                        groupMsgListeners.get(groupId).get(key).notifyMsgSendResult(false, groupId, sendGUID, msgInfo);
                    }
                }
            }
        }
    }

    /**
     * 通知所有监听者群列表获取成功
     */
    public void dispatchGroupListSuccess(List<ImGroupInfoModel> dataInfoModels) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2095298432")) {
            ipChange.ipc$dispatch("-2095298432", new Object[]{this,dataInfoModels});
            return;
        }
        // Calls go out to all-message listeners only; group listeners do not get list results.
        synchronized (allMsgListeners) {
            for (Integer key : allMsgListeners.keySet()) {
                allMsgListeners.get(key).notifyGroupListSuccess(dataInfoModels);
            }
        }
    }

    /**
     * 通知所有监听者群列表获取失败
     */
    public void dispatchGroupListFailed(List<ImGroupInfoModel> dataInfoModels,int errorCode, int subErrorCode, String serverMessage) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "331524246")) {
            ipChange.ipc$dispatch("331524246", new Object[]{this,dataInfoModels,errorCode, subErrorCode, serverMessage});
            return;
        }
        synchronized (allMsgListeners) {
            for (Integer key : allMsgListeners.keySet()) {
                allMsgListeners.get(key).notifyGroupListFailed(dataInfoModels,errorCode, subErrorCode, serverMessage);
            }
        }
    }


    /**
     * 通知所有监听者群详情获取成功
     */
    public void dispatchGroupDetailSuccess(long groupId, int type, ImGroupInfoModel dataInfoModel) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1553595923")) {
            ipChange.ipc$dispatch("-1553595923", new Object[]{this,groupId,type,dataInfoModel});
            return;
        }
        // The request's groupId and type are passed through, so a listener can match the result to
        // its own query.
        synchronized (allMsgListeners) {
            for (Integer key : allMsgListeners.keySet()) {
                allMsgListeners.get(key).notifyGroupDetailSuccess(groupId,type,dataInfoModel);
            }
        }
    }

    /**
     * 通知所有监听者群详情获取失败
     */
    public void dispatchGroupDetailFailed(long groupId, int type, @Nullable ImGroupInfoModel groupInfoModel, int errorCode, int subErrorCode, String serverMessage) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-159561453")) {
            ipChange.ipc$dispatch("-159561453", new Object[]{this,groupId,type,groupInfoModel,errorCode, subErrorCode, serverMessage});
            return;
        }
        synchronized (allMsgListeners) {
            for (Integer key : allMsgListeners.keySet()) {
                allMsgListeners.get(key).notifyGroupDetailFailed(groupId,type,groupInfoModel,errorCode, subErrorCode, serverMessage);
            }
        }
    }

    /**
     * Returns the service itself, viewed through the ImMsgServiceOperator interface.
     */
    public ImMsgServiceOperator asOperator() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1439567572")) {
            return (ImMsgServiceOperator) ipChange.ipc$dispatch("-1439567572", new Object[]{this});
        }
        return this;
    }

    @Override
    public ImUserInfoModel getUserInfo(String userId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1003051101")) {
            return (ImUserInfoModel) ipChange.ipc$dispatch("1003051101", new Object[]{this, userId});
        }
        // Reads the cache only; a user that was never cached gives null and starts no fetch.
        synchronized (userInfoMap) {
            return userInfoMap.get(userId);
        }
    }

    /**
     * Returns null once reset has run on this instance.
     */
    public Handler getHandler() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-683278781")) {
            return (Handler) ipChange.ipc$dispatch("-683278781", new Object[]{this});
        }
        return workHandler;
    }

    /**
     * The sub-service is started before MsgProviderInitRunnable is queued, so init work that
     * issues group or message requests finds it active; started is set first because postTask
     * checks it.
     */
    public void start2() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-253991513")) {
            ipChange.ipc$dispatch("-253991513", new Object[]{this});
            return;
        }
        started = true;
        // 启动子任务管理
        ImMsgSubService.getInstance().start3();
        ImMsgSyncMsgService.getInstance().enable();

        postTask(new MsgProviderInitRunnable());
    }
}
