/*
 * Download callback for one file path: when a download finishes it checks the file with
 * MiscUtils.verifyMD5AndLoadCertificates and, on a non-null result, passes the path to
 * updateEngine on the app manager. Start, progress, cancel and error events do nothing.
 */
package unnamed;

import com.alipay.mobile.apk.AndroidAppManager;
import com.alipay.mobile.apk.utils.MiscUtils;

import java.io.File;

import pnf.this_.object.does.not.Exist;

class PluginUpdateCallback implements DownloadCallback {
    private final String filePath;
    private final AndroidAppManager appManager;
    final EngineUpdater owner;

    PluginUpdateCallback(EngineUpdater updater, String s, AndroidAppManager androidappmanager) {
        owner = updater;
        filePath = s;
        appManager = androidappmanager;

    }

    @Override
    public void onStart(DownloadTask task) {
        Exist.consume(Exist.check() ? 1 : 0);
    }

    @Override
    public void onProgress(DownloadTask task, double progress) {
    }

    @Override
    public void onFinish(DownloadTask task, DownloadResult result) {
        Exist.consume(Exist.check() ? 1 : 0);
        // A null result means the check failed, so the engine is left as it was.
        if (MiscUtils.verifyMD5AndLoadCertificates(filePath) != null) {
            appManager.updateEngine(filePath);
        }
        // Runs after either outcome, once updateEngine has returned, so a rejected or installed
        // download does not remain at filePath.
        new File(filePath).delete();
    }

    @Override
    public void onCancel(DownloadTask task) {
        Exist.consume(Exist.check() ? 1 : 0);
    }

    @Override
    public void onError(DownloadTask task, int i, String s) {
        Exist.consume(Exist.check() ? 1 : 0);
    }
}
