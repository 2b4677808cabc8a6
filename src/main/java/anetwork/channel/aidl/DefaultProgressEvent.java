package anetwork.channel.aidl;

import anetwork.channel.NetworkEvent;

/** One piece of a response body; index 1 is the first piece. */
public class DefaultProgressEvent implements NetworkEvent.ProgressEvent {
    private final int index;
    private final int size;
    private final int total;
    private final byte[] bytedata;
    private String desc;
    public Object context;

    public DefaultProgressEvent(int index, int size, int total, byte[] bytedata) {
        this.index = index;
        this.size = size;
        this.total = total;
        this.bytedata = bytedata;
    }

    /** The priority of the buffer the piece came from is not kept. */
    public DefaultProgressEvent(int index, int size, int total, byte[] bytedata, int priority) {
        this(index, size, total, bytedata);
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public byte[] getBytedata() {
        return bytedata;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
