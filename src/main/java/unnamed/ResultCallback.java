/*
 * Forwards a successful result, with the position given at construction, to one of two presenters.
 * The constructor called sets kind: an AddAddressPresenter gets the object as a DivisionListBean,
 * and a JoinAiyiPresenter gets it as a YilianClubVO through onClubInfo.
 */
package unnamed;

import cn.ixtanix.commonbusiness.address.bean.DivisionListBean;
import cn.ixtanix.commonbusiness.address.presenter.AddAddressPresenter;

import com.alibaba.pictures.dolores.business.SuccessAction;
import com.taobao.movie.android.app.presenter.community.YilianClubVO;

public final class ResultCallback implements SuccessAction {
    public final int kind;
    public final Object target;
    public final int position;

    public ResultCallback(AddAddressPresenter addAddressPresenter, int n) {
        this.kind = 0;
        this.target = addAddressPresenter;
        this.position = n;
    }

    @Override
    public final void onSuccess(Object object) {
        // The cast follows kind, so a result of the other type fails with ClassCastException.
        switch (this.kind) {
            case 0: {
                AddAddressPresenter.b((AddAddressPresenter)this.target, this.position, (DivisionListBean)object);
                return;
            }
        }
        JoinAiyiPresenter.onClubInfo((JoinAiyiPresenter)this.target, this.position, (YilianClubVO)object);
    }

    public ResultCallback(JoinAiyiPresenter joinAiyiPresenter, int n) {
        this.kind = 1;
        this.target = joinAiyiPresenter;
        this.position = n;
    }
}
