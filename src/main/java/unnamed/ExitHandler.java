/*
 * Page handler that answers true each time shouldExit is asked; the stored activity is never read.
 */
package unnamed;

import com.alipay.mobile.h5containerold.api.H5Page;
import com.alipay.mobile.h5containerold.ui.H5Activity;

import pnf.this_.object.does.not.Exist;

public class ExitHandler implements H5Page.H5PageHandler {
    final H5Activity activity;

    public ExitHandler(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldExit() {
        Exist.record(Exist.isActive() ? 1 : 0);
        return true;
    }
}
