/*
 * A StaggeredGridLayoutManager whose layout pass catches IndexOutOfBoundsException from the
 * superclass instead of letting it propagate. When that happens it logs the stack trace and
 * reports a failure with code "1910001" and the message through MovieAppMonitor. It also sends a
 * ClickCat event named after the class, with the message under ErrorMsg. Other exception types
 * still propagate.
 */
package com.taobao.movie.android.commonui.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.sdk.infrastructure.monitor.MovieAppMonitor;
import com.taobao.movie.appinfo.util.LogUtil;

import org.jetbrains.annotations.Nullable;

public final class SafeStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    private static transient IpChange $ipChange;

    public SafeStaggeredGridLayoutManager(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override // androidx.recyclerview.widget.StaggeredGridLayoutManager, androidx.recyclerview.widget.RecyclerView.LayoutManager
    public void onLayoutChildren(@Nullable RecyclerView.Recycler recycler, @Nullable RecyclerView.State state) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1486399181")) {
            ipChange.ipc$dispatch("1486399181", new Object[]{this, recycler, state});
            return;
        }
        // Swallow the layout crash and report it instead
        try {
            // If this throws, the superclass layout stops partway and this method returns
            // normally, leaving whatever state the superclass had reached.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtil.logStackTrace(e);
            MovieAppMonitor.reportFailureWithData("1910001", "ErrorMsg:" + e.getMessage());
            // The event comes from the shared DogCat instance's clickCat and is sent only after
            // its name and parameter are set.
            ClickCat cat = DogCat.INSTANCE.clickCat();
            cat.setEventName("SafeStaggeredGridLayoutManager");
            cat.addParam("ErrorMsg", e.getMessage());
            cat.send();
        }
    }
}
