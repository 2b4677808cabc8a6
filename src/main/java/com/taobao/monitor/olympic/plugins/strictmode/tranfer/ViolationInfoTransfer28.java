/*
 * Converts a framework violation-info object from Android P onward into a ViolationInfo. The
 * Throwable in mViolation decides the category by its StrictMode violation class, mPolicy supplies
 * the policy, and the stack trace comes from mStackTrace or, when that is empty, from the object's
 * getStackTrace method. The Throwable itself is attached to the record as well.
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
import android.text.TextUtils;

import com.taobao.monitor.olympic.utils.ObjectInvoker;

import unnamed.ViolationInfo;

@TargetApi(Build.VERSION_CODES.P)
public class ViolationInfoTransfer28 implements ViolationErrorTransfer {

    @Override
    public Object transfer(Object info) {
        ObjectInvoker invoker = ObjectInvoker.wrap(info);
        Throwable mViolation = (Throwable) invoker.field("mViolation")
                .get();

        // Default when mViolation matches none of the classes below, including when it is null,
        // since instanceof is false for null.
        String type = "HA_SECURITY_GUARD";
        // Checked in order; the first matching group sets the type.
        if (mViolation instanceof CustomViolation
                || mViolation instanceof DiskWriteViolation
                || mViolation instanceof DiskReadViolation
                || mViolation instanceof NetworkViolation || mViolation instanceof UnbufferedIoViolation) {
            type = "HA_MAIN_THREAD_IO";
        } else if (mViolation instanceof IntentReceiverLeakedViolation
                || mViolation instanceof ServiceConnectionLeakedViolation
                || mViolation instanceof InstanceCountViolation) {
            type = "HA_MEM_LEAK";
        } else if (mViolation instanceof LeakedClosableViolation || mViolation instanceof SqliteObjectLeakedViolation) {
            type = "HA_RESOURCE_LEAK";
        } else if (mViolation instanceof FileUriExposedViolation
                || mViolation instanceof CleartextNetworkViolation
                || mViolation instanceof ContentUriWithoutPermissionViolation
                || mViolation instanceof NonSdkApiUsedViolation
                || mViolation instanceof ResourceMismatchViolation
                || mViolation instanceof UntaggedSocketViolation
                || mViolation instanceof WebViewMethodCalledOnWrongThreadViolation) {
            // Same value as the default, so the listed classes and any unlisted one share
            // HA_SECURITY_GUARD.
            type = "HA_SECURITY_GUARD";
        }
        ViolationInfo.Builder builder = new ViolationInfo.Builder(type);

        builder.setPolicy((Integer) invoker.field("mPolicy")
                .get());
        String mStackTrace = (String) invoker.field("mStackTrace")
                .get();
        // An empty field falls back to the getStackTrace method's result; either way exactly one
        // stack trace is set on the builder.
        if (TextUtils.isEmpty(mStackTrace)) {
            mStackTrace = (String) invoker.invoke("getStackTrace")
                    .get();
            builder.setStackTrace(mStackTrace);
        } else {
            builder.setStackTrace(mStackTrace);
        }
        // The record keeps the violation object itself, but no description or tag is set on this
        // path.
        builder.setThrowable(mViolation);
        return builder.build();
    }
}
