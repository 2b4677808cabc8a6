/*
 * Subclass of StateRegistry that only forwards its Context to the parent constructor.
 */
package unnamed;

import android.content.Context;

public class ContextBoundView extends StateRegistry {

  public ContextBoundView(Context context) {
    super(context);
  }
}
