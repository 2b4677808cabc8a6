/*
 * Marks the search input as edited and, when search-as-you-type is on, hides the history panel and
 * debounces a search. Each edit cancels the pending rpcTask and reposts it 300 ms later on the
 * background handler, so only the last edit in that window searches.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.text.Editable;
import android.text.TextWatcher;

class PoiSearchFragment$11 implements TextWatcher {
    final PoiSearchFragment this$0;

    PoiSearchFragment$11(PoiSearchFragment poiSearchFragment) {
        this.this$0 = poiSearchFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // This is set even when auto-search is off, which stops updateSearchHistoryFlow from
        // redrawing the history panel.
        this.this$0.mSearchInputTextChanged = true;
        if (this.this$0.mDoSearchOnTextChanged) {
            if (!(this.this$0.searchHistoryContent == null || this.this$0.searchHistoryContent.getVisibility() == 8)) {
                this.this$0.searchHistoryContent.setVisibility(8);
            }
            this.this$0.mHandler.removeCallbacks(this.this$0.rpcTask);
            this.this$0.mHandler.postDelayed(this.this$0.rpcTask, 300);
        }
    }
}
