/*
 * Describes the UED entry of the level-one menu, with its icon and localized label, and takes its
 * action from the firstAction field of the LevelOneMenu it was built for.
 */
package unnamed;

import android.content.Context;

import com.taobao.barrier.core.R;
import com.taobao.barrier.fab.IBarrierUIComponent;
import com.taobao.barrier.fab.LevelOneMenu;

public class UedComponent implements IBarrierUIComponent {

    final LevelOneMenu menu;
    final Context context;

    public UedComponent(LevelOneMenu menu, Context context) {
        this.menu = menu;
        this.context = context;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_ued;
    }

    @Override
    public String getLabel() {
        return context.getString(R.string.title_ued);
    }

    @Override
    public Category getCategory() {
        // With no category, registering this through addComponent would put it under the null key,
        // outside both sub-menu lists.
        return null;
    }

    @Override
    public ComponentAction getAction() {
        // The field is read at call time, so a later change to menu.firstAction changes the action
        // returned.
        return menu.firstAction;
    }
}
