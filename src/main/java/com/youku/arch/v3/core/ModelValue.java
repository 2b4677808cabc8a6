package com.youku.arch.v3.core;

/**
 * The parsed value of a page (model) node; the default parsers copy the node as it is.
 */
public class ModelValue extends Node {

    public ModelValue() {
    }

    public ModelValue(Node node) {
        super(node);
    }
}
