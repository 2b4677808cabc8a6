/*
 * A Runnable that later calls one of two static TitlebarModuleImpl handlers with the stored module
 * and arg. Index 0 selects the share handler; any other index selects the follow handler.
 */
package unnamed;

import com.taobao.movie.android.app.ui.filmcomment.fragment.TitlebarModuleImpl;

public final class TitlebarRunnable implements Runnable {
    public final int index;
    public final TitlebarModuleImpl module;
    public final Object arg;

    public TitlebarRunnable(TitlebarModuleImpl titlebarModuleImpl, Object obj, int index) {
        this.index = index;
        this.module = titlebarModuleImpl;
        this.arg = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.index;
        if (i == 0) {
            TitlebarModuleImpl.handleShareClick(this.module, this.arg);
        } else {
            TitlebarModuleImpl.handleFollowClick(this.module, this.arg);
        }
    }
}
