/*
 * Adapts request-start and cache-hit callbacks onto one MtopResultListener; one class serves many
 * call sites told apart by an int type. onRequestStart forwards the start of a request to
 * onPreExecute. onHitCache forwards a cache hit to hitCache after casting the data to the type
 * that call site expects. The type decides both the cast and whether a null listener is tolerated,
 * and both fields are final, so an instance keeps its behavior for life.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.HitCacheAction;
import com.alibaba.pictures.dolores.business.StartAction;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.product.model.SoonTickets;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

public final class MtopListenerAction implements HitCacheAction, StartAction {
    /**
     * Selects the branch in both callbacks; values the switches do not list, including negative
     * ones, take the default branches.
     */
    public final int type;
    /**
     * May be null; whether that is tolerated depends on type, as noted at each switch.
     */
    public final MtopResultListener listener;

    public MtopListenerAction(MtopResultListener mtopResultListener, int type) {
        this.type = type;
        // Every branch, default included, stores the same listener, so the switch has no effect on
        // state beyond type being set.
        switch (type) {
            case 1:
                this.listener = mtopResultListener;
                return;
            case 2:
                this.listener = mtopResultListener;
                return;
            case 3:
                this.listener = mtopResultListener;
                return;
            case 4:
                this.listener = mtopResultListener;
                return;
            case 5:
                this.listener = mtopResultListener;
                return;
            case 6:
                this.listener = mtopResultListener;
                return;
            case 7:
                this.listener = mtopResultListener;
                return;
            case 8:
                this.listener = mtopResultListener;
                return;
            case 9:
                this.listener = mtopResultListener;
                return;
            case 10:
                this.listener = mtopResultListener;
                return;
            case 11:
                this.listener = mtopResultListener;
                return;
            case 12:
                this.listener = mtopResultListener;
                return;
            case 13:
                this.listener = mtopResultListener;
                return;
            case 14:
                this.listener = mtopResultListener;
                return;
            case 15:
                this.listener = mtopResultListener;
                return;
            case 16:
                this.listener = mtopResultListener;
                return;
            case 17:
                this.listener = mtopResultListener;
                return;
            case 18:
                this.listener = mtopResultListener;
                return;
            case 19:
                this.listener = mtopResultListener;
                return;
            case 20:
                this.listener = mtopResultListener;
                return;
            // Types outside 1 to 20, including 0, reach this branch and are accepted the same way.
            default:
                this.listener = mtopResultListener;
                return;
        }
    }

    /**
     * Types 3, 5 and 9 cast data to TicketDetailMo, SoonTickets and Boolean and do nothing when
     * the listener is null. The cast throws ClassCastException if data has another runtime type,
     * before the listener is reached.
     */
    @Override // com.alibaba.pictures.dolores.business.HitCacheAction
    public void onHitCache(boolean cached, Object data) {
        MtopResultListener mtopResultListener;
        // The switch reads the final type, so a given instance takes the same branch on every
        // call.
        switch (this.type) {
            case 3:
                mtopResultListener = this.listener;
                if (mtopResultListener != null) {
                    mtopResultListener.hitCache(cached, (TicketDetailMo) data);
                    return;
                }
                return;
            case 5:
                mtopResultListener = this.listener;
                if (mtopResultListener != null) {
                    mtopResultListener.hitCache(cached, (SoonTickets) data);
                    return;
                }
                return;
            case 9:
                mtopResultListener = this.listener;
                if (mtopResultListener != null) {
                    mtopResultListener.hitCache(cached, (Boolean) data);
                    return;
                }
                return;
            // Every other type, including those with no case, casts data to Boolean and calls the
            // listener without a null check. A null listener here throws NullPointerException, and
            // non-Boolean data throws ClassCastException.
            default:
                this.listener.hitCache(cached, (Boolean) data);
                return;
        }
    }

    /**
     * Every case calls onPreExecute when the listener is non-null. The listed cases differ from
     * the default only in tolerating a null listener.
     */
    @Override // com.alibaba.pictures.dolores.business.StartAction
    public void onRequestStart(DoloresRequest doloresRequest) {
        MtopResultListener mtopResultListener;
        switch (this.type) {
            // The listed types are 0 to 18 except 3, 5 and 9. Those three are exactly the types
            // onHitCache null-checks, so the two null-tolerant sets do not overlap.
            case 0:
                mtopResultListener = this.listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;
            case 1:
                mtopResultListener = this.listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;
            case 2:
                mtopResultListener = this.listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;
            case 4:
                mtopResultListener = this.listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;
            case 6:
                mtopResultListener = this.listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;
            case 7:
                mtopResultListener = this.listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;
            case 8:
                mtopResultListener = this.listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;
            case 10:
                mtopResultListener = this.listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;
            case 11:
                mtopResultListener = this.listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;
            case 12:
                mtopResultListener = this.listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;
            case 13:
                mtopResultListener = this.listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;
            case 14:
                mtopResultListener = this.listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;
            case 15:
                mtopResultListener = this.listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;
            case 16:
                mtopResultListener = this.listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;
            case 17:
                mtopResultListener = this.listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;
            case 18:
                mtopResultListener = this.listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;
            // Types 3, 5, 9, 19, 20 and any value outside 0 to 20 land here, where a null listener
            // throws NullPointerException. A type 3 action, for example, is null-tolerant on a
            // cache hit but not on request start.
            default:
                this.listener.onPreExecute();
                return;
        }
    }
}
