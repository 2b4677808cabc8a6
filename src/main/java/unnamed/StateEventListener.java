/*
 * Callback given a state's name and View when that state reports an event.
 */
package unnamed;

import android.view.View;

public interface StateEventListener {

    void onEventListener(String stateName, View view);

}
