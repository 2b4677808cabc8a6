/*
 * Click handler for one search history chip. It hides the history panel and removes the entry
 * under the fragment's lock. It then puts the text in the box with the cursor at the end, searches
 * it, hides the keyboard and saves it as the newest entry.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.view.View;

class PoiSearchFragment$8 implements View.OnClickListener {
    final PoiSearchFragment this$0;
    final String val$s;

    PoiSearchFragment$8(PoiSearchFragment poiSearchFragment, String str) {
        this.this$0 = poiSearchFragment;
        this.val$s = str;
    }

    @Override
    public void onClick(View v) {
        this.this$0.searchHistoryContent.setVisibility(8);
        synchronized (this.this$0) {
            this.this$0.searchHistoryArray.remove(this.val$s);
        }
        this.this$0.searchBar.getSearchEditView().setText(this.val$s);
        this.this$0.searchBar.getSearchEditView().setSelection(this.val$s.length());
        this.this$0.getKeyWordToSearch();
        this.this$0.hideKeyboard(this.this$0.getActivity(), this.this$0.searchBar.getSearchEditView());
        this.this$0.saveCurrentSearchText(this.val$s);
    }
}
