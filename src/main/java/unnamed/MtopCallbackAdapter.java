/*
 * Adapts one MtopResultListener to the Dolores cache-hit and request-start callbacks, with an
 * integer code choosing the variant. Odd codes 1 to 11 have cache-hit cases and even codes 0 to 10
 * have start cases; any other code falls to each method's default. Cache-hit branches cast the
 * cached value to the listener's expected type and forward it. Start branches call onPreExecute,
 * and only some of them tolerate a null listener.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.HitCacheAction;
import com.alibaba.pictures.dolores.business.StartAction;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.net.listener.MtopResultListener;

import java.util.List;

public final class MtopCallbackAdapter implements HitCacheAction, StartAction {
    // Selects which of the merged callback variants this instance performs.
    public final int type;
    public final MtopResultListener listener;

    /**
     * The code is not validated. A value outside the listed cases reaches the default branches, so
     * its cache hits are cast to List and forwarded only when flagged.
     */
    public MtopCallbackAdapter(MtopResultListener mtopResultListener, int i) {
        this.type = i;
        this.listener = mtopResultListener;
    }

    @Override
    public void onHitCache(boolean z, Object obj) {
        // Codes 1, 5 and 9 forward without a null check, while 3 and 7 skip silently when the
        // listener is null. A cached value of the wrong type throws ClassCastException at the
        // cast.
        switch (this.type) {
            case 1:
                this.listener.hitCache(z, (Boolean) obj);
                return;
            case 3:
                MtopResultListener mtopResultListener = this.listener;
                Boolean bool = (Boolean) obj;
                if (mtopResultListener != null) {
                    mtopResultListener.hitCache(z, bool);
                    return;
                }
                return;
            case 5:
                this.listener.hitCache(z, (UserProfile) obj);
                return;
            case 7:
                MtopResultListener mtopResultListener4 = this.listener;
                TinyRedPacketMo tinyRedPacketMo = (TinyRedPacketMo) obj;
                if (mtopResultListener4 != null) {
                    mtopResultListener4.hitCache(z, tinyRedPacketMo);
                    return;
                }
                return;
            case 9:
                this.listener.hitCache(z, (UserProfile) obj);
                return;
            case 11:
                MtopResultListener mtopResultListener5 = this.listener;
                List list = (List) obj;
                // Forwards only when z is true, and then passes the literal true, so a false flag
                // drops the cached list. For example, onHitCache(false, list) with code 11 does
                // nothing.
                if (z) {
                    mtopResultListener5.hitCache(true, list);
                    return;
                }
                return;
            default:
                // Behaves like code 11. Every even code also reaches this branch, since only odd
                // codes have their own cache-hit case.
                MtopResultListener mtopResultListener6 = this.listener;
                List list2 = (List) obj;
                if (z) {
                    mtopResultListener6.hitCache(true, list2);
                    return;
                }
                return;
        }
    }

    @Override
    public void onRequestStart(DoloresRequest doloresRequest) {
        // Only codes 2 and 6 null-check the listener. Every other code, including any not listed,
        // calls onPreExecute directly.
        switch (this.type) {
            case 0:
                this.listener.onPreExecute();
                return;
            case 2:
                MtopResultListener mtopResultListener = this.listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;
            case 4:
                this.listener.onPreExecute();
                return;
            case 6:
                MtopResultListener mtopResultListener2 = this.listener;
                if (mtopResultListener2 != null) {
                    mtopResultListener2.onPreExecute();
                    return;
                }
                return;
            case 8:
                this.listener.onPreExecute();
                return;
            case 10:
                this.listener.onPreExecute();
                return;
            default:
                this.listener.onPreExecute();
                return;
        }
    }
}
