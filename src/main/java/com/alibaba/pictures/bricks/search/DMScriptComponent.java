package com.alibaba.pictures.bricks.search;

import com.youku.arch.v3.core.ComponentValue;
import com.youku.arch.v3.core.IContext;
import com.youku.arch.v3.core.Node;
import com.youku.arch.v3.core.component.GenericComponent;

/**
 * A script result section of the search page (types 7599-7601): a plain component showing its item nodes.
 * Its "more" footer is DMScriptMoreComponent.
 */
public class DMScriptComponent extends GenericComponent<ComponentValue> {

    public DMScriptComponent(IContext context, Node node) {
        super(context, node);
    }
}
