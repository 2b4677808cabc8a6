/*
 * Optional update mode. showDialog does nothing for a version the user has ignored unless
 * mandatory is set. Otherwise, after 500 ms on the main thread, it shows a dialog with two
 * buttons: confirm starts the inherited download, and refuse records the version as ignored. Texts
 * come from the config center, with built-in defaults for blank values. Unlike ForceUpdate, no
 * progress dialog is opened and onProgress is not overridden, so download progress is only logged
 * by the base class.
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

import unnamed.AppUpdateHelper2;

public class NormalUpdate extends UpdateMode {

    private static transient ISurgeon $surgeonFlag;

    public NormalUpdate(BaseActivity activity, UpdateInfo updateInfo, boolean mandatory) {
        super(activity, updateInfo, mandatory);
    }

    @Override
    public void showDialog() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
        } else if (this.mandatory || !AppUpdateHelper2.isVersionIgnored(this.updateInfo.version)) {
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
                    String title = ConfigUtil.getConfigCenterString("appUpdateTitle", "");
                    String positiveBtnText = ConfigUtil.getConfigCenterString("appUpdatePositiveBtnText", "");
                    String negativeBtnText = ConfigUtil.getConfigCenterString("appUpdateNegativeBtnText", "");
                    // Each text falls back to its own default when the config value is empty or
                    // whitespace only.
                    dialogHelper.showUpdateDialog(
                        (TextUtils.isEmpty(title.trim()) ? "有新版本，快去尝鲜吧" : title),
                        updateInfo,
                        (TextUtils.isEmpty(positiveBtnText.trim()) ? "立即更新" : positiveBtnText),
                        createConfirmListener(),
                        (TextUtils.isEmpty(negativeBtnText.trim()) ? "含泪拒绝" : negativeBtnText),
                        createIgnoreListener());
                }
            }, 500);
        }
    }

    protected OnClickListener createIgnoreListener() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (OnClickListener) surgeon.surgeon$dispatch("3", new Object[]{this});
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
                // Once recorded, later showDialog calls for this version return silently unless
                // mandatory is true.
                AppUpdateHelper2.ignoreVersion(updateInfo.version);
            }
        };
    }

    protected OnClickListener createConfirmListener() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (OnClickListener) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return new OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, dialogInterface, which});
                    return;
                }
                // No progress dialog is opened here, so a cached APK goes straight to verification
                // through onDownloaded.
                startDownload();
            }
        };
    }
}
