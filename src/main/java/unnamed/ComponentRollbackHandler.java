/*
 * Saves and restores a fixed list of Ultron components. recordComponents calls record on each
 * component in list order and rollback calls rollBack on each. Both skip null entries and do
 * nothing when the list itself is null.
 */
package unnamed;

import com.alibaba.android.ultron.trade.event.rollback.RollbackHandler;
import com.taobao.android.ultron.common.model.IDMComponent;

import java.util.List;

/**
 * Ultron组件回滚处理器
 */
public class ComponentRollbackHandler implements RollbackHandler {
    /**
     * The list is held, not copied, so later changes the caller makes to it are seen by both
     * methods.
     */
    List<IDMComponent> components;

    public ComponentRollbackHandler(List<IDMComponent> components) {
        this.components = components;
    }

    public void recordComponents() {
        if (components == null) {
            return;
        }

        for (IDMComponent component : components) {
            if (component == null) {
                continue;
            }

            component.record();
        }
    }

    @Override
    public void rollback() {
        if (components != null) {
            for (IDMComponent component : components) {
                if (component == null) {
                    continue;
                }

                component.rollBack();
            }
        }
    }
}
