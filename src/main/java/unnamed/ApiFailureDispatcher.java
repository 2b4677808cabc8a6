/*
 * Passes a failure object to an AsyncResult failure action on the main thread.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.taobao.movie.android.net.mtop.AsyncResult;
import com.taobao.movie.android.net.mtop.rx.ApiException;

public final class ApiFailureDispatcher {


    @MainThread
    public static void invokeFailureAction(final AsyncResult.FailureAction failureAction, Object throwable) {
        // Anything that is not an ApiException fails here with ClassCastException.
        failureAction.onAction((ApiException) throwable);
    }
}
