package com.alibaba.pictures.bricks.search.v2.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The search box's watcher: each change the user makes goes to handleTextChanged; a change the
 * code announces with markProgrammaticChange (just before its setText) is skipped.
 */
public abstract class SearchTextWatcher implements TextWatcher {

    private boolean programmaticChange;

    public abstract void handleTextChanged(Editable s);

    public void markProgrammaticChange() {
        programmaticChange = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (programmaticChange) {
            programmaticChange = false;
            return;
        }
        handleTextChanged(s);
    }
}
