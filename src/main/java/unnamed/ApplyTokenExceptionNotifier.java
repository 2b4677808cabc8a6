/*
 * Passes an exception from the token request to the owning task's callback as a CAUSE_EXCEPTION
 * failure. The exception message is passed as well and may be null.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class ApplyTokenExceptionNotifier implements Runnable {
    final Exception exception;
    final OneTimeTokenTask owner;

    ApplyTokenExceptionNotifier(OneTimeTokenTask oneTimeTokenTask, Exception exception) {
        this.owner = oneTimeTokenTask;
        this.exception = exception;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        this.owner.callback.onFail("CAUSE_EXCEPTION", this.exception.getMessage());
    }
}
