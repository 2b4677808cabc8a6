/*
 * Handles the keyboard's search action on the search box. A trimmed, non-empty query that differs
 * from the last one hides the history panel, becomes the fragment's current query and starts a new
 * search. In every case the keyboard is then hidden and the text is passed to the history saver.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.alipay.mobile.antui.basic.AUEditText;
import com.alipay.mobile.common.utils.StringUtils;

class PoiSearchFragment$10 implements TextView.OnEditorActionListener {
    final PoiSearchFragment this$0;
    final AUEditText val$searchEditView;

    PoiSearchFragment$10(PoiSearchFragment poiSearchFragment, AUEditText aUEditText) {
        this.this$0 = poiSearchFragment;
        this.val$searchEditView = aUEditText;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only action 3 is consumed; this is the same IME search action that the fragment's own
        // listener checks. Other actions fall back to default handling.
        if (actionId != 3) {
            return false;
        }
        String q = this.val$searchEditView.getText().toString().trim();
        if (!StringUtils.isEmpty(q) && !q.equals(this.this$0.query)) {
            if (!(this.this$0.searchHistoryContent == null || this.this$0.searchHistoryContent.getVisibility() == 8)) {
                this.this$0.searchHistoryContent.setVisibility(8);
            }
            this.this$0.query = q;
            this.this$0.doSearch(this.this$0.query);
        }
        this.this$0.hideKeyboard(this.this$0.getActivity(), this.val$searchEditView);
        this.this$0.saveCurrentSearchText(q);
        return true;
    }
}
