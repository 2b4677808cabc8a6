/*
 * Finishes the chrome client's activity when run; onJsPrompt posts it to the UI thread after
 * storing a result code.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class FinishActivityRunnable2 implements Runnable {
    final WebPageChromeClient chromeClient;

    FinishActivityRunnable2(WebPageChromeClient client) {
        this.chromeClient = client;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        this.chromeClient.activity.finish();
    }
}
