/*
 * Passes a successful result, cast to CommentsResultBean, to one of two static
 * EvaluateListPresenter methods together with the stored presenter and refresh flag.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.SuccessAction;
import com.alibaba.pictures.picturesbiz.page.comment.EvaluateListPresenter;
import com.alibaba.pictures.picturesbiz.page.comment.bean.CommentsResultBean;

public final class EvaluateSuccessAction implements SuccessAction {
    public final int type;
    public final EvaluateListPresenter presenter;
    public final boolean refresh;

    public EvaluateSuccessAction(EvaluateListPresenter presenter, boolean refresh, int type) {
        this.type = type;
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public final void onSuccess(Object result) {
        // Type 0 goes to handleCommentsResult; every other value goes to applyCommentsResult.
        switch (type) {
            case 0:
                EvaluateListPresenter.handleCommentsResult(presenter, refresh, (CommentsResultBean) result);
                return;
            default:
                EvaluateListPresenter.applyCommentsResult(presenter, refresh, (CommentsResultBean) result);
                return;
        }
    }
}
