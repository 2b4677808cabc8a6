/*
 * Gathers process or device facts once in the constructor, then writes them into a log item's info
 * sections when a() is called. The mode given at construction drives both steps. Mode 1 fills the
 * fields with brand, a normalized model, the raw model and the display width and height. Any other
 * mode fills them with pid, process name, package, wid and version code, and also sets the shared
 * WpkContext.wid and, when empty, WpkContext.params.uid. a() writes app_info for mode 0 and
 * device_info for any other mode.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;
import com.efs.sdk.base.protocol.ILogProtocol;

public final class SystemInfoCollector2 implements com.efs.sdk.base.b.a.b {
    public final int mode;

    private Context context;
    private String processName;
    private int pid;
    private String packageName;
    private String wid;
    private int versionCode;

    public SystemInfoCollector2(Context context, int mode) throws PackageManager.NameNotFoundException {

        this.mode = mode;
        switch (mode) {
            case 1:
                this.context = context;
                this.processName = Build.getBRAND().toLowerCase();
                String model = Build.getMODEL();
                // A null model becomes "unknown"; otherwise spaces and underscores turn into
                // dashes and the text is lowercased, so "SM G_9" becomes "sm-g-9".
                this.packageName = model == null ? "unknown" : model.replace(" ", "-").replace("_", "-").toLowerCase();
                this.wid = model;
                DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
                // In this mode pid holds the width in pixels and versionCode the height, and a()
                // reads them back as dsp_w and dsp_h.
                this.pid = com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getwidthPixels(dm);
                this.versionCode = com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getheightPixels(dm);
                break;

            default:
                this.context = context;
                this.pid = android.os.Process.myPid();
                this.processName = ProcessUtils.getProcessName(this.pid);
                this.packageName = this.context.getPackageName();
                this.wid = com.alibaba.ut.abtest.internal.util.b.l(this.context);

                int versionCode;
                try {
                    // Any throwable here, including a missing package, is logged and versionCode
                    // falls back to -1.
                    versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384).versionCode;
                } catch (Throwable th) {
                    WpkLog.logWithTrace("WPK.Pkg", "get version name error", th);
                    versionCode = -1;
                }
                this.versionCode = versionCode;
                // Overwrites the shared WpkContext.wid on each construction in this mode. uid is
                // seeded from it only when empty, so an existing uid is kept.
                WpkContext.wid = WidProvider.getWid(this.context);
                if (TextUtils.isEmpty(WpkContext.params.uid)) {
                    WpkContext.params.uid = WpkContext.wid;
                    break;
                }
                break;
        }
    }

    @Override
    public final void a(ILogProtocol logItem) {

        switch (mode) {
            case 0:
                logItem.insertInfo("app_info", "appid", WpkContext.appId);
                logItem.insertInfo("app_info", "wid", WpkContext.wid);
                logItem.insertInfo("app_info", "uid", WpkContext.params.uid);
                // For mode 0 the fields hold what their names say, because the constructor's
                // default branch filled them.
                logItem.insertInfo("app_info", "pid", this.pid);
                logItem.insertInfo("app_info", "ps", this.processName);
                logItem.insertInfo("app_info", "pkg", this.packageName);
                logItem.insertInfo("app_info", "ver", getVersionName());
                logItem.insertInfo("app_info", "bver", getVersionName());
                logItem.insertInfo("app_info", "vcode", this.versionCode);
                logItem.insertInfo("app_info", "sdk_ver", "1.5.5");
                // build version and serial are never set, so these are skipped
                if (!TextUtils.isEmpty(null)) {
                    logItem.insertInfo("app_info", "bsver", null);
                }
                if (!TextUtils.isEmpty(null)) {
                    logItem.insertInfo("app_info", "bserial", null);
                }
                // 进程启动时间
                logItem.insertInfo("app_info", "stime", ServerTimeUtils.currentTimeMillis() - (android.os.Build.VERSION.SDK_INT >= 24 ? android.os.SystemClock.elapsedRealtime() - android.os.Process.getStartElapsedRealtime() : android.os.Process.getElapsedCpuTime()));
                // stime above is the current time minus process uptime in milliseconds: with now
                // at 1,000,000 ms and a start 5,000 ms earlier, it gives 995,000. Below API 24 the
                // elapsed CPU time is subtracted instead. ctime and w_tm divide now by 1000,
                // giving seconds.
                logItem.insertInfo("app_info", "ctime", ServerTimeUtils.currentTimeMillis() / 1000);
                logItem.insertInfo("app_info", "w_tm", ServerTimeUtils.currentTimeMillis() / 1000);
                break;

            default:
                // These reuse the fields as mode 1 set them: processName is the brand, packageName
                // the normalized model, wid the raw model, and pid and versionCode the display
                // size.
                logItem.insertInfo("device_info", "brand", this.processName);
                logItem.insertInfo("device_info", "model", this.packageName);
                logItem.insertInfo("device_info", "build_model", this.wid);
                logItem.insertInfo("device_info", "dsp_w", this.pid);
                logItem.insertInfo("device_info", "dsp_h", this.versionCode);
                break;
        }

    }

    /**
     * Always returns wid, because isEmpty(null) is true and the early branch is never taken; ver
     * and bver therefore both carry wid.
     */
    private String getVersionName() {
        if (!TextUtils.isEmpty(null)) {
            return null;
        }
        return this.wid;
    }
}
