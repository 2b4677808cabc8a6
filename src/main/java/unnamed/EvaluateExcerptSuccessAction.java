/*
 * Handles a successful evaluation-excerpt request by passing the JSON result to one of three
 * static EvaluateListPresenter handlers. The handler is chosen by an action code fixed at
 * construction, and the handler also receives the excerpt bean and view holder captured here.
 */
package unnamed;

import cn.ixtanix.evaluate.ui.item.EvaluateExcerptViewHolder;

import com.alibaba.pictures.dolores.business.SuccessAction;
import com.alibaba.pictures.picturesbiz.page.comment.EvaluateListPresenter;
import com.alibaba.pictures.picturesbiz.page.comment.bean.CommentExcerptItemBean;

import org.json.JSONObject;

public final class EvaluateExcerptSuccessAction implements SuccessAction {
    public final int action;
    public final CommentExcerptItemBean bean;
    public final EvaluateExcerptViewHolder viewHolder;

    public EvaluateExcerptSuccessAction(CommentExcerptItemBean bean, EvaluateExcerptViewHolder viewHolder, int action) {
        this.action = action;
        this.bean = bean;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Action 0 applies the response, 1 refreshes it, and every other value updates it. The
        // result is cast to JSONObject in each branch, so a result of any other type throws
        // ClassCastException.
        switch (action) {
            case 0:
                EvaluateListPresenter.applyExcerptResponse(this.bean, this.viewHolder, (JSONObject) obj);
                return;
            case 1:
                EvaluateListPresenter.refreshExcerptResponse(this.bean, this.viewHolder, (JSONObject) obj);
                return;
            default:
                EvaluateListPresenter.updateExcerptResponse(this.bean, this.viewHolder, (JSONObject) obj);
                return;
        }
    }
}
