/*
 * Wraps a StateSource in ValueHolder and answers isEmpty from its own private boolean field.
 */
package unnamed;

/**
 * 状态值持有者
 */
public class FlaggedState extends ValueHolder<StateSource> {
    
    private boolean enabled;
    
    public FlaggedState(StateSource flag) {
        super(flag);
    }

    @Override
    public boolean isEmpty() {
        return enabled;
    }
}
