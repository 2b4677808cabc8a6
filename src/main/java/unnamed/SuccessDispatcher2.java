/*
 * One SuccessAction class serves three callers. The constructor used sets index and target, and
 * onSuccess casts the target and result back to that caller's types. It then forwards them with
 * the stored flag unchanged.
 */
package unnamed;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.fragment.ProjectDetailItemMainFragment;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.FollowRelationBean;

import com.alibaba.pictures.dolores.business.SuccessAction;
import com.taobao.movie.android.app.presenter.community.ArtShowCalendarVO;
import com.taobao.movie.android.app.presenter.order.OrderingResultBasePresenter;
import com.taobao.movie.android.integration.order.model.OrderSuccessVipCoinBenefitMo;

public final class SuccessDispatcher2 implements SuccessAction {
    /**
     * Fixed by the constructor: 0 is the project detail fragment, 1 the calendar presenter and 2
     * the ordering result presenter.
     */
    public final int index;
    public final boolean flag;
    public final Object target;

    public SuccessDispatcher2(ProjectDetailItemMainFragment projectDetailItemMainFragment, boolean flag) {
        this.index = 0;
        this.target = projectDetailItemMainFragment;
        this.flag = flag;
    }

    public SuccessDispatcher2(FilmCalendarPresenter filmCalendarPresenter, boolean flag) {
        this.index = 1;
        this.target = filmCalendarPresenter;
        this.flag = flag;
    }

    /**
     * obj must be the type the chosen handler expects, or the cast throws ClassCastException.
     * Index 2 reaches its handler through the i != 1 test.
     */
    @Override // com.alibaba.pictures.dolores.business.SuccessAction
    public final void onSuccess(Object obj) {
        int i = this.index;
        if (i == 0) {
            ProjectDetailItemMainFragment.onFollowRelationLoaded((ProjectDetailItemMainFragment) this.target, this.flag, (FollowRelationBean) obj);
        } else if (i != 1) {
            OrderingResultBasePresenter.handleVipCoinBenefit((OrderingResultBasePresenter) this.target, this.flag, (OrderSuccessVipCoinBenefitMo) obj);
        } else {
            FilmCalendarPresenter.onCalendarLoaded((FilmCalendarPresenter) this.target, this.flag, (ArtShowCalendarVO) obj);
        }
    }

    public SuccessDispatcher2(OrderingResultBasePresenter orderingResultBasePresenter, boolean flag) {
        this.index = 2;
        this.target = orderingResultBasePresenter;
        this.flag = flag;
    }
}
