/*
 * Captures a ClientProxy, a Command, a payload and a mode, so that a later run can call one of two
 * static ClientProxy methods with the first three values.
 */
package unnamed;

import com.oplus.channel.client.ClientProxy;

public final class ClientProxyTask implements Runnable {
    public final ClientProxy proxy;
    public final Command content;
    public final byte[] payload;
    public final int mode;

    public ClientProxyTask(ClientProxy proxy, Command content, byte[] payload, int mode) {
        this.mode = mode;
        this.proxy = proxy;
        this.content = content;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Mode 0 selects ClientProxy.c; every other value, such as 1 or -1, selects ClientProxy.f.
        switch (this.mode) {
            case 0: {
                ClientProxy.c(this.proxy, this.content, this.payload);
                return;
            }
            default: {
                ClientProxy.f(this.proxy, this.content, this.payload);
                return;
            }
        }
    }
}
