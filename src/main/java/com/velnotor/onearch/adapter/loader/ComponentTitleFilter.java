/*
 * Keeps a list of component ids whose titles are to be filtered, and answers whether a given id is
 * in that list.
 */
package com.velnotor.onearch.adapter.loader;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 过滤标题组件的控制类
 */
public final class ComponentTitleFilter {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Adding the same id twice stores it twice, which does not change the result of isFilterTitle;
     * each lookup scans the boxed Integer values one by one.
     */
    @NotNull
    private final List<Integer> componentIds = new ArrayList<>();

    public final void addTitleFilterComponent(int componentId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, componentId});
            return;
        }
        componentIds.add(componentId);
    }

    public final boolean isFilterTitle(int componentId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, componentId});
        }
        return componentIds.contains(componentId);
    }
}
