/*
 * Ticket for one image request that can cancel it at most once and matches keys while ignoring
 * case.
 */
package unnamed;

import com.taobao.phenix.intf.IPhenixTicket;

public class ImageLoadTicket implements IPhenixTicket {

    protected String key = "";
    boolean cancelled = false;
    private ImageRequest request;

    public ImageLoadTicket(ImageRequest request) {
        this.request = request;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
        // Marking the ticket cancelled drops the request, so a later cancel returns false.
        if (cancelled) {
            this.request = null;
        }
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public boolean cancel() {
        ImageRequest req;
        // The request is taken and cleared under the lock, so of several concurrent calls only one
        // sees it, cancels it and returns true; the rest return false.
        synchronized (this) {
            req = this.request;
            this.request = null;
        }
        if (req != null) {
            req.cancel();
            this.cancelled = true;
            return true;
        }
        return false;
    }

    @Override
    public boolean theSame(String key) {
        return this.key != null && this.key.compareToIgnoreCase(key) == 0;
    }

}
