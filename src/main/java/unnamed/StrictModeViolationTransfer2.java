/*
 * Converts strict-mode violation objects into ViolationInfo by delegating to one converter. The
 * static initializer picks that converter once by API level: one for 28 and above, another for 23
 * through 27, and LogWrapper(2) below 23. The choice stays fixed for the whole process.
 */
package unnamed;

import android.os.Build;

import com.taobao.monitor.olympic.common.Transfer;
import com.taobao.monitor.olympic.plugins.strictmode.tranfer.ViolationErrorTransfer;

public class StrictModeViolationTransfer2 implements ViolationErrorTransfer {
    private static Transfer<Object, ViolationInfo> transfer;

    @Override // com.taobao.monitor.olympic.common.Transfer
    public ViolationInfo transfer(Object obj) {
        return transfer.transfer(obj);
    }

    static {
        if (Build.VERSION.SDK_INT >= 28) {
            transfer = new StrictModeViolationTransfer();
        } else if (Build.VERSION.SDK_INT >= 23) {
            transfer = new StrictModeViolationTransfer1();
        } else {
            transfer = new LogWrapper(2);
        }
    }
}
