/*
 * Adapter observer that makes a VerticalOrderingLinearLayout rebuild its children when the
 * observed RecyclerView adapter reports a full data change. Only onChanged is overridden, so
 * item-range notifications do not call updateChild.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.taobao.movie.android.app.order.ui.widget.VerticalOrderingLinearLayout;

import pnf.this_.object.does.not.Exist;

public class ChildUpdateObserver extends RecyclerView.AdapterDataObserver {
    final VerticalOrderingLinearLayout layout;

    public ChildUpdateObserver(VerticalOrderingLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onChanged() {
        Exist.b(Exist.a() ? 1 : 0);
        layout.updateChild();
    }
}
