/*
 * Base for abilities that adds an empty onInit hook subclasses may override.
 */
package unnamed;

import com.alibaba.ability.IAbility;

public abstract class BaseAbility implements IAbility {
    public void onInit() {
    }
}
