/*
 * Turns a failed DoloresResponse into a call to MtopResultListener.onFail(code, subCode, message).
 * One class serves many call sites, told apart by the int type fixed at construction. Every
 * constructor branch stores the same listener, so type only matters in onFail. Most types forward
 * only when both listener and response are present, and they send the response status as both code
 * and sub code. Types 3, 25 and 27 also report a missing response, using 0, 0 and the local
 * description of BizResponseType.RESULT_FAIL.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;

public final class MtopFailCallback implements FailAction {
    /**
     * This is the receiver of the failure. When it is null, every branch of onFail returns without
     * a call.
     */
    public final MtopResultListener listener;
    /**
     * Selects the branch in onFail. Values outside 0 to 28 use the default branch there.
     */
    public final int type;

    public MtopFailCallback(MtopResultListener listener, int type) {
        // type is set before the switch, so each branch below only has to assign the listener.
        this.type = type;
        // Every case, including default, assigns the listener the same way, so any int is
        // accepted. For example, type 0 and type 30 both reach default and end with identical
        // state.
        switch (type) {
            // Cases 1 to 29 differ only in their label. None of them keeps anything specific to
            // its type.
            case 1:
                this.listener = listener;
                return;
            case 2:
                this.listener = listener;
                return;
            case 3:
                this.listener = listener;
                return;
            case 4:
                this.listener = listener;
                return;
            case 5:
                this.listener = listener;
                return;
            case 6:
                this.listener = listener;
                return;
            case 7:
                this.listener = listener;
                return;
            case 8:
                this.listener = listener;
                return;
            case 9:
                this.listener = listener;
                return;
            case 10:
                this.listener = listener;
                return;
            case 11:
                this.listener = listener;
                return;
            case 12:
                this.listener = listener;
                return;
            case 13:
                this.listener = listener;
                return;
            case 14:
                this.listener = listener;
                return;
            case 15:
                this.listener = listener;
                return;
            case 16:
                this.listener = listener;
                return;
            case 17:
                this.listener = listener;
                return;
            case 18:
                this.listener = listener;
                return;
            case 19:
                this.listener = listener;
                return;
            case 20:
                this.listener = listener;
                return;
            case 21:
                this.listener = listener;
                return;
            case 22:
                this.listener = listener;
                return;
            case 23:
                this.listener = listener;
                return;
            case 24:
                this.listener = listener;
                return;
            case 25:
                this.listener = listener;
                return;
            case 26:
                this.listener = listener;
                return;
            case 27:
                this.listener = listener;
                return;
            case 28:
                this.listener = listener;
                return;
            case 29:
                this.listener = listener;
                return;
            // Type 0 has no case here and lands in default, yet it has its own case in onFail.
            default:
                this.listener = listener;
                return;
        }
    }

    @Override
    public final void onFail(DoloresResponse apiResult) {
        // Branches take one of two forms. The strict form needs a non-null listener and a non-null
        // response and otherwise drops the failure silently. The lenient form, used only by 3, 25
        // and 27, needs just a listener.
        switch (type) {
            // Strict form. A response with status 404 and message m gives onFail(404, 404, m),
            // while a null response produces no call.
            case 0: {
                MtopResultListener resultListener = this.listener;
                // Both checks are needed because status and message are read directly from
                // apiResult.
                if (resultListener != null && apiResult != null) {
                    resultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                    return;
                }
                // This return ends the branch for a null listener or response without any call, so
                // control never reaches the next case.
                return;
            }
            // Type 1 uses the strict form. A status of 5 with message m becomes onFail(5, 5, m).
            case 1: {
                MtopResultListener resultListener = this.listener;
                if (resultListener != null && apiResult != null) {
                    resultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                    return;
                }
                return;
            }
            // Type 2 uses the strict form, the same as types 0 and 1.
            case 2: {
                MtopResultListener resultListener = this.listener;
                if (resultListener != null && apiResult != null) {
                    resultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                    return;
                }
                return;
            }
            // First lenient branch. With no response it still reports onFail(0, 0, fallback
            // message), so the listener learns of the failure.
            case 3: {
                MtopResultListener resultListener = this.listener;
                if (resultListener != null) {
                    int code;
                    // code falls back to 0 here instead of reading from the null response.
                    if (apiResult == null) {
                        code = 0;
                    } else {
                        code = apiResult.getStatus();
                    }
                    // subCode repeats code. Both come from getStatus, and no separate sub status
                    // is read.
                    int subCode = apiResult != null ? apiResult.getStatus() : 0;
                    // The fallback text comes from the enum constant, so what a null response
                    // reports depends on BizResponseType.
                    String message = apiResult == null ? BizResponseType.RESULT_FAIL.getLocalDes() : apiResult.getMessage();
                    resultListener.onFail(code, subCode, message);
                    return;
                }
                return;
            }
            // Types 4 through 24 all use the strict form, with the same behaviour as type 0.
            case 4: {
                MtopResultListener resultListener = this.listener;
                if (resultListener != null && apiResult != null) {
                    resultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                    return;
                }
                return;
            }
            case 5: {
                MtopResultListener resultListener = this.listener;
                if (resultListener != null && apiResult != null) {
                    resultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                    return;
                }
                return;
            }
            case 6: {
                MtopResultListener resultListener = this.listener;
                if (resultListener != null && apiResult != null) {
                    resultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                    return;
                }
                return;
            }
            case 7: {
                MtopResultListener resultListener = this.listener;
                if (resultListener != null && apiResult != null) {
                    resultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                    return;
                }
                return;
            }
            // Each type keeps its own copy of the branch. An edit meant for every strict type must
            // be repeated in each case, or the types will start to differ.
            case 8: {
                MtopResultListener resultListener = this.listener;
                if (resultListener != null && apiResult != null) {
                    resultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                    return;
                }
                return;
            }
            case 9: {
                MtopResultListener resultListener = this.listener;
                if (resultListener != null && apiResult != null) {
                    resultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                    return;
                }
                return;
            }
            case 10: {
                MtopResultListener resultListener = this.listener;
                if (resultListener != null && apiResult != null) {
                    resultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                    return;
                }
                return;
            }
            case 11: {
                MtopResultListener resultListener = this.listener;
                if (resultListener != null && apiResult != null) {
                    resultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                    return;
                }
                return;
            }
            // Type 12 uses the strict form. A null response, or a null listener, ends in the bare
            // return below.
            case 12: {
                MtopResultListener resultListener = this.listener;
                if (resultListener != null && apiResult != null) {
                    resultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                    return;
                }
                return;
            }
            case 13: {
                MtopResultListener resultListener = this.listener;
                if (resultListener != null && apiResult != null) {
                    resultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                    return;
                }
                return;
            }
            case 14: {
                MtopResultListener resultListener = this.listener;
                if (resultListener != null && apiResult != null) {
                    resultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                    return;
                }
                return;
            }
            case 15: {
                MtopResultListener resultListener = this.listener;
                if (resultListener != null && apiResult != null) {
                    resultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                    return;
                }
                return;
            }
            // Type 16 uses the strict form. Status and message are read twice from the response,
            // once each for code and sub code.
            case 16: {
                MtopResultListener resultListener = this.listener;
                if (resultListener != null && apiResult != null) {
                    resultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                    return;
                }
                return;
            }
            case 17: {
                MtopResultListener resultListener = this.listener;
                if (resultListener != null && apiResult != null) {
                    resultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                    return;
                }
                return;
            }
            case 18: {
                MtopResultListener resultListener = this.listener;
                if (resultListener != null && apiResult != null) {
                    resultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                    return;
                }
                return;
            }
            case 19: {
                MtopResultListener resultListener = this.listener;
                if (resultListener != null && apiResult != null) {
                    resultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                    return;
                }
                return;
            }
            // Type 20 uses the strict form, with code and sub code always equal.
            case 20: {
                MtopResultListener resultListener = this.listener;
                if (resultListener != null && apiResult != null) {
                    resultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                    return;
                }
                return;
            }
            case 21: {
                MtopResultListener resultListener = this.listener;
                if (resultListener != null && apiResult != null) {
                    resultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                    return;
                }
                return;
            }
            case 22: {
                MtopResultListener resultListener = this.listener;
                if (resultListener != null && apiResult != null) {
                    resultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                    return;
                }
                return;
            }
            case 23: {
                MtopResultListener resultListener = this.listener;
                if (resultListener != null && apiResult != null) {
                    resultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                    return;
                }
                return;
            }
            // Type 24 is the last strict case before the second lenient one.
            case 24: {
                MtopResultListener resultListener = this.listener;
                if (resultListener != null && apiResult != null) {
                    resultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                    return;
                }
                return;
            }
            // Second lenient branch, with the same behaviour as type 3. A null response still
            // yields onFail(0, 0, fallback message).
            case 25: {
                MtopResultListener resultListener = this.listener;
                if (resultListener != null) {
                    int code;
                    if (apiResult == null) {
                        code = 0;
                    } else {
                        code = apiResult.getStatus();
                    }
                    // Computed the same way as code, so the listener always receives two equal
                    // ints.
                    int subCode = apiResult != null ? apiResult.getStatus() : 0;
                    String message = apiResult == null ? BizResponseType.RESULT_FAIL.getLocalDes() : apiResult.getMessage();
                    // This call happens even when apiResult is null, unlike the strict branches.
                    resultListener.onFail(code, subCode, message);
                    return;
                }
                return;
            }
            // Type 26 uses the strict form, even though it sits between the lenient types 25 and
            // 27. Renumbering neighbouring types changes how a null response is handled.
            case 26: {
                MtopResultListener resultListener = this.listener;
                if (resultListener != null && apiResult != null) {
                    resultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                    return;
                }
                return;
            }
            // Third and last lenient branch. It has the same null handling as types 3 and 25.
            case 27: {
                MtopResultListener resultListener = this.listener;
                if (resultListener != null) {
                    int code;
                    if (apiResult == null) {
                        code = 0;
                    } else {
                        code = apiResult.getStatus();
                    }
                    int subCode = apiResult != null ? apiResult.getStatus() : 0;
                    String message = apiResult == null ? BizResponseType.RESULT_FAIL.getLocalDes() : apiResult.getMessage();
                    // With a response, status 7 and message m give onFail(7, 7, m), the same as a
                    // strict branch.
                    resultListener.onFail(code, subCode, message);
                    return;
                }
                return;
            }
            // Last explicit strict case. The constructor has a case 29, but here 29 falls to
            // default.
            case 28: {
                MtopResultListener resultListener = this.listener;
                if (resultListener != null && apiResult != null) {
                    resultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                    return;
                }
                return;
            }
            // Strict form again. Types such as 29, 30 or -1 forward only when the response is
            // non-null.
            default: {
                MtopResultListener resultListener = this.listener;
                if (resultListener != null && apiResult != null) {
                    resultListener.onFail(apiResult.getStatus(), apiResult.getStatus(), apiResult.getMessage());
                    return;
                }
                // Ends the switch without a call when either the listener or the response is
                // missing.
                return;
            }
        }
    }
}
