/*
 * Keeps messages, an ordered list of chat entries that mirrors the view's list, with real messages
 * mixed among tip entries (type 109) and time labels (type 112). The constructor registers a
 * ChatMessageListener with the chat service for the room, and detachView calls unRegisterGroupMsg
 * for that room. onReceiveMessage adds entries at the top through insertPreviousMessage, while
 * addMessage appends them through insertMessage and is reached from sendTextMessage and
 * appendMessage; both use messageSet to spot entries already listed. loadHistory and
 * loadPreviousMessages only issue requests, and the loading flag they set decides whether received
 * entries scroll the view to the end. Each method first offers its work to the $surgeonFlag hook
 * under its own key string.
 */
package unnamed;

import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.im.IChatView;
import com.taobao.movie.android.common.im.chatroom.service.ChatMessageService;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

/**
 * 类Description：聊天室的Presenter
 */
public class ChatRoomPresenter extends LceeDefaultPresenter<IChatView> {
    /**
     * Shared hook: whenever InstrumentAPI.support accepts it for a method's key, that method
     * passes this and its arguments to surgeon$dispatch in place of its own logic.
     */
    private static transient ISurgeon $surgeonFlag;

    private String chatRoomId;
    /**
     * Page size sent with every getChatRoomMessage request.
     */
    private int pageSize = 50;
    /**
     * Own user id, set as the tag of locally sent messages and compared with tags in addMessage to
     * find them again.
     */
    private String userId;
    private String userName;
    private String userIcon;

    /**
     * Index 0 is the top of the view. Each insert here is paired with the matching view insert at
     * the same position, so indexes stay valid for updateSendMessageState and
     * insertMessageByIndex.
     */
    private List<CacheEntry> messages = new ArrayList<>();
    /**
     * Holds only real messages, never tips or time labels, so contains here is the duplicate test;
     * equality is whatever CacheEntry defines.
     */
    private HashSet<CacheEntry> messageSet = new HashSet<>();
    /**
     * True after loadHistory and false after loadPreviousMessages. onReceiveMessage scrolls to the
     * end only while it is true, so the first page lands at the bottom and older pages keep the
     * scroll position.
     */
    private boolean loading = false;
    //subscribe to service;
    private ChatMessageService chatService = new ImChatMessageService();

    /**
     * Source of the random ids for sent messages and for generated tips and labels.
     */
    private Random random;

