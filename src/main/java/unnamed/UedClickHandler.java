/*
 * Handles a click on the UED entry of the level-one menu by opening a second-level FloatMenu of
 * all components registered under the UED category.
 */
package unnamed;

import android.content.Context;

import com.taobao.barrier.fab.FloatMenu;
import com.taobao.barrier.fab.IBarrierUIComponent;

import java.util.List;

final class UedClickHandler implements IBarrierUIComponent.ComponentAction {
    @Override
    public boolean execute(Context context) {
        List<IBarrierUIComponent> componentList = BarrierUi.getComponents(IBarrierUIComponent.Category.UED);
        // When no UED components are registered, no menu appears; the level-one menu was already
        // hidden before this runs.
        if (componentList != null && componentList.size() > 0) {
            FloatMenu nextMenu = new FloatMenu(context);
            nextMenu.setButtons(componentList);
            BarrierUi.MenuPanel.showMenu(nextMenu);
        }
        // False keeps this entry from becoming the current component, so the float button does not
        // switch to actioning mode.
        return false;
    }
}
