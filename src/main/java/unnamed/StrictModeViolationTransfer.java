/*
 * Converts a StrictMode violation wrapper into a ViolationInfo. It reads the wrapped violation,
 * policy and stack trace through Reflector, sorts the violation into one of four category strings
 * by its class, and builds the result. It targets API 28, where the android.os.strictmode
 * violation classes exist.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.strictmode.CustomViolation;
import android.os.strictmode.DiskReadViolation;
import android.os.strictmode.DiskWriteViolation;
import android.os.strictmode.InstanceCountViolation;
import android.os.strictmode.IntentReceiverLeakedViolation;
import android.os.strictmode.LeakedClosableViolation;
import android.os.strictmode.NetworkViolation;
import android.os.strictmode.ServiceConnectionLeakedViolation;
import android.os.strictmode.SqliteObjectLeakedViolation;
import android.os.strictmode.UnbufferedIoViolation;
import android.text.TextUtils;

import com.taobao.monitor.olympic.plugins.strictmode.tranfer.ViolationErrorTransfer;

@TargetApi(Build.VERSION_CODES.P)
public class StrictModeViolationTransfer implements ViolationErrorTransfer {
    @Override
    public Object transfer(Object error) {
        // error is reached only by member name through Reflector, so it must carry mViolation,
        // mPolicy and mStackTrace fields and a getStackTrace method.
        Reflector reflector = Reflector.of(error);
        Throwable throwable = (Throwable) reflector.getField("mViolation").get();
        String type;
        // Checks run in order and the first match wins: for example, a DiskReadViolation yields
        // HA_MAIN_THREAD_IO and a LeakedClosableViolation yields HA_RESOURCE_LEAK. A null
        // violation matches no instanceof test and lands in HA_SECURITY_GUARD.
        if (throwable instanceof CustomViolation ||
                throwable instanceof DiskWriteViolation ||
                throwable instanceof DiskReadViolation ||
                throwable instanceof NetworkViolation ||
                throwable instanceof UnbufferedIoViolation) {
            type = "HA_MAIN_THREAD_IO";
        } else if (throwable instanceof IntentReceiverLeakedViolation ||
                throwable instanceof ServiceConnectionLeakedViolation ||
                throwable instanceof InstanceCountViolation) {
            type = "HA_MEM_LEAK";
        } else if (throwable instanceof LeakedClosableViolation ||
                throwable instanceof SqliteObjectLeakedViolation) {
            type = "HA_RESOURCE_LEAK";
        } else {
            // file URI exposure, cleartext traffic, non-SDK API use, untagged sockets,
            // WebView thread misuse and every other violation
            type = "HA_SECURITY_GUARD";
        }
        ViolationInfo.Builder builder = new ViolationInfo.Builder(type);
        // mPolicy is cast to Integer, so the field must hold an Integer or null.
        builder.setPolicy((Integer) reflector.getField("mPolicy").get());
        String stackTrace = (String) reflector.getField("mStackTrace").get();
        // A null or empty stored trace falls back to the wrapper's getStackTrace result.
        if (TextUtils.isEmpty(stackTrace)) {
            builder.setStackTrace((String) reflector.invokeMethod("getStackTrace").get());
        } else {
            builder.setStackTrace(stackTrace);
        }
        // The violation object itself also goes to the builder, even when it is null.
        builder.setThrowable(throwable);
        return builder.build();
    }
}