    public ChatRoomPresenter(Bundle bundle) {
        // An absent id becomes the empty string, which makes loadHistory return without a request.
        chatRoomId = bundle.getString("id", "");
        userId = UserProfileWrapper.getInstance().getMixUserId();
        userName = UserProfileWrapper.getInstance().getUserNick();
        UserProfile profile = UserProfileWrapper.getInstance().getUserProfile();
        random = new Random();
        if (profile != null) {
            userIcon = profile.userIcon;
        }
        // The listener is registered here; detachView releases it for the same room id.
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this});
        } else {
            chatService.registerLiveChatRoomMessage(chatRoomId, new ChatMessageListener(this));
        }
    }

    /**
     * Inserts one entry above the current list, and any rejection still calls refreshFinished so
     * the view's refresh ends. Null entries and entries already in messageSet are rejected. Type
     * 107 shows the close dialog instead, and a disabled type 111 is dropped. Type 110 is rejected
     * while no chat entry (type 101) exists, which also turns refresh off. A type 112 with
     * timestamp 0 is dropped.
     */
    static void onReceiveMessage(ChatRoomPresenter presenter, CacheEntry message) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            iSurgeon.surgeon$dispatch("10", new Object[]{presenter, message});
            return;
        }
        if (!presenter.isViewAttached()) {
            return;
        }
        // decides whether the received message is shown at all
        boolean accepted;
        ISurgeon acceptSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(acceptSurgeon, "15")) {
            accepted = (Boolean) acceptSurgeon.surgeon$dispatch("15", new Object[]{presenter, message});
        } else if (message != null && !presenter.messageSet.contains(message)) {
            int type = message.type;
            if (type == 107) {
                presenter.getView().showCloseDialog();
                accepted = false;
            } else if (type == 111 && !message.enabled) {
                accepted = false;
            } else if (type == 110 && presenter.getFirstChatTime() == 0) {
                presenter.getView().refreshEnable(false);
                accepted = false;
            } else {
                accepted = message.type != 112 || message.timestamp != 0;
            }
        } else {
            accepted = false;
        }
        if (!accepted) {
            presenter.getView().refreshFinished();
            return;
        }
        // An empty list first gets a tip, with value 25 for important types and 15 otherwise.
        if (presenter.messages.isEmpty()) {
            presenter.addTipAtTop(presenter.isImportantMessage(message) ? "25" : "15");
        } else if (message.type == 101 && presenter.getFirstChatTime() - message.timestamp >= 300000) {
            presenter.removeTimeTip();
        }
        // Type 110 never enters the list: it only adds a time label before the first chat and
        // turns refresh off.
        if (message.type != 110) {
            // The list and messageSet are updated together, and a 15 tip then goes above the entry
            // so the new top is a tip.
            presenter.messages.add(0, message);
            presenter.messageSet.add(message);
            presenter.getView().insertPreviousMessage(message);
            presenter.addTipAtTop("15");
            // For a selected entry, a time label and a 25 tip are put before the first chat entry,
            // and then refresh ends.
            if (message.selected) {
                ISurgeon tipSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(tipSurgeon, "11")) {
                    tipSurgeon.surgeon$dispatch("11", new Object[]{presenter, "25"});
                } else {
                    int findFirstChatIndex = presenter.findFirstChatIndex();
                    CacheEntry findFirstChatMessage = presenter.findFirstChatMessage();
                    // i is 1 when a label should be inserted. That is the case when the first chat
                    // is at index 0 or 1, not when it is at 2, and above 2 only if the entry two
                    // places higher is not a time label; e.g. first chat at 4 with messages[2] of
                    // type 112 gives 0.
                    int i = findFirstChatIndex < 2 ? 1 : findFirstChatIndex <= 2 ? 0 : presenter.messages.get(findFirstChatIndex - 2).type != 112 ? 1 : 0;
                    if (findFirstChatMessage != null && i != 0) {
                        presenter.insertTimeTip(findFirstChatIndex, findFirstChatMessage.timestamp);
                        // insertTimeTip put the label at index-1 (or 0), so a tip at the same
                        // index lands directly above the label. For example, [a,b,c,chat] becomes
                        // [a,b,tip,label,c,chat].
                        presenter.insertTipAt("25", findFirstChatIndex == 0 ? 0 : findFirstChatIndex - 1);
                    }
                }
                presenter.getView().refreshFinished();
            }
            if (presenter.isImportantMessage(message)) {
                presenter.addTipAtTop("10");
            }
            boolean scrollToLast = presenter.loading;
            ISurgeon scrollSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(scrollSurgeon, "24")) {
                scrollSurgeon.surgeon$dispatch("24", new Object[]{presenter, scrollToLast});
            } else if (scrollToLast) {
                presenter.getView().scrollToLast();
            }
        } else {
            presenter.removeTimeTip();
            presenter.getView().refreshEnable(false);
            presenter.getView().refreshFinished();
        }
    }

    /**
     * Appends one entry below the list, or updates the send state of an entry already listed. It
     * rejects null, shows the close dialog for type 107, and drops a disabled type 111 and a type
     * 112 with timestamp 0. Duplicates are not rejected here but routed to the update branch.
     */
    private void addMessage(CacheEntry message) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "22")) {
            iSurgeon.surgeon$dispatch("22", new Object[]{this, message});
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        ISurgeon acceptSurgeon = $surgeonFlag;
        boolean support = InstrumentAPI.support(acceptSurgeon, "16");
        long lastChatTime = 0;
        boolean accepted;
        if (support) {
            accepted = (Boolean) acceptSurgeon.surgeon$dispatch("16", new Object[]{this, message});
        } else if (message != null) {
            int type = message.type;
            if (type == 107) {
                getView().showCloseDialog();
                accepted = false;
            } else {
                accepted = (type != 111 || message.enabled) && (type != 112 || message.timestamp != 0);
            }
        } else {
            accepted = false;
        }
        if (!accepted) {
            return;
        }
        if (!messages.isEmpty() && messageSet.contains(message)) {
            // already listed: only the send state of an own text message is updated
            int indexOf = messages.indexOf(message);
            CacheEntry existing = messages.get(indexOf);
            // Only an entry whose data is a TextParamsBean and whose tag is this user's id is
            // updated. Its height field takes the new entry's priority, and the view row at the
            // same index is refreshed.
            if ((existing.data instanceof TextParamsBean) && existing.tag.equals(userId)) {
                ((TextParamsBean) messages.get(indexOf).data).height = message.priority;
                getView().updateSendMessageState(indexOf, message.priority);
            }
        } else {
            ISurgeon insertSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(insertSurgeon, "5")) {
                insertSurgeon.surgeon$dispatch("5", new Object[]{this, message});
            } else if (isViewAttached()) {
                String str = "25";
                // Chat entries (type 101) are compared with the newest chat already listed, found
                // by scanning from the end. With none, lastChatTime stays 0, so any timestamp of
                // 300000 or more gets a label.
                if (message.type == 101) {
                    long timestamp = message.timestamp;
                    ISurgeon timeSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(timeSurgeon, "20")) {
                        for (int size = messages.size() - 1; size >= 0; size--) {
                            if (messages.get(size).type == 101) {
                                lastChatTime = messages.get(size).timestamp;
                                break;
                            }
                        }
                    } else {
                        lastChatTime = (Long) timeSurgeon.surgeon$dispatch("20", new Object[]{this});
                    }
                    // Gap of 300000 ms: a last chat at 600000 and a new one at 899999 differ by
                    // 299999, so no label is added; a new one at 900000 gets a label.
                    if (timestamp - lastChatTime >= 300000) {
                        CacheEntry createMessage = createMessage(new LabeledText(DateUtils.formatSmartDateTime(message.timestamp)), 112);
                        // The label gets a tip above it, 25 on an empty list and 10 otherwise, and
                        // a 15 tip below it.
                        addTipAtBottom(messages.isEmpty() ? "25" : "10");
                        messages.add(createMessage);
                        if (isViewAttached()) {
                            getView().insertMessage(createMessage);
                        }
                        addTipAtBottom("15");
                    }
                }
                // Important types get a tip above them: 10 normally, 25 when the list is still
                // empty.
                if (isImportantMessage(message)) {
                    if (!messages.isEmpty()) {
                        str = "10";
                    }
                    addTipAtBottom(str);
                }
                // Each appended message is followed by a 15 tip, so the list ends with a tip.
                messages.add(message);
                messageSet.add(message);
                if (isViewAttached()) {
                    getView().insertMessage(message);
                }
                addTipAtBottom("15");
            }
        }
    }

    /**
     * Types 102, 104, 106 and 112 count as important; this decides the value of the tip placed
     * above them.
     */
    private boolean isImportantMessage(CacheEntry message) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            return (Boolean) iSurgeon.surgeon$dispatch("13", new Object[]{this, message});
        }
        int type = message.type;
        return type == 106 || type == 112 || type == 104 || type == 102;
    }

    /**
     * Puts a time label for the first chat entry with a tip above it, 15 when that chat is at
     * index 0 and 25 otherwise. It skips this when the check below finds a label two places
     * higher, and does nothing when no chat entry exists.
     */
    private void removeTimeTip() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            iSurgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        int findFirstChatIndex = findFirstChatIndex();
        CacheEntry findFirstChatMessage = findFirstChatMessage();
        int i = findFirstChatIndex < 2 ? 1 : findFirstChatIndex <= 2 ? 0 : messages.get(findFirstChatIndex - 2).type != 112 ? 1 : 0;
        if (findFirstChatMessage != null && i != 0) {
            insertTimeTip(findFirstChatIndex, findFirstChatMessage.timestamp);
            insertTipAt(findFirstChatIndex == 0 ? "15" : "25", findFirstChatIndex == 0 ? 0 : findFirstChatIndex - 1);
        }
    }

    /**
     * Builds an entry stamped with the current time, the given type, the room id and a random
     * numeric id string. Tips pass their value as data with type 109; labels pass a LabeledText
     * with type 112.
     */
    private <T> CacheEntry<T> createMessage(T data, int type) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "23")) {
            return (CacheEntry) iSurgeon.surgeon$dispatch("23", new Object[]{this, data, type});
        }
        return new CacheEntry<T>(data, System.currentTimeMillis(), type, chatRoomId, "" + Math.abs(random.nextLong()));
    }

    /**
     * Index of the first chat entry (type 101) from the top. It is also 0 when there is none, so
     * callers check findFirstChatMessage for null to tell the two cases apart.
     */
    private int findFirstChatIndex() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "18")) {
            return (Integer) iSurgeon.surgeon$dispatch("18", new Object[]{this});
        }
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).type == 101) {
                return i;
            }
        }
        return 0;
    }

    private CacheEntry findFirstChatMessage() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "19")) {
            return (CacheEntry) iSurgeon.surgeon$dispatch("19", new Object[]{this});
        }
        CacheEntry cacheEntry = null;
        for (CacheEntry next : messages) {
            if (next.type == 101) {
                cacheEntry = next;
                break;
            }
        }
        return cacheEntry;
    }

    /**
     * Timestamp of the first chat entry from the top, or 0 when there is none; onReceiveMessage
     * treats 0 as meaning no chat is listed yet.
     */
    private long getFirstChatTime() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "17")) {
            return (Long) iSurgeon.surgeon$dispatch("17", new Object[]{this});
        }
        long firstChatTime = 0;
        for (CacheEntry next : messages) {
            if (next.type == 101) {
                firstChatTime = next.timestamp;
                break;
            }
        }
        return firstChatTime;
    }

    /**
     * Prepends a type 109 tip holding str and shows it at the top of the view.
     */
    private void addTipAtTop(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this, str});
            return;
        }
        CacheEntry createMessage = createMessage(str, 109);
        messages.add(0, createMessage);
        if (isViewAttached()) {
            getView().insertPreviousMessage(createMessage);
        }
    }

    /**
     * Appends a type 109 tip holding str and shows it at the bottom of the view.
     */
    private void addTipAtBottom(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, str});
            return;
        }
        CacheEntry createMessage = createMessage(str, 109);
        messages.add(createMessage);
        getView().insertMessage(createMessage);
    }

    /**
     * Inserts a type 109 tip at index in both the list and the view.
     */
    private void insertTipAt(String str, int index) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this, str, index});
            return;
        }
        CacheEntry createMessage = createMessage(str, 109);
        messages.add(index, createMessage);
        if (isViewAttached()) {
            getView().insertMessageByIndex(createMessage, index);
        }
    }

    private void insertTimeTip(int index, long time) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            iSurgeon.surgeon$dispatch("14", new Object[]{this, index, time});
            return;
        }
        // The label goes one place above index, or at 0 when index is 0.
        int insertIndex = index == 0 ? 0 : index - 1;
        CacheEntry createMessage = createMessage(new LabeledText(DateUtils.formatSmartDateTime(time)), 112);
        messages.add(insertIndex, createMessage);
        if (isViewAttached()) {
            getView().insertMessageByIndex(createMessage, insertIndex);
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "25")) {
            iSurgeon.surgeon$dispatch("25", new Object[]{this, retainInstance});
            return;
        }
        super.detachView(retainInstance);
        chatService.unRegisterGroupMsg(chatRoomId);
    }

    /**
     * Requests the first page with an empty CacheEntry as anchor and enters the room in
     * ImMsgNotifier. It needs a non-empty room id and an attached view. The id must parse as a
     * long, or Long.parseLong throws NumberFormatException.
     */
    public void loadHistory() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        if (TextUtils.isEmpty(chatRoomId) || !isViewAttached()) {
            return;
        }
        // Set before the request so that the entries it returns scroll the view to the end.
        loading = true;
        chatService.getChatRoomMessage(new CacheEntry(), chatRoomId, pageSize);

        ImMsgNotifier.getInstance().enterRoom(Long.parseLong(chatRoomId));
    }

    /**
     * Scans from the end for the newest entry that is neither a tip nor a time label and returns
     * its itemId, or 0 if there is none.
     */
    public long getLatestMessageTime() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "21")) {
            return (Long) iSurgeon.surgeon$dispatch("21", new Object[]{this});
        }
        long latestTime = 0;
        if (!CollectionUtil.isEmpty(messages)) {
            for (int size = messages.size() - 1; size >= 0; size--) {
                if (messages.get(size) != null && messages.get(size).type != 109 && messages.get(size).type != 112) {
                    latestTime = messages.get(size).itemId;
                    break;
                }
            }
        }
        return latestTime;
    }

    /**
     * Requests the page before the oldest listed message. With an empty list or a detached view it
     * requests nothing and only ends the refresh when a view is attached.
     */
    public void loadPreviousMessages() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        if (messages.isEmpty() || !isViewAttached()) {
            if (isViewAttached()) {
                getView().refreshFinished();
            }
            return;
        }
        // Cleared so that entries of this page do not scroll the view to the end.
        loading = false;
        CacheEntry cacheEntry;
        ISurgeon anchorSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(anchorSurgeon, "9")) {
            cacheEntry = (CacheEntry) anchorSurgeon.surgeon$dispatch("9", new Object[]{this});
        } else {
            // the oldest real message (not a tip) is the anchor for the next page
            cacheEntry = new CacheEntry();
            // If the list holds only tips and labels, the empty CacheEntry stays as the anchor, as
            // in loadHistory.
            for (CacheEntry cacheEntry2 : messages) {
                int type = cacheEntry2.type;
                if (type != 109 && type != 112) {
                    cacheEntry = cacheEntry2;
                    break;
                }
            }
        }
        chatService.getChatRoomMessage(cacheEntry, chatRoomId, pageSize);
    }

    /**
     * Shows the text locally before sending it. The entry goes through addMessage with this user's
     * id as tag, the input is cleared, and then the request is sent; the request and the local
     * entry share messageId. Empty text or a detached view does nothing.
     */
    public void sendTextMessage(String text) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, text});
            return;
        }
        if (TextUtils.isEmpty(text) || !isViewAttached()) {
            return;
        }
        String messageId = "" + Math.abs(random.nextLong());
        SendMessageRequest request = new SendMessageRequest(text, chatRoomId, userId, messageId, 101);
        CacheEntry cacheEntry = new CacheEntry(new TextParamsBean(userIcon, userName, UserProfileWrapper
                .getInstance().getMemberFlag(), text, 1),
                System.currentTimeMillis(),
                101, userId,
                messageId);
        addMessage(cacheEntry);
        getView().clearInputTxt();
        chatService.sendMessage(request);
    }

    /**
     * Static accessors that give code outside the class the private service, the room id and
     * addMessage.
     */
    static ChatMessageService getChatService(ChatRoomPresenter presenter) {
        return presenter.chatService;
    }

    static String getChatRoomId(ChatRoomPresenter presenter) {
        return presenter.chatRoomId;
    }

    static void appendMessage(ChatRoomPresenter presenter, CacheEntry message) {
        presenter.addMessage(message);
    }
}
