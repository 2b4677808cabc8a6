package unnamed;

import android.os.Bundle;

import com.alibaba.pictures.cornerstone.protocol.IDialogCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the result callbacks of a dialog (IPictureDialog) and tells each of them a result. A null
 * callback is ignored, and a callback added twice is kept once.
 */
public class CallbackDelegate {
    private final List<IDialogCallback> callbacks = new ArrayList<>();

    public void addCallback(IDialogCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(IDialogCallback callback) {
        callbacks.remove(callback);
    }

    /** Tells every callback, in the order they were added; a copy is walked so they may remove themselves. */
    public void notifyCallbacks(int result, Bundle data) {
        for (IDialogCallback callback : new ArrayList<>(callbacks)) {
            callback.onDialogResult(result, data);
        }
    }
}
