/*
 * Default ranges of characters that TextCol treats as rule characters, which onDraw draws along a
 * vertical path instead of upright. Each entry is an inclusive range checked by
 * TextCol.isRuleChar, so a bracket pair also covers any code points lying between its two ends.
 */
package com.taobao.movie.android.commonui.widget.textcol;

import java.util.ArrayList;

class DefaultRuleChars extends ArrayList<TextCol.RuleChar> {
    final TextCol textCol;

    DefaultRuleChars(TextCol textCol) {
        this.textCol = textCol;
        this.add(new TextCol.RuleChar('A', 'Z'));
        this.add(new TextCol.RuleChar('a', 'z'));
        this.add(new TextCol.RuleChar('0', '9'));
        this.add(new TextCol.RuleChar('(', ')'));
        this.add(new TextCol.RuleChar('（', '）'));
        this.add(new TextCol.RuleChar('「', '」'));
        this.add(new TextCol.RuleChar('『', '』'));
        this.add(new TextCol.RuleChar('【', '】'));
        this.add(new TextCol.RuleChar('〖', '〗'));
        this.add(new TextCol.RuleChar('《', '》'));
        this.add(new TextCol.RuleChar('<', '>'));
        // A range whose two ends are equal matches that single character only, here the space.
        this.add(new TextCol.RuleChar(' ', ' '));
    }
}
