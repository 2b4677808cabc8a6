/*
 * Delivers the havanaSsoToken read from an auto-login response to the callback as a success. The
 * token is null when the response's extendAttribute lacks that key.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class HavanaTokenNotifier implements Runnable {
    final OneTimeTokenTask owner;
    final String token;

    HavanaTokenNotifier(OneTimeTokenTask oneTimeTokenTask, String str) {
        this.owner = oneTimeTokenTask;
        this.token = str;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        this.owner.callback.onSucess(this.token);
    }
}
