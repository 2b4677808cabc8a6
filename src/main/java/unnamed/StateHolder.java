/*
 * Mutable holder pairing router config data with enabled and visible flags, both false at
 * construction.
 */
package unnamed;

public class StateHolder {
    public RouterConfig data;
    public boolean enabled;
    public boolean visible;

    public StateHolder(RouterConfig data) {
        this.data = data;
    }
}
