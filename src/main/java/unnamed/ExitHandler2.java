/*
 * Page handler that lets the page exit without conditions, since shouldExit returns true on every
 * call.
 */
package unnamed;

import com.alipay.mobile.h5containerold.api.H5Page;
import com.alipay.mobile.h5containerold.ui.H5Fragment;

import pnf.this_.object.does.not.Exist;

public class ExitHandler2 implements H5Page.H5PageHandler{

    final   H5Fragment fragment;

    public ExitHandler2(final H5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldExit() {
        Exist.b(Exist.a() ? 1 : 0);
        return true;
    }
}
