package com.taobao.monitor.olympic.plugins.strictmode.tranfer;

import android.os.Build;

import com.taobao.monitor.olympic.ViolationError;
import com.taobao.monitor.olympic.common.Transfer;

public class TransferProxy implements ViolationErrorTransfer {

    private static Transfer<Object, ViolationError> delegate;

    static {
        // The delegate is fixed once when the class loads: API 28 and up, 23 to 27, or always null
        // below 23.
        if (Build.VERSION.SDK_INT >= 28) {
            delegate = new ViolationInfoTransfer28();
        } else if (Build.VERSION.SDK_INT >= 23) {
            delegate = new ViolationInfoTransfer23();
        } else {
            delegate = new NullTransfer();
        }
    }

    @Override
    public ViolationError transfer(Object info) {
        return delegate.transfer(info);
    }
}
