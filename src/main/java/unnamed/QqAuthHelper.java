/*
 * Wraps a code and two strings in a UiError and passes it to the listener's onError.
 */
package unnamed;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public final class QqAuthHelper {
    public static void notifyError(int i, String str, String str2, IUiListener iUiListener) {
        iUiListener.onError(new UiError(i, str, str2));
    }
}
