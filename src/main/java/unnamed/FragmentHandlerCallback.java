package unnamed;

import android.os.Handler;
import android.os.Looper;

/** A main-thread handler of a video page; messages go to the page when it is the callback. */
public class FragmentHandlerCallback extends Handler {

    public FragmentHandlerCallback() {
        super(Looper.getMainLooper());
    }

    public FragmentHandlerCallback(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }
}
