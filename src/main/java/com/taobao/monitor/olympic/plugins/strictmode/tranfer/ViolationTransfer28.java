/*
 * Classifies a StrictMode violation Throwable from Android P onward into a ViolationInfo type,
 * using the same instanceof groups as the info-object path, then attaches the Throwable. For
 * cleartext-network violations it first masks the UID in the message and writes the masked text
 * back into the Throwable itself, so the caller's object is changed too.
 */
package com.taobao.monitor.olympic.plugins.strictmode.tranfer;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.strictmode.CleartextNetworkViolation;
import android.os.strictmode.ContentUriWithoutPermissionViolation;
import android.os.strictmode.CustomViolation;
import android.os.strictmode.DiskReadViolation;
import android.os.strictmode.DiskWriteViolation;
import android.os.strictmode.FileUriExposedViolation;
import android.os.strictmode.InstanceCountViolation;
import android.os.strictmode.IntentReceiverLeakedViolation;
import android.os.strictmode.LeakedClosableViolation;
import android.os.strictmode.NetworkViolation;
import android.os.strictmode.NonSdkApiUsedViolation;
import android.os.strictmode.ResourceMismatchViolation;
import android.os.strictmode.ServiceConnectionLeakedViolation;
import android.os.strictmode.SqliteObjectLeakedViolation;
import android.os.strictmode.UnbufferedIoViolation;
import android.os.strictmode.UntaggedSocketViolation;
import android.os.strictmode.WebViewMethodCalledOnWrongThreadViolation;

import com.taobao.monitor.olympic.common.Transfer;
import com.taobao.monitor.olympic.logger.Logger;
import com.taobao.monitor.olympic.utils.ObjectInvoker;

import unnamed.ViolationInfo;

@TargetApi(Build.VERSION_CODES.P)
public class ViolationTransfer28 implements Transfer<Throwable, ViolationInfo> {

    @Override
    public ViolationInfo transfer(Throwable throwable) {

        // Default type; it stays when the Throwable fits no group, null included.
        String type = "HA_SECURITY_GUARD";
        if (throwable instanceof CustomViolation
                || throwable instanceof DiskWriteViolation
                || throwable instanceof DiskReadViolation
                || throwable instanceof NetworkViolation || throwable instanceof UnbufferedIoViolation) {
            type = "HA_MAIN_THREAD_IO";
        } else if (throwable instanceof IntentReceiverLeakedViolation
                || throwable instanceof ServiceConnectionLeakedViolation
                || throwable instanceof InstanceCountViolation) {
            type = "HA_MEM_LEAK";
        } else if (throwable instanceof LeakedClosableViolation || throwable instanceof SqliteObjectLeakedViolation) {
            type = "HA_RESOURCE_LEAK";
        } else if (throwable instanceof FileUriExposedViolation
                || throwable instanceof CleartextNetworkViolation
                || throwable instanceof ContentUriWithoutPermissionViolation
                || throwable instanceof NonSdkApiUsedViolation
                || throwable instanceof ResourceMismatchViolation
                || throwable instanceof UntaggedSocketViolation
                || throwable instanceof WebViewMethodCalledOnWrongThreadViolation) {
            type = "HA_SECURITY_GUARD";
        }
        ViolationInfo.Builder builder = new ViolationInfo.Builder(type);
        // Only this class has its message rewritten; other violations keep theirs.
        if (throwable instanceof CleartextNetworkViolation) {
            String message = throwable.getMessage();
            // Same masking as ViolationInfoTransfer23.maskUid: "from UID 10123 to host" becomes
            // "from UID XXXXX  to host", dropping the space before UID and the five characters
            // after "UID ".
            int i = message.indexOf("UID");
            if (i != -1) {
                try {
                    String start = message.substring(0, i - 1);
                    String end = message.substring(i + "UID ".length() + 5);
                    message = start + " UID XXXXX " + end;
                } catch (Exception e) {
                    Logger.rethrowIfDebug(e);
                }
            }
            // detailMessage is Throwable's own message field, so getMessage on this object returns
            // the masked text afterwards; reflection is used because Throwable offers no setter
            // for it.
            ObjectInvoker.wrap(throwable).setField("detailMessage", message);
        }
        // Only type and Throwable are set here; no policy, stack trace or description.
        builder.setThrowable(throwable);
        return builder.build();
    }
}
