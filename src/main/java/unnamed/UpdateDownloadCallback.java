/*
 * Connects one downloader job to its AppUpdater. Progress goes to showProgress and a finished file
 * goes to handleDownloaded. Any state report is treated as a failure and sends the user to the
 * browser with the job's URL. After a finish or a state report, it pauses the context's activity
 * when one is still alive.
 */
package unnamed;

import com.taobao.movie.android.app.home.MovieApplication;

import pnf.this_.object.does.not.Exist;

class UpdateDownloadCallback extends DownloadListener2 {

    final AppUpdater appUpdater;
    final AppContext3 appContext;
    final String url;

    UpdateDownloadCallback(AppUpdater appUpdater, AppContext3 appContext, String url) {
        this.appUpdater = appUpdater;
        this.appContext = appContext;
        this.url = url;
    }

    @Override
    public void onProgress(int progress) {
        Exist.b(Exist.a() ? 1 : 0);
        appUpdater.showProgress(progress);
    }

    @Override
    public void onFinished(String filePath) {
        Exist.b(Exist.a() ? 1 : 0);
        appUpdater.handleDownloaded(filePath);
        finishApp(false, appContext);
        pauseActivityIfAlive(appContext);
    }

    /**
     * Any state report is handled as a failure. The URL opened is the one this callback was
     * created for, which is the patch URL in patch mode.
     */
    @Override
    public void onStateChanged(int state, String message) {
        Exist.b(Exist.a() ? 1 : 0);
        pauseActivityIfAlive(appContext);
        appUpdater.openInBrowser(url);
    }

    private void finishApp(boolean relunchAfterExit, AppContext3 appContext) {
        Exist.b(Exist.a() ? 1 : 0);
        if (relunchAfterExit) {
            appContext.finish();
            ((MovieApplication) AppRuntime.getInstance().getContext()).exit();
        }
    }

    /**
     * Pauses only while the context still holds a live activity reference. Exceptions are
     * swallowed so the caller continues to its next step.
     */
    private void pauseActivityIfAlive(AppContext3 appContext) {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            if (appContext.getActivityRef() != null &&
                    appContext.getActivityRef().get() != null) {
                appContext.onPause();
            }
        } catch (Exception e) {
            //ignore
        }
    }
}
