/*
 * Adds a mutable enabled flag, false until set, to a BaseEvent built from a frame time.
 */
package unnamed;

public class EnabledFlagNode extends BaseEvent {

    protected boolean enabled;

    public EnabledFlagNode(long frameTime) {
        super(frameTime);
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
