/*
 * Fades a toolbar in or out on a film detail screen. A single shared instance takes an activity,
 * toolbar, alpha and color, then sets the title view's visibility and alpha and the toolbar
 * background from them.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.graphics.ColorUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.utils.ImmersionStatusBar;
import com.taobao.movie.android.commonui.widget.MToolBar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class FilmDetailUiUtils {

    private transient static ISurgeon $surgeonFlag;

    @NotNull
    public final static FilmDetailUiUtils instance = new FilmDetailUiUtils();

    private FilmDetailUiUtils() {

    }

    public final void updateTitleBarAlpha(@Nullable Activity activity, @Nullable MToolBar toolbar, float alpha, int color) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, activity, toolbar, alpha, color});
            return;
        }
        if (toolbar == null ||
                toolbar.getTitleBar() == null ||
                activity == null ||
                activity.isFinishing()) {
            return;
        }
        toolbar.getTitleBar().setLineVisable(false);
        // Alpha is clamped to 0..1, so 1.4 becomes 1 and -0.2 becomes 0.
        float aa = alpha;
        if (aa > 1) {
            aa = 1;
        }
        if (aa < 0) {
            aa = 0;
        }
        // Status bar dark mode is turned off on every call, whatever the alpha.
        ImmersionStatusBar.setStatusBarDarkMode(activity, false);
        View mView = toolbar.getTitleBar().getTitleView();
        if (mView != null) {
            // At zero alpha the title view is made INVISIBLE, which keeps its layout space.
            int visible = (aa != 0) ? View.VISIBLE : View.INVISIBLE;
            mView.setVisibility(visible);
            mView.setAlpha(aa);
        }

        // Alpha 0.5 gives (int) 127.5 = 127, so red 0xFFFF0000 becomes 0x7FFF0000; the title bar
        // is made transparent so only this toolbar color shows.
        int color_final = ColorUtils.setAlphaComponent(color, (int)(aa * 255));
        toolbar.getTitleBar().setBackgroundColor(Color.TRANSPARENT);
        toolbar.setBackgroundColor(color_final);
    }
}
