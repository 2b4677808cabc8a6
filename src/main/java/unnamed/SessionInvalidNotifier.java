/*
 * Reports a token response that was neither successful nor code "13032" as a failure with a fixed
 * code and message.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class SessionInvalidNotifier implements Runnable {
    final OneTimeTokenTask owner;

    SessionInvalidNotifier(OneTimeTokenTask oneTimeTokenTask) {
        this.owner = oneTimeTokenTask;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        this.owner.callback.onFail("NET_FETCH_TOKEN_FAIL_NOT_SESSION_INVALID", "网络获取旺信token失败，非session失效");
    }
}
