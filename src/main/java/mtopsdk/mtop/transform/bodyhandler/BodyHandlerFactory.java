/*
 * Declares a factory contract that yields a network body handler for a request.
 */
package mtopsdk.mtop.transform.bodyhandler;

import anetwork.channel.IBodyHandler;

public abstract class BodyHandlerFactory {

    /**
     * 创建anet BodyHandler
     */
    public abstract IBodyHandler createBodyHandler();
}
