/*
 * Picks a violation transfer for the running SDK level once, in the static initializer, and
 * forwards each transfer call to it, casting the result to ViolationInfo.
 */
package com.taobao.monitor.olympic.plugins.strictmode.tranfer;

import android.os.Build;

import com.taobao.monitor.olympic.common.Transfer;

import unnamed.ViolationInfo;

public class TransferProxy implements ViolationErrorTransfer {

    private static Transfer<Object, ?> delegate;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            delegate = new ViolationInfoTransfer28();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            delegate = new ViolationInfoTransfer23();
        } else {
            // Below M the delegate yields null, so callers receive null.
            delegate = new NullTransfer();
        }
    }

    @Override
    public ViolationInfo transfer(Object info) {
        return (ViolationInfo) delegate.transfer(info);
    }
}
