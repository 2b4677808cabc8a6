package com.velnotor.onearch.adapter.pom;

import com.youku.arch.v3.core.ComponentValue;
import com.youku.arch.v3.core.Node;

/**
 * The value of a component node, as the basic parsers read it from the page data.
 */
public class BasicComponentValue extends ComponentValue {

    public BasicComponentValue() {
    }

    public BasicComponentValue(Node node) {
        super(node);
    }
}
