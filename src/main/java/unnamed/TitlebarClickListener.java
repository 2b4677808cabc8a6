/*
 * Handles clicks on the title bar popup menu. It hands the popup window, the module, an untyped
 * data object and the clicked view to a static TitlebarModuleImpl handler.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.taobao.movie.android.app.ui.filmcomment.fragment.TitlebarModuleImpl;

public final class TitlebarClickListener implements View.OnClickListener {
    public final int type;
    public final PopupWindow popupWindow;
    public final TitlebarModuleImpl module;
    /**
     * Untyped value forwarded unchanged to either handler.
     */
    public final Object data;

    public TitlebarClickListener(PopupWindow popupWindow, TitlebarModuleImpl module, Object data, int type) {
        this.type = type;
        this.popupWindow = popupWindow;
        this.module = module;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 runs onMenuItemClick; all other values run onMenuCancelClick.
        switch (type) {
            case 0:
                TitlebarModuleImpl.onMenuItemClick(popupWindow, module, data, view);
                return;
            default:
                TitlebarModuleImpl.onMenuCancelClick(popupWindow, module, data, view);
                return;
        }
    }
}
