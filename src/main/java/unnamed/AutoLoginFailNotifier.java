/*
 * Reports a null or unsuccessful auto-login response as AUTO_LOGIN_FAIL, using the token
 * response's msg with a fixed suffix appended.
 */
package unnamed;

import com.alipay.aliusergw.biz.shared.processer.login.ApplyTokenRes;

import pnf.this_.object.does.not.Exist;

class AutoLoginFailNotifier implements Runnable {
    final ApplyTokenRes res;
    final OneTimeTokenTask owner;

    AutoLoginFailNotifier(OneTimeTokenTask oneTimeTokenTask, ApplyTokenRes res) {
        this.owner = oneTimeTokenTask;
        this.res = res;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        // A null msg becomes the text "null" here, since string concatenation prints null
        // references.
        this.owner.callback.onFail("AUTO_LOGIN_FAIL", this.res.msg + ", mtop autoLoginFail");
    }
}
