/*
 * Reports an exception thrown while handling a successful auto-login response. It uses the same
 * CAUSE_EXCEPTION code as a token-request exception, so only the message tells the two apart.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class AutoLoginExceptionNotifier implements Runnable {
    final Exception exception;
    final OneTimeTokenTask owner;

    AutoLoginExceptionNotifier(OneTimeTokenTask oneTimeTokenTask, Exception exception) {
        this.owner = oneTimeTokenTask;
        this.exception = exception;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        this.owner.callback.onFail("CAUSE_EXCEPTION", this.exception.getMessage());
    }
}
