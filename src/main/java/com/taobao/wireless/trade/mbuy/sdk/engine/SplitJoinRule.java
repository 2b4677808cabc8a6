package com.taobao.wireless.trade.mbuy.sdk.engine;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;

import java.util.List;

/** Rewrites the components built under one tag: splits some, joins others. */
public abstract class SplitJoinRule {

    public List<Component> execute(List<Component> components) {
        return filterComponents(components);
    }

    public abstract List<Component> filterComponents(List<Component> components);
}
