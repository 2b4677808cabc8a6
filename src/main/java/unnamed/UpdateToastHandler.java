package unnamed;

import com.taobao.movie.android.common.update.MovieUIToast;
import com.taobao.update.adapter.UIToast;

/**
 * The update SDK's toast: its messages are shown as the app's toasts (as {@link MovieUIToast}).
 */
public final class UpdateToastHandler implements UIToast {

    private final MovieUIToast toast = new MovieUIToast();

    @Override
    public void toast(String message) {
        toast.toast(message);
    }
}
