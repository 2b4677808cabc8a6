/*
 * Keeps views inflated ahead of time, keyed by layout resource id, for later callers to take
 * instead of inflating them. preInflateView starts count inflations through AsyncLayoutInflaterV2,
 * and their onFastInflateFinished callback appends each view to that layout's list. acquireView
 * removes the oldest view, and the clear methods empty the lists. All of them share one static map
 * locked on itself. preInflateView, acquireView and clearPreInflatedViews do nothing while the
 * switch read at class load is off.
 */
package com.taobao.movie.android.sdk.infrastructure.asyncview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.LogUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AsyncViewPreInflater {
    private static transient ISurgeon $surgeonFlag;

    @NotNull
    public static final AsyncViewPreInflater INSTANCE = new AsyncViewPreInflater();

    /**
     * Each method here reads or writes this map and its lists only inside synchronized
     * (preInflatedViews).
     */
    @NotNull
    private static final Map<Integer, List<View>> preInflatedViews = new LinkedHashMap<>();
    @NotNull
    private static final String TAG = "AsyncViewPreInflater";

    private static boolean asyncViewEnabled = true;

    static {
        asyncViewEnabled = Cornerstone.f().isExpected("load_opt_async_view_switch", "on", true);
    }

    private AsyncViewPreInflater() {
    }

    public static final Map getPreInflatedViews() {
        return preInflatedViews;
    }

    public static final String getTag() {
        return TAG;
    }

    public final void preInflateView(@Nullable Context context, @Nullable final Integer layoutRes, @Nullable ViewGroup root, int count) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context, layoutRes, root, count});
            return;
        }
        if (!asyncViewEnabled) {
            return;
        }
        if (context == null || layoutRes == null) {
            return;
        }

        final List<View> viewList;
        synchronized (preInflatedViews) {
            // A new list is not put in the map yet. It is stored only when its first view arrives,
            // so a layout whose inflations never finish gets no entry.
            viewList = !preInflatedViews.containsKey(layoutRes) ? new ArrayList<View>() : preInflatedViews.get(layoutRes);
        }

        try {
            // Runs once for each i from 1 to count. With count 3 it starts inflations at i = 1, 2
            // and 3 and breaks at 3, and a count of 0 or less starts none.
            int i = 1;
            if (i <= count)
                do {
                    new AsyncLayoutInflaterV2(context).inflate2(layoutRes, root, new AsyncLayoutInflaterV2.OnInflateFinishedListener() {
                        @Override
                        public void onInflateFinished(@Nullable View view, int resid, @Nullable ViewGroup parent) {
                        }

                        @Override
                        public void onFastInflateFinished(@Nullable View view, int resid, @Nullable ViewGroup parent) {
                            LogUtil.logInfo(AsyncViewPreInflater.getTag(),"onFastInflateFinished");
                            if(view==null||resid==-1){
                                return;
                            }
                            synchronized (preInflatedViews) {
                                // The contains check keeps one view from being stored twice. The
                                // put also restores the entry if clearAll removed it while this
                                // inflation was pending.
                                if (viewList != null&&!viewList.contains(view)) {
                                    viewList.add(view);
                                    AsyncViewPreInflater.getPreInflatedViews().put(layoutRes, viewList);
                                }
                            }
                        }
                    });
                    if (i == count) {
                        break;
                    }
                    ++i;
                } while (true);
        } catch (Exception e) {
            // An exception while starting an inflation ends the loop, so later iterations are
            // skipped, and only a log line records it.
            LogUtil.logInfo(TAG, "AsyncLayoutInflaterV2 inflate failed");
        }
    }

    public final void clearPreInflatedViews(@Nullable Integer layoutRes) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, layoutRes});
            return;
        }
        if (!asyncViewEnabled) {
            return;
        }
        if (layoutRes == null) {
            return;
        }
        synchronized (preInflatedViews) {
            // The list is emptied but stays in the map. Inflations still pending from an earlier
            // preInflateView hold this same list and can refill it.
            List views = (List) preInflatedViews.get(layoutRes);
            if (views != null) {
                views.clear();
            }
        }
    }

    public final void clearAll() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        synchronized (preInflatedViews) {
            preInflatedViews.clear();
        }
    }

    @Nullable
    public final View acquireView(@Nullable Integer layoutRes) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View) surgeon.surgeon$dispatch("2", new Object[]{this, layoutRes});
        }
        if (!asyncViewEnabled) {
            return null;
        }
        if (layoutRes == null) {
            return null;
        }
        synchronized (preInflatedViews) {
            List views = (List) preInflatedViews.get(layoutRes);
            View v = null;
            boolean isPreInflated;
            // isPreInflated is true when the list is missing or empty, so the false branch is the
            // one that hands out a view.
            if (!(views == null || views.isEmpty())) isPreInflated = false;
            else isPreInflated = true;
            if (!isPreInflated) {
                LogUtil.logDebug(TAG, "复用View成功：preInflateView + " + layoutRes);
                // Taking index 0 returns views in the order their inflations finished.
                v = (View) views.remove(0);
            } else {
                LogUtil.logDebug(TAG, "复用View失败：preInflateView + " + layoutRes);
            }

            return v;
        }
    }
}
