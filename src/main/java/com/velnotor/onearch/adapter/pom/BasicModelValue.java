package com.velnotor.onearch.adapter.pom;

import com.youku.arch.v3.core.ModelValue;
import com.youku.arch.v3.core.Node;

/**
 * The value of a model node, as the basic parsers read it from the page data.
 */
public class BasicModelValue extends ModelValue {

    public BasicModelValue() {
    }

    public BasicModelValue(Node node) {
        super(node);
    }
}
