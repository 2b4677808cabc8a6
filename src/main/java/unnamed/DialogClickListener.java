/*
 * Adapts both a dialog's bottom-button clicks and a list adapter's item clicks to static handlers
 * in DialogFactory, passing along the dialog it was built with.
 */
package unnamed;

import com.taobao.movie.android.dialog.MoAlertDialog;
import com.taobao.movie.android.morecyclerview.MoRecyclerViewAdapter;

public final class DialogClickListener implements MoAlertDialog.OnBottomActionBtnClickListener,
        MoRecyclerViewAdapter.OnItemClickListener {
    /**
     * Handed to both handlers so they act on the dialog that owns the click.
     */
    public final MoAlertDialog dialog;

    public DialogClickListener(MoAlertDialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void onActionBtnClick(int position, Object value) {
        DialogFactory.handleActionClick(this.dialog, position, value);
    }

    @Override
    public void onItemClickListener(Class holderClass, long id, LocalDataItem item, Object data) {
        DialogFactory.handleItemClick(this.dialog, holderClass, id, item, data);
    }
}
