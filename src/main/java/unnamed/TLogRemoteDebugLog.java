/*
 * Implements IDXRemoteDebugLog by forwarding each of its seventeen overloads to the TLog static
 * method with the same name and arguments. There are four shapes: a tag with varargs, a tag with
 * one message, a tag with two strings, and a tag with message and Throwable. The first three
 * shapes cover the v, d, i, w and e levels, while the Throwable shape exists only for w and e.
 * Before forwarding, each method asks InstrumentAPI.support whether its string id is handled. If
 * so, this plus the arguments go to surgeon$dispatch and TLog is not called. Ids 1 to 17 are each
 * used once, so a new overload needs an unused id.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.android.dinamicx.log.IDXRemoteDebugLog;
import com.taobao.tao.log.TLog;

public class TLogRemoteDebugLog implements IDXRemoteDebugLog {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Varargs shape with id 2. Varargs ids run v=1, d=2, i=3, w=4, e=5. strArr is passed on as the
     * same array, so TLog sees the elements in the caller's order.
     */
    @Override // com.taobao.android.dinamicx.log.IDXRemoteDebugLog
    public void logd(String str, String... strArr) {
        ISurgeon changeQuickRedirect = $surgeonFlag;
        if (InstrumentAPI.support(changeQuickRedirect, "2")) {
            changeQuickRedirect.surgeon$dispatch("2", new Object[]{this, str, strArr});
        } else {
            TLog.logd(str, strArr);
        }
    }

    /**
     * Varargs error level with id 5, the last of the varargs block.
     */
    @Override // com.taobao.android.dinamicx.log.IDXRemoteDebugLog
    public void loge(String str, String... strArr) {
        ISurgeon changeQuickRedirect = $surgeonFlag;
        if (InstrumentAPI.support(changeQuickRedirect, "5")) {
            changeQuickRedirect.surgeon$dispatch("5", new Object[]{this, str, strArr});
        } else {
            TLog.loge(str, strArr);
        }
    }

    @Override // com.taobao.android.dinamicx.log.IDXRemoteDebugLog
    public void logi(String str, String... strArr) {
        ISurgeon changeQuickRedirect = $surgeonFlag;
        if (InstrumentAPI.support(changeQuickRedirect, "3")) {
            changeQuickRedirect.surgeon$dispatch("3", new Object[]{this, str, strArr});
        } else {
            TLog.logi(str, strArr);
        }
    }

    /**
     * Varargs verbose level with id 1, the lowest id in the class.
     */
    @Override // com.taobao.android.dinamicx.log.IDXRemoteDebugLog
    public void logv(String str, String... strArr) {
        ISurgeon changeQuickRedirect = $surgeonFlag;
        if (InstrumentAPI.support(changeQuickRedirect, "1")) {
            changeQuickRedirect.surgeon$dispatch("1", new Object[]{this, str, strArr});
        } else {
            TLog.logv(str, strArr);
        }
    }

    @Override // com.taobao.android.dinamicx.log.IDXRemoteDebugLog
    public void logw(String str, String... strArr) {
        ISurgeon changeQuickRedirect = $surgeonFlag;
        if (InstrumentAPI.support(changeQuickRedirect, "4")) {
            changeQuickRedirect.surgeon$dispatch("4", new Object[]{this, str, strArr});
        } else {
            TLog.logw(str, strArr);
        }
    }

    /**
     * Two-string shape with id 7. This block uses v=6, d=7, i=8, w=9, e=10, in the same level
     * order as the varargs block shifted by five.
     */
    @Override // com.taobao.android.dinamicx.log.IDXRemoteDebugLog
    public void logd(String str, String str2) {
        ISurgeon changeQuickRedirect = $surgeonFlag;
        if (InstrumentAPI.support(changeQuickRedirect, "7")) {
            changeQuickRedirect.surgeon$dispatch("7", new Object[]{this, str, str2});
        } else {
            TLog.logd(str, str2);
        }
    }

    /**
     * Two-string error level with id 10.
     */
    @Override // com.taobao.android.dinamicx.log.IDXRemoteDebugLog
    public void loge(String str, String str2) {
        ISurgeon changeQuickRedirect = $surgeonFlag;
        if (InstrumentAPI.support(changeQuickRedirect, "10")) {
            changeQuickRedirect.surgeon$dispatch("10", new Object[]{this, str, str2});
        } else {
            TLog.loge(str, str2);
        }
    }

    @Override // com.taobao.android.dinamicx.log.IDXRemoteDebugLog
    public void logi(String str, String str2) {
        ISurgeon changeQuickRedirect = $surgeonFlag;
        if (InstrumentAPI.support(changeQuickRedirect, "8")) {
            changeQuickRedirect.surgeon$dispatch("8", new Object[]{this, str, str2});
        } else {
            TLog.logi(str, str2);
        }
    }

    /**
     * Two-string verbose level with id 6, the first id of this block.
     */
    @Override // com.taobao.android.dinamicx.log.IDXRemoteDebugLog
    public void logv(String str, String str2) {
        ISurgeon changeQuickRedirect = $surgeonFlag;
        if (InstrumentAPI.support(changeQuickRedirect, "6")) {
            changeQuickRedirect.surgeon$dispatch("6", new Object[]{this, str, str2});
        } else {
            TLog.logv(str, str2);
        }
    }

    @Override // com.taobao.android.dinamicx.log.IDXRemoteDebugLog
    public void logw(String str, String str2) {
        ISurgeon changeQuickRedirect = $surgeonFlag;
        if (InstrumentAPI.support(changeQuickRedirect, "9")) {
            changeQuickRedirect.surgeon$dispatch("9", new Object[]{this, str, str2});
        } else {
            TLog.logw(str, str2);
        }
    }

    /**
     * Three-string shape with id 12. Ids run v=11, d=12, i=13, w=14, e=15, again shifted by five
     * from the previous block.
     */
    @Override // com.taobao.android.dinamicx.log.IDXRemoteDebugLog
    public void logd(String str, String str2, String str3) {
        ISurgeon changeQuickRedirect = $surgeonFlag;
        if (InstrumentAPI.support(changeQuickRedirect, "12")) {
            changeQuickRedirect.surgeon$dispatch("12", new Object[]{this, str, str2, str3});
        } else {
            TLog.logd(str, str2, str3);
        }
    }

    /**
     * Three-string error level with id 15.
     */
    @Override // com.taobao.android.dinamicx.log.IDXRemoteDebugLog
    public void loge(String str, String str2, String str3) {
        ISurgeon changeQuickRedirect = $surgeonFlag;
        if (InstrumentAPI.support(changeQuickRedirect, "15")) {
            changeQuickRedirect.surgeon$dispatch("15", new Object[]{this, str, str2, str3});
        } else {
            TLog.loge(str, str2, str3);
        }
    }

    @Override // com.taobao.android.dinamicx.log.IDXRemoteDebugLog
    public void logi(String str, String str2, String str3) {
        ISurgeon changeQuickRedirect = $surgeonFlag;
        if (InstrumentAPI.support(changeQuickRedirect, "13")) {
            changeQuickRedirect.surgeon$dispatch("13", new Object[]{this, str, str2, str3});
        } else {
            TLog.logi(str, str2, str3);
        }
    }

    /**
     * Three-string verbose level with id 11.
     */
    @Override // com.taobao.android.dinamicx.log.IDXRemoteDebugLog
    public void logv(String str, String str2, String str3) {
        ISurgeon changeQuickRedirect = $surgeonFlag;
        if (InstrumentAPI.support(changeQuickRedirect, "11")) {
            changeQuickRedirect.surgeon$dispatch("11", new Object[]{this, str, str2, str3});
        } else {
            TLog.logv(str, str2, str3);
        }
    }

    @Override // com.taobao.android.dinamicx.log.IDXRemoteDebugLog
    public void logw(String str, String str2, String str3) {
        ISurgeon changeQuickRedirect = $surgeonFlag;
        if (InstrumentAPI.support(changeQuickRedirect, "14")) {
            changeQuickRedirect.surgeon$dispatch("14", new Object[]{this, str, str2, str3});
        } else {
            TLog.logw(str, str2, str3);
        }
    }

    /**
     * Throwable shape with id 17. Only error and warn have this shape, with w=16 and e=17. The
     * Throwable goes to TLog unchanged.
     */
    @Override // com.taobao.android.dinamicx.log.IDXRemoteDebugLog
    public void loge(String str, String str2, Throwable th) {
        ISurgeon changeQuickRedirect = $surgeonFlag;
        if (InstrumentAPI.support(changeQuickRedirect, "17")) {
            changeQuickRedirect.surgeon$dispatch("17", new Object[]{this, str, str2, th});
        } else {
            TLog.loge(str, str2, th);
        }
    }

    /**
     * Warn with a Throwable uses id 16. If it is dispatched, the Throwable is in the fourth slot
     * of the argument array after this, str and str2.
     */
    @Override // com.taobao.android.dinamicx.log.IDXRemoteDebugLog
    public void logw(String str, String str2, Throwable th) {
        ISurgeon changeQuickRedirect = $surgeonFlag;
        if (InstrumentAPI.support(changeQuickRedirect, "16")) {
            changeQuickRedirect.surgeon$dispatch("16", new Object[]{this, str, str2, th});
        } else {
            TLog.logw(str, str2, th);
        }
    }
}
