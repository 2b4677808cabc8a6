package mtopsdk.mtop.network;

import anetwork.channel.IBodyHandler;

/** Hands out a body held in memory, as many bytes per read as the buffer takes. */
public class DefaultBodyHandlerImpl implements IBodyHandler {
    private final byte[] data;
    private int position;

    public DefaultBodyHandlerImpl(byte[] data) {
        this.data = data;
    }

    @Override
    public boolean isCompleted() {
        return data == null || position >= data.length;
    }

    @Override
    public int read(byte[] buffer) {
        if (isCompleted() || buffer == null) {
            return 0;
        }
        int n = Math.min(buffer.length, data.length - position);
        System.arraycopy(data, position, buffer, 0, n);
        position += n;
        return n;
    }
}
