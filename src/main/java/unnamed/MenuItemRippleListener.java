/*
 * Connects a menu item's ripple callback to MenuPanel.onComponentClicked, passing the component
 * and menu bound at construction so the click hides the menu and runs that component's action.
 */
package unnamed;

import com.andexert.library.RippleView;
import com.taobao.barrier.fab.FloatMenu;
import com.taobao.barrier.fab.IBarrierUIComponent;

public class MenuItemRippleListener implements RippleView.a_2 {

    final FloatMenu menu;
    final IBarrierUIComponent component;

    public MenuItemRippleListener(FloatMenu menu, IBarrierUIComponent component) {
        this.menu = menu;
        this.component = component;
    }

    @Override
    public void a(RippleView rippleView) {
        BarrierUi.MenuPanel.onComponentClicked(component, menu);
    }
}
