/*
 * Click listener that sends a named event to ActionRegistry, carrying the binder owner's data, the
 * clicked view and the owner itself.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class ClickBinding implements View.OnClickListener {

    final EventBinder binder;
    final String eventName;

    ClickBinding(EventBinder eventBinder, String eventName) {
        this.binder = eventBinder;
        this.eventName = eventName;
    }

    @Override
    public void onClick(View view) {
        Exist.touch(Exist.check() ? 1 : 0);
        // The view is disabled for the duration of the dispatch and enabled again once the
        // dispatch returns normally.
        view.setEnabled(false);
        ActionRegistry.dispatch(new ActionArgs(eventName, binder.owner.data, view,
                binder.owner));
        view.setEnabled(true);
    }
}
