package unnamed;

/** An event to a cashier business (EventBus.post): biz id, kind, code and the business URL. */
public class MspEvent {
    public final int bizId;
    public final int type;
    public final int code;
    public final String url;
    public int eventType;
    public int eventCode;

    public MspEvent(int bizId, int type, int code, String url) {
        this.bizId = bizId;
        this.type = type;
        this.code = code;
        this.url = url;
    }
}
