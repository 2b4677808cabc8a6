/*
 * A click listener that routes a click to one of four static EvaluateListAdapter handlers. The
 * handler is chosen by the type given at construction. The call passes the adapter, holder, item
 * bean and position captured at construction, plus the clicked view.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.evaluate.ui.EvaluateListAdapter;
import cn.ixtanix.evaluate.ui.item.EvaluateExcerptViewHolder;

import com.alibaba.pictures.picturesbiz.page.comment.bean.CommentExcerptItemBean;

public final class ExcerptClickListener implements View.OnClickListener {

    // selects which adapter handler onClick forwards to
    public final int type;
    public final EvaluateListAdapter adapter;
    public final EvaluateExcerptViewHolder holder;
    public final CommentExcerptItemBean bean;
    /**
     * This is the position captured when the listener was built. It is final, so it does not
     * follow the item if the item later moves.
     */
    public final int position;

    public ExcerptClickListener(EvaluateListAdapter evaluateListAdapter, EvaluateExcerptViewHolder evaluateExcerptViewHolder, CommentExcerptItemBean commentExcerptItemBean, int position, int type) {
        this.type = type;
        this.adapter = evaluateListAdapter;
        this.holder = evaluateExcerptViewHolder;
        this.bean = commentExcerptItemBean;
        this.position = position;
    }

    /**
     * Takes the same values as the first constructor, with bean and holder in the opposite order.
     * Both constructors store identical state.
     */
    public ExcerptClickListener(EvaluateListAdapter evaluateListAdapter, CommentExcerptItemBean commentExcerptItemBean, EvaluateExcerptViewHolder evaluateExcerptViewHolder, int position, int type) {
        this.type = type;
        this.adapter = evaluateListAdapter;
        this.bean = commentExcerptItemBean;
        this.holder = evaluateExcerptViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 and 1 reach handlers that take the bean before the holder. Type 2 and the
        // default take the holder first. Any other type, such as 3 or -1, ends in onHolderClick.
        switch (type) {
            case 0:
                EvaluateListAdapter.onExcerptClick(adapter, bean, holder, position, view);
                return;
            case 1:
                EvaluateListAdapter.onExcerptActionClick(adapter, bean, holder, position, view);
                return;
            case 2:
                EvaluateListAdapter.onHolderActionClick(adapter, holder, bean, position, view);
                return;
            default:
                EvaluateListAdapter.onHolderClick(adapter, holder, bean, position, view);
                return;
        }
    }
}
