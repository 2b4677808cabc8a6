/*
 * The presenter for a nested banner item. It ties NestedBannerItemModel and NestedBannerItemView
 * to a GenericItem through AbsPresenter. The constructor checks its required arguments inside the
 * super call by routing className through a static helper, since Java allows no statement before
 * super.
 */
package com.alibaba.pictures.bricks.component.home;

import android.view.View;

import com.velnotor.onearch.adapter.view.AbsPresenter;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;
import com.youku.arch.v3.event.EventHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.EventParamChecker;

public final class NestedBannerItemPresent extends AbsPresenter<GenericItem<ItemValue>,
        NestedBannerItemModel,
        NestedBannerItemView> {

    public NestedBannerItemPresent(@NotNull String className, //mClassName
                                   @NotNull String viewClassName, //vClassName
                                   @Nullable View view,
                                   @NotNull EventHandler eventHandler,
                                   @Nullable String holderClassName
    ) {
        // checkParams is evaluated as the first super argument, so a failing check stops
        // construction before AbsPresenter's constructor runs.
        super(
                checkParams(className, viewClassName, eventHandler),
                viewClassName, view, eventHandler, holderClassName);
    }

    // Runs the non-null parameter checks before the super constructor and passes the class name through
    private static String checkParams(String className, String viewClassName, EventHandler eventHandler) {
        // Each checked value is paired with the name it is reported under. The view and
        // holderClassName are nullable and are not passed to the check.
        EventParamChecker.check(className, "mClassName",
                viewClassName, "vClassName",
                eventHandler, "eventHandler"
        );
        return className;
    }
}
