/*
 * Runs the process-wide IM message service. One lazily created instance owns an "im-service"
 * HandlerThread, and start() sets the shared running flag that the query and send methods and
 * postWork check before acting. Incoming message batches, group message pages and send results
 * arrive through the protected handle methods. These update the user and group caches, record the
 * latest sequence id, and then fan each message out to the all-message listeners and to the
 * listeners registered for its group. Requests go to ImSubMsgService, and group detail and list
 * results come back through the dispatch methods.
 */
package com.taobao.movie.android.common.im.service;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.taobao.movie.android.common.im.ImAllMsgNotifyListener;
import com.taobao.movie.android.common.im.ImGroupMsgNotifyListener;
import com.taobao.movie.android.common.im.ImMsgServiceOperator;
import com.taobao.movie.android.common.im.database.ImDbManager;
import com.taobao.movie.android.common.im.database.tasks.DBDeleteGroupRunnable;
import com.taobao.movie.android.common.im.database.tasks.DBInsertUserRunnable;
import com.taobao.movie.android.integration.oscar.model.ImGroupInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImUserInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CollectionUtils6;

public class ImMsgServiceImpl implements ImMsgServiceOperator {

    /**
     * Handles messages sent through postEmptyMessage on the im-service thread. Only what 0 is
     * acted on, and its work goes through postWork, so it is dropped while the service is not
     * running.
     */
    public class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0){
                // accs服务初始化
                postWork(new MsgProviderAccsRunnable());

            }
            super.handleMessage(msg);
        }
    }

    private static ImMsgServiceImpl instance;
    /**
     * Static, so it is shared with whatever instance getInstance returns. It is false until
     * start() and again after release(), and while false the query and send methods and postWork
     * return without acting.
     */
    private static boolean running = false;
    private HandlerThread workerThread;
    private Handler handler;
    // 用户缓存，将用户id映射到用户信息
    protected HashMap<String,ImUserInfoModel> userInfoMap = new HashMap<>();
    // 群缓存，将群id映射到群信息
    protected HashMap<Long,ImGroupInfoModel> groupInfoMap = new HashMap<>();
    // 新消息监听，所有消息和群消息
    // 以监听器的hashCode作为key，防止重复注册
    private HashMap<Integer, ImAllMsgNotifyListener> allMsgListeners = new HashMap<>();
    /**
     * Per-group listener maps, keyed by group id and then by listener hashCode. An inner map is
     * created on first registration and stays in place, possibly empty, after its listeners
     * unregister.
     */
    private HashMap<Long, HashMap<Integer,ImGroupMsgNotifyListener>> groupMsgListeners = new HashMap<>();
    // 最后一次收到消息的userSeqId
    protected long lastSeqId;


    /**
     * The thread is started before the handler is built because getLooper() needs a started
     * thread; the service still does nothing until start() is called.
     */
    private ImMsgServiceImpl() {

        workerThread = new HandlerThread("im-service");
        workerThread.start();
        handler = new ServiceHandler(workerThread.getLooper());

    }

    /**
     * Processes one message in a fixed order: sequence id, user cache, group cache, sender lookup,
     * then listeners. The user cache is updated before fromUserInfo is looked up, so the lookup
     * sees any user that an ADD_USER message just cached.
     */
    private void handleIncomingMsg(ImMsgInfoModel msg) {
        // 记录最新的消息序号
        if (msg.userSeqId != null && msg.userSeqId > 0) {
            lastSeqId = msg.userSeqId;
        }
        // 更新用户缓存
        updateUserCache(msg);
        // 更新群缓存，并且拉取群信息

        Long curGroupId = null;
        // A group seen for the first time gets an empty placeholder, so later messages for it do
        // not trigger another lookup. Only that first message requests the group detail, and only
        // while running; cacheGroupInfos can later overwrite the placeholder.
        synchronized (groupInfoMap){
            if (groupInfoMap.get(msg.toId) == null){
                groupInfoMap.put(msg.toId, new ImGroupInfoModel());
                curGroupId = msg.toId;
            }
        }
        if (curGroupId != null) {
            if (running) {
                ImSubMsgService.getInstance().queryGroupDetail(curGroupId);
            }
        }

        synchronized (userInfoMap) {
            msg.fromUserInfo = userInfoMap.get(msg.mixSendId);
        }

        // Every all-message listener gets each message, then the listeners registered for msg.toId
        // get it again through their group interface.
        synchronized (allMsgListeners) {
            for (Integer integer : allMsgListeners.keySet()) {
                allMsgListeners.get(integer).notifyMsgReceived(msg);
            }
        }

        synchronized (groupMsgListeners) {
            if (!CollectionUtils6.isMapEmpty(groupMsgListeners.get(msg.toId))) {
                for (Integer integer : groupMsgListeners.get(msg.toId).keySet()) {
                    groupMsgListeners.get(msg.toId).get(integer).notifyMsgReceived(msg);
                }
            }
        }
    }

    /**
     * Does the same sender lookup as handleIncomingMsg but for history messages. No cache or
     * sequence id changes, and only the listeners of the message's group are told, through
     * notifyOldGroupMsgReceived.
     */
    private void dispatchOldGroupMsg(ImMsgInfoModel msg) {
        synchronized (userInfoMap) {
            msg.fromUserInfo = userInfoMap.get(msg.mixSendId);
        }
        synchronized (groupMsgListeners) {
            if (!CollectionUtils6.isMapEmpty(groupMsgListeners.get(msg.toId))) {
                for (Integer integer : groupMsgListeners.get(msg.toId).keySet()) {
                    groupMsgListeners.get(msg.toId).get(integer).notifyOldGroupMsgReceived(msg);
                }
            }
        }
    }

    /**
     * ADD_USER content fields become a cached ImUserInfoModel that is also queued for a database
     * insert. REMOVE_USER keeps the cached entry and instead copies its name, avatar and identity
     * string into the message content, so listeners receive them with the message. Other types, or
     * an empty content map, change nothing.
     */
    private void updateUserCache(ImMsgInfoModel msg) {
        if (TextUtils.equals(msg.type, "ADD_USER")) {
            if (!CollectionUtils6.isMapEmpty(msg.getContent())) {
                ImUserInfoModel userInfo = new ImUserInfoModel();
                userInfo.setMixUserId((String) msg.getContent().get("mixUserId"));
                userInfo.setNick((String) msg.getContent().get("name"));
                userInfo.setAvatar((String) msg.getContent().get("avatar"));
                userInfo.setLevel((String) msg.getContent().get("level"));
                userInfo.setPfMemberIdentityJsonStr((String) msg.getContent().get("pfMemberIdentityJsonStr"));
                synchronized (userInfoMap) {
                    userInfoMap.put((String)msg.getContent().get("mixUserId"),userInfo);
                }
                ImDbManager.getInstance().enqueue(new DBInsertUserRunnable(userInfo,null));
            }
        }else if (TextUtils.equals(msg.type, "REMOVE_USER")) {
            if (!CollectionUtils6.isMapEmpty(msg.getContent())) {
                synchronized (userInfoMap) {
                    ImUserInfoModel userInfo = userInfoMap.get(msg.getContent().get("mixUserId"));
                    if (userInfo != null) {
                        msg.getContent().put("name",userInfo.nick);
                        msg.getContent().put("avatar", userInfo.avatar);
                        msg.getContent().put("pfMemberIdentityJsonStr", userInfo.getPfMemberIdentityJsonStr());
                    }

                }
            }
        }

    }

    public static synchronized ImMsgServiceImpl getInstance() {
        if (instance == null){
            instance = new ImMsgServiceImpl();
        }
        return instance;
    }

    /**
     * Walks the batch from last to first, so lastSeqId ends at the earliest-listed message with a
     * positive id. For [a(seq 7), b(seq 5)], b is handled first and a last, leaving lastSeqId at
     * 7. Locking on the instance keeps this from interleaving with handleGroupMsgs and
     * handleSendResult.
     */
    protected void handleMsgs(ArrayList<ImMsgInfoModel> msgs) {
        synchronized (instance) {
            if (CollectionUtils6.isListEmpty(msgs)){
                return;
            }
            for (int i=msgs.size()-1;i>=0;i--) {
                handleIncomingMsg(msgs.get(i));
            }
        }

    }

    /**
     * An empty page is reported to the group's listeners as one notifyOldGroupMsgReceived(null),
     * so they still get a callback when no older messages came back. Otherwise each message whose
     * toId matches groupId is dispatched in list order.
     */
    protected void handleGroupMsgs(Long groupId, List<ImMsgInfoModel> msgs) {
        if (CollectionUtils6.isListEmpty(msgs)){
            synchronized (groupMsgListeners) {
                if (!CollectionUtils6.isMapEmpty(groupMsgListeners.get(groupId))) {
                    for (Integer integer : groupMsgListeners.get(groupId).keySet()) {
                        groupMsgListeners.get(groupId).get(integer).notifyOldGroupMsgReceived(null);
                    }
                }
            }
        }else {
            synchronized (instance) {
                for (ImMsgInfoModel imMsgInfoModel : msgs) {
                    if (imMsgInfoModel.toId == groupId) {
                        dispatchOldGroupMsg(imMsgInfoModel);
                    }
                }
            }
        }

    }

    /**
     * The message first goes through handleIncomingMsg like any received message. Then the group's
     * listeners get notifyMsgSendResult with true only when sendStatue is 0, and false for any
     * other value, such as the 1 that sendGroupMsg sets on new messages.
     */
    protected void handleSendResult(long groupId, String clientSeqId, ImMsgInfoModel msg) {
        synchronized (instance) {
            handleIncomingMsg(msg);
        }
        synchronized (groupMsgListeners) {
            if (msg.sendStatue == 0) {
                if (!CollectionUtils6.isMapEmpty(groupMsgListeners.get(groupId))) {
                    for (Integer integer : groupMsgListeners.get(groupId).keySet()) {
                        groupMsgListeners.get(groupId).get(integer).notifyMsgSendResult(true,groupId, clientSeqId, msg);
                    }
                }
            }else {
                if (!CollectionUtils6.isMapEmpty(groupMsgListeners.get(groupId))) {
                    for (Integer integer : groupMsgListeners.get(groupId).keySet()) {
                        groupMsgListeners.get(groupId).get(integer).notifyMsgSendResult(false,groupId, clientSeqId, msg);
                    }
                }
            }
        }
    }


    /**
     * Entries are keyed by mixUserId and overwrite any existing entry for that id, including one
     * built from an ADD_USER message.
     */
    protected void cacheUserInfos(List<ImUserInfoModel> users) {
        if (CollectionUtils6.isListEmpty(users)) {
            return;
        }
        synchronized (userInfoMap) {
            for (ImUserInfoModel userInfoModel : users) {
                userInfoMap.put(userInfoModel.mixUserId,userInfoModel);
            }
        }

    }

    protected void cacheGroupInfos(List<ImGroupInfoModel> groups) {
        if (CollectionUtils6.isListEmpty(groups)) {
            return;
        }
        synchronized (groupInfoMap){
            for (ImGroupInfoModel group : groups) {
                groupInfoMap.put(group.id,group);
            }
        }

    }

    /**
     * Clears both caches, releases ImSubMsgService, stops ImSyncManager, drops pending work and
     * quits the thread. Listener maps are not cleared, but because the instance is dropped, the
     * next getInstance() returns a new object with empty maps, a new thread, and running still
     * false until start().
     */
    public void release() {
        running = false;
        synchronized (userInfoMap) {
            userInfoMap.clear();
        }
        synchronized (groupInfoMap){
            groupInfoMap.clear();
        }
        ImSubMsgService.getInstance().release();
        ImSyncManager.getInstance().stop();

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (workerThread != null) {
            workerThread.quit();
            workerThread = null;
        }

        instance = null;
    }

    @Override
    public void getGroupDetail(Long groupId) {
        if (!running){
            return;
        }

        ImSubMsgService.getInstance().queryGroupDetail(groupId);
    }

    @Override
    public void getGroupDetail(Long groupId,int needGroupList) {
        if (!running){
            return;
        }
        ImSubMsgService.getInstance().queryGroupDetailWithType(groupId,needGroupList);
    }

    /**
     * ims 群列表查询
     */
    @Override
    public void getGroupList() {
        if (!running){
            return;
        }
        ImSubMsgService.getInstance().queryGroupList();
    }

    /**
     * ims 查询群消息
     */
    @Override
    public void getMsgsByGroup(Long groupId, ImMsgInfoModel imMsgInfoModel) {
        if (!running){
            return;
        }
        ImSubMsgService.getInstance().dispatchGroupMsg(groupId, imMsgInfoModel);

    }

    /**
     * The cached info for toMixId, or null when it is not cached, travels with the request and
     * becomes the outgoing message's fromUserInfo.
     */
    @Override
    public void sendMsg(long groupId, String toMixId, String clientMsgId, String msgBody) {
        if (!running){
            return;
        }
        ImUserInfoModel userInfoModel = null;
        synchronized (userInfoMap){
            userInfoModel = userInfoMap.get(toMixId);
        }
        ImSubMsgService.getInstance().sendGroupMsg(groupId,toMixId,clientMsgId,msgBody,userInfoModel);
    }

    /**
     * Listeners are keyed by hashCode, so registering the same listener twice, or a second
     * listener with an equal hashCode, keeps the first and ignores the later one.
     */
    @Override
    public void registerMsgNotifyByListener(final ImAllMsgNotifyListener listener) {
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
     * Removes by hashCode, so it removes whichever listener holds that key, even if it is a
     * different object.
     */
    @Override
    public void unregisterGroupMsgNotifyListener(final ImAllMsgNotifyListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (allMsgListeners){
            allMsgListeners.remove(listener.hashCode());
        }
    }

    /**
     * Only queues deletion of the group's stored data; the groupInfoMap entry and the listeners
     * stay, and this runs whether or not the service is running.
     */
    @Override
    public void clearGroupInfo(long groupId) {
        ImDbManager.getInstance().enqueue(new DBDeleteGroupRunnable(groupId));
    }

    /**
     * Creates the group's inner map on first use. The same hashCode rule as
     * registerMsgNotifyByListener applies per group, so one listener may be registered under
     * several groups.
     */
    @Override
    public void registerMsgNotifyByGroupListener(final Long groupId, final ImGroupMsgNotifyListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (groupMsgListeners) {
            if (groupMsgListeners.get(groupId)==null){
                HashMap<Integer,ImGroupMsgNotifyListener> curListener = new HashMap<>();
                groupMsgListeners.put(groupId, curListener);
            }
            if (groupMsgListeners.get(groupId).get(listener.hashCode()) == null) {
                groupMsgListeners.get(groupId).put(listener.hashCode(), listener);
            }
        }
    }

    @Override
    public void unregisterMsgNotifyByGroupListener(final Long groupId, final ImGroupMsgNotifyListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (groupMsgListeners){
            if (groupMsgListeners.get(groupId) != null){
                groupMsgListeners.get(groupId).remove(listener.hashCode());
            }

        }
    }

    @Override
    public ImUserInfoModel getUserInfo(String uid) {
        synchronized (userInfoMap){
            return userInfoMap.get(uid);
        }
    }

    // 分发群详情数据
    public void dispatchGroupDetailSuccess(long groupId,int syncSource,ImGroupInfoModel groupDetail ) {
        synchronized (allMsgListeners) {
            for (Integer integer : allMsgListeners.keySet()) {
                allMsgListeners.get(integer).notifyGroupDetailSuccess(groupId,syncSource, groupDetail);
            }
        }
    }
    // 分发群详情失败的情况
    public void dispatchGroupDetailFailed(long groupId, int errorCode, @Nullable ImGroupInfoModel groupDetail, int resCode,
                                          int syncType, String ex) {
        synchronized (allMsgListeners) {
            for (Integer integer : allMsgListeners.keySet()) {
                allMsgListeners.get(integer).notifyGroupDetailFailed(groupId, errorCode, groupDetail, resCode, syncType, ex);
            }
        }
    }
    // 分发群列表数据
    public void dispatchGroupListSuccess(List<ImGroupInfoModel> groupList) {
        synchronized (allMsgListeners) {
            for (Integer integer : allMsgListeners.keySet()) {
                allMsgListeners.get(integer).notifyGroupListSuccess(groupList);
            }
        }
    }

    // 分发群列表失败的情况
    public void dispatchGroupListFailed(List<ImGroupInfoModel> groupList, int resCode, int syncType, String ex) {
        synchronized (allMsgListeners) {
            for (Integer integer : allMsgListeners.keySet()) {
                allMsgListeners.get(integer).notifyGroupListFailed(groupList, resCode, syncType, ex);
            }
        }
    }

    /**
     * Returns null after release().
     */
    public Handler getHandler() {
        return handler;
    }

    /**
     * Must be called after getInstance() and before any query, send or posted work, since running
     * gates them. It also starts ImSubMsgService and queues MsgProviderInitRunnable on the
     * im-service thread.
     */
    public void start() {
        running = true;
        ImSubMsgService.getInstance().start();
        // 启动同步任务
        ImSyncManager.getInstance().enable();

        postWork(new MsgProviderInitRunnable());
    }

    /**
     * Work posted while not running is dropped, not kept for later.
     */
    public void postWork(ImWorkRunnable work) {
        if (running){
            handler.post(work);
        }
    }

    public void checkLatestMsg() {
        postWork(new MsgCheckLatestMsgRunnable());
    }

    /**
     * Unlike postWork, this does not check running; ServiceHandler acts only on what 0.
     */
    public void postEmptyMessage(int what){
        handler.sendEmptyMessage(what);
    }

    public ImMsgServiceOperator getOperator() {
        return this;
    }
}
