/*
 * Delivers the non-empty token already cached by Login to the callback as a success, without any
 * network request.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class TokenSuccessNotifier implements Runnable {
    final String token;
    final OneTimeTokenTask owner;

    TokenSuccessNotifier(OneTimeTokenTask oneTimeTokenTask, String str) {
        this.owner = oneTimeTokenTask;
        this.token = str;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        this.owner.callback.onSucess(this.token);
    }
}
