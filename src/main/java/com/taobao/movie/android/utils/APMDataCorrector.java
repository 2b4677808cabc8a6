/*
 * Singleton that adjusts inputs to the page-performance monitor. It registers per-page values with
 * PageCalculateThreshold and tags individual views as valid or invalid under
 * ViewToken.APM_VIEW_TOKEN. INSTANCE is created in the static initialiser, so it exists as soon as
 * the class loads.
 */
package com.taobao.movie.android.utils;

import android.view.View;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.monitor.impl.processor.launcher.PageCalculateThreshold;
import com.taobao.monitor.procedure.ViewToken;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class APMDataCorrector {
    private static transient IpChange $ipChange;
    @NotNull
    public static final APMDataCorrector INSTANCE;

    static {
        APMDataCorrector aPMDataCorrector = new APMDataCorrector();
        INSTANCE = aPMDataCorrector;
    }

    private APMDataCorrector() {
    }

    public final void registerPageThresholds() {
        if (AndroidInstantRuntime.support($ipChange, "1874694596")) {
            $ipChange.ipc$dispatch("1874694596", new Object[]{this});
            return;
        }
        // Each fully qualified page class name is passed with its value to
        // PageCalculateThreshold.b; the first two pages get 0.5 and the last two get 0.6.
        PageCalculateThreshold.b("com.taobao.movie.android.app.search.MVGeneralSearchViewActivity", 0.5F);
        PageCalculateThreshold.b("com.taobao.movie.android.app.product.ui.fragment.ProfileFragment", 0.5F);
        PageCalculateThreshold.b("com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaMainActivity", 0.6F);
        PageCalculateThreshold.b("com.taobao.movie.android.app.ui.cinema.fragment.CinemaListWithFilmFragment", 0.6F);
    }

    public final void markInvalidView(@Nullable View view) {
        if (AndroidInstantRuntime.support($ipChange, "-619627769")) {
            $ipChange.ipc$dispatch("-619627769", new Object[]{this, view});
        } else if (view != null) {
            view.setTag(ViewToken.APM_VIEW_TOKEN, "invalid_view");
        }
    }

    public final void markValidView(@Nullable View view) {
        if (AndroidInstantRuntime.support($ipChange, "1360338988")) {
            $ipChange.ipc$dispatch("1360338988", new Object[]{this, view});
        } else if (view != null) {
            view.setTag(ViewToken.APM_VIEW_TOKEN, "valid_view");
        }
    }
}
