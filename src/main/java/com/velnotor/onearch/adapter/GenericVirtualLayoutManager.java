/*
 * Extends the vlayout manager so that, in release builds, layout failures are reported instead of
 * crashing. Both onLayoutChildren and the custom layout state's next catch exceptions. They
 * rethrow them when OneContext reports a debuggable build, and otherwise submit a render failure
 * with a fixed code and the exception message.
 */
package com.velnotor.onearch.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.velnotor.onearch.adapter.monitor.CMSRenderMonitorPoint;
import com.youku.arch.v3.OneContext;

import org.jetbrains.annotations.NotNull;

public class GenericVirtualLayoutManager extends VirtualLayoutManager {
    public GenericVirtualLayoutManager(@NonNull @NotNull Context context) {
        super(context);
    }

    public GenericVirtualLayoutManager(@NonNull @NotNull Context context, int orientation) {
        super(context, orientation);
    }

    public GenericVirtualLayoutManager(@NonNull @NotNull Context context, int orientation,
                                       boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    protected void ensureLayoutStateExpose() {
        // Assigning the protected state here, while the field is still null, puts the guarded next
        // below into mLayoutState before the base setup runs.
        if (mLayoutState == null) {
            mLayoutState = new ProtectedLayoutState();
        }
        super.ensureLayoutStateExpose();
    }


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            if (OneContext.isDebuggable()) {
                throw e;
            }
            // Code 2300002 marks a failed layout pass; nothing is rethrown, so the layout call
            // returns normally.
            CMSRenderMonitorPoint.Companion.commitCMSRenderMonitorFail("2300002",
                    e.getMessage(), null);
        }
    }

    public static class ProtectedLayoutState extends VirtualLayoutManager.LayoutState {
        ProtectedLayoutState() {
            super();
        }

        @Override
        public View next(RecyclerView.Recycler recycler) {
            View view = null;
            try {
                view = super.next(recycler);
            } catch (Exception e) {
                // In release builds a failure makes next return null after reporting code 1990000.
                if (OneContext.isDebuggable()) {
                    throw e;
                }
                CMSRenderMonitorPoint.Companion.commitCMSRenderMonitorFail("1990000",
                        e.getMessage(), null);
            }
            return view;
        }
    }
}
