/*
 * Runnable that hides a layout and an icon and removes the click listener from a click area. kind
 * is stored, but every branch of the constructor and of run does the same work, so all kinds
 * behave alike.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.taobao.movie.android.commonui.widget.IconFontTextView;

public final class HideViewsTask implements Runnable {
    public final LinearLayout clickArea;

    public final LinearLayout layout;

    public final IconFontTextView icon;

    public final int kind;

    /**
     * Changes view state, so it has to run on the thread that owns these views; it is built to be
     * posted to a view or handler.
     */
    @Override
    public final void run() {
        switch (this.kind) {
        case 0:
            // GONE also frees the layout space the views took up, whereas INVISIBLE would keep it.
            layout.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
            // Clearing the listener stops the area's earlier click handler from firing after the
            // content is hidden.
            clickArea.setOnClickListener(null);
            return;

        case 1:
            layout.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
            clickArea.setOnClickListener(null);
            return;
        case 2:
            layout.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
            clickArea.setOnClickListener(null);
            return;
        case 3:
            layout.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
            clickArea.setOnClickListener(null);
            return;
        case 4:
            layout.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
            clickArea.setOnClickListener(null);
            return;
        default:
            layout.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
            clickArea.setOnClickListener(null);
      }
    }


    /**
     * The fields are final, so each switch branch has to assign all three; every branch assigns
     * them the same way.
     */
    public HideViewsTask(LinearLayout layout, IconFontTextView icon, LinearLayout clickArea, int kind) {
        this.kind = kind;
        switch (kind) {
        case 1:
            this.layout = layout;
            this.icon = icon;
            this.clickArea = clickArea;
        return;
        case 2:
            this.layout = layout;
            this.icon = icon;
            this.clickArea = clickArea;
            return;
        case 3:
            this.layout = layout;
            this.icon = icon;
            this.clickArea = clickArea;
            return;
        case 4:
            this.layout = layout;
            this.icon = icon;
            this.clickArea = clickArea;
            return;
        default:
            this.layout = layout;
            this.icon = icon;
            this.clickArea = clickArea;
      }
    }
}
