package com.velnotor.onearch.adapter.pom;

import com.youku.arch.v3.core.ModuleValue;
import com.youku.arch.v3.core.Node;

/**
 * The value of a module node, as the basic parsers read it from the page data.
 */
public class BasicModuleValue extends ModuleValue {

    public BasicModuleValue() {
    }

    public BasicModuleValue(Node node) {
        super(node);
    }
}
