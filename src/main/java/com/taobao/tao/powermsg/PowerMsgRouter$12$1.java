/*
 * Result callback that passes the code and result map, unchanged and unparsed, with the listener
 * and context held by PowerMsgRouter$12, to PowerMsgRouter.invoke.
 */
package com.taobao.tao.powermsg;

import com.pnf.dex2jar2;
import com.taobao.tao.messagekit.core.model.IResultCallback;

import java.util.Map;

class PowerMsgRouter$12$1 implements IResultCallback {
    final PowerMsgRouter$12 outer;

    PowerMsgRouter$12$1(PowerMsgRouter$12 arg1) {
        super();
        this.outer = arg1;
    }

    @Override
    public void onResult(int code, Map<String, Object> result) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        PowerMsgRouter.invoke(code, result, this.outer.listener, this.outer.context);
    }
}
