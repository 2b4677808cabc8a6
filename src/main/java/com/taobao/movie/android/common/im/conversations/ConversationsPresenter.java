/*
 * Drives a group-conversation list screen. The constructor registers a listener with the IM
 * operator, and on view init the presenter shows a loading view once and requests the group list.
 * On success each group becomes a MessageWrapper carrying its id, name, members and a
 * latest-message summary, and the list is sorted newest first and handed to the view on the UI
 * thread. An empty list shows the empty state, and a failure shows the error state. The listener
 * stays registered until unregisterMsgListener is called.
 */
package com.taobao.movie.android.common.im.conversations;

import android.text.TextUtils;

import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.common.im.ImAllMsgNotifyListener;
import com.taobao.movie.android.common.im.service.ImMsgServiceImpl;
import com.taobao.movie.android.common.message.model.MessageData;
import com.taobao.movie.android.common.message.model.MessageMo;
import com.taobao.movie.android.common.message.model.MessageWrapper;
import com.taobao.movie.android.integration.oscar.model.ImGroupInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImUserInfoModel;
import com.taobao.movie.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import unnamed.DownloadInfo;
import unnamed.StringBuilderUtil2;
import unnamed.TextEmptyChecker;
import unnamed.UiUtils;

public class ConversationsPresenter<T extends MessageWrapper> extends LceeDefaultPresenter<ConversationsView<MessageWrapper>> {
    private ImMsgServiceImpl imService;
    /**
     * Reassigned to a fresh Vector on each group-list success, then filled and sorted in place;
     * the view receives that same instance.
     */
    private Vector<MessageWrapper> conversations = new Vector<>();
    private ImAllMsgNotifyListener msgNotifyListener = null;
    private boolean loadingShown = false;

