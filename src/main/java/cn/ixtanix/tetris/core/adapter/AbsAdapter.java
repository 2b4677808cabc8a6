/*
 * Abstract RecyclerView adapter base that holds the page context and the view holder factory,
 * which subclasses use to create holders and to reach the activity for configuration.
 */
package cn.ixtanix.tetris.core.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.tetris.core.BaseContext;
import cn.ixtanix.tetris.core.holder.BaseViewHolder;
import cn.ixtanix.tetris.core.holder.IViewHolderFactory;

/**
 * base adapter
 *
 * @param <A> view holder
 * @param <T> data type
 */
public abstract class AbsAdapter<A extends BaseViewHolder, T> extends RecyclerView.Adapter<A> {


    protected BaseContext       context;
    protected IViewHolderFactory factory;

    public AbsAdapter(BaseContext context, IViewHolderFactory factory) {
        this.context = context;
        this.factory = factory;
    }
}
