package com.alibaba.pictures.bricks.search.v2.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * What the search page is opened with: the hint to show (describe), a word to search at once
 * (autowords), a preset word to search when the box is left empty (keywords), and the request id
 * that came with them.
 */
public class SearchExtra implements Serializable {

    public String describe;

    public String autowords;

    public String keywords;

    public String presetRequestId;

    public boolean isHasHint() {
        return !TextUtils.isEmpty(describe);
    }

    public boolean isShouldAutoSearch() {
        return !TextUtils.isEmpty(autowords);
    }

    public boolean isUsePresetKeyWord() {
        return !TextUtils.isEmpty(keywords);
    }
}
