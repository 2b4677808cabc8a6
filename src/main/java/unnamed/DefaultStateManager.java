/*
 * Extends StateManager so that five built-in state names map to fixed State classes when neither
 * the cache nor the class registry has them.
 */
package unnamed;

import android.content.Context;

import pnf.this_.object.does.not.Exist;

public class DefaultStateManager extends StateManager {

    public DefaultStateManager(Context context) {
        super(context);
    }

    @Override
    public State getState(String name) {
        Exist.b(Exist.a() ? 1 : 0);
        State state = super.getState(name);
        // Built-ins are tried only after the cache and the registered classes, so
        // registerStateClass can override any of these names.
        if (state == null) {
            if ("EmptyState".equals(name)) {
                state = new EmptyStateResult();
            }  else if ("LoadingState".equals(name)) {
                state = new LoadingAnimationHost();
            }  else if ("ExceptionState".equals(name)) {
                state = new ExceptionState();
            } else if ("NetErrorState".equals(name)) {
                state = new NetErrorState();
            } else if ("ErrorState".equals(name)) {
                state = new ErrorState();
            }
        }

        // addState skips a null state, so an unmatched name returns null and leaves the map alone.
        addState(state);

        return state;
    }
}
