/*
 * Wraps any RecyclerView holder so it can pass as a BaseViewHolder, sharing the wrapped holder's
 * itemView as its own.
 */
package cn.ixtanix.tetris.core.holder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 外部嵌套的holder
 *
 * @param <T>
 */
public class ProxyViewHolder<T extends RecyclerView.ViewHolder> extends BaseViewHolder {

    /**
     * 外部通用holder
     */
    public T realHolder;

    public ProxyViewHolder(T realHolder) {
        super(realHolder.itemView);
        this.realHolder = realHolder;
    }
}
