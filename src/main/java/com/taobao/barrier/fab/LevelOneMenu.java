/*
 * A first-level menu holding up to two registered components, the first MUVP and the first CFG,
 * followed by a UED and a Perf component. These 2 to 4 entries are laid out through FloatMenu. It
 * can also hold two actions set from outside.
 */
package com.taobao.barrier.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import unnamed.BarrierUi;
import unnamed.PerfComponent;
import unnamed.UedComponent;

public class LevelOneMenu extends FloatMenu {
    public IBarrierUIComponent.ComponentAction firstAction;
    public IBarrierUIComponent.ComponentAction secondAction;

    public LevelOneMenu(Context context) {
        super(context);
        init(context);
    }

    public LevelOneMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LevelOneMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * This private init runs after FloatMenu's own init in the same constructor, so the table is
     * already inflated when setButtons fills it. With both categories present there are 4 entries
     * in 2 columns. With only one present there are 3 entries in 3 columns.
     */
    private void init(Context context) {
        List<IBarrierUIComponent> comps = new ArrayList<>();
        List<IBarrierUIComponent> muvpCompList = BarrierUi.getComponents(IBarrierUIComponent.Category.MUVP);
        if (muvpCompList != null && muvpCompList.size() > 0) {
            comps.add(muvpCompList.get(0));
        }
        List<IBarrierUIComponent> cfgCompList = BarrierUi.getComponents(IBarrierUIComponent.Category.CFG);
        if (cfgCompList != null && cfgCompList.size() > 0) {
            comps.add(cfgCompList.get(0));
        }
        comps.add(new UedComponent(this, context));
        comps.add(new PerfComponent(this, context));
        setButtons(comps);
    }

    /**
     * Stores both actions in the public fields as given, and null is accepted.
     */
    public void setComponentClickListeners(IBarrierUIComponent.ComponentAction muvpClick,
        IBarrierUIComponent.ComponentAction cfgListener) {
        this.firstAction = muvpClick;
        this.secondAction = cfgListener;
    }

    @Override
    public void setButtons(List<IBarrierUIComponent> comps) {
        super.setButtons(comps);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }
}
