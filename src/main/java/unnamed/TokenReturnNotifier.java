/*
 * Delivers the returnValue of a successful apply-token response to the callback. The value is read
 * from the response when run executes, not when the notifier is built.
 */
package unnamed;

import com.alipay.aliusergw.biz.shared.processer.login.ApplyTokenRes;

import pnf.this_.object.does.not.Exist;

class TokenReturnNotifier implements Runnable {
    final ApplyTokenRes res;
    final OneTimeTokenTask owner;

    TokenReturnNotifier(OneTimeTokenTask oneTimeTokenTask, ApplyTokenRes applyTokenRes) {
        this.owner = oneTimeTokenTask;
        this.res = applyTokenRes;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        this.owner.callback.onSucess(this.res.returnValue);
    }
}
