package com.youku.arch.v3.core;

/**
 * The parsed value of a component node; the default parsers copy the node as it is.
 */
public class ComponentValue extends Node {

    public ComponentValue() {
    }

    public ComponentValue(Node node) {
        super(node);
    }
}
