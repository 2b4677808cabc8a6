/*
 * Passes a network-layer failure callback on to an MtopResultListener. onFail reads the status and
 * message from the DoloresResponse and hands them to the wrapped listener, using one of several
 * null-handling variants chosen by the selector fixed at construction. Instances hold no other
 * state, so one instance can report several failures. Depending on the selector, a missing result
 * is skipped, replaced with default codes, or left to throw NullPointerException, so the selector
 * decides what the caller must guarantee.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;

/**
 * Forwards a FailAction result to an MtopResultListener. The selector picks how null input is
 * handled. The listener always gets the result status twice, then the message.
 */
public final class FailActionAdapter implements FailAction {
    /**
     * Set once by the constructor and final afterwards. Values 0 to 29 have their own case, and
     * any other int takes the default branch, which checks for null like the fully checked cases.
     */
    public final int selector;
    /**
     * May be null: most selectors then drop the failure, but selectors 20 and 25 call it without
     * any check.
     */
    public final MtopResultListener listener;

    /**
     * Each branch returns after at most one listener call, so a failure is reported once or not at
     * all.
     */
    @Override
    public final void onFail(DoloresResponse apiResult) {
        MtopResultListener mtopResultListener;
        switch (this.selector) {
            // Selectors outside 0 to 29, and the matching cases 29, 27, 26, 24, 22, 21, 19, 18,
            // 16, 15 and 13, forward only when both the listener and the result are present; a
            // null result is dropped without any call.
            default: {
                mtopResultListener = this.listener;
                if (mtopResultListener == null || apiResult == null) return;
                mtopResultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                return;
            }
            case 29: {
                mtopResultListener = this.listener;
                if (mtopResultListener == null || apiResult == null) return;
                mtopResultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                return;
            }
            case 28: {
                mtopResultListener = this.listener;
                if (mtopResultListener == null) return;
                // Selector 28 still reports a failure when the result is null: both codes become 0
                // and the message falls back to the local description of
                // BizResponseType.RESULT_FAIL, so the listener is told instead of the failure
                // vanishing.
                int firstCode = apiResult == null ? 0 : apiResult.getStatus();
                int secondCode = apiResult == null ? 0 : apiResult.getStatus();
                String message = apiResult == null ? BizResponseType.RESULT_FAIL.getLocalDes() : apiResult.getMessage();
                mtopResultListener.onFail(firstCode, secondCode, message);
                return;
            }
            case 27: {
                mtopResultListener = this.listener;
                if (mtopResultListener == null || apiResult == null) return;
                mtopResultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                return;
            }
            case 26: {
                mtopResultListener = this.listener;
                if (mtopResultListener == null || apiResult == null) return;
                mtopResultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                return;
            }
            case 25: {
                // Selectors 25 and 20 check nothing: a null listener or a null result throws
                // NullPointerException out of onFail, so they fit only callers that supply a
                // listener and always receive a result.
                this.listener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                return;
            }
            case 24: {
                mtopResultListener = this.listener;
                if (mtopResultListener == null || apiResult == null) return;
                mtopResultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                return;
            }
            case 23: {
                mtopResultListener = this.listener;
                if (mtopResultListener == null || apiResult == null) return;
                int code = apiResult.getStatus();
                // Selector 23 rewrites one combination. When the status equals the RESULT_FAIL
                // code and the return code is exactly "FAIL_SYS_BIZPARAM_MISSED", the code becomes
                // Math.abs(-1646314771), which is 1646314771; any other status or return code
                // passes unchanged. TextUtils.equals accepts a null return code, which simply
                // fails to match.
                if (code == BizResponseType.RESULT_FAIL.getCode() && TextUtils.equals(apiResult.getReturnCode(), "FAIL_SYS_BIZPARAM_MISSED")) {
                    code = Math.abs(-1646314771);
                }
                // The same value fills both code arguments, whether or not it was rewritten above.
                mtopResultListener.onFail(code, code, apiResult.getMessage());
                return;
            }
            case 22: {
                mtopResultListener = this.listener;
                if (mtopResultListener == null || apiResult == null) return;
                mtopResultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                return;
            }
            case 21: {
                mtopResultListener = this.listener;
                if (mtopResultListener == null || apiResult == null) return;
                mtopResultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                return;
            }
            case 20: {
                this.listener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                return;
            }
            case 19: {
                mtopResultListener = this.listener;
                if (mtopResultListener == null || apiResult == null) return;
                mtopResultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                return;
            }
            case 18: {
                mtopResultListener = this.listener;
                if (mtopResultListener == null || apiResult == null) return;
                mtopResultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                return;
            }
            case 17: {
                mtopResultListener = this.listener;
                // Selector 17 and selectors 0 through 12 check only the listener: a null listener
                // drops the failure, but a null result throws NullPointerException when its status
                // is read.
                if (mtopResultListener == null) return;
                mtopResultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                return;
            }
            case 16: {
                mtopResultListener = this.listener;
                if (mtopResultListener == null || apiResult == null) return;
                mtopResultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                return;
            }
            case 15: {
                mtopResultListener = this.listener;
                if (mtopResultListener == null || apiResult == null) return;
                mtopResultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                return;
            }
            case 14: {
                mtopResultListener = this.listener;
                if (mtopResultListener == null) return;
                // Selector 14 is the other variant that tolerates a null result. It reports -1 for
                // both codes, not 0 as selector 28 does, and uses the RESULT_FAIL local
                // description as the message.
                int code = apiResult != null ? apiResult.getStatus() : -1;
                mtopResultListener.onFail(code, code, apiResult != null ? apiResult.getMessage() : BizResponseType.RESULT_FAIL.getLocalDes());
                return;
            }
            case 13: {
                mtopResultListener = this.listener;
                if (mtopResultListener == null || apiResult == null) return;
                mtopResultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                return;
            }
            case 12: {
                mtopResultListener = this.listener;
                if (mtopResultListener == null) return;
                mtopResultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                return;
            }
            case 11: {
                mtopResultListener = this.listener;
                if (mtopResultListener == null) return;
                mtopResultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                return;
            }
            case 10: {
                mtopResultListener = this.listener;
                if (mtopResultListener == null) return;
                mtopResultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                return;
            }
            case 9: {
                mtopResultListener = this.listener;
                if (mtopResultListener == null) return;
                mtopResultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                return;
            }
            case 8: {
                mtopResultListener = this.listener;
                if (mtopResultListener == null) return;
                mtopResultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                return;
            }
            case 7: {
                mtopResultListener = this.listener;
                if (mtopResultListener == null) return;
                mtopResultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                return;
            }
            case 6: {
                mtopResultListener = this.listener;
                if (mtopResultListener == null) return;
                mtopResultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                return;
            }
            case 5: {
                mtopResultListener = this.listener;
                if (mtopResultListener == null) return;
                mtopResultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                return;
            }
            case 4: {
                mtopResultListener = this.listener;
                if (mtopResultListener == null) return;
                mtopResultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                return;
            }
            case 3: {
                mtopResultListener = this.listener;
                if (mtopResultListener == null) return;
                mtopResultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                return;
            }
            case 2: {
                mtopResultListener = this.listener;
                if (mtopResultListener == null) return;
                mtopResultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                return;
            }
            case 1: {
                mtopResultListener = this.listener;
                if (mtopResultListener == null) return;
                mtopResultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                return;
            }
            // Case 0 has no body; it leaves the switch and runs the statements after it, which
            // behave like selectors 1 to 12.
            case 0: 
        }
        mtopResultListener = this.listener;
        if (mtopResultListener == null) return;
        mtopResultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
    }

