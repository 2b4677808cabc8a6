/*
 * A FailAction that turns a failed DoloresResponse into an ApiResult2 and hands it to one of three
 * static forwarders on CustomersFragment, picked by the type fixed at construction. One class thus
 * serves several of the fragment's requests, each created with its own type code.
 */
package unnamed;

import cn.ixtanix.mine.fragment.CustomersFragment;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;

/**
 * Shared failure callback for the customers fragment, the partner of CustomerCallback: 0 a
 * removal, 1 an add check, any other value the list.
 */
public final class FailHandler implements FailAction {
    public final int type;
    public final CustomersFragment fragment;

    public FailHandler(CustomersFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onFail(DoloresResponse response) {
        // The conversion runs before the switch, so every branch receives the same copied fields.
        ApiResult2 result = toApiResult2(response);
        switch (this.type) {
            case 0:
                CustomersFragment.forwardDeleteCustomerFailure(this.fragment, result);
                break;
            case 1:
                CustomersFragment.forwardAddCheckFailure(this.fragment, result);
                break;
            // Any unmatched code, such as 2 or -1, lands here.
            default:
                CustomersFragment.forwardCustomerListFailure(this.fragment, result);
                break;
        }
    }

    /** A null response gives an empty failure (code 0). */
    static ApiResult2 toApiResult2(DoloresResponse response) {
        // A new result is built for each failure, so forwarders never share one object.
        ApiResult2 result = new ApiResult2();
        if (response != null) {
            // The response's status goes to code, while its getCode value goes to returnCode.
            result.code = response.getStatus();
            result.message = response.getMessage();
            result.returnCode = response.getCode();
            // Both message and returnMsg take getMessage, so for a non-null response the two
            // always hold the same text.
            result.returnMsg = response.getMessage();
            result.bizReturnCode = response.getBizReturnCode();
            result.bizReturnMessage = response.getBizReturnMessage();
        }
        return result;
    }
}
