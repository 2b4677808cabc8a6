/*
 * A ViewGroup tied to a PreLoadAdapter whose onLayout positions nothing. It only forwards the
 * layout call to the static $surgeonFlag hook when that hook supports key "1".
 */
package com.taobao.listitem.recycle;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class PreLoadAdapter$2 extends ViewGroup {
    private static transient ISurgeon $surgeonFlag;
    final PreLoadAdapter adapter;

    PreLoadAdapter$2(final PreLoadAdapter adapter, Context baseContext) {
        super(baseContext);
        this.adapter = adapter;
    }

    /**
     * Unlike the other hooked methods, there is no return after the dispatch, but the body below
     * is empty anyway.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, changed, left, top, right, bottom});
        }
        // 不进行布局
    }

}
