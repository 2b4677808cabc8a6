/*
 * Transfer that maps every input to null, used by TransferProxy below Android M.
 */
package com.taobao.monitor.olympic.plugins.strictmode.tranfer;

import com.taobao.monitor.olympic.common.Transfer;

public class NullTransfer implements Transfer {

    @Override
    public Object transfer(Object o) {
        return null;
    }
}
