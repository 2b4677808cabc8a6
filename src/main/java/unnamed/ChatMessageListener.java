/*
 * Relays chat-room message callbacks to static helpers on the owning ChatRoomPresenter. A new
 * message is reported as read for the presenter's room, flagged dirty and appended; a send-state
 * change appends the same entry again; a group message goes to onReceiveMessage. Each callback is
 * first offered to the surgeon dispatcher under its own id.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.im.chatroom.listener.OnChatMessageReceiveListener;

public class ChatMessageListener implements OnChatMessageReceiveListener {
    private static transient ISurgeon $surgeonFlag;

    final ChatRoomPresenter owner;

    ChatMessageListener(ChatRoomPresenter owner) {
        this.owner = owner;
    }

    /**
     * 接收到了新消息
     */
    @Override
    public void onReceiveNewGroupMessage(CacheEntry entry) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, entry});
            return;
        }
        // Reports the entry as read for this room before it is added to the list.
        ChatRoomPresenter.getChatService((owner)).updateReadMsg(entry, ChatRoomPresenter.getChatRoomId(owner));
        // dirty is set before appendMessage so the presenter sees the flag when it takes the
        // entry.
        entry.dirty = true;
        ChatRoomPresenter.appendMessage((owner), entry);
    }

    /**
     * 消息的状态改变
     */
    @Override
    public void onSendMsgState(CacheEntry entry) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, entry});
            return;
        }
        ChatRoomPresenter.appendMessage(owner, entry);
    }

    /**
     * 接收到了群消息
     */
    @Override
    public void onReceiveGroupMessage(CacheEntry cacheEntry) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, cacheEntry});
            return;
        }
        ChatRoomPresenter.onReceiveMessage(owner, cacheEntry);
    }

}
