/*
 * Static entry point that downloads the web core and the video player through DownloadChecker.
 * Each download first resets its WebCoreFacade flag bits and sdk_ec keys, then registers one
 * ValueCallback per named stage and calls start. Core and player use separate flag bits and keys
 * ending in 0 and 1, so their progress is tracked apart. The remaining methods forward options,
 * the log callback and the SDK directory to shared static state in the UcSdkBootstrap holder and
 * WebCoreFacade.
 */
package unnamed;

import android.content.Context;
import android.webkit.ValueCallback;

import com.uc.webview.export.annotations.Api;

import java.io.File;
import java.util.concurrent.Callable;

import pnf.this_.object.does.not.Exist;

@Api
public final class SdkLoader {

    // data holder
    static UcSdkBootstrap holder;

    static {
        // Created once when the class loads, so every getOrCreate call puts its option into the
        // same bootstrap.
        holder = new UcSdkBootstrap();
    }

    public static UcSdkBootstrap getOrCreate(String key, Object value) {
        Exist.trace(Exist.check() ? 1 : 0);
        return holder.putOption(key, value);
    }

    public static void downloadCore(final Context context, String url, final Callable<Boolean> checker) {
        Exist.trace(Exist.check() ? 1 : 0);
        // Core files are placed under DownloadChecker's base directory.
        File updateDir = DownloadChecker.getBaseDir(context);

        // An existing app_ucmobile folder in the app data directory is renamed into the base
        // directory as ucmobile before the download starts.
        File dir = new File(context.getApplicationInfo().dataDir, "app_ucmobile");
        if (dir.exists()) {
            dir.renameTo(new File(DownloadChecker.getBaseDir(context).getAbsolutePath() + "/ucmobile"));
        }

        // Any existing app_odex_ucsdk folder is passed to cleanDir with false and null.
        dir = new File(context.getApplicationInfo().dataDir, "app_odex_ucsdk");
        if (dir.exists()) {
            ArchiveExtractor.cleanDir(dir, false, null);
        }

        // Marks the seven core bits, 8 through 512. These are the values DownloadCallback sets for
        // codes 1 to 5, plus 64 and 256. The four sdk_ec keys ending in 0 are then removed so that
        // each run starts fresh.
        WebCoreFacade.markFlag(8L);
        WebCoreFacade.markFlag(16L);
        WebCoreFacade.markFlag(32L);
        WebCoreFacade.markFlag(64L);
        WebCoreFacade.markFlag(128L);
        WebCoreFacade.markFlag(256L);
        WebCoreFacade.markFlag(512L);
        WebCoreFacade.flagValues.remove("sdk_ecur0");
        WebCoreFacade.flagValues.remove("sdk_ecdl0");
        WebCoreFacade.flagValues.remove("sdk_ecv0");
        WebCoreFacade.flagValues.remove("sdk_ecuz0");

        // DownloadCallback receives the coded progress events; the target file name is core.jar in
        // updateDir.
        DownloadCallback callback = new DownloadCallback();
        final DownloadChecker loader = new DownloadChecker(context, url, updateDir.getAbsolutePath(), "core.jar", callback);
        // Each addStep binds a stage name to its handler. start comes last so that every handler
        // is registered before the download begins. The check stage wraps the caller's checker,
        // and the exists stage receives updateDir.
        loader.addStep("beginDownload", new Flag64Callback())
                .addStep("beginUnZip", new CdlFlagCallback())
                .addStep("check", new WifiCheckCallback2(checker))
                .addStep("success", new DexLoadCallback(context))
                .addStep("failed", new CompleteCallback())
                .addStep("exception", new RetryCallback2())
                .addStep("exists", new DelayedFileCleanupCallback(updateDir))
                .start();
    }

    public static void downloadPlayer(Context context, String url, Callable<Boolean> checker) {
        Exist.trace(Exist.check() ? 1 : 0);
        // The player uses its own directory, with libu3player.so as the file name.
        File updateDir = DownloadChecker.getPlayerDir(context);

        // The player bits are 1024 through 65536 and its keys end in 1, so they do not overlap the
        // core's bits and keys.
        WebCoreFacade.markFlag(1024L);
        WebCoreFacade.markFlag(2048L);
        WebCoreFacade.markFlag(4096L);
        WebCoreFacade.markFlag(8192L);
        WebCoreFacade.markFlag(16384L);
        WebCoreFacade.markFlag(32768L);
        WebCoreFacade.markFlag(65536L);
        WebCoreFacade.flagValues.remove("sdk_ecur1");
        WebCoreFacade.flagValues.remove("sdk_ecdl1");
        WebCoreFacade.flagValues.remove("sdk_ecv1");
        WebCoreFacade.flagValues.remove("sdk_ecuz1");

        StatsCallback callback = new StatsCallback();
        final DownloadChecker loader = new DownloadChecker(context, url, updateDir.getAbsolutePath(), "libu3player.so", callback);
        // Uses the same staging as the core, plus unzipSuccess. In this package, WifiCheckCallback
        // throws when checker returns false, RetryCallback restarts up to three times one minute
        // apart, and UnzipCallback waits 10 seconds before cleaning.
        loader.addStep("beginDownload", new VdlFlagCallback())
                .addStep("beginUnZip", new VzFlagCallback())
                .addStep("unzipSuccess", new ZipSuccessCallback())
                .addStep("check", new WifiCheckCallback(checker))
                .addStep("success", new SuccessCallback(context))
                .addStep("failed", new FailureCallback())
                .addStep("exception", new RetryCallback())
                .addStep("exists", new UnzipCallback(updateDir))
                .start();
    }

    public static void checkSdk() {
        Exist.trace(Exist.check() ? 1 : 0);
        if (WebCoreFacade.core != null) {
            try {
                CoreWrapper wrapper = WebCoreFacade.core;
            } catch (Throwable ignore) {
            }
        }
    }

    public static void initSdk(SdkOptions options, SdkCallback callback) {
        Exist.trace(Exist.check() ? 1 : 0);
        if (WebCoreFacade.core != null) {
            CoreWrapper wrapper = WebCoreFacade.core;
        }
    }

    public static void setLogCallback(ValueCallback<String> handler) {
        Exist.trace(Exist.check() ? 1 : 0);
        // Stored in a static field, so the last handler set replaces any earlier one.
        WebCoreFacade.logCallback = handler;
    }

    public static void setSdkDir(String sdkDir) {
        Exist.trace(Exist.check() ? 1 : 0);
        WebCoreFacade.setSdkDir(sdkDir);
    }

}
