/*
 * Runnable that keeps a ClientProxy, a name, a byte array and an int type, so a static ClientProxy
 * call can run later on whichever thread executes it.
 */
package unnamed;

public final class ProxyDispatchTask implements Runnable {
    public final int type;
    public final com.oplus.channel.client.ClientProxy proxy;
    public final String name;
    public final byte[] data;

    public ProxyDispatchTask(com.oplus.channel.client.ClientProxy proxy, String name, byte[] data, int type) {
        super();
        this.type = type;
        this.proxy = proxy;
        this.name = name;
        // The array is stored by reference, so changes the caller makes before run() are seen.
        this.data = data;
    }

    @Override
    public final void run() {
        // Type 0 goes through b, every other type through a
        int type = this.type;
        if (type != 0) {
            com.oplus.channel.client.ClientProxy.a(this.proxy, this.name, this.data);
        } else {
            com.oplus.channel.client.ClientProxy.b(this.proxy, this.name, this.data);
        }
    }
}
