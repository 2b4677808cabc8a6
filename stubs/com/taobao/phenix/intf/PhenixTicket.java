// Stand-in for the image pipeline's ticket of one fetch (com.taobao.phenix.intf).
package com.taobao.phenix.intf;

public class PhenixTicket implements IPhenixTicket {
    private final String url;
    private volatile boolean done;
    private volatile boolean cancelled;

    public PhenixTicket(String url) {
        this.url = url;
    }

    /** True once the fetch has finished. */
    public boolean a() {
        return done;
    }

    void setDone() {
        done = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean cancel() {
        if (done || cancelled) {
            return false;
        }
        cancelled = true;
        return true;
    }

    @Override
    public boolean theSame(String key) {
        return url != null && url.equalsIgnoreCase(key);
    }
}
