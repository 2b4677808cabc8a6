/*
 * Failure callback holding a PaySuccessViewModel and an int mode. Each failure is passed, with the
 * view model, to one of three static handlers.
 */
package unnamed;

import cn.ixtanix.ultron.payresult.net.PaySuccessViewModel;

import com.alibaba.pictures.dolores.business.FailAction;

/**
 * Forwards a failure to the PaySuccessViewModel handler selected by mode.
 */
public final class PayFailAction implements FailAction
{
    public final PaySuccessViewModel viewModel;
    public final int mode;
    
    public PayFailAction(final PaySuccessViewModel viewModel, final int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }
    
    @Override
    public final void onFail(final ApiResult apiResult) {
        // Mode 0 selects the first-request handler and 1 the second. Any other value falls to the
        // third through the default branch.
        switch (this.mode) {
            default:
                PaySuccessViewModel.onThirdRequestFail(this.viewModel, apiResult);
                break;
            case 1:
                PaySuccessViewModel.onSecondRequestFail(this.viewModel, apiResult);
                break;
            case 0:
                PaySuccessViewModel.onFirstRequestFail(this.viewModel, apiResult);
                break;
        }
    }
}
