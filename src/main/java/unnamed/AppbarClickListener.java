/*
 * Forwards a view click to one of four static handlers on AppbarModuleImpl, chosen by the action
 * code fixed at construction and passing the module and clicked view.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.seat.ui.AppbarModuleImpl;

public final class AppbarClickListener implements View.OnClickListener {
    public final AppbarModuleImpl module;
    public final int action;

    public AppbarClickListener(AppbarModuleImpl module, int action) {
        this.action = action;
        this.module = module;
    }

    @Override
    public final void onClick(View p) {
        switch (action) {
            case 0:
                AppbarModuleImpl.onBackClick(module, p);
                break;
            case 1:
                AppbarModuleImpl.onBackConfirmClick(module, p);
                break;
            case 2:
                AppbarModuleImpl.onActivityBackClick(module, p);
                break;
            // Any code other than 0, 1 or 2, including negative values, falls through to the share
            // handler.
            default:
                AppbarModuleImpl.onShareClick(module, p);
                break;
        }
    }
}