    /**
     * The selector is stored first because the switch reads it. Every path then assigns the final
     * listener field exactly once, with the same argument, so the stored listener does not depend
     * on the selector.
     */
    public FailActionAdapter(MtopResultListener mtopResultListener, int selector) {
        this.selector = selector;
        switch (this.selector) {
            default: {
                this.listener = mtopResultListener;
                return;
            }
            case 29: {
                this.listener = mtopResultListener;
                return;
            }
            case 28: {
                this.listener = mtopResultListener;
                return;
            }
            case 27: {
                this.listener = mtopResultListener;
                return;
            }
            case 26: {
                this.listener = mtopResultListener;
                return;
            }
            case 25: {
                this.listener = mtopResultListener;
                return;
            }
            case 24: {
                this.listener = mtopResultListener;
                return;
            }
            case 23: {
                this.listener = mtopResultListener;
                return;
            }
            case 22: {
                this.listener = mtopResultListener;
                return;
            }
            case 21: {
                this.listener = mtopResultListener;
                return;
            }
            case 20: {
                this.listener = mtopResultListener;
                return;
            }
            case 19: {
                this.listener = mtopResultListener;
                return;
            }
            case 18: {
                this.listener = mtopResultListener;
                return;
            }
            case 17: {
                this.listener = mtopResultListener;
                return;
            }
            case 16: {
                this.listener = mtopResultListener;
                return;
            }
            case 15: {
                this.listener = mtopResultListener;
                return;
            }
            case 14: {
                this.listener = mtopResultListener;
                return;
            }
            case 13: {
                this.listener = mtopResultListener;
                return;
            }
            case 12: {
                this.listener = mtopResultListener;
                return;
            }
            case 11: {
                this.listener = mtopResultListener;
                return;
            }
            case 10: {
                this.listener = mtopResultListener;
                return;
            }
            case 9: {
                this.listener = mtopResultListener;
                return;
            }
            case 8: {
                this.listener = mtopResultListener;
                return;
            }
            case 7: {
                this.listener = mtopResultListener;
                return;
            }
            case 6: {
                this.listener = mtopResultListener;
                return;
            }
            case 5: {
                this.listener = mtopResultListener;
                return;
            }
            case 4: {
                this.listener = mtopResultListener;
                return;
            }
            case 3: {
                this.listener = mtopResultListener;
                return;
            }
            case 2: {
                this.listener = mtopResultListener;
                return;
            }
            case 1: {
                this.listener = mtopResultListener;
                return;
            }
            case 0: 
        }
        // Reached only for selector 0, which leaves the switch through its empty label.
        this.listener = mtopResultListener;
    }
}
