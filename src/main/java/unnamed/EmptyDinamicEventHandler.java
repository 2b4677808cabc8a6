/*
 * Implements all three DinamicEventHandler callbacks as empty methods, so a subclass overrides
 * only the callbacks it needs.
 */
package unnamed;

import android.view.View;

import com.taobao.android.dinamic.dinamic.DinamicEventHandler;

public abstract class EmptyDinamicEventHandler implements DinamicEventHandler {
    @Override
    public void handleEvent(View view, String s, Object o, Object o1, Object o2) {

    }

    @Override
    public void prepareBindEvent(View view, Object o, Object o1) {

    }

    @Override
    public void handleEvent(View view, Object o) {

    }
}
