package com.youku.arch.v3.core;

/**
 * The parsed value of a module node; the default parsers copy the node as it is.
 */
public class ModuleValue extends Node {

    public ModuleValue() {
    }

    public ModuleValue(Node node) {
        super(node);
    }
}
