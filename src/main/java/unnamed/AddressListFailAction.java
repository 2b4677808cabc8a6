/*
 * Failure callback that converts a DoloresResponse with FailHandler.toApiResult2 and hands the
 * result to one of three AddressListPresenter failure handlers, picked by the type given at
 * construction.
 */
package unnamed;

import cn.ixtanix.mine.presenter.AddressListPresenter;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;

public final class AddressListFailAction implements FailAction  {
    
    @Override
    public final void onFail(DoloresResponse response) {
        ApiResult2 mtopResult = FailHandler.toApiResult2(response);
        // 0 is loading the list and 1 is deleting; any other value, not only 2, goes to the
        // set-default handler.
        switch (this.type) {
            case 0:
                AddressListPresenter.onLoadAddressListFail(this.presenter, mtopResult);
                break;
            case 1:
                AddressListPresenter.onDeleteAddressFail(this.presenter, mtopResult);
                break;
            default:
                AddressListPresenter.onSetDefaultAddressFail(this.presenter, mtopResult);
                break;
        }
    }
    
    public final int type;
    public final AddressListPresenter presenter;
    
    public AddressListFailAction(AddressListPresenter presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }
}
