/*
 * Reports a null apply-token response as a RET_NULL failure with a fixed message.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class TokenNullNotifier implements Runnable {
    final OneTimeTokenTask owner;

    TokenNullNotifier(OneTimeTokenTask oneTimeTokenTask) {
        this.owner = oneTimeTokenTask;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        this.owner.callback.onFail("RET_NULL", "apply token return null.");
    }
}
