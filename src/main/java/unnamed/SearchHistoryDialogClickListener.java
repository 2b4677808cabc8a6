/*
 * Dialog button listener for a SearchHistoryFragment that passes the dialog and button index to
 * the fragment's confirm or cancel handler, depending on type.
 */
package unnamed;

import android.content.DialogInterface;

import com.alibaba.pictures.bricks.search.v2.fragment.SearchHistoryFragment;

public final class SearchHistoryDialogClickListener implements android.content.DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // 0 is confirm; every other type, not only 1, is cancel.
        switch (this.type) {
            case 0:
                SearchHistoryFragment.onConfirmDialogClick(this.fragment, dialog, i);
                break;
            default:
                SearchHistoryFragment.onCancelDialogClick(this.fragment, dialog, i);
                break;
        }
    }
    
    public final int type;
    public final SearchHistoryFragment fragment;
    
    public SearchHistoryDialogClickListener(SearchHistoryFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
