/*
 * Generic search component that, each time it is added to the node tree, has
 * SearchResponsiveLayoutDataUtil apply a lane count to it. Removal only does the base class work.
 */
package com.alibaba.pictures.bricks.component

import com.alibaba.pictures.bricks.search.SearchResponsiveLayoutDataUtil
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.IContext
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.component.GenericComponent

class SearchInformationComponent(context: IContext, config: Node) : GenericComponent<ComponentValue>(context, config) {


    /**
     * 组件被加到节点树中
     */
    public override fun onAdd() {
        super.onAdd()
        // Runs after the base add completes, so the lane count is applied to a component already
        // in the tree.
        SearchResponsiveLayoutDataUtil.applyLaneCount(this)
    }

    /**
     * 组件被从节点树中移除
     */
    public override fun onRemove() {
        super.onRemove()
    }
}
