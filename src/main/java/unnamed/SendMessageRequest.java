package unnamed;

/**
 * A chat-room message to send: its text, the room (group) id, the sender, the client-side id that
 * the local list entry shares, and the message type (101 for text).
 */
public class SendMessageRequest {
    public String content;
    public String groupId;
    public String userId;
    /** Client-side id of the message, shared with the entry shown before the send completes. */
    public String tempId;
    public int msgType;

    public SendMessageRequest(String content, String groupId, String userId, String tempId, int msgType) {
        this.content = content;
        this.groupId = groupId;
        this.userId = userId;
        this.tempId = tempId;
        this.msgType = msgType;
    }
}
