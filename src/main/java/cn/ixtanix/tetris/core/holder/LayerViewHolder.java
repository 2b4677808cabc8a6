/*
 * Concrete layer holder that adds the component view's root straight into the ViewGroup returned
 * by getLayerView, so the component appears inside the layer's row; calls with a null layer view
 * or component view add nothing.
 */
package cn.ixtanix.tetris.core.holder;

import cn.ixtanix.tetris.core.BaseContext;
import cn.ixtanix.tetris.core.BaseLayer;
import cn.ixtanix.tetris.core.BasePresenter;
import cn.ixtanix.tetris.core.IView;
import cn.ixtanix.tetris.core.view.AbsLayerView;

public class LayerViewHolder
    extends AbsViewHolder<AbsLayerView, BasePresenter,BaseLayer> {


    public LayerViewHolder(AbsLayerView itemView, BaseContext context) {
        super(itemView, context);
    }

    @Override
    public void addSubView(AbsLayerView itemView, IView childView) {
        if (itemView != null && childView != null) {
            itemView.getLayerView()
                .addView(childView.getRootView());
        }
    }
}
