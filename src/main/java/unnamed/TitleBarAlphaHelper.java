/*
 * Fades a toolbar between transparent and a given color by an alpha from 0 to 1, showing or hiding
 * the title to match. updateTitleAlpha is reached through the shared instance. It does nothing
 * without a toolbar, a title bar and a live activity; otherwise it hides the line and sets a light
 * status bar.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.graphics.ColorUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.MToolBar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class TitleBarAlphaHelper {

    private static transient ISurgeon $surgeonFlag;

    @NotNull
    public static final TitleBarAlphaHelper instance = new TitleBarAlphaHelper();

    private TitleBarAlphaHelper() {
    }

    public final void updateTitleAlpha(@Nullable Activity activity, @Nullable MToolBar toolbar, float alpha, int color) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, activity, toolbar, Float.valueOf(alpha), Integer.valueOf(color)});
            return;
        }
        if (toolbar == null || toolbar.getTitleBar() == null || activity == null || activity.isFinishing()) {
            return;
        }
        toolbar.getTitleBar().setLineVisable(false);
        // Clamped to 0..1 so the alpha byte computed below stays within 0..255, the range
        // ColorUtils.setAlphaComponent accepts.
        if (alpha > 1.0f) {
            alpha = 1.0f;
        }
        if (alpha < 0.0f) {
            alpha = 0.0f;
        }
        ImmersionStatusBar.setStatusBarDark(activity, false);
        View titleView = toolbar.getTitleBar().getTitleView();
        if (titleView != null) {
            // An alpha of 0 sets INVISIBLE (4), so the title keeps its space; any other alpha sets
            // VISIBLE (0).
            titleView.setVisibility((alpha != 0.0f ? 1 : 0) != 0 ? 0 : 4);
            titleView.setAlpha(alpha);
        }
        // For example, alpha 0.5 gives (int)127.5 = 127. The title bar is made transparent so that
        // only the toolbar carries this color.
        int alphaComponent = ColorUtils.setAlphaComponent(color, (int) (alpha * 255));
        toolbar.getTitleBar().setBackgroundColor(Color.TRANSPARENT);
        toolbar.setBackgroundColor(alphaComponent);
    }
}