    public ConversationsPresenter() {
        msgNotifyListener = new ImAllMsgNotifyListener() {

            @Override
            public void notifyMsgReceived(ImMsgInfoModel msgItem) {
            }

            @Override
            public void notifyGroupLists(boolean success, List<ImGroupInfoModel> list, HashMap<Long, ImMsgInfoModel> groupLatestMsg) {
            }

            @Override
            public void notifyGroupListSuccess(List<ImGroupInfoModel> groupList) {
                // A new Vector per callback, so a list already handed to an earlier UI runnable is
                // not mutated by this rebuild.
                conversations=new Vector<>();
                if(null==groupList || groupList.size()==0){
                   if(isViewAttached()){
                       // View calls are posted to the UI thread; the runnable re-checks attachment
                       // and activity liveness because the view may detach before it runs.
                       getView().getActivity().runOnUiThread(new Runnable() {
                           @Override
                           public void run() {
                               if (!isViewAttached()) return;
                               if (!UiUtils.isActivityAlive(getView().getActivity())) return;
                               getView().showEmpty();
                           }
                       });
                   }
                }else{
                    for(ImGroupInfoModel groupInfo:groupList){
                        conversations.add(buildConversation(groupInfo,groupInfo.getLatestMessage()));
                    }
                    sortConversations();
                    // Captured as a final local so that a later callback reassigning conversations
                    // does not change what this runnable shows.
                    final Vector<MessageWrapper> builtConversations = conversations;
                    if(isViewAttached()){
                        getView().getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isViewAttached()) return;
                                if (!UiUtils.isActivityAlive(getView().getActivity())) return;
                                // The list built and sorted by this callback is the one shown.
                                getView().showMessages(builtConversations);
                            }
                        });
                    }
                }
            }

            @Override
            public void notifyGroupListFailed(List<ImGroupInfoModel> list, int resultCode, final int returnCode, final String msgCode) {
                if(isViewAttached()){
                    getView().getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isViewAttached()) return;
                            if (!UiUtils.isActivityAlive(getView().getActivity())) return;
                            getView().showError(false, resultCode, returnCode, msgCode);
                        }
                    });
                }

            }

            @Override
            public void notifyGroupDetailSuccess(long groupId, int resultCode, ImGroupInfoModel group) {
            }

            @Override
            public void notifyGroupDetailFailed(long groupId, int resultCode, ImGroupInfoModel group, int returnCode, int subCode, String msgCode) {
            }
        };

        // Obtained from the service singleton before the registration below, which needs it.
        if (imService == null) {
            imService = ImMsgServiceImpl.getInstance();
        }

        // Registered here rather than on view attach, so callbacks can arrive before
        // onViewContentInited; each UI call checks isViewAttached first.
        imService.getOperator().registerMsgNotifyByListener(msgNotifyListener);
    }

    @Override
    public void onViewContentInited() {
        super.onViewContentInited();
        // The first load starts as soon as the view content is ready.
        loadConversations();
    }

    public void loadConversations(){
        // Only the first load shows the loading view; later reloads request the list without it.
        if(!loadingShown){
            loadingShown=true;
            getView().showLoadingView(false);
        }
        // Nothing is returned here; the view is updated from the listener's group-list callbacks.
        imService.getOperator().getGroupList();
    }

    public void unregisterMsgListener(){
        imService.getOperator().unregisterGroupMsgNotifyListener(msgNotifyListener);
    }

    /**
     * Same as loadConversations, so after the first load no loading view is shown.
     */
    public void reload(){
        loadConversations();
    }

    // Sorts conversations by latest message time, newest first
    void sortConversations(){
        // Selection sort: each pass scans the remaining items for the largest timestamp, moves it
        // to sortedConversations and removes it, so the cost grows with the square of the list
        // size. Wrappers without extra count as timestamp 0.
        if(conversations.size()<2) return;

        int maxLoop = conversations.size();

        ArrayList<MessageWrapper> sortedConversations = new ArrayList<>();
        while(!conversations.isEmpty()){
            long maxTimeStamp = 0;

            int recordIndex = 0;
            for(int i=0;i<conversations.size();i++){
                long timeStamp=0;
                if(conversations.get(i).extra==null) timeStamp=0;
                else timeStamp=conversations.get(i).extra.timestamp;

                // With <=, ties go to the later index, so equal timestamps come out in reverse
                // order. Example: timestamps [5, 9, 9] pick index 2 first, then the other 9, then
                // 5.
                if(maxTimeStamp<=timeStamp){
                    maxTimeStamp=timeStamp;
                    recordIndex=i;
                }
            }
            sortedConversations.add(conversations.get(recordIndex));
            conversations.remove(recordIndex);
        }

        // Refilled into the same Vector instance rather than replacing the field.
        for(MessageWrapper wrapper:sortedConversations){
            conversations.add(wrapper);
        }
    }

    MessageWrapper buildConversation(ImGroupInfoModel groupInfo,ImMsgInfoModel msgInfo){
        MessageWrapper wrapper = new MessageWrapper();
        wrapper.position = 3;

        // content: 群组id
        MessageData data = new MessageData();
        wrapper.message = data;
        // The group id is carried as a string in content, and the group name in title (the row's name).
        data.content = (StringBuilderUtil2.createBuilder("").append(groupInfo.id)).toString();
        data.title = groupInfo.name;

        // Members are copied field by field into MessageMo.User; with no members, data.users is
        // not assigned here.
        if(groupInfo.getUsers()!=null && groupInfo.getUsers().size()>0){
            int userCount = groupInfo.getUsers().size();
            data.users = new ArrayList<>();
            for (int i = 0; i < userCount; i++) {
                ImUserInfoModel uModel = groupInfo.getUsers().get(i);
                MessageMo.User u = new MessageMo.User();
                u.avatar = uModel.avatar;
                u.userId = uModel.userId;
                u.userNick = uModel.nick;
                u.mixUserId = uModel.mixUserId;
                u.status = uModel.status;
                data.users.add(u);
            }
        }

        // Without a latest message, extra stays unset and sortConversations treats this row as
        // timestamp 0.
        if(msgInfo!=null) wrapper.extra=buildDownloadInfo(msgInfo);

        return wrapper;
    }

    DownloadInfo buildDownloadInfo(ImMsgInfoModel msgInfo){
        // DownloadInfo fields serve as slots for a message summary. timestamp holds the message
        // time and extra.value the sender's mix id. md5 holds the message type, url and path the
        // affected user's mix id and name, version the text, channel the reminder and title the
        // sender nick.
        DownloadInfo di = new DownloadInfo();
        DateUtils.formatDayLabel(msgInfo.time);
        di.timestamp = msgInfo.time;
        di.extra = new DownloadInfo.Attachment();
        di.extra.value = msgInfo.mixSendId;
        di.md5=msgInfo.type;

        String contentStr = msgInfo.getContentString();
        // Content is read as a map keyed per message type, and each looked-up value is cast to
        // String.
        if (msgInfo.getContent() != null) {
            if (msgInfo.type.equals("ADD_USER")) {

                String mixUserid = (String) msgInfo.getContent().get("mixUserId");
                di.url=mixUserid;

                String nick = (String) msgInfo.getContent().get("name");
                di.path=nick;

                String avatar = (String) msgInfo.getContent().get("avatar");

            } else if (msgInfo.type.equals("CLOSE")) {

            } else if (msgInfo.type.equals("NOTICE")) {

                String title = (String) msgInfo.getContent().get("title");

                String text = (String) msgInfo.getContent().get("text");
                di.version=text;

            } else if (msgInfo.type.equals("REMOVE_USER")) {
                String mixUserid = (String) msgInfo.getContent().get("mixUserId");
                di.url=mixUserid;

                String nick = (String) msgInfo.getContent().get("name");
                di.path=nick;

                String avatar = (String) msgInfo.getContent().get("avatar");

            } else if (msgInfo.type.equals("SYS_TEXT")) {
                // A missing text becomes an empty string, so version is not null for SYS_TEXT and
                // TEXT messages.
                String text = (String) msgInfo.getContent().get("text");
                if(text!=null) di.version=text;
                else di.version="";

            } else if (msgInfo.type.equals("TEXT")) {

                String text = (String) msgInfo.getContent().get("text");
                if(text!=null) di.version=text;
                else di.version="";

            } else if (msgInfo.type.equals("SHOW_REMINDER"))
            {

                String remindTime = (String) msgInfo.getContent().get("reminder");
                di.channel=remindTime;

                String cinemaName = (String) msgInfo.getContent().get("cinemaName");
                String cinemalongitude = (String) msgInfo.getContent().get("cinemaLongitude");
                String cinemaLatitude = (String) msgInfo.getContent().get("cinemaLatitude");
                String cinemaAddress = (String) msgInfo.getContent().get("cinemaAddress");

            }
        }

        if (msgInfo.fromUserInfo != null) {
            di.title=msgInfo.fromUserInfo.nick;
        }

        // If the message carried no sender nick, the operator's user lookup by the sender mix id
        // fills it in. If that finds no nick, title keeps its earlier value.
        if(TextEmptyChecker.isNullOrEmpty(di.title)){
            // need complete nick info
            if(di.extra != null && (!TextEmptyChecker.isNullOrEmpty(di.extra.value))){
                ImUserInfoModel imUser = ImMsgServiceImpl.getInstance().getOperator().getUserInfo(di.extra.value);
                if(imUser!=null && !TextUtils.isEmpty(imUser.nick)){
                    di.title = imUser.nick;
                }
            }
        }

        return di;
    }
}
