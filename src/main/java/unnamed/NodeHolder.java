/*
 * Exposes a protected BaseEvent field for subclasses to set and callers to read.
 */
package unnamed;

public class NodeHolder {
    protected BaseEvent node;

    public BaseEvent getNode() {
        return node;
    }
}
