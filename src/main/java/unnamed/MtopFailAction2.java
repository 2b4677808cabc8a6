/*
 * Hands a Dolores request failure to an MtopResultListener, with the behaviour chosen by a kind
 * number. The branches differ only in which nulls they tolerate. Most return early on a null
 * listener, kind 8 returns early on a null response, and kind 3 checks both. Kinds 4, 10, 19, 20,
 * 22, 24, 25 and 26 check neither, so a null there throws NullPointerException.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.taobao.movie.android.net.listener.MtopResultListener;

/**
 * Passes a failed response to the listener. The status fills both of the first two onFail
 * arguments, and the message fills the third.
 */
public final class MtopFailAction2 implements FailAction {
    /**
     * Chooses the branch in onFail; any value outside 0 to 26 goes to the unguarded call after the
     * switch.
     */
    public final int kind;
    /**
     * May be null only for kinds whose branch checks it first; for any other kind, onFail throws.
     */
    public final MtopResultListener listener;

    public MtopFailAction2(MtopResultListener mtopResultListener, int n) {
        kind = n;
        listener = mtopResultListener;
    }

    @Override
    public final void onFail(DoloresResponse doloresResponse) {
        switch (kind) {
            // For example, kind 26 with a response of status 500 and message m calls
            // listener.onFail(500, 500, m) with no null checks.
            case 26: {
                this.listener.onFail(doloresResponse.getStatus(), doloresResponse.getStatus(), doloresResponse.getMessage());
                return;
            }
            case 25: {
                this.listener.onFail(doloresResponse.getStatus(), doloresResponse.getStatus(), doloresResponse.getMessage());
                return;
            }
            case 24: {
                this.listener.onFail(doloresResponse.getStatus(), doloresResponse.getStatus(), doloresResponse.getMessage());
                return;
            }
            case 23: {
                // With a null listener, this kind drops the failure without notice rather than
                // throwing.
                if (this.listener == null) return;
                this.listener.onFail(doloresResponse.getStatus(), doloresResponse.getStatus(), doloresResponse.getMessage());
                return;
            }
            case 22: {
                this.listener.onFail(doloresResponse.getStatus(), doloresResponse.getStatus(), doloresResponse.getMessage());
                return;
            }
            case 21: {
                if (this.listener == null) return;
                this.listener.onFail(doloresResponse.getStatus(), doloresResponse.getStatus(), doloresResponse.getMessage());
                return;
            }
            case 20: {
                this.listener.onFail(doloresResponse.getStatus(), doloresResponse.getStatus(), doloresResponse.getMessage());
                return;
            }
            case 19: {
                this.listener.onFail(doloresResponse.getStatus(), doloresResponse.getStatus(), doloresResponse.getMessage());
                return;
            }
            case 18: {
                if (this.listener == null) return;
                this.listener.onFail(doloresResponse.getStatus(), doloresResponse.getStatus(), doloresResponse.getMessage());
                return;
            }
            case 17: {
                MtopResultListener mtopResultListener = this.listener;
                // The status is read once into n and used for both status arguments; the listener
                // is not null-checked in kinds 15 to 17.
                int n = doloresResponse == null ? 0 : doloresResponse.getStatus();
                mtopResultListener.onFail(n, n, doloresResponse.getMessage());
                return;
            }
            case 16: {
                MtopResultListener mtopResultListener = this.listener;
                int n = doloresResponse == null ? 0 : doloresResponse.getStatus();
                mtopResultListener.onFail(n, n, doloresResponse.getMessage());
                return;
            }
            case 15: {
                MtopResultListener mtopResultListener = this.listener;
                int n = doloresResponse == null ? 0 : doloresResponse.getStatus();
                mtopResultListener.onFail(n, n, doloresResponse.getMessage());
                return;
            }
            case 14: {
                if (this.listener == null) return;
                this.listener.onFail(doloresResponse.getStatus(), doloresResponse.getStatus(), doloresResponse.getMessage());
                return;
            }
            case 13: {
                if (this.listener == null) return;
                this.listener.onFail(doloresResponse.getStatus(), doloresResponse.getStatus(), doloresResponse.getMessage());
                return;
            }
            case 12: {
                if (this.listener == null) return;
                this.listener.onFail(doloresResponse.getStatus(), doloresResponse.getStatus(), doloresResponse.getMessage());
                return;
            }
            case 11: {
                if (this.listener == null) return;
                this.listener.onFail(doloresResponse.getStatus(), doloresResponse.getStatus(), doloresResponse.getMessage());
                return;
            }
            case 10: {
                this.listener.onFail(doloresResponse.getStatus(), doloresResponse.getStatus(), doloresResponse.getMessage());
                return;
            }
            case 9: {
                if (this.listener == null) return;
                this.listener.onFail(doloresResponse.getStatus(), doloresResponse.getStatus(), doloresResponse.getMessage());
                return;
            }
            case 8: {
                // Only the response is checked here, so a null response is ignored but a null
                // listener still throws.
                if (doloresResponse == null) return;
                this.listener.onFail(doloresResponse.getStatus(), doloresResponse.getStatus(), doloresResponse.getMessage());
                return;
            }
            case 7: {
                if (this.listener == null) return;
                this.listener.onFail(doloresResponse.getStatus(), doloresResponse.getStatus(), doloresResponse.getMessage());
                return;
            }
            case 6: {
                if (this.listener == null) return;
                this.listener.onFail(doloresResponse.getStatus(), doloresResponse.getStatus(), doloresResponse.getMessage());
                return;
            }
            case 5: {
                if (this.listener == null) return;
                this.listener.onFail(doloresResponse.getStatus(), doloresResponse.getStatus(), doloresResponse.getMessage());
                return;
            }
            case 4: {
                this.listener.onFail(doloresResponse.getStatus(), doloresResponse.getStatus(), doloresResponse.getMessage());
                return;
            }
            case 3: {
                // Kind 3 is the only branch that checks both the listener and the response before
                // calling.
                if (this.listener == null) return;
                if (doloresResponse == null) return;
                this.listener.onFail(doloresResponse.getStatus(), doloresResponse.getStatus(), doloresResponse.getMessage());
                return;
            }
            case 2: {
                if (this.listener == null) return;
                this.listener.onFail(doloresResponse.getStatus(), doloresResponse.getStatus(), doloresResponse.getMessage());
                return;
            }
            case 1: {
                if (this.listener == null) return;
                this.listener.onFail(doloresResponse.getStatus(), doloresResponse.getStatus(), doloresResponse.getMessage());
                return;
            }
            case 0: {
                if (this.listener == null) return;
                this.listener.onFail(doloresResponse.getStatus(), doloresResponse.getStatus(), doloresResponse.getMessage());
                return;
            }
        }
        // Reached only by kinds outside 0 to 26, and performs no null checks.
        this.listener.onFail(doloresResponse.getStatus(), doloresResponse.getStatus(), doloresResponse.getMessage());
    }
}
