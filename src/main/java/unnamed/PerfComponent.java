/*
 * Describes the performance entry of the level-one menu: its icon, a localized label, and an
 * action taken from the LevelOneMenu it was built for.
 */
package unnamed;

import android.content.Context;

import com.taobao.barrier.core.R;
import com.taobao.barrier.fab.IBarrierUIComponent;
import com.taobao.barrier.fab.LevelOneMenu;

public class PerfComponent implements IBarrierUIComponent {

    final LevelOneMenu menu;
    final Context context;

    public PerfComponent(LevelOneMenu menu, Context context) {
        this.menu = menu;
        this.context = context;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_perf;
    }

    @Override
    public String getLabel() {
        return context.getString(R.string.title_perf);
    }

    @Override
    public Category getCategory() {
        // A null category means that, if passed to BarrierUi.addComponent, it is filed under the
        // null key and never listed in the UED or PERF sub-menus.
        return null;
    }

    @Override
    public ComponentAction getAction() {
        // The action comes from the owning LevelOneMenu, so it reflects whatever that menu holds
        // when getAction is called.
        return LevelOneMenu.getSecondAction(menu);
    }
}
