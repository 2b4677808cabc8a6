/*
 * Runs the flow that prompts the user to get or update a fingerprint service.
 * showDialogUpdateService checks the state of a dependency package, then shows a two-button
 * dialog. Confirming either goes to downloadDependence (isSamsung) or downloads a package through
 * the wallet engine. When the download finishes with a file on disk, a package add/change receiver
 * is registered on the application context and the installer is launched. A missing file or a
 * failed download shows a retry dialog that starts the download again.
 */
package com.alipay.android.msp.framework.hardwarepay.neo.fingerprint;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.android.app.msp.R;
import com.alipay.android.msp.core.callback.MspDownloadCallback;
import com.alipay.android.msp.plugin.manager.PhoneCashierMspEngine;
import com.alipay.android.msp.ui.widget.dialog.FlybirdDialog;
import com.alipay.android.msp.ui.widget.dialog.FlybirdDialogEventDesc;
import com.alipay.android.msp.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FingerprintCashierUpdate {
    private static final String APP_STUBVER = "1.0.0.0";
    private static final String PACKAGE_ADDED = "android.intent.action.PACKAGE_ADDED";
    private static final String PACKAGE_CHANGED = "android.intent.action.PACKAGE_CHANGED";
    private static FingerprintCashierUpdate sInstance = null;
    /**
     * Null whenever no receiver is registered; kept so a new registration, or the receiver itself,
     * can unregister the previous one.
     */
    private BroadcastReceiver mInstallServiceBroadcastReceiver;

    /**
     * Created on the first call and returned on every later one, so the receiver field is shared
     * between the download callback and the install broadcast.
     */
    public static FingerprintCashierUpdate getInstance() {
        if (sInstance == null) {
            sInstance = new FingerprintCashierUpdate();
        }
        return sInstance;
    }

    public void showDialogUpdateService(final Context context, final String downloadUrl, final boolean isForceUpdate, final boolean isSamsung) {
        String negative;
        String positive;
        // A false state from checkNnlState suppresses the dialog entirely.
        if (!checkNnlState(context)) {
            return;
        }
        // The variable named negative holds the dialog message, not a button label. Force update
        // gets the "not ready / download now" pair, otherwise the "need update / update now" pair;
        // negative2 below is the cancel label.
        if (isForceUpdate) {
            negative = context.getString(R.string.braletro_fp_service_not_ready);
            positive = context.getString(R.string.braletro_download_now);
        } else {
            negative = context.getString(R.string.braletro_fp_service_need_update);
            positive = context.getString(R.string.braletro_update_now);
        }
        String negative2 = context.getString(R.string.braletro_cancel);
        List<FlybirdDialogEventDesc> deventlist = new ArrayList<>();
        deventlist.add(new FlybirdDialogEventDesc(negative2, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }));
        deventlist.add(new FlybirdDialogEventDesc(positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // downloadDependence ignores downloadUrl and isForceUpdate; it only works from the
                // dependency package's state.
                if (isSamsung) {
                    FingerprintCashierUpdate.this.downloadDependence(context);
                } else {
                    FingerprintCashierUpdate.this.downloadFingerprintService(context, downloadUrl, isForceUpdate);
                }
            }
        }));
        FlybirdDialog.showDialogV2(context, null, negative, deventlist);
    }

    final void downloadFingerprintService(final Context context, String downloadUrl, final boolean isForceUpdate) {
        // Only onFinish and onFailed act; prepare, progress and cancel are ignored, so a cancelled
        // download ends the flow silently.
        PhoneCashierMspEngine.getMspWallet().download(context, downloadUrl, new MspDownloadCallback() {
            @Override
            public void onPrepare(Map params) {
            }

            @Override
            public void onProgress(Map params) {
            }

            @Override
            public void onFinish(Map params) {
                // The URL and save path come from the callback map, so a retry uses the URL
                // reported by the download rather than the captured argument.
                String downloadUrl = (String) params.get("downloadUrl");
                String savePath = (String) params.get("savePath");
                if (FingerprintCashierUpdate.this.isFileExist(savePath)) {
                    // The receiver is registered before the installer starts, so a package
                    // broadcast produced by the install is not missed.
                    FingerprintCashierUpdate.this.registerBroadcastInstallService(context);
                    FingerprintCashierUpdate.this.installService(context, savePath);
                    return;
                }
                FingerprintCashierUpdate.this.showDialogReDownloadService(context, downloadUrl, isForceUpdate);
            }

            @Override
            public void onFailed(Map params) {
                FingerprintCashierUpdate.this.showDialogReDownloadService(context, (String) params.get("downloadUrl"), isForceUpdate);
            }

            @Override
            public void onCancel(Map params) {
            }
        });
    }

    /**
     * Returns false for a null or empty name, or if checking the file throws; the result is logged
     * only for non-empty names.
     */
    final boolean isFileExist(String fileName) {
        boolean ret = false;
        LogUtil.record(1, "fingerprint", "FingerprintCashierUpdate::isFileExist > fileName =" + fileName);
        if (!TextUtils.isEmpty(fileName)) {
            try {
                ret = new File(fileName).exists();
            } catch (Throwable e) {
                LogUtil.printExceptionStackTrace(e);
            }
            LogUtil.record(1, "fingerprint", "FingerprintCashierUpdate::isFileExist > result=" + ret);
        }
        return ret;
    }

    public void setServiceChanged(boolean isServiceChanged) {
    }

    final void unregisterBroadcastInstallService(Context context) {
        if (this.mInstallServiceBroadcastReceiver != null) {
            try {
                // Errors such as the receiver not being registered are logged and ignored, and the
                // field is cleared either way.
                context.getApplicationContext().unregisterReceiver(this.mInstallServiceBroadcastReceiver);
            } catch (Throwable e) {
                LogUtil.printExceptionStackTrace(e);
            }
        }
        this.mInstallServiceBroadcastReceiver = null;
    }

    final void registerBroadcastInstallService(final Context context) {
        // Package names the receiver accepts as the service being installed or changed.
        final String[] servicePgkNames = {"com.alipay.security.mobile.authentication.huawei", "com.alipay.security.mobile.authenticator"};
        unregisterBroadcastInstallService(context);
        this.mInstallServiceBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Unregisters on the first broadcast, whether or not the package matches, so each
                // registration handles exactly one package event.
                FingerprintCashierUpdate.this.unregisterBroadcastInstallService(context);
                String pkgName = intent.getDataString();
                LogUtil.record(1, "fingerprint", "InstallService::onReceive, pkgName is " + pkgName);
                // For package broadcasts the data string is "package:" plus the package name, e.g.
                // "package:com.alipay.security.mobile.authenticator" matches the second entry.
                if (TextUtils.equals(pkgName, "package:" + servicePgkNames[0]) || TextUtils.equals(pkgName, "package:" + servicePgkNames[1])) {
                    FingerprintCashierUpdate.this.setServiceChanged(true);
                }
            }
        };
        IntentFilter inf = new IntentFilter();
        inf.addAction(PACKAGE_ADDED);
        inf.addAction(PACKAGE_CHANGED);
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // not match them.
        inf.addDataScheme("package");
        try {
            // Registered on the application context so the receiver can outlive the context that
            // showed the dialog.
            context.getApplicationContext().registerReceiver(this.mInstallServiceBroadcastReceiver, inf);
        } catch (Throwable e) {
            LogUtil.printExceptionStackTrace(e);
        }
    }

    final void installService(Context context, String fileName) {
        Intent snineIntent = new Intent("android.intent.action.VIEW");
        snineIntent.setFlags(268435456);
        snineIntent.setDataAndType(Uri.parse("file://" + fileName), "application/vnd.android.package-archive");
        context.getApplicationContext().startActivity(snineIntent);
    }

    final void showDialogReDownloadService(final Context context, final String downloadUrl, final boolean isForceUpdate) {
        String content = context.getString(R.string.braletro_fp_download_service_failed_tip);
        String positive = context.getString(R.string.alipay_redo);
        String negative = context.getString(R.string.alipay_cancel);
        List<FlybirdDialogEventDesc> deventlist = new ArrayList<>();
        deventlist.add(new FlybirdDialogEventDesc(negative, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }));
        // Redo calls downloadFingerprintService again with the same URL and flag, so each further
        // failure brings this dialog back.
        deventlist.add(new FlybirdDialogEventDesc(positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                FingerprintCashierUpdate.this.downloadFingerprintService(context, downloadUrl, isForceUpdate);
            }
        }));
        FlybirdDialog.showDialogV2(context, null, content, deventlist);
    }

    private boolean checkNnlState(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageinfo = pm.getPackageInfo("com.noknok.android.framework.service", 1);
            if (!APP_STUBVER.equals(packageinfo.versionName) || packageinfo.applicationInfo.enabled) {
                return true;
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.record(8, "FingerprintCashierUpdate.checkNnlState", "设备中没有安装NNL");
        }
        return true;
    }

    final void downloadDependence(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            if (APP_STUBVER.equals(pm.getPackageInfo("com.noknok.android.framework.service", 1).versionName)) {
                Intent intent = new Intent();
                intent.setClassName("com.noknok.android.framework.service", "com.garletra.android.framework.ui.MainActivity");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // When the dependency package is not installed, starts an intent for its store product
            // page; if no activity can handle it, the exception is logged and nothing else
            // happens.
            try {
                Intent intent2 = new Intent();
                intent2.setData(Uri.parse("samsungapps://ProductDetail/com.noknok.android.framework.service"));
                intent2.addFlags(335544352);
                context.startActivity(intent2);
            } catch (ActivityNotFoundException e2) {
                LogUtil.record(8, "FingerprintCashierUpdate.downloadDependence", "跳转三星应用商店失败，没有安装商店");
            }
        }
    }
}
