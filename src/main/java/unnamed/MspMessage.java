/*
 * Mutable message record passed through MessageCenter and MessageDispatcher. bizId ties it to a
 * request, msgType selects the receiver, what selects the action, and obj carries the payload.
 */
package unnamed;

public class MspMessage {

    public int bizId;

    public int msgType;

    public int what;

    /**
     * Stays -1 unless postDelayedMessage sets it on a wrapper message.
     */
    public long delay = -1;

    public int sequence = -1;

    public Object obj;

    public MessageTarget target;

    public MspMessage() {
    }

    public MspMessage(int bizId, int mType, int mWhat, Object obj) {
        this.bizId = bizId;
        this.msgType = mType;
        this.what = mWhat;
        this.obj = obj;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("bizId = " + bizId).append(";mType = " + msgType).append(";mWhat = " + what).append(";mDelay = " + delay)
            .append(";mObj = " + obj);
        return builder.toString();
    }
}
