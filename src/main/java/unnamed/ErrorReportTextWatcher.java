/*
 * Calls the adapter's listener after every edit of the watched field, passing true for both flags.
 * The text itself is never inspected. The before and during callbacks do nothing, and nothing is
 * sent while no listener is set.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

class ErrorReportTextWatcher implements TextWatcher{
    final CinemaErrorReportAdapter.ErrorReportViewHolder holder;
    final CinemaErrorReportAdapter adapter;

    ErrorReportTextWatcher(CinemaErrorReportAdapter.ErrorReportViewHolder holder, CinemaErrorReportAdapter adapter){
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if(adapter.listener!=null){
            adapter.listener.onContentChanged(true,true);
        }
    }
}
