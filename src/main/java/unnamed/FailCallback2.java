/*
 * Wraps an MtopResultListener so that it can serve as a Dolores FailAction. The type fixed at
 * construction decides the guarding, and every branch sends the status as both codes.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.taobao.movie.android.net.listener.MtopResultListener;

/**
 * Adapts a FailAction onto an MtopResultListener. type selects which null checks run before the
 * call, and both code arguments of onFail receive result.getStatus().
 */
public final class FailCallback2 implements FailAction {

    public final int type;
    public final MtopResultListener listener;

    public FailCallback2(MtopResultListener listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void onFail(DoloresResponse result) {
        // null checks differ by type
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 5:
            case 6:
            case 7:
            case 9:
            case 11:
            case 12:
            case 13:
            case 14:
            case 18:
            case 21:
            case 23:
                // These types check only listener, so result is dereferenced as given and must be
                // non-null.
                if (this.listener != null) {
                    this.listener.onFail(result.getStatus(), result.getStatus(), result.getMessage());
                }
                return;
            case 3:
                if (this.listener != null && result != null) {
                    this.listener.onFail(result.getStatus(), result.getStatus(), result.getMessage());
                }
                return;
            case 8:
                // Type 8 checks only result, so listener must be non-null.
                if (result != null) {
                    this.listener.onFail(result.getStatus(), result.getStatus(), result.getMessage());
                }
                return;
            case 15:
            case 16:
            // Types 15 to 17 accept a null result and then report onFail(0, 0, null), but listener
            // must be non-null.
            case 17: {
                int code = 0;
                if (result != null) {
                    code = result.getStatus();
                }
                this.listener.onFail(code, code, result != null ? result.getMessage() : null);
                return;
            }
            default:
                // Any other type, such as 4 or 10, checks neither listener nor result.
                this.listener.onFail(result.getStatus(), result.getStatus(), result.getMessage());
                return;
        }
    }

}
