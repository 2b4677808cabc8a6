package com.velnotor.onearch.adapter.pom;

import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.Node;

/**
 * The value of an item node, with the bean its data was converted to (the config's "bean" class,
 * or the class a view holder or model asked for).
 */
public class BasicItemValue extends ItemValue {

    private Object value;

    public BasicItemValue() {
    }

    public BasicItemValue(Node node) {
        super(node);
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
