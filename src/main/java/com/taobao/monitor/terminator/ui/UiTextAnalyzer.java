/*
 * Looks for a text view in the vertical middle of the window whose text exactly equals an entry of
 * the firstKeys set, and reports that text. The text comes from a TextView's text or, for views
 * named WXTextView, from the content description. A non-empty EditText, or any view whose class
 * name ends in TextureView, marks the page as a bad case, which suppresses the report.
 */
package com.taobao.monitor.terminator.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Keep;

import java.util.Set;

import unnamed.ScreenSize;
import unnamed.StringKeySets;
import unnamed.StringPair;

/*默认检查TextureView是否存在*/
@Keep
public class UiTextAnalyzer implements UiAnalyzer {

    /**
     * The middle band runs from a tenth to four fifths of the screen height, exclusive at both
     * ends; on a 2400-pixel screen that is 240 < y < 1920.
     */
    private static final int TOP = ScreenSize.height / 10;
    private static final int BOTTOM = (ScreenSize.height * 4) / 5;
    private boolean isBadCase = false;

    /*所有的错误文案*/
    private static final Set<String> errors = StringKeySets.firstKeys;

    /**
     * The last matching text seen wins.
     */
    private String currentPageError = null;

    /**
     * 编辑内容分析，目前直接监测编辑控件是否有字符即可
     */
    private void analysisEditContent(String text) {
        if (!TextUtils.isEmpty(text)) {
            isBadCase = true;
        }
    }

    private void analysisError(View root, String textValue) {
        if (!TextUtils.isEmpty(textValue) && inBlackErrors(textValue) && inMiddleArea(root)) {
            currentPageError = textValue;
        }
    }

    private boolean inBlackErrors(String text) {
        for (String error : errors) {
            if (text.equals(error)) {
                return true;
            }
        }
        return false;
    }

    private boolean inMiddleArea(View root) {
        int wt;
        int[] location = new int[2];
        // Uses the position within the window, while both bounds are taken from the screen height.
        root.getLocationInWindow(location);
        wt = location[1];
        return TOP < wt && wt < BOTTOM;
    }

    @Override
    public void analysis(View root) {
        if (root instanceof TextView) {
            TextView textView = (TextView) root;
            String textValue = textView.getText().toString();
            analysisError(root, textValue);
            if (root instanceof EditText) {
                analysisEditContent(textValue);
            }

        } else if (root.getClass().getSimpleName().equals("WXTextView")) {
            String textValue = root.getContentDescription() != null ? root.getContentDescription().toString() : null;
            analysisError(root, textValue);
        } else if (root.getClass().getSimpleName().endsWith("TextureView")) {
            // 页面中存在TextureView时不上报
            isBadCase = true;
        }
    }

    @Override
    public StringPair result() {
        // A report needs both an error text and no bad case; swapping these two checks would not
        // change the outcome.
        if (TextUtils.isEmpty(currentPageError)) {
            return null;
        }

        if (isBadCase) {
            return null;
        }

        return new StringPair(currentPageError, currentPageError);
    }
}
