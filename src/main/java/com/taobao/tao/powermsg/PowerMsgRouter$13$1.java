/*
 * Result callback that forwards the code and result map unchanged, together with the listener and
 * context held by PowerMsgRouter$13, to PowerMsgRouter.invoke.
 */
package com.taobao.tao.powermsg;

import com.pnf.dex2jar2;
import com.taobao.tao.messagekit.core.model.IResultCallback;

import java.util.Map;

class PowerMsgRouter$13$1 implements IResultCallback {
    final PowerMsgRouter$13 outer;

    PowerMsgRouter$13$1(PowerMsgRouter$13 arg1) {
        super();
        this.outer = arg1;
    }

    @Override
    public void onResult(int code, Map<String, Object> result) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        PowerMsgRouter.invoke(code, result, this.outer.listener, this.outer.context);
        if(code != 1000) {
            String codeText = "" + code;
        }

    }
}
