package com.youku.arch.v3.core;

/**
 * The parsed value of an item node; the default parsers copy the node as it is.
 */
public class ItemValue extends Node {

    public ItemValue() {
    }

    public ItemValue(Node node) {
        super(node);
    }
}
