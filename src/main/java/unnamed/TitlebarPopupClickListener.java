/*
 * Handles the two menu actions in a title bar popup, delete and report, passing the popup window,
 * the title bar module, an extra target object and the clicked view to a static handler.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.taobao.movie.android.app.ui.filmcomment.fragment.TitlebarModuleImpl;

public final class TitlebarPopupClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * An opaque object given at construction and passed through unchanged to whichever handler
     * runs.
     */
    public final Object target;
    public final TitlebarModuleImpl module;
    public final PopupWindow popupWindow;

    public TitlebarPopupClickListener(PopupWindow popupWindow, TitlebarModuleImpl titlebarModuleImpl, Object obj, int i) {
        this.kind = i;
        this.popupWindow = popupWindow;
        this.module = titlebarModuleImpl;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 runs the delete handler. Every other value runs the report handler.
        switch (this.kind) {
            case 0:
                TitlebarModuleImpl.handleDeleteClick(this.popupWindow, this.module, this.target, view);
                return;
            default:
                TitlebarModuleImpl.onReportClick(this.popupWindow, this.module, this.target, view);
                return;
        }
    }
}
