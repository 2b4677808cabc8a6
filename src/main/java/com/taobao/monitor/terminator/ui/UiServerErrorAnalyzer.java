/*
 * Remembers the last visible TextView text that contains an entry of the thirdKeys set and is not
 * itself listed in fourthKeys, and reports that text as the first element of the result pair.
 * inBlackErrors is protected so that subclasses such as PageTypeAnalyzer can reuse the same test.
 */
package com.taobao.monitor.terminator.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import java.util.Set;

import unnamed.StringKeySets;
import unnamed.StringPair;

@Keep
public class UiServerErrorAnalyzer implements UiAnalyzer {

    /**
     * Overwritten by each later match, so the last matching view seen wins.
     */
    private String currentPageError = null;

    private static final Set<String> errors = StringKeySets.thirdKeys;

    @Override
    public void analysis(View root) {
        if (root.getVisibility() != View.VISIBLE) {
            return;
        }

        if (root instanceof TextView) {
            TextView textView = (TextView) root;
            String textValue = textView.getText().toString();
            if (!TextUtils.isEmpty(textValue) && inBlackErrors(textValue)) {
                currentPageError = textValue;
            }
        }
    }

    /**
     * 是否存在
     */
    protected boolean inBlackErrors(String text) {
        for (String error : errors) {
            // The key is matched as a substring, while the fourthKeys exclusion is checked against
            // the whole text exactly.
            if (text.contains(error) && !StringKeySets.fourthKeys.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public StringPair result() {
        // Delegates so that a subclass overriding createResult also changes what result returns.
        return createResult();
    }

    public StringPair createResult() {
        if (TextUtils.isEmpty(currentPageError)) {
            return null;
        }

        return new StringPair(currentPageError, "");
    }
}
