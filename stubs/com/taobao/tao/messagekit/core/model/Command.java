// Stand-in for the message kit (the push message pipeline; no package registry serves it): no ACCS link delivers data here, so its pipeline only has to exist.
package com.taobao.tao.messagekit.core.model;

/** A control command of the kit (its body type says which). */
public class Command extends BaseMessage {

    public static Command create() {
        return new Command();
    }
}
