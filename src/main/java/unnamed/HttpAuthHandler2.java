/*
 * Handler for HTTP auth requests whose cancel throws MustOverrideException, so subclasses must
 * override it.
 */
package unnamed;

import android.os.Handler;

import com.uc.webview.export.annotations.Api;
import com.uc.webview.export.extension.MustOverrideException;

import pnf.this_.object.does.not.Exist;

@Api
public class HttpAuthHandler2 extends Handler {

    public void cancel() {
        Exist.trace(Exist.check() ? 1 : 0);
        throw new MustOverrideException();
    }

}
