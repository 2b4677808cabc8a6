package unnamed;

/**
 * A request to the cashier to show the pay-channel page of a trade. The cashier engine is not part of this build:
 * running it does nothing.
 */
public class ChannelRequest implements Runnable {
    public final int bizId;
    public final int type;
    public final int code;
    public final Object bizContext;
    public int closeFlag;
    public int closeCode;

    public ChannelRequest(int bizId, int type, int code, Object bizContext) {
        this.bizId = bizId;
        this.type = type;
        this.code = code;
        this.bizContext = bizContext;
    }

    @Override
    public void run() {
    }
}
