/*
 * Routes a failed request to one of EvaluateListPresenter's static failure handlers, chosen by the
 * caseIndex fixed at construction, so one FailAction type serves several of the presenter's
 * requests.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.picturesbiz.page.comment.EvaluateListPresenter;

public final class EvaluateFailAction implements FailAction {
    public final int caseIndex;
    public final EvaluateListPresenter presenter;

    public EvaluateFailAction(EvaluateListPresenter presenter, int i) {
        caseIndex = i;
        this.presenter = presenter;
    }

    @Override
    public final void onFail(ApiResult2 failResult) {
        // Indexes 0 to 4 map to refresh, load more, delete, like and filter; any other value,
        // negatives included, falls to onLoadFail. For example, index 3 sends the result to
        // onLikeFail.
        switch (caseIndex) {
            case 0:
                EvaluateListPresenter.onRefreshFail(presenter, failResult);
                break;
            case 1:
                EvaluateListPresenter.onLoadMoreFail(presenter, failResult);
                break;
            case 2:
                EvaluateListPresenter.onDeleteFail(presenter, failResult);
                break;
            case 3:
                EvaluateListPresenter.onLikeFail(presenter, failResult);
                break;
            case 4:
                EvaluateListPresenter.onFilterFail(presenter, failResult);
                break;
            default:
                EvaluateListPresenter.onLoadFail(presenter, failResult);
                break;
        }
    }
}
