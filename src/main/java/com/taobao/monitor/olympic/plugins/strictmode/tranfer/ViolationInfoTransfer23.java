/*
 * Converts a framework violation-info object, read by reflection, into a ViolationInfo: the crash
 * stack trace picks a category type, policy and message fill the record, and the exception message
 * becomes its tag. UIDs in cleartext-traffic texts are masked by maskUid before they are stored.
 */
package com.taobao.monitor.olympic.plugins.strictmode.tranfer;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;

import com.taobao.monitor.olympic.common.Transfer;
import com.taobao.monitor.olympic.logger.Logger;
import com.taobao.monitor.olympic.utils.ObjectInvoker;

import unnamed.ViolationInfo;

@TargetApi(Build.VERSION_CODES.M)
public class ViolationInfoTransfer23 implements Transfer {

    @Override
    public Object transfer(Object violationInfo) {
        ObjectInvoker invoker = ObjectInvoker.wrap(violationInfo);
        ObjectInvoker crashInfo = invoker.field("crashInfo");
        String stackTrace = (String) crashInfo.field("stackTrace").get();
        // Masking happens before classification, so both the stored trace and the debug log line
        // carry the masked text.
        if (stackTrace
                .startsWith("java.lang.Throwable: Detected cleartext network traffic from UID ")) {
            stackTrace = maskUid(stackTrace);
        }

        // Default for traces that match no branch below; an empty trace becomes UNKNOWN instead.
        String type = "HA_SECURITY_GUARD";
        if (TextUtils.isEmpty(stackTrace)) {
            type = "UNKNOWN";
        } else {

            // The class name is the text before the first colon, e.g.
            // "android.os.StrictMode$StrictModeDiskReadViolation: policy=..." gives the DiskRead
            // class and so HA_MAIN_THREAD_IO; with no colon the whole trace is used.
            int index = stackTrace.indexOf(":");
            String violationClazz;
            if (index != -1) {
                violationClazz = stackTrace.substring(0, index);
            } else {
                violationClazz = stackTrace;
            }

            Logger.logDebug("Transfer", stackTrace);

            // Branches are tested in order and the first match wins; some tests look at the class
            // prefix, others search the whole trace for a frame name.
            if (violationClazz
                    .startsWith("android.os.StrictMode$StrictModeCustomViolation")
                    || violationClazz
                    .startsWith("android.os.StrictMode$StrictModeDiskReadViolation")
                    || violationClazz
                    .startsWith("android.os.StrictMode$StrictModeDiskWriteViolation")
                    || violationClazz
                    .startsWith("android.os.StrictMode$StrictModeNetworkViolation")
                    || violationClazz
                    .startsWith("android.os.StrictMode$LogStackTrace")
                    || violationClazz
                    .startsWith("android.os.StrictMode$StrictModeUnbufferedIOViolation")) {
                type = "HA_MAIN_THREAD_IO";
            } else if (violationClazz
                    .startsWith("android.app.ServiceConnectionLeaked")
                    || violationClazz
                    .startsWith("android.app.IntentReceiverLeaked")
                    || violationClazz
                    .startsWith("android.os.StrictMode$InstanceCountViolation")) {
                type = "HA_MEM_LEAK";
            } else if (stackTrace.contains("dalvik.system.CloseGuard.open")
                    || violationClazz
                    .startsWith("android.database.sqlite.DatabaseObjectNotClosedException")) {
                type = "HA_RESOURCE_LEAK";
            } else if (stackTrace.contains("android.os.StrictMode.onFileUriExposed")
                    || stackTrace
                    .contains("android.os.StrictMode.onCleartextNetworkDetected")
                    || stackTrace
                    .contains("android.os.StrictMode.onContentUriWithoutPermission")
                    || violationClazz
                    .startsWith("android.os.StrictMode$StrictModeResourceMismatchViolation")
                    || stackTrace.contains("android.os.StrictMode.onUntaggedSocket")) {
                // Same value as the default, so traces matching these checks and traces matching
                // none end up with the same type.
                type = "HA_SECURITY_GUARD";
            }
        }

        ViolationInfo.Builder builder = new ViolationInfo.Builder(type);
        builder.setPolicy((Integer) invoker.field("policy")
                .get());
        builder.setDescription((String) invoker.field("message")
                .get());
        builder.setStackTrace(stackTrace);
        String exceptionMessage = (String) crashInfo.field("exceptionMessage").get();
        // The isEmpty check guards startsWith; a masked or unmasked message is then stored as the
        // tag.
        if (!TextUtils.isEmpty(exceptionMessage) && exceptionMessage.startsWith("Detected cleartext network traffic from")) {
            exceptionMessage = maskUid(exceptionMessage);
        }
        builder.setTag(exceptionMessage);
        return builder.build();
    }

    /**
     * Replaces the five characters after "UID " with XXXXX; e.g. "traffic from UID 10123 to host"
     * gives "traffic from UID XXXXX  to host", since the space before UID is dropped and the
     * inserted text supplies its own spaces.
     */
    private String maskUid(String stackTrace) {
        int i = stackTrace.indexOf("UID");
        if (i != -1) {
            try {
                String start = stackTrace.substring(0, i - 1);
                String end = stackTrace.substring(i + "UID ".length() + 5);
                return start + " UID XXXXX " + end;
            } catch (Exception e) {
                Logger.rethrowIfDebug(e);
            }
        }
        return stackTrace;
    }

}
