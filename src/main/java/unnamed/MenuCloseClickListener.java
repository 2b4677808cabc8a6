/*
 * Hides the menu on a click through MenuPanel, which removes whichever menu is current at that
 * moment.
 */
package unnamed;

import android.view.View;

import com.taobao.barrier.fab.FloatMenu;

public class MenuCloseClickListener implements View.OnClickListener {

    final FloatMenu menu;

    public MenuCloseClickListener(FloatMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        BarrierUi.MenuPanel.hideMenu();
    }
}
