/*
 * Abstract base for config handlers: subclasses implement update(config, callback), and the base
 * keeps a snapshot string (starting at "0") and an update flag (starting at false) behind plain,
 * unsynchronized getters and setters.
 */
package android.taobao.windvane.config;

public abstract class WVConfigHandler {
    private String snapshot;
    private boolean updateStatus;

    public WVConfigHandler() {
        this.updateStatus = false;
        this.snapshot = "0";
    }

    public abstract void update(String config, WVConfigUpdateCallback callback);

    public String getSnapshotN() {
        return this.snapshot;
    }

    public boolean getUpdateStatus() {
        return this.updateStatus;
    }

    public void setSnapshotN(String snapshot) {
        this.snapshot = snapshot;
    }

    public void setUpdateStatus(boolean updateStatus) {
        this.updateStatus = updateStatus;
    }
}
