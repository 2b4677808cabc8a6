/*
 * Positive-button handler for the alert VerifyTask shows when installPackage throws on a verified
 * APK. It opens updateInfo.url in a browser through the task's owning UpdateMode, then closes the
 * dialog.
 */
package com.taobao.movie.android.common.update.mode;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class BrowserDownloadListener implements DialogInterface.OnClickListener {

    private static transient ISurgeon $surgeonFlag;
    final UpdateMode.VerifyTask verifyTask;

    BrowserDownloadListener(UpdateMode.VerifyTask verifyTask) {
        this.verifyTask = verifyTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
            return;
        }
        verifyTask.updateMode.openUrl(verifyTask.updateMode.updateInfo.url);
        dialog.dismiss();
    }
}
