/*
 * Acts as a composite IResponsivePage that fans one layout callback out to a list of child pages.
 * Callers register children by mutating the list returned from getPages, which is the live field.
 * onResponsiveLayout forwards the configuration, int and boolean unchanged to each non-null child
 * in list order. The copy-on-write list lets children be added or removed during a dispatch,
 * because the iterator walks a snapshot.
 */
package com.alibaba.pictures.responsive;

import android.content.res.Configuration;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.responsive.page.IResponsivePage;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PageLevelResponsivePage implements IResponsivePage {
    private static transient ISurgeon $surgeonFlag;
    @NotNull
    private CopyOnWriteArrayList<IResponsivePage> pages = new CopyOnWriteArrayList<>();

    @NotNull
    public final CopyOnWriteArrayList<IResponsivePage> getPages() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (CopyOnWriteArrayList) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return pages;
    }

    @Override
    public void onResponsiveLayout(@Nullable Configuration configuration, int i, boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, configuration, i, z});
            return;
        }
        try {
            // An exception from any child ends the loop, so later children are skipped. It is
            // logged under the helper's tag instead of being propagated.
            Iterator<IResponsivePage> it = pages.iterator();
            while (it.hasNext()) {
                IResponsivePage next = it.next();
                if (next != null) {
                    next.onResponsiveLayout(configuration, i, z);
                }
            }
        } catch (Exception e) {
            Cornerstone.logger().e(MoResponsiveManagerHelper.INSTANCE.getTag(), e.toString());
        }
    }
}
