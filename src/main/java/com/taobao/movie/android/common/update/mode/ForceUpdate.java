/*
 * Update mode whose dialog gets only a positive button, with null negative text and listener.
 * showDialog posts the dialog to the main thread after 500 ms. The button opens a progress dialog
 * and starts the inherited download, and later onProgress calls from the download callback move
 * that dialog's progress. The title and button text come from the config center, with built-in
 * defaults when the value is blank.
 */
package com.taobao.movie.android.common.update.mode;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.checkversion.model.UpdateInfo;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.orange.ConfigUtil;

public class ForceUpdate extends UpdateMode {

    private static transient ISurgeon $surgeonFlag;

    public ForceUpdate(BaseActivity activity, UpdateInfo updateInfo, boolean mandatory) {
        super(activity, updateInfo, mandatory);
    }

    @Override
    public void showDialog() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // The Runnable runs on the main looper after a 500 ms delay, so the dialog is built on the
        // UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void run() {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                String title = ConfigUtil.getConfigCenterString("appForceUpdateTitle", "");
                String positiveBtnText = ConfigUtil.getConfigCenterString("appForceUpdatePositiveBtnText", "");
                // A config value that is empty or only whitespace is blank after trim and falls
                // back to the built-in text. The negative button text and listener are passed as
                // null.
                dialogHelper.showUpdateDialog(
                    (TextUtils.isEmpty(title.trim()) ? "据说，白富美和高富帅都用上了新版本" : title),
                    updateInfo,
                    (TextUtils.isEmpty(positiveBtnText.trim()) ? "立即更新" : positiveBtnText),
                    createDownloadListener(),
                    null,
                    null);
            }
        }, 500);
    }

    @Override
    public void onProgress(int progress) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, progress});
            return;
        }
        // Overrides the base logging, so values from ApkDownloadCallback.onCode drive the progress
        // dialog opened by the download listener.
        dialogHelper.setProgress2(progress);
    }

    protected OnClickListener createDownloadListener() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (OnClickListener) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return new OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, dialog, which});
                    return;
                }
                // The progress dialog opens before startDownload because startDownload may call
                // onDownloaded at once for an APK already saved for this url and version.
                dialogHelper.showProgressDialog("下载新的安装包");
                startDownload();
            }
        };
    }
}
