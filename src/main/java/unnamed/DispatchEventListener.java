package unnamed;

import anet.channel.strategy.dispatch.DispatchEvent;

/**
 * Has one abstract method, so a lambda or method reference can implement it.
 */
public interface DispatchEventListener {

    /**
     * Callback on event
     *
     * @param event : dispatch event
     */
    void onEvent(DispatchEvent event);


}
