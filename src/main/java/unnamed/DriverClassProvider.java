/*
 * Supplies a list of classes, each extending BarrierComponent.
 */
package unnamed;

import java.util.List;

public abstract interface DriverClassProvider
{
	public abstract List<Class<? extends BarrierComponent>> getDriverClasses();
}
