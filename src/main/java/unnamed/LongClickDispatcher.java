/*
 * Bundles four long-click handlers into one View.OnLongClickListener. Each constructor fixes kind,
 * target and argument, and onLongClick casts them back and forwards them to the static
 * handleLongClick of the matching class, together with the clicked view. The constructor used
 * decides the casts, so the three fields must stay consistent.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.ixtanix.evaluate.ui.EvaluateListAdapter;

import com.alibaba.pictures.picturesbiz.page.comment.bean.CommentExcerptItemBean;
import com.velnotor.gaiax.container.gaiax.GaiaXBuilder;
import com.velnotor.onearch.adapter.view.AbsPresenter;
import com.velnotor.onearch.adapter.view.BaseViewHolder;

public final class LongClickDispatcher implements View.OnLongClickListener {
    /**
     * Set only by the constructors: 0 for the adapter, 1 for the context, 2 for the presenter and
     * 3 for the view holder.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public LongClickDispatcher(Context target, String argument) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }

    public LongClickDispatcher(EvaluateListAdapter target, CommentExcerptItemBean argument) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }

    public LongClickDispatcher(AbsPresenter target, View argument) {
        this.kind = 2;
        this.target = target;
        this.argument = argument;
    }

    public LongClickDispatcher(BaseViewHolder target, View argument) {
        this.kind = 3;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                // The adapter handler's result is ignored and false is always returned, so Android
                // does not treat this long click as consumed.
                EvaluateListAdapter.handleLongClick((EvaluateListAdapter) this.target, (CommentExcerptItemBean) this.argument, view);
                return false;
            case 1:
                return GaiaXBuilder.handleLongClick((Context) this.target, (String) this.argument, view);
            case 2:
                return AbsPresenter.handleLongClick((AbsPresenter) this.target, (View) this.argument, view);
            // Kind 3 is the only value that reaches this default branch.
            default:
                return BaseViewHolder.handleLongClick((BaseViewHolder) this.target, (View) this.argument, view);
        }
    }
}
