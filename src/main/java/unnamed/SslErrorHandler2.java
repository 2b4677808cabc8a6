/*
 * Handler for SSL errors whose default cancel returns without throwing, unlike HttpAuthHandler2.
 */
package unnamed;

import android.os.Handler;

import com.uc.webview.export.annotations.Api;

import pnf.this_.object.does.not.Exist;

@Api
public class SslErrorHandler2 extends Handler {

    public void cancel() {
        Exist.trace(Exist.check() ? 1 : 0);
    }

}
