/*
 * Creates holders by view type for the adapter's onCreateViewHolder.
 */
package cn.ixtanix.tetris.core.holder;

import android.view.ViewGroup;

import cn.ixtanix.tetris.core.BaseContext;

public interface IViewHolderFactory {

    BaseViewHolder createHolder(int type, ViewGroup parent, BaseContext context);

}
