/*
 * Contract for a menu entry: an action run with a Context, an icon resource, a label and a
 * grouping category.
 */
package com.taobao.barrier.fab;

import android.content.Context;

public interface IBarrierUIComponent {
    ComponentAction getAction();

    int getIconRes();

    String getLabel();

    Category getCategory();

    enum Category {
        UED,
        PERF,
        MUVP,
        CFG
    }

    interface ComponentAction {
        boolean execute(Context context);
    }
}
