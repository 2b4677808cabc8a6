/*
 * State event listener bound at construction to either an OrderingNewFragment (kind 0) or an
 * EditorUserPhoneActivity (kind 1). For the fragment, any event triggers onRefreshClick and the
 * state string and view are ignored. For the activity, both are passed on to onStateEventRetry.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.order.ui.fragment.OrderingNewFragment;
import com.taobao.movie.android.app.profile.ui.EditorUserPhoneActivity;
import com.taobao.movie.statemanager.manager.StateEventListener;

public final class StateEventDispatcher implements StateEventListener {
    public final int kind;
    public final Object target;

    public StateEventDispatcher(OrderingNewFragment orderingNewFragment) {
        this.kind = 0;
        this.target = orderingNewFragment;
    }

    public StateEventDispatcher(EditorUserPhoneActivity editorUserPhoneActivity) {
        this.kind = 1;
        this.target = editorUserPhoneActivity;
    }

    @Override
    public final void onEventListener(String state, View view) {
        switch (this.kind) {
            case 0:
                ((OrderingNewFragment) this.target).onRefreshClick();
                return;
            default:
                EditorUserPhoneActivity.onStateEventRetry((EditorUserPhoneActivity) this.target, state, view);
                return;
        }
    }
}
